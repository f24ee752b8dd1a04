/*
 * Shows album search results, each item a circle-cropped thumbnail, a title and a background
 * tinted from the thumbnail's colors. fillData replaces the whole list and redraws. A click on an
 * item goes through its holder to the IViewNormalCallback set with setViewItemViewListener,
 * carrying the bound album. Each holder gets the callback when it is created, so the callback must
 * be set before holders are created to reach them. cleanupResources releases the most recently
 * created holder and empties the adapter, and fillData can be called again afterwards.
 */
package com.dravinor.wallpaper.adapter;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dravinor.wallpaper.MyApplication;
import com.dravinor.wallpaper.R;
import com.dravinor.wallpaper.models.firebase.tag_search.AlbumSearchModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

public class AlbumV1Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set to null by cleanupResources; getItemCount and fillData both handle that state.
     */
    private List<AlbumSearchModel> modelList = new ArrayList<>();

    /**
     * Only the holder created last is kept, so cleanupResources reaches that one holder.
     */
    private MyViewHolder mMyViewHolder;
    private IViewNormalCallback mNormalCallback;

    public void fillData(List<AlbumSearchModel> albumSearchModels) {
        if (modelList == null) {
            modelList = new ArrayList<>();
        }
        // A null list leaves the current items in place but still triggers a redraw.
        if (albumSearchModels != null) {
            modelList.clear();
            this.modelList.addAll(albumSearchModels);
        }
        notifyDataSetChanged();
    }

    public void cleanupResources() {
        if (mMyViewHolder != null) {
            mMyViewHolder.cleanupResources();
        }
        mMyViewHolder = null;
        modelList = null;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View vChild = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album_v1, parent, false);
        // Item width is a fixed fraction of the list's measured width
        ViewGroup.LayoutParams params = vChild.getLayoutParams();
        // For example, a list 1080 px wide gives 1080 / 3.7 = 291.9, truncated to 291 px per item.
        // A parent that hasn't been measured reports 0 and yields width 0.
        params.width = (int) (parent.getMeasuredWidth() / 3.7);
        // The callback is read now, so changing it later with setViewItemViewListener doesn't
        // affect holders already created.
        mMyViewHolder = new MyViewHolder(vChild, mNormalCallback);
        return mMyViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            ((MyViewHolder) holder).fillData(modelList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return modelList == null ? 0 : modelList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitleItemV1Album)
        TextView tvTitleItemV1Album;
        @BindView(R.id.ivThumbItemV1Album)
        ImageView ivThumbItemV1Album;
        @BindView(R.id.clItemV1Album)
        ConstraintLayout clItemV1Album;
        @BindView(R.id.ivBgBlurItemV1Album)
        ImageView ivBgBlurItemV1Album;
        /**
         * Used for click events and compared in the palette listener to detect that the holder has
         * since been bound to a different album; stays null until the first fillData.
         */
        private AlbumSearchModel mModel;
        private Unbinder mUnbinder;
        private IViewNormalCallback mNormalCallback;

        MyViewHolder(@NonNull View itemView, IViewNormalCallback normalCallback) {
            super(itemView);
            mUnbinder = ButterKnife.bind(this, itemView);
            mNormalCallback = normalCallback;
        }

        @OnClick(R.id.clItemV1Album)
        void onViewClicked() {
            if (mNormalCallback != null) {
                mNormalCallback.onViewClicked(mModel);
            }
        }

        void fillData(AlbumSearchModel model) {
            // A null model leaves the views showing whatever the previous bind set.
            if (model == null) {
                return;
            }
            this.mModel = model;
            // Glide is bound to the application context here, so these loads are tied to the
            // application lifecycle rather than to a screen.
            Glide.with(MyApplication.getInstance()).load(model.getLink_thumb()).apply(RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.ALL)).into(ivThumbItemV1Album);
            // Loads the same thumbnail a second time as a plain Bitmap, only to feed Palette for
            // the background color.
            Glide.with(MyApplication.getInstance())
                    .asBitmap()
                    .load(model.getLink_thumb())
                    .apply(new RequestOptions().placeholder(R.drawable.ic_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, Transition<? super Bitmap> transition) {
                            // Palette generation is asynchronous. The listener can run after
                            // unbind has nulled the view field, or after the holder was bound to
                            // another album, which is why it checks both.
                            Palette.from(bitmap).generate(palette -> {
                                if (ivBgBlurItemV1Album == null || mModel != model)
                                    return;
                                // Swatches are tried in the order dark muted, dark vibrant, light
                                // muted, light vibrant. If none exists, the background keeps its
                                // previous color.
                                if (palette.getDarkMutedSwatch() != null) {
                                    ivBgBlurItemV1Album.setBackgroundColor(palette.getDarkMutedSwatch().getRgb());
                                } else if (palette.getDarkVibrantSwatch() != null) {
                                    ivBgBlurItemV1Album.setBackgroundColor(palette.getDarkVibrantSwatch().getRgb());
                                } else if (palette.getLightMutedSwatch() != null) {
                                    ivBgBlurItemV1Album.setBackgroundColor(palette.getLightMutedSwatch().getRgb());
                                } else if (palette.getLightVibrantSwatch() != null) {
                                    ivBgBlurItemV1Album.setBackgroundColor(palette.getLightVibrantSwatch().getRgb());
                                }
                            });
                        }
                    });
            tvTitleItemV1Album.setText(model.getTitle());
        }

        /**
         * The emptied holder is kept out of the recycled pool, so a later fillData gets new
         * holders.
         */
        void cleanupResources() {
            setIsRecyclable(false);
            // Removes the item's child views, so this holder can't display anything afterwards.
            if (clItemV1Album != null) {
                clItemV1Album.removeAllViews();
            }
            mModel = null;
            mNormalCallback = null;
            // Nulled after one unbind because the binding throws if it is unbound twice.
            if (mUnbinder != null) {
                mUnbinder.unbind();
                mUnbinder = null;
            }
        }
    }

    public void setViewItemViewListener(IViewNormalCallback callback) {
        this.mNormalCallback = callback;
    }

    /**
     * Receives the album of the clicked item, which is null if the holder was clicked before any
     * album was bound.
     */
    public interface IViewNormalCallback {
        void onViewClicked(AlbumSearchModel model);
    }
}
