package component.toolkit.utils.logger.printer;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import component.toolkit.utils.logger.adapter.ILogAdapter;

/**
 * Formats objects, throwables, JSON and XML as text and passes them to every adapter that accepts
 * the priority.
 */
public class LoggerPrinter implements IPrinter {

	private static final int JSON_INDENT = 2;

	private final List<ILogAdapter> logAdapters = new ArrayList<>();

	@Override
	public void addAdapter(@NonNull ILogAdapter adapter) {
		logAdapters.add(adapter);
	}

	@Override
	public void clearLogAdapters() {
		logAdapters.clear();
	}

	@Override
	public void e(@Nullable String tag, @Nullable String label, @Nullable Object object) {
		log(Log.ERROR, tag, label, toText(object));
	}

	@Override
	public void e(@Nullable String tag, @Nullable String label, @Nullable Throwable throwable) {
		log(Log.ERROR, tag, label, throwable == null ? "null" : Log.getStackTraceString(throwable));
	}

	@Override
	public void w(@Nullable String tag, @Nullable String label, @Nullable Object object) {
		log(Log.WARN, tag, label, toText(object));
	}

	@Override
	public void i(@Nullable String tag, @Nullable String label, @Nullable Object object) {
		log(Log.INFO, tag, label, toText(object));
	}

	@Override
	public void json(@Nullable String tag, @Nullable String label, @Nullable String json) {
		if (json == null || json.trim().isEmpty()) {
			log(Log.DEBUG, tag, label, "Empty/Null json content");
			return;
		}
		String text = json.trim();
		try {
			if (text.startsWith("{")) {
				text = new JSONObject(text).toString(JSON_INDENT);
			} else if (text.startsWith("[")) {
				text = new JSONArray(text).toString(JSON_INDENT);
			}
		} catch (JSONException e) {
			text = "Invalid Json: " + text;
		}
		log(Log.DEBUG, tag, label, text);
	}

	@Override
	public void xml(@Nullable String tag, @Nullable String label, @Nullable String xml) {
		if (xml == null || xml.trim().isEmpty()) {
			log(Log.DEBUG, tag, label, "Empty/Null xml content");
			return;
		}
		String text;
		try {
			Source xmlInput = new StreamSource(new StringReader(xml));
			StreamResult xmlOutput = new StreamResult(new StringWriter());
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.transform(xmlInput, xmlOutput);
			text = xmlOutput.getWriter().toString();
		} catch (Exception e) {
			text = "Invalid xml: " + xml;
		}
		log(Log.DEBUG, tag, label, text);
	}

	private void log(int priority, @Nullable String tag, @Nullable String label, @NonNull String message) {
		for (ILogAdapter adapter : logAdapters) {
			if (adapter.isLoggable(priority)) {
				adapter.log(priority, tag, label, message);
			}
		}
	}

	@NonNull
	private static String toText(@Nullable Object object) {
		if (object == null) {
			return "null";
		}
		if (object.getClass().isArray()) {
			if (object instanceof Object[]) {
				return Arrays.deepToString((Object[]) object);
			}
			if (object instanceof int[]) {
				return Arrays.toString((int[]) object);
			}
			if (object instanceof long[]) {
				return Arrays.toString((long[]) object);
			}
			if (object instanceof byte[]) {
				return Arrays.toString((byte[]) object);
			}
		}
		return object.toString();
	}
}
