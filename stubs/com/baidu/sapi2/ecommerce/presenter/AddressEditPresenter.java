// Stands in for the address edit presenter of the maker's sign-in SDK (sapi2), which no registry serves.
// The clipboard is read locally; parsing and suggestion lookups are server calls and are not made.
package com.baidu.sapi2.ecommerce.presenter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.baidu.sapi2.ecommerce.result.AddressSelectedBean;

import org.json.JSONObject;

public class AddressEditPresenter {
    public String getClipBoardText(Context context) {
        ClipboardManager clipboard = context == null ? null
                : (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard == null ? null : clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return "";
        }
        return clip.getItemAt(0).getText().toString();
    }

    public void parseAddrText(String text, int action) {
    }

    public void selectSuggestAddr(JSONObject suggestion, AddressSelectedBean region) {
    }
}
