/*
 * Supplies a RecyclerView with a reader document laid out as a flat list of ItemType slots: a
 * header, then content pages, then footer and recommendation slots, optional water-flow
 * recommendation and popular-topic placeholders, and a bottom search slot. Three builders,
 * autoSetPageCount, showMorePages and refreshItems, rebuild that list and call
 * notifyDataSetChanged. They differ mainly in how many content pages they include, which depends
 * on fold state kept largely in static fields shared by every instance. onClickExpand resets that
 * state and posts DelayedJumpTask and then DelayedRefreshTask. View creation, binding and
 * lifecycle events go to the ReaderController's pageViewHandler, keyed by each slot's ItemType
 * ordinal.
 */
package com.baidu.bdlayout.ui.widget.bookviewpage.recyclerviewpage;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import adapter.ReaderPageAdapter;

import com.baidu.bdlayout.api.ui.listener.ItemType;
import com.baidu.bdlayout.ui.base.BDReaderRootViewBase;
import com.baidu.bdlayout.ui.widget.bookviewpage.BDReaderNormalErrorView;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.uniformcomponent.utils.Logger;

import component.toolkit.utils.App;

import controller.ReaderController;
import ReaderServices.MainThreadHandler;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import state.ReaderState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecyclerViewPageAdapter extends RecyclerView.Adapter<RecyclerViewPageItemHolder> implements ReaderPageAdapter {

    public Context context;
    /**
     * Static, so trialCount, the fold counters, foldedStatus, showCount and needsRefresh are
     * shared by every adapter instance and outlive any one adapter; trialCount is the starting
     * value of showCount.
     */
    public static int trialCount = 2;
    /**
     * Only onClickExpand writes this: the fdjz_click_expend path restores it from
     * defaultFoldCountCopy and uses it as showCount, and every other path sets it to 0.
     */
    public static int defaultFoldCount = 0;
    public static int defaultFoldCountCopy = 0;//defaultFoldCount的备份
    /**
     * Read through shouldShowFold together with expandable; the builders rewrite it to match
     * whether pages remain hidden.
     */
    public static boolean foldedStatus = true;//默认折叠状态
    /**
     * Number of content pages shown while folded; DelayedRefreshTask also uses it as the adapter
     * position to scroll to.
     */
    public static int showCount = trialCount;//当前展示的组件

    /**
     * Per-instance guard, so only the first setFoldedStatus call on this adapter writes the shared
     * foldedStatus.
     */
    public boolean foldInitialized = false;


    /**
     * Screen height read once at construction; DelayedRefreshTask scrolls with a third of it as
     * the offset.
     */
    public int pageHeight;

    public boolean expandable = true;
    /**
     * Counts collapsed-path showMorePages calls since the last onClickExpand; when it reaches 4,
     * all remaining pages are shown.
     */
    public int expandCount;

    /**
     * Set by autoSetPageCount; refreshItems shows exactly this many pages.
     */
    public int actualCount;//实际需要展示的page数量
    /**
     * When set, autoSetPageCount first rebuilds the full list through refreshItems.
     */
    public static boolean needsRefresh = false;

    public boolean hasFooter = false;
    /**
     * Every builder sets this true; onBindViewHolder uses it to shift content page indexes past
     * the header.
     */
    public boolean hasHeader = false;
    /**
     * Both counts come from setExtraCounts and are read only when the list is rebuilt.
     */
    public int footerCount = 0;
    public int recommendCount=0;

    //每个位置显示的内容类型
    public List<ItemType> items = new ArrayList<>();


    public RecyclerViewPageAdapter(Context context) {
        this.context = context;
        pageHeight = DensityUtils2.getScreenHeight(App.getInstance().app);
    }


    /**
     * Only the first call on each instance takes effect; later calls leave the shared foldedStatus
     * as the builders last set it.
     */
    @Override
    public void setFoldedStatus(boolean status) {
        if (!foldInitialized) {
            foldInitialized = true;
            foldedStatus = status;
        }
    }

    /**
     * Records count as the real page total and rebuilds the list with as many pages as the fold
     * state allows. While showCount still equals trialCount (2 by default), a folded 10-page
     * document shows 2 pages and becomes expandable, unless ReaderState.foldDisabled makes it show
     * all 10; a 1-page document shows 1 page with no fold. Once expansion has moved showCount, for
     * example to 7, a 10-page document shows 7 pages and stays folded until foldDisabled is set or
     * expandCount reaches 4.
     */
    @Override
    public void autoSetPageCount(int count) {

        // This runs before the negative check, so with a negative count a pending refresh still
        // rebuilds using the previous actualCount.
        if (needsRefresh) {
            refreshItems();
        }

        // A negative count leaves actualCount and the list as they were.
        if (count < 0) {
            return;
        }
        int newCount;
        this.actualCount = count;
        Logger.debug("-----autoSetPageCount--------mActualCount:" +
                actualCount + "---mShowCount:" + showCount + "--trialCount:" + trialCount +
                "--defaultFoldCount: " + defaultFoldCount + "--defaultFoldCountCopy: "
                + defaultFoldCountCopy + " mFoldedStatus:" + foldedStatus);

        if (showCount == trialCount) {
            if (count >= showCount && foldedStatus) {
                expandable = true;
                if (ReaderState.foldDisabled) {//不折叠，展示全部分页
                    expandable = false;
                    newCount = count;
                } else {
                    newCount = showCount;
                }
            } else {
                expandable = false;
                newCount = count;
            }
        } else {
            if (actualCount > showCount) {
                if (ReaderState.foldDisabled || expandCount == 4) {//展示全部分页
                    foldedStatus = false;
                    expandable = false;
                    newCount = count;
                } else {
                    newCount = showCount;
                    foldedStatus = true;
                    expandable = true;
                }
            } else {
                // Every page fits within showCount, so nothing is left to fold.
                foldedStatus = false;
                expandable = false;
                newCount = count;
            }
        }

        //写入数据源
        items.clear();

        // 文件头
        items.add(ItemType.Reader_Header_Item);
        // The header always occupies slot 0, and onBindViewHolder relies on this when it subtracts
        // 1 from content page positions.
        hasHeader = true;

        //正文分页
        ReaderState.shownPageCount = newCount;
        // One slot per shown page; the page type follows ReaderState.isXReader, and
        // onCreateViewHolder maps it back from its ordinal.
        items.addAll(Collections.nCopies(newCount, ReaderState.isXReader ? ItemType.Reader_Core_Xreader_Item : ItemType.Reader_Core_Flow_Item));

        // Footer slots come from setExtraCounts; hasFooter also becomes true whenever pages remain
        // hidden.
        if (footerCount > 0 || actualCount > showCount) {///添加文件尾Footer
            items.addAll(Collections.nCopies(footerCount, ItemType.Reader_Footer_Item));
            hasFooter = true;
        } else {
            hasFooter = false;
        }

        if (recommendCount > 0) {//添加推荐阅读
            items.addAll(Collections.nCopies(recommendCount, ItemType.Reader_Recommend_Item));
        }

        // 瀑布流作者推荐
        if (!WKConfig.getInstance().isPrePressEXRelease && WKConfig.getInstance().isWaterFlowRecommendEnabled()) {
            // The two placeholders are always added together, and only when water-flow
            // recommendation is enabled and this is not the pre-press release.
            items.add(ItemType.Reader_Water_Flow_Recommend_Item); //瀑布流作者推荐的占位item
            items.add(ItemType.Reader_Popular_Topics_Item); //热门话题的占位item
        }

        // The bottom search slot always comes last.
        items.add(ItemType.Reader_Bottom_Search_Item);//添加底部搜索
        //刷新界面
        notifyDataSetChanged();
    }

    /**
     * Returns to the folded state and picks showCount by tName, which must not be null.
     * fdjz_click_expend restores the saved defaultFoldCountCopy and sends event 171; any other
     * name, known or not, folds back to trialCount. The list is not rebuilt here. The posted tasks
     * update reading progress with actualCount after 300 ms and scroll to showCount after 800 ms,
     * so the progress update comes before the scroll.
     */
    @Override
    public void onClickExpand(String tName) {

        // On XReader, the page handler is told about the expand click before the fold state
        // changes.
        if (ReaderController.getInstance().getUiManager() != null) {
            if (ReaderController.getInstance().getUiManager() != null && ReaderController.getInstance().getUiManager().pageViewHandler != null && ReaderState.isXReader) {
                ReaderController.getInstance().getUiManager().pageViewHandler.onExpandClick();
            }
        }
        foldedStatus = true;
        expandable = true;
        // Resetting expandCount restarts the five-page steps in showMorePages.
        expandCount = 0;
        if (tName.equals("fdjz_click_expend")) {
            defaultFoldCount = defaultFoldCountCopy;
            showCount = defaultFoldCount;
            EventDispatcher.getInstance().sendEvent(new Event(171, "fold_show_expend_view"));
        } else if (tName.equals("jxyd_click_expend")) {
            defaultFoldCount = 0;
            showCount = trialCount;
        } else if (tName.equals("history_expend")) {
            defaultFoldCount = 0;
            showCount = trialCount;
        } else {
            defaultFoldCount = 0;
            showCount = trialCount;
        }
        Logger.debug("-------------mActualCount:" + actualCount + "---mShowCount:" + showCount + " isDelayed:true");

        MainThreadHandler.postDelayed(new DelayedJumpTask(this), 300);
        MainThreadHandler.postDelayed(new DelayedRefreshTask(this), 800);
    }

    /**
     * With isExpand true, shows every page through refreshItems. Otherwise each call reveals five
     * more pages, and the fourth call since onClickExpand reveals all of them. With 30 pages and
     * showCount 2, successive calls give 7, 12, 17 and then 30. With 9 pages and showCount 7, one
     * call gives 12, which is clamped to 9 and unfolds the list.
     */
    public void showMorePages(boolean isExpand) {
        if (isExpand) {
            refreshItems();
        } else {

            foldedStatus = false;
            expandable = false;

            //写入数据源
            items.clear();

            // 文件头
            items.add(ItemType.Reader_Header_Item);
            hasHeader = true;

            expandCount++;
            if (actualCount > showCount) {//继续点击展开按钮，展开5章
                showCount += 5;
            }
            // Clamps any overshoot, and also lowers showCount if actualCount has dropped below it.
            if (showCount > actualCount) {
                showCount=actualCount;
            } else {
                if (expandCount == 4) {//点击到第四次，展开全部
                    showCount = actualCount;
                }
            }

            // Fold controls remain only while some pages are still hidden.
            if (actualCount > showCount) {
                foldedStatus = true;
                expandable = true;
            } else {
                foldedStatus = false;
                expandable = false;
            }

            //正文分页
            ReaderState.shownPageCount = showCount;
            items.addAll(Collections.nCopies(showCount, ReaderState.isXReader ? ItemType.Reader_Core_Xreader_Item : ItemType.Reader_Core_Flow_Item));

            if (footerCount > 0 || actualCount > showCount) {///添加文件尾Footer
                items.addAll(Collections.nCopies(footerCount, ItemType.Reader_Footer_Item));
                hasFooter = true;
            } else {
                hasFooter = false;
            }

            if (recommendCount > 0) {//添加推荐阅读
                items.addAll(Collections.nCopies(recommendCount, ItemType.Reader_Recommend_Item));
            }

            // 瀑布流作者推荐
            if (!WKConfig.getInstance().isPrePressEXRelease && WKConfig.getInstance().isWaterFlowRecommendEnabled()) {
                items.add(ItemType.Reader_Water_Flow_Recommend_Item); //瀑布流作者推荐的占位item
                items.add(ItemType.Reader_Popular_Topics_Item); //热门话题的占位item
            }
            items.add(ItemType.Reader_Bottom_Search_Item);//添加底部搜索
            //刷新界面
            notifyDataSetChanged();
        }
    }

    /**
     * Shows all actualCount pages with no fold. Unlike the other builders, it adds footer slots
     * only when footerCount is positive and leaves ReaderState.shownPageCount unchanged.
     */
    public void refreshItems() {
        foldedStatus = false;
        expandable = false;

        //写入数据源
        items.clear();

        // 文件头
        items.add(ItemType.Reader_Header_Item);
        hasHeader = true;

        //正文分页
        items.addAll(Collections.nCopies(actualCount, ReaderState.isXReader ? ItemType.Reader_Core_Xreader_Item : ItemType.Reader_Core_Flow_Item));

        if (footerCount > 0) {///添加文件尾Footer
            items.addAll(Collections.nCopies(footerCount, ItemType.Reader_Footer_Item));
            hasFooter = true;
        } else {
            hasFooter = false;
        }

        if (recommendCount > 0) {//添加推荐阅读
            items.addAll(Collections.nCopies(recommendCount, ItemType.Reader_Recommend_Item));
        }

        // 瀑布流作者推荐
        if (!WKConfig.getInstance().isPrePressEXRelease && WKConfig.getInstance().isWaterFlowRecommendEnabled()) {
            items.add(ItemType.Reader_Water_Flow_Recommend_Item); //瀑布流作者推荐的占位item
            items.add(ItemType.Reader_Popular_Topics_Item); //热门话题的占位item
        }
        items.add(ItemType.Reader_Bottom_Search_Item);//添加底部搜索
        //刷新界面
        notifyDataSetChanged();
    }

    /**
     * Exposes notifyDataSetChanged through ReaderPageAdapter without rebuilding items.
     */
    @Override
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }


    /**
     * viewType is the ItemType ordinal returned by getItemViewType, and any ordinal not matched
     * below falls back to a flow page. Without a UI manager or reader handler, an error view is
     * used instead, typed as a flow page; onBindViewHolder recognises it through its instanceof
     * check.
     */
    @Override
    public RecyclerViewPageItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (ReaderController.getInstance().getUiManager() == null || ReaderController.getInstance().getUiManager().readerHandler == null) {

            BDReaderNormalErrorView errorV = new BDReaderNormalErrorView(context);
            return new RecyclerViewPageItemHolder(errorV, ItemType.Reader_Core_Flow_Item);
        }
        ItemType itemType = ItemType.Reader_Core_Flow_Item;

        if (viewType == ItemType.Reader_Core_Xreader_Item.ordinal()) {
            itemType = ItemType.Reader_Core_Xreader_Item;
        } else if (viewType == ItemType.Reader_Footer_Item.ordinal()) {
            itemType = ItemType.Reader_Footer_Item;
        } else if (viewType == ItemType.Reader_Recommend_Item.ordinal()) {
            itemType = ItemType.Reader_Recommend_Item;
        } else if (viewType == ItemType.Reader_Header_Item.ordinal()) {
            itemType = ItemType.Reader_Header_Item;
        } else if (viewType == ItemType.Reader_Bottom_Search_Item.ordinal()) {
            itemType = ItemType.Reader_Bottom_Search_Item;
        } else if (viewType == ItemType.Reader_Water_Flow_Recommend_Item.ordinal()) {
            itemType = ItemType.Reader_Water_Flow_Recommend_Item;
        } else if (viewType == ItemType.Reader_Popular_Topics_Item.ordinal()) {
            itemType = ItemType.Reader_Popular_Topics_Item;
        }
        BDReaderRootViewBase pageView = ReaderController.getInstance().getUiManager().pageViewHandler.createPageView(context, itemType);

        return new RecyclerViewPageItemHolder(pageView, itemType);

    }

    //这个值应该取决于数据源items的个数
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // items.get throws for an out-of-range position; in that case the content page type for
        // the current reader mode is returned instead.
        try {
            return items.get(position).ordinal();
        } catch (Exception e) {
            return ReaderState.isXReader ? ItemType.Reader_Core_Xreader_Item.ordinal()
                    : ItemType.Reader_Core_Flow_Item.ordinal();
        }
    }

    /**
     * Error views receive only their position. Other views are bound through pageViewHandler with
     * the total slot count, the fold flag and the whole items list. Content pages receive a
     * zero-based page index, so with the header at 0, position 3 binds page index 2; other slots
     * keep their raw position.
     */
    @Override
    public void onBindViewHolder(RecyclerViewPageItemHolder holder, int position) {
        if (holder.pageView instanceof BDReaderNormalErrorView) {
            ((BDReaderNormalErrorView) holder.pageView).setPageIndex(position);
        } else if (ReaderController.getInstance().getUiManager() != null && ReaderController.getInstance().getUiManager().pageViewHandler != null) {
            if (hasHeader) {
                //正文分页的下标不计文件头
                int index = position;
                if (holder.itemType == ItemType.Reader_Core_Flow_Item
                        || holder.itemType == ItemType.Reader_Core_Xreader_Item) {
                    index = position - 1;
                }
                ReaderController.getInstance().getUiManager().pageViewHandler.bindPageView(holder.pageView
                        , getItemCount(), index, context, holder.itemType, shouldShowFold(), items);
                return;
            }
            // Reached only before any builder has run, since each builder sets hasHeader; the raw
            // position is passed unchanged.
            ReaderController.getInstance().getUiManager().pageViewHandler.bindPageView(holder.pageView, getItemCount(), position, context, holder.itemType, shouldShowFold(), items);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerViewPageItemHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The attach event is forwarded only when a pageViewHandler exists; otherwise it is
        // dropped.
        if (ReaderController.getInstance().getUiManager() != null && ReaderController.getInstance().getUiManager().pageViewHandler != null) {
            ReaderController.getInstance().getUiManager().pageViewHandler.onPageViewAttached(holder.pageView);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerViewPageItemHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (ReaderController.getInstance().getUiManager() != null && ReaderController.getInstance().getUiManager().pageViewHandler != null) {
            ReaderController.getInstance().getUiManager().pageViewHandler.onPageViewDetached(holder.pageView);
        }
    }

    @Override
    public void onViewRecycled(RecyclerViewPageItemHolder holder) {
        super.onViewRecycled(holder);
        // The item type is passed along because a holder keeps the type it was created with.
        if (ReaderController.getInstance().getUiManager() != null && ReaderController.getInstance().getUiManager().pageViewHandler != null) {
            ReaderController.getInstance().getUiManager().pageViewHandler.onPageViewRecycled(holder.pageView, holder.itemType);
        }
    }

    /**
     * These static accessors are what DelayedJumpTask and DelayedRefreshTask read from.
     */
    public static int getActualCount(RecyclerViewPageAdapter adapter) {
        return adapter.actualCount;
    }

    public static Context getContext(RecyclerViewPageAdapter adapter) {
        return adapter.context;
    }

    public static int getPageHeight(RecyclerViewPageAdapter adapter) {
        return adapter.pageHeight;
    }

    public int getSpanCount() {
        // A single-column layout.
        return 1;
    }

    public boolean getHasHeader() {
        return hasHeader;
    }

    public boolean shouldShowFold() {
        // Fold controls are shown only when pages are folded and further expansion is allowed.
        return foldedStatus && expandable;
    }

    @Override
    public void setExtraCounts(int footer, int recommend) {
        footerCount = footer;
        recommendCount = recommend;

    }
}
