// Stand-in for the Google Mobile Ads SDK: loads a blank ad without network; show() displays nothing
// and reports at once that the user closed the ad.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {
    private static boolean failLoads;
    private FullScreenContentCallback callback;

    public static void setFailLoads(boolean fail) {
        failLoads = fail;
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        boolean fail = failLoads;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fail) {
                callback.onAdFailedToLoad(new LoadAdError());
            } else {
                callback.onAdLoaded(new InterstitialAd());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * Unlike the real SDK, which displays the ad and reports dismissal when the user closes it,
     * this stub reports dismissal at once.
     */
    public void show(Activity activity) {
        if (callback == null) {
            return;
        }
        if (activity.isFinishing() || activity.isDestroyed()) {
            callback.onAdFailedToShowFullScreenContent(new AdError());
        } else {
            callback.onAdDismissedFullScreenContent();
        }
    }
}
