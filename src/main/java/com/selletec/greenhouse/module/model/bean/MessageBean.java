/*
 * Holds one page of fault messages as returned by getMessages. Every entry value is kept as a
 * string and exposed only through getters.
 */
package com.selletec.greenhouse.module.model.bean;

import java.util.List;

/**
 * 故障消息列表（分页）
 */
public class MessageBean {

    /**
     * items : [{"fault_id":"3","msg_time":"1535972929","msg_image":"upload/1/a.jpg","bicycle_sn":"5108","msg_abstract":"刹车故障"}]
     */

    private List<ItemsBean> items;

    /**
     * No default list is assigned, so this returns whatever the parser stored, which is null if
     * items was absent.
     */
    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {
        /**
         * msg_time is in seconds.
         */
        private String fault_id;
        /**
         * Seconds in string form; multiply by 1000 after parsing before passing it to
         * BasisTimesUtils.getStringTimeOfYMD, which takes milliseconds, e.g. 1535972929 becomes
         * 1535972929000L.
         */
        private String msg_time;
        private String msg_image;
        private String bicycle_sn;
        private String msg_abstract;

        public String getFault_id() {
            return fault_id;
        }

        public String getMsg_time() {
            return msg_time;
        }

        public String getMsg_image() {
            return msg_image;
        }

        public String getBicycle_sn() {
            return bicycle_sn;
        }

        public String getMsg_abstract() {
            return msg_abstract;
        }
    }
}
