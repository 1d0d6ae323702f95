/*
 * Process-wide singleton that sends a single duration statistics event with a status given by the
 * caller. The duration is measured from startTime to the moment of reporting. Only the first
 * report call sends anything.
 */
package stats;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

public class DurationReporter {
	public long startTime;
	public boolean reported;

	/**
	 * The instance is created when Holder is first initialized, and class initialization
	 * guarantees it is created only once.
	 */
	public static class Holder {
		public static final DurationReporter instance;

		static {
			instance = new DurationReporter();
		}

		public static DurationReporter getInstance() {
			return instance;
		}
	}

	public static DurationReporter getInstance() {
		return Holder.getInstance();
	}

	public DurationReporter() {
		startTime = 0;
		reported = false;
	}

	public void report(int status) {
		if (reported) {
			return;
		}
		reported = true;

		BdStatisticsService.getInstance().sendEvent("10281",
				"act_id", "10281",
				"duration", String.valueOf(System.currentTimeMillis() - startTime),
				"status", String.valueOf(status));
	}
}
