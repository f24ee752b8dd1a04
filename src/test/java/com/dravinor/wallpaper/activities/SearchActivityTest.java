/*
 * Tests the search screen, reached from the home screen's search icon. submit types a keyword and
 * fires the IME search action, which fills an albums list and an images list. An empty field
 * brings back the history list of past keywords and backend suggestions, whose laid-out rows
 * tagsShown reads. Running each adapter's cleanupResources, then searching again, shows the lists
 * fill again.
 */
package com.dravinor.wallpaper.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.dravinor.wallpaper.BackendTestBase;
import com.dravinor.wallpaper.R;
import com.dravinor.wallpaper.adapter.AlbumV1Adapter;
import com.dravinor.wallpaper.adapter.HistorySearchAdapter;
import com.dravinor.wallpaper.adapter.ImageV1Adapter;
import com.dravinor.wallpaper.data.DataServices;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SearchActivityTest extends BackendTestBase {

    private static SearchActivity openSearch() {
        HomeActivity home = HomeActivityTest.startHome(null);
        click(home.findViewById(R.id.ivSearchHome));
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(SearchActivity.class, open).setup().get();
    }

    private static void submit(SearchActivity search, String keyword) {
        EditText field = search.findViewById(R.id.etSearch);
        field.setText(keyword);
        // onEditorAction calls the field's editor-action listener the way the keyboard's search
        // key would, without needing a keyboard.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static RecyclerView list(SearchActivity search, int id) {
        return search.findViewById(id);
    }

    private static List<String> tagsShown(SearchActivity search) {
        RecyclerView tags = list(search, R.id.rvHistorySearch);
        List<String> shown = new ArrayList<>();
        // Only laid-out children are read, so tags outside the visible area are not included.
        for (int i = 0; i < tags.getChildCount(); i++) {
            shown.add(((TextView) tags.getChildAt(i).findViewById(R.id.tvTitleItemHS)).getText().toString());
        }
        return shown;
    }

    @Test
    public void aSearchShowsAlbumsAndImagesAndKeepsTheKeyword() throws Exception {
        SearchActivity search = openSearch();
        submit(search, "mountain");
        RecyclerView albums = list(search, R.id.rvAlbumSearch);
        RecyclerView images = list(search, R.id.rvImageSearch);
        // "mountain" is expected to match one album and two images, and results should hide the
        // history list.
        waitUntil(() -> albums.getChildCount() == 1 && images.getChildCount() == 2);
        assertEquals(View.GONE, list(search, R.id.rvHistorySearch).getVisibility());

        // A tap on an album passes both its id and its title to the album screen.
        click(albums.getChildAt(0));
        Intent album = shadowOf(search).getNextStartedActivity();
        assertEquals("1", album.getStringExtra(DetailAlbumActivity.KEY_STR_ID_ALBUM));
        assertEquals("Nature Escapes", album.getStringExtra(DetailAlbumActivity.KEY_STR_TITLE_ALBUM));
        click(images.getChildAt(0));
        assertEquals(DetailImageActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
        cleanUp(albums, ((AlbumV1Adapter) albums.getAdapter())::cleanupResources);
        cleanUp(images, ((ImageV1Adapter) images.getAdapter())::cleanupResources);

        ((EditText) search.findViewById(R.id.etSearch)).setText("");
        // Clearing the field brings the history back, with the keyword just searched in first
        // place.
        waitUntil(() -> !tagsShown(search).isEmpty() && tagsShown(search).get(0).equals("mountain"));

        // The lists fill again after their cleanup.
        RecyclerView tags = list(search, R.id.rvHistorySearch);
        // tagCount is saved so that, after cleanup and the same search again, the history must
        // come back with the same number of rows.
        int tagCount = tags.getChildCount();
        cleanUp(tags, ((HistorySearchAdapter) tags.getAdapter())::cleanupResources);
        submit(search, "mountain");
        waitUntil(() -> albums.getChildCount() == 1 && images.getChildCount() == 2);
        ((EditText) search.findViewById(R.id.etSearch)).setText("");
        waitUntil(() -> tags.getChildCount() == tagCount);
    }

    @Test
    public void typingListsTheMatchingTagsHighlightedAndATapSearchesOne() throws Exception {
        SearchActivity search = openSearch();
        submit(search, "sun");
        // Searching "sun" first gives three images and leaves "sun" in the history before the
        // typing below.
        waitUntil(() -> list(search, R.id.rvImageSearch).getChildCount() == 3);

        // "sunset" is one of the backend's suggested keywords.
        ((EditText) search.findViewById(R.id.etSearch)).setText("Su");
        // "Su" matches both tags even though they are lowercase. The past search "sun" comes
        // before the suggestion "sunset".
        waitUntil(() -> tagsShown(search).equals(List.of("sun", "sunset")));
        RecyclerView tags = list(search, R.id.rvHistorySearch);
        Spanned sunset = (Spanned) ((TextView) tags.getChildAt(1).findViewById(R.id.tvTitleItemHS)).getText();
        // A single colored span from 0 to 2 covers exactly the typed "Su" inside "sunset".
        ForegroundColorSpan[] spans = sunset.getSpans(0, sunset.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(0, sunset.getSpanStart(spans[0]));
        assertEquals(2, sunset.getSpanEnd(spans[0]));

        // A tap on a tag puts it in the field and searches it; "sunset" gives two images.
        click(tags.getChildAt(1));
        assertEquals("sunset", ((EditText) search.findViewById(R.id.etSearch)).getText().toString());
        waitUntil(() -> list(search, R.id.rvImageSearch).getChildCount() == 2);
    }

    @Test
    public void noResultAndAFailedSearchShowTheirMessages() throws Exception {
        SearchActivity search = openSearch();
        TextView message = search.findViewById(R.id.tvMessageSearch);
        // "zzz" matches nothing, so the message should show the no-result text and the albums list
        // should hide.
        submit(search, "zzz");
        waitUntil(() -> message.getVisibility() == View.VISIBLE);
        assertEquals(search.getString(R.string.str_no_result), message.getText().toString());
        assertEquals(View.GONE, list(search, R.id.rvAlbumSearch).getVisibility());

        // The test expects this property to take effect for the next search, on a screen that is
        // already open.
        System.setProperty(DataServices.KEY_API_URL, "http://127.0.0.1:1/");
        submit(search, "night");
        // The wait is on the text, not the visibility, because the message is already visible from
        // the previous search.
        waitUntil(() -> message.getText().toString().equals(search.getString(R.string.str_error_load_data)));
        assertTrue(message.getVisibility() == View.VISIBLE);
    }
}
