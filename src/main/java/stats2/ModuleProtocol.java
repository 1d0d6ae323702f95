package stats2;

/**
 * A module that ProtocolManager hands out for account pages.
 */
public interface ModuleProtocol {

    void openAccountManagement();
}
