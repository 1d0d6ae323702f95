/*
 * Routes layout-engine events to BDBookActivity by event type, reading every argument from a
 * Hashtable keyed by integer codes. A jump runs in two steps. Type 10010 sets
 * ReaderState.isOpening and isScrollPending, stores targetIndex and asks the engine to scroll. A
 * later type 10030 consumes the pending flag and calls jumpToPage with that target. While
 * isOpening is set, types 10020 and 10160 are ignored, and type 10121 recovers from a render
 * failure. When a required key is missing, the handler returns silently.
 */
package com.baidu.bdlayout.ui;

import com.baidu.bdlayout.layout.entity.LayoutEventType;
import com.baidu.bdreaderreport.ReaderActionReportManager;
import com.baidu.chengpian.uniformcomponent.utils.PageTimeTracker;

import component.toolkit.utils.LogUtils;

import event.EventHandler2;

import java.util.Hashtable;

import controller.ReaderController;
import record.PageRecorder;
import state.ReaderState;

public class PageScrollHelper implements EventHandler2 {
    /**
     * Activity that every branch updates, either directly or through BDBookActivity static helpers
     * that take it as an argument.
     */
    public final BDBookActivity activity;
    public PageScrollHelper (BDBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(int type, Object param) {
        // Unchecked cast: param must be a Hashtable<Integer, Object> or null, and any other type
        // throws ClassCastException. A null param drops the event for every type, even types that
        // read no keys.
        Hashtable<Integer, Object> hashtable = (Hashtable<Integer, Object>) param;
        if(hashtable == null)
            return;
        // Type 10020 passes the page id at key 10060 to updatePageDelayed, but not while a book is
        // opening.
        if(10020 == type)
        {
            if(ReaderState.isOpening)
            {
                return;
            }
            if(null == hashtable.get(10060))
            {
                return;
            }
            int pid = (Integer) hashtable.get(10060);
            activity.updatePageDelayed(pid);
        }
        else if(10010 == type)
        {
            // Type 10010 needs screen index 10020 and page id 10060. The page id goes to
            // PageRecorder even when the jump is skipped because the index is negative or the
            // layout manager is not ready.
            if(null == hashtable.get(10020) ||
                    null == hashtable.get(10060))
            {
                return;
            }
            int pageIndex = (Integer) hashtable.get(10020);
            PageRecorder.getInstance().setPid((Integer) hashtable.get(10060));
            if (pageIndex >= 0 && ReaderController.getInstance().getLayoutManager().isReady())
            {
                // The opening flags are set and handed to the engine before scrollToScreen. That
                // way a later type 10030 finds isScrollPending true and jumps to targetIndex.
                ReaderController.getInstance().getLayoutManager().engine.prepareOpen();
                ReaderState.isOpening = true;
                ReaderState.isScrollPending = true;
                ReaderState.targetIndex = (Integer) hashtable.get(10060);
                activity.updatePageDelayed(ReaderState.targetIndex);
                ReaderController.getInstance().getLayoutManager().engine.setOpening(ReaderState.isOpening);
                ReaderController.getInstance().getLayoutManager().engine.scrollToScreen(pageIndex, false);
            }
        }
        else if(10030 == type)
        {
            if(null == hashtable.get(10020))
            {
                return;
            }
            // Type 10030 stores the screen index first. A jump pending from 10010 is then consumed
            // once; with nothing pending, the reader is only refreshed.
            ReaderState.screenIndex = (Integer)hashtable.get(10020);
            if(ReaderState.isScrollPending)
            {
                ReaderState.isScrollPending = false;
                ReaderState.lastIndex = ReaderState.targetIndex;
                // Key 10440 must be present whenever a jump is pending, because unboxing a null
                // Boolean throws NullPointerException.
                boolean slowRender = (Boolean) hashtable.get(10440);
                activity.jumpToPage( ReaderState.screenIndex, ReaderState.lastIndex, slowRender);
            }
            else
            {
                BDBookActivity.callRefreshReader(activity);
            }

            if (ReaderController.getInstance().getLayoutManager().isReady())
            {
                ReaderController.getInstance().getLayoutManager().engine.onScrollEnd();
                ReaderState.progress = ReaderController.getInstance().getLayoutManager().engine.getProgress();

                // Without the article index and x/y keys, the position restore is skipped,
                // although progress has already been updated above.
                if (null == hashtable.get(10160) ||
                        null == hashtable.get(10230) ||
                        null == hashtable.get(10240))
                {
                    return;
                }
                // These three values go to ScrollToPositionTask, which is posted on the pager 100
                // ms later. The pager must be a View, or the cast throws.
                int articleIndex = (int) hashtable.get(10160);
                int xPos = (int) hashtable.get(10230);
                int yPos = (int) hashtable.get(10240);
                ((android.view.View) this.activity.pager).postDelayed(new ScrollToPositionTask(this, articleIndex, xPos, yPos),100L);
            }
        }
        else if(10070 == type)//10070	布局开始
        {
            this.activity.onLayoutStarted(LayoutEventType.TYPE_LAYOUTING);
        }
        else if(10090 == type)//10090	布局完成
        {
            this.activity.onLayoutFinished(LayoutEventType.TYPE_LAYOUTCOMPLETE);
        }
        else if(10110 == type)
        {
            // Type 10110 carries a message name at key 10170, which defaults to "" when absent,
            // plus a screen index at 10020.
            if(null == hashtable.get(10020))
            {
                return;
            }
            String sendMsg = (hashtable.containsKey(10170)) ?
                    (String)hashtable.get(10170) : "";
            // Only the two render-finished messages count. For example, "finish_page_render" with
            // mFromType 33 ends the readerPage timer, and the first such message reports the docID
            // once the render-reported flag is set.
            boolean shouldReport = "finish_xreader_page_render".equals(sendMsg) || "finish_page_render".equals(sendMsg);
            if ((ReaderState.book != null) && (33 == ReaderState.book.mFromType) && shouldReport) {
                PageTimeTracker.getInstance().end("readerPage");
            }
            if(null != ReaderState.book && shouldReport && !BDBookActivity.isRenderReported(activity))
            {
                BDBookActivity.setRenderReported(activity, true);
                ReaderActionReportManager.getInstance().pushAction(ReaderState.book.mDocID);
            }
            // 屏幕不可见且消息无需透传时不分发
            if(ReaderController.getInstance().getLayoutManager().isReady()
                    && !ReaderController.getInstance().getLayoutManager().engine.isScreenVisible((int)hashtable.get(10020))
                    && !BDBookActivity.callIsEditAction(activity, sendMsg))
            {
                // Events for screens that are not visible are dropped unless callIsEditAction
                // requires them to pass through. When the layout manager is not ready, nothing is
                // dropped.
                return;
            }
            // For bind_retrieval, the engine's text bounds are added at key 10800, so the handler
            // receives them in the same table.
            if("bind_retrieval".equals(sendMsg))
            {
                hashtable.put(10800, ReaderController.getInstance().getLayoutManager().engine.getTextBounds());
            }
            BDBookActivity.callOnReaderEvent(activity, sendMsg, hashtable);
        }
        else if(10130 == type)
        {
            // Types 10130 and 10133 both need keys 10160, 10161, 10260 and 10520. They pass them
            // in that order to onPageChanged or onPageAction.
            if(null == hashtable.get(10160)||
                    null == hashtable.get(10161) ||
                    null == hashtable.get(10260)  ||
                    null == hashtable.get(10520))
            {
                return;
            }

            this.activity.onPageChanged((int)hashtable.get(10160),
                    (int)hashtable.get(10161),
                    (int)hashtable.get(10260),
                    (int)hashtable.get(10520));
        }
        else if(10133 == type)
        {
            if(null == hashtable.get(10160)||
                    null == hashtable.get(10161) ||
                    null == hashtable.get(10260)  ||
                    null == hashtable.get(10520))
            {
                return;
            }

            this.activity.onPageAction((int)hashtable.get(10160),
                    (int)hashtable.get(10161),
                    (int)hashtable.get(10260),
                    (int)hashtable.get(10520));
        }
        else if(10132 == type)
        {
            // 不处理
        }
        else if(10080 == type)
        {
            // Type 10080 restores reading progress to the page id at key 10060.
            if(null == hashtable.get(10060))
            {
                return;
            }

            BDBookActivity.callRestoreReadingProgress(activity, (int) hashtable.get(10060));
        }
        else if(10121 == type)
        {
            // Recovery runs only for a render failure during opening. The book is reloaded from
            // its Uri when one is known, and reopenBookIfActive(false) runs even when there is no
            // book.
            if(ReaderState.isOpening && ReaderController.getInstance().getLayoutManager().isReady() && ReaderController.getInstance().getLayoutManager().engine.hasRenderFailed())
            {
                if(null != ReaderState.book)
                {
                    ReaderController.getInstance().getLayoutManager().engine.reload(ReaderState.book.mUri);
                }
                activity.reopenBookIfActive(false);
            }
        }
        else if(10160 == type)
        {
            if(null == hashtable.get(10020) ||
                    null == hashtable.get(10060))
            {
                return;
            }

            // Like type 10020, a page-index update is ignored while opening, so it cannot override
            // the jump target.
            if(ReaderState.isOpening)
            {
                return;
            }

            this.activity.updatePageIndex((Integer)hashtable.get(10020),
                    (Integer)hashtable.get(10060));
        }
        else if(10131 == type)
        {
            // Types 10131 and 10122 both just rebuild the reader views.
            BDBookActivity.callInitReaderViews(activity);
        }
        else if(10122 == type)
        {
            BDBookActivity.callInitReaderViews(activity);
        }
        else if(10180 == type)
        {
            // Key 10450 must be present, because a null Boolean throws on unboxing. True opens the
            // bookmark; false rebuilds the views.
            if((Boolean)hashtable.get(10450))
            {
                BDBookActivity.callOpenBookmark(activity, false, null);
            }
            else
            {
                BDBookActivity.callInitReaderViews(activity);
            }
        }
        else if(10190 == type)
        {
            // 不处理
        }
        else if(10205 == type)
        {
            // Type 10205 tells the page callback, when one is registered, that a page turn is
            // ready.
            if(ReaderController.getInstance().getCallbacks() != null &&
                    ReaderController.getInstance().getCallbacks().pageCallback != null )
            {
                ReaderController.getInstance().getCallbacks().pageCallback.onPageTurnReady();
            }
        }else if(10300 == type) {
            if(ReaderController.getInstance().getLayoutManager().isReady()) {
                // Type 10300 reads its screen index from key 1, not 10020, and a missing key
                // throws on unboxing. The engine's screen index is set before the cache for that
                // screen is refreshed.
                int currentScreenIndex = (int) hashtable.get(1);
                LogUtils.d("---------refreshViewScreenIndex-------mScreenIndex:" + ReaderState.screenIndex + "---currentScreenIndex:" + currentScreenIndex);
                ReaderController.getInstance().getLayoutManager().engine.setScreenIndex(currentScreenIndex);
                ReaderController.getInstance().getLayoutManager().engine.refreshScreenCache(currentScreenIndex);
            }
        }
    }
}
