/*
 * The data behind the server stand-ins: small JSON files in stubs/standin/data (songs, singers, channels,
 * devices, QR packages, server settings), read once. Folder: -Dstandin.data=..., default stubs/standin/data.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

public final class Data {
    private static final Map<String, JsonElement> FILES = new ConcurrentHashMap<>();

    private Data() {
    }

    /** The data folder. */
    public static File dir() {
        return new File(System.getProperty("standin.data", "stubs/standin/data"));
    }

    public static JsonElement file(String name) {
        return FILES.computeIfAbsent(name, n -> {
            try {
                return JsonParser.parseString(new String(Files.readAllBytes(new File(dir(), n + ".json").toPath()), StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    public static List<JsonObject> list(String name, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : file(name).getAsJsonArray()) {
            if (filter.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        }
        return out;
    }

    public static JsonObject find(String name, String key, String value) {
        List<JsonObject> l = list(name, o -> str(o, key).equals(value));
        return l.isEmpty() ? null : l.get(0);
    }

    public static JsonObject settings() {
        return file("server").getAsJsonObject();
    }

    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    public static int num(JsonObject o, String key) {
        String s = str(o, key);
        return s.isEmpty() ? 0 : Integer.parseInt(s);
    }

    public static boolean flag(JsonObject o, String key) {
        return Boolean.parseBoolean(str(o, key));
    }

    /** Songs of one source ("SYREVIO", "YT" or "SC"; null for all) that pass the filter, most played first. */
    public static List<JsonObject> songs(String source, Predicate<JsonObject> filter) {
        List<JsonObject> l = list("songs", o -> (source == null || source.equals(str(o, "source"))) && filter.test(o));
        l.sort(Comparator.comparingInt((JsonObject o) -> num(o, "plays")).reversed());
        return l;
    }

    /** Singer name of a box song, channel name of a video, uploader of a SoundCloud track. */
    public static String artist(JsonObject song) {
        switch (str(song, "source")) {
            case "SYREVIO":
                return str(find("singers", "id", str(song, "singer")), "name");
            case "YT":
                return str(find("channels", "id", str(song, "channel")), "name");
            default:
                return str(song, "user");
        }
    }

    public static JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }
}
