/*
 * Shows coupons in two tabs backed by a ViewPager. initData builds the two tab titles and two
 * CouponsFragment pages, one for each type constant. initListener ties the tab bar to the pager
 * and installs an adapter that serves pages and titles from those two lists. The title bar's back
 * image closes the screen, and its right text opens MyWebViewActivity with type "5".
 */
package com.selletec.greenhouse.module.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.selletec.greenhouse.R;
import com.selletec.greenhouse.base.BaseActivity;
import com.selletec.greenhouse.base.BasePresenter;
import com.selletec.greenhouse.module.fragment.CouponsFragment;
import com.selletec.greenhouse.widget.CustomTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券列表
 */
public class CouponslListActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vp_view)
    ViewPager vpView;

    /**
     * Tab titles by index: title i names page i, so this list and mFragment must keep the same
     * length and order.
     */
    List<String> title = new ArrayList<>();
    /**
     * Type handed to the first page's fragment; HISTORY_TYPE goes to the second page.
     */
    public static final String UNUSER_TYPE = "0";      //未使用
    public static final String HISTORY_TYPE = "1";     //历史优惠券
    List<Fragment> mFragment;
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;

    @Override
    protected BasePresenter initPresenter() {
        // Null because the screen only hosts the fragment pages and calls no presenter.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupons;
    }

    @Override
    protected void initData() {
        title.add("未使用");
        title.add("历史优惠券");
        tabLayout.addTab(tabLayout.newTab().setText(title.get(0)));
        tabLayout.addTab(tabLayout.newTab().setText(title.get(1)));
        mFragment = new ArrayList<>();
        mFragment.add(CouponsFragment.newInstance(UNUSER_TYPE));
        mFragment.add(CouponsFragment.newInstance(HISTORY_TYPE));
        // A limit of 2 with only two pages keeps both fragments in memory, so switching tabs never
        // recreates either one.
        vpView.setOffscreenPageLimit(2);
    }

    @Override
    protected void initListener() {
        // Back image closes the screen.
        titleBar.setLeftImageOnClickListener((view) -> finish());
        titleBar.setRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(CouponslListActivity.this, MyWebViewActivity.class)
                        .putExtra("type", "5"));
            }
        });
        // Linking the tabs to the pager keeps swipes and tab taps in step; the adapter set below
        // supplies the tab titles through getPageTitle.
        tabLayout.setupWithViewPager(vpView);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        vpView.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Pages come from the prebuilt list: position 0 is the unused-coupons page and
                // position 1 the history page.
                return mFragment.get(position);
            }

            @Override
            public int getCount() {
                // Page count follows the fragment list, which is two here.
                return mFragment.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                // Uses the same index as getItem, so each tab label matches its page.
                return title.get(position);
            }
        });
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }


}
