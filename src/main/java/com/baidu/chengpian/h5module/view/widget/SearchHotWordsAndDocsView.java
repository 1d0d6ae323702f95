/*
 * Shows hot words and hot documents as two lists inside a horizontal scroll area, both filled from
 * one HotWordAndDocEntity.DataBean. Every constructor inflates the layout and binds the three
 * views through initViews, so the list fields are set before setData can be called. Touching the
 * scroll area hides the soft keyboard without consuming the touch. setData shows each list only
 * when its source is non-empty, and reports a statistics action for each list it shows.
 */
package com.baidu.chengpian.h5module.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.model.bean.HotWordAndDocEntity;

/**
 * 搜索结果页热门浏览+相关推荐View
 */
public class SearchHotWordsAndDocsView extends FrameLayout {

    /**
     * 相关热词
     */
    public SearchHotWordsAndDocsListView wordsList;
    /**
     * 相关热门文档
     */
    public SearchHotWordsAndDocsListView docsList;
    /**
     * 外层HorizontalScrollView
     */
    public HorizontalScrollView scrollView;

    public SearchHotWordsAndDocsView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public SearchHotWordsAndDocsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SearchHotWordsAndDocsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public SearchHotWordsAndDocsView(@NonNull Context context, @Nullable AttributeSet attrs,
                                     int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    public final void initViews() {
        // Inflating with this view as root attaches the layout's children directly to this
        // FrameLayout, which the findViewById calls below rely on.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_hot_words_and_docs, this);
        scrollView = (HorizontalScrollView) findViewById(R.id.nested_scroll_view);
        wordsList = (SearchHotWordsAndDocsListView) findViewById(R.id.words_list);
        docsList = (SearchHotWordsAndDocsListView) findViewById(R.id.docs_list);
        // The listener hides the keyboard on every touch event and returns false, so the scroll
        // view still handles the scroll.
        scrollView.setOnTouchListener(this::onScrollTouch);
    }

    // 触摸滚动区域时收起软键盘，不消费事件
    public final boolean onScrollTouch(View v, MotionEvent event) {
        hideInputMethod();
        return false;
    }

    /**
     * Hide input method.
     */
    public void hideInputMethod() {
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().
                getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
            inputMethodManager.hideSoftInputFromWindow(SearchHotWordsAndDocsView.this.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * dataBean must be non-null; the same bean is passed to both lists, with true for the words
     * list and false for the docs list.
     */
    public void setData(HotWordAndDocEntity.DataBean dataBean) {
        //热门词
        if (dataBean.words != null && dataBean.words.size() > 0) {
            wordsList.setData(true, dataBean);
            wordsList.setVisibility(VISIBLE);
            BdStatisticsService.getInstance().trackAction("7528");
        } else {
            wordsList.setVisibility(GONE);
        }
        //热门文档
        if (dataBean.docs != null && dataBean.docs.size() > 0) {
            docsList.setData(false, dataBean);
            docsList.setVisibility(VISIBLE);
            BdStatisticsService.getInstance().trackAction("7530");
        } else {
            docsList.setVisibility(GONE);
        }
    }
}
