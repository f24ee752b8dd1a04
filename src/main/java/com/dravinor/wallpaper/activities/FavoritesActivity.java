/*
 * Shows the current user's favorite images in a three-column grid and lets the user open one in
 * DetailImageActivity or delete it. The list is fetched again from DataServices each time the
 * activity resumes and after every successful delete. The mIsShowTextDone flag drives an edit
 * mode: the toolbar hides the back arrow and title and relabels Edit as Done, and the adapter
 * shows its delete icons. Each reload reapplies that flag through updateHeaderToolbar and
 * showIconDeleteOfAdapter. initUi also loads a blurred background and a banner ad, and
 * destroyActivity releases the ad, adapter and view references.
 */
package com.dravinor.wallpaper.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravinor.wallpaper.MyApplication;
import com.dravinor.wallpaper.R;
import com.dravinor.wallpaper.adapter.FavoritesAdapter;
import com.dravinor.wallpaper.data.DataServices;
import com.dravinor.wallpaper.interfaces.IResultListener;
import com.dravinor.wallpaper.models.firebase.FavoritesModel;
import com.dravinor.wallpaper.utils.CommonUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

public class FavoritesActivity extends BaseActivity {
    @BindView(R.id.ivBackTbBookmark)
    protected ImageView ivBackTbBookmark;
    @BindView(R.id.tvEditBookmark)
    protected TextView tvEditBookmark;
    @BindView(R.id.rvBookmark)
    protected RecyclerView rvBookmark;
    @BindView(R.id.tvMessageFavorites)
    protected TextView tvMessageBookmark;
    @BindView(R.id.tvTitleBookmark)
    TextView tvTitleBookmark;
    @BindView(R.id.tbBookmark)
    Toolbar tbBookmark;
    @BindView(R.id.clParentFavorites)
    ConstraintLayout clParentFavorites;
    @BindView(R.id.pbLoadingFavorites)
    ProgressBar pbLoadingFavorites;
    @BindView(R.id.ivPattern)
    ImageView ivPattern;
    @BindView(R.id.adView)
    AdView adView;


    private FavoritesAdapter mBookmarkAdapter;
    /**
     * True while edit mode is on. It is set false in initUi, flipped only by
     * onEditBookmarkClicked, and read on every reload, so the mode the user chose survives a
     * refetch.
     */
    private boolean mIsShowTextDone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_favorites;
    }

    @Override
    protected int getStyleTheme() {
        return R.style.AppTheme;
    }

    @Override
    protected void startActivity() {

    }

    @Override
    protected void resumeActivity() {
        // Refetches on every resume, so the grid is rebuilt after returning from
        // DetailImageActivity or any other screen.
        loadData(null);
    }

    @Override
    protected void pauseActivity() {

    }

    @Override
    protected void destroyActivity() {
        // Each step is null-checked because the bound views may already have been cleared.
        // Detaching the layout manager and adapter, and emptying the toolbar and root layout,
        // drops the references the view tree holds.
        if (adView != null) {
            adView.destroy();
            adView.removeAllViews();
        }
        if (mBookmarkAdapter != null) {
            mBookmarkAdapter.cleanupResources();
            mBookmarkAdapter = null;
        }
        if (rvBookmark != null) {
            rvBookmark.setLayoutManager(null);
            rvBookmark.setAdapter(null);
        }
        if (pbLoadingFavorites != null) {
            pbLoadingFavorites.clearAnimation();
        }
        if (tbBookmark != null) {
            tbBookmark.removeAllViews();
        }
        if (clParentFavorites != null) {
            clParentFavorites.removeAllViews();
        }
    }

    @Override
    protected void onRestoreInstanceStateActivity(Bundle savedInstanceState) {

    }

    @Override
    protected void onSaveInstanceStateActivity(Bundle outState) {

    }

    @Override
    protected void initUi(Bundle savedInstanceState) {
        putFireBaseAnalytics("Favorites Activity");
        // Glide is given the application context, so these requests are not tied to this
        // activity's lifecycle.
        Glide.with(MyApplication.getInstance()).load(R.drawable.ic_arrow).into(ivBackTbBookmark);
        ivBackTbBookmark.setColorFilter(ContextCompat.getColor(MyApplication.getInstance(), R.color.color_white));
        // The background is decoded as a Bitmap, blurred with radius 15 by CommonUtils.blurBitmap
        // and put into ivPattern. The null check covers a callback that arrives after the views
        // were cleared.
        Glide.with(MyApplication.getInstance())
                .asBitmap()
                .load(R.drawable.bg_home_new)
                .apply(new RequestOptions().placeholder(R.drawable.ic_placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                        CommonUtils.showLogDebug("setBlurBackgroundWithLink done");
                        if (ivPattern != null) {
                            ivPattern.setImageBitmap(CommonUtils.blurBitmap(resource, 15f));
                        }
                    }
                });

        mBookmarkAdapter = new FavoritesAdapter();
        rvBookmark.setAdapter(mBookmarkAdapter);
        // Three columns per row, so for example seven favorites fill two full rows plus one item.
        rvBookmark.setLayoutManager(new GridLayoutManager(this, 3));

        mBookmarkAdapter.setOnNormalViewItemViewListener(new FavoritesAdapter.IViewNormalCallback() {
            @Override
            public void onViewTextClicked(FavoritesModel item) {
                if (item != null) {
                    // Only the image id is passed on, and the detail screen loads the rest itself.
                    openDetailActivity(item.getIdImage());
                }
            }

            @Override
            public void onDeleteBookmarkClicked(FavoritesModel item) {
                if (item != null) {
                    // The spinner stays visible until the server answers. On success, loadData
                    // shows it again at once for the refetch.
                    if (pbLoadingFavorites != null) {
                        pbLoadingFavorites.setVisibility(View.VISIBLE);
                    }
                    DataServices.deleteDataFavoritesToSever(item, new IResultListener<Boolean>() {
                        @Override
                        public void onSuccess(Boolean data) {
                            if (pbLoadingFavorites != null) {
                                pbLoadingFavorites.setVisibility(View.INVISIBLE);
                            }
                            // Rather than removing the item locally, the whole list is refetched
                            // so the grid matches the server.
                            loadData(null);
                        }

                        @Override
                        public void onFail(String msg) {
                            if (pbLoadingFavorites != null) {
                                pbLoadingFavorites.setVisibility(View.INVISIBLE);
                            }
                            // On failure the list is left unchanged and the server's message is
                            // shown as a toast.
                            CommonUtils.showToast(msg);
                        }
                    });

                }
            }
        });
        mIsShowTextDone = false;

        // The "max_ad_content_rating" value "G" is sent through AdMob's network extras bundle to
        // limit ads to general-audience content.
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "G");
        AdRequest request = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        adView.loadAd(request);
        // On failure the banner is set to GONE so it no longer takes up layout space. The listener
        // is attached after loadAd, so it only sees events reported after this line.
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdFailedToLoad(int error) {
                CommonUtils.showLogDebug("error" + error);
                if (adView != null) {
                    adView.setVisibility(View.GONE);
                }
                super.onAdFailedToLoad(error);
            }
        });
    }

    @Override
    protected void loadData(Bundle bundle) {
        if (pbLoadingFavorites != null) {
            pbLoadingFavorites.setVisibility(View.VISIBLE);
        }
        // The bundle argument is ignored. The query uses the user id held by MyApplication, and
        // results arrive through the listener.
        DataServices.getDataAllFavoritesOfUserToSever(MyApplication.getInstance().getUserModel().getIdUser(), new IResultListener<List<FavoritesModel>>() {
            @Override
            public void onSuccess(List<FavoritesModel> data) {
                if (pbLoadingFavorites != null) {
                    pbLoadingFavorites.setVisibility(View.INVISIBLE);
                }
                // Reapplied before the list is filled, so a reload keeps edit mode on or off as it
                // was.
                updateHeaderToolbar(mIsShowTextDone);
                // With items, the empty message is hidden, Edit is shown and the delete icons
                // follow the current mode. With a null or empty list, the message is shown, Edit
                // is hidden, and the back arrow and title are forced visible even if the flag is
                // still true.
                if (data != null && data.size() > 0) {
                    if (tvMessageBookmark != null) {
                        tvMessageBookmark.setVisibility(View.GONE);
                    }
                    if (tvEditBookmark != null) {
                        tvEditBookmark.setVisibility(View.VISIBLE);
                    }
                    showIconDeleteOfAdapter(mIsShowTextDone);
                } else {
                    if (tvMessageBookmark != null) {
                        tvMessageBookmark.setText(MyApplication.getInstance().getString(R.string.str_please_favorites_before_vvv));
                        tvMessageBookmark.setVisibility(View.VISIBLE);
                    }
                    if (tvEditBookmark != null) {
                        tvEditBookmark.setVisibility(View.GONE);
                    }
                    if (ivBackTbBookmark != null) {
                        ivBackTbBookmark.setVisibility(View.VISIBLE);
                    }
                    if (tvTitleBookmark != null) {
                        tvTitleBookmark.setVisibility(View.VISIBLE);
                    }
                }
                if (mBookmarkAdapter != null) {
                    // The adapter is handed the result as it came, including null or empty.
                    mBookmarkAdapter.fillData(data);
                }
                CommonUtils.showLogDebug(String.valueOf(data != null ? data.size() : 0));
            }

            @Override
            public void onFail(String msg) {
                // A failed fetch only hides the spinner. The previous grid and messages stay on
                // screen.
                if (pbLoadingFavorites != null) {
                    pbLoadingFavorites.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @OnClick({R.id.ivBackTbBookmark, R.id.tvTitleBookmark})
    protected void onBackBookmarkClicked() {
        finish();
    }

    @OnClick(R.id.tvEditBookmark)
    protected void onEditBookmarkClicked() {
        // Toggling updates the header and the adapter together, so they stay in step. For example,
        // false becomes true, the back arrow and title disappear, the label reads Done and the
        // delete icons appear.
        mIsShowTextDone = !mIsShowTextDone;
        updateHeaderToolbar(mIsShowTextDone);
        showIconDeleteOfAdapter(mIsShowTextDone);
    }

    public void showIconDeleteOfAdapter(boolean isShowTextDelete) {
        if (mBookmarkAdapter != null) {
            mBookmarkAdapter.showIconDeleteItem(isShowTextDelete);
        }
    }

    /**
     * When true, the back arrow and title are GONE and the label reads str_done. When false, both
     * are visible and the label reads str_edit.
     */
    public void updateHeaderToolbar(boolean isShowTextDelete) {
        if (ivBackTbBookmark != null) {
            ivBackTbBookmark.setVisibility(isShowTextDelete ? View.GONE : View.VISIBLE);
        }
        if (tvEditBookmark != null) {
            tvEditBookmark.setText(isShowTextDelete ?
                    MyApplication.getInstance().getString(R.string.str_done) :
                    MyApplication.getInstance().getString(R.string.str_edit));
        }
        if (tvTitleBookmark != null) {
            tvTitleBookmark.setVisibility(isShowTextDelete ? View.GONE : View.VISIBLE);
        }
    }

    private void openDetailActivity(String id) {
        Intent intent = new Intent(this, DetailImageActivity.class);
        // The id travels under DetailImageActivity.KEY_STR_ID_CONTENT_DETAIL, the key that
        // activity defines.
        intent.putExtra(DetailImageActivity.KEY_STR_ID_CONTENT_DETAIL, id);
        startActivity(intent);
    }

}
