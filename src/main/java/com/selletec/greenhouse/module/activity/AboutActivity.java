package com.selletec.greenhouse.module.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.selletec.greenhouse.R;
import com.selletec.greenhouse.base.BaseActivity;
import com.selletec.greenhouse.module.contact.AboutContact;
import com.selletec.greenhouse.module.model.bean.AboutBean;
import com.selletec.greenhouse.module.presenter.AboutPresenter;
import com.selletec.greenhouse.widget.CustomTitleBar;

/**
 * @pageName: 关于我们
 * 显示服务器返回的联系方式。
 */
public class AboutActivity extends BaseActivity<AboutPresenter> implements AboutContact.View {
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.tv_hotline)
    TextView tvHotline;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_web)
    TextView tvWeb;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected AboutPresenter initPresenter() {
        return new AboutPresenter();
    }

    @Override
    protected void initData() {
        mPresenter.getAbout();
    }

    @Override
    protected void initListener() {
        titleBar.setLeftImageOnClickListener(v -> finish());
    }

    @Override
    public void success(AboutBean aboutBean) {
        tvPhone.setText(aboutBean.phone);
        tvWechat.setText(aboutBean.wechat);
        tvHotline.setText(aboutBean.hotline);
        tvEmail.setText(aboutBean.email);
        tvWeb.setText(aboutBean.web);
    }

    @Override
    public void fail(String msg) {
        toast(msg);
    }

    @Override
    public void showDialog() {
    }

    @Override
    public void hideDialog() {
    }
}
