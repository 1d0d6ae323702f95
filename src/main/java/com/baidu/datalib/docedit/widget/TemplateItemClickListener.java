/*
 * Handles a tap on a template-grid item. Taps within 500 ms of the last accepted tap, or made
 * while the editor is not the top activity, are dropped. For any other tap, the external callback
 * is notified and the click time and selected area are updated. The "more" entry then opens the
 * extra-templates dialog, and any other area is opened through the settings manager. Every
 * accepted tap sends statistics event 8202 with its type and VIP flag.
 */
package com.baidu.datalib.docedit.widget;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.model.bean.WkSulaAppVerticalAreaConfBean;
import com.baidu.datalib.R;
import com.baidu.datalib.docedit.WKDocEditActivity;
import com.baidu.datalib.docedit.adapter.DocEditCenterTemplateAdapter;

import app.account.ServiceRegistry;
import app.docedit2.DocEditCallbacks;

public class TemplateItemClickListener implements
        DocEditCenterTemplateAdapter.OnItemClickListener {

    public final DocEditCenterFuncView view;

    public TemplateItemClickListener(DocEditCenterFuncView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(@NonNull WkSulaAppVerticalAreaConfBean.VerticalArea area) {
        // lastClickTime starts at 0, so the first tap passes; for example, a tap at 1000 ms
        // followed by one at 1300 ms drops the second, since 300 < 500.
        if (System.currentTimeMillis() - DocEditCenterFuncView.getLastClickTime(view) < 500) {
            return;
        }
        if (DocEditCenterFuncView.checkNotInDocEdit(view)) {
            return;
        }

        if (DocEditCallbacks.getInstance().getCenterFuncClickListener() != null) {
            DocEditCallbacks.getInstance().getCenterFuncClickListener()
                    .onVerticalAreaClick(area);
        }
        // The time is recorded only after both checks pass, so dropped taps do not extend the 500
        // ms window.
        DocEditCenterFuncView.setLastClickTime(view, System.currentTimeMillis());
        area.isReCreate = 0;
        DocEditCenterFuncView.setSelectedArea(view, area);
        // The "more" entry is recognised by comparing its name with the localized string resource,
        // not by its id.
        if (view.getResources().getString(R.string.doc_edit_center_func_template_more)
                .equals(area.name)) {
            DocEditCenterFuncView.showTemplateDialogFor(view);

            BdStatisticsService.getInstance().sendEvent(
                    "8202",
                    "act_id", "8202",
                    "type", "more",
                    "isVip", WKConfig.getInstance().isVip() ? 1 : 0);
        } else {
            // Area id 888 opens inside the editor, and only when the host activity is a
            // WKDocEditActivity; with any other activity nothing opens, but the event is still
            // sent.
            if (888 == area.verticalAreaId) {
                Activity inst = (Activity) view.getContext();
                if (inst instanceof WKDocEditActivity) {
                    WKDocEditActivity wkDocEditActivity = (WKDocEditActivity) inst;
                    ServiceRegistry.getInstance().getSettingsManager().openVerticalAreaInEditor(
                            wkDocEditActivity,
                            area,
                            "",
                            wkDocEditActivity.mActivityUniqueIdentifier);
                }
            } else {
                ServiceRegistry.getInstance().getSettingsManager().openVerticalArea(
                        (Activity) view.getContext(), area);
            }
            BdStatisticsService.getInstance().sendEvent(
                    "8202",
                    "act_id", "8202",
                    "type", area.verticalAreaId,
                    "isVip", WKConfig.getInstance().isVip() ? 1 : 0);
        }
    }
}
