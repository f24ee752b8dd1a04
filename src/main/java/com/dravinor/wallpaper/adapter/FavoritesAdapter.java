/*
 * Lists favorite wallpapers as thumbnails with an optional delete mode. fillData replaces the list
 * and showIconDeleteItem switches delete mode; both redraw every item, and each bind copies the
 * mode into the holder. In normal mode a tap on an item reports onViewTextClicked. In delete mode
 * the icon and its background are shown, item taps are ignored, and tapping the icon reports
 * onDeleteBookmarkClicked. cleanupResources releases the last created holder and empties the
 * adapter.
 */
package com.dravinor.wallpaper.adapter;

import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dravinor.wallpaper.MyApplication;
import com.dravinor.wallpaper.R;
import com.dravinor.wallpaper.models.firebase.FavoritesModel;
import com.dravinor.wallpaper.utils.CommonUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class FavoritesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Adapter-wide delete mode. Holders see a change only when they are rebound, which
     * notifyDataSetChanged in showIconDeleteItem triggers.
     */
    private boolean mIsShowIconDelete = false;
    private IViewNormalCallback mNormalCallback;
    private List<FavoritesModel> modelList = new ArrayList<>();
    /**
     * Only the holder created last is kept, so cleanupResources reaches that one holder.
     */
    private MyViewHolder mMyViewHolder;

    public void fillData(List<FavoritesModel> favoritesList) {
        if (modelList == null) {
            modelList = new ArrayList<>();
        }
        // A null list keeps the current items but still redraws.
        if (favoritesList != null) {
            modelList.clear();
            this.modelList.addAll(favoritesList);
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

    public void showIconDeleteItem(boolean isShow) {
        mIsShowIconDelete = isShow;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_favorites, parent, false);
        // The callback is captured here, so setOnNormalViewItemViewListener must be called before
        // holders are created to reach them.
        mMyViewHolder = new MyViewHolder(view, mNormalCallback);
        return mMyViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            ((MyViewHolder) holder).fillData(modelList.get(position), mIsShowIconDelete);
        }
    }

    @Override
    public int getItemCount() {
        return modelList == null ? 0 : modelList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivThumbItemFavorite)
        ImageView ivThumbItemFavorite;
        @BindView(R.id.ivIcoDeleteItemFavorites)
        ImageView ivIcoDeleteItemFavorites;
        @BindView(R.id.clItemFavorites)
        ConstraintLayout clItemFavorites;
        @BindView(R.id.viewBgDeleteItemFavorites)
        View viewBgDeleteItemFavorites;
        private FavoritesModel mFavoritesModel;
        /**
         * Per-holder copy of the delete mode, set in fillData and read by the container click.
         */
        private boolean mIsShowIconDelete;
        private IViewNormalCallback mNormalCallback;
        private Unbinder mUnbinder;

        MyViewHolder(View itemView, IViewNormalCallback callback) {
            super(itemView);
            mUnbinder = ButterKnife.bind(this, itemView);
            // The delete icon is the same for every item, so it is loaded once per holder instead
            // of on each bind.
            Glide.with(MyApplication.getInstance())
                    .load(R.drawable.ic_delete)
                    .apply(new RequestOptions().placeholder(R.drawable.ic_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(ivIcoDeleteItemFavorites);
            mNormalCallback = callback;
        }

        /**
         * The emptied holder is kept out of the recycled pool, so a later fillData gets new
         * holders.
         */
        void cleanupResources() {
            setIsRecyclable(false);
            if (clItemFavorites != null) {
                clItemFavorites.removeAllViews();
            }
            mFavoritesModel = null;
            mNormalCallback = null;
            if (mUnbinder != null) {
                mUnbinder.unbind();
                mUnbinder = null;
            }
        }

        @OnClick(R.id.clItemFavorites)
        void onParentFavoritesClicked() {
            // While delete mode is on, taps on the item body do nothing, so only the delete icon
            // acts.
            if (mIsShowIconDelete)
                return;
            if (mNormalCallback != null) {
                mNormalCallback.onViewTextClicked(mFavoritesModel);
            }
        }

        @OnClick(R.id.ivIcoDeleteItemFavorites)
        void onIconDeleteClicked() {
            // There is no mode check here because the icon is GONE outside delete mode and can't
            // be tapped then.
            if (mNormalCallback != null) {
                mNormalCallback.onDeleteBookmarkClicked(mFavoritesModel);
            }
        }

        void fillData(FavoritesModel model, boolean isShowIconDelete) {
            // A null model returns before the delete mode is copied, so the holder keeps its
            // previous mode and item.
            if (model == null)
                return;
            mIsShowIconDelete = isShowIconDelete;
            mFavoritesModel = model;
            Glide.with(MyApplication.getInstance())
                    .load(model.getLinkThumb())
                    .apply(new RequestOptions().placeholder(R.drawable.ic_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(ivThumbItemFavorite);
            // The icon and its background are shown and hidden together.
            ivIcoDeleteItemFavorites.setVisibility(isShowIconDelete ? View.VISIBLE : View.GONE);
            CommonUtils.showLogDebug(model.getIdImage());
            viewBgDeleteItemFavorites.setVisibility(isShowIconDelete ? View.VISIBLE : View.GONE);
        }

    }

    public void setOnNormalViewItemViewListener(IViewNormalCallback callback) {
        mNormalCallback = callback;
    }

    /**
     * Both methods receive the holder's current model, which is null if the holder hasn't been
     * bound yet.
     */
    public interface IViewNormalCallback {
        void onViewTextClicked(FavoritesModel model);

        void onDeleteBookmarkClicked(FavoritesModel model);
    }
}
