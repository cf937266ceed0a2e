/*
 * Builds and drives a rating dialog made of five star icons, a three-column grid of selectable
 * comment tags, and a text box with a character counter. Callers make a Builder, give it tag data
 * with setData and a callback with setClickListener, then call create. create inflates the layout,
 * binds the views, resets the star count and installs the tag adapter. Taps then flow into
 * onViewClicked: stars update the static starNum and redraw, commit hands the rating, checked tag
 * ids and trimmed text to MyListener, and the close icon dismisses the dialog. setData must come
 * before create, since create captures the list.
 */
package com.selletec.greenhouse.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selletec.greenhouse.R;
import com.selletec.greenhouse.module.adapter.AppraiseTypeListAdapter;
import com.selletec.greenhouse.module.model.bean.CommentBean;

import java.util.ArrayList;
import java.util.List;

public class AppraiseDialog extends Dialog {
    /**
     * Static, so it is shared by every dialog and builder. create() sets it back to 0, so commit
     * reports 0 if no star has been tapped in the dialog shown.
     */
    private static int starNum;
    /**
     * Static like starNum: each create() replaces it, and commit reads the checked tags from
     * whichever adapter was created last.
     */
    private static AppraiseTypeListAdapter adapter;

    public AppraiseDialog(Context context) {
        super(context);
    }

    /**
     * theme is a style resource id passed on to Dialog; create() uses R.style.Dialog.
     */
    public AppraiseDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * 使用Builder类来实现自定义Dialog
     */
    public static class Builder implements TextWatcher {
        /**
         * Source of the inflater, the resources for star drawables and the dialog itself.
         */
        private Context context;
        /**
         * Starts empty; setData replaces the reference, and create hands whatever list is current
         * to the adapter, so a list set after create does not reach the grid.
         */
        private List<CommentBean> list = new ArrayList<>();
        @BindView(R.id.iv_star_fri)
        ImageView ivStarFri;
        @BindView(R.id.iv_star_sec)
        ImageView ivStarSec;
        @BindView(R.id.iv_star_thr)
        ImageView ivStarThr;
        @BindView(R.id.iv_star_four)
        ImageView ivStarFour;
        @BindView(R.id.iv_star_five)
        ImageView ivStarFive;
        @BindView(R.id.recy_praise)
        RecyclerView recyPraise;
        @BindView(R.id.edt_content)
        EditText edtContent;
        @BindView(R.id.tv_number)
        TextView tvNumber;

        private boolean convenient;
        private boolean fast;
        private boolean hard;
        private boolean tedious;
        private boolean problem;
        private boolean cheap;
        private View contentView;
        /**
         * Set by create and dismissed by the close icon.
         */
        private AppraiseDialog dialog;
        /**
         * Receives commit results; set through setClickListener.
         */
        private MyListener listener;


        public Builder(Context context) {
            this.context = context;
        }

        public AppraiseDialog create() {
            LayoutInflater inflater = (LayoutInflater)context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            dialog = new AppraiseDialog(context, R.style.Dialog);
            starNum = 0;
            //禁止区域外点击
            dialog.setCanceledOnTouchOutside(false);
            // 设置布局
            View layout = inflater.inflate(R.layout.dialog_appraise, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // Binding fills the @BindView fields and the click routing from this layout; every use
            // of recyPraise, edtContent and tvNumber below needs it to run first.
            ButterKnife.bind(this, layout);

            // Three columns, so for example six tags fill two rows.
            recyPraise.setLayoutManager(new GridLayoutManager(context, 3));
            adapter = new AppraiseTypeListAdapter(R.layout.item_appraise, list);
            recyPraise.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Toggling isCheck on the item and redrawing just that position is the only
                    // tag-selection state; commit later reads these flags back from the adapter
                    // data.
                    CommentBean commentBean = (CommentBean) adapter.getItem(position);
                    commentBean.isCheck = !commentBean.isCheck;
                    adapter.notifyItemChanged(position);
                }
            });
            // The builder itself is the text watcher, so each edit updates the counter through
            // onTextChanged.
            edtContent.addTextChangedListener(this);
            dialog.setContentView(layout);
            return dialog;
        }

        /**
         * Stores the reference only; call before create, which passes this list to the adapter.
         */
        public Builder setData(List<CommentBean> list){
            this.list = list;
            return this;
        }

        /**
         * 设置确定键监听器
         */
        public Builder setClickListener(MyListener listener) {
            this.listener = listener;
            return this;
        }

        @OnClick({R.id.tv_commit, R.id.iv_close, R.id.iv_star_thr, R.id.iv_star_sec, R.id.iv_star_fri, R.id.iv_star_four, R.id.iv_star_five})
        public void onViewClicked(View view) {
            // One handler serves all seven clickable views, dispatched by view id.
            switch (view.getId()) {
                case R.id.iv_star_five:
                    // Each star tap sets the count to that star's position, 1 to 5, so tapping a
                    // lower star lowers the rating.
                    starNum = 5;
                    selectStar(starNum);
                    break;
                case R.id.iv_star_four:
                    starNum = 4;
                    selectStar(starNum);
                    break;
                case R.id.iv_star_fri:
                    starNum = 1;
                    selectStar(starNum);
                    break;
                case R.id.iv_star_sec:
                    starNum = 2;
                    selectStar(starNum);
                    break;
                case R.id.iv_star_thr:
                    starNum = 3;
                    selectStar(starNum);
                    break;
                case R.id.tv_commit:
                    // Joins the ids of checked tags with commas: with tags 3 and 7 checked the
                    // buffer holds "3,7," at this point.
                    StringBuffer buffer = new StringBuffer();
                    for (CommentBean commentBean : adapter.getData()) {
                        if (commentBean.isCheck) {
                            buffer.append(commentBean.comment_tag_id + ",");
                        }
                    }
                    // trim only strips whitespace, so the trailing comma survives it; with no tag
                    // checked str is empty and is passed on as is.
                    String str = buffer.toString().trim();
                    // drop the trailing comma, if any tag was selected
                    String tagId = str.isEmpty() ? str : str.substring(0, str.length() - 1);
                    String content = edtContent.getText().toString().trim();
                    // Passes the current rating (0 if no star was tapped), the ids such as "3,7",
                    // and the trimmed text. The dialog stays open, so closing after commit is up
                    // to the listener or the close icon.
                    listener.onCommitListener(starNum, tagId, content);
                    break;
                case R.id.iv_close:
                    dialog.dismiss();
                    break;
            }
        }

        /**
         * Shows starNum filled stars from the left and empty ones after: 3 gives three star
         * images, then two star2. 0 empties them all, and any value outside 0 to 5 leaves the
         * icons unchanged.
         */
        private void selectStar(int starNum) {
            switch (starNum) {
                case 0:
                    ivStarFri.setImageDrawable(context.getResources().getDrawable(R.mipmap.star2));
                    ivStarSec.setImageDrawable(context.getResources().getDrawable(R.mipmap.star2));
                    ivStarThr.setImageDrawable(context.getResources().getDrawable(R.mipmap.star2));
                    ivStarFour.setImageDrawable(context.getResources().getDrawable(R.mipmap.star2));
                    ivStarFive.setImageDrawable(context.getResources().getDrawable(R.mipmap.star2));
                    break;
                case 1:
                    ivStarFri.setImageDrawable(context.getResources().getDrawable(R.mipmap.star));
                    ivStarSec.setImageDrawable(context.getResources().getDrawable(R.mipmap.star2));
                    ivStarThr.setImageDrawable(context.getResources().getDrawable(R.mipmap.star2));
                    ivStarFour.setImageDrawable(context.getResources().getDrawable(R.mipmap.star2));
                    ivStarFive.setImageDrawable(context.getResources().getDrawable(R.mipmap.star2));
                    break;
                case 2:
                    ivStarFri.setImageDrawable(context.getResources().getDrawable(R.mipmap.star));
                    ivStarSec.setImageDrawable(context.getResources().getDrawable(R.mipmap.star));
                    ivStarThr.setImageDrawable(context.getResources().getDrawable(R.mipmap.star2));
                    ivStarFour.setImageDrawable(context.getResources().getDrawable(R.mipmap.star2));
                    ivStarFive.setImageDrawable(context.getResources().getDrawable(R.mipmap.star2));
                    break;
                case 3:
                    ivStarFri.setImageDrawable(context.getResources().getDrawable(R.mipmap.star));
                    ivStarSec.setImageDrawable(context.getResources().getDrawable(R.mipmap.star));
                    ivStarThr.setImageDrawable(context.getResources().getDrawable(R.mipmap.star));
                    ivStarFour.setImageDrawable(context.getResources().getDrawable(R.mipmap.star2));
                    ivStarFive.setImageDrawable(context.getResources().getDrawable(R.mipmap.star2));
                    break;
                case 4:
                    ivStarFri.setImageDrawable(context.getResources().getDrawable(R.mipmap.star));
                    ivStarSec.setImageDrawable(context.getResources().getDrawable(R.mipmap.star));
                    ivStarThr.setImageDrawable(context.getResources().getDrawable(R.mipmap.star));
                    ivStarFour.setImageDrawable(context.getResources().getDrawable(R.mipmap.star));
                    ivStarFive.setImageDrawable(context.getResources().getDrawable(R.mipmap.star2));
                    break;
                case 5:
                    ivStarFri.setImageDrawable(context.getResources().getDrawable(R.mipmap.star));
                    ivStarSec.setImageDrawable(context.getResources().getDrawable(R.mipmap.star));
                    ivStarThr.setImageDrawable(context.getResources().getDrawable(R.mipmap.star));
                    ivStarFour.setImageDrawable(context.getResources().getDrawable(R.mipmap.star));
                    ivStarFive.setImageDrawable(context.getResources().getDrawable(R.mipmap.star));
                    break;

            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // s is the whole current text, so 12 typed characters show "12/100"; the counter only
            // reports the length.
            tvNumber.setText(s.length() + "/100");
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * 自定义按钮点击事件
     */
    public interface MyListener {

        /**
         * starNum is 0 to 5, tagId is comma-separated ids or empty when no tag is checked, and
         * content is the trimmed text, possibly empty.
         */
        void onCommitListener(int starNum, String tagId, String content);
    }
}
