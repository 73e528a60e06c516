package com.common.support.majlis.ui;

import ijiami_SDK_Auth.s.s.s;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = s.d(new byte[]{}, "");
  public static final String BUILD_TYPE = s.d(new byte[]{}, "");
  public static final String FLAVOR = s.d(new byte[]{}, "");
  public static final String FLAVOR_log = s.d(new byte[]{}, "");
  public static final String FLAVOR_style = s.d(new byte[]{}, "");
  public static final String CLOUD_FILE_VERSION_NAME = s.d(new byte[]{}, "");
  public static final String GIT_COMMIT_ID = s.d(new byte[]{}, "");
  public static final String GOOGLE_VERSION_NAME = s.d(new byte[]{}, "");
  public static final String SDK_VERSION_NAME = s.d(new byte[]{}, "");
}
