/*
 * Forwards the list's pull-to-refresh gesture to DocumentReaderFragment.refreshData, which turns
 * off further pulls and asks the presenter to reload.
 */
package com.baidu.chengpian.documentreader.view.fragment;

import com.aspsine.irecyclerview.OnRefreshListener;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class RefreshListener implements OnRefreshListener {

    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final DocumentReaderFragment fragment;

    public RefreshListener(DocumentReaderFragment fragment) {
        this.fragment = fragment;
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{fragment};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
            }
        }
    }

    /**
     * The list calls this after the user pulls down past the refresh header. All the work,
     * including the checks for a null presenter or list, happens in refreshData.
     */
    @Override
    public void onRefresh() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/documentreader/view/fragment/DocumentReaderFragment$3", "onRefresh", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }

        this.fragment.refreshData();
    }
}
