/*
 * Compile-time constants describing a release build with debugging off.
 */
package app.config2;

public final class BuildInfo {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.base";
  public static final String BUILD_TYPE = "release";
}
