/**
 * Stand-in for ProgressManager's ProgressListener (not served): progress of a response body
 * registered by url, called on the main thread.
 */
package me.jessyan.progressmanager;

import me.jessyan.progressmanager.body.ProgressInfo;

public interface ProgressListener {
    void onProgress(ProgressInfo progressInfo);

    /** id: 出错的那次下载的编号 */
    void onError(long id, Exception e);
}
