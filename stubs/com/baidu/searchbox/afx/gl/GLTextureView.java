// Stands in for the GL texture view of the maker's alpha-video player (afx), which no registry
// serves. A plain TextureView: nothing is drawn into it.
package com.baidu.searchbox.afx.gl;

import android.content.Context;
import android.view.TextureView;

public class GLTextureView extends TextureView {
    public GLTextureView(Context context) {
        super(context);
    }
}
