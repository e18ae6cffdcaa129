/*
 * Holds two Retrofit GETs whose paths have no leading slash and so resolve relative to the base
 * URL: get_qr takes serial_no and qrid, and get_package takes serial_no only.
 */
package com.syvitro.smartlist.remote.data;

import com.syvitro.smartlist.remote.object.QrCode;
import com.syvitro.smartlist.remote.object.QrPackage;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IDataRainBow {
    @GET(("karaoke/get_qr"))
    Observable<QrCode> getQrCode(@Query("serial_no") String serialNo,
                                 @Query("qrid") String qrId);

    @GET("karaoke/get_package")
    Observable<QrPackage> getListQrPackage(@Query("serial_no") String serialNo);
}
