/*
 * Draws a 270-degree arc that advances 10 degrees and schedules a redraw about every 16 ms for as
 * long as the view is shown.
 */
package com.selletec.greenhouse.widget.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 加载中的转圈控件：一段圆弧，每帧转过一定角度。颜色由 setColor 设置。
 */
public class LoadingView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float angle;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The stroke is 4 dp converted to pixels using the screen density.
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFF999999);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting the oval by half the stroke keeps the thick edge inside the view bounds.
        float half = paint.getStrokeWidth() / 2;
        rect.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(rect, angle, 270, false, paint);
        // 只在显示时继续转动，隐藏或移出窗口后不再刷新
        if (isShown()) {
            // The angle wraps at 360; for example, 350 + 10 gives 0.
            angle = (angle + 10) % 360;
            postInvalidateDelayed(16);
        }
    }
}
