package com.android.ybc.parent.bean;

/**
 * Push notification payload (the "notify" extra of MainActivity); type picks the screen to open.
 */
public class JPushBean {

    private String type;
    private int curriculumId;
    private int orgId;
    private int scheduleId;
    private int studentId;
    private int id;
    private String uuid;

    public String getType() {
        return type;
    }

    public int getCurriculumId() {
        return curriculumId;
    }

    public int getOrgId() {
        return orgId;
    }

    public int getScheduleId() {
        return scheduleId;
    }

    public int getStudentId() {
        return studentId;
    }

    public int getId() {
        return id;
    }

    public String getUuid() {
        return uuid;
    }
}
