package app.account3;

import com.baidu.chengpian.usercenter.main.model.implementation.UserInfoModel;

import stats2.ResultCallback;

/**
 * 用户信息加载器接口
 */
public interface UserInfoLoader {
    /**
     * Loads the VIP discount history and answers through the callback.
     */
    void bindListener(ResultCallback listener);

    /**
     * 获取用户信息
     *
     * @param force    是否强制更新
     * @param listener 回调监听器
     */
    void fetchUserInfo(boolean force, UserInfoModel.UserInfoListener listener);
}
