/*
 * Enum of six tool categories, stored as the type field of ActionResponse.
 */
package net.talriren.editor.models.enums;

public enum ToolType {
    COLOR, FONT, OPACITY, STROKE, EDIT_TEXT, BRUSH
}
