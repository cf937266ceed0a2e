/*
 * Covers paying for a finished ride on PayBookCarActivity and the EndRideActivity and
 * AppraiseDialog that follow. returnedRide opens and returns a bike through UserModel, leaving an
 * unpaid order on the server. payScreen opens the pay screen for that order's sn and waits until
 * the total and the private coupon data field "bean" are loaded. pickCoupon and clickRow select
 * rows in popups and dialog lists, and ReflectionHelpers reaches private fields to drive the
 * payment-result handler and change coupon amounts.
 */
package com.selletec.greenhouse.module.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selletec.greenhouse.AppTestBase;
import com.selletec.greenhouse.MainActivity;
import com.selletec.greenhouse.R;
import com.selletec.greenhouse.module.model.UserModel;
import com.selletec.greenhouse.module.model.bean.CommentBean;
import com.selletec.greenhouse.module.model.bean.CouponsBean;
import com.selletec.greenhouse.widget.dialog.AppraiseDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import greenhouse.server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PayTest extends AppTestBase {

    @Test
    public void alipayStaysUnpaidThenBalanceWithCouponOpensEndRide() {
        State.User user = readyUser("13800000061");
        State.Order order = returnedRide("1004");
        // A balance of 10 covers the 3.0 still owed after the coupon is applied later.
        user.balance = 10;
        PayBookCarActivity pay = payScreen(order);
        // Returning bike 1004 here yields ride fee 1.0 and move fee 5.0, a 6.0 total.
        assertEquals("1.0", text(pay, R.id.tv_ride_fee));
        assertEquals("5.0", text(pay, R.id.tv_move_fee));
        assertEquals("2张", text(pay, R.id.tv_coupon));
        assertEquals("10.00元", text(pay, R.id.tv_yue));
        // Use time is only seconds, since the ride was opened and returned just before.
        assertTrue(text(pay, R.id.tv_use_time).matches("00:00:0\\d"));

        // Paying before balance is chosen ends with the cancel toast; the order stays in state 2
        // and its payment record stays unpaid.
        pay.findViewById(R.id.to_pay).performClick();
        waitUntil(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, order.state);
        assertFalse(server.state.payments.get(0).paid);

        pickCoupon(pay, 0);
        // Coupon row 0 is a fixed 3.0 off: 6.0 − 3.0 = 3.0.
        assertEquals("合计：3.0元", text(pay, R.id.tv_total_mount));
        assertEquals("3.0元", text(pay, R.id.tv_coupon));
        // Balance is chosen and idled before paying. Paying then charges 3.0, moves the order to
        // state 3, drops the balance 10 − 3 = 7 and opens EndRideActivity with the order id.
        pay.findViewById(R.id.rl_balance).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pay.findViewById(R.id.to_pay).performClick();
        waitUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent end = shadowOf(pay).getNextStartedActivity();
        assertEquals(EndRideActivity.class.getName(), end.getComponent().getClassName());
        assertEquals("" + order.id, end.getStringExtra("order_id"));
        assertEquals(3, order.state);
        assertEquals(7.0, user.balance, 1e-9);
    }

    @Test
    public void couponTakesFixedAmountOrDiscountFromTheUndiscountedTotal() {
        readyUser("13800000062");
        PayBookCarActivity pay = payScreen(returnedRide("1004"));
        pickCoupon(pay, 1);
        // Row 1 is an 8.0折 discount: 6.0 × 0.8 = 4.8.
        assertEquals("合计：4.8元", text(pay, R.id.tv_total_mount));
        assertEquals("8.0折", text(pay, R.id.tv_coupon));
        pickCoupon(pay, 0);
        // Switching back to row 0 gives 3.0, computed from 6.0 rather than from 4.8.
        assertEquals("合计：3.0元", text(pay, R.id.tv_total_mount));
        // 满减券大于合计：应付 0
        ((CouponsBean) ReflectionHelpers.getField(pay, "bean")).items.get(0).number = 10;
        pickCoupon(pay, 0);
        assertEquals("合计：0.0元", text(pay, R.id.tv_total_mount));
        // The private pay_amount that goes to payment is 0.0 as well.
        assertEquals("0.0", ReflectionHelpers.getField(pay, "pay_amount"));
    }

    @Test
    public void alipayResultBranches() {
        readyUser("13800000063");
        PayBookCarActivity pay = payScreen(returnedRide("1001"));
        // Messages with what 1 and a map holding resultStatus go straight to the screen's private
        // handler.
        Handler handler = ReflectionHelpers.getField(pay, "mHandler");
        // Code 4000 must toast 支付失败 and 6001 取消支付, both leaving the screen open; 9000 finishes it
        // and opens EndRideActivity.
        String[][] cases = {{"4000", "支付失败"}, {"6001", "取消支付"}};
        for (String[] c : cases) {
            ShadowToast.reset();
            handler.sendMessage(Message.obtain(handler, 1, Collections.singletonMap("resultStatus", c[0])));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(c[0], c[1], ShadowToast.getTextOfLatestToast());
            assertFalse(pay.isFinishing());
        }
        handler.sendMessage(Message.obtain(handler, 1, Collections.singletonMap("resultStatus", "9000")));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pay.isFinishing());
        assertEquals(EndRideActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void endRideShowsOrderWithCouponTakesRatingSharesAndLeads() {
        State.User user = readyUser("13800000064");
        State.Order order = returnedRide("1004");
        user.balance = 10;
        String couponId = "" + user.coupons.get(0).id;
        AtomicReference<Object> paid = new AtomicReference<>();
        // Paid outside the UI with the user's first coupon, a 6.0 total and 3.0 off, so the end
        // screen has a coupon to show.
        new UserModel().payMoney(order.sn, "1004", "1", couponId, "6.0", "3.0", new Callback<>(paid));
        waitUntil(() -> paid.get() != null);

        EndRideActivity end = Robolectric.buildActivity(EndRideActivity.class,
                new Intent(app(), EndRideActivity.class).putExtra("order_id", "" + order.id)).setup().get();
        // The cost shows the full 6.00 while the coupon row shows 3.0元 under 抵用券; the rating
        // dialog opens by itself.
        waitUntil(() -> text(end, R.id.tv_cost).equals("6.00") && ShadowDialog.getLatestDialog() instanceof AppraiseDialog);
        assertEquals("电单车编号：1004", text(end, R.id.tv_car_number));
        assertEquals(View.VISIBLE, end.findViewById(R.id.ll_coupon).getVisibility());
        assertEquals("抵用券", text(end, R.id.tv_coupon_type));
        assertEquals("3.0元", text(end, R.id.tv_coupons));

        Dialog rating = ShadowDialog.getLatestDialog();
        // Four stars, the first tag and a 3-character comment, so the counter reads 3/100.
        rating.findViewById(R.id.iv_star_four).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        clickRow(rating.findViewById(R.id.recy_praise), 0);
        ((EditText) rating.findViewById(R.id.edt_content)).setText("很好骑");
        assertEquals("3/100", text(rating.findViewById(R.id.tv_number)));
        rating.findViewById(R.id.tv_commit).performClick();
        // Waits until the server marks the order commented and the dialog has closed.
        waitUntil(() -> order.commented && !rating.isShowing());
        assertEquals("评价成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());

        // The right title icon opens the share popup; back-to-map starts MainActivity and
        // report-fault starts ReportFaultActivity, with an idle between the two.
        end.findViewById(R.id.iv_right).performClick();
        PopupWindow share = shadowOf(app()).getLatestPopupWindow();
        assertTrue(share.isShowing() && share.getContentView().findViewById(R.id.ll_share_weibo) != null);
        end.findViewById(R.id.tv_back_map).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(end).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        end.findViewById(R.id.tv_report_fault).performClick();
        assertEquals(ReportFaultActivity.class.getName(), shadowOf(end).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void appraiseDialogJoinsCheckedTags() {
        // A bare Activity is enough as host; the listener joins star count, tag ids and content
        // with |.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<CommentBean> tags = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            CommentBean tag = new CommentBean();
            tag.comment_tag_id = "" + i;
            tag.comment_tag_name = "标签" + i;
            tags.add(tag);
        }
        AtomicReference<String> sent = new AtomicReference<>();
        AppraiseDialog dialog = new AppraiseDialog.Builder(host)
                .setClickListener((star, tagIds, content) -> sent.set(star + "|" + tagIds + "|" + content))
                .setData(tags).create();
        dialog.show();
        dialog.findViewById(R.id.iv_star_sec).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.tv_commit).performClick();
        // Two stars, no tag and no text give 2||.
        assertEquals("2||", sent.get());
        clickRow(dialog.findViewById(R.id.recy_praise), 1);
        clickRow(dialog.findViewById(R.id.recy_praise), 4);
        // Row 3 is clicked twice, toggling it on and off. Only rows 1 and 4 stay checked, and
        // their ids join in row order as 2,5.
        clickRow(dialog.findViewById(R.id.recy_praise), 3);
        clickRow(dialog.findViewById(R.id.recy_praise), 3);
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.tv_commit).performClick();
        assertEquals("2|2,5|", sent.get());
        // 新的评价框不带上一个框的星级
        AppraiseDialog next = new AppraiseDialog.Builder(host)
                .setClickListener((star, tagIds, content) -> sent.set(star + "|" + tagIds + "|" + content))
                .setData(new ArrayList<>()).create();
        next.show();
        shadowOf(Looper.getMainLooper()).idle();
        next.findViewById(R.id.tv_commit).performClick();
        assertEquals("0||", sent.get());
    }

    /**
     * Opens the lock at LON, LAT and takes the server's last order as the one just created. The
     * answer is then cleared so the second wait sees only returnBicycle's reply. The order is left
     * returned but unpaid, in state 2 as the first test shows.
     */
    private State.Order returnedRide(String sn) {
        AtomicReference<Object> answer = new AtomicReference<>();
        UserModel model = new UserModel();
        model.openLock(sn, "" + LON, "" + LAT, new Callback<>(answer));
        waitUntil(() -> answer.get() != null);
        State.Order order = server.state.orders.get(server.state.orders.size() - 1);
        answer.set(null);
        model.returnBicycle(sn, order.sn, "" + LON, "" + LAT, "0", new Callback<>(answer));
        waitUntil(() -> answer.get() != null);
        return order;
    }

    private PayBookCarActivity payScreen(State.Order order) {
        PayBookCarActivity pay = Robolectric.buildActivity(PayBookCarActivity.class,
                new Intent(app(), PayBookCarActivity.class).putExtra("order_sn", order.sn)).setup().get();
        // The expected total is the float sum as Java prints it: 1.0 + 5.0 gives 合计：6.0元. Waiting
        // for bean as well makes sure the coupon data has arrived.
        String total = "合计：" + (float) (order.amount + order.moveAmount) + "元";
        waitUntil(() -> text(pay, R.id.tv_total_mount).equals(total) && ReflectionHelpers.getField(pay, "bean") != null);
        return pay;
    }

    private static void pickCoupon(PayBookCarActivity pay, int row) {
        // Idles first so pending UI work is done before the coupon popup opens; choosing a row
        // must close the popup.
        shadowOf(Looper.getMainLooper()).idle();
        pay.findViewById(R.id.ll_coupon).performClick();
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        clickRow(popup.getContentView().findViewById(R.id.recv_popup_coupons), row);
        assertFalse(popup.isShowing());
    }

    private static void clickRow(RecyclerView list, int position) {
        // A list inside a popup or dialog may not be laid out yet. It is measured and laid out at
        // 480×2000 so row holders exist before the click.
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 2000);
        }
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
