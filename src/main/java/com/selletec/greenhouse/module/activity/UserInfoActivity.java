/*
 * Shows the user's avatar, nickname, real name, phone and verification state, all read from SPUtil
 * when the screen starts, and routes taps to the camera or to the name, phone and real-name
 * screens. Changing the avatar is a chain: a tap checks the camera permission, and the camera
 * opens either at once or from the permission callback. The photo returns through
 * onActivityResult, is shrunk and Base64-encoded, and goes to AvatarPresenter, whose success or
 * fail callback closes the loading dialog. contentUri carries the photo location from launch to
 * result, so both launch paths set it.
 */
package com.selletec.greenhouse.module.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selletec.greenhouse.R;
import com.selletec.greenhouse.base.BaseActivity;
import com.selletec.greenhouse.module.contact.AvatarContact;
import com.selletec.greenhouse.module.model.bean.AvatarBean;
import com.selletec.greenhouse.module.presenter.AvatarPresenter;
import com.selletec.greenhouse.utils.BitmapUtils;
import com.selletec.greenhouse.utils.CommonUtil;
import com.selletec.greenhouse.utils.GlideUtils;
import com.selletec.greenhouse.utils.SPUtil;
import com.selletec.greenhouse.widget.CustomTitleBar;
import com.selletec.greenhouse.widget.dialog.CustomLoadDialog;

/**
 * @pageName: 个人信息
 * 头像拍照上传，昵称、手机号、实名认证的入口。
 */
public class UserInfoActivity extends BaseActivity<AvatarPresenter> implements AvatarContact.View {
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.iv_edit_icon)
    ImageView ivEditIcon;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.ll_nick_name)
    LinearLayout llNickName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_approve)
    TextView tvApprove;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.ll_authentication)
    LinearLayout llAuthentication;

    /*CommonUtil.startSystemCamera 固定使用请求码 1*/
    private static final int PHOTO_PZ = 1;
    /**
     * Result code for EditNameActivity; it must stay distinct from PHOTO_PZ because
     * onActivityResult picks its branch by this code alone.
     */
    private static final int REQUEST_NAME = 2;
    /*相机权限请求码*/
    private static final int REQUEST_CAMERA = 3;

    private SPUtil spUtil;
    /**
     * Uri returned by startSystemCamera, where the camera writes the photo; onActivityResult reads
     * the image back from it.
     */
    private Uri contentUri;
    /**
     * Created on the first showDialog and reused for every later upload.
     */
    private CustomLoadDialog loadDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected AvatarPresenter initPresenter() {
        return new AvatarPresenter();
    }

    @Override
    protected void initData() {
        spUtil = SPUtil.getInstance();
        String avatar = spUtil.getString("avatar");
        // An empty or missing stored avatar leaves ivHead unchanged.
        if (!TextUtils.isEmpty(avatar)) {
            GlideUtils.displayImageNormal(avatar, ivHead);
        }
        tvNickname.setText(spUtil.getString("nickname"));
        tvName.setText(spUtil.getString("real_name"));
        tvPhone.setText(spUtil.getString("mobile"));
        // verify_state 为 0 表示未认证，其余都算已认证
        tvApprove.setText(isVerified() ? R.string.user_info_verified : R.string.user_info_unverified);
    }

    @Override
    protected void initListener() {
        titleBar.setLeftImageOnClickListener(v -> finish());
    }

    /**
     * Reads the preference on every call, so initData and the authentication tap each see the
     * value stored at that moment.
     */
    private boolean isVerified() {
        return spUtil.getInt("verify_state") != 0;
    }

    @OnClick({R.id.iv_head, R.id.iv_edit_icon, R.id.ll_nick_name, R.id.ll_phone, R.id.ll_authentication})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
            case R.id.iv_edit_icon:
                // Without camera permission, the request is made and the flow continues in
                // onRequestPermissionsResult. With it, the camera opens here and its Uri is kept
                // for the result.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
                } else {
                    contentUri = CommonUtil.startSystemCamera(this);
                }
                break;
            case R.id.ll_nick_name:
                // Comes back through onActivityResult with REQUEST_NAME, where the "name" extra
                // replaces the shown nickname; the stored preference is not changed here.
                startActivityForResult(new Intent(this, EditNameActivity.class), REQUEST_NAME);
                break;
            case R.id.ll_phone:
                startActivity(new Intent(this, PhoneActivity.class));
                break;
            case R.id.ll_authentication:
                // 已认证时不再进入实名认证
                if (!isVerified()) {
                    startActivity(new Intent(this, RealNameActivity.class));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA) {
            // An empty grantResults, as when the request is interrupted, is handled like a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                contentUri = CommonUtil.startSystemCamera(this);
            } else {
                toast(getString(R.string.user_info_camera_permission));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results from the camera or the name screen stop here before any request code
        // is checked, so a cancelled photo never reaches decodeUri.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case PHOTO_PZ:
                Bitmap bitmap = BitmapUtils.decodeUri(this, contentUri, 800, 800);
                // A null bitmap from an unreadable Uri or a failed decode returns before the
                // dialog appears, so no upload starts.
                if (bitmap == null) {
                    toast(getString(R.string.user_info_photo_fail));
                    return;
                }
                showDialog();
                // The dialog opened just before this request is closed by success or fail,
                // whichever the presenter calls.
                mPresenter.updateAvatar(BitmapUtils.bitmapToBase64(bitmap));
                break;
            case REQUEST_NAME:
                if (data != null) {
                    // A RESULT_OK without data keeps the old nickname.
                    tvNickname.setText(data.getStringExtra("name"));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void success(AvatarBean avatarBean) {
        hideDialog();
        // 存下新头像的路径，回到地图页时侧边栏从这里读取
        spUtil.putString("avatar", avatarBean.avatar);
        GlideUtils.displayImageNormal(avatarBean.avatar, ivHead);
        toast(getString(R.string.user_info_avatar_success));
    }

    @Override
    public void fail(String msg) {
        hideDialog();
        toast(msg);
    }

    @Override
    public void showDialog() {
        if (loadDialog == null) {
            loadDialog = CustomLoadDialog.instance(this, null);
        }
        loadDialog.show();
    }

    @Override
    public void hideDialog() {
        // hideDialog can run before any showDialog, so a dialog that was never created is skipped.
        if (loadDialog != null) {
            loadDialog.dismiss();
        }
    }
}
