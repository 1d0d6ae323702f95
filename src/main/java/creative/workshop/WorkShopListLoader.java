/*
 * Loads a tag's template list page by page, parses each JSON response into list data, and turns
 * its entries into ChainedVisibilityListener items. The loader keeps the accumulated items, which
 * callers grow with addItems or reset with replaceItems. hasMore compares the items already held
 * plus the new page against the reported total count.
 */
package creative.workshop;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.baidu.cp.tab.creative.entity.ValdeNorListEntity;
import com.baidu.cp.tab.creative.entity.ValdeNorListItemEntity;
import com.baidu.cp.tab.creative.entity.ValdeNorTagEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.otaku.request.BaseRequest;
import app.otaku.request.OtakuTplListRequest;
import app.visibility2.ChainedVisibilityListener;
import app.visibility3.VisibilityCallback;

public final class WorkShopListLoader extends PagedLoader {

    public ValdeNorTagEntity tag;

    public List<ChainedVisibilityListener> items = new ArrayList<>();

    public WorkShopListLoader(@NonNull ValdeNorTagEntity tag) {
        this.tag = tag;
    }

    @Override
    @NonNull
    public BaseRequest createRequest() {
        return new OtakuTplListRequest(this.tag);
    }

    @Override
    @Nullable
    public Object parseResponse(String response) {
        // Any exception, including one from reaching a null status or data field, falls through to
        // the null return, which PageRequestCallback reports as a failure.
        try {
            ValdeNorListEntity tplListEntity = JSON.parseObject(response, ValdeNorListEntity.class);
            if (tplListEntity.status.code == 0 && tplListEntity.data.tplList != null) {
                // items counts earlier pages only if the caller has already added them. For
                // example, 10 held plus 10 new against a count of 25 gives 20 < 25, so hasMore is
                // true.
                hasMore = items.size() + tplListEntity.data.tplList.size() < tplListEntity.data.count;
                return tplListEntity.data;
            }
        } catch (Exception e) {
        }
        return null;
    }

    @NonNull
    public List<ChainedVisibilityListener> toItems(Object data) {
        // Anything other than list data, or a null or empty list, yields an immutable empty list.
        if (data instanceof ValdeNorListEntity.Data) {
            ValdeNorListEntity.Data listData = (ValdeNorListEntity.Data) data;
            if (listData.tplList != null && !listData.tplList.isEmpty()) {
                List<ChainedVisibilityListener> visibilityListeners = new ArrayList<>();
                for (ValdeNorListItemEntity entity : listData.tplList) {
                    // 1 for video items, 0 for the rest
                    if (entity.isVideo()) {
                        visibilityListeners.add(new ChainedVisibilityListener(1, entity));
                    } else {
                        visibilityListeners.add(new ChainedVisibilityListener(0, entity));
                    }
                }
                return visibilityListeners;
            }
        }
        return Collections.emptyList();
    }

    @NonNull
    public List<ChainedVisibilityListener> getItems() {
        return items;
    }

    @NonNull
    public List<VisibilityCallback> copyItems() {
        // Returns a new list over the same elements, so callers can change it without altering
        // items.
        return new ArrayList<VisibilityCallback>(this.items);
    }

    public List<ChainedVisibilityListener> addItems(List<ChainedVisibilityListener> items) {
        if (items != null && !items.isEmpty()) {
            this.items.addAll(items);
        }
        // Returns the argument, not the accumulated list.
        return items;
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public void replaceItems(List<ChainedVisibilityListener> items) {
        // A null argument leaves the current items untouched.
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
        }
    }
}
