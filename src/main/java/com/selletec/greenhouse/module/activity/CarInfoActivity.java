/*
 * Shows the details of one vehicle before it is unlocked. initData reads a serial from the
 * launching intent and asks CarPresenter for that vehicle's info. The presenter answers through
 * success, which fills three text views, or through fail, which shows the error and closes the
 * screen. Confirming passes the same serial on to LockingActivity, while cancelling or the title
 * bar's back image closes the screen.
 */
package com.selletec.greenhouse.module.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selletec.greenhouse.R;
import com.selletec.greenhouse.base.BaseActivity;
import com.selletec.greenhouse.module.contact.CarContact;
import com.selletec.greenhouse.module.model.bean.CarBean;
import com.selletec.greenhouse.module.presenter.CarPresenter;
import com.selletec.greenhouse.widget.CustomTitleBar;

/**
 * 解锁用车信息
 */
public class CarInfoActivity extends BaseActivity<CarPresenter> implements CarContact.View {
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.tv_car_number)
    TextView tvCarNumber;
    @BindView(R.id.tv_battery)
    TextView tvBattery;
    @BindView(R.id.tv_mile)
    TextView tvMile;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;

    /**
     * Serial read from the "bicycle_sn" extra; it is both the lookup key and the value forwarded
     * to LockingActivity, and stays null when the extra is absent.
     */
    private String bicycle_sn;

    @Override
    protected CarPresenter initPresenter() {
        return new CarPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_info;
    }

    @Override
    protected void initData() {
        bicycle_sn = getIntent().getStringExtra("bicycle_sn");
        // With an empty or missing serial no request is sent, so the text views keep their layout
        // contents and the screen stays open.
        if (!TextUtils.isEmpty(bicycle_sn)) {
            mPresenter.getCarInfo(bicycle_sn);
        }
    }

    @Override
    protected void initListener() {
        titleBar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @OnClick({R.id.tv_sure, R.id.tv_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:  //确定用车
                startActivity(new Intent(this, LockingActivity.class)
                        .putExtra("bicycle_sn", bicycle_sn));
                break;
            case R.id.tv_cancle:    //暂不用车
                finish();
                break;
        }
    }

    @Override
    public void success(CarBean bean) {
        // Each field fills the placeholder of its own string resource, so the wording comes from
        // resources and only the value comes from the bean.
        tvCarNumber.setText(String.format(getString(R.string.car_number), bean.bicycle_sn));
        tvBattery.setText(String.format(getString(R.string.current_battery), bean.electric));
        tvMile.setText(String.format(getString(R.string.can_use_mile), bean.mileage));
    }

    @Override
    public void fail(String error) {
        toast(error);
        // A failed lookup leaves nothing to show, so the screen closes right after the message.
        finish();
    }
}
