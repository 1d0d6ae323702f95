/*
 * Handles the two edit-mode buttons of the folder detail nav bar. Select-all is a toggle: if the
 * data helper reports everything selected, it clears the selection; otherwise it selects all. It
 * then notifies the activity, refreshes the whole adapter and updates the select-all control.
 * Cancel only leaves edit mode.
 */
package com.baidu.datalib.detail;

import com.baidu.datalib.detail.view.FolderDetailNavBar;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class NavBarEditorListener implements FolderDetailNavBar.OnNavBarEditorClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public WkDataLibFolderDetailActivity activity;

    public NavBarEditorListener(WkDataLibFolderDetailActivity activity) {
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
    public void onSelectAllClick() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // isAllSelected chooses the direction, so a second click undoes the first. Clearing
            // uses notifySelectedDocEntitiesChange(true), while selecting uses the overload with
            // no argument.
            if (this.activity.getDataHelper().isAllSelected()) {
                this.activity.getDataHelper().unselectAll();
                this.activity.notifySelectedDocEntitiesChange(true);
            } else {
                this.activity.getDataHelper().selectAll();
                this.activity.notifySelectedDocEntitiesChange();
            }
            // notifyDataSetChanged redraws every row, since any number of rows may have changed
            // selection. updateSelectAllState runs after it, so it reads the new selection.
            WkDataLibFolderDetailActivity.getFolderAdapter(this.activity).notifyDataSetChanged();
            WkDataLibFolderDetailActivity.updateSelectAllState(this.activity);
        }
    }

    @Override
    public void onCancelClick() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            WkDataLibFolderDetailActivity.exitEditMode(this.activity);
        }
    }
}
