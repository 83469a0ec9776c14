/*
 * Runs a small HTTP/1.1 file server on a fixed loopback address and port, so a player can load
 * saved HLS playlists and their segments by URL. start binds the socket once and hands an accept
 * loop to a cached pool. Each accepted connection is served on its own pool thread: the request
 * line is read, one whole file is answered, and the socket is closed. reset closes the socket,
 * which ends the accept loop, and shuts the pool down; a later start binds again. start and reset
 * are synchronized against each other over the shared static socket, pool and HLS root.
 */
package com.alnelin.movie.download.m3u8downloader.server;

import android.content.Context;
import android.net.Uri;

import com.alnelin.DownloadConfig;
import com.alnelin.ErrorReporter;
import com.alnelin.movie.util.AppLogger;
import com.hls.code.HlsDownloadManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Local HTTP server for finished HLS downloads. While started it serves, at
 * http://127.0.0.5:8687, the saved files by their absolute path, so a player opens a saved
 * playlist by URL (toHttpUri) and fetches the segments it names next to it. Only files inside the
 * HLS downloads' folder and the configured video folder (DownloadConfig) are served; GET and HEAD
 * only.
 */
public class M3u8ServerUtil {

    private static final AppLogger log = new AppLogger(M3u8ServerUtil.class);

    private static final String HOST = "127.0.0.5";
    private static final int PORT = 8687;

    private static volatile ServerSocket serverSocket;
    private static ExecutorService executor;
    private static volatile String hlsRoot;

    /**
     * Starts serving; does nothing while already started.
     */
    public static synchronized void start(Context context) {
        if (serverSocket != null) {
            return;
        }
        // The root ends with a separator, so the prefix test in servable does not let "/a/hls/"
        // match "/a/hls2/x". If it cannot be resolved it is null, and only the configured folder
        // is served.
        hlsRoot = canonicalDir(HlsDownloadManager.getInstance(context).getRootDir());
        try {
            ServerSocket socket = new ServerSocket();
            // Lets a start after reset bind the port again while the old socket is still closing.
            socket.setReuseAddress(true);
            socket.bind(new InetSocketAddress(InetAddress.getByName(HOST), PORT));
            serverSocket = socket;
        } catch (IOException e) {
            // serverSocket stays null here, so a later start tries again.
            ErrorReporter.report(e);
            return;
        }
        executor = Executors.newCachedThreadPool();
        // Local copies keep the loop on the socket and pool it was started with, even after reset
        // clears the fields.
        final ServerSocket server = serverSocket;
        final ExecutorService pool = executor;
        pool.execute(new Runnable() {
            @Override
            public void run() {
                acceptLoop(server, pool);
            }
        });
        log.debug("serving on " + HOST + ":" + PORT);
    }

    /**
     * Stops serving.
     */
    public static synchronized void reset() {
        if (serverSocket != null) {
            try {
                serverSocket.close();
            } catch (IOException ignored) {
                // already closed
            }
            serverSocket = null;
        }
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    /**
     * The URL this server gives the file at path (an absolute path) under.
     */
    public static String toHttpUri(String path) {
        // Slashes stay as they are and other characters are percent-encoded; serve undoes this
        // with Uri.decode. For example, "/sdcard/a b.m3u8" becomes "/sdcard/a%20b.m3u8".
        return "http://" + HOST + ":" + PORT + Uri.encode(path, "/");
    }

    private static String canonicalDir(File dir) {
        try {
            return dir.getCanonicalPath() + File.separator;
        } catch (IOException e) {
            ErrorReporter.report(e);
            return null;
        }
    }

    private static void acceptLoop(ServerSocket server, ExecutorService pool) {
        while (!server.isClosed()) {
            final Socket socket;
            try {
                // accept blocks. Closing the socket in reset makes it throw, which ends the loop.
                socket = server.accept();
            } catch (IOException e) {
                return;
            }
            try {
                pool.execute(new Runnable() {
                    @Override
                    public void run() {
                        serve(socket);
                    }
                });
            } catch (RuntimeException e) {
                // the pool was shut down by reset
                closeQuietly(socket);
                return;
            }
        }
    }

    private static void serve(Socket socket) {
        try {
            // ISO-8859-1 maps each byte to one char. The headers are read up to the blank line and
            // dropped; only the request line is used.
            BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), "ISO-8859-1"));
            String requestLine = reader.readLine();
            String line;
            do {
                line = reader.readLine();
            } while (line != null && !line.isEmpty());
            OutputStream out = socket.getOutputStream();
            // For example, "GET /sdcard/x.ts HTTP/1.1" splits into three parts, and parts[1] is
            // the file path.
            String[] parts = requestLine == null ? new String[0] : requestLine.split(" ");
            if (parts.length < 2 || !("GET".equals(parts[0]) || "HEAD".equals(parts[0]))) {
                writeStatus(out, "405 Method Not Allowed");
                return;
            }
            String path = parts[1];
            // The query is dropped before the path is decoded, so "/a.ts?t=1" serves "/a.ts".
            int query = path.indexOf('?');
            if (query >= 0) {
                path = path.substring(0, query);
            }
            File file = new File(Uri.decode(path));
            // The canonical path resolves ".." and symlinks before the folder test, and isFile
            // turns away directories and missing files.
            if (!file.isFile() || !servable(file.getCanonicalPath())) {
                writeStatus(out, "404 Not Found");
                return;
            }
            // The whole file is always sent with its full length; a Range header is ignored. The
            // socket is closed after each response, so the reply says Connection: close.
            out.write(("HTTP/1.1 200 OK\r\nContent-Type: " + contentType(file.getName())
                    + "\r\nContent-Length: " + file.length()
                    + "\r\nConnection: close\r\n\r\n").getBytes("ISO-8859-1"));
            // HEAD gets the same headers without a body.
            if ("GET".equals(parts[0])) {
                InputStream in = new FileInputStream(file);
                try {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    in.close();
                }
            }
            out.flush();
        } catch (IOException ignored) {
            // the player went away
        } finally {
            closeQuietly(socket);
        }
    }

    /**
     * Whether the file lies in the HLS downloads' folder or in the configured video folder.
     */
    private static boolean servable(String canonicalPath) {
        String root = hlsRoot;
        if (root != null && canonicalPath.startsWith(root)) {
            return true;
        }
        // The configured folder is read on each request, so a change to it applies without a
        // restart.
        String dir = DownloadConfig.with(null).getDir();
        root = dir == null ? null : canonicalDir(new File(dir));
        return root != null && canonicalPath.startsWith(root);
    }

    private static void writeStatus(OutputStream out, String status) throws IOException {
        out.write(("HTTP/1.1 " + status + "\r\nContent-Length: 0\r\nConnection: close\r\n\r\n").getBytes("ISO-8859-1"));
        out.flush();
    }

    private static String contentType(String name) {
        if (name.endsWith(".m3u8")) {
            return "application/vnd.apple.mpegurl";
        }
        if (name.endsWith(".ts")) {
            return "video/mp2t";
        }
        return "application/octet-stream";
    }

    private static void closeQuietly(Socket socket) {
        try {
            socket.close();
        } catch (IOException ignored) {
            // nothing more to do
        }
    }
}
