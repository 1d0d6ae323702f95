/*
 * Dispatches tool bar taps by position, from 1 to 11; any other position does nothing. Positions 1
 * and 2 act only when exactly one item is selected. Positions 3, 4, 5, 10 and 11 drop quick double
 * taps through ClickThrottle. Positions 7 and 8 open the folder picker and send a statistics event
 * with the page type. Position 9 opens the rename menu for the first selected entity. This
 * listener is also the back reference through which ShareDoneCallback and DocRenameCallback reach
 * the activity.
 */
package com.baidu.datalib.detail;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.utils.ClickThrottle;
import com.baidu.datalib.detail.adapter.DataLibFolderDetailToolAdapter;
import com.baidu.datalib.list.entity.DataLibItemEntity;
import com.baidu.datalib.list.entity.DocItemEntity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.List;

public class ToolItemClickListener implements DataLibFolderDetailToolAdapter.OnItemClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public WkDataLibFolderDetailActivity activity;

    public ToolItemClickListener(WkDataLibFolderDetailActivity activity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{activity};
            interceptable.invokeUnInit(65536, initContext);
            if ((initContext.flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        Interceptable interceptable = $ic;
        // A non-null result from the interceptor means a Titan patch has already handled the
        // click, so nothing below runs.
        if (interceptable != null && interceptable.invokeI(1048576, this, position) != null) {
            return;
        }
        if (position == 1) {
            // Sharing needs exactly one selection: with 0 items, or with 2 or more, the tap is
            // ignored.
            int scr = this.activity.getDataHelper().getSelectedCount();
            if (scr != 1) {
                return;
            }
            // The flag is set before sharing starts and is cleared by ShareDoneCallback when the
            // share UI is dismissed.
            WkDataLibFolderDetailActivity.setSharingSingleDoc(this.activity, true);
            this.activity.shareSingleDoc(new ShareDoneCallback(this));
        } else if (position == 2) {
            int selectedCount = this.activity.getDataHelper().getSelectedCount();
            if (selectedCount != 1) {
                return;
            }
            // onSingleDocToolClick always runs, but performSingleDocTool runs only when
            // interceptSingleDocTool returns false.
            WkDataLibFolderDetailActivity.onSingleDocToolClick(this.activity);
            if (!WkDataLibFolderDetailActivity.interceptSingleDocTool(this.activity)) {
                WkDataLibFolderDetailActivity.performSingleDocTool(this.activity);
            }
        } else if (position == 3) {
            // The throttle is checked before the action, so a second tap that arrives too soon
            // after the first is dropped.
            if (ClickThrottle.isQuickDoubleTap()) {
                return;
            }
            WkDataLibFolderDetailActivity.handleThirdTool(this.activity);
        } else if (position == 4) {
            if (ClickThrottle.isQuickDoubleTap()) {
                return;
            }
            WkDataLibFolderDetailActivity.handleFourthTool(this.activity);
        } else if (position == 5) {
            if (ClickThrottle.isQuickDoubleTap()) {
                return;
            }
            WkDataLibFolderDetailActivity.handleFifthTool(this.activity);
        } else if (position == 6) {
            // Unlike its neighbours, position 6 applies no double-tap throttle.
            WkDataLibFolderDetailActivity.handleSixthTool(this.activity);
        } else if (position == 7) {
            // The two folder-menu positions differ only in the third argument, true for 7 and
            // false for 8, and in the statistics id they send.
            this.activity.showSelectFolderMenu(true, false, true);
            BdStatisticsService.getInstance().sendEvent("7556", "act_id", "7556", "type", WkDataLibFolderDetailActivity.getPageTypeStr(WkDataLibFolderDetailActivity.getPageType(this.activity)));
        } else if (position == 8) {
            this.activity.showSelectFolderMenu(true, false, false);
            BdStatisticsService.getInstance().sendEvent("7558", "act_id", "7558", "type", WkDataLibFolderDetailActivity.getPageTypeStr(WkDataLibFolderDetailActivity.getPageType(this.activity)));
        } else if (position == 9) {
            List<DataLibItemEntity> selectedDocs = this.activity.getDataHelper().getSelectedEntities();
            // With a null or empty selection list, nothing opens. With several items selected,
            // only the first is renamed.
            if (selectedDocs != null && selectedDocs.size() > 0) {
                DataLibItemEntity item = selectedDocs.get(0);
                DocItemEntity docItem = item.docItem;
                this.activity.showDocRenameInputMenu(docItem.docId, docItem.title, docItem.docType, new DocRenameCallback(this, item));
            }
        } else if (position == 10) {
            if (ClickThrottle.isQuickDoubleTap()) {
                return;
            }
            WkDataLibFolderDetailActivity.handleTenthTool(this.activity);
        } else if (position == 11) {
            if (ClickThrottle.isQuickDoubleTap()) {
                return;
            }
            this.activity.convPpt();
        }
    }
}
