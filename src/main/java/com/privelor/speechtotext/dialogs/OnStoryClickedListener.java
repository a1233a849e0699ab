/*
 * Delivers the Story the user picked; SelectStoryDialog calls it and WriteStorey loads the story.
 */
package com.privelor.speechtotext.dialogs;

import com.privelor.speechtotext.models.Story;

public interface OnStoryClickedListener {
    void onStorySelected(Story story);
}
