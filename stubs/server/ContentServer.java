package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's content servers (host.example, api.example, media.example, splash.example,
 * app.example; not reachable): answers proxy-style requests by host and path from the data set in
 * stubs/data (albums.json, site.json). Images are placeholder PNGs made from the file name.
 */
public class ContentServer {
    private static final Set<String> API_HOSTS = Set.of("host.example", "api.example", "media.example");
    private static final Set<String> ALL_HOSTS = Set.of("host.example", "api.example", "media.example",
            "splash.example", "app.example");
    private static final Pattern MAIN = Pattern.compile("/jiekou/main(s?)/p(\\d+)\\.html");
    private static final Pattern ALBUM = Pattern.compile("/jiekou/album(s?)/a(\\d+)\\.html");
    private static final Pattern LIST = Pattern.compile("/jiekou/(recommend|endpage)/ad(\\d+)\\.html");
    private static final Pattern WEB = Pattern.compile("/web/(\\d+)\\.html");
    private static final Pattern SIZE = Pattern.compile("(\\d+)x(\\d+)\\.png$");

    private final JSONArray albums;
    private final JSONObject site, settings;
    private final Map<String, JSONObject> albumById = new HashMap<>(), pictureById = new HashMap<>();
    private final Set<String> images = new HashSet<>();
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "content-server");
        t.setDaemon(true);
        return t;
    });
    private final HttpServer http;

    private ContentServer(int port, Path dir) throws IOException {
        albums = (JSONArray) JSON.parse(Files.readString(dir.resolve("albums.json")), Feature.OrderedField);
        site = (JSONObject) JSON.parse(Files.readString(dir.resolve("site.json")), Feature.OrderedField);
        settings = site.getJSONObject("settings");
        for (Object a : albums) {
            albumById.put(((JSONObject) a).getString("id"), (JSONObject) a);
            for (Object p : ((JSONObject) a).getJSONArray("picture")) {
                pictureById.put(((JSONObject) p).getString("id"), (JSONObject) p);
            }
        }
        collectImages(albums);
        collectImages(site);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts on port (0 = any free port) with the data of system property content.data (default stubs/data). */
    public static ContentServer start(int port) {
        try {
            return new ContentServer(port, Path.of(System.getProperty("content.data", "stubs/data")));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Points this JVM's HTTP clients (HttpURLConnection, OkHttp, MyHttpClient) at the server. */
    public static void useAsProxy(int port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    public static void main(String[] args) {
        ContentServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("ContentServer on port " + server.port()
                + "; use -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + server.port());
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            URI uri = ex.getRequestURI();
            String host = uri.getHost() != null ? uri.getHost()
                    : String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
            Object body = "GET".equals(ex.getRequestMethod()) ? answer(host.toLowerCase(), uri.getRawPath()) : null;
            if (body instanceof byte[] png) {
                send(ex, 200, "image/png", png);
            } else if (body instanceof String html) {
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else if (body != null) {
                send(ex, 200, "application/json; charset=utf-8", JSON.toJSONString(body).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    /** JSON (JSONObject/JSONArray), a PNG (byte[]), an HTML page (String), or null for 404. */
    private Object answer(String host, String path) throws IOException {
        Matcher m;
        if (API_HOSTS.contains(host)) {
            if (path.equals("/jiekou/ad/ad.html")) return site.getJSONObject("splash");
            if (path.equals("/jiekou/albums/a755.html")) return new JSONObject().fluentPut("adeshonum", settings.getIntValue("adeshonum"));
            if ((m = MAIN.matcher(path)).matches()) {
                String lang = m.group(1).isEmpty() ? "t" : "s";
                List<Object> entries = new ArrayList<>();
                for (Object o : albums) {
                    JSONObject a = (JSONObject) o;
                    entries.add(new JSONObject(true).fluentPut("id", a.getString("id"))
                            .fluentPut("title", a.getJSONObject("title").getString(lang))
                            .fluentPut("url", a.getString("url")).fluentPut("addtime", a.getString("addtime"))
                            .fluentPut("adshow", a.getString("adshow")));
                }
                return page(entries, Integer.parseInt(m.group(2)), "album");
            }
            if ((m = ALBUM.matcher(path)).matches()) {
                JSONObject album = albumById.get(m.group(2));
                return album == null ? null : pictures(album, m.group(1).isEmpty() ? "t" : "s");
            }
            if ((m = LIST.matcher(path)).matches()) {
                return page(site.getJSONArray(m.group(1).equals("recommend") ? "apps" : "adverts"),
                        Integer.parseInt(m.group(2)), "ad");
            }
        }
        if (host.equals("splash.example") && path.equals("/gg/index.php")) return site.getJSONArray("splashscreens");
        if (host.equals("app.example") && (m = WEB.matcher(path)).matches()) {
            JSONObject p = pictureById.get(m.group(1));
            if (p == null) return null;
            String title = p.getJSONObject("title").getString("s");
            return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                    + "</h1><p>" + p.getJSONObject("content").getString("s") + "</p><p>" + p.getString("author")
                    + "</p></body></html>";
        }
        return ALL_HOSTS.contains(host) && images.contains(path) ? png(path) : null;
    }

    /** One page of a list: total, page, pagecount and the page's items under key (empty past the end). */
    private JSONObject page(List<Object> items, int page, String key) {
        int size = settings.getIntValue("pagesize"), from = (page - 1) * size;
        List<Object> part = page < 1 || from >= items.size() ? List.of()
                : items.subList(from, Math.min(items.size(), from + size));
        return new JSONObject(true).fluentPut("total", String.valueOf(items.size()))
                .fluentPut("page", String.valueOf(page))
                .fluentPut("pagecount", String.valueOf((items.size() + size - 1) / size)).fluentPut(key, part);
    }

    /** An album's pictures in one script, with the keys of bean.Pager and model.Picture. */
    private JSONObject pictures(JSONObject album, String lang) {
        JSONArray list = new JSONArray();
        for (Object o : album.getJSONArray("picture")) {
            JSONObject p = (JSONObject) o;
            list.add(new JSONObject(true).fluentPut("id", p.getString("id"))
                    .fluentPut("title", p.getJSONObject("title").getString(lang))
                    .fluentPut("content", p.getJSONObject("content").getString(lang))
                    .fluentPut("author", p.getString("author"))
                    .fluentPut("imageurl", p.getString("imageurl")).fluentPut("image_downurl", p.getString("downurl"))
                    .fluentPut("yourshortlink", "http://app.example/index.php/Share/index/id/" + p.getString("id"))
                    .fluentPut("copyright", p.getOrDefault("copyright", ""))
                    .fluentPut("type", p.getOrDefault("type", "pic")).fluentPut("weburl", p.getOrDefault("weburl", ""))
                    .fluentPut("url", p.getString("downurl")).fluentPut("thumb", p.getString("imageurl")));
        }
        return new JSONObject(true).fluentPut("counttotal", String.valueOf(list.size())).fluentPut("picture", list);
    }

    /** Paths of every .png the data names (absolute urls or host-relative paths). */
    private void collectImages(Object o) {
        if (o instanceof JSONObject obj) {
            obj.values().forEach(this::collectImages);
        } else if (o instanceof JSONArray arr) {
            arr.forEach(this::collectImages);
        } else if (o instanceof String s && s.endsWith(".png")) {
            images.add(URI.create(s).getPath());
        }
    }

    /** A solid-colour PNG: colour from the file name, size from a "WxH" before ".png" (default 480x320). */
    private static byte[] png(String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        Matcher m = SIZE.matcher(name);
        boolean sized = m.find();
        int w = sized ? Integer.parseInt(m.group(1)) : 480, h = sized ? Integer.parseInt(m.group(2)) : 320;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Arrays.fill(((DataBufferInt) img.getRaster().getDataBuffer()).getData(), name.hashCode() & 0xFFFFFF);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
    }
}
