/*
 * Tests the cast screen against a StandInRenderer whose URI, metadata and transport state can be
 * read back. Before each test, setUp resets that renderer and empties the DeviceRegistry. It also
 * binds ClingUpnpService through Robolectric, so that a bind from the screen reaches a running
 * service instance. Each test opens ProjectionActivity with a movie and an episode list fetched
 * from the content server, runs the app, then checks the TV's state, the screen's views and the
 * latest toast.
 */
package com.alnelin.movie.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alnelin.AppHost;
import com.alnelin.R;
import com.alnelin.ServiceFactory;
import com.alnelin.UpnpManager;
import com.alnelin.VideoApiService;
import com.alnelin.movie.AppContext;
import com.alnelin.movie.bean.MovieResult;
import com.alnelin.movie.bean.VPlayResult;
import com.alnelin.movie.projection.entity.DeviceHolder;
import com.alnelin.movie.projection.entity.DeviceRegistry;
import com.alnelin.movie.projection.service.ClingUpnpService;

import org.fourthline.cling.controlpoint.StandInRenderer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import stubserver.ContentServer;

/** Casting: the device search, casting the episode, pause/resume/stop on the TV, no TV. */
@RunWith(RobolectricTestRunner.class)
public class CastJobTest {

    private final AppHost host = new AppHost(null);
    /**
     * One shared renderer for all tests, so setUp resets it.
     */
    private final StandInRenderer tv = StandInRenderer.get();
    /**
     * Set by openCastScreen; the tests compare the TV's URI and metadata against it.
     */
    private MovieResult movie;

    @Before
    public void setUp() {
        ContentServer.ensureStarted();
        // Set to false in every setUp so each test starts from the same value.
        AppContext.getInstance().ready = false;
        tv.reset();
        // A fresh process: no device known yet.
        DeviceRegistry.getInstance().setDevices(new ArrayList<DeviceHolder>());
        // Binding ClingUpnpService hands the client the binder the running service returns.
        ClingUpnpService service = Robolectric.setupService(ClingUpnpService.class);
        Intent bind = new Intent(host.app(), ClingUpnpService.class);
        // Registers the service's own onBind result for this component, so a bind to
        // ClingUpnpService connects to this service instance.
        shadowOf(host.app()).setComponentNameAndServiceForBindService(bind.getComponent(), service.onBind(bind));
    }

    @After
    public void tearDown() {
        host.close();
    }

    /** Opens the cast screen with what the player puts in its intent: the episode's sources and the episode list. */
    private ProjectionActivity openCastScreen() {
        VideoApiService api = ServiceFactory.create(VideoApiService.class);
        // Episode 1 of video 2001 with its sources; the call without an episode gives the whole
        // episode list.
        movie = api.getPlayInfo("2001", "1").blockingFirst();
        // Copied into an ArrayList because putParcelableArrayListExtra needs one.
        ArrayList<VPlayResult.PlayInfo> episodes = new ArrayList<>(api.getPlayInfo("2001").blockingFirst().getMoves());
        Intent intent = new Intent(host.app(), ProjectionActivity.class);
        intent.putExtra("VideoResult", movie);
        intent.putParcelableArrayListExtra("EpisodeList", episodes);
        return (ProjectionActivity) host.launch(intent);
    }

    @Test
    public void searchListsTheTvAndCastsTheEpisodeToIt() {
        ProjectionActivity screen = openCastScreen();
        // The device search and the cast that the later asserts check must finish within these 600
        // ms of app time.
        host.run(600);

        // The tap on the device name opens the device list, which must hold focus and list exactly
        // one TV.
        screen.mTvDeviceName.performClick();
        host.run(400);
        assertEquals(View.VISIBLE, screen.mRlDeviceLayout.getVisibility());
        assertTrue(screen.mRlDeviceLayout.hasFocus());
        assertEquals(1, screen.mRvDeviceList.getAdapter().getItemCount());
        TextView row = (TextView) screen.mRvDeviceList.getChildAt(0).findViewById(R.id.tv_device_name);
        assertEquals(StandInRenderer.FRIENDLY_NAME, row.getText().toString());
        assertEquals(StandInRenderer.FRIENDLY_NAME, screen.mTvDeviceName.getText().toString());

        // What was cast is the episode's "HD" source from filterMove, and the metadata sent with
        // it includes the title.
        assertEquals(movie.getMsg().filterMove().get("HD").getUrl(), tv.getUri());
        assertTrue(tv.getMetadata().contains(movie.getMsg().getTitle()));
        assertEquals(StandInRenderer.PLAYING, tv.getTransportState());
        assertEquals("投屏成功，请用电视遥控器控制播放", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nextCastsTheNextEpisode() {
        ProjectionActivity screen = openCastScreen();
        host.run(600);
        // The expected URI is episode 2's "HD" source, fetched straight from the server.
        String next = ServiceFactory.create(VideoApiService.class).getPlayInfo("2001", "2").blockingFirst()
                .getMsg().filterMove().get("HD").getUrl();

        screen.findViewById(R.id.iv_video_next).performClick();
        // Runs 3 s, then polls up to 100 more times at 100 ms until the TV shows the next URI.
        host.run(3_000);
        for (int i = 0; i < 100 && !next.equals(tv.getUri()); i++) {
            host.run(100);
        }
        assertEquals(next, tv.getUri());
        assertEquals(StandInRenderer.PLAYING, tv.getTransportState());
    }

    @Test
    public void pauseResumeAndStopChangeTheTvState() {
        ProjectionActivity screen = openCastScreen();
        host.run(600);
        String uri = tv.getUri();

        // The same button toggles: the first tap pauses, and the second resumes with the URI
        // unchanged.
        screen.mIvVideoStart.performClick();
        host.run(100);
        assertEquals(StandInRenderer.PAUSED_PLAYBACK, tv.getTransportState());

        screen.mIvVideoStart.performClick();
        host.run(100);
        assertEquals(StandInRenderer.PLAYING, tv.getTransportState());
        assertEquals(uri, tv.getUri());
        assertEquals("开始播放", ShadowToast.getTextOfLatestToast());

        // The close button stops the TV and finishes the screen.
        screen.findViewById(R.id.iv_close_icon).performClick();
        host.run(100);
        assertEquals(StandInRenderer.STOPPED, tv.getTransportState());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withNoTvNothingIsCastAndStartingFails() {
        ProjectionActivity screen = openCastScreen();
        // The TV leaves the network before the screen picks a device.
        UpnpManager.getInstance().getRegistry().removeDevice(tv);
        host.run(600);

        assertEquals(0, screen.mRvDeviceList.getAdapter().getItemCount());
        // Without a device the name field shows the choose-device prompt, while the title still
        // comes from the movie.
        assertEquals(screen.getString(R.string.cast_choose_device), screen.mTvDeviceName.getText().toString());
        assertEquals(movie.getMsg().getTitle(), screen.mTvTitle.getText().toString());

        // Starting with no device shows the failure toast and leaves the TV with no media.
        screen.mIvVideoStart.performClick();
        host.run(100);
        assertEquals("投屏失败", ShadowToast.getTextOfLatestToast());
        assertNull(tv.getUri());
        assertEquals(StandInRenderer.NO_MEDIA_PRESENT, tv.getTransportState());
    }
}
