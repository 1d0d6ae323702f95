package contract;

import com.baidu.chengpian.h5module.model.bean.SearchVipDocCardBean;
import com.baidu.chengpian.uniformbusinesscomponent.model.EditDocEntity;
import com.baidu.chengpian.uniformcomponent.model.bean.FolderEntity;
import com.baidu.chengpian.uniformcomponent.model.bean.VipCardInfo;
import com.baidu.datalib.list.entity.DataLibItemEntity;
import com.baidu.datalib.list.entity.DefaultFolderInfoResponse;
import com.baidu.datalib.list.entity.DocCardItemEntity;
import com.baidu.datalib.list.entity.DocItemEntity;
import com.baidu.datalib.list.entity.RecommendResponse;

import java.util.List;

/**
 * A data lib list page as its presenters see it. The document list and the folder list each
 * show only their own kind of result; the others are ignored by default.
 */
public interface DocListView {
    void onDeleteSucceed();

    void onLoadFail(boolean isEmptyList);

    default void fetchedData(boolean success, List<DataLibItemEntity> dataList) {
    }

    default void fetchedData(boolean success, List<DataLibItemEntity> dataList, List<EditDocEntity.EditDocTagInfo> tagList) {
        fetchedData(success, dataList);
    }

    default void onRecommendLoadFail() {
    }

    default void fetchedEmbedData(VipCardInfo.DataEntity embedData) {
    }

    default void fetchedRecommendData(RecommendResponse.Data recommendData) {
    }

    default void updateOneDocInfo(DocItemEntity docItem) {
    }

    default void updateFolderList(List<FolderEntity> folders) {
    }

    default void fetchedFolderData(boolean isRefresh, List<DocCardItemEntity> uiList) {
    }

    default void fetchedDefaultFolderData(DefaultFolderInfoResponse.DataEntity dataEntity) {
    }

    default void fetchedVipDocFolder(SearchVipDocCardBean.DataBean vipDoc) {
    }

    default void vipDocAddedToFolderList() {
    }
}
