/*
 * Feeds the home tab's RecyclerView from either image or album data, wrapping each item in a
 * ConvertHomeModel tagged with a KEY_TYPE_VIEW_HOME. getItemViewType turns the tag into an int,
 * and onCreateViewHolder maps it back to choose the album layout or the shared image layout.
 * onBindViewHolder maps it again and passes the album or image model to the matching holder. Taps
 * reach the IViewCallback set before holders were created, since each holder copies it.
 * cleanupResources tears down the last album and image holder created and drops the list.
 */
package com.dravinor.wallpaper.adapter;

import android.graphics.Bitmap;
import android.graphics.Paint;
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
import com.dravinor.wallpaper.enums.KEY_TYPE_VIEW_HOME;
import com.dravinor.wallpaper.models.ConvertHomeModel;
import com.dravinor.wallpaper.models.firebase.AlbumModel;
import com.dravinor.wallpaper.models.firebase.ImageModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

public class TabHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read only in onCreateViewHolder, so it must be set before holders are created to reach them.
     */
    private IViewCallback mViewCallback;
    /**
     * Replaced, never changed in place, by fillData and fillAlbumData; null after
     * cleanupResources.
     */
    private List<ConvertHomeModel> mDataLists = new ArrayList<>();

    /**
     * Each field holds only the last holder of its kind made by onCreateViewHolder.
     */
    private NormalHolder mNormalHolder;
    private AlbumHolder mAlbumHolder;

    /**
     * If either argument is null, the current list and screen stay as they are and nothing is
     * notified. Every image gets the same tag, so three models passed with KEY_HOME_TOP become
     * three rows that all use NormalHolder.
     */
    public void fillData(List<ImageModel> models, KEY_TYPE_VIEW_HOME keyTypeViewHome){
        if(models == null || keyTypeViewHome == null )  return;
        // A fresh list also recovers from the null left by cleanupResources; the caller's list is
        // only read.
        mDataLists = new ArrayList<>();
        for(int i = 0; i < models.size(); i++){
            mDataLists.add(new ConvertHomeModel.Builder(keyTypeViewHome).withImageModel(models.get(i)).build());
        }
        notifyDataSetChanged();
    }

    /**
     * Every album is tagged KEY_HOME_ALBUM, so all rows use the album layout; a null list leaves
     * the adapter unchanged.
     */
    public void fillAlbumData(List<AlbumModel> albumModels){
        if(albumModels == null) return;
        mDataLists = new ArrayList<>();
        for(int i = 0; i < albumModels.size(); i++)
            mDataLists.add(new ConvertHomeModel.Builder(KEY_TYPE_VIEW_HOME.KEY_HOME_ALBUM).withAlbumModel(albumModels.get(i)).build());
        notifyDataSetChanged();
    }

    /**
     * Holders are cleaned before the list is nulled. With no list, getItemCount returns 0 and the
     * notify clears the visible rows. Nulling mViewCallback affects only holders created later,
     * because the cleaned holders have already dropped their own copy.
     */
    public void cleanupResources(){
        if(mAlbumHolder != null){
            mAlbumHolder.cleanupResources();
            mAlbumHolder = null;
        }

        if(mNormalHolder != null){
            mNormalHolder.cleanupResources();
            mNormalHolder = null;
        }

        mViewCallback = null;
        mDataLists = null;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is a value produced by getItemViewType, so getKey maps it back to a tag.
        KEY_TYPE_VIEW_HOME type = KEY_TYPE_VIEW_HOME.getKey(viewType);
        View view;
        switch (type){
            // Albums get their own layout and an AlbumHolder; top, new and any other tag all share
            // item_image with a NormalHolder.
            case KEY_HOME_ALBUM:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_albums,parent,false);
                mAlbumHolder = new AlbumHolder(mViewCallback, view);
                return mAlbumHolder;
            case KEY_HOME_TOP:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image,parent,false);
                mNormalHolder = new NormalHolder(mViewCallback, view);
                return mNormalHolder;
            case KEY_HOME_NEW:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image,parent,false);
                mNormalHolder = new NormalHolder(mViewCallback, view);
                return mNormalHolder;
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image,parent,false);
                mNormalHolder = new NormalHolder(mViewCallback, view);
                return mNormalHolder;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is read back from the holder, not recomputed from the position; the instanceof
        // checks stop a mismatched holder from being cast.
        KEY_TYPE_VIEW_HOME type = KEY_TYPE_VIEW_HOME.getKey(holder.getItemViewType());
        // position is below getItemCount, so mDataLists is non-null here; a null item passes null
        // on, and each holder's fillData ignores that.
        final ConvertHomeModel model = mDataLists.get(position);
        switch (type){
            case KEY_HOME_ALBUM:
                if(holder instanceof AlbumHolder) ((AlbumHolder) holder).fillData(model != null ? model.getAlbumModel() : null);
                break;
            case KEY_HOME_NEW:
                if(holder instanceof NormalHolder) ((NormalHolder) holder).fillData(model != null ? model.getImageModel() : null);
                break;
            case KEY_HOME_TOP:
                if(holder instanceof NormalHolder) ((NormalHolder) holder).fillData(model != null ? model.getImageModel() : null);
                break;
            // Any other tag binds nothing, leaving the holder with whatever it showed before.
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mDataLists == null ? 0 : mDataLists.size();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public int getItemViewType(int position) {
        // An item whose tag is null is treated as KEY_HOME_NEW, so it is laid out and bound as an
        // image row.
        return mDataLists != null && mDataLists.get(position).getKeyTypeViewHome() != null ? mDataLists.get(position).getKeyTypeViewHome().getValue() : KEY_TYPE_VIEW_HOME.KEY_HOME_NEW.getValue();
    }

    public void setViewItemListener(IViewCallback viewCallback){
        mViewCallback = viewCallback;
    }

    static class NormalHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.clItemImage) ConstraintLayout clItemImage; //constraintLayout member
        @BindView(R.id.ivThumbImage) ImageView ivThumbImage; //imageView member
        private ImageModel mModel;
        private IViewCallback mViewCallback;
        private Unbinder mUnbinder;

        NormalHolder(IViewCallback viewCallback, View itemView){
            super(itemView);
            mUnbinder = ButterKnife.bind(this,itemView);
            mViewCallback = viewCallback;
        }

        /**
         * Bound to the thumbnail, matching the binding that puts the listener on ivThumbImage.
         */
        @OnClick(R.id.ivThumbImage)
        protected void onViewClicked(){
            if(mViewCallback != null)   mViewCallback.onImageClicked(mModel);
        }

        void fillData(ImageModel model){
            // A null model keeps the previous model and image.
            if(model == null)   return;
            mModel = model;
            // Uses the application context, so the load is not tied to an activity's lifecycle;
            // the placeholder shows until the thumbnail arrives.
            Glide.with(MyApplication.getInstance()).load(model.getThumbnail())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_placeholder))
                    .into(ivThumbImage);
        }

        /**
         * The emptied holder is kept out of the recycled pool, so a later fillData gets new
         * holders.
         */
        void cleanupResources(){
            setIsRecyclable(false);
            mModel = null;
            mViewCallback = null;
            // Runs before unbind, which nulls clItemImage and would make this check skip it.
            if(clItemImage != null)
                clItemImage.removeAllViews();
            // Clearing mUnbinder keeps a second cleanupResources from calling unbind again, which
            // would throw.
            if(mUnbinder != null){
                mUnbinder.unbind();
                mUnbinder = null;
            }
        }
    }

    static class AlbumHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.ivThumbItemAlbum) ImageView ivThumbItemAlbum;
        @BindView(R.id.ivBgBlurItemAlbum) ImageView ivBgBlurItemAlbum;
        @BindView(R.id.tvTitleItemAlbum) TextView tvTitleItemAlbum;
        @BindView(R.id.tvNumberItemAlbums) TextView tvNumberItemAlbums;
        @BindView(R.id.clItemAlbum) ConstraintLayout clItemAlbum;
        /**
         * Compared by reference in the Palette callback to tell whether the holder has since moved
         * to another album.
         */
        private AlbumModel mModel;
        private IViewCallback mViewCallback;
        private Unbinder mUnbinder;

        AlbumHolder(IViewCallback viewCallback, View rootView) {
            super(rootView);
            mUnbinder = ButterKnife.bind(this,rootView);
            mViewCallback = viewCallback;
        }

        @OnClick(R.id.clItemAlbum)
        protected void onViewClicked(){
            if(mViewCallback != null)   mViewCallback.onAlbumClicked(mModel);
        }

        void fillData(AlbumModel model){
            if(model == null)   return;
            mModel = model;
            // The same link is fetched twice: once circle-cropped into the thumbnail, and once as
            // a plain Bitmap for color extraction. Both requests cache on disk with
            // DiskCacheStrategy.ALL.
            Glide.with(MyApplication.getInstance()).load(model.getLinkThumb())
                    .apply(RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.ALL)).into(ivThumbItemAlbum);
            Glide.with(MyApplication.getInstance()).asBitmap().load(model.getLinkThumb())
                    .apply(new RequestOptions().placeholder(R.drawable.ic_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                            // Palette finishes asynchronously, possibly after cleanupResources has
                            // unbound the views or the holder was bound to another album, hence
                            // the checks. Swatches are tried in this order: dark muted, dark
                            // vibrant, light muted, light vibrant. If none exists, the background
                            // keeps its previous color.
                            Palette.from(resource).generate(palette -> {
                                if(ivBgBlurItemAlbum == null || mModel != model)   return;
                                if(palette.getDarkMutedSwatch() != null)
                                    ivBgBlurItemAlbum.setBackgroundColor(palette.getDarkMutedSwatch().getRgb());
                                else if( palette.getDarkVibrantSwatch() != null)
                                    ivBgBlurItemAlbum.setBackgroundColor(palette.getDarkVibrantSwatch().getRgb());
                                else if(palette.getLightMutedSwatch() != null)
                                    ivBgBlurItemAlbum.setBackgroundColor(palette.getLightMutedSwatch().getRgb());
                                else if(palette.getLightVibrantSwatch() != null)
                                    ivBgBlurItemAlbum.setBackgroundColor(palette.getLightVibrantSwatch().getRgb());
                            });
                        }
                    });
            // The title and count are set at once, before either image request finishes.
            tvTitleItemAlbum.setText(model.getTitle());
            tvNumberItemAlbums.setText(String.valueOf(model.getTotalImage()));
            // OR-ing in the flag keeps the paint flags already set; repeating it on every bind
            // leaves the same bits on.
            tvNumberItemAlbums.setPaintFlags(tvNumberItemAlbums.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }

        /**
         * Unbind runs last because it nulls the bound fields. mUnbinder is cleared because a
         * second unbind throws. The emptied holder is kept out of the recycled pool, so a later
         * fillData gets new holders.
         */
        void cleanupResources(){
            setIsRecyclable(false);
            mViewCallback = null;
            mModel = null;
            if(clItemAlbum != null)
                clItemAlbum.removeAllViews();

            if(mUnbinder != null){
                mUnbinder.unbind();
                mUnbinder = null;
            }
        }
    }

    //callback
    public interface IViewCallback{
        /**
         * Either method may get null when the tapped holder has no model, before its first bind or
         * after cleanup.
         */
        void onAlbumClicked(AlbumModel albumModel);
        void onImageClicked(ImageModel imageModel);
    }
}
