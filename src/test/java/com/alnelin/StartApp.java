package com.alnelin;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alnelin.movie.ui.GuideActivity;
import com.alnelin.movie.ui.MainActivity;
import com.alnelin.movie.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.ContentServer;

/**
 * The app's start command (README, "Start"), not part of the normal test run (no Test suffix):
 *
 *     mvn -B -q test -Dtest=StartApp [-Dstart.link='http://127.0.0.1:8866/h5/play.html?par=...']
 *
 * Starts the content server from stubs/ (unless one already answers), launches SplashActivity
 * under Robolectric as the launcher would (or, with start.link, as a browser opening that link),
 * granting the permissions that AndPermission's PermissionActivity asks for, runs the app until
 * MainActivity (and, for a link, the screen it opens) is up, passing the first run's guide as a
 * user would, lets the screens load for start.seconds (default 8), and prints each screen it
 * reached with its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        ContentServer.ensureStarted();
        AppHost host = new AppHost(System.out);

        String link = System.getProperty("start.link", "");
        Intent intent;
        if (link.isEmpty()) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        } else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        }
        intent.setClass(host.app(), SplashActivity.class);
        System.out.println("Content server: " + ContentServer.baseUrl()
                + (link.isEmpty() ? "" : "; opening " + link));

        host.launch(intent);
        // A first start (every start here is one) shows the guide: to its last page, tap its jump.
        for (int i = 0; i < 300 && host.find(GuideActivity.class) == null
                && host.find(MainActivity.class) == null; i++) {
            host.run(100);
        }
        GuideActivity guide = host.find(GuideActivity.class);
        if (guide != null) {
            ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_view_pager);
            pager.setCurrentItem(pager.getAdapter().getCount() - 1);
            host.run(500);
            for (int i = 0; i < pager.getChildCount(); i++) {
                View jump = pager.getChildAt(i).findViewById(R.id.iv_jump_btn);
                if (jump.getVisibility() == View.VISIBLE) {
                    jump.performClick();
                }
            }
        }
        assertNotNull("MainActivity was not reached; screens: " + host.reached(),
                host.runUntil(MainActivity.class, 30_000));
        host.run(Integer.getInteger("start.seconds", 8) * 1000L);
        host.printTop();
        System.out.println("Screens reached: " + String.join(" -> ", host.reached()));
    }
}
