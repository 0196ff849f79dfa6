/*
 * Rewrites outgoing OkHttp requests so that a subclass can add or change parameters. For GET
 * requests, intercept records the URL without its query string and appends any new keys returned
 * by dynamic. For POST requests, intercept records the full URL and rebuilds the form, multipart
 * or JSON body from dynamic or dynamicJson. The recorded URL lives in a ThreadLocal, and the POST
 * form path logs it, so intercept must set it before the body is rewritten.
 */
package com.valnora.geography.networkutils.interceptor;

import com.zhouyou.http.utils.HttpLog;
import com.zhouyou.http.utils.HttpUtil;
import com.zhouyou.http.utils.Utils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * R is the subclass type, so the fluent setters return the subclass and calls can be chained on
 * it.
 */
public abstract class BaseCustomDynamicInterceptor<R extends BaseCustomDynamicInterceptor> implements Interceptor {

    private boolean isSign = false;//是否开启签名，默认不开启
    private boolean timeStamp = false;//是否开启时间戳，默认不开启
    private boolean accessToken = false;//是否开启access_token，默认不开启
    // One interceptor serves every request, so each thread keeps the URL of its own request.
    private final ThreadLocal<HttpUrl> httpUrl = new ThreadLocal<>();

    public boolean isSign() {
        return isSign;
    }

    /**
     * Returns this cast to R so that setter calls chain.
     */
    public R sign(boolean sign) {
        isSign = sign;
        return (R) this;
    }

    public boolean isTimeStamp() {
        return timeStamp;
    }

    public R timeStamp(boolean timeStamp) {
        this.timeStamp = timeStamp;
        return (R) this;
    }


    public R accessToken(boolean accessToken) {
        this.accessToken = accessToken;
        return (R) this;
    }

    public boolean isAccessToken() {
        return accessToken;
    }

    /**
     * Only GET and POST are rewritten; other methods pass through unchanged. httpUrl is set for
     * every such request, on the thread that runs it.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request oldRequest = chain.request();
        //新的请求，其他请求方式保持原样
        Request newRequest = oldRequest;
        //GET请求
        if (oldRequest.method().equals("GET")) {
            // The stored GET URL has its query string removed by parseUrl.
            httpUrl.set(HttpUrl.parse(parseUrl(oldRequest.url().url().toString())));
            newRequest = addGetParamsSign(oldRequest);
        } else if (oldRequest.method().equals("POST")) //POST请求
        {
            // Stored before addPostParamsSign runs, because the form-body branch logs this value.
            httpUrl.set(oldRequest.url());
            newRequest = addPostParamsSign(oldRequest);
        }

        // Methods other than GET and POST go on unchanged.
        return chain.proceed(newRequest);
    }

    public HttpUrl getHttpUrl() {
        // Returns null on a thread that has not yet intercepted a GET or POST request.
        return httpUrl.get();
    }

    /**
     * 添加Get请求的签名
     *
     * @param oldRequest
     * @return
     * @throws UnsupportedEncodingException
     */
    private Request addGetParamsSign(Request oldRequest) throws UnsupportedEncodingException {
        //添加新的参数
        HttpUrl.Builder builder = oldRequest.url()
                .newBuilder();
        //取出原来url里的请求参数
        HttpUrl oldHttpUrl = oldRequest.url();

        //得到所有参数key
        Set<String> paramsKey = oldHttpUrl.queryParameterNames();
        ArrayList<String> paramsKeyArr = new ArrayList<>();
        paramsKeyArr.addAll(paramsKey);

        //得到所有参数
        TreeMap<String, String> paramsMap = new TreeMap<String, String>();

        for (int i = 0; i < paramsKeyArr.size(); i++) {
            // Only the first value of a repeated key enters the map; a key with no value maps to
            // "".
            String paramsValue =
                    oldHttpUrl.queryParameterValues(paramsKeyArr.get(i)) != null &&
                            oldHttpUrl.queryParameterValues(paramsKeyArr.get(i)).size() > 0 ?
                            oldHttpUrl.queryParameterValues(paramsKeyArr.get(i)).get(0) : "";
            paramsMap.put(paramsKeyArr.get(i), paramsValue);
        }
        // The TreeMap keeps keys sorted. If ?a=1 yields {a=2, t=5}, the URL becomes ?a=1&t=5.
        TreeMap<String, String> newParams = dynamic(paramsMap);
        Utils.checkNotNull(newParams, "newParams==null");

        //重新构建http请求参数
        for (Map.Entry<String, String> params : newParams.entrySet()) {
            // Values are UTF-8 URL-encoded here because the builder adds them as already encoded.
            String encodedValue = URLEncoder.encode(params.getValue(), HttpUtil.UTF8.name());
            // 只追加原来url中没有的参数
            if (!paramsKey.contains(params.getKey())) {
                builder.addEncodedQueryParameter(params.getKey(), encodedValue);
            }
        }
        //新的httpUrl
        HttpUrl newHttpUrl = builder.build();

        return oldRequest.newBuilder()
                .url(newHttpUrl)
                .build();
    }


    /**
     * 添加POST请求的签名
     *
     * @param oldRequest
     * @return
     * @throws IOException
     */
    private Request addPostParamsSign(Request oldRequest) throws IOException {
        Request newRequest = oldRequest;
        // The form is rebuilt entirely from dynamic's result, so for forms a subclass can change
        // or drop parameters.
        if (oldRequest.body() instanceof FormBody) {
            FormBody.Builder bodyBuilder = new FormBody.Builder();
            FormBody formBody = (FormBody) oldRequest.body();

            //得到所有参数
            TreeMap<String, String> paramsMap = new TreeMap<String, String>();
            //把原有的参数添加到新的构造器，（因为没找到直接添加，所以就new新的）
            for (int i = 0; i < formBody.size(); i++) {
                paramsMap.put(formBody.encodedName(i), formBody.encodedValue(i));
            }

            //追加和删除参数
            TreeMap<String, String> newParams = dynamic(paramsMap);
            Utils.checkNotNull(newParams, "newParams==null");
            //重新构建http请求参数
            for (Map.Entry<String, String> params : newParams.entrySet()) {
                // Decoded first because FormBody.Builder.add encodes again.
                String decodedValue = URLDecoder.decode(params.getValue(), HttpUtil.UTF8.name());
                bodyBuilder.add(params.getKey(), decodedValue);
            }

            // Relies on httpUrl having been set by intercept on this thread.
            HttpLog.i(HttpUtil.createUrlFromParams(httpUrl.get().url().toString(), newParams));
            FormBody formBodyNew = bodyBuilder.build();
            newRequest = oldRequest.newBuilder().post(formBodyNew).build();
        } else if (oldRequest.body() instanceof MultipartBody) {//文件参数
            MultipartBody oldRequestBody = (MultipartBody) oldRequest.body();
            // Left empty, so dynamic sees no existing parameters; multipart bodies are not read.
            TreeMap<String, String> paramsMap = new TreeMap<String, String>();
            //从原有的Request中提取所有的file，封装进新的Request
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            List<MultipartBody.Part> listOldParts = oldRequestBody.parts();
            List<MultipartBody.Part> listParts = new ArrayList<>();
            listParts.addAll(listOldParts);
            // Each returned entry is added as a text form-data part after all the original parts.
            Set<Map.Entry<String, String>> entrys = dynamic(paramsMap).entrySet();
            for (Map.Entry<String, String> entry : entrys) {
                MultipartBody.Part part = MultipartBody.Part.createFormData(entry.getKey(), entry.getValue());
                listParts.add(part);
            }
            for (MultipartBody.Part part : listParts) {
                builder.addPart(part);
            }
            MultipartBody newRequestBody = builder.build();
            newRequest = oldRequest.newBuilder().post(newRequestBody).build();
        } else if (isPlainJson(oldRequest.body().contentType())) {//普通json数据方式提交
            //得到原有参数
            String oldParam = bodyToString(oldRequest);
            //dynamicJson添加公共参数，移除某个参数等等操作
            String newParams = dynamicJson(oldParam);

            //构建新的请求体
            RequestBody newRequestBody = RequestBody.create(oldRequest.body().contentType(), newParams);

            // Keeps the original content type; only the body text is replaced with dynamicJson's
            // result.
            newRequest = oldRequest.newBuilder().post(newRequestBody).build();
        }


        // Bodies of any other type are returned unchanged.
        return newRequest;
    }

    //防止请求参数动态添加导致GET请求参数重复
    private String parseUrl(String originUrl) {
        if (!"".equals(originUrl) && originUrl.contains("?")) {
            return originUrl.substring(0, originUrl.indexOf('?'));
        }
        return originUrl;
    }

    /**
     * 新增或者修改请求的参数（key=文本类型）
     *
     * @param params
     * @return
     */
    public abstract TreeMap<String, String> dynamic(TreeMap<String, String> params);

    /**
     * 新增或者修改请求的参数（json类型）
     *
     * @param oldParamsJson 原有的参数
     * @return 新的参数
     */
    public abstract String dynamicJson(String oldParamsJson);

    /**
     * 判断是否普通json数据方式提交
     *
     * @param mediaType
     * @return
     */
    static boolean isPlainJson(MediaType mediaType) {
        if (mediaType == null) {
            return false;
        }
        // Case-insensitive match: application/json and application/vnd.api+json both count as
        // JSON.
        String subtype = mediaType.subtype();
        if (subtype != null) {
            subtype = subtype.toLowerCase();
            if (subtype.contains("json")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 得到原有参数（post请求）
     *
     * @param request
     * @return
     */
    private String bodyToString(final Request request) throws IOException {
        try {
            // The charset comes from the content type, falling back to UTF-8. A failure fails the
            // request.
            final Request copy = request.newBuilder().build();
            // The body is written into an in-memory okio buffer and read back as a string.
            final Buffer buffer = new Buffer();
            copy.body().writeTo(buffer);
            Charset charset = HttpUtil.UTF8;
            MediaType contentType = copy.body().contentType();
            if (contentType != null) {
                // Uses the charset from the content type, or UTF-8 when it names none.
                charset = contentType.charset(HttpUtil.UTF8);
            }
            //buffer里的字符串就是原有的post参数
            return buffer.readString(charset);
        } catch (final Exception e) {
            e.printStackTrace();
            throw new IOException(e);
        }
    }
}
