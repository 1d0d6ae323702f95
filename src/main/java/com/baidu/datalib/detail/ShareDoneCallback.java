/*
 * Share callback created when a single document is shared from the tool bar. When the share UI is
 * dismissed, it clears the activity's sharing-single-doc flag, reached through the tool listener
 * that created it. This pairs with setSharingSingleDoc(true), which is set just before sharing
 * starts.
 */
package com.baidu.datalib.detail;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.callback2.DocShareInfo;

public class ShareDoneCallback implements DocShareInfo {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public ToolItemClickListener toolListener;

    public ShareDoneCallback(ToolItemClickListener toolListener) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{toolListener};
            interceptable.invokeUnInit(65536, initContext);
            if ((initContext.flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.toolListener = toolListener;
    }

    @Override
    public void onDismiss() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // The reset happens on every dismissal, whether or not a share was completed, since
            // this is the only callback method.
            WkDataLibFolderDetailActivity.setSharingSingleDoc(this.toolListener.activity, false);
        }
    }
}
