// Stand-in for the host program's API, written from this project's calls (see README.md).
package se.datadosen.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Stand-in for the host's file utilities.
 */
public class IO {

    /**
     * Copies a file over any file at the destination, keeping its last-modified time.
     */
    public static void copyFile(File src, File dest) throws IOException {
        Files.copy(src.toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING,
                StandardCopyOption.COPY_ATTRIBUTES);
    }
}
