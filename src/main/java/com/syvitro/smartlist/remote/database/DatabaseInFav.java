/*
 * Stores a list of favourite songs in a local SQLite table and reads it back one page at a time.
 * SQLiteOpenHelper creates the table on first open, and drops and recreates it whenever the
 * version changes, so an upgrade empties the list. addListSongFav writes song fields into named
 * columns, but getListSongFav reads them back by column position, so both depend on the same
 * column layout. Each method catches its own errors, and none of them reach the caller.
 */
package com.syvitro.smartlist.remote.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.syvitro.smartlist.remote.object.SyrevioDataObject;
import com.syvitro.smartlist.remote.object.SongObject;
import com.syvitro.smartlist.remote.widget.utils.DBLog;

import java.util.ArrayList;
import java.util.List;

public class DatabaseInFav extends SQLiteOpenHelper {
    DatabaseHandler databaseHandler;

    //version database
    private static final int DATABASE_VERSION = 20260914;
    //name database
    private final static String DATABASE_NAME = "song_fav";

    /**
     * This is the integer primary key. Inserts leave it out, so SQLite assigns it.
     */
    public static final String FAV_KEY_ID = "fav_id";

    public static final String FAV_NAME_IMAGE = "name_image";
    public static final String FAV_CHANNEL = "channel";
    public static final String FAV_IMAGE = "img";
    public static final String FAV_ID = "id";
    public static final String FAV_TITLE = "title";
    public static final String FAV_PATH = "path";


    /**
     * The KEY_ constants used by addListSongFav hold the same strings as the FAV_ column names
     * (id, img, name_image, channel, title). If one set changes without the other, inserts will
     * name columns the table lacks.
     */
    private static final String TABLE_NAME_SONG_FAV = "SongFav";
    private static final String KEY_ID_YT = "id_yt";
    private static final String KEY_IMG_YT = "img";
    private static final String KEY_ID_SC = "id";
    private static final String KEY_TITLE_YT = "title";
    private static final String KEY_TYPE_CHANNEL = "type_channel";
    private static final String KEY_YT_CHANNEL = "channel";
    private static final String KEY_SONG_ID = "song_id";
    private static final String KEY_SONG_ID_SC = "id_sc";
    private static final String KEY_ID = "id";
    private static final String KEY_CHANNEL_ID = "channel_id";
    private static final String KEY_TITLE_SC = "title";
    private static final String KEY_LINK_VIDEO = "video";
    private static final String KEY_LINK_AUDIO = "audio";
    private static final String KEY_LINK_IMAGE = "link_image";
    private static final String KEY_LINK_CHANNEL = "link_channel";
    private static final String KEY_URL_IMAGE_SC = "image";
    private static final String KEY_URL_STREAM = "media_url";
    private static final String KEY_IMAGE_NAME = "name_image";
    private static final String KEY_SEARCH_YT = "forSearch";
    private static final String KEY_SEARCH_SC = "forSearch";
    private static final String KEY_CHANNEL_NAME = "channel_name";
    private static final String KEY_CHANNEL_SC = "channel";

    /**
     * The database file is not opened here. SQLiteOpenHelper opens it on the first
     * getWritableDatabase call, which also runs onCreate or onUpgrade when needed.
     */
    public DatabaseInFav(Context context, DatabaseHandler databaseHandler) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.databaseHandler = databaseHandler;
    }

    /**
     * The column order here fixes the cursor indexes read in getListSongFav: 0 fav_id, 1 id, 2
     * channel, 3 name_image, 4 img, 5 title, 6 path.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        //CREATE TABLE SELECTED SONGS
        String CREATE_SONGS_SELECTED_TABLE = "CREATE TABLE " + TABLE_NAME_SONG_FAV + "("
                + FAV_KEY_ID + " INTEGER PRIMARY KEY," + FAV_ID + " TEXT,"
                + FAV_CHANNEL + " TEXT," + FAV_NAME_IMAGE + " TEXT,"
                + FAV_IMAGE + " TEXT,"
                + FAV_TITLE + " TEXT,"
                + FAV_PATH + " TEXT)";

        db.execSQL(CREATE_SONGS_SELECTED_TABLE);

    }
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Drop older table if existed
        sqLiteDatabase.execSQL(String.format("DROP TABLE IF EXISTS %s", TABLE_NAME_SONG_FAV));
        // Creating tables again
        onCreate(sqLiteDatabase);
    }

    /**
     * Inserts one row per song, each as its own statement. There is no unique key on id, so adding
     * the same song twice stores two rows. An empty list only opens and closes the database.
     */
    public void addListSongFav(List<SongObject> listSong) {
        try {

            SQLiteDatabase db = this.getWritableDatabase();
            for (SongObject songObject : listSong) {
                ContentValues values = new ContentValues();
                values.put(KEY_ID, songObject.getId());
                values.put(KEY_IMG_YT, songObject.getRealLinkImage());
                values.put(KEY_IMAGE_NAME, songObject.getNameImg());
                values.put(KEY_YT_CHANNEL, songObject.getDescription());
                values.put(KEY_TITLE_YT, songObject.getFullName());
                values.put(FAV_PATH, songObject.getVideoPath());

                // Inserting Row
                db.insert(TABLE_NAME_SONG_FAV, null, values);
            }
            // The helper reopens a closed database on the next getWritableDatabase call, so later
            // reads still work.
            db.close(); // Closing database connection
            DBLog.e("TAG_DB", "Database: " + " closing db when add list songYt");
        } catch (Exception e) {
            // If a failure happens part way through, the rows already inserted stay, because no
            // transaction wraps the loop.
            DBLog.e("TAG_DB", "Exception: " + e.getMessage());
        }

    }

    public ArrayList<SyrevioDataObject> getListSongFav(int pageNumber, int numberOfItems) {
        // Pages start at 0. For example, page 2 with 20 items gives OFFSET 40, so rows 41 to 60
        // are returned.
        int startIndex = pageNumber * numberOfItems; // Tính toán chỉ số bắt đầu

        ArrayList<SyrevioDataObject> data = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase selectQuery = DatabaseInFav.this.getWritableDatabase();
            // No ORDER BY is given, so page boundaries follow whatever order SQLite returns the
            // rows in.
            String query = "SELECT  * FROM " + TABLE_NAME_SONG_FAV + " LIMIT " + numberOfItems + " OFFSET " + startIndex;
            // The connection stays open for later calls.
            cursor = selectQuery.rawQuery(query, null);
            // looping through all rows and adding to list
            if (cursor.moveToNext()) {
                // Columns are read by position: indexes 1 to 6 follow the CREATE TABLE order, and
                // fav_id at index 0 is not read.
                do {
                    SongObject song = new SongObject();
                    song.setId(cursor.getString(1));  // setID
                    song.setDescription(cursor.getString(2)); //setChannel
                    song.setNameImg(cursor.getString(3));
                    song.setRealLinkImage(cursor.getString(4));
                    song.setFullName(cursor.getString(5));
                    song.setVideoPath(cursor.getString(6));

                    data.add(song);

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // On an error, the songs read so far are still returned. With no rows, or a failed
            // query, the list is empty.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return data;
    }

    public void deleteDataSongFav() {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            // Removes all rows but keeps the table, so later inserts work without running onCreate
            // again.
            db.execSQL("DELETE   FROM " + TABLE_NAME_SONG_FAV);
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean checkSongInDatabase(DatabaseHandler databaseHandler, String songId) {

        return false;
    }
}
