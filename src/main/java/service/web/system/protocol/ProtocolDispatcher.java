/*
 * Routes a parsed URI to a static handler method looked up by module name, passing the action,
 * fixed false and "" arguments, the callback, the params and the view.
 */
package service.web.system.protocol;

import android.net.Uri;

import java.lang.reflect.Method;

import service.web.panel.BasisView;
import service.web.system.AgentWebChromeClient;

public class ProtocolDispatcher {


    public static void dispatch(BasisView view, Uri uri) {
        try {
            Protocol protocol = ProtocolParser.parse(uri);
            if (protocol == null) {
                return;
            }

            // An unknown module is skipped silently, and any parse or invocation exception is
            // swallowed.
            Method method = AgentWebChromeClient.JS_HANDLERS.get(protocol.module);
            if (method != null) {
                method.invoke(null, protocol.action, false, "", protocol.callback, protocol.params, view);
            }
        } catch (Exception e) {
        }
    }
}
