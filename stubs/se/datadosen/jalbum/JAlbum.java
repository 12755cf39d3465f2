// Stand-in for the host program's API, written from this project's calls (see README.md).
package se.datadosen.jalbum;

import java.util.logging.Logger;

/**
 * Stand-in for the host's main class: only its logger.
 */
public class JAlbum {

    public static final Logger logger = Logger.getLogger("se.datadosen.jalbum");
}
