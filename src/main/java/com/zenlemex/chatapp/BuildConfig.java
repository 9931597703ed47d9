package com.zenlemex.chatapp;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.xunqin.qinqinliao";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 764;
  public static final String VERSION_NAME = "7.6.4";
  public static final String API_HOST = "http://localhost:8090";
  public static final boolean BUILD_FLAG_PRIMARY = true;
  public static final boolean BUILD_FLAG_SECONDARY = true;
}
