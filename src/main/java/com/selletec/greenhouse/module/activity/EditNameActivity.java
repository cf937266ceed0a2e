/*
 * Edits the user's nickname. initData prefills the field from SPUtil's "nickname" entry. The title
 * bar's right text sends the trimmed input to the presenter. On success the text is saved back
 * under "nickname" and returned to the caller as the "name" extra with RESULT_OK, and the screen
 * closes. On failure it only shows the message and stays open, with nothing stored.
 */
package com.selletec.greenhouse.module.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.selletec.greenhouse.R;
import com.selletec.greenhouse.base.BaseActivity;
import com.selletec.greenhouse.module.contact.EditInfoContact;
import com.selletec.greenhouse.module.presenter.EditInfoPresenter;
import com.selletec.greenhouse.utils.SPUtil;
import com.selletec.greenhouse.widget.CustomTitleBar;

/**
 * @pageName: 修改昵称
 */
public class EditNameActivity extends BaseActivity<EditInfoPresenter> implements EditInfoContact.View {
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;

    @BindView(R.id.edt_name)
    EditText edtName;


    private SPUtil spUtil;

    @Override
    protected EditInfoPresenter initPresenter() {
        return new EditInfoPresenter();
    }

    @Override
    protected void initData() {
        // spUtil is kept because success() writes through it, so initData must run before any
        // reply arrives.
        spUtil = SPUtil.getInstance();
        String nickname = spUtil.getString("nickname");
        if (!TextUtils.isEmpty(nickname)) {
            edtName.setText(nickname);
        }
    }

    @Override
    protected void initListener() {
        titleBar.setLeftImageOnClickListener(view -> finish());
        // Only recolors the right text; its label and visibility come from the title bar or
        // layout.
        titleBar.getRightText().setTextColor(getResources().getColor(R.color.color333333));
        titleBar.setRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed but not checked, so an empty name is still sent and left to the
                // presenter or server to reject.
                String nickName = edtName.getText().toString().trim();
                mPresenter.editName(nickName);
            }
        });
    }

    @Override
    public void showDialog() {
    }

    @Override
    public void hideDialog() {
    }

    @Override
    public void success(String msg) {
        toast(msg);
        // The field is read again at reply time, so what is saved and returned is the text present
        // when success arrives.
        String nickName = edtName.getText().toString().trim();
        spUtil.putString("nickname", nickName);
        Intent intent = new Intent();
        intent.putExtra("name", nickName);
        // The caller gets the new name in the "name" extra along with RESULT_OK; the back arrow
        // closes without setting a result.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void fail(String msg) {
        toast(msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_name;
    }
}
