// Stand-in for Firebase Cloud Messaging's RemoteMessage: built by the caller from a notification
// title and body (no notification when both are null) and a data map.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private final Notification notification;
    private final Map<String, String> data;

    public RemoteMessage(String title, String body, Map<String, String> data) {
        this.notification = title == null && body == null ? null : new Notification(title, body);
        this.data = data == null ? Collections.<String, String>emptyMap() : new HashMap<>(data);
    }

    public Notification getNotification() {
        return notification;
    }

    public Map<String, String> getData() {
        return data;
    }

    public static class Notification {

        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
