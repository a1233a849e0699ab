/*
 * Drives MainActivity under Robolectric against the in-memory Firebase stubs. Each test signs in a
 * fresh user and opens the activity. It then clicks through the save and story-picking dialogs and
 * checks the stored tree, the toast, the story button's text and which dialogs remain. The helpers
 * share the activity field that open() sets, so open() must run before click(int), dialog,
 * buttonText, type, saveNew or openStoryList.
 */
package com.privelor.speechtotext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.privelor.speechtotext.dialogs.SelectStoryDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** A signed-in user's stories, saved and picked from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class SaveAndPickStoryTest {
    private String uid;
    private String storys;
    private MainActivity activity;

    @Before
    public void signIn() {
        // The nanoTime suffix gives each test its own uid, so stories written by earlier tests
        // into the shared in-memory database do not show up under this test's path.
        uid = "uid" + System.nanoTime();
        storys = "speech_to_text/" + uid + "/storys";
        // The photo Uri is null; the first test below expects it stored as an empty photoUrl.
        FirebaseAuth.getInstance().setCurrentUser(new FirebaseUser(uid, "ann@example.com", "555", "Ann", null));
    }

    private MainActivity open() {
        activity = Robolectric.setupActivity(MainActivity.class);
        return activity;
    }

    /** Clicks, then lets ButterKnife's debouncing and the dialogs settle. */
    private void click(int id) {
        click(activity.findViewById(id));
    }

    private static void click(View view) {
        view.performClick();
        // Idling the main looper runs posted work such as fragment transactions, so dialogs shown
        // or dismissed by the click are settled before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private DialogFragment dialog(String tag) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private String buttonText() {
        return ((TextView) activity.findViewById(R.id.b_selectedstory)).getText().toString();
    }

    private void type(String text) {
        ((EditText) activity.findViewById(R.id.ereturn_text)).setText(text);
    }

    private void saveNew(String name) {
        click(R.id.bsave);
        // Needs the save click to have shown the create-file dialog under this tag; otherwise the
        // null fragment makes this throw a NullPointerException.
        View dialogView = dialog("dialog_create_file").getView();
        ((EditText) dialogView.findViewById(R.id.e_filename)).setText(name);
        click(dialogView.findViewById(R.id.b_createfile));
    }

    private RecyclerView openStoryList() {
        click(R.id.b_selectedstory);
        return dialog(SelectStoryDialog.TAG).getView().findViewById(R.id.rv_storieslist);
    }

    private static Object read(String path) {
        final Object[] value = new Object[1];
        // This works only because the stub calls a new listener synchronously with the current
        // value, so value[0] is filled before return. The listener stays registered on the path
        // and is called again on later writes there.
        FirebaseDatabase.getInstance().getReference(path).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                value[0] = dataSnapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        return value[0];
    }

    @Test
    public void openingWritesUserRecordAndListsStoriesAsTheyChange() {
        FirebaseDatabase.getInstance().getReference(storys).child("before").setValue("one");
        open();
        assertEquals(View.GONE, activity.findViewById(R.id.rel_hidestorylayout).getVisibility());
        Map<?, ?> user = (Map<?, ?>) read("speech_to_text/" + uid + "/user");
        assertEquals(uid, user.get("uid"));
        assertEquals("ann@example.com", user.get("email"));
        assertEquals("555", user.get("phoneNumber"));
        assertEquals("Ann", user.get("displayName"));
        // A null photo Uri is expected to be stored as an empty string.
        assertEquals("", user.get("photoUrl"));

        // Written after opening, so two items show the list took both the earlier story and this
        // later change.
        FirebaseDatabase.getInstance().getReference(storys).child("after").setValue("two");
        assertEquals(2, openStoryList().getAdapter().getItemCount());
    }

    @Test
    public void rotatingKeepsOneStoryListener() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // recreate destroys and rebuilds the activity; exactly one listener on the stories path
        // means the old one was removed as the new one was added.
        controller.recreate();
        assertEquals(1, FirebaseDatabase.getInstance().listenerCount(storys));
    }

    @Test
    public void saveOfNewStoryAsksForNameAndStoresText() {
        open();
        type("It was a dark night.");
        saveNew("Night");

        assertEquals("It was a dark night.", read(storys + "/Night"));
        assertEquals("Story saved!", ShadowToast.getTextOfLatestToast());
        assertEquals("Night", buttonText());
        // Null because the dialog removed itself after a valid name.
        assertNull(dialog("dialog_create_file"));
    }

    @Test
    public void emptyNameIsRefusedInDialog() {
        open();
        type("Text");
        // Two spaces trim to empty, which the dialog refuses.
        saveNew("  ");

        DialogFragment createFile = dialog("dialog_create_file");
        assertTrue(createFile.getDialog().isShowing());
        assertNotNull(((EditText) createFile.getView().findViewById(R.id.e_filename)).getError());
        // Null means nothing at all was written under the user's stories.
        assertNull(read(storys));
        assertEquals("New Story*", buttonText());
    }

    @Test
    public void saveOverChosenStoryWritesAtOnce() {
        open();
        type("First draft");
        saveNew("Draft");
        type("Second draft");
        // With a story already chosen, save writes at once and shows no name dialog.
        click(R.id.bsave);

        assertEquals("Second draft", read(storys + "/Draft"));
        assertNull(dialog("dialog_create_file"));
    }

    @Test
    public void newStoryClearsEditorAndNextSaveAsksForName() {
        open();
        type("Old");
        saveNew("Old");
        click(R.id.bnew);

        assertEquals("New Story*", buttonText());
        assertEquals("", ((EditText) activity.findViewById(R.id.ereturn_text)).getText().toString());
        click(R.id.bsave);
        assertTrue(dialog("dialog_create_file").isAdded());
    }

    @Test
    public void pickingStoryLoadsNameAndText() {
        FirebaseDatabase.getInstance().getReference(storys).child("Alpha").setValue("A text");
        FirebaseDatabase.getInstance().getReference(storys).child("Beta").setValue("B text");
        open();
        RecyclerView list = openStoryList();
        assertEquals(2, list.getChildCount());
        // The test does not rely on row order; it picks whichever row reads Beta.
        View beta = ((TextView) list.getChildAt(0)).getText().toString().equals("Beta") ? list.getChildAt(0) : list.getChildAt(1);
        click(beta);

        assertNull(dialog(SelectStoryDialog.TAG));
        assertEquals("Beta", buttonText());
        assertEquals("B text", ((EditText) activity.findViewById(R.id.ereturn_text)).getText().toString());
    }
}
