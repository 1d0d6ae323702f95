/*
 * Callback contract for a search screen. It receives history strings, suggestions tied to a
 * keyword with a refresh flag, hot words and docs, a VIP task, a continue-reading tip and a VIP
 * doc card. Two methods take the same SearchItem and differ only in which area they update.
 */
package app.search.callback;

import com.baidu.chengpian.h5module.model.bean.HotWordAndDocEntity;
import com.baidu.chengpian.h5module.model.bean.SearchItem;
import com.baidu.chengpian.h5module.model.bean.SearchSugBean;
import com.baidu.chengpian.h5module.model.bean.SearchVipDocCardBean;
import com.baidu.chengpian.uniformcomponent.model.bean.SimpleDocInfoEntity;
import com.baidu.chengpian.uniformcomponent.model.bean.VipTaskEntity;

import java.util.List;

public interface SearchResultCallback {
    void onHistoryDataReturn(List<String> dataList);

    void setSuggestionData(String keyword, List<SearchSugBean.SugItem> dataList, boolean isNeedRefresh);

    void onHotWordAndDocReturn(HotWordAndDocEntity.DataBean hotwordAndDocBeans);

    void onSearchTaskDataReturn(VipTaskEntity data);

    void showContinueReadTip(SimpleDocInfoEntity.DataBean data);

    void onVipDocCardDataReturn(SearchVipDocCardBean cardBean);

    void updateFindProduct(SearchItem mSearchItem);

    void updateSearchClassifyPlate(SearchItem mSearchItem);
}
