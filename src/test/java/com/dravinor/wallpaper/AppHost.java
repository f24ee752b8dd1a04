/*
 * Runs under Robolectric with native graphics on a 360 by 640 dp xhdpi screen. It starts
 * HomeActivity with the package's launch intent and waits for the rvPageHome list to fill. It then
 * prints each visible non-empty text, renders the window into target/home.png and reports how many
 * images the list holds. backend comes from BackendTestBase.
 */
package com.dravinor.wallpaper;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravinor.wallpaper.activities.HomeActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's host here (README's start command): starts the backend stand-in, launches the
 * manifest's launcher activity, waits for the News tab, prints the texts shown and writes
 * target/home.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppHost extends BackendTestBase {
    @Test
    public void start() throws Exception {
        // Prints the backend's base URL so the output shows which server answered.
        System.out.println("backend stand-in at " + backend.baseUrl());
        // Passing the launch intent gives HomeActivity the same intent it would get from a
        // launcher start.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        RecyclerView news = home.findViewById(R.id.rvPageHome);
        // Waits until the adapter has items and the list has laid out rows; items alone would not
        // mean that anything is drawn yet.
        waitUntil(() -> news.getAdapter().getItemCount() > 0 && news.getChildCount() > 0);
        Thread.sleep(500);
        waitUntil(() -> true);
        View root = home.getWindow().getDecorView();
        printTexts(root);
        // The bitmap is the size of the decor view, which setup() has already laid out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and target must already exist there,
        // since FileOutputStream creates no folders.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("News tab: " + news.getAdapter().getItemCount() + " images; screenshot target/home.png");
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE or has no area on screen is skipped with all its children, so
        // texts in hidden parts are not printed.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
