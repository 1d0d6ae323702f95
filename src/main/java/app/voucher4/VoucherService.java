/*
 * Sends one of four voucher-related GET requests and turns each JSON reply into a single call on a
 * ResultCallback. Each method builds a request object, passes its URL and parameters to the shared
 * HTTP client, and handles the reply in an anonymous StatusCallback. Success goes to onMessage
 * with code 0 and a parsed payload. Transport failure, an empty body, a non-zero status code,
 * missing data or a thrown parse error all go to onResult, mostly with -1. No state is kept
 * between calls, and a null callback makes every outcome silent.
 */
package app.voucher4;

import android.text.TextUtils;

import app.callback3.ResultCallback;
import app.callback3.ResultRegistry;
import app.download.StatusCallback;
import app.httpclient.HttpClientManager2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.paymentmodule.model.bean.NewOldUserVoucher;
import com.baidu.chengpian.paymentmodule.model.bean.VoucherEntity;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import java.util.ArrayList;
import java.util.List;

import voucher.VoucherGetRequest;
import voucher.UserVoucherListRequest;
import voucher.VoucherPayRequest;
import voucher.VoucherSendRequest;
import voucher2.VoucherDetail;
import voucher2.VoucherList;

public class VoucherService implements ResultRegistry {

    /**
     * Binds the whole reply to NewOldUserVoucher and hands that object unchanged to onMessage when
     * its status code is 0; failures carry a null payload here, where addCallback and
     * removeCallback use an empty string.
     */
    @Override
    public void fetch(String voucherId, final ResultCallback callback) {
        UserVoucherListRequest listRequest = new UserVoucherListRequest(voucherId);
        HttpClientManager2.getInstance().getWithParams(listRequest.getUrl(),listRequest.getParams(), new StatusCallback() {
            @Override
            public void onFailure(int statusCode, String response) {
                if (callback != null) {
                    callback.onResult(-1, null);
                }
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                try {
                    if (TextUtils.isEmpty(response)) {
                        if (callback != null) {
                            callback.onResult(-1, null);
                        }
                        return;
                    }
                    NewOldUserVoucher result = JSON.parseObject(response, NewOldUserVoucher.class);
                    // Starting at -1 makes a reply that binds to null, or lacks a status object, a
                    // failure instead of a NullPointerException.
                    int code = -1;
                    if (result != null && result.mStatus != null) {
                        code = result.mStatus.mCode;
                    }
                    if (code == 0) {
                        if (callback != null) {
                            callback.onMessage(code, result);
                        }
                    } else {
                        if (callback != null) {
                            callback.onResult(-1, null);
                        }
                    }
                } catch (Exception e) {
                    // An exception thrown inside onMessage is also caught here, so the callback
                    // can receive onResult after onMessage has already run.
                    if (callback != null) {
                        callback.onResult(-1, null);
                    }
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Unlike the other methods, a non-zero server status is passed to onResult with the server's
     * own code and msg, not -1 and an empty string.
     */
    @Override
    public void addCallback(final ResultCallback callback) {
        VoucherSendRequest sendRequest = new VoucherSendRequest();
        HttpClientManager2.getInstance().getWithParams(sendRequest.getUrl(),sendRequest.getParams(), new StatusCallback() {
            @Override
            public void onFailure(int statusCode, String response) {
                if (callback != null) {
                    callback.onResult(-1, "");
                }
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                try {
                    if (TextUtils.isEmpty(response)) {
                        if (callback != null) {
                            callback.onResult(-1, "");
                        }
                        return;
                    }

                    String retMsg = "";
                    int retCode = -1;

                    // If the body does not parse to a JSON object, either the parse exception or
                    // the NullPointerException on a null result lands in the Throwable catch and
                    // becomes onResult(-1, "").
                    JSONObject result = JSON.parseObject(response);
                    final JSONObject statusObject = result.getJSONObject("status");
                    if (statusObject != null) {
                        // fastjson's getIntValue yields 0 for a missing key, so a reply like
                        // {"status":{}} counts as success and onMessage receives code 0 with a
                        // null message.
                        retCode = statusObject.getIntValue("code");
                        retMsg = statusObject.getString("msg");
                    }
                    if (retCode == 0) {
                        if (callback != null) {
                            callback.onMessage(retCode, retMsg);
                        }
                        return;
                    } else {
                        if (callback != null) {
                            callback.onResult(retCode, retMsg);
                        }
                        return;
                    }
                } catch (Throwable e) {
                    if (callback != null) {
                        callback.onResult(-1, "");
                    }
                    return;
                }
            }
        });
    }

    /**
     * On status code 0, three strings from the "data" object are copied into a VoucherDetail:
     * "url" to title, "word_color" to subtitle and "time_color" to tip.
     */
    @Override
    public void removeCallback(final ResultCallback callback) {
        VoucherGetRequest getRequest = new VoucherGetRequest();
        HttpClientManager2.getInstance().getWithParams(getRequest.getUrl(),getRequest.getParams(), new StatusCallback() {
            @Override
            public void onFailure(int statusCode, String response) {
                if (callback != null) {
                    callback.onResult(-1, "");
                }
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                try {
                    if (TextUtils.isEmpty(response)) {
                        if (callback != null) {
                            callback.onResult(-1, "");
                        }
                        return;
                    }

                    String retMsg = "";
                    int retCode = -1;

                    JSONObject result = JSON.parseObject(response);
                    final JSONObject statusObject = result.getJSONObject("status");
                    if (statusObject != null) {
                        retCode = statusObject.getIntValue("code");
                        retMsg = statusObject.getString("msg");
                    }
                    if (retCode == 0) {
                        // Code 0 alone is not enough; a reply without a "data" object is still
                        // reported as failure.
                        JSONObject jsonData = result.getJSONObject("data");
                        if (jsonData != null) {
                            //解析成功
                            VoucherDetail voucherDetail = new VoucherDetail();
                            voucherDetail.title = jsonData.getString("url");
                            voucherDetail.subtitle = jsonData.getString("word_color");
                            voucherDetail.tip = jsonData.getString("time_color");

                            if (callback != null) {
                                callback.onMessage(retCode, voucherDetail);
                            }
                        } else {
                            //解析失败
                            if (callback != null) {
                                callback.onResult(-1, "");
                            }
                        }
                    } else {
                        // Here a non-zero server code is reported as -1 with an empty message, so
                        // the server's msg never reaches the caller.
                        if (callback != null) {
                            callback.onResult(-1, "");
                        }
                    }
                } catch (Throwable e) {
                    if (callback != null) {
                        callback.onResult(-1, "");
                    }
                }
            }
        });
    }

    /**
     * Returns a VoucherList built from the "voucher_info" array, with some request inputs copied
     * into its fields; every failure is reported as onResult(-1, null).
     */
    @Override
    public void submit(String shopAppId, String mchId, String shopType, String orderId, String token, final ResultCallback callback) {
        // This check runs before any request, so with an empty shopAppId or mchId the callback
        // fires at once on the calling thread and no network call is made.
        if (TextUtils.isEmpty(shopAppId) || TextUtils.isEmpty(mchId)) {
            if (callback != null) {
                callback.onResult(-1, null);
            }
            return;
        }
        VoucherPayRequest payRequest = new VoucherPayRequest(shopAppId, mchId, shopType);
        HttpClientManager2.getInstance().getWithParams(payRequest.getUrl(),payRequest.getParams(), new StatusCallback() {

            @Override
            public void onFailure(int statusCode, String response) {
                if (callback != null) {
                    callback.onResult(-1, null);
                }
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                try {
                    if (TextUtils.isEmpty(response)) {
                        if (callback != null) {
                            callback.onResult(-1, null);
                        }
                        return;
                    }
                    //解析status
                    int retCode = -1;
                    String retMsg = "";
                    JSONObject result = JSON.parseObject(response);
                    final JSONObject status = result.getJSONObject("status");
                    if (status != null) {
                        retCode = status.getIntValue("code");
                        retMsg = status.getString("msg");
                    }
                    if (retCode == 0) {
                        //解析data
                        try {
                            JSONObject data = result.getJSONObject("data");
                            if (data.containsKey("voucher_info")) {
                                JSONArray datas = data.getJSONArray("voucher_info");
                                // An empty "voucher_info" array counts as failure, so onMessage
                                // never receives an empty list.
                                if (datas != null && datas.size() > 0) {
                                    List<VoucherEntity> vouchers = new ArrayList<VoucherEntity>();
                                    for (int i = 0; i < datas.size(); i++) {
                                        JSONObject vo = datas.getJSONObject(i);
                                        // Each element is serialized back to text and bound to
                                        // VoucherEntity. Elements that bind to null are skipped,
                                        // so three array entries with one null result give a list
                                        // of two.
                                        VoucherEntity entity = JSON.parseObject(vo.toString(), VoucherEntity.class);
                                        if (entity != null) {
                                            vouchers.add(entity);
                                        }
                                    }
                                    VoucherList voucherList = new VoucherList();
                                    voucherList.vouchers = vouchers;
                                    // VoucherList fields carry request inputs back to the caller:
                                    // validity holds orderId, subtitle holds shopType and title
                                    // holds shopAppId.
                                    voucherList.validity = orderId;
                                    voucherList.subtitle = shopType;
                                    voucherList.title = shopAppId;
                                    if (callback != null) {
                                        callback.onMessage(0, voucherList);
                                    }
                                } else {
                                    if (callback != null) {
                                        callback.onResult(-1, null);
                                    }
                                }
                            } else {
                                if (callback != null) {
                                    callback.onResult(-1, null);
                                }
                            }
                        } catch (Throwable e) {
                            LogUtils2.e(e.getMessage() + "");
                            if (callback != null) {
                                callback.onResult(-1, null);
                            }
                        }
                    } else {
                        // The server message is only logged; the callback still gets -1 and null,
                        // not retCode or retMsg.
                        LogUtils2.e(retMsg + "");
                        if (callback != null) {
                            callback.onResult(-1, null);
                        }
                    }
                } catch (Throwable e) {
                    // This outer catch covers failures in parsing the body itself, such as a
                    // non-object reply making result null before "status" is read.
                    LogUtils2.e(e.getMessage() + "");
                    if (callback != null) {
                        callback.onResult(-1, null);
                    }
                    return;
                }
            }
        });
    }

}
