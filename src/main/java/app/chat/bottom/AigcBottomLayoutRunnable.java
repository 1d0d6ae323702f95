/*
 * Holds a text view and image view so that a posted or delayed task can later hide that tips pair
 * through AigcChatBottomLayout.hideTipsPair; running it does nothing else.
 */
package app.chat.bottom;

import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.chengpian.h5module.hades.view.widget.AigcChatBottomLayout;

public final class AigcBottomLayoutRunnable implements Runnable {
    public final TextView textView;
    public final ImageView imageView;

    public AigcBottomLayoutRunnable(TextView textView, ImageView imageView) {
        this.textView = textView;
        this.imageView = imageView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AigcChatBottomLayout.hideTipsPair(this.textView, this.imageView);
    }
}
