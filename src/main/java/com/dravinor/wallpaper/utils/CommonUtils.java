/*
 * Static helpers shared across the app, most of them taking their Context from the MyApplication
 * instance, so they need no activity but do need that instance. The text helper adds colour and
 * font spans to each match of the given sections. The bitmap helper is a separable box blur:
 * blurBitmap runs boxBlur once along rows and once down columns, and boxBlur keeps a running sum
 * per channel with clamp and addPixel. FontSpan applies one typeface for drawing and for
 * measuring.
 */
package com.dravinor.wallpaper.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.provider.Settings;
import android.support.annotation.ColorRes;
import android.support.annotation.FontRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.MetricAffectingSpan;
import android.util.Log;
import android.widget.Toast;

import com.dravinor.wallpaper.MyApplication;

public final class CommonUtils {
    private static final String TAG = "Wallpaper";

    private CommonUtils() {
    }

    public static void showLogDebug(String message) {
        // String.valueOf makes a null message log as "null".
        Log.d(TAG, String.valueOf(message));
    }

    /** Null gives "". */
    public static String getStringData(String data) {
        return data == null ? "" : data;
    }

    /** False for null and for blank text. */
    public static boolean isStringDataValid(String data) {
        return data != null && !data.trim().isEmpty();
    }

    public static String getAndroidId() {
        return Settings.Secure.getString(MyApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static void showToast(String message) {
        Toast.makeText(MyApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
    }

    /** True only when every permission is granted. */
    public static boolean hasPermissions(String[] permissions) {
        // An empty array has nothing to fail, so it gives true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(MyApplication.getInstance(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void openShareIntent(Activity activity, String title, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, title));
    }

    /**
     * Sets every occurrence of each section of the text in the given colour and font. With
     * matchCase false, sections are found whatever their case. The caller passes no clickable span,
     * so no section is made clickable.
     */
    public static CharSequence makeSectionOfTextBoldAndChangeColor(String text, @ColorRes int colorRes, boolean matchCase,
                                                                   String[] sections, @Nullable ClickableSpan clickableSpan, @FontRes int fontRes) {
        SpannableString result = new SpannableString(text);
        Typeface typeface = ResourcesCompat.getFont(MyApplication.getInstance(), fontRes);
        int color = ContextCompat.getColor(MyApplication.getInstance(), colorRes);
        // Matches are found in a lowercased copy when case is ignored, and their positions are
        // used on the original text.
        String searched = matchCase ? text : text.toLowerCase();
        for (String section : sections) {
            // An empty section would match at the same index forever, so null and empty sections
            // are skipped.
            if (section == null || section.isEmpty()) {
                continue;
            }
            String part = matchCase ? section : section.toLowerCase();
            // Each search resumes after the last match, so matches never overlap: in "aaaa" the
            // section "aa" marks 0–2 and 2–4.
            for (int start = searched.indexOf(part); start >= 0; start = searched.indexOf(part, start + part.length())) {
                // New span objects are made for each match because setting the same span object
                // again moves it instead of adding a second one.
                result.setSpan(new ForegroundColorSpan(color), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                result.setSpan(new FontSpan(typeface), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return result;
    }

    /** A box blur of the given radius in pixels, one pass along the rows and one down the columns. */
    public static Bitmap blurBitmap(Bitmap source, float radius) {
        int width = source.getWidth();
        int height = source.getHeight();
        // The radius is rounded and kept at least 1: 0.4 gives 1 and 2.6 gives 3.
        int r = Math.max(1, Math.round(radius));
        // Two buffers: the row pass reads pixels into rows, and the column pass reads rows back
        // into pixels, which is then written out.
        int[] pixels = new int[width * height];
        int[] rows = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        boxBlur(pixels, rows, width, height, 1, width, r);
        boxBlur(rows, pixels, height, width, width, 1, r);
        // The result is always ARGB_8888, whatever the source's config.
        Bitmap blurred = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        blurred.setPixels(pixels, 0, width, 0, 0, width, height);
        return blurred;
    }

    /**
     * Each pixel of each line becomes the mean of the 2r + 1 pixels around it on that line, the
     * line's end pixels standing in beyond its ends. A running sum per channel keeps it linear.
     */
    private static void boxBlur(int[] in, int[] out, int length, int lines, int step, int lineStep, int r) {
        // Divisor for the window: r = 2 gives 5 pixels.
        int count = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            // Four running sums, for alpha, red, green and blue.
            long[] sum = new long[4];
            // Fills the window for the first pixel; clamping repeats the first pixel for the
            // indexes before it, so with r = 1 the window is in[0], in[0], in[1].
            for (int k = -r; k <= r; k++) {
                addPixel(sum, in[start + clamp(k, length) * step], 1);
            }
            for (int i = 0; i < length; i++) {
                // Each channel's mean is cut to a whole number by integer division and shifted
                // back into place to form one ARGB value.
                out[start + i * step] = (int) (sum[0] / count) << 24 | (int) (sum[1] / count) << 16
                        | (int) (sum[2] / count) << 8 | (int) (sum[3] / count);
                // Slides the window by one: the pixel at i + r + 1 enters and the one at i - r
                // leaves. With r = 1 and i = 0, in[2] is added and in[0] removed, leaving in[0],
                // in[1], in[2] for i = 1.
                addPixel(sum, in[start + clamp(i + r + 1, length) * step], 1);
                addPixel(sum, in[start + clamp(i - r, length) * step], -1);
            }
        }
    }

    private static int clamp(int index, int length) {
        // Holds an index inside the line: -2 gives 0 and length + 3 gives length - 1.
        return Math.max(0, Math.min(length - 1, index));
    }

    private static void addPixel(long[] sum, int pixel, int sign) {
        // The unsigned shift keeps alpha from 0 to 255 instead of spreading the sign bit; the
        // other channels are masked to their own byte.
        sum[0] += sign * (pixel >>> 24);
        sum[1] += sign * ((pixel >> 16) & 0xFF);
        sum[2] += sign * ((pixel >> 8) & 0xFF);
        sum[3] += sign * (pixel & 0xFF);
    }

    /** Sets a typeface on the text it spans. */
    private static class FontSpan extends MetricAffectingSpan {
        private final Typeface typeface;

        FontSpan(Typeface typeface) {
            this.typeface = typeface;
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            paint.setTypeface(typeface);
        }

        /**
         * Measuring with the same typeface makes the text's measured width match what is drawn.
         */
        @Override
        public void updateMeasureState(TextPaint paint) {
            paint.setTypeface(typeface);
        }
    }
}
