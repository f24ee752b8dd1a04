/*
 * Bottom drawer panel with three actions (share, download, favourites), each shown as an icon plus
 * a label. Construction inflates the layout into this view, binds the child views, then loads each
 * icon circle-cropped and tints it black. A click on either the icon or the label of a pair goes
 * to the matching IViewCallback method, if one has been set with setViewItemListener.
 * cleanupResources drops the callback and releases the bindings, so after it clicks are ignored
 * and the bound fields are null.
 */
package com.dravinor.wallpaper.ui;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dravinor.wallpaper.MyApplication;
import com.dravinor.wallpaper.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class BottomDetailDrawerLayoutView extends ConstraintLayout {
    @BindView(R.id.ivShareImage)
    ImageView ivShareImage;
    @BindView(R.id.tvShareImage)
    TextView tvShareImage;
    @BindView(R.id.ivDownloadImage)
    ImageView ivDownloadImage;
    @BindView(R.id.tvDownloadImage)
    TextView tvDownloadImage;
    @BindView(R.id.ivFavoritesImage)
    ImageView ivFavoritesImage;
    @BindView(R.id.tvFavoritesImage)
    TextView tvFavoritesImage;
    @BindView(R.id.clDrawerLayoutBottomDetail)
    ConstraintLayout clDrawerLayoutBottomDetail;

    /**
     * Kept only so cleanupResources can release the bindings; it is nulled there so a second call
     * does not unbind twice, which the binding class rejects with IllegalStateException.
     */
    private Unbinder mUnbinder;
    /**
     * May be null until setViewItemListener is called or after cleanupResources; each click
     * handler checks it, so clicks in that window are dropped silently.
     */
    private IViewCallback mViewCallback;

    public BottomDetailDrawerLayoutView(Context context) {
        super(context);
        initialize(context);
    }

    public BottomDetailDrawerLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public void setViewItemListener(IViewCallback callback) {
        mViewCallback = callback;
    }

    private void initialize(Context context) {
        // With this view as root, inflate attaches the layout's children here and returns this
        // same view, so the bind call below binds this object against its own subtree. Binding
        // must happen before the Glide calls, which use the bound ImageViews.
        View view = inflate(context, R.layout.view_drawerlayout_bottom_detail, this);
        mUnbinder = ButterKnife.bind(view, this);

        // Glide is given the application context, so these loads follow the application's lifetime
        // rather than the hosting screen's.
        Glide.with(MyApplication.getInstance())
                .load(R.drawable.ic_download)
                .apply(RequestOptions.circleCropTransform()
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(ivDownloadImage);
        // ImageView keeps its color filter and applies it to whatever drawable Glide sets later,
        // so setting it right after starting the load still tints the icon.
        ivDownloadImage.setColorFilter(ContextCompat.getColor(MyApplication.getInstance(), R.color.color_black));

        Glide.with(MyApplication.getInstance())
                .load(R.drawable.ic_share)
                .apply(RequestOptions.circleCropTransform()
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(ivShareImage);
        ivShareImage.setColorFilter(ContextCompat.getColor(MyApplication.getInstance(), R.color.color_black));

        Glide.with(MyApplication.getInstance())
                .load(R.drawable.ic_favorite)
                .apply(RequestOptions.circleCropTransform()
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(ivFavoritesImage);
        ivFavoritesImage.setColorFilter(ContextCompat.getColor(MyApplication.getInstance(), R.color.color_black));
    }

    /**
     * The icon and its label share one handler, so tapping either gives the same single callback.
     */
    @OnClick({R.id.ivShareImage, R.id.tvShareImage})
    protected void onShareClicked() {
        if (mViewCallback != null) mViewCallback.onShareClicked();
    }

    @OnClick({R.id.ivDownloadImage, R.id.tvDownloadImage})
    protected void onDownloadClicked() {
        if (mViewCallback != null) mViewCallback.onDownloadClicked();
    }

    @OnClick({R.id.ivFavoritesImage, R.id.tvFavoritesImage})
    protected void onFavoritesClicked() {
        if (mViewCallback != null) mViewCallback.onFavoritesClicked();
    }

    /**
     * Safe to call more than once, because mUnbinder is nulled after the first unbind.
     */
    public void cleanupResources() {
        mViewCallback = null;
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    /**
     * Implemented by the owner of this panel; each method has no arguments, so the owner must
     * already know which image the action applies to.
     */
    public interface IViewCallback {
        void onDownloadClicked();

        void onShareClicked();

        void onFavoritesClicked();
    }
}
