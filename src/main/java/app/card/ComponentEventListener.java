/*
 * Listener passed into the card's RenderConfig. It keeps a reference to the owning card, and its
 * callback leaves every view event unhandled.
 */
package app.card;

import android.view.View;

import com.baidu.chengpian.render.interfaces.IViewEventListener;

import org.json.JSONObject;

/**
 * 文件描述：控件事件监听类，不处理任何事件
 */
public class ComponentEventListener implements IViewEventListener {

    private final ComponentCard owner;

    public ComponentEventListener(ComponentCard owner) {
        this.owner = owner;
    }

    @Override
    public void onViewEvent(String controlId, View view, JSONObject data) {
    }
}
