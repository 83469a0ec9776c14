package com.alnelin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Runs the app under Robolectric the way the system would: launches an activity, moves the main
 * looper's clock forward in small steps (giving the app's own threads real time to answer), and
 * starts every activity the app asks for (pausing the one below, destroying the ones that
 * finished), answering the permissions one asks for (granted, but those refused). With a
 * PrintStream it prints each screen when it is left and the last one at the end: the activity and
 * its visible texts, plus a showing dialog or popup window.
 */
public class AppHost {

    private static final long STEP_MS = 100;

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<String> reached = new ArrayList<>();
    private final List<Intent> external = new ArrayList<>();
    /** Activities below the top: paused and stopped. */
    private final Set<ActivityController<? extends Activity>> stopped = new HashSet<>();
    /** Permissions the user refuses when asked; every other one asked for is granted. */
    private final Set<String> refused = new HashSet<>();
    private final PrintStream out;

    public AppHost(PrintStream out) {
        this.out = out;
    }

    public Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Launches the activity the intent names (set up to resumed and visible). */
    public Activity launch(Intent intent) {
        open(intent);
        return top();
    }

    /** The activity on top, or null when every activity has finished. */
    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Names of the activities reached so far, in order. */
    public List<String> reached() {
        return reached;
    }

    /** Intents the app started that name no activity of the app (browser, settings ...). */
    public List<Intent> external() {
        return external;
    }

    /** The user refuses these permissions when an activity asks for them. */
    public void refuse(String... permissions) {
        refused.addAll(Arrays.asList(permissions));
    }

    /** Moves the clock forward by ms (in 100 ms steps), following started and finished activities. */
    public void run(long ms) {
        for (long t = 0; t < ms; t += STEP_MS) {
            step();
        }
    }

    /** Runs until a live activity of the class is up (on top or below); it, or null after maxMs. */
    public <T extends Activity> T runUntil(Class<T> type, long maxMs) {
        for (long t = 0; t < maxMs && find(type) == null; t += STEP_MS) {
            step();
        }
        return find(type);
    }

    /** The topmost live activity of the class, or null. */
    public <T extends Activity> T find(Class<T> type) {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            if (type.isInstance(a) && !a.isFinishing()) {
                return type.cast(a);
            }
        }
        return null;
    }

    /** Rebuilds the top activity from its saved state, as the system does; the new activity. */
    public Activity recreate() {
        ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
        top.recreate();
        return top.get();
    }

    /** Presses back on the top activity. */
    public void back() {
        Activity top = top();
        if (top != null) {
            top.onBackPressed();
            step();
        }
    }

    /** Destroys every activity still up, top first (the end of a test). */
    public void close() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            end(stack.get(i));
        }
        stack.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Prints the screen on top (when printing). */
    public void printTop() {
        if (out != null && top() != null) {
            out.println(describe(top()));
        }
    }

    private void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
        try {
            // Real time for the app's network and io threads, whose answers the looper delivers.
            Thread.sleep(15);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        Intent next;
        while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
            open(next);
        }
        dropFinished();
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) {
        Class<? extends Activity> type = null;
        if (intent.getComponent() != null) {
            try {
                Class<?> c = Class.forName(intent.getComponent().getClassName());
                if (Activity.class.isAssignableFrom(c)) {
                    type = (Class<? extends Activity>) c;
                }
            } catch (ClassNotFoundException e) {
                type = null;
            }
        }
        if (type == null) {
            external.add(intent);
            if (out != null) {
                out.println("-> outside the app: " + intent);
            }
            return;
        }
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null) {
            if (out != null && !below.get().isFinishing()) {
                out.println(describe(below.get()));
            }
            if (!below.get().isFinishing()) {
                below.pause().stop();
                stopped.add(below);
            }
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        stack.add(controller);
        reached.add(type.getSimpleName());
        controller.setup();
        answerPermissions(controller.get());
        dropFinished();
    }

    /** Answers the activity's permission request as the user would: all granted but the refused. */
    private void answerPermissions(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null) {
            return;
        }
        String[] names = request.requestedPermissions;
        int[] results = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            if (refused.contains(names[i])) {
                shadowOf(app()).denyPermissions(names[i]);
                results[i] = PackageManager.PERMISSION_DENIED;
            } else {
                shadowOf(app()).grantPermissions(names[i]);
                results[i] = PackageManager.PERMISSION_GRANTED;
            }
        }
        activity.onRequestPermissionsResult(request.requestCode, names, results);
    }

    private void dropFinished() {
        boolean topGone = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing()) {
                if (out != null) {
                    out.println(describe(c.get()) + " (finished)");
                }
                topGone |= i == stack.size() - 1;
                stack.remove(i);
                end(c);
            }
        }
        if (topGone && !stack.isEmpty()) {
            ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
            if (stopped.remove(top)) {
                top.restart().resume();
            }
        }
    }

    private void end(ActivityController<? extends Activity> c) {
        if (c.get().isDestroyed()) {
            return;
        }
        if (!stopped.remove(c)) {
            c.pause().stop();
        }
        c.destroy();
    }

    /** The activity's name and visible texts, with a showing dialog's or popup window's texts. */
    public static String describe(Activity activity) {
        StringBuilder sb = new StringBuilder("== " + activity.getClass().getSimpleName() + " "
                + texts(activity.getWindow().getDecorView()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && activityOf(dialog.getContext()) == activity) {
            sb.append("\n   dialog ").append(texts(dialog.getWindow().getDecorView()));
        }
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing() && popup.getContentView() != null
                && activityOf(popup.getContentView().getContext()) == activity) {
            sb.append("\n   popup ").append(popup.getClass().getSimpleName()).append(' ')
                    .append(texts(popup.getContentView()));
        }
        return sb.toString();
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** The texts of the TextViews under the view that are on screen, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && view.getGlobalVisibleRect(new Rect())) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
