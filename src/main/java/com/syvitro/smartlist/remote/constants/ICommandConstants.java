/*
 * Integer codes for commands, states, errors and settings. Interface fields are implicitly public
 * static final, so callers read them as plain constants. Numbers are not unique across the
 * interface. Groups such as update states, download types and setting sub-codes reuse small values
 * from the command group, so a code's meaning depends on which group the receiving code compares
 * it with.
 */
package com.syvitro.smartlist.remote.constants;

public interface ICommandConstants {
    int COMMAND_SYNC_DATA = 1;
    int COMMAND_CHECK_SYNCHRONIZE_DB = 2;
    int COMMAND_SELECT_SONG = 3;
    int COMMAND_INSERT_SONG = 4;
    int COMMAND_DOWNLOAD_SONG = 5;
    int COMMAND_STATE_SELECTED_SONG = 6;
    int COMMAND_DELETE_SONG = 7;
    int COMMAND_DELETE_ALL_SONG = 8;
    int COMMAND_VOLUME_UP = 9;
    int COMMAND_VOLUME_DOWN = 10;
    /**
     * COMMAND_KTV_ASSISTANT and COMMAND_CONNECT_BOX share 11, so one switch cannot use both as
     * separate case labels.
     */
    int COMMAND_KTV_ASSISTANT = 11;
    int COMMAND_CONNECT_BOX = 11;
    int COMMAND_KTV_ASSISTANT_VOICE = 16;
    int COMMAND_KTV_IMPORT_SONG = 12;
    int COMMAND_KTV_SEARCH_L4 = 13;
    int COMMAND_KTV_REFRESH_DATA = 14;
    int COMMAND_KTV_SEARCH_L4_SERVER = 15;
    int COMMAND_KTV_SEARCH_SOUNDCLOUND = 18;
    int COMMAND_KTV_SEARCH_YOUTUBE = 17;
    int COMMAND_YOUTUBE_PLAYER = 24;
    int COMMAND_KTV_ASSISTANT_START_PAIR = 20;
    /**
     * Speech codes sit at 400 and 401, apart from the other command numbers.
     */
    int START_SPEECH_TO_TEXT = 400;
    int STOP_SPEECH_TO_TEXT = 401;
    int COMMAND_LOAD_PATH_USB = 19;
    int COMMAND_KTV_ASSISTANT_REMOVE_PAIR = 21;
    int COMMAND_KTV_ASSISTANT_REMOVE_ALL_PAIR = 22;
    int COMMAND_KTV_ASSISTANT_LIST_MAC_CONNECT = 23;
    int COMMAND_INSERT_SONG_FROM_USB = 28;
    int COMMAND_SELECT_SONG_FROM_USB = 29;
    int COMMAND_SEND_KTV_ID = 30;
    int COMMAND_CHECK_DOWNLOAD_APK = 31;
    int COMMAND_DURATION_MEDIA = 50;
    int COMMAND_UPDATE_DURATION_MEDIA = 51;
    int COMMAND_CHECK_INTERNET = 49;
    int COMMAND_BOX_ERROR = 60;

    int COMMAND_INFORMATION_VERSION_BOX = 45;

    /**
     * Negative like the ERROR_ group below, continuing it after -4.
     */
    int ERROR_KTV = -5;

    int DIS_DIALOG = 9;

    /**
     * Update status values, e.g. UPDATE_APK_SHOW_UPDATE equals COMMAND_CHECK_SYNCHRONIZE_DB at 2,
     * so they must be read in their own context.
     */
    int UPDATE_APK_SHOW_UPDATE = 2;
    int UPDATE_APK_IS_FALSE = 1;
    int UPDATE_APK_IS_TRUE = 0;
    int UPDATE_APK_ERROR = -1;

    int UPDATE_IS_DOWNLOAD = 5;
    int UPDATE_IS_DOWNLOAD_DONE = 6;
    int UPDATE_APK_DOWNLOAD_DONE = 3;
    int UPDATE_APK_GUI = 8;
    int UPDATE_APK_NEW_DONE = 9;



    /**
     * Download types run from 0 to 3.
     */
    int TYPE_DOWNLOADED = 0;
    int TYPE_DOWNLOAD_DB_BASIC = 1;
    int TYPE_DOWNLOAD_DB_DOWNLOAD = 2;
    int TYPE_DOWNLOAD_DB = 3;

    /**
     * Error codes are negative, from -1 down to -4.
     */
    int ERROR_LOADING = -1;
    int ERROR_NO_DATA = -2;
    int ERROR_SELECTED = -3;
    int ERROR_LIMITED = -4;

    int TYPE_OFF = -1;
    int TYPE_ON = 1;

    int COMMAND_SEND_VOUCHER = 209;

    int COMMAND_ENABLE_MALL_MODE = 210;

    int COMMAND_UPDATE_YOUTUBE_NAS = 100;
    int COMMAND_UPDATE_SOUNDCLOUD_NAS = 101;

    int COMMAND_KTV_SETTING = 99;
    int COMMAND_HANSHAKE_BT = 212;
    int COMMAND_INCREASING_PITCH = 214;
    int COMMAND_DECREASING_PITCH = 215;
    int COMMAND_DPAD_UP_TRACK = 105;

    int COMMAND_DPAD_DOWN_TRACK = 114;
    int COMMAND_DPAD_LEFT_TRACK = 112;
    int COMMAND_DPAD_RIGHT_TRACK = 113;
    int COMMAND_ESCAPE_TRACK = 111;
    int COMMAND_ENTER_TRACK = 66;
    int COMMAND_MENU_TRACK = 82;
    int COMMAND_PLAY_STATE_TRACK = 85;
    int COMMAND_SWITCH_TRACK = 86;
    int COMMAND_NEXT_TRACK = 87;
    int COMMAND_REPLAY_TRACK = 88;
    int COMMAND_BACK_FILE = 25;

    int COMMAND_ON_OFF_SCREEN = 989;
    int COMMAND_STOP_ANIMATION = 309;

    int COMMAND_BANNED_SONGS = 89;
    int COMMAND_CHECK_SYNCHONIZE_ZIP_DB = 98;
    int COMMAND_UPDATE_APPS = 97;

    int COMMAND_UPDATE_APPS_YOUTUBE = 197;

    int COMMAND_UPDATE_YOUTUBE_NANO = 201;

    int COMMAND_KTV_ADD = 198;
    int COMMAND_KTV_REMOVE = 199;

    /**
     * Sub-codes 1 to 3 repeat the values of COMMAND_SYNC_DATA through COMMAND_SELECT_SONG.
     */
    int COMMAND_KTV_CHECK_DATA = 1;
    int COMMAND_KTV_CONFIRM_DATA = 2;
    int COMMAND_KTV_UPDATE_DATA = 3;

    int COMMAND_KTV_RELOAD_UI = -10;

    /**
     * Setting sub-codes run from 1 to 10, with CHANGE_BOX_NAME taking 1. The version entry uses
     * 44, one below COMMAND_INFORMATION_VERSION_BOX.
     */
    int COMMAND_KTV_SETTING_SCORE_MODE = 2;
    int COMMAND_KTV_SETTING_AUTO_NEXT = 3;
    int COMMAND_KTV_SETTING_INFORMATION = 4;
    int COMMAND_KTV_SETTING_WARRANTY = 5;
    int COMMAND_KTV_SETTING_CAPACITY = 6;
    int COMMAND_KTV_SETTING_CHANGE_PASS_HOTSPOT = 7;

    int COMMAND_KTV_SETTING_CHANGE_BOX_NAME = 1;
    int COMMAND_KTV_SETTING_NAS = 8;
    int COMMAND_KTV_SETTING_CHECK_KTV = 9;
    int COMMAND_KTV_SETTING_DELETE = 10;

    int COMMAND_KTV_SETTING_INFORMATION_VERSION_BOX = 44;



}
