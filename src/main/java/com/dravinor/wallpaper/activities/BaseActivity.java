/*
 * Template for the app's activities. Each lifecycle callback first calls a matching abstract hook
 * and then the platform method, so subclasses plug in without overriding platform callbacks.
 * onCreate applies the subclass theme before super.onCreate and creates Firebase Analytics. When a
 * layout is given, it then sets that layout, binds views with ButterKnife, and runs initUi
 * followed by loadData. onDestroy runs the subclass hook before releasing the bindings.
 * putFireBaseAnalytics gives subclasses a single call that logs a screen name.
 */
package com.dravinor.wallpaper.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.StyleRes;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dravinor.wallpaper.utils.CommonUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Holds the ButterKnife binding made in onCreate. It stays null when the subclass has no
     * layout.
     */
    private Unbinder mUnBinder = null;
    private FirebaseAnalytics mFireBaseAnalytics;


    @StyleRes
    protected abstract int getStyleTheme();

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void initUi(Bundle savedInstanceState);

    protected abstract void loadData(Bundle savedInstanceState);

    protected abstract void destroyActivity();

    protected abstract void startActivity();

    protected abstract void resumeActivity();

    protected abstract void pauseActivity();

    protected abstract void onSaveInstanceStateActivity(Bundle outState);

    protected abstract void onRestoreInstanceStateActivity(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // setTheme must run before super.onCreate so the theme applies to the window and to the
        // views the activity builds.
        setTheme(getStyleTheme());
        super.onCreate(savedInstanceState);
        // Analytics is created first, so putFireBaseAnalytics calls from initUi and loadData log.
        mFireBaseAnalytics = FirebaseAnalytics.getInstance(this);
        // The flag mirrors the layout check, so loadData only ever runs after initUi has set up
        // the bound views.
        boolean isViewUi = false;
        // A layout id of 0 means no content view. Binding, initUi and loadData are all skipped.
        if (getLayoutId() != 0) {
            isViewUi = true;
            CommonUtils.showLogDebug("Activity " + getClass().getSimpleName());
            setContentView(getLayoutId());
            mUnBinder = ButterKnife.bind(this);
            initUi(savedInstanceState);
        }
        if (isViewUi) {
            loadData(savedInstanceState);
        }
    }


    @Override
    protected void onResume() {
        // The subclass hook runs before the platform callback, here and in onStart and onPause
        // below.
        resumeActivity();
        super.onResume();
    }

    @Override
    protected void onStart() {
        // This no-argument hook shares its name with the platform's startActivity(Intent)
        // overloads. Calls that pass an Intent still reach the platform.
        startActivity();
        super.onStart();
    }

    @Override
    protected void onPause() {
        pauseActivity();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        destroyActivity();
        // Unbinding after destroyActivity lets subclasses still use bound views while cleaning up.
        // The null check covers activities without a layout, and clearing the field stops a second
        // unbind.
        if (mUnBinder != null) {
            mUnBinder.unbind();
            mUnBinder = null;
        }
        super.onDestroy();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The subclass writes into outState before super saves the view hierarchy state.
        onSaveInstanceStateActivity(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        onRestoreInstanceStateActivity(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    protected void putFireBaseAnalytics(String nameEvent) {
        // Returns early when CommonUtils.isStringDataValid rejects the name, so nothing is logged.
        if (!CommonUtils.isStringDataValid(nameEvent)) return;
        if (mFireBaseAnalytics != null) {
            // The same name fills every parameter. The bundle is logged as both a select-content
            // and a view-item event, and the name is then set as both the current screen name and
            // the class override.
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, nameEvent);
            bundle.putString(FirebaseAnalytics.Param.CONTENT, nameEvent);
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, nameEvent);
            bundle.putString(FirebaseAnalytics.Param.VIRTUAL_CURRENCY_NAME, nameEvent);
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, nameEvent);
            mFireBaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
            mFireBaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle);

            mFireBaseAnalytics.setCurrentScreen(this, nameEvent, nameEvent);
        }
    }
}
