/*
 * Lazily creates one shared accessor over the private "greenhouse" preferences file, using the
 * application context. It exposes string and int reads with defaults, plus writes and removal.
 */
package com.selletec.greenhouse.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.selletec.greenhouse.base.BaseApplication;

/**
 * SharedPreferences 工具；取不到的字符串返回 ""，整数返回 0
 */
public class SPUtil {
    private static SPUtil instance;
    private final SharedPreferences sp;

    private SPUtil(Context context) {
        sp = context.getSharedPreferences("greenhouse", Context.MODE_PRIVATE);
    }

    /**
     * synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized SPUtil getInstance() {
        if (instance == null) {
            instance = new SPUtil(BaseApplication.getInstance());
        }
        return instance;
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String def) {
        return sp.getString(key, def);
    }

    public int getInt(String key) {
        return sp.getInt(key, 0);
    }

    public void putString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after a put already sees the new value.
        sp.edit().putString(key, value).apply();
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
