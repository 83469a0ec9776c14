package com.alnelin.movie.db.help;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.alnelin.movie.db.bean.DownloadVideoInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The download table. Rows are keyed by the url being downloaded; videoId + episode name the
 * episode. States: 1 paused, 2 failed, 3 done, 5 waiting.
 */
public class DownLoadHelp {

    public static final DownLoadHelp HELP = new DownLoadHelp();

    /**
     * video_id of the row of {@link #loadCache} that stands for all unfinished downloads; the "my"
     * page opens the downloading list for it.
     */
    public static final String LOADING_GROUP_ID = "暂停";

    private static final int STATE_PAUSE = 1;
    private static final int STATE_DONE = 3;
    private static final int STATE_WAIT = 5;

    private static final String TABLE = DBHelper.T_DOWNLOAD;

    private final Gson gson = new Gson();

    /**
     * Set by every write, cleared by {@link #loadCache}: the cache rows only need building again
     * after a change.
     */
    private volatile boolean cacheChanged = true;

    private DownLoadHelp() {
    }

    private SQLiteDatabase db() {
        return DBHelper.db();
    }

    /**
     * Stores a new download. A row with the same url is replaced.
     */
    public void add(DownloadVideoInfo info) {
        if (info == null || TextUtils.isEmpty(info.getFileUrl())) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("file_url", info.getFileUrl());
        values.put("video_id", info.getVideoId());
        values.put("title", info.getTitle());
        values.put("episode", info.getEpisode());
        values.put("pic_url", info.getPicUrl());
        values.put("type", info.getType());
        values.put("video_type", info.getVideo_type());
        values.put("qkid", info.getQkid());
        values.put("file_path", info.getFilePath());
        values.put("str_header", info.getStrHeader());
        values.put("download_state", info.getDownloadState());
        values.put("download_date", info.getDownloadDate());
        values.put("current_size", info.getCurrent());
        values.put("count_size", info.getCount());
        values.put("hls", info.isHls() ? 1 : 0);
        values.put("load_supe_down", info.isLoadSupeDown() ? 1 : 0);
        values.put("channels", info.getChannels() == null ? null : gson.toJson(info.getChannels()));
        values.put("current_channel_idx", info.getCurrentChannelIdx());
        db().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        cacheChanged = true;
    }

    /**
     * The download of this url, or null.
     */
    public DownloadVideoInfo unique(String fileUrl) {
        return queryOne("file_url = ?", new String[]{String.valueOf(fileUrl)});
    }

    /**
     * The download of this episode, or null.
     */
    public DownloadVideoInfo unique(String videoId, String episode) {
        return queryOne("video_id = ? AND episode = ?", new String[]{String.valueOf(videoId), String.valueOf(episode)});
    }

    /**
     * The download of this episode if there is one, else null.
     */
    public DownloadVideoInfo isExistInfo(String videoId, String episode) {
        return unique(videoId, episode);
    }

    /**
     * All unfinished downloads, oldest first.
     */
    public List<DownloadVideoInfo> loadLoadingAll() {
        return query("download_state != ?", new String[]{String.valueOf(STATE_DONE)}, "download_date ASC, _id ASC");
    }

    /**
     * The finished episodes of one video, by episode number.
     */
    public List<DownloadVideoInfo> loadDownloaded(String videoId) {
        return query("video_id = ? AND download_state = ?", new String[]{String.valueOf(videoId), String.valueOf(STATE_DONE)},
                "CAST(episode AS INTEGER) ASC, episode ASC");
    }

    /**
     * The rows of the cache strip: first one row for the unfinished downloads (video id
     * {@link #LOADING_GROUP_ID}, count = their number) when there are any, then one row per video
     * with finished episodes (count = episodes), newest first. Returns null when nothing changed since
     * the last call, unless force is set.
     */
    public List<DownloadVideoInfo> loadCache(boolean force) {
        if (!force && !cacheChanged) {
            return null;
        }
        cacheChanged = false;
        List<DownloadVideoInfo> list = new ArrayList<>();
        Cursor cursor = db().rawQuery("SELECT COUNT(*) FROM " + TABLE + " WHERE download_state != ?",
                new String[]{String.valueOf(STATE_DONE)});
        try {
            if (cursor.moveToFirst() && cursor.getLong(0) > 0) {
                DownloadVideoInfo group = new DownloadVideoInfo();
                group.setVideoId(LOADING_GROUP_ID);
                group.setTitle("正在缓存");
                group.setCount(cursor.getLong(0));
                list.add(group);
            }
        } finally {
            cursor.close();
        }
        cursor = db().rawQuery("SELECT video_id, title, pic_url, type, COUNT(*), MAX(download_date) AS last_date FROM " + TABLE
                + " WHERE download_state = ? GROUP BY video_id ORDER BY last_date DESC", new String[]{String.valueOf(STATE_DONE)});
        try {
            while (cursor.moveToNext()) {
                DownloadVideoInfo video = new DownloadVideoInfo();
                video.setVideoId(cursor.getString(0));
                video.setTitle(cursor.getString(1));
                video.setPicUrl(cursor.getString(2));
                video.setType(cursor.getString(3));
                video.setCount(cursor.getLong(4));
                video.setDownloadDate(cursor.getLong(5));
                video.setDownloadState(STATE_DONE);
                list.add(video);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * At start nothing is downloading any more: downloads left waiting by the last run become
     * paused, so the list offers to resume them.
     */
    public void pauseToWait() {
        ContentValues values = new ContentValues();
        values.put("download_state", STATE_PAUSE);
        update(values, "download_state = ?", new String[]{String.valueOf(STATE_WAIT)});
    }

    public void updateState(String fileUrl, int state) {
        ContentValues values = new ContentValues();
        values.put("download_state", state);
        updateByUrl(values, fileUrl);
    }

    public void updateProgress(String fileUrl, long current, long count) {
        ContentValues values = new ContentValues();
        values.put("current_size", current);
        values.put("count_size", count);
        updateByUrl(values, fileUrl);
    }

    /**
     * Records where a download that just started is written to.
     */
    public void updateStartFilePath(String fileUrl, String filePath) {
        ContentValues values = new ContentValues();
        values.put("file_path", filePath);
        updateByUrl(values, fileUrl);
    }

    /**
     * The download is complete at filePath (a file, or the local http url of an HLS download).
     */
    public void updateFilePath(String fileUrl, String filePath) {
        ContentValues values = new ContentValues();
        values.put("file_path", filePath);
        values.put("download_state", STATE_DONE);
        updateByUrl(values, fileUrl);
    }

    /**
     * Marks the download as an HLS download written to filePath.
     */
    public void updateToHls(String fileUrl, String filePath) {
        ContentValues values = new ContentValues();
        values.put("hls", 1);
        values.put("file_path", filePath);
        updateByUrl(values, fileUrl);
    }

    /**
     * Notes that the stable download link was tried for this download.
     */
    public void updateIsSupeDown(String fileUrl) {
        ContentValues values = new ContentValues();
        values.put("load_supe_down", 1);
        updateByUrl(values, fileUrl);
    }

    public void updateChannelIdx(String fileUrl, int idx) {
        ContentValues values = new ContentValues();
        values.put("current_channel_idx", idx);
        updateByUrl(values, fileUrl);
    }

    /**
     * The download goes on from a new url: the row's url becomes newUrl.
     */
    public void updateFireUrl(String fileUrl, String newUrl) {
        if (TextUtils.isEmpty(newUrl)) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("file_url", newUrl);
        db().updateWithOnConflict(TABLE, values, "file_url = ?", new String[]{String.valueOf(fileUrl)},
                SQLiteDatabase.CONFLICT_REPLACE);
        cacheChanged = true;
    }

    public void delete(String fileUrl) {
        delete("file_url = ?", new String[]{String.valueOf(fileUrl)});
    }

    public void delete(String videoId, String episode) {
        delete("video_id = ? AND episode = ?", new String[]{String.valueOf(videoId), String.valueOf(episode)});
    }

    /**
     * Deletes the download's row and what it wrote: the file, or the folder of an HLS download. A
     * local http url (finished HLS) is no file and is left to the HLS downloader.
     */
    public void deleteDataAndFile(Context context, DownloadVideoInfo info) {
        if (info == null) {
            return;
        }
        delete(info.getFileUrl());
        String filePath = info.getFilePath();
        if (!TextUtils.isEmpty(filePath) && !filePath.startsWith("http")) {
            deleteFile(new File(filePath));
        }
    }

    private static void deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }

    private void updateByUrl(ContentValues values, String fileUrl) {
        update(values, "file_url = ?", new String[]{String.valueOf(fileUrl)});
    }

    private void update(ContentValues values, String where, String[] args) {
        db().update(TABLE, values, where, args);
        cacheChanged = true;
    }

    private void delete(String where, String[] args) {
        db().delete(TABLE, where, args);
        cacheChanged = true;
    }

    private DownloadVideoInfo queryOne(String where, String[] args) {
        List<DownloadVideoInfo> list = query(where, args, "_id DESC");
        return list.isEmpty() ? null : list.get(0);
    }

    private List<DownloadVideoInfo> query(String where, String[] args, String orderBy) {
        List<DownloadVideoInfo> list = new ArrayList<>();
        Cursor cursor = db().query(TABLE, null, where, args, null, null, orderBy);
        try {
            while (cursor.moveToNext()) {
                list.add(read(cursor));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    private DownloadVideoInfo read(Cursor c) {
        DownloadVideoInfo info = new DownloadVideoInfo();
        info.setFileUrl(c.getString(c.getColumnIndexOrThrow("file_url")));
        info.setVideoId(c.getString(c.getColumnIndexOrThrow("video_id")));
        info.setTitle(c.getString(c.getColumnIndexOrThrow("title")));
        info.setEpisode(c.getString(c.getColumnIndexOrThrow("episode")));
        info.setPicUrl(c.getString(c.getColumnIndexOrThrow("pic_url")));
        info.setType(c.getString(c.getColumnIndexOrThrow("type")));
        info.setVideo_type(c.getString(c.getColumnIndexOrThrow("video_type")));
        info.setQkid(c.getString(c.getColumnIndexOrThrow("qkid")));
        info.setFilePath(c.getString(c.getColumnIndexOrThrow("file_path")));
        info.setStrHeader(c.getString(c.getColumnIndexOrThrow("str_header")));
        info.setDownloadState(c.getInt(c.getColumnIndexOrThrow("download_state")));
        info.setDownloadDate(c.getLong(c.getColumnIndexOrThrow("download_date")));
        info.setCurrent(c.getLong(c.getColumnIndexOrThrow("current_size")));
        info.setCount(c.getLong(c.getColumnIndexOrThrow("count_size")));
        info.setHls(c.getInt(c.getColumnIndexOrThrow("hls")) == 1);
        info.setLoadSupeDown(c.getInt(c.getColumnIndexOrThrow("load_supe_down")) == 1);
        info.setCurrentChannelIdx(c.getInt(c.getColumnIndexOrThrow("current_channel_idx")));
        String channels = c.getString(c.getColumnIndexOrThrow("channels"));
        if (!TextUtils.isEmpty(channels)) {
            info.setChannels(gson.<List<Integer>>fromJson(channels, new TypeToken<List<Integer>>() {
            }.getType()));
        }
        if (!TextUtils.isEmpty(info.getStrHeader())) {
            info.setHeader(gson.<Map<String, String>>fromJson(info.getStrHeader(), new TypeToken<Map<String, String>>() {
            }.getType()));
        }
        return info;
    }
}
