/*
 * Reads and writes two tables through the shared database: per-episode watch history and the
 * per-video watch list. Both add methods insert with CONFLICT_REPLACE on the table's primary key
 * (url for history, v_id for the list), so saving again overwrites the earlier row instead of
 * adding a second one. Every history read goes through queryHistory, which orders by time
 * descending, so the first row of any filter is the latest; the watch list has its own reader
 * ordered the same way.
 */
package com.alnelin.movie.db.help;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alnelin.movie.bean.SubVBean;
import com.alnelin.movie.db.bean.HVideoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The watch history (one row per episode, keyed by "videoId&episode") and the watch list ("看单",
 * one row per video).
 */
public class HVideoHelp {

    public static final HVideoHelp HELP = new HVideoHelp();

    private HVideoHelp() {
    }

    /**
     * Fetched on each call through DBHelper, so these methods follow a helper rebuilt for a new
     * AppContext.
     */
    private SQLiteDatabase db() {
        return DBHelper.db();
    }

    /**
     * Saves the history of an episode, replacing the one saved before.
     */
    public void add(HVideoBean bean) {
        // Without a url there is no primary key, so nothing is written.
        if (bean == null || bean.getUrl() == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("url", bean.getUrl());
        values.put("video_id", bean.getVideo_id());
        values.put("tittle", bean.getTittle());
        values.put("pic", bean.getPic());
        // The bean's index goes into episode_index, and queryHistory reads it back with setIndex.
        values.put("episode_index", bean.getIndex());
        values.put("type", bean.getType());
        // time comes from the bean, not the clock, so the caller's value decides the order of
        // loadAll and loadOneId.
        values.put("time", bean.getTime());
        values.put("p_index", bean.getP_index());
        values.put("total", bean.getTotal());
        db().insertWithOnConflict(DBHelper.T_HISTORY, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * The whole history, last watched first.
     */
    public List<HVideoBean> loadAll() {
        // No filter and no limit: every history row, newest time first.
        return queryHistory(null, null, null);
    }

    /**
     * The history of one episode ("videoId&episode"), or null.
     */
    public HVideoBean loadOne(String url) {
        // url is the primary key, so this matches at most one row.
        List<HVideoBean> list = queryHistory("url = ?", new String[]{String.valueOf(url)}, null);
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * The last watched episode of a video, or null.
     */
    public HVideoBean loadOneId(String videoId) {
        // The limit of one plus the time ordering picks the latest episode: with episode 1 at time
        // 100 and episode 3 at time 200, episode 3 is returned.
        List<HVideoBean> list = queryHistory("video_id = ?", new String[]{String.valueOf(videoId)}, "1");
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Removes the history of one episode ("videoId&episode").
     */
    public void delete(String url) {
        // A url with no row deletes nothing and raises no error.
        db().delete(DBHelper.T_HISTORY, "url = ?", new String[]{String.valueOf(url)});
    }

    /**
     * Whether the video is on the watch list.
     */
    public boolean isExist(String videoId) {
        // COUNT(*) always yields one row, and since v_id is the key its value is 0 or 1.
        Cursor cursor = db().rawQuery("SELECT COUNT(*) FROM " + DBHelper.T_WATCH_LIST + " WHERE v_id = ?",
                new String[]{String.valueOf(videoId)});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * Puts a video on the watch list.
     */
    public void addSjVidoe(SubVBean bean) {
        // A null v_id has no key to store under, so the video is not added.
        if (bean == null || bean.getV_id() == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("v_id", bean.getV_id());
        values.put("v_title", bean.getV_title());
        values.put("v_sb_title", bean.getV_sbTitle());
        values.put("v_img", bean.getV_img());
        values.put("v_index", bean.getV_index());
        values.put("type", bean.getType());
        // The bean's time is what loadAllSjVidoe sorts by, so re-adding with a newer time moves
        // the video up.
        values.put("time", bean.getTime());
        db().insertWithOnConflict(DBHelper.T_WATCH_LIST, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Takes a video off the watch list.
     */
    public void deleteSjVidoe(String videoId) {
        // Removing a video that is not on the list changes nothing.
        db().delete(DBHelper.T_WATCH_LIST, "v_id = ?", new String[]{String.valueOf(videoId)});
    }

    /**
     * The watch list, last added first.
     */
    public List<SubVBean> loadAllSjVidoe() {
        List<SubVBean> list = new ArrayList<>();
        // Only time orders the rows, so videos with equal times come back in no fixed order.
        Cursor c = db().query(DBHelper.T_WATCH_LIST, null, null, null, null, null, "time DESC");
        try {
            while (c.moveToNext()) {
                SubVBean bean = new SubVBean();
                bean.setV_id(c.getString(c.getColumnIndexOrThrow("v_id")));
                bean.setV_title(c.getString(c.getColumnIndexOrThrow("v_title")));
                bean.setV_sbTitle(c.getString(c.getColumnIndexOrThrow("v_sb_title")));
                bean.setV_img(c.getString(c.getColumnIndexOrThrow("v_img")));
                bean.setV_index(c.getString(c.getColumnIndexOrThrow("v_index")));
                // The type column is an INTEGER here, unlike the TEXT type of the history table.
                bean.setType(c.getInt(c.getColumnIndexOrThrow("type")));
                bean.setTime(c.getLong(c.getColumnIndexOrThrow("time")));
                list.add(bean);
            }
        } finally {
            c.close();
        }
        return list;
    }

    /**
     * Every history query uses time DESC; where, args and limit may be null for all rows.
     */
    private List<HVideoBean> queryHistory(String where, String[] args, String limit) {
        List<HVideoBean> list = new ArrayList<>();
        // The limit string is passed to SQLite as is; null means no limit.
        Cursor c = db().query(DBHelper.T_HISTORY, null, where, args, null, null, "time DESC", limit);
        try {
            while (c.moveToNext()) {
                HVideoBean bean = new HVideoBean();
                bean.setUrl(c.getString(c.getColumnIndexOrThrow("url")));
                bean.setVideo_id(c.getString(c.getColumnIndexOrThrow("video_id")));
                bean.setTittle(c.getString(c.getColumnIndexOrThrow("tittle")));
                bean.setPic(c.getString(c.getColumnIndexOrThrow("pic")));
                bean.setIndex(c.getString(c.getColumnIndexOrThrow("episode_index")));
                bean.setType(c.getString(c.getColumnIndexOrThrow("type")));
                bean.setTime(c.getLong(c.getColumnIndexOrThrow("time")));
                bean.setP_index(c.getInt(c.getColumnIndexOrThrow("p_index")));
                bean.setTotal(c.getInt(c.getColumnIndexOrThrow("total")));
                list.add(bean);
            }
        } finally {
            c.close();
        }
        return list;
    }
}
