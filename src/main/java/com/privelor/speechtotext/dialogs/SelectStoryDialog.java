/*
 * Dialog that lists stories and reports the one tapped. It reads the list as JSON from its
 * "storys" argument and builds an AdapterStoreys around it. On a row click it dismisses itself and
 * passes the story to the OnStoryClickedListener set by the fragment that opened it. That listener
 * is held only in a field, so it is set after showing and is not kept if the dialog is recreated.
 */
package com.privelor.speechtotext.dialogs;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.privelor.speechtotext.R;
import com.privelor.speechtotext.models.Story;

import java.util.ArrayList;

public class SelectStoryDialog extends DialogFragment implements OnStorySelectedListener{

    public static final String TAG = "SELECT_STORY_DIALOG";
    @BindView(R.id.rv_storieslist)RecyclerView rv_storieslist;
    AdapterStoreys storeys;
    private OnStoryClickedListener listener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialogselectstorytoedit, container);
    }

    /**
     * WriteStorey calls this right after showing the dialog; until then, taps are not reported.
     */
    public void setOnListItemSelectedListener(OnStoryClickedListener listener){
        this.listener = listener;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        ButterKnife.bind(this,view);
        // Without arguments, or without a "storys" string, no adapter is set and the list stays
        // empty.
        if(bundle!=null){
            String storyStr = bundle.getString("storys");
            if(storyStr!=null) {
                // The TypeToken carries the generic type, so Gson builds Story objects rather than
                // plain maps.
                ArrayList<Story> list = new Gson().fromJson(storyStr, new TypeToken<ArrayList<Story>>(){}.getType());
                storeys = new AdapterStoreys(getContext(), list);
                storeys.setOnClickListener(this);
                rv_storieslist.setLayoutManager(new LinearLayoutManager(getContext()));
                rv_storieslist.setAdapter(storeys);
            }
        }
    }

    @Override
    public void onStorySelected(AdapterStoreys.ViewHolder v, View view, Story story, int position) {
        // Dismissing allows state loss, so it does not throw if state was already saved; the
        // callback runs after dismissal is requested.
        dismissAllowingStateLoss();
        if(listener!=null){
            listener.onStorySelected(story);
        }
    }
}
