/*
 * Completes the loading of the animated placeholder shown while share text is being generated. The
 * activity's loadLoadingVideo asks the history store service to fetch loadingVideoUrl with this
 * callback. On success the response string is not used; instead the same store is asked for the
 * local path saved under that URL. If a path exists, the file is played in a loop on
 * textLoadingVideo and loadingVideoShown is set, which stops setTextState from requesting it
 * again.
 */
package com.baidu.chengpian.h5module.videoshare.view;

import android.text.TextUtils;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.download.BaseCallback2;

import java.io.File;

import app.account.DataBridge;
import app.account.ServiceRegistry;

public class CpVideoShareActivity$VideoLoadCallback extends BaseCallback2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public CpVideoShareActivity this$0;

    public CpVideoShareActivity$VideoLoadCallback(CpVideoShareActivity cpVideoShareActivity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{cpVideoShareActivity};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int newInitCallerHashCode = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.this$0 = cpVideoShareActivity;
    }

    @Override // app.download.BaseCallback2
    public void onSuccess(String response) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, response) == null) {
            DataBridge historyStore = ServiceRegistry.getInstance().getHistoryStore();
            CpVideoShareActivity cpVideoShareActivity = this.this$0;
            // A null or empty path means nothing is stored for the URL; the player is left
            // untouched and loadingVideoShown stays false, so the next loading state in
            // setTextState asks again.
            String storePath = historyStore.queryValue(cpVideoShareActivity, cpVideoShareActivity.loadingVideoUrl);
            if (!TextUtils.isEmpty(storePath)) {
                this.this$0.loadingVideoShown = true;
                File sourceFile = new File(storePath);
                this.this$0.textLoadingVideo.setSourceFile(sourceFile);
                // Looping keeps the animation running for as long as the text stays in a loading
                // state.
                this.this$0.textLoadingVideo.setLooping(true);
                this.this$0.textLoadingVideo.play();
            }
        }
    }
}
