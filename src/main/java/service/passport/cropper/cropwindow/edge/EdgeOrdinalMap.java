/*
 * Holds a lookup table that turns each Edge constant's ordinal into a case number from 1 to 4. The
 * static initializer fills it once, and any slot it does not set stays 0.
 */
package service.passport.cropper.cropwindow.edge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public class EdgeOrdinalMap {
    // Maps each Edge ordinal to its case index for switches over Edge.
    public static final int[] SWITCH_MAP;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        SWITCH_MAP = new int[Edge.values().length];
        // Each assignment sits in its own try, so a constant missing from Edge at run time leaves
        // only its slot at 0 instead of failing class initialization.
        try {
            SWITCH_MAP[Edge.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[Edge.TOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[Edge.RIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[Edge.BOTTOM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }

    public EdgeOrdinalMap() {
    }
}
