/*
 * Checks three things in MainActivity under Robolectric. The card and story-list row colours
 * follow the theme stored in the default preferences. hideAllViews makes the covering layout
 * visible. AdapterSpinn shows story names and grows when more stories are added. openSignedIn
 * signs in a fresh user with one story, Tale, so the story list has a row to inspect.
 */
package com.privelor.speechtotext;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.FirebaseDatabase;
import com.privelor.speechtotext.adapter.AdapterSpinn;
import com.privelor.speechtotext.dialogs.SelectStoryDialog;
import com.privelor.speechtotext.models.Story;
import com.privelor.speechtotext.utility.PrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** Theme colours, hideAllViews and the story spinner adapter. */
@RunWith(RobolectricTestRunner.class)
public class ThemeHideAndSpinnerTest {

    private static MainActivity openSignedIn() {
        // A fresh uid per call keeps each opened activity on its own stories path, which holds
        // only Tale.
        String uid = "uid" + System.nanoTime();
        FirebaseAuth.getInstance().setCurrentUser(new FirebaseUser(uid, "bo@example.com", null, "Bo", null));
        FirebaseDatabase.getInstance().getReference("speech_to_text/" + uid + "/storys/Tale").setValue("Text");
        return Robolectric.setupActivity(MainActivity.class);
    }

    private static int cardColor(MainActivity activity) {
        return ((CardView) activity.findViewById(R.id.cv_card)).getCardBackgroundColor().getDefaultColor();
    }

    private static int rowColor(MainActivity activity) {
        // Opens the story dialog and idles the main looper so its list is laid out; the first row
        // exists because openSignedIn stored one story.
        activity.findViewById(R.id.b_selectedstory).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SelectStoryDialog dialog = (SelectStoryDialog) activity.getSupportFragmentManager().findFragmentByTag(SelectStoryDialog.TAG);
        RecyclerView list = dialog.getView().findViewById(R.id.rv_storieslist);
        // Assumes the row background is a ColorDrawable; any other drawable fails this cast.
        return ((ColorDrawable) list.getChildAt(0).getBackground()).getColor();
    }

    @Test
    public void cardAndRowsAreWhiteForDefaultThemeAndBlackForAnother() {
        // No theme is stored yet, so the default theme applies.
        MainActivity light = openSignedIn();
        assertEquals(Color.WHITE, cardColor(light));
        assertEquals(Color.WHITE, rowColor(light));

        // commit writes synchronously, so the activity opened next reads night.
        PrefUtil.getSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString(UserOfThisApp.THEME, "night").commit();
        MainActivity dark = openSignedIn();
        assertEquals(Color.BLACK, cardColor(dark));
        assertEquals(Color.BLACK, rowColor(dark));
    }

    @Test
    public void hideAllViewsCoversEditor() {
        MainActivity activity = openSignedIn();
        View hidden = activity.findViewById(R.id.rel_hidestorylayout);
        assertEquals(View.GONE, hidden.getVisibility());

        WriteStorey writeStorey = (WriteStorey) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // Called directly with the fragment's root view while still signed in, so only this call
        // can have made the cover visible.
        writeStorey.hideAllViews(writeStorey.getView());
        assertEquals(View.VISIBLE, hidden.getVisibility());
    }

    @Test
    public void spinnerAdapterShowsStoryNamesAndAppendsMore() {
        // The activity serves only as context for the spinner and adapter.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        Spinner spinner = new Spinner(activity);
        AdapterSpinn adapter = new AdapterSpinn(activity, R.layout.spinitem, new ArrayList<>(Arrays.asList(new Story("One", "1"))));
        spinner.setAdapter(adapter);
        assertEquals("One", ((TextView) adapter.getDropDownView(0, null, spinner)).getText().toString());
        assertEquals("One", ((TextView) adapter.getView(0, null, spinner)).getText().toString());

        // The spinner's count goes from 1 to 2, and the new story sits at position 1 after One.
        adapter.addMoreStory(new ArrayList<>(Arrays.asList(new Story("Two", "2"))));
        assertEquals(2, spinner.getCount());
        assertEquals("Two", ((TextView) adapter.getDropDownView(1, null, spinner)).getText().toString());
    }
}
