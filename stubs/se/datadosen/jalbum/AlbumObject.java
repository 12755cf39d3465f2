// Stand-in for the host program's API, written from this project's calls (see README.md).
package se.datadosen.jalbum;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import se.datadosen.util.Scope;

/**
 * Stand-in for the host's album object: one file or folder of the album.
 */
public class AlbumObject {

    private final AlbumObject parent;
    private final String name;
    private final File file;
    private final Category category;
    private final List<AlbumObject> children = new ArrayList<>();
    private final Scope vars = new Scope();
    private boolean included = true;
    private boolean hidden = false;

    /**
     * Creates the object and adds it to its parent's children.
     *
     * @param file its file, null when it has none
     */
    public AlbumObject(AlbumObject parent, String name, File file, Category category) {
        this.parent = parent;
        this.name = name;
        this.file = file;
        this.category = category;
        if (parent != null) {
            parent.children.add(this);
        }
    }

    public List<AlbumObject> getChildren() {
        return children;
    }

    public Category getCategory() {
        return category;
    }

    public boolean isIncluded() {
        return included;
    }

    public void setIncluded(boolean included) {
        this.included = included;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public File getFile() {
        return file;
    }

    public Scope getVars() {
        return vars;
    }

    public String getName() {
        return name;
    }

    /**
     * @return the name as used in the album's output: blanks become underscores
     */
    public String getWebName() {
        return name.replace(' ', '_');
    }

    /**
     * @return the web names of the folders from the root down to this one, "" for the root
     */
    public String getPathFromRoot() {
        if (parent == null) {
            return "";
        }
        String up = parent.getPathFromRoot();
        return up.isEmpty() ? getWebName() : up + "/" + getWebName();
    }

    /**
     * @return the file's last-modified time, 0 when there is no file
     */
    public long getLastModified() {
        return file == null ? 0 : file.lastModified();
    }

    @Override
    public String toString() {
        return getPathFromRoot().isEmpty() ? name : getPathFromRoot();
    }
}
