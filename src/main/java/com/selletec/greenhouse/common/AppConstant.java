package com.selletec.greenhouse.common;

import android.text.TextUtils;

import com.selletec.greenhouse.module.model.bean.RegiestBean;
import com.selletec.greenhouse.module.model.bean.UserBean;
import com.selletec.greenhouse.utils.SPUtil;

/**
 * 登录用户的会话和资料，保存在 SPUtil 中
 */
public class AppConstant {

    public static boolean isLogin() {
        return !TextUtils.isEmpty(getUserId()) && !TextUtils.isEmpty(getSign());
    }

    public static String getUserId() {
        return SPUtil.getInstance().getString("user_id", "");
    }

    public static String getSign() {
        return SPUtil.getInstance().getString("sign", "");
    }

    /**
     * 注册或登录成功后保存
     */
    public static void saveUser(RegiestBean bean) {
        SPUtil sp = SPUtil.getInstance();
        sp.putString("user_id", String.valueOf(bean.user_id));
        sp.putString("sign", bean.sign);
        sp.putString("mobile", bean.mobile);
        sp.putString("nickname", bean.nickname);
        sp.putString("avatar", bean.avatar);
        sp.putString("real_name", bean.real_name);
        sp.putInt("deposit_state", bean.deposit_state);
        sp.putInt("verify_state", bean.verify_state);
    }

    /**
     * 刷新用户资料
     */
    public static void saveUserInfo(UserBean bean) {
        SPUtil sp = SPUtil.getInstance();
        sp.putString("mobile", bean.mobile);
        sp.putString("nickname", bean.nickname);
        sp.putString("avatar", bean.avatar);
        sp.putString("real_name", bean.real_name);
        sp.putInt("deposit_state", bean.deposit_state);
        sp.putInt("verify_state", bean.verify_state);
        sp.putString("available_state", bean.available_state);
    }

    public static void logout() {
        SPUtil sp = SPUtil.getInstance();
        for (String key : new String[]{"user_id", "sign", "mobile", "nickname", "avatar", "real_name",
                "deposit_state", "verify_state", "available_state"}) {
            sp.remove(key);
        }
    }
}
