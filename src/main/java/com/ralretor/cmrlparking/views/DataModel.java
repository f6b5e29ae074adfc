/*
 * Holds one entry: the name is fixed at construction, while the ticked state can be read and
 * changed later. The fields are package-private, so classes in views can also reach them directly.
 */
package com.ralretor.cmrlparking.views;

/**
 * One row of a check list: a name and whether its box is ticked.
 */
public class DataModel {
    String name;
    boolean checked;

    public DataModel(String name, boolean checked) {
        this.name = name;
        this.checked = checked;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
