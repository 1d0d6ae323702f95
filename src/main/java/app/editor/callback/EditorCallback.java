/*
 * Editor callbacks whose methods all default to doing nothing, so an implementer overrides only
 * the events it needs.
 */
package app.editor.callback;

import com.baidu.chengpian.uniformcomponent.model.bean.DocEditConfigDataEntity;
import com.baidu.chengpian.uniformcomponent.model.bean.DocEditIconStatusEntity;

public interface EditorCallback {

    default void setEditorAction(String type, String action, String extraInfo){
    }

    default void setInitConfig(DocEditConfigDataEntity config) {

    }

    default void updateEditorActionIcon(DocEditIconStatusEntity status) {

    }

}
