/*
 * Click handler for one folder item in the user-center data-library module. It holds the binder
 * and that item's folder bean and passes both, with the clicked view, to
 * FolderListBinder.handleFolderClick.
 */
package app.usercenter.datalib;

import android.view.View;

import com.baidu.chengpian.usercenter.entity.UserCenterDataLibEnterEntity;
import com.baidu.chengpian.usercenter.main.view.widget.datalibguide.FolderListBinder;

/**
 * 个人中心首页--数据库简介 模块 item 点击 事件
 */
public final class DataLibClickListener implements View.OnClickListener {
    private final FolderListBinder owner;
    private final UserCenterDataLibEnterEntity.MyFolderDetailBean folder;

    DataLibClickListener(FolderListBinder owner, UserCenterDataLibEnterEntity.MyFolderDetailBean folder) {
        this.owner = owner;
        this.folder = folder;
    }

    @Override
    public final void onClick(View view) {
        owner.handleFolderClick(folder, view);
    }
}
