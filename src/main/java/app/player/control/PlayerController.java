/*
 * Holds a LinkImportCallback host and gives each instance its own InterceptedBase delegate,
 * created in the constructor; onMessage ignores every message.
 */
package app.player.control;

import app.hook.InterceptedBase;
import app.tab2.InterceptableModule;
import app.tab2.LinkImportCallback;

public class PlayerController {
    public LinkImportCallback host;
    public InterceptableModule delegate;

    public PlayerController(LinkImportCallback host) {
        this.host = host;
        this.delegate = new InterceptedBase();
    }

    public void onMessage(String message) {
        // No-op.
    }
}
