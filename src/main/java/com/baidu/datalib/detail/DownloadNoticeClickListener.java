/*
 * Click handler for the download notice banner in the folder detail activity. A click clears the
 * static flag sShouldShowDownloadNotice and hides the banner layout, unless a Titan patch
 * intercepts the call.
 */
package com.baidu.datalib.detail;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class DownloadNoticeClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public WkDataLibFolderDetailActivity activity;

    public DownloadNoticeClickListener(WkDataLibFolderDetailActivity activity) {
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
    public void onClick(View v) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, v) == null) {
            // The flag is static, so it is shared by every instance of the activity, and clearing
            // it outlasts this screen until some code sets it again.
            WkDataLibFolderDetailActivity.sShouldShowDownloadNotice = false;
            // GONE rather than INVISIBLE also removes the space the banner took in the layout.
            this.activity.downloadNoticeLayout.setVisibility(View.GONE);
        }
    }
}
