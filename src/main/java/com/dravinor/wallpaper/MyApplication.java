/*
 * Application entry point that starts the Mobile Ads SDK and OneSignal push handling, and keeps a
 * process-wide instance and the current user. Tapping a notification whose extra data holds an
 * "Id" restarts the app into HomeActivity with that id in the extras. A received notification only
 * logs an optional custom key. getInstance and linkDynamic rely on the instance stored in
 * onCreate.
 */
package com.dravinor.wallpaper;

import android.content.Intent;
import android.os.Bundle;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.dravinor.wallpaper.activities.HomeActivity;
import com.dravinor.wallpaper.models.firebase.UserModel;
import com.dravinor.wallpaper.utils.CommonUtils;
import com.google.android.gms.ads.MobileAds;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import org.json.JSONException;
import org.json.JSONObject;

public class MyApplication extends MultiDexApplication {
    /**
     * Set in onCreate and read through getInstance.
     */
    private static MyApplication mInstance;
    /**
     * Current user. It is null until setUserModel is called.
     */
    private UserModel userModel;

    public static MyApplication getInstance() {
        if (mInstance == null) {
            mInstance = new MyApplication();
        }
        return mInstance;
    }

    /**
     * Builds the share text: the app name, a space, then a URL with this package name and
     * referShare followed by a contentId query. For example, referShare "r" and id "42" give a URL
     * ending "&link=r/?contentId=42".
     */
    public static String linkDynamic(String referShare, String id) {
        String shareUrl = "https://links.example/?apn=" + MyApplication.getInstance().getPackageName() + "&amv=1&link=" + referShare + "/?contentId=" + id;
        return MyApplication.getInstance().getString(R.string.app_name) + " " + shareUrl;
    }

    public UserModel getUserModel() {
        // Never returns null. With no user set, each call returns a fresh empty UserModel that is
        // not stored, so changes made to it are lost.
        return userModel == null ? new UserModel() : userModel;
    }

    public void setUserModel(UserModel userModel) {
        this.userModel = userModel;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        MobileAds.initialize(this, getString(R.string.str_ads_google_app_id));
        // Publishes the real application instance for getInstance and for linkDynamic's package
        // name and string lookup.
        mInstance = this;
        OneSignal.enableSound(false);
        // Notifications show as system notifications even while the app is in focus, with sound
        // off. The device is unsubscribed when the user disables notifications.
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .setNotificationOpenedHandler(new ExampleNotificationOpenedHandler())
                .setNotificationReceivedHandler(new ExampleNotificationReceivedHandler())
                .filterOtherGCMReceivers(false).init();


    }

    // This fires when a notification is opened by tapping on it.
    private class ExampleNotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {
        @Override
        public void notificationOpened(OSNotificationOpenResult result) {
            if (result != null) {
                CommonUtils.showLogDebug("notification" + result);
                // Any level of the result may be absent, so the whole chain is checked before the
                // additional data is read.
                if (result.notification != null && result.notification.payload != null && result.notification.payload.additionalData != null) {
                    JSONObject additionalData = result.notification.payload.additionalData;
                    if (additionalData.has("Id")) {
                        try {
                            String idStr = CommonUtils.getStringData(additionalData.getString("Id"));
                            Intent intent = new Intent(MyApplication.this.getApplicationContext(), HomeActivity.class);
                            // Starting from the application context rather than an activity
                            // requires NEW_TASK. CLEAR_TASK replaces any existing task, so
                            // HomeActivity opens as the only screen.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            Bundle bundle = new Bundle();
                            bundle.putString(HomeActivity.KEY_PUSH_ID_STR, idStr);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } catch (JSONException e) {
                            // A malformed Id value is only printed, and no activity is opened.
                            e.printStackTrace();
                        }
                    }
                }

            }
        }
    }


    // This fires when a notification is received.
    private class ExampleNotificationReceivedHandler implements OneSignal.NotificationReceivedHandler {
        @Override
        public void notificationReceived(OSNotification notification) {
            JSONObject data = notification.payload.additionalData;

            if (data != null) {
                // optString with a null fallback yields null when the key is absent, so only a
                // present key gets logged.
                String customKey = data.optString("customkey", null);
                if (customKey != null)
                    Log.i("OneSignalExample", "customkey set with value: " + customKey);
            }
        }
    }
}
