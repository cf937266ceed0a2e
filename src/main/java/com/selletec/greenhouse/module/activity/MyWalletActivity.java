/*
 * Shows the wallet. getWalletInfo runs from initData and again in onRestart, so the figures are
 * fetched anew when this screen comes back into view. success caches deposit_state, which the
 * deposit row's click handler reads to choose between a return-deposit dialog and
 * DepositRechargeActivity2; it also saves the value through SPUtil. The title bar's right text
 * opens WalletDetailActivity.
 */
package com.selletec.greenhouse.module.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selletec.greenhouse.R;
import com.selletec.greenhouse.base.BaseActivity;
import com.selletec.greenhouse.module.contact.WalletContact;
import com.selletec.greenhouse.module.model.bean.WalletBean;
import com.selletec.greenhouse.module.presenter.WalletPresenter;
import com.selletec.greenhouse.utils.DoubleUtils;
import com.selletec.greenhouse.utils.SPUtil;
import com.selletec.greenhouse.widget.CustomTitleBar;
import com.selletec.greenhouse.widget.dialog.CustomDialog;

/**
 * 我的钱包
 */

public class MyWalletActivity extends BaseActivity<WalletPresenter> implements WalletContact.View {
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_coupons_numer)
    TextView tvCouponsNumer;
    @BindView(R.id.iv_has)
    ImageView ivHas;
    @BindView(R.id.ll_coupons)
    LinearLayout llCoupons;
    @BindView(R.id.tv_youhuiquan)
    TextView tvYouhuiquan;
    @BindView(R.id.tv_yajin)
    TextView tvYajin;
    @BindView(R.id.ll_deposit)
    LinearLayout llDeposit;
    /**
     * Last deposit_state from success. It stays 0 until then, so a tap on the deposit row before
     * any result takes the unpaid branch.
     */
    private int deposit_state;

    @Override
    protected WalletPresenter initPresenter() {
        return new WalletPresenter();
    }

    @Override
    protected void initData() {
        mPresenter.getWalletInfo();
    }

    @Override
    protected void initListener() {
        titleBar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleBar.setRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MyWalletActivity.this, WalletDetailActivity.class));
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
    public void success(WalletBean bean) {
        deposit_state = bean.deposit_state;
        // The balance is the sum of the two parsed amounts; e.g. if available_deposit and
        // present_amount parse to 20.5 and 10, the view shows "30.5" through double-to-string
        // concatenation.
        double balance = DoubleUtils.String2Double(bean.available_deposit) + DoubleUtils.String2Double(bean.present_amount);
        tvBalance.setText(balance + "");
        tvCouponsNumer.setText(bean.coupon_total + "张");
        ivHas.setVisibility(bean.has_new_coupon ? View.VISIBLE : View.GONE);
        // A value of 1 shows the deposit amount followed by the return text; any other value shows
        // the unpaid text.
        if (bean.deposit_state == 1) {
            tvYajin.setText(bean.deposit + "元，退押金");
        } else {
            tvYajin.setText("未交押金");
        }
        // Saved under the key deposit_state, overwriting the previous value on every success.
        SPUtil.getInstance().putInt("deposit_state", bean.deposit_state);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // initData is not called here, so this call is what refreshes the figures after another
        // screen returns.
        mPresenter.getWalletInfo();
    }

    @Override
    public void fail(String msg) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @OnClick({R.id.ll_coupons, R.id.ll_deposit, R.id.tv_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_coupons:
                //优惠券列表
                startActivity(new Intent(this, CouponslListActivity.class));
                break;
            case R.id.ll_deposit:
                // Uses the state cached by success; in this branch both dialog buttons only
                // dismiss the dialog.
                if (deposit_state == 1) {
                    //显示退押金
                    new CustomDialog.Builder(MyWalletActivity.this)
                            .setTitle(getString(R.string.return_deposit))
                            .setNegativeButton("取 消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                }
                            }).setPositiveButton("确 定",new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                            .create(R.layout.custom_dialog_layout).show();
                } else {
                    //交押金
                    startActivity(new Intent(this, DepositRechargeActivity2.class));
                }
                break;
            case R.id.tv_recharge:
                startActivity(new Intent(this, RechargeActivity.class));
                break;
        }
    }
}
