/*
 * Base for identifiers that pair a marker byte and a magic prefix with a payload; isValid decides
 * whether one counts as present and gets written.
 */
package com.xiaomi.exif.identifier;

public abstract class AbstractIdentifier {

    public abstract byte[] getMagic();

    public abstract byte getMarker();

    public abstract String getName();

    public abstract byte[] getValue();

    public abstract void setValue(byte[] value);

    public final boolean isValid() {
        // Markers are signed bytes, and anything below -31 is rejected.
        if (this.getMarker() < -31) {
            this.getName();
            return false;
        }
        if ((this.getMagic() == null) || (this.getMagic().length == 0)) {
            this.getName();
            return false;
        }
        if ((this.getValue() == null) || (this.getValue().length == 0)) {
            this.getName();
            return false;
        }
        return true;
    }
}
