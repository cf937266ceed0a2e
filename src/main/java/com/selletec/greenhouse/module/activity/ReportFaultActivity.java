/*
 * Collects a fault report for a vehicle. The user types or scans a vehicle number, ticks fault
 * types in a two-column grid that the presenter fills, and takes a photo of the surroundings. On
 * Android 6.0 and above, the camera and the scanner open only after a camera permission check, and
 * request codes 2 and 3 route each grant back to the right action. onActivityResult takes the
 * photo and scan results and writes them into the preview, the Base64 image field and the number
 * box. Submitting validates these values, adds the stored coordinates and passes everything to the
 * presenter, whose success callbacks either fill the grid or close the screen.
 */
package com.selletec.greenhouse.module.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selletec.greenhouse.R;
import com.selletec.greenhouse.base.BaseActivity;
import com.selletec.greenhouse.module.adapter.FaultTypeListAdapter;
import com.selletec.greenhouse.module.contact.FaultContact;
import com.selletec.greenhouse.module.model.bean.FaultTypeBean;
import com.selletec.greenhouse.module.presenter.FaultPresenter;
import com.selletec.greenhouse.utils.BitmapUtils;
import com.selletec.greenhouse.utils.CommonUtil;
import com.selletec.greenhouse.utils.SPUtil;
import com.selletec.greenhouse.widget.CustomTitleBar;
import com.selletec.greenhouse.zxing.CaptureActivity;
import com.selletec.greenhouse.zxing.bean.ZxingConfig;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ReportFaultActivity extends BaseActivity<FaultPresenter> implements FaultContact.View {


    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.edt_car_number)
    EditText edtNumber;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.iv_carame)
    ImageView ivCarame;
    @BindView(R.id.recy_cb)
    RecyclerView recyCb;

    /**
     * onActivityResult handles the scan result under this code, and handles the camera photo only
     * when it comes back under PHOTO_PZ.
     */
    private static final int REQUEST_CODE_SCAN = 0x02;
    // 拍照回传码
    private static final int PHOTO_PZ = 0x01;
    private FaultTypeListAdapter adapter;
    /**
     * Set each time the camera is launched; on Android N and above the photo is decoded from this
     * Uri.
     */
    private Uri contentUri;
    /**
     * Written by onNewIntent, by a scan result and by submit, which replaces it with the trimmed
     * text of the number box.
     */
    private String machineNO;
    /**
     * Base64 of the last photo, and null until a photo returns, so submit refuses to send while it
     * is empty.
     */
    private String image;

    @Override
    protected FaultPresenter initPresenter() {
        return new FaultPresenter();
    }

    @Override
    protected void initData() {
        // The adapter starts empty and is filled only when the presenter calls success(List).
        recyCb.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new FaultTypeListAdapter(R.layout.item_check_box_fault);
        recyCb.setAdapter(adapter);

        // Runs after the adapter is set, because the success(List) callback writes into adapter.
        mPresenter.getFaultTypeList();

    }

    @Override
    protected void initListener() {
        titleBar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each tap flips isCheck on the bean itself, so the selection lives only in the adapter
        // data that getSelectFaultType later reads.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FaultTypeBean item = (FaultTypeBean) adapter.getItem(position);
                item.isCheck = !item.isCheck;
                adapter.notifyItemChanged(position);
            }
        });
        //添加edittext 文本变化监听器
        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 100; for example, 37 characters display as
                // "37/100". No limit is applied here.
                tvNumber.setText(s.length() + "/100");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When the activity is reused with a bicycle_sn extra, the number is prefilled and the
        // cursor moved to its end.
        machineNO = intent.getStringExtra("bicycle_sn");
        edtNumber.setText(machineNO);
        edtNumber.setSelection(machineNO.length());
    }

    @OnClick({R.id.iv_scan, R.id.iv_carame, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scan:
                // Below 6.0, permissions are granted at install, so the scanner opens directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0以上系统
                    checkScanPermission();
                } else {
                    startScanPage();
                }
                break;
            case R.id.iv_carame:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0以上系统
                    checkCarmeraPermission();
                } else {
                    contentUri = CommonUtil.startSystemCamera(this);
                }
                break;
            case R.id.tv_submit:
                String fault_type = getSelectFaultType();
                // Coordinates are read as strings under the keys lat and lon and default to empty;
                // they are not checked before sending.
                String latitude = SPUtil.getInstance().getString("lat", "");
                String longitude = SPUtil.getInstance().getString("lon", "");

                machineNO = edtNumber.getText().toString().trim();
                // Checks run in the order number, fault type, image; the first failure shows a
                // toast and returns without calling the presenter.
                if (TextUtils.isEmpty(machineNO)) {
                    toast("故障车编号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(fault_type)) {
                    toast("请选择至少一个故障类型");
                    return;
                }
                if (TextUtils.isEmpty(image)) {
                    toast("请上传周围环境图片");
                    return;
                }
                String content = edtContent.getText().toString().trim();

                // Longitude is passed before latitude.
                mPresenter.reportFault(longitude, latitude, machineNO, fault_type, content, image);
                break;
        }
    }

    @NotNull
    private String getSelectFaultType() {
        StringBuffer sb = new StringBuffer();
        List<FaultTypeBean> data = adapter.getData();
        for (FaultTypeBean item : data) {
            if (item.isCheck) {
                sb.append(item.fault_type_id + ",");
            }
        }
        return sb.length() > 0 ? sb.substring(0, sb.length() - 1) : null;
    }

    /**
     * 开始扫码页面
     */
    private void startScanPage() {
        //ZxingConfig是配置类
        ZxingConfig config = new ZxingConfig();
        config.setPlayBeep(true);//播放扫描声音
        config.setShake(true);//震动
        config.setDecodeBarCode(false);//不扫描条形码
        config.setReactColor(R.color.color67D12A);//扫描框四个角的颜色
        config.setScanLineColor(R.color.color67D12A);//扫描线的颜色
        Intent intent = new Intent(this, CaptureActivity.class).putExtra("zxingConfig", config);
        // The result comes back under REQUEST_CODE_SCAN; the extra from=1 is handed to
        // CaptureActivity unchanged.
        intent.putExtra("from", 1);
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    /**
     * Uses request code 2, which onRequestPermissionsResult maps back to opening the camera; if
     * permission is already granted, the camera opens at once and its Uri is kept for decoding.
     */
    public void checkCarmeraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 2);
        } else {
            contentUri = CommonUtil.startSystemCamera(this);
            Log.i("tag", "已申请权限");
        }
    }

    /**
     * 扫码前检查相机权限，请求码 3 由 onRequestPermissionsResult 打开扫码页面
     */
    public void checkScanPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 3);
        } else {
            startScanPage();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each request asks for CAMERA alone, so only the first result is read; an empty result
        // array is treated as a denial.
        switch (requestCode) {
            case 2:
                // 如果有权限
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.i("tag", "同意申请");
                    contentUri = CommonUtil.startSystemCamera(this);
                } else {
                    Log.i("tag", "拒绝申请");
                    toast("请打开照相机权限");
                }

                break;
            case 3:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startScanPage();
                } else {
                    toast("请打开照相机权限");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the previous photo and number stay as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PHOTO_PZ:
                    Bitmap bitmap;

                    // On N and above the photo is read from the Uri stored at launch; older
                    // versions read temp.jpg at the external storage root instead of contentUri.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        bitmap = BitmapUtils.decodeUri(this, contentUri, 800, 800);
                    } else {
                        Uri imageUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/temp.jpg"));
                        bitmap = BitmapUtils.decodeUri(this, imageUri, 800, 800);
                    }
                    ivCarame.setImageBitmap(bitmap);
                    // A new photo replaces the previous Base64 value, and this value is what
                    // submit sends.
                    image = BitmapUtils.bitmapToBase64(bitmap);
                    break;
                case REQUEST_CODE_SCAN:
                    if (data != null) {
                        //  返回的二维码信息
                        String qrContent = data.getStringExtra("codedContent");
                        // The machineNO value is pulled out of the scanned text and overwrites
                        // whatever was typed in the number box.
                        machineNO = CommonUtil.getValueByName(qrContent, "machineNO");
                        Logger.e("扫描结果为：\" " + machineNO);
                        edtNumber.setText(machineNO);
                        edtNumber.setSelection(machineNO.length());
                    }
                    break;
            }
        }
    }

    @Override
    public void showDialog() {
    }

    @Override
    public void hideDialog() {
    }

    @Override
    public void success(List<FaultTypeBean> faultBean) {
        adapter.setNewData(faultBean);
    }

    @Override
    public void success(String s) {
        toast(s);
        finish();
    }

    @Override
    public void fail(String msg) {
        toast(msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }
}
