/*
 * Binds WriteStorey's view fields and click handlers, and undoes that binding. The constructor
 * looks up each view in the inflated layout, failing if a required id is missing or has the wrong
 * type, stores it on the fragment, and sends clicks on b_selectedstory, bnew and bsave to the
 * matching fragment methods. unbind clears those fields and listeners and may run only once.
 */
package com.privelor.speechtotext;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WriteStorey_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private WriteStorey target;

  /**
   * Kept, like the two views below, so unbind can remove its click listener.
   */
  private View bSelectedStoryView;

  private View bNewView;

  private View bSaveView;

  @UiThread
  public WriteStorey_ViewBinding(final WriteStorey target, View source) {
    this.target = target;

    View view;
    target.rel_hidestorylayout = Utils.findRequiredViewAsType(source, R.id.rel_hidestorylayout, "field 'rel_hidestorylayout'", RelativeLayout.class);
    target.ereturn_text = Utils.findRequiredViewAsType(source, R.id.ereturn_text, "field 'ereturn_text'", EditText.class);
    view = Utils.findRequiredView(source, R.id.b_selectedstory, "field 'b_selectedstory' and method 'onClickSelectedStory'");
    target.b_selectedstory = Utils.castView(view, R.id.b_selectedstory, "field 'b_selectedstory'", Button.class);
    bSelectedStoryView = view;
    // After one click the debouncing listener ignores further clicks on bound views until the main
    // thread resets it, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectedStory();
      }
    });
    target.cv_card = Utils.findRequiredViewAsType(source, R.id.cv_card, "field 'cv_card'", CardView.class);
    view = Utils.findRequiredView(source, R.id.bnew, "method 'onClickButtonNewStory'");
    bNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButtonNewStory();
      }
    });
    view = Utils.findRequiredView(source, R.id.bsave, "method 'onClickSave'");
    bSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSave();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteStorey target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a failure while clearing still leaves the binding marked as
    // used.
    this.target = null;

    target.rel_hidestorylayout = null;
    target.ereturn_text = null;
    target.b_selectedstory = null;
    target.cv_card = null;

    bSelectedStoryView.setOnClickListener(null);
    bSelectedStoryView = null;
    bNewView.setOnClickListener(null);
    bNewView = null;
    bSaveView.setOnClickListener(null);
    bSaveView = null;
  }
}
