package com.baidu.wkcircle.preferences.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import com.baidu.wkcircle.preferences.entity.CustomPreferencesEntity;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The preferences dialog: category, then subject, then that subject's grades. */
@RunWith(RobolectricTestRunner.class)
public class CustomPreferencesDialogTest {
    @Test
    public void aSubjectWithoutGradesDoesNotShowTheGradesOfTheSubjectChosenBefore() {
        CustomPreferencesEntity.CategoryItemBean pupil = new CustomPreferencesEntity.CategoryItemBean();
        pupil.cid = 1;
        pupil.name = "中小学生";
        CustomPreferencesEntity.GradeBean first = new CustomPreferencesEntity.GradeBean();
        first.gardeId = 101;
        first.name = "一年级";
        CustomPreferencesEntity.SchoolingBean primary = new CustomPreferencesEntity.SchoolingBean();
        primary.name = "小学";
        primary.grades = Collections.singletonList(first);
        CustomPreferencesEntity.SubjectBean maths = new CustomPreferencesEntity.SubjectBean();
        maths.subjectId = 11;
        maths.subjectName = "数学";
        maths.schoolingList = Collections.singletonList(primary);
        CustomPreferencesEntity.SubjectBean art = new CustomPreferencesEntity.SubjectBean();
        art.subjectId = 12;
        art.subjectName = "美术";
        CustomPreferencesEntity.DataBean data = new CustomPreferencesEntity.DataBean();
        data.category = new CustomPreferencesEntity.CategoryBean();
        data.category.elementaryEduList = Collections.singletonList(pupil);
        data.subjectList = Arrays.asList(maths, art);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomPreferencesDialog dialog = new CustomPreferencesDialog(activity, data);
        dialog.show();
        // Category, next, subject, next: the grades page.
        android.view.View next = dialog.findViewById(com.baidu.wkcircle.R.id.tv_next);
        android.view.View back = dialog.findViewById(com.baidu.wkcircle.R.id.tv_header_back);
        dialog.itemClickListener.onItemClick(0, 0);
        next.performClick();
        dialog.itemClickListener.onItemClick(1, 0);
        next.performClick();
        assertEquals(2, dialog.viewSwitcher.getDisplayedChild());
        // The stage header and its one grade.
        assertEquals(2, dialog.schoolingAdapter.getItemCount());

        back.performClick();
        dialog.itemClickListener.onItemClick(1, 1);
        next.performClick();
        assertEquals(0, dialog.schoolingAdapter.getItemCount());
    }
}
