package com.ixrilor.kureikereru;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.ixrilor.kureikereru";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String VERSION_NAME = "4.0";
    public static final int VERSION_CODE = 4;
}
