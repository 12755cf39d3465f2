// Stand-in for the host program's API, written from this project's calls (see README.md).
package se.datadosen.jalbum;

/**
 * Stand-in for the host's album utilities.
 */
public class JAlbumUtilities {

    /**
     * @return the newest last-modified time of the object and everything below it
     */
    public static long deepLastModified(AlbumObject ao) {
        long newest = ao.getLastModified();
        for (AlbumObject child : ao.getChildren()) {
            newest = Math.max(newest, deepLastModified(child));
        }
        return newest;
    }
}
