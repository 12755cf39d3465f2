// Stand-in for the host program's API, written from this project's calls (see README.md).
package se.datadosen.jalbum;

import javax.swing.JLabel;

/**
 * Stand-in for the host's main window: only its status bar.
 */
public class AlbumWindow {

    public final JLabel statusBar = new JLabel();
}
