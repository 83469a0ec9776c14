package com.alnelin.movie;

import android.content.Context;

import java.io.File;

/**
 * The app's directories, all under its own storage (each ends with "/"), and a few app-wide flags.
 * AppContext sets the directories when the process starts.
 */
public class StoragePaths {

    /** The app's own storage root. */
    public static String rootDir;
    /** Downloaded files kept only a while: the update APK, speed-test files. */
    public static String cacheDir;
    /** Downloaded videos. */
    public static String videoCacheDir;
    /** Pictures the user saves. */
    public static String pictureDir;

    /** The salt that ends each request sign. */
    public static String apiSecret = "SIGN_SALT_PLACEHOLDER";

    /** One-shot: the Taobao tips window is shown the first time only. */
    public static boolean enableCache = true;
    /** Debug build; off in the released app. */
    public static boolean enableDebug = false;

    static void init(Context context) {
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        rootDir = dir(root);
        cacheDir = dir(new File(root, "cache"));
        videoCacheDir = dir(new File(root, "video"));
        pictureDir = dir(new File(root, "picture"));
    }

    private static String dir(File file) {
        file.mkdirs();
        return file.getAbsolutePath() + "/";
    }
}
