/*
 * Lets the user type a bicycle code by hand and switch the phone's flashlight on or off while
 * doing so. initData reads the caller's "from" extra and the current light state from
 * FlashLightManager. The tip text and the flashlight icon both lead to switchFlashLight, which
 * updates the icon and label and flips the light. The confirm button sends the trimmed code as
 * "bicycle_sn" to CarInfoActivity when "from" is 0 and to ReportFaultActivity otherwise. onDestroy
 * releases the light.
 */
package com.selletec.greenhouse.module.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selletec.greenhouse.R;
import com.selletec.greenhouse.base.BaseActivity;
import com.selletec.greenhouse.base.BasePresenter;
import com.selletec.greenhouse.utils.flashlight.FlashLightManager;
import com.selletec.greenhouse.widget.CustomTitleBar;

public class InputDeviceCodeActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.iv_open_tip)
    TextView ivOpenTip;
    @BindView(R.id.iv_open_flashlight)
    ImageView ivOpenFlashlight;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.edt_code)
    EditText edtCode;
    private FlashLightManager mManager;
    /**
     * Cached light state, read once in initData and changed afterwards only by switchFlashLight.
     */
    private boolean mFlashLightState;
    /**
     * 0 when the intent has no "from" extra or carries 0; onViewClicked uses it to choose the next
     * screen.
     */
    private int from;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_device_code;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        from = getIntent().getIntExtra("from", 0);
        mManager = FlashLightManager.getInstance();
        // The manager is set up with this activity before its state is read on the next line.
        mManager.init(this);
        mFlashLightState = mManager.getFlashLightState();
    }


    @Override
    protected void initListener() {

        titleBar.setLeftImageOnClickListener(view -> finish());
    }


    @OnClick({R.id.iv_open_tip, R.id.iv_open_flashlight, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both cases fall through to the same call, so tapping either the tip text or the icon
            // toggles the light.
            case R.id.iv_open_tip:
            case R.id.iv_open_flashlight:
                switchFlashLight();
                break;
            case R.id.tv_sure:
                //跳转到车辆信息界面，跳转到上报故障界面
                String sn = edtCode.getText().toString().trim();
                // Any other value, for example 1, opens the fault report screen. The code is
                // passed even when it is empty.
                if (from == 0)
                    startActivity(new Intent(this, CarInfoActivity.class).putExtra("bicycle_sn", sn));
                else
                    startActivity(new Intent(this, ReportFaultActivity.class).putExtra("bicycle_sn", sn));
                break;
            default:
                break;
        }
    }

    /**
     * Picks the new look from the old state: off gives light02 with the close label in green, on
     * gives light01 with the open label in dark grey. It then asks the manager for the opposite
     * state and stores that state.
     */
    private void switchFlashLight() {
        if (!mFlashLightState) {
            ivOpenFlashlight.setImageResource(R.mipmap.light02);
            ivOpenTip.setText(getString(R.string.close_flight));
            ivOpenTip.setTextColor(getResources().getColor(R.color.color67D12A));
        } else {
            ivOpenFlashlight.setImageResource(R.mipmap.light01);
            ivOpenTip.setText(getString(R.string.open_flight));
            ivOpenTip.setTextColor(getResources().getColor(R.color.color2D3033));
        }
        mManager.startFlashLight(!mFlashLightState);
        mFlashLightState = !mFlashLightState;
    }

    @Override
    protected void onDestroy() {
        // The light is released before the base class tears the activity down.
        mManager.killFlashLight();
        super.onDestroy();
    }

    /**
     * Nothing to show here, because initPresenter returns null and this screen has no presenter.
     */
    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }
}
