/*
 * Value holder linking one of the Tools constants to an integer id and a name; the three fields
 * are set once in the constructor and only read afterwards.
 */
package net.talriren.editor.models;

import net.talriren.editor.models.enums.Tools;

public class JobItem {
    private Tools type;
    private String name;
    private int id;

    public JobItem(Tools type, int id, String name) {
        this.type = type;
        this.id = id;
        this.name = name;
    }

    public Tools getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
