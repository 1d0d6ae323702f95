/*
 * Holds an oaid and an alternate id in public mutable fields. The getters turn null into an empty
 * string, but the setters and the two-argument constructor store null as given.
 */
package device.identity;

public class DeviceIdInfo {

    public String oaid;
    public String alternateId;

    /**
     * Both ids start empty, so a waiter that times out still reads empty strings instead of null.
     */
    public DeviceIdInfo() {
        this.oaid = "";
        this.alternateId = "";
    }

    public DeviceIdInfo(String oaid, String alternateId) {
        this.oaid = oaid;
        this.alternateId = alternateId;
    }

    public String getOaid() {
        return oaid != null ? oaid : "";
    }

    public String getAlternateId() {
        return alternateId != null ? alternateId : "";
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setAlternateId(String alternateId) {
        this.alternateId = alternateId;
    }
}
