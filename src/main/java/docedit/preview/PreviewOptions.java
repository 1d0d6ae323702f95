/*
 * Builds a new list of five preview option beans on each call. Each bean pairs a Chinese display
 * label with an English action key. The list order is the order in which the beans are added.
 */
package docedit.preview;

import com.baidu.datalib.docedit.preview.entity.DocEditPreviewEntity;

import java.util.ArrayList;
import java.util.List;

public class PreviewOptions {
    public List<DocEditPreviewEntity.EditPreviewBean> getPreviewBeans() {
        List<DocEditPreviewEntity.EditPreviewBean> list = new ArrayList<>();
        DocEditPreviewEntity.EditPreviewBean polish = new DocEditPreviewEntity.EditPreviewBean("润色一下", "polish");
        DocEditPreviewEntity.EditPreviewBean revise = new DocEditPreviewEntity.EditPreviewBean("修订", "revise");
        DocEditPreviewEntity.EditPreviewBean abbreviation = new DocEditPreviewEntity.EditPreviewBean("缩写", "abbreviation");
        DocEditPreviewEntity.EditPreviewBean expand = new DocEditPreviewEntity.EditPreviewBean("扩写", "expand");
        DocEditPreviewEntity.EditPreviewBean continueBean = new DocEditPreviewEntity.EditPreviewBean("续写", "continue");
        list.add(polish);
        list.add(revise);
        list.add(abbreviation);
        list.add(expand);
        list.add(continueBean);
        return list;
    }
}
