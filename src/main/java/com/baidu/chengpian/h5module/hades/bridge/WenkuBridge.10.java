package com.baidu.chengpian.h5module.hades.bridge;

import app.chat.bottom.DocEditorBridge;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.h5servicecomponent.data.H5RequestCommand;
import com.baidu.chengpian.uniformcomponent.model.bean.DocEditConfigDataEntity;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import stats2.ProtocolManager;

import service.web.panel.BasisView;

/**
 * Desc: 文库相关js桥
 */

public class WenkuBridge {
    /**
     * All handlers share this parameter list. action and isSync are only logged, and callbackId
     * and callbackFunction are passed on only by shareImageAction. Exceptions are caught inside
     * each handler, so none reach the caller.
     */
    public static void setDeletePanelStatus(String action, boolean isSync, final String callbackId, final String callbackFunction,
                                            JSONObject params, BasisView view) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===" + "setDeletePanelStatus===" + "------action:" + action + "----isSync:" + isSync
                + "----callbackId:" + callbackId
                + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));
        try {
            DocEditorBridge basisView = getWKBasisView(view);
            if (params != null && basisView != null) {
                // getInteger returns an Integer. A missing status unboxes to a
                // NullPointerException that is caught below, and the panel state stays as it was.
                // Any value other than 1 counts as false.
                basisView.setDeletePanelStatus(params.getInteger("status") == 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void setDocDesc(String action, boolean isSync, final String callbackId, final String callbackFunction,
                                  JSONObject params, BasisView view) {
        LogUtils2.i("hadesLog", "HANDLE_NAME:Chengpian===" + "setDocDesc===" + "------action:" + action + "----isSync:" + isSync
                + "----callbackId:" + callbackId
                + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));
        try {
            DocEditorBridge basisView = getWKBasisView(view);
            if (basisView != null) {
                // params is not null-checked here. A null params throws inside the try, and since
                // the catch is empty the call is dropped with nothing recorded beyond the log
                // above.
                basisView.setDocDesc(params.getString("desc"));
            }
        } catch (Exception e) {

        }

    }

    public static void setEditorAction(String action, boolean isSync, final String callbackId, final String callbackFunction,
                                       JSONObject params, BasisView view) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===" + "setEditorAction===" + "------action:" + action + "----isSync:" + isSync
                + "----callbackId:" + callbackId
                + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));
        try {
            // The header key is read into heading. All three values are passed on unchecked and
            // are null when their keys are absent.
            String elementAlign = params.getString("elementAlign");
            String heading = params.getString("header");
            String order = params.getString("order");

            DocEditorBridge basisView = getWKBasisView(view);
            if (basisView != null) {
                basisView.setEditorAction(elementAlign, heading, order);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void setFindWordBtn(String action, boolean isSync, final String callbackId, final String callbackFunction,
                                      JSONObject params, BasisView view) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===" + "setFindWordBtn===" + "------action:" + action + "----isSync:" + isSync
                + "----callbackId:" + callbackId
                + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));
        try {
            DocEditorBridge basisView = getWKBasisView(view);
            if (basisView != null) {
                // currentIndex and totalNum are passed through without any range or order checks.
                basisView.setFindWordBtn(params.getInteger("currentIndex"), params.getInteger("totalNum"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setGptBg(String action, boolean isSync, final String callbackId, final String callbackFunction,
                                JSONObject params, BasisView view) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===" + "setGptBg===" + "------action:" + action + "----isSync:" + isSync
                + "----callbackId:" + callbackId
                + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));
        // Returns before reading params whenever ClickUtils3.isRapidTap() is true. The log line
        // above is still written for the skipped call.
        if (ClickUtils3.isRapidTap()) {
            return;
        }

        try {
            String url = params.getString("url");
            DocEditorBridge basisView = getWKBasisView(view);
            if (basisView != null) {
                basisView.setAigcChatBg(url);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void setInitConfig(String action, boolean isSync, final String callbackId, final String callbackFunction,
                                     JSONObject params, BasisView view) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===" + "setInitConfig===" + "------action:" + action + "----isSync:" + isSync
                + "----callbackId:" + callbackId
                + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));
        try {
            // Round-trips params through JSON text so fastjson can bind it onto
            // DocEditConfigDataEntity. Keys with no matching property are ignored by fastjson's
            // default settings.
            String jsonStr = params.toJSONString();
            DocEditConfigDataEntity configDataEntity = JSON.parseObject(jsonStr, DocEditConfigDataEntity.class);
            DocEditorBridge basisView = getWKBasisView(view);
            if (basisView != null) {
                basisView.setInitConfig(configDataEntity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void setLoadingCover(String action, boolean isSync, final String callbackId, final String callbackFunction,
                                       JSONObject params, BasisView view) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===" + "setLoadingCover===" + "------action:" + action + "----isSync:" + isSync
                + "----callbackId:" + callbackId
                + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));
        try {
            DocEditorBridge basisView = getWKBasisView(view);
            if (basisView != null) {
                // show is passed on as an Integer instead of being compared to 1 as in other
                // handlers. Its meaning is left to setLoadingCover.
                basisView.setLoadingCover(params.getInteger("show"), params.getString("text"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setMenuTitle(String action, boolean isSync, final String callbackId, final String callbackFunction,
                                    JSONObject params, BasisView view) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===" + "setMenuTitle===" + "------action:" + action + "----isSync:" + isSync
                + "----callbackId:" + callbackId
                + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));
        try {
            DocEditorBridge basisView = getWKBasisView(view);
            // params is null-checked here, as in setDeletePanelStatus, so a null params is skipped
            // without an exception.
            if (params != null && basisView != null) {
                basisView.setMenuTitle(params.getString("title"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void setPlaceholder(String action, boolean isSync, final String callbackId, final String callbackFunction,
                                      JSONObject params, BasisView view) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===" + "setPlaceholder===" + "------action:" + action + "----isSync:" + isSync
                + "----callbackId:" + callbackId
                + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));
        try {
            DocEditorBridge basisView = getWKBasisView(view);
            if (basisView != null) {
                // A missing content key passes null to setPlaceholder.
                basisView.setPlaceholder(params.getString("content"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void setReadPageTitle(String action, boolean isSync, final String callbackId, final String callbackFunction,
                                        JSONObject params, BasisView view) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===" + "showAttentionTap===" + "------action:" + action + "----isSync:" + isSync
                + "----callbackId:" + callbackId
                + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));
        try {
            String author = params.getString("author");
            String icon = params.getString("icon");
            String articleId = params.getString("articleId");
            String authorId = params.getString("authorId");
            // getBoolean returns a Boolean that is unboxed here, so a missing isFollow throws
            // before setReadPageTitle runs.
            boolean isFollow = params.getBoolean("isFollow");
            // Unlike the other handlers, this casts view directly instead of going through
            // getWKBasisView. If view is not a DocEditorBridge, or is null, the exception is
            // caught below and no title field is set.
            DocEditorBridge basisView = (DocEditorBridge) view;
            basisView.setReadPageTitle(author, icon, articleId, authorId, isFollow);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    public static void setRecreateBtnStatus(String action, boolean isSync, final String callbackId, final String callbackFunction,
                                            JSONObject params, BasisView view) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===" + "setRecreateBtnStatus===" + "------action:" + action + "----isSync:" + isSync
                + "----callbackId:" + callbackId
                + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));
        try {
            DocEditorBridge basisView = getWKBasisView(view);
            // The parameters are read after the view lookup but before the null check. A missing
            // isShow throws, and the button is not touched even when the view exists.
            boolean flag = params.getBoolean("isShow");
            String buttonAction = params.getString("action");
            if (basisView != null) {
                basisView.setRecreateBtnStatus(flag, buttonAction);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only logs; the request has no effect on the view.
     */
    public static void setRefreshAction(String action, boolean isSync, final String callbackId, final String callbackFunction,
                                        JSONObject params, BasisView view) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===" + "setRefreshAction===" + "------action:" + action + "----isSync:" + isSync
                + "----callbackId:" + callbackId
                + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));
    }


    /**
     * status is read as a boolean here, unlike setDeletePanelStatus, which compares an integer to
     * 1. The catch is empty, so failures print no stack trace.
     */
    public static void setSaveBtnDisableStatus(String action, boolean isSync, final String callbackId, final String callbackFunction,
                                               JSONObject params, BasisView view) {
        LogUtils2.i("hadesLog", "HANDLE_NAME:Chengpian===" + "setSaveBtnDisableStatus===" + "------action:" + action + "----isSync:" + isSync
                + "----callbackId:" + callbackId
                + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));

        try {
            DocEditorBridge basisView = getWKBasisView(view);
            if (basisView != null) {
                basisView.setSaveBtnDisableStatus(params.getBoolean("status"));
            }
        } catch (Exception e) {
        }
    }

    public static void setScreenAlwaysOn(String action, boolean isSync, final String callbackId, final String callbackFunction,
                                         JSONObject params, BasisView view) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===" + "setScreenAlwaysOn===" + "------action:" + action + "----isSync:" + isSync
                + "----callbackId:" + callbackId
                + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));

        try {
            // The same unboxing rule applies. A missing alwaysOn throws and nothing changes; only
            // 1 turns the flag on, and 0 or any other number turns it off.
            int status = params.getInteger("alwaysOn");
            DocEditorBridge basisView = getWKBasisView(view);
            if (basisView != null) {
                basisView.setScreenAlwaysOn(status == 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void setSelectionRole(String action, boolean isSync, final String callbackId, final String callbackFunction,
                                        JSONObject params, BasisView view) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===" + "setSelectionRole===" + "------action:" + action + "----isSync:" + isSync
                + "----callbackId:" + callbackId
                + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));
        try {
            DocEditorBridge basisView = getWKBasisView(view);
            // role is null when the key is missing and is still passed on.
            String role = params.getString("role");
            if (basisView != null) {
                basisView.setSelectionRole(role);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void setShare(String action, boolean isSync, final String callbackId, final String callbackFunction,
                                JSONObject params, BasisView view) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===" + "setShare=105==" + "----action:" + action + "----isSync:" + isSync
                + "----callbackId:" + callbackId
                + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));

        try {
            // This is the same round-trip as in setInitConfig, here onto H5RequestCommand. The
            // parsed command is handed on whole, so the key names in the page payload must match
            // its properties.
            String jsonStr = params.toJSONString();
            H5RequestCommand h5RequestCommand = JSON.parseObject(jsonStr, H5RequestCommand.class);
            DocEditorBridge basisView = getWKBasisView(view);
            if (basisView != null) {
                basisView.showRightShareIcon(h5RequestCommand);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void setStatus(String action, boolean isSync, final String callbackId, final String callbackFunction,
                                 JSONObject params, BasisView view) {
        LogUtils2.i("hadesLog", "HANDLE_NAME:Chengpian===" + "setStatus===" + "------action:" + action + "----isSync:" + isSync
                + "----callbackId:" + callbackId
                + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));
        // status is passed on as a string with no check. The catch is empty, so a null params or a
        // failing call leaves only the log above.
        try {
            DocEditorBridge basisView = getWKBasisView(view);
            if (basisView != null) {
                basisView.setStatus(params.getString("status"));
            }
        } catch (Exception e) {

        }

    }

    public static void setTicket(String action, boolean isSync, final String callbackId, final String callbackFunction,
                                 JSONObject params, BasisView view) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===" + "setTicket=117==" + "------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId
                + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));

        try {
            // Binds onto H5RequestCommand as setShare does, but the result goes to
            // refreshFortuneTicket.
            String jsonStr = params.toJSONString();
            H5RequestCommand h5RequestCommand = JSON.parseObject(jsonStr, H5RequestCommand.class);
            DocEditorBridge basisView = getWKBasisView(view);
            if (basisView != null) {
                basisView.refreshFortuneTicket(h5RequestCommand);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void setTimer(String action, boolean isSync, final String callbackId, final String callbackFunction,
                                JSONObject params, BasisView view) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===" + "setTimer===" + "------action:" + action + "----isSync:" + isSync
                + "----callbackId:" + callbackId
                + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));

        try {
            DocEditorBridge basisView = getWKBasisView(view);
            // Both isSet and ms are unboxed here. If either is missing, the timer call is skipped
            // entirely.
            boolean isSet = params.getBoolean("isSet");
            long ms = params.getLong("ms");
            if (basisView != null) {
                basisView.setTimer(isSet, ms);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setTitle(String action, boolean isSync, final String callbackId, final String callbackFunction,
                                JSONObject params, BasisView view) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===" + "setTitle=4==" + "----action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId
                + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));
        if (params != null) {
            try {
                // Uses view directly instead of getWKBasisView, so titleName is applied to any
                // BasisView. A null view throws into the catch.
                view.setTitle(params.getString("titleName"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void setTitleBarModel(String action, boolean isSync, final String callbackId, final String callbackFunction,
                                        JSONObject params, BasisView view) {
        try {
            boolean isDark = false;
            // containsKey only guards a missing key. A key present with a JSON null still makes
            // getBoolean return null, and unboxing it throws into the catch, so the title bar is
            // left unchanged.
            if (params.containsKey("isDark")) {
                isDark = params.getBoolean("isDark");
            }

            int naviClear = 0;
            if (params.containsKey("naviClear")) {
                // getIntValue yields 0 for a missing or null value, which matches the default
                // above.
                naviClear = params.getIntValue("naviClear");
            }
            DocEditorBridge basisView = getWKBasisView(view);
            if (basisView != null) {
                basisView.setTitleBarModel(isDark, naviClear);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void setVipRecallDialogType(String action, boolean isSync, final String callbackId, final String callbackFunction,
                                              JSONObject params, BasisView view) {
        try {
            // getIntValue yields 0 when vipRecallDialogType is missing, so a missing field is
            // passed on as type 0 instead of aborting the call.
            int type = params.getIntValue("vipRecallDialogType");
            DocEditorBridge basisView = getWKBasisView(view);
            if (basisView != null) {
                basisView.setVipRecallDialogType(type);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void shareByClient(String action, boolean isSync, final String callbackId, final String callbackFunction,
                                     JSONObject params, BasisView view) {
        try {
            DocEditorBridge basisView = getWKBasisView(view);
            if (basisView != null) {
                basisView.shareByClient();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void shareImageAction(String action, boolean isSync, final String callbackId, final String callbackFunction,
                                        JSONObject params, BasisView view) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===" + "shareImageAction===" + "------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId
                + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));
        // When not logged in, this returns before reading params. Neither the share nor the error
        // view runs, and callbackId is never passed on.
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            return;
        }
        try {
            String imgUrl = params.getString("imgurl");
            DocEditorBridge basisView = getWKBasisView(view);
            if (basisView != null) {
                // An empty or null imgurl shows the error view instead of sharing. Only the share
                // path receives callbackId and callbackFunction.
                if (TextUtils.isEmpty(imgUrl)) {
                    basisView.showErrorView();
                } else {
                    basisView.shareImageAction(imgUrl, callbackId, callbackFunction);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showActionShare(String action, boolean isSync, final String callbackId, final String callbackFunction,
                                       JSONObject params, BasisView view) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===" + "showActionShare===" + "----action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId
                + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));
        try {
            String jsonStr = params.toJSONString();
            // Binds to H5RequestCommand and calls the shareByClient overload that takes it. The
            // shareByClient handler above calls the no-argument overload and ignores params.
            H5RequestCommand h5RequestCommand = JSON.parseObject(jsonStr, H5RequestCommand.class);
            DocEditorBridge basisView = getWKBasisView(view);
            if (basisView != null) {
                basisView.shareByClient(h5RequestCommand);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
