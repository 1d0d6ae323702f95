/*
 * Receives the result of a validation step and resends the SMS login. The ds and tk values from
 * the result are copied into the shared parameter map when present, and a validation_times counter
 * in that map is incremented. The listener is then asked to request the SMS login again with the
 * updated map.
 */
package com.baidu.sapi2.views.newlogin;

import android.text.TextUtils;

import com.baidu.sapi2.views.newlogin.interf.IGetSmsFailListener;
import com.baidu.validation.callback.ValidationCallback;
import com.baidu.validation.result.ValidationResult;

import java.util.HashMap;

public class SmsValidationCallback extends ValidationCallback {
    public final IGetSmsFailListener listener;

    public final HashMap map;

    public SmsValidationCallback(IGetSmsFailListener i, HashMap m) {
        listener = i;
        map = m;
    }

    @Override
    public void onFinish(ValidationResult validationResult) {
        // Nothing happens, including the counter update, when the result, its data or the listener
        // is null.
        if (validationResult != null && validationResult.data != null && listener != null) {
            if (!TextUtils.isEmpty(validationResult.data.ds)) {
                // Empty ds or tk values leave any earlier entries in the map unchanged.
                map.put("ds", validationResult.data.ds);
            }
            if (!TextUtils.isEmpty(validationResult.data.tk)) {
                map.put("tk", validationResult.data.tk);
            }
            if (map.containsKey("validation_times")) {
                // The counter is stored as a string, so "2" becomes "3", and an absent key starts
                // at "1". A non-numeric stored value makes parseInt throw NumberFormatException.
                int time = Integer.parseInt((String) map.get("validation_times"));
                map.put("validation_times", String.valueOf(time + 1));
            } else {
                map.put("validation_times", "1");
            }

            if (listener != null) {
                listener.onAgainRequestSmsLogin(map);
            }
        }
    }
}
