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

    public FolderListCallback(FolderDocCountLoader loader) {
        this.loader = loader;
    }

    /**
     * Nothing changes on error, so pageIndex stays put and the next request asks for the same
     * page.
     */
    @Override
    public void onError(int code, Object error) {

    }

    @Override
    public void onSuccess(int code, Object list) {
        FolderListResponse.DataEntity data = (FolderListResponse.DataEntity) list;
        // With total 45: page 0 gives 20<45 and page 1 gives 40<45, so more remain; page 2 gives
        // 60<45, false. A null page keeps more-data on.
        if (data == null || (FolderDocCountLoader.getPageIndex(loader) + 1) * 20 < data.total) {
            if (FolderDocCountLoader.getView(loader) != null) {
                FolderDocCountLoader.getView(loader).setHasMoreData(true);
            }
        } else if (FolderDocCountLoader.getView(loader) != null) {
            FolderDocCountLoader.getView(loader).setHasMoreData(false);
        }
        if (data != null) {
            // The saved timestamp is sent with the next folder-list request.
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
        // Advances even when data is null, so that page is not asked for again.
        FolderDocCountLoader.setPageIndex(loader, FolderDocCountLoader.getPageIndex(loader) + 1);
    }

}
