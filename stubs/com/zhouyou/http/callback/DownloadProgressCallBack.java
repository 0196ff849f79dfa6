/**
 * Stand-in for RxEasyHttp's DownloadProgressCallBack (not served): callbacks of
 * EasyHttp.downLoad(..).execute, all called on the main thread.
 */
package com.zhouyou.http.callback;

import com.zhouyou.http.exception.ApiException;

public abstract class DownloadProgressCallBack<T> {
    public abstract void onStart();

    public abstract void update(long bytesRead, long contentLength, boolean done);

    /** path: 保存文件的绝对路径 */
    public abstract void onComplete(String path);

    public abstract void onError(ApiException e);
}
