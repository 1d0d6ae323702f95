/*
 * Shows a login tip for the collection list by inflating its layout into itself. Every constructor
 * calls initView, which keeps the context and puts a LoginClickListener on the whole view. Because
 * inflate with this as root returns this view, a tap anywhere on the tip starts login.
 */
package com.baidu.datalib.list.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.datalib.R;

public class DatalibCollectionLoginTipView extends FrameLayout {

    public DatalibCollectionLoginTipView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public DatalibCollectionLoginTipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DatalibCollectionLoginTipView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public DatalibCollectionLoginTipView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Exposed through contextOf so LoginClickListener can cast it to an Activity.
     */
    public Context context;

    public static Context contextOf(DatalibCollectionLoginTipView view) {
        return view.context;
    }

    public final void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_data_lib_collection_logintip, this).
                setOnClickListener(new LoginClickListener(this));

    }

}
