package f5;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import services.ServiceLocator;

/**
 * Shows the selected text as a card under the document's title; its button shares the card as a
 * picture.
 */
public class ShareContentDialog extends Dialog {
    public final String title;
    public final String extName;
    public final String content;

    public ShareContentDialog(Context context, String title, String extName, String content) {
        super(context);
        this.title = title == null ? "" : title;
        this.extName = extName;
        this.content = content == null ? "" : content;
        setContentView(buildContent(context));
    }

    private View buildContent(Context context) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackgroundColor(Color.WHITE);
        card.setPadding(48, 48, 48, 48);
        TextView text = new TextView(context);
        text.setText(content);
        text.setTextColor(Color.BLACK);
        TextView from = new TextView(context);
        from.setText(TextUtils.isEmpty(extName) ? title : title + "." + extName);
        from.setTextColor(Color.GRAY);
        from.setGravity(Gravity.END);
        card.addView(text);
        card.addView(from);
        TextView share = new TextView(context);
        share.setText("分享");
        share.setGravity(Gravity.CENTER);
        share.setPadding(0, 32, 0, 32);
        share.setOnClickListener(v -> shareCard(card));
        root.addView(card);
        root.addView(share);
        return root;
    }

    /** Draws the card into a picture in the cache folder and hands it to the share panel. */
    private void shareCard(View card) {
        if (!(getContext() instanceof Activity) || card.getWidth() <= 0 || card.getHeight() <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(card.getWidth(), card.getHeight(), Bitmap.Config.ARGB_8888);
        card.draw(new Canvas(bitmap));
        File file = new File(getContext().getCacheDir(), "share_content.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        ServiceLocator.getInstance().getShareService().showSharePopup((Activity) getContext(), card,
                file.getAbsolutePath(), null, 0);
        dismiss();
    }
}
