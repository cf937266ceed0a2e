/*
 * Builds a prompt dialog from a layout the caller supplies. Builder collects a title, a message,
 * and two button labels with their listeners. create inflates the layout, hides any view whose
 * text is empty, and wires each button to call its listener with the dialog and the matching
 * BUTTON_ constant before dismissing. Every dialog uses the R.style.Dialog theme.
 */
package com.selletec.greenhouse.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.selletec.greenhouse.R;

/**
 * 通用提示对话框：标题、内容、确定和取消按钮，由 Builder 构建。
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /**
         * 用给定布局创建对话框，布局需含 tv_dialog_title、tv_dialog_message、tv_dialog_positive、tv_dialog_negative。
         * 没有文字的部分隐藏；按钮点击把对话框交给对应的监听器，随后关闭对话框。
         */
        public CustomDialog create(int layoutRes) {
            // The dialog is final, so the click lambdas can pass it to the listeners.
            final CustomDialog dialog = new CustomDialog(context, R.style.Dialog);
            // Inflated without a parent, so the root view's layout_ attributes are ignored.
            View layout = LayoutInflater.from(context).inflate(layoutRes, null);
            TextView tvTitle = layout.findViewById(R.id.tv_dialog_title);
            TextView tvMessage = layout.findViewById(R.id.tv_dialog_message);
            TextView tvPositive = layout.findViewById(R.id.tv_dialog_positive);
            TextView tvNegative = layout.findViewById(R.id.tv_dialog_negative);
            setText(tvTitle, title);
            setText(tvMessage, message);
            setText(tvPositive, positiveText);
            setText(tvNegative, negativeText);
            // A hidden button still gets its listener but cannot be tapped.
            tvPositive.setOnClickListener(v -> {
                if (positiveListener != null) {
                    positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
                // dismiss runs after the listener, so the listener still sees the dialog showing;
                // a null listener makes the button just close it.
                dialog.dismiss();
            });
            tvNegative.setOnClickListener(v -> {
                if (negativeListener != null) {
                    negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
                dialog.dismiss();
            });
            // create only sets the content; the caller must call show on the returned dialog.
            dialog.setContentView(layout);
            return dialog;
        }

        private void setText(TextView view, String text) {
            // isEmpty covers both null and "", so a field that was never set hides its view.
            if (TextUtils.isEmpty(text)) {
                view.setVisibility(View.GONE);
            } else {
                // Text is set only when present. Visibility is not changed here, so the view keeps
                // its inflated state.
                view.setText(text);
            }
        }
    }
}
