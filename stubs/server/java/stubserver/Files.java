// Stand-in for the app's content server, which can't be had: the files its answers link to - the
// media (media/clip.mp4, a 3 s MP4 clip, and media/hls/index.m3u8 with three 1 s segments, shipped
// in stubs/server/media), posters and pictures (img/NAME.png, plain-colour PNGs made on request;
// "_h" names are 16:9, "_s" square, others 3:4), the web pages (h5/NAME.html), the speed-test files
// (speedtest/BYTES, that many bytes made on request), the update package (app/update.apk), the
// packages of the recommended apps (app/apk.php?id=, not found for an unknown id) and the caller's
// address (cityjson, as the IP lookup service the app used writes it).
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class Files {

    private static final long MAX_SPEED_TEST_BYTES = 8L << 20;
    private static final Map<String, byte[]> MEDIA = new ConcurrentHashMap<>();

    private Files() {
    }

    /** Serves the request if it asks for one of these files; false if it is an API call. */
    static boolean serve(ContentServer server, Request r) throws IOException {
        String p = r.path;
        if (p.startsWith("media/")) {
            byte[] data = media(p.substring("media/".length()));
            if (data == null) {
                ContentServer.send(r.exchange, 404, "text/plain", "no such file");
            } else {
                sendRange(r, typeOf(p), data);
            }
            return true;
        }
        if (p.startsWith("img/") && p.endsWith(".png")) {
            String name = p.substring("img/".length(), p.length() - ".png".length());
            int w = name.endsWith("_h") ? 320 : name.endsWith("_s") ? 96 : 240;
            int h = name.endsWith("_h") ? 180 : name.endsWith("_s") ? 96 : 320;
            ContentServer.send(r.exchange, 200, "image/png", png(w, h, name.hashCode()));
            return true;
        }
        if (p.startsWith("speedtest/")) {
            long size;
            try {
                size = Long.parseLong(p.substring("speedtest/".length()));
            } catch (NumberFormatException e) {
                size = -1;
            }
            if (size < 0 || size > MAX_SPEED_TEST_BYTES) {
                ContentServer.send(r.exchange, 404, "text/plain", "no such test file");
            } else {
                ContentServer.send(r.exchange, 200, "application/octet-stream", pattern((int) size));
            }
            return true;
        }
        if (p.startsWith("app/update.apk")) {
            int code = r.intParam("versionCode", server.versionCode);
            ContentServer.send(r.exchange, 200, "application/vnd.android.package-archive", updatePackage(code));
            return true;
        }
        if (p.equals("app/apk.php")) {
            Catalogue.App app = server.catalogue.app(r.param("id"));
            if (app == null) {
                ContentServer.send(r.exchange, 404, "text/plain", "no such app");
            } else {
                ContentServer.send(r.exchange, 200, "application/vnd.android.package-archive",
                        stubPackage("package of the recommended app " + app.id));
            }
            return true;
        }
        if (p.equals("cityjson")) {
            // The caller's address as the IP lookup service writes it (a script line).
            String ip = r.exchange.getRemoteAddress().getAddress().getHostAddress();
            ContentServer.send(r.exchange, 200, "application/javascript; charset=utf-8",
                    "var returnCitySN = {\"cip\": \"" + ip + "\", \"cid\": \"000000\", \"cname\": \"本机\"};");
            return true;
        }
        if (p.startsWith("h5/") && p.endsWith(".html")) {
            String page = Pages.page(server.catalogue, p.substring("h5/".length(), p.length() - ".html".length()), r);
            if (page == null) {
                ContentServer.send(r.exchange, 404, "text/plain", "no such page");
            } else {
                ContentServer.send(r.exchange, 200, "text/html; charset=utf-8", page);
            }
            return true;
        }
        return false;
    }

    /** A shipped media file by its path under media/ (query left off), or null. */
    static byte[] media(String name) {
        if (name.contains("..")) {
            return null;
        }
        return MEDIA.computeIfAbsent(name, n -> {
            try (InputStream in = Files.class.getResourceAsStream("/stubserver/media/" + n)) {
                if (in == null) {
                    return null;
                }
                return in.readAllBytes();
            } catch (IOException e) {
                return null;
            }
        });
    }

    private static String typeOf(String path) {
        if (path.endsWith(".mp4")) {
            return "video/mp4";
        }
        if (path.endsWith(".m3u8")) {
            return "application/vnd.apple.mpegurl";
        }
        if (path.endsWith(".ts")) {
            return "video/mp2t";
        }
        return "application/octet-stream";
    }

    /** Answers a "Range: bytes=a-b" request with that part (206), any other with the whole file. */
    private static void sendRange(Request r, String type, byte[] data) throws IOException {
        r.exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        String range = r.exchange.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=") && !range.contains(",")) {
            String[] ends = range.substring("bytes=".length()).split("-", -1);
            try {
                int from;
                int to;
                if (ends[0].isEmpty()) {
                    from = Math.max(data.length - Integer.parseInt(ends[1]), 0);
                    to = data.length - 1;
                } else {
                    from = Integer.parseInt(ends[0]);
                    to = ends[1].isEmpty() ? data.length - 1 : Math.min(Integer.parseInt(ends[1]), data.length - 1);
                }
                if (from > to || from >= data.length) {
                    r.exchange.getResponseHeaders().set("Content-Range", "bytes */" + data.length);
                    ContentServer.send(r.exchange, 416, type, new byte[0]);
                    return;
                }
                byte[] part = new byte[to - from + 1];
                System.arraycopy(data, from, part, 0, part.length);
                r.exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + data.length);
                ContentServer.send(r.exchange, 206, type, part);
                return;
            } catch (NumberFormatException e) {
                // not a range this server understands: send the whole file
            }
        }
        ContentServer.send(r.exchange, 200, type, data);
    }

    /** The offered update package of versionCode: a small file of known content (not an APK). */
    static byte[] updatePackage(int versionCode) {
        return stubPackage("update package of the content server, versionCode " + versionCode);
    }

    /** A stand-in package: a small file of known content (not an APK) that names what it is. */
    static byte[] stubPackage(String what) {
        byte[] head = ("stand-in " + what + "\n").getBytes(StandardCharsets.UTF_8);
        byte[] out = pattern(16 * 1024);
        System.arraycopy(head, 0, out, 0, head.length);
        return out;
    }

    /** size bytes of a fixed pattern. */
    static byte[] pattern(int size) {
        byte[] out = new byte[size];
        for (int i = 0; i < size; i++) {
            out[i] = (byte) (i * 31 + (i >> 8));
        }
        return out;
    }

    /** The MD5 of the bytes, 32 lowercase hex digits (as the app's SignUtil.fileMd5 writes it). */
    static String md5(byte[] data) {
        try {
            StringBuilder out = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                out.append(String.format("%02x", b));
            }
            return out.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A w x h PNG of one colour picked from seed. */
    static byte[] png(int w, int h, int seed) {
        int red = 80 + ((seed >>> 16) & 0x7f);
        int green = 80 + ((seed >>> 8) & 0x7f);
        int blue = 80 + (seed & 0x7f);
        byte[] raw = new byte[h * (1 + 3 * w)];
        for (int y = 0; y < h; y++) {
            int row = y * (1 + 3 * w);
            for (int x = 0; x < w; x++) {
                raw[row + 1 + 3 * x] = (byte) red;
                raw[row + 2 + 3 * x] = (byte) green;
                raw[row + 3 + 3 * x] = (byte) blue;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!deflater.finished()) {
            idat.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(header);
            d.writeInt(w);
            d.writeInt(h);
            d.write(new byte[]{8, 2, 0, 0, 0}); // 8 bit RGB, deflate, no filter, no interlace
            chunk(out, "IHDR", header.toByteArray());
            chunk(out, "IDAT", idat.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        d.writeInt(data.length);
        d.write(name);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}
