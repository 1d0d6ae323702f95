/*
 * Drives the search page. Each load method builds a request, sends it through HttpClientManager2
 * or TaskExecutor2, and attaches a callback that writes results back to the view held here. The
 * callbacks in this package reach the presenter's fields through the static getters and setters.
 * The suggestion and AIGC entry callbacks use sugState, entranceState, sugItems and
 * showAigcEntrance to decide which of the two replies delivers the combined result. Hot words are
 * built once from a local cache and then reused, and resolveActivityKeyword turns an activity hot
 * word into a real search term.
 */
package app.h5;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.h5module.model.bean.HotQuery;
import com.baidu.chengpian.h5module.model.bean.SearchHistoryBean;
import com.baidu.chengpian.h5module.model.bean.SearchSugBean;
import com.baidu.chengpian.uniformcomponent.model.bean.SearchHotRecommendWordEntity;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.google.gson.JsonObject;

import app.account.ServiceRegistry;
import app.api2.DocBasicInfoRequest;
import app.api2.EntryCardRequest;
import app.api2.SyncRecallRequest;
import app.api2.SyncRecallRequestBase;
import app.api2.UpdateVipTaskRequest;
import app.api2.VipTaskRequest;
import app.ai.api.HotSearchApi;
import app.ai.api.SearchDocApi;
import app.ai.api.VipDocCardApi;
import app.httpclient.HttpClientManager2;
import app.promo.SearchHotWordCache;
import app.search.callback.SearchResultCallback;
import app.search.history.SearchHistoryManager;
import app.util5.TaskExecutor2;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class SearchPresenter {
    /**
     * The view that the callbacks report their results to.
     */
    public SearchResultCallback view;
    /**
     * The built hot-word list. Once it is non-empty, getHotQueries returns it directly, so the
     * cached words are turned into queries only once per presenter.
     */
    public List<HotQuery> hotQueries = new ArrayList<>();
    public List<SearchHistoryBean> history;
    /**
     * State of the suggestion request: -1 pending, 0 failed or no data, 1 suggestions stored in
     * sugItems.
     */
    public int sugState = -1;
    /**
     * State of the AIGC entry request: -1 pending, 0 finished without a valid reply, 1 finished
     * with a valid reply.
     */
    public int entranceState = -1;
    /**
     * Whether the AIGC entry should appear with the next suggestions; it is reset to false after
     * each delivery.
     */
    public boolean showAigcEntrance;
    public List<SearchSugBean.SugItem> sugItems = new ArrayList<>();

    public SearchPresenter(SearchResultCallback view) {
        this.view = view;
    }

    /**
     * These static accessors let the callback classes read and write the presenter's fields. They
     * do no checks, so a null presenter throws a NullPointerException.
     */
    public static boolean isShowAigcEntrance(SearchPresenter presenter) {
        return presenter.showAigcEntrance;
    }

    public static List<SearchHistoryBean> getHistory(SearchPresenter presenter) {
        return presenter.history;
    }

    public static int getEntranceState(SearchPresenter presenter) {
        return presenter.entranceState;
    }

    public static SearchResultCallback getView(SearchPresenter presenter) {
        return presenter.view;
    }

    public static int getSugState(SearchPresenter presenter) {
        return presenter.sugState;
    }

    public static List<SearchSugBean.SugItem> getSugItems(SearchPresenter presenter) {
        return presenter.sugItems;
    }

    public static void setShowAigcEntrance(SearchPresenter presenter, boolean showAigcEntrance) {
        presenter.showAigcEntrance = showAigcEntrance;
    }

    public static void setHistory(SearchPresenter presenter, List<SearchHistoryBean> history) {
        presenter.history = history;
    }

    public static void setEntranceState(SearchPresenter presenter, int entranceState) {
        presenter.entranceState = entranceState;
    }

    public static void setSugState(SearchPresenter presenter, int sugState) {
        presenter.sugState = sugState;
    }

    public static void setSugItems(SearchPresenter presenter, List<SearchSugBean.SugItem> sugItems) {
        presenter.sugItems = sugItems;
    }

    public final void addAiFuncQuery(List<HotQuery> hotWords) {
        // The AI entry is added only when qualifiedFlag is set and rangeText is non-empty, and it
        // is appended after the hot words.
        if (WKConfig.getInstance().qualifiedFlag && !TextUtils.isEmpty(WKConfig.getInstance().rangeText)) {
            // 增加AI功能数据
            HotQuery hotQuery = new HotQuery();
            hotQuery.isAiFunc = true;
            hotQuery.aiFuncText = WKConfig.getInstance().rangeText;
            hotQuery.aiFuncIconUrl = WKConfig.getInstance().toolQuery;
            hotQuery.aiFuncRouter = WKConfig.getInstance().titleText;
            if (hotWords != null) {
                hotWords.add(hotQuery);
            }
        }
    }

    public void clearCaches() {
        ServiceRegistry.getInstance().getShelfManager().clearSearchHistory(null);
        SearchHistoryManager.getInstance().getTotalCount();
    }

    /**
     * 加载搜索入口建议
     */
    public void loadEntranceSuggestion(String keyword) {
        // Marks the entry as pending, so a suggestion reply that arrives before this one stores
        // its items instead of delivering them.
        entranceState = -1;
        EntryCardRequest request = new EntryCardRequest(keyword, "search_sug");
        HttpClientManager2.getInstance().getWithParams(request.getUrl(), request.buildParams(), new AigcEntranceCallback(this, keyword));
    }

    public void loadDocInfo(final String docUuid) {
        DocBasicInfoRequest request = new DocBasicInfoRequest(docUuid);
        HttpClientManager2.getInstance().getWithParams(request.getUrl(), request.getParams(), new DocInfoCallback(this));
    }

    public void loadHistory() {
        TaskExecutor2.execute(new HistoryLoader(this));
    }


    /**
     * Returns the stored list if it has already been built; otherwise it builds the list from the
     * cached hot words and appends the AI entry. If the cache yields nothing, the empty field list
     * is returned and the next call tries again.
     */
    public List<HotQuery> getHotQueries() {
        SearchHotWordCache searchHotWordCache = new SearchHotWordCache();
        SearchHotRecommendWordEntity.DataEntity cachedHot = searchHotWordCache.getCachedHotWords();
        if (hotQueries != null && hotQueries.size() > 0) {
            return hotQueries;
        }
        List<HotQuery> tmp = buildHotQueries(cachedHot);
        if (tmp != null && tmp.size() > 0) {
            hotQueries = tmp;
            //增加AI功能
            addAiFuncQuery(hotQueries);
        }
        return hotQueries;
    }

    /**
     * Picks at most 6 words: activity words first, then recommended words to fill the rest, or,
     * only when there are no recommended words, up to 3 random top words. For example, 2 activity
     * and 10 recommended words give 2 + 4 = 6, while 2 activity and 5 top words give 2 + 3 = 5.
     * Null data returns null.
     */
    public final List<HotQuery> buildHotQueries(SearchHotRecommendWordEntity.DataEntity data) {
        if (data == null) {
            return null;
        }
        List<SearchHotRecommendWordEntity.WordEntity> topWords = data.mTopWords;
        List<SearchHotRecommendWordEntity.WordEntity> recommendWords = data.mRecommendWords;
        List<SearchHotRecommendWordEntity.WordEntity> activityWords = data.mActivityWords;
        ArrayList<HotQuery> rst = new ArrayList<>();
        if (activityWords != null && activityWords.size() > 0) {
            for (SearchHotRecommendWordEntity.WordEntity activity : activityWords) {
                HotQuery item = new HotQuery();
                item.content = activity.mWord;
                item.activityUrl = activity.mJumpUrl;
                item.isActivity = activity.mIsActivity;
                item.showTag = activity.mIsHot == 1 ? "1" : "0";
                rst.add(item);
                // 最多六个
                if (rst.size() >= 6) {
                    break;
                }
            }
        }
        if (rst.size() >= 6) {
            // 已经取了六个了
            return rst;
        }

        if (recommendWords != null && recommendWords.size() > 0) {
            int count = Math.min(6 - rst.size(), recommendWords.size());
            for (int i = 0; i < count; i++) {
                SearchHotRecommendWordEntity.WordEntity item = recommendWords.get(i);
                HotQuery query = new HotQuery();
                query.content = item.mWord;
                query.showTag = item.mIsHot == 1 ? "1" : "0";
                rst.add(query);
            }
        } else if (topWords != null && topWords.size() > 0) {
            int count = Math.min(6 - rst.size(), 3);
            for (int i = 0; i < count; i++) {
                int size = topWords.size();
                // The index is random in [0, size). The chosen word is removed from topWords so it
                // cannot be drawn twice, which changes the list in the passed-in data. Once
                // topWords is empty, size is 0, the check fails and the words taken so far are
                // returned.
                int index = (int) (Math.random() * size);
                if (index < size) {
                    SearchHotRecommendWordEntity.WordEntity recommend = topWords.remove(index);
                    HotQuery query = new HotQuery();
                    query.content = recommend.mWord;
                    query.showTag = recommend.mIsHot == 1 ? "1" : "0";
                    rst.add(query);
                } else {
                    return rst;
                }
            }
        }

        return rst;
    }

    public void loadHotWords() {
        HotSearchApi hotSearch = new HotSearchApi();
        HttpClientManager2.getInstance().getWithParams(hotSearch.getUrl(), hotSearch.getParams(), new HotWordCallback(this));
    }

    public void loadSuggestions(final String keyword) {
        // Marks suggestions as pending, so the AIGC entry callback does not deliver until this
        // reply has stored its items.
        sugState = -1;
        SearchDocApi searchDocApi = new SearchDocApi(keyword);
        HttpClientManager2.getInstance().getWithParams(searchDocApi.getUrl(), searchDocApi.getParams(), new SugCallback(this, keyword));
    }

    public void loadVipTask() {
        VipTaskRequest request = new VipTaskRequest();
        HttpClientManager2.getInstance().getWithParams(request.getUrl(), request.getParams(), new VipTaskCallback(this));
    }

    public void loadVipDocCard(String keyword) {
        VipDocCardApi vipDocCardApi = new VipDocCardApi(keyword);
        HttpClientManager2.getInstance().getWithParams(vipDocCardApi.getUrl(), vipDocCardApi.getParams(), new VipDocCallback(this));
    }

    /**
     * 获取真实的搜索词
     */
    public String resolveActivityKeyword(String srcKeyword) {
        // Empty or null input is returned unchanged.
        if (TextUtils.isEmpty(srcKeyword)) {
            return srcKeyword;
        }
        // 从热词中查找实际的搜索词
        List<HotQuery> hotQueries = getHotQueries();
        HotQuery activity = null;
        if (hotQueries != null && hotQueries.size() > 0) {
            for (HotQuery query : hotQueries) {
                // Only an activity hot word whose text equals the input is replaced; any other
                // keyword comes back as it was.
                if (query.isActivity == 1 && query.content != null && query.content.equals(srcKeyword)) {
                    activity = query;
                    break;
                }
            }
            if (activity != null) {
                // 优先取搜索历史
                if (history != null && history.size() > 0) {
                    for (SearchHistoryBean item : history) {
                        if (item != null && !TextUtils.isEmpty(item.mKeyword)) {
                            return item.mKeyword;
                        }
                    }
                }
                // 然后取热词
                if (hotQueries != null && hotQueries.size() > 0) {
                    for (HotQuery hotQuery : hotQueries) {
                        if (hotQuery != null && hotQuery.isActivity != 1 && !TextUtils.isEmpty(hotQuery.content)) {
                            return hotQuery.content;
                        }
                    }
                }
            }
        }
        return srcKeyword;
    }

    /**
     * Posts a sync request for the search operation entry scene; ClassifyCallback reads both the
     * android_goods and the Android blocks from its reply.
     */
    public void loadClassifyPlate() {
        SyncRecallRequestBase request = new SyncRecallRequest("cpAppHomeSearchOperationEntranceCfg");
        HttpClientManager2.getInstance().postJsonString(request.getUrl(), request.getEncodedBody(), new ClassifyCallback(this));
    }


    /**
     * Sends the typed query and the app version as JSON through UpdateVipTaskRequest, passing 4 as
     * its first argument. EmptyCallback ignores the reply, and an exception while building the
     * request is only logged.
     */
    public void loadAigcSuggestion(@NonNull Context context, @NonNull String inputKey) {
        try {
            JsonObject jsonData = new JsonObject();
            jsonData.addProperty("appVer", DeviceUtils2.getVersionName(context));
            jsonData.addProperty("query", inputKey);
            UpdateVipTaskRequest apiRequest = new UpdateVipTaskRequest(String.valueOf(4), jsonData.toString());
            HttpClientManager2.getInstance().getWithParams(apiRequest.getUrl(), apiRequest.buildParams(),
                    new EmptyCallback(this));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Orders history by mTime parsed as an int, larger first. For times 100 and 200,
     * compare(100-entry, 200-entry) returns 1, so the 200 entry sorts ahead. Times that cannot be
     * parsed compare as equal.
     */
    public class HistoryComparator implements Comparator<SearchHistoryBean> {
        @Override
        public int compare(SearchHistoryBean lhs, SearchHistoryBean rhs) {
            try {
                int leftTime = Integer.parseInt(lhs.mTime);
                int rightTime = Integer.parseInt(rhs.mTime);
                int rst = rightTime - leftTime;
                if (rst > 0) {
                    return 1;
                } else if (rst == 0) {
                    return 0;
                }
                return -1;
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            return 0;
        }
    }
}
