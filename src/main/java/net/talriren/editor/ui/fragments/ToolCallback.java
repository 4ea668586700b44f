/*
 * Forwards each tool picked in the ToolAdapter list to ToolFragment.bindAction. The untyped object
 * is cast to ToolBase, so any other type throws ClassCastException.
 */
package net.talriren.editor.ui.fragments;

import net.talriren.editor.listener.GenericCallback;
import net.talriren.editor.tool.base.ToolBase;

final class ToolCallback implements GenericCallback {
  private final ToolFragment fragment;

  private ToolCallback(ToolFragment fragment) {
    this.fragment = fragment;
  }

  public static GenericCallback create(ToolFragment fragment) {
    return new ToolCallback(fragment);
  }

  @Override
  public void accept(Object object) {
    fragment.bindAction((ToolBase) object);
  }
}
