/*
 * Passes the phone number and email collected by DocAuthorizeDialog on to the outer
 * SourceDocView's save flow. The constructor stores the outer view unless the static hook takes
 * over construction. onAuthorize then reads the channel, book, source-doc info and from value from
 * that view and hands them, with the two strings, to DocPayPresenter.startSaveDoc. Nothing happens
 * when the outer view has no presenter.
 */
package com.baidu.chengpian.onlinewenku.view.widget;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import presenter.DocPayPresenter;

public class SourceDocView$DocAuthorizeListener implements DocAuthorizeDialog.AuthorCallback {
    /**
     * When non-null, every method first offers its call to this hook, and a non-null result from
     * the hook skips the method's own body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The outer view that all state is read from; it is set only on the constructor's normal path.
     */
    public SourceDocView this$0;

    public SourceDocView$DocAuthorizeListener(SourceDocView sourceDocView) {
        Object[] objArr = {sourceDocView};
        Interceptable interceptable = $ic;
        // A Titan patch may take over the constructor body
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            // With bit 1 set, the hook ran the body itself and this$0 is left unassigned.
            if ((newInitContext.flag & 1) != 0) {
                int i = newInitContext.flag;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this$0 = sourceDocView;
    }

    @Override // com.baidu.chengpian.onlinewenku.view.widget.DocAuthorizeDialog.AuthorCallback
    public void onAuthorize(String phoneNum, String emailAddress) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048576, this, phoneNum, emailAddress) == null) {
            DocPayPresenter docPayPresenter = this$0.mPresenter;
            // With no presenter, the values the user entered are dropped without any message.
            if (docPayPresenter != null) {
                SourceDocView sourceDocView = this$0;
                // The user's phone and email fill the last two arguments, where the plain save
                // paths in the click listener pass empty strings.
                docPayPresenter.startSaveDoc(SourceDocView.getChannel(sourceDocView), this$0.mBook, SourceDocView.getSourceDocInfo(this$0), SourceDocView.getFrom(this$0), phoneNum, emailAddress);
                return;
            }
            return;
        }
    }
}
