/*
 * Starts MainActivity under Robolectric with no signed-in user and checks the editor's first
 * state.
 */
package com.privelor.speechtotext;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.Button;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app starts on the editor; with no signed-in user the editor is covered. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsEditorAndHidesItWithoutUser() {
        // The stub keeps its user on a static instance, so clearing it here sets the signed-out
        // case explicitly.
        FirebaseAuth.getInstance().setCurrentUser(null);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        assertEquals("New Story*", ((Button) activity.findViewById(R.id.b_selectedstory)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cv_card).getVisibility());
        // The card stays visible; the covering layout is also visible when no user is signed in.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rel_hidestorylayout).getVisibility());
    }
}
