/*
 * Keeps each setting under a fixed "key_..." name with one fixed type: string, boolean, int, long
 * or float. Reading a key through a getter of another type than it was written with throws
 * ClassCastException. Every setter commits with apply(), so the next getter sees the new value at
 * once while the file is written in the background. Defaults live only in the getters: an absent
 * key reads as the getter's default, and nothing is stored until a setter runs. The preferences
 * file is the only shared state, so calls need no set order.
 */
package com.syvitro.smartlist.remote.widget.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.syvitro.smartlist.remote.SyrevioApplication;

/**
 * Every app setting, kept in the application's default SharedPreferences, reached lazily through
 * SyrevioApplication (there is no init call). String getters never return null. Some setter and
 * getter names differ (setVersionYtNas/getVersionYTNas, setIsAutoNext/isAutoNext,
 * setCustomKeyboard/hasCustomKeyboard, ...); each such pair shares one key.
 */
public class CachedUtils {
    /** Default UI and genre-data language. */
    private static final String DEFAULT_LANGUAGE = "vi";
    /** YouTube search back ends, tried in order until the box sends its own list. */
    private static final String DEFAULT_OPTION_YOUTUBE = "apikey,google,newpipe";

    /**
     * Runs on every access instead of caching a field; the framework keeps one SharedPreferences
     * object per file, so repeated calls return the same instance without rereading the file. It
     * needs SyrevioApplication.getInstance() to give a usable Context.
     */
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(SyrevioApplication.getInstance());
    }

    /**
     * Maps a null from the store back to defValue, which is what keeps the String getters from
     * returning null. Passing null to a string setter removes the key, so the next read returns
     * the default again.
     */
    private static String getString(String key, String defValue) {
        String value = prefs().getString(key, defValue);
        return value == null ? defValue : value;
    }

    /** Forgets the API token after the server refused it (HTTP 401). */
    public static void clearLoggedInData() {
        // Only key_token is removed; the box address, flags and every other key stay. getToken
        // then returns "" until setToken runs again.
        prefs().edit().remove("key_token").apply();
    }

    /**
     * String getters in this class return "" while their key is absent. The exceptions are
     * getLanguageCode and getOptionYoutube, which return their own defaults.
     */
    public static String getAuthRainBow() { return getString("key_auth_rain_bow", ""); }
    public static void setAuthRainBow(String value) { prefs().edit().putString("key_auth_rain_bow", value).apply(); }
    /**
     * The address is stored exactly as given; neither the setter nor the getter checks its format.
     */
    public static String getBoxIp() { return getString("key_box_ip", ""); }
    public static void setBoxIp(String value) { prefs().edit().putString("key_box_ip", value).apply(); }
    public static String getBoxName() { return getString("key_box_name", ""); }
    public static void setBoxName(String value) { prefs().edit().putString("key_box_name", value).apply(); }
    public static String getChannelOnline() { return getString("key_channel_online", ""); }
    public static void setChannelOnline(String value) { prefs().edit().putString("key_channel_online", value).apply(); }
    public static String getClientKeySoundCloud() { return getString("key_client_key_sound_cloud", ""); }
    public static void setClientKeySoundCloud(String value) { prefs().edit().putString("key_client_key_sound_cloud", value).apply(); }
    public static String getDomainChannel() { return getString("key_domain_channel", ""); }
    public static void setDomainChannel(String value) { prefs().edit().putString("key_domain_channel", value).apply(); }
    public static String getDomainImage() { return getString("key_domain_image", ""); }
    public static void setDomainImage(String value) { prefs().edit().putString("key_domain_image", value).apply(); }
    public static String getHostSoundCloud() { return getString("key_host_sound_cloud", ""); }
    public static String getHotsTrending() { return getString("key_hots_trending", ""); }
    public static void setHotsTrending(String value) { prefs().edit().putString("key_hots_trending", value).apply(); }
    public static String getIPAddress() { return getString("key_ipaddress", ""); }
    /**
     * Also changes what getIpRainbow returns, since that getter reads this same key.
     */
    public static void setIPAddress(String value) { prefs().edit().putString("key_ipaddress", value).apply(); }
    /** The QR package (Rainbow) service runs on the box host whose address the box sends as ip_address. */
    public static String getIpRainbow() { return getIPAddress(); }
    public static String getKeyYouTube() { return getString("key_key_you_tube", ""); }
    public static void setKeyYouTube(String value) { prefs().edit().putString("key_key_you_tube", value).apply(); }
    public static String getKtvId() { return getString("key_ktv_id", ""); }
    public static void setKtvId(String value) { prefs().edit().putString("key_ktv_id", value).apply(); }
    /**
     * Returns "vi" until setLanguageCode runs. setLanguageCode(null) removes the key and brings
     * "vi" back.
     */
    public static String getLanguageCode() { return getString("key_language_code", DEFAULT_LANGUAGE); }
    public static void setLanguageCode(String value) { prefs().edit().putString("key_language_code", value).apply(); }
    public static String getListSuggest() { return getString("key_list_suggest", ""); }
    public static void setListSuggest(String value) { prefs().edit().putString("key_list_suggest", value).apply(); }
    public static String getNasIp() { return getString("key_nas_ip", ""); }
    public static void setNasIp(String value) { prefs().edit().putString("key_nas_ip", value).apply(); }
    public static String getNasSoundCloudIP() { return getString("key_nas_sound_cloud_ip", ""); }
    public static void setNasSoundCloudIP(String value) { prefs().edit().putString("key_nas_sound_cloud_ip", value).apply(); }
    public static String getNasYoutubeIP() { return getString("key_nas_youtube_ip", ""); }
    public static void setNasYoutubeIP(String value) { prefs().edit().putString("key_nas_youtube_ip", value).apply(); }
    /**
     * Returns "apikey,google,newpipe" while no list is stored, including after a null was set.
     */
    public static String getOptionYoutube() { return getString("key_option_youtube", DEFAULT_OPTION_YOUTUBE); }
    public static void setOptionYoutube(String value) { prefs().edit().putString("key_option_youtube", value).apply(); }
    /**
     * A separate key from key_option_youtube with "" as its default, so an empty result means
     * nothing has been stored here.
     */
    public static String getOptionYoutubeCached() { return getString("key_option_youtube_cached", ""); }
    public static void setOptionYoutubeCached(String value) { prefs().edit().putString("key_option_youtube_cached", value).apply(); }
    public static String getSCTrending() { return getString("key_sctrending", ""); }
    public static void setSCTrending(String value) { prefs().edit().putString("key_sctrending", value).apply(); }
    /**
     * Has nothing to do with ApplicationUtils.getSerialNumber, which reads the device's secure
     * settings and never touches key_serial.
     */
    public static String getSerial() { return getString("key_serial", ""); }
    public static void setSerial(String value) { prefs().edit().putString("key_serial", value).apply(); }
    public static String getServerPreview() { return getString("key_server_preview", ""); }
    public static void setServerPreview(String value) { prefs().edit().putString("key_server_preview", value).apply(); }
    public static String getServerSuggest() { return getString("key_server_suggest", ""); }
    public static void setServerSuggest(String value) { prefs().edit().putString("key_server_suggest", value).apply(); }
    public static String getSongAds() { return getString("key_song_ads", ""); }
    public static void setSongAds(String value) { prefs().edit().putString("key_song_ads", value).apply(); }
    /**
     * Returns "" both before the first setToken and after clearLoggedInData.
     */
    public static String getToken() { return getString("key_token", ""); }
    public static void setToken(String value) { prefs().edit().putString("key_token", value).apply(); }
    public static String getTrending() { return getString("key_trending", ""); }
    public static void setTrending(String value) { prefs().edit().putString("key_trending", value).apply(); }
    public static String getVersionScNas() { return getString("key_version_sc_nas", ""); }
    public static void setVersionScNas(String value) { prefs().edit().putString("key_version_sc_nas", value).apply(); }
    public static String getVersionYTNas() { return getString("key_version_yt_nas", ""); }
    public static void setVersionYtNas(String value) { prefs().edit().putString("key_version_yt_nas", value).apply(); }
    public static String getWarranty() { return getString("key_warranty", ""); }
    public static void setWarranty(String value) { prefs().edit().putString("key_warranty", value).apply(); }
    public static void setVersionAppYoutube(String value) { prefs().edit().putString("key_version_app_youtube", value).apply(); }
    public static void setVersionTrending(String value) { prefs().edit().putString("key_version_trending", value).apply(); }
    public static void setYoutubeSafeSearch(String value) { prefs().edit().putString("key_youtube_safe_search", value).apply(); }
    /**
     * Boolean flags read false while absent, except isSearchSyrevio, isSearchYoutube and
     * isShowListSuggest, which read true.
     */
    public static boolean getEnableMallMode() { return prefs().getBoolean("key_enable_mall_mode", false); }
    public static void setEnableMallMode(boolean value) { prefs().edit().putBoolean("key_enable_mall_mode", value).apply(); }
    public static boolean getEnableMusicMode() { return prefs().getBoolean("key_enable_music_mode", false); }
    public static void setEnableMusicMode(boolean value) { prefs().edit().putBoolean("key_enable_music_mode", value).apply(); }
    /**
     * key_enable_nas and key_enable_youtube_nas are independent: setting one leaves the other as
     * it was.
     */
    public static boolean getEnableNas() { return prefs().getBoolean("key_enable_nas", false); }
    public static void setEnableNas(boolean value) { prefs().edit().putBoolean("key_enable_nas", value).apply(); }
    public static boolean getEnableYoutubeNas() { return prefs().getBoolean("key_enable_youtube_nas", false); }
    public static void setEnableYoutubeNas(boolean value) { prefs().edit().putBoolean("key_enable_youtube_nas", value).apply(); }
    public static boolean getOnlyOff() { return prefs().getBoolean("key_only_off", false); }
    public static void setOnlyOff(boolean value) { prefs().edit().putBoolean("key_only_off", value).apply(); }
    public static boolean getOnlySoundCloudOff() { return prefs().getBoolean("key_only_sound_cloud_off", false); }
    public static void setOnlySoundCloudOff(boolean value) { prefs().edit().putBoolean("key_only_sound_cloud_off", value).apply(); }
    public static boolean hasCustomKeyboard() { return prefs().getBoolean("key_custom_keyboard", false); }
    public static void setCustomKeyboard(boolean value) { prefs().edit().putBoolean("key_custom_keyboard", value).apply(); }
    public static boolean isActive() { return prefs().getBoolean("key_active", false); }
    public static void setActive(boolean value) { prefs().edit().putBoolean("key_active", value).apply(); }
    public static boolean isAutoNext() { return prefs().getBoolean("key_auto_next", false); }
    public static void setIsAutoNext(boolean value) { prefs().edit().putBoolean("key_auto_next", value).apply(); }
    public static boolean isEnableL4() { return prefs().getBoolean("key_enable_l4", false); }
    public static void setEnableL4(boolean value) { prefs().edit().putBoolean("key_enable_l4", value).apply(); }
    /**
     * Reads false on a fresh install or after the app's data is cleared, since the key is then
     * absent.
     */
    public static boolean isInitData() { return prefs().getBoolean("key_init_data", false); }
    public static void setInitData(boolean value) { prefs().edit().putBoolean("key_init_data", value).apply(); }
    public static boolean isKAM() { return prefs().getBoolean("key_kam", false); }
    public static void setIsKAM(boolean value) { prefs().edit().putBoolean("key_kam", value).apply(); }
    public static String getIpKAM() { return getString("key_ip_kam", ""); }
    public static void setIpKAM(String value) { prefs().edit().putString("key_ip_kam", value).apply(); }
    public static String getRoomKAM() { return getString("key_room_kam", ""); }
    public static boolean isScoreMode() { return prefs().getBoolean("key_score_mode", false); }
    public static void setIsScoreMode(boolean value) { prefs().edit().putBoolean("key_score_mode", value).apply(); }
    public static boolean isScoreModeYT() { return prefs().getBoolean("key_score_mode_yt", false); }
    public static void setScoreModeYT(boolean value) { prefs().edit().putBoolean("key_score_mode_yt", value).apply(); }
    public static boolean isSearchGenre() { return prefs().getBoolean("key_search_genre", false); }
    public static void setSearchGenre(boolean value) { prefs().edit().putBoolean("key_search_genre", value).apply(); }
    public static boolean isSearchL4Server() { return prefs().getBoolean("key_search_l4_server", false); }
    public static void setIsSearchL4Server(boolean value) { prefs().edit().putBoolean("key_search_l4_server", value).apply(); }
    public static boolean isSearchSinger() { return prefs().getBoolean("key_search_singer", false); }
    public static void setSearchSinger(boolean value) { prefs().edit().putBoolean("key_search_singer", value).apply(); }
    public static boolean isSearchSoundCloud() { return prefs().getBoolean("key_search_sound_cloud", false); }
    public static void setSearchSoundCloud(boolean value) { prefs().edit().putBoolean("key_search_sound_cloud", value).apply(); }
    /**
     * Defaults to true, so this flag counts as on until setSearchSyrevio(false) is stored.
     */
    public static boolean isSearchSyrevio() { return prefs().getBoolean("key_search_syrevio", true); }
    public static void setSearchSyrevio(boolean value) { prefs().edit().putBoolean("key_search_syrevio", value).apply(); }
    /**
     * Also defaults to true; it is independent of isSearchSyrevio, so both can be on at once.
     */
    public static boolean isSearchYoutube() { return prefs().getBoolean("key_search_youtube", true); }
    public static void setSearchYoutube(boolean value) { prefs().edit().putBoolean("key_search_youtube", value).apply(); }
    public static boolean isSettingFloat() { return prefs().getBoolean("key_setting_float", false); }
    public static void setSettingFloat(boolean value) { prefs().edit().putBoolean("key_setting_float", value).apply(); }
    /**
     * Defaults to true. key_show_list_suggest is a different key from key_list_suggest, which
     * holds the list text itself.
     */
    public static boolean isShowListSuggest() { return prefs().getBoolean("key_show_list_suggest", true); }
    public static void setShowListSuggest(boolean value) { prefs().edit().putBoolean("key_show_list_suggest", value).apply(); }
    public static boolean isUsePassword() { return prefs().getBoolean("key_use_password", false); }
    /**
     * Turning this on stores no password; getPassword stays "" until setPassword runs.
     */
    public static void setIsUsePassword(boolean value) { prefs().edit().putBoolean("key_use_password", value).apply(); }
    /** Admin password for the password-gated screens; "" until one is set. */
    public static String getPassword() { return getString("key_password", ""); }
    public static void setPassword(String value) { prefs().edit().putString("key_password", value).apply(); }
    public static void setAutoAP(boolean value) { prefs().edit().putBoolean("key_auto_ap", value).apply(); }
    public static boolean isAutoAP() { return prefs().getBoolean("key_auto_ap", false); }
    public static void setCheckMoreYT(boolean value) { prefs().edit().putBoolean("key_check_more_yt", value).apply(); }
    public static boolean isCheckMoreYT() { return prefs().getBoolean("key_check_more_yt", false); }
    public static void setEnableSoundCloudNas(boolean value) { prefs().edit().putBoolean("key_enable_sound_cloud_nas", value).apply(); }
    public static void setIpV4(boolean value) { prefs().edit().putBoolean("key_ip_v4", value).apply(); }
    /**
     * Int settings read 0 while absent, except getState, which reads -1.
     */
    public static int getImgYoutube() { return prefs().getInt("key_img_youtube", 0); }
    public static void setImgYoutube(int value) { prefs().edit().putInt("key_img_youtube", value).apply(); }
    /**
     * An absent key reads as -1, so a stored 0 and no stored value give different results.
     */
    public static int getState() { return prefs().getInt("key_state", -1); }
    public static int getTotalSoundCloudOffline() { return prefs().getInt("key_total_sound_cloud_offline", 0); }
    public static void setTotalSoundCloudOffline(int value) { prefs().edit().putInt("key_total_sound_cloud_offline", value).apply(); }
    public static void setQualityYoutube(int value) { prefs().edit().putInt("key_quality_youtube", value).apply(); }
    public static int getQualityYoutube() { return prefs().getInt("key_quality_youtube", 0); }
    public static void setTotalYoutubeOffline(int value) { prefs().edit().putInt("key_total_youtube_offline", value).apply(); }
    public static int getTotalYoutubeOffline() { return prefs().getInt("key_total_youtube_offline", 0); }
    /**
     * Long settings read 0L while absent. The setter stores whatever number it is given without
     * reading a clock itself.
     */
    public static long getOptionYTTime() { return prefs().getLong("key_option_yttime", 0L); }
    public static void setOptionYTTime(long value) { prefs().edit().putLong("key_option_yttime", value).apply(); }
    public static long getTimeConfig() { return prefs().getLong("key_time_config", 0L); }
    public static void setTimeConfig(long value) { prefs().edit().putLong("key_time_config", value).apply(); }
    /**
     * The only float here with a non-zero default: 1.0f while the key is absent.
     */
    public static float getTextSize() { return prefs().getFloat("key_text_size", 1.0f); }
    public static void setTextSize(float value) { prefs().edit().putFloat("key_text_size", value).apply(); }
    /**
     * Reads 0f while absent. Values compare as floats, so a stored 1.1 and 1.10 are the same
     * value.
     */
    public static float getVersionsAds() { return prefs().getFloat("key_versions_ads", 0f); }
    public static void setVersionsAds(float value) { prefs().edit().putFloat("key_versions_ads", value).apply(); }
}
