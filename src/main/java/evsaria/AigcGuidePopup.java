/*
 * A transparent, wrap-content popup that shows a guide text bubble; a tap on its content dismisses
 * it and then passes the click to the listener given at construction. setAnchorPosition chooses
 * which bubble background the text uses, so it needs guideText, which the constructor sets up
 * through initView. The shown flag is cleared on dismiss.
 */
package evsaria;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.chengpian.R;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;

import stats2.ProtocolManager;

public class AigcGuidePopup extends PopupWindow {

    public View contentView;
    public TextView guideText;

    public boolean enabled;

    public boolean shown;
    public String anchorPosition;

    public View.OnClickListener clickListener;

    public AigcGuidePopup(Context context, View.OnClickListener listener) {
        super(context);
        this.clickListener = listener;
        initView(context);
    }

    /**
     * Runs once from the constructor, so contentView and guideText exist before any other method
     * here uses them.
     */
    public final void initView(Context context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.view_floating_aigc_pop, null);
        setContentView(contentView);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(false);
        setClippingEnabled(false);

        // Every tap on the inflated content goes through onViewClicked, which decides whether the
        // outside listener hears it.
        contentView.setOnClickListener(this::onViewClicked);

        guideText = contentView.findViewById(R.id.circle_aigc_guide_text);

        // Caps the text at 60% of the screen width, e.g. a 1080 px wide screen gives a 648 px
        // maximum.
        int maxWidth = (int) (0.6 * DensityUtils2.getScreenWidth(ProtocolManager.getInstance()
                .getHostProvider()
                .getAppContext()));
        guideText.setMaxWidth(maxWidth);
    }

    public boolean isShown() {
        return shown;
    }

    /**
     * Acts only while the window is showing, so a late tap on a closed popup forwards nothing; the
     * popup closes before the listener runs, and a null listener is skipped.
     */
    public final void onViewClicked(View v) {
        if (isShowing()) {
            dismiss();
            if (clickListener != null) {
                clickListener.onClick(v);
            }
        }
    }

    @Override
    public void dismiss() {
        // Any exception from the platform dismiss is swallowed, and shown is cleared only when
        // that call returns normally.
        try {
            super.dismiss();
            shown = false;
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * "lb", "lt" and "rt" pick corner variants of the background; any other value, null included,
     * keeps the default, and with no guideText only the position is stored.
     */
    public void setAnchorPosition(String position) {
        this.anchorPosition = position;
        int bgRes = com.baidu.chengpian.uniformcomponent.R.drawable.bg_aigc_floating;
        if ("lb".equals(position)) {
            bgRes = com.baidu.chengpian.uniformcomponent.R.drawable.bg_aigc_floating_lb;
        } else if ("lt".equals(position)) {
            bgRes = com.baidu.chengpian.uniformcomponent.R.drawable.bg_aigc_floating_lt;
        } else if ("rt".equals(position)) {
            bgRes = com.baidu.chengpian.uniformcomponent.R.drawable.bg_aigc_floating_rt;
        }
        if (guideText != null) {
            guideText.setBackgroundResource(bgRes);
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
