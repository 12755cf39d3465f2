// Stand-in for the host program's API, written from this project's calls (see README.md).
package se.datadosen.jalbum;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.imageio.ImageIO;

import se.datadosen.util.Scope;

/**
 * Stand-in for the host's album engine. It reads a source folder into an AlbumObject tree and
 * does the host's work on each object: images are filtered into slides/ of their folder's output,
 * and each object's vars get the links that the skin reads.
 */
public class AlbumBean {

    private static final Set<String> VIDEOS = Set.of("mp4", "mov", "webm", "avi", "m4v");
    private static final Set<String> IMAGES = Set.of(ImageIO.getReaderFileSuffixes());

    private final AlbumObject rootFolder;
    final File outputDirectory;
    final AlbumWindow window;

    /**
     * @param window the host's window, null when there is none
     */
    public AlbumBean(File sourceFolder, File outputDirectory, AlbumWindow window) {
        this.outputDirectory = outputDirectory;
        this.window = window;
        rootFolder = new AlbumObject(null, sourceFolder.getName(), sourceFolder, Category.folder);
        read(rootFolder);
    }

    public AlbumObject getRootFolder() {
        return rootFolder;
    }

    private static void read(AlbumObject folder) {
        File[] files = folder.getFile().listFiles((dir, name) -> !name.startsWith("."));
        Arrays.sort(files);
        for (File f : files) {
            AlbumObject ao = new AlbumObject(folder, f.getName(), f, categoryOf(f));
            if (f.isDirectory()) {
                read(ao);
            }
        }
    }

    private static Category categoryOf(File f) {
        String ext = extension(f.getName());
        return f.isDirectory() ? Category.folder
                : IMAGES.contains(ext) ? Category.image
                : VIDEOS.contains(ext) ? Category.video : Category.other;
    }

    private static String extension(String name) {
        return name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
    }

    /**
     * Makes the output of every included object: each folder's output folder, the filtered slide
     * of each image and the vars imagePath and originalPath, videoPath of a video and closeupPath
     * of any other file.
     *
     * @return a line for each image: its name, its size, the filtered size and, for a filter that
     * modifies size, the size it reported
     */
    public List<String> makeAlbum(JAFilter filter) throws IOException {
        List<String> report = new ArrayList<>();
        make(rootFolder, filter, report);
        return report;
    }

    private void make(AlbumObject folder, JAFilter filter, List<String> report) throws IOException {
        File outDir = new File(outputDirectory, folder.getPathFromRoot());
        outDir.mkdirs();
        for (AlbumObject ao : folder.getChildren()) {
            if (!ao.isIncluded()) {
                continue;
            }
            Scope vars = ao.getVars();
            switch (ao.getCategory()) {
                case folder:
                    make(ao, filter, report);
                    break;
                case image:
                    BufferedImage src = ImageIO.read(ao.getFile());
                    if (src == null) {
                        throw new IOException("Can't read image " + ao.getFile());
                    }
                    vars.put("engine", this);
                    BufferedImage slide = filter.filter(src, vars);
                    File slideFile = new File(outDir, "slides/" + ao.getName());
                    slideFile.getParentFile().mkdirs();
                    if (!ImageIO.write(slide, extension(ao.getName()), slideFile)) {
                        throw new IOException("Can't write image " + slideFile);
                    }
                    vars.put("imagePath", link(outDir, slideFile));
                    vars.put("originalPath", link(outDir, ao.getFile()));
                    String line = ao.getName() + " " + size(src) + " -> " + size(slide);
                    if (filter instanceof ModifiesSize) {
                        Dimension d = ((ModifiesSize) filter).getModifiedSize(
                                new Dimension(src.getWidth(), src.getHeight()), vars);
                        line += ", getModifiedSize " + d.width + "x" + d.height;
                    }
                    report.add(line);
                    break;
                case video:
                    vars.put("videoPath", link(outDir, ao.getFile()));
                    break;
                default:
                    vars.put("closeupPath", link(outDir, ao.getFile()));
            }
        }
    }

    private static String size(BufferedImage bi) {
        return bi.getWidth() + "x" + bi.getHeight();
    }

    /**
     * @return the URL-encoded relative path from a folder's output to a file
     */
    private static String link(File outDir, File file) {
        Path rel = outDir.getAbsoluteFile().toPath().normalize()
                .relativize(file.getAbsoluteFile().toPath().normalize());
        List<String> parts = new ArrayList<>();
        for (Path part : rel) {
            parts.add(URLEncoder.encode(part.toString(), StandardCharsets.UTF_8));
        }
        return String.join("/", parts);
    }
}
