/*
 * Runs several H5 sub-pages inside one WebView. PageNavigator keeps the page stack: pushPage adds
 * an entry, while backToPreviousPage and navigateToPage pop entries, and onPagePush and onPagePop
 * apply that entry's PageParams back onto the activity. Going back captures a snapshot and sets
 * pendingReload; the next onLoadFinish then slides the snapshot out, with timeoutTask posted after
 * 1000 ms as a fallback. Text passed between pages lives in pageDataMap and transferDataMap and
 * reaches the page through window.* JavaScript calls. subPageIdMap lets a tagged sub-page be
 * jumped back to later.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import aigc.page.HadesStatsTracker;
import app.util5.TaskExecutor2;
import ui.slideout.SnapshotSlider;
import webhistory.PageEntry;
import webhistory.PageListener;
import webhistory.PageNavigator;
import webhistory.PageParams;
import webview.cache.WebCacheManager;

public class SingleHadesH5Activity extends CommonHadesH5Activity implements PageListener {

    /**
     * Created only in initViews and only when webView is non-null; most methods null-check it
     * before use.
     */
    public PageNavigator pageNavigator;

    /** @note H5单页面页面切换动画布局容器 */
    public SnapshotSlider pageLoader;

    /**
     * Tag set by setBackToSubPageId and resolved through subPageIdMap. It is cleared on a
     * successful jump and on every pop.
     */
    public String backToSubPageId;

    /**
     * True from the start of a back navigation until the next load finish, or until
     * clearPendingAndLoad runs.
     */
    public boolean pendingReload = false;

    public Runnable timeoutTask = new TimeoutRunnable(this);

    /**
     * Page id to the last text saved for it; a later save for the same id overwrites it.
     */
    public HashMap<String,String> pageDataMap=new HashMap<String,String>();

    /**
     * Sub-page id to every text sent to it, in send order. Entries are not removed here, so the
     * whole list is delivered again on each load finish of that sub-page.
     */
    public HashMap<String,List<String>> transferDataMap=new HashMap<String,List<String>>();

    /**
     * Tag to the sub-page id that was current when markCurrentPageToNavStack was called; reusing a
     * tag overwrites it.
     */
    public HashMap<String,String> subPageIdMap=new HashMap<>();

    @Override
    public void initViews() {
        super.initViews();
        if (webView != null) {
            pageNavigator = new PageNavigator(webView);
            pageNavigator.setListener(this);
            // The stack starts with jumpUrl as its only page, using params captured from the
            // activity's current state.
            pageNavigator.resetToPage(jumpUrl, PageParams.fromActivity(this));
        }
        // Created even when webView is null, so slide-outs can still run without a navigator.
        pageLoader = new SnapshotSlider(onlineH5Root);
    }

    public static void resetAndLoad(SingleHadesH5Activity activity){
        activity.clearPendingAndLoad();
    }
    private void clearPendingAndLoad(){
        pendingReload = false;
        loadPageAfterDelay();
    }

    /**
     * Returns true only when a tag is pending, is mapped, and maps to a non-empty id. The tag is
     * cleared before navigating, and true is returned whatever popToSubPage reports.
     */
    public final boolean tryBackToSubPage() {
        if (backToSubPageId != null && subPageIdMap.containsKey(backToSubPageId)) {
            String subPageId = subPageIdMap.get(backToSubPageId);
            if (!TextUtils.isEmpty(subPageId)) {
                backToSubPageId = null;
                navigateToPage(subPageId);
                return true;
            }
        }
        return false;
    }

    /**
     * Sends the current sub-page's queued texts. For example, "a" then "b" become
     * {"data":["a","b"]}, and a null list sends "data":"". Any exception is swallowed.
     */
    public final void notifyTransferData(){
        try {
            if(pageNavigator!=null && transferDataMap.containsKey(pageNavigator.getCurrentSubPageId())
                    && mAgentWeb!=null){
                List<String> list = transferDataMap.get(pageNavigator.getCurrentSubPageId());
                JSONObject data = new JSONObject();
                data.put("data", list!=null?list:"");
                mAgentWeb.evaluateJavascriptByFunctionNameAndParam("window.notifyH5TransferData", data.toJSONString(), null);
            }
        }catch (Exception e){
        }
    }

    /**
     * Called before pushPage switches pages, so the outgoing page receives window.onPause.
     */
    public final void notifyPause(){
        try{
            if (mAgentWeb != null) {
                mAgentWeb.evaluateJavascriptByFunctionNameAndParam("window.onPause", null, null);
            }
        } catch (Exception e){
        }

    }

    public final void notifyResume(){
        try{
            if (mAgentWeb != null) {
                mAgentWeb.evaluateJavascriptByFunctionNameAndParam("window.onResume", null, null);
            }
        } catch (Exception e){
        }

    }

    /**
     * Sends the navigator's page list as JSON, both when a page becomes visible and when loading
     * fails.
     */
    public final void notifyNavStack() {
        try {
            if (pageNavigator != null && mAgentWeb!=null) {
                mAgentWeb.evaluateJavascriptByFunctionNameAndParam("window.webviewNavStack",pageNavigator.getPagesJson(),null);
            }
        } catch (Exception e) {
        }
    }

    /**
     * @note 返回上一个h5页面(加载动画)
     * **/
    public final void backToPreviousPage() {
        setLoadingCover(0, "");
        if (pageLoader != null) {
            // The snapshot is taken before popPage while the outgoing page is still displayed, and
            // slideOut later animates it away.
            pageLoader.captureSnapshot();
        }
        pendingReload = true;
        // Removing first keeps at most one timeout pending. If no load finishes within 1000 ms,
        // timeoutTask runs instead.
        TaskExecutor2.removeCallbacks(timeoutTask);
        TaskExecutor2.postDelayed(timeoutTask,1000L);
        clearHookBackAction();
        if (mH5MonitorContext != null) {
            // Navigation in the stack turns monitor logging off; pushPage turns it back on and
            // resets the monitor for the new URL.
            mH5MonitorContext.skipLog = true;
        }
        // View tags are cleared before every stack change: pop, pop-to and push.
        WebCacheManager.getInstance().clearViewTags(webView);
        pageNavigator.popPage();
    }

    /**
     * @note 返回到指定的子页面
     * **/
    public final boolean navigateToPage(String subPageId) {
        if (pageNavigator != null) {
            if (mH5MonitorContext != null) {
                mH5MonitorContext.skipLog = true;
            }
            WebCacheManager.getInstance().clearViewTags(webView);
            return pageNavigator.popToSubPage(subPageId);
        }
        return false;
    }

    /**
     * 设置页面相关的属性
     */
    public final void applyPageConfig(PageParams params) {
        // Null params are ignored. Otherwise attributes are applied first and the page is then
        // loaded as a normal page.
        if (params == null) {
            return;
        }
        params.applyTo(this);
        params.loadAsNormalPage(this);
    }

    public final void loadPageAfterDelay() {
        if (pageLoader != null) {
            // A new listener is created for every slide-out.
            pageLoader.slideOut(new PageAnimationListener(this));
        }
    }

    @Override
    public void closeView(boolean exitAnim, boolean reLaunch) {
        // Priority: a pending sub-page jump, then a relaunch close, then a step back inside the
        // stack, then a plain close. The empty branch exists because the jump has already
        // happened.
        if (tryBackToSubPage()) {
        } else if (reLaunch) {
            super.closeView(exitAnim,true);
        } else if (pageNavigator != null && pageNavigator.canGoBack()) {
            backToPreviousPage();
        } else {
            super.closeView(exitAnim,false);
        }
    }

    @Override
    public String getPageData(String pageId) {
        // An unknown page id returns {"data":""}.
        String data = pageDataMap.get(pageId);
        JSONObject obj = new JSONObject();
        obj.put("data",data!=null?data:"");
        return obj.toJSONString();
    }

    @Override
    public void onLoadFinish(boolean success, String url) {
        super.onLoadFinish(success, url);
        // Only the first load finish after a back navigation cancels the timeout and starts the
        // slide-out.
        if (pendingReload) {
            pendingReload = false;
            TaskExecutor2.removeCallbacks(timeoutTask);
            loadPageAfterDelay();
        }
        // Runs on every load finish, including the first and any after a push.
        notifyResume();
        notifyTransferData();
    }

    @Override
    public boolean isWebViewRebuildEnabled() {
        return false;
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        super.onPageCommitVisible(view, url);
        notifyNavStack();
    }

    // 页面加载错误监听
    @Override
    public void onReceivedError(int errorCode, String description) {
        super.onReceivedError(errorCode, description);
        notifyNavStack();
    }

    @Override
    public void markCurrentPageToNavStack(String tag){
        super.markCurrentPageToNavStack(tag);
        if(pageNavigator!=null){
            subPageIdMap.put(tag,pageNavigator.getCurrentSubPageId());
        }
    }

    @Override
    public boolean needBackSingleHadesStack() {
        //没有js注册H5BackClick回调时，回退单页面栈
        if (pageNavigator != null && pageNavigator.canGoBack() && TextUtils.isEmpty(mH5BackClickFuncName)) {
            backToPreviousPage();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pageNavigator != null) {
            pageNavigator.clear();
        }
    }

    @Override
    public void onHistoryChanged(int pagesCount, int curIndex) {

    }

    @Override
    public void onPagePop(PageEntry entry) {
        if (entry != null && entry.params != null) {
            backToSubPageId = null;
            PageParams params = entry.params;
            // Native loading is turned off for restored pages before their config is reapplied.
            params.showNaLoading=false;
            applyPageConfig(params);
        }
    }

    @Override
    public void onPagePush(PageEntry entry) {
        if (entry != null && entry.params != null) {
            applyPageConfig(entry.params);
        }
    }

    public void pushPage(Intent intent){
        if (pageNavigator != null) {
            clearHookBackAction();
            getExtraData(intent);
            notifyPause();
            if (mH5MonitorContext != null) {
                mH5MonitorContext.skipLog = false;
                mH5MonitorContext.reset(jumpUrl, getModuleId());
            }
            HadesStatsTracker.getInstance().onPageEnter(this, jumpUrl);
            WebCacheManager.getInstance().clearViewTags(webView);
            pageNavigator.pushPage(jumpUrl, PageParams.fromActivity(this));
        }
    }

    /**
     * coding写入页面传递的参数
     */
    @Override
    public void savePageData(String pageId,String text) {
        super.savePageData(pageId,text);
        pageDataMap.put(pageId,text);
    }

    /**
     * coding写入页面传递的参数
     */
    @Override
    public void sendPageDataToOtherPage(String pageId,String text){
        super.sendPageDataToOtherPage(pageId,text);

        // Appends to the existing list, or starts a new one, so earlier sends to the same page are
        // kept.
        List<String> list =transferDataMap.get(pageId);
        if(list==null){
            list = new ArrayList<String>();
        }
        list.add(text);
        transferDataMap.put(pageId,list);
    }

    /**
     * With backNow false, the jump waits until the next closeView.
     */
    public void setBackToSubPageId(String tag, boolean backNow) {
        backToSubPageId = tag;
        if (backNow) {
            tryBackToSubPage();
        }
    }
}
