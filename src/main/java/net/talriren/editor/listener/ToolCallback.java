/*
 * Callback that reports which Tools value was chosen.
 */
package net.talriren.editor.listener;

import net.talriren.editor.models.enums.Tools;

public interface ToolCallback {
    void accept(Tools type);
}
