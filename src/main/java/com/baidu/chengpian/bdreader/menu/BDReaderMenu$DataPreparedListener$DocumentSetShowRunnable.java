package com.baidu.chengpian.bdreader.menu;

import android.view.View;

import com.baidu.chengpian.bdreader.documentset.manager.DocumentSetManager;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Runs after a delay to reveal the document set tool view with its animation and guide.
 */
public class BDReaderMenu$DataPreparedListener$DocumentSetShowRunnable implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public BDReaderMenu$DataPreparedListener listener;

    public BDReaderMenu$DataPreparedListener$DocumentSetShowRunnable(BDReaderMenu$DataPreparedListener paramListener) {
        Interceptable interceptable = $ic;
        if(interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{paramListener};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if((flag & 1) != 0) {
                flag = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.listener = paramListener;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if(interceptable == null || interceptable.invokeV(1048576, this) == null) {
            if(MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/bdreader/menu/BDReaderMenu$14$1", "run", "V", "")) {
                MagiRain.doElseIfBody();
            } else {
                // Nothing happens if the view is missing or the manager says it cannot be shown.
                // Both are checked at run time, not when the run was posted.
                if(BDReaderMenu.getDocumentSetView(this.listener.menu) != null && DocumentSetManager.getInstance().isCanShowDocumentSetToolView(true)) {
                    BDReaderMenu.getDocumentSetView(this.listener.menu).setVisibility(View.VISIBLE);
                    BDReaderMenu.getDocumentSetView(this.listener.menu).playShowAnimation();
                    // The guide is not null-checked, so it must exist whenever the view does.
                    BDReaderMenu.getDocumentSetGuide(this.listener.menu).show();
                    // The manager is told only after the local view is visible and animating.
                    DocumentSetManager.getInstance().showDocumentSetViewImmediately(this.listener.menu.getContext());
                }

            }
        }
    }
}
