/*
 * Stand-ins for two LAN services: the QR package (billing) service on port 8069 (/api/karaoke/get_package,
 * get_qr), which lists the packages of stubs/standin/data/packages.json and issues payment QR codes that stay
 * unpaid; and the box REST API on port 8088 (/api/karaoke/stop_rom, adjust_time), which records each call.
 */
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static standin.Data.str;

public final class LanServices {
    public static final int QR_PORT = 8069;
    public static final int BOX_PORT = 8088;
    private static final List<String> BOX_CALLS = new ArrayList<>();
    private static HttpServer qr;
    private static HttpServer box;

    private LanServices() {
    }

    public static synchronized void start() throws IOException {
        if (qr != null) return;
        qr = Http.serve(QR_PORT, LanServices::qr);
        box = Http.serve(BOX_PORT, LanServices::box);
    }

    public static synchronized void stop() {
        if (qr != null) {
            qr.stop(0);
            box.stop(0);
        }
        qr = null;
        box = null;
    }

    /** The box REST calls received so far, each as "path body". */
    public static List<String> boxCalls() {
        synchronized (BOX_CALLS) {
            return new ArrayList<>(BOX_CALLS);
        }
    }

    static void qr(HttpExchange ex) throws IOException {
        Map<String, String> q = Http.query(ex);
        String serial = q.getOrDefault("serial_no", "");
        JsonObject o = new JsonObject();
        if (serial.isEmpty()) {
            Http.error(ex, 400, "serial_no required");
            return;
        }
        switch (ex.getRequestURI().getPath()) {
            case "/api/karaoke/get_package":
                List<JsonObject> l = Data.list("packages", p -> true);
                l.sort(Comparator.comparingInt(p -> Data.num(p, "prior")));
                o.addProperty("status code", "200");
                o.addProperty("message", l.size() + " packages");
                o.addProperty("price_list", Data.array(l).toString());
                break;
            case "/api/karaoke/get_qr":
                JsonObject p = Data.find("packages", "qr_id", q.getOrDefault("qrid", ""));
                if (p == null) {
                    Http.error(ex, 404, "unknown package " + q.get("qrid"));
                    return;
                }
                String order = Http.md5(serial + "|" + str(p, "qr_id") + "|" + System.nanoTime()).substring(0, 12);
                o.addProperty("status code", "200");
                o.addProperty("qrcode", "PAY|" + order + "|" + serial + "|" + str(p, "qr_id") + "|" + str(p, "qr_money"));
                o.addProperty("payment_status", "unpaid");
                o.addProperty("message", "waiting for payment");
                break;
            default:
                Http.error(ex, 404, "no such path");
                return;
        }
        Http.json(ex, 200, o);
    }

    static void box(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        JsonObject body;
        try {
            body = JsonParser.parseString(Http.body(ex)).getAsJsonObject();
        } catch (RuntimeException e) {
            Http.error(ex, 400, "JSON body required");
            return;
        }
        JsonObject o = new JsonObject();
        if (path.equals("/api/karaoke/stop_rom") && "1".equals(str(body, "cmdCode"))) {
            o.addProperty("msg", "room of " + str(body, "deviceId") + " stopped");
        } else if (path.equals("/api/karaoke/adjust_time") && str(body, "minutes").matches("\\d+")) {
            o.addProperty("msg", "room of " + str(body, "serial_no") + " set to " + str(body, "minutes") + " minutes");
        } else {
            Http.error(ex, 400, "bad request " + path);
            return;
        }
        synchronized (BOX_CALLS) {
            BOX_CALLS.add(path + " " + body);
        }
        Http.json(ex, 200, o);
    }
}
