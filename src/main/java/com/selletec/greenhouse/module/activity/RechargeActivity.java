/*
 * Lets the user pick a top-up amount of 10, 20, 50 or 100 and a payment method, then runs a
 * two-stage payment: tv_recharge sends the amount to the presenter, and the DepositBean's pdr_sn
 * goes to zfbPay or wxPay depending on payType. The resulting bean is handed to PayUtils, and for
 * zfbPay mHandler is passed along and turns messages with what == 1 into a finish or a toast.
 * amount and payType carry the user's choices from the clicks to these callbacks.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.selletec.greenhouse.R;
import com.selletec.greenhouse.base.BaseActivity;
import com.selletec.greenhouse.module.contact.RechargeContact;
import com.selletec.greenhouse.module.model.bean.DepositBean;
import com.selletec.greenhouse.module.model.bean.WxPayBean;
import com.selletec.greenhouse.module.model.bean.ZfbPayBean;
import com.selletec.greenhouse.module.presenter.RechargePresenter;
import com.selletec.greenhouse.utils.PayResult;
import com.selletec.greenhouse.utils.PayUtils;
import com.selletec.greenhouse.widget.CustomTitleBar;

import java.util.Map;

public class RechargeActivity extends BaseActivity<RechargePresenter> implements RechargeContact.View, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.tv_ten)
    TextView tvTen;
    @BindView(R.id.tv_twenty)
    TextView tvTwenty;
    @BindView(R.id.tv_fifty)
    TextView tvFifty;
    @BindView(R.id.tv_one_hundred)
    TextView tvOneHundred;
    @BindView(R.id.rg_pay)
    RadioGroup rgPay;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.tv_recharge_aggrement)
    TextView tvRechargeAggrement;

    /**
     * Held as a string and sent unchanged to recharge; its default matches the tv_ten selection
     * made in initData.
     */
    private String amount = "10";
    //1 支付宝支付 2微信支付
    private int payType = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initData() {
        // Resets to the 10 choice so the highlighted view and amount agree when the screen starts.
        amount = "10";
        tvTen.setSelected(true);
        tvTwenty.setSelected(false);
        tvFifty.setSelected(false);
        tvOneHundred.setSelected(false);
    }


    @Override
    protected RechargePresenter initPresenter() {
        return new RechargePresenter();
    }

    @Override
    protected void initListener() {
        titleBar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Until the radio group reports a change, payType keeps its default of 1.
        rgPay.setOnCheckedChangeListener(this);
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @OnClick({R.id.tv_ten, R.id.tv_twenty, R.id.tv_fifty, R.id.tv_one_hundred, R.id.tv_recharge, R.id.tv_recharge_aggrement})
    public void onViewClicked(View view) {
        // Each amount case sets amount and marks exactly one of the four amount views selected, so
        // the highlight shows what recharge will send; e.g. tapping tv_fifty then tv_recharge
        // sends "50".
        switch (view.getId()) {
            case R.id.tv_ten:
                amount = "10";
                tvTen.setSelected(true);
                tvTwenty.setSelected(false);
                tvFifty.setSelected(false);
                tvOneHundred.setSelected(false);
                break;
            case R.id.tv_twenty:
                amount = "20";
                tvTwenty.setSelected(true);
                tvTen.setSelected(false);
                tvFifty.setSelected(false);
                tvOneHundred.setSelected(false);
                break;
            case R.id.tv_fifty:
                amount = "50";
                tvFifty.setSelected(true);
                tvTwenty.setSelected(false);
                tvTen.setSelected(false);
                tvOneHundred.setSelected(false);
                break;
            case R.id.tv_one_hundred:
                amount = "100";
                tvOneHundred.setSelected(true);
                tvTwenty.setSelected(false);
                tvTen.setSelected(false);
                tvFifty.setSelected(false);
                break;
            case R.id.tv_recharge:
                mPresenter.recharge(amount);
                break;
            case R.id.tv_recharge_aggrement:
                // Passes type "3" as an extra for MyWebViewActivity to read.
                startActivity(new Intent(this, MyWebViewActivity.class).putExtra("type", "3"));
                break;
        }
    }

    @Override
    public void success(DepositBean bean) {
        // payType is read when the deposit result arrives, not at the tap, so a radio change in
        // between selects the other path.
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
        // Passing mHandler gives the zfbPay outcome a way back to handleMessage below.
        PayUtils.zfbPay(this, mHandler, bean.statement);
    }

    @Override
    public void fail(String msg) {

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Any checked id other than rb_zhifubao, including -1 when the group is cleared, selects
        // payType 2.
        if (checkedId == R.id.rb_zhifubao) {
            payType = 1;
        } else {
            payType = 2;
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what == 1 is handled and other messages are ignored; msg.obj must be a
            // Map<String, String> or the cast fails.
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // 获取交易状态码
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // "9000" closes the screen with a success toast, "4000" shows a failure toast,
                    // and any other value, null included, shows the cancelled toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        finish();
                        toast("充值成功");
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        if (TextUtils.equals(resultStatus, "4000")) {
                            toast("支付失败");
                        } else {
                            toast("取消支付");
                        }
                    }
                    break;
                }
            }
        }
    };

}
