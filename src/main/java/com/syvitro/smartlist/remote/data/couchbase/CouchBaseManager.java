/*
 * Opens a set of Couchbase Lite databases under a caller-given root folder and answers paged list,
 * lookup and keyword-search queries over them, returning SyrevioDataObject lists. Every query runs
 * through one "search" view, whose map function indexes each document by type, id, genre, singer
 * id and text broken into single-character or word keys. Most read paths query the download
 * database first and fill the rest of the page from the basic database; the paging offsets for
 * this are kept in instance fields between calls. openDatabase must succeed and set isInitDone
 * before any query returns data, and closeDatabase stops replication, closes every handle and
 * clears the singleton. Continuous replication against a sync gateway keeps the download database
 * in step, and two synchronized methods write SongObject documents.
 */
package com.syvitro.smartlist.remote.data.couchbase;

import android.content.Context;
import android.text.TextUtils;

import com.couchbase.lite.CouchbaseLiteException;
import com.couchbase.lite.Database;
import com.couchbase.lite.Document;
import com.couchbase.lite.Emitter;
import com.couchbase.lite.Manager;
import com.couchbase.lite.ManagerOptions;
import com.couchbase.lite.Mapper;
import com.couchbase.lite.Query;
import com.couchbase.lite.QueryEnumerator;
import com.couchbase.lite.QueryRow;
import com.couchbase.lite.View;
import com.couchbase.lite.auth.BasicAuthenticator;
import com.couchbase.lite.replicator.Replication;
import com.syvitro.smartlist.remote.constants.ISyrevioConstants;
import com.syvitro.smartlist.remote.data.TotalDataManager;
import com.syvitro.smartlist.remote.listener.DataBaseListener;
import com.syvitro.smartlist.remote.object.SyrevioDataObject;
import com.syvitro.smartlist.remote.object.SearchObject;
import com.syvitro.smartlist.remote.object.SingerObject;
import com.syvitro.smartlist.remote.object.SongObject;
import com.syvitro.smartlist.remote.widget.utils.ApplicationUtils;
import com.syvitro.smartlist.remote.widget.utils.DBLog;
import com.syvitro.smartlist.remote.widget.utils.StringUtils;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Implements ISyrevioConstants, which is where the unqualified QUERY_NEWEST_SONGS and
 * QUERY_NEWEST_SINGERS lists used by the listing methods come from.
 */
public class CouchBaseManager implements ISyrevioConstants {
	public static final String TAG = CouchBaseManager.class.getSimpleName();
	/**
	 * Shared instance; closeDatabase sets it back to null, so the next getInstance call builds a
	 * new manager with no open databases.
	 */
	private static CouchBaseManager instance;

	private Manager mManager;
	/**
	 * Existing "karaoke" database that is only opened, never created; it is the fallback source
	 * for every combined query.
	 */
	private Database mDatabaseBasic;
	private Database mDatabaseDownload;
	/**
	 * Read and write handles for the download database are both obtained with the name
	 * "karaoke_download"; queries use the read handle, while writes and replication use the write
	 * handle.
	 */
	private Database mDatabaseDownloadRead;
	private Database mDatabaseSongOfflineRead;
	private Database mDatabaseSongOfflineWrite;
	private Database mDatabaseDownloadWrite;
	private SyrevioContext mContext;
	
	private Replication pullReplication;
	private Replication pushReplication;
	/**
	 * Gates every query method; it is set to true only when both the basic and the download read
	 * database report open.
	 */
	private boolean isInitDone;
	/**
	 * Forwards download-database change events to the DataBaseListener given to openDatabase;
	 * stopSyncGateway detaches it and clears it.
	 */
	private Database.ChangeListener mChangeListener;
	private int limitDataBasic;
	/**
	 * Paging state shared by the combined querySyrevioObjects across calls: mCountReturn counts
	 * full pages served from the download database, mSkipBasic is the offset into the basic
	 * database, and mListObjInDownLoad is the total download count once a partial page was seen.
	 */
	private int mCountReturn;
	private int mSkipBasic;
	private int mListObjInDownLoad;

	/**
	 * Creates the manager on the first call and again after closeDatabase cleared it; the new
	 * object has isInitDone false until openDatabase runs.
	 */
	public static CouchBaseManager getInstance() {
		if (instance == null) {
			synchronized (CouchBaseManager.class) {
				instance = new CouchBaseManager();
			}
		}
		return instance;
	}

	public Database getmDatabaseDownloadWrite() {
		return mDatabaseDownloadWrite;
	}
	
	public void setmDatabaseDownloadWrite(Database mDatabaseDownloadWrite) {
		this.mDatabaseDownloadWrite = mDatabaseDownloadWrite;
	}
	
	public Database getmDatabaseBasic() {
		return mDatabaseBasic;
	}
	
	public void setmDatabaseBasic(Database mDatabaseBasic) {
		this.mDatabaseBasic = mDatabaseBasic;
	}

	/**
	 * Stops replication first, so the change listener and replicators are detached before the
	 * download write handle is closed. An exception from any close skips the rest of the closes,
	 * but is only printed.
	 */
	public void closeDatabase() {
		try {
			stopSyncGateway();
			if (mDatabaseBasic != null) {
				mDatabaseBasic.close();
				mDatabaseBasic = null;
			}
			if (mDatabaseDownloadRead != null) {
				mDatabaseDownloadRead.close();
				mDatabaseDownloadRead = null;
			}
			if (mDatabaseSongOfflineRead != null) {
				mDatabaseSongOfflineRead.close();
				mDatabaseSongOfflineRead = null;
			}
			if (mDatabaseSongOfflineWrite != null) {
				mDatabaseSongOfflineWrite.close();
				mDatabaseSongOfflineWrite = null;
			}
			if (mDatabaseDownloadWrite != null) {
				mDatabaseDownloadWrite.close();
				mDatabaseDownloadWrite = null;
			}
			if (mManager != null) {
				mManager.close();
				mManager = null;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		// These resets run even when a close threw, so a later getInstance plus openDatabase
		// always starts over.
		isInitDone = false;
		if (instance != null) {
			instance = null;
		}
	}

	/**
	 * True if either the basic or the download read handle exists; callers use this as their
	 * precondition to query.
	 */
	private boolean checkReadDatabase() {
		return mDatabaseBasic != null || mDatabaseDownloadRead != null;
	}

	/**
	 * Returns false without doing anything when the path is empty or the manager is already
	 * initialised. Otherwise the file root_path/datas/karaoke.cblite must exist. It returns true
	 * only when both the basic and download databases are open, and any exception is logged and
	 * gives false.
	 */
	public boolean openDatabase(Context activity , String root_path, final DataBaseListener objectResult, boolean stopSync) {

		if (!TextUtils.isEmpty(root_path) && !isInitDone) {
			try {
				File mRootFile = new File(root_path);
				if (mRootFile.exists() && mRootFile.isDirectory()) {
					File mDbFolder = new File(mRootFile, "datas");
					if (mDbFolder.exists() && mDbFolder.isDirectory()) {
						File mDbFile = new File(mDbFolder, "karaoke.cblite");
						if (mDbFile.exists() && mDbFile.isFile()) {
							// DEFAULT_OPTIONS is a static object, so setReadOnly(false) changes
							// that shared instance rather than a copy.
							ManagerOptions options = Manager.DEFAULT_OPTIONS;
							options.setReadOnly(false);
							mManager = new Manager(new SyrevioContext(activity , root_path), options);
							// getExistingDatabase does not create the database, so a missing
							// "karaoke" store leaves mDatabaseBasic null and the method returns
							// false.
							mDatabaseBasic = mManager.getExistingDatabase("karaoke");
							if (mDatabaseBasic != null) {
								// Limits the kept revision history to a depth of one.
								mDatabaseBasic.setMaxRevTreeDepth(1);
								DBLog.e(TAG, "mDatabaseBasic: count = " + mDatabaseBasic.getDocumentCount());
								// getDatabase creates "karaoke_download" if it is absent, unlike
								// the basic database above.
								mDatabaseDownloadRead = mManager.getDatabase("karaoke_download");
								if (mDatabaseDownloadRead != null) {
									mDatabaseDownloadWrite = mManager.getDatabase("karaoke_download");
									mDatabaseDownloadWrite.setMaxRevTreeDepth(1);
									DBLog.e(TAG, "mDatabaseDownloadRead: count = " + (mDatabaseDownloadRead != null ? mDatabaseDownloadRead.getDocumentCount() : 0));
									
									if (mChangeListener != null) {
										mChangeListener = null;
									}
									// Each call builds a new listener closing over this call's
									// objectResult, so change events go to the most recent
									// caller's listener.
									mChangeListener = new Database.ChangeListener() {
										
										@Override
										public void changed(Database.ChangeEvent event) {
											if (objectResult != null) {
												objectResult.onAction(event);
											}
										}
									};
									mDatabaseDownloadRead.addChangeListener(mChangeListener);
									
									// Replication is started here only for the download database;
									// with stopSync, stopSyncGateway also runs its listener step,
									// which clears mChangeListener right after it was set.
									if (stopSync) {
										stopSyncGateway();
									} else {
										startSyncGateway(activity);
									}
								}
								
								// The offline-song store is opened like the download store but is
								// not part of the success condition below.
								mDatabaseSongOfflineRead = mManager.getDatabase("song_offline");
								if (mDatabaseSongOfflineRead != null) {
									mDatabaseSongOfflineWrite = mManager.getDatabase("song_offline");
									mDatabaseSongOfflineWrite.setMaxRevTreeDepth(1);
								}
								
								// Both handles must be open for the manager to count as
								// initialised; otherwise the method falls through to false with
								// isInitDone still false.
								if (mDatabaseBasic.isOpen() && mDatabaseDownloadRead.isOpen()) {
									isInitDone = true;
									return true;
								}
							}
						}
					}
				}
			} catch (Exception e) {
				DBLog.e(TAG, e.getMessage());
				e.printStackTrace();
			}
		}
		return false;
	}
	
	private boolean checkReadDatabaseSongOff() {
		return mDatabaseSongOfflineRead != null || mDatabaseSongOfflineRead != null;
	}
	
	private boolean checkWriteDatabaseSongOff() {
		return mDatabaseSongOfflineWrite != null || mDatabaseSongOfflineWrite != null;
	}

	/**
	 * Overload that asks for the first page (pageIndex 0).
	 */
	public ArrayList<SyrevioDataObject> getNewestDatas(int dataType, int pageSize) {
		return getNewestDatas(dataType, pageSize, 0);
	}

	public ArrayList<SyrevioDataObject> getSingerDatas(int dataType, int pageSize){
		return getSingerDatas(dataType, pageSize,0);
	}

	/**
	 * Reads only the basic database through querySingerObjects, so it does not touch the shared
	 * download/basic paging fields. The key list is QUERY_NEWEST_SONGS for dataType -1 and
	 * QUERY_NEWEST_SINGERS for anything else. The skip is pageIndex * pageSize, for example 2 * 20
	 * = 40.
	 */
	public ArrayList<SyrevioDataObject> getSingerDatas(int dataType, int pageSize, int pageIndex){

		if (isInitDone) {
			try {
				if (mManager != null && checkReadDatabase()) {

					List<String> querySongAtDownload = null;
					if(dataType == -1){
						querySongAtDownload = QUERY_NEWEST_SONGS;
					}else{
						querySongAtDownload = QUERY_NEWEST_SINGERS;
					}
					ArrayList<SyrevioDataObject> list_newest = querySingerObjects(
							dataType, querySongAtDownload,
							querySongAtDownload, pageSize, pageIndex
									* pageSize, null, false, true);

					// Results are tagged with "genre" and their own genre id so callers know the
					// source of the selection; null entries are skipped.
					if (list_newest != null && list_newest.size() > 0) {
						for (SyrevioDataObject obj : list_newest) {
							if (obj != null) {
								obj.setSelectFrom("genre");
								obj.setSelectFromData(obj.getGenreId());
							}
						}
					}

					return list_newest;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * True when getDataWithId finds any object for this id and type in either database.
	 */
	public boolean checkSingerExitDB(int type, String genreID){
		SyrevioDataObject handetDataObject = getDataWithId(type, genreID);
		return (handetDataObject != null);
	}

	/**
	 * Asks for one object of this genre; a non-empty result means the genre has content.
	 */
	public boolean checkGenreExitDB(int dataType, String name){
		List<SyrevioDataObject> list_newest = getDatasOfGenres(dataType, name, 1);
		return(list_newest != null && list_newest.size() > 0);
	}


	/**
	 * Same key choice as getSingerDatas, but it goes through the combined download-then-basic
	 * query with queryAll true. For dataType -1 the download part therefore becomes a descending
	 * all-documents query instead of a view query.
	 */
	public ArrayList<SyrevioDataObject> getNewestDatas(int dataType, int pageSize,int pageIndex) {
		if (isInitDone) {
			try {
				if (mManager != null && checkReadDatabase()) {

					List<String> querySongAtDownload = null;
					if(dataType == -1){
						querySongAtDownload = QUERY_NEWEST_SONGS;
					}else{
						querySongAtDownload = QUERY_NEWEST_SINGERS;
					}
					// Compares songs in the local and the download database
					ArrayList<SyrevioDataObject> list_newest = querySyrevioObjects(
							dataType, querySongAtDownload,
							querySongAtDownload, pageSize, pageIndex
									* pageSize, null, false, true);

					if (list_newest != null && list_newest.size() > 0) {
						for (SyrevioDataObject obj : list_newest) {
							if (obj != null) {
								obj.setSelectFrom("genre");
								obj.setSelectFromData(obj.getGenreId());
							}
						}
					}

					return list_newest;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * The key [dataType, genreId] is used as both start and end key, so only exact matches of the
	 * genre rows emitted by the view are returned. The view writes type -5 genres under "-1", so
	 * dataType -1 also finds them.
	 */
	public ArrayList<SyrevioDataObject> getDatasOfGenres(int dataType,
			String genreId, int pageIndex, int pageSize) {
		if (isInitDone) {
			try {
				if (mManager != null && checkReadDatabase()) {

					List<String> query_list = Arrays.asList(String.valueOf(dataType),
							genreId);
					ArrayList<SyrevioDataObject> list_newest = querySyrevioObjects(dataType,
							query_list, query_list, pageSize, pageIndex
									* pageSize, null, false);

					if (list_newest != null && list_newest.size() > 0) {
						for (SyrevioDataObject obj : list_newest) {
							obj.setSelectFrom("genre");
							obj.setSelectFromData(genreId);
						}
					}

					return list_newest;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	public ArrayList<SyrevioDataObject> getDatasOfGenres(int dataType,
			String genreId, int pageSize) {
		return getDatasOfGenres(dataType,genreId, 0, pageSize);
	}

	/**
	 * A pageSize of 0 leads to no limit being set on the query, so this returns every song of the
	 * singer.
	 */
	public ArrayList<SyrevioDataObject> getSongOfSingers(String singerId) {
		return getSongOfSingers(singerId, 0);
	}

	public ArrayList<SyrevioDataObject> getSongOfSingers(String singerId,
	                                                   int pageSize) {
		return getSongOfSingers(singerId, 0, pageSize);
	}

	/**
	 * The key ["-3", singerId] matches the singer-id rows of the view. Passing dataType -2 makes
	 * every matching row eligible, and the row's own type then decides whether it becomes a
	 * SingerObject or a SongObject.
	 */
	public ArrayList<SyrevioDataObject> getSongOfSingers(String singerId,
	                                                   int pageIndex, int pageSize) {
		if (isInitDone) {
			try {
				if (mManager != null && checkReadDatabase()) {
					List<String> query_list = Arrays.asList(
							String.valueOf(-3), singerId);

					ArrayList<SyrevioDataObject> listSongs = querySyrevioObjects(
							-2, query_list, query_list,
							pageSize, pageIndex * pageSize, null, false);

					if (listSongs != null && listSongs.size() > 0) {
						for (SyrevioDataObject obj : listSongs) {
							obj.setSelectFrom("singer");
							obj.setSelectFromData(singerId);
						}
					}

					return listSongs;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return null;
	}

	/**
	 * Builds a key list from searchObj.data, dropping empty entries and URL-encoding entries with
	 * special characters, as generateKey encodes its keys. A null or empty data array returns
	 * null. Each search pass keeps its own page counter on the SearchObject, and a counter
	 * advances only when its pass returns a full page.
	 */
	public ArrayList<SyrevioDataObject> findSyrevioDataObjects(SearchObject searchObj,
	                                                       int pageSize, boolean allowHidden) {

		if (isInitDone) {
			try {
				String[] keys = searchObj.data;
				if (mManager != null && checkReadDatabase() && keys != null
						&& keys.length > 0) {
					List<Object> startKeys = new ArrayList<Object>();
					List<String> endKeys = new ArrayList<String>();
					for (String key : keys) {
						if (!StringUtils.isEmptyString(key)) {
							if (StringUtils.isContainsSpecialCharacter(key)) {
								String resulURLKey = StringUtils
										.urlEncodeString(key);
								startKeys.add(resulURLKey);
								endKeys.add(resulURLKey);
							} else {
								startKeys.add(key);
								endKeys.add(key);
							}
						}
					}

					// For any genreId other than -12 only the exact-key pass runs. Otherwise three
					// passes (exact, prefix, contains) are merged without duplicates until a page
					// is full.
					if (searchObj.genreId != -12) {
						ArrayList<SyrevioDataObject> list_sing = querySyrevioObjects(
								-4, startKeys, endKeys, pageSize,pageSize
										* searchObj.currentPageEqual,searchObj.keyword, allowHidden,false);
						if (list_sing == null) {
							list_sing = new ArrayList<SyrevioDataObject>();
						}

						int sizeQueryName = list_sing.size();
						if (sizeQueryName >= pageSize) {
							searchObj.currentPageEqual += 1;
						}

						return list_sing;
					} else {
						// Exact key match
						ArrayList<SyrevioDataObject> list_sing = querySyrevioObjects(
								-4, startKeys, endKeys, pageSize,pageSize
										* searchObj.currentPageEqual,searchObj.keyword, allowHidden,false);
						if (list_sing == null) {
							list_sing = new ArrayList<SyrevioDataObject>();
						}

						int sizeQueryName = list_sing.size();
						if (sizeQueryName >= pageSize) {
							searchObj.currentPageEqual += 1;
							return list_sing;
						}

						// Keys starting with the search keys
						startKeys.add(new HashMap<String, String>());
						ArrayList<SyrevioDataObject> list_starts = querySyrevioObjects(
								-4, startKeys, endKeys, pageSize,pageSize
										* searchObj.currentPageNext,searchObj.keyword, allowHidden,false);
						if (list_starts != null && list_starts.size() > 0) {

							int sizeQueryStart = list_starts.size();
							if (sizeQueryStart >= pageSize) {
								searchObj.currentPageNext += 1;
							}

							// Prefix matches already found by the exact pass are skipped so that
							// the merged page holds each object once.
							for (SyrevioDataObject song : list_starts) {
								if (!TotalDataManager.getInstance().isHasObjects(
										list_sing, song)) {
									list_sing.add(song);
								}
							}

							if (list_sing.size() >= pageSize) {
								return list_sing;
							}
						}

						// Keys containing the search keys
						startKeys.add(0, String.valueOf(-6));
						endKeys.add(0, String.valueOf(-6));
						ArrayList<SyrevioDataObject> list_contain = querySyrevioObjects(
								-4, startKeys, endKeys, pageSize,pageSize
										* searchObj.currentPageContains,searchObj.keyword, allowHidden,false);
						if (list_contain != null && list_contain.size() > 0) {
							int sizeQueryContain = list_contain.size();
							if (sizeQueryContain >= pageSize) {
								searchObj.currentPageContains += 1;
							}

							for (SyrevioDataObject song : list_contain) {
								if (!TotalDataManager.getInstance().isHasObjects(list_sing,song)) {
									list_sing.add(song);
								}
							}

						}

						return list_sing;
					}

				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return null;
	}

	/**
	 * The key [id, type] matches the view's second emit, where types -5 and -6 are stored under
	 * "-1". The combined query already reads the download database first and then the basic
	 * database; if that finds nothing, the download database is queried once more on its own. With
	 * a page size of 1, the last element is the only one.
	 */
	public SyrevioDataObject getDataWithId(int dataType, String deleteObjId) {
		if (isInitDone) {
			try {
				if (mManager != null && checkReadDatabase()) {
					List<String> query_list = Arrays.asList(deleteObjId,
							String.valueOf(dataType));
					ArrayList<SyrevioDataObject> listSongs = querySyrevioObjects(
							dataType, query_list, query_list, 1, 0, null, false);
					if (listSongs != null && listSongs.size() > 0) {
						SyrevioDataObject obj = listSongs.get(listSongs.size() - 1);
						return obj;
					} else {
						ArrayList<SyrevioDataObject> listSongs_Download = queryDownloadSyrevioObjects(
								dataType, query_list, query_list, 1, 0, null,
								false, false);
						if (listSongs_Download != null
								&& listSongs_Download.size() > 0) {
							SyrevioDataObject obj = listSongs_Download
									.get(listSongs_Download.size() - 1);
							return obj;
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * Overload with queryAll false, so the view query is always used.
	 */
	private ArrayList<SyrevioDataObject> querySyrevioObjects(
			int dataType, Object postStartKeys, Object postEndKeys,
			int pageSize, int skip, String genreName, boolean allowHidden) {
		return querySyrevioObjects(dataType, postStartKeys, postEndKeys, pageSize, skip, genreName, allowHidden,false);
	}

    /**
     * Queries the download database first and fills the rest of the page from the basic database.
     */
	private ArrayList<SyrevioDataObject> querySyrevioObjects(
			int dataType, Object postStartKeys, Object postEndKeys,
			int pageSize, int skip, String genreName, boolean allowHidden,boolean queryAll) {

		if (skip == 0) {
			mListObjInDownLoad = 0;
			mCountReturn = 0;
		}

		if (mListObjInDownLoad > 0) {
			mSkipBasic =skip - mListObjInDownLoad;
		} else {
			// With no partial download page yet, every earlier page came fully from the download
			// database. For example, after two full pages a call with skip 40 gives a basic offset
			// of 40 - 2*20 = 0.
			mSkipBasic = skip - (mCountReturn * pageSize);
		}

		ArrayList<SyrevioDataObject> listSongs = queryDownloadSyrevioObjects(
				dataType, postStartKeys, postEndKeys, pageSize, skip,
				genreName, allowHidden,queryAll);
		if (listSongs == null) {
			listSongs = new ArrayList<>();
		}

		int mSizeList = listSongs.size();
		// Remember how many objects came from the download database
		if (mSizeList > 0 && mSizeList < pageSize) {
			mListObjInDownLoad = skip + mSizeList;
			mSkipBasic = 0;
		}

		// A full page from the download database is returned as is and only counted, so the basic
		// database is not queried.
		if (mSizeList >= pageSize) {
			mCountReturn += 1;
			return listSongs;
		}

        // Asks the basic database only for the rows still missing, and drops any that equal an
        // object already taken from the download database.
        ArrayList<SyrevioDataObject> list_basic = querySyrevioObjects(mDatabaseBasic, dataType,
				postStartKeys, postEndKeys, pageSize - mSizeList,
				mSkipBasic, genreName, allowHidden, queryAll);
        if (list_basic != null) {
            if (list_basic.size() > 0) {
                for (SyrevioDataObject object : list_basic) {
                    if (!TotalDataManager.isHasObjects(listSongs, object)) {
                        listSongs.add(object);
                    }
                }
            }
            list_basic.clear();
        }

		return listSongs;
	}

	/**
	 * Basic-database-only query; it neither reads nor changes the shared paging fields.
	 */
	private ArrayList<SyrevioDataObject> querySingerObjects(
			int dataType, Object postStartKeys, Object postEndKeys,
			int pageSize, int skip, String genreName, boolean allowHidden,
			boolean queryAll) {
		ArrayList<SyrevioDataObject> listSongs = querySyrevioObjects(
				mDatabaseBasic, dataType, postStartKeys, postEndKeys, pageSize,
				skip, genreName, allowHidden, queryAll);

		return listSongs;
	}

	/**
	 * Returns null when the download database was never opened; callers treat null as an empty
	 * result.
	 */
	private ArrayList<SyrevioDataObject> queryDownloadSyrevioObjects(
			int dataType, Object postStartKeys, Object postEndKeys,
			int pageSize, int skip, String genreName, boolean allowHidden,boolean queryAll) {

		if (mDatabaseDownloadRead == null) {
			return null;
		}
		ArrayList<SyrevioDataObject> listSongs = querySyrevioObjects(
				mDatabaseDownloadRead, dataType, postStartKeys, postEndKeys,
				pageSize, skip, genreName, allowHidden,queryAll);
		return listSongs;
	}

    /**
     * Runs the search view (or an all-documents query for the newest downloads)
     * on the given database and builds the result objects.
     */
	private ArrayList<SyrevioDataObject> querySyrevioObjects(Database database,
			int dataType, Object postStartKeys, Object postEndKeys,
			int pageSize, int skip, String genreName, boolean allowHidden,boolean queryAll) {

		if (isInitDone) {
			try {
				if (mManager != null && database != null) {
					View view_search = getViewSearch(database);
					// Hidden (type -6) rows are shown when the caller allows it, or otherwise when
					// TotalDataManager's isHiddenSong setting is on.
					boolean isAllowHidden = false;
					if (allowHidden) {
						isAllowHidden = true;
					} else {
						isAllowHidden = TotalDataManager.getInstance().isHiddenSong();
					}
					if (view_search != null) {
						boolean isQueryNewest = (dataType == -1);
						// The all-documents query is used only for the newest listing (dataType
						// -1) on the download read database with queryAll set, and it returns
						// documents in descending id order.
						boolean isQueryAll = (database == mDatabaseDownloadRead && isQueryNewest && queryAll);
						Query query = null;
						if (isQueryAll) {
							query = database.createAllDocumentsQuery();
							query.setDescending(true);
						} else {

							query = view_search.createQuery();
							// Map-only with start and end keys. Types -1, -5 and -4 run
							// descending, so callers pass the upper bound as the start key.
							query.setMapOnly(true);
							query.setStartKey(postStartKeys);
							query.setEndKey(postEndKeys);
							query.setDescending((dataType == -1)|| (dataType == -5) || (dataType == -4));
						}

						// A pageSize of 0 sets no limit, and a skip of 0 sets no skip.
						if (pageSize > 0) {
							query.setLimit(pageSize);
						}

						if (skip > 0) {
							query.setSkip(skip);
						}

						QueryEnumerator result;
						ArrayList<SyrevioDataObject> mSyrevioObjects = new ArrayList<SyrevioDataObject>();
						try {
							result = query.run();
							if (result != null && result.getCount() > 0) {
								int mCount = result.getCount();
								boolean isCompareName = !StringUtils
										.isEmptyString(genreName);
								boolean isBreakFor = false;
								for (int i = 0; i < mCount; i++) {
									QueryRow mQueryRow = result.getRow(i);
									Document document = mQueryRow.getDocument();
									Map<String, Object> properties = document.getProperties();
									// Rows whose document has no "id" are skipped, so the page can
									// hold fewer objects than the limit.
									if (properties == null|| properties.get("id") == null) {
										continue;
									}

									int mType = Integer.parseInt(properties.get("t").toString());
									// Decides whether a row is kept. dataType -1 keeps types -1
									// and -5, and type -6 when hidden rows are allowed. dataType
									// -5 keeps only type -5, and dataType -2 and -4 keep every
									// row. Only types -2, -1, -5 and allowed -6 then turn into
									// objects.
									boolean addAsSingle = ((dataType == -1) || (dataType == -2) || (dataType == -5))
											&& (mType == dataType);
									boolean addWithNewEst = (dataType == -1)
											&& ((mType == -5) || (mType == -6 && isAllowHidden));
									boolean isSelectFromSearch = (dataType == -4);

									boolean isAddDocument = addAsSingle || addWithNewEst|| isSelectFromSearch || (dataType == -2);

									if (isAddDocument) {
										String docId = document.getId();
										if (properties.get("id") == null) {
											continue;
										}
										String mID = properties.get("id")
												.toString();
										String documentName = "";

										if (properties.get("f") != null) {
											documentName = properties.get("f")
													.toString();
										}

										Object object_bo = properties.get("au");
										boolean au = false;
										if (object_bo != null) {
											au = Boolean.parseBoolean(object_bo
													.toString());
										}

										String singerJP = null;
										String singerRM = null;

										// Singer names are read only for keyword searches: "s" is
										// split on runs of '|' into two names, both upper-cased.
										// Fewer than two parts leaves both names null.
										if (isCompareName) {
											if (properties.get("s") != null) {
												String s = properties.get("s")
														.toString();
												String[] singerNames = s
														.split("\\|+");
												if (singerNames != null
														&& singerNames.length >= 2) {
													singerJP = singerNames[0]
															.toUpperCase(Locale.US);
													singerRM = singerNames[1]
															.toUpperCase(Locale.US);
												}
											}
										}

										// Documents without "ge" get genre id "-1".
										String mGenre = "-1";
										if (properties.containsKey("ge")) {
											mGenre = properties.get("ge")
													.toString();
										}

										// Singer
										if (mType == -2) {
											SingerObject mSongGroupByName = new SingerObject(
													mType, mID, documentName, au);
											mSongGroupByName.setDocId(docId);
											mSongGroupByName.setGenreId(mGenre);

											if (isSelectFromSearch) {
												mSongGroupByName
														.setSelectFrom("search");
												mSongGroupByName
														.setSelectFromData(genreName);
											}

											isBreakFor = checkAddWhenSearchWithKeyword(
													documentName,
													singerJP,
													singerRM,
													genreName,
													isBreakFor,
													mSyrevioObjects,
													mSongGroupByName);
										} else if (mType == -1
												|| mType == -5
												|| (mType == -6 && isAllowHidden)) {
											// Song rows must carry "d"; a missing value throws,
											// and the outer catch returns null for the whole
											// query.
											SongObject mSongGroupByName = new SongObject(
													mType, mID, documentName, au);
											mSongGroupByName.setDocId(docId);
											mSongGroupByName
													.setVideoPath(properties
															.get("d")
															.toString());

											mSongGroupByName.setGenreId(mGenre);
											if (properties.containsKey("iS")) {
												String mSingerId = properties
														.get("iS")
														.toString();
												if (!StringUtils
														.isEmptyString(mSingerId)) {
													// "iS" holds several singer ids separated by '|',
													// and runs of '|' count as one separator.
													mSongGroupByName
															.setSingerIds(mSingerId
																	.split("\\|+"));
												}
											}

											if (properties.containsKey("de")) {
												mSongGroupByName
														.setDescription(properties
																.get("de")
																.toString());
											}

											// Songs get the search tag only when their document
											// has an "ath" key, even if its value is null.
											if (properties.containsKey("ath")) {
												if (isSelectFromSearch) {
													mSongGroupByName
															.setSelectFrom("search");
													mSongGroupByName
															.setSelectFromData(genreName);
												}

												if (properties.get("ath") != null) {
													mSongGroupByName
															.setAuthor(properties
																	.get("ath")
																	.toString());

												}
											}

											isBreakFor = checkAddWhenSearchWithKeyword(
													documentName,
													singerJP,
													singerRM,
													genreName,
													isBreakFor,
													mSyrevioObjects,
													mSongGroupByName);
										}
									}
								}
							}
						} catch (CouchbaseLiteException e) {
							e.printStackTrace();
						}
						return mSyrevioObjects;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

    /**
     * Adds the object unless it is already in the list. Exact name matches go to the front,
     * names or singers starting with the keyword go near the front, everything else is appended.
     * Returns true only when an exact name match was put at the front.
     */
	private boolean checkAddWhenSearchWithKeyword(String documentName, String singerJP, String singerRM, String genreName,
			boolean isBreakFor, ArrayList<SyrevioDataObject> mSyrevioObjects, SyrevioDataObject mSongGroupByName) {

		if (!TotalDataManager.getInstance().isHasObjects(mSyrevioObjects, mSongGroupByName)) {
			if (StringUtils.isEmptyString(documentName)
					|| StringUtils.isEmptyString(singerJP)
					|| StringUtils.isEmptyString(singerRM)) {
				mSyrevioObjects.add(mSongGroupByName);
			} else {
				if (documentName.startsWith(genreName)) {
					if (documentName.equalsIgnoreCase(genreName) && !isBreakFor) {
						mSyrevioObjects.add(0, mSongGroupByName);
						return true;
					} else {
						// Index 1 is used only when the list already has at least two entries; a
						// shorter list gets the object at its end.
						if (mSyrevioObjects.size() >= 2) {
							mSyrevioObjects.add(1, mSongGroupByName);
						} else {
							mSyrevioObjects.add(mSongGroupByName);
						}
					}
				} else if (singerJP.startsWith(genreName)|| singerRM.startsWith(genreName)) {
					if (!isBreakFor) {
						mSyrevioObjects.add(0, mSongGroupByName);
					} else {
						if (mSyrevioObjects.size() >= 2) {
							mSyrevioObjects.add(1, mSongGroupByName);
						} else {
							mSyrevioObjects.add(mSongGroupByName);
						}
					}
				} else {
					mSyrevioObjects.add(mSongGroupByName);
				}
			}
		}

		return false;
	}

	/**
	 * The map function is set on every call under version "3.0", and Couchbase Lite rebuilds the
	 * index when that version string changes. Only documents of type -1, -2, -5 and -6 are
	 * indexed; a missing or non-numeric "t" throws inside the map.
	 */
	private View getViewSearch(Database database) {
		if (isInitDone) {
			try {
				if (mManager != null && database != null) {
					View view_search = database.getView("search");
					view_search.setMap(new Mapper() {

						@Override
						public void map(Map<String, Object> document,
								Emitter emitter) {
							int mType = Integer.parseInt(document.get("t")
									.toString());
							if (mType == -1
									|| mType == -2
									|| mType == -5 || mType == -6) {
								// The single-element key [type] lets a listing select all
								// documents of one type, for example ["-6"] in getHiddenSong.
								List<String> newest_key_indexs = new ArrayList<String>();
								newest_key_indexs.add(String.valueOf(mType));
								emitter.emit(newest_key_indexs,document.get("id"));

								/** Index the document id together with its type **/
								List<Object> isSearchSongWithKey = new ArrayList<Object>();
								isSearchSongWithKey.add(document.get("id"));
								// Types -5 and -6 are stored under "-1" in the [id, type] key, so
								// getDataWithId with type -1 finds all three.
								if (mType == -5 || mType == -6) {
									isSearchSongWithKey.add(String.valueOf(-1));
								} else {
									isSearchSongWithKey.add(String.valueOf(mType));
								}
								emitter.emit(isSearchSongWithKey, document.get("id"));

								if (mType == -1|| mType == -5) {
									// Search keys for the description
									String desc = (String) document.get("de");
									if (desc != null&& !desc.equalsIgnoreCase("")) {
										// Each comma-separated part is indexed, and so is every
										// ordered pair of different parts. For example "A,B" gives
										// keys for "A", "B", "A B" and "B A". A description
										// without commas is skipped when it is "Unknow" in any
										// case.
										if (desc.contains(",")) {
											String[] descs = desc.split("\\,+");
											if (descs.length >= 2) {
												for (String de : descs) {
													if (de != null && !de.equals("")) {
														generateKey(de,document, emitter, false);
														for (String de2 : descs) {
															if (de2 != null && !de2.equals("")) {
																if (!de2.equalsIgnoreCase(de)) {
																	String de_combine = de+ " "+ de2;
																	generateKey(de_combine,document, emitter, false);
																}
															}
														}
													}
												}
											}
										} else {
											if (!desc.equalsIgnoreCase("Unknow")) {
												generateKey(desc, document,emitter, false);
											}
										}
									}

									// Search keys for the author name
									String author = (String) document.get("ath");
									if (!StringUtils.isEmptyString(author)) {
										// Author text with commas is indexed part by part; the
										// pair step used for descriptions is not done here.
										if (author.contains(",")) {
											String[] authors = author.split("\\,+");
											if (authors.length >= 2) {
												for (String ath : authors) {
													if (ath != null && !ath.equals("")) {
														generateKey(ath,document, emitter, false);
													}
												}
											}
										} else {
											generateKey(author, document,emitter, false);
										}
									}
								}

								// Search keys for the name
								String documentName = (String) document.get("f");
								if (!StringUtils.isEmptyString(documentName)) {
									// Names and "bo" are the only texts whose keys also get the
									// "-6" suffix rows used by the contains search.
									generateKey(documentName, document,emitter, true);
								}

								// Search keys for "bo"
								String bo = (String) document.get("bo");
								if (!StringUtils.isEmptyString(bo)) {
									generateKey(bo, document, emitter, true);
								}

								// Search keys for the genres
								String mGenre = (String) document.get("ge");
								if (mGenre != null&& !StringUtils.isEmptyString(mGenre)) {
									String[] mGenres = mGenre.split("\\,+");
									if (mGenres != null && mGenres.length > 0) {
										for (String genre : mGenres) {
											if (genre != null&& !StringUtils.isEmptyString(genre)) {
												List<String> newest_genres = new ArrayList<String>();
												// The genre key is [type, genre], with type -5
												// stored under "-1" and other types kept as they
												// are.
												if (mType == -5) {
													newest_genres.add(String.valueOf(-1));
												} else {
													newest_genres.add(String.valueOf(mType));
												}
												newest_genres.add(genre);

												emitter.emit(newest_genres,document.get("id"));
											}
										}
									}
								}

								// Search keys for the singer names
								String[] displays = ((String) document.get("s")).split("\\|+");
								int nameLength = displays.length;
								if (nameLength >= 1) {
									String hangual = displays[0];
									if (!StringUtils.isEmptyString(hangual)) {

										// For names without special characters, whitespace is
										// removed before comparing, so the first singer name is
										// not indexed again when it equals the name. The second
										// name is indexed only when it differs from the first,
										// ignoring case.
										if (!StringUtils.isContainsSpecialCharacter(documentName)) {
											if (StringUtils.isContainsSpaceCharacter(documentName)) {
												documentName = documentName.replaceAll("\\s", "");
											}

											if (documentName != null&& !documentName.equalsIgnoreCase(hangual)) {
												generateKey(hangual,document, emitter, false);
											}
										} else {
											generateKey(hangual, document,emitter, false);
										}
									}

									if (nameLength >= 2) {
										String romaji = displays[1];
										if (!StringUtils.isEmptyString(romaji)) {
											if (!StringUtils.isContainsSpecialCharacter(documentName)) {
												if (StringUtils.isContainsSpaceCharacter(documentName)) {
													documentName = documentName.replaceAll("\\s", "");
												}

												if (documentName != null && !documentName.equalsIgnoreCase(hangual)) {
													if (!romaji.equalsIgnoreCase(hangual)) {
														generateKey(romaji, document, emitter, false);
													}
												} else {
													if (!romaji.equalsIgnoreCase(hangual)) {
														generateKey(romaji,document, emitter, false);
													}
												}
											} else {
												if (!romaji.equalsIgnoreCase(hangual)) {
													generateKey(romaji, document,emitter, false);
												}
											}
										}
									}
								}

								// Search keys for the singer ids
								if (document.containsKey("iS")) {
									String mSingerId = document.get("iS").toString();
									if (!StringUtils.isEmptyString(mSingerId)) {
										String[] mSingerIds = mSingerId.split("\\|+");
										if (mSingerIds != null && mSingerIds.length > 0) {
											for (String mSingerIdIndex : mSingerIds) {
												if (!StringUtils.isEmptyString(mSingerIdIndex)) {
													List<String> newest_singerIds = new ArrayList<String>();
													newest_singerIds.add(String.valueOf(-3));
													newest_singerIds.add(mSingerIdIndex);
													emitter.emit(newest_singerIds, document.get("id"));
												}
											}
										}
									}
								}
							}
						}
					}, "3.0");
					return view_search;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return null;
	}

	/** Emits one key made of the single characters of the name **/
	private void emitKeysOfNoSpaceName(Emitter emitter, String documentName, Object docIndex) {
		if (!StringUtils.isEmptyString(documentName)) {
			emitKeysWithArray(emitter, documentName.split(""), docIndex);
		}
	}

	/**
	 * Keys are upper-cased with Locale.US but not URL-encoded; empty pieces that split may produce
	 * are dropped.
	 */
	private void emitKeysWithArray(Emitter emitter, String[] splitTexts,Object docIndex) {
		if (splitTexts != null && splitTexts.length > 0) {
			List<String> results_keys = new ArrayList<String>();
			for (String text : splitTexts) {
				if (!StringUtils.isEmptyString(text)) {
					results_keys.add(text.toUpperCase(Locale.US));
				}
			}

			if (results_keys.size() > 0) {
				emitter.emit(results_keys, docIndex);
			}
		}
	}

	public boolean isInitDone() {
		return isInitDone;
	}

	public Manager getManager() {
		return mManager;
	}

    /** Splits the text into characters, or into words for texts with special characters outside Han script **/
	private void generateKey(String documentName, Map<String, Object> document,Emitter emitter, boolean isSongName) {
		String[] splitTexts = null;
		if (!StringUtils.isContainsSpecialCharacter(documentName)) {
			if (StringUtils.isContainsSpaceCharacter(documentName)) {
				splitTexts = documentName.replaceAll("\\s", "").split("");
			} else {
				splitTexts = documentName.split("");
			}
		} else if (StringUtils.containsHanScript(documentName)) {
			splitTexts = documentName.split("");
		} else {
			splitTexts = documentName.split("\\s+");
		}

		generateKey(splitTexts, document, emitter, isSongName);
	}

	/**
	 * Each piece is upper-cased with Locale.US and then URL-encoded, which is why the search side
	 * encodes keys that contain special characters.
	 */
	private void generateKey(String[] splitTexts, Map<String, Object> document,Emitter emitter, boolean isSongName) {
		if (splitTexts != null && splitTexts.length > 0) {
			List<String> results_keys = new ArrayList<String>();
			for (String text : splitTexts) {
				if (!StringUtils.isEmptyString(text)) {
					results_keys.add(StringUtils.urlEncodeString(text.toUpperCase(Locale.US)));
				}
			}

			if (results_keys.size() > 0) {
				emitter.emit(results_keys, document.get("id"));
			}

			// For names, also emit every suffix of the key list prefixed with -6,
			// so a search can match from any part of the name
			if (isSongName) {
				// Example: [A, B, C] has already been emitted. The loop then emits [-6, B, C] and
				// [-6, C], and ends when the list is empty.
				while (results_keys.size() > 0) {
					results_keys.remove(0);
					if (results_keys.size() > 0) {
						results_keys.add(0, String.valueOf(-6));
						emitter.emit(results_keys, document.get("id"));
						results_keys.remove(0);
					}
				}
			}
		}
	}

	/**
	 * Does nothing unless the download write handle is open. Pull and push are both continuous and
	 * share one BasicAuthenticator; onePair decides which of them are started.
	 */
	public void createSyncGateway(String ipWithPort, String username,
			String password, boolean onePair) {

		if (mDatabaseDownloadWrite != null && mDatabaseDownloadWrite.isOpen()) {
			URL url = null;
			try {
				url = new URL(ipWithPort);

				DBLog.e(TAG, "===> url START sync gateway: " + url.toString());
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}

			pullReplication = mDatabaseDownloadWrite.createPullReplication(url);
			pullReplication.setContinuous(true);

			pushReplication = mDatabaseDownloadWrite.createPushReplication(url);
			pushReplication.setContinuous(true);

			BasicAuthenticator auth = new BasicAuthenticator(username, password);
			pullReplication.setAuthenticator(auth);
			pushReplication.setAuthenticator(auth);

			startSyncGateway(onePair);
		}
	}

	public void createSyncGateway(String ipWithPort, String username,
			String password) {
		createSyncGateway(ipWithPort, username, password, true);
	}

	/**
	 * Targets the remote "karaoke_download" database at the gateway address that ApplicationUtils
	 * reports, on port 55000. The three-argument overload is used, so only pull replication
	 * starts.
	 */
	public void startSyncGateway(Context activity) {
		String ipWithPort = String.format("http://%1$s:%2$s/karaoke_download/",
												ApplicationUtils.getIpGateway(activity),
												String.valueOf(55000));

		createSyncGateway(ipWithPort, "YOUR_SYNC_USER", "YOUR_SYNC_PASSWORD");
	}

	/**
	 * Does nothing until createSyncGateway has built the replications. Push starts only when
	 * onePair is false.
	 */
	public void startSyncGateway(boolean onePair) {
		if (pullReplication != null) {
			pullReplication.start();

			if (!onePair) {
				if (pushReplication != null) {
					pushReplication.start();
				}
			}
		}
	}

	/**
	 * Replicators that are running are taken offline and then stopped. Both references are nulled,
	 * so startSyncGateway does nothing until createSyncGateway runs again.
	 */
	public void stopSyncGateway() {
		if (mDatabaseDownloadWrite != null) {
			if (mChangeListener != null) {
				mDatabaseDownloadWrite.removeChangeListener(mChangeListener);
				mChangeListener = null;
			}
		}

		if (pullReplication != null) {
			if (pullReplication.isRunning()) {
				DBLog.e(TAG,"===> url STOP sync gateway PULL Replication: "
										+ pullReplication.getRemoteUrl());
				pullReplication.goOffline();
				pullReplication.stop();
			}
			pullReplication = null;
		}

		if (pushReplication != null) {
			if (pushReplication.isRunning()) {
				DBLog.e(TAG, "===> url STOP sync gateway PUSH Replication: "
										+ pushReplication.getRemoteUrl());
				pushReplication.goOffline();
				pushReplication.stop();
			}
			pushReplication = null;
		}
	}

	/**
	 * Changes the flag directly; the query methods check only this flag and the manager, not
	 * whether the databases are really open.
	 */
	public void setInitDone(boolean flag) {
		isInitDone = flag;
	}

	/**
	 * Asks for one hidden row at skip 0; a non-empty list means one exists.
	 */
	public ArrayList<SyrevioDataObject> checkExistHiddenSong(boolean isAllowHidden) {

		return getHiddenSong(1, 0, isAllowHidden);
	}

	/**
	 * The key ["-6"] selects type -6 rows, and dataType -1 keeps them only when hidden rows are
	 * allowed. Calling it with skip 0 resets the shared paging state used by the other combined
	 * queries.
	 */
	public ArrayList<SyrevioDataObject> getHiddenSong(int pageSize, int skip,
			boolean isAllowHidden) {
		if (isInitDone) {
			try {
				if (mManager != null && checkReadDatabase()) {
					List<String> query_list = Arrays.asList(String.valueOf(-6));
					ArrayList<SyrevioDataObject> list_objs = querySyrevioObjects(-1, query_list, query_list, pageSize, skip, null, isAllowHidden);
					return list_objs;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return null;
	}

	/**
	 * Returns 0 for a null song, a missing manager or a missing download write handle, or when
	 * putProperties throws; it returns 2 after a write to the download database. The raw song id
	 * is used as the document id, and the transaction is ended with true on both success and
	 * failure.
	 */
	public synchronized int addSyrevioMidiDocument(SongObject songObj) {
		int repliStatus = 0;
		if (songObj != null && mManager != null && checkWriteDatabase()) {

			Database mDB = mDatabaseDownloadWrite;
			if (mDB != null) {
				mDB.beginTransaction();
				Document mDocument = mDB.getDocument(songObj.getId());
				try {
					mDocument.putProperties(songObj.getPropertiesToImport());
					mDB.endTransaction(true);
					repliStatus = 2;
				} catch (Exception e) {
					e.printStackTrace();
					mDB.endTransaction(true);
				}
			} else {
				mDB = mDatabaseBasic;
				mDB.beginTransaction();
				Document mDocument = mDB.getDocument(songObj.getId());
				try {
					mDocument.putProperties(songObj.getPropertiesToImport());
					mDB.endTransaction(true);
					repliStatus = 1;
				} catch (Exception e) {
					e.printStackTrace();
					mDB.endTransaction(true);
				}

			}
		}

		return repliStatus;
	}

	/**
	 * Writes need only the download write handle.
	 */
	private boolean checkWriteDatabase() {
		return mDatabaseDownloadWrite != null;
	}

	/**
	 * Document ids get a "SONG_" prefix here, unlike in addSyrevioMidiDocument. Both branches return
	 * 2, and a CouchbaseLiteException returns 0.
	 */
	public synchronized int addDocument(SongObject object) {
		Database mDatabase = null;
		try {
			int repliStatus = 0;
			Document mDocument;
			if (mDatabaseDownloadWrite != null) {
				mDatabase = mDatabaseDownloadWrite;
				mDatabase.beginTransaction();
				mDocument = mDatabaseDownloadWrite.getDocument("SONG_" + object.getId());
				Map<String, Object> justSetValue = object.getPropertiesToImport();

				/** Existing properties take precedence over the imported ones **/
				if (mDocument.getProperties() != null) {
					// Copying the stored map also copies its _rev, which putProperties needs to
					// save an update to an existing document. For example, imported {a:1, b:2} and
					// stored {b:3} give {a:1, b:3}.
					justSetValue.putAll(mDocument.getProperties());
				}

				mDocument.putProperties(justSetValue);
				repliStatus = 2;
			} else {
				mDatabase = mDatabaseBasic;
				mDatabase.beginTransaction();
				mDocument = mDatabaseBasic.getDocument("SONG_" + object.getId());

				/** Existing properties take precedence over the imported ones **/
				Map<String, Object> justSetValue = object.getPropertiesToImport();
				if (mDocument.getProperties() != null) {
					justSetValue.putAll(mDocument.getProperties());
				}

				mDocument.putProperties(justSetValue);
				repliStatus = 2;
			}
			mDatabase.endTransaction(true);
			return repliStatus;
		} catch (CouchbaseLiteException e) {
			e.printStackTrace();
			if (mDatabase != null) {
				// On failure the transaction is ended with false so its changes are rolled back,
				// and the method returns 0.
				mDatabase.endTransaction(false);
			}
		}
		return 0;
	}
}
