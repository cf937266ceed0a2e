/*
 * Pays for a ride order. It shows the order's fees, lets the user pick the balance, zhifubao or
 * weixin row and an optional coupon, and submits the payment through PayInfoPresenter. initData
 * requests the order's pay info and the unused coupon list. Their success callbacks fill
 * payInfoBean, total, pay_amount and bean, which the click handler and the coupon listener read
 * later. Paying calls payMoney; its result either opens EndRideActivity or starts a zfb or wx
 * payment, and the zfb result comes back through mHandler. order_id carries the order from the
 * payment result to EndRideActivity.
 */
package com.selletec.greenhouse.module.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selletec.greenhouse.R;
import com.selletec.greenhouse.base.BaseActivity;
import com.selletec.greenhouse.module.contact.PayInfoContact;
import com.selletec.greenhouse.module.model.bean.CouponsBean;
import com.selletec.greenhouse.module.model.bean.PayBean;
import com.selletec.greenhouse.module.model.bean.PayInfoBean;
import com.selletec.greenhouse.module.model.bean.WxPayBean;
import com.selletec.greenhouse.module.model.bean.ZfbPayBean;
import com.selletec.greenhouse.module.presenter.PayInfoPresenter;
import com.selletec.greenhouse.utils.PayResult;
import com.selletec.greenhouse.utils.PayUtils;
import com.selletec.greenhouse.utils.TimeUtils;
import com.selletec.greenhouse.widget.CouponsListPopupWindow;
import com.selletec.greenhouse.widget.CustomTitleBar;

import java.util.Map;

public class PayBookCarActivity extends BaseActivity<PayInfoPresenter> implements PayInfoContact.View, CouponsListPopupWindow.SelectSexListener {
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.tv_battery)
    TextView tvBattery;
    @BindView(R.id.tv_mile)
    TextView tvMile;
    @BindView(R.id.tv_car_number)
    TextView tvCarNumber;
    @BindView(R.id.to_pay)
    TextView toPay;
    @BindView(R.id.rl_balance)
    RelativeLayout rlBalance;
    @BindView(R.id.rl_zhifubao)
    RelativeLayout rlZhifubao;
    @BindView(R.id.rl_weixin)
    RelativeLayout rlWeixin;
    @BindView(R.id.tv_use_time_text)
    TextView tvUseTimeText;
    @BindView(R.id.tv_use_time)
    TextView tvUseTime;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_total_mount)
    TextView tvTotalMount;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.tv_blance)
    TextView tvBlance;
    @BindView(R.id.tv_ride_fee)
    TextView tvRideFee;
    @BindView(R.id.tv_move_fee)
    TextView tvMoveFee;
    /**
     * Method string sent to payMoney. The weixin row sets the same "2" as the zhifubao row, and
     * type tells the two apart later.
     */
    private String pay_method = "2";
    /**
     * Read only in success(PayBean): 2 starts zfbPay, and any other value starts wxPay.
     */
    private int type = 2;//1余额  2支付宝  3微信
    private CouponsBean bean;
    /**
     * Undiscounted amount, order_amount plus move_amount. Every coupon choice is computed from it,
     * so picking a second coupon replaces the first discount instead of adding to it.
     */
    private float total;
    private PayInfoBean payInfoBean;
    /**
     * "0" is sent when no coupon has been picked.
     */
    private String couponId = "0";
    /**
     * Amount after the chosen coupon, sent as a string beside total; it stays null until
     * success(PayInfoBean) runs.
     */
    private String pay_amount;

    @Override
    protected PayInfoPresenter initPresenter() {
        return new PayInfoPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_book;
    }

    @Override
    protected void initData() {
        String order_sn = getIntent().getStringExtra("order_sn");
        // Both requests start here; the pay button does nothing until the pay info has arrived and
        // set payInfoBean.
        mPresenter.getPayInfo(order_sn);
        titleBar.setMidText(getString(R.string.pay));
        // The zhifubao row starts selected, which matches the defaults pay_method "2" and type 2.
        rlZhifubao.setSelected(true);
        mPresenter.getUnUsedCouponsList(1);
    }

    @Override
    protected void initListener() {
        titleBar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayBookCarActivity.this.finish();
            }
        });
        titleBar.setRightImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PayBookCarActivity.this, MessageActivity.class));
            }
        });
    }

    @OnClick({R.id.to_pay, R.id.rl_balance, R.id.rl_zhifubao, R.id.rl_weixin, R.id.ll_coupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.to_pay:
                if (payInfoBean != null) {
                    // total is sent as the undiscounted amount and pay_amount as the discounted
                    // one, both as float strings such as "15.5".
                    mPresenter.payMoney(payInfoBean.order_sn, payInfoBean.bicycle_sn, pay_method, couponId, total + "",pay_amount);
                }
                break;
            case R.id.rl_balance:
                // Each payment row sets both fields and the selected state of all three rows, so
                // only one row appears selected at a time.
                pay_method = "1";
                type = 1;
                rlBalance.setSelected(true);
                rlZhifubao.setSelected(false);
                rlWeixin.setSelected(false);
                break;
            case R.id.rl_zhifubao:
                pay_method = "2";
                type = 2;
                rlZhifubao.setSelected(true);
                rlBalance.setSelected(false);
                rlWeixin.setSelected(false);
                break;
            case R.id.rl_weixin:
                pay_method = "2";
                type = 3;
                rlWeixin.setSelected(true);
                rlZhifubao.setSelected(false);
                rlBalance.setSelected(false);
                break;
            case R.id.ll_coupon:
                CouponsListPopupWindow couponsListPopupWindow = new CouponsListPopupWindow(PayBookCarActivity.this);
                // Without the coupon list the popup still opens, but it gets no data and no
                // listener, so a choice there never reaches onItemListener.
                if (bean != null) {
                    couponsListPopupWindow.setData(bean.items);
                    couponsListPopupWindow.setListener(this);
                }
                couponsListPopupWindow.showPopupWindow(view);
                break;
        }
    }

    /**
     * Set from the payment result and read later, when the zfb result message arrives.
     */
    private String order_id;

    @Override
    public void success(PayInfoBean bean) {
        payInfoBean = bean;
        tvCarNumber.setText(String.format(getString(R.string.car_number), bean.bicycle_sn));
        tvBattery.setText(String.format(getString(R.string.current_battery), bean.electric));
        tvMile.setText(String.format(getString(R.string.can_use_mile), bean.mileage));
        tvUseTime.setText(TimeUtils.duration(bean.start_time, bean.end_time));
        tvRideFee.setText(bean.order_amount + "");
        tvMoveFee.setText(bean.move_amount + "");
        tvCoupon.setText(bean.coupon_num + "张");
        // For example, order_amount 12.5 and move_amount 3 give total 15.5 and pay_amount "15.5".
        // This also drops any coupon discount shown before.
        total = bean.order_amount + bean.move_amount;
        pay_amount = total+"";
        tvTotalMount.setText(String.format(getString(R.string.total_pay), total + ""));
        tvYue.setText(bean.available_deposit + "元");
    }


    @Override
    public void success(CouponsBean bean) {
        this.bean = bean;
    }

    @Override
    public void success(PayBean bean) {
        order_id = bean.order_id;
        // A result of type 1 opens EndRideActivity at once. Any other type starts a zfb or wx
        // payment for pdr_sn, chosen by the field type.
        if (bean.type == 1) {
            startActivity(new Intent(this, EndRideActivity.class)
                    .putExtra("order_id", order_id));
        } else {
            if (type == 2) {
                mPresenter.zfbPay(bean.pdr_sn);
            } else {
                mPresenter.wxPay(bean.pdr_sn);
            }

        }
    }

    @Override
    public void success(WxPayBean bean) {
        PayUtils.wxPay(bean);
    }

    @Override
    public void success(ZfbPayBean bean) {
        // mHandler receives the zfb result as a message; see handleMessage.
        PayUtils.zfbPay(PayBookCarActivity.this, mHandler, bean.statement);
    }


    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void fail(String msg) {
        toast(msg);
    }

    @Override
    public void onItemListener(CouponsBean.DataBean item) {
        // Each call starts again from the undiscounted total. For type "3" with a total of 20.0,
        // number 5 gives 15.0 and number 25 gives 0.0. A null item puts the undiscounted amount
        // back in pay_amount and in the total label.
        float totalPay = total;
        if (item != null) {
            // Coupon type "3" subtracts a fixed amount, never below 0. Any other type
            // multiplies by tenths, so number 8 on a total of 20.0 gives 16.0.
            if ("3".equals(item.coupon_type)) {
                totalPay = Math.max(0, totalPay - item.number);
            } else {
                totalPay = totalPay * (item.number / 10f);
            }
            tvCoupon.setText(item.number + item.unit);
            couponId = item.coupon_id;
        }
        pay_amount = totalPay+"";
        tvTotalMount.setText(String.format(getString(R.string.total_pay), totalPay + ""));

    }

    /**
     * 支付宝
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // This handler is created in a field initializer on the main thread, so it runs there.
        // Only what 1 is handled, and its obj must be the result map.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();
                    // Only "9000" finishes and moves on. "4000" and every other status each show
                    // their own toast and leave this screen open.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        finish();
                        // Starting an activity after finish still opens EndRideActivity, and the
                        // order_id stored by success(PayBean) goes with it.
                        startActivity(new Intent(PayBookCarActivity.this, EndRideActivity.class)
                                .putExtra("order_id", order_id));
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        if (TextUtils.equals(resultStatus, "4000")) {
                            toast("支付失败");
                        } else {
                            toast("取消支付");
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
}
