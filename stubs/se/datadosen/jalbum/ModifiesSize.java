// Stand-in for the host program's API, written from this project's calls (see README.md).
package se.datadosen.jalbum;

import java.awt.Dimension;
import java.util.Map;

/**
 * Stand-in for the host's interface of filters that change an image's size: tells the host the
 * size that filtering will give.
 */
public interface ModifiesSize {

    Dimension getModifiedSize(Dimension originalSize, Map vars);
}
