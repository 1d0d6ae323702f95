/*
 * Full-screen bottom dialog for choosing up to five topic tags, with a horizontal strip of
 * selected tags and a vertical list of search results. Typing goes through SearchTextWatcher to
 * performSearch, whose SearchTagCallback returns through applySearchResult to the search adapter.
 * The adapters' listeners call addTag and removeTag, which change the selectedTags list shared
 * with the caller and then refresh the strip and the hint. Views are bound only in onCreate, so
 * methods that touch them check for null first.
 */
package com.baidu.cpcommunity.publish.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.cpcommunity.R;
import com.baidu.cpcommunity.publish.adapter.SearchTagAdapter;
import com.baidu.cpcommunity.publish.adapter.SelectedTagAdapter;
import com.baidu.cpcommunity.publish.entity.TagListEntity;

import component.toolkit.utils.KeyBoardUtils;
import component.toolkit.utils.toast.WenkuToast;

import app.request.TagSearchRequest;
import app.httpclient.HttpClientManager2;
import publish.listener.TagDialogDeleteListener;
import publish.listener.TagDialogSelectListener;
import publish.listener.TapDispatchRunnable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stats2.ProtocolManager;

import filter.TextInputFilter;

public class TagDialog extends Dialog implements View.OnClickListener {
    /**
     * The caller's own list object; addTag and removeTag change it in place, so the caller sees
     * every change.
     */
    public List<TagListEntity.TagEntity> selectedTags;
    public List<TagListEntity.TagEntity> searchTags;
    public SelectedTagAdapter selectedTagAdapter;
    public SearchTagAdapter searchTagAdapter;
    public EditText searchEditText;
    public RecyclerView selectedTagView;
    public RecyclerView searchTagView;

    public TagDialog(@NonNull Context context, @NonNull List<TagListEntity.TagEntity> selectedList) {
        super(context, com.baidu.chengpian.h5module.R.style.access_dialog);
        selectedTags = selectedList;
        selectedTagAdapter = new SelectedTagAdapter(true, selectedList, new TagDialogDeleteListener(this));
        searchTags = new ArrayList<>();
        searchTagAdapter = new SearchTagAdapter(searchTags, new TagDialogSelectListener(this));
    }

    //触屏
    public static void dispatchTapAction(final WeakReference<EditText> viewReference) {
        dispatchTapEvent(viewReference);
    }

    public static void selectTag(TagDialog dialog, TagListEntity.TagEntity tag) {
        dialog.addTag(tag);
    }

    public static void deleteTag(TagDialog dialog, TagListEntity.TagEntity tag) {
        dialog.removeTag(tag);
    }

    public static EditText getSearchEditText(TagDialog dialog) {
        return dialog.searchEditText;
    }

    public static SearchTagAdapter getSearchTagAdapter(TagDialog dialog) {
        return dialog.searchTagAdapter;
    }

    public static void triggerSearch(EditText editText, String query, SearchTagAdapter adapter) {
        performSearch(editText, query, adapter);
    }

    public static void publishSearchResult(EditText editText, String query, SearchTagAdapter adapter, List<TagListEntity.TagEntity> result) {
        applySearchResult(editText, query, adapter, result);
    }

    public final void refreshSelectedList() {
        if (selectedTagView != null && selectedTagAdapter != null) {
            // The strip is hidden when nothing is selected; notifyDataSetChanged runs in both
            // cases so removals are redrawn.
            if (selectedTags == null || selectedTags.isEmpty()) {
                selectedTagView.setVisibility(View.GONE);
            } else {
                selectedTagView.setVisibility(View.VISIBLE);
            }
            selectedTagAdapter.notifyDataSetChanged();
        }
    }

    public final void addTag(TagListEntity.TagEntity tag) {
        if (selectedTags != null) {
            // A sixth tag is refused with a toast, and the hint is refreshed so it shows the
            // maximum-reached text.
            if (selectedTags.size() >= 5) {
                WenkuToast.showCenterToast("话题最多添加5个哦~", false, true);
                updateHint();
                return;
            }
            for (TagListEntity.TagEntity entity : selectedTags) {
                // Duplicates are matched by equal tag strings rather than object identity, so a
                // fresh search result for an already chosen tag is rejected.
                if (entity.tag.equals(tag.tag)) {
                    WenkuToast.showCenterToast("话题已添加", false, true);
                    updateHint();
                    return;
                }
            }
            // The newest tag goes first in the strip; clearing the box fires the watcher with "",
            // so performSearch passes a null result to the adapter.
            selectedTags.add(0, tag);
            refreshSelectedList();
            searchEditText.setText("");
            updateHint();
        }
    }

    public final void removeTag(TagListEntity.TagEntity tag) {
        if (tag != null && selectedTags != null) {
            selectedTags.remove(tag);
            refreshSelectedList();
            updateHint();
        }
    }

    @Override
    public void onClick(View view) {
        // The backdrop, close icon and confirm button all hide the keyboard and dismiss; confirm
        // needs no extra step because selections already live in the caller's list.
        if (view.getId() == R.id.v_cover
            || view.getId() == R.id.iv_close
            || view.getId() == R.id.tv_tag_confirm
        ) {
            if (searchEditText != null) {
                KeyBoardUtils.hide(ProtocolManager.getInstance().getHostProvider().getAppContext(), searchEditText);
            }
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tag);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Match-parent size with bottom gravity makes the window cover the screen, with v_cover
        // serving as the tappable backdrop.
        if (lp != null) {
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
        window.setWindowAnimations(com.baidu.chengpian.uniformcomponent.R.style.simple_dialog_anim_style);

        findViewById(R.id.v_cover).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.tv_tag_confirm).setOnClickListener(this);
        selectedTagView = findViewById(R.id.rv_selected_tag);
        selectedTagView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        selectedTagView.setAdapter(selectedTagAdapter);
        searchEditText = findViewById(R.id.et_search_tag);
        // setFilters replaces any filters declared in the layout, so only TextInputFilter applies.
        searchEditText.setFilters(new InputFilter[] { new TextInputFilter() });
        searchEditText.addTextChangedListener(new SearchTextWatcher(this));
        searchTagView = findViewById(R.id.rv_search_tag);
        searchTagView.setLayoutManager(new LinearLayoutManager(getContext()));
        searchTagView.setAdapter(searchTagAdapter);

        refreshSelectedList();
        updateHint();
        // On first display, show() runs while searchEditText is still null and schedules nothing;
        // super.show() then triggers onCreate, so this call is the one that acts.
        showKeyboardDelayed(searchEditText);
    }

    @Override
    public void show() {
        showKeyboardDelayed(searchEditText);
        super.show();
    }

    public static void dispatchTapEvent(WeakReference<EditText> viewReference) {
        EditText view = viewReference.get();
        if (view != null) {
            long downTime = SystemClock.uptimeMillis();
            // A down/up pair with one shared timestamp, offset 20 from the view's left and top
            // values, is fed straight to the view, which handles it as a tap.
            final MotionEvent downEvent = MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, view.getLeft() + 20, view.getTop() + 20, 0);
            final MotionEvent upEvent = MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_UP, view.getLeft() + 20, view.getTop() + 20, 0);
            try {
                view.dispatchTouchEvent(downEvent);
                view.dispatchTouchEvent(upEvent);
            }
            finally {
                // Events come from a pool and are recycled in finally, even if dispatch throws.
                downEvent.recycle();
                upEvent.recycle();
            }
        }
    }

    public static void performSearch(EditText editText, String query, SearchTagAdapter adapter) {
        // An empty query sends no request and clears the results right away with a null result.
        if (query.isEmpty()) {
            applySearchResult(editText, query, adapter, null);
            return;
        }
        // With no network nothing is sent, and the current results stay as they were.
        if (NetworkUtils2.isNetworkAvailable(ProtocolManager.getInstance().getHostProvider().getAppContext())) {
            TagSearchRequest request = new TagSearchRequest();
            final String url = request.getUrl();
            final Map<String, String> params = request.buildQueryParams(query);
            final WeakReference<EditText> reference = new WeakReference<>(editText);
            HttpClientManager2.getInstance().getWithParams(url, params, new SearchTagCallback(reference, query, adapter));
        }
    }

    public static void showKeyboardDelayed(EditText edit) {
        if (edit != null) {
            final WeakReference<EditText> reference = new WeakReference<>(edit);
            // TapDispatchRunnable runs 400 ms later on the view's queue; the weak reference stops
            // the queued runnable from holding the box strongly.
            edit.postDelayed(new TapDispatchRunnable(reference), 400L);
        }
    }

    public static void applySearchResult(EditText editText, String query, SearchTagAdapter adapter, List<TagListEntity.TagEntity> result) {
        // Stale replies are dropped. Example: typing "ab" then "abc" sends two requests, and if
        // the "ab" reply arrives last, "abc" does not equal "ab", so it is ignored.
        if (null != editText && null != adapter && editText.getText().toString().equals(query)) {
            adapter.updateData(query, result);
        }
    }

    public final void updateHint() {
        if (searchEditText != null) {
            Context context = ProtocolManager.getInstance().getHostProvider().getAppContext();
            // Same five-tag limit as addTag; at five or more, the hint switches to the
            // maximum-reached string.
            if (selectedTags != null && selectedTags.size() >= 5) {
                searchEditText.setHint(context.getString(R.string.cp_community_tag_max_count));
            } else {
                searchEditText.setHint(context.getString(R.string.cp_community_search_or_add_tag));
            }
        }
    }
}
