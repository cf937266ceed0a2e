/*
 * Pairs a fault type id and name with an isCheck flag, false by default.
 */
package com.selletec.greenhouse.module.model.bean;

public class FaultTypeBean {

    /**
     * fault_type_id : 12
     * fault_type_name : 不上锁
     */

    public String fault_type_id;
    public String fault_type_name;

    public boolean isCheck;

}
