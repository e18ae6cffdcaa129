/*
 * Requests a QR code for the cached serial and the given data through the activity's API runner,
 * then hands the returned code, together with the caller's package, to the view, or hands it the
 * error message.
 */
package com.syvitro.smartlist.remote.model.qr;

import com.syvitro.smartlist.remote.base.BaseActivity;
import com.syvitro.smartlist.remote.base.BasePresenter;
import com.syvitro.smartlist.remote.data.TotalDataManager;
import com.syvitro.smartlist.remote.network.SyrevioNetUtils;
import com.syvitro.smartlist.remote.object.QrCode;
import com.syvitro.smartlist.remote.object.QrDetailPackage;
import com.syvitro.smartlist.remote.object.ResponseListener;
import com.syvitro.smartlist.remote.widget.utils.CachedUtils;
import com.syvitro.smartlist.remote.widget.utils.DBLog;

import io.reactivex.Observable;

public class IQrCodePresenterImp extends BasePresenter<IQrCode.IQrCodeView> implements IQrCode.IQrCodePresenter {
    public IQrCodePresenterImp(BaseActivity activity) {
        super(activity);
    }

    @Override
    public void getQrcode(QrDetailPackage qrDetailPackage, String data) {
        // The serial is read from the cache on each call.
        Observable qrCode = SyrevioNetUtils.getQrCode(CachedUtils.getSerial(), data);
        activity.requestAPI(qrCode, new ResponseListener<QrCode>() {
            @Override
            public void onSuccess(QrCode result) {
                // The view may be detached by the time the response arrives, so each callback
                // checks it first and otherwise drops the result.
                if(getView() != null)
                getView().onSuccessQrCode(qrDetailPackage, result.getQrcode());
            }

            @Override
            public void onError(String msg) {
                // The error is logged even when no view remains to show it.
                DBLog.e(TotalDataManager.TAG,"onError: "+msg);
                if(getView() != null)
                getView().onErrorQrcode(msg);
            }
        });
    }
}
