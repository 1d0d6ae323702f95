/*
 * A two-level template picker built from two DocEditTemplateList views that share one adapter
 * callback. At first only the primary list is visible. A category click records the chosen
 * function in selectedFunction, hides the primary list, shows the secondary list and sends
 * statistics events. A template click passes the recorded category and the clicked function to the
 * outside OnTemplateListener, then sends its own statistics event. The statistics payloads list
 * every child of the configured template content, not only the item that was clicked.
 */
package com.baidu.datalib.docedit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.model.bean.WkSulaAigc8220Bean;
import com.baidu.datalib.R;
import com.baidu.datalib.docedit.adapter.DocEditTemplateAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DocEditTemplateLayout extends FrameLayout {

    public Context context;
    /**
     * The category most recently passed to showSecondaryList. It stays null until that method
     * first runs, and it is later given to the listener as oldFunction.
     */
    public WkSulaAigc8220Bean.TorteTroFunction selectedFunction;

    public DocEditTemplateList primaryList;
    public DocEditTemplateList secondaryList;

    /**
     * Optional. While it is unset, template clicks do nothing at all, not even the statistics
     * event.
     */
    public OnTemplateListener onTemplateListener;

    /**
     * Field initializers run after super() and before the rest of the constructor, so this is
     * already non-null when init hands it to both lists.
     */
    public DocEditTemplateAdapter.OnTemplateListListener listListener = new TemplateListCallback();

    public DocEditTemplateLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    public DocEditTemplateLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DocEditTemplateLayout(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public DocEditTemplateLayout(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Both lists get the same callback, so clicks from either one reach TemplateListCallback. The
     * visibility calls set the starting state: primary shown, secondary gone.
     */
    public final void init(Context context) {
        this.context = context;
        View.inflate(context, R.layout.layout_doc_edit_template, this);
        primaryList = findViewById(R.id.template_primary_list);
        primaryList.setData(DocEditTemplateList.TEMPLATE_GRADE_PRIMARY, listListener);
        primaryList.setVisibility(VISIBLE);

        secondaryList = findViewById(R.id.template_secondary_list);
        secondaryList.setData(DocEditTemplateList.TEMPLATE_GRADE_SECONDARY, listListener);
        secondaryList.setVisibility(GONE);

    }

    /**
     * Saves the category before changing visibility, so a later template click reports it. Event
     * 7902 is sent on every call. The events that need config are sent only when the whole chain
     * down to children is present.
     */
    public final void showSecondaryList(WkSulaAigc8220Bean.TorteTroFunction function) {
        this.selectedFunction = function;
        primaryList.setVisibility(GONE);
        secondaryList.setVisibility(VISIBLE);
        BdStatisticsService.getInstance().sendEvent("7902", "act_id", "7902", "isVip", WKConfig.getInstance().isVip() ? 1 : 0);
        if (WKConfig.getInstance() != null && WKConfig.getInstance().torteTroConfig != null
                && WKConfig.getInstance().torteTroConfig.templateContent != null
                && WKConfig.getInstance().torteTroConfig.templateContent.children != null) {
            // Each configured child becomes an entity holding only its identifier and title, and
            // fastjson turns the list into the "children" string.
            List<StatisticTemplateEntity> children = new ArrayList<>();
            boolean isResumeTemplate = false;
            for (WkSulaAigc8220Bean.TorteTroFunction eachFunction : WKConfig.getInstance().torteTroConfig.templateContent.children) {
                StatisticTemplateEntity sFunction = new StatisticTemplateEntity();
                sFunction.identifier = eachFunction.identifier;
                // Both the identifier and the exact title literal must match. For example,
                // children [{customTemplate, that title}, {x, y}] give a 7903 event with two
                // entries and then exactly one 8001 event. A second matching child would still
                // give only one 8001.
                if ("customTemplate".equals(sFunction.identifier)
                        && "简历模板".equals(eachFunction.title)) {
                    isResumeTemplate = true;
                }
                sFunction.title = eachFunction.title;
                children.add(sFunction);
            }
            BdStatisticsService.getInstance().sendEvent("7903", "act_id", "7903", "isVip", WKConfig.getInstance().isVip() ? 1 : 0,
                    "children", JSON.toJSONString(children));
            if (isResumeTemplate) {
                BdStatisticsService.getInstance().sendEvent("8001", "act_id", "8001", "isVip", WKConfig.getInstance().isVip() ? 1 : 0);
            }
        }
    }

    public void setOnTemplateListener(OnTemplateListener listener) {
        this.onTemplateListener = listener;
    }

    /**
     * Public entry point that behaves exactly like a category click.
     */
    public void showSecondaryItem(WkSulaAigc8220Bean.TorteTroFunction function) {
        showSecondaryList(function);
    }

    /**
     * Receives the previously recorded category, which may be null, and the template that was just
     * clicked.
     */
    public interface OnTemplateListener {
        public void onTemplateChanged(WkSulaAigc8220Bean.TorteTroFunction oldFunction, WkSulaAigc8220Bean.TorteTroFunction newFunction);
    }

    private class TemplateListCallback implements DocEditTemplateAdapter.OnTemplateListListener {

        @Override
        public void onTemplateClick(WkSulaAigc8220Bean.TorteTroFunction function) {
            // The listener is called before the statistics list is built, so it still fires when
            // the config chain is missing.
            if(onTemplateListener != null){
                onTemplateListener.onTemplateChanged(selectedFunction, function);
                if (WKConfig.getInstance() != null && WKConfig.getInstance().torteTroConfig != null
                        && WKConfig.getInstance().torteTroConfig.templateContent != null
                        && WKConfig.getInstance().torteTroConfig.templateContent.children != null) {
                    List<StatisticTemplateEntity> children = new ArrayList<>();
                    // Builds the same mapping as showSecondaryList but without the resume check.
                    // The clicked function itself is not in the payload.
                    for (WkSulaAigc8220Bean.TorteTroFunction eachFunction : WKConfig.getInstance().torteTroConfig.templateContent.children) {
                        StatisticTemplateEntity sFunction = new StatisticTemplateEntity();
                        sFunction.identifier = eachFunction.identifier;
                        sFunction.title = eachFunction.title;
                        children.add(sFunction);
                    }
                    BdStatisticsService.getInstance().sendEvent("7904", "act_id", "7904", "isVip", WKConfig.getInstance().isVip() ? 1 : 0,
                            "children", JSON.toJSONString(children));
                }
            }
        }

        @Override
        public void onCategoryClick(WkSulaAigc8220Bean.TorteTroFunction function) {
            // Goes back into showSecondaryList, so every category click sends 7902 and 7903 again,
            // plus 8001 when the condition holds.
            showSecondaryList(function);
        }
    }

    /**
     * Holds only the two fields needed for the statistics JSON, which keeps other function data
     * out of the payload.
     */
    public static class StatisticTemplateEntity implements Serializable {
        public String title;
        public String identifier;
    }
}
