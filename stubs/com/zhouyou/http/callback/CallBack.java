/**
 * Stand-in for RxEasyHttp's CallBack (not served): result callbacks of EasyHttp.get(..).execute,
 * all called on the main thread.
 */
package com.zhouyou.http.callback;

import com.zhouyou.http.exception.ApiException;

public abstract class CallBack<T> {
    public abstract void onStart();

    public abstract void onCompleted();

    public abstract void onError(ApiException e);

    public abstract void onSuccess(T t);
}
