/*
 * Clickable span for a terms link that opens WebViewActivity at a given URL with a given page
 * title. Unlike the protocol span, it has no fast-double-click guard and uses the activity's plain
 * startActivity. Each method first offers the call to the static $ic hook and skips its body when
 * the hook returns non-null.
 */
package com.baidu.wallet.paysdk.ui;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.quadalor.apollon.utils.ResUtils;
import com.quadalor.wallet.paysdk.ui.WebViewActivity;
import com.quadalor.wallet.statistics.api.StatisticManager;

public class BindCardImplActivity$31 extends ClickableSpan {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public BindCardImplActivity bindCardActivity;
    /**
     * URL handed to the web view as jump_url; it is passed on exactly as given, null included.
     */
    public String jumpUrl;
    /**
     * Page title handed over as webview_title_string.
     */
    public String title;

    public BindCardImplActivity$31(BindCardImplActivity bindCardImplActivity, String str, String str2) {
        // Hook path: all three arguments go into an InitContext. When flag bit 1 is set, the hook
        // runs the body and these fields are not assigned here.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = new Object[3];
            objArr[0] = bindCardImplActivity;
            objArr[1] = str;
            objArr[2] = str2;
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
        this.jumpUrl = str;
        this.title = str2;
    }

    @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
    public void updateDrawState(TextPaint textPaint) {
        Interceptable interceptable = $ic;
        if (!(interceptable == null || interceptable.invokeL(1048577, this, textPaint) == null)) {
            return;
        }
        // Only the text color is set from the clickable color resource; super is not called, so no
        // default underline is drawn.
        textPaint.setColor(ResUtils.getColor(this.bindCardActivity.getActivity(), "dxm_wallet_base_color_clickable"));
    }

    @Override // android.text.style.ClickableSpan
    public void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            // This event is logged on every tap, since no repeat-click check is made.
            StatisticManager.onEvent("clickUserTerms");
            Intent intent = new Intent(this.bindCardActivity.getActivity(), WebViewActivity.class);
            intent.putExtra("jump_url", this.jumpUrl);
            intent.putExtra("webview_title_string", this.title);
            this.bindCardActivity.startActivity(intent);
        }
    }
}
