package app.options;

import android.content.Context;

import impl.AppOptionsImpl;
import app.plugin.PluginInfo;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builder class to build AppOptions.
 */
public final class OptionsBuilder {
    public Region region;
    public InputStream configStream;
    public String appId;
    public List<PluginInfo> interceptors;
    public Map<String, String> values;

    /**
     * Constructor to create OptionsBuilder.
     */
    public OptionsBuilder() {
        // These defaults keep build from passing a null region, map or list; appId and
        // configStream stay null until set.
        this.region = Region.UNKNOWN;
        this.values = new HashMap<String, String>();
        this.interceptors = new ArrayList<PluginInfo>();
    }

    /**
     * Return an AppOptions built by content of the OptionsBuilder.
     *
     * @param context the Context of the app.
     * @return AppOptions built from OptionsBuilder
     */
    public AppOptions build(Context context) {
        // This builder always passes null as the last argument.
        return new AppOptionsImpl(context, appId, region, configStream, values, interceptors, null);
    }

    /**
     * Set InputStream for builder.
     *
     * @param stream InputStream that built AppOptions parsed
     * @return the builder
     */
    public OptionsBuilder setConfigStream(InputStream stream) {
        // Returns this so setter calls can be chained.
        this.configStream = stream;
        return this;
    }

}
