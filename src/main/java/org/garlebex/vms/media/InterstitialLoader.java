/*
 * Loads a vivo interstitial ad and shows it as soon as it is ready. init stores the activity and
 * builds the ad params once, including a back-URL info. Each load creates a new interstitial from
 * those params and the shared listener, and the listener's onAdReady calls showAd. Clicks, shows,
 * closes and failures are only logged. init must run before load.
 */
package org.garlebex.vms.media;

import android.app.Activity;
import android.util.Log;

import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

public class InterstitialLoader {

    private Activity mHost;
    private AdParams imageAdParams;
    private AdParams.Builder imageBuilder;

    private UnifiedVivoInterstitialAdListener interstitialAdListener =
            new UnifiedVivoInterstitialAdListener() {
    	@Override
        public void onAdReady() {
            Log.d("VMS_MEDIA", "Interstitial->onAdReady");
            // Showing starts automatically on ready, so callers only call load and never show.
            showAd();
        }

        @Override
        public void onAdClick() {
            Log.d("VMS_MEDIA", "Interstitial->onAdClick");
        }

        @Override
        public void onAdClose() {
            Log.d("VMS_MEDIA", "onAdClose");
        }
        @Override
        public void onAdShow() {
            Log.d("VMS_MEDIA", "onAdShow");
        }
        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.e("VMS_MEDIA", "Interstitial->onAdFailed: " + vivoAdError.toString());
        }
    };
    /**
     * showAd acts on whichever instance load created last, because all instances share this field
     * and one listener.
     */
    private UnifiedVivoInterstitialAd vivoInterstitialAd;


    private void showAd() {
        vivoInterstitialAd.showAd();
    }

    public void init(Activity activity) {
        Log.d("VMS_MEDIA",
                "InterstitialLoader calling init(Activity), INTERSTIAL_POS_ID=" + Constants.INTERSTITIAL_POSITION_ID);
        mHost = activity;
        initAdParams();
    }

    protected void initAdParams() {
        AdParams.Builder builder = new AdParams.Builder(Constants.INTERSTITIAL_POSITION_ID);
        builder.setBackUrlInfo(new BackUrlInfo(
                "vivobrowser://browser.vivo.com", "testabcdteststststststtsst"));
        // Params are built once per init and reused by every load.
        imageAdParams = builder.build();
    }

    public void load() {
        Log.d("VMS_MEDIA", "InterstitialLoader load");
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(mHost, imageAdParams, interstitialAdListener);
        vivoInterstitialAd.loadAd();
    }
}
