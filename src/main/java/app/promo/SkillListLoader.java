package app.promo;

import app.ai.api.SkillChannelApi;
import app.httpclient.HttpClientManager2;
import com.baidu.chengpian.h5module.model.bean.SkillListBean;
import com.baidu.chengpian.uniformcomponent.model.bean.SkillItemEntity;

import java.util.ArrayList;
import java.util.List;

import stats2.ResultCallback;

/**
 * Runs two requests at once, one for recent skills and one for recommended skills, and delivers a
 * single merged list only after both have answered. Also runs keyword searches.
 */
public class SkillListLoader {

    public SkillChannelApi repository;
    public boolean recentLoaded;
    public boolean recommendLoaded;

    public SkillListLoader() {
        repository = new SkillChannelApi();
    }

    public static void setRecentLoaded(SkillListLoader loader, boolean loaded) {
        loader.recentLoaded = loaded;
    }

    public static void setRecommendLoaded(SkillListLoader loader, boolean loaded) {
        loader.recommendLoaded = loaded;
    }

    public static void deliverSkills(SkillListLoader loader, ResultCallback callback, List recentList, List recommendList) {
        loader.mergeSkills(callback, recentList, recommendList);
    }

    public void loadSkills(ResultCallback callback) {
        // Both flags are reset before the requests so that mergeSkills waits for this round's two
        // replies. Each callback sets its flag on failure too, so a failed request still lets the
        // merge run.
        recentLoaded = false;
        recommendLoaded = false;
        // Each call gets fresh lists. Each callback fills one list and reads the other when it
        // tries to merge.
        List<SkillItemEntity> recentResult = new ArrayList<>();
        List<SkillItemEntity> recommendResult = new ArrayList<>();
        //获取最近技能
        HttpClientManager2.getInstance().getWithParams(repository.getUrl(), repository.getParams("recentlyUsed", 5), new RecentCallback(this, recentResult, callback, recommendResult));
        //获取精选技能
        HttpClientManager2.getInstance().getWithParams(repository.getUrl(), repository.getParams("selectedRecommend", Integer.MAX_VALUE), new RecommendCallback(this, recommendResult, callback, recentResult));

    }

    public void loadSkillsByType(String word, ResultCallback callback) {
        //根据word查询技能
        HttpClientManager2.getInstance().getWithParams(repository.getUrl(), repository.getSearchParams(word), new SkillTypeCallback(this, callback));
    }

    /**
     * This is called by both callbacks and returns until both flags are set. The output is: a
     * title followed by the recent items (only when there are any), then a second title, then the
     * recommendations that are not duplicates, each tagged type 1.
     */
    public final void mergeSkills(ResultCallback callback, List<SkillItemEntity> recentList, List<SkillItemEntity> recommendList) {
        if (!recentLoaded || !recommendLoaded) {
            return;
        }
        List<Object> result = new ArrayList<>();
        //添加最近技能
        if (!recentList.isEmpty()) {
            //添加最近使用标题
            SkillListBean.SkillTitleBean recentTitle = new SkillListBean.SkillTitleBean();
            recentTitle.title = "最近使用";
            result.add(recentTitle);
            result.addAll(recentList);
        }
        //添加精选推荐标题
        SkillListBean.SkillTitleBean recommendTitle = new SkillListBean.SkillTitleBean();
        recommendTitle.title = "精选推荐";
        result.add(recommendTitle);
        //去重，最近使用与精选推荐中的词条
        for (SkillItemEntity recommend: recommendList
             ) {
            boolean isSame = false;
            for (SkillItemEntity recent: recentList
                 ) {
                // A recommendation with a null id never matches, so it is always kept.
                if (recommend.id != null && recommend.id.equals(recent.id)) {
                    isSame = true;
                    break;
                }
            }
            if (!isSame) {
                recommend.type = 1;
                result.add(recommend);
            }
        }
        //处理防止精选推荐为空
        Object lastObj = result.get(result.size() - 1);
        if (lastObj instanceof SkillListBean.SkillTitleBean) {
            result.remove(result.size() - 1);
        }
        callback.onSuccess(0, result);
    }
}
