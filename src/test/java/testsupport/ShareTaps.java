package testsupport;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.baidu.chengpian.R;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils2;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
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

    /** The labels of a share panel's channel list, in the order shown. */
    public static List<String> labels(RecyclerView list) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            labels.add(((TextView) list.getChildAt(i).findViewById(R.id.social_share_item_text)).getText().toString());
        }
        return labels;
    }
}
