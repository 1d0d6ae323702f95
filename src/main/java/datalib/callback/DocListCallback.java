/*
 * Declares what a document list page implements. It exposes its data helper and scrollable list,
 * and receives the results of fetching documents, recommendations and VIP card data. It is also
 * notified of filtering, deletion, invite links, title changes and renames. The tag-info overload
 * of onFetchDataSuccess and onDocRenamed have empty default bodies, so implementers may leave them
 * out.
 */
package datalib.callback;

import androidx.annotation.NonNull;

import com.aspsine.irecyclerview.IRecyclerView;
import com.baidu.chengpian.uniformbusinesscomponent.model.CollectDataEntity;
import com.baidu.chengpian.uniformbusinesscomponent.model.EditDocEntity;
import com.baidu.chengpian.uniformcomponent.model.bean.VipCardInfo;
import com.baidu.datalib.list.entity.RecommendResponse;

import java.util.List;

/**
 * 文档列表数据回调统一接口。
 */
public interface DocListCallback {
    /** 获取文档数据加载辅助器 */
    DocDataHelper getDataHelper();
    /** 获取可滚动的列表视图 */
    IRecyclerView getIRecyclerView();
    /** 文档添加到目录成功 */
    void onAddDocToFolderSuccess(String topicName);

    void onFetchDataSuccess(boolean isRefresh, @NonNull List<CollectDataEntity.DataEntity.ListEntity> docs);

    /** 带分类标签数据的加载成功回调，默认不处理 */
    default void onFetchDataSuccess(boolean isRefresh, @NonNull List<CollectDataEntity.DataEntity.ListEntity> docs,
                                    List<EditDocEntity.EditDocTagInfo> tagInfos) {
    }

    /**
     * Carries only the isRefresh flag and no error detail.
     */
    void onFetchDataFailure(boolean isRefresh);

    void onFetchRecommendDataSuccess(@NonNull RecommendResponse.Data data);

    void onFetchRecommendDataFailure();

    /** 会员卡数据加载成功 */
    void onFetchVipCardDataSuccess(VipCardInfo.DataEntity data);

    void invokeFilter(String filterStr);
    /** 删除文档成功 */
    void onDeleteDocsSuccess();
    /** 删除我的上传文档成功 */
    void onDeleteMyUploadDocsSuccess();

    void onGetInviteUrl(String url);
    void setTitle(String title);

    /**
     * 文档重命名成功后通知外部处理，默认不处理。
     */
    default void onDocRenamed(@NonNull String topicId, @NonNull String newName, boolean isFolder) {
    }
}
