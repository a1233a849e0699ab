/*
 * Callback that receives the filename passed when a save is triggered.
 */
package com.privelor.speechtotext.interfaces;

public interface OnSaveListener {
    public void onSaveClicked(String filename);
}
