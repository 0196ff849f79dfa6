/*
 * Tests the HTTP layer that the models use. EasyHttp resolves paths against the API base address
 * and signs requests through interceptors, and CustomSignInterceptor and
 * BaseCustomDynamicInterceptor rewrite query strings and bodies. get() issues a request as the
 * models do and waits for its callback. send() runs one interceptor inside a bare OkHttpClient
 * whose last interceptor captures the request and answers an empty 200, so tests see exactly what
 * the interceptor passed on. Tweak is a minimal dynamic interceptor that shows which parameters
 * are added, replaced or removed.
 */
package com.valnora.geography;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.valnora.geography.networkutils.HttpClientUtil;
import com.valnora.geography.networkutils.interceptor.BaseCustomDynamicInterceptor;
import com.valnora.geography.networkutils.interceptor.CustomSignInterceptor;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.IOException;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

import org.junit.Test;

public class NetworkingTest extends AppTestCase {

    /** EasyHttp GET as the models call it: the body, or "error: " + message. */
    private static String get(String url) {
        AtomicReference<String> out = new AtomicReference<>();
        // Both onError and onSuccess set out, so the wait ends on either outcome, and an error
        // reads as a string starting "error: ".
        EasyHttp.get(url).execute(new CallBack<String>() {
            @Override public void onStart() { }
            @Override public void onCompleted() { }
            @Override public void onError(ApiException e) { out.set("error: " + e.getMessage()); }
            @Override public void onSuccess(String s) { out.set(s); }
        });
        waitUntil(() -> out.get() != null);
        return out.get();
    }

    @Test
    public void initResolvesAgainstTheApiBaseAndSignsEveryRequest() {
        List<Interceptor.Chain> seen = new CopyOnWriteArrayList<>();
        // Records every chain it sees, so the test can later compare each chain's request with its
        // call's original request.
        EasyHttp.getInstance().addInterceptor(chain -> {
            seen.add(chain);
            return chain.proceed(chain.request());
        });
        assertTrue(get("/jiekou/mains/p1.html?b=2&a=1").contains("喜马拉雅山脉"));
        Interceptor.Chain chain = seen.get(0);
        // A leading slash resolves the path from the host root of the API base, and the query
        // keeps the order it was given in.
        assertEquals("http://api.example/jiekou/mains/p1.html?b=2&a=1", chain.request().url().toString());
        // A path without a leading slash resolves under the base's api directory; the server's
        // answer ends with the full URL it received.
        assertTrue(get("x.html").endsWith(" http://api.example/api/x.html"));

        // After one base change and then an empty string, a relative path must still reach the
        // server's ad page, whose answer contains 9003.
        HttpClientUtil.getInstance().resetBaseUrl("http://media.example/");
        HttpClientUtil.getInstance().resetBaseUrl("");
        assertTrue(get("jiekou/endpage/ad1.html").contains("9003"));
        // Each chain's request is a different object from its call's original, so an interceptor
        // ahead of this one replaced every request.
        seen.forEach(c -> assertNotSame(c.call().request(), c.request()));
    }

    /** Runs request through interceptor and returns what reaches the end of the chain. */
    private static Request send(Interceptor interceptor, Request request) throws IOException {
        AtomicReference<Request> out = new AtomicReference<>();
        // This interceptor ends the chain without any network: it records the request and returns
        // an empty 200.
        new OkHttpClient.Builder().addInterceptor(interceptor).addInterceptor(chain -> {
            out.set(chain.request());
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200)
                    .message("OK").body(ResponseBody.create("", null)).build();
        }).build().newCall(request).execute().close();
        return out.get();
    }

    private static Request.Builder at(String url) {
        return new Request.Builder().url("http://api.example/api/" + url);
    }

    private static String text(RequestBody body) throws IOException {
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        return buffer.readUtf8();
    }

    @Test
    public void signInterceptorKeepsMultipartJsonAndOtherMethods() throws IOException {
        CustomSignInterceptor sign = new CustomSignInterceptor();
        MultipartBody parts = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("a", "1").addFormDataPart("f", "f.png", RequestBody.create(new byte[]{1, 2}, null)).build();
        // A multipart body keeps both parts: the file part keeps the very same body object, and
        // the text part keeps its content.
        MultipartBody sent = (MultipartBody) send(sign, at("up").post(parts).build()).body();
        assertEquals(2, sent.size());
        assertSame(parts.part(1).body(), sent.part(1).body());
        assertEquals(text(parts.part(0).body()), text(sent.part(0).body()));

        RequestBody json = RequestBody.create("{\"k\":\"v w\"}", MediaType.get("application/json; charset=utf-8"));
        RequestBody sentJson = send(sign, at("j").post(json).build()).body();
        // A JSON body passes through with unchanged text and media type.
        assertEquals("{\"k\":\"v w\"}", text(sentJson));
        assertEquals(json.contentType(), sentJson.contentType());

        Request put = at("p?a=1").put(new FormBody.Builder().add("a", "1").build()).build();
        // A PUT is not rewritten at all, so the very same Request object reaches the end.
        assertSame(put, send(sign, put));
    }

    /** Adds sign, changes a and drops drop, as a signing subclass would. */
    static class Tweak extends BaseCustomDynamicInterceptor<Tweak> {
        @Override
        public TreeMap<String, String> dynamic(TreeMap<String, String> params) {
            // Works on a copy, so the map passed in is left as it was.
            TreeMap<String, String> out = new TreeMap<>(params);
            out.remove("drop");
            out.put("a", "9");
            out.put("sign", "s t");
            return out;
        }

        @Override
        public String dynamicJson(String oldParamsJson) {
            // Wrapping the old JSON in brackets shows which body went through the JSON path.
            return "[" + oldParamsJson + "]";
        }
    }

    @Test
    public void dynamicParamsJoinGetOnlyWhenAbsentAndRebuildPostBodies() throws IOException {
        Tweak tweak = new Tweak();
        Request get = send(tweak, at("g?a=1&drop=2&design=3").build());
        // For GET, only keys missing from the query are added: a and drop keep their values,
        // design stays, and only "sign=s t" is appended.
        assertEquals("a=1&drop=2&design=3&sign=s t", get.url().query());
        // getHttpUrl holds the URL without its query.
        assertEquals("http://api.example/api/g", tweak.getHttpUrl().toString());

        FormBody form = (FormBody) send(tweak, at("f").post(new FormBody.Builder().add("drop", "2")
                .add("b", "x+y %").add("a", "1").build()).build()).body();
        // The form is rebuilt from the dynamic map in key order: drop removed, a set to 9, b kept,
        // sign added. Values are percent-encoded, so "x+y %" becomes x%2By%20%25.
        assertEquals("a=9&b=x%2By%20%25&sign=s%20t", text(form));
        // value() decodes, so index 1, which is b, reads back exactly as given.
        assertEquals("x+y %", form.value(1));

        MultipartBody parts = (MultipartBody) send(tweak, at("m").post(new MultipartBody.Builder()
                .setType(MultipartBody.FORM).addFormDataPart("drop", "2").build()).build()).body();
        // A multipart body is not rebuilt from the map: the drop part stays with value 2, and a
        // and sign are added as new parts, three parts in all.
        assertEquals(3, parts.size());
        assertEquals("2", text(parts.part(0).body()));

        RequestBody json = RequestBody.create("{\"k\":\"1+1=2 %\"}", MediaType.get("application/vnd.api+json"));
        // A JSON body goes through dynamicJson, so it comes back unchanged inside brackets.
        assertEquals("[{\"k\":\"1+1=2 %\"}]", text(send(tweak, at("j").post(json).build()).body()));
    }
}
