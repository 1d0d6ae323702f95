/*
 * Base for requests whose parameters are the host's common map plus optional extras; subclasses
 * supply getUrl and may pass extras through buildParams, which remembers them for
 * getAppliedParams.
 */
package obritec;

import androidx.annotation.Nullable;

import java.util.Map;

import stats2.ProtocolManager;

public abstract class BaseRequest {

    public Map<String, String> params;

    public Map<String, String> getParams() {
        return buildParams(null);
    }

    public Map<String, String> buildParams(@Nullable Map<String, String> extraParams) {
        Map<String, String> paramsMap = ProtocolManager.getInstance()
                .getHostProvider()
                .getCommonParamsMap();
        if (extraParams != null) {
            // The field is replaced only when extras are given, so a later call with null keeps
            // the earlier extras.
            this.params = extraParams;
            paramsMap.putAll(extraParams);
        }
        return paramsMap;
    }

    public abstract String getUrl();

    @Nullable
    public Map<String, String> getAppliedParams() {
        return this.params;
    }
}
