/*
 * Out-of-memory callback bound to one PDFActivity. On outOfMem it logs a debug line, tears down
 * the native memory manager through RtNative and then finishes the activity, in that order.
 */
package com.baidu.chengpian.bdreader.plugin.ui.pdf;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.zaltero.general.OOMHandler;
import com.zaltero.general.RtNative;

/**
 * Callback the Zaltero runtime invokes when it runs out of memory. It gives up on the reader rather
 * than trying to recover.
 */
public class OutOfMemoryHandler implements OOMHandler {
    // Titan hotfix hooks
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public PDFActivity pdfActivity;

    /**
     * The activity is kept so that outOfMem can finish it. If the interceptor takes over
     * construction through bit 1 of the init flag, the field is set only by the body it supplies.
     */
    public OutOfMemoryHandler(final PDFActivity pdfActivity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{pdfActivity};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.pdfActivity = pdfActivity;
    }

    @Override
    public void outOfMem() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
            return;
        }
        // When MagiRain reports the method as intercepted, doElseIfBody runs in its place, and
        // neither the memory manager nor the activity is touched.
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/bdreader/plugin/ui/pdf/PDFActivity$13", "outOfMem", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        LogUtils.d("PDFActivity", "out of mem!");
        // The memory manager is destroyed before finish is called, so any teardown that finishing
        // later triggers in the activity runs with the manager already gone.
        RtNative.destroyMemoryManager();
        pdfActivity.finish();
    }
};
