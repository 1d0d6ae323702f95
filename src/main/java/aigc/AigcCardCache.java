package aigc;

import com.baidu.wkcircle.index.bean.IndexAigcCardEntity;

/**
 * The AI creation card last loaded for the circle home page, shared by its float view and dialog;
 * null until one is loaded.
 */
public class AigcCardCache {
    public static IndexAigcCardEntity.DataBean cardData;
}
