/*
 * Hosts AI function lists inside a FrameLayout in one of three modes: a primary/secondary pair
 * from initData, a single history list, or a single continuing list. Each init method clears the
 * current children before adding its own lists. Every list reports to the shared internalListener.
 * That listener swaps the primary list for the secondary one when a function is chosen, and swaps
 * them back on reset. Other events go to the external listener from setAiFunctionListener. The
 * reset and select callbacks use both pair lists, so they rely on initData having run first.
 */
package com.baidu.datalib.docedit.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.tortetro.listener.TorteTroListener;
import com.baidu.chengpian.uniformcomponent.model.bean.WkSulaAigc8220Bean;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.datalib.R;
import com.baidu.datalib.docedit.widget.DocEditAiFunctionList;

import java.util.List;

public class DocEditAiFunctionContainer extends FrameLayout {

    public DocEditAiFunctionList getPrimaryList;
    public DocEditAiFunctionList getSecondaryList;
    public DocEditAiFunctionList historyList;
    public DocEditAiFunctionList continuingList;
    public Context context;
    public int menuType;
    public int entryType;
    public TorteTroListener aiFunctionListener;
    /**
     * Current parent and child selections kept for onFunctionChanged reports.
     */
    public WkSulaAigc8220Bean.TorteTroFunction selectedFunction, selectedChildFunction;
    public TorteTroListener internalListener = new AiFunctionListener();

    public DocEditAiFunctionContainer(@NonNull Context context) {
        super(context);
        init(context);
    }

    public DocEditAiFunctionContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DocEditAiFunctionContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public DocEditAiFunctionContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * The inflated layout children stay only until an init*Data method runs, since each of those
     * calls removeAllViews first.
     */
    public final void init(Context context) {
        this.context = context;
        inflate(context, R.layout.view_doc_edit_ai_function_container, this);
    }

    public void initContinuingData(List<WkSulaAigc8220Bean.TorteTroFunction> data) {
        // entryType is set only by initData, so it is still 0 here unless initData ran earlier.
        continuingList = new DocEditAiFunctionList(context, 0, entryType, internalListener);
        // List kind 4, next to the 1, 2 and 3 used by the other modes.
        continuingList.setData(4, data);
        removeAllViews();
        addView(continuingList);
    }

    public void initData(int menuType, String tipsTitle, int entryType, boolean showCreateChart) {
        this.menuType = menuType;
        this.entryType = entryType;
        getPrimaryList = new DocEditAiFunctionList(context, menuType, entryType, internalListener);
        getPrimaryList.setShowCreateChart(showCreateChart);
        getPrimaryList.setData(1, null, tipsTitle);

        // Starts empty and hidden, and is filled only when onFunctionSelected passes a function's
        // children.
        getSecondaryList = new DocEditAiFunctionList(context, this.menuType, this.entryType, internalListener);
        getSecondaryList.setData(2, null);
        getSecondaryList.setVisibility(GONE);
        removeAllViews();
        addView(getPrimaryList);
        addView(getSecondaryList);
        // Caps each list at 115 dp, converted to pixels for the device density.
        getPrimaryList.setListMaxHeight(DensityUtils2.dp2px(115f));
        getSecondaryList.setListMaxHeight(DensityUtils2.dp2px(115f));
    }

    public void initHistoryData(String tipsTitle, List<WkSulaAigc8220Bean.TorteTroFunction> data) {
        historyList = new DocEditAiFunctionList(context, 0, entryType, internalListener);
        historyList.setData(3, data);
        removeAllViews();
        addView(historyList);
    }

    /**
     * Returns false as soon as any list that exists, is VISIBLE and holds at least one item is
     * found. After initData the secondary list is GONE, so only the primary list's count decides.
     */
    public boolean isEmpty() {
        if (getPrimaryList != null && getPrimaryList.getVisibility() == VISIBLE && getPrimaryList.getListCount() > 0) {
            return false;
        }
        if (getSecondaryList != null && getSecondaryList.getVisibility() == VISIBLE && getSecondaryList.getListCount() > 0) {
            return false;
        }
        if (historyList != null && historyList.getVisibility() == VISIBLE && historyList.getListCount() > 0) {
            return false;
        }
        return continuingList == null || continuingList.getVisibility() != VISIBLE || continuingList.getListCount() <= 0;
    }

    /**
     * Only the primary list scrolls, and nothing happens before initData.
     */
    public void scrollToPosition(String operation) {
        if (getPrimaryList != null) {
            getPrimaryList.scrollToPosition(operation);
        }
    }

    public class AiFunctionListener implements TorteTroListener {

        @Override
        public void onReset() {
            getPrimaryList.setVisibility(VISIBLE);
            getSecondaryList.setVisibility(GONE);
        }

        @Override
        public void onFunctionSelected(WkSulaAigc8220Bean.TorteTroFunction function) {
            // A null pick leaves the selection and the visible list unchanged.
            if (function == null) return;
            selectedFunction = function;
            if (aiFunctionListener != null) {
                // Reports type 1 before the secondary list is refilled and shown in place of the
                // primary.
                aiFunctionListener.onItemClick(1, function);
            }
            getSecondaryList.setData(2, function.children);
            getPrimaryList.setVisibility(GONE);
            getSecondaryList.setVisibility(VISIBLE);
        }

        @Override
        public void onItemLongClick(int type, WkSulaAigc8220Bean.TorteTroFunction function) {
            if (aiFunctionListener != null) {
                // Type 2 updates the child selection and any other type updates the parent; both
                // are then reported. Nothing is stored when no external listener is set.
                if (type == 2) {
                    selectedChildFunction = function;
                } else {
                    selectedFunction = function;
                }
                aiFunctionListener.onFunctionChanged(type, selectedFunction, selectedChildFunction);
                // Clears the child afterwards, so a later non-2 long click reports a null child.
                selectedChildFunction = null;
            }
        }

        @Override
        public void onItemDeleted(int type, WkSulaAigc8220Bean.TorteTroFunction function) {
            if (aiFunctionListener != null) {
                aiFunctionListener.onItemDeleted(type, function);
            }
        }

        @Override
        public void onFunctionToggled(boolean show, WkSulaAigc8220Bean.TorteTroFunction function) {
            if (aiFunctionListener != null) {
                aiFunctionListener.onFunctionToggled(show, function);
            }
        }

        @Override
        public String getDefaultText() {
            // Falls back to an empty string when no external listener is set.
            return aiFunctionListener != null ? aiFunctionListener.getDefaultText() : "";
        }
    }

    public void setAiFunctionListener(TorteTroListener aiFunctionListener) {
        this.aiFunctionListener = aiFunctionListener;
    }
}
