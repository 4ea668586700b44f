/*
 * Single-method callback that receives an untyped Object.
 */
package net.talriren.editor.listener;

public interface ObjectCallback {
    void accept(Object object);
}
