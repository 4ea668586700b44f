/*
 * Enum naming three kinds of main view: seekbar, recycler and non-selectable.
 */
package net.talriren.editor.models.enums;

public enum MainViewType {
    SEEKBAR, RECYCLER, NON_SELECTABLE
}
