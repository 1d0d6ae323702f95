/*
 * Contract for a rendered component: bind JSON data, toggle visibility and expose its View.
 */
package app.render2;

import android.view.View;

import org.json.JSONObject;

public interface ComponentController {
    void show();
    void hide();
    void bind(JSONObject json);
    View getComponentView();
}
