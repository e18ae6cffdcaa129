// Stands in for couchbase-lite-android 1.1.0's AndroidSQLiteStorageEngine (and its factory): the same storage engine
// over sqlite-jdbc, whose JSON and REVID collations are written in Java (JsonCollation) instead of Android JNI libraries.
package standin.couchbase;

import com.couchbase.lite.storage.ContentValues;
import com.couchbase.lite.storage.Cursor;
import com.couchbase.lite.storage.SQLException;
import com.couchbase.lite.storage.SQLiteStorageEngine;
import com.couchbase.lite.storage.SQLiteStorageEngineFactory;

import org.sqlite.Collation;

import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.locks.ReentrantLock;

/**
 * One connection per database. Like Android's SQLiteDatabase, a transaction belongs to the thread that began it:
 * other threads wait until it ends; nested transactions commit only if every level was marked successful.
 */
public class JdbcSQLiteStorageEngine implements SQLiteStorageEngine {

    public static final SQLiteStorageEngineFactory FACTORY = JdbcSQLiteStorageEngine::new;

    private final ReentrantLock lock = new ReentrantLock();
    private final Deque<Boolean> transactions = new ArrayDeque<>();
    private boolean transactionFailed;
    private Connection connection;

    @Override
    public boolean open(String path) {
        try {
            connection = new org.sqlite.JDBC().connect("jdbc:sqlite:" + path, new Properties());
            Collation.create(connection, "JSON", JsonCollation.JSON);
            Collation.create(connection, "JSON_ASCII", JsonCollation.JSON_ASCII);
            Collation.create(connection, "JSON_RAW", JsonCollation.JSON_ASCII);
            Collation.create(connection, "REVID", JsonCollation.REVID);
            return true;
        } catch (java.sql.SQLException e) {
            connection = null;
            return false;
        }
    }

    @Override
    public int getVersion() {
        Cursor cursor = rawQuery("PRAGMA user_version", null);
        return cursor.moveToNext() ? cursor.getInt(0) : 0;
    }

    @Override
    public void setVersion(int version) {
        execSQL("PRAGMA user_version = " + version);
    }

    @Override
    public boolean isOpen() {
        try {
            return connection != null && !connection.isClosed();
        } catch (java.sql.SQLException e) {
            return false;
        }
    }

    @Override
    public void beginTransaction() {
        lock.lock();
        if (transactions.isEmpty()) {
            transactionFailed = false;
            execSQL("BEGIN");
        }
        transactions.push(false);
    }

    @Override
    public void setTransactionSuccessful() {
        // With no open transaction this returns silently, and a repeated call or a call from a
        // thread that does not own the transaction is accepted; Android's SQLiteDatabase throws
        // IllegalStateException in those cases.
        if (!transactions.isEmpty()) {
            transactions.pop();
            transactions.push(true);
        }
    }

    @Override
    public void endTransaction() {
        if (!lock.isHeldByCurrentThread() || transactions.isEmpty()) {
            throw new IllegalStateException("no transaction");
        }
        try {
            transactionFailed |= !transactions.pop();
            if (transactions.isEmpty()) {
                execSQL(transactionFailed ? "ROLLBACK" : "COMMIT");
            }
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void execSQL(String sql) throws SQLException {
        execSQL(sql, new Object[0]);
    }

    @Override
    public void execSQL(String sql, Object[] args) throws SQLException {
        lock.lock();
        try (PreparedStatement statement = connection.prepareStatement(sql)) {
            bind(statement, args);
            statement.execute();
        } catch (java.sql.SQLException e) {
            throw new SQLException(e.getMessage() + " in " + sql, e);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public Cursor rawQuery(String sql, String[] args) {
        lock.lock();
        try (PreparedStatement statement = connection.prepareStatement(sql)) {
            bind(statement, args);
            List<Object[]> rows = new ArrayList<>();
            if (statement.execute()) {
                try (ResultSet result = statement.getResultSet()) {
                    int columns = result.getMetaData().getColumnCount();
                    while (result.next()) {
                        Object[] row = new Object[columns];
                        for (int i = 0; i < columns; i++) {
                            row[i] = result.getObject(i + 1);
                        }
                        rows.add(row);
                    }
                }
            }
            return new RowsCursor(rows);
        } catch (java.sql.SQLException e) {
            throw new SQLException(e.getMessage() + " in " + sql, e);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public long insert(String table, String nullColumnHack, ContentValues values) {
        try {
            return insertWithOnConflict(table, nullColumnHack, values, CONFLICT_NONE);
        } catch (SQLException e) {
            return -1;
        }
    }

    @Override
    public long insertWithOnConflict(String table, String nullColumnHack, ContentValues values, int conflict) {
        StringBuilder columns = new StringBuilder(), marks = new StringBuilder();
        List<Object> args = new ArrayList<>();
        for (Map.Entry<String, Object> entry : values.valueSet()) {
            columns.append(columns.length() > 0 ? "," : "").append(entry.getKey());
            marks.append(marks.length() > 0 ? ",?" : "?");
            args.add(entry.getValue());
        }
        if (args.isEmpty()) {
            columns.append(nullColumnHack);
            marks.append("NULL");
        }
        // Only IGNORE and REPLACE change the statement; any other conflict constant, such as
        // ROLLBACK, ABORT or FAIL, which Android turns into the matching OR clause, gives a plain
        // INSERT here.
        String or = conflict == CONFLICT_IGNORE ? " OR IGNORE" : conflict == CONFLICT_REPLACE ? " OR REPLACE" : "";
        String sql = "INSERT" + or + " INTO " + table + " (" + columns + ") VALUES (" + marks + ")";
        lock.lock();
        try {
            if (change(sql, args.toArray()) == 0) {
                return -1;
            }
            Cursor cursor = rawQuery("SELECT last_insert_rowid()", null);
            return cursor.moveToNext() ? cursor.getLong(0) : -1;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        StringBuilder sets = new StringBuilder();
        List<Object> args = new ArrayList<>();
        for (Map.Entry<String, Object> entry : values.valueSet()) {
            sets.append(sets.length() > 0 ? "," : "").append(entry.getKey()).append("=?");
            args.add(entry.getValue());
        }
        if (whereArgs != null) {
            args.addAll(java.util.Arrays.asList(whereArgs));
        }
        return change("UPDATE " + table + " SET " + sets + where(whereClause), args.toArray());
    }

    @Override
    public int delete(String table, String whereClause, String[] whereArgs) {
        return change("DELETE FROM " + table + where(whereClause), whereArgs);
    }

    @Override
    public void close() {
        lock.lock();
        try {
            if (connection != null) {
                connection.close();
            }
        } catch (java.sql.SQLException e) {
            throw new SQLException(e);
        } finally {
            connection = null;
            lock.unlock();
        }
    }

    private static String where(String whereClause) {
        return whereClause == null || whereClause.isEmpty() ? "" : " WHERE " + whereClause;
    }

    private int change(String sql, Object[] args) {
        lock.lock();
        try (PreparedStatement statement = connection.prepareStatement(sql)) {
            bind(statement, args);
            return statement.executeUpdate();
        } catch (java.sql.SQLException e) {
            throw new SQLException(e.getMessage() + " in " + sql, e);
        } finally {
            lock.unlock();
        }
    }

    private static void bind(PreparedStatement statement, Object[] args) throws java.sql.SQLException {
        for (int i = 0; args != null && i < args.length; i++) {
            Object arg = args[i];
            if (arg instanceof Boolean) {
                statement.setInt(i + 1, (Boolean) arg ? 1 : 0);
            } else {
                statement.setObject(i + 1, arg);
            }
        }
    }

    /** The rows of a query, read at once; positions work like Android's cursor (before the first row at start). */
    private static class RowsCursor implements Cursor {
        private final List<Object[]> rows;
        private int position = -1;

        RowsCursor(List<Object[]> rows) {
            this.rows = rows;
        }

        private Object value(int column) {
            return rows.get(position)[column];
        }

        @Override
        public boolean moveToNext() {
            if (position < rows.size()) {
                position++;
            }
            return position < rows.size();
        }

        @Override
        public boolean isAfterLast() {
            return rows.isEmpty() || position >= rows.size();
        }

        @Override
        public String getString(int column) {
            Object value = value(column);
            return value == null ? null : value instanceof byte[]
                    ? new String((byte[]) value, StandardCharsets.UTF_8) : value.toString();
        }

        @Override
        public int getInt(int column) {
            return (int) getLong(column);
        }

        @Override
        public long getLong(int column) {
            Object value = value(column);
            if (value instanceof Number) {
                return ((Number) value).longValue();
            }
            String text = value == null ? "" : getString(column).trim();
            try {
                return Long.parseLong(text);
            } catch (NumberFormatException e) {
                try {
                    return (long) Double.parseDouble(text);
                } catch (NumberFormatException notNumber) {
                    return 0;
                }
            }
        }

        @Override
        public byte[] getBlob(int column) {
            Object value = value(column);
            return value == null || value instanceof byte[] ? (byte[]) value
                    : value.toString().getBytes(StandardCharsets.UTF_8);
        }

        /**
         * Closing releases nothing and the rows stay readable, whereas an Android cursor throws
         * when it is read after close.
         */
        @Override
        public void close() {
        }

        @Override
        public boolean isNull(int column) {
            return value(column) == null;
        }
    }
}
