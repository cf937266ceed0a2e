package com.selletec.greenhouse;

import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.selletec.greenhouse.module.model.bean.CarBean;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start example: the backend stand-in in-process, the launcher activity under Robolectric,
 * location granted and a fix given as the host would, then what the map screen shows. Run it with
 * the README's start command; it asserts nothing.
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() {
        grantLocation();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        giveFix(LAT, LON);
        AMap map = ((MapView) activity.findViewById(R.id.map)).getMap();
        waitUntil(() -> !map.getMarkers().isEmpty() && !map.getPolygons().isEmpty());
        System.out.println("== 地图页 ==");
        System.out.println("标题: " + activity.titleBar.getMidText().getText());
        System.out.println("抽屉: " + text(activity, R.id.tv_login_regiest_btn) + " | " + text(activity, R.id.tv_name)
                + " | " + text(activity, R.id.tv_phone));
        for (Marker marker : map.getMarkers()) {
            Object bike = marker.getObject();
            System.out.println((bike instanceof CarBean ? "车辆 " + ((CarBean) bike).bicycle_sn : "停车点") + ": "
                    + marker.getPosition().latitude + "," + marker.getPosition().longitude);
        }
        System.out.println("区域多边形: " + map.getPolygons().size());
    }
}
