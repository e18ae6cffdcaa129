// Host-side (Robolectric) hook, not part of the app: hands couchbase-lite-android's AndroidContext the
// JdbcSQLiteStorageEngine in place of AndroidSQLiteStorageEngine, whose JNI collations load only on Android devices.
// Registered for the whole run in robolectric.properties (shadows=..., instrumentedPackages=com.couchbase.lite.android).
package standin.couchbase;

import com.couchbase.lite.storage.SQLiteStorageEngineFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.couchbase.lite.android.AndroidContext")
public class ShadowAndroidContext {

    @Implementation
    protected SQLiteStorageEngineFactory getSQLiteStorageEngineFactory() {
        return JdbcSQLiteStorageEngine.FACTORY;
    }
}
