/*
 * Exercises RecyclerView list screens: fault messages, trips and coupons, covering the empty
 * state, opening a row's detail screen, and paging. Each test seeds the server's state directly
 * with faults, orders or coupons, then loads or refreshes the screen. Further pages are requested
 * by scrolling to the last item with toEnd. A failed page is provoked by swapping the user's sign
 * for an invalid one and restoring it afterwards, so the same page must be asked for again.
 */
package com.selletec.greenhouse.module.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.selletec.greenhouse.AppTestBase;
import com.selletec.greenhouse.R;
import com.selletec.greenhouse.module.fragment.CouponsFragment;
import com.selletec.greenhouse.widget.dialog.AppraiseDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import greenhouse.server.State;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ListScreensTest extends AppTestBase {

    @Test
    public void messagesEmptyThenReportedFaultAndItsDetailWithAddress() {
        State.User user = registerUser("13800000041");
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView list = messages.findViewById(R.id.recv_message);
        settle();
        // With no faults the adapter shows one placeholder row whose first child reads 暂无数据.
        assertEquals("暂无数据", ((TextView) ((android.view.ViewGroup) list.getChildAt(0)).getChildAt(0)).getText().toString());

        State.Fault fault = new State.Fault();
        fault.id = 700;
        fault.user = user;
        fault.bikeSn = "1003";
        fault.types = "刹车失灵";
        fault.lat = LAT;
        fault.lng = LON;
        // Times are epoch seconds, as for the orders added below.
        fault.time = System.currentTimeMillis() / 1000;
        server.state.faults.add(fault);
        messages.onRefresh();
        // Waits for the bound row view as well, since the adapter count can change before the row
        // is laid out.
        waitUntil(() -> list.getAdapter().getItemCount() == 1 && list.getChildAt(0).findViewById(R.id.tv_device_number) != null);
        assertEquals("设备编号：1003", text(list.getChildAt(0), R.id.tv_device_number));

        list.getChildAt(0).performClick();
        Intent open = shadowOf(messages).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), open.getComponent().getClassName());
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, open).setup().get();
        // The detail loads asynchronously and first shows the fault's coordinates, LAT and LON, as
        // text.
        waitUntil(() -> text(detail, R.id.tv_car_location).equals("车辆位置：30.2741,120.1551"));
        assertEquals("电单车编号：1003", text(detail, R.id.tv_car_number));
        // 逆地理编码失败（如断网）：没有结果，位置行不变
        detail.onRegeocodeSearched(null, 1804);
        assertEquals("车辆位置：30.2741,120.1551", text(detail, R.id.tv_car_location));
    }

    @Test
    public void tripsListedAndTripOpensItsDetail() {
        State.User user = registerUser("13800000042");
        addOrders(user, 1);
        ScheduleActivity trips = Robolectric.buildActivity(ScheduleActivity.class).setup().get();
        RecyclerView list = trips.findViewById(R.id.recv_message);
        waitUntil(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.tv_car_number) != null);
        assertEquals("电单车编号：1001", text(list.getChildAt(0), R.id.tv_car_number));
        // Each seeded order costs 2 and lasts 45 minutes, shown as 2.00 and 45分钟.
        assertEquals("2.00", text(list.getChildAt(0), R.id.tv_money));
        assertEquals("45分钟", text(list.getChildAt(0), R.id.tv_duration));

        list.getChildAt(0).performClick();
        Intent open = shadowOf(trips).getNextStartedActivity();
        assertEquals(EndRideActivity.class.getName(), open.getComponent().getClassName());
        EndRideActivity detail = Robolectric.buildActivity(EndRideActivity.class, open).setup().get();
        assertEquals("电单车编号：1001", text(detail, R.id.tv_car_number));
        assertEquals("2.00", text(detail, R.id.tv_cost));
        // Opening a finished trip's detail also raises the rating dialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AppraiseDialog);
    }

    @Test
    public void pagingReplacesAppendsAndEndsOnEmptyPage() {
        State.User user = registerUser("13800000043");
        addOrders(user, 12);
        ScheduleActivity trips = Robolectric.buildActivity(ScheduleActivity.class).setup().get();
        RecyclerView list = trips.findViewById(R.id.recv_message);
        // Twelve orders load as 10 rows first, so a page holds 10.
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        // 第 2 页失败后，再滑到底重新请求第 2 页
        String sign = user.sign;
        // The invalid sign is what makes the page fail. The original is saved so the retry can
        // succeed, and reaching 12 rather than staying at 10 shows page 2 was fetched again.
        user.sign = "expired";
        toEnd(list);
        settle();
        user.sign = sign;
        toEnd(list);
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
        // This scroll asks for page 3, which is empty.
        toEnd(list);
        settle();
        // 第 3 页为空后不再加载：此后新增的订单不会被追加
        addOrders(user, 20);
        toEnd(list);
        settle();
        assertEquals(12, list.getAdapter().getItemCount());
        // 刷新取第 1 页替换全部
        trips.onRefresh();
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
    }

    @Test
    public void couponsPageFailureRollsBackSoTheSamePageIsAskedAgain() {
        State.User user = registerUser("13800000044");
        // Each coupon has type "3", takes 2 元 off and expires 86400 seconds, one day, from now.
        for (int i = 0; i < 10; i++) {
            State.Coupon c = new State.Coupon();
            c.id = 500 + i;
            c.type = "3";
            c.number = 2;
            c.unit = "元";
            c.code = "GH" + c.id;
            c.obtain = c.description = "测试券";
            c.expireTime = System.currentTimeMillis() / 1000 + 86400;
            user.coupons.add(c);
        }
        CouponslListActivity coupons = Robolectric.buildActivity(CouponslListActivity.class).setup().get();
        CouponsFragment unused = (CouponsFragment) coupons.mFragment.get(0);
        // The list lives in the first fragment of the coupons screen.
        RecyclerView list = unused.getView().findViewById(R.id.rcv_coupons);
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        String sign = user.sign;
        user.sign = "expired";
        toEnd(list);
        settle();
        user.sign = sign;
        toEnd(list);
        // Reaching 12, beyond the ten coupons added here, means the second page was requested
        // again after the failed attempt.
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
    }

    /**
     * Each order gets id 9000 plus the current order count, so ids stay distinct across calls
     * while orders are only added. Every order is finished (state 3) and starts a day ago, each 60
     * s after the previous one. Each lasts 45 minutes, costs 2, and starts and ends at bike 1001's
     * position.
     */
    private void addOrders(State.User user, int count) {
        State.Bike bike = server.state.bikes.get("1001");
        long start = System.currentTimeMillis() / 1000 - 86400;
        for (int i = 0; i < count; i++) {
            State.Order o = new State.Order();
            o.id = 9000 + server.state.orders.size();
            o.sn = "SN" + o.id;
            o.user = user;
            o.bike = bike;
            o.state = 3;
            o.start = start + i * 60;
            o.end = o.start + 45 * 60;
            o.startLat = o.endLat = bike.lat;
            o.startLng = o.endLng = bike.lng;
            o.amount = o.payAmount = 2;
            server.state.orders.add(o);
        }
    }

    /**
     * Scrolling to the top first means each call moves the list back to its end, even when it
     * already sits there.
     */
    private static void toEnd(RecyclerView list) {
        scroll(list, 0);
        scroll(list, list.getAdapter().getItemCount() - 1);
    }

    private static void scroll(RecyclerView list, int position) {
        // With no item view cache, rows are rebound as they scroll in. Idling the main looper runs
        // the queued work so the scroll takes effect before the caller continues.
        list.setItemViewCacheSize(0);
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(android.view.View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
