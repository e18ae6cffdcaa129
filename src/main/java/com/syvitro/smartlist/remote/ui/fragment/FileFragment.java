/*
 * Shows a received folder listing as a paged grid, with up to five dot indicators and a clickable
 * breadcrumb of the folder path. onExecute reads the activity's stored DataReceiveFileObject and
 * builds the breadcrumb from its parent directory. It then splits the files into pages of ten and,
 * on the UI thread, creates one FragmentPagerFile per page plus the dots. Each page fragment pulls
 * its slice back through getListFilePager using the index in its arguments, so mListFilePager must
 * be set before the pager builds pages. Page changes drive processPagerView, which maps the page
 * to a dot and animates it with the shared animators built in createAnimation, and showFolder
 * tears the previous result down through reloadUI before rebuilding.
 */
package com.syvitro.smartlist.remote.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.base.BaseFragment;
import com.syvitro.smartlist.remote.constants.ISyrevioConstants;
import com.syvitro.smartlist.remote.databinding.FragmentFileBinding;
import com.syvitro.smartlist.remote.object.DataReceiveFileObject;
import com.syvitro.smartlist.remote.object.FileObject;
import com.syvitro.smartlist.remote.object.FilePagerObject;
import com.syvitro.smartlist.remote.object.TextViewObject;
import com.syvitro.smartlist.remote.task.IDBCallback;
import com.syvitro.smartlist.remote.ui.activity.MainActivity;
import com.syvitro.smartlist.remote.ui.adapter.DBSlideFragmentAdapter;
import com.syvitro.smartlist.remote.widget.utils.DBLog;
import com.syvitro.smartlist.remote.widget.utils.StringUtils;

import java.util.ArrayList;

public class FileFragment extends BaseFragment implements ISyrevioConstants {
    private static final String TAG = "FileFragment";

    FragmentFileBinding binding;

    public static FileFragment newInstance(Bundle bundle) {
        FileFragment fragment = new FileFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }

        return fragment;
    }

    /**
     * Runs the delayed second half of the dot bounce animations; its queue is emptied in
     * onDestroyView so no callback reaches a released binding.
     */
    private Handler mHandler = new Handler();

    private ArrayList<TextViewObject> listTextView;
    private ArrayList<Fragment> mListFragments;
    /**
     * Pages of at most ten files each; page fragments read their files from this list through
     * getListFilePager.
     */
    private ArrayList<FilePagerObject> mListFilePager;

    /**
     * The out animator plays the dot animator forward on the selected dot, and the in animator
     * plays it backward (or the reverse resource) on the dot being left; each is one instance
     * retargeted for every dot.
     */
    private Animator mAnimatorIn;
    private Animator mAnimatorOut;

    private Animator mImmediateAnimatorIn;
    private Animator mImmediateAnimatorOut;
    private MainActivity mContext;

    private DBSlideFragmentAdapter mPagerAdapter;
    private ViewPager.OnPageChangeListener mPagerListener;

    private final static int DEFAULT_INDICATOR_WIDTH = 8;
    /**
     * -1 marks size and margin as unset until createAnimation fills them from the theme or the 8
     * dp default.
     */
    private int mIndicatorMargin        = -1;

    private int mIndicatorWidth  = -1;
    private int mIndicatorHeight = -1;

    private int mIndicatorBackgroundResId            = R.drawable.white_radius;
    private int mIndicatorUnselectedBackgroundResId  = R.drawable.white_radius;

    private int mAnimatorResId                       = R.animator.scale_with_alpha;
    private int mAnimatorReverseResId           = 0;

    /**
     * Index of the dot, 0 to 4, last marked as selected; once there are five dots this is no
     * longer the page number.
     */
    private int mOldPosition = 0;

    public FileFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentFileBinding.inflate(inflater, container, false);
        RelativeLayout root = binding.getRoot();

        // init view
        mContext    = (MainActivity) getActivity();

        // Breadcrumb entries in the order their labels are added; the click handler treats entry 0
        // as the root.
        listTextView = new ArrayList<>();

        // init animation
        createAnimation();

        // Builds the page from data the activity already holds, so the layout is filled before it
        // is returned.
        onExecute();

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        binding = null;
        // Dropping pending callbacks keeps a bounce callback posted by startAnimationPager from
        // running after binding is null.
        mHandler.removeCallbacksAndMessages(null);
        if (listTextView != null) {
            listTextView.clear();
            listTextView = null;
        }

        // Drops the fragment and page lists so a recreated view starts from an empty state.
        releaseOldData();
    }

    public void showFolder() {
        // Clears breadcrumb, dots and pager first; onExecute only appends views, so without this
        // the old dots and path labels would stay beside the new ones.
        reloadUI();

        onExecute();
    }

    public void reloadUI() {
        refreshLayoutSrcUsbNull();

        if (binding != null) {
            // Removing the dots keeps processPagerView's child count equal to the new page count.
            binding.layoutPage.removeAllViews();
            // Detaching the adapter lets setUpInfo attach the new one, since it only sets an
            // adapter on a pager that has none.
            binding.pagerSearch.setAdapter(null);
        }

        mPagerAdapter = null;
        releaseOldData();
    }

    /**
     * clear() also empties the list a page fragment received from getListFilePager, because the
     * same ArrayList object is handed out.
     */
    public void releaseOldData() {
        if (mListFragments != null) {
            mListFragments.clear();
            mListFragments = null;
        }

        if (mListFilePager != null) {
            mListFilePager.clear();
            mListFilePager = null;
        }

    }

    /**
     * Needs mContext and binding, so it belongs between onCreateView and onDestroyView. A null
     * data object leaves the view unchanged, and an empty or null file list shows the no-result
     * text.
     */
    public void onExecute() {
        DataReceiveFileObject dataReceiveFileObject = mContext.mTotalDataMng.getDataReceiveFileObject();
        if (dataReceiveFileObject != null) {
            setLayoutSrcUsb(dataReceiveFileObject.getParentDirectory());
            ArrayList<FileObject> listFileObject = dataReceiveFileObject.getListFileObjects();
            if (listFileObject != null && listFileObject.size() > 0) {
                binding.tvNoResult.setVisibility(View.GONE);
                // get list file page object
                ArrayList<FilePagerObject> listFilePagerObject = getListFilePageObject(listFileObject);
                if (listFilePagerObject != null && listFilePagerObject.size() > 0) {
                    // If this already runs on the UI thread, runOnUiThread executes the setup at
                    // once instead of queuing it.
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // setup result
                            setUpInfo(listFilePagerObject);
                        }
                    });
                }
            } else {
                binding.tvNoResult.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Wraps one fragment per page in a DBSlideFragmentAdapter, installs a fresh page listener and
     * shows page 0; mListFragments is set last and gives processPagerView the page count.
     */
    private void setUpInfo(ArrayList<FilePagerObject> listFilePagerObject) {
        ArrayList<Fragment> arr = createArrayFragment(listFilePagerObject);
        if (arr != null && arr.size() > 0) {
            mPagerAdapter   = new DBSlideFragmentAdapter(getChildFragmentManager(), arr);
            // After reloadUI the pager has no adapter, so the new one is attached; a second call
            // without reloadUI keeps the old adapter.
            if (binding.pagerSearch.getAdapter() == null) {
                binding.pagerSearch.setAdapter(mPagerAdapter);
            }

            // Removing the previous listener leaves exactly one listener on the pager, so a page
            // change is not animated twice.
            if (mPagerListener != null) {
                binding.pagerSearch.removeOnPageChangeListener(mPagerListener);
                mPagerListener = null;
            }

            mPagerListener  = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    mPosition = position;
                    processPagerView(position);

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            };

            binding.pagerSearch.addOnPageChangeListener(mPagerListener);
            // Keeps up to three pages on each side of the current one alive, so nearby grids are
            // not recreated while swiping.
            binding.pagerSearch.setOffscreenPageLimit(3);
            binding.pagerSearch.setCurrentItem(0);

            mListFragments = arr;
        }
    }

    /**
     * Page given to the previous processPagerView call; its difference from the new page tells the
     * swipe direction.
     */
    private int mCachePosition = 0;
    private int mPosition = 0;
    /**
     * Maps a page to a dot. With one to four dots each dot is a page. With five dots, pages 0 and
     * 1 use dots 0 and 1, the last two pages use dots 3 and 4, and every page between uses dot 2.
     * Dot 2 bounces toward dot 3 on a forward step and toward dot 1 on a backward step. With a
     * single page there are no dots and only mCachePosition changes.
     */
    private void processPagerView(final int position) {
        int count = 0;
        if (mListFragments != null && mListFragments.size() > 0) {
            count = mListFragments.size();
        }

        View indicator;
        int state = 0;
        int totalViewLayout = binding.layoutPage.getChildCount();
        // One to four dots means one to four pages, since createArrayFragment adds a dot for each
        // of the first five pages.
        if (totalViewLayout > 0 && totalViewLayout < 5) {
            for (int i = 0; i < totalViewLayout; i++) {
                indicator = binding.layoutPage.getChildAt(i);
                state = (position == i ? mIndicatorBackgroundResId : mIndicatorUnselectedBackgroundResId);
                indicator.setBackgroundResource(state);
            }

            startAnimationPager(position, mOldPosition);
            mOldPosition = position;
        } else if (totalViewLayout > 0 && totalViewLayout <= 5) {
            for (int i = 0; i < totalViewLayout; i++) {

                if (position == 0 && i == 0) {
                    startAnimationPager(0, mOldPosition);
                    mOldPosition = 0;
                }

                if (position == 1 && i == 1) {
                    startAnimationPager(1, mOldPosition);
                    mOldPosition = 1;
                }

                // Example with count 8: pages 2 to 5 pass this test (position < 6), page 6 gives
                // count - position 2 and dot 3, and page 7 gives 1 and dot 4.
                if (position > 1 && position < count - 2 && i == 2) {
                    if (position >= 2 && position <= (count - 3)) {
                        // A zero or positive difference means a forward step. Entering page 2
                        // moves the selection to dot 2; later forward steps flash dot 3 and return
                        // to dot 2 in the 300 ms callback.
                        if ((position - mCachePosition) >= 0) {
                            if (position == 2) {
                                startAnimationPager(2, mOldPosition);
                            }

                            if (position > 2 && position <= (count - 3)) {
                                startAnimationPager(3, 2, new IDBCallback() {
                                    @Override
                                    public void onAction() {
                                        startAnimationPager(2, 3);
                                    }
                                });
                            }
                        } else {
                            // Backward step: coming down from the last-but-one page (dot 3) to
                            // page count - 3 moves the selection to dot 2, e.g. page 6 to 5 with
                            // count 8; other backward steps flash dot 1 and return to dot 2.
                            if (position == count - 3) {
                                startAnimationPager(2, mOldPosition);
                            }

                            if (position >= 2 && position < count - 3) {
                                startAnimationPager(1, 2, new IDBCallback() {
                                    @Override
                                    public void onAction() {
                                        startAnimationPager(2, 1);
                                    }
                                });
                            }
                        }
                    }

                    // Every middle page leaves dot 2 recorded as selected, whichever branch
                    // animated.
                    mOldPosition    = 2;
                }

                if (count - position == 2 && i == 3) {
                    startAnimationPager(3, mOldPosition);
                    mOldPosition = 3;
                }

                if (count - position == 1 && i == 4) {
                    startAnimationPager(4, mOldPosition);
                    mOldPosition = 4;
                }
            }
        }

        mCachePosition  = position;
    }

    private void startAnimationPager(final int position, final int oldPosition) {
        startAnimationPager(position, oldPosition, null);
    }

    /**
     * Ends running dot animations, gives the dot at oldPosition the unselected drawable and the in
     * animation, and targets the out animation at the other dots. Then gives the dot at position
     * the selected drawable. A non-null callback runs 300 ms later on mHandler, which
     * processPagerView uses for the bounce. An exception is printed and the dots stay as set so
     * far.
     */
    private void startAnimationPager(final int position, final int oldPosition, final IDBCallback callback) {
        try {
            View indicator;
            // end() jumps the animation to its final values before it is retargeted.
            if (mAnimatorIn.isRunning()) {
                mAnimatorIn.end();
                mAnimatorIn.cancel();
            }

            if (mAnimatorOut.isRunning()) {
                mAnimatorOut.end();
                mAnimatorOut.cancel();
            }

            // Five is the most dots createArrayFragment adds; absent children come back null and
            // are skipped.
            for (int i = 0; i < 5; i++) {
                indicator = binding.layoutPage.getChildAt(i);
                if (indicator != null) {
                    if (i == oldPosition) {
                        indicator.setBackgroundResource(mIndicatorUnselectedBackgroundResId);
                        mAnimatorIn.setTarget(indicator);
                        mAnimatorIn.start();
                    } else {
                        mAnimatorOut.setTarget(indicator);
                        mAnimatorOut.start();
                    }
                }
            }

            indicator = binding.layoutPage.getChildAt(position);
            if (indicator != null) {
                indicator.setBackgroundResource(mIndicatorBackgroundResId);
                mAnimatorOut.setTarget(indicator);
                mAnimatorOut.start();
            }

            if (callback != null) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        callback.onAction();
                    }
                }, 300);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Creates a FragmentPagerFile per page with its page number as index. mListFilePager is set
     * first because each page reads its files from it through the parent. Dots are added only for
     * two or more pages, at most five.
     */
    private ArrayList<Fragment> createArrayFragment(ArrayList<FilePagerObject> listFilePagerObject) {
        ArrayList<Fragment> arrFragment = null;

        if (listFilePagerObject != null && listFilePagerObject.size() > 0) {
            mListFilePager  = listFilePagerObject;
            arrFragment = new ArrayList<>();

            int size = listFilePagerObject.size();
            for (int i = 0; i < size; i++) {
                Bundle bundle   = new Bundle();
                bundle.putInt("index", i);
                FragmentPagerFile fragmentPagerFile = (FragmentPagerFile) Fragment.instantiate(mContext, FragmentPagerFile.class.getName(), bundle);
                arrFragment.add(fragmentPagerFile);

                if (size > 1 && i >= 0 && i < 5) {
                    createLayoutPagerView(i);
                }
            }
        }

        return arrFragment;
    }

    /**
     * Adds one dot to layoutPage with the size and margins from createAnimation. Dot 0 gets the
     * selected drawable and the out animation; the others get the unselected drawable and the in
     * animation. createAnimation must have run, or the animators are null.
     */
    public void createLayoutPagerView(int currentIndexFragment) {
        View indicator;
        if (mAnimatorIn.isRunning()) {
            mAnimatorIn.end();
            mAnimatorIn.cancel();
        }

        if (mAnimatorOut.isRunning()) {
            mAnimatorOut.end();
            mAnimatorOut.cancel();
        }

        indicator = new View(mContext);
        int state  = (currentIndexFragment == 0 ? mIndicatorBackgroundResId : mIndicatorUnselectedBackgroundResId);
        indicator.setBackgroundResource(state);
        // The cast below relies on layoutPage being a LinearLayout, whose default layout params
        // addView creates here.
        binding.layoutPage.addView(indicator, mIndicatorWidth, mIndicatorHeight);

        LinearLayout.LayoutParams params    = (LinearLayout.LayoutParams) indicator.getLayoutParams();
        params.leftMargin   = mIndicatorMargin;
        params.rightMargin  = mIndicatorMargin;
        indicator.setLayoutParams(params);

        if(currentIndexFragment == 0){
            mAnimatorOut.setTarget(indicator);
            mAnimatorOut.start();
        }else{
            mAnimatorIn.setTarget(indicator);
            mAnimatorIn.start();
        }
    }

    /**
     * Splits the files into pages of ten, in order. Example: 23 files give ceil(2.3) = 3 pages of
     * 10, 10 and 3 files. An empty list would give zero pages and a null result, but onExecute
     * only calls this with a non-empty list.
     */
    private ArrayList<FilePagerObject> getListFilePageObject(final ArrayList<FileObject> list) {
        ArrayList<FilePagerObject> filePagerObjects = null;
        int size    = list.size();
        int page    = (int) Math.ceil((float) size / 10);
        if (page > 0) {
            filePagerObjects    = new ArrayList<>();

            for (int i = 0; i < page; i++) {
                ArrayList<FileObject> item  = new ArrayList<>();
                filePagerObjects.add(new FilePagerObject(item));
                for (int j = 0; j < 10; j++) {
                    int realIdx = (i * 10) + j;
                    if (realIdx < size) {
                        item.add(list.get(realIdx));
                    }
                }
            }
        }

        return filePagerObjects;
    }

    /**
     * Rebuilds the breadcrumb from a slash-separated path. A null or empty path, the string "1",
     * or a path with fewer than three parts clears the breadcrumb instead. Empty parts and mnt get
     * no entry. Each kept part adds an arrow icon and a one-line upper-case label, and parts over
     * ten characters show their first seven plus "...", e.g. "Collections" shows "Collect...".
     * With more than ten parts only the last ten are scanned, and the first of them shows only
     * "...".
     */
    private void setLayoutSrcUsb(String src) {
        if (!StringUtils.isEmptyString(src) && !src.equals("1")) {
            String[] a = src.split("/");
            if (a.length > 2) {
                boolean isNeedMoreAction = false;
                int realStart = 0;
                if (a.length > 10) {
                    isNeedMoreAction = true;
                    realStart = a.length - 10;
                }

                if (listTextView != null) {
                    // Only the entry list is cleared here; the old views stay in layoutSrcUsb
                    // unless reloadUI emptied it first.
                    listTextView.clear();
                }

                for (int i = realStart; i < a.length; i++) {
                    String s = a[i];
                    // The start of this part in src is counted from the lengths of the earlier
                    // parts and their slashes.
                    int index = 0;
                    for (int k = 0; k < i; k++) {
                        index += a[k].length() + 1;
                    }
                    if (!s.equals("mnt") && !StringUtils.isEmptyString(s)) {
                        String name = s;
                        if (name.length() > 10) {
                            name = name.substring(0, 7);
                            name = name.concat("...");
                        }

                        ImageView indicator = new ImageView(mContext);
                        indicator.setImageResource(R.drawable.ic_indicator_path);
                        binding.layoutSrcUsb.addView(indicator);

                        final TextView tvFolder = new TextView(mContext);
                        if (isNeedMoreAction && i == (a.length - 10)) {
                            tvFolder.setText("...");
                        } else {
                            tvFolder.setText(name);
                        }

                        tvFolder.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.text_size_title_song));
                        tvFolder.setAllCaps(true);
                        tvFolder.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        tvFolder.setMaxLines(1);

                        // Finds this label's entry in listTextView by identity. Entry 0 sends
                        // command 19 with the number 1; any other entry sends command 19 with the
                        // full path stored for it.
                        tvFolder.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listTextView != null) {
                                    int size = listTextView.size();
                                    if (size > 0) {
                                        for (int j = 0; j < size; j++) {
                                            if (tvFolder.equals(listTextView.get(j).getTvName())) {
                                                if (j != 0) {
                                                    DBLog.e(TAG, "========> " + listTextView.get(j).getName());
                                                    mContext.mConnectMng
                                                            .sendCommand(19,
                                                                    listTextView.get(j).getName());
                                                } else {
                                                    // root folder
                                                    mContext.mConnectMng.sendCommand(
                                                            19, 1);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        });
                        // Example: for /mnt/usb/Music the part Music has index 9, so src1 is
                        // /mnt/usb/ and name1 is /mnt/usb/Music.
                        String src1 = src.substring(0, index);
                        String name1 = src1.concat(s);
                        listTextView.add(new TextViewObject(i, tvFolder, name1));
                        binding.layoutSrcUsb.addView(tvFolder);
                    }
                }


            } else {
                refreshLayoutSrcUsbNull();
            }

        } else {
            refreshLayoutSrcUsbNull();
        }
    }

    private void refreshLayoutSrcUsbNull() {
        // refresh
        if (listTextView != null) {
            listTextView.clear();
        }

        if (binding != null) {
            binding.layoutSrcUsb.removeAllViews();
        }
    }

    /**
     * Reads dot size, margin, animator and drawables from the CircleIndicator attributes of the
     * activity's theme, then fills unset values. Sizes and margin fall back to 8 dp, the animator
     * to scale_with_alpha, and the unselected drawable to the selected one. Must run before any
     * dot is created or animated, since it builds mAnimatorIn and mAnimatorOut.
     */
    public void createAnimation() {
        TypedArray typedArray   = mContext.obtainStyledAttributes(R.styleable.CircleIndicator);
        mIndicatorWidth         = typedArray.getDimensionPixelSize(R.styleable.CircleIndicator_ci_width, -1);
        mIndicatorHeight        = typedArray.getDimensionPixelSize(R.styleable.CircleIndicator_ci_height, -1);
        mIndicatorMargin        = typedArray.getDimensionPixelSize(R.styleable.CircleIndicator_ci_margin, -1);

        mAnimatorResId           = typedArray.getResourceId(R.styleable.CircleIndicator_ci_animator, R.animator.scale_with_alpha);
        mAnimatorReverseResId   = typedArray.getResourceId(R.styleable.CircleIndicator_ci_animator_reverse, 0);

        int indicatorBackgroundResId        = R.drawable.white_radius;
        mIndicatorBackgroundResId           = typedArray.getResourceId(R.styleable.CircleIndicator_ci_drawable, indicatorBackgroundResId);
        mIndicatorUnselectedBackgroundResId  = typedArray.getResourceId(R.styleable.CircleIndicator_ci_drawable_unselected, mIndicatorBackgroundResId);
        typedArray.recycle();

        mIndicatorWidth     = (mIndicatorWidth       < 0 ? dip2px(DEFAULT_INDICATOR_WIDTH) : mIndicatorWidth);
        mIndicatorHeight    = (mIndicatorHeight      < 0 ? dip2px(DEFAULT_INDICATOR_WIDTH) : mIndicatorHeight);
        mIndicatorMargin    = (mIndicatorMargin      < 0 ? dip2px(DEFAULT_INDICATOR_WIDTH) : mIndicatorMargin);
        mAnimatorResId       = (mAnimatorResId != 0 ? mAnimatorResId : R.animator.scale_with_alpha);

        // Animators are inflated only after the resource ids are settled, since createAnimatorIn
        // reads mAnimatorReverseResId.
        mAnimatorOut         = createAnimatorOut(mContext);
        mImmediateAnimatorOut = createAnimatorOut(mContext);
        mImmediateAnimatorOut.setDuration(0);

        mAnimatorIn  = createAnimatorIn(mContext);
        mImmediateAnimatorIn  = createAnimatorIn(mContext);
        mImmediateAnimatorIn.setDuration(0);

        mIndicatorBackgroundResId           = (mIndicatorBackgroundResId != 0 ? mIndicatorBackgroundResId : indicatorBackgroundResId);
        mIndicatorUnselectedBackgroundResId  = (mIndicatorUnselectedBackgroundResId != 0 ? mIndicatorUnselectedBackgroundResId : mIndicatorBackgroundResId);

    }

    /**
     * Rounds to the nearest pixel: at density 1.5, 8 dp gives 8 * 1.5 + 0.5 = 12.5, which the cast
     * truncates to 12.
     */
    public int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
    private Animator createAnimatorOut(Context context) {
        return AnimatorInflater.loadAnimator(context, mAnimatorResId);
    }
    /**
     * Without a reverse resource, the out animator is loaded again and played backward through
     * ReverseInterpolator.
     */
    private Animator createAnimatorIn(Context context) {
        Animator animatorIn;
        if (mAnimatorReverseResId == 0) {
            animatorIn  = AnimatorInflater.loadAnimator(context, mAnimatorResId);
            animatorIn.setInterpolator(new ReverseInterpolator());
        } else {
            animatorIn  = AnimatorInflater.loadAnimator(context, mAnimatorReverseResId);
        }

        return animatorIn;
    }

    /**
     * Forwards the selected id to every page; a failed cast or page call is printed, and the
     * remaining pages are skipped.
     */
    public void selectTrack(String selectedIdTrack) {
        try {
            if (mListFragments != null && mListFragments.size() > 0) {
                for (Fragment fragment : mListFragments) {
                    FragmentPagerFile fragmentPagerFile = (FragmentPagerFile) fragment;
                    fragmentPagerFile.selectTrack(selectedIdTrack);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ArrayList<FilePagerObject> getListFilePager() {
        return mListFilePager;
    }

    /**
     * Maps progress 0 to 1 and 1 to 0, e.g. 0.25 to 0.75, so an animator runs from its end values
     * back to its start.
     */
    private class ReverseInterpolator implements Interpolator {
        @Override
        public float getInterpolation(float value) {
            return Math.abs(1.0f - value);
        }
    }
}
