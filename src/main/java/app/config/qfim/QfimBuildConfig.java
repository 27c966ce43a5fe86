/*
 * Constants pinning debug off, release build type and application ID.
 */
package app.config.qfim;

public final class QfimBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.quadalio.qfim";
  public static final String BUILD_TYPE = "release";
}
