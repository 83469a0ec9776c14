/*
 * Stand-in for the HLS download library's com.hls.code.HlsDownloadManager, which no registry
 * serves. download() fetches an m3u8 playlist with OkHttp (following a master playlist to its
 * first variant), then its AES key files (saved as they are: nothing is decrypted) and its
 * segments, into <files>/hls/<key>/, and writes index.m3u8 naming the local files. Each task runs
 * on its own thread; stop() pauses it after the segment in progress, and a new download() of the
 * same URL resumes it, skipping the segments already saved. Tasks are found by key
 * (HlsKeyUtils.generateKey of the URL).
 */
package com.hls.code;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HlsDownloadManager {

    private static final Pattern KEY_URI = Pattern.compile("URI=\"([^\"]*)\"");

    private static HlsDownloadManager instance;

    private final File rootDir;
    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Map<String, HlsDownloadTask> tasks = new ConcurrentHashMap<>();

    public static synchronized HlsDownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new HlsDownloadManager(context.getApplicationContext());
        }
        return instance;
    }

    private HlsDownloadManager(Context context) {
        File base = context.getExternalFilesDir(null);
        rootDir = new File(base != null ? base : context.getFilesDir(), "hls");
    }

    /**
     * The folder holding one sub-folder per task key.
     */
    public File getRootDir() {
        return rootDir;
    }

    public HlsDownloadTask getTask(String key) {
        return tasks.get(key);
    }

    /**
     * Starts (or resumes) saving the playlist at url; headers (may be null) go with every request.
     * A task already downloading is returned as it is.
     */
    public synchronized HlsDownloadTask download(String url, Map<String, String> headers, HlsDownloadListener listener) {
        String key = HlsKeyUtils.generateKey(url);
        HlsDownloadTask running = tasks.get(key);
        if (running != null && running.getStatus() == DownloadStatus.DOWNLOADING) {
            return running;
        }
        final HlsDownloadTask task = new HlsDownloadTask(url, key, new File(rootDir, key), headers, listener);
        tasks.put(key, task);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                runTask(task);
            }
        });
        return task;
    }

    /**
     * Asks the task to pause after the segment it is saving.
     */
    public void stop(String key) {
        HlsDownloadTask task = tasks.get(key);
        if (task != null) {
            task.stopRequested = true;
        }
    }

    private void runTask(HlsDownloadTask task) {
        try {
            File dir = task.getDir();
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            HttpUrl playlistUrl = HttpUrl.get(task.getUrl());
            String playlist = fetchText(playlistUrl, task);
            String variant = firstVariant(playlist);
            if (variant != null) {
                playlistUrl = playlistUrl.resolve(variant);
                playlist = fetchText(playlistUrl, task);
            }

            // Rewrite the playlist to local names, collecting what has to be fetched.
            List<HttpUrl> segmentUrls = new ArrayList<>();
            List<String> segmentNames = new ArrayList<>();
            StringBuilder local = new StringBuilder();
            int keyIndex = 0;
            for (String line : playlist.split("\r?\n")) {
                String trimmed = line.trim();
                if (trimmed.startsWith("#EXT-X-KEY")) {
                    Matcher matcher = KEY_URI.matcher(trimmed);
                    if (matcher.find()) {
                        String keyName = "key_" + keyIndex++ + ".key";
                        File keyFile = new File(dir, keyName);
                        if (!keyFile.exists()) {
                            save(playlistUrl.resolve(matcher.group(1)), keyFile, task);
                        }
                        trimmed = trimmed.substring(0, matcher.start(1)) + keyName + trimmed.substring(matcher.end(1));
                    }
                } else if (!trimmed.isEmpty() && !trimmed.startsWith("#")) {
                    String name = String.format("seg_%05d.ts", segmentNames.size());
                    segmentUrls.add(playlistUrl.resolve(trimmed));
                    segmentNames.add(name);
                    trimmed = name;
                }
                local.append(trimmed).append('\n');
            }

            int total = segmentNames.size();
            for (int i = 0; i < total; i++) {
                if (task.stopRequested) {
                    task.setStatus(DownloadStatus.PAUSED);
                    return;
                }
                File segment = new File(dir, segmentNames.get(i));
                if (!segment.exists()) {
                    save(segmentUrls.get(i), segment, task);
                }
                task.setProgress(i + 1, total);
            }

            Writer writer = new OutputStreamWriter(new FileOutputStream(task.getLocalPlaylist()), "UTF-8");
            try {
                writer.write(local.toString());
            } finally {
                writer.close();
            }
            task.setStatus(DownloadStatus.COMPLETED);
        } catch (IOException | IllegalArgumentException e) {
            task.setStatus(DownloadStatus.FAILED);
        }
    }

    /**
     * The URI of the first variant when the text is a master playlist, else null.
     */
    private static String firstVariant(String playlist) {
        boolean streamInf = false;
        for (String line : playlist.split("\r?\n")) {
            String trimmed = line.trim();
            if (trimmed.startsWith("#EXT-X-STREAM-INF")) {
                streamInf = true;
            } else if (streamInf && !trimmed.isEmpty() && !trimmed.startsWith("#")) {
                return trimmed;
            }
        }
        return null;
    }

    private Response fetch(HttpUrl url, HlsDownloadTask task) throws IOException {
        if (url == null) {
            throw new IOException("bad url");
        }
        Request.Builder builder = new Request.Builder().url(url);
        if (task.headers != null) {
            for (Map.Entry<String, String> header : task.headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        Response response = client.newCall(builder.build()).execute();
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("HTTP " + response.code() + " for " + url);
        }
        return response;
    }

    private String fetchText(HttpUrl url, HlsDownloadTask task) throws IOException {
        Response response = fetch(url, task);
        try {
            return response.body().string();
        } finally {
            response.close();
        }
    }

    /**
     * Saves the body under a temporary name first, so a file that exists is complete.
     */
    private void save(HttpUrl url, File file, HlsDownloadTask task) throws IOException {
        File part = new File(file.getPath() + ".part");
        Response response = fetch(url, task);
        try {
            ResponseBody body = response.body();
            InputStream in = body.byteStream();
            OutputStream out = new FileOutputStream(part);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            response.close();
        }
        if (!part.renameTo(file)) {
            throw new IOException("cannot rename " + part);
        }
    }
}
