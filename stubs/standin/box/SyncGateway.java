/*
 * Stand-in for the Couchbase Sync Gateway on the karaoke box (port 55000): the pull side of the CouchDB
 * replication protocol over the BoxDatabases databases (GET /db/, _local checkpoints, _changes with feed=normal
 * or longpoll, GET /db/docid?rev=..&revs=true) and the session check, behind HTTP basic authentication.
 */
package standin.box;

import com.couchbase.lite.ChangesOptions;
import com.couchbase.lite.Database;
import com.couchbase.lite.Manager;
import com.couchbase.lite.internal.RevisionInternal;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import standin.Http;

public class SyncGateway {
    public static final int PORT = 55000;
    private static final long LONGPOLL_MS = 20000;

    private final BoxDatabases mDatabases;
    private final String mUser;
    private final String mAuthorization;
    private final Map<String, Map<String, Object>> mCheckpoints = new ConcurrentHashMap<>();
    private volatile HttpServer mServer;

    /** Accepts requests carrying basic authentication for user/password. */
    public SyncGateway(BoxDatabases databases, String user, String password) {
        mDatabases = databases;
        mUser = user;
        mAuthorization = "Basic " + Base64.getEncoder().encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8));
    }

    public synchronized SyncGateway start(int port) throws IOException {
        if (mServer == null) mServer = Http.serve(port, this::handle);
        return this;
    }

    public SyncGateway start() throws IOException {
        return start(PORT);
    }

    public synchronized void stop() {
        HttpServer server = mServer;
        mServer = null;
        if (server != null) server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            route(ex);
        } catch (Exception e) {
            reply(ex, 500, error("server_error", String.valueOf(e)));
        }
    }

    private void route(HttpExchange ex) throws Exception {
        String[] parts = ex.getRequestURI().getRawPath().split("/", 3);
        Database db = parts.length > 1 && !parts[1].startsWith("_") ? mDatabases.database(parts[1]) : null;
        String rest = parts.length > 2 ? URLDecoder.decode(parts[2], StandardCharsets.UTF_8) : "";
        String method = ex.getRequestMethod();
        Map<String, Object> body = new HashMap<>();
        // Only a request whose Authorization header equals this one exact Basic value gets
        // through; the real Sync Gateway also accepts a session cookie after a login at _session,
        // which gets 401 here.
        if (!mAuthorization.equals(ex.getRequestHeaders().getFirst("Authorization"))) {
            ex.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"Couchbase Sync Gateway\"");
            reply(ex, 401, error("unauthorized", "Login required"));
        } else if (rest.equals("_session") || (parts.length == 2 && parts[1].equals("_session"))) {
            body.put("ok", true);
            body.put("userCtx", Map.of("name", mUser, "channels", Map.of()));
            body.put("authentication_handlers", List.of("default", "cookie"));
            reply(ex, 200, body);
        } else if (db == null) {
            reply(ex, 404, error("not_found", "no such database"));
        } else if (rest.isEmpty()) {
            body.put("db_name", db.getName());
            body.put("doc_count", db.getDocumentCount());
            body.put("update_seq", db.getLastSequenceNumber());
            body.put("committed_update_seq", db.getLastSequenceNumber());
            reply(ex, 200, body);
        } else if (rest.startsWith("_local/")) {
            local(ex, db.getName() + "/" + rest, method);
        } else if (rest.equals("_changes")) {
            changes(ex, db);
        } else if (method.equals("GET") && !rest.startsWith("_")) {
            Map<String, String> query = Http.query(ex);
            // Only the rev and revs query options are read here; open_revs and the attachment
            // options, which the real Sync Gateway honours during a pull, are ignored.
            RevisionInternal rev = db.getDocumentWithIDAndRev(rest, query.get("rev"), EnumSet.noneOf(Database.TDContentOptions.class));
            if (rev == null) {
                reply(ex, 404, error("not_found", "missing"));
                return;
            }
            body.putAll(rev.getProperties());
            if ("true".equals(query.get("revs"))) body.put("_revisions", db.getRevisionHistoryDict(rev));
            reply(ex, 200, body);
        } else {
            // Push requests such as _bulk_docs, _revs_diff or a document PUT end here with 404,
            // while the real Sync Gateway accepts them.
            reply(ex, 404, error("not_found", "unsupported " + method + " " + rest));
        }
    }

    /** Replication checkpoints (_local documents), kept in memory so the served files do not change. */
    @SuppressWarnings("unchecked")
    private void local(HttpExchange ex, String key, String method) throws IOException {
        Map<String, Object> stored = mCheckpoints.get(key);
        if (method.equals("GET")) {
            reply(ex, stored == null ? 404 : 200, stored == null ? error("not_found", "missing") : stored);
        } else if (method.equals("PUT")) {
            Map<String, Object> doc = Manager.getObjectMapper().readValue(Http.body(ex), Map.class);
            if (stored != null && !Objects.equals(stored.get("_rev"), doc.get("_rev"))) {
                reply(ex, 409, error("conflict", "Document update conflict"));
                return;
            }
            String rev = "0-" + (stored == null ? 1 : Integer.parseInt(stored.get("_rev").toString().substring(2)) + 1);
            doc.put("_id", key.substring(key.indexOf('/') + 1));
            doc.put("_rev", rev);
            mCheckpoints.put(key, doc);
            Map<String, Object> ok = new HashMap<>();
            ok.put("ok", true);
            ok.put("id", doc.get("_id"));
            ok.put("rev", rev);
            reply(ex, 201, ok);
        } else {
            reply(ex, 405, error("method_not_allowed", method));
        }
    }

    /** _changes?since=N&feed=normal|longpoll&limit=L (the same keys may come in a POSTed JSON body). */
    @SuppressWarnings("unchecked")
    private void changes(HttpExchange ex, Database db) throws IOException, InterruptedException {
        Map<String, Object> params = new HashMap<>(Http.query(ex));
        if (ex.getRequestMethod().equals("POST")) params.putAll(Manager.getObjectMapper().readValue(Http.body(ex), Map.class));
        long since = Long.parseLong(String.valueOf(params.getOrDefault("since", "0")));
        ChangesOptions options = new ChangesOptions();
        if (params.get("limit") != null) options.setLimit(Integer.parseInt(params.get("limit").toString()));
        long deadline = System.currentTimeMillis() + LONGPOLL_MS;
        boolean longpoll = "longpoll".equals(params.get("feed"));
        while (longpoll && mServer != null && db.getLastSequenceNumber() <= since && System.currentTimeMillis() < deadline) {
            Thread.sleep(200);
        }
        List<Map<String, Object>> results = new ArrayList<>();
        long lastSeq = Math.max(since, db.getLastSequenceNumber());
        for (RevisionInternal rev : db.changesSince(since, options, null, null)) {
            Map<String, Object> change = new HashMap<>();
            change.put("seq", rev.getSequence());
            change.put("id", rev.getDocId());
            change.put("changes", List.of(Map.of("rev", rev.getRevId())));
            if (rev.isDeleted()) change.put("deleted", true);
            results.add(change);
            lastSeq = rev.getSequence();
        }
        Map<String, Object> body = new HashMap<>();
        body.put("results", results);
        body.put("last_seq", lastSeq);
        reply(ex, 200, body);
    }

    private static Map<String, Object> error(String error, String reason) {
        Map<String, Object> body = new HashMap<>();
        body.put("error", error);
        body.put("reason", reason);
        return body;
    }

    private static void reply(HttpExchange ex, int code, Object body) throws IOException {
        // The Server header names CouchDB here, whereas the real Sync Gateway sends its own name
        // and version in this header.
        ex.getResponseHeaders().set("Server", "CouchDB/1.6.1 (Karaoke box stand-in)");
        Http.send(ex, code, "application/json", Manager.getObjectMapper().writeValueAsBytes(body));
    }
}
