package addresspicker;

/**
 * Data model of the map address list: tells the list which map address is the checked one.
 */
public interface DeleteModuleCallback {

    /** The map_addrid of the checked address, or an empty string when none is checked. */
    String getCheckedMapAddrId();
}
