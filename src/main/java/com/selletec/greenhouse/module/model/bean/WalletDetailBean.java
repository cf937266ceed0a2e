/*
 * Holds one page of wallet ledger entries in an items list. Each entry keeps every value, amounts
 * and ids included, as a string, so a sample amount of 0.01 stays exactly as text.
 */
package com.selletec.greenhouse.module.model.bean;

import java.util.List;

public class WalletDetailBean {


    /**
     * pdl_id : 610
     * pdl_user_id : 169
     * deposit_type : deposit
     * pdl_sn : -1
     * pdl_type : cash_deposit
     * pdl_available_amount : 0.01
     * pdl_freeze_amount : 0.00
     * pdl_add_time : 2018-09-14
     * pdl_payment_code :
     * pdl_payment_name :
     * pdl_admin_description :
     * pdl_desc : 管理员修改充值退款数额：0.00 => 0.01
     * pdl_admin_id : 2
     * pdl_admin_name : 系统管理员
     * pdl_refund_state : 30
     */

    public List<DataBean> items;

    /**
     * One ledger entry; it adds pdl_user_name to the sample's fields and leaves out
     * pdl_admin_description.
     */
    public static class DataBean {
        public String pdl_id;
        public String pdl_user_id;
        public String deposit_type;
        public String pdl_user_name;
        public String pdl_sn;
        public String pdl_type;
        public String pdl_available_amount;
        public String pdl_freeze_amount;
        public String pdl_add_time;
        public String pdl_payment_code;
        public String pdl_payment_name;
        public String pdl_desc;
        public String pdl_admin_id;
        public String pdl_admin_name;
        public String pdl_refund_state;
    }
}
