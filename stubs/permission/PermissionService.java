// Stands in for a service interface of the maker's SDKs, which no registry serves: the app supplies
// whether ads and tracking are allowed through it (the SDKs look it up by the pyramid @Service
// annotation). The stand-in SDKs never ask it.
package permission;

public interface PermissionService {
    boolean isAdEnabled();

    boolean isTrackingEnabled();
}
