package app.promo;

import app.download.StatusCallback;
import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.h5module.model.bean.SkillListBean;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import java.util.List;

import stats2.ResultCallback;

/**
 * Fills the recent list it shares with the loader, then asks the loader to merge.
 */
public class RecentCallback extends StatusCallback {
    public final SkillListLoader loader;
    public final List recentList;
    public final ResultCallback callback;
    public final List recommendList;

    public RecentCallback(SkillListLoader loader, List recentList, ResultCallback callback, List recommendList) {
        this.loader = loader;
        this.recentList = recentList;
        this.callback = callback;
        this.recommendList = recommendList;
    }

    @Override
    public void onSuccess(int code, String s) {
        // The flag is set before parsing. A parse error, a null status or a non-zero code
        // therefore still counts as answered, and the merge runs with whatever the recent list
        // holds.
        SkillListLoader.setRecentLoaded(loader, true);
        try {
            SkillListBean bean = JSON.parseObject(s, SkillListBean.class);
            if (bean != null && bean.mStatus.code == 0 && bean.mData != null && bean.mData.mList != null) {
                recentList.addAll(bean.mData.mList);
            }
        } catch (Exception e) {
            LogUtils2.log(e.getMessage());
        }
        SkillListLoader.deliverSkills(loader, callback, recentList, recommendList);
    }

    @Override
    public void onFailure(int code, String msg) {
        SkillListLoader.setRecentLoaded(loader, true);
        SkillListLoader.deliverSkills(loader, callback, recentList, recommendList);
    }
}
