package model;

/**
 * A package request as it is sent: its run type.
 */
public class PackageRequest {
    public String runType;
}
