package app.docs.vip;

import com.baidu.chengpian.uniformcomponent.model.bean.VipCardInfo;
import com.baidu.datalib.list.entity.DataLibItemEntity;
import com.baidu.datalib.list.entity.RecommendResponse;

import app.account.ServiceRegistry;
import datalib.api.DocLibApi;
import datalib.callback.DocListCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

/**
 * 推荐文档
 */
public class RecommendLoader {
    public DocListCallback view;

    public RecommendLoader(DocListCallback paramDocListCallback) {
        this.view = paramDocListCallback;
    }

    /**
     * Static accessor used by the callback classes to reach the view.
     */
    public static DocListCallback getView(RecommendLoader paramRecommendLoader) {
        return paramRecommendLoader.view;
    }

    public static RecommendResponse.Data convertToRecommendData(RecommendLoader paramRecommendLoader, VipCardInfo.DataEntity paramDataEntity) {
        return paramRecommendLoader.toRecommendData(paramDataEntity);
    }

    /**
     * Returns an empty Data, with dataList left unset, when the input or its doc list is null or
     * empty.
     */
    public final RecommendResponse.Data toRecommendData(VipCardInfo.DataEntity paramDataEntity) {
        RecommendResponse.Data localData = new RecommendResponse.Data();
        if ((paramDataEntity != null) && (paramDataEntity.docInfoList != null) && (paramDataEntity.docInfoList.size() > 0)) {
            ArrayList localArrayList = new ArrayList();
            Iterator localIterator = paramDataEntity.docInfoList.iterator();
            while (true) {
                if (!localIterator.hasNext()) {
                    localData.dataList = localArrayList;
                    return localData;
                }
                VipCardInfo.DocInfo localDocInfo = (VipCardInfo.DocInfo) localIterator.next();
                // A viewCount that is not an integer skips only that entry. The other entries
                // still convert.
                try {
                    RecommendResponse.Data.RecommendDataItem localRecommendDataItem = new RecommendResponse.Data.RecommendDataItem();
                    localRecommendDataItem.count = Integer.parseInt(localDocInfo.viewCount);
                    localRecommendDataItem.id = localDocInfo.docId;
                    localRecommendDataItem.type = localDocInfo.docType;
                    localRecommendDataItem.title = localDocInfo.docTitle;
                    localRecommendDataItem.covers = Arrays.asList(localDocInfo.docCovers);
                    localArrayList.add(localRecommendDataItem);
                } catch (Exception localException) {
                    localException.printStackTrace();
                }
            }
        }
        return localData;
    }

    public void loadRecommendByTitle(String paramString) {
        // The query is the title of the first list item. paramString is only passed on as the
        // source label.
        DataLibItemEntity localItemEntity = this.view.getDataHelper().getItemAt(0);
        if ((localItemEntity != null) && (localItemEntity.docItem != null)) {
            DocLibApi.getInstance().fetchRecommend(localItemEntity.docItem.title, new RecommendByTitleCallback(this, paramString));
            return;
        }
        // With no first item or no item data, this falls back to the default request.
        loadRecommendDefault(paramString);
    }

    public void loadRecommendDefault(String paramString) {
        // The default request passes empty strings for the other three arguments.
        requestRecommend(paramString, "", "", "");
    }

    public void requestRecommend(String paramString1, String paramString2, String paramString3, String paramString4) {
        ServiceRegistry.getInstance().getActionHandler().fetchRecommendList(paramString1, paramString2, paramString3, paramString4, new RecommendCallback(this));
    }
}
