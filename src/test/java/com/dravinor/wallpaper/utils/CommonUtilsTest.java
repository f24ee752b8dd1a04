/*
 * Robolectric tests of three CommonUtils helpers: blurring keeps the bitmap size and only softens
 * pixels near an edge, highlighting spans every case-insensitive match of the typed text, and the
 * permission check passes only once every listed permission is granted.
 */
package com.dravinor.wallpaper.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.dravinor.wallpaper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {

    @Test
    public void blurMixesNeighbouringPixelsAndKeepsTheSize() {
        // Left half black, right half white: one sharp vertical edge between x 19 and x 20.
        Bitmap source = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.BLACK);
        for (int y = 0; y < 20; y++) {
            for (int x = 20; x < 40; x++) {
                source.setPixel(x, y, Color.WHITE);
            }
        }
        Bitmap blurred = CommonUtils.blurBitmap(source, 5f);

        assertEquals(40, blurred.getWidth());
        assertEquals(20, blurred.getHeight());
        // The edge pixel must come out a mix; pixels 2 and 37, about 18 columns from the edge,
        // keep their pure colour.
        int edge = blurred.getPixel(20, 10);
        assertNotEquals(Color.WHITE, edge);
        assertNotEquals(Color.BLACK, edge);
        assertEquals(Color.BLACK, blurred.getPixel(2, 10));
        assertEquals(Color.WHITE, blurred.getPixel(37, 10));
    }

    @Test
    public void highlightMarksEveryOccurrenceOfTheTypedPartWhateverItsCase() {
        Spanned text = (Spanned) CommonUtils.makeSectionOfTextBoldAndChangeColor("Sun and sunset",
                R.color.color_black_opacity_40, false, new String[]{"SUN"}, null, R.font.lora_bold);
        // In "Sun and sunset" the typed SUN matches at 0 to 3 and at 8 to 11, the start of sunset.
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(2, spans.length);
        assertEquals(0, text.getSpanStart(spans[0]));
        assertEquals(8, text.getSpanStart(spans[1]));
        assertEquals(11, text.getSpanEnd(spans[1]));
        // Alpha 0x66 is 102 of 255, the 40 percent black of the colour resource.
        assertEquals(0x66000000, spans[0].getForegroundColor());

        Spanned untouched = (Spanned) CommonUtils.makeSectionOfTextBoldAndChangeColor("sunset",
                R.color.color_black_opacity_40, false, new String[]{""}, null, R.font.lora_bold);
        // An empty typed string is expected to leave the text with no spans at all.
        assertEquals(0, untouched.getSpans(0, untouched.length(), Object.class).length);
    }

    @Test
    public void permissionsCountAsGrantedOnlyWhenAllAre() {
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Only the read permission is granted so far, so the pair does not yet count as granted.
        assertFalse(CommonUtils.hasPermissions(storage));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(CommonUtils.hasPermissions(storage));
    }
}
