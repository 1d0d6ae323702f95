/*
 * Handles pull-to-refresh for one of three fragment kinds (audio, corpus or doc), chosen by the
 * constructor used. onRefresh tries corpusFragment, then docFragment, then the audio fragment.
 * When the presenter exists, each path switches off pull-to-refresh and load-more and then asks
 * the presenter to refresh. The fragment's later callbacks switch the gestures back on.
 */
package com.baidu.chengpian.mydocument.find.fragment.recent;

import com.aspsine.irecyclerview.OnRefreshListener;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * 下拉刷新
 */
public class RefreshListener implements OnRefreshListener {
    public static Interceptable $ic;
    public transient /* synthetic */ FieldHolder $fh;

    public AudioFragment fragment;
    public CorpusFragment corpusFragment;
    public DocFragment docFragment;

    public RefreshListener(AudioFragment fragment) {
        this.fragment = fragment;
    }

    public RefreshListener(CorpusFragment fragment) {
        // Same init hand-off as in LoadMoreListener: with the interceptable set and flag bit 1
        // returned, corpusFragment is left unassigned.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{fragment};
            interceptable.invokeUnInit(65536, context);
            if ((context.flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.corpusFragment = fragment;
    }

    public RefreshListener(DocFragment fragment) {
        this.docFragment = fragment;
    }

    @Override
    public void onRefresh() {
        if (corpusFragment != null) {
            onCorpusRefresh();
            return;
        }
        if (docFragment != null) {
            // The presenter check guards the whole doc branch, which makes no intercept call.
            if (DocFragment.getPresenter(docFragment) != null) {

                DocFragment.getRecyclerView(docFragment).setRefreshEnabled(false);
                DocFragment.getRecyclerView(docFragment).setLoadMoreEnabled(false);
                DocFragment.getPresenter(docFragment).onRefresh();
            }
            // Returns even when the presenter is null, so a doc listener never reaches the audio
            // path.
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/find/fragment/recent/AudioFragment$2", "onRefresh", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }

        // The gestures are locked before onRefresh so no load-more can start during the reload.
        // AudioFragment.stopRefresh turns refresh back on, and setHasMoreDate restores load-more.
        if (AudioFragment.getPresenter(fragment) != null) {
            //禁止下拉刷新 和 加载更多 操作
            AudioFragment.getRecyclerView(fragment).setRefreshEnabled(false);
            AudioFragment.getRecyclerView(fragment).setLoadMoreEnabled(false);
            AudioFragment.getPresenter(fragment).onRefresh();
        }
    }

    private void onCorpusRefresh() {
        CorpusFragment fragment = corpusFragment;
        Interceptable interceptable = $ic;
        // A non-null invokeV result means the interceptable handled the call, and the body is
        // skipped.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0],
                    "com/baidu/chengpian/mydocument/find/fragment/recent/CorpusFragment$2", "onRefresh", "V", "")) {
                MagiRain.doElseIfBody();
                return;
            }
            if (CorpusFragment.getPresenter(fragment)!= null) {
                CorpusFragment.getRecyclerView(fragment).setRefreshEnabled(false);
                CorpusFragment.getRecyclerView(fragment).setLoadMoreEnabled(false);
                CorpusFragment.getPresenter(fragment).onRefresh();
            }
        }
    }
}
