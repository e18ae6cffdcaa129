/*
 * Contract for a splash screen's presenter and view. The presenter loads QR codes and QR packages,
 * several trending lists, a pre-link, the trending version and a YouTube API key. The view
 * receives QR results, a pre-link URL, a token and a new-trending flag, plus a general error
 * callback and a separate one for package loading.
 */
package com.syvitro.smartlist.remote.model.splash;

import com.syvitro.smartlist.remote.base.BaseView;
import com.syvitro.smartlist.remote.object.QrDetailPackage;

import java.util.List;

public interface ISplash {
    interface ISplashPresenter {
        void getQrCode(QrDetailPackage mPackage);

        void getChanelOnline();

        void getTrending();

        void getHotTrending();

        void getPreLink();

        void getVersionTrending();

        void getKeyApiYouTube();

        void getQrPackage(String type);

        void getSCTrending();
    }

    interface ISplashView extends BaseView {
        void onQrCodeSuccess(String uuid, QrDetailPackage mPackage);

        void onError(String message);

        void onSuccessPrelink(String url);

        void updateVersionTrending(boolean isNewTrending);

        void onQrPackageSuccess(List<QrDetailPackage> lstPackage);

        void onErrorPackage();

        void onSuccess(String token);
    }
}
