/*
 * Keeps a static, unsynchronized list of BaseActivity instances in the order they were added.
 * remove drops only the first matching entry.
 */
package com.alnelin;

import com.alnelin.movie.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack {
    public static List<BaseActivity> activities = new ArrayList<>();

    public static void addActivity(BaseActivity activity) {
        activities.add(activity);
    }

    public static void removeActivity(BaseActivity activity) {
        activities.remove(activity);
    }
}
