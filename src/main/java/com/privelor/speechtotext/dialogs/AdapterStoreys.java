/*
 * RecyclerView adapter for SelectStoryDialog that lists stories by file name, with row backgrounds
 * matching the app theme. The theme colour is resolved once, in the constructor. Each ViewHolder
 * handles its own row click and forwards the holder, view, story and position to the registered
 * OnStorySelectedListener. The context must be a MainActivity, because the constructor casts it.
 */
package com.privelor.speechtotext.dialogs;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privelor.speechtotext.MainActivity;
import com.privelor.speechtotext.R;
import com.privelor.speechtotext.UserOfThisApp;
import com.privelor.speechtotext.models.Story;

import java.util.ArrayList;

public class AdapterStoreys extends RecyclerView.Adapter<AdapterStoreys.ViewHolder>{

    private final Context context;
    /**
     * Fixed at construction, so a theme change recolours rows only in a new adapter.
     */
    private final int colorBack;
    ArrayList<Story> arrayList;
    private OnStorySelectedListener onStorySelectedListener;

    public AdapterStoreys(Context context, @NonNull ArrayList arrayList) {
        this.context = context;
        this.arrayList = arrayList;
        if(UserOfThisApp.getCurrentTheme((MainActivity) context).equalsIgnoreCase("default")) {
            colorBack = context.getResources().getColor(R.color.white);
        }else {
            colorBack = context.getResources().getColor(R.color.black);
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_adapter_storys,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if(arrayList.get(position)!=null){
            holder.t_storyname.setText(arrayList.get(position).getFileName());
            holder.itemView.setBackgroundColor(colorBack);
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }



    /**
     * Set by SelectStoryDialog; row clicks do nothing while it is null.
     */
    public void setOnClickListener(OnStorySelectedListener onStorySelectedListener) {
        this.onStorySelectedListener = onStorySelectedListener;
    }

    public  class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView t_storyname;
        public ViewHolder(View itemView) {
            super(itemView);
            t_storyname = itemView.findViewById(R.id.t_title);
            // The holder is its own click listener, so no listener is created per bind.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if(onStorySelectedListener!=null){
                // The position is read at click time so it matches the list after any shifts since
                // binding.
                onStorySelectedListener.onStorySelected(this,view,arrayList.get(this.getAdapterPosition()),this.getAdapterPosition());
            }
        }

    }
}
