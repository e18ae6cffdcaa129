/*
 * Declares the QR code contract: the presenter requests codes for a QrDetailPackage and a vtime
 * string, and the view receives that package with the resulting codes, or an error.
 */
package com.syvitro.smartlist.remote.model.qr;

import com.syvitro.smartlist.remote.base.BaseView;
import com.syvitro.smartlist.remote.object.QrDetailPackage;

public interface IQrCode {

    interface IQrCodePresenter {

        void getQrcode(QrDetailPackage qrDetailPackage,String vtime);

    }

    interface IQrCodeView extends BaseView {
        void onSuccessQrCode(QrDetailPackage qrDetailPackage,String codes);
        void onErrorQrcode(String msg);
    }
}
