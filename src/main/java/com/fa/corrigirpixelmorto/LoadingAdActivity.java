/*
 * Shows a centred loading message, then after 2.5 seconds shows the interstitial ad held in
 * MainActivity's static field and closes itself, so MainActivity must have loaded that ad before
 * starting this screen.
 */
package com.fa.corrigirpixelmorto;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class LoadingAdActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.loading_ad);

        TextView txvLoadingAd = findViewById(R.id.txvLoadingAd);
        txvLoadingAd.setGravity(Gravity.CENTER);

        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                MainActivity.mInterstitialAd.show(LoadingAdActivity.this);
                finish();
            }
        };
        // The Handler was created on the main thread, so the delayed show and finish run there.
        handler.postDelayed(runnable, 2500);
    }
}
