/*
 * Checks InterstitialLoader under Robolectric against the vivo interstitial stub. With the
 * configured id the log must contain onAdShow. With a blank id the last log message must be a
 * failure, and no show may be logged. Both tests go through load(), which builds a fresh activity
 * and loader each time.
 */
package org.garlebex.vms.media;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class InterstitialLoaderTest {

    /**
     * Captured per test instance so that tearDown can put the shared static id back.
     */
    private final String interstitialId = Constants.INTERSTITIAL_POSITION_ID;

    @After
    public void tearDown() {
        Constants.INTERSTITIAL_POSITION_ID = interstitialId;
    }

    @Test
    public void loadShowsAdOnceReady() {
        List<String> log = load();

        assertTrue(log.contains("onAdShow"));
    }

    @Test
    public void blankIdFailsAndShowsNothing() {
        Constants.INTERSTITIAL_POSITION_ID = "";
        List<String> log = load();

        // Only the final message is checked, so the failure must be the loader's last log line.
        assertTrue(log.get(log.size() - 1).startsWith("Interstitial->onAdFailed"));
        assertFalse(log.contains("onAdShow"));
    }

    /** Runs the game's calls and returns the loader's log messages. */
    private List<String> load() {
        InterstitialLoader loader = new InterstitialLoader();
        loader.init(Robolectric.buildActivity(android.app.Activity.class).setup().get());
        loader.load();
        // The show test relies on this single idle also running the onAdShow that showAd posts
        // from inside the ready callback.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowLog.getLogsForTag("VMS_MEDIA").stream().map(item -> item.msg)
                .collect(Collectors.toList());
    }
}
