package com.alnelin.movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alnelin.movie.util.SignUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/** The core rules the screens rest on: preferences, the one server setting, signs and decoding. */
@RunWith(RobolectricTestRunner.class)
public class CoreTest {

    @Test
    public void preferencesGiveTheDefaultUntilSetThenTheValue() {
        assertEquals("none", AppContext.getString("city", "none"));
        assertEquals(7, AppContext.getInt("count", 7));
        AppContext.putString("city", "Hangzhou");
        AppContext.putInt("count", 3);
        AppContext.putLong("last", 42L);
        AppContext.putBoolean("wifi_only", true);
        assertEquals("Hangzhou", AppContext.getString("city", "none"));
        assertEquals(3, AppContext.getInt("count", 7));
        assertEquals(42L, AppContext.getLong("last", 0L));
        assertTrue(AppContext.getBoolean("wifi_only", false));
    }

    @Test
    public void everyUrlFollowsTheOneServerSetting() {
        assertEquals(System.getProperty("content.server", "http://127.0.0.1:8866/"), ServerUrls.SERVER);
        try {
            ServerUrls.setDomain("http://127.0.0.1:9999");
            for (String url : new String[]{ServerUrls.apiUrl, ServerUrls.liveUrl, ServerUrls.newsUrl,
                    ServerUrls.countUrl, ServerUrls.helpUrl, ServerUrls.feedbackUrl, ServerUrls.playUrl}) {
                assertTrue(url, url.startsWith("http://127.0.0.1:9999/"));
            }
        } finally {
            ServerUrls.setDomain(ServerUrls.SERVER);
        }
    }

    @Test
    public void signIsLowercaseMd5AndDecryptRefusesWhatItCannotDecode() throws Exception {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", SignUtil.sign("abc"));
        File file = new File(StoragePaths.cacheDir, "sign.txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("abc".getBytes("UTF-8"));
        }
        assertEquals(SignUtil.sign("abc"), SignUtil.fileMd5(file));
        assertEquals("{\"code\":1}", SignUtil.decrypt(SignUtil.encode("{\"code\":1}")));
        assertNull(SignUtil.decrypt("x"));
    }
}
