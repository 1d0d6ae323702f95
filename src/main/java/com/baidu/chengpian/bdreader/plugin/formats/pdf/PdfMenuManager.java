/*
 * Keeps one shared manager that forwards PDF menu events (progress being dragged, a progress
 * change, showing the more menu) to a single registered PdfUiListener. Every public method first
 * lets the Titan interceptor handle the call and stops if it returns a non-null result, then gives
 * MagiRain a chance, and only then runs its own body. Events reach no one until a listener is set
 * through setUiListener, and they are dropped again after it is set to null.
 */
package com.baidu.chengpian.bdreader.plugin.formats.pdf;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class PdfMenuManager {

    public static Interceptable $ic;

    /**
     * Created on the first getInstance call and reused after that.
     */
    public static PdfMenuManager instance;

    public transient FieldHolder $fh;

    /**
     * A later setUiListener replaces the earlier listener; null turns off forwarding.
     */
    public PdfUiListener uiListener;

    private PdfMenuManager() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            // Only when bit 1 of flag is set does the interceptor run its init body on this
            // instance; otherwise the constructor does nothing.
            if ((context.flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
            }
        }
    }

    public static PdfMenuManager getInstance() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65537, null);
            // A non-null result is returned in place of the shared instance, which is then neither
            // created nor read.
            if (result != null) {
                return (PdfMenuManager) result.objValue;
            }
        }
        if (MagiRain.interceptMethod(null, new Object[0],
                "com/baidu/chengpian/bdreader/plugin/formats/pdf/PdfMenuManager", "instance",
                "Lcom/baidu/chengpian/bdreader/plugin/formats/pdf/PdfMenuManager;", "")) {
            return (PdfMenuManager) MagiRain.doReturnElseIfBody();
        }
        if (instance == null) {
            instance = new PdfMenuManager();
        }
        return instance;
    }

    public void setUiListener(PdfUiListener pdfUiListener) {
        Interceptable interceptable = $ic;
        // A non-null result means the interceptor handled the call, so the listener stays
        // unchanged.
        if (interceptable != null && interceptable.invokeL(1048577, this, pdfUiListener) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{pdfUiListener},
                "com/baidu/chengpian/bdreader/plugin/formats/pdf/PdfMenuManager", "setUiListener", "V",
                "Lcom/baidu/chengpian/bdreader/plugin/formats/pdf/PdfMenuManager$PdfUiListener;")) {
            MagiRain.doElseIfBody();
            return;
        }
        this.uiListener = pdfUiListener;
    }

    public void onProgressChanging(int progress) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeI(1048576, this, progress) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{progress},
                "com/baidu/chengpian/bdreader/plugin/formats/pdf/PdfMenuManager",
                "onProgressChanging", "V", "I")) {
            MagiRain.doElseIfBody();
        } else if (uiListener != null) {
            uiListener.onProgressChanging(progress);
        }
    }

    public void toChangeProgress(int progress) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeI(1048578, this, progress) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{progress},
                "com/baidu/chengpian/bdreader/plugin/formats/pdf/PdfMenuManager", "toChangeProgress",
                "V", "I")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Progress is treated as a percentage: 50 gives 0.5 and 100 gives 1.0; nothing clamps it,
        // so 150 gives 1.5.
        float ratio = progress / 100f;
        if (uiListener != null) {
            uiListener.onChangeProgress(ratio);
        }
    }

    public void toShowMoreMenu(boolean show, int progress) {
        Interceptable interceptable = $ic;
        if (interceptable != null
                && interceptable.invokeCommon(1048579, this, new Object[]{show, progress}) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{show, progress},
                "com/baidu/chengpian/bdreader/plugin/formats/pdf/PdfMenuManager", "toShowMoreMenu", "V", "ZI")) {
            MagiRain.doElseIfBody();
        } else if (uiListener != null) {
            uiListener.onShowMoreMenu(show, progress);
        }
    }

    /**
     * Callbacks receive the values exactly as the manager passes them; only onChangeProgress gets
     * the converted ratio.
     */
    public interface PdfUiListener {

        void onProgressChanging(int progress);

        void onChangeProgress(float ratio);

        void onShowMoreMenu(boolean show, int progress);
    }
}
