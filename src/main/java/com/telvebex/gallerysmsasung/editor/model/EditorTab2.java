/*
 * Carries a tab's display name and an int icon value through plain getters and setters, with no
 * checks.
 */
package com.telvebex.gallerysmsasung.editor.model;

public class EditorTab2 {
    private String name;
    private int icon;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
