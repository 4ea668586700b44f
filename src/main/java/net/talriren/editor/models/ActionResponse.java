/*
 * Value holder pairing a ToolType with an untyped value and a ToolExtra marker. Fields are set
 * only by the constructors and read through getters, so an instance does not change after
 * construction.
 */
package net.talriren.editor.models;

import net.talriren.editor.models.enums.ToolExtra;
import net.talriren.editor.models.enums.ToolType;

public class ActionResponse {
    private ToolType type;
    /**
     * Stays DEFAULT under the two-argument constructor; only the three-argument one replaces it,
     * with whatever it is given.
     */
    private ToolExtra extra = ToolExtra.DEFAULT;
    /**
     * Declared as Object, so readers must cast it themselves.
     */
    private Object value;

    public ActionResponse(ToolType type, Object value) {
        this.type = type;
        this.value = value;
    }

    public ActionResponse(ToolType type, Object value, ToolExtra extra) {
        this.type = type;
        this.value = value;
        this.extra = extra;
    }

    public Object getValue() {
        return value;
    }

    public ToolType getType() {
        return type;
    }

    public ToolExtra getExtra() {
        return extra;
    }
}
