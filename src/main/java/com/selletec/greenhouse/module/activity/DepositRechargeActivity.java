/*
 * Pays a deposit. Tapping pay asks DepositPresenter.deposit for an order. Its success carries
 * pdr_sn, which goes to zfbPay or wxPay depending on the radio group choice. Each payment reply is
 * handed to PayUtils, and for the zfbPay path the outcome arrives as a message on mHandler. On a
 * success status that handler closes this screen and opens RealNameActivity.
 */
package com.selletec.greenhouse.module.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.selletec.greenhouse.R;
import com.selletec.greenhouse.base.BaseActivity;
import com.selletec.greenhouse.module.contact.DepositContact;
import com.selletec.greenhouse.module.model.bean.DepositBean;
import com.selletec.greenhouse.module.model.bean.WxPayBean;
import com.selletec.greenhouse.module.model.bean.ZfbPayBean;
import com.selletec.greenhouse.module.presenter.DepositPresenter;
import com.selletec.greenhouse.utils.PayResult;
import com.selletec.greenhouse.utils.PayUtils;
import com.selletec.greenhouse.widget.CustomTitleBar;

import java.util.Map;

/**
 * 缴纳充值保证金
 */
public class DepositRechargeActivity extends BaseActivity<DepositPresenter> implements DepositContact.View, RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.rg_pay)
    RadioGroup rgPay;
    @BindView(R.id.tv_pay)
    TextView tvPay;

    /**
     * Starts at 1 so zfbPay is used if the radio group never reports a change; onCheckedChanged
     * keeps it at 1 or 2.
     */
    private int payType = 1; //1 支付宝  2 微信
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only messages with what equal to 1 are read; all others are ignored.
            if (msg.what == 1) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // Only the status string "9000" counts as success; any other status shows the
                // result text in a long toast and leaves the screen open.
                if (TextUtils.equals(resultStatus, "9000")) {
                    // The screen is finished before RealNameActivity starts, so going back from
                    // that screen does not return here.
                    finish();
                    startActivity(new Intent(DepositRechargeActivity.this, RealNameActivity.class));
                } else {
                    Toast.makeText(DepositRechargeActivity.this, resultInfo, Toast.LENGTH_LONG).show();
                }
            }
        }
    };

    @Override
    protected DepositPresenter initPresenter() {
        return new DepositPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_deposit_recharge;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        titleBar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        rgPay.setOnCheckedChangeListener(this);

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @OnClick(R.id.tv_pay)
    public void onViewClicked() {
        // Only the order is requested here; the payment method is chosen later, in
        // success(DepositBean).
        mPresenter.deposit();
    }


    @Override
    public void success(DepositBean bean) {
        // payType is read when the order arrives, not when pay was tapped, so a change in between
        // uses the newer choice.
        if (payType == 1) {
            mPresenter.zfbPay(bean.pdr_sn);
        } else {
            mPresenter.wxPay(bean.pdr_sn);
        }
    }

    @Override
    public void success(WxPayBean bean) {
        PayUtils.wxPay(bean);
    }

    @Override
    public void success(ZfbPayBean bean) {
        // The handler is passed along so the payment result comes back to handleMessage on the
        // main thread.
        PayUtils.zfbPay(this, mHandler, bean.statement);
    }

    @Override
    public void fail(String error) {
        toast(error);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Any other checked id, including -1 when the group is cleared, selects 2.
        if (checkedId == R.id.rb_zhifubao) {
            payType = 1;
        } else {
            payType = 2;
        }
    }
}
