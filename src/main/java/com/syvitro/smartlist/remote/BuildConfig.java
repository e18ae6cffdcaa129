package com.syvitro.smartlist.remote;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.syvitro.smartlist.remote";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 20260914;
  public static final String VERSION_NAME = "1.6.9.0";
  // Fields from build type: release
  public static final boolean isDebug = false;
}
