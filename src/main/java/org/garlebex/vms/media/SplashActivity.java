/*
 * A launch screen that shows a vivo splash ad and then opens the main activity named in Constants.
 * onCreate fetches the ad. An empty or "0" position id, an exception while building, or a no-ad
 * callback goes straight to the main activity. A dismissed ad goes through next() instead.
 * canJump, cleared in onPause and set in onResume, makes next() wait for the foreground before
 * handing off. Show, click, close and load-fail events go out through ILBridge once DataUploader
 * has been set up with the device OAID.
 */
package org.garlebex.vms.media;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;

import org.garlebex.data.DataUploader;
import org.garlebex.sharp.ILBridge;
import org.garlebex.util.DeviceIDHelper;
import org.garlebex.util.IOUtils;

public class SplashActivity extends Activity {

    /**
     * True once the screen has resumed and not paused since, or once next() armed it while in the
     * background.
     */
    private boolean canJump = false;

    private String VIVO_SPLASH_ID = Constants.SPLASH_POSITION_ID;
    private String OAID = "";

    protected VivoSplashAd vivoSplashAd;
    protected SplashAdParams.Builder builder;

    private void dataUploadBySplash() {
        Log.i("VMS_MEDIA", "SplashActivity -> dataUploadBySplash");
        DataUploader.init(this, "GAME_APP_ID_STUB", DeviceIDHelper.OAID);
    }

    private void fetchSplashAD(Activity activity, String posId) {
        Log.d("VMS_MEDIA", "SplashActivity -> fetchSplashAD");
        if (IOUtils.isEmpty(posId) || posId.equals("0")) {
            Log.d("VMS_MEDIA",
                    "SplashActivity -> fetchSplashAD: posId is empty");
            toNextActivity();
        } else {
            // The uploader is set up before the ad loads, so the listener's ILBridge reports have
            // it ready.
            dataUploadBySplash();
            try {
                builder = new SplashAdParams.Builder(posId);
                builder.setFetchTimeout(Constants.FETCH_TIMEOUT);
                builder.setAppTitle(Constants.APP_TITLE);
                builder.setAppDesc(Constants.APP_DESC);
                Configuration cfg = getResources().getConfiguration();
                // The ad follows the current configuration: 1 is passed for portrait and 2 for
                // anything else, as the log lines show.
                if (cfg.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    builder.setSplashOrientation(1);
                    Log.d("VMS_MEDIA",
                            "SplashActivity -> ORIENTATION Portrait");
                } else {
                    builder.setSplashOrientation(2);
                    Log.d("VMS_MEDIA",
                            "SplashActivity -> ORIENTATION Landscape");
                }
                vivoSplashAd = new VivoSplashAd(activity, splashAdListener,
                        builder.build());
                vivoSplashAd.loadAd();
            } catch (Exception e) {
                Log.e("VMS_MEDIA", "splash fetchSplashAD error", e);
                e.printStackTrace();
                toNextActivity();
            }
        }
    }

    private SplashAdListener splashAdListener = new SplashAdListener() {

        @Override
        public void onADPresent() {
            Log.d("VMS_MEDIA", "SplashActivity ->onADPresent");
            ILBridge.dataUploadAd(DataUploader.AD_TYPE_SPLASH,
                    DataUploader.AD_EVT_SHOW);
        }

        @Override
        public void onADClicked() {
            Log.d("VMS_MEDIA", "SplashActivity ->onADClicked");
            ILBridge.dataUploadAd(DataUploader.AD_TYPE_SPLASH,
                    DataUploader.AD_EVT_CLICK);
        }

        @Override
        public void onADDismissed() {
            Log.d("VMS_MEDIA", "SplashActivity ->onADDismissed");
            ILBridge.dataUploadAd(DataUploader.AD_TYPE_SPLASH,
                    DataUploader.AD_EVT_CLOSED);
            // Unlike onNoAD, dismissal waits through next(), so a dismissal in the background
            // opens the main activity only on the next resume.
            next();
        }

        @Override
        public void onNoAD(AdError adError) {
            Log.d("VMS_MEDIA", "SplashActivity ->onNoAD: " + adError.toString());
            ILBridge.dataUploadAd(DataUploader.AD_TYPE_SPLASH,
                    DataUploader.AD_EVT_LOAD_FAIL);
            toNextActivity();
        }
    };

    private void next() {
        Log.d("VMS_MEDIA", "SplashActivity -> next");
        // When the activity is in the foreground (canJump true), the main activity opens.
        // Otherwise only the flag is armed for onResume. toMainActivity() finishes this screen.
        if (canJump) {
            toMainActivity();
        } else {
            canJump = true;
        }
    }

    private void toMainActivity() {
        Log.d("VMS_MEDIA", "SplashActivity -> toGameActivity");
        try {
            Class<?> activityClass =
                    Class.forName(Constants.MAIN_ACTIVITY);
            Intent intent = new Intent(SplashActivity.this, activityClass);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            finish();
        }
    }

    private void toNativeSplash() {
        Log.d("VMS_MEDIA", "SplashActivity -> toNativeSplash");
    }

    private void toNextActivity() {
        Log.d("VMS_MEDIA", "SplashActivity -> toNextActivity");
        toMainActivity();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fetchSplashAD(this, VIVO_SPLASH_ID);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.d("VMS_MEDIA", "SplashActivity -> onKeyDown: " + keyCode);
        // Returning true consumes Back and Home events here, and all other keys go to default
        // handling.
        switch (keyCode) {
        case KeyEvent.KEYCODE_BACK:
        case KeyEvent.KEYCODE_HOME:
            return true;
        default:
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("VMS_MEDIA", "SplashActivity -> onPause");

        // Clearing the flag means a dismissal while paused only arms next() instead of opening the
        // main activity.
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("VMS_MEDIA", "SplashActivity -> onResume");

        // Trace: the ad is dismissed while paused, so next() sets canJump to true. On resume the
        // flag is true, and next() now opens the main activity. On a first resume the flag is
        // false, so it is only set, and a later dismissal opens the main activity at once.
        if (canJump) {
            next();
        }
        canJump = true;
    }

}
