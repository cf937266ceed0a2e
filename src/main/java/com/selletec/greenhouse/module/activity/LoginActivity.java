/*
 * Signs the user in or up with a phone number and a verification code requested for that number.
 * Tapping the request button calls LoginPresenter.getCode. Its CodeBean reply starts a 60-second
 * countdown on that button and sets type, which decides whether the login button calls register
 * (type 1) or login (any other value, 2 by default). A register reply saves the user and then
 * routes by deposit and verification state. A login reply saves the user and starts MainActivity
 * in a fresh task. Each text change enables the login button only if both fields hold non-blank
 * text.
 */
package com.selletec.greenhouse.module.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selletec.greenhouse.MainActivity;
import com.selletec.greenhouse.R;
import com.selletec.greenhouse.base.BaseActivity;
import com.selletec.greenhouse.common.AppConstant;
import com.selletec.greenhouse.module.contact.LoginContact;
import com.selletec.greenhouse.module.model.bean.CodeBean;
import com.selletec.greenhouse.module.model.bean.RegiestBean;
import com.selletec.greenhouse.module.presenter.LoginPresenter;
import com.selletec.greenhouse.widget.CustomTitleBar;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContact.View {
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_verificationCode)
    EditText edtVerificationCode;
    @BindView(R.id.tv_getCode)
    TextView tvGetCode;
    @BindView(R.id.tv_aggrement)
    TextView tvAggrement;
    @BindView(R.id.tv_login)
    TextView tvLogin;

    /**
     * Starts at 2, so the login path is taken until a code reply sets another value.
     */
    private int type = 2;//1、注册2、登陆
    /**
     * Holds the running countdown so that onDestroy can stop it.
     */
    private Disposable mdDisposable;
    private String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected LoginPresenter initPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        titleBar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginActivity.this.finish();
            }
        });
        // Both fields use the same watcher class, which checks both fields on every change, so the
        // order in which they are filled does not matter.
        edtPhone.addTextChangedListener(new MyTextWatcher());
        edtVerificationCode.addTextChangedListener(new MyTextWatcher());
    }

    @Override
    public void showDialog() {

    }

    @OnClick({R.id.tv_getCode, R.id.tv_login, R.id.tv_aggrement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_getCode:
                // The phone is stored here and not read again at login, so register or login uses
                // the number the code was sent to, once one was sent.
                phone = edtPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    toast(getString(R.string.please_input_phone));
                    return;
                }
                mPresenter.getCode(phone);
                break;
            case R.id.tv_login:
                // Without a code request in this session, the number typed in the field is used.
                if (TextUtils.isEmpty(phone)) phone = edtPhone.getText().toString().trim();
                String verificationCode = edtVerificationCode.getText().toString().trim();
                if (TextUtils.isEmpty(verificationCode)) {
                    toast(getString(R.string.please_input_code));
                    return;
                }

                // type comes from the last code reply: 1 registers, and any other value logs in.
                if (type == 1)  //注册
                    mPresenter.register(phone, verificationCode);
                else
                    mPresenter.login(phone, verificationCode);
                break;
            case R.id.tv_aggrement:
                // Opens the web page screen with type passed as the string "1", not as an int.
                startActivity(new Intent(this, MyWebViewActivity.class).putExtra("type", "1"));
                break;

        }
    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void success(CodeBean data) {
        // The countdown starts only after the presenter reports success. A failed request goes to
        // fail instead and leaves the button usable.
        countDown();
        toast(data.alert);
        type = data.type;
    }

    @Override
    public void success(RegiestBean data) {
        AppConstant.saveUser(data);
        int deposit_state = data.deposit_state;
        int verify_state = data.verify_state;
        // deposit_state is checked first. Deposit 0 with verify 0 goes to deposit; deposit 1 with
        // verify 0 goes to real-name; both non-zero goes to RegiestFinishActivity.
        if (deposit_state == 0) {
            //需要充值
            startActivity(new Intent(this, DepositRechargeActivity.class));
        } else if (verify_state == 0) {
            //跳转到实名认证
            startActivity(new Intent(this, RealNameActivity.class));
        } else {
            //身份审核
            startActivity(new Intent(this, RegiestFinishActivity.class));
        }
    }

    @Override
    public void loginsuccess(RegiestBean data) {
        AppConstant.saveUser(data);
        // CLEAR_TASK together with NEW_TASK empties the back stack, so pressing Back on the main
        // screen does not return to login.
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public void fail(String error) {
        toast(error);

    }


    /**
     * Shared by both input fields to keep the login button's enabled state in step with their
     * contents.
     */
    public class MyTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Reads both fields directly instead of the changed text, because the watcher is not
            // told which field fired.
            String code = edtVerificationCode.getText().toString().trim();
            String phone = edtPhone.getText().toString().trim();
            if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(phone)) {
                tvLogin.setEnabled(true);
            } else {
                tvLogin.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown, which would otherwise keep writing to this screen's views.
        if (mdDisposable != null) {
            mdDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Length of the countdown in seconds, which is also the number of ticks emitted.
     */
    final int count = 60;

    public void countDown() {
        tvGetCode.setEnabled(false);
        // intervalRange(0, 60, 0, 1 s) emits 0 to 59, the first one at once, so the label counts
        // from 60 down to 1. Completion follows the last tick at about 59 seconds, then re-enables
        // the button and restores its label.
        mdDisposable =
                Flowable.intervalRange(0, count, 0, 1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                tvGetCode.setText("重新获取(" + (count - aLong) + ")");
                            }
                        })
                        .doOnComplete(new Action() {
                            @Override
                            public void run() throws Exception {
                                tvGetCode.setEnabled(true);
                                tvGetCode.setText("获取验证码");
                            }
                        })
                        .subscribe();

    }
}
