/*
 * Fetches a random document list and converts it into carousel items for a widget.
 * fetchRandomItems posts a DocListRequest with a RandomDataCallback. That callback calls back into
 * convertItems, which delegates to buildRandomItems before the listener gets the result.
 */
package widget.random;

import android.text.TextUtils;

import app.httpclient.HttpClientManager2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.wkappwidgetbusiness.entity.GoodsListEntity;
import com.baidu.chengpian.wkappwidgetbusiness.worker.RandomCarouselWorker;

import userdoc.DocListRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 随机列表 Presenter
 */
public class RandomPresenter {

    public interface RandomListener {
        void onResult(boolean success, List<RandomCarouselWorker.RandomItem> items);
    }

    // 供回调类调用的访问方法
    public static List<RandomCarouselWorker.RandomItem> convertItems(RandomPresenter presenter,
            List<GoodsListEntity.ListEntity> itemData) {
        return presenter.buildRandomItems(itemData);
    }

    /**
     * The result reaches the caller only through the listener handed to the callback; this method
     * returns nothing.
     */
    public void fetchRandomItems(RandomListener listener) {

        DocListRequest docListRequest = new DocListRequest();
        HttpClientManager2.getInstance().postJson(
                "WidgetRandomPresenter",
                docListRequest.getUrl(),
                docListRequest.buildCommonParams(),
                new RandomDataCallback(this, listener),
                true
        );
    }


    public final List<RandomCarouselWorker.RandomItem> buildRandomItems(List<GoodsListEntity.ListEntity> itemData) {
        try {
            // Null or empty input yields a new empty list rather than null, so callers can iterate
            // over it without checks.
            if (itemData == null || itemData.isEmpty()) {
                LogUtils2.debug("WidgetRandomPresenter", "handleData: list is empty");
                return new ArrayList<>();
            }

            List<RandomCarouselWorker.RandomItem> randomItems = new ArrayList<>();
            for (int i = 0; i < itemData.size(); i++) {
                GoodsListEntity.ListEntity item = itemData.get(i);
                if (item == null) {
                    continue;
                }
                String docId = item.showDocId;
                String cover = item.coverUrlResize;
                // The resized cover is preferred, and the full cover URL is used only when the
                // resized one is empty.
                if (TextUtils.isEmpty(cover)) {
                    cover = item.coverUrl;
                }
                // 过滤 PC 兼容的条目
                if (item.isPCCompatible) {
                    continue;
                }
                randomItems.add(new RandomCarouselWorker.RandomItem(docId, cover));
            }
            return randomItems;
        } catch (Exception e) {
            LogUtils2.error("WidgetRandomPresenter", "handleData 解析异常: " + e.getMessage());
        }
        return new ArrayList<>();
    }
}
