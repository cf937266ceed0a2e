/*
 * Offers four share buttons for inviting friends: QQ, weixin, Weibo and pengyouquan. Each button
 * calls into ShareUtils. initData creates ShareUtils and sets up the Weibo SDK and a
 * WbShareHandler, and both must exist before the Weibo button or onNewIntent runs. Results come
 * back by two paths. QQ results arrive in onActivityResult and go to Tencent with a
 * BaseUIListener. Weibo results arrive in onNewIntent and go to the handler, which calls one of
 * the three WbShareCallback methods to show a toast.
 */
package com.selletec.greenhouse.module.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selletec.greenhouse.R;
import com.selletec.greenhouse.base.BaseActivity;
import com.selletec.greenhouse.base.BasePresenter;
import com.selletec.greenhouse.listener.BaseUIListener;
import com.selletec.greenhouse.utils.ShareUtils;
import com.selletec.greenhouse.widget.CustomTitleBar;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.tauth.Tencent;

public class InviteFriendsActivity extends BaseActivity implements WbShareCallback {
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.tv_weixin)
    TextView tvWeixin;
    @BindView(R.id.tv_weibo)
    TextView tvWeibo;
    @BindView(R.id.tv_pengyouquan)
    TextView tvPengyouquan;

    private ShareUtils shareUtils;
    private WbShareHandler shareHandler;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_friends;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        shareUtils = new ShareUtils(this);
        // Installs the Weibo SDK with an app key, a redirect address and a scope string. This runs
        // before the handler below is created and registered.
        WbSdk.install(this, new AuthInfo(this, "YOUR_SINA_APP_KEY", "http://www.sina.com",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write"));
        shareHandler = new WbShareHandler(this);
        // The handler is registered once here, and the same instance is later passed to weiboShare
        // and doResultIntent.
        shareHandler.registerApp();
    }

    @Override
    protected void initListener() {
        titleBar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InviteFriendsActivity.this.finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }


    @OnClick({R.id.tv_qq, R.id.tv_weixin, R.id.tv_weibo, R.id.tv_pengyouquan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_qq:
                shareUtils.qqShare(InviteFriendsActivity.this);
                break;
            case R.id.tv_weixin:
                // The first argument of shareUrl selects the target: 0 here for weixin and 1 below
                // for pengyouquan. The link, title and text are the same in both calls.
                shareUtils.shareUrl(0, InviteFriendsActivity.this, "https://www.baidu.com/", "分享", "分享是一种美德", null);
                break;
            case R.id.tv_weibo:
                shareUtils.weiboShare(shareHandler, InviteFriendsActivity.this);
                break;
            case R.id.tv_pengyouquan:
                shareUtils.shareUrl(1, InviteFriendsActivity.this, "https://www.baidu.com/", "分享", "分享是一种美德", null);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes the QQ share result to the Tencent SDK, which reports it to a BaseUIListener
        // bound to this activity.
        Tencent.onActivityResultData(requestCode, resultCode, data, new BaseUIListener(InviteFriendsActivity.this));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The Weibo client returns to this activity with a new intent. doResultIntent reads that
        // intent and calls back onWbShareSuccess, onWbShareCancel or onWbShareFail.
        shareHandler.doResultIntent(intent, this);
    }

    /**
     * Each of the three Weibo callbacks shows one toast: success, cancel or failure.
     */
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
