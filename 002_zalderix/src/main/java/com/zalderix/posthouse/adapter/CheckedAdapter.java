/*
 * Backs a list of strings shown in the platform's multiple-choice row layout and keeps its own
 * record of ticked positions, in single or multi mode. toggle changes that record and asks for a
 * redraw, and getView then sets each row's check mark from it.
 */
package com.zalderix.posthouse.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

public class CheckedAdapter extends ArrayAdapter<String> {

    private boolean isSingle;
    /**
     * Maps a position to the name passed when it was ticked. A position counts as checked just
     * when it has an entry.
     */
    private SparseArray<String> saveChecked=new SparseArray<>();

    public CheckedAdapter(Context context,String[] objects,boolean isSingle) {
        super(context, android.R.layout.simple_list_item_multiple_choice,
                android.R.id.text1,objects);
        this.isSingle=isSingle;

    }
    public CheckedAdapter(Context context,String[] objects) {
        this(context,objects,false);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view=super.getView(position,convertView,parent);
        CheckedTextView checkedTextView=view.findViewById(android.R.id.text1);
        checkedTextView.setChecked(saveChecked.get(position)!=null);
        return view;
    }

    public void toggle(int position,String name){
        if(isSingle){
            // In single mode the record is cleared first, so toggling the already ticked position
            // keeps it ticked rather than unticking it.
            saveChecked.clear();
            saveChecked.put(position,name);
        }else {
            if (saveChecked.get(position)==null){
                saveChecked.put(position,name);
            }else {
                saveChecked.remove(position);
            }
        }
        notifyDataSetChanged();
    }

    public SparseArray<String> getSaveChecked() {
        return saveChecked;
    }
}
