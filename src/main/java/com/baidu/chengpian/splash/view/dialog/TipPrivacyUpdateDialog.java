/*
 * Shows a privacy-update reminder on top of BaseTipPrivacy. getDialog builds an instance that the
 * back key and outside taps cannot close. onCreate inflates the tip layout, sets the title and
 * passes the content and both button views, with the notice text, to initPrivacyJump.
 * setDisagreeText relabels the disagree button and getDisagreeText reads its label back, so both
 * need onCreate to have bound the views. Each method first offers the call to the static Titan
 * hook $ic and skips its own body when the hook returns a result.
 */
package com.baidu.chengpian.splash.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

import com.baidu.chengpian.R;
import com.baidu.chengpian.uniformcomponent.ui.dialog.BaseTipPrivacy;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class TipPrivacyUpdateDialog extends BaseTipPrivacy {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * All four views stay null until onCreate binds them from the inflated layout.
     */
    public TextView agreeView;
    public TextView contentView;
    public TextView disagreeView;
    public TextView titleView;

    public TipPrivacyUpdateDialog(Context context, int themeResId) {
        super(context, themeResId);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {context, Integer.valueOf(themeResId)};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int i3 = newInitContext.flag;
            if ((i3 & 1) != 0) {
                int i4 = i3 & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    public static TipPrivacyUpdateDialog getDialog(Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65537, null, context)) != null) {
            return (TipPrivacyUpdateDialog) invokeL.objValue;
        }
        TipPrivacyUpdateDialog dialog = new TipPrivacyUpdateDialog(context, com.baidu.chengpian.uniformcomponent.R.style.custom_common_dialog);
        // With both flags false, only code can dismiss the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return dialog;
    }

    public String getDisagreeText() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // On the normal path this throws NullPointerException if called before onCreate, because
        // disagreeView is still null.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? this.disagreeView.getText().toString() : (String) invokeV.objValue;
    }

    @Override
    public void onCreate(Bundle bundle) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, bundle) == null) {
            super.onCreate(bundle);
            Window window = getWindow();
            window.setGravity(Gravity.CENTER);
            // mAnimId comes from BaseTipPrivacy; -1 means no custom window animation, so the
            // theme's default is kept.
            int animResId = this.mAnimId;
            if (animResId != -1) {
                window.setWindowAnimations(animResId);
            }
            // The layout must be set before the findViewById calls below, otherwise they find
            // nothing and return null.
            setContentView(R.layout.dialog_tip_content);
            this.titleView = (TextView) findViewById(R.id.dialog_tip_title);
            this.contentView = (TextView) findViewById(R.id.tv_content);
            this.disagreeView = (TextView) findViewById(R.id.tv_disagree);
            this.agreeView = (TextView) findViewById(R.id.tv_agree);
            LogUtils.debug("-----------------------dialog---update-oncreate");
            this.titleView.setText("隐私协议更新提醒");
            // The content and button views must already be bound, because they are passed here;
            // the four trailing arguments are empty strings.
            initPrivacyJump(this.contentView, this.disagreeView, this.agreeView, "我们非常重视您的隐私和个人信息保护，我们对《个人信息保护规则》和《用户协议》做了更新和修改，请您确认同意并接受全部条款后再继续使用我们的服务。我们将严格按照国家政策使用和保护您的个人信息，为您提供更好的服务，感谢您的信任。", "", "", "", "");
        }
    }

    public void setDisagreeText() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048578, this) == null) {
            // Same precondition as getDisagreeText: onCreate must have run, or disagreeView is
            // null.
            this.disagreeView.setText("退出");
        }
    }
}
