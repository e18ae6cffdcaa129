/*
 * Declares the Retrofit endpoints for trending lists, suggestions, channels, links, song ads,
 * previews, box time adjustment and software update checks. Each method returns an RxJava
 * Observable, and with Retrofit's RxJava adapter the request is sent when that Observable is
 * subscribed. Most GET calls pass a token and a ts timestamp as query strings, and several also
 * send a device id, serial, KTV id or model. Paths that start with a slash resolve against the
 * host root and drop any path in the base URL, while api/get_suggest and api/get_url resolve
 * relative to it.
 */
package com.syvitro.smartlist.remote.data;

import com.syvitro.smartlist.remote.object.ChannelKeyObject;
import com.syvitro.smartlist.remote.object.DataSearchSuggest;
import com.syvitro.smartlist.remote.object.DataSend;
import com.syvitro.smartlist.remote.object.DataSuggest;
import com.syvitro.smartlist.remote.object.DetailChannel;
import com.syvitro.smartlist.remote.object.HotsTrending;
import com.syvitro.smartlist.remote.object.JsonSongAds;
import com.syvitro.smartlist.remote.object.PreLink;
import com.syvitro.smartlist.remote.object.RainBowStatus;
import com.syvitro.smartlist.remote.object.SoftwareUpdate;
import com.syvitro.smartlist.remote.object.StopRomDataSend;
import com.syvitro.smartlist.remote.object.VersionTrending;
import com.syvitro.smartlist.remote.object.YoutubePreview;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface IDataIP {

    /**
     * The three trend lists (gettrend, getscsong, gethotsong) take the same token, ts and
     * device_id parameters and return the same HotsTrending type, so a caller picks the list only
     * by choosing the method.
     */
    @GET("/gettrend")
    Observable<HotsTrending> getTrending(@Query("token") String token,
                                         @Query("ts") String timeStamp,
                                         @Query("device_id") String deviceId);

    @GET("/getscsong")
    Observable<HotsTrending> getSCTrending(@Query("token") String token,
                                           @Query("ts") String timeStamp,
                                           @Query("device_id") String deviceId);

    @GET("/gethotsong")
    Observable<HotsTrending> getHotsTrending(@Query("token") String token,
                                             @Query("ts") String timeStamp,
                                             @Query("device_id") String deviceId);

    @GET("/trendversion")
    Observable<VersionTrending> getVersionTrending(@Query("token") String token,
                                                   @Query("ts") String timeStamp,
                                                   @Query("device_id") String deviceId,
                                                   @Query("ktvId") String ktvId);

    @GET("/getsuggestion")
    Observable<DataSuggest> getLstSuggest(@Query("token") String token,
                                          @Query("ts") String timeStamp,
                                          @Query("device_id") String deviceId);

    /**
     * Sends no token or ts. The server sees the query keys type, songname, videoid, ktvid and
     * serial, whatever the Java parameter names are.
     */
    @GET("api/get_suggest")
    Observable<DataSearchSuggest> getListSuggest(@Query("type") String type,
                                                 @Query("songname") String teamName,
                                                 @Query("videoid") String subjectName,
                                                 @Query("ktvid") String numberBill,
                                                 @Query("serial") String numeric);

    @GET("/getchannel")
    Observable<ChannelKeyObject> getChannelOnline(@Query("token") String token,
                                                  @Query("ts") String timeStamp,
                                                  @Query("device_id") String deviceId,
                                                  @Query("ktvId") String ktvId);

    /**
     * page is an int that Retrofit sends as its decimal text, for example page=2.
     */
    @GET("/getchanneldetail")
    Observable<DetailChannel> getChannelDetail(@Query("channel") String channel,
                                               @Query("ts") String timeStamp,
                                               @Query("token") String token,
                                               @Query("page") int page);


    @GET("/getprelink")
    Observable<PreLink> getPreLink(@Query("ts") String timeStamp,
                                   @Query("token") String token,
                                   @Query("serial") String numeric,
                                   @Query("ktv") String ktvId,
                                   @Query("model") String model);

    @GET("/getsmladv")
    Observable<JsonSongAds> getSongAds(@Query("ts") String timeStamp,
                                       @Query("token") String token,
                                       @Query("songname") String songName,
                                       @Query("serial") String serial,
                                       @Query("ktv") String ktvId,
                                       @Query("model") String model);

    @GET("api/get_url")
    Observable<YoutubePreview> getYoutubePreview(@Query("team") String teamName,
                                                 @Query("videoid") String subjectName,
                                                 @Query("ktvid") String numberBill,
                                                 @Query("serial") String numeric);


    /**
     * Retrofit's configured converter turns the DataSend object into the request body, and the
     * reply is read as RainBowStatus; stopTime below works the same way with StopRomDataSend.
     */
    @POST("/api/karaoke/adjust_time")
    Observable<RainBowStatus> setMinutesBox(@Body DataSend dataSend);


    /**
     * Takes no query parameters; the keynote value is sent only as an HTTP header.
     */
    @GET("/pxo/version_tablet/current")
    Observable<SoftwareUpdate> softwareUpdateSM2(@Header("keynote") String keynote);

    @POST("/api/karaoke/stop_rom")
    Observable<RainBowStatus> stopTime(@Body StopRomDataSend dataSend);
}
