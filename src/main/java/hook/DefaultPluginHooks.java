/*
 * Supplies a concrete PluginHooks that keeps every inherited pass-through method, shared through
 * one static instance.
 */
package hook;

public final class DefaultPluginHooks extends PluginHooks {
    public static final DefaultPluginHooks INSTANCE = new DefaultPluginHooks ();

    public DefaultPluginHooks() {
    }

    public static PluginHooks getInstance() {
        return INSTANCE;
    }
}
