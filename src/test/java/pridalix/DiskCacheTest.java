/*
 * Tests the download cache against a loopback HTTP server started before each test on a free port.
 * The server answers from the served map: 404 for unknown names, 304 when If-Modified-Since is at
 * or after MODIFIED, and otherwise 200 with the body and Last-Modified set to MODIFIED. Every
 * If-Modified-Since it receives is recorded, so tests can count revalidations. The tests cover
 * first download and revalidation, dropping files no longer listed, failure reporting, and
 * mirroring the cache into a target folder by modification time.
 */
package pridalix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpServer;

class DiskCacheTest {

    /**
     * The server's Last-Modified, in whole seconds as HTTP dates carry it.
     */
    private static final long MODIFIED = 1_700_000_000_000L;

    @TempDir
    File dir;
    private HttpServer server;
    private final Map<String, String> served = new ConcurrentHashMap<>();
    /**
     * The handler runs on server threads while the test thread reads these, hence the concurrent
     * collections.
     */
    private final List<String> ifModifiedSince = new CopyOnWriteArrayList<>();

    @BeforeEach
    void startServer() throws IOException {
        // Port 0 lets the system choose a free port, which url() reads back from the server's
        // address.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // The request path without its leading slash is the key, e.g. "/a.png" looks up
            // "a.png".
            String body = served.get(exchange.getRequestURI().getPath().substring(1));
            String since = exchange.getRequestHeaders().getFirst("If-Modified-Since");
            if (since != null) {
                ifModifiedSince.add(since);
            }
            if (body == null) {
                exchange.sendResponseHeaders(404, -1);
            } else if (since != null && ZonedDateTime.parse(since, DateTimeFormatter.RFC_1123_DATE_TIME)
                    .toInstant().toEpochMilli() >= MODIFIED) {
                // The answer depends only on the header date, so a body changed in served still
                // gets 304 when the date is at or after MODIFIED.
                exchange.sendResponseHeaders(304, -1);
            } else {
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Last-Modified", DateTimeFormatter.RFC_1123_DATE_TIME
                        .format(Instant.ofEpochMilli(MODIFIED).atZone(ZoneOffset.UTC)));
                exchange.sendResponseHeaders(200, bytes.length);
                exchange.getResponseBody().write(bytes);
            }
            // Closing ends the exchange for every status; for 404 and 304 the length -1 means no
            // body is sent.
            exchange.close();
        });
        server.start();
    }

    @AfterEach
    void stopServer() {
        server.stop(0);
    }

    private String url(String name) {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/" + name;
    }

    private static String read(File file) throws IOException {
        return Files.readString(file.toPath());
    }

    private static void write(File file, String text, long lastModified) throws IOException {
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), text);
        // The time is set after writing, because writing would stamp the file with the current
        // time.
        file.setLastModified(lastModified);
    }

    @Test
    void loadDownloadsRevalidatesAndDropsUnlistedFiles() throws IOException {
        served.put("a.png", "A");
        served.put("b.png", "B");
        File cacheDir = new File(dir, "cache");
        DiskCache cache = new DiskCache(cacheDir, "png");
        assertTrue(cache.load(url("a.png"), url("b.png")));
        File a = new File(cacheDir, "a.png");
        assertEquals("A", read(a));
        assertEquals("B", read(new File(cacheDir, "b.png")));
        // The cached file takes the server's Last-Modified as its modification time.
        assertEquals(MODIFIED, a.lastModified());
        // A file not yet cached is fetched without If-Modified-Since.
        assertTrue(ifModifiedSince.isEmpty());

        served.put("a.png", "changed, but not modified since");
        assertTrue(cache.load(url("a.png"), url("b.png")));
        // The second load revalidates both files, and the 304 answers leave the cached "A" in
        // place although the served body changed.
        assertEquals(2, ifModifiedSince.size());
        assertEquals("A", read(a));

        assertTrue(cache.load(url("a.png")));
        // A load that no longer lists b.png deletes it from the cache.
        assertFalse(new File(cacheDir, "b.png").exists());
        assertTrue(a.exists());
    }

    @Test
    void failedUrlIsReportedAndKeepsTheCachedCopy() throws IOException {
        served.put("a.png", "A");
        File cacheDir = new File(dir, "cache");
        DiskCache cache = new DiskCache(cacheDir, "png");
        assertTrue(cache.load(url("a.png")));
        served.remove("a.png");
        // The 404 makes load return false; the cached copy stays, and no other file is left in the
        // cache folder.
        assertFalse(cache.load(url("a.png")));
        assertNotNull(cache.getLastException());
        assertEquals("A", read(new File(cacheDir, "a.png")));
        assertEquals(List.of("a.png"), List.of(cacheDir.list()));
    }

    @Test
    void syncToMirrorsTheCache() throws IOException {
        File cacheDir = new File(dir, "cache");
        File target = new File(dir, "target");
        // Sync cases: a file only in the cache, one newer in the cache, one with equal times but
        // different text, one only in the target, and a file of another extension.
        write(new File(cacheDir, "new.png"), "new", MODIFIED);
        write(new File(cacheDir, "newer.png"), "newer", MODIFIED);
        write(new File(cacheDir, "equal.png"), "cache's", MODIFIED);
        write(new File(target, "newer.png"), "older", MODIFIED - 10_000);
        write(new File(target, "equal.png"), "target's", MODIFIED);
        write(new File(target, "gone.png"), "gone", MODIFIED);
        write(new File(target, "other.txt"), "other", MODIFIED);

        new DiskCache(cacheDir, "png").syncTo(target);
        assertEquals("new", read(new File(target, "new.png")));
        assertEquals("newer", read(new File(target, "newer.png")));
        // Equal times are not copied, so the target keeps its own text.
        assertEquals("target's", read(new File(target, "equal.png")));
        assertFalse(new File(target, "gone.png").exists());
        // Files without the cache's extension are not removed from the target.
        assertTrue(new File(target, "other.txt").exists());
    }
}
