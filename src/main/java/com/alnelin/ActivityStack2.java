/*
 * Keeps a single process-wide list of BaseActivity instances: push appends one, and pop removes
 * its first occurrence, so duplicates are allowed.
 */
package com.alnelin;

import com.alnelin.movie.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack2 {
    public static List<BaseActivity> activities;

    static {
        activities = new ArrayList<>();
    }

    public static void popActivity(BaseActivity baseActivity) {
        activities.remove(baseActivity);
    }

    public static void pushActivity(BaseActivity baseActivity) {
        activities.add(baseActivity);
    }
}
