/*
 * Two markers for ActionResponse; DEFAULT is used when no marker is given.
 */
package net.talriren.editor.models.enums;

public enum ToolExtra {
    SEEKBAR_STOP, DEFAULT
}
