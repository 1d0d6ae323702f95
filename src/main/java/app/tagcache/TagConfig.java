/*
 * Shared static settings that TagCounter reads. expireMs is compared with millisecond differences,
 * so 172800000 means 48 hours.
 */
package app.tagcache;

public class TagConfig {
	public static String serverUrl = "https://tagserver.example/d";
	public static int intervalMs = 1800000;
	public static int maxCount = 2;
	public static int expireMs = 172800000;
	public static boolean debugLogging = false;
}
