/*
 * Lets a signed-in user edit stories and save them to Firebase Realtime Database, each stored as a
 * text value under "speech_to_text/<uid>/storys/<name>". onCreate gets the database. onViewCreated
 * then binds the views, writes the user's profile under "user" and attaches a listener that
 * mirrors the "storys" node into arrayList; onDestroyView detaches that listener. Choosing a story
 * passes arrayList as JSON to SelectStoryDialog, whose callback fills the name button and the
 * editor. Saving writes under the name shown on b_selectedstory, or first asks DialogCreateFile
 * for a name when the button is empty or shows the new-story marker.
 */
package com.privelor.speechtotext;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.privelor.speechtotext.adapter.AdapterSpinn;
import com.privelor.speechtotext.dialogs.OnStoryClickedListener;
import com.privelor.speechtotext.dialogs.SelectStoryDialog;
import com.privelor.speechtotext.interfaces.OnSaveListener;
import com.privelor.speechtotext.models.Story;
import com.privelor.speechtotext.models.User;

import java.util.ArrayList;
import java.util.HashMap;

public class WriteStorey extends Fragment implements OnSaveListener,OnStoryClickedListener{
    public static final int MY_PERMISSIONS_REQUEST_READ_STORAGE = 5;
    /**
     * Marker text on b_selectedstory meaning the editor holds a story with no name yet;
     * onClickSave compares against it to choose between writing directly and asking for a name.
     */
    private static final String NEW_STORY_CONSTANT = "New Story*";
    @BindView(R.id.rel_hidestorylayout) RelativeLayout rel_hidestorylayout;
    @BindView(R.id.ereturn_text) EditText ereturn_text;
    @BindView(R.id.b_selectedstory) Button b_selectedstory;
    @BindView(R.id.cv_card) CardView cv_card;
    AdapterSpinn adapter;
    /**
     * Mirror of the database's stories, filled by the value listener; stays null until
     * onViewCreated finds a signed-in user with an email.
     */
    private ArrayList<Story> arrayList;

    @OnClick(R.id.bnew)
    void onClickButtonNewStory(){
        b_selectedstory.setText(NEW_STORY_CONSTANT);
        ereturn_text.setText("");
    }
    @OnClick(R.id.b_selectedstory)
    void onClickSelectedStory(){
        SelectStoryDialog dialog = new SelectStoryDialog();
        Bundle bundle = new Bundle();
        // The dialog gets a JSON snapshot, so it shows the list as it stood when opened, not later
        // database changes.
        bundle.putString("storys",new Gson().toJson(arrayList));
        dialog.setArguments(bundle);
        dialog.show( getFragmentManager(), SelectStoryDialog.TAG);
        // Commits the show at once so findFragmentByTag below can find the dialog; otherwise the
        // lookup could return null and the chosen story would never reach onStorySelected.
        getFragmentManager().executePendingTransactions();
        Fragment fragment = getFragmentManager().findFragmentByTag(SelectStoryDialog.TAG);
        if (fragment != null && fragment instanceof SelectStoryDialog) {
            ((SelectStoryDialog) fragment).setOnListItemSelectedListener(this);
        }
    }

    @OnClick(R.id.bsave)
    public void onClickSave(){
         if(ereturn_text!=null) {
                    // Example: the button reads "Trip", so the editor text is written to
                    // storys/Trip, replacing any text stored there; if it reads "New Story*", the
                    // name dialog opens instead.
                    if (b_selectedstory != null && b_selectedstory.getText().length()>0 && !b_selectedstory.getText().toString().equals(NEW_STORY_CONSTANT)) {
                        String name = b_selectedstory.getText().toString();
                        String returnText = ereturn_text.getText().toString();
                        writeToDB(name, returnText);
                    } else {
                        DialogCreateFile createFile = new DialogCreateFile();
                        createFile.show(getFragmentManager(),"dialog_create_file");
                        // Same reason as in onClickSelectedStory: the dialog must be committed
                        // before it can be found and given this fragment as its save listener.
                        getFragmentManager().executePendingTransactions();
                        Fragment fragment = getFragmentManager().findFragmentByTag("dialog_create_file");
                        if(fragment!=null&&fragment instanceof DialogCreateFile){
                            ((DialogCreateFile)fragment).setOnSaveListener(this);
                        }
                    }



            }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here because onViewCreated, which runs later, builds ref from it.
        database=FirebaseDatabase.getInstance();

    }

    FirebaseDatabase database;
    FirebaseUser user;
    /**
     * Points at this user's node; set only in onViewCreated for a user with an email.
     */
    private DatabaseReference ref;
    /**
     * Kept so onDestroyView can detach the same listener instance.
     */
    private ValueEventListener storysListener;
    /**
     * setValue replaces whatever is stored under the name and completes asynchronously, so the
     * toast shows before the server confirms. Setting the button text afterwards makes later saves
     * go to the same story.
     */
    public void writeToDB(String filename,String returnText) {
        ref.child("storys").child(filename).setValue(returnText);
        ref.push();
        Toast.makeText(getContext(),"Story saved!",Toast.LENGTH_SHORT).show();
        b_selectedstory.setText(filename);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return inflater.inflate(R.layout.fragment_writestory, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills the @BindView fields and wires the three click handlers through
        // WriteStorey_ViewBinding; every view field below depends on it.
        ButterKnife.bind(this,view);
        user = FirebaseAuth.getInstance().getCurrentUser();
        // Without a user with an email, rel_hidestorylayout is shown, and ref, arrayList and the
        // listener stay null.
        if(user!=null&&user.getEmail()!=null) {
            ref = database.getReference("speech_to_text/"+user.getUid());
            // A missing photo URL is stored as an empty string; the profile is rewritten each time
            // the view is created.
            User userLocal = new User(user.getUid(),user.getEmail(),user.getPhoneNumber(),user.getDisplayName(),user.getPhotoUrl()==null?"":user.getPhotoUrl().toString());
            ref.child("user").setValue(userLocal);
            arrayList = new ArrayList<>();
            // This fires once with the current stories and again on every change, keeping
            // arrayList in step with the database, until onDestroyView removes it.
            storysListener = ref.child("storys").addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    if(dataSnapshot!=null) {
                        // The storys node arrives as a map from story name to text; the cast
                        // expects every child value to be a string.
                        HashMap<String,String> storyTexts = (HashMap<String,String>) dataSnapshot.getValue();
                        if (storyTexts != null) {
                            // The list is rebuilt on each change so deleted stories drop out.
                            // Example: {"A":"x","B":"y"} gives Story("A","x") and Story("B","y"),
                            // in the map's key order rather than database order.
                            if (arrayList == null) {
                                arrayList = new ArrayList<>();
                            } else {
                                arrayList.clear();
                            }
                            for (String key : storyTexts.keySet()) {
                                arrayList.add(new Story(key,storyTexts.get(key)));
                            }
                        } else {
                            // The last story is gone.
                            arrayList.clear();
                        }
                    }
                }

                // Errors are ignored, and arrayList keeps its last contents.
                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });
        }else{
            rel_hidestorylayout.setVisibility(View.VISIBLE);
        }
        // The card is white for the "default" theme and black for any other, the same rule
        // AdapterStoreys uses for rows; the activity must be a MainActivity.
        if(UserOfThisApp.getCurrentTheme((MainActivity)getActivity()).equalsIgnoreCase("default")) {
            cv_card.setCardBackgroundColor(getResources().getColor(R.color.white));
        }else{
            cv_card.setCardBackgroundColor(getResources().getColor(R.color.black));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onViewCreated adds the listener again for the new view.
        if(storysListener!=null){
            // A fresh reference to the same path is enough, since the database matches listeners
            // by path and instance.
            ref.child("storys").removeEventListener(storysListener);
            storysListener = null;
        }
    }

   /**
    * Shows the overlay layout for any non-null view; the view is not otherwise used.
    */
   public void hideAllViews(View view){
        if(view!=null){
            rel_hidestorylayout.setVisibility(View.VISIBLE);
        }

   }


    @Override
    public void onSaveClicked(String fileName) {
        writeToDB(fileName,ereturn_text.getText().toString());
    }

    @Override
    public void onStorySelected(Story story) {
        b_selectedstory.setText(story.getFileName());
        ereturn_text.setText(story.getFileContent());
    }
}
