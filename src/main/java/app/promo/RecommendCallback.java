package app.promo;

import app.download.StatusCallback;
import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.h5module.model.bean.SkillListBean;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import java.util.List;

import stats2.ResultCallback;

/**
 * Fills the recommend list it shares with the loader, then asks the loader to merge.
 */
public class RecommendCallback extends StatusCallback {

    public final SkillListLoader loader;
    public final List recommendList;
    public final ResultCallback callback;
    public final List recentList;

    public RecommendCallback(SkillListLoader loader, List recommendList, ResultCallback callback, List recentList) {
        this.loader = loader;
        this.recommendList = recommendList;
        this.callback = callback;
        this.recentList = recentList;
    }

    @Override
    public void onSuccess(int code, String s) {
        // The flag is set before parsing. A parse error, a null status or a non-zero code
        // therefore still counts as answered, and the merge runs with whatever the recommend list
        // holds.
        SkillListLoader.setRecommendLoaded(loader, true);
        try {
            SkillListBean bean = JSON.parseObject(s, SkillListBean.class);
            if (bean != null && bean.mStatus.code == 0 && bean.mData != null && bean.mData.mList != null) {
                recommendList.addAll(bean.mData.mList);
            }
        } catch (Exception e) {
            LogUtils2.log(e.getMessage());
        }
        SkillListLoader.deliverSkills(loader, callback, recentList, recommendList);
    }

    @Override
    public void onFailure(int code, String msg) {
        SkillListLoader.setRecommendLoaded(loader, true);
        SkillListLoader.deliverSkills(loader, callback, recentList, recommendList);
    }
}
