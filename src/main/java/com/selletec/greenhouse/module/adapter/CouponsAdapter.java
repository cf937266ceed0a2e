/*
 * Fills each coupon row from a CouponsBean.DataBean: description, unit, number, expiry time after
 * a Chinese "valid until" prefix, and a status label. The used flag decides the status text and
 * whether the hours and status views are enabled.
 */
package com.selletec.greenhouse.module.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selletec.greenhouse.R;
import com.selletec.greenhouse.module.model.bean.CouponsBean;

import java.util.List;

public class CouponsAdapter extends BaseQuickAdapter<CouponsBean.DataBean, BaseViewHolder> {
    public CouponsAdapter(int layoutResId, @Nullable List<CouponsBean.DataBean> data) {
        super(layoutResId, data);
    }

    public CouponsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponsBean.DataBean itemsBean) {
        helper.setText(R.id.tv_yonghcequan,itemsBean.description);
        helper.setText(R.id.tv_unit_time,itemsBean.unit);
        helper.setText(R.id.tv_hours,itemsBean.number+"");
        helper.setText(R.id.tv_time,"有效期至"+ itemsBean.failure_time + "");
        // Both branches set the text and the enabled state explicitly because rows are recycled.
        // Otherwise a used coupon's disabled views would carry over to an unused one.
        if (!itemsBean.used){
            helper.getView(R.id.tv_hours).setEnabled(true);
            helper.getView(R.id.tv_status).setEnabled(true);
            helper.setText(R.id.tv_status,"未使用");
        }else{
            helper.setText(R.id.tv_status,"已使用");
            helper.getView(R.id.tv_hours).setEnabled(false);
            helper.getView(R.id.tv_status).setEnabled(false);
        }


    }

    private String mType;
    public void setType(String type){
        this.mType=type;
    }
}
