/*
 * Creates the web view and its client, and places any view so that it fills a RelativeLayout.
 */
package webview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.baidu.chengpian.h5module.hades.view.widget.HadesWebview;

import app.web.CustomWebViewClient;
import service.web.system.AgentWebView;

public class WebViewFactory {
    public void addToLayout(RelativeLayout parent, View child){
        // The child fills the parent in both directions, and these params replace any the child
        // already had.
        RelativeLayout.LayoutParams layoutParams
                = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        child.setLayoutParams(layoutParams);
        parent.addView(child);
    }

    /**
     * Each call returns a new HadesWebview for the given context; nothing is cached.
     */
    public HadesWebview createWebView(Context context){
        return new HadesWebview(context);
    }

    public CustomWebViewClient createClient(){
        return new CustomWebViewClient();
    }

    public void bind(HadesWebview view, AgentWebView agent){

    }
}
