/*
 * Handles a click on a menu prompt item according to its type field. Type 1 builds an explore
 * entity from the item and opens the AIGC explore page with it as JSON. Type 2 parses params into
 * a PromptItem, stores it on the func view and forwards it to a DocEditCallbacks listener chosen
 * by its instruct. Type 3 opens the prompt page with the parsed instruct as object info, and type
 * 4 parses params into a vertical area, stores it and opens it; any other type shows a toast. A
 * statistics event with the item title follows the switch, but the early returns in types 2 and 4
 * skip it.
 */
package com.baidu.datalib.docedit.widget;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.hades.entity.AigcExploreItemEntity;
import com.baidu.chengpian.h5module.model.bean.DocEditCenterFuncMenuEntity;
import com.baidu.chengpian.uniformcomponent.model.bean.WkSulaAppVerticalAreaConfBean;
import com.baidu.chengpian.uniformcomponent.utils.ToastUtils2;
import com.baidu.datalib.docedit.WKDocEditActivity;
import com.baidu.datalib.docedit.entity.AIPresetPromptEntity;

import app.account.ServiceRegistry;

import app.docedit2.DocEditCallbacks;

/**
 * Prompt item click handler
 * Handles prompt item clicks from the DocEditCenterFuncViewNew menu
 */
public class PromptItemClickHandler implements DocEditCenterFuncViewNew.OnMenuPromptItemClickListener {
    public final DocEditCenterFuncViewNew funcView;
    
    public PromptItemClickHandler(DocEditCenterFuncViewNew funcView) {
        this.funcView = funcView;
    }
    
    @Override
    public void onPromptItemClick(DocEditCenterFuncMenuEntity.DataBean.MenuListBean.PromptListBean item) {
        // A null item does nothing and sends no event.
        if (item != null) {
            switch (item.type) {
                case 1: // 探索
                    AigcExploreItemEntity.SingleItemEntity data = new AigcExploreItemEntity.SingleItemEntity();
                    // Requires a non-null id, since toString() is called on it.
                    data.promptId = item.id.toString();
                    data.title = item.title;
                    data.isImageGeneration = item.isImageGeneration;
                    data.intent = item.intent;
                    data.promptGuide = item.promptGuide;
                    data.promptTxt1 = item.promptTxt1;
                    data.promptTxt2 = item.promptTxt2;
                    data.thumbUrl = item.promptThumbUrl;
                    data.isAllReqStra = item.isAllReqStra;
                    data.extjson = item.toString();

                    // fastjson converts the entity into a JSON object, and toString() serializes
                    // it for the settings manager.
                    String jsonString = JSON.toJSON(data).toString();

                    // Assumes the func view's context is an Activity.
                    ServiceRegistry.getInstance().getSettingsManager().openAigcExplore((Activity) funcView.getContext(), jsonString);
                    break;
                case 2:
                    // If not in document editing activity, do not process click events
                    if (DocEditCenterFuncViewNew.checkNotInDocEdit(funcView)) return;
                    
                    // Empty params return early, leaving the stored prompt item unchanged and
                    // sending no event.
                    if (TextUtils.isEmpty(item.params)) {
                        return;
                    }
                    AIPresetPromptEntity.PromptItem promptItem =
                            JSON.parseObject(item.params, AIPresetPromptEntity.PromptItem.class);
                    // Stored before the null check, so a parse that yields null also clears the
                    // value returned by getSelectedPresetPrompt.
                    funcView.promptItem = promptItem;

                    if (funcView.promptItem != null) {
                        // Only "createPPT" goes to the preset prompt listener, and every other
                        // instruct goes to the center function listener; if the chosen listener is
                        // not registered, the click has no effect.
                        if ("createPPT".equals(funcView.promptItem.instruct)) {
                            if (DocEditCallbacks.getInstance().getPresetPromptClickListener() != null) {
                                DocEditCallbacks.getInstance().getPresetPromptClickListener().onPresetPromptClick(funcView.promptItem);
                            }
                        } else {
                            if (DocEditCallbacks.getInstance().getCenterFuncClickListener() != null) {
                                DocEditCallbacks.getInstance().getCenterFuncClickListener().onPromptItemClick(funcView.promptItem);
                            }
                        }
                    } else {
                        // The statistics event is still sent after this toast.
                        ToastUtils2.showToast("PromptItem数据为空");
                    }
                    break;
                case 3:
                    // Without an activity nothing opens, but the statistics event is still sent.
                    if(DocEditCenterFuncViewNew.getActivity(funcView) != null) {
                        String objectInfo = "";
                        if (!TextUtils.isEmpty(item.params)) {
                            // Malformed params are caught and objectInfo stays empty; params of
                            // "{}" give a null instruct and so also an empty objectInfo.
                            try {
                                AIPresetPromptEntity.PromptItem objectPromptItem = JSON.parseObject(item.params, AIPresetPromptEntity.PromptItem.class);
                                if (objectPromptItem != null && !TextUtils.isEmpty(objectPromptItem.instruct)) {
                                    objectInfo = objectPromptItem.instruct;
                                }
                            } catch (Exception e) {
                            }
                        }
                        ServiceRegistry.getInstance().getNetworkManager().openPromptPage(DocEditCenterFuncViewNew.getActivity(funcView), 113, "editor", objectInfo);
                    }
                    break;
                case 4: // 垂域竖列
                    // If not in document editing activity, do not process click events
                    if (DocEditCenterFuncViewNew.checkNotInDocEdit(funcView)) return;

                    // 跳转到垂域竖列配置
                    WkSulaAppVerticalAreaConfBean.VerticalArea verticalArea = JSON.parseObject(item.params,
                            WkSulaAppVerticalAreaConfBean.VerticalArea.class);
                    // The listener is notified before the null check below, so it may receive a
                    // null vertical area.
                    if (DocEditCallbacks.getInstance().getCenterFuncClickListener() != null) {
                        DocEditCallbacks.getInstance().getCenterFuncClickListener().onVerticalAreaClick(verticalArea);
                    }
                    if (verticalArea != null) {
                        // isReCreate is reset to 0 on every click before the area is stored on the
                        // view.
                        verticalArea.isReCreate = 0;
                    }
                    DocEditCenterFuncViewNew.setVerticalAreaValue(funcView, verticalArea);

                    // 必须要有verticalArea才继续
                    if (DocEditCenterFuncViewNew.getVerticalAreaValue(funcView) == null) {
                        ToastUtils2.showToast("VerticalArea数据为空");
                        return;
                    }

                    // Id 888 opens the vertical area inside the editor, and only when the host is
                    // a WKDocEditActivity; otherwise this branch opens nothing.
                    if (888 == DocEditCenterFuncViewNew.
                            getVerticalAreaValue(funcView).verticalAreaId) {

                        Activity context = (Activity) funcView.getContext();
                        if(context instanceof WKDocEditActivity) {
                            WKDocEditActivity documentEditActivity = (WKDocEditActivity) context;
                            ServiceRegistry.getInstance().getSettingsManager().openVerticalAreaInEditor(
                                    documentEditActivity,
                                    DocEditCenterFuncViewNew.getVerticalAreaValue(funcView),
                                    "",
                                    documentEditActivity.mActivityUniqueIdentifier
                            );
                        }
                    } else {
                        // Every other id opens the vertical area through the general settings
                        // manager entry point.
                        ServiceRegistry.getInstance().getSettingsManager().openVerticalArea((Activity) funcView.getContext(),
                                DocEditCenterFuncViewNew.getVerticalAreaValue(funcView));
                    }
                    break;
                default:
                    ToastUtils2.showToast("未知跳转类型");
                    break;
            }

            // The tab field always reports the title of page 0, whichever tab the clicked item
            // came from.
            BdStatisticsService.getInstance().sendEvent(
                    "8035",
                    "act_id", "8035",
                    "isVip", WKConfig.getInstance().isVip() ? 1 : 0,
                    "from", DocEditCenterFuncViewNew.getActivity(funcView) != null ? DocEditCenterFuncViewNew.getActivity(funcView).getmExtraFrom() : "",
                    "tab", DocEditCenterFuncViewNew.getPagerAdapter(funcView) != null ? DocEditCenterFuncViewNew.getPagerAdapter(funcView).getPageTitle(0) : "",
                    "selectedItemTitle", item.title
            );
        }
    }
}
