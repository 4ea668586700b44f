/*
 * Lets a component register one ObjectCallback to be invoked later.
 */
package net.talriren.editor.listener;

public interface ObjectCallbackListener {
    void setListener(ObjectCallback action);
}
