/*
 * Checks the favorites screen: it lists only the signed-in user's favorites, opens one, shows a
 * message when there are none, and deletes rows in edit mode. openFavorites links the device's
 * ANDROID_ID to a user record on the backend before the home screen starts. It then waits until
 * the application has resolved that user and follows the bookmark icon, so the favorites screen
 * runs as that user. putFavorite writes favorite records straight into the backend, which lets
 * each test set up exactly the rows it needs.
 */
package com.dravinor.wallpaper.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dravinor.wallpaper.BackendTestBase;
import com.dravinor.wallpaper.MyApplication;
import com.dravinor.wallpaper.R;
import com.dravinor.wallpaper.adapter.FavoritesAdapter;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class FavoritesActivityTest extends BackendTestBase {

    /** Opens the favorites screen from the home screen's bookmark icon, as the given user. */
    private FavoritesActivity openFavorites(String idUser) throws Exception {
        // The ANDROID_ID and the user record's android_id hold the same value. So when the home
        // screen looks up this device, it finds idUser instead of creating a new user.
        Settings.Secure.putString(MyApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID, "device-" + idUser);
        http("PUT", "users/" + idUser + ".json", "{\"android_id\":\"device-" + idUser + "\"}");
        HomeActivity home = HomeActivityTest.startHome(null);
        // The bookmark tap has to wait for this, since the favorites screen should load the
        // favorites of the user the application holds.
        waitUntil(() -> idUser.equals(MyApplication.getInstance().getUserModel().getIdUser()));
        click(home.findViewById(R.id.ivBookmarkImage));
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(FavoritesActivity.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(FavoritesActivity.class, open).setup().get();
    }

    private void putFavorite(String id, String idUser, String idImage) throws Exception {
        http("PUT", "favorites/" + id + ".json", "{\"idUser\":\"" + idUser + "\",\"id_image\":\"" + idImage + "\",\"link_thumb\":\"/files/n1.png\"}");
    }

    @Test
    public void showsTheUsersFavoritesAndOpensOne() throws Exception {
        // Three rows, two of them user-1's. The count of 2 expected below shows that user-2's
        // favorite is filtered out.
        putFavorite("f1", "user-1", "11");
        putFavorite("f2", "user-1", "21");
        putFavorite("f3", "user-2", "31");
        FavoritesActivity favorites = openFavorites("user-1");
        RecyclerView list = favorites.findViewById(R.id.rvBookmark);
        // The item count of 2 shows the data has arrived, and the child count shows both rows are
        // laid out and can be tapped.
        waitUntil(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);

        click(list.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("21", shadowOf(favorites).getNextStartedActivity().getStringExtra(DetailImageActivity.KEY_STR_ID_CONTENT_DETAIL));

        // The list fills again after its cleanup.
        cleanUp(list, ((FavoritesAdapter) list.getAdapter())::cleanupResources);
        // Reloading after cleanupResources has emptied the list shows that the adapter can be
        // filled again.
        favorites.loadData(null);
        waitUntil(() -> list.getChildCount() == 2);
    }

    @Test
    public void noFavoritesShowsTheMessage() throws Exception {
        // No favorites are written for user-9, so the screen should end with the message visible.
        TextView message = openFavorites("user-9").findViewById(R.id.tvMessageFavorites);
        waitUntil(() -> message.getVisibility() == View.VISIBLE);
        assertEquals(MyApplication.getInstance().getString(R.string.str_please_favorites_before_vvv), message.getText().toString());
    }

    @Test
    public void editShowsDeleteIconsAndADeleteRemovesTheFavorite() throws Exception {
        putFavorite("f1", "user-1", "11");
        putFavorite("f2", "user-1", "21");
        FavoritesActivity favorites = openFavorites("user-1");
        RecyclerView list = favorites.findViewById(R.id.rvBookmark);
        waitUntil(() -> list.getChildCount() == 2);
        TextView edit = favorites.findViewById(R.id.tvEditBookmark);
        View delete = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivIcoDeleteItemFavorites);
        assertEquals(View.GONE, delete.getVisibility());

        click(edit);
        // After the tap the view holder is looked up again and the delete icon fetched from it
        // anew, instead of reusing the view found before edit mode.
        waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        delete = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivIcoDeleteItemFavorites);
        assertEquals(View.VISIBLE, delete.getVisibility());
        assertEquals("Done", edit.getText().toString());
        assertEquals(View.GONE, favorites.findViewById(R.id.tvTitleBookmark).getVisibility());

        click(delete);
        // The deletion is checked twice: in the list, and on the backend, where user-1 should have
        // exactly one favorite left.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, new JSONObject(http("GET", "favorites.json?idUser=user-1", null)).length());

        click(edit);
        assertEquals("Edit", edit.getText().toString());
    }
}
