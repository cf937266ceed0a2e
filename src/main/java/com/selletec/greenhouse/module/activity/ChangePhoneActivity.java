/*
 * Lets the user change their phone number. Tapping get-code with a new number calls
 * PhonePresenter.getCode, and its CodeBean success starts a 60-second countdown on that button.
 * Tapping change sends the number, code, real name and ID card through updatePhone, and its
 * success closes the screen. A watcher on each of the four fields re-checks them all after every
 * edit and enables the change button only while all are non-empty. onDestroy disposes any running
 * countdown.
 */
package com.selletec.greenhouse.module.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selletec.greenhouse.R;
import com.selletec.greenhouse.base.BaseActivity;
import com.selletec.greenhouse.module.contact.PhoneContact;
import com.selletec.greenhouse.module.model.bean.CodeBean;
import com.selletec.greenhouse.module.presenter.PhonePresenter;
import com.selletec.greenhouse.widget.CustomTitleBar;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 描述: 更换手机号
 */
public class ChangePhoneActivity extends BaseActivity<PhonePresenter> implements PhoneContact.View {

    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.edt_real_name)
    EditText edtRealName;
    @BindView(R.id.edt_id_card)
    EditText edtIdCard;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_verificationCode)
    EditText edtVerificationCode;
    @BindView(R.id.tv_getCode)
    TextView tvGetCode;
    @BindView(R.id.tv_change)
    TextView tvChange;
    /**
     * Countdown length in seconds; it sets the number of ticks and is also used to compute the
     * seconds left on the button.
     */
    final int count = 60;
    /**
     * Handle of the running countdown; it stays null until the first code request succeeds and is
     * replaced on each later success.
     */
    private Disposable mdDisposable;
    /**
     * Last number read from the phone field; both click paths overwrite it before it is used.
     */
    private String phone;

    @Override
    protected PhonePresenter initPresenter() {
        return new PhonePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        titleBar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Each field gets its own watcher, and each watcher re-checks all four fields, so the
        // button state is correct whichever field changed.
        edtRealName.addTextChangedListener(new MyTextWatcher());
        edtIdCard.addTextChangedListener(new MyTextWatcher());
        edtPhone.addTextChangedListener(new MyTextWatcher());
        edtVerificationCode.addTextChangedListener(new MyTextWatcher());
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @OnClick({R.id.tv_getCode, R.id.tv_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_getCode:   //获取验证码
                // The number is trimmed, so input made only of spaces counts as empty and no code
                // request is sent.
                phone = edtPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    toast("请输入新手机号");
                    return;
                }
                mPresenter.getCode(phone);
                break;
            case R.id.tv_change:    //更换手机号
                String realName = edtRealName.getText().toString().trim();
                String idCard = edtIdCard.getText().toString().trim();
                phone = edtPhone.getText().toString().trim();
                String code = edtVerificationCode.getText().toString().trim();
                // Name is checked before ID card, so when both are empty only the name message is
                // shown.
                if (TextUtils.isEmpty(realName)) {
                    toast(getString(R.string.please_input_real_name));
                    return;
                }
                if (TextUtils.isEmpty(idCard)) {
                    toast(getString(R.string.please_input_id_card));
                    return;
                }
                mPresenter.updatePhone(phone, code, realName, idCard);
                break;
        }
    }

    @Override
    public void success(CodeBean bean) {
        // The countdown starts before the server's alert text is shown.
        countDown();
        toast(bean.alert);
    }

    @Override
    public void success(String msg) {
        toast(msg);
        // After a successful change the message is shown and the screen closes.
        finish();
    }

    @Override
    public void fail(String error) {
        // Failure leaves the screen and all inputs as they are, so the user can correct them and
        // retry.
        toast(error);
    }


    public class MyTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            String realName = edtRealName.getText().toString().trim();
            String idCard = edtIdCard.getText().toString().trim();
            String phone = edtPhone.getText().toString().trim();
            String code = edtVerificationCode.getText().toString().trim();
            // Trimming here matches the click handler, so fields holding only spaces keep the
            // button disabled.
            if (!TextUtils.isEmpty(realName) && !TextUtils.isEmpty(idCard) &&
                    !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code)) {
                tvChange.setEnabled(true);
            } else {
                tvChange.setEnabled(false);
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

    public void countDown() {
        // Disabled first so no further code can be requested while the countdown runs.
        tvGetCode.setEnabled(false);
        // intervalRange(0, 60, 0, 1, SECONDS) emits 0 through 59, the first value at once and then
        // one per second, and completes after the last one, about 59 seconds in. Observing on the
        // main thread lets the callbacks change the button.
        mdDisposable = Flowable.intervalRange(0, count, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Remaining seconds are count minus the tick: tick 0 shows 60 and tick 59
                        // shows 1.
                        tvGetCode.setText("重新获取(" + (count - aLong) + ")");
                    }
                }).doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // On completion the button is re-enabled and its label reset, so a new
                        // code can be requested.
                        tvGetCode.setEnabled(true);
                        tvGetCode.setText("获取验证码");
                    }
                }).subscribe();
    }
}
