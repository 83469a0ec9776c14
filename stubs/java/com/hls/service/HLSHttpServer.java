/*
 * Stand-in for the HLS download library's com.hls.service.HLSHttpServer, which no registry serves:
 * an Android Service that, while it runs, serves the downloaded HLS folders
 * (HlsDownloadManager.getRootDir()) over HTTP on 127.0.0.1, on a port the system picks, so a
 * player can open a saved playlist by URL (getUrl). GET and HEAD only; Range requests get the
 * whole file.
 */
package com.hls.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.hls.code.HlsDownloadManager;
import com.hls.code.HlsDownloadTask;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HLSHttpServer extends Service {

    private static volatile int port = -1;

    private ServerSocket serverSocket;
    private ExecutorService executor;
    private File rootDir;

    /**
     * The port served on, or -1 while the service is not running.
     */
    public static int getPort() {
        return port;
    }

    /**
     * The local URL of a task's saved playlist, or null while the service is not running.
     */
    public static String getUrl(String key) {
        int current = port;
        return current < 0 ? null : "http://127.0.0.1:" + current + "/" + key + "/" + HlsDownloadTask.PLAYLIST_NAME;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        rootDir = HlsDownloadManager.getInstance(this).getRootDir();
        executor = Executors.newCachedThreadPool();
        try {
            serverSocket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        } catch (IOException e) {
            stopSelf();
            return;
        }
        port = serverSocket.getLocalPort();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                acceptLoop(serverSocket);
            }
        });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        port = -1;
        if (serverSocket != null) {
            try {
                serverSocket.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
        executor.shutdownNow();
        super.onDestroy();
    }

    private void acceptLoop(ServerSocket server) {
        while (!server.isClosed()) {
            final Socket socket;
            try {
                socket = server.accept();
            } catch (IOException e) {
                return;
            }
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    serve(socket);
                }
            });
        }
    }

    private void serve(Socket socket) {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), "ISO-8859-1"));
            String requestLine = reader.readLine();
            String header;
            do {
                header = reader.readLine();
            } while (header != null && !header.isEmpty());
            OutputStream out = socket.getOutputStream();
            String[] parts = requestLine == null ? new String[0] : requestLine.split(" ");
            if (parts.length < 2 || !("GET".equals(parts[0]) || "HEAD".equals(parts[0]))) {
                writeStatus(out, "405 Method Not Allowed");
                return;
            }
            String path = parts[1];
            int query = path.indexOf('?');
            if (query >= 0) {
                path = path.substring(0, query);
            }
            File file = new File(rootDir, URLDecoder.decode(path, "UTF-8"));
            String root = rootDir.getCanonicalPath() + File.separator;
            if (!file.getCanonicalPath().startsWith(root) || !file.isFile()) {
                writeStatus(out, "404 Not Found");
                return;
            }
            out.write(("HTTP/1.1 200 OK\r\nContent-Type: " + contentType(file.getName())
                    + "\r\nContent-Length: " + file.length()
                    + "\r\nConnection: close\r\n\r\n").getBytes("ISO-8859-1"));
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
            // the client went away
        } finally {
            try {
                socket.close();
            } catch (IOException ignored) {
                // nothing more to do
            }
        }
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
}
