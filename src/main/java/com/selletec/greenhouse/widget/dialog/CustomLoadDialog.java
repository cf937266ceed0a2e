/*
 * Creates a full-screen loading dialog. instance inflates the progress layout, tints its
 * LoadingView with the primary color, applies the loading style and blocks outside taps. The
 * message is set only when non-empty; otherwise the layout's own text stays.
 */
package com.selletec.greenhouse.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selletec.greenhouse.R;

public class CustomLoadDialog extends Dialog {

    private String message;

    public CustomLoadDialog(Context context) {
        // Theme 0 makes Dialog fall back to the context's default dialog theme.
        this(context, 0);
    }

    public CustomLoadDialog(Context context, String message) {
        this(context, 0);
        this.message = message;
    }

    public CustomLoadDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static CustomLoadDialog instance(Activity activity, String message) {
        View view = View.inflate(activity, R.layout.common_progress_view, null);
        LoadingView loadingView = view.findViewById(R.id.load_view);
        TextView tvMessage = view.findViewById(R.id.tv_message);
        loadingView.setColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        CustomLoadDialog dialog = new CustomLoadDialog(activity, R.style.loading_dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Null and empty messages both skip setText.
        if (!TextUtils.isEmpty(message)) {
            tvMessage.setText(message);
        }
        return dialog;
    }
}
