/*
 * Receives the results of user-center data requests, including the banner, coins, the data-library
 * entry, item configuration, discount-card history and login state. Every method is abstract and
 * has no default, so each implementer must handle every result, even ones it ignores. Login state
 * arrives together with an avatar string.
 */
package app.usercenter.listener;

import com.baidu.chengpian.uniformcomponent.model.bean.NewCommonDialogEntity;
import com.baidu.chengpian.usercenter.entity.UserCenterDataLibEnterEntity;
import com.baidu.chengpian.usercenter.entity.UsercenterItemConfig;
import com.baidu.chengpian.usercenter.entity.VipYhHistoryEntity;

/**
 * 个人中心的请求结果数据回调接口
 */
public interface UserCenterCallback {

    /**
     * 个人中心的 banner 数据
     */
    void refreshBannerInfo(NewCommonDialogEntity response);

    /**
     * 个人中心的我的任务奖励数据
     */
    void refreshTaskRewardInfo(String wkCoins);

    /**
     * 个人中心我的资料库入口数据
     */
    void refreshUserCenterDataLibData(UserCenterDataLibEnterEntity.DataBean data);

    /**
     * Takes the coin amount as a String, the same type refreshTaskRewardInfo receives.
     */
    void updateWkCoins(String wkCoins);

    //加载个人中心首尾项配置
    void loadFirstLastItem(UsercenterItemConfig usercenterItemConfig);

    //加载优惠卡历史数据
    void loadVipYhData(VipYhHistoryEntity vipYhDatalist);

    //判断登录
    void isLogin(boolean isLogin, String avatar);
}
