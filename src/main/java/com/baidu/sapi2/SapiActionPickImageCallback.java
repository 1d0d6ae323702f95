/*
 * Delivers picked-photo data, as a string, to the web page's pending prompt and stamps the
 * command's end time.
 */
package com.baidu.sapi2;

public class SapiActionPickImageCallback extends SapiWebView.PickPhotoResult {
    public final SapiJsInterpreters.SapiActionPickImage image;
    public final SapiWebView.Command command;
    
    public SapiActionPickImageCallback(final SapiJsInterpreters.SapiActionPickImage image, final SapiWebView.Command command) {
        super();
        this.image = image;
        this.command = command;
    }
    
    @Override
    public void setImageData(final String imageData) {
        // With no pending prompt, the image data is dropped and the end time is left unset.
        if (this.image.interpreters.jsCallBacks.promptResult != null) {
            this.command.setEndTime();
            this.image.interpreters.jsCallBacks.promptResult.confirm(imageData);
        }
    }
}
