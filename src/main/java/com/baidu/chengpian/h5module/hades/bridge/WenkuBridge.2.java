package com.baidu.chengpian.h5module.hades.bridge;

import app.chat.bottom.DocEditorBridge;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.h5module.model.bean.PayAuthCancelBean;
import com.baidu.chengpian.h5servicecomponent.data.H5RequestCommand;
import com.baidu.chengpian.uniformcomponent.model.bean.CheckInShareEntity;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import stats2.ProtocolManager;

import service.web.panel.BasisView;

/**
 * Static handlers for actions the H5 page sends over the bridge. Each takes the action name, sync
 * flag, callback id and callback function name, params and the hosting view. Each resolves the
 * editor bridge from the view and does nothing when none is found. Exceptions are caught inside
 * each handler and never reach the caller.
 */
public class WenkuBridge {

    /**
     * 通知编辑器焦点状态
     */
    public static void callForEditorFocus(String name, boolean _callSync, String cbId, String cbName, JSONObject params, BasisView context) {
        // The full params are written to the log through getJsonString on every call.
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===callForEditorFocus===------action:" + name + "----isSync:" + _callSync + "----callbackId:" + cbId + "----callbackFunction:" + cbName + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(context);
            // getInteger returns an Integer, and unboxing it into int throws when "isFocus" is
            // absent or params is null. The catch then swallows it, so the editor is not notified
            // at all.
            int isFocus = params.getInteger("isFocus");
            if (wkBasisView != null) {
                wkBasisView.callForEditorFocus(isFocus);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void callFromTips(String name, boolean _callSync, String cbId, String cbName, JSONObject params, BasisView context) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===callFromTips===----action:" + name + "----isSync:" + _callSync + "----callbackId:" + cbId + "----callbackFunction:" + cbName + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(context);
            if (wkBasisView != null) {
                // Params are read only after a view is found, so null params with no view does not
                // throw. With a view, null params throws into the empty catch and the call is lost
                // without a trace.
                String action = params.getString("action");
                JSONObject data = params.getJSONObject("data");
                wkBasisView.callFromTips(action, data);
            }
        } catch (Exception e) {
        }
    }

    public static void callFromTypeOrder(String name, boolean _callSync, String cbId, String cbName, JSONObject params, BasisView context) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===callFromTypeOrder===----action:" + name + "----isSync:" + _callSync + "----callbackId:" + cbId + "----callbackFunction:" + cbName + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(context);
            if (wkBasisView != null) {
                // The same ordering as callFromTips applies. Failures are swallowed with no stack
                // trace.
                String action = params.getString("action");
                JSONObject data = params.getJSONObject("data");
                wkBasisView.callFromTypeOrder(action, data);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 生成文章
     */
    public static void callGenerateAnArticle(String name, boolean _callSync, String cbId, String cbName, JSONObject params, BasisView context) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===callGenerateAnArticle===------action:" + name + "----isSync:" + _callSync + "----callbackId:" + cbId + "----callbackFunction:" + cbName + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(context);
            // selectText is read before the view check, so null params throws even when no view
            // exists. A missing key is passed on as null.
            String selectText = params.getString("selectText");
            if (wkBasisView != null) {
                wkBasisView.callGenerateAnArticle(selectText);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 启发式编辑
     */
    public static void callHeuristicEditing(String name, boolean _callSync, String cbId, String cbName, JSONObject params, BasisView context) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===callHeuristicEditing===------action:" + name + "----isSync:" + _callSync + "----callbackId:" + cbId + "----callbackFunction:" + cbName + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(context);
            if (wkBasisView != null && params != null) {
                // A missing "url" is forwarded as null. Null params skips the call.
                String url = params.getString("url");
                wkBasisView.callHeuristicEditing(url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 邀请码服务
     */
    public static void callInviteCodeService(String name, boolean _callSync, String cbId, String cbName, JSONObject params, BasisView context) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===callInviteCodeService===------action:" + name + "----isSync:" + _callSync + "----callbackId:" + cbId + "----callbackFunction:" + cbName + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(context);
            if (wkBasisView != null && params != null) {
                String type = params.getString("type") != null ? params.getString("type") : "";
                String link = params.getString("link") != null ? params.getString("link") : "";
                // The null check keeps a missing "action" from throwing while unboxing. Absent
                // means 0. Every string field below defaults to "" the same way.
                int action = params.getInteger("action") != null ? params.getInteger("action") : 0;
                String title = params.getString("title") != null ? params.getString("title") : "";
                String desc = params.getString("desc") != null ? params.getString("desc") : "";
                String img = params.getString("img") != null ? params.getString("img") : "";
                /**做容错处理**/
                if (ClickUtils3.isQuickDoubleTap()) {
                    return;
                }
                wkBasisView.callInviteCodeService(type, link, action, title, desc, img);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 唤起键盘
     */
    public static void callKeyboard(String name, boolean _callSync, String cbId, String cbName, JSONObject params, BasisView context) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===callKeyboard===------action:" + name + "----isSync:" + _callSync + "----callbackId:" + cbId + "----callbackFunction:" + cbName + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(context);
            // Null params throws before the view check. A missing "content" is forwarded as null.
            String content = params.getString("content");
            if (wkBasisView != null) {
                wkBasisView.callKeyboard(content);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 唤起本地文档
     */
    public static void callLocalDoc(String name, boolean _callSync, String cbId, String cbName, JSONObject params, BasisView context) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===callLocalDoc===------action:" + name + "----isSync:" + _callSync + "----callbackId:" + cbId + "----callbackFunction:" + cbName + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(context);
            if (wkBasisView != null) {
                wkBasisView.callLocalDoc();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转到消息通知
     */
    public static void callMsgTab(String name, boolean _callSync, String cbId, String cbName, JSONObject params, BasisView context) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===callMsgTab===------action:" + name + "----isSync:" + _callSync + "----callbackId:" + cbId + "----callbackFunction:" + cbName + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(context);
            if (wkBasisView != null) {
                // A logged-out user is sent to the native login and the message tab is not opened.
                if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                    wkBasisView.showNaLogin();
                    return;
                }
                // taskId is read from params but not passed to callMsgTab.
                String taskId = "";
                if (params != null) {
                    taskId = params.getString("taskId");
                }
                wkBasisView.callMsgTab();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void callMultipleDocs(String name, boolean _callSync, String cbId, String cbName, JSONObject params, BasisView context) {
        LogUtils2.i("hadesLog", "HANDLE_NAME:Chengpian===callMultipleDocs===------action:" + name + "----isSync:" + _callSync + "----callbackId:" + cbId + "----callbackFunction:" + cbName + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(context);
            if (wkBasisView != null) {
                wkBasisView.callMultipleDocs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开通知面板
     */
    public static void callNotifyPanel(String name, boolean _callSync, String cbId, String cbName, JSONObject params, BasisView context) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===callNotifyPanel===------action:" + name + "----isSync:" + _callSync + "----callbackId:" + cbId + "----callbackFunction:" + cbName + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(context);
            if (wkBasisView != null) {
                if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                    wkBasisView.showNaLogin();
                    return;
                }
                wkBasisView.callNotifyPanel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转到分享公益弹窗
     */
    public static void callPublicWelfareShare(String name, boolean _callSync, String cbId, String cbName, JSONObject params, BasisView context) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===callPublicWelfareShare===------action:" + name + "----isSync:" + _callSync + "----callbackId:" + cbId + "----callbackFunction:" + cbName + "----params:" + getJsonString(params));
        try {
            // Params are serialised back to JSON text and parsed into H5RequestCommand so the
            // page's keys map onto its fields. Null params throws here, and the catch skips the
            // share.
            H5RequestCommand requestCommand = JSON.parseObject(params.toJSONString(), H5RequestCommand.class);
            DocEditorBridge wkBasisView = getWKBasisView(context);
            if (wkBasisView != null) {
                wkBasisView.shareBenefit(requestCommand);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 弹出挽留弹窗
     */
    public static void callRetainDialog(String name, boolean _callSync, String cbId, String cbName, JSONObject params, BasisView context) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===callRetainDialog===------action:" + name + "----isSync:" + _callSync + "----callbackId:" + cbId + "----callbackFunction:" + cbName + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(context);
            if (wkBasisView != null) {
                // The callback id and function name go to the view so it can answer the page once
                // the dialog closes.
                wkBasisView.callRetainDialog(cbId, cbName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开搜索中间页
     */
    public static void callSearchMiddlePage(String name, boolean _callSync, String cbId, String cbName, JSONObject params, BasisView context) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===callSearchMiddlePage===------action:" + name + "----isSync:" + _callSync + "----callbackId:" + cbId + "----callbackFunction:" + cbName + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(context);
            if (wkBasisView != null) {
                // Login is checked only after a view is found. Logged-out users see the native
                // login instead of either page.
                if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                    wkBasisView.showNaLogin();
                    return;
                }
                String taskId = "";
                if (params != null) {
                    taskId = params.getString("taskId");
                }
                // Only taskId "4" and "9" lead anywhere. Any other value, an empty one or null
                // params leaves the page unchanged after the login check.
                if (!TextUtils.isEmpty(taskId)) {
                    if ("4".equals(taskId)) {
                        wkBasisView.callDatalibIndependentPage();
                    } else if ("9".equals(taskId)) {
                        wkBasisView.callSearchMiddlePage();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 弹出素材分享弹窗
     */
    public static void callSharePage(String name, boolean _callSync, String cbId, String cbName, JSONObject params, BasisView context) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===showMaterialShare===----action:" + name + "----isSync:" + _callSync + "----callbackId:" + cbId + "----callbackFunction:" + cbName + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(context);
            if (wkBasisView != null) {
                // Params go to the dialog unchanged, even when null. Failures are swallowed
                // silently.
                wkBasisView.showMaterialShareDialog(params);
            }
        } catch (Exception e) {
        }

    }

    /**
     * 签到分享
     */
    public static void callSignShare(String name, boolean _callSync, String cbId, String cbName, JSONObject params, BasisView context) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===callSignShare===------action:" + name + "----isSync:" + _callSync + "----callbackId:" + cbId + "----callbackFunction:" + cbName + "----params:" + getJsonString(params));
        try {
            // Parsing happens before the view lookup, so malformed params abort even when a view
            // exists.
            H5RequestCommand requestCommand = JSON.parseObject(params.toJSONString(), H5RequestCommand.class);
            DocEditorBridge wkBasisView = getWKBasisView(context);
            if (wkBasisView != null) {
                // Only these fields of the parsed command are copied to the check-in share entity.
                // Any other key in params is dropped.
                CheckInShareEntity entity = new CheckInShareEntity();
                entity.title = requestCommand.title;
                entity.num = requestCommand.num;
                entity.bookmarkText = requestCommand.bookmarkText;
                entity.bookmarkSource = requestCommand.bookmarkSource;
                entity.years = requestCommand.years;
                entity.day = requestCommand.day;
                entity.week = requestCommand.week;
                entity.isSuitable = requestCommand.isSuitable;
                entity.suitableText = requestCommand.suitableText;
                entity.dialogBg = requestCommand.dialogBg;
                entity.qrcode = requestCommand.qrcode;
                wkBasisView.shareCheckIn(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 唤起 VIP 支付铁轨
     */
    public static void callVipCashier(String name, boolean _callSync, String cbId, String cbName, JSONObject params, BasisView context) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===callVipCashier===------action:" + name + "----isSync:" + _callSync + "----callbackId:" + cbId + "----callbackFunction:" + cbName + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(context);
            if (wkBasisView != null) {
                wkBasisView.callVipCashier();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 唤起文币支付铁轨
     */
    public static void callWkcoinCashier(String name, boolean _callSync, String cbId, String cbName, JSONObject params, BasisView context) {
        // Unlike the other handlers, this one writes no log line before acting.
        try {
            DocEditorBridge wkBasisView = getWKBasisView(context);
            if (wkBasisView != null) {
                wkBasisView.callWkcoinCashier();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void canSaveEditContent(String name, boolean _callSync, String cbId, String cbName, JSONObject params, BasisView context) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===canSaveEditContent===------action:" + name + "----isSync:" + _callSync + "----callbackId:" + cbId + "----callbackFunction:" + cbName + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(context);
            // The Boolean from getBoolean is unboxed into boolean, so a missing "isCanSave" throws
            // and canSaveEditContent is never called.
            boolean isCanSave = params.getBoolean("isCanSave");
            if (wkBasisView != null) {
                wkBasisView.canSaveEditContent(isCanSave);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消免密支付
     */
    public static void cancelNaPayAuth(String name, boolean _callSync, String cbId, String cbName, JSONObject params, BasisView context) {
        // The login check sits outside the try, so an exception from the login provider propagates
        // to the caller. A logged-out user gets a silent return with no log line and no login
        // prompt.
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            return;
        }
        try {
            // Params are mapped onto PayAuthCancelBean through a JSON round trip. The callback id
            // and name are passed on with it so the view can report the result back to the page.
            PayAuthCancelBean payAuthCancelBean = JSON.parseObject(params.toJSONString(), PayAuthCancelBean.class);
            DocEditorBridge wkBasisView = getWKBasisView(context);
            if (wkBasisView != null) {
                wkBasisView.cancelPayAuth(cbId, cbName, payAuthCancelBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 取消支付
     */
    public static void cancelPay(String name, boolean _callSync, String cbId, String cbName, JSONObject params, BasisView context) {
        // This handler logs before its login check, so logged-out calls still appear in the log.
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===cancelPay=115==------action:" + name + "----isSync:" + _callSync + "----callbackId:" + cbId + "----callbackFunction:" + cbName + "----params:" + getJsonString(params));
        // Logged-out users return silently. Nothing is shown and the page gets no reply.
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            return;
        }
        try {
            H5RequestCommand requestCommand = JSON.parseObject(params.toJSONString(), H5RequestCommand.class);
            DocEditorBridge wkBasisView = getWKBasisView(context);
            if (wkBasisView != null) {
                wkBasisView.cancelPay(requestCommand);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 不可取消免密支付
     */
    public static void cannotCancelNaPayAuth(String name, boolean _callSync, String cbId, String cbName, JSONObject params, BasisView context) {
        // Same silent return for logged-out users as cancelNaPayAuth. The check is outside the
        // try.
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            return;
        }
        try {
            // Null params throws here and is swallowed, so the tip is not shown. A missing "msg"
            // is passed on as null.
            String msg = params.getString("msg");
            DocEditorBridge wkBasisView = getWKBasisView(context);
            if (wkBasisView != null) {
                wkBasisView.cancelPayAuthTip(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 改变输入框的显示状态
     */
    public static void changeInputTextVisibility(String name, boolean _callSync, String cbId, String cbName, JSONObject params, BasisView context) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===changeInputTextVisibility===------action:" + name + "----isSync:" + _callSync + "----callbackId:" + cbId + "----callbackFunction:" + cbName + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(context);
            if (wkBasisView != null && params != null) {
                // Unboxing into int throws when "isHide" is missing. Params itself is null-checked
                // above, but the key is not.
                int isHide = params.getInteger("isHide");
                wkBasisView.changeInputTextVisibility(isHide);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
