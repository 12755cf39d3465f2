// Stand-in for the host program's API, written from this project's calls (see README.md).
package se.datadosen.jalbum;

import java.awt.image.BufferedImage;
import java.util.Map;

/**
 * Stand-in for the host's image filter interface: the host runs each filter on every image.
 */
public interface JAFilter {

    String getName();

    String getDescription();

    BufferedImage filter(BufferedImage bi, Map vars);
}
