// Stands in for a service interface of the maker's SDKs, which no registry serves: the app supplies
// channel and client information through it (the SDKs look it up by the pyramid @Service
// annotation). The stand-in SDKs never ask it.
package channelinfo;

public interface ChannelInfoService {
    String getChannelId();

    String getSubChannel();

    String getPackageName();

    String getImei();

    String getMarketChannelId();

    String getAppKey();

    String getSecret();

    String getZid();

    String getUserAgent();

    boolean isConfigured();
}
