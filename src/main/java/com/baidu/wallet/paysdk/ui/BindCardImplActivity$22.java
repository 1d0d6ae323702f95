/*
 * Click listener on the certificate-type switch. It logs the click, hides the secure keyboard of
 * the current field if there is one, and closes any menu already open. It then builds a
 * CertificateTypeMenu anchored to the clicked view, using the current type and the controller's
 * supported types, attaches BindCardImplActivity$22$1 as its selection listener and shows it. The
 * menu is kept in the activity's mCertificateTypeDialog, which the selection listener later
 * dismisses.
 */
package com.baidu.wallet.paysdk.ui;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.paysdk.ui.widget.CertificateTypeMenu;
import com.quadalor.wallet.base.widget.SafeKeyBoardEditText;
import com.quadalor.wallet.statistics.api.StatisticManager;

public class BindCardImplActivity$22 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public BindCardImplActivity bindCardActivity;
    /**
     * The constructor takes the flags as keyboardEnabled, first, second, third, fourth, and
     * BindCardImplActivity$22$1 reads them later through its owner.
     */
    public boolean val$keyboardEnabled;
    public boolean val$firstFlag;
    public boolean val$secondFlag;
    public boolean val$thirdFlag;
    public boolean val$fourthFlag;

    public BindCardImplActivity$22(BindCardImplActivity bd, boolean z, boolean z2, boolean z3, boolean z4, boolean z5) {
        // Titan hotfix hook: a patch may take over the constructor body.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{bd, z, z2, z3, z4, z5};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.bindCardActivity = bd;
        this.val$keyboardEnabled = z;
        this.val$firstFlag = z2;
        this.val$secondFlag = z3;
        this.val$thirdFlag = z4;
        this.val$fourthFlag = z5;
    }

    @Override
    public void onClick(View v) {
        // Runs only when no Titan patch handles the call.
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, v) == null) {
            StatisticManager.onEvent("clickSwitchIdentityType");
            // The keyboard is dismissed only when a current field exists, and the cast requires
            // that field to be a SafeKeyBoardEditText.
            if (BindCardImplActivity.getCurrentEditText(this.bindCardActivity) != null) {
                this.bindCardActivity.mScrollView.dismissKeyBoard((SafeKeyBoardEditText) BindCardImplActivity.getCurrentEditText(this.bindCardActivity));
            }
            // Any existing menu is dismissed before the field is overwritten, so repeated taps
            // leave only the newest menu showing.
            if (this.bindCardActivity.mCertificateTypeDialog != null) {
                this.bindCardActivity.mCertificateTypeDialog.dismiss();
            }
            this.bindCardActivity.mCertificateTypeDialog = new CertificateTypeMenu(v, BindCardImplActivity.buildCertificateMenuItems(this.bindCardActivity, BindCardImplActivity.getCertificateType(this.bindCardActivity), this.bindCardActivity.mBindCardController.getSupportedCertificateTypes()));
            // The selection listener is attached before show is called.
            this.bindCardActivity.mCertificateTypeDialog.setOnCertificateSelectListener(new BindCardImplActivity$22$1(this));
            this.bindCardActivity.mCertificateTypeDialog.show();
        }
    }
}
