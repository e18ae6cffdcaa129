/*
 * Android fragment where the user marks genres, songs and singers for deletion and then sends the
 * marked set to the box over the connection manager. Genres come from TotalDataManager, minus the
 * first entry, plus a hidden genre when CouchBase reports hidden songs. Songs and singers fill a
 * second horizontal list from a keyword search that flows startSearch → queueToSearch → onExecute.
 * Marks live in mListDelete as id/type DeleteObject pairs, capped at 50. In onChooseDelete a row's
 * delete flag flips only when adding or removing its mark succeeds, and searches and genre reloads
 * re-apply flags from that list.
 */
package com.syvitro.smartlist.remote.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.base.BaseFragment;
import com.syvitro.smartlist.remote.constants.ISyrevioConstants;
import com.syvitro.smartlist.remote.data.TotalDataManager;
import com.syvitro.smartlist.remote.data.couchbase.CouchBaseManager;
import com.syvitro.smartlist.remote.databinding.FragmentDeleteBinding;
import com.syvitro.smartlist.remote.listener.IFunctionDeleteListener;
import com.syvitro.smartlist.remote.object.DeleteObject;
import com.syvitro.smartlist.remote.object.GenreObject;
import com.syvitro.smartlist.remote.object.SyrevioDataObject;
import com.syvitro.smartlist.remote.object.SearchObject;
import com.syvitro.smartlist.remote.task.DBSynchronousThread;
import com.syvitro.smartlist.remote.task.IDBCallback;
import com.syvitro.smartlist.remote.ui.activity.MainActivity;
import com.syvitro.smartlist.remote.ui.adapter.GenreAdapter;
import com.syvitro.smartlist.remote.ui.adapter.SongAndSingerAdapter;
import com.syvitro.smartlist.remote.widget.SyrevioLinearLayoutManager;
import com.syvitro.smartlist.remote.widget.utils.StringUtils;
import com.syvitro.smartlist.remote.widget.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;

public class DeleteFragment extends BaseFragment implements ISyrevioConstants, View.OnClickListener, IFunctionDeleteListener {
    /**
     * Image path given to the hidden genre that checkHiddenGenre creates with id -69.
     */
    private static final String IMAGE_HIDDEN = "assets://genres/VI/imgs/-69.png";

    /**
     * Type codes serve three roles: DeleteObject types, the type argument of onChooseDelete, and,
     * for TYPE_SONG, the first element of search data for a genre search.
     */
    public static final int TYPE_GENRE = 10;
    public static final int TYPE_SONG = 11;
    public static final int TYPE_SINGER = 12;


    /**
     * View Resources
     */
    FragmentDeleteBinding binding;
    /**
     * Object Resources
     */
    private MainActivity mContext;
    /**
     * Pending deletion marks. The list is created at the end of onViewCreated, and every add,
     * remove or check call guards against null before then. Entries are matched by both id and
     * type, so a genre and a song that share an id string count as different marks.
     */
    private ArrayList<DeleteObject> mListDelete;

    /**
     * Genres shown in the top list. onDestroyView clears their delete flags before dropping the
     * list.
     */
    private ArrayList<GenreObject> mListGenre;
    private GenreAdapter mGenreAdapter;

    /**
     * The same list instance is handed to SongAndSingerAdapter, so onExecute refills it in place
     * and then only needs to notify the adapter.
     */
    private ArrayList<SyrevioDataObject> mListSongAndSinger;
    private SongAndSingerAdapter mSongAndSingerAdapter;

    // Layout Manager
    private DividerItemDecoration mDividerItemDecoration;
    private Drawable mDivider;

    private SyrevioLinearLayoutManager mLayoutGenreManager;

    /**
     * Value Resources
     */
    private DBSynchronousThread mSearchThread;

    /**
     * Set by startSearch and read later by onExecute. 19 means a typed keyword search, 20 a
     * singer's songs and 21 a genre's contents; any other type yields no result.
     */
    private String mKeyword;
    private int mTypeSearch;

    /**
     * Init Object Method
     */
    public DeleteFragment() {
    }

    /**
     * A null bundle leaves the fragment with no arguments rather than an empty bundle.
     */
    public static DeleteFragment newInstance(Bundle data){
        DeleteFragment myFragment = new DeleteFragment();
        if (data != null){
            myFragment.setArguments(data);
        }
        return myFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDeleteBinding.inflate(inflater, container, false);
        RelativeLayout mView = binding.getRoot();
        // Casts the host to MainActivity, so hosting this fragment in any other activity throws
        // ClassCastException.
        mContext = (MainActivity) getActivity();
        showButtonBack(true);
        return mView;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Genre
        mGenreAdapter = new GenreAdapter(getBaseActivity());

        // One divider drawable and one decoration instance are shared by both recycler views.
        mDivider = getBaseActivity().getResources().getDrawable(R.drawable.alpha_divider);
        mDividerItemDecoration = new DividerItemDecoration(getBaseActivity(), RecyclerView.HORIZONTAL, mDivider);

        mLayoutGenreManager = new SyrevioLinearLayoutManager(getBaseActivity(), RecyclerView.HORIZONTAL, false);
        binding.recyclerGenre.addItemDecoration(mDividerItemDecoration);
        binding.recyclerGenre.setHasFixedSize(true);
        binding.recyclerGenre.setLayoutManager(mLayoutGenreManager);
        // The first entry is removed so it never appears among the deletable genres, and the
        // hidden genre, when present, is appended at the end.
        mListGenre = getBaseActivity().mTotalDataMng.getListGenreObjects(true);
        if (mListGenre != null){
            mListGenre.remove(0);

            GenreObject hiddenGenre = checkHiddenGenre(getBaseActivity().mCouchBaseMng);
            if (hiddenGenre != null){
                // Add Hidden Genre and Add to last object of list genre
                mListGenre.add(hiddenGenre);
            }

        } else {
            mListGenre = new ArrayList<>();
        }
        binding.recyclerGenre.setAdapter(mGenreAdapter);
        // A null genre source still leaves the adapter with an empty list rather than null.
        mGenreAdapter.addAll(mListGenre);
        mGenreAdapter.setIFunctionDeleteListener(this);

        // List Song and Singer
        SyrevioLinearLayoutManager mLayoutManager = new SyrevioLinearLayoutManager(getBaseActivity(), RecyclerView.HORIZONTAL, false);
        binding.recyclerSongAndSinger.addItemDecoration(mDividerItemDecoration);
        binding.recyclerSongAndSinger.setHasFixedSize(true);
        binding.recyclerSongAndSinger.setLayoutManager(mLayoutManager);
        // The adapter keeps this list object, so it must not be replaced while the view is alive.
        mListSongAndSinger = new ArrayList<>();
        mSongAndSingerAdapter = new SongAndSingerAdapter(mContext, mListSongAndSinger);
        mSongAndSingerAdapter.setIFunctionDeleteListener(this);
        binding.recyclerSongAndSinger.setAdapter(mSongAndSingerAdapter);

        binding.tiepSearch.setImeOptions(EditorInfo.IME_ACTION_DONE);
        binding.tiepSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's Done action always starts a type-19 keyword search. Returning
                // true consumes the event; other actions fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Search
                    startSearch(binding.tiepSearch.getText().toString(), 19);
                    hideKeyBoardLayout();
                    return true;
                }
                return false;
            }
        });

        binding.btnDelete.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);

        // Created last, after both adapters are wired, so mark checks before this point see null
        // and report no marks.
        mListDelete = new ArrayList<>();
    }

    /**
     * Returns a genre with id -69 and the hidden image only when checkExistHiddenSong(true) gives
     * a non-empty list. A null manager, an empty or null result, or any exception all yield null,
     * and the caller then adds nothing.
     */
    private GenreObject checkHiddenGenre(CouchBaseManager mCouchBaseMng) {
        // Check exist Hidden Genre
        try {
            if (mCouchBaseMng != null) {
                ArrayList<SyrevioDataObject> mListHiddenSong = mCouchBaseMng.checkExistHiddenSong(true);
                if (mListHiddenSong != null && mListHiddenSong.size() > 0) {
                    GenreObject mObj = new GenreObject(-69);
                    mObj.setImages(IMAGE_HIDDEN);
                    return mObj;
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        // Resets each genre's delete flag before clearing the list, so marks made here do not stay
        // on those objects after the view is gone.
        super.onDestroyView();
        if (mListGenre != null){
            for (GenreObject obj : mListGenre){
                obj.setDelete(false);
            }
            mListGenre.clear();
            mListGenre = null;
        }

        if (mGenreAdapter != null){
            mGenreAdapter = null;
        }

        if (mListSongAndSinger != null){
            mListSongAndSinger.clear();
            mListSongAndSinger = null;
        }

        if (mSongAndSingerAdapter != null){
            mSongAndSingerAdapter = null;
        }

        // Releasing the binding lets the views be collected; code that runs after this must not
        // touch binding.
        binding = null;
    }

    /**
     * Start Search Method
     */
    public void startSearch(String keyword, int typeSearch) {
        // Stores keyword and type for onExecute, then builds the query from the same keyword.
        this.mKeyword = keyword;
        this.mTypeSearch = typeSearch;
        queueToSearch(mKeyword);
    }

    /**
     * Build the search request from the keyword and run it
     */
    public void queueToSearch(String keyword) {
        // A blank keyword does nothing. getGenreId picks the mode: -12 treats the text as free
        // search, 17 asks for newest songs, and any other id searches that genre.
        if (!StringUtils.isEmptyString(keyword)) {
            // Get Id in InfoManager
            int genreId = mContext.mTotalDataMng.getGenreId(keyword.trim());
            String[] data = null;
            switch (genreId){
                case -12:
                    // Example: " ab c " trims and uppercases to "AB C". If StringUtils reports no
                    // special character, the spaces are removed to give "ABC", which split("")
                    // turns into ["A","B","C"]. With special characters, Han text is split per
                    // character and other text per whitespace.
                    String mSearchKey = keyword.trim().toUpperCase(Locale.US);
                    if (!StringUtils.isContainsSpecialCharacter(mSearchKey)){
                        // Delete Space Character
                        if (StringUtils.isContainsSpaceCharacter(mSearchKey)){
                            mSearchKey = mSearchKey.replaceAll("\\s", "");
                        }
                        data = mSearchKey.split("");
                    } else {
                        if (StringUtils.containsHanScript(mSearchKey)){
                            data = mSearchKey.split("");
                        } else {
                            data = mSearchKey.split("\\s");
                        }
                    }
                    break;
                // data stays null here; the genreId == 17 test below still lets the search run.
                case 17:
                    // Just Set KeySearch to Check NEWEST_SONG (17)
                    break;
                default:
                    // For genre id 5 this gives ["11","5"]: the song type code followed by the
                    // genre id.
                    data = new String[2];
                    data[0] = String.valueOf(TYPE_SONG);
                    data[1] = String.valueOf(genreId);
                    break;
            }

            // A free-text search whose split yields nothing is skipped, as is any non-17 case with
            // null data.
            if ((data != null && data.length > 0) || genreId == 17){

                SearchObject mObj = new SearchObject();
                mObj.genreId = genreId;
                mObj.data = data;
                mObj.keyword = keyword.trim();

                onExecute(mObj);
            }
        }
    }

    /**
     * Runs the query synchronously on the calling thread. Type 19 uses the SearchObject and either
     * the newest-song path (genre 17) or findSyrevioDataObjects, capped at 20. Types 20 and 21
     * ignore data and read mKeyword instead.
     */
    public void onExecute(Object data) {
        // Search
        ArrayList<SyrevioDataObject> mListResult = null;
        if (this.mTypeSearch == 19){
            SearchObject mObj = (SearchObject) data;
            if (mObj.genreId == 17) {
                // Suggest Newest Song
                mListResult = suggestNewestSongFromServer();

            } else {
                mListResult = mContext.mCouchBaseMng.findSyrevioDataObjects(mObj, 20, true);
            }
        } else {
            if (this.mTypeSearch == 20) {
                mListResult = mContext.mCouchBaseMng.getSongOfSingers(mKeyword, 20);
                if (mListResult != null && mListResult.size() > 0) {
                    // Singer results are put in the natural ordering of SyrevioDataObject before
                    // display.
                    Collections.sort(mListResult);
                }
            } else if (this.mTypeSearch == 21){
                // Genre browsing by the id "17" maps to the newest-data query instead of a genre
                // lookup.
                if (!mKeyword.equals(String.valueOf(17))){
                    mListResult = mContext.mCouchBaseMng.getDatasOfGenres(TYPE_SONG, mKeyword, 20);
                } else {
                    mListResult = mContext.mCouchBaseMng.getNewestDatas(TYPE_SONG, 20);
                }
            }
        }

        // Only a non-empty result replaces the shown rows; an empty or null result leaves the
        // previous rows in place.
        if (mListResult != null && mListResult.size() > 0){
            if (mListSongAndSinger != null){
                mListSongAndSinger.clear();
            } else {
                mListSongAndSinger = new ArrayList<>();
            }
            for (SyrevioDataObject mObj : mListResult){
                // Rows of type -2 are checked against singer marks and all others against song
                // marks, so marks made before a new search show again on the same ids.
                if (mObj.getType() == -2){
                    if (checkIsExistListDelete(TYPE_SINGER, mObj.getId())) {
                        mObj.setDelete(true);
                    }
                } else {
                    if (checkIsExistListDelete(TYPE_SONG, mObj.getId())) {
                        mObj.setDelete(true);
                    }
                }
                mListSongAndSinger.add(mObj);
            }

            // Refreshes and scrolls to the first row after 100 ms via a Handler bound to the
            // calling thread's Looper.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mSongAndSingerAdapter.notifyDataSetChanged();
                    binding.recyclerSongAndSinger.scrollToPosition(0);
                }
            }, 100);
        }
    }

    /**
     * Reads up to 20 newest songs from CouchBase and copies them, skipping any that
     * TotalDataManager.isHasObjects already finds in the result, then clears the source list. An
     * exception returns null, which onExecute treats as no result.
     */
    private ArrayList<SyrevioDataObject> suggestNewestSongFromServer() {
        try {
            ArrayList<SyrevioDataObject> mListResults = new ArrayList<>();
            // Check Local Data
            ArrayList<SyrevioDataObject> mListLocal = mContext.mCouchBaseMng.getNewestDatas(TYPE_SONG, 20);
            if (mListLocal != null && mListLocal.size() > 0) {
                for (SyrevioDataObject mObj : mListLocal){
                    if (!TotalDataManager.isHasObjects(mListResults, mObj)) {
                        mListResults.add(mObj);
                    }
                }
                mListLocal.clear();
            }
            return mListResults;
        } catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Rebuilds the genre list the way onViewCreated does and re-applies existing marks by genre
     * id. The labels are always reset to the current language's strings. If no genres come back,
     * the current genre list is left unchanged and only the labels are updated.
     */
    public void reloadGenre() {
        ArrayList<GenreObject> mListG = mContext.mTotalDataMng.getListGenreObjects(true);
        if (mListG != null && mListG.size() > 0){
            if (mListGenre != null){
                mListGenre.clear();
            } else {
                mListGenre = new ArrayList<>();
            }

            mListGenre.addAll(mListG);
            // Remove first genre
            mListGenre.remove(0);
            // And Check hiddenGenre ...
            GenreObject hiddenGenre = checkHiddenGenre(mContext.mCouchBaseMng);
            if (hiddenGenre != null){
                // Add Hidden Genre and Add to last object of list genre
                mListGenre.add(hiddenGenre);
            }

            for (GenreObject obj : mListGenre) {
                if (checkIsExistListDelete(TYPE_GENRE, String.valueOf(obj.getId()))) {
                    obj.setDelete(true);
                }
            }

            // Posting to the recycler view defers the adapter refresh until the view's message
            // queue runs it.
            binding.recyclerGenre.post(new Runnable() {
                @Override
                public void run() {
                    mGenreAdapter.notifyDataSetChanged();
                    binding.recyclerGenre.scrollToPosition(0);
                }
            });
        }
        // Language
        binding.tvGuide.setText(R.string.delete_guide);
        binding.btnDelete.setText(R.string.title_delete);
        binding.btnCancel.setText(R.string.title_cancel);
    }

    /**
     * Accepts a mark only while fewer than 50 are held: at size 49 the mark is added and the count
     * reaches 50; at size 50 a toast is shown and false returned, so the caller leaves the row
     * unmarked. Duplicates are not checked here; callers add only for rows not yet marked.
     */
    private boolean addObjectInListDelete(DeleteObject mObj){
        boolean isSuccess = false;
        if (mObj != null && mListDelete != null){
            // Only choose 50 song before sending Box
            if (mListDelete.size() < 50) {
                mListDelete.add(mObj);
                isSuccess = true;
            } else {
                mContext.showToast(R.string.mesage_choose_max_50);
            }
        }
        return isSuccess;
    }

    /**
     * Removes every entry with matching id and type and returns true if at least one was removed.
     * Iterator removal avoids ConcurrentModificationException while scanning.
     */
    private boolean removeObjectInListDelete(String objId, int objType){
        boolean isSuccess = false;
        if (mListDelete != null && mListDelete.size() > 0){
            synchronized (mListDelete){
                Iterator<DeleteObject> mIterator = mListDelete.iterator();
                while (mIterator.hasNext()){
                    DeleteObject mObj = mIterator.next();
                    if (mObj.getId().equals(objId) && mObj.getType() == objType){
                        mIterator.remove();
                        isSuccess = true;
                    }
                }
            }
        }

        return isSuccess;
    }

    /**
     * Serialises the marks as a JSON array with Gson, compresses it with StringUtils, and sends it
     * as command 99 with the prefix "10|". An empty or null list sends nothing, and exceptions are
     * only printed.
     */
    private void sendListDeleteToBox(ArrayList<DeleteObject> mListDelete) {
        try {
            if (mListDelete != null && mListDelete.size() > 0){
                Gson mGson = new Gson();
                String mGsonString = mGson.toJson(mListDelete);
                // Compress to string
                String mGpString = StringUtils.compress(mGsonString);
                // Send command to Box
                mContext.mConnectMng.sendCommand(99, "10|" + mGpString);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onChooseDelete(int position, int type, boolean oldIsDelete, Object data) {
        switch (type) {
            case TYPE_GENRE:
                GenreObject mObjGenre = (GenreObject) data;
                if (!oldIsDelete) {
                    DeleteObject mObj = new DeleteObject(String.valueOf(mObjGenre.getId()), TYPE_GENRE);
                    if (addObjectInListDelete(mObj)) {
                        mObjGenre.setDelete(!oldIsDelete);
                    }
                } else {
                    if (removeObjectInListDelete(String.valueOf(mObjGenre.getId()), TYPE_GENRE)){
                        mObjGenre.setDelete(!oldIsDelete);
                    }
                }
                binding.recyclerGenre.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mGenreAdapter != null) {
                            mGenreAdapter.notifyDataSetChanged();
                        }
                    }
                });
                break;
            case TYPE_SONG:
                SyrevioDataObject mObjSong = (SyrevioDataObject) data;
                if (!oldIsDelete) {
                    DeleteObject mObj = new DeleteObject(mObjSong.getId(), TYPE_SONG);
                    if (addObjectInListDelete(mObj)){
                        mObjSong.setDelete(!oldIsDelete);
                    }
                } else {
                    if (removeObjectInListDelete(mObjSong.getId(), TYPE_SONG)){
                        mObjSong.setDelete(!oldIsDelete);
                    }
                }
                binding.recyclerSongAndSinger.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mSongAndSingerAdapter != null) {
                            mSongAndSingerAdapter.notifyDataSetChanged();
                        }
                    }
                });
                break;
            case TYPE_SINGER:
                SyrevioDataObject mObjSinger = (SyrevioDataObject) data;
                if (!oldIsDelete) {
                    DeleteObject mObj = new DeleteObject(mObjSinger.getId(), TYPE_SINGER);
                    if (addObjectInListDelete(mObj)) {
                        mObjSinger.setDelete(!oldIsDelete);
                    }
                } else {
                    if (removeObjectInListDelete(mObjSinger.getId(), TYPE_SINGER)){
                        mObjSinger.setDelete(!oldIsDelete);
                    }
                }
                binding.recyclerSongAndSinger.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mSongAndSingerAdapter != null) {
                            mSongAndSingerAdapter.notifyDataSetChanged();
                        }
                    }
                });
                break;
        }
    }

    /**
     * Linear scan over all marks, matching both type and id.
     */
    private boolean checkIsExistListDelete(int mType, String objId) {
        boolean isExist = false;
        if (mListDelete != null && mListDelete.size() > 0){
            for (DeleteObject obj : mListDelete){
                if (obj.getType() == mType && obj.getId().equals(objId)){
                    isExist = true;
                }
            }
        }
        return isExist;
    }

    @Override
    public void onClick(View view) {
        // Delete shows a confirmation dialog when marks exist and sends them only from its confirm
        // callback; with no marks, a toast is shown instead.
        switch (view.getId()){
            case R.id.btn_delete:
                // Check List Delete before showing Confirm Delete Dialog
                if (mListDelete != null){
                    if (mListDelete.size() > 0){
                        // Show Confirm Dialog
                        getBaseActivity().showFullDialog(R.string.title_info, R.string.message_confirm_delete, R.string.title_yes, R.string.title_no, new IDBCallback() {
                            @Override
                            public void onAction() {
                                sendListDeleteToBox(mListDelete);
                            }
                        });
                    } else {
                        getBaseActivity().showToast(R.string.message_null_list_delete);
                    }
                } else {
                    getBaseActivity().showToast(R.string.message_null_list_delete);
                }
                break;
            // Cancel works in two steps: with marks held, it clears them and every shown flag, and
            // with no marks it opens the settings fragment.
            case R.id.btn_cancel:
                if (mListDelete != null) {
                    if (mListDelete.size() > 0) {
                        // Remove List Delete
                        mListDelete.clear();
                        // Update View Genre
                        for (GenreObject obj : mListGenre) {
                            obj.setDelete(false);
                        }
                        binding.recyclerGenre.post(new Runnable() {
                            @Override
                            public void run() {
                                if (mGenreAdapter != null) {
                                    mGenreAdapter.notifyDataSetChanged();
                                }
                            }
                        });
                        // Update View List Song and Singer
                        for (SyrevioDataObject obj : mListSongAndSinger) {
                            obj.setDelete(false);
                        }
                        binding.recyclerSongAndSinger.post(new Runnable() {
                            @Override
                            public void run() {
                                if (mSongAndSingerAdapter != null) {
                                    mSongAndSingerAdapter.notifyDataSetChanged();
                                }
                            }
                        });
                    } else {
                        mContext.gotoFragmentSetting();
                    }
                } else {
                    mContext.gotoFragmentSetting();
                }
                break;
        }
    }
}
