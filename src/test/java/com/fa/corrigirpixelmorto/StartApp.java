/*
 * Walks the app's screens second by second, starting from the launch intent. Each pass opens any
 * activity started in the last second from its own intent, after pausing and stopping the previous
 * one. It then prints the activity's class and texts and idles one second.
 */
package com.fa.corrigirpixelmorto;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Starts the app under Robolectric for 10 s (mvn test -Dtest=StartApp), printing each screen that
 * opens and its texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> current = null;
        for (int second = 0; second <= 10; second++) {
            if (next != null) {
                if (current != null) {
                    // The old screen is stopped but not destroyed, so its posted tasks can still
                    // run and start screens.
                    current.pause().stop();
                }
                current = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
                System.out.println("== " + current.get().getClass().getSimpleName());
                print(current.get().getWindow().getDecorView());
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // The application shadow sees starts from every activity. Only one intent is taken per
            // pass, so a second start within the same second opens one second later.
            next = shadowOf(app).getNextStartedActivity();
        }
    }

    /**
     * Prints depth first: Button and other TextView subclasses print their text, and other views
     * that are not groups print nothing.
     */
    private static void print(View view) {
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
