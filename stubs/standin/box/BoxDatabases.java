/*
 * Stand-in for the karaoke box's song databases: karaoke.cblite (catalogue) and karaoke_download.cblite
 * (downloaded songs, replicated to the app), built with the app's own Couchbase Lite 1.1 (java-core Manager over
 * JvmContext and sqlite-jdbc) from stubs/standin/data/box-songs.json ({"karaoke": [docs], "karaoke_download": [docs]}).
 */
package standin.box;

import com.couchbase.lite.CouchbaseLiteException;
import com.couchbase.lite.Database;
import com.couchbase.lite.Document;
import com.couchbase.lite.Manager;
import com.couchbase.lite.ManagerOptions;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import standin.couchbase.JvmContext;

public class BoxDatabases {
    public static final String BASIC = "karaoke";
    public static final String DOWNLOAD = "karaoke_download";

    private final File mDir;
    private final Manager mManager;
    private final Set<String> mIds = ConcurrentHashMap.newKeySet();

    /** Databases in dir (created from the default song data when empty). */
    public BoxDatabases(File dir) throws IOException, CouchbaseLiteException {
        this(dir, new File(System.getProperty("standin.data", "stubs/standin/data"), "box-songs.json"));
    }

    @SuppressWarnings("unchecked")
    public BoxDatabases(File dir, File songs) throws IOException, CouchbaseLiteException {
        mDir = dir;
        dir.mkdirs();
        mManager = new Manager(new JvmContext(dir), new ManagerOptions());
        Map<String, List<Map<String, Object>>> data = Manager.getObjectMapper().readValue(songs, Map.class);
        for (String name : new String[]{BASIC, DOWNLOAD}) {
            Database db = mManager.getDatabase(name);
            List<Map<String, Object>> docs = data.get(name);
            if (db.getDocumentCount() == 0 && docs != null) {
                for (Map<String, Object> doc : docs) putDocument(name, doc);
            }
            db.createAllDocumentsQuery().run().forEachRemaining(row -> mIds.add(String.valueOf(row.getDocument().getProperty("id"))));
        }
    }

    /** The folder holding karaoke.cblite and karaoke_download.cblite. */
    public File getDirectory() {
        return mDir;
    }

    public Database database(String name) throws CouchbaseLiteException {
        return mManager.getExistingDatabase(name);
    }

    /**
     * Stores a song or singer document (keys as the app's views read them: t, id, f, s, ...) under its "id",
     * as a new revision when it exists. It then reaches the app through SyncGateway. Returns the revision id.
     */
    public synchronized String putDocument(String dbName, Map<String, Object> properties) throws CouchbaseLiteException {
        Document document = mManager.getExistingDatabase(dbName).getDocument(String.valueOf(properties.get("id")));
        Map<String, Object> values = new HashMap<>(properties);
        if (document.getCurrentRevisionId() != null) values.put("_rev", document.getCurrentRevisionId());
        mIds.add(String.valueOf(properties.get("id")));
        return document.putProperties(values).getId();
    }

    public boolean hasItem(String id) {
        return mIds.contains(id);
    }

    /** The bytes of a served file ("karaoke.cblite" or "karaoke_download.cblite"), taken between writes. */
    public synchronized byte[] read(String fileName) throws IOException {
        return Files.readAllBytes(new File(mDir, fileName).toPath());
    }

    /** Lower-case hex md5 of a served file, as the box reports it in its "2:" reply. */
    public String md5(String fileName) throws IOException {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(read(fileName))));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public void close() {
        mManager.close();
    }
}
