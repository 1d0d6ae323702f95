package app.doclist;

import android.text.TextUtils;

import com.baidu.chengpian.importmodule.ai.convert.model.entity.FolderInfoEntity;
import com.baidu.chengpian.uniformcomponent.model.bean.FolderEntity;
import com.baidu.chengpian.uniformcomponent.model.bean.FolderListResponse;

import java.util.ArrayList;
import java.util.List;

import app.util5.PrefsStore;
import stats2.ResultCallback;

/**
 * Turns one page of self-defined folders into FolderInfoEntity rows and stores the server
 * timestamp for the next request. It then advances the page.
 */
class FolderListCallback extends ResultCallback {

    private final ConvertFolderPresenter presenter;

    public FolderListCallback(ConvertFolderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(final int stateCode, final Object value) {
        // A null value reports more data and adds no rows, but pageIndex still advances. Example:
        // pageIndex 2, total 55 gives (2+1)*20 = 60 >= 55, so this is the last page.
        FolderListResponse.DataEntity dataEntity = (FolderListResponse.DataEntity) value;
        // pages hold 20 folders; no more data once this page reaches the total
        if (dataEntity != null
                && (presenter.getPageIndex() + 1) * 20 >= dataEntity.total) {
            if (presenter.getView() != null) {
                presenter.getView().setHasMoreData(false);
            }
        } else {
            if (presenter.getView() != null) {
                presenter.getView().setHasMoreData(true);
            }
        }

        if (dataEntity != null) {
            PrefsStore.getInstance().commitString(
                    "key_data_lib_folder_list_request_timestamp",
                    dataEntity.timeStamp
            );
            List<FolderInfoEntity> list = new ArrayList<>();
            for (FolderEntity physicEntity : dataEntity.list) {
                list.add(new FolderInfoEntity(
                                FolderView.FOLER_TYPE_SELF_DEFINE,
                                physicEntity.folderName,
                                (!TextUtils.isEmpty(physicEntity.docNum)) ? String.format("%s个文件", physicEntity.docNum) : "0",
                                physicEntity.folderId
                        )
                );
            }
            if (presenter.getView() != null) {
                presenter.getView().addSelfDefineFolderData(list);
            }
        }
        // Runs even when dataEntity is null, so the next load asks for the following page.
        presenter.setPageIndex(
                presenter.getPageIndex() + 1
        );
    }

    /**
     * Errors leave pageIndex and the stored timestamp unchanged, so the next loadFolderList asks
     * for the same page.
     */
    @Override
    public void onError(final int stateCode, Object value) {
    }

}
