package camera;

import android.hardware.Camera;

import java.util.Collection;

/**
 * Sets the torch and focus modes of a camera's parameters to the first mode the camera supports.
 */
public final class CloseViewTask {

    private CloseViewTask() {
    }

    public static void setTorch(Camera.Parameters parameters, boolean on) {
        Collection<String> supportedFlashModes = parameters.getSupportedFlashModes();
        String flashMode;
        if (on) {
            flashMode = findSettableValue(supportedFlashModes, Camera.Parameters.FLASH_MODE_TORCH, Camera.Parameters.FLASH_MODE_ON);
        } else {
            flashMode = findSettableValue(supportedFlashModes, Camera.Parameters.FLASH_MODE_OFF);
        }
        if (flashMode != null && !flashMode.equals(parameters.getFlashMode())) {
            parameters.setFlashMode(flashMode);
        }
    }

    /**
     * Continuous modes are left out when disableContinuous or safeMode is set; macro and EDOF are
     * the fallback outside safe mode.
     */
    public static void setFocus(Camera.Parameters parameters, boolean autoFocus, boolean disableContinuous, boolean safeMode) {
        Collection<String> supportedFocusModes = parameters.getSupportedFocusModes();
        String focusMode = null;
        if (autoFocus) {
            if (safeMode || disableContinuous) {
                focusMode = findSettableValue(supportedFocusModes, Camera.Parameters.FOCUS_MODE_AUTO);
            } else {
                focusMode = findSettableValue(supportedFocusModes, Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE,
                        Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO, Camera.Parameters.FOCUS_MODE_AUTO);
            }
        }
        if (!safeMode && focusMode == null) {
            focusMode = findSettableValue(supportedFocusModes, Camera.Parameters.FOCUS_MODE_MACRO, Camera.Parameters.FOCUS_MODE_EDOF);
        }
        if (focusMode != null && !focusMode.equals(parameters.getFocusMode())) {
            parameters.setFocusMode(focusMode);
        }
    }

    private static String findSettableValue(Collection<String> supportedValues, String... desiredValues) {
        if (supportedValues != null) {
            for (String desiredValue : desiredValues) {
                if (supportedValues.contains(desiredValue)) {
                    return desiredValue;
                }
            }
        }
        return null;
    }
}
