/*
 * Holds the scan screen's settings in a Serializable bean, so one instance can travel as an Intent
 * extra. It sets whether to beep, whether to vibrate and whether to decode barcodes as well as QR
 * codes, and it holds two color resource ids, one for the corners and one for the scan line. All
 * three flags start true, and both colors start at the same resource.
 */
package com.selletec.greenhouse.zxing.bean;

import com.selletec.greenhouse.R;

import java.io.Serializable;

/**
 * 扫码页面的配置，通过 Intent 的 "zxingConfig" 传给 CaptureActivity。
 * 两个颜色字段存的是颜色资源 id（如 R.color.color67D12A），不是颜色值。
 */
public class ZxingConfig implements Serializable {

    /*是否播放声音*/
    private boolean playBeep = true;
    /*是否震动*/
    private boolean shake = true;
    /*是否解析条形码（否则只解析二维码）*/
    private boolean decodeBarCode = true;
    /*扫描框四个角的颜色*/
    private int reactColor = R.color.color67D12A;
    /*扫描线的颜色*/
    private int scanLineColor = R.color.color67D12A;

    public boolean isPlayBeep() {
        return playBeep;
    }

    public void setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
    }

    public boolean isShake() {
        return shake;
    }

    public void setShake(boolean shake) {
        this.shake = shake;
    }

    public boolean isDecodeBarCode() {
        return decodeBarCode;
    }

    public void setDecodeBarCode(boolean decodeBarCode) {
        this.decodeBarCode = decodeBarCode;
    }

    /**
     * This is a resource id, so resolve it to a color value before passing it to
     * ViewfinderView.setColors, which draws with whatever value it is given.
     */
    public int getReactColor() {
        return reactColor;
    }

    public void setReactColor(int reactColor) {
        this.reactColor = reactColor;
    }

    public int getScanLineColor() {
        return scanLineColor;
    }

    public void setScanLineColor(int scanLineColor) {
        this.scanLineColor = scanLineColor;
    }
}
