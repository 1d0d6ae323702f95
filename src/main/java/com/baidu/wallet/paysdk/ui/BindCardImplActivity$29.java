/*
 * Clickable span for the terms text on the card-binding screen. It draws in the clickable color
 * and, on tap, opens BindCardProtocolActivity with the user's details as extras. Values come from
 * the owning activity's fields (user info view, certificate info, card number, bind request), with
 * PayDataCache filling blanks. When the protocol entry has a snapshotId, the screen opens with
 * only the basic extras; otherwise the full protocol object and more fallbacks are added first.
 * The static $ic hook can take over any method before its own body runs.
 */
package com.baidu.wallet.paysdk.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.paysdk.datamodel.BindFastRequest;
import com.baidu.wallet.paysdk.datamodel.DirectPayContentResponse;
import com.baidu.wallet.paysdk.datamodel.GetCardInfoResponse;
import com.baidu.wallet.paysdk.storage.PayDataCache;
import com.baidu.wallet.paysdk.storage.PayRequestCache;
import com.quadalor.apollon.utils.CheckUtils;
import com.quadalor.apollon.utils.ResUtils;
import com.quadalor.wallet.utils.StatHelper;

public class BindCardImplActivity$29 extends ClickableSpan {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Owning activity. Its form fields are read on each click, so the extras reflect the form at
     * tap time, not when the span was built.
     */
    public BindCardImplActivity bindCardActivity;
    /**
     * Protocol entry this span was made for; its snapshotId decides which of the two launch paths
     * onClick takes.
     */
    public GetCardInfoResponse.ProtocolPlatformInfo protocolInfo;

    public BindCardImplActivity$29(BindCardImplActivity bindCardImplActivity, GetCardInfoResponse.ProtocolPlatformInfo protocolPlatformInfo) {
        Interceptable interceptable = $ic;
        // With a hook set, both arguments go into an InitContext. If bit 1 of the returned flag is
        // set, the hook runs the init body and the fields below are left unassigned by this
        // constructor.
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = new Object[2];
            objArr[0] = bindCardImplActivity;
            objArr[1] = protocolPlatformInfo;
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.bindCardActivity = bindCardImplActivity;
        this.protocolInfo = protocolPlatformInfo;
    }

    @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
    public void updateDrawState(TextPaint textPaint) {
        Interceptable interceptable = $ic;
        // A non-null result from the hook replaces this method. Otherwise only the text color is
        // set; super is not called, so ClickableSpan's default link color and underline are not
        // applied.
        if (!(interceptable == null || interceptable.invokeL(1048577, this, textPaint) == null)) {
            return;
        }
        textPaint.setColor(ResUtils.getColor(this.bindCardActivity.getActivity(), "dxm_wallet_base_color_clickable"));
    }

    @Override // android.text.style.ClickableSpan
    public void onClick(View view) {
        Interceptable interceptable = $ic;
        // The body runs only without a hook result and when isFastDoubleClick reports no rapid
        // repeat, so a double tap does not open the protocol screen twice.
        if ((interceptable == null || interceptable.invokeL(1048576, this, view) == null) && !CheckUtils.isFastDoubleClick()) {
            StatHelper.statServiceEvent("clickUserTerms");
            Intent intent = new Intent(this.bindCardActivity.getActivity(), BindCardProtocolActivity.class);
            PayRequestCache.BindCategory bindCategory = this.bindCardActivity.bindCategory;
            // A null bindCategory falls back to Other, so this extra always holds an enum name.
            intent.putExtra("baidu.wallet.from", (bindCategory == null ? PayRequestCache.BindCategory.Other : bindCategory).name());
            GetCardInfoResponse.ProtocolPlatformInfo protocolPlatformInfo = this.protocolInfo;
            intent.putExtra("snapshotId", protocolPlatformInfo.snapshotId);
            String trueName = null;
            String identityCode = null;
            if (this.bindCardActivity.mBankUserInfoView != null) {
                // A blank name field sends PayDataCache's user name instead; otherwise the field's
                // own text is sent.
                trueName = TextUtils.isEmpty(this.bindCardActivity.mBankUserInfoView.getTrueNameText().getText()) ? PayDataCache.getInstance().getUserName() : this.bindCardActivity.mBankUserInfoView.getTrueNameText().getText().toString();
                intent.putExtra("true_name", trueName);
                // identity_code is added only from a non-empty ID field. The local keeps that
                // value so the second path can tell whether a fallback is needed.
                if (!TextUtils.isEmpty(this.bindCardActivity.mBankUserInfoView.getIdEditText().getText())) {
                    identityCode = this.bindCardActivity.mBankUserInfoView.getIdEditText().getText().toString();
                    intent.putExtra("identity_code", identityCode);
                }
                intent.putExtra("mobile", this.bindCardActivity.mBankUserInfoView.getMobileEditText().getText().toString());
            }
            String certificateType = null;
            if (BindCardImplActivity.getCertificateTypeInfo(this.bindCardActivity) != null) {
                // An empty type on the activity's certificate info falls back to the cached
                // certificate type. identity_type is not added at all when the activity has no
                // certificate info.
                certificateType = TextUtils.isEmpty(BindCardImplActivity.getCertificateTypeInfo(this.bindCardActivity).type) ? PayDataCache.getInstance().getCertificateType() : BindCardImplActivity.getCertificateTypeInfo(this.bindCardActivity).type;
                intent.putExtra("identity_type", certificateType);
            }
            intent.putExtra("card_no", BindCardImplActivity.getCardNo(this.bindCardActivity));
            // With a snapshotId, the protocol screen gets only the extras above; it opens here
            // without animation and the rest is skipped.
            if (!TextUtils.isEmpty(protocolPlatformInfo.snapshotId)) {
                this.bindCardActivity.startActivityWithoutAnim(intent);
                return;
            }
            DirectPayContentResponse payResponse = PayDataCache.getInstance().getPayResponse();
            intent.putExtra("protocol_data", protocolPlatformInfo);
            // true_name and identity_type are put again from the locals. When the earlier branches
            // were skipped, these locals are null.
            intent.putExtra("true_name", trueName);
            intent.putExtra("identity_type", certificateType);
            // The pay response's certificate code fills identity_code only when the form gave none
            // and payResponse, its user and the code are all present.
            if (TextUtils.isEmpty(identityCode) && payResponse != null && payResponse.user != null && !TextUtils.isEmpty(payResponse.user.certificate_code)) {
                intent.putExtra("identity_code", payResponse.user.certificate_code);
            }
            intent.putExtra("card_no", BindCardImplActivity.getCardNo(this.bindCardActivity));
            // Mobile takes the form text first, then the pay response's user mobile when the form
            // is empty or absent; it can still end up null.
            Editable text = this.bindCardActivity.mBankUserInfoView != null ? this.bindCardActivity.mBankUserInfoView.getMobileEditText().getText() : null;
            String mobile = text != null ? text.toString() : null;
            if (TextUtils.isEmpty(mobile) && payResponse != null && payResponse.user != null && payResponse.user.mobile != null) {
                mobile = payResponse.user.mobile;
            }
            intent.putExtra("mobile", mobile);
            intent.putExtra("from_band_card", true);
            BindFastRequest bindFastRequest = this.bindCardActivity.mBindReq;
            // band_code is added only when the bind request, its bound card and a non-empty
            // bank_code all exist.
            if (!(bindFastRequest == null || bindFastRequest.mBondCard == null || TextUtils.isEmpty(bindFastRequest.mBondCard.bank_code))) {
                intent.putExtra("band_code", this.bindCardActivity.mBindReq.mBondCard.bank_code);
            }
            this.bindCardActivity.startActivityWithoutAnim(intent);
        }
    }
}
