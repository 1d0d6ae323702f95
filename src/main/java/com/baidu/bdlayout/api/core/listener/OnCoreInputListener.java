/*
 * Declares the calls a reader core receives from its host: activity lifecycle and key events,
 * share and recall-order display, selection, page, zoom, text and layout notifications. It also
 * declares queries for the current page, the page range and the selected text. registerListener
 * takes an OnCoreEventListener, which ties this interface to that one.
 */
package com.baidu.bdlayout.api.core.listener;

import android.app.Activity;
import android.view.KeyEvent;

import ui.UiListener;

import com.baidu.chengpian.uniformcomponent.model.bean.RecallOrderInfoEntity;

public interface OnCoreInputListener extends UiListener {

    boolean onCommandIntercepted( int action , String arg );

    void onActivityCreated( Activity activity );

    void onActivityResumed( Activity activity );

    void onActivityDestroyed( Activity activity );

    void onActivityStopped( Activity activity );

    boolean onActivityKeyDown( Activity activity , int keyCode , KeyEvent event);

    void onActivityShare( Activity activity, String title, String text );

    void onRecallOrderShown( Activity activity, RecallOrderInfoEntity recallOrderInfoEntity );

    void registerListener(OnCoreEventListener listener);

    void onLayoutStart();

    void onSelectionUpdated( String view , int start , int end , int page , String[] match ,int action );

    void onSelectionChanged( String view , int start , int end , int page , String[] match ,int action );

    void onPageStart();

    void onPageSelected(int page);

    void onZoomChanged(int mode, float zoom);

    void onTextsLoaded(String[] jsons);

    void onTextsUpdated(String[] jsons);

    void onRefresh();

    void onLayoutUpdated( int targetId , int gid ,int x ,int y ,int width ,int height ,boolean isPager );


    /**
     * Both query methods declare a checked Exception, so every caller must catch or rethrow it.
     * Their signatures are identical, so only an implementation decides how the Async variant
     * differs.
     */
    String queryStringResult(int action, String[] args, boolean force) throws Exception;

    String queryStringResultAsync(int action, String[] args, boolean force) throws Exception;

    void onBookDetached();


    int getCurrentPage();

    /**
     * @return 布局第一页和最后一页索引
     */
    int[] getPageRange();

    String getSelectedText();

}
