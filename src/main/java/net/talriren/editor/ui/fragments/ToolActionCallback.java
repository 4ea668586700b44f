/*
 * Pairs a RecyclerTool with ToolFragment, so an item picked in that tool's adapter reaches
 * onRecyclerItemPicked together with the tool that produced it.
 */
package net.talriren.editor.ui.fragments;

import net.talriren.editor.listener.ObjectCallback;
import net.talriren.editor.tool.base.RecyclerTool;

final class ToolActionCallback implements ObjectCallback {
  private final ToolFragment fragment;

  /**
   * Fixed at creation. bindAction makes a new instance each time a list tool is bound.
   */
  private final RecyclerTool action;

  private ToolActionCallback(ToolFragment fragment, RecyclerTool action) {
    this.fragment = fragment;
    this.action = action;
  }

  public static ObjectCallback create(ToolFragment fragment, RecyclerTool action) {
    return new ToolActionCallback(fragment, action);
  }

  @Override
  public void accept(Object object) {
    fragment.onRecyclerItemPicked(action, object);
  }
}
