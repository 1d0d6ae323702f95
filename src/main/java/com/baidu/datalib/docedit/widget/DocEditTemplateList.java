/*
 * A frame holding one RecyclerView that it creates in code, with a LinearLayoutManager and a
 * DocEditTemplateAdapter. setData picks the rows from the global WKConfig by grade and hands them
 * to the adapter together with the click listener.
 */
package com.baidu.datalib.docedit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.uniformcomponent.model.bean.WkSulaAigc8220Bean;
import com.baidu.datalib.docedit.adapter.DocEditTemplateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView wrapper. Its contents come from WKConfig's torteTroConfig.templateContent, chosen by
 * grade.
 */
public class DocEditTemplateList extends FrameLayout {
    /**
     * Only this value selects the primary branch in setData. Any other value, such as 0 or 2,
     * takes the secondary branch.
     */
    public static final int TEMPLATE_GRADE_PRIMARY = 1;
    public static final int TEMPLATE_GRADE_SECONDARY = 2;

    public Context context;
    public RecyclerView recyclerView;

    public DocEditTemplateAdapter adapter;

    public DocEditTemplateList(@NonNull Context context) {
        super(context);
        init(context);
    }

    public DocEditTemplateList(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DocEditTemplateList(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public DocEditTemplateList(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * The adapter is attached while it is still empty, and rows appear only after setData. The
     * RecyclerView matches the parent's width and wraps its content's height.
     */
    public final void init(Context context) {
        this.context = context;
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DocEditTemplateAdapter();
        recyclerView.setAdapter(adapter);
        addView(recyclerView);
    }

    /**
     * If WKConfig, torteTroConfig or templateContent is missing, the adapter is left as it was, so
     * a new list stays empty.
     */
    public void setData(int grade, DocEditTemplateAdapter.OnTemplateListListener listener) {
        if(grade == TEMPLATE_GRADE_PRIMARY){
            if(WKConfig.getInstance() != null && WKConfig.getInstance().torteTroConfig != null
                    && WKConfig.getInstance().torteTroConfig.templateContent != null){
                // Builds a new function from the content's title and identifier, so the primary
                // list always has exactly one row. Children are not copied onto it.
                WkSulaAigc8220Bean.TorteTroFunction function = new WkSulaAigc8220Bean.TorteTroFunction();
                function.title = WKConfig.getInstance().torteTroConfig.templateContent.title;
                function.identifier = WKConfig.getInstance().torteTroConfig.templateContent.identifier;
                List<WkSulaAigc8220Bean.TorteTroFunction> list = new ArrayList<>();
                list.add(function);
                adapter.setData(grade, list, listener);
            }
        }else{
            if(WKConfig.getInstance() != null && WKConfig.getInstance().torteTroConfig != null
                    && WKConfig.getInstance().torteTroConfig.templateContent != null){
                // Always passes the SECONDARY constant, so a caller's grade of 0 reaches the
                // adapter as 2. The children list is passed itself rather than copied, unlike the
                // new list built in the primary branch.
                adapter.setData(TEMPLATE_GRADE_SECONDARY, WKConfig.getInstance().torteTroConfig.templateContent.children, listener);
            }
        }

    }
}
