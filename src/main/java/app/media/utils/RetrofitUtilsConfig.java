/*
 * Compile-time constants of a release build of the utils library: DEBUG off, its package name, and
 * a version code and name.
 */
package app.media.utils;

public final class RetrofitUtilsConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE = "com.example.retrofitutils";

  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
}
