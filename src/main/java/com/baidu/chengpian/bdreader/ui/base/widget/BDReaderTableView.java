package com.baidu.chengpian.bdreader.ui.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.chengpian.reader.R;

import controller.ReaderController;

public class BDReaderTableView extends RelativeLayout implements View.OnClickListener {
    public String tableName;
    public String tableId;
    public String tableUrl;
    public int rowIndex;
    public int columnIndex;

    public BDReaderTableView(Context context) {
        super(context);
        init(context, "", "", "", 1, 1);
    }

    public BDReaderTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, "", "", "", 1, 1);
    }

    public BDReaderTableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, "", "", "", 1, 1);
    }

    public BDReaderTableView(Context context, String tableName, String tableId,
                             String tableUrl, int rowIndex, int columnIndex) {
        super(context);
        init(context, tableName, tableId, tableUrl, rowIndex, columnIndex);
    }

    private void init(final Context context, String tableName, String tableId,
                      String tableUrl, int rowIndex, int columnIndex) {
        // Inflating with this view as root attaches the layout's children here, which is why
        // findViewById can find the shadow view next.
        LayoutInflater.from(context).inflate(R.layout.bdreader_table_view, this);
        View shadowView = findViewById(R.id.table_shadow_view);
        this.tableName = tableName;
        this.tableId = tableId;
        this.tableUrl = tableUrl;
        this.rowIndex = rowIndex;
        // Stored shifted by one while rowIndex is not; for example a columnIndex of 0 is stored
        // and reported to the callback as 1.
        this.columnIndex = columnIndex + 1;
        // Only the shadow view listens, so taps elsewhere in the inflated layout do not reach
        // onClick.
        shadowView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // If the holder or its callback is null, the click is dropped without notice.
        if (ReaderController.getInstance().getCallbackHolder() != null
                && ReaderController.getInstance().getCallbackHolder().callback != null) {
            ReaderController.getInstance().getCallbackHolder().callback.onTableClick(getContext(), tableName,
                    tableId, tableUrl, rowIndex, columnIndex);
        }
    }
}
