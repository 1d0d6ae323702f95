// Stands in for the maker's package-management service (pms), which no registry serves: the
// settings an app may hand it for its package requests. The stand-in service reads none.
package model;

public class ConfigInfo {
}
