/*
 * Holds wallet balances as strings and counts and states as ints. It also has a separate boolean
 * for new coupons.
 */
package com.selletec.greenhouse.module.model.bean;

public class WalletBean {



    /**
     * available_deposit : 0.01
     * available_recharge : 0.02
     * has_recharge_present : 1
     * deposit : 0.02
     * freeze_deposit : 0.08
     * freeze_recharge : 0.05
     * coupon_total : 3
     * deposit_state : 20
     */

    public String available_deposit;
    public String available_recharge;
    public int has_recharge_present;
    public String deposit;
    public String freeze_deposit;
    public String freeze_recharge;
    public int coupon_total;
    public int deposit_state;
    /**
     * Independent of coupon_total: this flag and the int count are set separately.
     */
    public boolean has_new_coupon;
    public String present_amount;
}
