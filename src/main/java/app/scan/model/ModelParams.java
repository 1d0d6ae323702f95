/*
 * Plain holder pairing a string payload with an int code, with no logic.
 */
package app.scan.model;

public class ModelParams {
    public String payload;
    public int code;
}
