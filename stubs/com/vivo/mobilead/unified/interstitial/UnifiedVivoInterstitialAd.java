/* Stand-in for the vivo ad SDK, an ad service no registry serves: only the called members. */
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoInterstitialAd {

    private final AdParams params;
    private final UnifiedVivoInterstitialAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public UnifiedVivoInterstitialAd(Activity activity, AdParams params,
            UnifiedVivoInterstitialAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    /** Posts onAdReady to the main thread; a blank id gets onAdFailed. */
    public void loadAd() {
        if (params.isBlank()) {
            handler.post(() -> listener.onAdFailed(new VivoAdError(40001, "blank position id")));
        } else {
            handler.post(listener::onAdReady);
        }
    }

    /** Posts onAdShow to the main thread. */
    public void showAd() {
        handler.post(listener::onAdShow);
    }
}
