/*
 * Single-method callback that receives one item of type T.
 */
package net.talriren.editor.listener;

public interface GenericCallback<T> {
    void accept(T item);
}
