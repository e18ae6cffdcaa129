/*
 * Runs a song search screen. Typed text is debounced for one second by a Timer, then
 * functionSearch resets state through releaseOldData, and searchByType builds the shared
 * SearchObject on a background executor and hands it, with the current mode number, to
 * ISearchPresentImp. Results return through the ISearchView callbacks onLstSong and onLstSongSC,
 * which append on the UI thread to both the adapter and lstData, the list that selectTrack marks.
 * Arguments with TYPE_SEARCH 19, 20 or 21 start a search as soon as the view exists, and the three
 * tabs switch the mode to 19, 22 or 23 and search the current text again. While the input is
 * empty, up to 30 shuffled suggestions are shown as tags.
 */
package com.syvitro.smartlist.remote.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.base.BaseFragment;
import com.syvitro.smartlist.remote.databinding.FragmentSearchBinding;
import com.syvitro.smartlist.remote.executor.DBExecutorSupplier;
import com.syvitro.smartlist.remote.model.search.ISearch;
import com.syvitro.smartlist.remote.model.search.ISearchPresentImp;
import com.syvitro.smartlist.remote.object.SyrevioDataObject;
import com.syvitro.smartlist.remote.object.SearchObject;
import com.syvitro.smartlist.remote.object.SingerObject;
import com.syvitro.smartlist.remote.object.SongObject;
import com.syvitro.smartlist.remote.ui.adapter.SearchAdapter;
import com.syvitro.smartlist.remote.widget.androidtagview.TagView;
import com.syvitro.smartlist.remote.widget.blurview.RenderScriptBlur;
import com.syvitro.smartlist.remote.widget.utils.ApplicationUtils;
import com.syvitro.smartlist.remote.widget.utils.CachedUtils;
import com.syvitro.smartlist.remote.widget.utils.DBLog;
import com.syvitro.smartlist.remote.widget.utils.StringUtils;
import com.syvitro.smartlist.remote.widget.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class SearchNormalFragment extends BaseFragment implements View.OnClickListener, ISearch.ISearchView {
    public static final String TAG = "SearchNormalFragment";
    FragmentSearchBinding binding;
    /**
     * Request sent to the presenter. It is null until the first releaseOldData call and is
     * replaced by every releaseOldData. searchByType fills it in on a background thread, and load
     * more reuses it unchanged, so later pages ask for the same request.
     */
    SearchObject mSearchObject;
    /**
     * Current mode number, written only by releaseOldData; searchByType reads it to pick the
     * keyword and passes it on to the presenter.
     */
    int mTypeSearch;
    ISearchPresentImp iSearchPresentImp;
    /**
     * Text of the last search, or the name shown after a singer tap. The text watcher starts no
     * search while the field still equals it, and load more searches it again.
     */
    private String mCurrentMsg = "";

    SearchAdapter searchAdapter;
    /**
     * Suggestions from the presenter; onLstSuggest appends to this list and showRandomSuggest
     * shuffles it in place.
     */
    List<String> suggestions = new ArrayList<>();

    /**
     * Keyword for modes 20 and 21, where it holds the singer or genre id from the arguments or the
     * tapped item rather than the shown text.
     */
    String mTextSearch = "";
    /**
     * Name put into the input when a mode 20, 21 or 19 search starts from arguments or a singer
     * tap.
     */
    String singerName = "";

    /**
     * With a null bundle no arguments are set, so onViewCreated starts no search and the screen
     * opens on suggestions.
     */
    public static SearchNormalFragment newInstance(Bundle bundle) {

        SearchNormalFragment fragment = new SearchNormalFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changetabMode(1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSearchBinding.inflate(inflater, container, false);
        // The presenter is created and attached before getSuggestSearch, so its suggestion reply
        // can reach onLstSuggest on this fragment.
        iSearchPresentImp = new ISearchPresentImp(getBaseActivity());
        iSearchPresentImp.attachView(this);
        binding.tagView.setVisibility(View.GONE);
        iSearchPresentImp.getSuggestSearch();
        searchAdapter = new SearchAdapter(getBaseActivity(), getDatabaseHandler());
        setupDefaultTabSearch();

        // The blur view samples the root layout and clears each frame with the root's own
        // background, using a radius of 1.
        Drawable windowBackground = binding.root.getBackground();
        binding.blurView.setupWith(binding.root, new RenderScriptBlur(getContext()))
                .setFrameClearDrawable(windowBackground)
                .setBlurRadius(1);
        binding.tiepSearch.addTextChangedListener(mListenerInput);
        binding.tiepSearch.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        binding.tiepSearch.requestFocus();
        // AllCaps uppercases every typed character; setFilters replaces any filters the field had,
        // so this is its only filter.
        binding.tiepSearch.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        binding.tabSearchKara.setOnClickListener(this);
        binding.tabSearchSc.setOnClickListener(this);
        binding.tabSearchMv.setOnClickListener(this);
        binding.listSong.setAdapter(searchAdapter);

        binding.listSong.setMyRecyclerViewListener(new MyRecyclerView.MyRecyclerViewListener() {
            @Override
            public void onScroll() {
                // Scrolling the results hides whichever keyboard is in use: the app's own layout
                // when CachedUtils reports one, otherwise the system keyboard.
                if (CachedUtils.hasCustomKeyboard()) {
                    getBaseActivity().hideKeyboardLayout();
                } else {
                    ApplicationUtils.hiddenVirtualKeyboard(getBaseActivity(), binding.tiepSearch);
                }
            }

            @Override
            public void onLoadMore(int page, int totalItemCount) {
                // Load more does not call releaseOldData, so mSearchObject, mTypeSearch and the
                // listed items stay and new results are appended; searchByType runs again with the
                // last searched text and isLoadmore set to true.
                DBLog.e("Loadmore", "loadmore page : " + page);
                DBExecutorSupplier.getInstance().forLightWeightBackgroundTasks().execute(new Runnable() {
                    @Override
                    public void run() {
                        searchByType(mCurrentMsg, true);
                    }
                });
            }
        });


        binding.tiepSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (binding == null) {
                    return true;
                }
                // Only the Done action acts, but every action is reported as handled by returning
                // true. On Done the tab bar is shown except in mode 21, and the tab backgrounds go
                // back to the first tab without changing mTypeSearch.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (CachedUtils.hasCustomKeyboard()) {
                        getBaseActivity().hideKeyboardLayout();
                    } else {
                        ApplicationUtils.hiddenVirtualKeyboard(getBaseActivity(), binding.tiepSearch);
                    }
                    binding.tabModeSearch.setVisibility(mTypeSearch != 21 ? View.VISIBLE : View.GONE);
                    setupDefaultTabSearch();
                    binding.tagView.setVisibility(View.GONE);

                }
                return true;

            }
        });
        binding.tiepSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus changes hide the tab bar, but only while the field is empty.
                if (binding != null && binding.tiepSearch.getText().toString().isEmpty()) {
                    binding.tabModeSearch.setVisibility(View.GONE);

                }

            }
        });
        // Any touch on the field clears results, tags and text and resets to mode 19; returning
        // true consumes the event. The cleared text goes through the text watcher, whose empty
        // branch later shows the suggestions and the keyboard again.
        binding.tiepSearch.setOnTouchListener((v, event)->{
            searchAdapter.clear();
            binding.tagView.removeAllTags();
            binding.tiepSearch.setText("");
            releaseOldData(19);
            return true;
        });
        binding.ivDeleteSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same reset as touching the field, except that the tags are left in place; the
                // cleared text reaches the text watcher's empty branch.
                searchAdapter.clear();
                releaseOldData(19);
                if (binding != null) {

                    binding.tiepSearch.setText("");
                }


            }
        });
        binding.tagView.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                DBLog.e(TAG, "onTagClick: " + position + " \ntext: " + text);
                // The text is uppercased to match the AllCaps filter. When it differs from
                // mCurrentMsg, the text watcher starts the search one second later through
                // functionSearch, after releaseOldData below has already dropped the old results
                // and returned to mode 19.
                binding.tiepSearch.setText(text.toUpperCase());
                binding.tabModeSearch.setVisibility(View.VISIBLE);
                binding.tagView.setVisibility(View.GONE);
                if (CachedUtils.hasCustomKeyboard()) {
                    getBaseActivity().hideKeyboardLayout();
                } else {
                    ApplicationUtils.hiddenVirtualKeyboard(getBaseActivity(), binding.tiepSearch);
                }
                releaseOldData(19);
            }
        });
        searchAdapter.onClickItem(new SearchAdapter.onListenerItemClick() {
            @Override
            public void onClickItem(SyrevioDataObject object) {
                if (CachedUtils.hasCustomKeyboard()) {
                    getBaseActivity().hideKeyboardLayout();
                } else {
                    ApplicationUtils.hiddenVirtualKeyboard(getBaseActivity(), binding.tiepSearch);
                }
                // Tapping a singer switches to type 20 and keeps its id in mTextSearch. The shown
                // name is stored in mCurrentMsg so the text watcher skips it, and the search starts
                // here.
                if (object instanceof SingerObject) {
                    releaseOldData(20);
                    binding.progressCircular.setVisibility(View.VISIBLE);
                    mTextSearch = object.getId();
                    singerName = object.getFullName();
                    binding.tiepSearch.setText(object.getFullName());
                    mCurrentMsg = binding.tiepSearch.getText().toString();
                    searchByType(object.getFullName(), false);

                } else {

                    showPopUpSong(object);
                }


            }

            @Override
            public void onFocus() {
                if (CachedUtils.hasCustomKeyboard()) {
                    getBaseActivity().hideKeyboardLayout();
                } else {
                    ApplicationUtils.hiddenVirtualKeyboard(getBaseActivity(), binding.tiepSearch);
                }
            }
        });
        return binding.getRoot();
    }

    /**
     * Builds mSearchObject from the text and sends it to the presenter, all inside a light
     * background task; empty text does nothing. A numeric text is used directly as the type
     * number, and any other text is looked up with getGenreId. Requires releaseOldData to have run
     * first, since mSearchObject starts null.
     */
    private void searchByType(String s, boolean isLoadmore) {
        DBExecutorSupplier.getInstance().forLightWeightBackgroundTasks().execute(new Runnable() {
            @Override
            public void run() {
                if (!StringUtils.isEmptyString(s)) {
                    String[] data = null;
                    int typeSearch = -1;
                    if (StringUtils.isNumber(s)) {
                        typeSearch = Integer.parseInt(s);
                    } else {
                        typeSearch = getBaseActivity().mTotalDataMng.getGenreId(s.trim());
                    }
                    // For -12 the uppercased text is split into search terms. Without special
                    // characters, as StringUtils judges them, the whitespace is removed first and
                    // the text is cut into one-character pieces, so "AB C" becomes "ABC" before
                    // splitting. Text containing Han script is also cut into characters, and other
                    // text with special characters is split at each whitespace character.
                    if (typeSearch == -12) {
                        String tmp = s.trim().toUpperCase(Locale.US);
                        if (!StringUtils.isContainsSpecialCharacter(tmp)) {
                            if (StringUtils.isContainsSpaceCharacter(tmp)) {
                                tmp = tmp.replaceAll("\\s", "");
                            }
                            data = tmp.split("");
                        } else {
                            if (StringUtils.containsHanScript(tmp)) {
                                data = tmp.split("");
                            } else {
                                data = tmp.split("\\s");
                            }
                        }
                    } else if (typeSearch != 17) {
                        data = new String[2];
                        data[0] = String.valueOf(-1);
                        data[1] = String.valueOf(typeSearch);
                    }
                    // Modes 22 and 23 always overwrite the request and use the untrimmed text as
                    // keyword.
                    if (mTypeSearch == 22 || mTypeSearch == 23) {
                        mSearchObject.genreId = typeSearch;
                        mSearchObject.data = data;
                        mSearchObject.keyword = s;

                    } else {
                        // Other modes fill the request only when data has entries or the type is
                        // 17. Modes 20 and 21 send mTextSearch, the id, as keyword, while the rest
                        // send the trimmed text. When neither condition holds, the request keeps
                        // what it had and is still sent.
                        if (data != null && data.length > 0 || typeSearch == 17) {
                            if (mTypeSearch == 20 || mTypeSearch == 21) {
                                mSearchObject.genreId = typeSearch;
                                mSearchObject.data = data;
                                mSearchObject.keyword = mTextSearch;
                            } else {
                                mSearchObject.genreId = typeSearch;
                                mSearchObject.data = data;
                                mSearchObject.keyword = s.trim();
                            }
                        }
                    }
                    iSearchPresentImp.search(mSearchObject, mTypeSearch, isLoadmore);
                }
            }
        });
    }

    /**
     * Runs a search of the given text on the main thread; a null text does nothing, and the
     * runnable stops if the view is gone. The text is stored in mCurrentMsg even when a singer or
     * genre flag in CachedUtils stops the search, so the watcher does not retry the same text.
     */
    public void functionSearch(CharSequence s) {
        if (s == null) {
            return;
        }
        DBExecutorSupplier.getInstance().forMainThreadTasks().execute(new Runnable() {
            @Override
            public void run() {
                if (binding == null) {
                    return;
                }
                // The tab bar shows only when the YouTube or SoundCloud search flag in CachedUtils
                // is set, and never in mode 21; each of those two tabs shows only when its own
                // flag is set.
                if (CachedUtils.isSearchYoutube() || CachedUtils.isSearchSoundCloud()) {
                    binding.tabModeSearch.setVisibility(mTypeSearch != 21 ? View.VISIBLE : View.GONE);
                    binding.tabSearchMv.setVisibility(CachedUtils.isSearchYoutube() ? View.VISIBLE : View.GONE);
                    binding.tabSearchSc.setVisibility(CachedUtils.isSearchSoundCloud() ? View.VISIBLE : View.GONE);
                } else {
                    binding.tabModeSearch.setVisibility(View.GONE);
                }
                binding.tagView.setVisibility(View.GONE);
                mCurrentMsg = s.toString();
                //check for current search progress
                if (CachedUtils.isSearchGenre() || CachedUtils.isSearchSinger()) {
                    return;
                }
                Log.e(TAG, "functionSearch Begin Search: " + mCurrentMsg);
                // A new typed search always starts in mode 19 with an empty list, whichever tab
                // was selected before.
                releaseOldData(19);
                binding.progressCircular.setVisibility(View.VISIBLE);
                searchByType(mCurrentMsg, false);

            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // TYPE_SEARCH is read with getInt, so a missing key gives 0 and none of the branches runs.
        if (getArguments() != null) {
            int typeSearchForSinger = getArguments().getInt("TYPE_SEARCH");
            // Mode 20 shows and searches the singer name, but because mTypeSearch becomes 20,
            // searchByType sends SINGER_ID from mTextSearch as the keyword.
            if (typeSearchForSinger == 20) {
                if (CachedUtils.isSearchYoutube() || CachedUtils.isSearchSoundCloud()) {
                    binding.tabModeSearch.setVisibility(View.VISIBLE);
                    binding.tabSearchMv.setVisibility(CachedUtils.isSearchYoutube() ? View.VISIBLE : View.GONE);
                    binding.tabSearchSc.setVisibility(CachedUtils.isSearchSoundCloud() ? View.VISIBLE : View.GONE);
                } else {
                    binding.tabModeSearch.setVisibility(View.GONE);
                }

                singerName = getArguments().getString("SINGER_NAME");
                mTextSearch = getArguments().getString("SINGER_ID");
                binding.tiepSearch.setText(singerName);
                releaseOldData(20);
                binding.progressCircular.setVisibility(View.VISIBLE);
                searchByType(singerName, false);
            } else if (typeSearchForSinger == 21) {
                binding.tabModeSearch.setVisibility(View.GONE);
                String idGenre = String.valueOf(getArguments().getInt("GENRE_ID"));
                singerName = getArguments().getString("GENRE_NAME");
                mTextSearch = idGenre;
                binding.tiepSearch.setText(singerName);
                releaseOldData(21);
                binding.progressCircular.setVisibility(View.VISIBLE);
                searchByType(singerName, false);
            } else if (typeSearchForSinger == 19) {
                if (CachedUtils.isSearchYoutube() || CachedUtils.isSearchSoundCloud()) {
                    binding.tabModeSearch.setVisibility(View.VISIBLE);
                    binding.tabSearchMv.setVisibility(CachedUtils.isSearchYoutube() ? View.VISIBLE : View.GONE);
                    binding.tabSearchSc.setVisibility(CachedUtils.isSearchSoundCloud() ? View.VISIBLE : View.GONE);
                } else {
                    binding.tabModeSearch.setVisibility(View.GONE);
                }
                singerName = getArguments().getString("NORMAL_NAME");
                mTextSearch = singerName;
                releaseOldData(19);
                binding.tiepSearch.setText(singerName);
                binding.progressCircular.setVisibility(View.VISIBLE);
                searchByType(singerName, false);
            }
        }

    }

    /**
     * Clears both CachedUtils flags that stop functionSearch, hides the tags and the tab bar, then
     * shows the keyboard for the input.
     */
    public void showUISearch() {
        CachedUtils.setSearchGenre(false);
        CachedUtils.setSearchSinger(false);
        binding.tagView.setVisibility(View.GONE);
        binding.tabModeSearch.setVisibility(View.GONE);
        showKeyboardCustom(binding.tiepSearch);
    }

    /**
     * With the app's own keyboard the field is disabled at once and re-enabled after 350 ms, when
     * that keyboard is shown. In either case the field is then made focusable in touch mode.
     */
    private void showKeyboardCustom(EditText tiepInputSearch) {
        tiepInputSearch.setEnabled(!CachedUtils.hasCustomKeyboard());
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (CachedUtils.hasCustomKeyboard()) {
                    getBaseActivity().showKeyboardLayout(tiepInputSearch, false);
                } else {
                    ApplicationUtils.showVirtualKeyboard(getContext(), tiepInputSearch);
                }
                tiepInputSearch.setFocusable(true);
                tiepInputSearch.setFocusableInTouchMode(true);
                tiepInputSearch.setEnabled(true);
            }
        }, 350);

    }

    @Override
    public void onError(String message) {

    }

    /**
     * Highlights the first tab and unhighlights the other two; only the backgrounds change, and
     * mTypeSearch keeps its value.
     */
    private void setupDefaultTabSearch() {
        if (binding == null) {
            return;
        }
        binding.tabSearchKara.setBackground(ContextCompat.getDrawable(getBaseActivity(), R.drawable.bg_tab_search));
        binding.tabSearchMv.setBackground(ContextCompat.getDrawable(getBaseActivity(), R.drawable.bg_tab_search_unselect));
        binding.tabSearchSc.setBackground(ContextCompat.getDrawable(getBaseActivity(), R.drawable.bg_tab_search_unselect));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Callbacks that arrive after this check binding for null and stop.
        binding = null;
    }

    @Override
    public void onClick(View v) {
        // Each tab highlights itself, unhighlights the other two and resets to its mode number:
        // 19, 22 or 23. The current input text is then searched again in that mode.
        switch (v.getId()) {
            case R.id.tab_search_kara:
                binding.tabSearchKara.setBackground(ContextCompat.getDrawable(getBaseActivity(), R.drawable.bg_tab_search));
                binding.tabSearchMv.setBackground(ContextCompat.getDrawable(getBaseActivity(), R.drawable.bg_tab_search_unselect));
                binding.tabSearchSc.setBackground(ContextCompat.getDrawable(getBaseActivity(), R.drawable.bg_tab_search_unselect));
                releaseOldData(19);
                break;
            case R.id.tab_search_mv:
                binding.tabSearchKara.setBackground(ContextCompat.getDrawable(getBaseActivity(), R.drawable.bg_tab_search_unselect));
                binding.tabSearchMv.setBackground(ContextCompat.getDrawable(getBaseActivity(), R.drawable.bg_tab_search));
                binding.tabSearchSc.setBackground(ContextCompat.getDrawable(getBaseActivity(), R.drawable.bg_tab_search_unselect));
                releaseOldData(22);
                break;
            case R.id.tab_search_sc:
                binding.tabSearchKara.setBackground(ContextCompat.getDrawable(getBaseActivity(), R.drawable.bg_tab_search_unselect));
                binding.tabSearchMv.setBackground(ContextCompat.getDrawable(getBaseActivity(), R.drawable.bg_tab_search_unselect));
                binding.tabSearchSc.setBackground(ContextCompat.getDrawable(getBaseActivity(), R.drawable.bg_tab_search));
                releaseOldData(23);
                break;
        }
        binding.progressCircular.setVisibility(View.VISIBLE);
        DBExecutorSupplier.getInstance().forLightWeightBackgroundTasks().execute(new Runnable() {
            @Override
            public void run() {
                searchByType(binding.tiepSearch.getText().toString(), false);
            }
        });
    }

    /**
     * Starts a fresh search state: it empties the adapter, the list's loading state and lstData,
     * stores the mode and replaces mSearchObject. Each search start in this class calls it first,
     * while load more skips it so that pages accumulate.
     */
    public void releaseOldData(int typeSearch) {
        searchAdapter.clear();
        if (binding != null) {
            binding.listSong.clearLoading();
        }
        mTypeSearch = typeSearch;
        mSearchObject = new SearchObject();
        lstData.clear();
    }

    /**
     * New suggestions are appended to the ones already held, and the whole list is shown again.
     */
    @Override
    public void onLstSuggest(List<String> lst) {
        suggestions.addAll(lst);
        showRandomSuggest(suggestions);
    }

    @Override
    public void onLstSong(ArrayList<SyrevioDataObject> lstSong, ArrayList<SyrevioDataObject> lstSongYoutube) {
        // Runs on the UI thread and drops results once the view is gone. Non-empty lists are
        // appended to lstData and the adapter, first the main list and then lstSongYoutube, so
        // load-more pages follow earlier ones.
        getBaseActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (binding == null) {
                    return;
                }
                // The progress indicator is hidden even when both lists are empty.
                binding.progressCircular.setVisibility(View.GONE);
                if (lstSong != null && !lstSong.isEmpty()) {
                    lstData.addAll(lstSong);
                    searchAdapter.addAll(lstSong);
                    searchAdapter.notifyData();
                }
                if (!lstSongYoutube.isEmpty()) {
                    lstData.addAll(lstSongYoutube);
                    searchAdapter.addAll(lstSongYoutube);
                    searchAdapter.notifyData();
                }

            }
        });
    }

    @Override
    public void onLstSongSC(ArrayList<SyrevioDataObject> lstSongSc) {
        // Same path as onLstSong, for a single list.
        getBaseActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (binding == null) {
                    return;
                }
                binding.progressCircular.setVisibility(View.GONE);
                if (lstSongSc != null && !lstSongSc.isEmpty()) {
                    lstData.addAll(lstSongSc);
                    searchAdapter.addAll(lstSongSc);
                    searchAdapter.notifyData();
                }

            }
        });
    }
    private void showRandomSuggest(List<String> lst) {
        // Runs on the UI thread: it resets the search UI through showUISearch and then shows the
        // tag view. An empty list leaves the tags as they were. Otherwise the shared list is
        // shuffled in place and at most its first 30 items become tags, so 45 suggestions show 30
        // and 12 show all 12.
        getBaseActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (binding == null) {
                    return;
                }
                showUISearch();
                binding.tagView.setVisibility(View.VISIBLE);
                binding.tabModeSearch.setVisibility(View.GONE);
                if (lst.isEmpty()) {
                    return;
                }
                Collections.shuffle(lst);
                binding.tagView.setTags(lst.subList(0, Math.min(30, lst.size())));
            }
        });
    }


    /**
     * Mirror of the items added to the adapter, cleared along with it by releaseOldData;
     * selectTrack walks this list, not the adapter.
     */
    ArrayList<SyrevioDataObject> lstData = new ArrayList<>();

    /**
     * Marks the song whose id matches, ignoring case, as processing, and clears the mark on every
     * other item. Only items of type -1 or -5 can match. A null id clears all items. Only song
     * items are cast to SongObject, and any exception is caught and printed.
     */
    public void selectTrack(String id) {
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (lstData != null) {
                        if (lstData.size() > 0) {
                            for (SyrevioDataObject object : lstData) {
                                if (object.getType() == -1 || object.getType() == -5) {
                                    if (id != null && object.getId().equalsIgnoreCase(id)) {
                                        ((SongObject) object).setIsProcessingData(true);
                                    } else {
                                        ((SongObject) object).setIsProcessingData(false);
                                    }
                                } else if (object instanceof SongObject) {
                                    ((SongObject) object).setIsProcessingData(false);
                                }
                            }

                        }

                    }
                    if (searchAdapter != null) {
                        // The whole list is redrawn, since any item's mark may have changed.
                        searchAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
    }

    /**
     * Debounces typing: onTextChanged cancels the pending Timer and afterTextChanged starts a new
     * one, so only the last change in a burst is acted on, one second after it. Typing "A", then
     * "B" half a second later, cancels the first timer and searches "AB" at 1.5 seconds.
     */
    private final TextWatcher mListenerInput = new TextWatcher() {
        private Timer timer;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (timer != null) {
                timer.cancel();
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            DBLog.e(TAG, "before:");
        }

        @Override
        public void afterTextChanged(final Editable s) {
            DBLog.e(TAG, "afterTextChanged:");
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    try {
                        // The timer runs on its own thread, so the UI work for empty text is
                        // posted to the UI thread. An empty field resets both flags, returns to
                        // mode 19, and shows the suggestions and the keyboard.
                        if (s.toString().isEmpty()) {
                            getBaseActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    CachedUtils.setSearchSinger(false);
                                    CachedUtils.setSearchGenre(false);
                                    releaseOldData(19);
                                    showRandomSuggest(suggestions);
                                    // mCurrentMsg becomes empty, so typing the previous text again
                                    // starts a new search.
                                    mCurrentMsg = s.toString();
                                    setupDefaultTabSearch();
                                    if (binding == null) {
                                        return;
                                    }
                                    if (CachedUtils.hasCustomKeyboard()) {
                                        getBaseActivity().showKeyboardLayout(binding.tiepSearch, false);
                                    } else {
                                        ApplicationUtils.showVirtualKeyboard(getBaseActivity(), binding.tiepSearch);
                                    }
                                }
                            });

                        } else if (!s.toString().equals(mCurrentMsg)) {
                            functionSearch(s);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 1000);
        }
    };
    /**
     * Created with the no-argument constructor, so it runs posted work on the looper of the thread
     * that builds the fragment; showKeyboardCustom uses it for its 350 ms delay.
     */
    private Handler mHandler = new Handler();

    /**
     * Redraws the whole result list without changing its items.
     */
    public void notifyData() {
        if (searchAdapter != null) {
            searchAdapter.notifyDataSetChanged();
        }
    }
}
