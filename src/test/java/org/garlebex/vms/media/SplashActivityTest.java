/*
 * Runs SplashActivity under Robolectric with the vivo splash stub and a local DataReceiver. It
 * checks that every path ends with PlayerMainActivity started and the splash finishing, and that
 * ad events reach the data server as JSON. setUp starts the receiver on a free port and points
 * DataUploader.SERVER_URL at it. Records arrive from DataUploader's worker thread through the
 * receiver's handler into a blocking queue, and assertRecord polls that queue in order.
 */
package org.garlebex.vms.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.sun.net.httpserver.HttpServer;

import dataserver.DataReceiver;

import org.garlebex.data.DataUploader;
import org.garlebex.player.PlayerMainActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private final String splashId = Constants.SPLASH_POSITION_ID;
    /**
     * Filled on the receiver's handler thread, while the test thread polls it. The blocking queue
     * lets the test wait for uploads that happen asynchronously.
     */
    private final BlockingQueue<String> records = new LinkedBlockingQueue<>();
    private HttpServer receiver;

    @Before
    public void setUp() throws Exception {
        // Prints Robolectric's captured log lines to the console while the tests run.
        ShadowLog.stream = System.out;
        // Port 0 asks for any free port, and the next line reads back the one chosen.
        receiver = DataReceiver.start(0, records::add);
        DataUploader.SERVER_URL = "http://127.0.0.1:" + receiver.getAddress().getPort() + "/";
    }

    @After
    public void tearDown() {
        // stop(0) closes the server at once, without waiting for exchanges still in progress.
        receiver.stop(0);
        Constants.SPLASH_POSITION_ID = splashId;
    }

    @Test
    public void launchShowsSplashAdThenOpensMainActivity() throws Exception {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idling runs the stub's queued onADPresent and then onADDismissed, which should report
        // show and closed and lead on to the main activity.
        shadowOf(Looper.getMainLooper()).idle();

        assertOpenedMainActivity(activity);
        assertRecord(DataUploader.AD_EVT_SHOW);
        // Records are taken in arrival order, show before closed, each waiting up to 10 seconds.
        assertRecord(DataUploader.AD_EVT_CLOSED);
    }

    @Test
    public void zeroIdGoesStraightToMainActivity() {
        // With the id "0", the test expects no ad object to be built and the main activity to be
        // opened during create alone.
        Constants.SPLASH_POSITION_ID = "0";
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).create().get();

        assertNull(activity.vivoSplashAd);
        assertOpenedMainActivity(activity);
    }

    @Test
    public void noAdReportsLoadFailThenOpensMainActivity() throws Exception {
        // A single space counts as blank to the stub, which posts onNoAD instead of presenting an
        // ad.
        Constants.SPLASH_POSITION_ID = " ";
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertOpenedMainActivity(activity);
        assertRecord(DataUploader.AD_EVT_LOAD_FAIL);
    }

    @Test
    public void dismissalWhilePausedWaitsForResume() {
        // The activity is paused before the looper is idled, so the stub's dismissal arrives while
        // the activity is not in front.
        ActivityController<SplashActivity> controller =
                Robolectric.buildActivity(SplashActivity.class).create().start().resume().pause();
        shadowOf(Looper.getMainLooper()).idle();
        SplashActivity activity = controller.get();

        // peek leaves the intent queued, so assertOpenedMainActivity can still take it after
        // resume.
        assertNull(shadowOf(activity).peekNextStartedActivity());
        assertFalse(activity.isFinishing());
        controller.resume();
        assertOpenedMainActivity(activity);
    }

    @Test
    public void backAndHomeAreConsumed() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).create().get();

        // Back and home must return true, meaning the keys were handled. Other keys, such as
        // volume up, must pass through as false.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_HOME,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)));
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
    }

    private void assertOpenedMainActivity(SplashActivity activity) {
        // getNextStartedActivity removes the intent it returns. If nothing was started it returns
        // null, and the next line fails with a NullPointerException.
        Intent next = shadowOf(activity).getNextStartedActivity();
        System.out.println("SplashActivity opened " + next.getComponent().getClassName());
        assertEquals(PlayerMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    private void assertRecord(String event) throws InterruptedException {
        // The whole string is compared, so key order matters. It follows the order of
        // DataUploader's put calls, because Android's JSONObject keeps insertion order. The oaid
        // in these records is empty.
        assertEquals("{\"appId\":\"GAME_APP_ID_STUB\",\"oaid\":\"\",\"adType\":\"splash\","
                + "\"event\":\"" + event + "\"}", records.poll(10, TimeUnit.SECONDS));
    }
}
