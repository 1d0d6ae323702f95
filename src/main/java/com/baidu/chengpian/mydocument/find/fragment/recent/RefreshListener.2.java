package com.baidu.chengpian.mydocument.find.fragment.recent;

import com.aspsine.irecyclerview.OnRefreshListener;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class RefreshListener implements OnRefreshListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public CorpusFragment fragment;

    public RefreshListener(CorpusFragment fragment) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{fragment};
            interceptable.invokeUnInit(65536, context);
            if ((context.flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                // When the interceptor runs the init body, the assignment below is skipped and
                // setting fragment is left to that body.
                return;
            }
        }
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0],
                    "com/baidu/chengpian/mydocument/find/fragment/recent/CorpusFragment$2", "onRefresh", "V", "")) {
                MagiRain.doElseIfBody();
                return;
            }
            // The presenter is created in initViews right beside recyclerView, so a non-null
            // presenter is taken to mean the view exists. Only the presenter is checked.
            if (CorpusFragment.getPresenter(fragment)!= null) {
                // Refresh and load-more are both disabled until the presenter's reload completes
                // and re-enables them.
                CorpusFragment.getRecyclerView(fragment).setRefreshEnabled(false);
                CorpusFragment.getRecyclerView(fragment).setLoadMoreEnabled(false);
                CorpusFragment.getPresenter(fragment).onRefresh();
            }
        }
    }
}
