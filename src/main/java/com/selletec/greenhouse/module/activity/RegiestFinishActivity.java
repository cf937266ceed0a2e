/*
 * Shows a phone entry field after registration with a skip action and a coupon action, enabling
 * the coupon action only while the trimmed phone text is non-empty. Skip closes this screen and
 * opens MainActivity. No presenter is created, and nothing here reaches mPresenter.
 */
package com.selletec.greenhouse.module.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selletec.greenhouse.MainActivity;
import com.selletec.greenhouse.R;
import com.selletec.greenhouse.base.BaseActivity;
import com.selletec.greenhouse.base.BasePresenter;
import com.selletec.greenhouse.widget.CustomTitleBar;

public class RegiestFinishActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    @BindView(R.id.tv_getCoupon)
    TextView tvGetCoupon;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_regiest_finish;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter initPresenter() {
        // Null is returned; none of this class's methods use a presenter.
        return null;
    }

    @Override
    protected void initListener() {
        titleBar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The button state changes only after an edit; before the first edit tvGetCoupon keeps
        // whatever enabled state the layout gives it.
        edtPhone.addTextChangedListener(new MyTextWatcher());
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }


    public class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Trimmed, so a phone field holding only spaces leaves tvGetCoupon disabled.
            String account = edtPhone.getText().toString().trim();
            if (TextUtils.isEmpty(account)) {
                tvGetCoupon.setEnabled(false);
            } else {
                tvGetCoupon.setEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

    @OnClick({R.id.tv_skip, R.id.tv_getCoupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_skip:
                // finish comes first, so going back from MainActivity does not return to this
                // screen.
                finish();
                startActivity(new Intent(this, MainActivity.class));
                break;
            case R.id.tv_getCoupon:
                break;
        }
    }
}
