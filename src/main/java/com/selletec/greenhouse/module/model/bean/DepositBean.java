/*
 * Holds two string fields, pdr_sn and pdr_id, both null by default.
 */
package com.selletec.greenhouse.module.model.bean;

public class DepositBean {

    /**
     * pdr_sn : 181245615934924
     * pdr_id : 196
     */

    public String pdr_sn;
    public String pdr_id;
}
