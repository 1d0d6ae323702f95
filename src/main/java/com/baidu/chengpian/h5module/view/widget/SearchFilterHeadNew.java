/*
 * A search filter header with three tappable text columns: sort style, document type and page
 * count. Each column holds a label string and a selected flag. A tap toggles that column's flag,
 * and applyFilterType() then keeps at most one column selected and redraws all three before the
 * registered FilterHeadClickListener is told the type and its new state. Callers feed chosen
 * labels back through setFilterPatternWord(), and they clear the header with onFilterBodyHide() or
 * resetFilterHeaderUI(). The redraw methods style each column in one of three ways: selected,
 * showing a non-default label, or showing the default label.
 */
package com.baidu.chengpian.h5module.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.uniformcomponent.utils.ClickThrottle;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;

public class SearchFilterHeadNew extends RelativeLayout {

    /**
     * Gets one of the FILTER_* codes and whether that column became selected (true) or was tapped
     * closed again (false).
     */
    public interface FilterHeadClickListener {
        void onFilterChanged(int type, boolean isActive);
    }

    //筛选类型
    public static final int FILTER_SORT_STYLE = 1;
    /**
     * The FILTER_* codes are what mFilterType holds and what the listener receives; 0 in
     * mFilterType means no column was last tapped.
     */
    public static final int FILTER_DOC_TYPE = 2;
    public static final int FILTER_DOC_PAGE_NUN = 3;

    /**
     * The labels currently shown. Each update method compares its label with the same default
     * literal to decide between normal styling and the bold highlighted styling used for a
     * non-default choice.
     */
    private String sortStyleText = "综合排序";
    private String docTypeText = "全部格式";
    private String docPageNumText = "不限页数";
    /**
     * Open or selected flags, one per column. After any tap, applyFilterType() leaves at most one
     * of them true.
     */
    private boolean sortStyleSelected = false;
    private boolean docTypeSelected = false;
    private boolean docPageNumSelected = false;

    private Context context;
    private FilterHeadClickListener listener;
    /**
     * The code of the column tapped last, or 0 after onFilterBodyHide() and resetFilterHeaderUI().
     * onFilterBodyHide() uses it to pick which column to redraw.
     */
    public int mFilterType = 0;
    private WKTextView sortStyleView;
    private WKTextView docTypeView;
    private WKTextView docPageNumView;

    /**
     * The context field must be assigned before initViews(), because inflation and the dp
     * conversions read that field.
     */
    public SearchFilterHeadNew(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public SearchFilterHeadNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public void setListener(FilterHeadClickListener listener) {
        this.listener = listener;
    }

    /**
     * Stores a new label for one column and clears every selected flag, but redraws only that
     * column, through its unselected branch. Example: ("X", FILTER_DOC_TYPE) sets the doc type
     * text to X, and because X differs from the default label, the column gets the selected down
     * arrow, the highlight color and bold text. An unknown type clears the flags and redraws
     * nothing.
     */
    public void setFilterPatternWord(String filterWord, int filterType) {
        sortStyleSelected = false;
        docTypeSelected = false;
        docPageNumSelected = false;
        if (filterType == FILTER_SORT_STYLE) {
            this.sortStyleText = filterWord;
            updateSortStyleView();
        } else if (filterType == FILTER_DOC_TYPE) {
            this.docTypeText = filterWord;
            updateDocTypeView();
        } else if (filterType == FILTER_DOC_PAGE_NUN) {
            this.docPageNumText = filterWord;
            updateDocPageNumView();
        }
    }

    /**
     * Inflates the layout into this view and binds the three columns to the one shared click
     * handler. It then applies the default styling and sends a statistics event once, when the
     * config flag is on.
     */
    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.search_filter_head_new, this);
        sortStyleView = findViewById(R.id.search_filter_sort_style);
        sortStyleView.setOnClickListener(clickListener);

        docTypeView = findViewById(R.id.search_filter_doc_type);
        docTypeView.setOnClickListener(clickListener);

        docPageNumView = findViewById(R.id.search_filter_doc_page_num);
        docPageNumView.setOnClickListener(clickListener);
        resetViews();

        // 筛选入口上报
        if (WKConfig.getInstance().isSearchWithSort()) {
            // This event fires only when WKConfig reports the sort feature enabled, and it is sent
            // once per header construction.
            BdStatisticsService.getInstance().sendEvent("7652", "act_id", "7652");
        }
    }

    /**
     * Draws all three columns from their current labels in the plain unselected style: dark text,
     * normal weight and the normal down arrow. Unlike the update methods, it does not check
     * whether a label differs from its default.
     */
    private void resetViews() {
        sortStyleView.setText(sortStyleText);
        sortStyleView.setTextColor(getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_1E1F24));
        sortStyleView.setNormalText();
        docTypeView.setText(docTypeText);
        docTypeView.setTextColor(getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_1E1F24));
        docTypeView.setNormalText();
        docPageNumView.setText(docPageNumText);
        docPageNumView.setTextColor(getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_1E1F24));
        docPageNumView.setNormalText();

        // One Drawable instance is shared by all three columns. setCompoundDrawables() draws using
        // the bounds set here, so bounds of 14dp square must be set first.
        Drawable drawable = getResources().getDrawable(R.drawable.search_filter_arrow_down_new_normal);
        drawable.setBounds(0, 0, DensityUtils2.dpToPx(context, 14.0f), DensityUtils2.dpToPx(context, 14.0f));
        sortStyleView.setCompoundDrawables(null, null, drawable, null);
        sortStyleView.setCompoundDrawablePadding(DensityUtils2.dpToPx(context, 2.0f));
        docTypeView.setCompoundDrawables(null, null, drawable, null);
        docTypeView.setCompoundDrawablePadding(DensityUtils2.dpToPx(context, 2.0f));
        docPageNumView.setCompoundDrawables(null, null, drawable, null);
        docPageNumView.setCompoundDrawablePadding(DensityUtils2.dpToPx(context, 2.0f));
    }

    /**
     * Routes a tap by view id to the matching column, notifies the listener and sends statistics
     * events.
     */
    private class ClickHandler implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // A quick repeat tap returns here, before any flag changes or events are sent.
            if (ClickThrottle.isQuickDoubleTap()) {
                return;
            }
            if (view.getId() == R.id.search_filter_sort_style) {
                // Example: with the sort column open, tapping doc type sets docTypeSelected true
                // and mFilterType to 2. applyFilterType() then clears the sort flag, so the sort
                // column redraws from its label and doc type shows the up arrow. A second tap sets
                // the flag false and reports (2, false).
                sortStyleSelected = !sortStyleSelected;
                mFilterType = FILTER_SORT_STYLE;
                applyFilterType();
                listener.onFilterChanged(mFilterType, sortStyleSelected);
                BdStatisticsService.getInstance().sendEvent("7657", "act_id", "7657");
            } else if (view.getId() == R.id.search_filter_doc_type) {
                docTypeSelected = !docTypeSelected;
                mFilterType = FILTER_DOC_TYPE;
                applyFilterType();
                listener.onFilterChanged(mFilterType, docTypeSelected);
                BdStatisticsService.getInstance().sendEvent("7658", "act_id", "7658");
            } else if (view.getId() == R.id.search_filter_doc_page_num) {
                docPageNumSelected = !docPageNumSelected;
                mFilterType = FILTER_DOC_PAGE_NUN;
                applyFilterType();
                listener.onFilterChanged(mFilterType, docPageNumSelected);
                BdStatisticsService.getInstance().sendEvent("7659", "act_id", "7659");
            }

            // The general click event is sent after the column-specific one, for every tap that
            // gets past the throttle, even one whose id matched no column.
            BdStatisticsService.getInstance().sendEvent("7656", "act_id", "7656");
        }
    }

    /**
     * Java runs field initializers after super() and before the constructor body, so this handler
     * already exists when initViews() attaches it.
     */
    View.OnClickListener clickListener = new ClickHandler();

    /**
     * Keeps the selection exclusive: if the tapped column (mFilterType) is now selected, the other
     * two flags are cleared. Closing a column leaves the others unchanged. All three views are
     * then redrawn, so a column that was closed indirectly also loses its selected look.
     */
    private void applyFilterType() {
        if (mFilterType == FILTER_SORT_STYLE) {
            if (sortStyleSelected) {
                docTypeSelected = false;
                docPageNumSelected = false;
            }
        } else if (mFilterType == FILTER_DOC_TYPE) {
            if (docTypeSelected) {
                sortStyleSelected = false;
                docPageNumSelected = false;
            }
        } else if (mFilterType == FILTER_DOC_PAGE_NUN) {
            if (docPageNumSelected) {
                sortStyleSelected = false;
                docTypeSelected = false;
            }
        }
        updateSortStyleView();
        updateDocTypeView();
        updateDocPageNumView();
    }

    /**
     * Selected: up arrow, highlight color and bold, with the text left as it is. Unselected: the
     * stored label is shown, with normal styling when it equals the default and with the selected
     * down arrow, highlight color and bold otherwise.
     */
    private void updateDocPageNumView() {
        if (docPageNumSelected) {
            // 只显示选中
            Drawable drawable = getResources().getDrawable(R.drawable.search_filter_arrow_up_new_selected);
            // The bounds must be set on each newly fetched drawable, or setCompoundDrawables()
            // would have no size to draw with.
            drawable.setBounds(0, 0, DensityUtils2.dpToPx(context, 14.0f), DensityUtils2.dpToPx(context, 14.0f));
            docPageNumView.setCompoundDrawables(null, null, drawable, null);
            docPageNumView.setCompoundDrawablePadding(DensityUtils2.dpToPx(context, 2.0f));
            docPageNumView.setTextColor(getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_03B668));
            docPageNumView.setBoldText();
        } else {
            // The text is set only in the unselected branch, so opening a column keeps whatever
            // text it showed before.
            docPageNumView.setText(docPageNumText);
            if ("不限页数".equals(docPageNumText)) {
                // 选中不限页数
                Drawable drawable = getResources().getDrawable(R.drawable.search_filter_arrow_down_new_normal);
                drawable.setBounds(0, 0, DensityUtils2.dpToPx(context, 14.0f), DensityUtils2.dpToPx(context, 14.0f));
                docPageNumView.setCompoundDrawables(null, null, drawable, null);
                docPageNumView.setCompoundDrawablePadding(DensityUtils2.dpToPx(context, 2.0f));
                docPageNumView.setTextColor(getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_1E1F24));
                docPageNumView.setNormalText();
            } else {
                // 选中其他页数
                Drawable drawable = getResources().getDrawable(R.drawable.search_filter_arrow_down_new_selected);
                drawable.setBounds(0, 0, DensityUtils2.dpToPx(context, 14.0f), DensityUtils2.dpToPx(context, 14.0f));
                docPageNumView.setCompoundDrawables(null, null, drawable, null);
                docPageNumView.setCompoundDrawablePadding(DensityUtils2.dpToPx(context, 2.0f));
                docPageNumView.setTextColor(getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_03B668));
                docPageNumView.setBoldText();
            }
        }
    }

    /**
     * Uses the same three-way styling as updateDocPageNumView(), applied to the document type
     * column and its default label.
     */
    private void updateDocTypeView() {
        if (docTypeSelected) {
            // 只显示选中
            Drawable drawable = getResources().getDrawable(R.drawable.search_filter_arrow_up_new_selected);
            drawable.setBounds(0, 0, DensityUtils2.dpToPx(context, 14.0f), DensityUtils2.dpToPx(context, 14.0f));
            docTypeView.setCompoundDrawables(null, null, drawable, null);
            docTypeView.setCompoundDrawablePadding(DensityUtils2.dpToPx(context, 2.0f));
            docTypeView.setTextColor(getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_03B668));
            docTypeView.setBoldText();
        } else {
            docTypeView.setText(docTypeText);
            if ("全部格式".equals(docTypeText)) {
                // 选中全部格式
                Drawable drawable = getResources().getDrawable(R.drawable.search_filter_arrow_down_new_normal);
                drawable.setBounds(0, 0, DensityUtils2.dpToPx(context, 14.0f), DensityUtils2.dpToPx(context, 14.0f));
                docTypeView.setCompoundDrawables(null, null, drawable, null);
                docTypeView.setCompoundDrawablePadding(DensityUtils2.dpToPx(context, 2.0f));
                docTypeView.setTextColor(getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_1E1F24));
                docTypeView.setNormalText();
            } else {
                // 选中其他格式
                Drawable drawable = getResources().getDrawable(R.drawable.search_filter_arrow_down_new_selected);
                drawable.setBounds(0, 0, DensityUtils2.dpToPx(context, 14.0f), DensityUtils2.dpToPx(context, 14.0f));
                docTypeView.setCompoundDrawables(null, null, drawable, null);
                docTypeView.setCompoundDrawablePadding(DensityUtils2.dpToPx(context, 2.0f));
                docTypeView.setTextColor(getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_03B668));
                docTypeView.setBoldText();
            }
        }
    }

    /**
     * Uses the same three-way styling as updateDocPageNumView(), applied to the sort column and
     * its default label.
     */
    private void updateSortStyleView() {
        if (sortStyleSelected) {
            // 只显示选中
            Drawable drawable = getResources().getDrawable(R.drawable.search_filter_arrow_up_new_selected);
            drawable.setBounds(0, 0, DensityUtils2.dpToPx(context, 14.0f), DensityUtils2.dpToPx(context, 14.0f));
            sortStyleView.setCompoundDrawables(null, null, drawable, null);
            sortStyleView.setCompoundDrawablePadding(DensityUtils2.dpToPx(context, 2.0f));
            sortStyleView.setTextColor(getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_03B668));
            sortStyleView.setBoldText();
        } else {
            sortStyleView.setText(sortStyleText);
            if ("综合排序".equals(sortStyleText)) {
                // 选中综合排序
                Drawable drawable = getResources().getDrawable(R.drawable.search_filter_arrow_down_new_normal);
                drawable.setBounds(0, 0, DensityUtils2.dpToPx(context, 14.0f), DensityUtils2.dpToPx(context, 14.0f));
                sortStyleView.setCompoundDrawables(null, null, drawable, null);
                sortStyleView.setCompoundDrawablePadding(DensityUtils2.dpToPx(context, 2.0f));
                sortStyleView.setTextColor(getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_1E1F24));
                sortStyleView.setNormalText();
            } else {
                // 选中其他排序
                Drawable drawable = getResources().getDrawable(R.drawable.search_filter_arrow_down_new_selected);
                drawable.setBounds(0, 0, DensityUtils2.dpToPx(context, 14.0f), DensityUtils2.dpToPx(context, 14.0f));
                sortStyleView.setCompoundDrawables(null, null, drawable, null);
                sortStyleView.setCompoundDrawablePadding(DensityUtils2.dpToPx(context, 2.0f));
                sortStyleView.setTextColor(getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_03B668));
                sortStyleView.setBoldText();
            }
        }
    }

    /**
     * Clears every selected flag but redraws only the column in mFilterType, then sets mFilterType
     * to 0. If this runs again before another tap, nothing is redrawn.
     */
    public void onFilterBodyHide() {
        sortStyleSelected = false;
        docTypeSelected = false;
        docPageNumSelected = false;
        if (mFilterType == FILTER_SORT_STYLE) {
            updateSortStyleView();
        } else if (mFilterType == FILTER_DOC_TYPE) {
            updateDocTypeView();
        } else if (mFilterType == FILTER_DOC_PAGE_NUN) {
            updateDocPageNumView();
        }
        mFilterType = 0;
    }

    /**
     * Restores all labels to their defaults, clears the flags and mFilterType, and redraws all
     * three columns through resetViews().
     */
    public void resetFilterHeaderUI() {
        sortStyleSelected = false;
        docTypeSelected = false;
        docPageNumSelected = false;
        mFilterType = 0;

        sortStyleText = "综合排序";
        docTypeText = "全部格式";
        docPageNumText = "不限页数";

        resetViews();
    }
}
