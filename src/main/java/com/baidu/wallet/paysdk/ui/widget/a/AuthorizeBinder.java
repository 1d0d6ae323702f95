/*
 * Fills an AuthorizeInfoView from either an Authorize record or a user model, choosing by the
 * runtime type of the object passed to bind. An Authorize record sets the logo, title, tips, the
 * first description line and an optional multi-line tip message. A user model sets only the phone
 * field. Null and other objects change nothing, and the static $ic interceptor may take the call
 * first.
 */
package com.baidu.wallet.paysdk.ui.widget.a;

import android.text.TextUtils;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.base.datamodel.Authorize;
import com.baidu.wallet.paysdk.ui.widget.AuthorizeInfoView;
import com.quadalor.wallet.base.datamodel.UserData;

public class AuthorizeBinder extends AuthorizeInfoView.ViewBinder {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public AuthorizeBinder(AuthorizeInfoView authorizeInfoView) {
        super(authorizeInfoView);
        // A Titan patch may take over the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{authorizeInfoView};
            interceptable.invokeUnInit(65536, initContext);
            if ((initContext.flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
            }
        }
    }

    @Override
    public void bind(Object obj) {
        Interceptable interceptable = $ic;
        if ((interceptable == null || interceptable.invokeL(1048576, this, obj) == null) && obj != null) {
            int i = 0;
            if (obj instanceof Authorize) {
                Authorize authorize = (Authorize) obj;
                infoView.setLogo(authorize.sp_logo_url);
                infoView.setTitle(authorize.sp_company_title);
                infoView.setTips(authorize.authorize_action_desc);
                // Only the first entry of authorize_desc is shown; a null or empty array leaves
                // the description untouched.
                String[] desc = authorize.authorize_desc;
                if (desc != null && desc.length > 0) {
                    infoView.setDesc(desc[0]);
                }
                // The tip message is set only when detail_info is present. For example, introduce
                // "A" with details "x", "" and "y" yields "A" + "\n" + "\n· x" + "\n· y", and the
                // empty entry is skipped.
                if (authorize.detail_info != null) {
                    StringBuilder sb = new StringBuilder();
                    if (!TextUtils.isEmpty(authorize.detail_info.introduce)) {
                        sb.append(authorize.detail_info.introduce);
                        sb.append("\n");
                    }
                    // i starts at 0 and walks the detail array; the loop ends by setting the tip
                    // message and returning.
                    while (true) {
                        String[] detailInfo = authorize.detail_info.detail;
                        if (i < detailInfo.length) {
                            if (!TextUtils.isEmpty(detailInfo[i])) {
                                sb.append("\n· ");
                                sb.append(authorize.detail_info.detail[i]);
                            }
                            i++;
                        } else {
                            infoView.setTipMessage(sb.toString());
                            return;
                        }
                    }
                }
            } else if (obj instanceof UserData.UserModel) {
                infoView.setPhone(((UserData.UserModel) obj).authorize_display_name);
            }
        }
    }
}
