/*
 * PathCallback that binds a JSON object; when onResult delivers a save path, the object and path
 * go to the owner's saveRefinePicToServer.
 */
package cynodex;

import com.alibaba.fastjson.JSONObject;

public final class SaveJsonResultCallback implements CynoDexHelper.PathCallback {

    public final CynoDexHelper owner;
    public final JSONObject json;

    public SaveJsonResultCallback(CynoDexHelper owner, JSONObject json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public final void onResult(String savePath) {
        owner.saveRefinePicToServer(json, savePath);
    }
}
