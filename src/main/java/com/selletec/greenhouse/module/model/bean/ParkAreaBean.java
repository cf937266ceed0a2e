/*
 * Describes map regions as returned by parkingArea. operate_area is a single flat list of points,
 * and items holds any number of regions, each with its own region_bounds point list. The two point
 * classes have the same shape but are separate types, so code that draws them cannot put both in
 * one list.
 */
package com.selletec.greenhouse.module.model.bean;

import java.util.List;

/**
 * 运营区域和停车区域
 */
public class ParkAreaBean {

    /**
     * operate_area : [{"latitude":22.54,"longitude":114.05}]
     * items : [{"region_bounds":[{"latitude":22.54,"longitude":114.05}]}]
     */

    private List<OperateAreaBean> operate_area;
    private List<ItemsBean> items;

    public List<OperateAreaBean> getOperate_area() {
        return operate_area;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class OperateAreaBean {
        private double latitude;
        private double longitude;

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }

    public static class ItemsBean {
        private List<RegionBoundsBean> region_bounds;

        public List<RegionBoundsBean> getRegion_bounds() {
            return region_bounds;
        }

        public static class RegionBoundsBean {
            private double latitude;
            private double longitude;

            public double getLatitude() {
                return latitude;
            }

            public double getLongitude() {
                return longitude;
            }
        }
    }
}
