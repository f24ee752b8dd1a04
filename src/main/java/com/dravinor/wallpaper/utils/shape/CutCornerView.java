/*
 * Rebuilds an eight-sided path whenever its size changes and fills it with one translucent colour
 * behind the children it holds.
 */
package com.dravinor.wallpaper.utils.shape;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dravinor.wallpaper.R;

/**
 * Holds the views of a bar and draws its background as a shape whose four corners are cut off.
 */
public class CutCornerView extends FrameLayout {
    private final Path mPath = new Path();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CutCornerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A FrameLayout skips onDraw by default; without this the shape would never be drawn.
        setWillNotDraw(false);
        mPaint.setColor(ContextCompat.getColor(context, R.color.color_black_opacity_40));
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // The cut is a third of the height and is used along both axes: at 300 by 90 pixels the
        // cut is 30, so the top edge runs from x 30 to 270.
        float cut = height / 3f;
        mPath.reset();
        mPath.moveTo(cut, 0);
        mPath.lineTo(width - cut, 0);
        mPath.lineTo(width, cut);
        mPath.lineTo(width, height - cut);
        mPath.lineTo(width - cut, height);
        mPath.lineTo(cut, height);
        mPath.lineTo(0, height - cut);
        mPath.lineTo(0, cut);
        mPath.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A ViewGroup draws itself before its children, so the shape always sits beneath them.
        canvas.drawPath(mPath, mPaint);
    }
}
