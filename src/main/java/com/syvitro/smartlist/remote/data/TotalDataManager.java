/*
 * Holds app-wide state in a singleton that is created on first use: the queue of selected songs,
 * the genre list read from assets, suggestion lists of singers and songs, the language list and a
 * few flags. The selected-song queue is ordered, with index 0 the song playing and index 1 the
 * next one, and addSong, getTypeSelected and the remove methods read or change positions in that
 * order while locking on the list. Genre visibility is decided by asking the CouchBaseManager
 * passed to setCouchBaseManager whether each genre holds data, so that manager must be set before
 * getListGenreObjects runs. Other methods check and copy local database files under external
 * storage, fetch a token, suggestion keywords and remote settings through RxJava on the io
 * scheduler with results delivered on the Android main thread, and download a file into an updates
 * folder. onDestroy clears every list and drops the singleton, so the next getInstance builds a
 * fresh, empty manager.
 */
package com.syvitro.smartlist.remote.data;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.base.BaseResponse;
import com.syvitro.smartlist.remote.constants.ISyrevioConstants;
import com.syvitro.smartlist.remote.data.couchbase.CouchBaseManager;
import com.syvitro.smartlist.remote.database.DatabaseHandler;
import com.syvitro.smartlist.remote.listener.DownloadDataNasListener;
import com.syvitro.smartlist.remote.listener.PrelinkListener;
import com.syvitro.smartlist.remote.listener.SuggestionListener;
import com.syvitro.smartlist.remote.network.SyrevioNetUtils;
import com.syvitro.smartlist.remote.object.AuthorizationObject;
import com.syvitro.smartlist.remote.object.DataReceiveFileObject;
import com.syvitro.smartlist.remote.object.DataSuggest;
import com.syvitro.smartlist.remote.object.GenreObject;
import com.syvitro.smartlist.remote.object.SyrevioDataObject;
import com.syvitro.smartlist.remote.object.LanguagesObject;
import com.syvitro.smartlist.remote.object.OptionPreLinkObject;
import com.syvitro.smartlist.remote.object.PreLink;
import com.syvitro.smartlist.remote.object.SingerObject;
import com.syvitro.smartlist.remote.object.SongObject;
import com.syvitro.smartlist.remote.utils.download.DBDownloadListener;
import com.syvitro.smartlist.remote.utils.download.DBDownloadTask;
import com.syvitro.smartlist.remote.widget.utils.ApplicationUtils;
import com.syvitro.smartlist.remote.widget.utils.CachedUtils;
import com.syvitro.smartlist.remote.widget.utils.DBLog;
import com.syvitro.smartlist.remote.widget.utils.IOUtils;
import com.syvitro.smartlist.remote.widget.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class TotalDataManager implements ISyrevioConstants {
    /**
     * Created by the first getInstance call and set back to null by onDestroy; the null check and
     * the creation are not synchronized.
     */
    private static TotalDataManager ourInstance;
    public static final String TAG = TotalDataManager.class.getSimpleName();
    /**
     * Play queue where position 0 is the current song and position 1 the next; the methods that
     * change it lock on this list object itself, and setListSelectedSongs can replace the object.
     */
    public ArrayList<SongObject> listSelectedSongs = new ArrayList<>();
    public ArrayList<String> listDownloadIds = new ArrayList<>();

    /**
     * Full genre list as parsed from assets; getListGenreObjects returns a filtered copy instead
     * of this list.
     */
    private ArrayList<GenreObject> listGenreObjects;

    private ArrayList<SyrevioDataObject> listSuggestSinger;
    private ArrayList<SyrevioDataObject> listSuggestSong;

    /**
     * Source of genre data; getListGenreObjects queries it for each visible genre except 17, so it
     * has to be set before that call.
     */
    private CouchBaseManager couchBaseManager;
    private boolean isDisconnectFirstTime;
    private ArrayList<LanguagesObject> listLanguages;
    private DataReceiveFileObject mDataReceiveFileObject;
    private boolean isHiddenSong;
    private boolean isStateUsb;

    private TotalDataManager() {
    }

    public static TotalDataManager getInstance() {
        if (ourInstance == null) {
            ourInstance = new TotalDataManager();
        }
        return ourInstance;
    }

    /**
     * Each list is cleared before its reference is dropped, so a caller still holding one of these
     * list objects sees it empty afterwards. isHiddenSong, isStateUsb and the prelink option
     * object stay as they are on this object, but because ourInstance is nulled, the next
     * getInstance returns a new object where they start at their defaults.
     */
    public void onDestroy() {
        if (listGenreObjects != null) {
            listGenreObjects.clear();
            listGenreObjects = null;
        }
        if (listSelectedSongs != null) {
            listSelectedSongs.clear();
            listSelectedSongs = null;
        }
        if (listDownloadIds != null) {
            listDownloadIds.clear();
            listDownloadIds = null;
        }
        if (listSuggestSinger != null) {
            listSuggestSinger.clear();
            listSuggestSinger = null;
        }
        if (listSuggestSong != null) {
            listSuggestSong.clear();
            listSuggestSong = null;
        }
        isDisconnectFirstTime = false;
        couchBaseManager = null;
        ourInstance = null;
        if (listLanguages != null) {
            listLanguages.clear();
            listLanguages = null;
        }
        mDataReceiveFileObject = null;
    }

    /**
     * Reads the genre file for the cached language code from assets (genres/<code>/genres.dat),
     * parses it, and replaces the stored genre list only when parsing produced at least one genre;
     * an empty string leaves the previous list untouched.
     */
    public void readDataGenre(Context context) {
        String strSong = IOUtils.readStringFromAssets(context, "genres/" + CachedUtils.getLanguageCode() + "/genres.dat");
        if (!StringUtils.isEmptyString(strSong)) {
            ArrayList<GenreObject> listGenreObjects = JsonParsingUtils.parsingListGenreObjects(context, strSong);
            if (listGenreObjects != null && listGenreObjects.size() > 0) {
                setListGenreObjects(listGenreObjects);
            }
        }
    }

    public ArrayList<SyrevioDataObject> getListSuggestSinger() {
        return listSuggestSinger;
    }

    /**
     * The old list is cleared before it is replaced, so a caller still holding the list from
     * getListSuggestSinger finds it empty. Passing the list object that is already stored clears
     * it and then keeps the emptied list.
     */
    public void setListSuggestSinger(ArrayList<SyrevioDataObject> listSuggestSinger) {
        if (this.listSuggestSinger != null) {
            this.listSuggestSinger.clear();
            this.listSuggestSinger = null;
        }
        this.listSuggestSinger = listSuggestSinger;
    }

    public ArrayList<SyrevioDataObject> getListSuggestSong() {
        return listSuggestSong;
    }

    /**
     * Same replacement rule as setListSuggestSinger: the previous list object is emptied before
     * the new one is stored.
     */
    public void setListSuggestSong(ArrayList<SyrevioDataObject> listSuggestSong) {
        if (this.listSuggestSong != null) {
            this.listSuggestSong.clear();
            this.listSuggestSong = null;
        }
        this.listSuggestSong = listSuggestSong;
    }

    public CouchBaseManager getCouchBaseManager() {
        return couchBaseManager;
    }

    public void setCouchBaseManager(CouchBaseManager couchBaseManager) {
        this.couchBaseManager = couchBaseManager;
    }

    public ArrayList<GenreObject> getListGenreObjects() {
        return getListGenreObjects(false);
    }

    /**
     * Builds a new filtered list on each call, so callers can change the result without touching
     * the stored genres. Returns null, not an empty list, when no genres are loaded. Example: with
     * stored ids 10, 17, 28 and 30 and isCreating false, 10 and 28 are dropped, 17 is added
     * without a lookup, and 30 is added only if the couchbase query for genre 30 returns at least
     * one item.
     */
    public ArrayList<GenreObject> getListGenreObjects(boolean isCreating) {
        ArrayList<GenreObject> listObjects = null;
        if (listGenreObjects != null && listGenreObjects.size() > 0) {
            listObjects = new ArrayList<>();
            ArrayList<SyrevioDataObject> listGenres = null;
            for (int index = 0; index < listGenreObjects.size(); index++) {
                int genreId = listGenreObjects.get(index).getId();
                // genres 10, 11, 13 and 14 are listed only when isCreating is set, genre 28 never
                boolean isVisible;
                if (genreId == 10 || genreId == 11 || genreId == 13 || genreId == 14) {
                    isVisible = isCreating;
                } else {
                    isVisible = genreId != 28;
                }
                if (isVisible) {
                    if (listGenres != null) {
                        listGenres.clear();
                        listGenres = null;
                    }
                    // genre 17 is always listed, the others only when they hold data
                    if (genreId != 17) {
                        // Only whether the result is non-empty matters here; the data itself is
                        // discarded and cleared at the start of the next visible iteration.
                        listGenres = couchBaseManager.getDatasOfGenres(-1, String.valueOf(genreId), 1);
                        if (listGenres != null && listGenres.size() > 0) {
                            listObjects.add(listGenreObjects.get(index));
                        }
                    } else {
                        listObjects.add(listGenreObjects.get(index));
                    }
                }
            }
        }
        return listObjects;
    }

    /**
     * Ignores the object when no genre list has been set yet, because it only appends to an
     * existing list.
     */
    public void addListGenreObject(GenreObject object) {
        if (object == null) {
            return;
        }
        if (listGenreObjects != null) {
            listGenreObjects.add(object);
        }
    }

    /**
     * Copies the items into the manager's own list instead of keeping the caller's list, so later
     * changes to the argument do not show up here; a null argument makes addAll throw.
     */
    public void setListGenreObjects(ArrayList<GenreObject> listGenreObjects) {
        if (this.listGenreObjects != null) {
            this.listGenreObjects.clear();
        } else {
            this.listGenreObjects = new ArrayList<>();
        }
        this.listGenreObjects.addAll(listGenreObjects);
    }

    /**
     * Clears the resolved image link of every suggestion so it can be built again, for example by
     * getLinkImgOfSongs or getLinkImgOfSingers. The casts expect singers to hold SingerObject and
     * songs SongObject; an item of another class throws ClassCastException, which the catch logs,
     * and the reset stops at that item, so the remaining items keep their links, including the
     * whole song list if the failure was among the singers.
     */
    public void resetImageOfSuggest() {
        try {

            if (listSuggestSinger != null && listSuggestSinger.size() > 0) {
                for (SyrevioDataObject object : listSuggestSinger) {
                    ((SingerObject) object).setRealLinkImage(null);
                }
            }

            if (listSuggestSong != null && listSuggestSong.size() > 0) {
                for (SyrevioDataObject object : listSuggestSong) {
                    ((SongObject) object).setRealLinkImage(null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the id of the first stored genre whose isGenre accepts the text, so list order
     * decides which genre wins when several match; returns -12 when nothing matches or no genres
     * are loaded.
     */
    public int getGenreId(String genres) {
        DBLog.e(TAG, "===============>word " + genres);
        if (listGenreObjects != null && listGenreObjects.size() > 0) {
            for (GenreObject object : listGenreObjects) {
                if (object.isGenre(genres)) {
                    DBLog.e(TAG, "getGenreId: " + object.getName() + " - " + object.getId());
                    return object.getId();
                }
            }
        }
        return -12;
    }

    /**
     * Returns nothing despite its name: it sets the song's image link by choosing an image folder
     * from the boolean flag and appending the song's image name. A song with an empty image name
     * keeps its current link.
     */
    public void getLinkImgOfSongs(SongObject songObject, boolean isAmercia) {
        if (songObject != null && !StringUtils.isEmptyString(songObject.getNameImg())) {
            songObject.setRealLinkImage("https://s3south.storage.com.vn/" + (isAmercia ? "img_songs" : "img_songs_asias")
                    + "/" + songObject.getNameImg());
        }
    }

    /**
     * Unlike the song variant, the link is built from the singer id plus .jpg, so it is set for
     * every non-null singer; for example, id 42 gives a link ending in /42.jpg.
     */
    public void getLinkImgOfSingers(SingerObject singerObject, boolean isAmercia) {
        if (singerObject != null) {
            singerObject.setRealLinkImage("https://s3south.storage.com.vn/" + (isAmercia ? "img_singers" : "img_singer_asias")
                    + "/" + singerObject.getId() + ".jpg");
        }
    }


    public ArrayList<SongObject> getListSelectedSongs() {
        return listSelectedSongs;
    }

    /**
     * The old queue is emptied inside its own lock before the field is pointed at the new list, so
     * anyone still holding the old list object sees it empty.
     */
    public void setListSelectedSongs(ArrayList<SongObject> listSelectedSongs) {
        if (this.listSelectedSongs != null) {
            synchronized (this.listSelectedSongs) {
                this.listSelectedSongs.clear();
                this.listSelectedSongs = null;
            }
        }
        this.listSelectedSongs = listSelectedSongs;
    }

    /**
     * Throws if songObject is null, because its id is read before any check.
     */
    public int getTypeSelected(SongObject songObject) {
        return getTypeSelected(songObject.getId());
    }

    /**
     * Maps a song's queue position to a type code by case-insensitive id match: position 0 gives
     * 56, position 1 gives 55, any later position gives 54, and a null id or a song not in the
     * queue gives 0. Example: queue [a, b, c] with id "C" returns 54. addSong takes these same
     * codes as its type and previousType.
     */
    public int getTypeSelected(String id) {
        try {
            if (listSelectedSongs != null && id != null) {
                synchronized (listSelectedSongs) {
                    int size = listSelectedSongs.size();
                    if (size > 0) {
                        for (int index = 0; index < size; index++) {
                            // A queued song with a null id throws here, and the catch below turns
                            // that into a result of 0.
                            if (listSelectedSongs.get(index).getId().equalsIgnoreCase(id)) {

                                if (index == 0) {
                                    return 56;
                                }
                                if (index == 1) {
                                    return 55;
                                }
                                return 54;
                            }
                        }
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns null when the queue has fewer than two entries.
     */
    public SongObject getNextSong() {
        if (listSelectedSongs != null && listSelectedSongs.size() >= 2) {
            return listSelectedSongs.get(1);
        }
        return null;
    }

    /**
     * synchronized locks this manager, not the list, unlike the methods that lock on
     * listSelectedSongs.
     */
    public synchronized SongObject getPlaySong() {
        if (listSelectedSongs != null && listSelectedSongs.size() > 0) {
            return listSelectedSongs.get(0);
        }
        return null;
    }


    /**
     * Removes by id, so a different object with the same id, in any letter case, is removed.
     */
    public boolean removeSelectedSong(SongObject object) {
        if (object != null) {
            return removeSelectedSong(object.getId());
        }
        return false;
    }

    public static boolean checkSongInDatabase(DatabaseHandler handler, String songId) {
        Log.d(TAG, "checkSongInDatabase start ");
        return false;
    }

    /**
     * Only the first case-insensitive id match is removed, and the method returns straight after
     * the removal, so the for-each loop never continues over the changed list.
     */
    public boolean removeSelectedSong(String songId) {
        if (listSelectedSongs != null && listSelectedSongs.size() > 0 && !StringUtils.isEmptyString(songId)) {
            synchronized (listSelectedSongs) {
                for (SongObject objectSong : listSelectedSongs) {
                    if (objectSong.getId().equalsIgnoreCase(songId)) {
                        listSelectedSongs.remove(objectSong);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Removes by position; the index must be inside the list, otherwise ArrayList.remove throws.
     * Returns null when the queue is null or empty.
     */
    public SongObject removeSelectedSong(int index) {
        if (listSelectedSongs != null && listSelectedSongs.size() > 0) {
            synchronized (listSelectedSongs) {
                SongObject songObject = listSelectedSongs.remove(index);
                if (songObject != null) {
                    return songObject;
                }
            }
        }
        return null;
    }

    /**
     * Reads the queue without taking its lock, unlike getTypeSelected.
     */
    public SongObject getSelectedSongWithId(String songId) {
        if (listSelectedSongs != null && listSelectedSongs.size() > 0 && songId != null) {
            int size = listSelectedSongs.size();
            if (size > 0) {
                for (int index = 0; index < size; index++) {
                    if (listSelectedSongs.get(index).getId().equalsIgnoreCase(songId)) {
                        return listSelectedSongs.get(index);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Decides where a song goes from the requested type and its current type, both using the codes
     * from getTypeSelected. With previousType 0, the song is appended for type 54 or 56, or when
     * the queue holds 0 or 1 songs, and is inserted at position 1 for type 55. With previousType
     * 54 and type 55, the queued song is moved to position 1. Returns true only when the list
     * changed. Example: queue [a, b, c] and addSong(d, 55, 0) give [a, d, b, c].
     */
    public synchronized boolean addSong(SongObject object, int type, int previousType) {
        // Recreates the queue when onDestroy or setListSelectedSongs(null) has left it null.
        if (listSelectedSongs == null) {
            listSelectedSongs = new ArrayList<>();
        }

        if (listSelectedSongs != null && object != null) {

            synchronized (listSelectedSongs) {

                int size = listSelectedSongs.size();

                // No duplicate check is made, so with previousType 0 a song already in the queue
                // is added again.
                if (previousType == 0) {
                    if (type == 54 || type == 56
                            || size == 0 || size == 1) {
                        listSelectedSongs.add(object);
                        return true;
                    } else if (type == 55) {
                        listSelectedSongs.add(1, object);
                        return true;
                    }
                } else if (previousType == 54) {
                    // A song with type 54 sits at position 2 or later, which needs at least three
                    // songs; for example, [a, b, x] becomes [a, x, b].
                    if (type == 55 && size > 2) {
                        int moved = moveSelectedSongToIndex(object, 1);
                        // moveSelectedSongToIndex returns the target index, here 1, on success,
                        // and -1 or -12 otherwise.
                        if (moved == 1) {
                            return true;
                        }
                    }
                }

            }
        }

        return false;
    }

    /**
     * Finds the first song whose id matches case-insensitively, removes it and inserts it at
     * index. Returns index on success, -1 when the song is already at index, and -12 when no song
     * matches or the queue is empty. The loop breaks right after the removal, before it would
     * iterate further over the changed list.
     */
    private int moveSelectedSongToIndex(SongObject songObject, int index) {
        if (listSelectedSongs != null) {
            synchronized (listSelectedSongs) {

                if (listSelectedSongs.size() > 0) {

                    SongObject movedSong = null;
                    for (SongObject songObject1 : listSelectedSongs) {
                        if (songObject1.getId().equalsIgnoreCase(songObject.getId())) {
                            if (listSelectedSongs.indexOf(songObject1) == index) {
                                return -1; // no move
                            }
                            listSelectedSongs.remove(songObject1);
                            movedSong = songObject1;
                            break;
                        }
                    }

                    if (movedSong != null) {
                        listSelectedSongs.add(index, movedSong);
                        return index;
                    }

                }
            }
        }

        return -12;
    }

    public static boolean isHasObjects(ArrayList<SyrevioDataObject> objects, SyrevioDataObject object) {
        return isHasObjects(objects, object.getType(), object.getId());
    }

    /**
     * A match needs the same type and a case-insensitive id match; for example, two items sharing
     * id 5 but with different types do not match. An exception from an item, such as one with a
     * null id, is caught, the scan stops and the result is false.
     */
    public static boolean isHasObjects(ArrayList<SyrevioDataObject> objects, int type, String id) {
        try {

            if (objects != null && objects.size() > 0) {
                for (SyrevioDataObject object2 : objects) {
                    if (object2.getType() == type) {
                        if (object2.getId().equalsIgnoreCase(id)) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Compares ids only and ignores type, unlike isHasObjects; a null list or an empty list gives
     * false.
     */
    public static boolean isHasSongObjects(ArrayList<SongObject> listSelectedSongs, SyrevioDataObject object) {
        if (listSelectedSongs != null && listSelectedSongs.size() > 0) {
            for (SyrevioDataObject selectedSong : listSelectedSongs) {
                if (selectedSong.getId().equalsIgnoreCase(object.getId())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Creates the base folder under external storage if it is missing, then returns the MD5
     * checksum of datas/<name>; returns the string "-12" when the datas folder or the file is
     * missing or hashing throws.
     */
    public String getMd5OfDatabase(String name) {
        File dataFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "PlayXOne");
        if (!dataFolder.exists()) {
            dataFolder.mkdirs();
        }

        File dataDirectory = new File(dataFolder, "datas");
        if (dataDirectory.exists() && dataDirectory.isDirectory()) {
            File fileDataBase = new File(dataDirectory, name);

            if (fileDataBase.exists() && fileDataBase.isFile()) {
                try {
                    DBLog.d(TAG, "==============>getMD5Checksum=" + fileDataBase.getAbsolutePath());
                    return ApplicationUtils.getMD5Checksum(fileDataBase.getAbsolutePath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return String.valueOf(-12);
    }

    /**
     * Both pairs must pass, and && stops at the first failure, so the download pair is neither
     * checked nor copied when the main pair fails.
     */
    public boolean checkDatabase() {
        return checkDatabase("checks.dat", "karaoke.cblite")
                && checkDatabase("checks_download.dat","karaoke_download.cblite");
    }

    /**
     * Returns true when the check file exists and the database file either exists already or can
     * be created by copying the check file onto it, so the check file serves as the seed for a
     * missing database. Returns false when the datas folder or the check file is missing, or when
     * the copy throws.
     */
    public boolean checkDatabase(String checkName, String baseName) {
        File dataFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "PlayXOne");
        if (!dataFolder.exists()) {
            dataFolder.mkdirs();
        }

        File dataDirectory = new File(dataFolder, "datas");
        if (dataDirectory.exists() && dataDirectory.isDirectory()) {
            File fileCheck = new File(dataDirectory, checkName);
            if (fileCheck.exists() && fileCheck.isFile()) {
                File fileDataBase = new File(dataDirectory, baseName);

                if (fileDataBase.exists() && fileDataBase.isFile()) {
                    return true;
                } else {
                    try {
                        File check = new File(dataDirectory, checkName);
                        File dataBase = new File(dataDirectory, baseName);
                        DBLog.e(TAG, "==========> StartCopyFile = " + check.getAbsolutePath() + " ==> to " + dataBase.getAbsolutePath());
                        IOUtils.copyFile(check, dataBase);
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        }
        return false;
    }

    /**
     * Returns 0 for a null queue as well as for an empty one.
     */
    public int getSelectedSize() {
        if (listSelectedSongs != null && listSelectedSongs.size() > 0) {
            return listSelectedSongs.size();
        }
        return 0;
    }

    public boolean isDisconnectFirstTime() {
        return isDisconnectFirstTime;
    }

    public void setIsDisconnectFirstTime(boolean ischeck) {
        this.isDisconnectFirstTime = ischeck;
    }

    /**
     * Rebuilds the list on every call from two parallel string-array resources, with keys and
     * display names at the same index, and puts the language matching the cached code first; for
     * example, keys [en, vi, ja] with cached code "VI" give [vi, en, ja]. The previous list is
     * cleared first, so lists returned by earlier calls become empty. The names array must be at
     * least as long as the keys array, since it is read at each key's index.
     */
    public ArrayList<LanguagesObject> getListLanguages(Context context) {
        if (listLanguages != null) {
            listLanguages.clear();
            listLanguages = null;
        }
        String[] value = context.getResources().getStringArray(R.array.languages_key);
        String[] name = context.getResources().getStringArray(R.array.languages_name);

        if (value != null && value.length > 0 && name != null && name.length > 0) {
            String currentType = CachedUtils.getLanguageCode();
            listLanguages = new ArrayList<>();
            for (int i = 0; i < value.length; i++) {
                LanguagesObject object = new LanguagesObject(value[i], name[i]);
                if (object.getValues().equalsIgnoreCase(currentType)) {
                    listLanguages.add(0, object);
                } else {
                    listLanguages.add(object);
                }
            }
        }

        return listLanguages;
    }


    public boolean isHiddenSong() {
        return isHiddenSong;
    }

    public void setHiddenSong(boolean hiddenSong) {
        isHiddenSong = hiddenSong;
    }

    public DataReceiveFileObject getDataReceiveFileObject() {
        return mDataReceiveFileObject;
    }

    public void setDataReceiveFileObject(DataReceiveFileObject object) {
        if (mDataReceiveFileObject != null) {
            mDataReceiveFileObject = null;
        }
        mDataReceiveFileObject = object;
    }

    public boolean isStateUsb() {
        return isStateUsb;
    }

    public void setStateUsb(boolean stateUsb) {
        isStateUsb = stateUsb;
    }

    /**
     * Returns the absolute path of an updates folder directly under external storage, creating the
     * folder if needed, or null when external storage is not a directory.
     */
    public String getDownloadUpdatePath(Context context) {
        String dirStrApp = null;
        File sdCardDirectory = Environment.getExternalStorageDirectory();

        if (sdCardDirectory.isDirectory()) {
            File dirFileApp = new File(sdCardDirectory, "updates");
            if (!dirFileApp.exists())
                dirFileApp.mkdirs();
            dirStrApp = dirFileApp.getAbsolutePath();
        }
        return dirStrApp;
    }

    /**
     * Requests a token for this device's serial number on the io scheduler and stores it through
     * CachedUtils on the main thread. Errors are only logged, so the cached token keeps its old
     * value, and nothing happens when the network helper returns no observable.
     */
    public void getToken(Context context) {
        Observable<BaseResponse<AuthorizationObject>> observable = SyrevioNetUtils.getToken(ApplicationUtils.getSerialNumber());
        if (observable != null)
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResponse<AuthorizationObject>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(BaseResponse<AuthorizationObject> authorizationObjectBaseResponse) {
                            DBLog.e(TAG, "getToken onNext");
                            if (authorizationObjectBaseResponse.getData() != null) {
                                // A reply without data leaves the cached token unchanged.
                                CachedUtils.setToken(authorizationObjectBaseResponse.getData().getToken());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            DBLog.d(TAG, "getToken + onError: " + e.getMessage());
                        }

                        @Override
                        public void onComplete() {
                            DBLog.e(TAG, "getToken onNexxt");
                        }
                    });
    }

    /**
     * Answers from the cache when suggestion keywords are already cached, and fetches them
     * otherwise. On the cached path the listener is called at once, with an empty list if parsing
     * fails. On the network path it is called on the main thread, with the fetched keywords, or
     * with the cached text when the reply is empty or the request fails, and it is not called when
     * that text is not a valid JSON array or when no observable is returned.
     */
    public static void getLstSuggest(SuggestionListener listener) {

        List<String> list = new ArrayList<>();
        if (StringUtils.isEmptyString(CachedUtils.getListSuggest())) {
            Observable<DataSuggest> observable = SyrevioNetUtils.getLstSuggest(ApplicationUtils.getSerialNumber());
            if (observable != null)
                observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<DataSuggest>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(DataSuggest dataSuggest) {
                                try {
                                    String datastring;
                                    // "[]" counts as no keywords, so an empty reply does not
                                    // overwrite a cached list.
                                    if (dataSuggest.getKeyword() != null && !dataSuggest.getKeyword().equals("[]")) {
                                        datastring = dataSuggest.getKeyword();
                                        CachedUtils.setListSuggest(datastring);
                                    } else {
                                        datastring = CachedUtils.getListSuggest();
                                    }
                                    JSONArray jsonArray = new JSONArray(datastring);
                                    List<String> list = toStringArray(jsonArray);
                                    listener.onListSuggest(list);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                DBLog.d(TAG, "getToken + onError: " + e.getMessage());
                                try {
                                    String datastring = CachedUtils.getListSuggest();
                                    JSONArray jsonArray = new JSONArray(datastring);
                                    List<String> list = toStringArray(jsonArray);
                                    listener.onListSuggest(list);
                                } catch (JSONException e1) {
                                    e1.printStackTrace();
                                }

                            }

                            @Override
                            public void onComplete() {
                                DBLog.e(TAG, "getToken onNexxt");

                            }
                        });
        } else {
            String datastring = CachedUtils.getListSuggest();
            try {
                JSONArray jsonArray = new JSONArray(datastring);
                // On a parse failure, list stays the empty list created above, so the listener
                // still gets called, with no items.
                list = toStringArray(jsonArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            listener.onListSuggest(list);
        }
    }

    /**
     * optString returns each element in string form, so the number 5 becomes "5"; the result keeps
     * the array's order and length.
     */
    public static List<String> toStringArray(JSONArray array) {
        List<String> list = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }

    /**
     * Most recent download task; each call replaces it, and the progress callback reads this field
     * rather than its task argument.
     */
    DBDownloadTask mDbDownloadTaskYtNas;
    /**
     * Absolute path of the last finished download, reset to the renamed file's path after the
     * rename.
     */
    String pathFileUpdated;

    /**
     * Downloads the link into the updates folder from getDownloadUpdatePath, renames the result to
     * ytJson.json there, and passes that path to the listener. Only a finished download calls the
     * listener; download errors are only logged, and a malformed link is caught when the task is
     * created.
     */
    public void downloadDataNasOffline(Context context, final String link, final DownloadDataNasListener listener) {
        final String dirStrApp = getDownloadUpdatePath(context);
        DBLog.e(TAG, "downloadYtNAS link: " + link);
        try {
            mDbDownloadTaskYtNas = new DBDownloadTask(context, link, dirStrApp, new DBDownloadListener() {
                @Override
                public void preDownload(DBDownloadTask task) {
                }

                @Override
                public void preFinishDownload(DBDownloadTask task) {
                }

                @Override
                public void updateProcess(DBDownloadTask task) {
                    DBLog.e("downloadAPK", "processDownload: YtNas " + mDbDownloadTaskYtNas.getDownloadPercent());
                }

                @Override
                public void finishDownload(DBDownloadTask task) {
                    pathFileUpdated = task.getDownloadFile().getAbsolutePath();
                    DBLog.e("downloadAPK", "finishDownload path : YtNas" + pathFileUpdated);
                    if (new File(dirStrApp).exists()) {
                        File fold = new File(pathFileUpdated);
                        File fnew = new File(dirStrApp, "ytJson.json");
                        if (fold.exists())
                            fold.renameTo(fnew);

                        pathFileUpdated = fnew.getAbsolutePath();
                        if (!StringUtils.isEmptyString(pathFileUpdated)) {
                            listener.onDownloadData(pathFileUpdated);
                        }
                    }
                }

                @Override
                public void errorDownload(DBDownloadTask task, Throwable error) {
                    DBLog.e("downloadAPK", "errorDownload path : YtNas" + error.getMessage());
                }
            });
            mDbDownloadTaskYtNas.execute();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Set to a new OptionPreLinkObject on each prelink reply; savePreLinkObjects writes only while
     * it is non-null, so nothing is saved before the first reply.
     */
    private OptionPreLinkObject optionPreObject;

    /**
     * Requests remote settings with the current Unix time in seconds, the serial number and the
     * cached id. A reply is saved whole as JSON to pre_link.dat in the updates folder, and its
     * domains, servers and search key are cached. The listener's onUpdate(true) is called when the
     * reply's version code is higher than the installed one; onUpdate is never called with false.
     * Errors are only logged.
     */
    public void getPreLink(final Context context, PrelinkListener listener) {
        // Milliseconds are divided down to whole seconds, for example 1234567890123 becomes
        // "1234567890".
        String time = Long.valueOf(System.currentTimeMillis() / 1000L).toString();
        Observable<PreLink> observable = SyrevioNetUtils.getPreLink(time, ApplicationUtils.getSerialNumber(),
                CachedUtils.getKtvId());
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PreLink>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        DBLog.e("manh", "onSubscribe + PreLink");
                    }

                    @Override
                    public void onNext(PreLink preLink) {
                        String datas = new Gson().toJson(preLink);
                        DBLog.e("manh", "onNext + PreLink" + datas);
                        // Created before savePreLinkObjects is called, because that method writes
                        // nothing while optionPreObject is null.
                        optionPreObject = new OptionPreLinkObject();
                        setOptionPreObject(optionPreObject);
                        savePreLinkObjects(context, datas);

                        CachedUtils.setDomainImage(preLink.getSettingDownload().getDownloadImage());
                        CachedUtils.setDomainChannel(preLink.getDomain());
                        CachedUtils.setServerSuggest(preLink.getSuggest_server());
                        CachedUtils.setKeyYouTube(preLink.getKey_search());
                        CachedUtils.setServerPreview(preLink.getPreview_server());

                        if (preLink.getTabUpGrade() != null) {
                            int currentVersion = ApplicationUtils.getVersionCode(context);
                            // A non-numeric version code makes parseInt throw here. Example:
                            // installed version 41 with server "42" calls onUpdate(true), while
                            // server "41" does nothing.
                            int serverVersion = Integer.parseInt(preLink.getTabUpGrade().getVersion_code());
                            DBLog.e(TAG, "apk : currentVersion :  " + currentVersion);
                            DBLog.e(TAG, "apk : serverVersion :  " + serverVersion);

                            if (serverVersion > currentVersion) {
                                listener.onUpdate(true);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        DBLog.e("manh", "onError + getSettingv2 : " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void setOptionPreObject(OptionPreLinkObject optionPreObject) {
        this.optionPreObject = optionPreObject;
    }

    /**
     * Writes the given JSON to pre_link.dat in the updates folder, or "{}" when the text is null
     * or empty. Nothing is written when optionPreObject is null or no folder path is available,
     * and failures are logged rather than thrown.
     */
    public void savePreLinkObjects(Context context, String prelink) {
        try {
            String dataFolder = getDownloadUpdatePath(context);
            DBLog.e("TAG",  "savePreLinkObjects : " + prelink);
            DBLog.e("TAG",  "savePreLinkObjects dataFolder : " + dataFolder);
            if (optionPreObject != null) {
                if (!StringUtils.isEmptyString(dataFolder)) {
                    if (TextUtils.isEmpty(prelink)) {
                        IOUtils.writeString(dataFolder, "pre_link.dat", "{}");
                    } else {
                        IOUtils.writeString(dataFolder, "pre_link.dat", prelink);
                    }
                }
            }
        } catch (Exception e) {
            DBLog.e("TAG",  "savePreLinkObjects Exception : " + e.getMessage());
            e.printStackTrace();
        }
    }

}
