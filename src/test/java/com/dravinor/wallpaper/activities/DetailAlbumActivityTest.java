/*
 * Checks the album screen from start to finish. It opens an album from the home screen's Albums
 * tab and builds the album activity from the exact intent the home screen started, so the album's
 * id and title arrive the way the app passes them. It then checks the title, the three-column grid
 * of images, the intent a thumbnail tap starts, and that a tap on the title finishes the screen.
 */
package com.dravinor.wallpaper.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dravinor.wallpaper.BackendTestBase;
import com.dravinor.wallpaper.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class DetailAlbumActivityTest extends BackendTestBase {

    @Test
    public void aTappedAlbumShowsItsImagesAndItsTitleClosesIt() throws Exception {
        HomeActivity home = HomeActivityTest.startHome(null);
        RecyclerView albums = HomeActivityTest.loadedList(home, 2, 3);
        // Position 2 is the last of the three albums the Albums tab loads. The test expects it to
        // be titled Deep Space and to hold 3 images.
        click(albums.findViewHolderForAdapterPosition(2).itemView);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(DetailAlbumActivity.class.getName(), open.getComponent().getClassName());

        DetailAlbumActivity album = Robolectric.buildActivity(DetailAlbumActivity.class, open).setup().get();
        assertEquals("Deep Space", ((TextView) album.findViewById(R.id.tvTitleAlbumTb)).getText().toString());
        RecyclerView images = album.findViewById(R.id.rvAlbum);
        // The item count shows the data has arrived, and the child count shows the grid has been
        // laid out, so findViewHolderForAdapterPosition(0) below finds a holder.
        waitUntil(() -> images.getAdapter().getItemCount() == 3 && images.getChildCount() > 0);
        assertEquals(3, ((GridLayoutManager) images.getLayoutManager()).getSpanCount());

        click(images.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivThumbImage));
        String opened = shadowOf(album).getNextStartedActivity().getStringExtra(DetailImageActivity.KEY_STR_ID_CONTENT_DETAIL);
        assertTrue(opened.startsWith("3"));

        // The title view doubles as the back control, so a tap on it should leave the activity
        // finishing.
        click(album.findViewById(R.id.tvTitleAlbumTb));
        assertTrue(album.isFinishing());
    }
}
