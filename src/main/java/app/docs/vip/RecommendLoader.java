/*
 * Fetches recommended documents for a list view in two stages. It first queries by the title of
 * the list's first item. If that item is missing or the reply is empty, it sends a default request
 * with blank parameters. Both callbacks reach the shared view through the static getView, and the
 * title path converts its card data with toRecommendData before reporting.
 */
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

    public RecommendLoader(DocListCallback callback) {
        this.view = callback;
    }

    public static DocListCallback getView(RecommendLoader loader) {
        return loader.view;
    }

    /**
     * Static bridge used by RecommendByTitleCallback to call the instance conversion.
     */
    public static RecommendResponse.Data convertToRecommendData(RecommendLoader loader, VipCardInfo.DataEntity cardData) {
        return loader.toRecommendData(cardData);
    }

    /**
     * Returns an empty Data with no dataList when the card data is null or empty. Otherwise each
     * doc becomes an item, and a doc that throws while being copied, such as one with a
     * non-numeric view count, is logged and skipped while the rest are kept.
     */
    public final RecommendResponse.Data toRecommendData(VipCardInfo.DataEntity cardData) {
        RecommendResponse.Data recommendData = new RecommendResponse.Data();
        if ((cardData != null) && (cardData.docInfoList != null) && (cardData.docInfoList.size() > 0)) {
            ArrayList items = new ArrayList();
            Iterator docIterator = cardData.docInfoList.iterator();
            while (true) {
                if (!docIterator.hasNext()) {
                    recommendData.dataList = items;
                    return recommendData;
                }
                VipCardInfo.DocInfo docInfo = (VipCardInfo.DocInfo) docIterator.next();
                try {
                    RecommendResponse.Data.RecommendDataItem item = new RecommendResponse.Data.RecommendDataItem();
                    item.count = Integer.parseInt(docInfo.viewCount);
                    item.id = docInfo.docId;
                    item.type = docInfo.docType;
                    item.title = docInfo.docTitle;
                    item.covers = Arrays.asList(docInfo.docCovers);
                    items.add(item);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return recommendData;
    }

    public void loadRecommendByTitle(String source) {
        // The query is the title of the first list item. source is only passed on as the
        // source label.
        DataLibItemEntity firstItem = this.view.getDataHelper().getItemAt(0);
        // A missing first item, or one without docItem, skips the title query and goes straight to
        // the default request.
        if ((firstItem != null) && (firstItem.docItem != null)) {
            DocLibApi.getInstance().fetchRecommend(firstItem.docItem.title, new RecommendByTitleCallback(this, source));
            return;
        }
        loadRecommendDefault(source);
    }

    public void loadRecommendDefault(String source) {
        requestRecommend(source, "", "", "");
    }

    /**
     * loadRecommendDefault passes its source as the first argument and empty strings for the other
     * three.
     */
    public void requestRecommend(String paramString1, String paramString2, String paramString3, String paramString4) {
        ServiceRegistry.getInstance().getActionHandler().fetchRecommendList(paramString1, paramString2, paramString3, paramString4, new RecommendCallback(this));
    }
}
