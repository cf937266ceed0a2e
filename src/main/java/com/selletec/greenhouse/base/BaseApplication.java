package com.selletec.greenhouse.base;

import android.app.Application;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.selletec.greenhouse.module.eventbean.LocationEvent;
import com.selletec.greenhouse.utils.SPUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 应用入口：初始化日志，提供定位
 */
public class BaseApplication extends Application implements AMapLocationListener {
    private static BaseApplication instance;
    private AMapLocationClient mLocationClient;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Logger.addLogAdapter(new AndroidLogAdapter());
    }

    /**
     * 启动定位（只启动一次，之后持续定位）
     */
    public void statLocation() {
        if (mLocationClient != null) {
            return;
        }
        mLocationClient = new AMapLocationClient(this);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setInterval(2000);
        mLocationClient.setLocationOption(option);
        mLocationClient.setLocationListener(this);
        mLocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location == null) {
            return;
        }
        if (location.getErrorCode() == 0) {
            // 保存最新位置并通知地图页
            SPUtil.getInstance().putString("lat", String.valueOf(location.getLatitude()));
            SPUtil.getInstance().putString("lon", String.valueOf(location.getLongitude()));
            EventBus.getDefault().post(new LocationEvent(location.getCity(), location.getLatitude(), location.getLongitude()));
        } else {
            Logger.e("定位失败 errorCode=" + location.getErrorCode());
        }
    }
}
