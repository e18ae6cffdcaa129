/*
 * Shared plumbing of the stand-ins for the servers the app reaches (content server, vendor API, NAS, QR
 * service, box REST): a loopback HTTP server, query/form parsing, JSON replies, md5 signs and placeholder
 * images drawn in code.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public final class Http {
    public static final InetAddress LOOPBACK = InetAddress.getLoopbackAddress();
    private static final Gson GSON = new Gson();

    private Http() {
    }

    /** Starts a server on 127.0.0.1:port; a handler's exception becomes a 500 reply. */
    public static HttpServer serve(HttpServer server, HttpHandler handler) {
        server.createContext("/", guard(handler));
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-http");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return server;
    }

    public static HttpServer serve(int port, HttpHandler handler) throws IOException {
        return serve(HttpServer.create(new InetSocketAddress(LOOPBACK, port), 0), handler);
    }

    public static HttpHandler guard(HttpHandler handler) {
        return ex -> {
            try {
                handler.handle(ex);
            } catch (Exception e) {
                error(ex, 500, String.valueOf(e));
            } finally {
                ex.close();
            }
        };
    }

    public static Map<String, String> query(HttpExchange ex) {
        return parse(ex.getRequestURI().getRawQuery());
    }

    public static Map<String, String> form(HttpExchange ex) throws IOException {
        return parse(body(ex));
    }

    public static String body(HttpExchange ex) throws IOException {
        return new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> parse(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    /** The host of the request (Host header, port removed). */
    public static String host(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Host");
        if (h == null) return "127.0.0.1";
        int i = h.lastIndexOf(':');
        return (i > 0 && h.indexOf(']') < i ? h.substring(0, i) : h).toLowerCase();
    }

    public static void json(HttpExchange ex, int code, JsonElement body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /** Error body in the shape the app's ResponseListener reads (MessageResponse). */
    public static void error(HttpExchange ex, int code, String message) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        o.addProperty("code", String.valueOf(code));
        o.addProperty("statusCode", code);
        json(ex, code, o);
    }

    public static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        if (data.length > 0) ex.getResponseBody().write(data);
    }

    public static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** True when the request's sign is md5(text) (hex, any case). */
    public static boolean signed(String sign, String text) {
        return sign != null && sign.equalsIgnoreCase(md5(text));
    }

    /** A 64x64 PNG of one colour picked from the key, so each item gets its own placeholder. */
    public static byte[] png(String key) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((key.hashCode() & 0xff) / 255f, 0.5f, 0.8f);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    public static void image(HttpExchange ex, String key, boolean known) throws IOException {
        if (known) send(ex, 200, "image/png", png(key));
        else error(ex, 404, "no image " + key);
    }
}
