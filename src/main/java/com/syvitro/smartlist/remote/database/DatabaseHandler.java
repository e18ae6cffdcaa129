/*
 * Keeps an offline SQLite copy of fetched song, trending and channel lists in six tables, each
 * with an integer primary key in column 0. Add methods insert one row per list item, get methods
 * page through a table with LIMIT and OFFSET, and delete methods empty one whole table. Readers
 * map columns by position, so the column order in onCreate and the cursor indexes must change
 * together. Several readers pick their filter from the CachedUtils search flags, splitting rows by
 * song id prefix or channel type. Caught exceptions are logged, and readers then return the rows
 * gathered so far.
 */
package com.syvitro.smartlist.remote.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.syvitro.smartlist.remote.database.objectrealm.SongObjectRealm;
import com.syvitro.smartlist.remote.database.objectrealm.SongSoundCloud;
import com.syvitro.smartlist.remote.object.SyrevioDataObject;
import com.syvitro.smartlist.remote.object.MediaSC;
import com.syvitro.smartlist.remote.object.MediaStream;
import com.syvitro.smartlist.remote.object.SongObject;
import com.syvitro.smartlist.remote.widget.utils.CachedUtils;
import com.syvitro.smartlist.remote.widget.utils.DBLog;

import java.util.ArrayList;
import java.util.List;

/**
 * SQLiteOpenHelper calls onCreate when the database file is first made and onUpgrade when
 * DATABASE_VERSION is raised.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

    /**
     * Raising this value makes onUpgrade run on the next open, which drops every table and its
     * cached rows before recreating them.
     */
    private static final int DATABASE_VERSION = 20260914;
    private static final String DATABASE_NAME = "song_offline";

    //song sound cloud
    private static final String TABLE_NAME_SC = "SongSC";

    /**
     * Several constants share one column name across tables, for instance "title" for both
     * KEY_TITLE_SC and KEY_TITLE_YT, which lets the trending tables reuse KEY_TITLE_YT,
     * KEY_CHANNEL_SC and KEY_SEARCH_YT.
     */
    private static final String KEY_ID = "id";
    private static final String KEY_ID_SC = "id";
    private static final String KEY_SONG_ID_SC = "id_sc";
    private static final String KEY_TITLE_SC = "title";
    private static final String KEY_URL_STREAM = "media_url";
    private static final String KEY_URL_IMAGE_SC = "image";
    private static final String KEY_CHANNEL_SC = "channel";
    private static final String KEY_SEARCH_SC = "forSearch";

    //song youtube
    private static final String TABLE_NAME_YT = "SongYT";

    private static final String KEY_ID_YT = "id_yt";
    private static final String KEY_TITLE_YT = "title";
    private static final String KEY_YT_CHANNEL = "channel";
    private static final String KEY_IMG_YT = "img";
    private static final String KEY_SEARCH_YT = "forSearch";

    //song trending
    private static final String TABLE_SONG_TRENDING = "Trending";

    private static final String KEY_SONG_ID = "song_id";
    private static final String KEY_LINK_CHANNEL = "link_channel";
    private static final String KEY_LINK_IMAGE = "link_image";
    private static final String KEY_IMAGE_NAME = "name_image";
    private static final String KEY_LINK_VIDEO = "video";
    private static final String KEY_LINK_AUDIO = "audio";

    //hot trending song
    private static final String TABLE_HOT_TRENDING = "HotTrend";
    //hot trending song SC
    private static final String TABLE_HOT_SC = "SCTrending";

    //channel
    private static final String TABLE_CHANNEL_ONLINE = "ChannelOnline";
    private static final String KEY_CHANNEL_ID = "channel_id";
    private static final String KEY_CHANNEL_NAME = "channel_name";
    private static final String KEY_TYPE_CHANNEL = "type_channel";

    //Fav
    public static final String FAV_KEY_ID = "fav_id";
    public static final String FAV_ID = "id";
    public static final String FAV_TITLE = "title";
    public static final String FAV_CHANNEL = "channel";
    public static final String FAV_IMAGE = "img";
    public static final String FAV_PATH = "path";
    public static final String FAV_NAME_IMAGE = "name_image";

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // SongSC columns by index: 0 id, 1 id_sc, 2 title, 3 media_url, 4 image, 5 channel, 6
        // forSearch; getSongByIdSC and searchSCOffline read these positions.
        String CREATE_SONG_TABLE_SC = "CREATE TABLE " + TABLE_NAME_SC + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_SONG_ID_SC + " TEXT,"
                + KEY_TITLE_SC + " TEXT," + KEY_URL_STREAM + " TEXT,"
                + KEY_URL_IMAGE_SC  + " TEXT," + KEY_CHANNEL_SC + " TEXT,"
                + KEY_SEARCH_SC + " TEXT)";

        // ChannelOnline columns by index: 0 id, 1 channel_id, 2 channel_name, 3 link_channel, 4
        // link_image, 5 type_channel, 6 forSearch, matching the indexes read in getChannelOnline.
        String CREATE_CHANNEL_TABLE = "CREATE TABLE " + TABLE_CHANNEL_ONLINE + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_CHANNEL_ID + " TEXT,"
                + KEY_CHANNEL_NAME + " TEXT," + KEY_LINK_CHANNEL + " TEXT,"
                + KEY_LINK_IMAGE  + " TEXT," + KEY_TYPE_CHANNEL + " TEXT,"
                + KEY_SEARCH_YT + " TEXT)";

        // HotTrend, SCTrending and Trending share one layout: 0 id, 1 song_id, 2 title, 3 channel,
        // 4 link_image, 5 name_image, 6 video, 7 audio, 8 forSearch; their readers stop at index
        // 6.
        String CREATE_HOT_TRENDING = "CREATE TABLE " + TABLE_HOT_TRENDING + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_SONG_ID + " TEXT,"
                + KEY_TITLE_YT + " TEXT," + KEY_CHANNEL_SC + " TEXT,"
                + KEY_LINK_IMAGE  + " TEXT," + KEY_IMAGE_NAME + " TEXT,"
                + KEY_LINK_VIDEO + " TEXT," + KEY_LINK_AUDIO + " TEXT,"
                + KEY_SEARCH_YT + " TEXT)";

        String CREATE_SC_TRENDING = "CREATE TABLE " + TABLE_HOT_SC + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_SONG_ID + " TEXT,"
                + KEY_TITLE_YT + " TEXT," + KEY_CHANNEL_SC + " TEXT,"
                + KEY_LINK_IMAGE  + " TEXT," + KEY_IMAGE_NAME + " TEXT,"
                + KEY_LINK_VIDEO + " TEXT," + KEY_LINK_AUDIO + " TEXT,"
                + KEY_SEARCH_YT + " TEXT)";

        String CREATE_SONG_TRENDING = "CREATE TABLE " + TABLE_SONG_TRENDING + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_SONG_ID + " TEXT,"
                + KEY_TITLE_YT + " TEXT," + KEY_CHANNEL_SC + " TEXT,"
                + KEY_LINK_IMAGE  + " TEXT," + KEY_IMAGE_NAME + " TEXT,"
                + KEY_LINK_VIDEO + " TEXT," + KEY_LINK_AUDIO + " TEXT,"
                + KEY_SEARCH_YT + " TEXT)";

        // SongYT columns by index: 0 id, 1 id_yt, 2 title, 3 channel, 4 img, 5 forSearch;
        // searchYtOffline reads forSearch at 5 and getListSongOffline reads img at 4.
        String CREATE_SONG_TABLE_YT = "CREATE TABLE " + TABLE_NAME_YT + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_ID_YT + " TEXT,"
                + KEY_TITLE_YT + " TEXT," + KEY_YT_CHANNEL + " TEXT,"
                + KEY_IMG_YT + " TEXT," + KEY_SEARCH_YT + " TEXT)";

        // These are plain CREATE TABLE statements without IF NOT EXISTS, so they must run on a
        // database lacking these tables, as on first creation or right after onUpgrade has dropped
        // all six.
        db.execSQL(CREATE_SONG_TABLE_SC);
        db.execSQL(CREATE_CHANNEL_TABLE);
        db.execSQL(CREATE_HOT_TRENDING);
        db.execSQL(CREATE_SC_TRENDING);
        db.execSQL(CREATE_SONG_TRENDING);
        db.execSQL(CREATE_SONG_TABLE_YT);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL(String.format("DROP TABLE IF EXISTS %s", TABLE_NAME_YT));
        // Every version increase takes this path and no rows are migrated, so all cached lists are
        // lost.
        db.execSQL(String.format("DROP TABLE IF EXISTS %s", TABLE_NAME_SC));
        db.execSQL(String.format("DROP TABLE IF EXISTS %s", TABLE_SONG_TRENDING));
        db.execSQL(String.format("DROP TABLE IF EXISTS %s", TABLE_HOT_TRENDING));
        db.execSQL(String.format("DROP TABLE IF EXISTS %s", TABLE_HOT_SC));
        db.execSQL(String.format("DROP TABLE IF EXISTS %s", TABLE_CHANNEL_ONLINE));
        // Create tables again
        onCreate(db);
    }

    /**
     * Inserts one row per item without a transaction, so each insert commits alone and an
     * exception midway keeps the rows already written. Repeat calls append duplicates unless
     * deleteChannelOnline empties the table first, and forSearch is not set, so it stays null.
     */
    public void addListChannelOnline(List<SyrevioDataObject> list){
        try {
            SQLiteDatabase db = this.getWritableDatabase();

            for (SyrevioDataObject songObjectYT : list) {
                ContentValues values = new ContentValues();
                values.put(KEY_CHANNEL_ID, songObjectYT.getId());
                values.put(KEY_CHANNEL_NAME, songObjectYT.getFullName());
                values.put(KEY_LINK_CHANNEL, songObjectYT.getLinkChannel());
                values.put(KEY_LINK_IMAGE, songObjectYT.getLinkOnline());
                values.put(KEY_TYPE_CHANNEL, songObjectYT.getTypeOnline());
                db.insert(TABLE_CHANNEL_ONLINE, null, values);
            }
            // After the batch the connection is closed, so the next getWritableDatabase call opens
            // a new one.
            DBLog.e("TAG_DB", "Database:  closing db when add list songYt");
            db.close();
        } catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Pages are zero-based: page 2 with limit 20 gives OFFSET 40, meaning rows 41 to 60. If an
     * exception occurs, the list holds whatever rows were read before it.
     */
    public ArrayList<SyrevioDataObject> getChannelOnline(int page, int limit){
        int offset = page * limit;
        ArrayList<SyrevioDataObject> list = new ArrayList<>();
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            String query ;
            // Searching YouTube plus Syrevio returns all channels, YouTube only keeps type 'YT', and
            // otherwise everything that is not 'YT' is returned.
            if(CachedUtils.isSearchYoutube()) {
                if(CachedUtils.isSearchSyrevio()) {
                    query = "SELECT  * FROM " + TABLE_CHANNEL_ONLINE + " LIMIT " + limit + " OFFSET " + offset;
                }else{
                    // A LIKE pattern without wildcards acts as equality here, and SQLite's LIKE
                    // ignores ASCII case, so a type of 'yt' also matches.
                    query = "SELECT  * FROM " + TABLE_CHANNEL_ONLINE + " WHERE type_channel LIKE 'YT'" + " LIMIT " + limit + " OFFSET " + offset;
                }
            }else {
                query = "SELECT  * FROM " + TABLE_CHANNEL_ONLINE + " WHERE type_channel NOT LIKE 'YT'" + " LIMIT " + limit + " OFFSET " + offset;
            }
            Cursor cursor = db.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                do {
                    SyrevioDataObject object = new SyrevioDataObject();
                    // Index 0, the primary key, is skipped; indexes 1 to 5 follow the
                    // ChannelOnline column order.
                    object.setId(cursor.getString(1));
                    object.setFullName(cursor.getString(2));
                    object.setLinkChannel(cursor.getString(3));
                    object.setLinkOnline(cursor.getString(4));
                    object.setTypeOnline(cursor.getString(5));
                    list.add(object);
                } while (cursor.moveToNext());
            }
        } catch (Exception ex){
            ex.printStackTrace();
        }
        return list;
    }

    //add list sc trending
    public void addListSCTrending(List<SongObject> list){
        // Writes the same seven fields that getContentValues builds, but into SCTrending, taking
        // the image from getRealLinkImage.
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            for (SongObject songObject : list) {
                ContentValues values = new ContentValues();
                values.put(KEY_SONG_ID, songObject.getId());
                values.put(KEY_TITLE_YT, songObject.getFullName());
                values.put(KEY_CHANNEL_SC, songObject.getDescription());
                values.put(KEY_LINK_IMAGE, songObject.getRealLinkImage());
                values.put(KEY_IMAGE_NAME, songObject.getNameImg());
                values.put(KEY_LINK_VIDEO, songObject.getVideoPath());
                values.put(KEY_LINK_AUDIO, songObject.getAudioPath());
                db.insert(TABLE_HOT_SC, null, values);
            }
            DBLog.e("TAG_DB", "Database:  closing db when add list songYt");
            db.close();
        } catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Reads SCTrending with no search-flag filter. SongObject items go into a SyrevioDataObject
     * list, which compiles because SongObject is a subtype.
     */
    public ArrayList<SyrevioDataObject> getHotSCTrending(int page, int limit){
        int offset = page * limit;
        ArrayList<SyrevioDataObject> list = new ArrayList<>();
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            String query = "SELECT  * FROM " + TABLE_HOT_SC + " LIMIT " + limit + " OFFSET " + offset;
            Cursor cursor = db.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                do {
                    SongObject object = new SongObject();
                    object.setId(cursor.getString(1));
                    object.setFullName(cursor.getString(2));
                    object.setDescription(cursor.getString(3));
                    // The stored link_image is passed to setImage here, while getSongTrending
                    // passes the same column to setRealLinkImage.
                    object.setImage(cursor.getString(4));
                    object.setNameImg(cursor.getString(5));
                    object.setVideoPath(cursor.getString(6));
                    // Every returned item gets genre id "3" whatever was stored, and the audio
                    // column at index 7 is not read back.
                    object.setGenreId("3");
                    list.add(object);
                } while (cursor.moveToNext());
            }
            db.close();
        } catch (Exception ex){
            ex.printStackTrace();
        }
        return list;
    }

    //add list hot trending
    public void addListHotTrending(List<SongObject> list){
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            for (SongObject songObject : list) {
                // The shared helper supplies the same fields that addListSCTrending and
                // addListSongTrending assemble inline.
                db.insert(TABLE_HOT_TRENDING, null, getContentValues(songObject));
            }
            DBLog.e("TAG_DB", "Database:  closing db when add list songYt");
            db.close();
        } catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Maps a SongObject onto the trending layout: song id, title, description as channel, real
     * image link, image name, video and audio paths. forSearch is not set and stays null.
     */
    private static ContentValues getContentValues(SongObject songObject) {
        ContentValues values = new ContentValues();
        values.put(KEY_SONG_ID, songObject.getId());
        values.put(KEY_TITLE_YT, songObject.getFullName());
        values.put(KEY_CHANNEL_SC, songObject.getDescription());
        values.put(KEY_LINK_IMAGE, songObject.getRealLinkImage());
        values.put(KEY_IMAGE_NAME, songObject.getNameImg());
        values.put(KEY_LINK_VIDEO, songObject.getVideoPath());
        values.put(KEY_LINK_AUDIO, songObject.getAudioPath());
        return values;
    }

    /**
     * Splits rows by song id prefix: with both flags all rows come back, YouTube alone keeps ids
     * starting with Y, and otherwise only ids not starting with Y are returned. An id "Yabc" is
     * included by the first two branches and excluded by the third.
     */
    public ArrayList<SyrevioDataObject> getHotSongTrending(int page, int limit){
        int offset = page * limit;
        ArrayList<SyrevioDataObject> list = new ArrayList<>();
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            String query;
            if(CachedUtils.isSearchYoutube()) {
                if(CachedUtils.isSearchSyrevio()) {
                    query = "SELECT  * FROM " + TABLE_HOT_TRENDING + " LIMIT " + limit + " OFFSET " + offset;
                }else{
                    query = "SELECT  * FROM " + TABLE_HOT_TRENDING + " WHERE song_id LIKE 'Y%'" + " LIMIT " + limit + " OFFSET " + offset;
                }
            }else {
                // NOT LIKE also drops rows whose song_id is null, because a comparison with null
                // is never true.
                query = "SELECT  * FROM " + TABLE_HOT_TRENDING + " WHERE song_id NOT LIKE 'Y%'" + " LIMIT " + limit + " OFFSET " + offset;
            }
            Cursor cursor = db.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                do {
                    SongObject object = new SongObject();
                    object.setId(cursor.getString(1));
                    object.setFullName(cursor.getString(2));
                    object.setDescription(cursor.getString(3));
                    object.setImage(cursor.getString(4));
                    object.setNameImg(cursor.getString(5));
                    object.setVideoPath(cursor.getString(6));
                    list.add(object);
                } while (cursor.moveToNext());
            }
            db.close();
        } catch (Exception ex){
            ex.printStackTrace();
        }
        return list;
    }

    /**
     * add song trending
     * @param list
     */
    public void addListSongTrending(List<SongObject> list){
        // Uses the same field mapping as getContentValues and inserts into Trending one row at a
        // time, with no duplicate check.
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            for (SongObject songObject : list) {
                ContentValues values = new ContentValues();
                values.put(KEY_SONG_ID, songObject.getId());
                values.put(KEY_TITLE_YT, songObject.getFullName());
                values.put(KEY_CHANNEL_SC, songObject.getDescription());
                values.put(KEY_LINK_IMAGE, songObject.getRealLinkImage());
                values.put(KEY_IMAGE_NAME, songObject.getNameImg());
                values.put(KEY_LINK_VIDEO, songObject.getVideoPath());
                values.put(KEY_LINK_AUDIO, songObject.getAudioPath());
                db.insert(TABLE_SONG_TRENDING, null, values);
            }
            DBLog.e("TAG_DB", "Database:  closing db when add list songYt");
            db.close();
        } catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Unlike the other readers, this one opens the database for reading. It uses the same Y-prefix
     * filter as getHotSongTrending, and on an exception it returns the rows read so far without
     * logging.
     */
    public ArrayList<SyrevioDataObject> getSongTrending(int page, int limit){
        int offset = page * limit;
        ArrayList<SyrevioDataObject> list = new ArrayList<>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String query;
            if(CachedUtils.isSearchYoutube()) {
                if(CachedUtils.isSearchSyrevio()) {
                    query = "SELECT  * FROM " + TABLE_SONG_TRENDING + " LIMIT " + limit + " OFFSET " + offset;
                }else{
                    query = "SELECT  * FROM " + TABLE_SONG_TRENDING + " WHERE song_id  LIKE 'Y%'" + " LIMIT " + limit + " OFFSET " + offset;
                }
            }else {
                query = "SELECT  * FROM " + TABLE_SONG_TRENDING + " WHERE song_id NOT LIKE 'Y%'" + " LIMIT " + limit + " OFFSET " + offset;
            }
            Cursor cursor = db.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                do {
                    SongObject object = new SongObject();
                    object.setId(cursor.getString(1));
                    object.setFullName(cursor.getString(2));
                    object.setDescription(cursor.getString(3));
                    object.setRealLinkImage(cursor.getString(4));
                    object.setNameImg(cursor.getString(5));
                    object.setVideoPath(cursor.getString(6));
                    list.add(object);
                } while (cursor.moveToNext());
            }
            db.close();
        } catch (Exception e){
        }
        return list;
    }

    /**
     * Stores id, title, channel and forSearch for each item. The img column is not written, so
     * getListSongOffline reads null at index 4 for these rows.
     */
    public void addListSongYT(List<SongObjectRealm> list){
        try {
            SQLiteDatabase db = this.getWritableDatabase();

            for (SongObjectRealm songObjectYT : list) {
                ContentValues values = new ContentValues();
                values.put(KEY_ID_YT, songObjectYT.getId());
                values.put(KEY_TITLE_YT, songObjectYT.getTitle());
                values.put(KEY_YT_CHANNEL, songObjectYT.getChannel());
                values.put(KEY_SEARCH_YT, songObjectYT.getForSearch());
                db.insert(TABLE_NAME_YT, null, values);
            }
            DBLog.e("TAG_DB", "Database:  closing db when add list songYt");
            db.close();
        } catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Matches the query anywhere inside forSearch through a bound ? argument, so the text is not
     * spliced into the SQL, though % and _ in it still act as wildcards. All matches are returned
     * with no paging.
     */
    public List<SongObjectRealm> searchYtOffline(boolean isMore, String query){
        List<SongObjectRealm> list = new ArrayList<>();
        SQLiteDatabase db;
        String searchQuery ;
        String searchArg;
        String like = "%" + query + "%";
        try {
            db = this.getWritableDatabase();
            if (isMore) {
                // isMore puts karaoke after the query: "love" becomes "%love%karaoke%", which
                // needs karaoke somewhere after love, as in "love song karaoke".
                String moreLike = like + "karaoke%";
                searchArg = moreLike;
            } else {
                searchArg = like;
            }
            searchQuery = "SELECT  * FROM " + TABLE_NAME_YT + " WHERE " + KEY_SEARCH_YT + " LIKE ?";
            Cursor cursor = db.rawQuery(searchQuery, new String[]{searchArg});
            if (cursor.moveToFirst()) {
                do {
                    SongObjectRealm object = new SongObjectRealm();
                    object.setId(cursor.getString(1));
                    object.setTitle(cursor.getString(2));
                    object.setChannel(cursor.getString(3));
                    // Index 4 (img) is skipped; forSearch sits at index 5.
                    object.setForSearch(cursor.getString(5));
                    list.add(object);
                } while (cursor.moveToNext());
            }
            db.close();
        } catch (Exception ex){
            ex.printStackTrace();
        }
        return list;
    }

    /**
     * Pages through SongYT without any flag filter, using the same zero-based offset as the other
     * readers. Title becomes the full name and channel becomes the description.
     */
    public List<SongObject> getListSongOffline(int page, int limit){
        int offset = page * limit;
        ArrayList<SongObject> list = new ArrayList<>();
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            String query = "SELECT  * FROM " + TABLE_NAME_YT + " LIMIT " + limit + " OFFSET " + offset;
            Cursor cursor = db.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                do {
                    SongObject object = new SongObject();
                    object.setId(cursor.getString(1));
                    object.setFullName(cursor.getString(2));
                    object.setDescription(cursor.getString(3));
                    object.setRealLinkImage(cursor.getString(4));
                    list.add(object);
                } while (cursor.moveToNext());
            }
        } catch (Exception ex){
            ex.printStackTrace();
        }
        return list;
    }

    // idSong carries a one-character prefix that is stripped before the lookup
    public SongObjectRealm getSongById(String idSong){
        // A new object is returned even when nothing matches, so callers get an empty
        // SongObjectRealm rather than null. Only the id is filled, and when several rows match,
        // the last one wins.
        SongObjectRealm objectYT = new SongObjectRealm();
        String query = "SELECT  * FROM " + TABLE_NAME_YT + " WHERE " + KEY_ID_YT + "=?";
        // substring runs before the try, so a null idSong throws NullPointerException and an empty
        // one throws StringIndexOutOfBoundsException to the caller; for "Yabc" the lookup uses
        // "abc".
        String[] args = new String[]{idSong.substring(1)};
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(query, args);
            if (cursor.moveToFirst()) {
                do {
                    objectYT.setId(cursor.getString(1));
                } while (cursor.moveToNext());
            }
        } catch (Exception ex){
            ex.printStackTrace();
        }
        return objectYT;
    }

    // idSong carries a one-character prefix that is stripped before the lookup
    public SongSoundCloud getSongByIdSC(String idSong){
        // Only the first matching row is read, and no match returns an empty SongSoundCloud.
        SongSoundCloud objectYT = new SongSoundCloud();
        String query = "SELECT  * FROM " + TABLE_NAME_SC + " WHERE " + KEY_SONG_ID_SC + "=?";
        // As in getSongById, the prefix is stripped outside the try, so idSong must be non-null
        // and at least one character long.
        String[] args = new String[]{idSong.substring(1)};
        SQLiteDatabase db = null;
        try {

            db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(query, args);
            if (cursor.moveToFirst()) {
                    objectYT.setSongid(cursor.getString(1));
                    objectYT.setTitle(cursor.getString(2));

                    MediaStream medias = new MediaStream();
                    List<MediaStream> lsMedias = new ArrayList<>();
                    MediaSC media = new MediaSC();

                    medias.setUrl(cursor.getString(3));
                    lsMedias.add(medias);

                    media.setMediaStreams(lsMedias);

                    objectYT.setArtlink(cursor.getString(4));
                    objectYT.setForSearch(cursor.getString(6));
                    // The channel column at index 5 fills the username, and forSearch comes from
                    // index 6.
                    objectYT.setUsername(cursor.getString(5));
            }
        } catch (Exception e){
            DBLog.e("TAG","exception: " + e.getMessage());
        }
        return objectYT;
    }

    /**
     * Fills id_sc, title, image and forSearch only. media_url and channel are not written, so
     * readers get null at indexes 3 and 5 for these rows.
     */
    public void addListSongSC(List<SongSoundCloud> list){
        try {
            SQLiteDatabase db = this.getWritableDatabase();

            for (SongSoundCloud songSoundCloud : list) {
                ContentValues values = new ContentValues();
                values.put(KEY_SONG_ID_SC, songSoundCloud.getSongid());
                values.put(KEY_TITLE_SC, songSoundCloud.getTitle());
                values.put(KEY_URL_IMAGE_SC, songSoundCloud.getArtlink());
                values.put(KEY_SEARCH_SC, songSoundCloud.getForSearch());
                db.insert(TABLE_NAME_SC, null, values);
            }
           DBLog.e("TAG_DB", "Database:  closing db when add list songSC");
            db.close();
        } catch (Exception ex){
            DBLog.e("TAG_DB", "Database:  closing db when add list songSC " + ex.getMessage());
            ex.printStackTrace();
        }
    }

    /**
     * Binds "%query%" against forSearch and returns every match with no paging. If an exception
     * occurs, the rows built so far are returned.
     */
    public List<SongSoundCloud> searchSCOffline(boolean isMore, String query){
        List<SongSoundCloud> list = new ArrayList<>();
        SQLiteDatabase db;
        String searchQuery ;
        String like = "%" + query + "%";
        searchQuery = "SELECT  * FROM " + TABLE_NAME_SC + " WHERE " + KEY_SEARCH_SC + " LIKE ?";
        try {
            db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(searchQuery, new String[]{like});
            if (cursor.moveToFirst()) {
                do {
                    SongSoundCloud objectSC = new SongSoundCloud();
                    objectSC.setSongid(cursor.getString(1));
                    objectSC.setTitle(cursor.getString(2));

                    MediaStream medias = new MediaStream();
                    List<MediaStream> lsMedias = new ArrayList<>();

                    medias.setUrl(cursor.getString(3));
                    lsMedias.add(medias);

                    objectSC.setArtlink(cursor.getString(4));
                    objectSC.setForSearch(cursor.getString(6));
                    objectSC.setUsername(cursor.getString(5));

                    list.add(objectSC);
                } while (cursor.moveToNext());
            }
            db.close();
        } catch (Exception e){
            DBLog.e("TAG","exception: " + e.getMessage());
        }
        return list;
    }

    //delete all item table
    public void deleteAllSC(){
        // Each delete method below empties one table with an unconditional DELETE and keeps its
        // schema. Because the key is an INTEGER PRIMARY KEY without AUTOINCREMENT, new rows start
        // again at id 1.
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL("DELETE   FROM " + TABLE_NAME_SC);
            db.close();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public void deleteDataYT(){
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL("DELETE   FROM " + TABLE_NAME_YT);
            db.close();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public void deleteDataTrending(){
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL("DELETE   FROM " + TABLE_SONG_TRENDING);
            db.close();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public void deleteDataHotSong(){
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL("DELETE   FROM " + TABLE_HOT_TRENDING);
            db.close();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Emptying ChannelOnline before addListChannelOnline replaces the channel list rather than
     * appending to it.
     */
    public void deleteChannelOnline(){
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL("DELETE   FROM " + TABLE_CHANNEL_ONLINE);
            db.close();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public void deleteDataSCTrending(){
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL("DELETE   FROM " + TABLE_HOT_SC);
            db.close();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

}
