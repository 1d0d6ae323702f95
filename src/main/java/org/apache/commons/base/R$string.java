/*
 * Holds an Android string resource id; the private constructor blocks instances.
 */
package org.apache.commons.base;

public final class R$string {
    private R$string() { }
    public static int app_name = 2131755248;
}
