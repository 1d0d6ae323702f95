/*
 * Handles folder-list pages for either a FolderDocCountLoader or a ConvertFolderPresenter,
 * whichever constructor set it; the other field stays null. On success it tells the view whether
 * more pages remain, stores the server timestamp for the next request, turns each folder into a
 * FolderInfoEntity and appends them, then moves the owner's page index forward. Errors change
 * nothing.
 */
package app.doclist;

import android.text.TextUtils;

import com.baidu.chengpian.importmodule.ai.convert.model.entity.FolderInfoEntity;
import com.baidu.chengpian.uniformcomponent.model.bean.FolderEntity;
import com.baidu.chengpian.uniformcomponent.model.bean.FolderListResponse;

import java.util.ArrayList;
import java.util.List;

import stats2.ResultCallback;
import app.util5.PrefsStore;

public class FolderListCallback extends ResultCallback {

    private final FolderDocCountLoader loader;

    private final ConvertFolderPresenter presenter;

    public FolderListCallback(FolderDocCountLoader loader) {
        this.loader = loader;
        this.presenter = null;
    }

    public FolderListCallback(ConvertFolderPresenter presenter) {
        this.presenter = presenter;
        this.loader = null;
    }

    /**
     * Nothing changes on error, so pageIndex stays put and the next request asks for the same
     * page.
     *
     * Errors leave pageIndex and the stored timestamp unchanged, so the next loadFolderList asks
     * for the same page.
     */
    @Override
    public void onError(int code, Object error) {

    }

    @Override
    public void onSuccess(int code, Object list) {
        // A callback built with a presenter takes the presenter path. Otherwise loader must be
        // non-null, or the static accessors below throw.
        if (presenter != null) {
            onPresenterSuccess(code, list);
            return;
        }
        FolderListResponse.DataEntity data = (FolderListResponse.DataEntity) list;
        // Pages hold 20 folders. With pageIndex 0 and total 45, 20 < 45, so more data remains; at
        // pageIndex 2, 60 >= 45, so there is none. A null payload also reports more data.
        if (data == null || (FolderDocCountLoader.getPageIndex(loader) + 1) * 20 < data.total) {
            if (FolderDocCountLoader.getView(loader) != null) {
                FolderDocCountLoader.getView(loader).setHasMoreData(true);
            }
        } else if (FolderDocCountLoader.getView(loader) != null) {
            FolderDocCountLoader.getView(loader).setHasMoreData(false);
        }
        if (data != null) {
            // Saving the timestamp here lets the next loadFolderList send it with the following
            // page request.
            PrefsStore.getInstance().commitString("key_data_lib_folder_list_request_timestamp", data.timeStamp);

            List<FolderInfoEntity> fs = new ArrayList<>();
            for (FolderEntity folder : data.list) {
                FolderInfoEntity folderInfo = new FolderInfoEntity(7, folder.folderName,
                        TextUtils.isEmpty(folder.docNum) ? "0" : String.format("%s个文件", folder.docNum), folder.folderId);
                fs.add(folderInfo);
            }
            if (FolderDocCountLoader.getView(loader) != null) {
                FolderDocCountLoader.getView(loader).addSelfDefineFolderData(fs);
            }
        }
        // The page index moves forward even when data is null, so the next call asks for the
        // following page.
        FolderDocCountLoader.setPageIndex(loader, FolderDocCountLoader.getPageIndex(loader) + 1);
    }

    private void onPresenterSuccess(final int stateCode, final Object value) {
        // Follows the loader path but reads and moves the presenter's page index instead; here too
        // a null payload takes the more-data branch.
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
            // Each FolderEntity becomes one self-defined entry in the same order, and a null
            // dataEntity.list throws here.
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
        presenter.setPageIndex(
                presenter.getPageIndex() + 1
        );
    }

}
