/*
 * Exercises the home screen. It covers the three tabs and their lists loaded from the backend, the
 * messages for empty and failed loads, keeping tabs and pager in step, creating or finding the
 * device's user, opening images from a push or a shared link, and the ad banner and screen log.
 * The album, favorites and search tests also use its package-level helpers to reach their screens
 * through the home screen. page reads a tab's fragment from the pager adapter. loadedList waits
 * until that tab's RecyclerView has both the expected item count and laid-out children.
 */
package com.dravinor.wallpaper.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import backend.BackendServer;

import com.dravinor.wallpaper.BackendTestBase;
import com.dravinor.wallpaper.MyApplication;
import com.dravinor.wallpaper.R;
import com.dravinor.wallpaper.adapter.BaseFragmentPagerAdapter;
import com.dravinor.wallpaper.adapter.TabHomeAdapter;
import com.dravinor.wallpaper.data.DataServices;
import com.dravinor.wallpaper.enums.KEY_TYPE_VIEW_HOME;
import com.dravinor.wallpaper.models.firebase.AlbumModel;
import com.dravinor.wallpaper.models.firebase.ImageModel;
import com.dravinor.wallpaper.ui.ChildTabContentView;
import com.onesignal.OneSignal;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

public class HomeActivityTest extends BackendTestBase {

    /**
     * A null intent lets Robolectric use its default launch intent. setup runs the activity
     * through its lifecycle until it is resumed and visible.
     */
    static HomeActivity startHome(Intent intent) {
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    /** The root view of a tab's page. */
    static View page(HomeActivity home, int position) {
        ViewPager pager = home.findViewById(R.id.vpHome);
        // A fragment's getView is null until it has created its view, so this only works on a home
        // activity that has been set up.
        return ((BaseFragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    static RecyclerView loadedList(HomeActivity home, int position, int count) throws InterruptedException {
        RecyclerView list = page(home, position).findViewById(R.id.rvPageHome);
        // Waiting on both conditions means the data has arrived and the rows exist, so callers can
        // look up view holders right away.
        waitUntil(() -> list.getAdapter().getItemCount() == count && list.getChildCount() > 0);
        return list;
    }

    private static TextView tabLabel(TabLayout tabs, int position) {
        // Tab labels are custom ChildTabContentView views, so their text and typeface are read
        // from the inner TextView, not from the tab itself.
        return ((ChildTabContentView) tabs.getTabAt(position).getCustomView()).getTvNameChildTabView();
    }

    @Test
    public void launcherShowsThreeTabsWithTheFirstBold() {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the package manager, so the test covers the manifest's
        // launcher entry and not just the activity class.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
        TabLayout tabs = startHome(launch).findViewById(R.id.tlHome);

        assertEquals(3, tabs.getTabCount());
        assertEquals("News", tabLabel(tabs, 0).getText().toString());
        assertEquals("Tops", tabLabel(tabs, 1).getText().toString());
        assertEquals("Albums", tabLabel(tabs, 2).getText().toString());
        // The selected first tab uses the bold font and the others the regular one. The check
        // compares the font instances that ResourcesCompat.getFont returns.
        assertSame(ResourcesCompat.getFont(app, R.font.lora_bold), tabLabel(tabs, 0).getTypeface());
        assertSame(ResourcesCompat.getFont(app, R.font.lora_regular), tabLabel(tabs, 1).getTypeface());
    }

    @Test
    public void tabsShowTheirListsFromTheBackend() throws Exception {
        HomeActivity home = startHome(null);
        // The seed gives 10 News items, 10 Tops items and 3 albums. The albums use a two-column
        // grid and the image tabs a three-column one.
        RecyclerView news = loadedList(home, 0, 10);
        RecyclerView tops = loadedList(home, 1, 10);
        RecyclerView albums = loadedList(home, 2, 3);
        assertEquals(3, ((GridLayoutManager) news.getLayoutManager()).getSpanCount());
        assertEquals(3, ((GridLayoutManager) tops.getLayoutManager()).getSpanCount());
        assertEquals(2, ((GridLayoutManager) albums.getLayoutManager()).getSpanCount());
        assertEquals(View.GONE, page(home, 0).findViewById(R.id.tvMessagePage).getVisibility());

        View firstAlbum = albums.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Nature Escapes", ((TextView) firstAlbum.findViewById(R.id.tvTitleItemAlbum)).getText().toString());
        // The album cell shows its image count as text, here "4".
        assertEquals("4", ((TextView) firstAlbum.findViewById(R.id.tvNumberItemAlbums)).getText().toString());

        // News keeps the backend's order, newest first.
        click(news.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivThumbImage));
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(DetailImageActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("31", opened.getStringExtra(DetailImageActivity.KEY_STR_ID_CONTENT_DETAIL));

        // The lists fill again after their cleanup.
        int newsShown = news.getChildCount();
        // newsShown is taken before cleanup because the grid lays out only the children that fit,
        // which can be fewer than its 10 items. Refilling with 10 items should bring back the same
        // number.
        TabHomeAdapter newsAdapter = (TabHomeAdapter) news.getAdapter();
        TabHomeAdapter albumsAdapter = (TabHomeAdapter) albums.getAdapter();
        cleanUp(news, newsAdapter::cleanupResources);
        cleanUp(albums, albumsAdapter::cleanupResources);
        // Copies of a single model are enough to refill the lists. Only the album title is
        // checked, on the third child.
        newsAdapter.fillData(Collections.nCopies(10, new ImageModel("Lake", "", "", 0, "", "", "", "", 0, 0, "", "11")), KEY_TYPE_VIEW_HOME.KEY_HOME_NEW);
        albumsAdapter.fillAlbumData(Collections.nCopies(3, new AlbumModel("1", "Nature Escapes", "", "", "", 0, 4)));
        waitUntil(() -> news.getChildCount() == newsShown && albums.getChildCount() == 3);
        assertEquals("Nature Escapes", ((TextView) albums.getChildAt(2).findViewById(R.id.tvTitleItemAlbum)).getText().toString());
    }

    @Test
    public void emptyAndFailedLoadsShowTheMessageAndHideTheSpinner() throws Exception {
        // A seed of "{}" gives a backend with no data. The server is restarted and the property
        // reset because startBackend had already pointed the app at the seeded server. The News
        // tab then loads nothing and should show its message with the spinner hidden.
        Path empty = Files.createTempFile("seed", ".json");
        Files.writeString(empty, "{}");
        backend.stop();
        backend = BackendServer.start(0, empty.toString());
        System.setProperty(DataServices.KEY_API_URL, backend.baseUrl());
        View news = page(startHome(null), 0);
        waitUntil(() -> news.findViewById(R.id.tvMessagePage).getVisibility() == View.VISIBLE);
        assertTrue(news.findViewById(R.id.pbLoadingHome).getVisibility() != View.VISIBLE);

        // For the second case, the API points at an address the test expects to fail. The Albums
        // page must show the load-error text and must not leave the spinner visible.
        System.setProperty(DataServices.KEY_API_URL, "http://127.0.0.1:1/");
        View albums = page(startHome(null), 2);
        TextView message = albums.findViewById(R.id.tvMessagePage);
        waitUntil(() -> message.getVisibility() == View.VISIBLE);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.str_error_load_data), message.getText().toString());
        assertTrue(albums.findViewById(R.id.pbLoadingHome).getVisibility() != View.VISIBLE);
    }

    @Test
    public void tabsAndPagerMoveTogether() throws Exception {
        HomeActivity home = startHome(null);
        TabLayout tabs = home.findViewById(R.id.tlHome);
        ViewPager pager = home.findViewById(R.id.vpHome);

        // Selecting a tab should move the pager at once and move the bold font onto the new tab.
        tabs.getTabAt(2).select();
        assertEquals(2, pager.getCurrentItem());
        assertSame(ResourcesCompat.getFont(home, R.font.lora_bold), tabLabel(tabs, 2).getTypeface());
        assertNotSame(ResourcesCompat.getFont(home, R.font.lora_bold), tabLabel(tabs, 0).getTypeface());

        // A swipe: the pager settles on page 1, and only then is its tab selected.
        pager.setCurrentItem(1, true);
        waitUntil(() -> {
            // Nothing draws the pager under Robolectric, so computeScroll is called by hand to
            // step the smooth scroll until it settles and the tab follows.
            pager.computeScroll();
            return tabs.getSelectedTabPosition() == 1;
        });
        assertSame(ResourcesCompat.getFont(home, R.font.lora_bold), tabLabel(tabs, 1).getTypeface());
    }

    @Test
    public void theUserOfThisDeviceIsCreatedOnceThenFound() throws Exception {
        // A fixed ANDROID_ID, so both starts below look up the same device.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-7");
        startHome(null);
        // The wait assumes the application's user model reports an empty id until the lookup
        // finishes.
        waitUntil(() -> !MyApplication.getInstance().getUserModel().getIdUser().isEmpty());
        String idUser = MyApplication.getInstance().getUserModel().getIdUser();
        assertTrue(http("GET", "users.json?android_id=device-7", null).contains(idUser));

        // Clearing the user and starting again repeats the lookup for the same device. The id must
        // match, and the backend must still hold a single user, which shows the second start found
        // the user instead of creating one.
        MyApplication.getInstance().setUserModel(null);
        startHome(null);
        waitUntil(() -> !MyApplication.getInstance().getUserModel().getIdUser().isEmpty());
        assertEquals(idUser, MyApplication.getInstance().getUserModel().getIdUser());
        assertEquals(1, new JSONObject(http("GET", "users.json", null)).length());
    }

    @Test
    public void aPushWithAnIdOpensThatImage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A payload without "Id" starts nothing. One with "Id" starts HomeActivity and carries
        // that value under KEY_PUSH_ID_STR.
        OneSignal.deliverNotification(new JSONObject().put("customkey", "x"));
        assertNull(shadowOf(app).getNextStartedActivity());

        OneSignal.deliverNotification(new JSONObject().put("Id", "22"));
        Intent push = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), push.getComponent().getClassName());
        assertEquals("22", push.getStringExtra(HomeActivity.KEY_PUSH_ID_STR));

        // Started with that push intent, the home screen goes straight on to the image detail with
        // the same id.
        Intent opened = shadowOf(startHome(push)).getNextStartedActivity();
        assertEquals(DetailImageActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("22", opened.getStringExtra(DetailImageActivity.KEY_STR_ID_CONTENT_DETAIL));
    }

    @Test
    public void aSharedLinkOpensTheImageOfItsContentId() throws Exception {
        String shareText = MyApplication.linkDynamic(backend.baseUrl() + "files/c1.png", "21");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(shareText.substring(shareText.indexOf("https://"))));
        HomeActivity home = startHome(link);
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals("21", shadowOf(home).getNextStartedActivity().getStringExtra(DetailImageActivity.KEY_STR_ID_CONTENT_DETAIL));

        DetailImageActivity detail = Robolectric.buildActivity(DetailImageActivity.class, link).setup().get();
        TextView title = detail.findViewById(R.id.tvTitle);
        waitUntil(() -> title.getText().length() > 0);
        assertEquals("Downtown towers glowing at night", title.getText().toString());
    }

    @Test
    public void theBannerHidesWhenNoAdLoadsAndTheScreenIsLogged() throws Exception {
        View banner = startHome(null).findViewById(R.id.adView);
        // The test expects no ad to load, so the banner should become GONE. The screen view is
        // checked through the log lines under the FirebaseAnalytics tag.
        waitUntil(() -> banner.getVisibility() == View.GONE);
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(log -> log.msg.startsWith("screen Home Activity")));
    }
}
