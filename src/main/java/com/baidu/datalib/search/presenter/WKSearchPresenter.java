/*
 * Builds the item lists for a search screen in two modes. In the recent mode, showInitialResults
 * first shows the cached recent sections. It then starts three loads on a background thread:
 * collect list, edit docs and browse history. Their callbacks store lists in this presenter's
 * public fields and count down searchLatch. After all three finish or five seconds pass, the
 * sections are rebuilt and delivered on the main thread. In the result mode, loadNextPage shows
 * placeholders or the current results, and requestPage sends a tagged paged search whose callback
 * appends converted items to resultItems. A short page adds an end footer. Item kinds are integer
 * codes passed to WKSearchItemEntity.
 */
package com.baidu.datalib.search.presenter;

import android.content.Context;

import androidx.annotation.NonNull;

import callback.Task;
import app.util5.TaskExecutor2;
import app.httpclient.HttpClientManager2;
import api.docs.EditDocListRequest;
import app.search.SearchRequestParams;
import app.account.ServiceRegistry;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformbusinesscomponent.model.CollectDataEntity;
import com.baidu.chengpian.uniformbusinesscomponent.model.EditDocEntity;
import com.baidu.datalib.R;
import com.baidu.datalib.list.entity.DocItemEntity;
import com.baidu.datalib.search.entity.WKSearchItemEntity;
import com.baidu.datalib.search.entity.WKSearchResultEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class WKSearchPresenter {

    /**
     * Used only to read the section title strings in buildRecentSections.
     */
    public Context context;

    // Counted down once by each of the three recent-item loads.
    public CountDownLatch searchLatch;

    /**
     * Results for tab 1: cleared on refresh, extended per page, and possibly ended by a type-6
     * footer item. Listeners receive this same list object.
     */
    public List<WKSearchItemEntity> resultItems;

    /**
     * Recent-items list for tab 0, rebuilt in place by buildRecentSections from both
     * showInitialResults and the background task.
     */
    public List<WKSearchItemEntity> displayItems;

    /**
     * editDocs, collectList and browseDocs are written by the three loader callbacks and read by
     * buildRecentSections. Each stays null until its load delivers a list.
     */
    public List<EditDocEntity.EditDoc> editDocs;

    public List<CollectDataEntity.DataEntity.ListEntity> collectList;

    public List<DocItemEntity> browseDocs;

    /**
     * Must be set before any list with items is built, since both footer paths call it without a
     * null check.
     */
    public FooterTextProvider footerProvider;

    /**
     * Index of the last page that loaded successfully. A successful refresh sets it back to 0.
     */
    public int page;

    /**
     * Rows requested per page. A response with fewer results than this is treated as the last
     * page.
     */
    public int pageSize;

    public List<WKSearchItemEntity> placeholderItems;

    /**
     * Starts at -1 so the first setCurrentTab call, for either tab, sends a statistics event.
     */
    public int currentTab;

    public WKSearchPresenter(@NonNull Context context) {
        resultItems = new ArrayList<>();
        displayItems = new ArrayList<>();
        page = 0;
        pageSize = 10;
        currentTab = -1;
        this.context = context;
    }

    public void setFooterProvider(@NonNull FooterTextProvider footerProvider) {
        this.footerProvider = footerProvider;
    }

    /**
     * Sends a statistics action only when the tab changes: tab 0 sends one action code, and any
     * other tab sends the other. Repeated calls with the same tab send nothing.
     */
    public final void setCurrentTab(int tab) {
        if (currentTab != tab) {
            currentTab = tab;
            if (tab == 0) {
                BdStatisticsService.getInstance().trackAction("7953");
            } else {
                BdStatisticsService.getInstance().trackAction("7956");
            }
        }
    }

    /**
     * The page number is 0 on refresh and page + 1 otherwise. For example, after page 2 has
     * loaded, the next request asks for page 3 with 10 rows.
     */
    public final void requestPage(@NonNull Boolean refresh, @NonNull SearchRequestParams.Builder builder, @NonNull IFetchResultListener listener) {
        int nextPage;
        if (refresh) {
            nextPage = 0;
        } else {
            nextPage = page + 1;
        }
        builder.setPageNum(String.valueOf(nextPage));
        builder.setRowNum(String.valueOf(pageSize));
        SearchRequestParams build = builder.build();
        // An earlier search still in flight under the same tag is cancelled before the new one is
        // sent.
        HttpClientManager2.getInstance().cancelByTag("WKSearchPresenter");
        HttpClientManager2.getInstance().getWithParamsTagged("WKSearchPresenter", build.getSearchUrl(), build.toParamsMap(), new SearchPageCallback(this, nextPage, refresh, listener), true);
    }

    public final void loadBrowseHistory(@NonNull Task task) {
        ServiceRegistry.getInstance().getActionHandler().fetchBrowseList(new BrowseHistoryCallback(this, task));
    }

    public final void loadCollectList(@NonNull Task task) {
        ServiceRegistry.getInstance().getShelfManager().loadCollectList(0, 3, 2, "2", new CollectLoadListener(this, task));
    }

    public final void loadEditDocs(@NonNull Task task) {
        EditDocListRequest editDocListRequest = new EditDocListRequest();
        Map<String, String> params = editDocListRequest.getParams(0, 3, "");
        HttpClientManager2.getInstance().getWithParams(editDocListRequest.getUrl(), params, new EditDocCallback(this, task));
    }

    /**
     * Delivers the cached recent lists at once with true as the first argument, then refreshes
     * them in the background and delivers again with false. The latch is created before the
     * background task starts the loads that count it down.
     */
    public void showInitialResults(@NonNull IFetchSearchResultListener listener) {
        setCurrentTab(0);
        buildRecentSections();
        listener.onFetchResult(true, displayItems);
        searchLatch = new CountDownLatch(3);
        TaskExecutor2.runInBackground(() -> awaitAndFetchSearchResults(listener));
    }

    /**
     * On refresh, shows placeholder rows; on load-more, shows the existing results. It then
     * requests the page, and the final list reaches the listener through SearchResultListener.
     */
    public void loadNextPage(@NonNull Boolean refresh, @NonNull SearchRequestParams.Builder builder, @NonNull IFetchSearchResultListener listener) {
        setCurrentTab(1);
        if (refresh) {
            listener.onFetchResult(true, getPlaceholderItems());
        } else {
            listener.onFetchResult(true, resultItems);
        }
        requestPage(refresh, builder, new SearchResultListener(this, listener));
    }

    /**
     * Built once with seven type-7 rows, where only the first has top space and only the last has
     * bottom space. The same instance is returned afterwards.
     */
    public final List<WKSearchItemEntity> getPlaceholderItems() {
        if (placeholderItems == null) {
            placeholderItems = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                WKSearchItemEntity entity = new WKSearchItemEntity(7, "");
                entity.showTopSpace = i == 0;
                entity.showBottomSpace = i == 6;
                placeholderItems.add(entity);
            }
        }
        return placeholderItems;
    }

    /**
     * Converts each bean to a type-11 item. If the list is then non-empty and the page held fewer
     * than pageSize beans, an end footer is appended. With pageSize 10, a refresh returning 4
     * beans gives 4 items plus a footer; a load-more returning 10 adds 10 items and no footer.
     */
    public final void updateResultItems(boolean refresh, @NonNull List<WKSearchResultEntity.SearchResultItemBean> itemBeans) {
        if (refresh) {
            resultItems.clear();
        }
        if (!itemBeans.isEmpty()) {
            List<WKSearchItemEntity> localEntities = new ArrayList<>();
            for (WKSearchResultEntity.SearchResultItemBean itemBean : itemBeans) {
                WKSearchItemEntity entity = new WKSearchItemEntity(11, itemBean);
                localEntities.add(entity);
            }
            resultItems.addAll(localEntities);
        }
        if (resultItems.size() > 0 && itemBeans.size() < pageSize) {
            appendEndFooter();
        }
    }

    /**
     * Rebuilds displayItems in the fixed order collect, edit, browse. Each non-empty list adds a
     * type-2 title followed by its entries, and a type-9 footer closes the list when any section
     * was added.
     */
    public final void buildRecentSections() {
        displayItems.clear();
        if (collectList != null && collectList.size() > 0) {
            List<WKSearchItemEntity> collectEntities = new ArrayList<>();
            String title = context.getString(R.string.search_recent_collect_section_title);
            WKSearchItemEntity sectionItem = new WKSearchItemEntity(2, title);
            collectEntities.add(sectionItem);
            // Takes at most the first three collect entries, and the edit section below does the
            // same.
            for (int i = 0; i < Math.min(3, collectList.size()); i++) {
                CollectDataEntity.DataEntity.ListEntity listEntity = collectList.get(i);
                WKSearchItemEntity entity = new WKSearchItemEntity(8, listEntity);
                collectEntities.add(entity);
            }
            displayItems.addAll(collectEntities);
        }
        if (editDocs != null && editDocs.size() > 0) {
            List<WKSearchItemEntity> collectEntities = new ArrayList<>();
            String title = context.getString(R.string.search_recent_edit_section_title);
            WKSearchItemEntity sectionItem = new WKSearchItemEntity(2, title);
            collectEntities.add(sectionItem);
            for (int i = 0; i < Math.min(3, editDocs.size()); i++) {
                EditDocEntity.EditDoc docItem = editDocs.get(i);
                WKSearchItemEntity entity = new WKSearchItemEntity(0, docItem);
                collectEntities.add(entity);
            }
            displayItems.addAll(collectEntities);
        }
        if (browseDocs != null && browseDocs.size() > 0) {
            List<WKSearchItemEntity> collectEntities = new ArrayList<>();
            String title = context.getString(R.string.search_recent_browse_section_title);
            WKSearchItemEntity sectionItem = new WKSearchItemEntity(2, title);
            collectEntities.add(sectionItem);
            // Only entries whose contentType is "doc" become items. The size check counts the
            // title too: title plus three docs gives 4 > 3, so the loop stops after three docs. A
            // list with no doc entries still yields a lone title.
            for (int i = 0; i < browseDocs.size(); i++) {
                DocItemEntity docItem = browseDocs.get(i);
                if ("doc".equals(docItem.contentType)) {
                    WKSearchItemEntity entity = new WKSearchItemEntity(1, docItem);
                    collectEntities.add(entity);
                }
                if (collectEntities.size() > 3) {
                    break;
                }
            }
            displayItems.addAll(collectEntities);
        }
        if (displayItems.size() > 0) {
            String footerText = footerProvider.getFooterText();
            WKSearchItemEntity footerEntity = new WKSearchItemEntity(9, footerText);
            displayItems.add(footerEntity);
        }
    }

    // A trailing item of type 6 is the end footer added once the last page was loaded.
    public boolean hasMorePages() {
        // Also returns true for an empty list, such as before the first page or after a failed
        // refresh cleared it.
        return resultItems.size() <= 0 || resultItems.get(resultItems.size() - 1).getItemType() != 6;
    }

    public final void appendEndFooter() {
        // An empty list gets no footer, so a search with no results shows none.
        if (!resultItems.isEmpty()) {
            String footerText = footerProvider.getFooterText();
            WKSearchItemEntity footerEntity = new WKSearchItemEntity(6, footerText);
            resultItems.add(footerEntity);
        }
    }

    /**
     * The three countdown methods behave the same. Each loader gets its own reference, and the
     * latch reaches zero after three calls in any order.
     */
    public final void doCountDownFirst() {
        searchLatch.countDown();
    }

    public final void doCountDownSecond() {
        searchLatch.countDown();
    }

    public final void doCountDownThird() {
        searchLatch.countDown();
    }

    public final void awaitAndFetchSearchResults(IFetchSearchResultListener listener) {
        // Starts the three loads. Their callbacks write the cached lists and count down
        // searchLatch.
        loadCollectList(this::doCountDownFirst);
        loadEditDocs(this::doCountDownSecond);
        loadBrowseHistory(this::doCountDownThird);
        // Waits up to five seconds for the three loads before building the sections.
        try {
            // The await result is not checked. On timeout the sections are built from whatever has
            // arrived, and a late callback still sets its field for the next build.
            searchLatch.await(5 * 1000, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Placed in finally so the second delivery happens even if the wait throws. The
            // runnable reads displayItems only when it runs on the main thread.
            buildRecentSections();
            TaskExecutor2.runOnMainThread(new ResultDeliverRunnable(this, listener));
        }
    }

    public static void countDownFirst(WKSearchPresenter presenter) {
        presenter.doCountDownFirst();
    }

    public static void countDownSecond(WKSearchPresenter presenter) {
        presenter.doCountDownSecond();
    }

    public static void countDownThird(WKSearchPresenter presenter) {
        presenter.doCountDownThird();
    }

    public static void fetchSearchResults(WKSearchPresenter presenter, IFetchSearchResultListener listener) {
        presenter.awaitAndFetchSearchResults(listener);
    }

    /**
     * Supplies the text for both the type-9 recent-list footer and the type-6 end-of-results
     * footer. It is called each time one is built.
     */
    public interface FooterTextProvider {
        String getFooterText();
    }

    /**
     * Receives the outcome of one page request. The refresh argument echoes the request mode, and
     * SearchPageCallback always passes 2 as the tab.
     */
    public interface IFetchResultListener {
        void onSuccess(boolean refresh, int tab, WKSearchResultEntity entity);

        void onFailure(boolean refresh, int tab);
    }

}
