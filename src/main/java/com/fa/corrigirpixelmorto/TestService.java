/*
 * Service that, on Android 8.0 and later, runs in the foreground with an empty notification from
 * creation, logs each start request and asks to be restarted if killed.
 */
package com.fa.corrigirpixelmorto;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

public class TestService extends Service {
    @Override
    public void onCreate() {
        super.onCreate();
        // Id is the current time modulo 10000, plus 1, giving 1 to 10000; a startForeground id
        // must not be 0.
        int notifyId = (int) (System.currentTimeMillis() % 10000) + 1;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            startForeground(notifyId, new NotificationCompat.Builder(this).build());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e("E", "onStartCommand");
        // START_STICKY has the system recreate the service after its process is killed and call
        // onStartCommand again, possibly with a null intent.
        return START_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null gives binding clients no interface.
        return null;
    }
}
