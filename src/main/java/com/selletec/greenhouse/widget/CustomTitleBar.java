/*
 * Inflates a title bar with a back image, a centred title, and an optional right-side image and
 * text, filling them from XML attributes when it is constructed. The right views become visible
 * only when their attribute is given. The back image finishes the hosting activity unless a page
 * installs its own listener.
 */
package com.selletec.greenhouse.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selletec.greenhouse.R;

/**
 * 通用标题栏：左侧返回图片，中间标题，右侧图片和文字。
 * 标题、右侧文字和图片由布局属性 midText、rightText、rightImage、leftImage 给出。
 */
public class CustomTitleBar extends RelativeLayout {

    private ImageView ivLeft;
    private TextView tvMid;
    private ImageView ivRight;
    private TextView tvRight;

    public CustomTitleBar(Context context) {
        // With no attrs, every attribute reads as absent: the title is empty and the right views
        // keep the visibility set in the layout.
        this(context, null);
    }

    public CustomTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true puts the layout's views directly under this RelativeLayout, so
        // findViewById on this works straight away.
        LayoutInflater.from(context).inflate(R.layout.custom_title_bar, this, true);
        ivLeft = findViewById(R.id.iv_left);
        tvMid = findViewById(R.id.tv_mid);
        ivRight = findViewById(R.id.iv_right);
        tvRight = findViewById(R.id.tv_right);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomTitleBar);
        tvMid.setText(ta.getString(R.styleable.CustomTitleBar_midText));
        String rightText = ta.getString(R.styleable.CustomTitleBar_rightText);
        if (rightText != null) {
            tvRight.setText(rightText);
            tvRight.setVisibility(VISIBLE);
        }
        // 0 means no resource was given, so the image view keeps its layout visibility.
        int rightImage = ta.getResourceId(R.styleable.CustomTitleBar_rightImage, 0);
        if (rightImage != 0) {
            ivRight.setImageResource(rightImage);
            ivRight.setVisibility(VISIBLE);
        }
        int leftImage = ta.getResourceId(R.styleable.CustomTitleBar_leftImage, 0);
        if (leftImage != 0) {
            // The left image view is always present; this only swaps its picture.
            ivLeft.setImageResource(leftImage);
        }
        // recycle returns the TypedArray to the system, so it must not be read after this point.
        ta.recycle();
        // 默认点击返回图片关闭所在页面，页面可用 setLeftImageOnClickListener 替换
        if (context instanceof Activity) {
            // The default applies only when the context is itself an Activity; a wrapped context
            // gets no back action until setLeftImageOnClickListener is called.
            ivLeft.setOnClickListener(v -> ((Activity) context).finish());
        }
    }

    /**
     * Replaces the default finish action entirely.
     */
    public void setLeftImageOnClickListener(View.OnClickListener listener) {
        ivLeft.setOnClickListener(listener);
    }

    public void setRightImageOnClickListener(View.OnClickListener listener) {
        ivRight.setOnClickListener(listener);
    }

    public void setRightTextOnClickListener(View.OnClickListener listener) {
        tvRight.setOnClickListener(listener);
    }

    public void setMidText(String text) {
        tvMid.setText(text);
    }

    /**
     * Returns the view itself, so callers can style it beyond what setMidText allows.
     */
    public TextView getMidText() {
        return tvMid;
    }

    public TextView getRightText() {
        return tvRight;
    }
}
