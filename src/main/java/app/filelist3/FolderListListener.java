/*
 * Takes one page of the custom folder list and tells the presenter whether more pages remain. It
 * saves the server timestamp that FolderListLoader.loadFolderList sends on its next call, and
 * passes the folders on as display entries. Each success advances the loader's pageIndex by one.
 */
package app.filelist3;

import android.text.TextUtils;

import com.baidu.chengpian.importmodule.ai.template.model.FileFolderInfoEntity;
import com.baidu.chengpian.uniformcomponent.model.bean.FolderEntity;
import com.baidu.chengpian.uniformcomponent.model.bean.FolderListResponse;

import java.util.ArrayList;
import java.util.List;

import stats2.ResultCallback;

import app.util5.PrefsStore;

public class FolderListListener extends ResultCallback {
    private final FolderListLoader loader;

    public FolderListListener(FolderListLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onSuccess(int statusCode, Object data) {
        FolderListResponse.DataEntity entity = (FolderListResponse.DataEntity) data;
        // pageIndex is the page just received, so (pageIndex + 1) * 20 is the number of folders
        // seen so far. For a total of 45, page 1 gives 40 < 45, so more data remains; page 2 gives
        // 60 >= 45, so none remains. A null entity falls to the else branch and reports more data.
        if (entity != null && (FolderListLoader.getPageIndex(loader) + 1) * 20 >= entity.total) {
            if (FolderListLoader.getPresenter(loader) != null) {
                FolderListLoader.getPresenter(loader).setHasMoreData(false);
            }
        } else {
            if (FolderListLoader.getPresenter(loader) != null) {
                FolderListLoader.getPresenter(loader).setHasMoreData(true);
            }
        }
        if (entity != null) {
            PrefsStore.getInstance().commitString(
                    "key_data_lib_folder_list_request_timestamp", entity.timeStamp);
            List<FileFolderInfoEntity> infoEntityList = new ArrayList<>();
            for (FolderEntity folder : entity.list) {
                FileFolderInfoEntity infoEntity = new FileFolderInfoEntity(
                        7,
                        folder.folderName,
                        TextUtils.isEmpty(folder.docNum) ? "0" : String.format("%s个文件", folder.docNum),
                        folder.folderId);
                infoEntityList.add(infoEntity);
            }
            if (FolderListLoader.getPresenter(loader) != null) {
                FolderListLoader.getPresenter(loader).addSelfDefineFolderData(infoEntityList);
            }
        }
        FolderListLoader.setPageIndex(loader, FolderListLoader.getPageIndex(loader) + 1);
    }

    @Override
    public void onError(int statusCode, Object data) {
    }
}
