/*
 * Compile-time constants describing a release build with debugging off.
 */
package app.database;

public final class DbBuildInfo {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.dbhelper";
  public static final String BUILD_TYPE = "release";
}
