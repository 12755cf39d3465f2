/*
 * Builds zip archives for a jAlbum album in one of two modes, chosen by createZip. In album mode,
 * zipOutputDirectory walks the whole output directory on disk through zipAll and writes one
 * archive at the output root, skipping any file named like that archive. In every other mode,
 * zipImages recurses through the album's folder tree and writes one archive per folder, with
 * zipFolder picking each included object's source or generated file. Both modes write an archive
 * only when it is missing or older than the album content, and delete it again when nothing was
 * added. updateStatus pushes status-bar text and revertStatus pops it, so the two calls must pair.
 */
package pridalix;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Map;
import java.util.logging.Level;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import se.datadosen.jalbum.AlbumBean;
import se.datadosen.jalbum.AlbumObject;
import se.datadosen.jalbum.Category;
import se.datadosen.jalbum.CompiledBase;
import se.datadosen.jalbum.JAlbum;
import se.datadosen.jalbum.JAlbumUtilities;
import se.datadosen.jalbum.VirtualFolder;
import se.datadosen.util.Scope;

/**
 * Creates zip archives of the album output or of the files in each folder.
 */
public class Zip extends CompiledBase {

    /**
     * Creates a new instance of Zip.
     *
     * @param engine The AlbumBean we process
     */
    public Zip(AlbumBean engine) {
        super(engine);
    }

    /**
     * Stack of window status text.
     */
    private final ArrayList<String> statusStack = new ArrayList<>();

    /**
     * Update window status text.
     *
     * @param s New window status text
     */
    private void updateStatus(String s) {
        // Without a window nothing is pushed, so a later revertStatus also does nothing.
        if (window != null) {
            // The current text is pushed before it is replaced, so nested calls restore in
            // last-in-first-out order.
            statusStack.add(window.statusBar.getText());
            window.statusBar.setText(s);
        }
    }

    /**
     * Return window status text to earlier stored state.
     */
    private void revertStatus() {
        if (window != null) {
            // Reverting more often than updateStatus was called clears the status bar instead of
            // failing.
            if (statusStack.isEmpty()) {
                window.statusBar.setText("");
            } else {
                window.statusBar.setText(statusStack.get(statusStack.size() - 1));
                statusStack.remove(statusStack.size() - 1);
            }
        }
    }

    /**
     * Convert a String possibly containing UTF-8 characters.
     *
     * @param s UTF-8 String to decode
     * @return Decoded string
     */
    private String urlDecode(String s) {
        // Null passes straight through, so callers still check the result.
        if (s == null) {
            return s;
        }
        try {
            s = URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // On failure the undecoded string is returned; UTF-8 is required on every Java
            // platform.
            JAlbum.logger.log(Level.WARNING, "Unsupported encoding exception \"{0}\"", s);
        }
        return s;
    }

    /**
     * Boolean if an object is empty.
     *
     * @param o
     * @return True if empty
     */
    private boolean isEmpty(Object o) {
        // Whitespace-only values count as empty, e.g. "  " gives true.
        return o == null || o.toString().trim().equals("");
    }

    /* ------------------------- Zip handling --------------------- */

    /**
     * Zip a folder.
     *
     * @param folder
     * @param out
     * @param type What photos to include: originals, included, all
     * @return Number of files added
     * @throws IOException
     */
    @SuppressWarnings("null")
    private int zipFolder(AlbumObject folder, ZipOutputStream out, String type) throws IOException {
        byte[] buff = new byte[2048];
        // Type "originals" takes each object's source file, "included" and "hires" take the
        // originalPath variable, and any other type picks the generated file by category.
        boolean orig = type.equals("originals");
        boolean incl = type.equals("included") || type.equals("hires");
        // Paths read from an object's variables are resolved against this folder's output
        // directory.
        File outDir = new File(rootOutputDirectory, folder.getPathFromRoot());
        File file = null;
        int added = 0;
        // Virtual folders yield no entries.
        if (folder instanceof VirtualFolder) {
            return added;
        }
        for (AlbumObject ao : folder.getChildren()) {
            file = null;
            if (ao.isIncluded()) {
                Category cat = ao.getCategory();
                // Pages, subfolders and web locations add no file here; subfolders get their own
                // archive through zipImages.
                if (cat == Category.webPage || cat == Category.folder || cat == Category.webLocation) {
                    continue;
                }
                if (orig) {
                    file = ao.getFile();
                } else {
                    Scope vars = ao.getVars();
                    if (vars != null) {
                        String fp;
                        if (incl) {
                            fp = "originalPath";
                        } else if (cat == Category.video) {
                            fp = "videoPath";
                        } else if (cat == Category.image) {
                            fp = "imagePath";
                        } else {
                            fp = "closeupPath";
                        }
                        // The variable is treated as a URL-encoded relative path and decoded
                        // before the File is built; a missing or empty value leaves file null.
                        String f = urlDecode((String) ((Map) vars).get(fp));
                        JAlbum.logger.log(Level.FINE, "zipFolder: Adding {0} ({1})",
                                new Object[]{ao.getName(), f});
                        file = f != null && f.length() > 0 ? new File(outDir, f) : null;
                    }
                }
            } else {
                // Object is not included.
                continue;
            }
            if (file != null && file.exists()) {
                FileInputStream in = null;
                try {
                    in = new FileInputStream(file);
                } catch (FileNotFoundException e) {
                    JAlbum.logger.log(Level.WARNING, "zipFolder: File could not be opened: {0}", file.toString());
                }
                if (in != null) {
                    try {
                        // Entries are flat: only the file name is stored, with no folder path.
                        out.putNextEntry(new ZipEntry(file.getName()));
                        int len;
                        while ((len = in.read(buff)) > 0) {
                            out.write(buff, 0, len);
                        }
                    } catch (IOException e) {
                        JAlbum.logger.log(Level.WARNING, "IO Exception {0}", e);
                    }
                    // The entry is closed and counted even when copying threw, so a partly written
                    // entry still counts toward added.
                    out.closeEntry();
                    in.close();
                    added++;
                }
            } else if (!incl) {
                JAlbum.logger.log(Level.WARNING, "zipFolder: Object \"{0}\" has no source file: \"{1}\"",
                        new Object[]{ao.getName(), (file == null ? "null" : file.toString())});
            }
        }
        return added;
    }

    /**
     * Zip image files in folder and subfolders to a file in each
     * folder recursively.
     *
     * @param folder
     * @param type What photos to include: originals, included, all
     */
    private void zipImages(AlbumObject folder, String type) {
        // The archive sits in the folder's own output directory, named after its web name; e.g.
        // web name "trips" gives trips.zip.
        String zipName = folder.getWebName() + ".zip";
        updateStatus("Zipping files in folder: " + folder.toString());
        try {
            File zip = new File(rootOutputDirectory, folder.getPathFromRoot());
            // Nothing is written when the folder has no output directory.
            if (zip.exists()) {
                zip = new File(zip, zipName);
                // Checks only this folder's own timestamp, not those of its subfolders.
                if (!zip.exists() || zip.lastModified() < folder.getLastModified()) {
                    int added;
                    // An old archive that cannot be written is left in place; opening the stream
                    // then fails and the exception is logged below.
                    if (zip.exists() && zip.canWrite()) {
                        zip.delete();
                    }
                    try (ZipOutputStream zout = new ZipOutputStream(new FileOutputStream(zip))) {
                        added = zipFolder(folder, zout, type);
                        zout.flush();
                    }
                    // An archive with no entries is removed, so a folder with nothing to add has
                    // no zip.
                    if (added == 0) {
                        zip.delete();
                    }
                }
            }
        } catch (IOException e) {
            JAlbum.logger.log(Level.WARNING, "IO Error:", e);
        }
        // Reached after errors too, because the catch above does not rethrow, so the pushed status
        // is always popped before recursing.
        revertStatus();
        for (AlbumObject ao : folder.getChildren()) {
            // Only included, visible subfolders are descended into, and never below a virtual
            // folder.
            if (ao.getCategory() == Category.folder && ao.isIncluded() && !ao.isHidden()) {
                if (!(folder instanceof VirtualFolder)) {
                    zipImages(ao, type);
                }
            }
        }
    }

    /**
     * Zip everything in folder and subfolders recursively.
     *
     * @param folder
     * @param out
     * @param base Base part of fileNames
     * @param zipName
     * @return Number of files zipped
     * @throws IOException
     */
    private int zipAll(File folder, ZipOutputStream out, String base, String zipName) throws IOException {
        byte[] buff = new byte[2048];
        String name;
        FileInputStream in;
        // The +1 skips the separator after the base; e.g. base /out and file /out/a/b.jpg give
        // entry name a/b.jpg.
        int baselen = base.length() + 1;
        int len, added = 0;
        updateStatus("Zipping folder: " + folder.toString());
        // Each recursive call gets the same base, so entry names keep their path relative to the
        // output root.
        for (File file : folder.listFiles()) {
            if (file.isDirectory()) {
                added += zipAll(file, out, base, zipName);
            } else {
                name = file.getName();
                // Any file named like the archive is skipped at any depth, so the zip being
                // written is never added to itself.
                if (!name.equals(zipName)) {
                    name = file.getAbsolutePath();
                    if (baselen > 0) {
                        name = name.substring(baselen);
                    }
                    in = null;
                    try {
                        in = new FileInputStream(file);
                    } catch (IOException e) {
                        JAlbum.logger.log(Level.WARNING, "File error: {0}, {1}", new Object[]{file.getName(), e});
                    }
                    if (in != null) {
                        try {
                            out.putNextEntry(new ZipEntry(name));
                            while ((len = in.read(buff)) > 0) {
                                out.write(buff, 0, len);
                            }
                        } catch (IOException e) {
                            JAlbum.logger.log(Level.WARNING, "IO Exception {0}", e);
                        }
                        out.closeEntry();
                        in.close();
                        added++;
                    }
                }
            }
        }
        // Pops the status pushed at the start of this call; each recursive call pushes and pops
        // its own.
        revertStatus();
        return added;
    }

    /**
     * Zip everything in the rootOutputDirectory.
     */
    private void zipOutputDirectory() {
        String zipName = rootFolder.getWebName() + ".zip";
        try {
            File zip = new File(rootOutputDirectory, zipName);
            // A missing archive reports lastModified 0, so it is built; an existing one is rebuilt
            // only when older than the value deepLastModified gives for the root folder.
            if (zip.lastModified() >= JAlbumUtilities.deepLastModified(rootFolder)) {
                return;
            }
            int added;
            if (zip.exists() && zip.canWrite()) {
                zip.delete();
            }
            try (ZipOutputStream zout = new ZipOutputStream(new FileOutputStream(zip))) {
                // The absolute output path is the base that entry names are cut from.
                added = zipAll(rootOutputDirectory, zout, rootOutputDirectory.getAbsolutePath(), zipName);
                zout.flush();
            }
            if (added == 0) {
                zip.delete();
            }
        } catch (IOException e) {
            JAlbum.logger.log(Level.WARNING, "IO Error:", e);
        }
    }

    /**
     * Zip jAlbum output directory or all image files in each folder.
     *
     * @param type What photos to include: album, originals, included, hires,
     * all
     */
    public void createZip(String type) {
        // Every other type, including unknown ones, goes to per-folder zipping, where zipFolder
        // picks files by category.
        if (type.equals("album")) {
            zipOutputDirectory();
        } else {
            zipImages(rootFolder, type);
        }
    }

}
