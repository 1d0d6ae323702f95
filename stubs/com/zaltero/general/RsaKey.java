// Stand-in for the Zaltero PDF runtime's class com.zaltero.general.RsaKey (not served by any registry): an RSA key that the native DRM functions make.
package com.zaltero.general;

public class RsaKey {
}
