/*
 * Tests the zip builder on albums that the engine makes from a temporary source folder, always
 * with the ratio filter first. The source holds a wide, a tall and a square PNG, one PNG in sub/,
 * a text file and a video. Zips are read back from the output folder, album.zip for the root and
 * sub/sub.zip for the subfolder, with the zip type choosing between slides of the output and
 * source files. Further cases check rebuilding only on change, folders that must add nothing, and
 * restoring the window's status text.
 */
package pridalix;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.zip.ZipFile;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import se.datadosen.jalbum.AlbumBean;
import se.datadosen.jalbum.AlbumObject;
import se.datadosen.jalbum.AlbumWindow;
import se.datadosen.jalbum.Category;
import se.datadosen.jalbum.VirtualFolder;

class ZipTest {

    @TempDir
    File dir;
    private File src;
    private File out;
    private AlbumBean engine;

    @BeforeEach
    void source() throws IOException {
        src = new File(dir, "album");
        image("wide.png", 400, 100);
        image("tall.png", 100, 400);
        image("square.png", 100, 100);
        image("sub/inner.png", 100, 100);
        Files.writeString(new File(src, "notes.txt").toPath(), "notes");
        Files.writeString(new File(src, "clip.mp4").toPath(), "clip");
        out = new File(dir, "out");
    }

    private void image(String name, int width, int height) throws IOException {
        File file = new File(src, name);
        file.getParentFile().mkdirs();
        // The images are blank, since only their sizes matter to the filter.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
    }

    private void make(AlbumWindow window) throws IOException {
        engine = new AlbumBean(src, out, window);
        engine.makeAlbum(new ConstrainRatioFilter());
    }

    private static Set<String> entries(File zip) throws IOException {
        Set<String> names = new TreeSet<>();
        try (ZipFile zf = new ZipFile(zip)) {
            zf.stream().forEach(e -> names.add(e.getName()));
        }
        return names;
    }

    private static byte[] entry(File zip, String name) throws IOException {
        try (ZipFile zf = new ZipFile(zip)) {
            return zf.getInputStream(zf.getEntry(name)).readAllBytes();
        }
    }

    private static AlbumObject child(AlbumObject folder, String name) {
        // get() throws when the folder has no child of that name.
        return folder.getChildren().stream().filter(ao -> ao.getName().equals(name)).findFirst().get();
    }

    @Test
    void albumZipHoldsTheCroppedOutputAndIsRebuiltOnlyOnChange() throws IOException {
        make(null);
        new Zip(engine).createZip("album");
        File zip = new File(out, "album.zip");
        // The album type zips the output's slides with their folder paths, subfolder slides
        // included, all in the root zip.
        Set<String> slides = Set.of("slides/square.png", "slides/tall.png", "slides/wide.png", "sub/slides/inner.png");
        assertEquals(slides, entries(zip));
        // The 400x100 image was cropped to 200 wide, so the zip holds cropped output, not
        // originals.
        assertEquals(200, ImageIO.read(new File(out, "slides/wide.png")).getWidth());
        assertEquals(200, ImageIO.read(new File(out, "slides/tall.png")).getHeight());

        Files.writeString(new File(out, "extra.txt").toPath(), "extra");
        new Zip(engine).createZip("album");
        // extra.txt is not in the zip because nothing in the source changed, so the zip is not
        // rebuilt.
        assertEquals(slides, entries(zip));

        // A source file 10 seconds newer than the zip forces a rebuild, which now picks up
        // extra.txt from the output.
        new File(src, "notes.txt").setLastModified(zip.lastModified() + 10_000);
        new Zip(engine).createZip("album");
        assertTrue(entries(zip).contains("extra.txt"));
    }

    @Test
    void perFolderTypesZipEachFoldersFiles() throws IOException {
        make(null);
        Set<String> files = Set.of("clip.mp4", "notes.txt", "square.png", "tall.png", "wide.png");
        Set<String> images = Set.of("square.png", "tall.png", "wide.png");
        // Type, the root zip's entries, and the file its wide.png entry must hold.
        Map<String, Object[]> types = Map.of(
                "originals", new Object[]{files, new File(src, "wide.png")},
                "all", new Object[]{files, new File(out, "slides/wide.png")},
                "included", new Object[]{images, new File(src, "wide.png")});
        for (Map.Entry<String, Object[]> type : types.entrySet()) {
            File zip = new File(out, "album.zip");
            File subZip = new File(out, "sub/sub.zip");
            // Deleting both zips makes each type build fresh instead of finding an up-to-date zip.
            zip.delete();
            subZip.delete();
            new Zip(engine).createZip(type.getKey());
            assertEquals(type.getValue()[0], entries(zip), type.getKey());
            // "all" takes wide.png from the cropped slide, "originals" and "included" from the
            // source; "included" also leaves out the video and text file.
            assertArrayEquals(Files.readAllBytes(((File) type.getValue()[1]).toPath()), entry(zip, "wide.png"));
            // The subfolder's image always goes to its own sub.zip, not into the root zip.
            assertEquals(Set.of("inner.png"), entries(subZip), type.getKey());
        }
    }

    @Test
    void excludedHiddenVirtualAndEmptyFoldersAddNothing() throws IOException {
        image("hidden/h.png", 100, 100);
        image("excluded/e.png", 100, 100);
        new File(src, "empty").mkdir();
        engine = new AlbumBean(src, out, null);
        AlbumObject root = engine.getRootFolder();
        child(root, "notes.txt").setIncluded(false);
        child(root, "hidden").setHidden(true);
        child(root, "excluded").setIncluded(false);
        VirtualFolder virtual = new VirtualFolder(root, "virtual");
        new AlbumObject(virtual, "wide.png", new File(src, "wide.png"), Category.image);
        engine.makeAlbum(new ConstrainRatioFilter());
        // An output folder for the excluded folder exists, yet no zip may be made for it.
        new File(out, "excluded").mkdirs();

        new Zip(engine).createZip("originals");
        // The excluded notes.txt is left out of the root zip.
        assertEquals(Set.of("clip.mp4", "square.png", "tall.png", "wide.png"), entries(new File(out, "album.zip")));
        assertTrue(new File(out, "sub/sub.zip").exists());
        for (String folder : new String[]{"hidden", "excluded", "virtual", "empty"}) {
            assertFalse(new File(out, folder + "/" + folder + ".zip").exists(), folder);
        }
    }

    @Test
    void statusTextIsRestored() throws IOException {
        AlbumWindow window = new AlbumWindow();
        window.statusBar.setText("Ready");
        make(window);
        new Zip(engine).createZip("album");
        // The status text set before zipping is back after the album type and after the all type.
        assertEquals("Ready", window.statusBar.getText());
        new Zip(engine).createZip("all");
        assertEquals("Ready", window.statusBar.getText());
    }
}
