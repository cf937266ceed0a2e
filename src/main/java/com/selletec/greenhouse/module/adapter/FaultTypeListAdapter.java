/*
 * Binds each FaultTypeBean to a row whose cb_falut view shows the fault type name and is selected
 * when isCheck is set.
 */
package com.selletec.greenhouse.module.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selletec.greenhouse.R;
import com.selletec.greenhouse.module.model.bean.FaultTypeBean;

import java.util.List;

public class FaultTypeListAdapter extends BaseQuickAdapter<FaultTypeBean, BaseViewHolder> {
    public FaultTypeListAdapter(int layoutResId, @Nullable List<FaultTypeBean> data) {
        super(layoutResId, data);
    }

    public FaultTypeListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, FaultTypeBean itemsBean) {
        helper.setText(R.id.cb_falut,itemsBean.fault_type_name);
        // The selected state is reapplied from the bean on every bind, so a recycled row never
        // keeps another item's state.
        helper.getView(R.id.cb_falut).setSelected(itemsBean.isCheck);


    }

}
