package pridalix;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;

import se.datadosen.util.IO;
import se.datadosen.util.PermissionDeniedException;

/**
 * Downloads files from a list of URL's to a local directory, and can copy those files to another location.
 *
 */
public class DiskCache {
    // Kopiering: Om det finns i k√§ll och ej i dest: kopiera. Om det finns i bÂda: kopiera om nyare i k√§ll.

    // Ta bort filer i cache-mappen om de ej kommer data
    private static final int BUFSIZE = 262144;
    private File cacheDir;
    private String extension;
    private IOException lastException;

    public DiskCache(File primaryCacheDir, String extension) {
        this.cacheDir = primaryCacheDir;
        this.extension = extension;
    }

    /**
     * Downloads files from the specified source URL s and caches them. Returns false if any of the cache operations fail.
     *
     * @param urls URLs of the files to cache
     */
    public boolean load(String... urls) {
        // Keyed by the last path segment, so URLs sharing a file name collapse and the later one
        // wins.
        Map<String, URL> uList = new HashMap<>();
        try {
            for (String url : urls) {
                URL u = new URL(url);
                uList.put(getName(u), u);
            }
        } catch (MalformedURLException ex) {
            // A malformed URL aborts before any cached file is deleted.
            throw new RuntimeException(ex);
        }
        // Remove old locals not having corresponding URL source
        cacheDir.mkdirs();
        // Runs after mkdirs because listFiles gives no listing for a missing directory.
        Map<String, File> contents = getContents();
        contents.entrySet().stream().forEach((e) -> {
            if (!uList.containsKey(e.getKey())) {
                e.getValue().delete();
            }
        });
        lastException = null;
        // Downloads run concurrently. When several fail, lastException keeps one of them, and the
        // result is false.
        uList.entrySet().parallelStream().forEach((e) -> {
            try {
                cacheFile(e.getValue(), new File(cacheDir, e.getKey()));
            } catch (IOException ex) {
                lastException = ex;
            }
        });
        return lastException == null;
    }

    public IOException getLastException() {
        return lastException;
    }

    private static String getName(URL u) {
        String path = u.getPath();
        String name = path;
        int slashIndex = path.lastIndexOf('/');
        if (slashIndex != -1) {
            name = path.substring(slashIndex + 1);
        }
        return name;
    }

    public Map<String, File> getContents() {
        return getContents(cacheDir, extension);
    }

    /**
     * Mirrors this cache to the specified local directory.
     *
     * @param targetDir directory where this disk cache will be copied to
     */
    public void syncTo(File targetDir) throws IOException {
        targetDir.mkdirs();
        Map<String, File> src = getContents();
        Map<String, File> dest = getContents(targetDir, extension);
        // Remove old in local not exist in cache
        dest.entrySet().forEach((e) -> {
            if (!src.containsKey(e.getKey())) {
                e.getValue().delete();
            }
        });
        // Copy newer in targetDir
        for (Map.Entry<String, File> e : src.entrySet()) {
            File targetFile = dest.get(e.getKey());
            // Copies only when the target is missing or strictly older. Equal timestamps are
            // skipped.
            if (targetFile == null || targetFile.lastModified() < e.getValue().lastModified()) {
                IO.copyFile(e.getValue(), new File(targetDir, e.getKey()));
            }
        }
    }

    /**
     * Downloads and caches the specified URL if not already cached. If already cached, uses a timestamp to update any older cached data.
     */
    private static File cacheFile(URL url, File dest) throws PermissionDeniedException, IOException {
        if (dest.isDirectory()) {
            dest = new File(dest, getName(url));
        }
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        // Uses the local timestamp, which the last download set from the server's Last-Modified,
        // so the server gets its own time back.
        if (dest.exists()) {
            conn.setIfModifiedSince(dest.lastModified());
        }
        conn.setConnectTimeout(10 * 1000);
        conn.setReadTimeout(10 * 1000);
        // This call opens the connection, so the header and timeouts must be set before it. It
        // returns 0 when the server sends no Last-Modified.
        long lastModified = conn.getLastModified();
        if (conn.getResponseCode() == HttpURLConnection.HTTP_NOT_MODIFIED) {
            return dest;
            // The local copy is up to date.
        }
        // Download into a temporary file first to make sure we don't break the
        // existing file in case of exceptions/network problems.
        File tmp = new File(dest.getParentFile(), dest.getName() + ".downloading");
        FileOutputStream fos;
        try {
            fos = new FileOutputStream(tmp);
        } catch (IOException ex) {
            throw new PermissionDeniedException("Can't write to " + dest, ex);
        }
        try {
            cacheFile(conn, fos);
            // Closed before renaming so every byte is on disk.
            fos.close();
            Files.move(tmp.toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
            if (lastModified != 0) {
                dest.setLastModified(lastModified);
            }
            return dest;
        } catch (IOException ex) {
            fos.close();
            tmp.delete();
            throw ex;
        }
    }

    private static boolean cacheFile(HttpURLConnection conn, OutputStream out) throws IOException {
        try (BufferedInputStream in = new BufferedInputStream(conn.getInputStream())) {
            // Any status other than 200 (304 returns earlier) is reported as an IOException.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                BufferedOutputStream bout = new BufferedOutputStream(out);
                byte[] data = new byte[BUFSIZE];
                int x = 0;
                while ((x = in.read(data, 0, data.length)) >= 0) {
                    bout.write(data, 0, x);
                }
                // Only flushed: the caller owns and closes the stream.
                bout.flush();
            } else {
                throw new IOException("Error accessing " + conn.getURL() + ". Server reported " + conn.getResponseCode() + " " + conn.getResponseMessage());
            }
        }
        return true;
    }

    private static Map<String, File> getContents(File dir, final String ext) {
        HashMap<String, File> map = new HashMap<>();
        // The extension match ignores case.
        for (File f : dir.listFiles((File d, String name) -> name.toLowerCase().endsWith("." + ext))) {
            map.put(f.getName(), f);
        }
        return map;
    }

}
