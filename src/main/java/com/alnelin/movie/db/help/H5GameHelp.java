/*
 * Reads the H5 game table into H5GameInfo objects, most recently played first, and formats a
 * stored play time for display; this class only reads the table.
 */
package com.alnelin.movie.db.help;

import android.database.Cursor;

import com.alnelin.movie.db.bean.H5GameInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The H5 games of the "my" page.
 */
public class H5GameHelp {

    public static final H5GameHelp HELP = new H5GameHelp();

    private H5GameHelp() {
    }

    /**
     * All games, last played first.
     */
    public List<H5GameInfo> loadAll() {
        List<H5GameInfo> list = new ArrayList<>();
        // Games with the same time keep their insertion order through the _id tie-break.
        Cursor c = DBHelper.db().query(DBHelper.T_H5_GAME, null, null, null, null, null, "time DESC, _id ASC");
        try {
            while (c.moveToNext()) {
                H5GameInfo info = new H5GameInfo();
                info.setName(c.getString(c.getColumnIndexOrThrow("name")));
                info.setPicUri(c.getString(c.getColumnIndexOrThrow("pic_uri")));
                info.setDownUri(c.getString(c.getColumnIndexOrThrow("down_uri")));
                // The time is read as an int of seconds, the unit getDateTime expects.
                info.setTime(c.getInt(c.getColumnIndexOrThrow("time")));
                list.add(info);
            }
        } finally {
            c.close();
        }
        return list;
    }

    /**
     * A play time (seconds) as shown under a game, e.g. "05-21 14:30".
     */
    public static String getDateTime(int time) {
        // Multiplying by 1000L works in long, so 1,700,000,000 seconds becomes 1,700,000,000,000
        // ms instead of overflowing int; a new formatter per call shares no state between threads.
        return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(time * 1000L));
    }
}
