/*
 * Lists past search tags, each with a tinted history icon and a styled title. fillData replaces
 * the tags and stores a string that every holder passes to CommonUtils when styling its title.
 * Clicks on an item report its tag through the IViewCallback set with setOnClickItemViewListener,
 * which is captured when a holder is created. cleanupResources empties the list, releases the last
 * created holder and leaves the adapter with no items.
 */
package com.dravinor.wallpaper.adapter;

import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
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
import com.dravinor.wallpaper.models.firebase.TagTextModel;
import com.dravinor.wallpaper.utils.CommonUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class HistorySearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<TagTextModel> mDataLists = new ArrayList<>();
    private MyViewHolder mMyViewHolder;
    private IViewCallback mCallback;
    private String mTextColorSpecial;

    public void fillData(List<TagTextModel> dataLists, String textColorSpecial) {
        // A null list is ignored completely: the items, the stored string and the display stay as
        // they were.
        if (dataLists == null) {
            return;
        }
        if (mDataLists != null) {
            mDataLists.clear();
            mDataLists.addAll(dataLists);
        } else {
            // After cleanupResources the field is null, so the caller's list is adopted as is
            // rather than copied. Later changes to that list are seen by the adapter.
            mDataLists = dataLists;
        }

        mTextColorSpecial = textColorSpecial;
        notifyDataSetChanged();
    }

    public void cleanupResources() {
        if (mDataLists != null && mDataLists.size() > 0) {
            // If the list was adopted from the caller in fillData, this clear also empties the
            // caller's list.
            mDataLists.clear();
        }
        if (mMyViewHolder != null) {
            mMyViewHolder.cleanupResources();
        }
        mDataLists = null;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the holder created last is kept in mMyViewHolder.
        mMyViewHolder = new MyViewHolder(mCallback, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_search_new, parent, false));
        return mMyViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The tag is read before the type check. After cleanup getItemCount returns 0, so no
        // positions are bound then.
        TagTextModel tagTextModel = mDataLists.get(position);
        if (holder instanceof MyViewHolder) {
            ((MyViewHolder) holder).fillData(tagTextModel, mTextColorSpecial);
        }
    }

    @Override
    public int getItemCount() {
        return mDataLists == null ? 0 : mDataLists.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivRecentItemHS)
        ImageView ivRecentItemHS;
        @BindView(R.id.tvTitleItemHS)
        TextView tvTitleItemHS;
        @BindView(R.id.clItemHS)
        ConstraintLayout clItemHS;
        private TagTextModel mModel;
        private Unbinder mUnbinder;
        private IViewCallback mIViewCallback;

        MyViewHolder(IViewCallback callback, View itemView) {
            super(itemView);
            mIViewCallback = callback;
            mUnbinder = ButterKnife.bind(this, itemView);
            // The history icon is the same for every row, so it is loaded and tinted once per
            // holder rather than on each bind.
            Glide.with(MyApplication.getInstance()).load(R.drawable.ico_history).into(ivRecentItemHS);
            ivRecentItemHS.setColorFilter(ContextCompat.getColor(MyApplication.getInstance(), R.color.color_3B5998));
        }

        @OnClick(R.id.clItemHS)
        protected void onViewClicked() {
            if (mIViewCallback != null) {
                mIViewCallback.onViewClicked(mModel);
            }
        }

        void fillData(TagTextModel model, String textColorSpecial) {
            // A null model leaves mModel and the title from the previous bind.
            if (model != null) {
                mModel = model;
                // Both the tag and the stored string go through CommonUtils.getStringData before
                // styling, and the string is passed as a one-element array.
                tvTitleItemHS.setText(CommonUtils.makeSectionOfTextBoldAndChangeColor(CommonUtils.getStringData(model.getTag()),
                        R.color.color_black_opacity_40, false, new String[]{CommonUtils.getStringData(textColorSpecial)}, null, R.font.lora_bold));
            }
        }

        /**
         * Only the views are released here. The model and callback stay set. The emptied holder
         * is kept out of the recycled pool, so a later fillData gets new holders.
         */
        void cleanupResources() {
            setIsRecyclable(false);
            if (clItemHS != null) {
                clItemHS.removeAllViews();
            }
            if (mUnbinder != null) {
                mUnbinder.unbind();
                mUnbinder = null;
            }
        }
    }

    /**
     * Receives the holder's model, which is null if the holder was clicked before any bind.
     */
    public interface IViewCallback {
        void onViewClicked(TagTextModel tagTextModel);
    }

    public void setOnClickItemViewListener(IViewCallback callback) {
        mCallback = callback;
    }
}
