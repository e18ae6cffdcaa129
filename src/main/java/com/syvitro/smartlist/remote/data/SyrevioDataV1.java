/*
 * Declares two Retrofit GETs, relative to the base URL, to the isActivated and active paths. Both
 * send deviceId and sign, the second also sends phone, and both emit a ResultObject.
 */
package com.syvitro.smartlist.remote.data;

import com.syvitro.smartlist.remote.object.ResultObject;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SyrevioDataV1 {

    @GET("pxo/device/isActivated?")
    Observable<ResultObject> checkDeviceActive(@Query("deviceId") String deviceId, @Query("sign") String sign);

    @GET("pxo/device/active?")
    Observable<ResultObject> startActiveDevice(@Query("phone") String phone, @Query("deviceId") String deviceId, @Query("sign") String sign);
}
