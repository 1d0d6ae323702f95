/*
 * Keeps a bounded FIFO of frame requests, each pairing a handler with a message id.
 * CameraManager.requestPreviewFrame enqueues one and registers this object as a one-shot preview
 * callback. Each delivered frame consumes the oldest request and is posted to that request's
 * handler as a message wrapping the frame bytes and the camera.
 */
package camera;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;

import com.baidu.chengpian.qrcodeservicecomponent.model.PreviewFrameBean;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Hands each preview frame to the handler of the oldest queued frame request.
 */
public final class PreviewFrameDispatcher implements Camera.PreviewCallback {

    public class PreviewRequest {
        public Handler handler;
        public int messageId;

        public PreviewRequest(Handler handler, int messageId) {
            this.handler = handler;
            this.messageId = messageId;
        }

        public Handler getHandler() {
            return handler;
        }

        public int getMessageId() {
            return messageId;
        }
    }

    /**
     * With four requests pending, enqueueing drops the oldest first, so at most four wait.
     */
    private static final int QUEUE_MAX_SIZE = 4;

    public CameraConfigurationManager cameraConfig;

    public Queue<PreviewRequest> requests;

    public PreviewFrameDispatcher(CameraConfigurationManager cameraConfig) {
        this.cameraConfig = cameraConfig;

        requests = new LinkedList<PreviewRequest>();
    }

    /**
     * The queue is left null rather than empty, and enqueueRequest and onPreviewFrame return early
     * while it is null.
     */
    public void clearRequests() {
        if ( null != requests ) {
            requests.clear();
        }
        requests = null;
    }

    public void enqueueRequest(Handler handler, int message) {
        if ( null == requests ) {
            return;
        }
        if (requests.size() >= QUEUE_MAX_SIZE) {
            requests.poll();
        }
        requests.offer(new PreviewRequest(handler, message));
    }

    // Called by the Camera object when the preview frame is available.
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {

        if ( null == requests ) {
            return ;
        }

        // A frame arriving with no pending request, such as one registered with ignore set, is
        // dropped.
        PreviewRequest request = requests.poll();
        if (null == request) {
            return ;
        }

        Handler thehandler = request.getHandler();
        int messageId = request.getMessageId();
        // A request with a null handler still consumes its frame, but nothing is posted.
        if (thehandler != null) {
            Message message = thehandler.obtainMessage(messageId, new PreviewFrameBean(data, camera, ""));
            message.sendToTarget();
        }
    }
}
