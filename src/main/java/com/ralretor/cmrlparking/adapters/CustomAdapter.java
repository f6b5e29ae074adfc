/*
 * Binds each DataModel of the given list to a new or recycled list_items row, filling its name and
 * check box, and writes later ticks straight back into that same model, so the caller reads the
 * choices from the list it passed in.
 */
package com.ralretor.cmrlparking.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ralretor.cmrlparking.R;
import com.ralretor.cmrlparking.views.DataModel;

import java.util.ArrayList;

/**
 * List rows (list_items) of names with a check box each; ticking a box updates its DataModel.
 */
public class CustomAdapter extends ArrayAdapter<DataModel> {

    /**
     * Kept for the inflater in getView.
     */
    Context mContext;

    public CustomAdapter(ArrayList<DataModel> data, Context context) {
        super(context, R.layout.list_items, data);
        this.mContext = context;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // A null convertView means there is no row to recycle; otherwise the old row's views are
        // reused, and every value on them is overwritten below.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_items, parent, false);
        }
        final DataModel dataModel = getItem(position);
        TextView txtName = convertView.findViewById(R.id.txtName);
        CheckBox checkBox = convertView.findViewById(R.id.checkBox);
        txtName.setText(dataModel.getName());
        // The listener is cleared first so that showing a recycled row's state does not change
        // the model of the row it showed before.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(dataModel.isChecked());
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // dataModel is the item captured for this binding, so a tick changes only the
                // model the row shows now and not one it showed earlier.
                dataModel.setChecked(isChecked);
            }
        });
        return convertView;
    }
}
