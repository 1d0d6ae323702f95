package jt;

import com.baidu.wkcircle.preferences.entity.CustomPreferencesEntity;
import com.baidu.wkcircle.preferences.entity.GridItemEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The choices of the preferences dialog, built once from the server's answer: the user
 * categories (basic education ones enabled for grade choice), the subjects, and per subject its
 * grades grouped under school-stage headers (view type 1). Items keep their checked state.
 */
public class MediaBinder {
    private final List<GridItemEntity> categoryItems = new ArrayList<>();
    private final List<GridItemEntity> subjectItems = new ArrayList<>();
    private final Map<Long, List<GridItemEntity>> schoolingItems = new HashMap<>();

    public MediaBinder(CustomPreferencesEntity.DataBean data) {
        if (data == null) {
            return;
        }
        if (data.category != null) {
            addCategories(data.category.elementaryEduList, true);
            addCategories(data.category.nonElementaryEduList, false);
        }
        if (data.subjectList != null) {
            for (CustomPreferencesEntity.SubjectBean subject : data.subjectList) {
                if (subject == null) {
                    continue;
                }
                subjectItems.add(new GridItemEntity(subject.subjectId, subject.subjectName));
                List<GridItemEntity> grades = new ArrayList<>();
                if (subject.schoolingList != null) {
                    for (CustomPreferencesEntity.SchoolingBean schooling : subject.schoolingList) {
                        if (schooling == null) {
                            continue;
                        }
                        grades.add(new GridItemEntity(0, schooling.name, 1));
                        if (schooling.grades != null) {
                            for (CustomPreferencesEntity.GradeBean grade : schooling.grades) {
                                if (grade == null) {
                                    continue;
                                }
                                GridItemEntity item = new GridItemEntity(grade.gardeId, grade.name, 0);
                                item.subtitle = grade.flagId;
                                grades.add(item);
                            }
                        }
                    }
                }
                schoolingItems.put(subject.subjectId, grades);
            }
        }
    }

    private void addCategories(List<CustomPreferencesEntity.CategoryItemBean> list, boolean basicEdu) {
        if (list == null) {
            return;
        }
        for (CustomPreferencesEntity.CategoryItemBean bean : list) {
            if (bean == null) {
                continue;
            }
            GridItemEntity item = new GridItemEntity(bean.cid, bean.name);
            item.isEnabled = basicEdu;
            categoryItems.add(item);
        }
    }

    public List<GridItemEntity> getCategoryItems() {
        return categoryItems;
    }

    public List<GridItemEntity> getSubjectItems() {
        return subjectItems;
    }

    /**
     * The grades of a subject, empty for an unknown subject.
     */
    public List<GridItemEntity> getSchoolingItems(long subjectId) {
        List<GridItemEntity> items = schoolingItems.get(subjectId);
        return items != null ? items : new ArrayList<>();
    }
}
