/*
 * Collects a real name and an ID card number, keeps the certification button enabled only while
 * both trimmed fields hold text, and on tap passes both trimmed values to the presenter's identity
 * call. A reported success closes this screen and opens RegiestFinishActivity; fail and the dialog
 * callbacks do nothing here.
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

import com.selletec.greenhouse.R;
import com.selletec.greenhouse.base.BaseActivity;
import com.selletec.greenhouse.module.contact.RealNameContact;
import com.selletec.greenhouse.module.presenter.RealNamePresenter;
import com.selletec.greenhouse.widget.CustomTitleBar;

public class RealNameActivity extends BaseActivity<RealNamePresenter> implements RealNameContact.View {

    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.edt_real_name)
    EditText edtRealName;
    @BindView(R.id.edt_id_card)
    EditText edtIdCard;
    @BindView(R.id.tv_certification)
    TextView tvCertification;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected RealNamePresenter initPresenter() {
        return new RealNamePresenter();
    }

    @Override
    protected void initListener() {
        titleBar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Each field gets its own watcher, but every watcher rereads both fields, so an edit in
        // either one re-evaluates the button.
        edtRealName.addTextChangedListener(new MyTextWatcher());
        edtIdCard.addTextChangedListener(new MyTextWatcher());
    }


    public class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Trimming makes input of only spaces count as empty; e.g. name "Li" with ID "  "
            // leaves the button disabled.
            String realName = edtRealName.getText().toString().trim();
            String idCard = edtIdCard.getText().toString().trim();
            if (TextUtils.isEmpty(realName) || TextUtils.isEmpty(idCard)) {
                tvCertification.setEnabled(false);
            } else {
                tvCertification.setEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

    @OnClick(R.id.tv_certification)
    public void onViewClicked() {
        // Values are trimmed again here, so what is sent matches what the enabling check tested.
        String realName = edtRealName.getText().toString().trim();
        String idCard = edtIdCard.getText().toString().trim();
        mPresenter.identity(realName, idCard);
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void success(String msg) {
        // finish runs before startActivity; the new screen still opens, and going back from it
        // does not return here.
        finish();
        startActivity(new Intent(RealNameActivity.this, RegiestFinishActivity.class));
    }

    @Override
    public void fail(String msg) {

    }
}
