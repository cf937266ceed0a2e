/*
 * Fills each order row from a MyOrderBean.DataBean with the date, bicycle_sn formatted into a
 * string resource, the paid amount, and device_time followed by a Chinese minutes suffix.
 */
package com.selletec.greenhouse.module.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selletec.greenhouse.R;
import com.selletec.greenhouse.module.model.bean.MyOrderBean;
import com.selletec.greenhouse.utils.BasisTimesUtils;

import java.util.List;

public class ScheduleListAdapter extends BaseQuickAdapter<MyOrderBean.DataBean, BaseViewHolder> {
    public ScheduleListAdapter(int layoutResId, @Nullable List<MyOrderBean.DataBean> data) {
        super(layoutResId, data);
    }

    public ScheduleListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderBean.DataBean itemsBean) {
        // add_time is multiplied by 1000 before formatting, so "60" becomes 60000. A null or
        // non-numeric value throws NumberFormatException during binding.
        helper.setText(R.id.tv_time,BasisTimesUtils.getStringTimeOfYMD( Long.parseLong(itemsBean.add_time)*1000));
        helper.setText(R.id.tv_car_number,String.format( mContext.getResources().getString(R.string.electric_car_number),itemsBean.bicycle_sn));
        helper.setText(R.id.tv_money,itemsBean.pay_amount);
        helper.setText(R.id.tv_duration,itemsBean.device_time+"分钟");
      
    }
}
