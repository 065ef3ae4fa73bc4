/*
 * Shows the start screen and starts TestService on create, and the button opens MudaCorActivity.
 * Each onResume checks the shared flag carrega_anuncio; if it is 'S', it clears the flag and loads
 * an interstitial. On success the load callback stores the ad in mInterstitialAd and opens
 * LoadingAdActivity; on failure it stores null and opens nothing.
 */
package com.fa.corrigirpixelmorto;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Main screen: "Iniciar" opens MudaCorActivity; back here with carrega_anuncio 'S', it loads an ad
 * for LoadingAdActivity.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Static so that another screen can reach the loaded ad; it is null until a load succeeds and
     * again after a failed one.
     */
    public static InterstitialAd mInterstitialAd;
    public static char carrega_anuncio = 'N';

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main);

        startService(new Intent(this, TestService.class));

        Button btnIniciar = findViewById(R.id.btnIniciar);
        btnIniciar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, MudaCorActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (carrega_anuncio == 'S') {
            // The flag is cleared before loading so that the next onResume, such as the return
            // from LoadingAdActivity, does not load again.
            carrega_anuncio = 'N';

            AdRequest adRequest = new AdRequest.Builder().build();

            InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            mInterstitialAd = interstitialAd;

                            startActivity(new Intent(MainActivity.this, LoadingAdActivity.class));
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            mInterstitialAd = null;
                        }
                    });
        }
    }
}
