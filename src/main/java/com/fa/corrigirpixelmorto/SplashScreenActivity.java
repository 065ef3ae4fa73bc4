/*
 * Shows a splash screen while setting up Mobile Ads, then after one second loads an interstitial
 * ad and moves to MainActivity once the ad is dismissed, fails to show or fails to load. The
 * loaded ad is kept in mInterstitialAd, shared by the load callback and onResume: the callback
 * shows it at once if the app is in the foreground, otherwise onResume shows it when the user
 * returns. Whichever shows it clears the field, so the ad is shown once.
 */
package com.fa.corrigirpixelmorto;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class SplashScreenActivity extends AppCompatActivity {
    /**
     * Holds a loaded ad not yet shown; null before loading, after showing and after a load
     * failure.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.splash_screen);

        TextView txvSplash = findViewById(R.id.txvSplash);
        txvSplash.setGravity(Gravity.CENTER);

        // The completion listener is empty, so the delayed load below does not wait for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // toBuilder keeps the current request settings and changes only the maximum content
        // rating, to T.
        RequestConfiguration requestConfiguration = MobileAds.getRequestConfiguration()
                .toBuilder()
                .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_T)
                .build();
        MobileAds.setRequestConfiguration(requestConfiguration);

        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                AdRequest adRequest = new AdRequest.Builder().build();

                InterstitialAd.load(SplashScreenActivity.this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                mInterstitialAd = interstitialAd;

                                // Both callbacks start MainActivity, so the app moves on whether
                                // the user closes the ad or it cannot be shown.
                                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        startActivity(new Intent(SplashScreenActivity.this, MainActivity.class));
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        startActivity(new Intent(SplashScreenActivity.this, MainActivity.class));
                                    }
                                });

                                // The ad is shown only while the app is at least STARTED;
                                // otherwise onResume shows it when the user returns.
                                if (mInterstitialAd != null && ProcessLifecycleOwner.get()
                                        .getLifecycle()
                                        .getCurrentState()
                                        .isAtLeast(Lifecycle.State.STARTED)) {
                                    mInterstitialAd.show(SplashScreenActivity.this);
                                    // Clearing the field stops onResume from showing the same ad
                                    // again.
                                    mInterstitialAd = null;
                                }
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                mInterstitialAd = null;

                                // A load failure skips the ad and goes straight to MainActivity.
                                startActivity(new Intent(SplashScreenActivity.this, MainActivity.class));
                            }
                        });
            }
        };
        // The ad request is sent one second after onCreate.
        handler.postDelayed(runnable, 1000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume the ad has not loaded yet, so nothing happens; a value here means it
        // loaded while the app was in the background.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
            mInterstitialAd = null;
        }
    }

    /**
     * The empty body ignores the back button, so the user cannot leave the splash while the ad is
     * loading.
     */
    @Override
    public void onBackPressed() {
    }
}
