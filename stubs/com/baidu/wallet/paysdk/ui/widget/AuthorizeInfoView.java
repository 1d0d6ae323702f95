// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.paysdk.ui.widget.AuthorizeInfoView (not
// served by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.paysdk.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AuthorizeInfoView extends LinearLayout {
    public AuthorizeInfoView(Context context) {
        super(context);
    }

    public AuthorizeInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLogo(String url) {
    }

    public void setTitle(String title) {
    }

    public void setTips(String tips) {
    }

    public void setDesc(String desc) {
    }

    public void setTipMessage(String message) {
    }

    public void setPhone(String phone) {
    }

    public abstract static class ViewBinder {
        public final AuthorizeInfoView infoView;

        public ViewBinder(AuthorizeInfoView infoView) {
            this.infoView = infoView;
        }

        public abstract void bind(Object obj);
    }
}
