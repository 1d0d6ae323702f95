/*
 * Handles app events for the find-doc fragment by switching on the event type. Depending on the
 * type, it refreshes label data, redraws the top item list, scrolls the nested layout to a fixed
 * offset, toggles the gift icon or refreshes the top icons. Types other than 52, 53, 97, 100 and
 * 103 do nothing.
 */
package com.baidu.chengpian.h5module.hades.view;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.magirain.method.MagiRain;

import events.EventData;

public class FindDocEventListener implements EventHandler {
    public final FindDocH5Fragment fragment;

    public FindDocEventListener(FindDocH5Fragment findDocH5Fragment) {
        this.fragment = findDocH5Fragment;
    }

    @Override
    public void onEvent(Event event) {
        if (MagiRain.interceptMethod(this, new Object[]{event}, "com/baidu/chengpian/h5module/hades/view/FindDocH5Fragment$9", "onEvent", "V", "Lcom/baidu/chengpian/eventcomponent/Event;")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Events are dropped once the activity is finishing, but a null activity does not stop
        // handling.
        if (this.fragment.getActivity() != null && this.fragment.getActivity().isFinishing()) {
            return;
        }
        int type = event.getType();
        if (type != 52) {
            if (type != 53) {
                if (type != 97) {
                    if (type != 100) {
                        if (type == 103) {
                            this.fragment.refreshTopIcons();
                        }
                    } else {
                        // Type 100 carries an Integer: 1 shows the gift icon and any other value
                        // hides it, so 0 gives showGift false.
                        Object data = event.getData();
                        boolean showGift = true;
                        if (!(((Integer) data).intValue() == 1)) {
                            showGift = false;
                        }
                        this.fragment.showGiftIcon(showGift);
                    }
                } else {
                    // Type 97 scrolls the nested layout to a fixed 271dp offset, converted to
                    // pixels for the current density.
                    this.fragment.nestedScrollLayout.scrollTo(0, DensityUtils2.dp2px(271.0f));
                }
            } else if (this.fragment.topItemAdapter != null) {
                // Type 53 only redraws the top item list, and only if its adapter has been
                // created.
                this.fragment.topItemAdapter.notifyDataSetChanged();
            }
        } else {
            // Type 52 carries EventData. A label from OnlineH5Activity first smooth-scrolls the
            // layout back to its original position, and then every type 52 event refreshes the
            // label at eventData.position.
            Object data = event.getData();
            EventData eventData = (EventData) data;
            int i = eventData.position;
            if ("OnlineH5Activity".equals(eventData.labelName)) {
                this.fragment.nestedScrollLayout.smoothScrolltoOriginal();
            } else {
                "FindDocLabelActivity".equals(eventData.labelName);
            }
            this.fragment.refreshLabelDataAt(i, true);
        }
    }
}
