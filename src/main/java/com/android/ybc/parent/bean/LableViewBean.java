package com.android.ybc.parent.bean;

/**
 * One growth label of the add-child form and whether it is selected.
 */
public class LableViewBean {

    private boolean check;
    private String name;
    private int id;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
