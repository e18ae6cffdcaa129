/*
 * Builds the remote service interfaces the app talks to, each from a base URL that is either a
 * fixed constant or assembled from a value read from CachedUtils on every call. Because the box,
 * NAS, channel, preview, suggest and rainbow hosts are re-read per call, a changed cached address
 * takes effect on the next call without a restart. SyrevioNetUtils calls these getters and then
 * invokes one endpoint method on the returned interface.
 */
package com.syvitro.smartlist.remote.network;

import com.syvitro.smartlist.remote.data.ApiNas;
import com.syvitro.smartlist.remote.data.SyrevioDataOnline;
import com.syvitro.smartlist.remote.data.SyrevioDataV1;
import com.syvitro.smartlist.remote.data.IDataIP;
import com.syvitro.smartlist.remote.data.IDataRainBow;
import com.syvitro.smartlist.remote.network.handle.RetrofitClient;
import com.syvitro.smartlist.remote.widget.utils.CachedUtils;
import com.syvitro.smartlist.remote.widget.utils.DBLog;

public class DataUtils {
    /**
     * Single positional placeholder; getChannelAPI formats it with the cached channel domain, so
     * that domain string becomes the whole base URL unchanged.
     */
    public static final String SYREVIO_IP = "%1$s";
    private static final String SYREVIO = "http://api.vendor.example";
    private static final String SYREVIO_V2 = "https://v2-api.vendor.example";
    private static final String API_BOX = "http://" + CachedUtils.getIPAddress() + ":8088";
    /**
     * A JVM system property of this name, when set, replaces the default base URL used by
     * getApiIP.
     */
    private static final String API_IP = System.getProperty("smartlist.api_ip", "http://203.0.113.10:2240/");
    private static final String API_NAS = "http://" + CachedUtils.getNasIp() + "/";
    private static final String API_YOUTUBE_PREVIEW = "http://203.0.113.11:3000/";

    public static SyrevioDataOnline getDataOnlineV2() {
        return RetrofitClient.getInstanceV2(SYREVIO_V2).create(SyrevioDataOnline.class);
    }

    public static SyrevioDataV1 getDataOnline() {
        return RetrofitClient.getInstance(SYREVIO).create(SyrevioDataV1.class);
    }

    public static IDataIP getApiIP() {
        return RetrofitClient.getInstanceIP(API_IP).create(IDataIP.class);
    }

    public static IDataIP getApiYoutubePreview() {
        String serverPreview = CachedUtils.getServerPreview();
        DBLog.e("TAG", "serverYTPreview: " + serverPreview);
        // The preview and suggest servers are read from separate cache entries, yet both go
        // through the same getInstanceYoutubePreview factory.
        return RetrofitClient.getInstanceYoutubePreview(serverPreview).create(IDataIP.class);
    }

    public static IDataIP getApiServerSuggest() {
        String serverPreview = CachedUtils.getServerSuggest();
        DBLog.e("TAG", "serverSuggest: " + serverPreview);
        return RetrofitClient.getInstanceYoutubePreview(serverPreview).create(IDataIP.class);
    }


    public static IDataIP getApiBox() {
        return RetrofitClient.getInstanceBox("http://" + CachedUtils.getIPAddress() + ":8088").create(IDataIP.class);
    }

    public static ApiNas getAPINas() {

        String api_nas = "http://" + CachedUtils.getNasIp().replace("8888", "9999") + "/";
        return RetrofitClient.getInstanceNas(api_nas).create(ApiNas.class);
    }

    public static IDataIP getChannelAPI() {
        return RetrofitClient.getInstanceChanelIP(String.format(SYREVIO_IP, CachedUtils.getDomainChannel())).create(IDataIP.class);
    }

    public static IDataRainBow getDataRainBow() {
        String ip = "http://" + CachedUtils.getIpRainbow() + ":8069/api/";
        return RetrofitClient.getInstanceRainBow(ip).create(IDataRainBow.class);
    }
}
