/*
 * Holds a single statement string, null until it is assigned.
 */
package com.selletec.greenhouse.module.model.bean;

public class ZfbPayBean {

    public String statement;
}
