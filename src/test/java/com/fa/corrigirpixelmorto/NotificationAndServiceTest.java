/*
 * Checks two services. The push service is found through the manifest by the MESSAGING_EVENT
 * action rather than by class name; it gets two stub messages in turn and must leave one
 * notification with the second body. TestService, which MainActivity starts on create, must go
 * foreground when created and ask to be restarted.
 */
package com.fa.corrigirpixelmorto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class NotificationAndServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aSecondPushReplacesTheFirstNotification() throws Exception {
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        String name = app.getPackageManager().resolveService(event, 0).serviceInfo.name;
        ServiceController<? extends Service> service =
                Robolectric.buildService(Class.forName(name).asSubclass(Service.class)).create();
        // The stub service turns the body extra into the message's notification body; start ids 1
        // and 2 stand for two separate pushes.
        service.withIntent(new Intent(event).putExtra("body", "Primeira")).startCommand(0, 1);
        service.withIntent(new Intent(event).putExtra("body", "Segunda")).startCommand(0, 2);

        ShadowNotificationManager manager = shadowOf(app.getSystemService(NotificationManager.class));
        // One notification after two posts means both used the same id and tag, so the second
        // replaced the first.
        assertEquals(1, manager.size());
        Notification notification = manager.getNotification(0);
        assertEquals("Notificação", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Segunda", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(R.drawable.ic_notificacao, notification.getSmallIcon().getResId());
    }

    @Test
    public void theMainScreenStartsAStickyForegroundService() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent started = shadowOf(main).getNextStartedService();
        assertEquals(TestService.class.getName(), app.getPackageManager().resolveService(started, 0).serviceInfo.name);

        TestService service = Robolectric.buildService(TestService.class, started).create().get();
        // Only create has run, so the foreground notification must come from onCreate.
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        assertFalse(shadowOf(service).isForegroundStopped());
        assertEquals(Service.START_STICKY, service.onStartCommand(started, 0, 1));
    }
}
