/*
 * Holds an id and an avatar path, both kept as strings.
 */
package com.selletec.greenhouse.module.model.bean;

public class AvatarBean {

    /**
     * id : 227769
     * avatar : upload/1/20180906/227769_0.jpg
     */

    public String id;
    public String avatar;
}
