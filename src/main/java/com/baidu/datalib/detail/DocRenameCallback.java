/*
 * Rename listener for one selected library item, created by the tool listener's rename action.
 * onRename sends the old and new title to the presenter, reached through the tool listener's
 * activity, and records a tracking action. onDismiss hides the rename input menu. The item's title
 * is read when the rename arrives, so item.docItem.title must be non-null at that time.
 */
package com.baidu.datalib.detail;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.listener.DocRenameListener;
import com.baidu.datalib.list.entity.DataLibItemEntity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class DocRenameCallback implements DocRenameListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public ToolItemClickListener toolListener;
    public DataLibItemEntity item;

    public DocRenameCallback(ToolItemClickListener toolListener, DataLibItemEntity item) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{toolListener, item};
            interceptable.invokeUnInit(65536, initContext);
            if ((initContext.flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.toolListener = toolListener;
        this.item = item;
    }

    @Override
    public void onRename(String origin, String target) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048576, this, origin, target) == null) {
            boolean same = false;
            // same is true only when the new title already equals the item's stored title. For
            // example, a stored title "Report" with target "Report" gives true. equals is case
            // sensitive, so target "report" gives false.
            if (this.item.docItem.title.equals(target)) {
                same = true;
            }
            WkDataLibFolderDetailActivity.getPresenter(this.toolListener.activity).updateDocTitle(origin, target, same);
            BdStatisticsService.getInstance().trackAction("7781");
        }
    }

    @Override
    public void onDismiss() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            this.toolListener.activity.hideDocRenameInputMenu();
        }
    }
}
