/*
 * Lets the user pick several documents from one source list and send them off to be merged. The
 * page type from the launching intent picks which DocListLoader call fills the list, both on first
 * load and on each load-more, and the loader reports back through refreshData and setHasMoreData.
 * The selection itself lives in the shared DocMergeSelManager, whose count changes update the tip
 * through a listener that is added in initViews and removed in finish and onDestroy. Generating
 * checks the selection count, posts event 292 with the selected entities, and closes this page and
 * any folder-selection pages.
 */
package com.baidu.chengpian.importmodule.ai.convert;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.irecyclerview.IRecyclerView;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.importmodule.R;
import com.baidu.chengpian.importmodule.ai.convert.adapter.DocListForMultiSelAdapter;
import com.baidu.chengpian.importmodule.ai.convert.model.entity.ConvertDocItem;
import com.baidu.chengpian.importmodule.ai.manager.DocMergeSelManager;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.IntentUtils2;

import app.util5.ActivityStackManager;
import app.util5.PrefsStore;

import component.toolkit.utils.toast.WenkuToast;

import java.util.List;

import app.doclist.DocListLoader;
import app.doclist.DocListView;

public class ConvertFileForMultiSelActivity extends BaseFragmentActivity implements DocListView, EventHandler {

    public static final String P_BUY = "p_buy";
    public static final String P_UPLOAD = "p_upload";
    public static final String P_DOWNLOAD = "p_download";
    public static final String P_RECENT_EDIT = "p_recent_edit";
    public static final String P_MY_UPLOAD = "p_my_upload";
    public static final String P_MY_COLLECT = "p_my_collect";
    public static final String P_RECENT_BROWSE = "p_recent_browse";
    public static final String P_SELF_DEFINE = "p_self_define";

    /**
     * Kept in a field so that the same instance added in initViews can be removed later, since
     * removal needs that exact reference.
     */
    public final DocMergeSelManager.DataRefreshListener dataRefreshListener =
            new ConvertFileForMultiSelActivity$SelectCountListener(this);

    /**
     * Set from intent extras in getExtraData and null when the extra is absent; folderId is used
     * only for P_SELF_DEFINE.
     */
    public String pageType;
    public String folderId;

    public RelativeLayout topTipContainer;
    public WKTextView selectTipView;
    public DocListLoader actionHandler;
    public DocListForMultiSelAdapter adapter;
    public IRecyclerView recyclerView;
    public View backButton;
    public final View.OnClickListener clickListener = new ConvertFileForMultiSelActivity$ClickHandler(this);

    /**
     * Makes one loader call for each known page type; a null or unknown pageType loads nothing.
     * P_SELF_DEFINE is tested outside the else-if chain, but no value matches both it and the
     * chain, so at most one call runs.
     */
    private void dispatchPageAction() {
        if (P_BUY.equals(pageType)) {
            actionHandler.loadConvertPage();
        } else if (P_UPLOAD.equals(pageType)) {
            actionHandler.loadDocsByTime();
        } else if (P_DOWNLOAD.equals(pageType)) {
            actionHandler.loadDocPage();
        } else if (P_RECENT_EDIT.equals(pageType)) { // 最近编辑
            actionHandler.loadEditedDocs();
        } else if (P_MY_UPLOAD.equals(pageType)) { // 我的上传
            actionHandler.loadDocPageSorted();
        } else if (P_MY_COLLECT.equals(pageType)) { // 我的收藏
            actionHandler.loadDocPageWithTag();
        } else if (P_RECENT_BROWSE.equals(pageType)) { // 最近浏览
            actionHandler.loadBrowseHistory();
        }
        if (P_SELF_DEFINE.equals(pageType)) { // 自定义文件夹
            actionHandler.loadFolderDocs(folderId);
        }
    }

    /**
     * Skips finish when the activity is already finishing or destroyed.
     */
    private void finishActivity() {
        if (!isFinishing() && !isDestroyed()) {
            finish();
        }
    }

    // Accessors used by the listener classes
    RelativeLayout getTopTipContainer() {
        return topTipContainer;
    }

    WKTextView getSelectTipView() {
        return selectTipView;
    }

    void triggerPageAction() {
        dispatchPageAction();
    }

    void triggerGenerate() {
        generateMerge();
    }

    /**
     * Joins the ids with commas and leaves no trailing comma: ["a","b","c"] gives "a,b,c", a
     * single id gives the id alone, and null or empty gives "".
     */
    public final String joinDocIds(List<String> docIds) {
        if (null == docIds || docIds.size() == 0) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < docIds.size(); i++) {
            String id = docIds.get(i);
            if (i == docIds.size() - 1) {
                stringBuilder.append(id);
            } else {
                stringBuilder.append(id).append(",");
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Shows the count already held in DocMergeSelManager, so the tip is correct before any count
     * change arrives.
     */
    public final void initSelectTip() {
        selectTipView = (WKTextView) findViewById(R.id.tv_select_tip);

        // 生成merge文档
        View tvGen = findViewById(R.id.tv_generate);
        tvGen.setOnClickListener(clickListener);

        selectTipView.setText(String.format("目前已选择%s篇，" + "最多可选%s篇", DocMergeSelManager.getInstance().getDocIds()
                .size(), WKConfig.getInstance().maxCount));
    }

    // 生成合并
    public final void generateMerge() {
        // Ignores rapid repeat taps, so a double tap cannot post the merge event twice.
        if (ClickUtils3.isQuickDoubleTap()) return;

        List<String> ids = DocMergeSelManager.getInstance().getDocIds();
        // Sent before validation, so rejected attempts are logged too, along with the joined ids
        // and the count.
        BdStatisticsService.getInstance().sendEvent("8399", "act_id", "8399", "docs", joinDocIds(ids), "type", ids
                .size());

        // A merge needs between 2 and maxCount ids. With maxCount 5, a selection of 0, 1 or 6 ids
        // shows a toast and keeps the page open, while 3 ids posts the event.
        if (ids.size() == 0) {
            WenkuToast.show("你还没有选择文件");
        } else if (ids.size() == 1) {
            WenkuToast.show("请选择多篇进行合并");
        } else if (ids.size() > WKConfig.getInstance().maxCount) {
            WenkuToast.show("文档选择已达上限");
        } else {
            // Event 292 carries the selection converted by toTransEntities to any handler
            // listening through EventDispatcher.
            EventDispatcher.getInstance().sendEvent(new Event(292,
                    DocMergeSelManager.getInstance().toTransEntities()));
            finishActivity();
            // Also finishes every ConvertFolderForMultiSelActivity still in the stack, closing the
            // selection flow after a successful merge request.
            ActivityStackManager.getInstance().finishActivitiesOfClass(ConvertFolderForMultiSelActivity.class);
        }
    }

    // --------------------------------------------------------------- override block

    @Override
    public void finish() {
        // Removing the listener here stops tip updates as soon as the page starts closing;
        // onDestroy removes it again.
        super.finish();
        DocMergeSelManager.getInstance().removeListener(dataRefreshListener);
    }

    @Override
    public void getExtraData(Intent intent) {
        super.getExtraData(intent);
        pageType = intent.getStringExtra("pageType");
        this.folderId = intent.getStringExtra("folderId");
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_convert_layout_for_multi_sel;
    }

    @Override
    public void initViews() {
        super.initViews();

        // top tip
        topTipContainer = (RelativeLayout) findViewById(R.id.top_tip_container);
        View topTipCloseView = findViewById(R.id.top_tip_close);
        topTipCloseView.setOnClickListener(clickListener);
        // The tip shows until the user closes it once, because the close handler stores true under
        // this key.
        if (!PrefsStore.getInstance().getBoolean("key_multi_sel_file_tip_click", false)) { // 默认显示此提示
            topTipContainer.setVisibility(View.VISIBLE);
        }

        backButton = findViewById(R.id.back_btn);
        recyclerView = (IRecyclerView) findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives whether this is a custom folder list, along with the raw page type.
        adapter = new DocListForMultiSelAdapter(this, P_SELF_DEFINE.equals(pageType), pageType);
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh stays off, and load-more stays on until setHasMoreData turns it off.
        recyclerView.setRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(true);
        actionHandler = new DocListLoader(this);

        backButton.setOnClickListener(clickListener);

        recyclerView.setOnLoadMoreListener(new ConvertFileForMultiSelActivity$LoadMoreListener(this));

        initSelectTip();
        // Loads the first page; later pages come from the load-more listener calling the same
        // dispatch.
        dispatchPageAction();

        // Registered after the tip view exists, so onCountChanged can update it.
        DocMergeSelManager.getInstance().addListener(dataRefreshListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DocMergeSelManager.getInstance().removeListener(dataRefreshListener);
    }

    @Override
    public void onEvent(Event event) {

    }

    @Override
    public void refreshData(List<ConvertDocItem.DocItem> dataList) {
        // Hands the loader's list to the adapter and redraws every row.
        adapter.setData(dataList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setHasMoreData(boolean hasMore) {
        // The null check covers calls that arrive before initViews has created the list.
        if (null != recyclerView) {
            recyclerView.setLoadMoreEnabled(hasMore);
        }
    }

    // --------------------------------------------------------------- override block

    public static void start(Context context, String pageType, String folderId) {
        // Puts both extras under the keys that getExtraData reads back, so callers pass one of the
        // page type constants above and, for P_SELF_DEFINE, a folder id.
        Intent intent = new Intent(context, ConvertFileForMultiSelActivity.class);
        intent.putExtra("pageType", pageType);
        intent.putExtra("folderId", folderId);
        IntentUtils2.addNewTaskFlag(intent, context);
        context.startActivity(intent);
    }

}
