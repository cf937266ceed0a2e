/*
 * Shows an unlocking animation while OpenLockPresenter is asked to open the lock of the bicycle
 * given in the intent. initData reads the saved latitude and longitude from SPUtil and the code
 * from the intent, passes them to openLock and starts the frame animation. When the presenter
 * reports success, a 2000 ms delay follows. This screen then closes, and BookingUseCarActivity
 * opens with the returned bicycle and order codes and type 2. onDestroy cancels that pending step
 * and stops the animation.
 */
package com.selletec.greenhouse.module.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.selletec.greenhouse.R;
import com.selletec.greenhouse.base.BaseActivity;
import com.selletec.greenhouse.module.contact.OpenLockContact;
import com.selletec.greenhouse.module.model.bean.OpenLockBean;
import com.selletec.greenhouse.module.presenter.OpenLockPresenter;
import com.selletec.greenhouse.utils.SPUtil;
import com.selletec.greenhouse.widget.CustomTitleBar;

public class LockingActivity extends BaseActivity<OpenLockPresenter> implements OpenLockContact.View {

    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.iv_anim)
    ImageView ivAnim;
    private AnimationDrawable drawable;
    /**
     * Created while the activity is being built on the main thread, so its delayed runnables also
     * run on the main thread.
     */
    private Handler handler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_locking;
    }

    @Override
    protected OpenLockPresenter initPresenter() {
        return new OpenLockPresenter();
    }

    @Override
    protected void initData() {
        String lat = SPUtil.getInstance().getString("lat");
        String lon = SPUtil.getInstance().getString("lon");
        String sn = getIntent().getStringExtra("bicycle_sn");
        // The arguments go in the order sn, lon, lat, so longitude comes before latitude.
        mPresenter.openLock(sn, lon, lat);
        ivAnim.setBackgroundResource(R.drawable.anim_open_lock);
        // The background set on the line above is read back as an AnimationDrawable. This cast
        // needs anim_open_lock to be an animation-list, otherwise it throws.
        drawable = (AnimationDrawable) ivAnim.getBackground();
        drawable.start();
    }

    @Override
    protected void initListener() {
        titleBar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LockingActivity.this.finish();
            }
        });
    }


    @Override
    public void showDialog() {

    }

    @Override
    public void success(OpenLockBean data) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                LockingActivity.this.finish();
                Intent intent = new Intent(LockingActivity.this, BookingUseCarActivity.class);
                // The bicycle and order codes come from the success reply, not from this
                // activity's own intent.
                intent.putExtra("bicycle_sn", data.bicycle_sn);
                intent.putExtra("order_sn", data.order_sn);
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        }, 2000);   //延时2s

    }

    @Override
    public void fail(String error) {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A screen closed within the 2000 ms does not open the booking screen.
        handler.removeCallbacksAndMessages(null);
        // Checked so that a second pass, or a drawable that was never assigned, does not call stop
        // on null.
        if (drawable != null) {
            drawable.stop();
            drawable = null;
        }
    }
}
