/*
 * Declares Retrofit calls that post form-encoded bodies. getAuth sends any map of fields to
 * /token, and the warranty and YouTube-key calls send deviceId along with an authorization header.
 * Each result comes wrapped in BaseResponse; getApiKeyYouTubeV2 uses the raw type, so its payload
 * type is not declared.
 */
package com.syvitro.smartlist.remote.data;

import com.syvitro.smartlist.remote.base.BaseResponse;
import com.syvitro.smartlist.remote.object.AuthorizationObject;
import com.syvitro.smartlist.remote.object.WarrantyDataObject;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface SyrevioDataOnline {
    @FormUrlEncoded
    @POST("/token")
    Observable<BaseResponse<AuthorizationObject>> getAuth(@FieldMap Map<String, String> data);

    @FormUrlEncoded
    @POST("/karaoke/device/warranty")
    Observable<BaseResponse<WarrantyDataObject>> checkWarranty(@Header("authorization") String authToken,
                                                               @Field("deviceId") String deviceId);

    @FormUrlEncoded
    @POST("/media/youtube/get-youtube-key")
    Observable<BaseResponse> getApiKeyYouTubeV2(@Header("authorization") String authToken,
                                                @Field("deviceId") String deviceId);
}
