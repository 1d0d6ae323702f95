/*
 * Supplies the fixed download location of the offline voice resource archive.
 */
package app.voice;

/**
 * 离线的Android SDK 资源下载地址
 */
public class ResourceUrls
{
    public String getResourceUrl() {
        return "https://cdn.example/v1/na/app/ttsdat-1610011711611.zip";
    }
}
