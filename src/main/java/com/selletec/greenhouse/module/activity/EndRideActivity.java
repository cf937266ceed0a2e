/*
 * Shows a finished ride's car number, coupon, cost, distance and time, and lets the user rate it
 * and share. The data comes either from a serialized order bean when type is 1 or from a presenter
 * request by order_id. Both paths set order_sn and then load comment tags; when the tags arrive an
 * appraisal dialog opens, and its commit posts a comment for order_sn. The title's right image
 * opens a share popup whose callbacks go to ShareUtils. Tencent share results return through
 * onActivityResult and weibo results through onNewIntent and the WbShareCallback methods.
 */
package com.selletec.greenhouse.module.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selletec.greenhouse.MainActivity;
import com.selletec.greenhouse.R;
import com.selletec.greenhouse.base.BaseActivity;
import com.selletec.greenhouse.listener.BaseUIListener;
import com.selletec.greenhouse.module.contact.MyOrderDetailContact;
import com.selletec.greenhouse.module.model.bean.CommentBean;
import com.selletec.greenhouse.module.model.bean.MyOrderBean;
import com.selletec.greenhouse.module.model.bean.OrderDetailBean;
import com.selletec.greenhouse.module.presenter.MyOrderDetailPresenter;
import com.selletec.greenhouse.utils.ShareUtils;
import com.selletec.greenhouse.widget.CustomTitleBar;
import com.selletec.greenhouse.widget.SharePopupWindow;
import com.selletec.greenhouse.widget.dialog.AppraiseDialog;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.tauth.Tencent;

import java.util.List;

/**
 * @pageName: 已结束行程
 */
public class EndRideActivity extends BaseActivity<MyOrderDetailPresenter> implements MyOrderDetailContact.View, SharePopupWindow.ShareListener, WbShareCallback {
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.tv_car_number)
    TextView tvCarNumber;
    @BindView(R.id.tv_coupon_type)
    TextView tvCouponType;
    @BindView(R.id.tv_coupons)
    TextView tvCoupons;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.tv_cost)
    TextView tvCost;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_back_map)
    TextView tvBackMap;
    @BindView(R.id.tv_report_fault)
    TextView tvReportFault;


    private SharePopupWindow sharePopupWindow;
    private AppraiseDialog dialog;
    private ShareUtils shareUtils;
    private String order_sn;


    @Override
    protected MyOrderDetailPresenter initPresenter() {
        return new MyOrderDetailPresenter();
    }

    @Override
    protected void initData() {
        shareUtils = new ShareUtils(this);
        // The SDK is installed before the WbShareHandler is built and registered, and the weibo
        // share and onNewIntent both rely on that handler.
        WbSdk.install(this, new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "http://www.sina.com",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write"));
        shareHandler = new WbShareHandler(this);
        shareHandler.registerApp();

        // The default is 0, so any caller that does not pass type 1 takes the request branch by
        // order_id.
        int type = getIntent().getIntExtra("type", 0);

        if (type == 1) {
            // A type 1 caller must also pass the "bean" extra; the code reads its fields without a
            // null check.
            MyOrderBean.DataBean orderBean = (MyOrderBean.DataBean) getIntent().getSerializableExtra("bean");
            tvCarNumber.setText(String.format(getString(R.string.electric_car_number), orderBean.bicycle_sn));
            // The coupon row appears only when number is non-empty; for example, number "5" is
            // shown as "5元". Otherwise the row keeps its layout visibility.
            if (!TextUtils.isEmpty(orderBean.number)) {
                llCoupon.setVisibility(View.VISIBLE);
                // 设置优惠券类型、金额
                tvCouponType.setText(orderBean.coupon_type);
                tvCoupons.setText(orderBean.number + "元");
            }
            order_sn = orderBean.order_sn;
            // This path shows pay_amount, while the detail path in success(OrderDetailBean) shows
            // order_amount.
            tvCost.setText(orderBean.pay_amount);
            tvDistance.setText(orderBean.distance);
            tvTime.setText(orderBean.device_time);

        } else {
            // 获取订单详情信息
            String orderId = getIntent().getStringExtra("order_id");
            // The screen's fields stay empty until success(OrderDetailBean) fills them; a missing
            // order_id is passed on as null.
            mPresenter.getOrderDetail(orderId);
        }

        // 评论标签：两种打开方式都能评价
        mPresenter.getCommentTags();

    }

    @Override
    protected void initListener() {

        titleBar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 分享
        titleBar.setRightImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is created once and reused, and the listener is set again on each
                // show.
                if (sharePopupWindow == null) {
                    sharePopupWindow = new SharePopupWindow(EndRideActivity.this);
                }
                sharePopupWindow.showPopupWindow(v);
                sharePopupWindow.setListener(EndRideActivity.this);

            }
        });
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }


    @OnClick({R.id.tv_back_map, R.id.tv_report_fault})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_map:
                startActivity(new Intent(this, MainActivity.class));
                break;
            case R.id.tv_report_fault:
                startActivity(new Intent(this, ReportFaultActivity.class));
                break;
        }
    }

    @Override
    public void onShareWxListener(int state) {
        if (shareUtils != null) {
            // state is passed through unchanged to ShareUtils to choose the share target; the
            // link, title and text are fixed.
            shareUtils.shareUrl(state, this, "https://www.baidu.com/", "分享", "分享是一种美德", null);
        }
    }

    @Override
    public void onShareQQListener() {
        if (shareUtils != null) {
            shareUtils.qqShare(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands every activity result to Tencent so its share outcome reaches BaseUIListener;
        // super is not called, so nothing else here receives results.
        Tencent.onActivityResultData(requestCode, resultCode, data, new BaseUIListener(this));
    }

    @Override
    public void onShareWeiBoListener() {
        if (shareUtils != null) {
            shareUtils.weiboShare(shareHandler, this);
        }
    }

    @Override
    public void success(OrderDetailBean bean) {
        // order_info is read without a null check, so a reply without it would fail on the next
        // line.
        OrderDetailBean.OrderInfoBean order_info = bean.getOrder_info();
        List<OrderDetailBean.OrderInfoBean.CouponInfoBean> coupon_info = order_info.getCoupon_info();

        // Only the first coupon is shown; for example, number "5" with unit "元" becomes "5元". A
        // null or empty list leaves the coupon row unchanged.
        if (coupon_info != null && coupon_info.size() > 0) {
            OrderDetailBean.OrderInfoBean.CouponInfoBean couponInfoBean = coupon_info.get(0);

            tvCouponType.setText(couponInfoBean.getCoupon_type());
            tvCoupons.setText(couponInfoBean.getNumber() + couponInfoBean.getUnit());
            tvCouponType.setVisibility(View.VISIBLE);
            tvCoupons.setVisibility(View.VISIBLE);
            llCoupon.setVisibility(View.VISIBLE);

        }

        // In the request branch order_sn is null until this reply arrives, and a rating committed
        // before then uses that null.
        order_sn = order_info.getOrder_sn();
        tvCarNumber.setText(String.format(getString(R.string.electric_car_number), order_info.getBicycle_sn()));
        tvCost.setText(order_info.getOrder_amount());
        tvDistance.setText(order_info.getDistance());
        tvTime.setText(order_info.getDevice_time());

    }


    /**
     * Failures of every presenter request are ignored here, with no message shown.
     */
    @Override
    public void fail(String msg) {

    }

    // 评论标签

    @Override
    public void success(List<CommentBean> mList) {

        // A new dialog is built each time tags arrive; the level is turned into text, so 4 becomes
        // "4".
        dialog = new AppraiseDialog.Builder(this)
                .setClickListener(new AppraiseDialog.MyListener() {
                    @Override
                    public void onCommitListener(int level, String tagIds, String content) {
                        mPresenter.addCommentLog(order_sn, "" + level, tagIds, content);
                    }
                })
                .setData(mList)
                .create();

        dialog.show();
    }


    @Override
    public void success(String msg) {
        // A null check is needed because dialog is only set once tags have arrived.
        if (dialog != null) {
            dialog.dismiss();
        }
        toast(msg);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_end_ride;
    }

    /**
     * Created in initData and used both by the weibo share and by onNewIntent, so neither may run
     * before initData.
     */
    private WbShareHandler shareHandler;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Weibo returns its share result as a new intent; doResultIntent turns it into one of the
        // onWbShare callbacks below.
        shareHandler.doResultIntent(intent, this);
    }

    @Override
    public void onWbShareSuccess() {
        toast("分享成功");
    }

    @Override
    public void onWbShareCancel() {
        toast("分享取消");
    }

    @Override
    public void onWbShareFail() {
        toast("分享失败");
    }
}
