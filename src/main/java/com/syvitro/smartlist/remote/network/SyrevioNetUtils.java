/*
 * Wraps the app's remote calls in two styles. Synchronous helpers build a query URL by hand, fetch
 * it with DownloadUtils, parse the JSON with Gson and return null whenever anything throws, so
 * callers must null-check. The remaining methods return an RxJava Observable: they usually compute
 * a signature first, then delegate to an interface obtained from DataUtils, and nothing is sent
 * until the Observable is subscribed. Most signatures are the MD5 of the current timestamp plus
 * SYREVIO_IP_TOKEN, and the same timestamp string is passed alongside the signature.
 */
package com.syvitro.smartlist.remote.network;

import com.google.gson.Gson;
import com.syvitro.smartlist.remote.base.BaseResponse;
import com.syvitro.smartlist.remote.base.Response;
import com.syvitro.smartlist.remote.constants.ISyrevioConstants;
import com.syvitro.smartlist.remote.object.AuthorizationObject;
import com.syvitro.smartlist.remote.object.ChannelKeyObject;
import com.syvitro.smartlist.remote.object.DataSearchSuggest;
import com.syvitro.smartlist.remote.object.DataSend;
import com.syvitro.smartlist.remote.object.DataSuggest;
import com.syvitro.smartlist.remote.object.DetailChannel;
import com.syvitro.smartlist.remote.object.HotsTrending;
import com.syvitro.smartlist.remote.object.JsonSongAds;
import com.syvitro.smartlist.remote.object.KeySoundCloud;
import com.syvitro.smartlist.remote.object.PreLink;
import com.syvitro.smartlist.remote.object.QrCode;
import com.syvitro.smartlist.remote.object.QrPackage;
import com.syvitro.smartlist.remote.object.RainBowStatus;
import com.syvitro.smartlist.remote.object.ResultObject;
import com.syvitro.smartlist.remote.object.ResultSoundCloud;
import com.syvitro.smartlist.remote.object.ResultYoutube;
import com.syvitro.smartlist.remote.object.SoftwareUpdate;
import com.syvitro.smartlist.remote.object.SongFav;
import com.syvitro.smartlist.remote.object.StopRomDataSend;
import com.syvitro.smartlist.remote.object.VersionTrending;
import com.syvitro.smartlist.remote.object.WarrantyDataObject;
import com.syvitro.smartlist.remote.object.WarrantyObject;
import com.syvitro.smartlist.remote.object.YoutubePreview;
import com.syvitro.smartlist.remote.widget.utils.ApplicationUtils;
import com.syvitro.smartlist.remote.widget.utils.CachedUtils;
import com.syvitro.smartlist.remote.widget.utils.DBLog;
import com.syvitro.smartlist.remote.widget.utils.DownloadUtils;
import com.syvitro.smartlist.remote.widget.utils.StringUtils;

import io.reactivex.Observable;

import java.net.URLEncoder;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SyrevioNetUtils implements ISyrevioConstants {

    public static final String TAG = "SyrevioNetUtils";
    /**
     * Appended to the timestamp text before hashing in the signed calls, so each signature changes
     * with both the time and this value.
     */
    private static String SYREVIO_IP_TOKEN = "SIGN_TOKEN_PLACEHOLDER";



    public static ResultYoutube getListDownloadYoutubeSong(String text, int number, int page) {
        try {
            String serial = ApplicationUtils.getSerialNumber();
            // Spaces are removed rather than encoded, so "a b" is sent as "ab"; other characters
            // go into the URL unencoded. A null text throws here and the method returns null.
            String key = text.replace(" ", "").trim();

            String link = "http://api.vendor.example/pxo/song/search_youtube?deviceId=" + serial + "&keyword=" + key + "&number=" + number + "&page=" + page;
            DBLog.e(TAG, "===>url getListSuggestNewestYoutubeSongOf=" + link);

            String data = DownloadUtils.downloadString(link);
            Gson gson = new Gson();
            ResultYoutube lstObject = gson.fromJson(data, ResultYoutube.class);
            return lstObject;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static WarrantyObject getWarrantyInfo(String deviceId) {
        try {
            // The signature depends only on deviceId and a fixed suffix, so the same device always
            // produces the same signature.
            String sign = StringUtils.getMD5(deviceId + "DEVICE_SALT_PLACEHOLDER");
            String link = "http://api.vendor.example/pxo/warranty/?deviceId=" + deviceId + "&serial=" + ApplicationUtils.getSerialNumber() + "&sign=" + sign + "&model=sml2";


            DBLog.d(TAG, "===========>link getWarrantyInfo = " + link);
            String data = DownloadUtils.downloadString(link);
            DBLog.d(TAG, "===========>getWarrantyInfo = " + data);
            Gson gson = new Gson();
            WarrantyObject obj = gson.fromJson(data, WarrantyObject.class);

            return obj;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static ResultObject checkDevice(String deviceId) {
        try {
            String sign = StringUtils.getMD5(deviceId + "DEVICE_SALT_PLACEHOLDER");
            String link = "http://api.vendor.example/pxo/device?deviceId=" + deviceId + "&sign=" + sign;


            DBLog.d(TAG, "===========>startActiveDevice url = " + link);
            // Any download or parse failure is caught below and turns into a null result, as in
            // the other synchronous helpers.
            String data = DownloadUtils.downloadString(link);
            Gson gson = new Gson();
            ResultObject obj = gson.fromJson(data, ResultObject.class);
            return obj;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static ResultSoundCloud searchTextSoundClound(String key, String apiKey, int page) {
        try {
            // URLEncoder writes spaces as '+', which is then swapped for %20, so "hello world"
            // becomes "hello%20world"; a literal '+' was already encoded as %2B and is not
            // affected.
            key = URLEncoder.encode(key, "UTF-8").replace("+", "%20");
            // Pages are 1-based with 20 results each: page 1 gives offset 0 and page 3 gives
            // offset 40; page 0 would give -20.
            String link = "https://api-v2.soundcloud.com/search/tracks?q=" + key + "&client_id=" + apiKey + "&limit=20&offset=" + (page - 1) * 20;
            String lstObject = DownloadUtils.downloadString(link);
            DBLog.d(TAG, "===========> url = " + link + " <<<<<<Data>> " + lstObject);
            Gson gson = new Gson();
            ResultSoundCloud rs = gson.fromJson(lstObject, ResultSoundCloud.class);
            return rs;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public static ResultSoundCloud searchTextSoundClound(String key, String apiKey, String oarrtner_id, int page) {
        try {
            key = URLEncoder.encode(key, "UTF-8").replace("+", "%20");
            // This overload pages by 10 instead of 20, so page 3 gives offset 20.
            String link = "https://api-v2.soundcloud.com/search/tracks?q=" + key + "&client_id=" + apiKey + "&limit=10&offset=" + (page - 1) * 10;
            String lstObject = DownloadUtils.downloadString(link);
            DBLog.d(TAG, "===========> url = " + link + " <<<<<<Data>> " + lstObject);
            Gson gson = new Gson();
            ResultSoundCloud rs = gson.fromJson(lstObject, ResultSoundCloud.class);
            return rs;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static KeySoundCloud getClientIdFB(String ts, String token, String clientId) {
        try {
            String serial = ApplicationUtils.getSerialNumber();

            // The cached host is concatenated directly before "getclient", so it has to end with a
            // path separator already.
            String link = CachedUtils.getHostSoundCloud() + "getclient?ts=" + ts + "&token=" + token + "&clientid=" + clientId + "&serial=" + ApplicationUtils.getSerialNumber() + "&ktvId=" + CachedUtils.getKtvId();
            DBLog.e(TAG, "===>url getClientIdFB=" + link);

            String data = DownloadUtils.downloadString(link);
            Gson gson = new Gson();
            KeySoundCloud lstObject = gson.fromJson(data, KeySoundCloud.class);
            return lstObject;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static Observable<BaseResponse<AuthorizationObject>> getToken(String deviceId) {
        // Single-entry map holding the device id, handed to getAuth as the request body.
        Map<String, String> body = new HashMap<>();
        body.put("deviceId", deviceId);
        return DataUtils.getDataOnlineV2().getAuth(body);
    }

    public static Observable<HotsTrending> getTrending(String text) {
        // The timestamp is milliseconds as a decimal string; the same string is hashed and sent,
        // so both must come from this single read.
        String timeNow = String.valueOf(Calendar.getInstance().getTimeInMillis());
        String sign = ApplicationUtils.md5(timeNow + SYREVIO_IP_TOKEN);
        return DataUtils.getApiIP().getTrending(sign, timeNow, text);
    }

    //getHostTrending

    public static Observable<HotsTrending> getHostTrending(String text) {
        // Same signing scheme as getTrending, only the endpoint differs.
        String timeNow = String.valueOf(Calendar.getInstance().getTimeInMillis());
        String sign = ApplicationUtils.md5(timeNow + SYREVIO_IP_TOKEN);
        return DataUtils.getApiIP().getHotsTrending(sign, timeNow, text);
    }

    public static Observable<HotsTrending> getSCTrending(String text) {
        String timeNow = String.valueOf(Calendar.getInstance().getTimeInMillis());
        String sign = ApplicationUtils.md5(timeNow + SYREVIO_IP_TOKEN);
        return DataUtils.getApiIP().getSCTrending(sign, timeNow, text);
    }


    public static Observable<DataSuggest> getLstSuggest(String text) {
        String timeNow = String.valueOf(Calendar.getInstance().getTimeInMillis());
        // The signature goes before the timestamp in the argument list here, matching getTrending.
        String sign = ApplicationUtils.md5(timeNow + SYREVIO_IP_TOKEN);
        return DataUtils.getApiIP().getLstSuggest(sign, timeNow, text);
    }


    //api check active
    public static Observable<ResultObject> checkActive(String serial, String key) {
        // Unsigned; the serial and key are passed straight to the fixed online host.
        return DataUtils.getDataOnline().checkDeviceActive(serial, key);
    }

    //api startActive
    public static Observable<ResultObject> active(String serial, String code, String filed) {
        return DataUtils.getDataOnline().startActiveDevice(serial, code, filed);
    }

    //api startCheckUpdate
    public static Observable<SoftwareUpdate> getSoftwareUpdateObjectSm2() {
        // A fixed key is sent on every update check; no timestamp or signature is involved.
        String key = "UPDATE_KEY_PLACEHOLDER";
        return DataUtils.getApiIP().softwareUpdateSM2(key);
    }


    //api active warranty
    public static Observable<BaseResponse<WarrantyDataObject>> startCheckWarranty(String deviceID, String serialNo) {
        return DataUtils.getDataOnlineV2().checkWarranty(deviceID, serialNo);
    }


    //apiGetSongAds
    public static Observable<JsonSongAds> getSongAds(String deviceID, String serialNo) {
        // Unlike the other signed calls this uses seconds, not milliseconds: 12345678 ms gives
        // "12345". It also hashes with StringUtils.getMD5 rather than ApplicationUtils.md5.
        String time = System.currentTimeMillis() / 1000 + "";
        String sign = StringUtils.getMD5(time + SYREVIO_IP_TOKEN);
        // The third argument is always empty and the model is fixed to "sml1", while the warranty
        // and prelink calls send "sml2".
        return DataUtils.getApiIP().getSongAds(time, sign, "", deviceID, serialNo, "sml1");
    }


    public static Observable<VersionTrending> getVersionTrending(String key, String serial) {
        String timeNow = String.valueOf(Calendar.getInstance().getTimeInMillis());
        String sign = ApplicationUtils.md5(timeNow + SYREVIO_IP_TOKEN);
        return DataUtils.getApiIP().getVersionTrending(sign, timeNow, key, serial);
    }


    public static Observable<ChannelKeyObject> getChannelOnline(String code, String deviceID) {
        String timeNow = String.valueOf(Calendar.getInstance().getTimeInMillis());
        String sign = ApplicationUtils.md5(timeNow + SYREVIO_IP_TOKEN);
        return DataUtils.getApiIP().getChannelOnline(sign, timeNow, code, deviceID);
    }

    //apiGetPreviewYoutube
    public static Observable<YoutubePreview> getYoutubePreview(String text, String deviceID, String serialNo) {
        // The base URL is read from the cache inside getApiYoutubePreview on every call; "preview"
        // is passed as a fixed first argument.
        return DataUtils.getApiYoutubePreview().getYoutubePreview("preview", text, deviceID, serialNo);
    }

    public static Observable<DataSearchSuggest> getListSuggest(String text, String deviceID, String serialNo, String status, String nickCard) {
        return DataUtils.getApiServerSuggest().getListSuggest(text, deviceID, serialNo, status, nickCard);
    }

    public static Observable<DetailChannel> getChannelDetail(String text, int page) {
        String timeNow = String.valueOf(Calendar.getInstance().getTimeInMillis());
        String sign = ApplicationUtils.md5(timeNow + SYREVIO_IP_TOKEN);
        // Argument order here is text, timestamp, signature, page, which differs from the
        // IP-service calls where the signature comes first.
        return DataUtils.getChannelAPI().getChannelDetail(text, timeNow, sign, page);
    }


    public static Observable<PreLink> getPreLink(String deviceId, String key, String text) {
        // Like the warranty signature, this depends only on deviceId and a fixed suffix, not on
        // time.
        String sign = StringUtils.getMD5(deviceId + "PRELINK_SALT_PLACEHOLDER");
        return DataUtils.getApiIP().getPreLink(deviceId, sign, key, text, "sml2");
    }

    //getListQrPackage
    public static Observable<QrPackage> getListQrPackage(String deviceId) {
        // Goes to the rainbow host, whose address is read from the cache on each call.
        return DataUtils.getDataRainBow().getListQrPackage(deviceId);
    }


    //getQrCode
    public static Observable<QrCode> getQrCode(String deviceId, String requestPayment) {
        return DataUtils.getDataRainBow().getQrCode(deviceId, requestPayment);
    }


    // api_nas - getListFav
    public static Observable<Response<List<SongFav>>> getListFav(String deviceId) {
        String timeNow = String.valueOf(Calendar.getInstance().getTimeInMillis());
        // The hash input is timestamp, then a fixed salt, then deviceId; changing that order
        // changes the signature.
        String sign = StringUtils.getMD5(timeNow + "NAS_SALT_PLACEHOLDER" + deviceId);
        return DataUtils.getAPINas().getListFav(timeNow, sign, deviceId);
    }


    //getApiKeyYouTubeV2
    public static Observable<BaseResponse> getApiKeyYouTubeV2(String deviceId, String serialNo) {
        return DataUtils.getDataOnlineV2().getApiKeyYouTubeV2(deviceId, serialNo);
    }

    public static Observable<RainBowStatus> setMinutesMusicMode(String deviceId, String minutes) {
        DataSend dataSend = new DataSend();
        // The device id is stored in the serial_no field of the payload.
        dataSend.setMinutes(minutes);
        dataSend.setSerial_no(deviceId);
        // Sent to the box address rebuilt from the cached IP on port 8088.
        return DataUtils.getApiBox().setMinutesBox(dataSend);
    }

    //stop
    public static Observable<RainBowStatus> stopMinutesMusicMode(String deviceId) {
        StopRomDataSend dataSend = new StopRomDataSend();
        dataSend.setDeviceId(deviceId);
        // Fixed command code "1" accompanies the device id in the stop request sent to the same
        // box address.
        dataSend.setCmdCode("1");
        return DataUtils.getApiBox().stopTime(dataSend);
    }


}
