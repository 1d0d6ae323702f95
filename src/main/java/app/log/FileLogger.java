/*
 * Writes log lines to a single file whose directory, name and leading header are held in static
 * fields set by configure. log and logThrowable wrap their text in a one-element list and hand it
 * to writeLines. All four methods lock on FileLogger.class, and the nested lock taken in
 * writeLines is reentrant. Nothing is written until configure has supplied a non-blank file name
 * and header. Each public method first yields to the interceptor in $ic when that returns a
 * non-null result.
 */
package app.log;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import util.StringUtils2;

final public class FileLogger {
	public static String logDir = "";
	public static String fileName = "";
	public static String header = "";
	public static Interceptable $ic;
	public transient FieldHolder $fh;

	static {
		// Lets a class-init interceptor install the static $ic before any logging call runs.
		ClassClinitInterceptable clinitInterceptable = ClassClinitInterceptorStorage.$ic;
		if (clinitInterceptable != null) {
			InterceptResult result = clinitInterceptable.invokeClinit(-2021597551, "Lh1/d;");
			if (result != null) {
				Interceptable interceptor = result.interceptor;
				if (interceptor != null) {
					$ic = interceptor;
				}
				if ((result.flags & 1) != 0) {
					clinitInterceptable.invokePostClinit(-2021597551, "Lh1/d;");
				}
			}
		}
	}

	static public void log(String msg) {
		Interceptable interceptable = $ic;
		if (interceptable != null && interceptable.invokeL(65537, null, msg) != null) {
			return;
		}
		synchronized (FileLogger.class) {
			List<String> lines = new ArrayList<String>();
			lines.add(msg);
			FileLogger.writeLines(lines);
		}
	}

	static public void configure(String logDir, String fileName, String date) {
		Interceptable interceptable = $ic;
		if (interceptable != null && interceptable.invokeLLL(65538, null, logDir, fileName, date) != null) {
			return;
		}
		synchronized (FileLogger.class) {
			FileLogger.logDir = logDir;
			FileLogger.fileName = fileName;
			FileLogger.header = date;
		}
	}

	static public void logThrowable(Throwable e) {
		Interceptable interceptable = $ic;
		if (interceptable != null && interceptable.invokeL(65539, null, e) != null) {
			return;
		}
		synchronized (FileLogger.class) {
			List<String> lines = new ArrayList<String>();
			String error = "";
			// A null throwable still produces a line, made of the header followed by ", ".
			if (e != null) {
				StringWriter sw = new StringWriter();
				PrintWriter pw = new PrintWriter(sw);
				e.printStackTrace(pw);
				error = sw.toString();
			}

			lines.add(error);
			FileLogger.writeLines(lines);
		}
	}

	static public void writeLines(List<String> lines) {
		Interceptable interceptable = $ic;
		if (interceptable != null && interceptable.invokeL(65540, null, lines) != null) {
			return;
		}
		synchronized (FileLogger.class) {
			if (StringUtils2.isBlank(FileLogger.fileName) || StringUtils2.isBlank(FileLogger.header)) {
				return; // not configured yet
			}

			StringBuffer buffer = new StringBuffer();
			// The header starts every line, so the message "x" under the header "H" is written as
			// "H, x".
			buffer.append(FileLogger.header);

			for (String line : lines) {
				buffer.append(", " + line);
			}
			buffer.append("\n");
			try {
				File dir = new File(FileLogger.logDir);
				if (!dir.exists()) {
					dir.mkdirs();
				}
				File file = new File(FileLogger.logDir, FileLogger.fileName);
				if (!file.exists()) {
					file.createNewFile();
				}

				// the file is overwritten once it would grow past 50 KB
				long fileLength = file.length();
				FileWriter writer;
				// Example: a 51,000-byte file and a 300-character line give 51,300, which is over
				// 51,200, so the file is replaced by this one line.
				if (fileLength + buffer.length() <= 51200) {
					writer = new FileWriter(file, true);
				} else {
					writer = new FileWriter(file);
				}

				writer.write(buffer.toString());
				writer.flush();
				writer.close();
			} catch (Exception e) {
				// write failures are ignored
			}

		}
	}

}
