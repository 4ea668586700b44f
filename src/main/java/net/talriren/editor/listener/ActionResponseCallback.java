/*
 * Callback that receives an ActionResponse once an action completes.
 */
package net.talriren.editor.listener;

import net.talriren.editor.models.ActionResponse;

public interface ActionResponseCallback {
    void accept(ActionResponse response);
}
