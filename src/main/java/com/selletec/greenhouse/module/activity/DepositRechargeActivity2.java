/*
 * Shows a deposit amount passed in by intent and lets the user pay it through one of two payment
 * rows. A tap on a row records payType, then asks the presenter for a deposit order.
 * success(DepositBean) reads payType to request either zfb or wx payment data for the order's
 * pdr_sn, and the matching success callback hands that data to PayUtils. The zfb result comes back
 * through mHandler, where status "9000" closes this screen and opens RealNameActivity, and any
 * other status toasts the result text. payType is the state shared between a click and the later
 * order reply.
 */
package com.selletec.greenhouse.module.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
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
 * @pageName: 充值保证金
 */
public class DepositRechargeActivity2 extends BaseActivity<DepositPresenter> implements DepositContact.View, RadioGroup.OnCheckedChangeListener {


    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;

    @BindView(R.id.tv_deposit)
    TextView tvDeposit;
    @BindView(R.id.ll_zfb_pay)
    LinearLayout llZfbPay;
    @BindView(R.id.ll_weixin_pay)
    LinearLayout llWeixinPay;


    private String deposit;
    /**
     * Read only in success(DepositBean): the value 1 takes the zfbPay path and any other value
     * takes the wxPay path. It starts at 1 until a row click or radio change sets it.
     */
    private int payType = 1;// 1zfb 2wx

    @Override
    protected DepositPresenter initPresenter() {
        return new DepositPresenter();
    }

    @Override
    protected void initData() {
        // The extra may be absent; null or empty text leaves tvDeposit showing whatever the layout
        // gives it.
        deposit = getIntent().getStringExtra("deposit");
        if (!TextUtils.isEmpty(deposit)) {
            tvDeposit.setText(deposit);
        }
    }

    @Override
    protected void initListener() {
        titleBar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    @Override
    public void success(DepositBean bean) {
        // The order reply does not say which method was chosen, so payType, set by the click that
        // triggered deposit(), decides which payment request follows for the same pdr_sn.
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
        // mHandler is passed so the zfb outcome is delivered as a Message and handled in
        // handleMessage below rather than returned here.
        PayUtils.zfbPay(this, mHandler, bean.statement);
    }

    /**
     * 处理支付宝支付的结果
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only messages with what == 1 are handled; any other message is ignored. msg.obj is
            // cast unchecked to a String map of result fields.
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked") PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult(); // 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。

                        finish();
                        // finish() only schedules this screen to close, so the start still runs,
                        // and the user lands on RealNameActivity with this screen gone from the
                        // back stack.
                        startActivity(new Intent(DepositRechargeActivity2.this, RealNameActivity.class));
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(DepositRechargeActivity2.this, resultInfo, Toast.LENGTH_LONG).show();
                    }
                    break;
                }
            }
        }
    };


    @Override
    public void fail(String msg) {
        // Shared by every presenter request here (deposit order, zfb and wx payment data); it
        // shows the message and leaves payType as it is.
        toast(msg);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_deposit_recharge2;
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // rb_zhifubao maps to 1; every other checked id, including -1 for a cleared group, maps to
        // 2.
        if (checkedId == R.id.rb_zhifubao) {
            payType = 1;
        } else {
            payType = 2;
        }
    }


    @OnClick({R.id.ll_zfb_pay, R.id.ll_weixin_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // payType must be set before deposit() because the reply in success(DepositBean) reads
            // it to pick the payment path.
            case R.id.ll_zfb_pay:
                payType = 1;
                mPresenter.deposit();
                break;
            case R.id.ll_weixin_pay:
                payType = 2;
                mPresenter.deposit();
                break;
        }
    }
}
