package testsupport;

import com.baidu.chengpian.uniformcomponent.utils.ClickUtils2;
import java.lang.reflect.Field;
import java.util.Map;

/** The share panel drops a tap within 2 s of an earlier tap on a panel, an earlier test's among them. */
public final class ShareTaps {
    private ShareTaps() {
    }

    /** Forgets the earlier taps, so the next tap on a panel is taken. */
    public static void forgetEarlierTaps() throws Exception {
        Field taps = ClickUtils2.class.getDeclaredField("sLastClickTimes");
        taps.setAccessible(true);
        ((Map<?, ?>) taps.get(null)).clear();
    }
}
