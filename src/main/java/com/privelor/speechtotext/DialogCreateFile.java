/*
 * Shows a name field and a create button. A click trims the typed name. A blank name puts an error
 * on the field and keeps the dialog open. Any other name closes the dialog and then passes the
 * trimmed name to the listener set beforehand.
 */
package com.privelor.speechtotext;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.privelor.speechtotext.interfaces.OnSaveListener;

/**
 * Asks for the name of a new story and hands it to the OnSaveListener.
 */
public class DialogCreateFile extends DialogFragment {
    /**
     * May stay null, in which case a valid name only closes the dialog.
     */
    private OnSaveListener onSaveListener;

    public void setOnSaveListener(OnSaveListener onSaveListener) {
        this.onSaveListener = onSaveListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_create_file, container);
        final EditText e_filename = view.findViewById(R.id.e_filename);
        view.findViewById(R.id.b_createfile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String filename = e_filename.getText().toString().trim();
                // An empty name is refused here; the dialog stays open and nothing is saved.
                if (filename.isEmpty()) {
                    e_filename.setError(getString(R.string.empty_story_name));
                    return;
                }
                // dismissAllowingStateLoss avoids the exception that dismiss throws once the
                // host's state is saved; the listener runs after the dismissal is requested.
                dismissAllowingStateLoss();
                if (onSaveListener != null) {
                    onSaveListener.onSaveClicked(filename);
                }
            }
        });
        return view;
    }
}
