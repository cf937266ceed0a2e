/*
 * Draws the scanning overlay on every frame. It is a square window two thirds of the view's width,
 * centered horizontally and placed a third of the way down the free vertical space. Around it the
 * area is dimmed, each corner gets a two-bar bracket, and a line slides down inside. onDraw
 * recomputes the window from the current size, moves the line and schedules its own next redraw,
 * so the animation keeps running while the view draws.
 */
package com.selletec.greenhouse.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * 盖在预览上的扫描框：框外半透明遮罩，四个角用 reactColor，中间一条上下移动的扫描线用 scanLineColor。
 */
public class ViewfinderView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    /**
     * These opaque ARGB values are used until setColors replaces them.
     */
    private int reactColor = 0xFF67D12A;
    private int scanLineColor = 0xFF67D12A;
    /**
     * Kept between draws so the line keeps moving. It starts at 0, which the range check in onDraw
     * snaps to the window's top.
     */
    private int lineTop;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 颜色值（不是资源 id）
     */
    public void setColors(int reactColor, int scanLineColor) {
        this.reactColor = reactColor;
        this.scanLineColor = scanLineColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        int side = width * 2 / 3;
        int left = (width - side) / 2;
        int top = (height - side) / 3;
        // For a 1080 x 1920 view: side is 720, left is 180 and top is (1920-720)/3 = 400, so the
        // window spans 180..900 across and 400..1120 down.
        frame.set(left, top, left + side, top + side);
        float density = getResources().getDisplayMetrics().density;
        // Corner sizes are in dp; at density 3 the bars are 60 px long and 12 px thick.
        int cornerLength = (int) (20 * density);
        int cornerWidth = (int) (4 * density);

        // 框外遮罩
        paint.setColor(0x60000000);
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);

        // 四个角
        paint.setColor(reactColor);
        canvas.drawRect(frame.left, frame.top, frame.left + cornerLength, frame.top + cornerWidth, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + cornerWidth, frame.top + cornerLength, paint);
        canvas.drawRect(frame.right - cornerLength, frame.top, frame.right, frame.top + cornerWidth, paint);
        canvas.drawRect(frame.right - cornerWidth, frame.top, frame.right, frame.top + cornerLength, paint);
        canvas.drawRect(frame.left, frame.bottom - cornerWidth, frame.left + cornerLength, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - cornerLength, frame.left + cornerWidth, frame.bottom, paint);
        canvas.drawRect(frame.right - cornerLength, frame.bottom - cornerWidth, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - cornerWidth, frame.bottom - cornerLength, frame.right, frame.bottom, paint);

        // 扫描线，每次重绘下移一点，到底后回到顶部
        lineTop += (int) (3 * density);
        // Resets when the line sits above the window (its start value of 0, or after a resize) or
        // has moved lower than cornerWidth above the bottom edge.
        if (lineTop < frame.top || lineTop > frame.bottom - cornerWidth) {
            lineTop = frame.top;
        }
        paint.setColor(scanLineColor);
        canvas.drawRect(frame.left + cornerWidth, lineTop, frame.right - cornerWidth, lineTop + density * 2, paint);

        // Only the window's rectangle is invalidated, every 20 ms, so each draw schedules the next
        // one and the line moves 3 dp per frame.
        postInvalidateDelayed(20, frame.left, frame.top, frame.right, frame.bottom);
    }
}
