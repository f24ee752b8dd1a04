/*
 * Single tab header for the home screen: inflates its layout into itself, binds the label, and
 * starts in the inactive style. fillData picks the label text from the home view type, and
 * setActiveTab switches the label's font between bold (active) and regular (inactive). Text colour
 * is white in both states, so the font weight is the only visual difference.
 */
package com.dravinor.wallpaper.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravinor.wallpaper.MyApplication;
import com.dravinor.wallpaper.R;
import com.dravinor.wallpaper.enums.KEY_TYPE_VIEW_HOME;

public class ChildTabContentView extends ConstraintLayout {

    @BindView(R.id.tvNameChildTabView)
    TextView tvNameChildTabView;
    @BindView(R.id.clParentChildTabView)
    ConstraintLayout clParentChildTabView;

    public ChildTabContentView(Context context) {
        super(context);
        initialize(context);
    }

    public ChildTabContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }


    private void initialize(Context context) {
        View parent = inflate(context, R.layout.view_child_tab_content, this);
        ButterKnife.bind(parent, this);
        // Gives every new tab the regular font until a caller marks one active.
        setActiveTab(false);
    }

    /**
     * Exposes the bound label so callers can style or read it directly; it is null only if binding
     * failed.
     */
    public TextView getTvNameChildTabView() {
        return tvNameChildTabView;
    }

    /**
     * Maps the type to a string resource, for example KEY_HOME_NEW gives str_news. A null type, or
     * any value the switch does not match, leaves titleTabView empty, so the label is cleared
     * rather than left unchanged.
     */
    public void fillData(KEY_TYPE_VIEW_HOME typeViewHome) {
        String titleTabView = "";
        if (typeViewHome != null){
            switch (typeViewHome){
                case KEY_HOME_TOP:
                    titleTabView = MyApplication.getInstance().getString(R.string.str_tops);
                    break;
                case KEY_HOME_NEW:
                    titleTabView = MyApplication.getInstance().getString(R.string.str_news);
                    break;
                case KEY_HOME_ALBUM:
                    titleTabView = MyApplication.getInstance().getString(R.string.str_albums);
                    break;
            }
        }
        if (tvNameChildTabView != null) {
            tvNameChildTabView.setText(titleTabView);
        }
    }

    public void setActiveTab(boolean isActive) {
        if (tvNameChildTabView != null) {
            // Set on both branches, so calling setActiveTab(false) still resets the colour to
            // white.
            tvNameChildTabView.setTextColor(ContextCompat.getColor(MyApplication.getInstance(), R.color.color_white));

            // getFont can return null if the font cannot be loaded; the typeface is then left as
            // it was, so the tab may keep its previous active or inactive look.
            Typeface typeface = ResourcesCompat.getFont(MyApplication.getInstance(), isActive ? R.font.lora_bold : R.font.lora_regular);
            if (typeface != null) {
                tvNameChildTabView.setTypeface(typeface);
            }
        }

    }
}
