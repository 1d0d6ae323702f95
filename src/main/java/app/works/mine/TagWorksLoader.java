/*
 * Pages through the user's documents, filtered by the document types of one tag, and turns each
 * page into WorksItemHolder rows that carry that tag. It also fetches one document's detail
 * through DetailCallback and posts an update request whose reply DocUpdateCallback ignores.
 * parseResponse accepts a page only when the status code is 0 and data is present; otherwise it
 * returns null, so RefreshCallback reports a failure.
 */
package app.works.mine;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformcomponent.model.NewMyWorksTagEntity;
import com.baidu.cpnewworks.OnFetchDataListener;
import com.baidu.cpnewworks.entity.WorksItemHolder;
import com.baidu.cpnewworks.entity.WorksListEntity;

import app.api2.DocUpdateRequest;
import app.request2.BaseRequest;
import app.request2.DocInfoRequest;
import app.request2.UserDocListRequest;
import app.httpclient.HttpClientManager2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TagWorksLoader extends PagedLoader {
    public NewMyWorksTagEntity.TagChildEntity tag;

    /**
     * Server total taken from the last page built as a refresh; later pages leave it unchanged.
     */
    public int totalCount;

    public TagWorksLoader(NewMyWorksTagEntity.TagChildEntity tag) {
        this.tag = tag;
    }

    @Override
    public Object parseResponse(String result) {
        try {
            WorksListEntity entity = JSON.parseObject(result, WorksListEntity.class);
            if (entity != null && entity.status != null && entity.status.code == 0 && entity.data != null) {
                return entity.data;
            }
        } catch (Exception e) {
            // 不处理
        }
        return null;
    }

    @NonNull
    @Override
    public BaseRequest createParams() {
        if (null != tag) {
            return new UserDocListRequest(tag.docTypes);
        } else {
            // Without a tag, the request is sent with an empty document-type array.
            return new UserDocListRequest(new int[0]);
        }
    }

    public List<WorksItemHolder> toEntities(Object data) {
        // Always treated as a refresh, so totalCount is updated from this page.
        return buildEntities(data, true);
    }

    public List<WorksItemHolder> buildEntities(Object data, boolean refresh) {
        if (data instanceof WorksListEntity.DataBean) {
            WorksListEntity.DataBean dataBean = (WorksListEntity.DataBean) data;
            if (dataBean != null && refresh) {
                totalCount = dataBean.total;
            }

            if (dataBean != null && dataBean.list != null && !dataBean.list.isEmpty()) {
                List<WorksItemHolder> itemHolders = new ArrayList<>();
                for (WorksListEntity.ListEntity entity : dataBean.list) {
                    if (null != entity) {
                        // Null entries are skipped, and each row takes its view type from the
                        // entity and gets the loader's tag attached.
                        WorksItemHolder itemHolder = new WorksItemHolder(entity.type, entity);
                        itemHolder.setTagChild(tag);
                        itemHolders.add(itemHolder);
                    }
                }
                return itemHolders;
            }
        }
        // Anything other than a non-empty DataBean list yields the immutable empty list, so
        // callers must not add to it.
        return Collections.emptyList();
    }

    public void fetchDetail(String docId, OnFetchDataListener listener) {
        // A null or empty id returns without calling the listener.
        if (TextUtils.isEmpty(docId)) return;

        DocInfoRequest request = new DocInfoRequest();

        HttpClientManager2.getInstance().getWithParams(request.getUrl(), request.getParams(docId),
                new DetailCallback(this, listener));
    }

    public void checkUpdate(String docId) {
        DocUpdateRequest request = new DocUpdateRequest();

        HttpClientManager2.getInstance().postForm(request.getUrl(), request.getParams(docId),
                new DocUpdateCallback(this));
    }
}
