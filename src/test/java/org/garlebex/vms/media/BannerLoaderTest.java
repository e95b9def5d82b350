/*
 * Runs BannerLoader under Robolectric at hdpi against the vivo banner stub, which posts its
 * callbacks to the main looper. Each test calls init and then load, and idles the main looper so
 * the posted callbacks run. It then inspects the frame that init placed as the first child of the
 * activity's content view. Constants.BANNER_POSITION_ID is static and shared between tests, so
 * tearDown restores it after any test that changes it.
 */
package org.garlebex.vms.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "hdpi")
public class BannerLoaderTest {

    /**
     * JUnit builds a new instance for each test, so this captures the id before the test body can
     * change it.
     */
    private final String bannerId = Constants.BANNER_POSITION_ID;
    private Activity activity;
    private BannerLoader loader;

    @Before
    public void setUp() {
        // setup() drives the activity through create, start and resume, so its content view exists
        // before init adds the frame.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        loader = new BannerLoader();
    }

    @After
    public void tearDown() {
        Constants.BANNER_POSITION_ID = bannerId;
    }

    @Test
    public void loadPutsOneBannerInFrameSizedFromDpAndHideClearsIt() {
        loader.init(activity);
        loader.load(Constants.IS_BANNER_LOOP);
        // Runs the stub's queued task, which delivers onAdReady with a grey view and then
        // onAdShow.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup frame = frame();

        assertEquals(1, frame.getChildCount());
        // 360 x 60 dp at density 1.5; 61 dp is 91.5 px, rounded to 92.
        assertEquals(540, frame.getLayoutParams().width);
        assertEquals(90, frame.getLayoutParams().height);
        assertEquals(92, loader.dip2px(61));
        loader.hide();
        assertEquals(0, frame.getChildCount());
    }

    @Test
    public void hideDestroysAdBeforeItArrives() {
        loader.init(activity);
        loader.load(Constants.IS_BANNER_LOOP);
        // hide runs while the stub's task is still queued. The test expects the frame to stay
        // empty once that task finally runs.
        loader.hide();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, frame().getChildCount());
    }

    @Test
    public void blankIdLeavesFrameEmpty() {
        // The stubs treat a null, empty or all-space id as blank and answer with onAdFailed.
        Constants.BANNER_POSITION_ID = "";
        loader.init(activity);
        loader.load(Constants.IS_BANNER_LOOP);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, frame().getChildCount());
        // The failure is visible only in the VMS_MEDIA log, so the test matches on the message
        // prefix.
        assertTrue(ShadowLog.getLogsForTag("VMS_MEDIA").stream()
                .anyMatch(item -> item.msg.startsWith("BannerLoader -> onAdFailed")));
    }

    /** The frame that init lays over the activity's content. */
    private ViewGroup frame() {
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }
}
