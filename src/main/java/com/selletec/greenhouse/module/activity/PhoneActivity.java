/*
 * Shows the stored mobile number and opens ChangePhoneActivity when the change view is tapped. It
 * reads the number in initData from SPUtil under the key "mobile" and uses no presenter.
 */
package com.selletec.greenhouse.module.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selletec.greenhouse.R;
import com.selletec.greenhouse.base.BaseActivity;
import com.selletec.greenhouse.base.BasePresenter;
import com.selletec.greenhouse.utils.SPUtil;
import com.selletec.greenhouse.widget.CustomTitleBar;

public class PhoneActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_change_phone)
    TextView tvChangePhone;

    @Override
    protected BasePresenter initPresenter() {
        // There is no presenter, so nothing in this activity may call mPresenter.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone;
    }

    @Override
    protected void initData() {
        String mobile = SPUtil.getInstance().getString("mobile");
        // Whatever SPUtil returns for the key is shown as it is, with no fallback text.
        tvPhone.setText(mobile);
    }

    @Override
    protected void initListener() {
        titleBar.setLeftImageOnClickListener(v -> finish());
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    /**
     * ButterKnife binds this to the tv_change_phone view; the form without an argument ignores
     * which view was tapped.
     */
    @OnClick(R.id.tv_change_phone)
    public void onViewClicked() {
        startActivity(new Intent(this, ChangePhoneActivity.class));
    }
}
