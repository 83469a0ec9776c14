/*
 * Drives the search screen against the content server on a 360x800 dp screen. setUp grants
 * permissions and builds a fresh SearchActivity for each test, and tearDown takes that same
 * activity through pause, stop and destroy, then resets the server. Answers arrive off the main
 * thread, so waitFor polls a condition while advancing the looper clock. texts, results and find
 * read what the screen and its fragments show. Assertions check the screen, the SearchHelp history
 * store and ContentServer.received, which lists the parameters of requests whose path matches.
 */
package com.alnelin.movie.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.alnelin.AppHost;
import com.alnelin.R;
import com.alnelin.movie.AppContext;
import com.alnelin.movie.db.help.SearchHelp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.ContentServer;

/** Search by keyword against the content server: hint and hot list, suggestions, results, history. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class SearchJobTest {

    /**
     * Kept so tearDown can take down the same activity that setUp created.
     */
    private ActivityController<SearchActivity> controller;
    private SearchActivity search;

    @Before
    public void setUp() {
        ContentServer.ensureStarted();
        ContentServer.reset();
        // Cleared, as after the splash screen, so BaseActivity does not send the screen back
        // through the splash.
        AppContext.getInstance().ready = false;
        // Granted before the activity is built, because setup runs onCreate and the other
        // lifecycle steps at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.READ_PHONE_STATE);
        // As the home tab's search box and the topics' search button open it.
        controller = Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup();
        search = controller.get();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        ContentServer.reset();
    }

    /**
     * Up to 300 rounds, each moving the main looper's clock on by 100 ms and then sleeping 20 ms
     * of real time, so network threads can deliver. It returns the final check rather than
     * throwing, so callers wrap it in assertTrue.
     */
    private static boolean waitFor(BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return done.getAsBoolean();
    }

    private static List<String> texts(View view) {
        // Returns an empty list while a fragment has no view yet, so waitFor conditions can run
        // before results exist.
        return view == null ? Collections.<String>emptyList() : AppHost.texts(view);
    }

    /**
     * Stays null until a search creates the result fragment; the empty-keyword test relies on
     * that.
     */
    private View results() {
        return search.resultFragment == null ? null : search.resultFragment.getView();
    }

    /** The on-screen TextView under root showing text, or null. */
    private static TextView find(View root, String text) {
        // Depth-first, returning the first match. isShown skips hidden views that carry the same
        // text.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void pressSearchKey(String text) {
        search.mEditText.setText(text);
        // Sends the keyboard's search action rather than tapping the search button.
        search.mEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void aMatchingKeywordShowsItsVideosIsSavedAndOpensDetails() {
        // The config the start fetches turns the statistics on.
        AppContext.getInstance().fetchConfig();
        // Waits until the config answer is stored, so the search-report checks below run with the
        // statistics switch on.
        assertTrue(waitFor(() -> AppContext.getBoolean("sp_key_is_statistics_record_search", false)));
        // Before a search: the server's hint and its hot list.
        assertTrue(waitFor(() -> "星际".equals(String.valueOf(search.mEditText.getHint()))));
        // The hot list from the server must hold 6 entries before any keyword is typed.
        assertTrue(waitFor(() -> search.adapter.getItemCount() == 6));

        pressSearchKey("客栈");
        assertTrue(waitFor(() -> texts(results()).contains("山海客栈")));
        assertFalse(texts(results()).contains("星际信使"));
        // The keyword is saved exactly once in the history store and also shown in the history
        // list.
        assertEquals(Collections.singletonList("客栈"), SearchHelp.HELP.loadAll());
        assertTrue(texts(search.mHistoryList).contains("客栈"));
        // The search is reported with its keyword.
        assertTrue(waitFor(() -> !ContentServer.received("?act=search").isEmpty()));
        assertEquals("客栈", ContentServer.received("?act=search").get(0).get("val"));
        assertTrue(waitFor(() -> !ContentServer.received("?act=search2").isEmpty()));
        assertEquals("客栈", ContentServer.received("?act=search2").get(0).get("val"));

        ((View) find(results(), "山海客栈").getParent().getParent()).performClick();
        Intent details = shadowOf(search).getNextStartedActivity();
        assertNotNull(details);
        assertEquals(VideoDesActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("2001", details.getStringExtra("id"));
        assertEquals("1", details.getStringExtra("index"));
    }

    @Test
    public void aSecondKeywordRightAfterTheFirstShowsItsOwnVideos() {
        pressSearchKey("客栈");
        // The result page starts its search, and no time passes before the next keyword.
        shadowOf(Looper.getMainLooper()).idle();
        pressSearchKey("星际");
        assertTrue(waitFor(() -> texts(results()).contains("星际信使")));
        assertFalse(texts(results()).contains("山海客栈"));
    }

    @Test
    public void aPrefixShowsSuggestionsAndTappingOneSearchesItOnceInTheHistory() {
        // Two keywords seeded in the history; the later assertion shows the tapped one moved to
        // the front.
        SearchHelp.HELP.add("星际信使");
        SearchHelp.HELP.add("机甲");
        search.mEditText.setText("星");
        // Typing a prefix must bring both entries into the suggestion list, and the suggest
        // request carries the prefix as its key parameter.
        assertTrue(waitFor(() -> search.keyFragment != null
                && texts(search.keyFragment.getView()).containsAll(Arrays.asList("星际信使", "星际"))));
        assertEquals("星", ContentServer.received("app/android_v1.5.9/ser_suggest.php").get(0).get("key"));

        find(search.keyFragment.getView(), "星际信使").performClick();
        assertTrue(waitFor(() -> texts(results()).contains("星际信使")));
        assertEquals("星际信使", search.mEditText.getText().toString());
        // A repeated keyword moves to the top instead of being listed twice.
        assertEquals(Arrays.asList("星际信使", "机甲"), SearchHelp.HELP.loadAll());

        // Clearing the box goes back to the history, which the delete button empties.
        search.findViewById(R.id.search_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, search.mResultLayout.getVisibility());
        search.findViewById(R.id.search_history_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SearchHelp.HELP.loadAll().isEmpty());
        assertEquals(View.GONE, search.mHistoryLayout.getVisibility());
    }

    @Test
    public void anEmptyKeywordSearchesNothingAndNoMatchShowsTheEmptyState() {
        // Waits for the hot list first, so the empty keyword is tried on a settled screen.
        assertTrue(waitFor(() -> search.adapter.getItemCount() == 6));
        // An empty keyword through both the search key and the button must create no result
        // fragment, save no history and send no list request.
        pressSearchKey("");
        search.findViewById(R.id.search_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(search.resultFragment);
        assertTrue(SearchHelp.HELP.loadAll().isEmpty());
        assertTrue(ContentServer.received("app/android_v1.5.9/ser_list.php").isEmpty());

        // The search button searches what is typed; nothing matches it.
        search.mEditText.setText("不存在的片名");
        search.findViewById(R.id.search_btn).performClick();
        assertTrue(waitFor(() -> texts(results()).contains("没有搜索到影片？快去求片")));
        assertFalse(texts(results()).contains("星际信使"));
        assertEquals("不存在的片名", ContentServer.received("app/android_v1.5.9/ser_list.php").get(0).get("key"));
    }
}
