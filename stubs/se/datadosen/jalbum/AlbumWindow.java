package se.datadosen.jalbum;

import javax.swing.JLabel;

/**
 * Stand-in for the host's main window: only its status bar.
 */
public class AlbumWindow {

    public final JLabel statusBar = new JLabel();
}
