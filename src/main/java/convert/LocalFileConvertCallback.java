/*
 * Receives the local path of the downloaded document and opens the item conversion panel for it.
 * It reads the book and activity from the owning DownloadLinkCallback and builds a DocItem using
 * the measured file size rather than the book's size. It then repeats the format and 100 MB checks
 * before calling openConvertItem.
 */
package convert;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.importmodule.ai.convert.model.entity.ConvertDocItem;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.chengpian.uniformcomponent.utils.FileTypeUtils;

import component.toolkit.utils.toast.WenkuToast;

import java.io.File;

import stats2.ResultCallback;

public class LocalFileConvertCallback extends ResultCallback {
    private final DownloadLinkCallback owner;

    public LocalFileConvertCallback(DownloadLinkCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onError(int code, Object result) {
        DocConvertHelper.hideLoadingDialog();
    }

    @Override
    public void onSuccess(int code, Object result) {

        // The dialog is hidden on every success callback, even when code is nonzero or result is
        // null and nothing else happens.
        DocConvertHelper.hideLoadingDialog();

        if (code == 0 && result != null) {
            String path = (String) result;
            ConvertDocItem.DocItem item = new ConvertDocItem.DocItem();
            item.title = owner.book.mTitle;
            item.extName = owner.book.mExtName;
            item.size = String.valueOf(FileUtil.getFileSize(new File(path)));
            item.isLocalFile = true;
            item.filePath = path;
            item.type = String.valueOf(FileTypeUtils.getFileTypeCode(owner.book.mExtName));

            if (!WKConfig.getInstance().tabEnabled) {
                item.isEditTabTrans = true;
            }
            if (DocConvertHelper.canConvert(owner.book)) {

                // Uses the measured size, so a file of 110000000 bytes is over 104857600 and only
                // gets the toast.
                if (Long.parseLong(item.size) > 100 * 1024 * 1024) {
                    WenkuToast.show("文件超过100M，请到PC端转换");
                } else {
                    DocConvertHelper.openConvertItem(item, owner.activity);
                }
            } else {
                WenkuToast.show("暂不支持转换该格式的文档");
            }
        }
    }
}
