/*
 * Computes the noise level on its own thread, off the recorder callback, and reports the result to
 * the detector's listener only if detection has not already stopped.
 */
package com.baidu.speech.speakerrecognition.publicutility;

import com.baidu.speech.speakerrecognition.utility.SpeechHelper;

public class NoiseDetectionThread extends Thread {
    private final NoiseDetector detector;

    public NoiseDetectionThread(NoiseDetector detector) {
        this.detector = detector;
    }

    @Override
    public void run() {
        int type = detector.computeNoiseLevel(SpeechHelper.toShortArray(detector.getAudioData()));

        // Setting stopped before calling back means later chunks are ignored, and a later
        // performNoiseDetection reports ERROR_DETECTOR_OUT_OF_DATE.
        if (!detector.isStopped() && detector.getListener() != null) {
            detector.setStopped(true);

            detector.getListener().onComplete(type);
        }
    }
}
