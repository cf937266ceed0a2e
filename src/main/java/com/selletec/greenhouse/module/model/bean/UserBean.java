package com.selletec.greenhouse.module.model.bean;

public class UserBean  {

    /**
     * available_deposit : 0.01
     * available_state : cash_deposit
     * has_month_card : 0
     * user_id : 161
     * recommend_num : 0
     * user_state : 20
     * verify_state : 30
     * freeze_deposit : 0.01
     * deposit : 0.02
     * freeze_recharge : 0.02
     * avatar : upload/default.png
     * new_coupon : 2
     * new_message : 0
     * deposit_state : 20
     */

    public String available_deposit;
    public String available_state;
    public String nickname;
    public String user_sn;
    public String real_name;
    public int has_month_card; //是否办月卡
    public String user_id;
    public String recommend_num;
    public int user_state;
    public int verify_state;
    public String freeze_deposit;
    public String deposit;
    public String freeze_recharge; // 锁定的充值金额
    public String identification;
    public String avatar;
    public String mobile;
    /**
     * new_coupon and new_message are ints, 2 and 0 in the sample.
     */
    public int new_coupon; // 优惠卷
    public int new_message; // 消息
    public int deposit_state;
}
