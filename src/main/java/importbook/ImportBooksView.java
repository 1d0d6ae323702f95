/*
 * View contract for an import-books screen, through which other code drives its loading indicator,
 * list refresh, selected-count and path text, scroll position and edit panel, and reaches its
 * ImportBooksActivity.ImportHandler. It declares behaviour only; every implementer supplies the
 * screen-side handling.
 */
package importbook;

import importtask.ListScroller;

import com.baidu.chengpian.importmodule.localwenku.importbook.sdimport.view.activity.ImportBooksActivity;

public interface ImportBooksView {
    // 显示加载图标
    void showLoading(String tips, String tel, boolean closeBtn, boolean isDetectDialog);

    // 隐藏加载图标
    void dismissLoading();

    // adapter通知更新
    void adapterNotifyChange();

    // 更新已选文本
    void updateSelectedText(int size);

    // 处理本地文件
    void dealLocalFile(String uri, String lowerCase, String fileName, String extension);

    // 获取 handler
    ImportBooksActivity.ImportHandler getHandler();

    // 更新视图状态
    void updateViewStat();

    // 隐藏编辑面板
    void hideEditPanelView();

    void animOut();

    // 设置扫描按钮文本
    void setMyWenkuImportScanbtnText(int i);

    // 设置选择索引
    void setSelection(int i);

    // 设置路径文本
    void setMyWenkuImportPathText(String bdFileType);

    // 显示扫描对话框
    void showScanDialog();

    // 滚动到指定位置
    void scrollToPos(ListScroller target);

    void setEditImportLyPress(boolean i);

}
