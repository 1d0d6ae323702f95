// Stand-in for one native ad of the maker's ad SDK (mobads), which no registry serves. No ad is
// ever delivered: an instance answers "not available", so the ad rows hide themselves.
package ad;

import android.content.Context;
import android.view.View;

public class AdData {

    public boolean isAvailable(Context context) {
        return false;
    }

    public boolean isAdAvailable(Context context) {
        return isAvailable(context);
    }

    public String getTitle() {
        return "";
    }

    public String getDescription() {
        return "";
    }

    public String getImageUrl() {
        return "";
    }

    public String getIconUrl() {
        return "";
    }

    public void registerView(View view) {
    }

    public void handleClick(View view) {
    }
}
