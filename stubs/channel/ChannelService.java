// Stands in for a service interface of the maker's SDKs, which no registry serves: the app supplies
// channel and device information through it (the SDKs look it up by the pyramid @Service
// annotation). The stand-in SDKs never ask it.
package channel;

public interface ChannelService {
    String getChannelId();

    String getSourceId();

    String getDeviceId();

    String getExtraId();

    String getMarketChannelId();

    String getAltId();

    String getCuid();

    String getZid();

    String appendCuidParams(String url, boolean withZid);
}
