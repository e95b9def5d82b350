/* Stand-in for the vivo ad SDK, an ad service no registry serves: only the called members. */
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoBannerAd {

    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoBannerAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean destroyed;

    public UnifiedVivoBannerAd(Activity activity, AdParams params,
            UnifiedVivoBannerAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    /** Posts onAdReady (a grey view), then onAdShow; a blank id gets onAdFailed. */
    public void loadAd() {
        handler.post(() -> {
            if (destroyed) {
                return;
            }
            if (params.isBlank()) {
                listener.onAdFailed(new VivoAdError(40001, "blank position id"));
                return;
            }
            View adView = new View(activity);
            adView.setBackgroundColor(Color.LTGRAY);
            listener.onAdReady(adView);
            listener.onAdShow();
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
