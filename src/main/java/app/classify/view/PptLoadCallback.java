/*
 * Callbacks for loading PPT themes, producing a PPT and two kinds of PPT JSON loading, each
 * reporting success with its data or an error; the JSON error callbacks carry a boolean flag.
 */
package app.classify.view;

import com.baidu.chengpian.h5module.classification.model.bean.PptThemeStBean;

import java.util.List;

public interface PptLoadCallback {
    void onV2HideLoading();

    void onLoadSuccess(List<PptThemeStBean.ThemeItemEntity> list);

    void onLoadError();

    void onPptProduceSuccess(String result, String extra);

    void onPptProduceLoadError();

    void onLoadPptJsonV2Success(String json);

    void onLoadPptJsonV2Error(boolean flag);

    void onLoadPptJsonSuccess(String json, String extra);

    void onLoadPptJsonError(boolean flag);
}
