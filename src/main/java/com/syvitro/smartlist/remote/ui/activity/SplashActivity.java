package com.syvitro.smartlist.remote.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.base.BaseActivity;
import com.syvitro.smartlist.remote.data.TotalDataManager;
import com.syvitro.smartlist.remote.listener.AnimationLogoListener;
import com.syvitro.smartlist.remote.model.splash.ISplash;
import com.syvitro.smartlist.remote.model.splash.ISplashPresenterImp;
import com.syvitro.smartlist.remote.object.OptionPreLinkObject;
import com.syvitro.smartlist.remote.object.QrDetailPackage;
import com.syvitro.smartlist.remote.widget.utils.ApplicationUtils;
import com.syvitro.smartlist.remote.widget.utils.CachedUtils;
import com.syvitro.smartlist.remote.widget.utils.DirectionUtils;

import java.util.List;

/**
 * Entry screen: shows the logo while the splash presenter fills the local tables (favourites,
 * ads, trending, channels, SoundCloud, then hot songs), then opens the main screen, or the terms
 * and activation screens while the device is not activated. A request that never answers is
 * waited for at most SPLASH_TIMEOUT.
 */
public class SplashActivity extends BaseActivity implements ISplash.ISplashView {
    /**
     * If no report arrives, dataTimeout marks the data as done after 15 s so the screen cannot
     * wait for ever; it still waits for the logo to finish.
     */
    private static final long SPLASH_TIMEOUT = 15000;
    private static final long HOT_TRENDING_TIMEOUT = 3000;
    private static final long LOGO_DURATION = 1000;

    private ISplashPresenterImp iSplashPresenterImp;
    /**
     * Bound to the main looper so the timeout runs on the UI thread, the same thread that changes
     * the flags inside runOnUiThread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean isLogoDone = false;
    private boolean isDataDone = false;
    private boolean isChainDone = false;
    /**
     * The logo end, a report and the timeout can each call gotoNextScreen, and this flag makes
     * sure the next screen is opened only once.
     */
    private boolean isOpened = false;
    /**
     * The timeout only marks the data as done; gotoNextScreen still returns early until the logo
     * has ended.
     */
    private final Runnable dataTimeout = () -> {
        isDataDone = true;
        gotoNextScreen();
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        TextView tvVersion = findViewById(R.id.tv_version);
        tvVersion.setText(String.format(getString(R.string.format_version), ApplicationUtils.getVersionName(this)));

        startLogoAnimation(findViewById(R.id.img_logo), () -> {
            isLogoDone = true;
            gotoNextScreen();
        });

        iSplashPresenterImp = new ISplashPresenterImp(this, getDbHelper(), getDbHelperFav());
        iSplashPresenterImp.attachView(this);
        mTotalDataMng.getToken(this);
        mTotalDataMng.readDataGenre(this);
        // The version result is not used on this screen.
        mTotalDataMng.getPreLink(this, isNewVersion -> {
        });
        iSplashPresenterImp.getKeyApiYouTube();
        iSplashPresenterImp.getSongFav();
        // This is armed after the requests start, and the first report replaces it with the
        // shorter HOT_TRENDING_TIMEOUT.
        mHandler.postDelayed(dataTimeout, SPLASH_TIMEOUT);
    }

    private void startLogoAnimation(ImageView imgLogo, AnimationLogoListener listener) {
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(LOGO_DURATION);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                listener.onAction();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        imgLogo.startAnimation(animation);
    }

    /**
     * Runs once both the logo animation and the data loading are over.
     */
    private void gotoNextScreen() {
        // The logo and the data can finish in either order, and whichever finishes last opens the
        // screen.
        if (isOpened || !isLogoDone || !isDataDone || isFinishing()) {
            return;
        }
        isOpened = true;
        // Drops a timeout that is still pending so it does not fire after the switch.
        mHandler.removeCallbacks(dataTimeout);
        // The activation state is read at this moment, after loading, not when the screen was
        // created.
        Intent intent = new Intent(this, CachedUtils.isActive() ? MainActivity.class : TermsAndConditionalActivity.class);
        DirectionUtils.changeActivity(this, R.anim.slide_in_from_right, R.anim.slide_out_to_left, true, intent);
    }

    /**
     * The first report ends the main chain (getSCTrending); the hot-song list is loaded after it
     * and the next report, or HOT_TRENDING_TIMEOUT, ends the loading. Reports come on a worker
     * thread.
     */
    @Override
    public void onSuccess(String token) {
        runOnUiThread(() -> {
            if (!isChainDone) {
                isChainDone = true;
                // The 15 s wait is swapped for a 3 s wait that counts from the first report. For
                // example, a first report at 4 s opens the next screen by 7 s at the latest.
                mHandler.removeCallbacks(dataTimeout);
                mHandler.postDelayed(dataTimeout, HOT_TRENDING_TIMEOUT);
                iSplashPresenterImp.getHotTrending();
            } else {
                isDataDone = true;
                gotoNextScreen();
            }
        });
    }

    /**
     * With no newer ads version the chain stops before trending, so it goes on from there.
     */
    @Override
    public void updateVersionTrending(boolean isNewTrending) {
        if (!isNewTrending) {
            iSplashPresenterImp.getTrending();
        }
    }

    @Override
    public void onSuccessPrelink(String url) {
        TotalDataManager.getInstance().setOptionPreObject(new OptionPreLinkObject());
        mTotalDataMng.savePreLinkObjects(this, url);
    }

    @Override
    public void onQrCodeSuccess(String uuid, QrDetailPackage mPackage) {
    }

    @Override
    public void onError(String message) {
    }

    @Override
    public void onQrPackageSuccess(List<QrDetailPackage> lstPackage) {
    }

    @Override
    public void onErrorPackage() {
    }

    @Override
    protected void onDestroy() {
        // Removes the pending timeout and anything else posted, so nothing runs against a
        // destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
        iSplashPresenterImp.detachView();
        super.onDestroy();
    }
}
