/*
 * Shows parking transactions in a list and narrows them by vehicle number. The constructor keeps
 * the caller's list as listData and copies it into fullList, and every search is built from
 * fullList, so each search starts from the original data rather than from the previous result.
 * publishResults empties and refills listData in place; because it is the same object the caller
 * passed in, the caller's list changes too, and then the list is redrawn. Binding and counting
 * read only listData.
 */
package com.ralretor.cmrlparking.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretor.cmrlparking.R;
import com.ralretor.cmrlparking.objects.currentIn.ParkingTransaction;
import com.ralretor.cmrlparking.objects.currentIn.ParkingResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows come from the transactions inside the first ParkingResponse, not from the responses
 * themselves; an empty listData counts as no rows, otherwise binding reads the first response.
 */
public class CurrentInAdapter2 extends RecyclerView.Adapter<CurrentInAdapter2.MyviewHolder> implements Filterable {
       List<ParkingResponse> currentInDataModels;
       Context context;
       int count =1;
       private ArrayList<ParkingResponse> listData;
       private ArrayList<ParkingResponse> fullList;
       public CurrentInAdapter2(Context context, ArrayList<ParkingResponse> listData) {
           this.context=context;
           this.listData = listData;
           // A copy taken before any filtering; publishResults never touches it, so an empty
           // search brings back exactly the rows present when the adapter was built.
           fullList = new ArrayList<>(listData);
           currentInDataModels = new ArrayList<>(fullList);
       }
       @Override
       public MyviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
           View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.current_in_row_item_layout,parent,false);
           return new MyviewHolder(view);
       }

       @Override
       public void onBindViewHolder(@NonNull MyviewHolder holder, int position) {

           // The position is always below the first response's transaction count, because
           // getItemCount reports that count, so get(position) stays in range.
           holder.v_type.setText(((ParkingTransaction) listData.get(0).getData().get(position)).getVehicleType().toString());
           holder.v_number.setText(((ParkingTransaction) listData.get(0).getData().get(position)).getVehicleNo().toString());
           holder.t_number.setText(((ParkingTransaction) listData.get(0).getData().get(position)).getTokenNumber().toString());
           holder.in_date.setText(((ParkingTransaction) listData.get(0).getData().get(position)).getInTime());
       }

       @Override
       public int getItemCount() {
           // Example: one response holding 5 transactions gives 5 rows; after a filter leaves
           // listData empty, this returns 0.
           return listData.isEmpty() ? 0 : listData.get(0).getData().size();
       }

       public class MyviewHolder extends RecyclerView.ViewHolder {
           TextView v_type,in_time,in_date,t_number,v_number;
           public MyviewHolder(@NonNull View itemView) {
               super(itemView);

               v_type = (TextView)itemView.findViewById(R.id.v_type);
               t_number = (TextView)itemView.findViewById(R.id.t_number);
               v_number = (TextView)itemView.findViewById(R.id.v_number);
               in_date = (TextView)itemView.findViewById(R.id.in_date);

           }
       }


       @Override
       public Filter getFilter()
       {
           return searchedFilter;
       }
       /**
        * Android's Filter runs performFiltering on a worker thread and publishResults on the main
        * thread, so only publishResults may change what the list shows.
        */
       private Filter searchedFilter = new Filter() {
           @Override
           protected FilterResults performFiltering(CharSequence constraint) {
               FilterResults results = new FilterResults();
               ArrayList<ParkingResponse> filteredList = new ArrayList<>();

               if (fullList == null) {
                   fullList = new ArrayList<>(listData);
               }
               // A null or empty search copies every response from fullList unchanged.
               if (constraint == null || constraint.length() == 0) {
                   filteredList.addAll(fullList);
               } else {
                   // Only the search text is trimmed; matching is a case-insensitive substring
                   // test, so "09" matches "TN09AB1234" and " ab " matches it as "ab".
                   String filterPattern = constraint.toString().toLowerCase().trim();
                   for (ParkingResponse item : fullList) {

                       // Each response keeps only the transactions whose vehicle number matches.
                       ParkingResponse matched = new ParkingResponse();
                       List<ParkingTransaction> rows = new ArrayList<>();
                       for (ParkingTransaction row : item.getData()) {
                           if (row.getVehicleNo().toLowerCase().contains(filterPattern)) {
                               rows.add(row);
                           }
                       }
                       // Every response is kept even when none of its rows match. Example: one
                       // response with 3 transactions and a search matching 1 gives listData one
                       // response with 1 transaction, so one row is shown.
                       matched.setData(rows);
                       filteredList.add(matched);
                   }
               }
               results.values = filteredList;
               results.count = filteredList.size();
               return results;
           }
           @Override
           protected void publishResults(CharSequence constraint, FilterResults results) {
               // results.values is a new list, not listData, so clearing listData first loses
               // nothing.
               listData.clear();
               listData.addAll((ArrayList) results.values);
               notifyDataSetChanged();
           }
       };
   }
