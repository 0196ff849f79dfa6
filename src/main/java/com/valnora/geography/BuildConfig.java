package com.valnora.geography;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.valnora.geography";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "simplified";
  public static final int VERSION_CODE = 17;
  public static final String VERSION_NAME = "2.6.3";
  public static final String BASE_SERVER_URL = "http://api.example";
}
