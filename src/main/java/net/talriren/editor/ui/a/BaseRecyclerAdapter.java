/*
 * Adapter base that stores a single ObjectCallback, which subclasses read through getListener to
 * report item events. setListener replaces any earlier callback, and getListener returns null
 * until setListener has been called.
 */
package net.talriren.editor.ui.a;

import android.support.v7.widget.RecyclerView;

import net.talriren.editor.listener.ObjectCallback;
import net.talriren.editor.listener.ObjectCallbackListener;

public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ObjectCallbackListener {
    private ObjectCallback listener = null;

    @Override
    public void setListener(final ObjectCallback listener) {
        this.listener = listener;
    }

    public ObjectCallback getListener() {
        return listener;
    }
}
