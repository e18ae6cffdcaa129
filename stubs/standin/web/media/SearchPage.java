/*
 * Test stand-in for a web search engine's video results (https://www.google.com/search; no real service), the
 * "google" search of the app: the videos of stubs/standin/data/media.json whose title or channel holds every
 * word of q (operators such as site: left aside), from the 0-based offset start, num a page (default 10), each
 * a link to the video holding its title, address and channel.
 */
package standin.web.media;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import standin.Http;

public class SearchPage implements HttpHandler {
    static final String HOST = "www.google.com";

    @Override
    public void handle(HttpExchange ex) throws IOException {
        Map<String, String> q = Http.query(ex);
        if (!ex.getRequestURI().getPath().equals("/search") || !q.containsKey("q")) {
            page(ex, 404, "<p>404. That's an error.</p>");
            return;
        }
        // Every word holding a colon is dropped, not only real operators: "site:youtube.com cat"
        // and "a:b cat" both search "cat".
        String terms = q.get("q").replaceAll("\\S+:\\S*", " ");
        List<JsonObject> found = MediaSites.videos(terms, v -> true);
        int start = Integer.parseInt(q.getOrDefault("start", "0"));
        int num = Integer.parseInt(q.getOrDefault("num", "10"));
        StringBuilder results = new StringBuilder();
        for (JsonObject v : found.subList(Math.min(start, found.size()), Math.min(start + num, found.size()))) {
            results.append("<div class=\"g\"><a href=\"https://www.youtube.com/watch?v=").append(v.get("id").getAsString())
                    .append("\"><span>").append(escape(v.get("title").getAsString()))
                    .append("</span><cite>https://www.youtube.com \u203a watch</cite><span class=\"KzX2cf\"><span>YouTube</span><span>")
                    .append(escape(v.get("channel").getAsString())).append("</span></span></a></div>");
        }
        page(ex, 200, found.size() > start ? results.toString() : "<p>Your search did not match any documents.</p>");
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static void page(HttpExchange ex, int code, String body) throws IOException {
        Http.send(ex, code, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><title>Search</title></head><body><div id=\"search\">"
                + body + "</div></body></html>").getBytes(StandardCharsets.UTF_8));
    }
}
