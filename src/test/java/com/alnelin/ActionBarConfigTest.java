package com.alnelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.os.Build;
import android.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The build's resources (the app's R, AppCompat's R and theme) load in the sandbox. */
@RunWith(RobolectricTestRunner.class)
public class ActionBarConfigTest {

    @Test
    public void actionBarHeightComesFromTheAppThemeCappedForStackedTabs() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        ActionBarConfig config = ActionBarConfig.of(context);

        assertEquals(35, Build.VERSION.SDK_INT);
        assertFalse(config.isEmbedTabs());
        // AppCompat's bar is 56dp, stacked tabs cap it at 48dp; the default density is 1.
        assertEquals(48, config.getActionBarHeight());
    }
}
