package com.baidu.chengpian.h5module.hades.bridge;

import app.chat.bottom.DocEditorBridge;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.h5module.hades.entity.HadesCommonDialogEntityMapper;
import com.baidu.chengpian.h5servicecomponent.data.H5RequestCommand;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.model.VipTaskAwardEntity;
import com.baidu.chengpian.uniformcomponent.ui.widget.LocalPopUpDialog;
import com.baidu.chengpian.uniformcomponent.ui.widget.PicPopUpDialog;
import com.baidu.chengpian.uniformcomponent.utils.ClickThrottle;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.titan.sdk.runtime.Interceptable;
import component.toolkit.utils.toast.WenkuToast;
import app.util5.TaskExecutor2;
import java.util.List;

import stats2.ProtocolManager;

import service.web.panel.BasisView;

/**
 * Static handlers that turn H5 bridge calls into native UI on the page's DocEditorBridge. Each
 * handler takes the same six parameters and checks the hotfix interceptor first. Most wrap their
 * work in a try/catch that only prints the stack trace, so a malformed payload ends the call
 * quietly and sends no callback to JavaScript.
 */
public class WenkuBridge {

    // Hotfix interceptor; when it handles a call, the method body is skipped.
    public static Interceptable $ic;

    public static void showActionSheet(String action, boolean isSync, String callbackId, String callbackFunction,
            JSONObject params, BasisView view) {
        Interceptable interceptable = $ic;
        // The argument array mirrors the parameter list in order, so a replacement body gets the
        // same inputs. isSync is autoboxed to Boolean here. The integer passed to invokeCommon
        // differs in every handler in this class.
        if (interceptable == null || interceptable.invokeCommon(65778, null,
                new Object[]{action, isSync, callbackId, callbackFunction, params, view}) == null) {
            LogUtils2.d("hadesLog",
                    "HANDLE_NAME:Chengpian===showActionSheet===------action:" + action + "----isSync:" + isSync
                    + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:"
                    + getJsonString(params));
            try {
                DocEditorBridge wkBasisView = getWKBasisView(view);
                // Absent "cancel" or "key" becomes an empty string rather than null. "titles" has
                // no such default.
                String cancel = params.containsKey("cancel") ? params.getString("cancel") : "";
                String key = params.containsKey("key") ? params.getString("key") : "";
                // "titles" is itself a JSON array string inside params. If it fails to parse, the
                // exception is caught and no sheet is shown, even when a view exists.
                List<String> titles = JSON.parseArray(params.getString("titles"), String.class);
                if (wkBasisView != null) {
                    // The callback id and function go to the native side so the chosen item can be
                    // reported back to the page later.
                    wkBasisView.showActionSheet(key, titles, cancel, callbackId, callbackFunction);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void showAttentionTap(String action, boolean isSync, String callbackId, String callbackFunction,
            JSONObject params, BasisView view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65779, null,
                new Object[]{action, isSync, callbackId, callbackFunction, params, view}) == null) {
            LogUtils2.d("hadesLog",
                    "HANDLE_NAME:Chengpian===showAttentionTap===------action:" + action + "----isSync:" + isSync
                    + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:"
                    + getJsonString(params));
            // A missing "doc_id" gives null from getString, and string concatenation turns that
            // into the text "null" in the toast. Nothing here catches a null params.
            String docId = params.getString("doc_id");
            WenkuToast.showShort(ProtocolManager.getInstance().getBaseApi().getAppContext(),
                    "showAttentionTap" + docId);
        }
    }

    public static void showCommonPopup(String action, boolean isSync, String callbackId, String callbackFunction,
            JSONObject params, BasisView view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65780, null,
                new Object[]{action, isSync, callbackId, callbackFunction, params, view}) == null) {
            LogUtils2.d("hadesLog",
                    "HANDLE_NAME:Chengpian===cancelPay=115==------action:" + action + "----isSync:" + isSync
                    + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:"
                    + getJsonString(params));
            // Only logged-in users get the popup. Otherwise the handler returns before parsing and
            // sends no callback.
            if (!ProtocolManager.getInstance().getAccountApi().isLogin()) {
                return;
            }
            try {
                // Params are serialized and parsed again to bind the fields onto H5RequestCommand
                // by name. A null params throws inside the try and is swallowed.
                H5RequestCommand command = JSON.parseObject(params.toJSONString(), H5RequestCommand.class);
                DocEditorBridge wkBasisView = getWKBasisView(view);
                // An empty or missing showType means nothing is shown.
                if (wkBasisView != null && command != null && !TextUtils.isEmpty(command.showType)) {
                    wkBasisView.showCommonPopup(command.showType, command.callback);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void showConfirmDialog(String action, boolean isSync, String callbackId, String callbackFunction,
            JSONObject params, BasisView view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65781, null,
                new Object[]{action, isSync, callbackId, callbackFunction, params, view}) == null) {
            LogUtils2.d("hadesLog",
                    "HANDLE_NAME:Chengpian===showConfirmDialog===------action:" + action + "----isSync:" + isSync
                    + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:"
                    + getJsonString(params));
            try {
                DocEditorBridge wkBasisView = getWKBasisView(view);
                // Any absent key here passes null through to showConfirmDialog.
                String title = params.getString("title");
                String cancelTitle = params.getString("cancelTitle");
                String confirmTitle = params.getString("confirmTitle");
                if (wkBasisView != null) {
                    wkBasisView.showConfirmDialog(title, confirmTitle, cancelTitle);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void showDislikeDialog(String action, boolean isSync, String callbackId, String callbackFunction,
            JSONObject params, BasisView view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65782, null,
                new Object[]{action, isSync, callbackId, callbackFunction, params, view}) == null) {
            LogUtils2.d("hadesLog",
                    "HANDLE_NAME:Chengpian===showDislikeDialog===119------action:" + action + "----isSync:" + isSync
                    + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:"
                    + getJsonString(params));
            try {
                // No dialog is opened. The page is answered at once with {"docId": <wkId>}, and
                // only when the view is a DocEditorBridge.
                if (view instanceof DocEditorBridge) {
                    String wkId = getValue(params, "wkId");
                    JSONObject result = new JSONObject();
                    result.put("docId", wkId);
                    view.onJsCallback(callbackId, callbackFunction, result.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void showFeedBackDialog(String action, boolean isSync, String callbackId, String callbackFunction,
            JSONObject params, BasisView view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65783, null,
                new Object[]{action, isSync, callbackId, callbackFunction, params, view}) == null) {
            try {
                DocEditorBridge wkBasisView = getWKBasisView(view);
                if (wkBasisView != null) {
                    wkBasisView.showFeedBackDialog();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void showFeedLoading(String action, boolean isSync, String callbackId, String callbackFunction,
            JSONObject params, BasisView view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65784, null,
                new Object[]{action, isSync, callbackId, callbackFunction, params, view}) == null) {
            LogUtils2.d("hadesLog",
                    "HANDLE_NAME:Chengpian===showFeedLoading===------action:" + action + "----isSync:" + isSync
                    + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:"
                    + getJsonString(params));
            try {
                DocEditorBridge wkBasisView = getWKBasisView(view);
                if (wkBasisView != null) {
                    wkBasisView.showFeedLoading();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void showGiveNewOldUserVoucherDialog(String action, boolean isSync, String callbackId,
            String callbackFunction, JSONObject params, BasisView view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65785, null,
                new Object[]{action, isSync, callbackId, callbackFunction, params, view}) == null) {
            try {
                String limitDay = params.getString("limitDay");
                // getBoolean returns a Boolean that is unboxed here. When "isNewUser" is absent
                // this throws, the exception is caught, and the dialog is skipped.
                boolean isNewUser = params.getBoolean("isNewUser");
                DocEditorBridge wkBasisView = getWKBasisView(view);
                if (wkBasisView != null) {
                    wkBasisView.showGiveNewOldUserVoucherDialog(limitDay, isNewUser);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void showGptToast(String action, boolean isSync, String callbackId, String callbackFunction,
            JSONObject params, BasisView view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65786, null,
                new Object[]{action, isSync, callbackId, callbackFunction, params, view}) == null) {
            LogUtils2.d("hadesLog",
                    "HANDLE_NAME:Chengpian===showGptToast===------action:" + action + "----isSync:" + isSync
                    + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:"
                    + getJsonString(params));
            try {
                DocEditorBridge wkBasisView = getWKBasisView(view);
                if (wkBasisView != null) {
                    String content = params.getString("content");
                    String position = params.getString("position");
                    // When "isNeedMainThread" is true, the toast is posted to the UI thread and
                    // the handler returns right away. content and position are captured at this
                    // moment. Exceptions thrown later inside the posted lambda are outside this
                    // try. Without the flag, the toast runs on whatever thread called the bridge.
                    if (params.containsKey("isNeedMainThread") && params.getBooleanValue("isNeedMainThread")) {
                        TaskExecutor2.runOnUiThread(() -> wkBasisView.showGptToast(content, position));
                        return;
                    }
                    wkBasisView.showGptToast(content, position);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void showLearningClockInRulesPopView(String action, boolean isSync, String callbackId,
            String callbackFunction, JSONObject params, BasisView view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65787, null,
                new Object[]{action, isSync, callbackId, callbackFunction, params, view}) == null) {
            try {
                DocEditorBridge wkBasisView = getWKBasisView(view);
                if (wkBasisView != null) {
                    // The callback id and function are handed on so the native view can answer the
                    // page itself.
                    wkBasisView.showLearningClockInRulesPopView(callbackId, callbackFunction);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void showLimitTips(String action, boolean isSync, String callbackId, String callbackFunction,
            JSONObject params, BasisView view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65788, null,
                new Object[]{action, isSync, callbackId, callbackFunction, params, view}) == null) {
            LogUtils2.d("hadesLog",
                    "HANDLE_NAME:Chengpian===showLimitTips===------action:" + action + "----isSync:" + isSync
                    + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:"
                    + getJsonString(params));
            try {
                DocEditorBridge wkBasisView = getWKBasisView(view);
                if (wkBasisView != null) {
                    wkBasisView.showLimitTips();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void showNaLogin(String action, boolean isSync, String callbackId, String callbackFunction,
            JSONObject params, BasisView view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65789, null,
                new Object[]{action, isSync, callbackId, callbackFunction, params, view}) == null) {
            LogUtils2.d("hadesLog",
                    "HANDLE_NAME:Chengpian===showNaLogin=---102==------action:" + action + "----isSync:" + isSync
                    + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:"
                    + getJsonString(params));
            try {
                DocEditorBridge wkBasisView = getWKBasisView(view);
                if (wkBasisView != null) {
                    wkBasisView.showNaLogin();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void showNativeRightBtn(String action, boolean isSync, String callbackActionId, String callbackFun,
            JSONObject params, BasisView view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65790, null,
                new Object[]{action, isSync, callbackActionId, callbackFun, params, view}) == null) {
            LogUtils2.d("hadesLog",
                    "HANDLE_NAME:Chengpian===showNativeRightBtn=109==------action:" + action + "----isSync:" + isSync
                    + "----callbackId:" + callbackActionId + "----callbackFunction:" + callbackFun + "----params:"
                    + getJsonString(params));
            try {
                H5RequestCommand command = JSON.parseObject(params.toJSONString(), H5RequestCommand.class);
                // The callback from the bridge call overrides any callback fields parsed from
                // params, but only when callbackFun is non-empty. Otherwise the values from params
                // stay.
                if (!TextUtils.isEmpty(callbackFun)) {
                    command.callbackFun = callbackFun;
                    command.callbackActionId = callbackActionId;
                }
                DocEditorBridge wkBasisView = getWKBasisView(view);
                if (wkBasisView != null) {
                    wkBasisView.showNativeRightBtn(command);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void showOpenNotificationDialog(String action, boolean isSync, String callbackId,
            String callbackFunction, JSONObject params, BasisView view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65791, null,
                new Object[]{action, isSync, callbackId, callbackFunction, params, view}) == null) {
            try {
                DocEditorBridge wkBasisView = getWKBasisView(view);
                if (wkBasisView != null) {
                    wkBasisView.showOpenNotificationDialog();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void showOpenVipTaskCenterNotificationDialog(String action, boolean isSync, String callbackId,
            String callbackFunction, JSONObject params, BasisView view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65792, null,
                new Object[]{action, isSync, callbackId, callbackFunction, params, view}) == null) {
            LogUtils2.d("hadesLog",
                    "HANDLE_NAME:Chengpian===showOpenVipTaskCenterNotificationDialog===------action:" + action
                    + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:"
                    + callbackFunction + "----params:" + getJsonString(params));
            try {
                DocEditorBridge wkBasisView = getWKBasisView(view);
                if (wkBasisView != null) {
                    wkBasisView.showOpenVipTaskCenterNotificationDialog();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void showPayLandingGoodsCDKey(String action, boolean isSync, String callbackId,
            String callbackFunction, JSONObject params, BasisView view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65793, null,
                new Object[]{action, isSync, callbackId, callbackFunction, params, view}) == null) {
            try {
                String goodsTpl = params.getString("goodsTpl");
                String ch = params.getString("ch");
                String phone = params.getString("phone");
                String goodsId = params.getString("goodsId");
                // "pop" holds a nested JSON string, and inside it "desc" is another JSON array
                // string. Only its first element is used. An empty or missing desc array throws,
                // which is caught, so the whole dialog is skipped, not just the description.
                JSONObject pop = JSON.parseObject(params.getString("pop"));
                String popDesc;
                String popTitle;
                // With no "pop", the title and description are empty strings, never null.
                if (pop != null) {
                    popTitle = pop.getString("title");
                    popDesc = JSON.parseArray(pop.getString("desc")).getString(0);
                } else {
                    popTitle = "";
                    popDesc = "";
                }
                DocEditorBridge wkBasisView = getWKBasisView(view);
                if (wkBasisView != null) {
                    wkBasisView.showPayLandingGoodsCDKey(callbackId, callbackFunction, goodsTpl, ch, phone, goodsId,
                            popTitle, popDesc);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void showPicDialog(String action, boolean isSync, String callbackId, String callbackFunction,
            JSONObject params, BasisView view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65794, null,
                new Object[]{action, isSync, callbackId, callbackFunction, params, view}) == null) {
            LogUtils2.d("hadesLog",
                    "HANDLE_NAME:Chengpian===showPicDialog===------action:" + action + "----isSync:" + isSync
                    + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:"
                    + getJsonString(params));
            try {
                // view.getTarget() must be an Activity. A different target throws
                // ClassCastException, which is caught, and no dialog appears. params go through
                // HadesCommonDialogEntityMapper to fill the dialog.
                PicPopUpDialog dialog = new PicPopUpDialog((Activity) view.getTarget(), R.style.TransparentDialog,
                        new HadesCommonDialogEntityMapper().picDialogMapping(params));
                dialog.setButtonClickListener(new PicPopUpDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(String data) {
                        // Whatever the dialog reports for a button is forwarded to the page
                        // unchanged as the callback payload.
                        view.onJsCallback(callbackId, callbackFunction, data);
                    }
                });
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void showReloadPage(String action, boolean isSync, String callbackId, String callbackFunction,
            JSONObject params, BasisView view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65795, null,
                new Object[]{action, isSync, callbackId, callbackFunction, params, view}) == null) {
            LogUtils2.d("hadesLog",
                    "HANDLE_NAME:Chengpian===showReloadPage===-132-----action:" + action + "----isSync:" + isSync
                    + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:"
                    + getJsonString(params));
            try {
                String errorMsg = params.getString("errorMsg");
                DocEditorBridge wkBasisView = getWKBasisView(view);
                if (wkBasisView != null) {
                    // A missing or empty errorMsg shows the generic error view. Only a non-empty
                    // message goes to showReloadPage.
                    if (TextUtils.isEmpty(errorMsg)) {
                        wkBasisView.showErrorView();
                    } else {
                        wkBasisView.showReloadPage(errorMsg);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void showSearchResultGuide(String action, boolean isSync, String callbackId,
            String callbackFunction, JSONObject params, BasisView view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65796, null,
                new Object[]{action, isSync, callbackId, callbackFunction, params, view}) == null) {
            LogUtils2.d("hadesLog",
                    "HANDLE_NAME:Chengpian===showSearchResultGuide===------action:" + action + "----isSync:" + isSync
                    + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:"
                    + getJsonString(params));
            try {
                DocEditorBridge wkBasisView = getWKBasisView(view);
                // params is checked for null here before the key is read. An empty
                // "recommendDocCount" shows nothing, and the count is passed on as a string, not
                // parsed.
                if (wkBasisView != null && params != null) {
                    String recommendDocCount = params.getString("recommendDocCount");
                    if (!TextUtils.isEmpty(recommendDocCount)) {
                        wkBasisView.showSearchResultGuide(recommendDocCount);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void showTab(String action, boolean isSync, String callbackId, String callbackFunction,
            JSONObject params, BasisView view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65797, null,
                new Object[]{action, isSync, callbackId, callbackFunction, params, view}) == null) {
            try {
                // isShow stays boxed. When the key is absent, null is what reaches showTab.
                Boolean isShow = params.getBoolean("isShow");
                DocEditorBridge wkBasisView = getWKBasisView(view);
                if (wkBasisView != null) {
                    wkBasisView.showTab(isShow);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void showTaskSuccessDialog(String action, boolean isSync, String callbackId,
            String callbackFunction, JSONObject params, BasisView view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65798, null,
                new Object[]{action, isSync, callbackId, callbackFunction, params, view}) == null) {
            LogUtils2.d("hadesLog",
                    "HANDLE_NAME:Chengpian===showTaskSuccessDialog===------action:" + action + "----isSync:" + isSync
                    + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:"
                    + getJsonString(params));
            // The throttle check comes before any parsing. Repeated calls inside the throttle
            // window are dropped with no callback.
            if (ClickThrottle.isFastClick()) {
                return;
            }
            try {
                DocEditorBridge wkBasisView = getWKBasisView(view);
                if (wkBasisView != null) {
                    // Params are bound onto VipTaskAwardEntity by field name through a
                    // serialize-and-parse round trip. Keys with no matching field are left out.
                    wkBasisView.showGetVipTaskAwardsDialog(JSON.parseObject(params.toJSONString(),
                            VipTaskAwardEntity.class));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void showTextDialog(String action, boolean isSync, String callbackId, String callbackFunction,
            JSONObject params, BasisView view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65799, null,
                new Object[]{action, isSync, callbackId, callbackFunction, params, view}) == null) {
            LogUtils2.d("hadesLog",
                    "HANDLE_NAME:Chengpian===showTextDialog===------action:" + action + "----isSync:" + isSync
                    + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:"
                    + getJsonString(params));
            // The target must be an Activity, and params are mapped to the dialog content by
            // textDialogMapping.
            LocalPopUpDialog dialog = new LocalPopUpDialog((Activity) view.getTarget(),
                    new HadesCommonDialogEntityMapper().textDialogMapping(params));
            dialog.setButtonClickListener(new LocalPopUpDialog.OnButtonClickListener() {
                @Override
                public void onClick(String data) {
                    // Button data is forwarded unchanged to the page's callback.
                    view.onJsCallback(callbackId, callbackFunction, data);
                }
            });
            dialog.show();
        }
    }

    public static void showVipCashierDialog(String action, boolean isSync, String callbackId,
            String callbackFunction, JSONObject params, BasisView view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65800, null,
                new Object[]{action, isSync, callbackId, callbackFunction, params, view}) == null) {
            try {
                String behavior = params.getString("behavior");
                DocEditorBridge wkBasisView = getWKBasisView(view);
                if (wkBasisView != null) {
                    // "behavior" goes straight to showBuyDialogNew. An absent key passes null.
                    wkBasisView.showBuyDialogNew(behavior);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void showVipWelfareDialog(String action, boolean isSync, String callbackId,
            String callbackFunction, JSONObject params, BasisView view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65801, null,
                new Object[]{action, isSync, callbackId, callbackFunction, params, view}) == null) {
            try {
                DocEditorBridge wkBasisView = getWKBasisView(view);
                if (wkBasisView != null) {
                    // This first call always runs when a view exists and carries the callback ids
                    // with a null first argument. The second call, with "from", follows only when
                    // params is non-null. Both run, in this order.
                    wkBasisView.showVipWelfareDialog(null, callbackId, callbackFunction);
                    if (params != null) {
                        wkBasisView.showVipWelfareDialog(params.getString("from"));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void showVoucherCenterDialog(String action, boolean isSync, String callbackId,
            String callbackFunction, JSONObject params, BasisView view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65802, null,
                new Object[]{action, isSync, callbackId, callbackFunction, params, view}) == null) {
            try {
                String amount = getValue(params, "amount");
                getValue(params, "moduleId");
                getValue(params, "voucherType");
                DocEditorBridge wkBasisView = getWKBasisView(view);
                if (wkBasisView != null) {
                    // The dialog kind is fixed as "voucher", and only "amount" is passed with it.
                    wkBasisView.shouDilaog("voucher", amount);
                }
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    }
}
