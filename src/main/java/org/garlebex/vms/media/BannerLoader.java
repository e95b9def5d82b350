/*
 * Shows a vivo banner ad inside a FrameLayout laid over the host activity's content. init stores
 * the activity, builds the frame sized bannerWidth by notchHeight in dp, and builds ad params with
 * a 30-second refresh. load then creates and loads the banner, and the listener adds the ready
 * view to the frame on the UI thread. hide empties the frame and destroys the ad, and a close
 * event also destroys it. init must run before load or dip2px, which read mHost and adParams.
 */
package org.garlebex.vms.media;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class BannerLoader {

    /**
     * Sizes are in dp and are read only in setBannerLayout, so a change made after init leaves the
     * existing frame as it is.
     */
    public static int bannerWidth = 360;
    public static int notchHeight = 60;

    private UnifiedVivoBannerAd vivoBannerAd;
    private Activity mHost;
    private FrameLayout mFrameLayout;
    private FrameLayout.LayoutParams mLayoutParams;
    private AdParams adParams;

    private UnifiedVivoBannerAdListener bannerAdListener = new UnifiedVivoBannerAdListener() {
        @Override
        public void onAdReady(@NonNull View adView) {
            Log.d("VMS_MEDIA", "BannerLoader -> onAdReady");
            // Views may only be changed on the UI thread, so adding the banner view is posted
            // there through the host activity.
            mHost.runOnUiThread(new Runnable() {
                @Override public void run() {
                    if (adView != null) {
                        mFrameLayout.addView(adView);
                    }
                }
            });
        }

        @Override
        public void onAdShow() {
            Log.d("VMS_MEDIA", "BannerLoader -> onAdShow");
        }

        @Override
        public void onAdClose() {
            // Destroys the banner object, while the frame stays attached to the activity.
            destroyAd();
            Log.d("VMS_MEDIA", "BannerLoader -> onAdClose");
        }

        @Override
        public void onAdFailed(@NonNull VivoAdError vivoAdError) {
            Log.e("VMS_MEDIA", "BannerLoader -> onAdFailed:" + vivoAdError.getCode());
        }

        @Override
        public void onAdClick() {
            Log.d("VMS_MEDIA", "BannerLoader -> onAdClick");
        }
    };

    private void setBannerLayout() {
        mFrameLayout = new FrameLayout(mHost);
        mLayoutParams = new FrameLayout.LayoutParams(dip2px(bannerWidth),
                dip2px(notchHeight));
        // addContentView layers the frame on top of the activity's existing content instead of
        // replacing it.
        mHost.addContentView(mFrameLayout, mLayoutParams);
    }

    private void destroyAd() {
        Log.d("VMS_MEDIA", "BannerLoader calling closeAD()");
        if (vivoBannerAd != null) {
            vivoBannerAd.destroy();
        }
    }

    private void loadAd() {
        // Each call creates a new banner object and stores it in vivoBannerAd, which destroyAd
        // later acts on.
        vivoBannerAd = new UnifiedVivoBannerAd(mHost, adParams, bannerAdListener);
        vivoBannerAd.loadAd();
    }

    public int dip2px(float dpValue) {
        final float scale = mHost.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. At density 2.75, 360 dp gives
        // 990 and 60 dp gives 165.5, which becomes 165.
        return (int) (dpValue * scale + 0.5f);
    }

    public void hide() {
        // Clearing the frame and destroying the ad happen together on the UI thread. A null frame
        // is skipped, and destroyAd checks for a null ad.
        mHost.runOnUiThread(new Runnable() {
            @Override public void run() {
                if (mFrameLayout != null) {
                    mFrameLayout.removeAllViews();
                }
                destroyAd();
            }
        });
        Log.i("VMS_MEDIA", "banner hide");
    }

    public void init(Activity activity) {
        Log.d("VMS_MEDIA",
                "BannerLoader calling init(Activity, FrameLayout, boolean), BANNER_POSITION_ID=" + Constants.BANNER_POSITION_ID);
        mHost = activity;
        setBannerLayout();
        initAdParams();
    }

    protected void initAdParams() {
        AdParams.Builder builder =
                new AdParams.Builder(Constants.BANNER_POSITION_ID);
        // The ad asks for a new banner every 30 seconds while it is alive.
        builder.setRefreshIntervalSeconds(30);
        adParams = builder.build();
    }

    /**
     * init must have run first, because loadAd builds the ad from mHost and adParams.
     */
    public void load(boolean loop) {
        loadAd();
    }
}
