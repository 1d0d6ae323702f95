/*
 * Holds seven text fields for one log record and renders them as a comma-separated line. The
 * constructor copies the fields unless the interceptor in $ic takes over construction, in which
 * case none of them are set here. toString likewise returns the interceptor's value when the
 * interceptor gives one.
 */
package app.log;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import util.StringUtils2;

public final class LogEntry {
	public static Interceptable $ic;
	public transient FieldHolder $fh;
	public String tag;
	public String event;
	public String screen;
	public String page;
	public String detailOne;
	public String detailTwo;
	public String detailThree;

	public LogEntry(String tag, String event, String screen, String page, String detailOne, String detailTwo,
			String detailThree) {
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InitContext context = TitanRuntime.newInitContext();
			Object[] args = new Object[7];
			context.initArgs = args;
			args[0] = tag;
			args[1] = event;
			args[2] = screen;
			args[3] = page;
			args[4] = detailOne;
			args[5] = detailTwo;
			args[6] = detailThree;
			interceptable.invokeUnInit(65536, context);
			int flag = context.flag;
			if ((flag & 1) != 0) {
				int i = flag & 2;
				context.thisArg = this;
				interceptable.invokeInitBody(65536, context);
				return;
			}
		}
		this.tag = tag;
		this.event = event;
		this.screen = screen;
		this.page = page;
		this.detailOne = detailOne;
		this.detailTwo = detailTwo;
		this.detailThree = detailThree;
	}

	@Override
	public final String toString() {
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InterceptResult result = interceptable.invokeV(1048576, this);
			if (result != null) {
				return (String) result.objValue;
			}
		}
		// The timestamp is taken when toString runs, not when the entry was built, so two calls on
		// one entry can give different times.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
		StringBuffer buffer = new StringBuffer(sdf.format(Calendar.getInstance().getTime()));
		// Null fields are written as the text "null" by string concatenation.
		buffer.append("," + tag);
		buffer.append("," + event);
		buffer.append("," + screen);
		buffer.append("," + page);
		// details are cut to at most 20 characters
		buffer.append("," + (!StringUtils2.isBlank(detailOne) && detailOne.length() >= 20 ? detailOne.substring(0, 20) : detailOne));
		buffer.append("," + (!StringUtils2.isBlank(detailTwo) && detailTwo.length() >= 20 ? detailTwo.substring(0, 20) : detailTwo));
		buffer.append("," + (!StringUtils2.isBlank(detailThree) && detailThree.length() >= 20 ? detailThree.substring(0, 20) : detailThree));
		return buffer.toString();
	}
}
