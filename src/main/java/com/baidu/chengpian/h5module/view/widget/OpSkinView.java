/*
 * Displays an operation icon with a close control, driven by data from the skin helper. It decides
 * when the icon appears, where a tap leads and which statistics events are logged. updateView
 * loads the icon image and, unless the user closed the icon before, posts a ShowRunnable that
 * reveals the view three seconds later and registers it with the router. A tap on close stores a
 * preference that keeps later updateView calls hidden, then unregisters the view from the router.
 * fromPage picks the event names, and nothing is logged when it matches neither MAIN nor SEARCH.
 */
package com.baidu.chengpian.h5module.view.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.account.ServiceRegistry;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.uniformcomponent.utils.ActivityUtil;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import component.toolkit.helper.SkinHp;

import app.util5.PrefsStore;
import app.util5.TaskExecutor2;

import stats2.ProtocolManager;

public class OpSkinView extends LinearLayout implements View.OnClickListener {
    public static final String MAIN = "MainFragmentActivity";
    public static final String SEARCH = "OnlineH5Activity";
    /**
     * Set through setFromPage, and compared only against MAIN and SEARCH; while it is null, no
     * show, click or close event is logged.
     */
    private String fromPage;
    private ImageView iconView;
    private View closeView;
    public OpSkinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OpSkinView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(com.baidu.chengpian.uniformcomponent.R.layout.skin_opera_layout, this);
        iconView = findViewById(R.id.opeartive_iv);
        closeView = findViewById(com.baidu.chengpian.uniformcomponent.R.id.ic_close);
        iconView.setOnClickListener(this);
        closeView.setOnClickListener(this);
    }

    /**
     * This returns false, so neither of the checks that call it ever blocks showing the view.
     */
    private boolean isHidden(){
        return false;
    }

    public String getFromPage() {
        return fromPage;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.opeartive_iv){
            // A target that already starts with the app's scheme is opened as it is. Any other
            // string is passed as the url parameter of an operation link. With no view target, the
            // search operation URL is used the same way. With neither, nothing opens, but the
            // click is still logged.
            String routerStr = SkinHp.get().getOpAppViewRouter();
            if(routerStr != null){
                if(routerStr.startsWith("exampleapp://")){
                    ServiceRegistry.getInstance().getRouter().openRouter((Activity) getContext(), routerStr);
                }else {
                    ServiceRegistry.getInstance().getRouter().openProtocol((Activity) getContext(),
                            "exampleapp://app/operation?type=5&openType=1&url=" + routerStr);
                }
            }else if(SkinHp.get().getSearchOpUrl() != null){
                ServiceRegistry.getInstance().getRouter().openProtocol((Activity) getContext(),"exampleapp://app/operation?type=5&openType=1&url=" + SkinHp.get().getSearchOpUrl());
            }
            if(SEARCH.equals(fromPage)){
                BdStatisticsService.getInstance().logEvent("skin_search_op_click",
                        "act_id",
                        6298);
            }else if(MAIN.equals(fromPage)){
                BdStatisticsService.getInstance().logEvent("skin_app_op_click",
                        "act_id",
                        6302);
            }
        }else if(v.getId() == com.baidu.chengpian.uniformcomponent.R.id.ic_close){
            // Writing false makes every later updateView take its hide branch, because the read
            // there defaults to true.
            PrefsStore.getInstance(ProtocolManager.getInstance().getContextProvider().getAppContext()).putBoolean("op_skin_view_key",false);
            setVisibility(GONE);
            String type = null;
            // Close events carry type 3 for the search page and type 1 for the main page. For any
            // other fromPage, type stays null, TextUtils.isEmpty returns true and no event is
            // sent.
            if(SEARCH.equals(fromPage)){
                type = "3";
            }else if(MAIN.equals(fromPage)){
                type = "1";
            }
            if(!TextUtils.isEmpty(type)){
                BdStatisticsService.getInstance().logEvent("skin_app_op_close",
                        "act_id",
                        6304,
                        "type",
                        type);
            }
            ServiceRegistry.getInstance().getRouter().setOpSkinView((Activity) getContext(),null);
        }
    }

    public void setFromPage(String from){
        fromPage = from;
    }

    public void updateView(boolean mViewSwitchForHome){
        // When mViewSwitchForHome is true, both checkAppOpdata and ismViewSwitchForHome must hold;
        // when it is false, only checkAppOpdata must.
        if (mViewSwitchForHome ? SkinHp.get().checkAppOpdata() && SkinHp.get().ismViewSwitchForHome() : SkinHp.get().checkAppOpdata()) {
            LogUtils2.d("知识节","---ui--url:" + SkinHp.get().getOpAppViewImg());
            // The suffix test is case sensitive, so an image name ending in .GIF goes to
            // loadImage.
            if(SkinHp.get().getOpAppViewImg().endsWith(".gif")){
                ProtocolManager.getInstance().getImageLoader().loadGif(iconView,SkinHp.get().getOpAppViewImg());
            }else {
                ProtocolManager.getInstance().getImageLoader().loadImage(iconView,SkinHp.get().getOpAppViewImg());
            }
            if(PrefsStore.getInstance(ProtocolManager.getInstance().getContextProvider().getAppContext()).getBoolean("op_skin_view_key",true) && !isHidden()){
                // The view is not made visible here. The runnable does that three seconds later,
                // after the image load above has already been started.
                TaskExecutor2.postDelayed(new ShowRunnable(OpSkinView.this),3000);
            }else {
                setVisibility(GONE);
            }
        }else {
            setVisibility(GONE);
        }
    }

    private static class ShowRunnable implements Runnable {

        private final OpSkinView owner;

        ShowRunnable(OpSkinView view) {
            owner = view;
        }

        @Override
        public void run() {
            // Skipping a view that is already visible means several posted runnables shake, show
            // and log only once while the view stays visible.
            if(owner.getVisibility() != VISIBLE){
                if(!owner.isHidden()){
                    ActivityUtil.shakeView(owner, true);
                    owner.setVisibility(VISIBLE);
                    // This registration is cleared by the null passed to the router when the user
                    // taps close.
                    ServiceRegistry.getInstance().getRouter().setOpSkinView((Activity) owner.getContext(),owner);
                    if(SEARCH.equals(owner.fromPage)){
                        BdStatisticsService.getInstance().logEvent("skin_search_op_show",
                                "act_id",
                                6299);
                    }else if(MAIN.equals(owner.fromPage)){
                        BdStatisticsService.getInstance().logEvent("skin_app_op_show",
                                "act_id",
                                6303);
                    }
                }
            }
        }
    }

}
