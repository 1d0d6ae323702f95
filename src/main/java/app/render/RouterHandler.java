/*
 * Implements ComponentFactory by forwarding everything to the EventDispatcher2 singleton.
 * initialize and setStyle build action objects and send them with dispatchEvent: one asks to open
 * the given page scheme, the other asks to release everything for a business id. createComponent
 * and loadComponent pass straight through to the singleton's inner dispatcher.
 */
package app.render;

import android.content.Context;

import app.render2.ComponentController;
import app.render2.ComponentFactory;
import app.render2.RenderConfig;
import app.render2.ResultDispatcher;

import app.image2.DebugLogger;

import app.render3.HostEnvironment;

import org.json.JSONObject;

public class RouterHandler implements ComponentFactory {

    @Override
    public void initialize(Context context, String pageScheme) {
        JSONObject action = new JSONObject();
        // If a put fails, the failure is logged and the partly filled action is still dispatched.
        try {
            action.put("invoke_action", "openPageByScheme");
            action.put("page_scheme", pageScheme);
        } catch (Exception e) {
            DebugLogger.INSTANCE.logTagged("IRouterHandlerImpl", "打开scheme失败=" + pageScheme);
        }
        EventDispatcher2.Companion.getInstance().dispatchEvent(context, action);
    }

    @Override
    public ComponentController createComponent(RenderConfig config) {
        return EventDispatcher2.Companion.getInstance().getDispatcher().createComponent(config);
    }

    @Override
    public void setStyle(String businessId) {
        JSONObject action = new JSONObject();
        try {
            action.put("invoke_action", "releaseAll");
            action.put("business_id", businessId);
        } catch (Exception e) {
            DebugLogger.INSTANCE.logTagged("IRouterHandlerImpl", "releaseAllbusinessId===" + businessId);
        }
        // No context is passed in, so the host environment's context is used.
        EventDispatcher2.Companion.getInstance().dispatchEvent(HostEnvironment.INSTANCE.getContext(), action);
    }

    @Override
    public void loadComponent(Context context, JSONObject data, ResultDispatcher dispatcher) {
        EventDispatcher2.Companion.getInstance().getDispatcher().loadComponent(context, data, dispatcher);
    }
}
