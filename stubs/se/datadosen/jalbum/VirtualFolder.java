// Stand-in for the host program's API, written from this project's calls (see README.md).
package se.datadosen.jalbum;

/**
 * Stand-in for the host's virtual folder: a folder with no files of its own.
 */
public class VirtualFolder extends AlbumObject {

    public VirtualFolder(AlbumObject parent, String name) {
        super(parent, name, null, Category.folder);
    }
}
