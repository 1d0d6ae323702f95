/*
 * Routes two requests to helpers built in the constructor. publish goes to uploader, a
 * DeleteModuleCallback, and fetchItem goes to postRepository, an ImageUploader. Each call wraps
 * the caller's ResultCallback in a new forwarder.
 */
package app.publish;

import com.baidu.cpgc.bean.PublishImageBean;

import java.util.ArrayList;

import stats2.ResultCallback;

import upload2.DeleteModuleCallback;
import upload2.ImageUploader;

public class PublishPresenter {
    public ImageUploader postRepository;
    public DeleteModuleCallback uploader;

    public PublishPresenter() {
        postRepository = new ImageUploader();
        uploader = new DeleteModuleCallback();
    }

    public void publish(String title, ArrayList<PublishImageBean> images, int type, String content, int source, String extra, ResultCallback parseCallback) {
        // Every argument is passed on in the same order; only parseCallback is replaced by its
        // forwarder.
        uploader.publish(title, images, type, content, source, extra, new PublishCallbackForwarder(this, parseCallback));
    }

    public void fetchItem(String itemId, ResultCallback callback) {
        postRepository.upload(itemId, new CommentCallbackForwarder(this, callback));
    }
}
