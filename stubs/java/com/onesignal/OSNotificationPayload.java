// Stand-in for OneSignal's notification payload: the additional data sent with the push.
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationPayload {
    public JSONObject additionalData;
}
