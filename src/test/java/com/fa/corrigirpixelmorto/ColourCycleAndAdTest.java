/*
 * Runs MainActivity and MudaCorActivity under Robolectric on the paused main looper. It checks the
 * colour cycle, when the ad flag is raised, the ad path through LoadingAdActivity and the cases
 * that open no ad. setUp resets MainActivity's static flag and ad, and the stub's static fail
 * switch, which would otherwise carry over between tests. Times are counted from createdAt, which
 * open sets when it builds the next activity.
 */
package com.fa.corrigirpixelmorto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ColourCycleAndAdTest {
    private ActivityController<MainActivity> main;
    private long createdAt;

    @Before
    public void setUp() {
        InterstitialAd.setFailLoads(false);
        MainActivity.carrega_anuncio = 'N';
        MainActivity.mInterstitialAd = null;
        main = Robolectric.buildActivity(MainActivity.class).setup();
    }

    /**
     * Idles up to an absolute time after createdAt rather than for a delta: with createdAt 100 and
     * uptime 350, idle(900) runs 650 ms and reaches 1000 ms after creation.
     */
    private void idle(long millisAfterCreate) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(createdAt + millisAfterCreate - SystemClock.uptimeMillis()));
    }

    private <T extends Activity> T open(Class<T> type) {
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        createdAt = SystemClock.uptimeMillis();
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private MudaCorActivity startColourCycle() {
        main.get().findViewById(R.id.btnIniciar).performClick();
        // Pausing and stopping main, as a real navigation would, means its later resume runs
        // onResume again.
        main.pause().stop();
        return open(MudaCorActivity.class);
    }

    @Test
    public void coloursCycleInOrderEvery20msAndWrap() {
        MudaCorActivity activity = startColourCycle();
        // Eight colours 20 ms apart, then black and blue again, which shows that the cycle wraps.
        for (int colour : new int[] {Color.BLACK, Color.BLUE, Color.RED, Color.YELLOW, 0xFFFFA500,
                0xFF800080, Color.GREEN, Color.WHITE, Color.BLACK, Color.BLUE}) {
            ColorDrawable background = (ColorDrawable) activity.findViewById(R.id.lMudaCor).getBackground();
            assertEquals(Integer.toHexString(colour), Integer.toHexString(background.getColor()));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    @Test
    public void theEndOfTheCycleOrBackAsksForAnAd() {
        MudaCorActivity activity = startColourCycle();
        // The end falls exactly at 900000 ms after creation: the flag is still 'N' at 899999, and
        // at 900000 it is 'S' and the screen is finishing.
        idle(899999);
        assertEquals('N', MainActivity.carrega_anuncio);
        idle(900000);
        assertEquals('S', MainActivity.carrega_anuncio);
        assertTrue(activity.isFinishing());

        MainActivity.carrega_anuncio = 'N';
        ActivityController<MudaCorActivity> left = Robolectric.buildActivity(MudaCorActivity.class).setup();
        left.get().onBackPressed();
        assertEquals('S', MainActivity.carrega_anuncio);
        assertTrue(left.get().isFinishing());
        left.pause().stop().destroy();
        // The second instance was built about 900000 ms after createdAt, so idling to 1800000
        // reaches its own end time; the flag staying 'N' shows that the instance left by back does
        // not raise it again.
        MainActivity.carrega_anuncio = 'N';
        idle(1800000);
        assertEquals('N', MainActivity.carrega_anuncio);
    }

    @Test
    public void afterTheCycleTheMainScreenShowsAnAdFromTheLoadingScreen() {
        startColourCycle().onBackPressed();
        main.restart().start().resume();
        assertEquals('N', MainActivity.carrega_anuncio);
        // onResume clears the flag at once, but the stub posts the load result to the main looper,
        // so only this idle delivers onAdLoaded and starts LoadingAdActivity.
        shadowOf(Looper.getMainLooper()).idle();

        LoadingAdActivity loading = open(LoadingAdActivity.class);
        assertEquals("Carregando anúncio…", ((TextView) loading.findViewById(R.id.txvLoadingAd)).getText().toString());
        boolean[] shown = {false};
        MainActivity.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                shown[0] = true;
            }
        });
        // The stub reports dismissal as soon as show is called on a live activity, so shown marks
        // the show, which is expected at 2500 ms.
        idle(2499);
        assertFalse(shown[0]);
        idle(2500);
        assertTrue(shown[0] && loading.isFinishing());
    }

    @Test
    public void noAdWithoutTheFlagOrWhenTheLoadFails() {
        main.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(main.get()).getNextStartedActivity());

        // With the stub failing, onAdFailedToLoad stores null and no screen opens.
        InterstitialAd.setFailLoads(true);
        MainActivity.carrega_anuncio = 'S';
        main.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(main.get()).getNextStartedActivity());
        assertNull(MainActivity.mInterstitialAd);
    }
}
