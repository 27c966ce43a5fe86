/*
 * Build constants fixing debug off, release type and the application ID.
 */
package app.config.module;

public final class ModuleBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.quadalio.module";
  public static final String BUILD_TYPE = "release";
}
