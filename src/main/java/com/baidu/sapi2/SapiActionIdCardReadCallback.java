/*
 * Turns NFC ID-card read outcomes into JSON answers for the web page's pending prompt. A failure
 * carries the reader's error code and message. A success carries errno 0, an empty errmsg and the
 * bizId. The begin event is ignored, and no command timing is recorded.
 */
package com.baidu.sapi2;

import com.baidu.sapi2.callback.NFCReadCardCallback;
import com.baidu.sapi2.utils.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Nfc读取回调
 *
 */
public class SapiActionIdCardReadCallback implements NFCReadCardCallback {
    public final SapiJsInterpreters.SapiActionIdCardRead read;
    
    public SapiActionIdCardReadCallback(final SapiJsInterpreters.SapiActionIdCardRead read) {
        super();
        this.read = read;
    }
    
    @Override
    public void onBegin() {
    }
    
    @Override
    public void onFailure(final int errorCode, final String errorMessage, final String detail) {
        try {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("errno", errorCode);
            jsonObject.put("errmsg", errorMessage);
            // Only the code and message are logged and sent; the detail argument goes to neither.
            Log.e("NFC", "\u8bfb\u5361\u5931\u8d25\uff1ai=" + errorCode + ",s=" + errorMessage);
            this.read.interpreters.jsCallBacks.promptResult.confirm(jsonObject.toString());
        }
        catch (JSONException ex) {
            // Building the JSON failing surfaces as an unchecked exception, and the prompt then
            // gets no answer.
            throw new RuntimeException(ex);
        }
    }
    
    @Override
    public void onSuccess(final String bizId) {
        try {
            final JSONObject jsonObject = new JSONObject();
            // errno 0 is what marks success for the page, and only success objects include bizId.
            jsonObject.put("errno", 0);
            jsonObject.put("errmsg", "");
            jsonObject.put("bizId", bizId);
            Log.e("NFC", "\u8bfb\u5361\u6210\u529f\uff1a" + bizId);
            this.read.interpreters.jsCallBacks.promptResult.confirm(jsonObject.toString());
        }
        catch (JSONException ex) {
            throw new RuntimeException(ex);
        }
    }
}
