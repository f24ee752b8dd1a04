/*
 * Shows all images of one album in a three-column grid under a toolbar title, with a blurred
 * backdrop and a banner ad. The album id and title arrive as intent extras and are read in
 * loadData. The id drives a DataServices query whose success callback fills the TabHomeAdapter and
 * may swap the backdrop for a blurred thumbnail. Tapping an image opens DetailImageActivity with
 * that image's id, and tapping the back arrow or the title finishes the activity. destroyActivity
 * tears down the adapter, ad and views before BaseActivity unbinds them.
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
import com.dravinor.wallpaper.adapter.TabHomeAdapter;
import com.dravinor.wallpaper.data.DataServices;
import com.dravinor.wallpaper.enums.KEY_TYPE_VIEW_HOME;
import com.dravinor.wallpaper.interfaces.IResultListener;
import com.dravinor.wallpaper.models.firebase.AlbumModel;
import com.dravinor.wallpaper.models.firebase.ImageModel;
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

public class DetailAlbumActivity extends BaseActivity {
    /**
     * Keys for the album id and title extras. Callers must put their extras under these same keys.
     */
    public static final String KEY_STR_ID_ALBUM = "1";
    public static final String KEY_STR_TITLE_ALBUM = "2";
    /**
     * Created in initUi, then released and set to null in destroyActivity. Callbacks check it for
     * null before use.
     */
    private TabHomeAdapter mAdapter;

    @BindView(R.id.ivPatternAlbum)
    ImageView ivPatternAlbum;

    @BindView(R.id.ivBackAlbumTb)
    ImageView ivBackAlbumTb;

    @BindView(R.id.tvTitleAlbumTb)
    TextView tvTitleAlbumTb;

    @BindView(R.id.rvAlbum)
    RecyclerView rvAlbum;

    @BindView(R.id.tvMessageAlbum)
    TextView tvMessageAlbum;

    @BindView(R.id.pbLoadingAlbum)
    ProgressBar pbLoadingAlbum;

    @BindView(R.id.clParentAlbum)
    ConstraintLayout clParentAlbum;

    @BindView(R.id.tbAlbum)
    Toolbar tbAlbum;

    @BindView(R.id.adView)
    AdView adView;

    /**
     * Read from the intent in loadData. Both stay null if no extras were passed.
     */
    private String mStrId;
    private String mStrTitle;

    @Override
    protected int getStyleTheme() {
        return R.style.AppTheme;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail_album;
    }

    @Override
    protected void initUi(Bundle savedInstanceState) {
        putFireBaseAnalytics("Detail Album Activity");
        // Glide is given the application context, so its loads are not tied to this activity's
        // lifecycle. The targets below therefore check ivPatternAlbum for null, since it may
        // already be unbound when they fire.
        Glide.with(MyApplication.getInstance()).load(R.drawable.ic_arrow).into(ivBackAlbumTb);
        ivBackAlbumTb.setColorFilter(ContextCompat.getColor(MyApplication.getInstance(), R.color.color_white));

        // The bundled background is shown first, blurred through CommonUtils.blurBitmap with 15f.
        // setBlurForView may later overwrite it with a blurred album thumbnail.
        Glide.with(MyApplication.getInstance()).asBitmap().load(R.drawable.bg_home_new).apply(new RequestOptions().placeholder(R.drawable.ic_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL)).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                if (ivPatternAlbum != null) {
                    ivPatternAlbum.setImageBitmap(CommonUtils.blurBitmap(resource, 15f));
                }
            }
        });
        Bundle extras = new Bundle();
        // Limits the banner to the G content rating through AdMob's network extras bundle.
        extras.putString("max_ad_content_rating", "G");
        AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                CommonUtils.showLogDebug("error" + errorCode);
                if (adView != null) adView.setVisibility(View.GONE);
                super.onAdFailedToLoad(errorCode);
            }
        });

        mAdapter = new TabHomeAdapter();
        rvAlbum.setAdapter(mAdapter);
        // Three columns per row.
        rvAlbum.setLayoutManager(new GridLayoutManager(this, 3));
        if (tvMessageAlbum != null) {
            tvMessageAlbum.setVisibility(View.GONE);
        }
        // Album taps do nothing here. Only image taps navigate, and a null image is ignored.
        mAdapter.setViewItemListener(new TabHomeAdapter.IViewCallback() {
            @Override
            public void onAlbumClicked(AlbumModel albumModel) {

            }

            @Override
            public void onImageClicked(ImageModel imageModel) {
                if (imageModel != null) {
                    openDetailActivity(imageModel.getIdImage());
                }
            }
        });
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        // Without extras, mStrId and mStrTitle stay null and are still passed to the query and to
        // the title.
        if (getIntent() != null && getIntent().getExtras() != null) {
            mStrId = getIntent().getExtras().getString(KEY_STR_ID_ALBUM);
            mStrTitle = getIntent().getExtras().getString(KEY_STR_TITLE_ALBUM);
        }
        if (pbLoadingAlbum != null) {
            // The spinner stays visible until either callback hides it. INVISIBLE keeps its layout
            // space.
            pbLoadingAlbum.setVisibility(View.VISIBLE);
        }
        DataServices.getDataAllImageOfAlbumWithEqualTo(mStrId, new IResultListener<List<ImageModel>>() {
            @Override
            public void onSuccess(List<ImageModel> list) {
                if (list != null) {
                    if (list.size() > 1) {
                        setBlurForView(list.get(0).getThumbnail());
                    }
                    CommonUtils.showLogDebug("aaa" + list.size());
                    // mAdapter is null once destroyActivity has run, so a late result is dropped.
                    if (mAdapter != null) {
                        mAdapter.fillData(list, KEY_TYPE_VIEW_HOME.KEY_HOME_TOP);
                    }
                }
                if (pbLoadingAlbum != null) {
                    pbLoadingAlbum.setVisibility(View.INVISIBLE);
                }

            }

            @Override
            public void onFail(String e) {
                CommonUtils.showLogDebug(e);
                if (pbLoadingAlbum != null) {
                    pbLoadingAlbum.setVisibility(View.INVISIBLE);
                }
            }
        });


        // The title is set right away, before the query returns.
        setTitleForToolbarView(mStrTitle);
    }


    @Override
    protected void destroyActivity() {
        // The adapter releases its resources, and the reference is dropped so later callbacks skip
        // fillData.
        if (mAdapter != null) {
            mAdapter.cleanupResources();
            mAdapter = null;
        }
        mStrTitle = null;
        mStrId = null;
        if (adView != null) {
            // The ad is destroyed before its child views are removed.
            adView.destroy();
            adView.removeAllViews();
        }
        if (rvAlbum != null) {
            // Detaching the adapter and layout manager lets the RecyclerView let go of its item
            // views.
            rvAlbum.setAdapter(null);
            rvAlbum.setLayoutManager(null);
        }
        if (tbAlbum != null) {
            tbAlbum.removeAllViews();
        }
        if (pbLoadingAlbum != null) {
            pbLoadingAlbum.clearAnimation();
        }
        if (clParentAlbum != null) {
            clParentAlbum.removeAllViews();
        }
    }

    @Override
    protected void startActivity() {

    }

    @Override
    protected void resumeActivity() {

    }

    @Override
    protected void pauseActivity() {

    }

    @Override
    protected void onSaveInstanceStateActivity(Bundle outState) {

    }

    @Override
    protected void onRestoreInstanceStateActivity(Bundle savedInstanceState) {

    }

    /**
     * Wired to both the back arrow and the title through the view binding's click listeners.
     */
    @OnClick({R.id.ivBackAlbumTb, R.id.tvTitleAlbumTb})
    protected void onBackTagClicked() {
        finish();
    }

    private void setTitleForToolbarView(String title) {
        if (tvTitleAlbumTb != null) {
            tvTitleAlbumTb.setText(CommonUtils.getStringData(title));
        }
    }

    private void setBlurForView(String url) {
        // Works like the initial backdrop load, but loads from the given URL and blurs with 10f
        // instead of 15f.
        Glide.with(MyApplication.getInstance()).asBitmap().load(url).apply(new RequestOptions().placeholder(R.drawable.ic_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL)).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                if (ivPatternAlbum != null) {
                    ivPatternAlbum.setImageBitmap(CommonUtils.blurBitmap(resource, 10f));
                }
            }
        });
    }

    /**
     * Passes the image id under DetailImageActivity's content key. A null id is passed as it is.
     */
    public void openDetailActivity(String dataId) {
        Intent intent = new Intent(this, DetailImageActivity.class);
        intent.putExtra(DetailImageActivity.KEY_STR_ID_CONTENT_DETAIL, dataId);
        // Passing an Intent selects the platform startActivity, not BaseActivity's no-argument
        // hook.
        startActivity(intent);
    }
}
