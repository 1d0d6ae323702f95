/*
 * Receives the outcome of FontDownloadManager.loadFontList for one FontDeleteManagerActivity and
 * moves the work onto that activity's UI thread. Success posts a FilterLocalFontsRunnable carrying
 * the loaded data; failure posts a CheckEmptyStateRunnable, which only updates the empty-state
 * view. The integer result code is ignored on both paths.
 */
package com.baidu.chengpian.font.ui;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import callback.ResultCallback;

public class FontLoadCallback implements ResultCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Activity the results are applied to; the posted runnables read it through this callback.
     */
    public final FontDeleteManagerActivity activity;

    public FontLoadCallback(FontDeleteManagerActivity activity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = activity;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                // The final field must be assigned on every path, so the hook path stores null.
                this.activity = null;
                return;
            }
        }
        this.activity = activity;
    }

    @Override
    public void onSuccess(int i, Object data) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeIL(1048576, this, i, data) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{i, data},
                "com/baidu/chengpian/font/ui/FontDeleteManagerActivity$2", "onSuccess", "V", "ILjava/lang/Object;")) {
            MagiRain.doElseIfBody();
            return;
        }
        // runOnUiThread runs the runnable at once when called on the UI thread and otherwise posts
        // it, so the list and view changes happen on the UI thread in either case.
        activity.runOnUiThread(new FilterLocalFontsRunnable(this, data));
    }

    @Override
    public void onFail(int i, Object data) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeIL(1048577, this, i, data) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{i, data},
                "com/baidu/chengpian/font/ui/FontDeleteManagerActivity$2", "onFail", "V", "ILjava/lang/Object;")) {
            MagiRain.doElseIfBody();
            return;
        }
        // On failure the existing entities are kept, so the screen keeps showing what was loaded
        // before, or the empty view if nothing was.
        activity.runOnUiThread(new CheckEmptyStateRunnable(this));
    }
}
