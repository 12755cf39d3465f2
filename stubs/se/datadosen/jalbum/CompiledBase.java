// Stand-in for the host program's API, written from this project's calls (see README.md).
package se.datadosen.jalbum;

import java.io.File;

/**
 * Stand-in for the host's base class of compiled skin code: hands the engine's album on to
 * subclasses.
 */
public class CompiledBase {

    protected final AlbumObject rootFolder;
    protected final File rootOutputDirectory;
    /**
     * The host's window, null when there is none.
     */
    protected final AlbumWindow window;

    public CompiledBase(AlbumBean engine) {
        rootFolder = engine.getRootFolder();
        rootOutputDirectory = engine.outputDirectory;
        window = engine.window;
    }
}
