/*
 * Handles reader-menu actions for a PDFActivity: sending the document by e-mail, adding or
 * deleting a bookmark, and finishing the activity on back. After the add or delete call, a
 * bookmark toggle sends a statistic tagged with the action name and the book's mWkId and mTitle.
 * The play and font requests have no effect of their own, and re-upload answers false. Each method
 * defers first to the $ic hook and then to MagiRain, and runs its body only when neither takes the
 * call.
 */
package com.baidu.chengpian.bdreader.plugin.ui.pdf;

import android.content.Context;

import com.baidu.chengpian.uniformbusinesscomponent.listener.BDReaderMenuInterface;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import email.MediaBinder;

public class ImportMenuHandler implements BDReaderMenuInterface.ImportMenuListener {
    // Hot-patch hooks filled in by the Titan runtime
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The activity that receives menu actions and supplies the book used in the statistics.
     */
    public PDFActivity pdfActivity;

    public ImportMenuHandler(PDFActivity pdfActivity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = pdfActivity;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.pdfActivity = pdfActivity;
    }

    @Override
    public void onSendEmailClick(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048581, this, context) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{context},
                    "com/baidu/chengpian/bdreader/plugin/ui/pdf/PDFActivity$5", "onSendEmailClick", "V",
                    "Landroid/content/Context;")) {
                MagiRain.doElseIfBody();
                return;
            }
            MediaBinder.send(this.pdfActivity, PDFActivity.getEmailContent(this.pdfActivity));
        }
    }

    @Override
    public boolean onOperateBookmarkClick(boolean isCheck) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeZ(1048576, this, isCheck);
            if (interceptResult != null) {
                return interceptResult.booleanValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[]{isCheck}, "com/baidu/chengpian/bdreader/plugin/ui/pdf/PDFActivity$5",
                "onOperateBookmarkClick", "Z", "Z")) {
            return (Boolean) MagiRain.doReturnElseIfBody();
        }
        boolean result;
        String methodName;
        if (isCheck) {
            result = this.pdfActivity.addBookmark();
            methodName = "add";
            // Reads book.mWkId and book.mTitle, so the activity's book must already be set when
            // the menu calls this.
            PDFActivity.callSendBookmarkChangeStatistic(this.pdfActivity, methodName, this.pdfActivity.book.mWkId, this.pdfActivity.book.mTitle);
        } else {
            result = PDFActivity.callDeleteBookmark(this.pdfActivity);
            methodName = "del";
            PDFActivity.callSendBookmarkChangeStatistic(this.pdfActivity, methodName, this.pdfActivity.book.mWkId, this.pdfActivity.book.mTitle);
        }
        return result;
    }

    @Override
    public void pptPlay() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048580, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0],
                    "com/baidu/chengpian/bdreader/plugin/ui/pdf/PDFActivity$5", "pptPlay", "V", "")) {
                MagiRain.doElseIfBody();
            }
        }
    }

    @Override
    public boolean onBackClick(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(1048579, this, context);
            if (interceptResult != null) {
                return interceptResult.booleanValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[]{context},
                "com/baidu/chengpian/bdreader/plugin/ui/pdf/PDFActivity$5", "onBackClick", "Z",
                "Landroid/content/Context;")) {
            return (Boolean) MagiRain.doReturnElseIfBody();
        }
        this.pdfActivity.finish();
        return true;
    }

    @Override
    public void onClickMoreFont(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, context) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{context},
                    "com/baidu/chengpian/bdreader/plugin/ui/pdf/PDFActivity$5", "onClickMoreFont", "V",
                    "Landroid/content/Context;")) {
                MagiRain.doElseIfBody();
            }
        }
    }

    @Override
    public boolean onReUploadAiDoc(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(1048578, this, context);
            if (interceptResult != null) {
                return interceptResult.booleanValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[]{context},
                "com/baidu/chengpian/bdreader/plugin/ui/pdf/PDFActivity$5", "onReUploadAiDoc", "Z",
                "Landroid/content/Context;")) {
            return (Boolean) MagiRain.doReturnElseIfBody();
        }
        return false;
    }
}
