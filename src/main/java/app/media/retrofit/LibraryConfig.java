/*
 * Compile-time constants of a release build of the library: DEBUG off and its package name.
 */
package app.media.retrofit;

public final class LibraryConfig {

  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE = "com.example.retrofitlibrary";

  public static final String BUILD_TYPE = "release";
}
