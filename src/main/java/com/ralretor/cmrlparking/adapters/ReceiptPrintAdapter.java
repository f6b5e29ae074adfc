/*
 * Lists receipts as cards and sets up printer objects for the device. The constructor stores the
 * list, starts a thread that creates a Wangpos Printer in mPrinter, and at the same time picks an
 * Aclas printer class based on the device model, so mPrinter may be set only after the constructor
 * returns. Each bind asks the Selderix print manager for its status, fills the card's text fields,
 * and attaches a click handler that opens a yes/no dialog. Choosing yes only clears bloop.
 */
package com.ralretor.cmrlparking.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretor.cmrlparking.AclasPrinter;
import com.ralretor.cmrlparking.AclasPrinter3066;
import com.ralretor.cmrlparking.R;
import com.ralretor.cmrlparking.interfaces.IPrinter;
import com.ralretor.cmrlparking.objects.receipt.ParkingReceipt2;
import com.selderix.sdk.print.PrinterProviderImpl;

import java.util.ArrayList;
import java.util.List;

import wangpos.sdk4.libbasebinder.Printer;

public class ReceiptPrintAdapter extends RecyclerView.Adapter<ReceiptPrintAdapter.MyViewHolder>{
    /**
     * Starts at 1 and is replaced by getStatus each time a bind reaches the print manager without
     * an exception.
     */
    int SelderixPrinterStatus = 1;
    Context context;
    private String device = "";
    /**
     * Cleared when the user chooses YES in the print dialog.
     */
    private boolean bloop = false;
    private boolean bthreadrunning = false;
    private boolean bFlagPrinterOpen = false;
    List<ParkingReceipt2> listData = new ArrayList<>();
    private Printer mPrinter;
    private IPrinter devPrn = null;
    private PrinterProviderImpl mPrintManager = null;
    private int iPtnType = 0;
    private int iLineWidth = 576;

    public ReceiptPrintAdapter(Context contexts, List<ParkingReceipt2> listData) {
        this.context = contexts;
        this.listData = listData;

        // The Wangpos printer is created off the main thread
        new Thread() {
            @Override
            public void run() {
                // Runs on the background thread, so this field is assigned some time after the
                // constructor has moved on.
                mPrinter = new Printer(context);
            }
        }.start();
        // Runs right away on the calling thread and does not wait for the printer thread.
        createAclasDevices();
    }

    private void createAclasDevices() {
        boolean isWangpos = CheckDevice3066();
        if (isWangpos)
            devPrn = new AclasPrinter3066(context);
        else
            devPrn = new AclasPrinter(context);
    }

    private boolean CheckDevice3066() {
        boolean bfind = false;
        String HW = Build.MODEL;
        // This is a plain substring test on Build.MODEL: any model name containing "3066" selects
        // AclasPrinter3066, and any other name selects AclasPrinter.
        if (HW.contains("3066")) {
            bfind = true;
        }
        return bfind;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.in_list, parent, false);
        return new MyViewHolder(v);
    }


    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // RecyclerView binds only positions below getItemCount, so these get(position) calls are
        // in range.
        String Vt = listData.get(position).getVehicleType();
        String TN = listData.get(position).getTokenNumber();
        String VN = listData.get(position).getVehicleNo();
        String IT = listData.get(position).getInTime();
        listData.get(position).getParkingSlot();



        // The Selderix print manager is fetched, initialised and polled on every bind; any failure is
        // printed and the status keeps its last value, which starts at 1.
        try {
            mPrintManager = PrinterProviderImpl.getInstance(context);
            mPrintManager.initPrint();
            SelderixPrinterStatus = mPrintManager.getStatus();

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (listData.size() >= 1) {

            holder.textViewVehicleType.setText(Vt);
            // Token and vehicle number get text labels in front of them; the type and in-time are
            // shown as they are.
            holder.textViewVehicleTokenNumber.setText("Token :" + TN);
            holder.textViewVehicleNo.setText("Vehicle No :" + VN);
            holder.textViewVehicleInTime.setText(IT);

            // A new listener is set on every bind and replaces the one left by whatever row this
            // recycled card showed before.
            holder.card_view_In_Vehicles.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    // Choosing NO just closes the dialog, because AlertDialog buttons close it by
                    // default.
                    builder.setMessage("Do you want to print?").setNegativeButton("NO", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    }).setPositiveButton("YES", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Choosing YES only clears this flag; nothing in this handler sends
                            // output to a printer.
                            bloop = false;
                        }
                    });
                    builder.show();
                }
            });


        } else {
            Toast.makeText(context, "No data Present", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public int getItemCount() {
        // Each receipt is one card, so an empty list shows no cards.
        return listData.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textViewVehicleType;
        TextView textViewVehicleNo;
        TextView textViewVehicleTokenNumber;
        TextView textViewVehicleInTime;
        CardView card_view_In_Vehicles;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            textViewVehicleType = (TextView) itemView.findViewById(R.id.textViewVehicleType);
            textViewVehicleNo = (TextView) itemView.findViewById(R.id.textViewVehicleNo);
            textViewVehicleTokenNumber = (TextView) itemView.findViewById(R.id.textViewVehicleTokenNumber);
            textViewVehicleInTime = (TextView) itemView.findViewById(R.id.textViewVehicleInTime);
            card_view_In_Vehicles = (CardView)itemView.findViewById(R.id.card_view_In_Vehicles);

        }
    }

}
