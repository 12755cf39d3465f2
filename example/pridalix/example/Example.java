/*
 * Command-line driver for the skin's code, with the mode picked by the first argument. "album"
 * reads a source folder into the engine, runs the ratio filter over each included image and then,
 * unless the zip type is "none", builds zips and prints their paths. "cache" downloads URLs into a
 * disk cache, reports whether every download worked, mirrors the cache into a target folder and
 * lists it. "settings" opens a window with the filter and sort variable tables and prints their
 * data when it closes; any other command or too few arguments prints usage and exits with status
 * 2.
 */
package pridalix.example;

import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.stream.Stream;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import pridalix.ConstrainRatioFilter;
import pridalix.DiskCache;
import pridalix.SkinModel;
import pridalix.VariablesPanel;
import pridalix.Zip;
import se.datadosen.jalbum.AlbumBean;

/**
 * Does the host's part for the skin's code: makes an album from a folder, downloads into the
 * cache, shows the settings of the filter and sort variables.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        // With no arguments the command matches no mode, so control reaches the usage message.
        String command = args.length > 0 ? args[0] : "";
        if (command.equals("album") && args.length >= 3) {
            // The zip type is optional; without a fourth argument the zipImages default of a fresh
            // SkinModel is used.
            album(new File(args[1]), new File(args[2]), args.length > 3 ? args[3] : new SkinModel().zipImages);
        } else if (command.equals("cache") && args.length >= 5) {
            // Every argument from the fifth on is a URL, e.g. "cache c t png u1 u2" gives the URLs
            // {u1, u2}.
            cache(new File(args[1]), new File(args[2]), args[3], Arrays.copyOfRange(args, 4, args.length));
        } else if (command.equals("settings")) {
            // Swing components must be built on the event dispatch thread, so the window is queued
            // there and not built on the main thread.
            SwingUtilities.invokeLater(Example::settings);
        } else {
            System.err.println("Usage: album <sourceFolder> <outputFolder> [zipType]\n"
                    + "       cache <cacheFolder> <targetFolder> <extension> <url>...\n"
                    + "       settings");
            System.exit(2);
        }
    }

    private static void album(File source, File output, String zipType) throws IOException {
        if (!source.isDirectory()) {
            throw new IOException("No such folder: " + source);
        }
        // A null window means the engine has no status bar to update.
        AlbumBean engine = new AlbumBean(source, output, null);
        engine.makeAlbum(new ConstrainRatioFilter()).forEach(System.out::println);
        if (!zipType.equals("none")) {
            new Zip(engine).createZip(zipType);
            // Files.walk keeps directory handles open until its stream is closed, hence
            // try-with-resources; sorting gives a stable order to the printed zip paths.
            try (Stream<Path> files = Files.walk(output.toPath())) {
                files.filter(p -> p.toString().endsWith(".zip")).sorted().forEach(p -> System.out.println("zip: " + p));
            }
        }
    }

    private static void cache(File cacheFolder, File target, String extension, String[] urls) throws IOException {
        DiskCache cache = new DiskCache(cacheFolder, extension);
        // A false result means at least one URL failed, but the files already cached are still
        // mirrored below.
        if (cache.load(urls)) {
            System.out.println("load succeeded");
        } else {
            System.out.println("load failed: " + cache.getLastException());
        }
        cache.syncTo(target);
        String[] names = target.list();
        Arrays.sort(names);
        for (String name : names) {
            System.out.println("target: " + name);
        }
    }

    private static void settings() {
        SkinModel model = new SkinModel();
        VariablesPanel filter = new VariablesPanel(model.filterData);
        VariablesPanel sort = new VariablesPanel(model.sortData);
        filter.setBorder(BorderFactory.createTitledBorder("Filter variables"));
        sort.setBorder(BorderFactory.createTitledBorder("Sort variables"));
        JPanel panels = new JPanel(new GridLayout(2, 1));
        panels.add(filter);
        panels.add(sort);
        JFrame frame = new JFrame("Settings");
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        // Reading the tables on windowClosing writes the edited data back into the model before
        // the frame is disposed.
        frame.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                // getData stops any cell edit still open, so a value being typed when the window
                // closes is kept.
                model.filterData = filter.getData();
                model.sortData = sort.getData();
                System.out.println("filterData = \"" + escape(model.filterData) + "\"");
                System.out.println("sortData = \"" + escape(model.sortData) + "\"");
            }
        });
        frame.add(panels);
        frame.setSize(520, 480);
        frame.setVisible(true);
    }

    /**
     * Tabs and newlines separate cells and rows in the data, so they are escaped to keep each
     * printed value on one line.
     */
    private static String escape(String s) {
        return s.replace("\t", "\\t").replace("\n", "\\n");
    }
}
