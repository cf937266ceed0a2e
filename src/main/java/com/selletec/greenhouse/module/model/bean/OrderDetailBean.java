/*
 * Models one trip as returned by getOrderDetail: a single order_info object with identifiers,
 * amount, distance and duration, plus a list of coupon entries. Every value is a string. In the
 * sample, distance and device_time carry their unit text, so they suit display rather than
 * arithmetic.
 */
package com.selletec.greenhouse.module.model.bean;

import java.util.List;

/**
 * 行程详情
 */
public class OrderDetailBean {

    /**
     * order_info : {"order_sn":"11535472611","bicycle_sn":"5108","order_amount":"0.01","distance":"560米",
     * "device_time":"7分钟","coupon_info":[{"coupon_type":"满减券","number":"1","unit":"元"}]}
     */

    private OrderInfoBean order_info;

    public OrderInfoBean getOrder_info() {
        return order_info;
    }

    public static class OrderInfoBean {
        private String order_sn;
        private String bicycle_sn;
        /**
         * Kept as the server's decimal text, e.g. "0.01", so the client does no rounding.
         */
        private String order_amount;
        private String distance;
        private String device_time;
        private List<CouponInfoBean> coupon_info;

        public String getOrder_sn() {
            return order_sn;
        }

        public String getBicycle_sn() {
            return bicycle_sn;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public String getDistance() {
            return distance;
        }

        public String getDevice_time() {
            return device_time;
        }

        public List<CouponInfoBean> getCoupon_info() {
            return coupon_info;
        }

        public static class CouponInfoBean {
            private String coupon_type;
            /**
             * number and unit are separate strings, so a coupon shows as their join, e.g. "1" and
             * "元".
             */
            private String number;
            private String unit;

            public String getCoupon_type() {
                return coupon_type;
            }

            public String getNumber() {
                return number;
            }

            public String getUnit() {
                return unit;
            }
        }
    }
}
