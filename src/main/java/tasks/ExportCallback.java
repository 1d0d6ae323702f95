package tasks;

import com.baidu.common.tools.MediaMuxerUtil;

/**
 * Muxes a video track and an audio track into one file off the main thread.
 */
public class ExportCallback implements Runnable {
    private final String videoUrl;
    private final String audioUrl;
    private final String outputFile;
    private final MediaMuxerUtil.MediaMuxerListener listener;

    public ExportCallback(String videoUrl, String audioUrl, String outputFile,
            MediaMuxerUtil.MediaMuxerListener listener) {
        this.videoUrl = videoUrl;
        this.audioUrl = audioUrl;
        this.outputFile = outputFile;
        this.listener = listener;
    }

    @Override
    public void run() {
        MediaMuxerUtil.runMuxSync(videoUrl, audioUrl, outputFile, listener);
    }
}
