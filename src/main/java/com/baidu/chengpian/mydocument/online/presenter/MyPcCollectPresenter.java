/*
 * Handles the index a user picks in a collected document's item dialog, then calls back into the
 * view. CollectItemClickListener.onItemClick calls changeCollectState with the book's mWkId and a
 * CollectCallback, then startCollect, when index 0 is picked. For index 1 it first checks
 * connectivity: without a network it calls disProgressDialog and shows a toast, and with one it
 * calls openDocument and then startUncollect. CollectCallback calls isLoadData on the view for
 * both results. Both nested types first let the $ic hook, then MagiRain.interceptMethod, run in
 * place of their bodies.
 */
package com.baidu.chengpian.mydocument.online.presenter;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.chengpian.base.view.widget.CommonDocDialog;
import com.baidu.chengpian.mydocument.R;
import com.baidu.chengpian.uniformcomponent.listener.IBasicDataLoadListener;
import com.baidu.chengpian.uniformcomponent.model.BasicErrorModel;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import component.toolkit.utils.toast.WenkuToast;

import account.AccountManager;

import services.ServiceLocator;

public class MyPcCollectPresenter implements DocContractPresenter {
    // Hot-fix hook; when set, it may take over methods
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * The book field names the document that both dialog choices act on.
     */
    class CollectItemClickListener implements AdapterView.OnItemClickListener {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        public WenkuBook book;

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            Interceptable interceptable = $ic;
            if (interceptable == null
                    || interceptable.invokeCommon(1048576, this, new Object[]{parent, view, position, id}) == null) {
                if (MagiRain.interceptMethod(this, new Object[]{parent, view, position, id},
                        "com/baidu/chengpian/mydocument/online/presenter/MyPcCollectPresenter$CollectItemClickListener",
                        "onItemClick", "V", "Landroid/widget/AdapterView;Landroid/view/View;IJ")) {
                    MagiRain.doElseIfBody();
                    return;
                }
                // The changeCollectState answer goes to a CollectCallback bound to this listener.
                // The book is then passed to startCollect.
                if (position == 0) {
                    ServiceLocator.getInstance().getDocumentApi()
                            .changeCollectState(book.mWkId, new CollectCallback(CollectItemClickListener.this));
                    MyPcCollectPresenter.startCollect(null, book);
                } else if (position == 1) {
                    // Connectivity is checked against the application context from AccountManager
                    // before anything is opened.
                    if (!NetworkUtils2.isNetworkAvailable(
                            AccountManager.getInstance().getContextProvider().getAppContext())) {
                        // Without a network, openDocument and startUncollect are skipped.
                        // disProgressDialog is called only when getView returns a view, and the
                        // network_not_available toast is shown either way.
                        if (MyPcCollectPresenter.getView(null) != null) {
                            MyPcCollectPresenter.getView(null).disProgressDialog();
                        }
                        WenkuToast.showShort(AccountManager.getInstance().getContextProvider().getAppContext(),
                                R.string.network_not_available);
                    } else {
                        // Passes the view's context and the whole book, then hands the same book
                        // to startUncollect.
                        ServiceLocator.getInstance().getDocumentApi()
                                .openDocument(MyPcCollectPresenter.getView(null).getContext(), book);
                        MyPcCollectPresenter.startUncollect(null, book);
                    }
                }
                // Reached for every index. Indices other than 0 and 1 do nothing before this
                // point.
                if (MyPcCollectPresenter.getDialog(null) != null) {
                    MyPcCollectPresenter.getDialog(null).dismiss();
                }
            }
        }

        /**
         * Receives the changeCollectState answer and keeps the listener that sent the request.
         */
        public class CollectCallback implements IBasicDataLoadListener<BasicErrorModel, String> {
            public static Interceptable $ic;
            public transient FieldHolder $fh;

            public CollectItemClickListener listener;

            public CollectCallback(final CollectItemClickListener listener) {
                super();
                Interceptable interceptable = $ic;
                if (interceptable != null) {
                    InitContext context = TitanRuntime.newInitContext();
                    (context.initArgs = new Object[1])[0] = listener;
                    interceptable.invokeUnInit(65536, context);
                    int flag = context.flag;
                    if ((flag & 1) != 0) {
                        int i = flag & 2;
                        context.thisArg = this;
                        interceptable.invokeInitBody(65536, context);
                        return;
                    }
                }
                this.listener = listener;
            }

            @Override
            public void onFailed(int errorCode, String message) {
                Interceptable interceptable = $ic;
                if (interceptable == null || interceptable.invokeIL(1048576, this, errorCode, message) == null) {
                    if (MagiRain.interceptMethod(this, new Object[]{errorCode, message},
                            "com/baidu/chengpian/mydocument/online/presenter/MyPcCollectPresenter$CollectItemClickListener$1",
                            "onFailed", "V", "ILjava/lang/String;")) {
                        MagiRain.doElseIfBody();
                        return;
                    }
                    // Failure calls isLoadData on the view, guarded by the same null check as
                    // success.
                    if (MyPcCollectPresenter.getView(null) != null) {
                        MyPcCollectPresenter.getView(null).isLoadData();
                    }
                    throw null;
                }
            }

            @Override
            public void onSuccess(BasicErrorModel response) {
                Interceptable interceptable = $ic;
                if (interceptable == null || interceptable.invokeL(1048577, this, response) == null) {
                    if (MagiRain.interceptMethod(this, new Object[]{response},
                            "com/baidu/chengpian/mydocument/online/presenter/MyPcCollectPresenter$CollectItemClickListener$1",
                            "onSuccess", "V", "Lcom/baidu/chengpian/uniformcomponent/model/BasicErrorModel;")) {
                        MagiRain.doElseIfBody();
                        return;
                    }
                    if (MyPcCollectPresenter.getView(null) != null) {
                        MyPcCollectPresenter.getView(null).isLoadData();
                    }
                    throw null;
                }
            }

        }

    }

    public static DocContractView getView(MyPcCollectPresenter presenter) {
        throw null;
    }

    public static CommonDocDialog getDialog(MyPcCollectPresenter presenter) {
        throw null;
    }

    public static void startUncollect(MyPcCollectPresenter presenter, WenkuBook book) {
        throw null;
    }

    public static void startCollect(MyPcCollectPresenter presenter, WenkuBook book) {
        throw null;
    }
}
