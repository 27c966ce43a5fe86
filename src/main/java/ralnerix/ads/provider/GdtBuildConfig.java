/*
 * Compile-time constants describing a release build with debugging turned off.
 */
package ralnerix.ads.provider;

public final class GdtBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.ralnerix";
  public static final String BUILD_TYPE = "release";
}
