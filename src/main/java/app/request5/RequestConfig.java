/*
 * Carries request configuration; it declares no fields, so instances hold no data.
 */
package app.request5;

public class RequestConfig {
}
