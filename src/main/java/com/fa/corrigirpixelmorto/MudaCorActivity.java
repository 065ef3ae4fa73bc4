/*
 * Runs a full-screen, keep-screen-on display that flashes the whole layout through eight solid
 * colours for up to 15 minutes. The CountDownTimer's onTick steps the cor counter through 0 to 7,
 * painting one colour per tick. Both the timer's end and the back button set MainActivity's
 * carrega_anuncio flag to 'S' before leaving. onDestroy cancels the timer so it stops once the
 * screen is gone.
 */
package com.fa.corrigirpixelmorto;

import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

public class MudaCorActivity extends AppCompatActivity {
    private LinearLayout lMudaCor;
    /**
     * Index of the next colour to paint, kept in 0 to 7; it starts at 0 (black) and wraps after 7
     * (white).
     */
    private int cor;
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hide navigation and go fullscreen
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Translucent status bar and draw into the display cutout
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getAttributes().layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        setContentView(R.layout.muda_cor);
        // Keep the screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        cor = 0;

        lMudaCor = findViewById(R.id.lMudaCor);

        // Cycles through the colours every 20 ms for 15 minutes
        timer = new CountDownTimer(900000, 20) {
            @Override
            public void onTick(long millisUntilFinished) {
                // At 20 ms per tick each colour lasts one tick, so the eight-colour cycle repeats
                // about every 160 ms, roughly 5600 times over the 900000 ms run.
                if(cor == 0) {
                    lMudaCor.setBackgroundColor(getResources().getColor(R.color.preto));

                    cor++;
                } else if(cor == 1) {
                    lMudaCor.setBackgroundColor(getResources().getColor(R.color.azul));

                    cor++;
                } else if(cor == 2) {
                    lMudaCor.setBackgroundColor(getResources().getColor(R.color.vermelho));

                    cor++;
                } else if(cor == 3) {
                    lMudaCor.setBackgroundColor(getResources().getColor(R.color.amarelo));

                    cor++;
                } else if(cor == 4) {
                    lMudaCor.setBackgroundColor(getResources().getColor(R.color.laranja));

                    cor++;
                } else if(cor == 5) {
                    lMudaCor.setBackgroundColor(getResources().getColor(R.color.roxo));

                    cor++;
                } else if(cor == 6) {
                    lMudaCor.setBackgroundColor(getResources().getColor(R.color.verde));

                    cor++;
                } else if(cor == 7) {
                    lMudaCor.setBackgroundColor(getResources().getColor(R.color.branco));

                    // Resetting here instead of incrementing keeps cor inside the eight handled
                    // cases.
                    cor = 0;
                }
            }

            @Override
            public void onFinish() {
                MainActivity.carrega_anuncio = 'S';
                finish();
            }
        }.start();
    }

    @Override
    public void onBackPressed() {
        MainActivity.carrega_anuncio = 'S';
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Without cancelling, the timer would keep painting a destroyed layout and later run
        // onFinish, setting the flag and calling finish again.
        timer.cancel();
        super.onDestroy();
    }
}
