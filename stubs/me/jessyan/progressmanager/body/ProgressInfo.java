/**
 * Stand-in for ProgressManager's ProgressInfo (not served): bytes read so far of one response body.
 */
package me.jessyan.progressmanager.body;

public class ProgressInfo {
    private final long currentBytes;
    private final long contentLength;
    private final boolean finish;

    public ProgressInfo(long currentBytes, long contentLength, boolean finish) {
        this.currentBytes = currentBytes;
        this.contentLength = contentLength;
        this.finish = finish;
    }

    /** 0-100；长度未知时读完才是 100 */
    public int getPercent() {
        // A finished body gives 100 here even when its length is unknown, unlike ProgressInfo,
        // which returns 0 whenever the length is not positive.
        if (finish) return 100;
        if (contentLength <= 0) return 0;
        return (int) Math.min(100, currentBytes * 100 / contentLength);
    }
}
