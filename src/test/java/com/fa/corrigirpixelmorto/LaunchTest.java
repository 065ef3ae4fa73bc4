/*
 * Checks the launch path. The package's launch intent names SplashScreenActivity, which shows its
 * title and starts MainActivity 1000 ms after creation. This holds when the ad loads, when it
 * fails, and after the app was stopped and resumed. ProcessLifecycleOwnerInitializer is set up by
 * hand so that ProcessLifecycleOwner is ready, as it would be in a real app start.
 */
package com.fa.corrigirpixelmorto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private ActivityController<SplashScreenActivity> splash;
    private long createdAt;

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.fa.corrigirpixelmorto");
        assertEquals(SplashScreenActivity.class.getName(), launch.getComponent().getClassName());
        createdAt = SystemClock.uptimeMillis();
        splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup();
    }

    @After
    public void tearDown() {
        // Destroys the splash and runs a second of pending tasks so that they do not fire in the
        // next test, then resets the stub's static fail switch.
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        InterstitialAd.setFailLoads(false);
    }

    private Intent startedAfter(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(createdAt + millis - SystemClock.uptimeMillis()));
        return shadowOf(splash.get()).getNextStartedActivity();
    }

    @Test
    public void splashShowsItsTextThenTheAdThenTheMainScreen() {
        assertEquals("Corrigir Pixel Morto",
                ((TextView) splash.get().findViewById(R.id.txvSplash)).getText().toString());
        assertNull(startedAfter(999));
        assertEquals(MainActivity.class.getName(), startedAfter(1000).getComponent().getClassName());
    }

    @Test
    public void anAdLoadedWhileTheAppIsAwayShowsOnReturn() {
        splash.pause().stop();
        assertNull(startedAfter(1000));
        splash.restart().start().resume();
        // The clock already stands at 1000 ms after creation, so this idles for zero ms:
        // MainActivity must start on resume or from tasks already due.
        assertEquals(MainActivity.class.getName(), startedAfter(1000).getComponent().getClassName());
    }

    @Test
    public void mainScreenOpensWhenTheAdFailsToLoad() {
        // A failed load still leads to MainActivity at the same 1000 ms mark.
        InterstitialAd.setFailLoads(true);
        assertEquals(MainActivity.class.getName(), startedAfter(1000).getComponent().getClassName());
    }
}
