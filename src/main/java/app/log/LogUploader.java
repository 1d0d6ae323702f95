/*
 * Sends one finished log file from a directory to a callback and then prunes older files.
 * startUploadAsync runs uploadLogs on a new thread through UploadTask. uploadLogs locks the
 * instance so uploads on one uploader never overlap, sorts the file names and skips today's file.
 * It then wraps the chosen file's text as JSON for the callback and deletes files according to the
 * callback's answer.
 */
package app.log;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import logId.LogCollectCallback;
import org.json.JSONException;
import org.json.JSONObject;
import util.FileUtils2;

public final class LogUploader {
	public static Interceptable $ic;
	public transient FieldHolder $fh;
	public File logDir;
	public LogCollectCallback callback;

	public LogUploader(String dirPath, LogCollectCallback callback) {
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InitContext context = TitanRuntime.newInitContext();
			Object[] args = new Object[2];
			context.initArgs = args;
			args[0] = dirPath;
			args[1] = callback;
			interceptable.invokeUnInit(65536, context);
			int flag = context.flag;
			if ((flag & 1) != 0) {
				int i = flag & 2;
				context.thisArg = this;
				interceptable.invokeInitBody(65536, context);
				return;
			}
		}
		this.logDir = new File(dirPath);
		this.callback = callback;
	}

	/**
	 * Builds {"type":"id","error":<text>}, and returns an empty string if JSONObject rejects
	 * either put.
	 */
	public static String buildErrorJson(String errorMessage) {
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InterceptResult result = interceptable.invokeL(65537, null, errorMessage);
			if (result != null) {
				return (String) result.objValue;
			}
		}
		JSONObject jsonObj = new JSONObject();

		try {
			jsonObj.put("type", "id");
			jsonObj.put("error", errorMessage);
		} catch (Exception e) {
			return "";
		}

		return jsonObj.toString();
	}

	public final void startUploadAsync() {
		Interceptable interceptable = $ic;
		if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
			// Every call starts its own thread, and overlapping runs wait on the instance lock
			// inside uploadLogs.
			Thread thread = new Thread(new UploadTask(this));
			thread.start();
		}
	}

	public final void uploadLogs() throws JSONException {
		Interceptable interceptable = $ic;
		if (interceptable != null && interceptable.invokeV(1048577, this) != null) {
			return;
		}
		synchronized (LogUploader.this) {
			if (logDir != null) {

				if (!logDir.exists() || !logDir.isDirectory())
					return;

				if (0 == logDir.list().length) {
					return;
				}

				List<String> logFileList = new ArrayList<String>();

				String[] logFiles = logDir.list();
				for (String logFile : logFiles) {
					logFileList.add(logFile);
				}

				Collections.sort(logFileList);

				// After the name sort the greatest name is last, and for names of the form
				// yyyyMMdd.log that is also the newest date.
				String firstFile = logFileList.get(logFileList.size() - 1);

				int uploadNum = logFileList.size();

				Date date = Calendar.getInstance().getTime();
				SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
				String today = sdf.format(date) + ".log";

				// today's log is still being written, so the one before it is sent
				if (firstFile.equals(today)) {
					// uploadNum now leaves out today's file, which sorts last and is never deleted
					// below. If today's file is the only one, nothing is sent.
					uploadNum--;
					if (logFileList.size() < 2) {
						return;
					}
					firstFile = logFileList.get(logFileList.size() - 2);
				}

				firstFile = LogUploader.buildErrorJson(FileUtils2.readFileLines(logDir.getAbsolutePath(), firstFile));

				// Example with sorted names A and B plus today's T: uploadNum is 2 and B is sent.
				// On success A and B are deleted; on failure only A is deleted, so B stays for the
				// next attempt.
				if (this.callback.logCollect((firstFile))) {
					for (int i = 0; i < uploadNum; i++) {
						String fileName = logFileList.get(i);
						File file = new File(logDir, fileName);
						file.delete();
					}
				} else {
					for (int i = 0; i < uploadNum - 1; i++) {
						String fileName = logFileList.get(i);
						File file = new File(logDir, fileName);
						file.delete();
					}
				}
			}
		}
	}

	public static void runUpload(LogUploader uploader) throws JSONException {
		uploader.uploadLogs();
	}

}
