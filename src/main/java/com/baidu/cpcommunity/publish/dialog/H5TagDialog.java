/*
 * Edits a list of selected tags in a dialog that fills the screen with its window anchored to the
 * bottom. The constructor takes the caller's list, records its tag texts as a baseline and wires
 * two adapters whose click handlers call removeTag and addTag. onCreate binds the views, draws the
 * list and runs an empty-keyword search; every later text change runs another search, and its
 * callback applies results only while the box text still matches. A plain result is inserted at
 * index 0 at once, while a viewType 1 entry first goes through a risk-check request and is
 * inserted by AddTagCallback. Confirm posts the whole list and lets SaveTagCallback notify the
 * listener and dismiss; closing only logs whether the list differs from the baseline.
 */
package com.baidu.cpcommunity.publish.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.netcomponent.response.format.FormatResponseCallback;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.cpcommunity.R;
import com.baidu.cpcommunity.publish.adapter.SearchTagAdapter;
import com.baidu.cpcommunity.publish.adapter.SelectedTagAdapter;
import com.baidu.cpcommunity.publish.entity.CheckRiskEntity;
import com.baidu.cpcommunity.publish.entity.SaveTagEntity;
import com.baidu.cpcommunity.publish.entity.TagListEntity;

import component.toolkit.utils.KeyBoardUtils;
import component.toolkit.utils.toast.WenkuToast;

import app.download.StatusCallback;

import filter.TextInputFilter;

import app.httpclient.HttpClientManager2;

import app.request.CheckRiskRequest;
import app.request.TagSaveRequest;
import app.request.TagSearchRequest;

import stats2.ProtocolManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * H5 端 “追加本命话题标签” 弹窗。
 *
 * 该弹窗主要用于：
 * 1）从 H5 端传入已选中的标签列表；
 * 2）支持关键词搜索标签；
 * 3）支持删除已选标签、添加新标签；
 * 4）在确认时通过接口保存标签变化，并通过回调把最终结果返回给 H5；
 * 5）在审核结果通过后，将新增标签置于已选列表的首位。
 */
public class H5TagDialog extends Dialog implements View.OnClickListener {

    /**
     * 已选标签列表的 RecyclerView，展示当前已选标签。
     */
    public RecyclerView rvSelectedTag;

    /**
     * 搜索输入框，既用来输入搜索关键词，也用来输入待创建的新标签文本。
     */
    public EditText etSearchTag;

    /**
     * 搜索结果列表的 RecyclerView，展示接口返回的标签。
     */
    public RecyclerView rvSearchTag;

    /**
     * 搜索结果专用适配器，每次点击条目时会根据当前选中标签数量决定行为：
     * - 已选<5 个：添加到列表（本命列表）；
     * - 已选=5 个：提示用户不能再添加。
     */
    public SearchTagAdapter searchAdapter;

    /**
     * 已选标签专用适配器，负责展示已选标签并处理删除逻辑。
     */
    public SelectedTagAdapter selectedAdapter;

    /**
     * 确认按钮防重入标记，避免用户快速多次点击导致重复提交。
     */
    public boolean isConfirming = false;

    /**
     * 添加新标签（仍需先走风控校验）时的防重入标记，避免重复创建。
     */
    public boolean isAdding = false;

    /**
     * 确认回调监听器，用于把最终的标签列表回传给外部（H5 层）。
     */
    public OnTagConfirmListener confirmListener;

    /**
     * 当前弹窗的搜索结果数据列表，交由搜索结果适配器展示。
     */
    public List<TagListEntity.TagEntity> searchResults;

    /**
     * 当前已选中的标签列表。
     * - 首次通过 H5 传入已选标签；
     * - 在用户新增标签风控通过后，会将新标签插到本列表首位【本命】位置；
     * - 在用户删除标签后从本列表中移除对应项。
     */
    public List<TagListEntity.TagEntity> selectedTags;

    /**
     * 最初传入的已选标签 tag 文本列表，仅用于判断弹窗关闭或确认时是否真的发生了变化。
     */
    public List<String> initialTags = new ArrayList<>();

    /**
     * 统计来源标识，用于区分埋点数据。
     */
    public String from;

    /**
     * 构造方法中记录 H5 传入的已选标签列表，并创建适配器用于展示和交互。
     */
    public H5TagDialog(@NonNull Context context, String from, List<TagListEntity.TagEntity> selectedTags, OnTagConfirmListener listener) {
        super(context, com.baidu.chengpian.h5module.R.style.access_dialog);

        this.confirmListener = listener;
        this.from = from;
        // 为了避免空指针，这里在适配器初始化之前先对传入的 selectedTags 做一次兜底
        this.selectedTags = selectedTags != null ? selectedTags : new ArrayList<TagListEntity.TagEntity>();
        // Null entries are skipped, so the baseline can be shorter than the list; for example [A,
        // null, B] gives a baseline of [A, B].
        for (TagListEntity.TagEntity t : this.selectedTags) {
            if (t == null) continue;
            initialTags.add(t.tag);
        }

        // The adapter is given the same list object that addTag, removeTag and AddTagCallback
        // change, so refreshSelectedTags passes it no new data and only notifies it.
        selectedAdapter = new SelectedTagAdapter(
                true,
                this.selectedTags,
                entity -> removeTag(entity)
        );
        // The field and the adapter start with one shared empty list; later results reach the
        // adapter through updateData, not through this field.
        ArrayList<TagListEntity.TagEntity> results = new ArrayList<>();
        searchResults = results;
        searchAdapter = new SearchTagAdapter(results, entity -> addTag(entity));
    }

    /**
     * 从已选列表中移除标签，并刷新列表与输入框提示。
     */
    public final void removeTag(TagListEntity.TagEntity entity) {
        // A null entity or list is ignored; the hint is recomputed so that going from 5 tags to 4
        // switches it back to the search-or-add prompt.
        if (entity != null && selectedTags != null) {
            selectedTags.remove(entity);
            refreshSelectedTags();
            updateHint();
        }
    }

    /**
     * 将一个标签加入【本命】列表首位的核心逻辑：
     * 1）做数量校验，最多 5 个；
     * 2）去重，避免同一 tag 重复出现；
     * 3）当本项 viewType=1 时（如“新建标签”项），仍然认为是“自定义新增”，走 submitNewTag 进行风控校验；
     * 4）通过校验后，使用 add(0, entity) 把新标签插入列表第 0 位，并刷新适配器；
     * 5）清空搜索框，方便用户继续输入/选择下一个标签；
     * 6）最后根据当前数量更新输入框 hint，给予用户是否还可继续添加的提示。
     */
    public final void addTag(TagListEntity.TagEntity entity) {
        if (selectedTags == null) {
            return;
        }
        // The cap is checked before the duplicate test and the risk check, so with 5 tags selected
        // even a duplicate only gets the limit toast.
        if (selectedTags.size() < 5) {
            // 校验当前 tag 文本是否已经存在于已选列表中
            for (TagListEntity.TagEntity item : selectedTags) {
                if (item == null) continue;
                // Duplicates are matched by tag text through TextUtils.equals, so two different
                // entity objects with the same text count as one tag.
                if (TextUtils.equals(item.tag, entity.tag)) {
                    WenkuToast.showCenterToast("\u8bdd\u9898\u5df2\u6dfb\u52a0", false, true);
                    updateHint();
                    return;
                }
            }
            // viewType=1 的新建标签条目需先通过风控校验再添加
            if (entity.viewType == 1) {
                // Nothing is inserted here; AddTagCallback inserts the entity once the check comes
                // back, so the hint set now reflects the count before that insert.
                submitNewTag(entity);
                updateHint();
                return;
            }

            // 把选中项直接插入到列表首位
            selectedTags.add(0, entity);
            refreshSelectedTags();
            // Clearing the box goes through SearchTextWatcher, which sends a fresh empty-keyword
            // search.
            etSearchTag.setText("");
        } else {
            WenkuToast.showCenterToast("\u6700\u591a\u5c55\u793a5\u4e2a\u672c\u547d\u6807\u7b7e\u54e6", false, true);
        }
        updateHint();
    }

    /**
     * Sends the event with the source field and the two flags as "1" or "0" strings;
     * SaveTagCallback calls it on both success and failure.
     */
    public final void logTagStatistics(boolean isEdit, boolean isTure) {
        BdStatisticsService.getInstance()
                .sendEvent(
                        "10594",
                        "act_id", "10594",
                        "from", from,
                        "isEdit", isEdit?"1":"0",
                        "isTure", isTure?"1":"0"
                );
    }

    /**
     * Fakes a tap at getLeft() + 20 and getTop() + 20 of the view, which is read from the weak
     * reference so that a view collected before the delay ends gets nothing.
     */
    public static void simulateTouch(WeakReference<EditText> weakRef) {
        EditText target = weakRef.get();
        if (target == null) return;

        // Both events share one timestamp, so the down and the up make a tap of zero length.
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(
                now, now, MotionEvent.ACTION_DOWN,
                target.getLeft() + 20,
                target.getTop() + 20,
                0
        );
        MotionEvent up = MotionEvent.obtain(
                now, now, MotionEvent.ACTION_UP,
                target.getLeft() + 20,
                target.getTop() + 20,
                0
        );

        // The finally block hands both obtained events back to their pool even if dispatching
        // throws.
        try {
            target.dispatchTouchEvent(down);
            target.dispatchTouchEvent(up);
        } finally {
            down.recycle();
            up.recycle();
        }
    }

    public static void searchTags(EditText etEdit, String keyword, SearchTagAdapter adapter) {
        // With no network the request is skipped and the current results stay on screen.
        if (!NetworkUtils2.isNetworkAvailable(ProtocolManager.getInstance().getHostProvider().getAppContext())) {
            return;
        }
        TagSearchRequest request = new TagSearchRequest();
        String url = request.getUrl();
        Map<String, String> params = request.buildQueryParams(keyword);
        // The callback holds the box only through this weak reference, so a pending request does
        // not keep a strong reference to the view.
        WeakReference<EditText> weakRef = new WeakReference<>(etEdit);
        HttpClientManager2.getInstance().getWithParams(url, params, new SearchTagCallback(weakRef, keyword, adapter));
    }


    /**
     * 延迟 400ms 后模拟点击输入框，以弹出软键盘。
     */
    public static void showKeyboardDelayed(EditText view) {
        if (view != null) {
            WeakReference<EditText> weakRef = new WeakReference<>(view);
            // The 400 ms delay comes before the tap is faked; the lambda captures only the weak
            // reference, not the view.
            view.postDelayed(() -> simulateTouch(weakRef), 400);
        }
    }


    public static void updateSearchResults(EditText etSearchTag, String keyword, SearchTagAdapter searchAdapter, List<TagListEntity.TagEntity> results) {
        if (etSearchTag != null && searchAdapter != null) {
            // Guard against stale replies: if "ab" and then "abc" are typed, two requests go out,
            // and a late "ab" reply is dropped because the box now reads "abc".
            if (etSearchTag.getText().toString().equals(keyword)) {
                searchAdapter.updateData(keyword, results);
            }
        }
    }

    /**
     * 确认修改回调接口。外部通过该接口获取最终的已选标签列表。
     */
    public interface OnTagConfirmListener {
        /**
         * 在标签保存成功并回调给 H5 时触发。
         *
         * @param tags 最终确认后的已选标签列表。
         */
        void onTagsConfirmed(List<TagListEntity.TagEntity> tags);
    }

    /**
     * 提交新标签进行风控校验，校验通过后由回调将其插入已选列表首位。
     */
    public final void submitNewTag(TagListEntity.TagEntity entity) {
        // The call is ignored for a null or empty tag, or while another check is in flight; each
        // AddTagCallback outcome path clears isAdding again.
        if (entity == null || TextUtils.isEmpty(entity.tag) || isAdding) {
            return;
        }
        isAdding = true;
        CheckRiskRequest request = new CheckRiskRequest();
        // Only the tag text is sent; the callback keeps the entity so it can insert that exact
        // object later.
        HttpClientManager2.getInstance().postRawBody(request.getUrl(), request.buildRiskCheckBody(entity.tag), new AddTagCallback(this, entity));
    }


    /**
     * 判断当前已选标签列表是否发生相对初始状态的增删变化，用于埋点统计。
     */
    public final boolean hasChanges() {
        // Tags are compared as text sets that ignore order and nulls, so reordering [A, B] to [B,
        // A] counts as no change.
        Set<String> currentTags = new HashSet<>();
        if (selectedTags != null) {
            for (TagListEntity.TagEntity t : selectedTags) {
                if (t == null) continue;
                currentTags.add(t.tag);
            }
        }
        // Equal sizes still need containsAll: [A, B] becoming [A, C] keeps a size of 2, but B is
        // missing, so it counts as a change.
        if (currentTags.size() != initialTags.size()) {
            return true;
        }
        return !currentTags.containsAll(initialTags);

    }

    /**
     * 所有点击事件的统一分发：
     * 1）先隐藏键盘；
     * 2）确认按钮提交保存；遮罩或关闭按钮记录埋点并关闭弹窗。
     */
    @Override
    public void onClick(View v) {
        if (etSearchTag != null) {
            // The keyboard is hidden before any click is handled, including confirm.
            KeyBoardUtils.hide(ProtocolManager.getInstance().getHostProvider().getAppContext(), etSearchTag);
        }
        if (v.getId() == R.id.tv_tag_confirm) {
            // 确认按钮：最终由 submit 方法负责保存逻辑和事件通知
            submit();
        } else if (v.getId() == R.id.v_cover || v.getId() == R.id.tv_close) {
            // 点击遮罩或关闭按钮：仅做埋点并关闭弹窗，不改变数据
            logEditStatistics(hasChanges());
            dismiss();
        }
    }

    /**
     * Logged when the dialog is closed without saving; isEdit comes from hasChanges.
     */
    public final void logEditStatistics(boolean isEdit) {
        BdStatisticsService.getInstance()
                .sendEvent(
                        "10595",
                        "act_id", "10595",
                        "from", from,
                        "isEdit", isEdit?"1":"0"
                );
    }

    /**
     * 弹窗初始化：
     * 1）绑定布局，并以底部抽屉样式展示；
     * 2）配置主要控件的监听器和尺寸属性；
     * 3）初始化 RecyclerView 与搜索框行为；
     * 4）把起初传入的 selectedTags 渲染到上方列表，并基于当前列表长度刷新输入框提示；
     * 5）弹窗打开后延迟弹出键盘，让用户可以立即输入搜索内容；
     * 6）以空关键词发起一次搜索，展示初始搜索结果。
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_tag_h5);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        if (params != null) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
        // The window animation is set after the size and gravity attributes and applies to every
        // later show and dismiss.
        window.setWindowAnimations(com.baidu.chengpian.uniformcomponent.R.style.simple_dialog_anim_style);

        // The cover, the close button and confirm all share onClick, which tells them apart by
        // view id.
        findViewById(R.id.v_cover).setOnClickListener(this);
        findViewById(R.id.tv_close).setOnClickListener(this);
        findViewById(R.id.tv_tag_confirm).setOnClickListener(this);

        rvSelectedTag = findViewById(R.id.rv_selected_tag);
        // Selected tags scroll in one horizontal row, while search results use the default
        // vertical layout.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        rvSelectedTag.setLayoutManager(layoutManager);
        rvSelectedTag.setAdapter(selectedAdapter);

        etSearchTag = findViewById(R.id.et_search_tag);
        etSearchTag.setFilters(new InputFilter[]{new TextInputFilter()});
        // The filter and the watcher see every edit, including the programmatic setText("") calls
        // after an add.
        etSearchTag.addTextChangedListener(new SearchTextWatcher(this));

        rvSearchTag = findViewById(R.id.rv_search_tag);
        rvSearchTag.setLayoutManager(new LinearLayoutManager(getContext()));
        rvSearchTag.setAdapter(searchAdapter);

        // Calls to refreshSelectedTags and updateHint made before this point do nothing because
        // the views are still null, so the initial state is applied here.
        refreshSelectedTags();
        updateHint();
        showKeyboardDelayed(etSearchTag);
        searchTags(etSearchTag, "", searchAdapter);
    }

    /**
     * 每次展示前安排延迟弹出键盘。
     */
    @Override
    public void show() {
        // On the first show the box is still null, because Dialog.show runs onCreate only inside
        // super.show(), so only onCreate schedules the keyboard; on later shows this line does it.
        showKeyboardDelayed(etSearchTag);
        super.show();
    }

    /**
     * 根据当前已选标签数量动态调整输入框提示文案：
     * - 已选<5：提示用户可以继续搜索或添加；
     * - 已选=5：提示用户已经达到最大数量。
     */
    public final void updateHint() {
        if (etSearchTag != null) {
            Context context = ProtocolManager.getInstance().getHostProvider().getAppContext();
            // With 5 or more tags the limit hint replaces the search-or-add hint.
            if (selectedTags != null && selectedTags.size() >= 5) {
                etSearchTag.setHint(context.getString(R.string.cp_h5_tag_dialog_max_count));
            } else {
                etSearchTag.setHint(context.getString(R.string.cp_community_search_or_add_tag));
            }
        }
    }

    /**
     * 刷新上方“已选标签列表”的显示状态：
     * 1）当有已选标签时，展示并更新适配器数据；
     * 2）当无已选标签（例如用户全部删除）时，直接隐藏该 RecyclerView，避免出现空白占位；
     * 3）调用 notifyDataSetChanged 通知列表刷新全部数据。
     */
    public final void refreshSelectedTags() {
        // When the list is empty the row is set to GONE rather than left as blank space.
        if (rvSelectedTag != null && selectedAdapter != null) {
            if (selectedTags != null && !selectedTags.isEmpty()) {
                rvSelectedTag.setVisibility(View.VISIBLE);
            } else {
                rvSelectedTag.setVisibility(View.GONE);
            }
            selectedAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 用户点击确认按钮时的核心逻辑：
     * 1）通过 isConfirming 防重入，避免快速多次点击导致重复提交；
     * 2）通过接口保存当前已选标签，保存成功后由回调把结果返回给外部并关闭弹窗。
     */
    public final void submit() {
        // A confirm tap while a save is pending returns here; SaveTagCallback clears the flag on
        // both outcomes.
        if (isConfirming) {
            return;
        }
        isConfirming = true;
        // The change flag is taken before the request, so the statistics describe the list as it
        // was sent.
        boolean isTure = hasChanges();
        TagSaveRequest request = new TagSaveRequest();
        HttpClientManager2.getInstance().postRawBody(request.getUrl(), request.buildTagsJson(selectedTags), new SaveTagCallback(this, isTure));
    }

    public static class SearchTagCallback extends StatusCallback {
        private final WeakReference<EditText> reference;
        private final String keyword;
        private final SearchTagAdapter adapter;

        public SearchTagCallback(WeakReference<EditText> reference, String keyword, SearchTagAdapter adapter) {
            this.reference = reference;
            this.keyword = keyword;
            this.adapter = adapter;
        }

        @Override
        public void onFailure(int statusCode, String message) {
            super.onFailure(statusCode, message);
            // On failure, null results go through the same stale-keyword check as a success.
            updateSearchResults(reference.get(), keyword, adapter, null);
        }

        @Override
        public void onSuccess(int statusCode, String responseString) {
            // An empty body leaves the results untouched, while a parse exception is handled like
            // a failure.
            if (!TextUtils.isEmpty(responseString)) {
                try {
                    TagListEntity entity = JSON.parseObject(responseString, TagListEntity.class);
                    if (entity != null) {
                        updateSearchResults(reference.get(), keyword, adapter, entity.data);
                    }
                } catch (Exception e) {
                    updateSearchResults(reference.get(), keyword, adapter, null);
                }
            }
        }
    }

    public static class AddTagCallback extends FormatResponseCallback<CheckRiskEntity> {
        private final H5TagDialog dialog;
        private final TagListEntity.TagEntity entity;

        public AddTagCallback(H5TagDialog dialog, TagListEntity.TagEntity entity) {
            this.dialog = dialog;
            this.entity = entity;
        }

        @Override
        public boolean handleBusinessError(int code, String message) {
            // Clears isAdding, shows the rejection toast and returns true for the business error.
            dialog.isAdding = false;
            WenkuToast.showCenterToast("\u6807\u7b7e\u5ba1\u6838\u4e0d\u901a\u8fc7\uff0c\u8bf7\u4fee\u6539", false, true);
            return true;
        }

        @Override
        public void onDataReceived(CheckRiskEntity entity) {
            dialog.isAdding = false;
            // Inserted only when a non-null result has riskRes false; a null result or riskRes
            // true shows the same toast as a business error.
            if (entity != null && !entity.riskRes) {
                dialog.selectedTags.add(0, this.entity);
                dialog.refreshSelectedTags();
                if (dialog.etSearchTag != null) {
                    // Clearing the box starts a new empty-keyword search through the watcher.
                    dialog.etSearchTag.setText("");
                }
            } else {
                WenkuToast.showCenterToast("\u6807\u7b7e\u5ba1\u6838\u4e0d\u901a\u8fc7\uff0c\u8bf7\u4fee\u6539", false, true);
            }
        }

        @Override
        public void onFailure(int code, String message) {
            // Every outcome of the check clears isAdding, so a failed request does not block later
            // adds.
            dialog.isAdding = false;
            WenkuToast.showCenterToast("\u6dfb\u52a0\u6807\u7b7e\u5931\u8d25\uff0c\u8bf7\u7a0d\u5019\u518d\u8bd5", false, true);
        }
    }

    public static class SearchTextWatcher implements TextWatcher {
        private final H5TagDialog dialog;

        public SearchTextWatcher(H5TagDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Over 10 characters the text is cut to the first 10 and the caret moved to the end;
            // setText calls this method again with 10 characters, and that call sends the search,
            // so pasting 12 characters searches only the first 10.
            if (s.length() > 10) {
                dialog.etSearchTag.setText(s.toString().substring(0, 10));
                dialog.etSearchTag.setSelection(10);
                WenkuToast.showCenterToast("\u8bdd\u9898\u6700\u591a\u8f93\u516510\u4e2a\u5b57\u54e6", false, true);
            } else {
                // 每次文本变化都重新触发关键词搜索，请求返回时会按当前输入框内容丢弃过期结果
                searchTags(dialog.etSearchTag, s.toString(), dialog.searchAdapter);
            }
        }

    }

    public static class SaveTagCallback extends FormatResponseCallback<SaveTagEntity> {
        private final H5TagDialog dialog;
        private final boolean isEdit;

        public SaveTagCallback(H5TagDialog dialog, boolean isEdit) {
            this.dialog = dialog;
            this.isEdit = isEdit;
        }

        @Override
        public void onDataReceived(SaveTagEntity entity) {
            // The flag is cleared before the listener runs and the dialog closes.
            dialog.isConfirming = false;
            dialog.logTagStatistics(isEdit, true);
            // The server's returned tags are preferred; the local list is used when the response
            // or its tags are null.
            List<TagListEntity.TagEntity> tags = entity != null && entity.tags != null ? entity.tags : dialog.selectedTags;
            if (dialog.confirmListener != null) {
                dialog.confirmListener.onTagsConfirmed(tags);
            }
            dialog.dismiss();
        }

        @Override
        public void onFailure(int code, String message) {
            // On failure the dialog stays open with its list unchanged, so confirm can be tapped
            // again.
            dialog.isConfirming = false;
            dialog.logTagStatistics(isEdit, false);
            WenkuToast.showCenterToast("\u4fdd\u5b58\u5931\u8d25\uff0c\u8bf7\u7a0d\u5019\u518d\u8bd5", false, true);
        }
    }
}
