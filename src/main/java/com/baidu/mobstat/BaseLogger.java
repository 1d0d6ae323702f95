/*
 * Base for tagged loggers over android.util.Log. The public verbose, debug, info, warn and error
 * methods build a message, sometimes append a stack trace, and pass it with an Android log level
 * to printLog. printLog writes only when the subclass's isEnabled is true and the level reaches
 * the shared minLevel, so a subclass decides only its tag and whether it logs at all. Each method
 * first gives the class interceptor a chance to replace its body.
 */
package com.baidu.mobstat;

import android.util.Log;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;

public abstract class BaseLogger {
  /**
   * Shared by all subclasses. Android levels run VERBOSE 2, DEBUG 3, INFO 4, WARN 5 and ERROR 6,
   * so the default of 2 lets everything through. Example: with a value of 5, debug (3) and info
   * (4) are dropped while warn and error print.
   */
  public static int minLevel = 2;
  public static Interceptable $ic;
  public transient FieldHolder $fh;

  public abstract boolean isEnabled();

  public abstract String getTag();

  // Failures caused by an unknown host are logged without a stack trace.
  private String stackTraceToString(Throwable throwable) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(65539, this, throwable);
      if (result != null) {
        return (String) result.objValue;
      }
    }
    // A null throwable yields an empty string, so a caller passing null logs its message followed
    // by a bare newline.
    if (throwable == null) {
      return "";
    } else {
      // Walks the whole cause chain, so an UnknownHostException wrapped inside another exception
      // also suppresses the trace.
      for (Throwable cause = throwable; cause != null; cause = cause.getCause()) {
        if (cause instanceof UnknownHostException) {
          return "";
        }
      }

      StringWriter writer = new StringWriter();
      PrintWriter printWriter = new PrintWriter(writer);
      // printStackTrace also prints the causes, so the text includes every nested exception.
      throwable.printStackTrace(printWriter);
      return writer.toString();
    }
  }

  private void printLog(int level, String message) {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeIL(65538, this, level, message) == null) {
      // isEnabled is checked before the level, so a disabled subclass never reaches Log.
      if (this.isEnabled()) {
        if (level >= minLevel) {
          // Log.println takes the numeric priority directly, which is why plain integers are used
          // as levels throughout.
          Log.println(level, this.getTag(), message);
        }
      }
    }
  }

  public void info(String message, Throwable throwable) {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeLL(1048584, this, message, throwable) == null) {
      // The message and trace are joined with a newline even when the trace is empty.
      this.printLog(4, message + "\n" + this.stackTraceToString(throwable));
    }

  }

  public void warn(String message) {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeL(1048580, this, message) == null) {
      this.printLog(5, message);
    }
  }

  public void error(Throwable throwable) {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeL(1048579, this, throwable) == null) {
      // Only the trace is logged. With a null throwable or an unknown-host cause, the logged text
      // is empty.
      this.printLog(6, this.stackTraceToString(throwable));
    }
  }

  public void error(String message, Throwable throwable) {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeLL(1048585, this, message, throwable) == null) {
      this.printLog(6, message + "\n" + this.stackTraceToString(throwable));
    }
  }

  public void debug(String message, Throwable throwable) {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeLL(1048581, this, message, throwable) == null) {
      this.printLog(3, message + "\n" + this.stackTraceToString(throwable));
    }
  }

  public BaseLogger() {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext initContext = TitanRuntime.newInitContext();
      interceptable.invokeUnInit(65537, initContext);
      int flag = initContext.flag;
      if ((flag & 1) != 0) {
        int i = flag & 2;
        initContext.thisArg = this;
        interceptable.invokeInitBody(65537, initContext);
        return;
      }
    }
  }

  public void error(String message) {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeL(1048583, this, message) == null) {
      this.printLog(6, message);
    }
  }

  public void verbose(String message, Throwable throwable) {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeLL(1048578, this, message, throwable) == null) {
      this.printLog(2, message + "\n" + this.stackTraceToString(throwable));
    }

  }

  public void debug(String message) {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeL(1048577, this, message) == null) {
      this.printLog(3, message);
    }
  }

  static {
    // minLevel is already set by its field initializer, which runs before this block, so this
    // block only installs the interceptor.
    ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeClinit(-1366709524, "Lcom/baidu/mobstat/x;");
      if (result != null) {
        Interceptable interceptor = result.interceptor;
        if (interceptor != null) {
          $ic = interceptor;
        }

        if ((result.flags & 1) != 0) {
          interceptable.invokePostClinit(-1366709524, "Lcom/baidu/mobstat/x;");
        }
      }
    }
  }
}
