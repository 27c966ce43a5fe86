/*
 * Declares an empty public class with no members in the app.album package.
 */
package app.album;

public class AlbumPlaceholder {
}
