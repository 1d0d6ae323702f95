/*
 * Reshapes one JobSelectEntity into rows of four children for display in a grid. populate copies
 * the parent's id and names, then walks the child list in order, filling full four-slot rows and
 * then a final partial row for any remainder. It sets loaded once rows exist. A new grid starts
 * with loaded false and rows null, so callers should check loaded before reading rows.
 */
package com.baidu.chengpian.usercenter.userjobselect.model.data;

import java.util.ArrayList;
import java.util.List;

/**
 * 格式化职位列表(每行4个)
 */
public class JobSelectGrid {


    /**
     * Becomes true only after populate sees a non-null entity with at least one child; nothing
     * here resets it to false.
     */
    public boolean loaded;
    public String jobId;
    public String jobName;
    public String jobFullName;
    public List<JobSelectRow> rows;

    /**
     * Slots are filled left to right, so in a partial last row only the later slots stay null,
     * never an earlier one.
     */
    public static class JobSelectRow {
        public String firstJobId;
        public String firstJobName;
        public String firstJobFullName;

        public String secondJobId;
        public String secondJobName;
        public String secondJobFullName;

        public String thirdJobId;
        public String thirdJobName;
        public String thirdJobFullName;

        public String fourthJobId;
        public String fourthJobName;
        public String fourthJobFullName;
    }

    public JobSelectGrid() {
        loaded = false;
    }

    /**
     * 填充列表
     *
     * @param entity 职位数据，为null时不处理
     */
    public void populate(JobSelectEntity entity) {
        // A null entity leaves every field as it was. A non-null entity with a null or empty child
        // list still overwrites the three parent fields, but keeps the previous rows and loaded.
        if (entity != null) {
            this.jobId = entity.jobId;
            this.jobName = entity.jobName;
            this.jobFullName = entity.jobFullName;

            if (entity.list != null && entity.list.size() > 0) {
                // A fresh list replaces any rows from an earlier call rather than appending to
                // them.
                this.rows = new ArrayList<>();

                // Integer division gives the count of full rows; for 10 children line is 2, so the
                // loop fills rows from indices 0 to 3 and 4 to 7.
                int line = entity.list.size() / 4;
                for (int index = 0; index < line; index++) {
                    final JobSelectRow jobSelectRow = new JobSelectRow();
                    jobSelectRow.firstJobId = entity.list.get(4 * index).jobId;
                    jobSelectRow.firstJobName = entity.list.get(4 * index).jobName;
                    jobSelectRow.firstJobFullName = entity.list.get(4 * index).jobFullName;

                    jobSelectRow.secondJobId = entity.list.get(4 * index + 1).jobId;
                    jobSelectRow.secondJobName = entity.list.get(4 * index + 1).jobName;
                    jobSelectRow.secondJobFullName = entity.list.get(4 * index + 1).jobFullName;

                    jobSelectRow.thirdJobId = entity.list.get(4 * index + 2).jobId;
                    jobSelectRow.thirdJobName = entity.list.get(4 * index + 2).jobName;
                    jobSelectRow.thirdJobFullName = entity.list.get(4 * index + 2).jobFullName;

                    jobSelectRow.fourthJobId = entity.list.get(4 * index + 3).jobId;
                    jobSelectRow.fourthJobName = entity.list.get(4 * index + 3).jobName;
                    jobSelectRow.fourthJobFullName = entity.list.get(4 * index + 3).jobFullName;

                    this.rows.add(jobSelectRow);
                }
                // The remainder decides how many slots the extra row gets. For 10 children, 10 % 4
                // is 2, so a third row takes indices 8 and 9 in first and second, leaving third
                // and fourth null. When the size is a multiple of 4, no extra row is added.
                if (entity.list.size() % 4 == 1) {
                    final JobSelectRow jobSelectRow = new JobSelectRow();
                    jobSelectRow.firstJobId = entity.list.get(4 * line).jobId;
                    jobSelectRow.firstJobName = entity.list.get(4 * line).jobName;
                    jobSelectRow.firstJobFullName = entity.list.get(4 * line).jobFullName;
                    this.rows.add(jobSelectRow);
                } else if (entity.list.size() % 4 == 2) {
                    final JobSelectRow jobSelectRow = new JobSelectRow();
                    jobSelectRow.firstJobId = entity.list.get(4 * line).jobId;
                    jobSelectRow.firstJobName = entity.list.get(4 * line).jobName;
                    jobSelectRow.firstJobFullName = entity.list.get(4 * line).jobFullName;

                    jobSelectRow.secondJobId = entity.list.get(4 * line + 1).jobId;
                    jobSelectRow.secondJobName = entity.list.get(4 * line + 1).jobName;
                    jobSelectRow.secondJobFullName = entity.list.get(4 * line + 1).jobFullName;
                    this.rows.add(jobSelectRow);
                } else if (entity.list.size() % 4 == 3) {
                    final JobSelectRow jobSelectRow = new JobSelectRow();
                    jobSelectRow.firstJobId = entity.list.get(4 * line).jobId;
                    jobSelectRow.firstJobName = entity.list.get(4 * line).jobName;
                    jobSelectRow.firstJobFullName = entity.list.get(4 * line).jobFullName;

                    jobSelectRow.secondJobId = entity.list.get(4 * line + 1).jobId;
                    jobSelectRow.secondJobName = entity.list.get(4 * line + 1).jobName;
                    jobSelectRow.secondJobFullName = entity.list.get(4 * line + 1).jobFullName;

                    jobSelectRow.thirdJobId = entity.list.get(4 * line + 2).jobId;
                    jobSelectRow.thirdJobName = entity.list.get(4 * line + 2).jobName;
                    jobSelectRow.thirdJobFullName = entity.list.get(4 * line + 2).jobFullName;
                    this.rows.add(jobSelectRow);
                }
                loaded = true;
            }
        }
    }
}
