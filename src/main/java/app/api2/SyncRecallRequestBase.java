/*
 * Template for recall requests: subclasses give content through getRecallContent, which
 * getEncodedBody passes to SceneDataParser; the URL is a fixed address, not the configured host.
 */
package app.api2;

import com.baidu.chengpian.uniformcomponent.utils.SceneDataParser;

public abstract class SyncRecallRequestBase {
    public String getEncodedBody() {
        String sceneRequest = SceneDataParser.buildSceneRequest(getRecallContent());
        return sceneRequest;
    }

    public String getUrl() {
        return "https://appcp.baidu.com/gsula/sula/syncmrecall";
    }

    public abstract String getRecallContent();
}
