/*
 * Row-click callback from AdapterStoreys carrying the clicked holder, its view, the Story and its
 * adapter position.
 */
package com.privelor.speechtotext.dialogs;

import android.view.View;

import com.privelor.speechtotext.models.Story;

public interface OnStorySelectedListener {

    void onStorySelected(AdapterStoreys.ViewHolder v, View view, Story story, int position);
}
