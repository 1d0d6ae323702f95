/*
 * Builds the web view for a CommonHadesH5Activity, choosing the class from the activity's
 * isCustomBar flag at the moment each view is created.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.content.Context;

import com.baidu.chengpian.h5module.hades.view.widget.CustomMenuHadesWebView;
import com.baidu.chengpian.h5module.hades.view.widget.HadesWebview;

import java.util.ArrayList;
import java.util.List;

import webview.WebViewFactory;

public class CustomWebViewFactory extends WebViewFactory {
    private final CommonHadesH5Activity activity;

    public CustomWebViewFactory(CommonHadesH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public HadesWebview createWebView(Context context) {
        // With the custom bar on, the view gets a text-selection menu with copy, paste, cut and
        // select all, in that order.
        if (activity.isCustomBar) {
            CustomMenuHadesWebView webView = new CustomMenuHadesWebView(context);
            List<String> menus = new ArrayList<>();
            menus.add("复制");
            menus.add("粘贴");
            menus.add("剪切");
            menus.add("全选");
            webView.initMenuList(menus, null);
            return webView;
        }
        // Otherwise a plain HadesWebview is returned, with no menu list set up.
        return new HadesWebview(context);
    }
}
