/*
 * Builds and drives the home screen, which shows a blurred background, a tab strip paired with a
 * ViewPager of one TabHomeFragment per KEY_TYPE_VIEW_HOME value, and a banner ad. loadData opens a
 * detail screen when a push extra or a dynamic link carries a content id, then builds the tabs and
 * pages and registers the device user. Tab selection and page swipes stay in step through two
 * listeners: tab clicks move the pager, and a settled swipe selects the matching tab.
 * destroyActivity detaches the adapter and clears the bound views.
 */
package com.dravinor.wallpaper.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravinor.wallpaper.MyApplication;
import com.dravinor.wallpaper.R;
import com.dravinor.wallpaper.adapter.BaseFragmentPagerAdapter;
import com.dravinor.wallpaper.data.DataServices;
import com.dravinor.wallpaper.enums.KEY_TYPE_VIEW_HOME;
import com.dravinor.wallpaper.fragment.TabHomeFragment;
import com.dravinor.wallpaper.interfaces.IResultListener;
import com.dravinor.wallpaper.models.firebase.UserModel;
import com.dravinor.wallpaper.ui.ChildTabContentView;
import com.dravinor.wallpaper.utils.CommonUtils;
import com.dravinor.wallpaper.utils.shape.CutCornerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends BaseActivity {
    /**
     * Intent extra key that loadData reads for the content id delivered with a push.
     */
    public static String KEY_PUSH_ID_STR = "1";

    @BindView(R.id.ivPattern)
    ImageView ivPattern;


    @BindView(R.id.vpHome)
    ViewPager pager;
    @BindView(R.id.tlHome)
    TabLayout tabTitles;

    @BindView(R.id.adView)
    AdView adView;

    @BindView(R.id.clContent)
    ConstraintLayout clContent;

    @BindView(R.id.clParentHome)
    ConstraintLayout clParentHome;

    @BindView(R.id.ivBookmarkImage)
    ImageView ivBookmarkImage;

    @BindView(R.id.ivSearchHome)
    ImageView ivSearchHome;

    @BindView(R.id.cutCorBottomView)
    CutCornerView cutCorBottomView;

    @BindView(R.id.clControlBottom)
    ConstraintLayout clControlBottom;

    /**
     * Every bound field is null-checked because the binding's unbind sets them all to null, so
     * this may run against cleared fields.
     */
    protected void destroyActivity() {
        if (pager != null) {
            if (pager.getAdapter() != null) {
                // The adapter is notified before it is removed, and the pager is then left without
                // an adapter.
                pager.getAdapter().notifyDataSetChanged();
            }
            pager.setAdapter(null);
        }
        if (adView != null) {
            adView.destroy();
            adView.removeAllViews();
        }
        if (clControlBottom != null) {
            clControlBottom.removeAllViews();
        }
        if (cutCorBottomView != null) {
            cutCorBottomView.clearAnimation();
            cutCorBottomView.removeAllViews();
        }

        if (tabTitles != null) {
            tabTitles.removeAllTabs();
            tabTitles.removeAllViews();
        }

        if (clContent != null) {
            clContent.removeAllViews();
        }
        if (clParentHome != null) {
            clParentHome.removeAllViews();
        }
    }

    protected void startActivity() {


    }

    protected void initUi(Bundle savedInstanceState) {
        // The application context is used for Glide, so the load is not tied to this activity's
        // lifecycle; the bitmap is blurred with radius 15 before display.
        Glide.with(MyApplication.getInstance()).asBitmap()
                .load(R.drawable.bg_home_new)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                        CommonUtils.showLogDebug("setBlurBackgroundWithLink done");
                        // The callback can arrive after the views were unbound, which leaves
                        // ivPattern null.
                        if (ivPattern != null) {
                            ivPattern.setImageBitmap(CommonUtils.blurBitmap(resource, 15.0F));
                        }
                    }
                });
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Holds the last page reported by onPageSelected so that the matching tab can be
            // selected once scrolling stops.
            int currentPosition = 0;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Waiting for SCROLL_STATE_IDLE selects the tab only after a swipe settles, not at
                // every intermediate page. Selecting it runs onTabSelected, which marks it active
                // and moves the pager to that same position.
                if (state == ViewPager.SCROLL_STATE_IDLE && tabTitles != null) {
                    TabLayout.Tab viewCurrent = tabTitles.getTabAt(currentPosition);
                    if (viewCurrent != null) {
                        if (viewCurrent.getCustomView() instanceof ChildTabContentView) {
                            viewCurrent.select();
                        }
                    }
                }
            }
        });


        Bundle extras = new Bundle();
        // Passed as AdMob network extras, this limits served ads to the "G" content rating.
        extras.putString("max_ad_content_rating", "G");
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                CommonUtils.showLogDebug("error" + errorCode);
                if (adView != null) {
                    // A failed banner is hidden so that it takes no space in the layout.
                    adView.setVisibility(View.GONE);
                }
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();

            }
        });
    }

    @OnClick(R.id.ivBookmarkImage)
    protected void onFavoritesClicked() {
        openFavoritesActivity();
    }

    @OnClick(R.id.ivSearchHome)
    protected void onSearchClicked() {
        openSearchActivity();
    }

    /**
     * Public entry so that fragments hosted here can log an analytics event through this activity.
     */
    public void putFireBaseFromFragment(String title) {
        putFireBaseAnalytics(title);
    }

    protected void loadData(Bundle savedInstanceState) {
        // A non-empty push id opens its detail screen before the home tabs are built; the home
        // screen still loads underneath.
        if (getIntent() != null && getIntent().getExtras() != null && CommonUtils.isStringDataValid(getIntent().getExtras().getString(KEY_PUSH_ID_STR))) {
            openDetailImageActivity(getIntent().getExtras().getString(KEY_PUSH_ID_STR));
            putFireBaseAnalytics("Open View From Push");
        }

        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                .addOnSuccessListener(this, pendingDynamicLinkData -> {

                    // Get deep link from result (may be null if no link is found)
                    if (pendingDynamicLinkData != null) {
                        Uri deepLink = pendingDynamicLinkData.getLink();
                        // The link opens a detail screen only when it has a non-empty contentId
                        // query parameter.
                        if (deepLink != null && CommonUtils.isStringDataValid(deepLink.getQueryParameter("contentId"))) {
                            openDetailImageActivity(deepLink.getQueryParameter("contentId"));
                        }
                    }


                })
                .addOnFailureListener(this, e -> CommonUtils.showLogDebug("error FailureListener" + e));


        // All enum values are passed, so the tab and page count equals the number of
        // KEY_TYPE_VIEW_HOME constants, in declaration order.
        fillTabDataHome(KEY_TYPE_VIEW_HOME.values());
        loadDataUser();
        putFireBaseAnalytics("Home Activity");


    }

    private void fillTabDataHome(KEY_TYPE_VIEW_HOME[] list) {
        if (list != null && list.length > 0) {
            CommonUtils.showLogDebug("size model");
            addItemTabWithCustomView(this, list);
            if (pager != null) {
                BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), getListHomeFragment(list));
                // Up to three pages on each side of the current one stay alive, so switching
                // between nearby tabs does not rebuild their fragments.
                pager.setOffscreenPageLimit(3);
                pager.setAdapter(adapter);
            }
        }
    }

    private void addItemTabWithCustomView(Context context, KEY_TYPE_VIEW_HOME[] listHomes) {

        if (tabTitles == null || context == null || listHomes == null) {
            return;
        }
        // Tabs are added only while the strip is empty, so a repeat call does not duplicate them.
        // The selection listener below is still added on every call.
        if (!isMatchingTab()) {
            for (KEY_TYPE_VIEW_HOME homeModel : listHomes) {
                ChildTabContentView childTabContentView = new ChildTabContentView(context);
                childTabContentView.fillData(homeModel);
                tabTitles.addTab(tabTitles.newTab().setCustomView(childTabContentView));
            }
        }
        // The first tab starts active because the pager opens on page 0 and no selection event
        // fires for it.
        TabLayout.Tab viewTab = tabTitles.getTabAt(0);
        if (viewTab != null && viewTab.getCustomView() instanceof ChildTabContentView) {
            ((ChildTabContentView) viewTab.getCustomView()).setActiveTab(true);
        }

        tabTitles.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab == null) {
                    return;
                }
                if (tab.getCustomView() instanceof ChildTabContentView) {
                    ((ChildTabContentView) tab.getCustomView()).setActiveTab(true);
                    // Tab positions and pager indexes match, since both are built from the same
                    // array in the same order.
                    setAdapterToViewPager(tab);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null) {
                    if (tab.getCustomView() instanceof ChildTabContentView) {
                        ((ChildTabContentView) tab.getCustomView()).setActiveTab(false);
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Returns true when at least one tab exists: with 0 tabs the loop never runs and the result is
     * false, and with 5 tabs it is true.
     */
    private boolean isMatchingTab() {
        boolean isMatch = false;
        if (tabTitles != null) {
            for (int index = 0; index < tabTitles.getTabCount(); index++) {
                if (tabTitles.getTabAt(index) != null) {
                    isMatch = true;
                }
            }
        }
        return isMatch;
    }


    /**
     * Returns null for a null array. Otherwise each fragment sits at the same index as its tab.
     */
    private List<Fragment> getListHomeFragment(KEY_TYPE_VIEW_HOME[] list) {
        if (list != null) {
            List<Fragment> fragmentList = new ArrayList<>();
            for (KEY_TYPE_VIEW_HOME keyTypeViewHome : list) {
                fragmentList.add(TabHomeFragment.instance(keyTypeViewHome));
            }

            return fragmentList;
        }
        return null;
    }

    /**
     * Despite the name, this only moves the pager to the selected tab's position; the adapter is
     * left unchanged.
     */
    private void setAdapterToViewPager(TabLayout.Tab tabSelect) {
        if (tabSelect != null && tabSelect.getCustomView() != null && pager != null) {
            pager.setCurrentItem(tabSelect.getPosition());
        }

    }

    private void openFavoritesActivity() {
        startActivity(new Intent(this, FavoritesActivity.class));
    }

    private void openSearchActivity() {
        startActivity(new Intent(this, SearchActivity.class));
    }

    /**
     * Null or invalid ids are ignored, so callers can pass unchecked push or link values.
     */
    public void openDetailImageActivity(String id_content) {

        if (CommonUtils.isStringDataValid(id_content)) {
            CommonUtils.showLogDebug("Open id:" + id_content);
            Intent intent = new Intent(this, DetailImageActivity.class);
            intent.putExtra(DetailImageActivity.KEY_STR_ID_CONTENT_DETAIL, id_content);
            startActivity(intent);
        }


    }

    /**
     * The album id and name travel under DetailAlbumActivity's extra keys. Invalid ids are
     * ignored.
     */
    public void openAlbumActivity(String id_album, String name) {
        if (CommonUtils.isStringDataValid(id_album)) {
            CommonUtils.showLogDebug("Open id:" + id_album);
            Intent intent = new Intent(this, DetailAlbumActivity.class);
            intent.putExtra(DetailAlbumActivity.KEY_STR_ID_ALBUM, id_album);
            intent.putExtra(DetailAlbumActivity.KEY_STR_TITLE_ALBUM, name);
            startActivity(intent);
        }
    }


    /**
     * Looks up users by this device's Android id and stores the first match in MyApplication. When
     * the lookup returns nothing or fails, a new user with that id and three empty strings is sent
     * to the server and the returned model is stored. Errors from that write are dropped, so the
     * application's user can remain unset.
     */
    private void loadDataUser() {
        CommonUtils.showLogDebug("Aa" + CommonUtils.getAndroidId());
        DataServices.getAllUserWithAndroidId(CommonUtils.getAndroidId(), new IResultListener<List<UserModel>>() {
            @Override
            public void onSuccess(List<UserModel> data) {
                if (data != null && data.size() > 0) {
                    MyApplication.getInstance().setUserModel(data.get(0));
                } else {
                    DataServices.putUserToSever(new UserModel(CommonUtils.getAndroidId(), "", "", ""), new IResultListener<UserModel>() {
                        @Override
                        public void onSuccess(UserModel data) {
                            if (data != null) {
                                MyApplication.getInstance().setUserModel(data);
                            }
                        }

                        @Override
                        public void onFail(String textError) {

                        }
                    });
                }
            }

            @Override
            public void onFail(String textError) {
                DataServices.putUserToSever(new UserModel(CommonUtils.getAndroidId(), "", "", ""), new IResultListener<UserModel>() {
                    @Override
                    public void onSuccess(UserModel data) {
                        if (data != null) {
                            MyApplication.getInstance().setUserModel(data);
                        }
                    }

                    @Override
                    public void onFail(String textError) {

                    }
                });
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected int getStyleTheme() {
        return R.style.AppTheme;
    }

    @Override
    protected void onRestoreInstanceStateActivity(Bundle savedInstanceState) {

    }

    @Override
    protected void onSaveInstanceStateActivity(Bundle outState) {

    }

    @Override
    protected void pauseActivity() {

    }

    @Override
    protected void resumeActivity() {

    }


}
