package com.alnelin.movie.db.help;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The search history: one row per keyword with the time it was last searched.
 */
public class SearchHelp {

    public static final SearchHelp HELP = new SearchHelp();

    private SearchHelp() {
    }

    /**
     * Records a search; a keyword searched before moves to the top.
     */
    public void add(String keyword) {
        if (TextUtils.isEmpty(keyword) || TextUtils.isEmpty(keyword.trim())) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("keyword", keyword.trim());
        values.put("time", System.currentTimeMillis());
        DBHelper.db().insertWithOnConflict(DBHelper.T_SEARCH, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * The keywords, last searched first.
     */
    public List<String> loadAll() {
        List<String> list = new ArrayList<>();
        Cursor c = DBHelper.db().query(DBHelper.T_SEARCH, new String[]{"keyword"}, null, null, null, null, "time DESC, rowid DESC");
        try {
            while (c.moveToNext()) {
                list.add(c.getString(0));
            }
        } finally {
            c.close();
        }
        return list;
    }

    /**
     * Clears the search history.
     */
    public void deleteAll() {
        DBHelper.db().delete(DBHelper.T_SEARCH, null, null);
    }
}
