/*
 * Shows one wallpaper image, fetched by id, and lets the user download it, set it as wallpaper,
 * share it or save it as a favorite. loadData takes the id from the launching intent's extras, or
 * else from the "contentId" query parameter of a Firebase dynamic link, then callApiServer fetches
 * the ImageModel. Its success callback stores the image link, thumbnail and id in fields that
 * every later action reads. Download and set-wallpaper both ask for storage permissions first, and
 * onRequestPermissionsResult resumes the right one by request code. The progress bar is shown on
 * load and on each download, and the image-load, fetch-failure and download callbacks hide it
 * again.
 */
package com.dravinor.wallpaper.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravinor.wallpaper.MyApplication;
import com.dravinor.wallpaper.R;
import com.dravinor.wallpaper.data.DataServices;
import com.dravinor.wallpaper.interfaces.IResultListener;
import com.dravinor.wallpaper.models.firebase.FavoritesModel;
import com.dravinor.wallpaper.models.firebase.ImageModel;
import com.dravinor.wallpaper.ui.BottomDetailDrawerLayoutView;
import com.dravinor.wallpaper.utils.CommonUtils;
import com.dravinor.wallpaper.utils.DownloadUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

public class DetailImageActivity extends BaseActivity {

    /**
     * Extras key under which the launching intent passes the image id; loadData reads it with
     * getString.
     */
    public static String KEY_STR_ID_CONTENT_DETAIL = "1";

    @BindView(R.id.clResultImageParent)
    ConstraintLayout clResultImageParent;
    @BindView(R.id.ivBackgroundBlur)
    ImageView ivBackgroundBlur;
    @BindView(R.id.ivResultImage)
    PhotoView ivResultImage;
    @BindView(R.id.pbLoadingDetailImage)
    ProgressBar pbLoadingDetailImage;
    @BindView(R.id.btnSetWallpaper)
    Button btnSetWallpaper;
    @BindView(R.id.ivBackTbDetailImage)
    ImageView ivBackTbDetailImage;
    @BindView(R.id.tbDetailImage)
    Toolbar tbDetailImage;
    @BindView(R.id.clContentDetailImage)
    ConstraintLayout clContentDetailImage;
    @BindView(R.id.adView)
    AdView adView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * Created and loaded once in initUi; the download and share handlers show it only if
     * isLoaded() reports true at tap time.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Both prompts ask for the same two permissions, so the request code is the only thing telling
     * onRequestPermissionsResult which action to resume.
     */
    private int REQUEST_CODE_PERMISSION_DOWNLOAD = 222;
    private int REQUEST_CODE_PERMISSION_FOR_SET_WALLPAPER = 223;

    /**
     * Created on the first openPopupMenu call and reused on later calls.
     */
    private BottomDetailDrawerLayoutView mBottomDrawerLayoutView;
    private PopupWindow mPopupWindow;

    /**
     * These three stay null until callApiServer's success callback fills them, and destroyActivity
     * clears them again; download and set-wallpaper skip their work while mLinkImageDownload is
     * not valid.
     */
    private String mLinkImageDownload;
    private String mStrIdImage;
    private String mLinkThumb;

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
    protected void destroyActivity() {
        // Drops the fetched data, releases the banner ad, and empties the toolbar and layouts;
        // each view is null-checked first.
        mLinkImageDownload = null;
        mStrIdImage = null;
        mLinkThumb = null;
        if (adView != null) {
            adView.destroy();
            adView.removeAllViews();
        }
        if (pbLoadingDetailImage != null) {
            pbLoadingDetailImage.clearAnimation();
        }
        if (tbDetailImage != null) {
            tbDetailImage.removeAllViews();
        }
        if (clContentDetailImage != null) {
            clContentDetailImage.removeAllViews();
        }
        if (clResultImageParent != null) {
            clResultImageParent.removeAllViews();
        }
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        // Extras win: the dynamic link is consulted only when the extras hold no valid id.
        if (getIntent() != null) {
            if (getIntent().getExtras() != null) {
                mStrIdImage = getIntent().getExtras().getString(KEY_STR_ID_CONTENT_DETAIL);
            }
            if (!CommonUtils.isStringDataValid(mStrIdImage)) {
                // The dynamic-link lookup is asynchronous. callApiServer runs only if the link
                // carries a non-empty contentId; a failed lookup is only logged.
                FirebaseDynamicLinks.getInstance()
                        .getDynamicLink(getIntent())
                        .addOnSuccessListener(this, pendingDynamicLinkData -> {
                            if (pendingDynamicLinkData != null) {
                                Uri deepLink = pendingDynamicLinkData.getLink();
                                if (deepLink != null && CommonUtils.isStringDataValid(deepLink.getQueryParameter("contentId"))) {
                                    mStrIdImage = deepLink.getQueryParameter("contentId");
                                    callApiServer(mStrIdImage);
                                }
                            }
                        }).addOnFailureListener(this, e -> CommonUtils.showLogDebug("error FailureListener" + e));
            } else {
                callApiServer(mStrIdImage);
            }

        }
        // The bar stays visible until the image loads or the fetch fails. If no id is found by
        // either route, nothing in this class hides it.
        if (pbLoadingDetailImage != null) {
            pbLoadingDetailImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initUi(Bundle savedInstanceState) {
        // The back arrow drawable is tinted white with a color filter.
        Glide.with(MyApplication.getInstance()).load(R.drawable.ic_arrow).into(ivBackTbDetailImage);
        ivBackTbDetailImage.setColorFilter(ContextCompat.getColor(MyApplication.getInstance(), R.color.color_white));
        // Gives the background a blurred bundled image (blur radius 20) before any data arrives;
        // setBlurBackgroundWithLink later draws the image's own thumbnail into the same view.
        Glide.with(MyApplication.getInstance())
                .asBitmap()
                .load(R.drawable.bg_home_new)
                .apply(new RequestOptions().placeholder(R.drawable.ic_placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                CommonUtils.showLogDebug("setBlurBackgroundWithLink done");
                if (ivBackgroundBlur != null) {
                    ivBackgroundBlur.setImageBitmap(CommonUtils.blurBitmap(resource, 20));
                }
            }
        });
        // The "max_ad_content_rating" extra of "G" limits ad content. The same request is used for
        // both the banner and the interstitial.
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "G");
        AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {
            // A banner that fails to load is set to GONE, so it gives up its layout space instead
            // of leaving an empty gap.
            @Override
            public void onAdFailedToLoad(int errorCode) {
                CommonUtils.showLogDebug("error" + errorCode);
                if (adView != null) {
                    adView.setVisibility(View.GONE);
                }
                super.onAdFailedToLoad(errorCode);
            }
        });
        //google ads
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(MyApplication.getInstance().getString(R.string.str_ads_google_interstitial_id));
        mInterstitialAd.loadAd(adRequest);
        putFireBaseAnalytics("Detail Image Activity");
    }

    @Override
    protected void onSaveInstanceStateActivity(Bundle outState) {

    }

    @Override
    protected void onRestoreInstanceStateActivity(Bundle savedInstanceState) {

    }

    @OnClick(R.id.btnSetWallpaper)
    protected void onSetWallpaperClicked() {
        requestPermissionsSetWallpaperForActivity();
    }

    @OnClick(R.id.ivBackTbDetailImage)
    protected void onBackClicked() {
        finish();
    }

    @OnClick(R.id.imgFavorites)
    protected void onFavoritesClick(View v) {
        setFavoritesForUser();
    }

    @OnClick(R.id.imgDownload)
    protected void onDownloadClick(View v) {
        requestPermissionsDownloadForActivity();
        if (mInterstitialAd != null) {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        }
    }

    @OnClick(R.id.imgShare)
    protected void onShareClick(View v) {
        if (mInterstitialAd != null) {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        }
        CommonUtils.openShareIntent(this, MyApplication.getInstance().getString(R.string.app_name),
                MyApplication.linkDynamic(mLinkImageDownload, mStrIdImage));
    }

    /**
     * Only grantResults[0] is checked, which is WRITE_EXTERNAL_STORAGE by the order of the request
     * arrays. Granting write but denying read still proceeds. An empty result array, as when the
     * prompt is cancelled, shows the toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CODE_PERMISSION_DOWNLOAD) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                acceptPermissionsDownload();
            } else {
                CommonUtils.showToast("Please accept permission to download image !");
            }
        } else if (requestCode == REQUEST_CODE_PERMISSION_FOR_SET_WALLPAPER) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                acceptPermissionsSetWallpaper();
            } else {
                CommonUtils.showToast("Please accept permission to set wallpaper !");
            }
        }
    }

    /**
     * Stores the id again, then fetches the image record. On success it loads the full image into
     * the PhotoView, sets the title and blurred background, and saves the links that the action
     * handlers use later.
     */
    private void callApiServer(String str) {
        mStrIdImage = str;
        DataServices.getDataImageToSever(mStrIdImage, new IResultListener<ImageModel>() {
            @Override
            public void onSuccess(ImageModel data) {
                if (data != null) {
                    // The main image and title load only when the view exists and the link is
                    // valid. The links are still saved below even when this is skipped.
                    if (ivResultImage != null && CommonUtils.isStringDataValid(data.getLinkImg())) {
                        tvTitle.setText(data.getDescription());
                        Glide.with(MyApplication.getInstance())
                                .load(data.getLinkImg())
                                .apply(new RequestOptions()
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .fitCenter())
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        // Returning false lets Glide carry on with its normal
                                        // failure handling. The progress bar is not hidden on this
                                        // path.
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        CommonUtils.showLogDebug("SSSS");
                                        if (pbLoadingDetailImage != null) {
                                            // INVISIBLE rather than GONE keeps the bar's layout
                                            // space, so the surrounding views do not shift.
                                            pbLoadingDetailImage.setVisibility(View.INVISIBLE);
                                        }
                                        return false;
                                    }
                                })
                                .into(ivResultImage);
                    }
                    // The thumbnail, not the full image, is used for the blurred background. An
                    // invalid thumbnail link leaves the bundled blurred image from initUi in
                    // place.
                    setBlurBackgroundWithLink(data.getThumbnail(), ivBackgroundBlur);
                    mLinkImageDownload = data.getLinkImg();
                    mLinkThumb = data.getThumbnail();
                    putFireBaseAnalytics("ImageId: " + data.getIdImage());
                }
            }

            @Override
            public void onFail(String errorMsg) {
                CommonUtils.showLogDebug(errorMsg);
                if (pbLoadingDetailImage != null) {
                    pbLoadingDetailImage.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Shows the share/download/favorites menu as a dropdown under v. The callbacks are reassigned
     * on each call and mirror the toolbar handlers, and each one closes the popup after acting.
     */
    private void openPopupMenu(View v) {
        if (v != null) {
            if (mBottomDrawerLayoutView == null) {
                mBottomDrawerLayoutView = new BottomDetailDrawerLayoutView(DetailImageActivity.this);
            }
            if (mPopupWindow == null) {
                mPopupWindow = new PopupWindow(mBottomDrawerLayoutView,
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            }
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(MyApplication.getInstance(), R.color.color_black_opacity_40)));
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setOnDismissListener(() -> mPopupWindow.dismiss());
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.showAsDropDown(v);
            mBottomDrawerLayoutView.setViewItemListener(new BottomDetailDrawerLayoutView.IViewCallback() {
                @Override
                public void onShareClicked() {
                    if (mInterstitialAd != null) {
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }
                    }
                    CommonUtils.openShareIntent(DetailImageActivity.this, MyApplication.getInstance().getString(R.string.app_name),
                            MyApplication.linkDynamic(mLinkImageDownload, mStrIdImage));
                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                    }
                }

                @Override
                public void onDownloadClicked() {
                    requestPermissionsDownloadForActivity();
                    if (mInterstitialAd != null) {
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }
                    }
                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                    }
                }

                @Override
                public void onFavoritesClicked() {
                    setFavoritesForUser();
                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Builds the favorite from the current id and thumbnail plus the signed-in user's id taken
     * from the application's user model. Success shows a toast only when the server returns a
     * non-null model, and failures are only logged.
     */
    private void setFavoritesForUser() {
        FavoritesModel model = new FavoritesModel();
        model.setIdImage(mStrIdImage);
        model.setIdUser(MyApplication.getInstance().getUserModel().getIdUser());
        model.setLinkThumb(mLinkThumb);
        DataServices.putFavoritesToSever(model, new IResultListener<FavoritesModel>() {
            @Override
            public void onSuccess(FavoritesModel data) {
                if (data != null) {
                    CommonUtils.showToast("Favorites Success!");

                }
            }

            @Override
            public void onFail(String errorMsg) {
                CommonUtils.showLogDebug(errorMsg);
            }
        });
    }

    /**
     * ACTION_ATTACH_DATA with an image MIME type opens a chooser of apps that can take the image,
     * such as the system wallpaper setter. A null Uri is ignored.
     */
    private void setWallpaperManager(Uri uri) {
        if (uri != null) {
            Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setDataAndType(uri, "image/*");
            intent.putExtra("mimeType", "image/*");
            startActivity(Intent.createChooser(intent, "Set as:"));
        }
    }

    /**
     * If every permission is already held, the download starts at once. Otherwise it resumes
     * asynchronously through onRequestPermissionsResult with REQUEST_CODE_PERMISSION_DOWNLOAD.
     */
    private void requestPermissionsDownloadForActivity() {
        String[] per = new String[]{
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE
        };
        if (!CommonUtils.hasPermissions(per)) {
            ActivityCompat.requestPermissions(this, per, REQUEST_CODE_PERMISSION_DOWNLOAD);
        } else {
            acceptPermissionsDownload();
        }
    }

    /**
     * Same permission set as the download flow; only the request code and the continuation differ.
     */
    private void requestPermissionsSetWallpaperForActivity() {
        String[] per = new String[]{
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE
        };
        if (!CommonUtils.hasPermissions(per)) {
            ActivityCompat.requestPermissions(this, per, REQUEST_CODE_PERMISSION_FOR_SET_WALLPAPER);
        } else {
            acceptPermissionsSetWallpaper();
        }
    }

    /**
     * The progress bar is shown only when there is a link to download. Both callbacks hide it
     * again.
     */
    private void acceptPermissionsDownload() {
        if (CommonUtils.isStringDataValid(mLinkImageDownload)) {
            if (pbLoadingDetailImage != null) {
                pbLoadingDetailImage.setVisibility(View.VISIBLE);
            }
            // The returned Uri is not used here. Success and failure each show a toast and hide
            // the bar.
            DownloadUtils.downloadUrlImageToStorage(mLinkImageDownload, "", new DownloadUtils.OnTaskCompleted() {
                @Override
                public void onCompleted(Uri result) {
                    CommonUtils.showToast("Download image done !");
                    if (pbLoadingDetailImage != null) {
                        pbLoadingDetailImage.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onErrorLoad(String errorMsg) {
                    CommonUtils.showToast("Download image fail !");
                    if (pbLoadingDetailImage != null) {
                        pbLoadingDetailImage.setVisibility(View.INVISIBLE);
                    }
                }
            });
        }
    }

    /**
     * Downloads the image the same way as acceptPermissionsDownload, then hands the saved file's
     * Uri to setWallpaperManager. Only failure shows a toast; success opens the chooser.
     */
    private void acceptPermissionsSetWallpaper() {
        if (CommonUtils.isStringDataValid(mLinkImageDownload)) {
            if (pbLoadingDetailImage != null) {
                pbLoadingDetailImage.setVisibility(View.VISIBLE);
            }
            DownloadUtils.downloadUrlImageToStorage(mLinkImageDownload, "", new DownloadUtils.OnTaskCompleted() {
                @Override
                public void onCompleted(Uri result) {
                    if (pbLoadingDetailImage != null) {
                        pbLoadingDetailImage.setVisibility(View.INVISIBLE);
                    }
                    CommonUtils.showLogDebug("result daaaa" + result);
                    setWallpaperManager(result);
                }

                @Override
                public void onErrorLoad(String errorMsg) {
                    CommonUtils.showToast("Download image fail !");
                    if (pbLoadingDetailImage != null) {
                        pbLoadingDetailImage.setVisibility(View.INVISIBLE);
                    }
                }
            });
        }
    }

    /**
     * The parameter shadows the field of the same name, and the callback uses the view passed in.
     * The thumbnail is loaded as a Bitmap so it can be blurred with radius 20 before display.
     */
    private void setBlurBackgroundWithLink(String link, ImageView ivBackgroundBlur) {
        if (CommonUtils.isStringDataValid(link)) {
            Glide.with(MyApplication.getInstance()).asBitmap()
                    .load(link)
                    .apply(new RequestOptions().placeholder(R.drawable.ic_placeholder)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                    CommonUtils.showLogDebug("setBlurBackgroundWithLink done");
                    if (ivBackgroundBlur != null) {
                        ivBackgroundBlur.setImageBitmap(CommonUtils.blurBitmap(resource, 20));
                    }
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail_image;
    }

    @Override
    protected int getStyleTheme() {
        return R.style.AppTheme;
    }
}
