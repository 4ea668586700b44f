/*
 * Value holder for one filter entry: a number, a name and a selected flag, all set in a
 * constructor and then only read.
 */
package net.talriren.editor.models;

public class FilterItem {
    private String name;
    private int number;
    /**
     * Stays false unless the three-argument constructor passes true.
     */
    private boolean selected = false;

    public FilterItem(int number, String name) {
        this.number = number;
        this.name = name;
    }

    public FilterItem(int number, String name, boolean selected) {
        this.number = number;
        this.name = name;
        this.selected = selected;
    }

    public int getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }
}
