/*
 * Spinner adapter over a list of Story objects that shows each story's file name in the drop-down
 * rows. It keeps its own reference to the list given to ArrayAdapter, so getCount and
 * getDropDownView read that list, and addMoreStory appends to it and refreshes the spinner.
 */
package com.privelor.speechtotext.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.privelor.speechtotext.R;
import com.privelor.speechtotext.models.Story;

import java.util.ArrayList;

public class AdapterSpinn extends ArrayAdapter {
    private ArrayList<Story> arraylist;
    public AdapterSpinn(@NonNull Context context, @LayoutRes int resource, ArrayList<Story> arraylist) {
        super(context, resource,arraylist );
        this.arraylist = arraylist;
    }

    public void addMoreStory(ArrayList<Story> arrayList){
            // Appends in place, so the list the caller passed to the constructor grows too.
            this.arraylist.addAll(arrayList);
            notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return arraylist.size();
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // A new row is inflated for each call, without reusing convertView. A position past the
        // end returns a row with no text.
        TextView view = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.spinitem,parent,false);
        if(this.arraylist.size()>position) {
            Story story = this.arraylist.get(position);
            if (story != null) {
                view.setText(story.getFileName());
            }
        }
        return view;
    }

}
