// Stand-in for the host program's API, written from this project's calls (see README.md).
package se.datadosen.jalbum;

/**
 * Stand-in for the host's kinds of album objects.
 */
public enum Category {
    folder, image, video, webPage, webLocation, other
}
