/*
 * Listener told whether something was switched on or off.
 */
package app.callbacks;

public interface ToggleCallback {

    void onToggled(boolean toggled);
}
