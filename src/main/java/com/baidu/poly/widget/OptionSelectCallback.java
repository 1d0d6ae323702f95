/*
 * Handles the option popup's events for the one channel passed in when the popup was built.
 * Choosing an option hands the owner's pay data to its option listener. It then sends a statistics
 * event with the option type, the channel key and the number of selections counted so far.
 * Confirming makes that channel the only selected one in the owner's list and redraws the
 * channels.
 */
package com.baidu.poly.widget;

import com.baidu.poly.core.statistics.SelectStats;
import com.baidu.poly.core.statistics.StatsEvent;
import com.baidu.poly.core.statistics.StatsSender;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选项弹窗回调
 */
public class OptionSelectCallback implements OptionPopup.OptionCallback {

    public final AlreadyRequestedClickListener owner;
    public ActivityJoinClickListener selectedChannel;

    public OptionSelectCallback(AlreadyRequestedClickListener AlreadyRequestedClickListener, ActivityJoinClickListener ActivityJoinClickListener) {
        this.owner = AlreadyRequestedClickListener;
        this.selectedChannel = ActivityJoinClickListener;
    }

    @Override
    public void onOptionSelected(String str) {
        // Without an option listener, neither the result nor the statistics event is sent.
        if (AlreadyRequestedClickListener.getOptionListener(this.owner) == null) {
            return;
        }

        AlreadyRequestedClickListener.getOptionListener(this.owner).onResult(AlreadyRequestedClickListener.getPayData(this.owner));
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("type", str);
            jSONObject.put("select", this.selectedChannel.getChannelKey());
            jSONObject.put("selects", SelectStats.selectCount);
            // The counter is reset after it is reported, so the next event counts only later
            // selections. If a put throws first, the reset is skipped, but the event is still
            // sent.
            SelectStats.selectCount = 0;
        } catch (JSONException unused) {
        }
        StatsSender.send(new StatsEvent("11").setData(jSONObject));
    }

    @Override
    public void onConfirm() {
        for (ActivityJoinClickListener ActivityJoinClickListener : AlreadyRequestedClickListener.getChannels(this.owner)) {
            int i = 0;
            // Channels are compared by reference: this object gets 1 and every other channel gets
            // 0.
            if (ActivityJoinClickListener == this.selectedChannel) {
                i = 1;
            }
            ActivityJoinClickListener.setSelected(i);
        }
        AlreadyRequestedClickListener.refreshChannels(this.owner);
    }

    @Override
    public void onDetach() {
        AlreadyRequestedClickListener.setOptionPopup(this.owner, (OptionPopup) null);
    }
}
