// Stand-in for Firebase Cloud Messaging's com.google.firebase.messaging.RemoteMessage (Firebase is
// not served). Built, as the real one, from the extras of a message: "from" is the sender, every
// other string extra is the data.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public String getFrom() {
        return bundle.getString("from");
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            // Only from is dropped; the SDK also drops message_type, collapse_key and
            // google.-prefixed keys.
            if (!key.equals("from") && bundle.get(key) instanceof String) {
                data.put(key, bundle.getString(key));
            }
        }
        return data;
    }
}
