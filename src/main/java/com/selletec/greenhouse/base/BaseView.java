package com.selletec.greenhouse.base;

/**
 * MVP 的 View 基础接口
 */
public interface BaseView {
    void showDialog();

    void hideDialog();

    void showError(String msg);
}
