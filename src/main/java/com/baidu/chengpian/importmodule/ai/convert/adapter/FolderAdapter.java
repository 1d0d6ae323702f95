package com.baidu.chengpian.importmodule.ai.convert.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.baidu.chengpian.importmodule.R;
import com.baidu.chengpian.importmodule.ai.convert.model.entity.FolderInfoEntity;

import java.util.List;

/**
 * 文件：选择文件转换时的文件夹根目录。Besides the fixed folders of the multi-select root, it
 * offers the phone's local files first, unless the caller hides that tab.
 */
public class FolderAdapter extends FolderForMultiSelAdapter {

    public final boolean isFromAigcWordToPPT;

    public final boolean isChatFile;

    public final boolean hiddenLocalFileTab;

    public FolderAdapter(@NonNull Context context, boolean isFromAigcWordToPPT, boolean isChatFile,
                         boolean hiddenLocalFileTab) {
        super(context);
        this.isFromAigcWordToPPT = isFromAigcWordToPPT;
        this.isChatFile = isChatFile;
        this.hiddenLocalFileTab = hiddenLocalFileTab;
    }

    @Override
    public List<FolderInfoEntity> generatorFolders() {
        List<FolderInfoEntity> folders = super.generatorFolders();
        if (!hiddenLocalFileTab) {
            folders.add(0, new FolderInfoEntity(FolderInfoEntity.FOLDER_TYPE_LOCAL_FILE,
                    context.getString(R.string.folder_local_file)));
        }
        return folders;
    }
}
