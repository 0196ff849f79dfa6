/**
 * Stand-in for RxEasyHttp's EasyHttp (not served): one OkHttpClient built from the configured
 * timeouts and interceptors; relative urls are resolved against the base url; calls run on
 * OkHttp's threads and every callback is delivered on the main thread.
 */
package com.zhouyou.http;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.DownloadProgressCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.utils.HttpLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class EasyHttp {
    private static volatile EasyHttp instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Interceptor> interceptors = new ArrayList<>();
    private long readTimeOut = 60000, writeTimeOut = 60000, connectTimeout = 60000;
    private HttpUrl baseUrl;
    private OkHttpClient client;

    /** 每次启动应用重新配置：丢掉上一次的拦截器、baseUrl 和 client */
    public static void init(Application app) {
        // The Application argument is ignored and only the configured instance is dropped, so the
        // next getInstance() starts with default timeouts, no interceptors and no base url;
        // RxEasyHttp's init keeps the application context for later use.
        instance = null;
    }

    public static EasyHttp getInstance() {
        if (instance == null) {
            synchronized (EasyHttp.class) {
                if (instance == null) instance = new EasyHttp();
            }
        }
        return instance;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static DownloadRequest downLoad(String url) {
        return new DownloadRequest(url);
    }

    public EasyHttp debug(String tag, boolean isPrintException) {
        HttpLog.init(tag, isPrintException);
        return this;
    }

    public synchronized EasyHttp setReadTimeOut(long readTimeOut) {
        this.readTimeOut = readTimeOut;
        client = null;
        return this;
    }

    public synchronized EasyHttp setWriteTimeOut(long writeTimeout) {
        this.writeTimeOut = writeTimeout;
        client = null;
        return this;
    }

    public synchronized EasyHttp setConnectTimeout(long connectTimeout) {
        this.connectTimeout = connectTimeout;
        client = null;
        return this;
    }

    /** The stand-in makes no retries (the app asks for 0): the three retry settings are taken and left unused. */
    public EasyHttp setRetryCount(int retryCount) {
        return this;
    }

    public EasyHttp setRetryDelay(int retryDelay) {
        return this;
    }

    public EasyHttp setRetryIncreaseDelay(int retryIncreaseDelay) {
        return this;
    }

    public synchronized EasyHttp setBaseUrl(String baseUrl) {
        this.baseUrl = HttpUrl.parse(baseUrl);
        return this;
    }

    public synchronized EasyHttp addInterceptor(Interceptor interceptor) {
        interceptors.add(interceptor);
        client = null;
        return this;
    }

    private synchronized OkHttpClient client() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .readTimeout(readTimeOut, TimeUnit.MILLISECONDS)
                    .writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS)
                    .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
            builder.interceptors().addAll(interceptors);
            client = builder.build();
        }
        return client;
    }

    /** 相对地址按浏览器的方式拼到 baseUrl 上，绝对地址不变 */
    private synchronized HttpUrl resolve(String url) {
        if (url == null) return null;
        return baseUrl != null ? baseUrl.resolve(url) : HttpUrl.parse(url);
    }

    /** Reads a successful response's body on OkHttp's thread. */
    private interface BodyReader {
        void read(ResponseBody body) throws IOException;
    }

    /**
     * 在 OkHttp 的线程里发出请求: a successful body goes to reader; an invalid url, a failed call, a
     * non-2xx status or a read error goes to onError on the main thread.
     */
    private void enqueue(String url, BodyReader reader, Consumer<ApiException> onError) {
        HttpUrl target = resolve(url);
        if (target == null) {
            mainHandler.post(() -> onError.accept(new ApiException("Invalid url: " + url, null)));
            return;
        }
        HttpLog.i("--> GET " + target);
        client().newCall(new Request.Builder().url(target).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> onError.accept(error(e)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                HttpLog.i("<-- " + response.code() + " " + response.request().url());
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        mainHandler.post(() -> onError.accept(error(response)));
                        return;
                    }
                    reader.read(body);
                } catch (IOException | RuntimeException e) {
                    mainHandler.post(() -> onError.accept(error(e)));
                }
            }
        });
    }

    private static ApiException error(Response response) {
        return new ApiException("HTTP " + response.code() + " " + response.message() + " "
                + response.request().url(), null);
    }

    private static ApiException error(Exception e) {
        return new ApiException(e.getMessage() != null ? e.getMessage() : e.toString(), e);
    }

    public static final class GetRequest {
        private final String url;

        GetRequest(String url) {
            this.url = url;
        }

        /**
         * Returns nothing, so a started request cannot be cancelled; RxEasyHttp's execute returns
         * a Disposable for that.
         */
        public void execute(final CallBack<String> callBack) {
            final EasyHttp http = getInstance();
            final Handler h = http.mainHandler;
            h.post(callBack::onStart);
            http.enqueue(url, body -> {
                // The body reaches the callback only as raw text; RxEasyHttp converts it into the
                // callback's type T.
                final String text = body.string();
                h.post(() -> {
                    callBack.onSuccess(text);
                    callBack.onCompleted();
                });
            }, callBack::onError);
        }
    }

    public static final class DownloadRequest {
        private final String url;
        private String savePath;
        private String saveName;

        DownloadRequest(String url) {
            this.url = url;
        }

        public DownloadRequest savePath(String savePath) {
            this.savePath = savePath;
            return this;
        }

        public DownloadRequest saveName(String saveName) {
            this.saveName = saveName;
            return this;
        }

        public void execute(final DownloadProgressCallBack<String> callBack) {
            final EasyHttp http = getInstance();
            final Handler h = http.mainHandler;
            h.post(callBack::onStart);
            http.enqueue(url, body -> {
                // There are no defaults here. A null saveName makes this line throw, and that
                // error reaches onError through enqueue's catch. A null savePath leaves a name
                // relative to the working directory. RxEasyHttp fills in a default download folder
                // and file name instead.
                File file = new File(savePath, saveName);
                try {
                    File dir = file.getParentFile();
                    if (dir != null) dir.mkdirs();
                    final long total = body.contentLength();
                    long read = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            read += n;
                            final long done = read;
                            h.post(() -> callBack.update(done, total, false));
                        }
                    }
                    final long done = read;
                    final String path = file.getAbsolutePath();
                    h.post(() -> {
                        callBack.update(done, total, true);
                        callBack.onComplete(path);
                    });
                } catch (IOException | RuntimeException e) {
                    file.delete();
                    throw e;
                }
            }, callBack::onError);
        }
    }
}
