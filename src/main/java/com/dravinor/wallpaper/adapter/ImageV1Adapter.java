/*
 * Shows ImageSearchModel thumbnails in a RecyclerView, loading each one through Glide and
 * reporting taps to an IViewNormalCallback. Call setViewItemViewListener before holders are
 * created, because each holder copies the callback in its constructor. fillData replaces the items
 * and refreshes. cleanupResources drops the list and tears down the last holder created, after
 * which getItemCount reports zero until fillData supplies new items.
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
import com.dravinor.wallpaper.models.firebase.tag_search.ImageSearchModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class ImageV1Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ImageSearchModel> modelList = new ArrayList<>();
    /**
     * Copied into each holder when it is created, so a callback set after that does not reach
     * existing holders.
     */
    private IViewNormalCallback mNormalCallback;
    /**
     * Only the most recently created holder; each call to onCreateViewHolder overwrites it.
     */
    private ImageHolder mImageHolder;

    public void fillData(List<ImageSearchModel> list){
        // The list is null after cleanupResources, so it is recreated here; a null argument keeps
        // the current items but still notifies.
        if(modelList == null)
            modelList = new ArrayList<>();
        if(list != null){
            // Copies the caller's items rather than keeping the list itself, so later changes to
            // that list need another fillData call to show.
            modelList.clear();
            modelList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void cleanupResources(){
        if(mImageHolder != null)
            mImageHolder.cleanupResources();
        mImageHolder = null;
        // With the list null, getItemCount returns 0, so the notify below removes every row
        // without any bind being attempted.
        modelList = null;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image,parent,false);
        mImageHolder = new ImageHolder(view, mNormalCallback);
        return mImageHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // position is always below getItemCount, so modelList is non-null whenever this runs.
        if(viewHolder instanceof ImageHolder){
            ((ImageHolder) viewHolder).fillData(modelList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return modelList == null ? 0 : modelList.size();
    }

    public void setViewItemViewListener(IViewNormalCallback callback){
        mNormalCallback = callback;
    }

    static class ImageHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.clItemImage) ConstraintLayout clItemImage; //constraintLayout member
        @BindView(R.id.ivThumbImage) ImageView ivThumbImage; //imageView member

        private Unbinder mUnbinder;
        private ImageSearchModel mModel;
        private IViewNormalCallback mNormalCallback;

        ImageHolder(@NonNull View itemView, IViewNormalCallback normalCallback) {
            super(itemView);
            //bind
            mUnbinder = ButterKnife.bind(this, itemView);
            mNormalCallback = normalCallback;
        }

        @OnClick(R.id.clItemImage)
        void onViewClicked(){
            // A tap before the first non-null fillData passes a null model.
            if(mNormalCallback != null){
                mNormalCallback.onViewClicked(mModel);
            }
        }

        void fillData(ImageSearchModel model){
            if(model != null){
                // A null model is ignored, leaving whatever the holder last showed. Glide is given
                // the application context, so the load is not tied to an activity's lifecycle; the
                // placeholder shows until the thumbnail arrives, and DiskCacheStrategy.ALL caches
                // both source and resized data on disk.
                mModel = model;
                //using framework glide to load image

                Glide.with(MyApplication.getInstance())
                        .load(model.getThumbnail())
                        .apply(new RequestOptions().placeholder(R.drawable.ic_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(ivThumbImage);
            }
        }

        /**
         * Unbind runs last because it nulls the bound fields. mUnbinder is cleared because a
         * second unbind throws. The emptied holder is kept out of the recycled pool, so a later
         * fillData gets new holders.
         */
        void cleanupResources(){
            setIsRecyclable(false);
            // Empties the container so its child views are detached from the item.
            if(clItemImage != null)
                clItemImage.removeAllViews();
            mModel = null;
            mNormalCallback = null;

            if(mUnbinder != null){
                mUnbinder.unbind();
                mUnbinder = null;
            }
        }
    }

    //callback
    public interface IViewNormalCallback{
        /**
         * Gets the tapped holder's model, or null if that holder was never filled or has been
         * cleaned up.
         */
        void onViewClicked(ImageSearchModel model);
    }
}
