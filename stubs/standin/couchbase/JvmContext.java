// Stands in for couchbase-lite-java's JavaContext: a Couchbase Lite Context for a plain JVM (the box stand-in),
// storing databases in a given folder through JdbcSQLiteStorageEngine.
package standin.couchbase;

import com.couchbase.lite.Context;
import com.couchbase.lite.NetworkReachabilityManager;
import com.couchbase.lite.storage.SQLiteStorageEngineFactory;

import java.io.File;

public class JvmContext implements Context {

    private final File filesDir;
    private NetworkReachabilityManager reachability = new NetworkReachabilityManager() {
        @Override
        public void startListening() {
        }

        @Override
        public void stopListening() {
        }
    };

    public JvmContext(File filesDir) {
        this.filesDir = filesDir;
    }

    @Override
    public File getFilesDir() {
        return filesDir;
    }

    @Override
    public void setNetworkReachabilityManager(NetworkReachabilityManager manager) {
        reachability = manager;
    }

    @Override
    public NetworkReachabilityManager getNetworkReachabilityManager() {
        return reachability;
    }

    @Override
    public SQLiteStorageEngineFactory getSQLiteStorageEngineFactory() {
        return JdbcSQLiteStorageEngine.FACTORY;
    }
}
