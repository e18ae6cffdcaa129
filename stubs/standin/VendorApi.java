/*
 * Stand-in for the vendor API (http://api.vendor.example: device check, activation, warranty) and its v2
 * (https://v2-api.vendor.example: token, YouTube key), served through WebHosts. Activation is a
 * licence server: it always refuses. Device check and warranty answer from stubs/standin/data/devices.json.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import standin.web.WebHosts;

public final class VendorApi {
    public static final String HOST = "api.vendor.example";
    public static final String HOST_V2 = "v2-api.vendor.example";
    static final String DEVICE_SALT = "DEVICE_SALT_PLACEHOLDER";
    private static final Set<String> TOKENS = ConcurrentHashMap.newKeySet();

    private VendorApi() {
    }

    public static void register() {
        WebHosts.register(HOST, VendorApi::v1);
        WebHosts.register(HOST_V2, VendorApi::v2);
    }

    /** The YouTube key handed to a device (also the prelink's key_search). */
    public static String youtubeKey(String serial) {
        return "standin-" + Http.md5("youtube:" + serial).substring(0, 24);
    }

    static void v1(HttpExchange ex) throws IOException {
        Map<String, String> q = Http.query(ex);
        String id = q.getOrDefault("deviceId", "");
        switch (ex.getRequestURI().getPath()) {
            case "/pxo/device/isActivated":
            case "/pxo/device/active":
                reply(ex, new JsonPrimitive(false), "device not activated");
                return;
            case "/pxo/device":
                if (!Http.signed(q.get("sign"), id + DEVICE_SALT)) break;
                JsonObject device = Data.find("devices", "serial", id);
                reply(ex, new JsonPrimitive(device != null), device != null ? "serial exists" : "unknown serial");
                return;
            case "/pxo/warranty/":
                if (!Http.signed(q.get("sign"), id + DEVICE_SALT)) break;
                warranty(ex, q.getOrDefault("serial", id));
                return;
            default:
                Http.error(ex, 404, "no such path");
                return;
        }
        Http.error(ex, 403, "bad sign");
    }

    static void v2(HttpExchange ex) throws IOException {
        Map<String, String> f = Http.form(ex);
        String path = ex.getRequestURI().getPath();
        if (!"POST".equals(ex.getRequestMethod())) {
            Http.error(ex, 405, "POST only");
        } else if (path.equals("/token")) {
            String id = f.getOrDefault("deviceId", "");
            if (id.isEmpty()) {
                Http.error(ex, 400, "deviceId required");
                return;
            }
            String token = Http.md5(id + ":" + System.nanoTime());
            TOKENS.add(token);
            JsonObject data = new JsonObject();
            data.addProperty("token", token);
            reply(ex, data, "ok");
        } else if (!TOKENS.contains(String.valueOf(ex.getRequestHeaders().getFirst("authorization")))) {
            Http.error(ex, 401, "invalid token");
        } else if (path.equals("/media/youtube/get-youtube-key")) {
            reply(ex, new JsonPrimitive(youtubeKey(f.getOrDefault("deviceId", ""))), "ok");
        } else {
            Http.error(ex, 404, "no such path");
        }
    }

    /** Expiry = sale date + warranty months; no active phone, as no device is ever activated. */
    static void warranty(HttpExchange ex, String serial) throws IOException {
        JsonObject device = Data.find("devices", "serial", serial);
        if (device == null) {
            reply(ex, JsonNull.INSTANCE, "unknown serial");
            return;
        }
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(fmt.parse(Data.str(device, "sold")));
        } catch (ParseException e) {
            throw new IOException(e);
        }
        c.add(Calendar.MONTH, Data.num(device, "warrantyMonths"));
        JsonObject data = new JsonObject();
        data.addProperty("expiredDate", fmt.format(c.getTime()));
        data.add("activePhone", JsonNull.INSTANCE);
        reply(ex, data, "ok");
    }

    static void reply(HttpExchange ex, JsonElement data, String message) throws IOException {
        JsonObject o = new JsonObject();
        o.add("data", data);
        o.addProperty("message", message);
        Http.json(ex, 200, o);
    }
}
