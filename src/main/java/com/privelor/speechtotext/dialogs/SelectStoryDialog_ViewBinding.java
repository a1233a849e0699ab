/*
 * Binds SelectStoryDialog's RecyclerView field from the inflated layout, failing if rv_storieslist
 * is missing or not a RecyclerView. unbind clears it and throws if called a second time.
 */
package com.privelor.speechtotext.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privelor.speechtotext.R;

public class SelectStoryDialog_ViewBinding implements Unbinder {
  private SelectStoryDialog target;

  @UiThread
  public SelectStoryDialog_ViewBinding(SelectStoryDialog target, View source) {
    this.target = target;

    target.rv_storieslist = Utils.findRequiredViewAsType(source, R.id.rv_storieslist, "field 'rv_storieslist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectStoryDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_storieslist = null;
  }
}
