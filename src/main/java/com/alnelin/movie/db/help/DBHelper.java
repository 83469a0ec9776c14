/*
 * Defines the schema of the app's seven tables and hands every helper class in this package one
 * shared writable database through db(). getInstance builds the SQLiteOpenHelper lazily against
 * the current AppContext instance and builds a new one when that instance changes. onCreate
 * creates all tables on first open, and onUpgrade drops every table and calls onCreate again, so
 * any version change wipes all stored data.
 */
package com.alnelin.movie.db.help;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alnelin.movie.AppContext;

/**
 * The app's local database: downloads, watch history, watch list, home cards, H5 games, search
 * history and shared videos. One instance on the application context serves all the helpers.
 */
public class DBHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "movie.db";
    /**
     * Raising this number makes onUpgrade run on existing installs, which deletes every stored row
     * in all tables.
     */
    private static final int DB_VERSION = 1;

    /**
     * Package-private, so the helper classes here build their SQL from these names rather than
     * repeating the strings.
     */
    static final String T_DOWNLOAD = "download_video";
    static final String T_HISTORY = "history_video";
    static final String T_WATCH_LIST = "sub_video";
    static final String T_CARD = "card_info";
    static final String T_H5_GAME = "h5_game";
    static final String T_SEARCH = "search_history";
    static final String T_SHARE = "already_share";

    /**
     * Read and written only inside the synchronized getInstance, so two threads cannot build two
     * helpers at once.
     */
    private static DBHelper instance;
    private static Context owner;

    /** The helper of the current application; a new application (process) gets a new one. */
    public static synchronized DBHelper getInstance() {
        // The check is by reference: when AppContext.getInstance() returns a different object, a
        // new helper is bound to it.
        if (instance == null || owner != AppContext.getInstance()) {
            owner = AppContext.getInstance();
            instance = new DBHelper(owner);
        }
        return instance;
    }

    /**
     * getWritableDatabase opens or creates the file on first use, which is when onCreate runs;
     * later calls on the same helper return the open database.
     */
    static SQLiteDatabase db() {
        return getInstance().getWritableDatabase();
    }

    private DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The UNIQUE file_url is what lets DownLoadHelp's CONFLICT_REPLACE inserts and url updates
        // replace the old row of a url instead of adding another.
        db.execSQL("CREATE TABLE " + T_DOWNLOAD + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "file_url TEXT UNIQUE,"
                + "video_id TEXT,"
                + "title TEXT,"
                + "episode TEXT,"
                + "pic_url TEXT,"
                + "type TEXT,"
                + "video_type TEXT,"
                + "qkid TEXT,"
                + "file_path TEXT,"
                + "str_header TEXT,"
                + "download_state INTEGER,"
                + "download_date INTEGER,"
                + "current_size INTEGER,"
                + "count_size INTEGER,"
                + "hls INTEGER,"
                + "load_supe_down INTEGER,"
                + "channels TEXT,"
                + "current_channel_idx INTEGER)");
        // url is the primary key, so HVideoHelp keeps one history row per episode key.
        db.execSQL("CREATE TABLE " + T_HISTORY + " ("
                + "url TEXT PRIMARY KEY,"
                + "video_id TEXT,"
                + "tittle TEXT,"
                + "pic TEXT,"
                + "episode_index TEXT,"
                + "type TEXT,"
                + "time INTEGER,"
                + "p_index INTEGER,"
                + "total INTEGER)");
        db.execSQL("CREATE TABLE " + T_WATCH_LIST + " ("
                + "v_id TEXT PRIMARY KEY,"
                + "v_title TEXT,"
                + "v_sb_title TEXT,"
                + "v_img TEXT,"
                + "v_index TEXT,"
                + "type INTEGER,"
                + "time INTEGER)");
        // position is the primary key, so the positions CardHelp writes in one batch must differ,
        // which list indexes do.
        db.execSQL("CREATE TABLE " + T_CARD + " ("
                + "position INTEGER PRIMARY KEY,"
                + "cid INTEGER,"
                + "title TEXT,"
                + "type TEXT,"
                + "botton_title TEXT,"
                + "jump_url TEXT,"
                + "depot_key TEXT,"
                + "depot TEXT)");
        db.execSQL("CREATE TABLE " + T_H5_GAME + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "name TEXT,"
                + "pic_uri TEXT,"
                + "down_uri TEXT UNIQUE,"
                + "time INTEGER)");
        // With keyword as the key, searching the same word again replaces its row and only its
        // time changes.
        db.execSQL("CREATE TABLE " + T_SEARCH + " ("
                + "keyword TEXT PRIMARY KEY,"
                + "time INTEGER)");
        // One row per shared video id; adding it again only refreshes the time.
        db.execSQL("CREATE TABLE " + T_SHARE + " ("
                + "video_id TEXT PRIMARY KEY,"
                + "time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // No table references another, so the drops can run in any order.
        db.execSQL("DROP TABLE IF EXISTS " + T_DOWNLOAD);
        db.execSQL("DROP TABLE IF EXISTS " + T_HISTORY);
        db.execSQL("DROP TABLE IF EXISTS " + T_WATCH_LIST);
        db.execSQL("DROP TABLE IF EXISTS " + T_CARD);
        db.execSQL("DROP TABLE IF EXISTS " + T_H5_GAME);
        db.execSQL("DROP TABLE IF EXISTS " + T_SEARCH);
        db.execSQL("DROP TABLE IF EXISTS " + T_SHARE);
        // Recreating through onCreate gives an upgraded database the same empty schema as a fresh
        // install.
        onCreate(db);
    }
}
