/*
 * Handles a tap on the invite-friend control of a SourceDocView. It flags the click on the view
 * and asks the view's presenter to send an invite, using the view's context and invite type. It
 * then calls the view's confirm listener, if one is set, so an invite also counts as a confirm.
 */
package com.baidu.chengpian.onlinewenku.view.widget;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public class InviteFriendClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SourceDocView docView;

    public InviteFriendClickListener(SourceDocView sourceDocView) {
        this.docView = sourceDocView;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            this.docView.isClickInviteFriend = true;
            this.docView.mPresenter.inviteFriend(SourceDocView.getSourceContext(this.docView), SourceDocView.getInviteType(this.docView));
            if (SourceDocView.getConfirmListener(this.docView) != null) {
                SourceDocView.getConfirmListener(this.docView).onConfirm();
            }
        }
    }
}
