/*
 * Renders a holiday module: a title, a More link, and either a horizontal list of tab cards or one
 * centred ReaderHolidayDocCardView. renderContent stores the holiday data and picks the display
 * from the tab count. onClick reads the same stored data for the More link, so the link does
 * nothing until data is non-null. getHorizontalListView exposes the list as a plain View.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.model.bean.SyleNiaEntity;
import com.baidu.chengpian.uniformcomponent.ui.widget.adapter.ReaderHolidayHorizontalAdapter;
import stats2.ProtocolManager;

/**
 * 阅读器节日文档模块
 */
public class ReaderHolidayDocView extends FrameLayout implements View.OnClickListener {

    public TextView titleView;

    public RecyclerView horizontalList;

    public LinearLayout moreButton;

    public ReaderHolidayDocCardView singleCard;

    /**
     * Holds the last value passed to renderContent, null included, and is shared with onClick.
     */
    public SyleNiaEntity.DataBean data;

    public ReaderHolidayDocView(@NonNull Context context) {
        super(context);
        initView();
    }

    public ReaderHolidayDocView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ReaderHolidayDocView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public ReaderHolidayDocView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    public final void initView() {
        inflate(getContext(), R.layout.layout_reader_holiday_doc, this);
        titleView = findViewById(R.id.reader_calendar_doc_title);
        horizontalList = findViewById(R.id.reader_calendar_doc_recycler_view);
        moreButton = findViewById(R.id.reader_calendar_doc_more);
        singleCard = findViewById(R.id.reader_calendar_doc_center_card);
        moreButton.setOnClickListener(this);
    }


    public View getHorizontalListView(){
        return horizontalList;
    }

    @Override
    public void onClick(View v) {
        // Acts only once data is set. The Activity cast requires the view to be built with an
        // Activity context.
        if (v.getId() == R.id.reader_calendar_doc_more && data != null) {
            //跳转
            ProtocolManager.getInstance().getHostProvider().jumpToUrl((Activity) getContext(), data.listJumpURL);
        }
    }

    /**
     * data is replaced before the null check. A null holiday, or one with null or empty tabs, replaces the
     * stored data but leaves every view, visibility included, as it was.
     */
    public void renderContent(SyleNiaEntity.DataBean holidayData) {
        data = holidayData;
        if (data == null || data.tabs == null || data.tabs.isEmpty()) {
            return;
        }

        // This method makes the module visible but never hides it.
        setVisibility(VISIBLE);
        titleView.setText(data.name);
        // More than one tab uses the horizontal list, and a single tab uses the centred card.
        if (data.tabs.size() > 1) {
            horizontalList.setVisibility(VISIBLE);
            singleCard.setVisibility(GONE);

            // Each multi-tab render builds a new adapter and a new horizontal layout manager, then
            // passes all tabs with the shared card colour and background image. For example, with
            // three tabs all three go to the adapter and the single card stays hidden.
            ReaderHolidayHorizontalAdapter adapter = new ReaderHolidayHorizontalAdapter();

            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                    LinearLayoutManager.HORIZONTAL, false);
            horizontalList.setLayoutManager(layoutManager);
            horizontalList.setAdapter(adapter);

            adapter.setData(data.tabs, data.cardFontColor, data.backImgUrl);
        } else {
            // Exactly one tab reaches this branch, because empty lists returned earlier. The card
            // gets tab 0 with the same colour and background, and the list is hidden.
            singleCard.setVisibility(VISIBLE);
            singleCard.setData(data.tabs.get(0), data.cardFontColor, data.backImgUrl);
            horizontalList.setVisibility(GONE);
        }
    }
}
