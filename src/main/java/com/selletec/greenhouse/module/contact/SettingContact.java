/*
 * Declares three settings actions: version check, file download and logout, each with its own View
 * callback.
 */
package com.selletec.greenhouse.module.contact;

import com.selletec.greenhouse.base.BaseView;
import com.selletec.greenhouse.module.model.bean.VersionBean;

import java.io.File;

public interface SettingContact {

    interface View extends BaseView{
        void success(VersionBean versionBean);
        void success(File file);
        /**
         * Download progress arrives as an int progress with a long total, and download errors use
         * downFail rather than fail.
         */
        void progress(int progress,long total);
        void logoutSuccess();
        void fail(String msg);
        void downFail(String msg);
    }

    interface Presenter{
        void checkVersion();
        void downLoadFile(String url, String destDir, String fileName);
        void logout();
    }
}
