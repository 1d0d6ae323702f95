package app.options;

import java.util.Arrays;

/**
 * Region identified by a country code.
 */
public final class Region {

    public static final Region UNKNOWN = new Region(0);
    public static final Region CN = new Region(1);
    public static final Region DE = new Region(2);
    public static final Region RU = new Region(3);
    public static final Region SG = new Region(4);

    /**
     * Public and mutable; changing it alters equals and hashCode, so do not change it while the
     * region is a map key.
     */
    public int code;

    public Region(int code) {
        this.code = code;
    }

    /**
     * This method is used to get region information.
     *
     * @return Region information
     */
    public String getCountryCode() {
        // Any code outside 1 to 4 reads as UNKNOWN, so new Region(9) prints UNKNOWN but does not
        // equal Region.UNKNOWN.
        switch (code) {
            case 1:
                return "CN";
            case 2:
                return "DE";
            case 3:
                return "RU";
            case 4:
                return "SG";
            case 0:
            default:
                return "UNKNOWN";
        }
    }

    /**
     * Hash of the given values.
     *
     * @param values an array of the Object type
     * @return Integer.
     */
    public final int hashOf(Object... values) {
        return Arrays.hashCode(values);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Region is final, so this exact class check matches instanceof.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Region region = (Region) o;
        return code == region.code;
    }

    @Override
    public int hashCode() {
        // Only code takes part, matching equals.
        return hashOf(code);
    }
}
