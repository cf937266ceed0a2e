/*
 * Shows one fault report. initData takes the fault_id extra, asks the presenter for details and
 * prepares a GeocodeSearch with this activity as its listener. success fills the text views, loads
 * the fault image and switches the row between two looks based on processed. It then starts an
 * asynchronous reverse geocode of the report's coordinates, and onRegeocodeSearched later replaces
 * the coordinate text with the address. initData creates geocoderSearch only after issuing the
 * request, so the result must arrive after initData returns.
 */
package com.selletec.greenhouse.module.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.selletec.greenhouse.R;
import com.selletec.greenhouse.base.BaseActivity;
import com.selletec.greenhouse.module.contact.MessageDetailContact;
import com.selletec.greenhouse.module.model.bean.MessageDetailBean;
import com.selletec.greenhouse.module.presenter.MessageDetailPresenter;
import com.selletec.greenhouse.utils.GlideUtils;
import com.selletec.greenhouse.widget.CustomTitleBar;

/**
 * 故障消息详情页
 */

public class MessageDetailActivity extends BaseActivity<MessageDetailPresenter> implements MessageDetailContact.View, GeocodeSearch.OnGeocodeSearchListener {
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.tv_car_number)
    TextView tvCarNumber;
    @BindView(R.id.tv_car_location)
    TextView tvCarLocation;
    @BindView(R.id.tv_feedback_time)
    TextView tvFeedbackTime;
    @BindView(R.id.tv_submitter)
    TextView tvSubmitter;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_weixiu_mode)
    TextView tvWeixiuMode;
    @BindView(R.id.iv_line)
    ImageView ivLine;
    @BindView(R.id.iv_handle)
    ImageView ivHandle;
    @BindView(R.id.ll_fix_method)
    LinearLayout llFixMethod;


    private boolean isHandler = true;
    /**
     * Created once in initData and reused for the reverse lookup on each success call.
     */
    private GeocodeSearch geocoderSearch;
    @Override
    protected MessageDetailPresenter initPresenter() {
        return new MessageDetailPresenter();
    }

    @Override
    protected void initData() {
        // The key must match the one MessageActivity puts; if the extra is missing, getStringExtra
        // gives null, and that null goes straight to the presenter.
        String fault_id = getIntent().getStringExtra("fault_id");
        mPresenter.getMessageDetail(fault_id);
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
    }


    @Override
    protected void initListener() {
        titleBar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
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
    public void success(MessageDetailBean bean) {

        tvCarNumber.setText(String.format(getString(R.string.electric_car_number), bean.bicycle_sn));
        // The coordinates hold only until onRegeocodeSearched writes the resolved address into the
        // same view, and stay when the lookup fails.
        tvCarLocation.setText(String.format(getString(R.string.car_location), bean.lat + "," + bean.lng));

        tvFeedbackTime.setText(String.format(getString(R.string.car_feedback_time), bean.add_time));
        tvSubmitter.setText(String.format(getString(R.string.commiter), bean.nickname));

        tvNote.setText(String.format(getString(R.string.note), bean.fault_type));
        tvWeixiuMode.setText(bean.fault_type);
        GlideUtils.displayImageNormal(bean.fault_image,ivImg);

        // When processed is 1, the code shows the repair-method row with the lvse line and
        // choose_01 icon and replaces the fault type in tvWeixiuMode with repair_type. Any other
        // value hides that row and shows huise and bar_icon_3.
        if (bean.processed==1){
            llFixMethod.setVisibility(View.VISIBLE);
            ivLine.setImageResource(R.mipmap.lvse);
            ivHandle.setImageResource(R.mipmap.choose_01);
             tvWeixiuMode.setText(bean.repair_type);

        }else {
            ivLine.setImageResource(R.mipmap.huise);
            llFixMethod.setVisibility(View.GONE);
            ivHandle.setImageResource(R.mipmap.bar_icon_3);
        }

        // LatLonPoint takes latitude first, which matches the lat,lng order in the location text.
        LatLonPoint latLonPoint = new LatLonPoint(bean.lat,bean.lng);
        //逆地理编码，得到地址
        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint,200,"autonavi");
        // The query searches within 200 metres using the autonavi coordinate type, and the answer
        // comes back on onRegeocodeSearched.
        geocoderSearch.getFromLocationAsyn(regeocodeQuery);
    }

    @Override
    public void fail(String msg) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_detail;
    }



    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int errorCode) {
        // A failed lookup leaves the coordinates shown by success.
        if (errorCode != AMapException.CODE_AMAP_SUCCESS || regeocodeResult == null
                || regeocodeResult.getRegeocodeAddress() == null) return;
        RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
        StringBuffer street = new StringBuffer();
        street.append(regeocodeAddress.getCountry()+regeocodeAddress.getProvince()+regeocodeAddress.getCity()+regeocodeAddress.getDistrict()+regeocodeAddress.getFormatAddress());
        // Only the formatted address is shown, placed into the same car_location format that held
        // the coordinates.
        tvCarLocation.setText(String.format(getString(R.string.car_location), regeocodeAddress.getFormatAddress()));
    }
}
