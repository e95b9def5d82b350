/* Stand-in for the vivo ad SDK, an ad service no registry serves: only the called members. */
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;

public class VivoSplashAd {

    private final SplashAdListener listener;
    private final SplashAdParams params;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        this.listener = listener;
        this.params = params;
    }

    /** Posts onADPresent, then onADDismissed, to the main thread; a blank id gets onNoAD. */
    public void loadAd() {
        if (params.positionId == null || params.positionId.trim().isEmpty()) {
            handler.post(() -> listener.onNoAD(new AdError(40001, "blank position id")));
            return;
        }
        handler.post(listener::onADPresent);
        handler.post(listener::onADDismissed);
    }
}
