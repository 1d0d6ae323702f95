/*
 * Receives a page of the plain file list, refreshes the owner's view with it, updates hasMoreData
 * and advances the owner's page offset by one.
 */
package app.filelist3;

import com.baidu.chengpian.importmodule.ai.template.model.FileListItem;

import stats2.ResultCallback;

/**
 * 加载文件列表数据的回调
 */
public class FileListCallback extends ResultCallback {

    private final FileListLoader owner;

    public FileListCallback(FileListLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(int typeId, Object object) {
        if (object == null) {
            return;
        } else if (object instanceof FileListItem) {
            FileListItem fileItems = (FileListItem) object;
            if(owner.getView() != null){
                owner.getView().refreshData(fileItems.mData.list);
            }

            // The offset is a page index: with offset 2 and total 55, (2 + 1) * 20 = 60 >= 55, so
            // there is no further page.
            if ((owner.getOffset() + 1) * 20 >= fileItems.mData.total) {
                if(owner.getView() != null){
                    owner.getView().setHasMoreData(false);
                }
            } else {
                if(owner.getView() != null){
                    owner.getView().setHasMoreData(true);
                }

            }
            owner.setOffset(owner.getOffset() + 1);
        }
    }

    @Override
    public void onError(int errCode, Object errObject) {
    }
}
