/*
 * Handles a tap on an entry in the extra-templates dialog. It drops rapid repeat taps, logs the
 * click with the area name, resets the area's isReCreate flag, records the area as the view's
 * selection and asks the settings manager to open it from the view's activity.
 */
package com.baidu.datalib.docedit.widget;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.baidu.chengpian.uniformcomponent.model.bean.WkSulaAppVerticalAreaConfBean;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.datalib.docedit.adapter.DocEditNewDocTemplateAdapter;
import com.baidu.datalib.docedit.statistic.WkDocGCSM;

import app.account.ServiceRegistry;

public class NewDocTemplateClickListener implements
        DocEditNewDocTemplateAdapter.OnItemClickListener {

    public final DocEditCenterFuncView view;

    public NewDocTemplateClickListener(DocEditCenterFuncView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(@NonNull WkSulaAppVerticalAreaConfBean.VerticalArea area) {
        if (ClickUtils3.isRapidTap()) {
            return;
        }
        WkDocGCSM.getInstance().logIfReady("st_template_click",
                "title",
                area.name);
        area.isReCreate = 0;
        DocEditCenterFuncView.setSelectedArea(view, area);
        // The view's context is cast to Activity, so the view must belong to an Activity.
        ServiceRegistry.getInstance().getSettingsManager()
                .openVerticalArea((Activity) view.getContext(), area);
    }
}
