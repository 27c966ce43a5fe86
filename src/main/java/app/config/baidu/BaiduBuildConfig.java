/*
 * Compile-time build constants: debug off, release build type, fixed application ID.
 */
package app.config.baidu;

public final class BaiduBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.quadalio.baidu";
  public static final String BUILD_TYPE = "release";
}
