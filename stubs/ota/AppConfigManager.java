// Stands in for the configuration hook of the model-update (OTA) component of the maker's speech SDK,
// which no registry serves.
package ota;

public interface AppConfigManager {
}
