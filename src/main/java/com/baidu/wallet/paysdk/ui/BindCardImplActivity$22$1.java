/*
 * Selection listener for the certificate-type menu opened by BindCardImplActivity$22. When a type
 * is picked, it closes the menu, stores the type on the activity and the controller, and
 * reconfigures the ID input area and its label. It then sets up the secure keyboard when allowed,
 * makes the ID field current and refreshes the next button. It reads the activity and the five
 * captured flags through its owner.
 */
package com.baidu.wallet.paysdk.ui;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.paysdk.datamodel.GetCardInfoResponse;
import com.baidu.wallet.paysdk.ui.widget.CertificateMenuView;

public class BindCardImplActivity$22$1 implements CertificateMenuView.OnCertificateSelectListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * owner is the listener that created this one, and every access to the activity goes through
     * owner.bindCardActivity.
     */
    public BindCardImplActivity$22 owner;

    public BindCardImplActivity$22$1(BindCardImplActivity$22 this$1) {
        // Titan hotfix hook: a patch may take over the constructor body.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{this$1};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.owner = this$1;
    }

    @Override
    public void onCertificateSelected(GetCardInfoResponse.CertificateTypeInfo certificateTypeInfo) {
        // Runs only when no Titan patch handles the call.
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, certificateTypeInfo) == null) {
            this.owner.bindCardActivity.mCertificateTypeDialog.dismiss();
            // The input-area status set below is looked up through getCertificateType only after
            // this call and the controller update have run.
            BindCardImplActivity.setCertificateTypeInfo(this.owner.bindCardActivity, certificateTypeInfo);
            this.owner.bindCardActivity.mBindCardController.setCertificateType(certificateTypeInfo);
            this.owner.bindCardActivity.mBankUserInfoView.setIdInputAreaStatus(this.owner.bindCardActivity.mBindCardController.getIdInputAreaStatus(BindCardImplActivity.getCertificateType(this.owner.bindCardActivity)), false);
            this.owner.bindCardActivity.mBankUserInfoView.updateCertificateType(certificateTypeInfo);
            if (this.owner.val$keyboardEnabled && this.owner.bindCardActivity.mBankUserInfoView.getIdEditText().isEnabled()) {
                // findNextInputView gets index 3 and the flags in the order first, second, third,
                // keyboardEnabled, fourth, which differs from the constructor order of
                // BindCardImplActivity$22, so keep both in step when changing either.
                this.owner.bindCardActivity.mBankUserInfoView.getIdEditText().initSafeKeyBoardParams(this.owner.bindCardActivity.mRootView, this.owner.bindCardActivity.mScrollView, BindCardImplActivity.findNextInputView(this.owner.bindCardActivity, 3, new boolean[]{this.owner.val$firstFlag, this.owner.val$secondFlag, this.owner.val$thirdFlag, this.owner.val$keyboardEnabled, this.owner.val$fourthFlag}), false);
            }
            // The red tip is cleared and the ID field made current before refreshNextButton, so
            // the refresh runs with the new type already applied.
            this.owner.bindCardActivity.mBankUserInfoView.setIdTipRedColor(false);
            BindCardImplActivity.setCurrentEditText(this.owner.bindCardActivity, this.owner.bindCardActivity.mBankUserInfoView.getIdEditText());
            BindCardImplActivity.refreshNextButton(this.owner.bindCardActivity);
        }
    }
}
