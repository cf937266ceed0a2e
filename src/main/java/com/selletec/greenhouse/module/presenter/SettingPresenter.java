/*
 * Serves a settings screen with three actions: checking the version through UserModel, logging
 * out, and downloading a file with DownloadUtils. Version and logout replies go to the attached
 * SettingContact view through success or logoutSuccess. The download also sends progress updates,
 * then ends in success with the File or in fail with a fixed message. The model calls need
 * onCreate to have created userModel, but downLoadFile does not use it.
 */
package com.selletec.greenhouse.module.presenter;

import android.os.Bundle;

import com.selletec.greenhouse.base.BasePresenter;
import com.selletec.greenhouse.base.DataCallback;
import com.selletec.greenhouse.base.FileDownLoadObserver;
import com.selletec.greenhouse.base.NoDataModel;
import com.selletec.greenhouse.common.ApiConstant;
import com.selletec.greenhouse.module.contact.SettingContact;
import com.selletec.greenhouse.module.model.UserModel;
import com.selletec.greenhouse.module.model.bean.VersionBean;
import com.selletec.greenhouse.utils.DownloadUtils;

import java.io.File;

public class SettingPresenter extends BasePresenter<SettingContact.View> implements SettingContact.Presenter{

    UserModel userModel;
    @Override
    public void onCreate() {
        userModel = new UserModel();
    }

    @Override
    public void checkVersion() {
        userModel.version(new DataCallback<VersionBean>() {
            @Override
            public void onSuccess(VersionBean bean) {
                if (isAttach()){
                    mView.success(bean);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isAttach()){
                    mView.fail(msg);
                }
            }
        });
    }

    @Override
    public void logout() {
        // A success reaches the view through logoutSuccess, a failure through fail.
        userModel.logout(new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel bean) {
                if (isAttach()){

                    // The NoDataModel is ignored, including its message.
                    mView.logoutSuccess();
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isAttach()){
                    mView.fail(msg);
                }
            }
        });
    }

    @Override
    public void downLoadFile(String url, String destDir, String fileName) {
            // A new DownloadUtils is built on ApiConstant.API_BASE_URL for each call, so no
            // downloader is shared between downloads.
            new DownloadUtils(ApiConstant.API_BASE_URL).download(url, destDir, fileName, new FileDownLoadObserver<File>() {
                @Override
                public void onDownLoadSuccess(File file) {
                    if (isAttach()){
                        mView.success(file);
                    }
                }

                @Override
                public void onDownLoadFail(Throwable throwable) {
                    if (isAttach()){
                        // The throwable is not passed on; the view always gets the same fixed
                        // message asking the user to download again.
                        mView.fail("下载失败，请重新下载");
                    }

                }

                @Override
                public void onProgress(int progress, long total) {
                    if (isAttach()){
                        // Progress arrives as the progress value plus the total and is passed on
                        // unchanged, but only while a view is attached.
                        mView.progress(progress,total);
                    }

                }
            });
    }

    @Override
    public void onSaveInstanceState(Bundle instanceState) {

    }

}
