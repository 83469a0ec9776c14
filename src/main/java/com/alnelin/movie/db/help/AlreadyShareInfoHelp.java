package com.alnelin.movie.db.help;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * The videos the user has already shared, so the share prompt is not shown for them again.
 */
public class AlreadyShareInfoHelp {

    public static final AlreadyShareInfoHelp HELP = new AlreadyShareInfoHelp();

    private AlreadyShareInfoHelp() {
    }

    /**
     * Records that this video was shared.
     */
    public void add(String videoId) {
        if (videoId == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("video_id", videoId);
        values.put("time", System.currentTimeMillis());
        DBHelper.db().insertWithOnConflict(DBHelper.T_SHARE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Whether this video was shared already.
     */
    public boolean isAlready(String videoId) {
        Cursor c = DBHelper.db().rawQuery("SELECT COUNT(*) FROM " + DBHelper.T_SHARE + " WHERE video_id = ?",
                new String[]{String.valueOf(videoId)});
        try {
            return c.moveToFirst() && c.getInt(0) > 0;
        } finally {
            c.close();
        }
    }
}
