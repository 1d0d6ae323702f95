/*
 * Fallback listener that ProtocolManager.getPatchListener creates whenever none is registered,
 * holding the manager that made it. Neither callback installs anything or passes its arguments on.
 */
package stats2;

public class PatchListenerImpl implements PatchListener {

    private final ProtocolManager protocolManager;

    public PatchListenerImpl(ProtocolManager protocolManager) {
        this.protocolManager = protocolManager;
    }

    @Override
    public void installPatch(String path) {
        new StringBuilder().append("*****installPatch--TitanProtocol还未初始化: path:").append(path);
    }

    @Override
    public void logPatchStep(String step, String extra) {
        new StringBuilder().append("*****热修复流程打点--TitanProtocol未初始化：step:")
                .append(step).append("; extra:").append(extra);
    }
}
