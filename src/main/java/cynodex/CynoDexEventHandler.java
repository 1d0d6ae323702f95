/*
 * Routes the kit's event callbacks to the shared helper, to platform services or to small callback
 * objects bound to this handler. Business checks and exports store the calling activity weakly on
 * the helper before dispatchAction, so later callbacks can reach it. Updated picture records get
 * the chat id, a timestamp and storage keys before they are reported. Risk-control events run a
 * prompt check, or a download followed by an upload, and report the outcome through
 * reportRiskControl. Behavior reports map each known action id to a statistics event.
 */
package cynodex;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.datalib.paint.entity.CynoDexExportEntity;
import com.ixvivik.flashpaintkit.api.YXAPI;
import com.ixvivik.flashpaintkit.api.YXEventHandler;

import app.account.ServiceRegistry;
import app.welnotia.YixinDataRequest;
import app.httpclient.HttpClientManager2;
import stats2.ProtocolManager;
import service.passport.utils.PassportManager;
import voice.VoiceRecognizer;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Receives the flash-paint kit's callbacks and forwards them to CynoDexHelper. The helper is the
 * only state this handler keeps.
 */
public class CynoDexEventHandler implements YXEventHandler {
    private final CynoDexHelper helper;

    public CynoDexEventHandler(CynoDexHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onCheckBusiness(final Activity activity, final String uid, final String from) {
        // The activity is stored weakly before dispatching, so the helper never keeps a finished
        // activity alive; readers such as ShareQuotaCallback do nothing once it has been cleared.
        helper.setActivityRef(new WeakReference<>(activity));
        helper.dispatchAction(uid, from);
    }

    @Override
    public void onSelectPicture(final Activity activity, final int requestCode) {
        ServiceRegistry.getInstance().getNetworkManager().selectPicture(activity, requestCode, 1, "yixin", true, true, "需要选择<font color='#FF753A'>1</font>张图片", 1, false, false);
    }

    @Override
    public void onSwitchVoiceState(final Activity activity, final int state) {
        // State 1 starts recognition with a RecognizeCallback bound to this handler; any other
        // state passes null, so no callback is registered.
        VoiceRecognizer.getInstance().switchAsr(state, state == 1 ? new RecognizeCallback(this) : null);
    }

    @Override
    public void onExport(final Activity activity, final String json, final String uid) {
        try {
            // Only the first non-null entry whose uid equals the given uid is used; it becomes the
            // helper's exportEntity before the fixed action "export" is dispatched with a null
            // uid. A null activity, an empty or unparsable list, no match or any exception does
            // nothing.
            List<CynoDexExportEntity> list = JSON.parseArray(json, CynoDexExportEntity.class);
            if (activity != null && list != null && !list.isEmpty()) {
                for (CynoDexExportEntity export : list) {
                    if (export != null && export.uid.equals(uid)) {
                        helper.exportEntity = export;
                        helper.setActivityRef(new WeakReference<>(activity));
                        helper.dispatchAction(null, "export");
                        return;
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onReLoadImages(final String data) {
        final YixinDataRequest request = new YixinDataRequest();
        // The request object supplies both the URL and the parameters derived from data; the
        // response goes to a HistoryLoadCallback bound to this handler.
        HttpClientManager2.getInstance().getWithParams(request.getUrl(), request.getParams(data), new HistoryLoadCallback(this));
    }

    @Override
    public void onInit(int code) {
        // The init callback is optional; when the helper has none, the code is dropped.
        if (helper.getInitCallback() != null) {
            helper.getInitCallback().onResult(code);
        }
    }

    @Override
    public void onError(int code) {
        helper.setStatus(code);
    }

    @Override
    public void onUpdate(final String data) {
        try {
            // Each array element is a picture record that is changed in place and then reported:
            // it gets the current chat id, a millisecond timestamp as num, and storage keys looked
            // up in the helper's key map.
            JSONArray array = JSON.parseArray(data);
            if (array != null) {
                for (int i = 0; i < array.size(); i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    long num = System.currentTimeMillis();
                    jsonObject.put("chatId", helper.getChatId());
                    jsonObject.put("num", num);
                    String originalUrlId = jsonObject.getString("originalUrlid");
                    // When the map exists but holds no key for originalUrlid, the original picture
                    // is saved instead; when the map is null, neither step happens.
                    if (helper.getBosKeyMap() != null) {
                        String key = helper.getBosKeyMap().get(originalUrlId);
                        if (!TextUtils.isEmpty(key)) {
                            jsonObject.put("originalUrlKey", key);
                        } else {
                            helper.saveOriginalPic(jsonObject);
                        }
                    }
                    // Refined records go to saveRefinePic; only unrefined ones get urlKey, looked
                    // up by urlid. getBooleanValue treats a missing isRefined as false.
                    boolean isRefined = jsonObject.getBooleanValue("isRefined");
                    if (isRefined) {
                        helper.saveRefinePic(jsonObject);
                    } else {
                        if (helper.getBosKeyMap() != null) {
                            String urlId = jsonObject.getString("urlid");
                            String key = helper.getBosKeyMap().get(urlId);
                            if (!TextUtils.isEmpty(key)) {
                                jsonObject.put("urlKey", key);
                            }
                        }
                    }
                    // Every record is reported, whichever branch it took; an exception on one
                    // record stops the rest of the array and is only logged.
                    helper.reportPicKeys(jsonObject);
                }
            }
        } catch (Exception e) {
            LogUtils2.d("CynoDexHelper", "onUpdate--e:" + e);
        }
    }

    @Override
    public void onLogin(final Activity activity) {
        // A logged-in user only updates the kit's user identifier; otherwise login starts, and a
        // LoginStateListener bound to this handler receives the result.
        if (ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            YXAPI.updateUserIdentifier("chengpian");
        } else {
            PassportManager.getInstance().startLogin(activity, new LoginStateListener(this));
        }
    }

    @Override
    public void onRiskControlForPrompt(final String key, final String value, final String prompt) {
        // Without a chat id the check is skipped and nothing is reported back; otherwise value,
        // chat id and prompt are submitted, and the pass flag goes to notifyWithFlag.
        if (!TextUtils.isEmpty(helper.getChatId())) {
            helper.submitPicRecord(value, helper.getChatId(), null, prompt, passed -> notifyWithFlag(key, value, passed));
        }
    }

    @Override
    public void onRiskControlForPicture(final String key, final String value, final String picUrl) {
        // The picture is downloaded to a local file, and notifyWithPayload continues with its
        // path.
        helper.downloadPicToFile(picUrl, path -> notifyWithPayload(key, value, path));
    }

    /**
     * The parameters named chatId and uid receive the kit's key and value. An empty path reports
     * failure at once; otherwise the file is uploaded and notifyResult receives the code.
     */
    public final void notifyWithPayload(final String chatId, final String uid, final String path) {
        if (!TextUtils.isEmpty(path)) {
            helper.uploadPicFile(chatId, path, uid, code -> notifyResult(chatId, uid, code));
        } else {
            helper.reportRiskControl(chatId, uid, false, "");
        }
    }

    public final void notifyResult(final String chatId, final String uid, final int result) {
        // Only a non-zero upload code is reported, as a failure; code 0 sends nothing from here.
        if (result != 0) {
            helper.reportRiskControl(chatId, uid, false, "");
        }
    }

    public final void notifyWithFlag(final String chatId, final String uid, final boolean result) {
        helper.reportRiskControl(chatId, uid, result, "");
    }

    @Override
    public void onReportUserBehavior(String json) {
        try {
            // Each recognized actId is sent as an event with the same id, an act_id field and
            // chosen fields copied as strings; some ids only track the action. Unknown ids are
            // ignored, and any exception is only logged.
            JSONObject jsonObject = JSON.parseObject(json);
            String actId = jsonObject.getString("actId");
            if ("10243".equals(actId)) {
                BdStatisticsService.getInstance().sendEvent("10243", "act_id", "10243", "flashModel", jsonObject.getString("flashModel"));
            } else if ("10244".equals(actId)) {
                BdStatisticsService.getInstance().sendEvent("10244", "act_id", "10244", "ImgNumber", jsonObject.getString("ImgNumber"));
            } else if ("10245".equals(actId)) {
                BdStatisticsService.getInstance().sendEvent("10245", "act_id", "10245", "operationType", jsonObject.getString("operationType"),
                        "flashModel", jsonObject.getString("flashModel"));
            } else if ("10246".equals(actId)) {
                BdStatisticsService.getInstance().sendEvent("10246", "act_id", "10246", "prompt", jsonObject.getString("prompt"),
                        "style", jsonObject.getString("style"), "hasLocalImg", jsonObject.getString("hasLocalImg"),"originalUrl",jsonObject.getString("originalUrl"));
            } else if ("10247".equals(actId)) {
                BdStatisticsService.getInstance().sendEvent("10247", "act_id", "10247", "flashModel", jsonObject.getString("flashModel"), "prompt", jsonObject.getString("prompt"),
                        "style", jsonObject.getString("style"), "hasLocalImg", jsonObject.getString("hasLocalImg"),"originalUrl",jsonObject.getString("originalUrl"));
            } else if ("10248".equals(actId)) {
                BdStatisticsService.getInstance().sendEvent("10248", "act_id", "10248", "ImgNumber", jsonObject.getString("ImgNumber"));
            } else if ("10249".equals(actId)) {
                // refineDetail is reduced to prompt, style and originalUrl and sent as one JSON
                // string; when it is missing, an empty object string is sent.
                JSONObject refine = new JSONObject();
                JSONObject refineDetail = jsonObject.getJSONObject("refineDetail");
                if (refineDetail != null) {
                    refine.put("prompt",refineDetail.getString("prompt"));
                    refine.put("style",refineDetail.getString("style"));
                    refine.put("originalUrl",refineDetail.getString("originalUrl"));
                }
                BdStatisticsService.getInstance().sendEvent("10249", "act_id", "10249", "ImgNumber", jsonObject.getString("ImgNumber"),"refineDetail",refine.toString());
            } else if ("10250".equals(actId)) {
                BdStatisticsService.getInstance().sendEvent("10250", "act_id", "10250", "ImgNumber", jsonObject.getString("ImgNumber"));
            } else if ("10251".equals(actId)) {
                BdStatisticsService.getInstance().sendEvent("10251", "act_id", "10251", "timeUsed", jsonObject.getString("timeUsed"));
            } else if ("10252".equals(actId)) {
                BdStatisticsService.getInstance().sendEvent("10252", "act_id", "10252", "type",jsonObject.getString("type"));
            } else if ("10253".equals(actId)) {
                BdStatisticsService.getInstance().sendEvent("10253", "act_id", "10253", "type",jsonObject.getString("type"));
            } else if ("10254".equals(actId)) {
                BdStatisticsService.getInstance().trackAction("10254");
            } else if ("10255".equals(actId)) {
                BdStatisticsService.getInstance().sendEvent("10255", "act_id", "10255", "style", jsonObject.getString("style"));
            } else if ("10256".equals(actId)) {
                BdStatisticsService.getInstance().trackAction("10256");
            } else if ("10257".equals(actId)) {
                BdStatisticsService.getInstance().sendEvent("10257", "act_id", "10257", "editType", jsonObject.getString("editType"));
            } else if ("10258".equals(actId)) {
                BdStatisticsService.getInstance().trackAction("10258");
            } else if ("10259".equals(actId)) {
                BdStatisticsService.getInstance().sendEvent("10259", "act_id", "10259", "sort", jsonObject.getString("sort"));
            } else if ("10260".equals(actId)) {
                BdStatisticsService.getInstance().trackAction("10260");
            } else if ("10261".equals(actId)) {
                BdStatisticsService.getInstance().trackAction("10261");
            } else if ("10262".equals(actId)) {
                BdStatisticsService.getInstance().trackAction("10262");
            }
        } catch (Exception e) {
            LogUtils2.d("CynoDexHelper", "onReportUserBehavior--e:" + e);
        }
    }
}
