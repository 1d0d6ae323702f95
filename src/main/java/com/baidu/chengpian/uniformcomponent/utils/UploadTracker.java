/*
 * Reports the steps of a document upload flow as events under act id 8336 through the
 * ProtocolManager logger, using one lazily created instance for the whole process. Two fields tie
 * the events together. logId is regenerated only by reportCallDocPanelStart. chatFile is set by
 * the call-doc-panel reports and reportReUploadStart, and most other events read it. A panel start
 * must come first so later events share its logId, which is null before any start. Each method
 * defers to the interceptor in $ic when it returns a result, and every event is a flat key, value
 * list carrying type, ts, supportPdoLog "1" and filterType "3".
 */
package com.baidu.chengpian.uniformcomponent.utils;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import stats2.ProtocolManager;

public class UploadTracker {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Id shared by all events after one panel start; null until generateLogId runs.
     */
    public String logId;
    /**
     * File value sent with most events; replaced by the call-doc-panel reports and set to "0" by
     * reportReUploadStart.
     */
    public String chatFile;

    /**
     * The marker is ignored; the holder passes null and this runs the no-argument constructor.
     */
    public UploadTracker(LogConstants marker) {
        this();
    }

    /**
     * An interceptor that sets flag bit 1 during invokeUnInit takes over setup through
     * invokeInitBody; otherwise both fields start as null.
     */
    public UploadTracker() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    /**
     * Lazy holder: the JVM runs its static block once, on first access, which makes creating the
     * single tracker thread-safe.
     */
    public static class UploadTrackerHolder {
        public static final UploadTracker instance;
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        static {
            ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
            UploadTracker created = null;
            clinit: {
                if (interceptable != null) {
                    InterceptResult result = interceptable.invokeClinit(-1705634788,
                            "Lcom/baidu/chengpian/uniformcomponent/utils/t0$a;");
                    if (result != null) {
                        Interceptable interceptor = result.interceptor;
                        if (interceptor != null) {
                            $ic = interceptor;
                        }
                        // The hotfix runtime has taken over class initialization.
                        if ((result.flags & 1) != 0) {
                            interceptable.invokePostClinit(-1705634788,
                                    "Lcom/baidu/chengpian/uniformcomponent/utils/t0$a;");
                            break clinit;
                        }
                    }
                }
                // Reached unless the class-init interceptor reports flag bit 1; with that bit set,
                // instance stays null and getInstance returns null.
                created = new UploadTracker(null);
            }
            instance = created;
        }

        public static UploadTracker getInstance() {
            return instance;
        }
    }

    /**
     * The interceptor's objValue wins when it gives a result; otherwise the first call here
     * triggers the holder's initialization.
     */
    public static UploadTracker getInstance() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65538, null);
            if (result != null) {
                return (UploadTracker) result.objValue;
            }
        }
        return UploadTrackerHolder.getInstance();
    }

    /**
     * Stores chatFile before reporting, so this event and later ones carry it, and keeps the logId
     * already in place.
     */
    public void reportCallDocPanelEnd(String chatFile, String errorType, String errorMessage) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048576, this, chatFile, errorType, errorMessage) == null) {
            this.chatFile = chatFile;
            ProtocolManager.getInstance().getLogger().addAct("8336",
                    "act_id", "8336",
                    "logId", logId,
                    "type", "callDocPanel_end",
                    "ts", System.currentTimeMillis(),
                    "supportPdoLog", "1",
                    "filterType", "3",
                    "errorMessage", errorMessage,
                    "errorType", errorType,
                    "chatFile", this.chatFile);
        }
    }

    /**
     * Starts a new flow: the fresh logId is made first so this event already carries it, then the
     * file is stored; errorMessage and errorType are sent as null.
     */
    public void reportCallDocPanelStart(String chatFile) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, chatFile) == null) {
            generateLogId();
            this.chatFile = chatFile;
            ProtocolManager.getInstance().getLogger().addAct("8336",
                    "act_id", "8336",
                    "logId", logId,
                    "type", "callDocPanel_start",
                    "ts", System.currentTimeMillis(),
                    "supportPdoLog", "1",
                    "filterType", "3",
                    "errorMessage", null,
                    "errorType", null,
                    "chatFile", this.chatFile);
        }
    }

    /**
     * Current id, or the interceptor's value when it gives a result; null before any panel start.
     */
    public String getLogId() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return logId;
    }

    /**
     * Sends the stored logId and chatFile; only isLegal comes from the caller, and isLocalFile is
     * fixed at "1".
     */
    public void reportLocalFileCheckStart(String isLegal) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048579, this, isLegal) == null) {
            ProtocolManager.getInstance().getLogger().addAct("8336",
                    "act_id", "8336",
                    "logId", logId,
                    "type", "localFileCheckFinish_start",
                    "ts", System.currentTimeMillis(),
                    "chatFile", chatFile,
                    "supportPdoLog", "1",
                    "filterType", "3",
                    "isLocalFile", "1",
                    "errorMessage", null,
                    "errorType", null,
                    "isLegal", isLegal);
        }
    }

    /**
     * Same keys as the check start, with the caller's error details in place of nulls.
     */
    public void reportLocalFileCheckEnd(String isLegal, String errorType, String errorMessage) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048580, this, isLegal, errorType, errorMessage) == null) {
            ProtocolManager.getInstance().getLogger().addAct("8336",
                    "act_id", "8336",
                    "logId", logId,
                    "type", "localFileCheckFinish_end",
                    "ts", System.currentTimeMillis(),
                    "chatFile", chatFile,
                    "supportPdoLog", "1",
                    "filterType", "3",
                    "isLocalFile", "1",
                    "errorMessage", errorMessage,
                    "errorType", errorType,
                    "isLegal", isLegal);
        }
    }

    /**
     * Uses the same type as reportLocalFileCheckEnd with the detail fields added. Booleans become
     * "1" or "0": a file of the wrong type and allowed size gives isFileTypeError "1" and
     * isFileSizeError "0". resultArray is always an empty string.
     */
    public void reportFileCheckDetail(
            String isLegal, String errorType, String errorMessage,
            boolean isFileTypeError, boolean isFileSizeError,
            String fileExt, String fileSize,
            String sulaFileExtList, String sulaLimitUploadSize,
            String askfileType, String askfileSize) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(1048581, this,
                new Object[]{isLegal, errorType, errorMessage, isFileTypeError, isFileSizeError, fileExt, fileSize,
                        sulaFileExtList, sulaLimitUploadSize, askfileType, askfileSize}) == null) {
            ProtocolManager.getInstance().getLogger().addAct("8336",
                    "act_id", "8336",
                    "logId", logId,
                    "type", "localFileCheckFinish_end",
                    "ts", System.currentTimeMillis(),
                    "chatFile", chatFile,
                    "supportPdoLog", "1",
                    "filterType", "3",
                    "isLocalFile", "1",
                    "errorMessage", errorMessage,
                    "errorType", errorType,
                    "isLegal", isLegal,
                    "isFileTypeError", isFileTypeError ? "1" : "0",
                    "isFileSizeError", isFileSizeError? "1" : "0",
                    "fileExt", fileExt,
                    "fileSize", fileSize,
                    "sulaFileExtList", sulaFileExtList,
                    "sulaLimitUploadSize", sulaLimitUploadSize,
                    "askfileType", askfileType,
                    "askfileSize", askfileSize,
                    "resultArray", "");
        }
    }

    /**
     * Sends chatFile as the literal "0", not the stored field, and leaves the field unchanged.
     */
    public void reportReUploadEnd() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048582, this) == null) {
            ProtocolManager.getInstance().getLogger().addAct("8336",
                    "act_id", "8336",
                    "logId", logId,
                    "type", "reUploadFile_end",
                    "supportPdoLog", "1",
                    "filterType", "3",
                    "chatFile", "0",
                    "isLocalFile", "1",
                    "errorMessage", null,
                    "errorType", null,
                    "ts", System.currentTimeMillis());
        }
    }

    public void reportReUploadStart() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048583, this) == null) {
            // From here every later event that reads chatFile, such as the upload and token
            // events, sends "0" until a call-doc-panel report replaces it.
            chatFile = "0";
            ProtocolManager.getInstance().getLogger().addAct("8336",
                    "act_id", "8336",
                    "logId", logId,
                    "type", "reUploadFile_start",
                    "supportPdoLog", "1",
                    "filterType", "3",
                    "chatFile", "0",
                    "isLocalFile", "1",
                    "errorMessage", null,
                    "errorType", null,
                    "ts", System.currentTimeMillis());
        }
    }

    /**
     * isLocalFile comes from the caller here, unlike the upload and token events, which fix it at
     * "1".
     */
    public void reportSelectFinishStart(String isLocalFile) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048584, this, isLocalFile) == null) {
            ProtocolManager.getInstance().getLogger().addAct("8336",
                    "act_id", "8336",
                    "logId", logId,
                    "type", "selectFinish_start",
                    "ts", System.currentTimeMillis(),
                    "chatFile", chatFile,
                    "supportPdoLog", "1",
                    "filterType", "3",
                    "errorMessage", null,
                    "errorType", null,
                    "isLocalFile", isLocalFile);
        }
    }

    /**
     * Error details are passed through as given, nulls included.
     */
    public void reportSelectFinishEnd(String isLocalFile, String errorType, String errorMessage) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048585, this, isLocalFile, errorType, errorMessage) == null) {
            ProtocolManager.getInstance().getLogger().addAct("8336",
                    "act_id", "8336",
                    "logId", logId,
                    "type", "selectFinish_end",
                    "ts", System.currentTimeMillis(),
                    "chatFile", chatFile,
                    "supportPdoLog", "1",
                    "filterType", "3",
                    "errorMessage", errorMessage,
                    "errorType", errorType,
                    "isLocalFile", isLocalFile);
        }
    }


    /**
     * Builds the id by passing DeviceUtils.getImei's result followed by the current time in ms to
     * Md5Utils.md5Upper. If anything in that chain throws, the id falls back to the plain time,
     * such as "12345" at 12345 ms.
     */
    public final void generateLogId() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048586, this) == null) {
            try {
                logId = Md5Utils.md5Upper(DeviceUtils.getImei(ProtocolManager.getInstance().getHostProvider().getContext()) + System.currentTimeMillis());
            } catch (Exception e) {
                logId = String.valueOf(System.currentTimeMillis());
            }
        }
    }

    /**
     * Upload start and end send isLocalFile "1" and the stored chatFile; only the end carries the
     * caller's error details.
     */
    public void reportBosUploadStart() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048587, this) == null) {
            ProtocolManager.getInstance().getLogger().addAct("8336",
                    "act_id", "8336",
                    "logId", logId,
                    "type", "startBosUpload_start",
                    "ts", System.currentTimeMillis(),
                    "supportPdoLog", "1",
                    "filterType", "3",
                    "isLocalFile", "1",
                    "errorMessage", null,
                    "errorType", null,
                    "chatFile", chatFile);
        }
    }

    public void reportBosUploadEnd(String errorType, String errorMessage) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048588, this, errorType, errorMessage) == null) {
            ProtocolManager.getInstance().getLogger().addAct("8336",
                    "act_id", "8336",
                    "logId", logId,
                    "type", "startBosUpload_end",
                    "ts", System.currentTimeMillis(),
                    "supportPdoLog", "1",
                    "filterType", "3",
                    "isLocalFile", "1",
                    "errorMessage", errorMessage,
                    "errorType", errorType,
                    "chatFile", chatFile);
        }
    }

    /**
     * Token events follow the same pattern as the upload events, with their own type strings.
     */
    public void reportBosTokenStart() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048589, this) == null) {
            ProtocolManager.getInstance().getLogger().addAct("8336",
                    "act_id", "8336",
                    "logId", logId,
                    "type", "startGetBosToken_start",
                    "ts", System.currentTimeMillis(),
                    "supportPdoLog", "1",
                    "filterType", "3",
                    "isLocalFile", "1",
                    "errorMessage", null,
                    "errorType", null,
                    "chatFile", chatFile);
        }
    }

    public void reportBosTokenEnd(String errorType, String errorMessage) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048590, this, errorType, errorMessage) == null) {
            ProtocolManager.getInstance().getLogger().addAct("8336",
                    "act_id", "8336",
                    "logId", logId,
                    "type", "startGetBosToken_end",
                    "ts", System.currentTimeMillis(),
                    "supportPdoLog", "1",
                    "filterType", "3",
                    "isLocalFile", "1",
                    "errorMessage", errorMessage,
                    "errorType", errorType,
                    "chatFile", chatFile);
        }
    }

    /**
     * Reports an exit with fixed errorMessage and errorType texts and isLocalFile "0".
     */
    public void reportChatBack() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048591, this) == null) {
            ProtocolManager.getInstance().getLogger().addAct("8336",
                    "act_id", "8336",
                    "logId", logId,
                    "type", "chat_back",
                    "ts", System.currentTimeMillis(),
                    "supportPdoLog", "1",
                    "filterType", "3",
                    "isLocalFile", "0",
                    "errorMessage", "用户手动退出",
                    "errorType", "用户行为",
                    "chatFile", chatFile);
        }
    }

    /**
     * Same fixed errorType as reportChatBack with its own errorMessage, plus isOutIn derived from
     * the boolean.
     */
    public void reportChatOutIn(boolean isOutIn) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048592, this, isOutIn) == null) {
            ProtocolManager.getInstance().getLogger().addAct("8336",
                    "act_id", "8336",
                    "logId", logId,
                    "type", "chat_out_in",
                    "ts", System.currentTimeMillis(),
                    "supportPdoLog", "1",
                    "filterType", "3",
                    "isLocalFile", "0",
                    "errorMessage", "切换前后台",
                    "errorType", "用户行为",
                    "isOutIn", isOutIn ? "0" : "1",
                    "chatFile", chatFile);
        }
    }

}
