package com.syvitro.smartlist.remote.object;

/**
 * Gson model of one entry of DataYoutube's "singers" list; no caller reads any of its fields.
 */
public class SingerYoutube {
}
