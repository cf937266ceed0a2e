/*
 * Checks the wallet screens against the test server: the summary, recharge and deposit payments,
 * paged wallet history and the two coupon tabs. Each test prepares a user in server state, builds
 * a screen with Robolectric and waits for the loaded values, then checks both the UI and what the
 * server stored. The paging tests set an invalid sign on the user so that one page request fails,
 * then restore it to show that the failed page is asked for again. No payment is completed in
 * these tests, so balances and deposit state stay unchanged.
 */
package com.selletec.greenhouse.module.activity;

import android.app.Dialog;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.selletec.greenhouse.AppTestBase;
import com.selletec.greenhouse.R;
import com.selletec.greenhouse.module.adapter.WalletDetailListAdapter;
import com.selletec.greenhouse.module.fragment.CouponsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import greenhouse.server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WalletTest extends AppTestBase {

    @Test
    public void walletShowsBalanceCouponsDepositAndRefundDialog() {
        State.User user = readyUser("13800000013");
        user.balance = 12.5;
        ActivityController<MyWalletActivity> c = Robolectric.buildActivity(MyWalletActivity.class).setup();
        MyWalletActivity wallet = c.get();
        // The balance 12.5 appears as written; the coupon count and the 99.00 deposit line come
        // from the ready user's server data.
        waitUntil(() -> "12.5".equals(text(wallet, R.id.tv_balance)));
        assertEquals("2张", text(wallet, R.id.tv_coupons_numer));
        assertEquals("99.00元，退押金", text(wallet, R.id.tv_yajin));
        wallet.findViewById(R.id.ll_deposit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定要退还押金吗？", ((TextView) dialog.findViewById(R.id.tv_dialog_title)).getText().toString());
        // Declining the refund closes the dialog and starts no screen.
        dialog.findViewById(R.id.tv_dialog_negative).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(wallet).getNextStartedActivity());

        // back on the screen the state is read again: without deposit the row opens the deposit screen
        user.deposit_state = 0;
        // Cycling the lifecycle through restart makes the screen read the user again, so the
        // changed deposit state shows without rebuilding the activity.
        c.pause().stop().restart().start().resume();
        waitUntil(() -> "未交押金".equals(text(wallet, R.id.tv_yajin)));
        idle();
        wallet.findViewById(R.id.ll_deposit).performClick();
        // Without a deposit, the deposit row opens DepositRechargeActivity2 instead of the refund
        // dialog.
        assertEquals(DepositRechargeActivity2.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
        idle();
        wallet.findViewById(R.id.tv_recharge).performClick();
        assertEquals(RechargeActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
        idle();
        wallet.findViewById(R.id.ll_coupons).performClick();
        assertEquals(CouponslListActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
        // The title bar's right-hand text opens the wallet history.
        wallet.titleBar.getRightText().performClick();
        assertEquals(WalletDetailActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rechargeCreatesChosenAmountAndAlipayStaysUnpaid() {
        State.User user = readyUser("13800000014");
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        // Choosing 50 selects only that amount button.
        recharge.findViewById(R.id.tv_fifty).performClick();
        assertTrue(recharge.findViewById(R.id.tv_fifty).isSelected());
        assertFalse(recharge.findViewById(R.id.tv_ten).isSelected());
        idle();
        recharge.findViewById(R.id.tv_recharge).performClick();
        // The payment is never completed: the cancel toast appears, and there is one unpaid
        // recharge of 50, the balance stays 0 and the screen stays open.
        waitUntil(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.state.payments.size());
        State.Payment pay = server.state.payments.get(0);
        assertEquals("recharge", pay.kind);
        assertEquals(50, pay.amount, 0.001);
        assertFalse(pay.paid);
        assertEquals(0, user.balance, 0.001);
        assertFalse(recharge.isFinishing());
    }

    @Test
    public void depositOrderIsPaidByTheChosenChannelAndStaysUnpaid() {
        // The user is only registered, and deposit_state is still 0 after three unpaid deposit
        // orders.
        State.User user = registerUser("13800000017");
        DepositRechargeActivity deposit = Robolectric.buildActivity(DepositRechargeActivity.class).setup().get();
        ((RadioButton) deposit.findViewById(R.id.rb_weixin)).setChecked(true);
        deposit.findViewById(R.id.tv_pay).performClick();
        // WeChat is not installed here, so that channel ends in a toast; the Alipay attempt ends
        // in a second toast and starts no screen.
        waitUntil(() -> "未安装微信".equals(ShadowToast.getTextOfLatestToast()));
        idle();
        ((RadioButton) deposit.findViewById(R.id.rb_zhifubao)).setChecked(true);
        deposit.findViewById(R.id.tv_pay).performClick();
        waitUntil(() -> ShadowToast.shownToastCount() == 2);
        assertNull(shadowOf(deposit).getNextStartedActivity());

        // the wallet's deposit screen picks the channel by its row
        DepositRechargeActivity2 deposit2 = Robolectric.buildActivity(DepositRechargeActivity2.class).setup().get();
        // On the second deposit screen the row picks and starts its channel at once; each attempt
        // adds a payment, three in all.
        deposit2.findViewById(R.id.ll_weixin_pay).performClick();
        waitUntil(() -> ShadowToast.shownToastCount() == 3);
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        assertEquals(3, server.state.payments.size());
        // both screens show the amount that the deposit order is made for
        String shown = text(deposit2, R.id.tv_deposit);
        ArrayList<View> found = new ArrayList<>();
        // The same amount text is looked up on the first deposit screen, and every payment must be
        // an unpaid deposit of exactly that amount.
        deposit.getWindow().getDecorView().findViewsWithText(found, shown, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(shown, text(found.get(0)));
        for (State.Payment pay : server.state.payments) {
            assertEquals("deposit", pay.kind);
            assertEquals(Double.parseDouble(shown), pay.amount, 0.001);
            assertFalse(pay.paid);
        }
        assertEquals(0, user.deposit_state);
    }

    @Test
    public void walletDetailPagesAppendUntilAnEmptyPageAndRefreshReplaces() {
        State.User user = readyUser("13800000015");
        // Thirteen logs with rising times are shown newest first, so the first page of 10 runs
        // from 充值13 down to 充值4.
        for (int i = 1; i <= 13; i++) {
            State.WalletLog log = new State.WalletLog();
            log.id = i;
            log.time = 1700000000L + i;
            log.title = "充值" + i;
            log.method = "余额";
            log.desc = "";
            log.amount = i;
            user.logs.add(log);
        }
        WalletDetailActivity detail = Robolectric.buildActivity(WalletDetailActivity.class).setup().get();
        RecyclerView list = detail.findViewById(R.id.recv_detail);
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        // 第 2 页失败后，再滑到底重新请求第 2 页
        String sign = user.sign;
        // With an invalid sign, the page-2 request made by this scroll to the end fails.
        user.sign = "expired";
        list.setItemViewCacheSize(0);
        list.scrollToPosition(9);
        settle();
        user.sign = sign;
        list.scrollToPosition(0);
        idle();
        // After the sign is restored, scrolling away and back to the end asks for page 2 again,
        // which brings the list to 13.
        list.scrollToPosition(9);
        waitUntil(() -> list.getAdapter().getItemCount() == 13);
        WalletDetailListAdapter adapter = (WalletDetailListAdapter) list.getAdapter();
        assertEquals("充值13", adapter.getItem(0).deposit_type);
        assertEquals("充值1", adapter.getItem(12).deposit_type);
        list.scrollToPosition(12);
        // Reaching the end again asks for page 3, which is empty; page stays 3, and a further
        // scroll to the end adds nothing.
        waitUntil(() -> detail.page == 3);
        settle();
        list.scrollToPosition(0);
        idle();
        list.scrollToPosition(12);
        settle();
        assertEquals(3, detail.page);
        assertEquals(13, list.getAdapter().getItemCount());
        list.scrollToPosition(0);
        idle();
        // Refresh replaces the list with page 1 only, resetting page to 1 and the count to 10.
        detail.onRefresh();
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(1, detail.page);
    }

    @Test
    public void couponsInTwoTabsPageAndRollBackAFailedPage() {
        State.User user = readyUser("13800000016");
        State.Coupon template = user.coupons.get(0);
        // Ten copies of the first coupon with new ids and codes from GH5000 are added, so the
        // unused tab needs a second page.
        for (int i = 0; i < 10; i++) {
            State.Coupon c = new State.Coupon();
            c.id = 5000 + i;
            c.type = template.type;
            c.number = template.number;
            c.unit = template.unit;
            c.obtain = template.obtain;
            c.description = template.description;
            c.code = "GH" + c.id;
            c.addTime = template.addTime;
            c.expireTime = template.expireTime;
            user.coupons.add(c);
        }
        CouponslListActivity coupons = Robolectric.buildActivity(CouponslListActivity.class).setup().get();
        TabLayout tabs = coupons.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("未使用", tabs.getTabAt(0).getText().toString());
        assertEquals("历史优惠券", tabs.getTabAt(1).getText().toString());
        List<Fragment> fragments = coupons.getSupportFragmentManager().getFragments();
        RecyclerView unused = list(fragments.get(0));
        RecyclerView history = list(fragments.get(1));
        // The unused tab shows a first page of 10 coupons and the history tab shows one.
        waitUntil(() -> unused.getAdapter().getItemCount() == 10 && history.getAdapter().getItemCount() == 1);

        // page 2 fails (session refused), rolls back, and is asked for again
        String sign = user.sign;
        // A bad sign makes page 2 fail and the list keeps its 10 rows; once the sign is back, the
        // next load-more fetches page 2 again and brings the unused tab to 12.
        user.sign = "x";
        CouponsFragment first = (CouponsFragment) fragments.get(0);
        first.onLoadMoreRequested();
        settle();
        assertEquals(10, unused.getAdapter().getItemCount());
        user.sign = sign;
        first.onLoadMoreRequested();
        waitUntil(() -> unused.getAdapter().getItemCount() == 12);
    }

    /**
     * Returns the coupon list from a tab fragment's view, which exists once setup has run.
     */
    private static RecyclerView list(Fragment fragment) {
        return fragment.getView().findViewById(R.id.rcv_coupons);
    }
}
