/**
 * Stand-in for ProgressManager (not served): a network interceptor that wraps each response body
 * so reading it reports progress to the listeners registered for the request's url (main thread).
 */
package me.jessyan.progressmanager;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import me.jessyan.progressmanager.body.ProgressInfo;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

public final class ProgressManager {
    private static final ProgressManager INSTANCE = new ProgressManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Listeners are kept in a plain HashMap with strong references and are never removed here,
     * unlike ProgressManager, which holds them in a WeakHashMap.
     */
    private final Map<String, List<ProgressListener>> listeners = new HashMap<>();
    private final AtomicLong ids = new AtomicLong();

    private ProgressManager() {
    }

    public static ProgressManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addNetworkInterceptor(chain -> {
            Response response = chain.proceed(chain.request());
            // 按调用方请求的原始 url 查找（重定向后也能对上）
            List<ProgressListener> ls = listenersFor(chain.call().request().url().toString());
            if (ls == null || response.body() == null) return response;
            return response.newBuilder().body(new ProgressBody(response.body(), ls)).build();
        });
    }

    public void addResponseListener(String url, ProgressListener listener) {
        synchronized (listeners) {
            listeners.computeIfAbsent(key(url), k -> new ArrayList<>()).add(listener);
        }
    }

    private List<ProgressListener> listenersFor(String url) {
        synchronized (listeners) {
            List<ProgressListener> ls = listeners.get(key(url));
            return ls == null ? null : new ArrayList<>(ls);
        }
    }

    /** 同一地址的不同写法（如未转义的字符）按 OkHttp 的规范形式比较 */
    private static String key(String url) {
        HttpUrl u = url == null ? null : HttpUrl.parse(url);
        return u != null ? u.toString() : url;
    }

    private final class ProgressBody extends ResponseBody {
        private final ResponseBody delegate;
        private final List<ProgressListener> ls;
        private final long id = ids.incrementAndGet();
        private BufferedSource source;

        ProgressBody(ResponseBody delegate, List<ProgressListener> ls) {
            this.delegate = delegate;
            this.ls = ls;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() {
            return delegate.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(delegate.source()) {
                    long read;
                    int lastPercent = -1;
                    boolean finished;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long n;
                        try {
                            n = super.read(sink, byteCount);
                        } catch (IOException e) {
                            mainHandler.post(() -> {
                                for (ProgressListener l : ls) l.onError(id, e);
                            });
                            throw e;
                        }
                        if (finished) return n;
                        if (n != -1) read += n;
                        finished = n == -1;
                        ProgressInfo info = new ProgressInfo(read, contentLength(), finished);
                        // Listeners are told only when the whole percent changes, unlike
                        // ProgressManager, which reports on a refresh time interval.
                        if (info.getPercent() != lastPercent) {
                            lastPercent = info.getPercent();
                            mainHandler.post(() -> {
                                for (ProgressListener l : ls) l.onProgress(info);
                            });
                        }
                        return n;
                    }
                });
            }
            return source;
        }
    }
}
