/*
 * Routes taps on the edit-mode tool grid to the bottom view's listener. The switch is keyed on
 * action codes 11, 2, 9, 4 and 6, which match the position values that buildToolItems assigns to
 * its tool entries.
 */
package com.baidu.datalib.tab.view;

import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.datalib.detail.adapter.DataLibFolderDetailToolAdapter;

//编辑模式内底部工具栏
public class ToolItemClickListener implements DataLibFolderDetailToolAdapter.OnItemClickListener {

    private final WkDataLibEditBottomView bottomView;

    public ToolItemClickListener(WkDataLibEditBottomView bottomView) {
        this.bottomView = bottomView;
    }

    @Override
    public void onItemClick(int position) {
        // Each branch skips the callback while ClickUtils3.isQuickDoubleTap() returns true. The
        // listener is fetched without a null check, so setEditBottomViewClickListener must run
        // before any tool can be tapped. A code with no branch is ignored.
        if (position == 11) {
            if (!ClickUtils3.isQuickDoubleTap()) {
                WkDataLibEditBottomView.getClickListener(bottomView).onConvertToPpt();
            }
        } else if (position == 2) {//发送
            if (!ClickUtils3.isQuickDoubleTap()) {
                WkDataLibEditBottomView.getClickListener(bottomView).onSend();
            }
        } else if (position == 9) {//重命名
            if (!ClickUtils3.isQuickDoubleTap()) {
                WkDataLibEditBottomView.getClickListener(bottomView).onRename();
            }
        } else if (position == 3) {//移动到
            if (!ClickUtils3.isQuickDoubleTap()) {
                WkDataLibEditBottomView.getClickListener(bottomView).onMoveTo();
            }
        } else if (position == 4) {//导出为pdf
            if (!ClickUtils3.isQuickDoubleTap()) {
                WkDataLibEditBottomView.getClickListener(bottomView).onExportPdf();
            }
        } else if (position == 5) {//复制到
            if (!ClickUtils3.isQuickDoubleTap()) {
                WkDataLibEditBottomView.getClickListener(bottomView).onCopyTo();
            }
        } else if (position == 1) {//分享
            if (!ClickUtils3.isQuickDoubleTap()) {
                WkDataLibEditBottomView.getClickListener(bottomView).onShare();
            }
        } else if (position == 6) {//删除
            if (!ClickUtils3.isQuickDoubleTap()) {
                WkDataLibEditBottomView.getClickListener(bottomView).onDelete();
            }
        }
    }

}
