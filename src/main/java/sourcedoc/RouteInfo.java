package sourcedoc;

import java.util.HashMap;

/**
 * One parsed app route (a bdchengpian:// link or an operation address): the route type, its
 * parameters, and how it is to be opened.
 */
public class RouteInfo {
    /** The address the route was parsed from. */
    public String content;
    /** The route type number; selects the page to open. */
    public int type;
    public HashMap<String, String> params;
    /** Where the route came from, reported when it is opened. */
    public String refer;
    public boolean needLogin;
    public boolean forceLogin;
    /** Whether the splash ad may show before the route opens. */
    public boolean showAd;
    /** When the route was parsed. */
    public long timestamp;
}
