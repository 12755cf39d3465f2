package se.datadosen.jalbum;

/**
 * Stand-in for the host's kinds of album objects.
 */
public enum Category {
    folder, image, video, webPage, webLocation, other
}
