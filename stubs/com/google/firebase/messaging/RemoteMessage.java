// Stand-in for Firebase Cloud Messaging: a message made from the extras of its intent.
package com.google.firebase.messaging;

import android.os.Bundle;

public class RemoteMessage {
    private final Notification notification;

    RemoteMessage(Bundle extras) {
        String body = extras == null ? null : extras.getString("body");
        notification = body == null ? null : new Notification(body);
    }

    /** Null for a message without a notification. */
    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
