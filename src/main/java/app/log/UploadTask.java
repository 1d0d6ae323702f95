/*
 * A Runnable that LogUploader.startUploadAsync hands to a new thread. Its run method calls
 * LogUploader.runUpload on the stored uploader unless the interceptor in $ic handles the call.
 */
package app.log;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class UploadTask implements Runnable {
	public static Interceptable $ic;
	public transient FieldHolder $fh;
	public LogUploader uploader;

	public UploadTask(LogUploader uploader) {
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InitContext context = TitanRuntime.newInitContext();
			Object[] args = new Object[1];
			context.initArgs = args;
			args[0] = uploader;
			interceptable.invokeUnInit(65536, context);
			int flag = context.flag;
			if ((flag & 1) != 0) {
				int i = flag & 2;
				context.thisArg = this;
				interceptable.invokeInitBody(65536, context);
				return;
			}
		}
		this.uploader = uploader;
	}

	@Override
	public final void run() {
		Interceptable interceptable = $ic;
		if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
			try {
				// Any exception, JSONException included, goes to FileLogger.logThrowable, which
				// records it only after FileLogger.configure has set a file name and header.
				LogUploader.runUpload(this.uploader);
			} catch (Exception e) {
				FileLogger.logThrowable(e);
			}
		}
	}
}
