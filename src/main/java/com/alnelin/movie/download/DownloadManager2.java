package com.alnelin.movie.download;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alnelin.movie.util.AppLogger;
import com.alnelin.movie.util.IOUtils;
import com.alnelin.movie.util.SignUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads single files (videos, the update APK, recommended apps, speed-test files) over HTTP,
 * each on its own background thread, and reports to its DownloadListener2 on that thread. Tasks
 * are keyed by URL; a URL has at most one running task.
 * <p>
 * Without overwrite, a file left at the target by an earlier (paused) download is continued with a
 * Range request, and a file the server says is already whole is reported through onFileExist. With
 * overwrite the target is fetched again from the start.
 */
public class DownloadManager2 {

    private static final AppLogger log = new AppLogger(DownloadManager2.class);

    /** Least time between two progress callbacks of one task. */
    private static final long PROGRESS_INTERVAL_MS = 300;

    private static DownloadManager2 instance;

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    private final ExecutorService executor = Executors.newCachedThreadPool();
    /** The running tasks. */
    private final ConcurrentHashMap<String, Task> tasks = new ConcurrentHashMap<>();

    public static synchronized DownloadManager2 getInstance() {
        if (instance == null) {
            instance = new DownloadManager2();
        }
        return instance;
    }

    public void download(Context context, String url, String dir, String fileName, boolean overwrite,
                         String md5, String title, DownloadListener2 listener) {
        download(context, url, dir, fileName, overwrite, md5, title, listener, null);
    }

    /**
     * Starts downloading url into dir/fileName (fileName null: the URL's last path segment). md5,
     * when given, must match the finished file. title is the name the caller downloads for (the app
     * name); nothing is shown for it here. header (may be null) goes with the request. A URL that
     * is already downloading gets REPEAT_DOWNLOAD and that download goes on.
     */
    public void download(Context context, String url, String dir, String fileName, boolean overwrite,
                         String md5, String title, DownloadListener2 listener, Map<String, String> header) {
        if (TextUtils.isEmpty(fileName)) {
            fileName = Uri.parse(url).getLastPathSegment();
            if (TextUtils.isEmpty(fileName)) {
                fileName = SignUtil.sign(url);
            }
        }
        Task task = new Task(url, new File(dir, fileName), overwrite, md5, listener, header);
        if (tasks.putIfAbsent(url, task) != null) {
            listener.onFailure(url, new DownloadError(DownloadError.ErrorType.REPEAT_DOWNLOAD));
            return;
        }
        executor.execute(task);
    }

    public boolean isDownloading(String url) {
        return url != null && tasks.containsKey(url);
    }

    /**
     * Stops the download of url; what it wrote stays for a later download to continue. Its
     * listener gets onPause.
     */
    public void pause(String url) {
        Task task = url == null ? null : tasks.get(url);
        if (task != null) {
            task.stop(Task.PAUSED);
        }
    }

    /**
     * Stops the download of url; its listener gets STOP_DOWNLOAD.
     */
    public void cancel(String url) {
        Task task = url == null ? null : tasks.get(url);
        if (task != null) {
            task.stop(Task.CANCELLED);
        }
    }

    /**
     * Drops the task of url, stopping it if it still runs.
     */
    public void removeTask(String url) {
        cancel(url);
    }

    private final class Task implements Runnable {
        static final int RUNNING = 0;
        static final int PAUSED = 1;
        static final int CANCELLED = 2;

        final String url;
        final File file;
        final boolean overwrite;
        final String md5;
        final DownloadListener2 listener;
        final Map<String, String> header;
        volatile int state = RUNNING;
        volatile Call call;

        Task(String url, File file, boolean overwrite, String md5, DownloadListener2 listener,
             Map<String, String> header) {
            this.url = url;
            this.file = file;
            this.overwrite = overwrite;
            this.md5 = md5;
            this.listener = listener;
            this.header = header;
        }

        void stop(int newState) {
            state = newState;
            Call current = call;
            if (current != null) {
                current.cancel();
            }
        }

        @Override
        public void run() {
            try {
                listener.onStart();
                fetch();
            } catch (IOException e) {
                if (state == RUNNING) {
                    log.debug("download failed " + url + " " + e);
                }
                ended(new DownloadError(DownloadError.ErrorType.NETWORK_ERROR, String.valueOf(e.getMessage())));
            } catch (RuntimeException e) {
                // A bad URL or header.
                log.logException(e);
                ended(new DownloadError(DownloadError.ErrorType.SERVER_ERROR, String.valueOf(e.getMessage())));
            } finally {
                tasks.remove(url, this);
            }
        }

        private void fetch() throws IOException {
            File dir = file.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                tasks.remove(url, this);
                listener.onFailure(url, new DownloadError(DownloadError.ErrorType.FILE_ERROR, "cannot create " + dir));
                return;
            }
            if (overwrite) {
                file.delete();
            }
            long have = file.isFile() ? file.length() : 0;
            Request.Builder builder = new Request.Builder().url(url);
            if (header != null) {
                for (Map.Entry<String, String> entry : header.entrySet()) {
                    if (entry.getKey() != null && entry.getValue() != null) {
                        builder.header(entry.getKey(), entry.getValue());
                    }
                }
            }
            if (have > 0) {
                builder.header("Range", "bytes=" + have + "-");
            }
            call = client.newCall(builder.build());
            if (state != RUNNING) {
                call.cancel();
            }
            Response response = call.execute();
            try {
                if (response.code() == 416 && have > 0) {
                    // Nothing left past the end of the file: it is already whole.
                    tasks.remove(url, this);
                    listener.onFileExist(url, file);
                    return;
                }
                if (!response.isSuccessful()) {
                    tasks.remove(url, this);
                    listener.onFailure(url, new DownloadError(DownloadError.ErrorType.SERVER_ERROR, "HTTP " + response.code()));
                    return;
                }
                boolean append = response.code() == 206 && have > 0;
                save(response.body(), append ? have : 0);
            } finally {
                response.close();
            }
            if (state != RUNNING) {
                throw new IOException("stopped");
            }
            if (!TextUtils.isEmpty(md5) && !md5.equalsIgnoreCase(SignUtil.fileMd5(file))) {
                file.delete();
                tasks.remove(url, this);
                listener.onFailure(url, new DownloadError(DownloadError.ErrorType.FILE_ERROR, "MD5 mismatch"));
                return;
            }
            tasks.remove(url, this);
            listener.onSuccess(url, file.getAbsolutePath());
        }

        private void save(ResponseBody body, long offset) throws IOException {
            long length = body.contentLength();
            long total = length < 0 ? -1 : offset + length;
            long done = offset;
            long lastReport = 0;
            InputStream in = body.byteStream();
            OutputStream out = new FileOutputStream(file, offset > 0);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while (state == RUNNING && (n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= PROGRESS_INTERVAL_MS || done == total) {
                        lastReport = now;
                        listener.onProgress(url, done, total);
                    }
                }
            } finally {
                IOUtils.closeQuietly(out);
            }
        }

        /**
         * The task ended by an exception: a stop, or a broken connection.
         */
        private void ended(DownloadError networkError) {
            tasks.remove(url, this);
            if (state == PAUSED) {
                listener.onPause();
            } else if (state == CANCELLED) {
                listener.onFailure(url, new DownloadError(DownloadError.ErrorType.STOP_DOWNLOAD));
            } else {
                listener.onFailure(url, networkError);
            }
        }
    }
}
