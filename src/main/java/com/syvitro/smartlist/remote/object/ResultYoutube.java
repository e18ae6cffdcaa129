package com.syvitro.smartlist.remote.object;

/**
 * Gson model of the YouTube song search reply; no caller reads any of its fields.
 */
public class ResultYoutube {
}
