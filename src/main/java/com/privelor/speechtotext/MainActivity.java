package com.privelor.speechtotext;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * The app's start. It shows the story editor, WriteStorey, which casts its host to this class.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a restart the fragment manager brings the editor back by itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new WriteStorey()).commit();
        }
    }
}
