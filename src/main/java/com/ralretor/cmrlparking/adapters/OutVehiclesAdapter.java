/*
 * Binds a list of OutVehicle records to tappable cards showing vehicle type, token, number, in and
 * out times, duration and cost, and offers to print an exit receipt when a card is tapped. The
 * constructor picks an Aclas printer wrapper by device model and builds the WPOS Printer on a
 * background thread. Each bind re-reads the Selderix printer status. On confirmation the click
 * handler opens the Aclas printer and then passes the row's values to the first usable backend,
 * either through Util.OutPrintReceipt or, for WPOS, through a PrintThread. Printer handles and the
 * loop and running flags are adapter fields shared by every row and by PrintThread.
 */
package com.ralretor.cmrlparking.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.RemoteException;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.tormerix.services.ServiceManager;
import com.ralretor.cmrlparking.AclasPrinter;
import com.ralretor.cmrlparking.AclasPrinter3066;
import com.ralretor.cmrlparking.R;
import com.ralretor.cmrlparking.database.DataBaseHandler;
import com.ralretor.cmrlparking.fragments.HomeFragment;
import com.ralretor.cmrlparking.interfaces.IPrinter;
import com.ralretor.cmrlparking.objects.OutVehicles.OutVehicle;
import com.ralretor.cmrlparking.objects.receipt.ParkingReceiptList;
import com.ralretor.cmrlparking.util.Util;
import com.qs.helper.printer.PrintService;
import com.selderix.sdk.print.PrinterProviderImpl;

import java.util.ArrayList;
import java.util.List;

import wangpos.sdk4.libbasebinder.Printer;

public class OutVehiclesAdapter extends RecyclerView.Adapter<OutVehiclesAdapter.MyViewHolder> {
    Context context;
    /**
     * Transaction reference of the most recently bound card-payment row. It is overwritten by
     * every such bind, so it never belongs to a particular row.
     */
    private String vehicleTxnRRN;
    /**
     * Reset to "" on every bind before a card reference can set it, so a cash row never inherits
     * the previous row's id.
     */
    private String txnIDOfPayment = "";
    /**
     * Second part of the "#"-split reference for the last card row bound.
     */
    private Object txnRRN = "";
    List<OutVehicle> listData = new ArrayList<>();
    DataBaseHandler dataBaseHandler;
    ParkingReceiptList receiptModel;
    private String device = "";
    /**
     * PrintThread repeats its print pass while this is true. The click handler sets it false
     * first, so each tap prints once.
     */
    private boolean bloop = false;
    /**
     * True while a PrintThread is in run(). While it is set, the WPOS branch is skipped and later
     * backends are tried instead.
     */
    private boolean bthreadrunning = false;
    /**
     * Assigned by the constructor's background thread, so it can still be null right after
     * construction. The WPOS branch checks for that.
     */
    private Printer mPrinter;

    /**
     * Result of the latest devPrn.openPrinter call. It stays from one click to the next until it
     * is overwritten.
     */
    private boolean bFlagPrinterOpen = false;

    private IPrinter devPrn = null;

    /**
     * Printer type passed to openPrinter. It is 0 unless changed elsewhere.
     */
    private int iPtnType = 0;
    /**
     * Default dot width, replaced by devPrn.getLineWidthDot() each time the printer is opened.
     */
    private int iLineWidth = 576;
    private PrinterProviderImpl mPrintManager = null;
    /**
     * Starts at 1. The Selderix branch needs 0, so that backend is only chosen after a getStatus
     * call during a bind has returned 0.
     */
    int SelderixPrinterStatus = 1;

    public OutVehiclesAdapter(Context context, List<OutVehicle> listData) {

        this.context = context;
        this.listData = listData;
        // Runs on the caller's thread, so devPrn is set before any bind happens.
        createAclasDevices();
        // Creates the Printer off the calling thread. Until that finishes, mPrinter is null and
        // printing falls through to the other backends.
        new Thread() {
            @Override
            public void run() {
                mPrinter = new Printer(context);
            }
        }.start();
    }

    /**
     * Chooses AclasPrinter3066 when the device model contains "3066" and AclasPrinter otherwise,
     * so devPrn is never left null here.
     */
    private void createAclasDevices() {
        if (CheckDevice3066())
            devPrn = new AclasPrinter3066(context);
        else
            devPrn = new AclasPrinter(context);
    }

    /**
     * Plain case-sensitive substring test on Build.MODEL.
     */
    private boolean CheckDevice3066() {
        if (android.os.Build.MODEL.contains("3066"))
            return true;
        else
            return false;
    }

    /**
     * Caches one card's views. card_view_Out_Vehicles is the container that receives the print
     * click.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout card_view_Out_Vehicles;
        TextView textViewVehicleType;
        TextView textViewVehicleNo;
        TextView textViewVehicleTokenNumber;
        TextView textViewVehicleInTime;
        TextView textViewOutTime;
        TextView textViewTotalDuretion;
        TextView textViewTotalCost;
        Button btn_print;

        public MyViewHolder(View view) {
            super(view);
            textViewVehicleType = view.findViewById(R.id.textViewVehicletype);
            textViewVehicleNo = view.findViewById(R.id.textViewVehicleNo);
            textViewVehicleTokenNumber = view.findViewById(R.id.textViewVehicleTokenNumber);
            textViewVehicleInTime = view.findViewById(R.id.textViewVehicleInTime);
            textViewOutTime = view.findViewById(R.id.textViewOutTime);
            textViewTotalDuretion = view.findViewById(R.id.textViewTotalDuretion);
            textViewTotalCost = view.findViewById(R.id.textViewTotalCost);
            card_view_Out_Vehicles = view.findViewById(R.id.card_view_Out_Vehicles);
        }
    }

    @NonNull
    @Override
    public OutVehiclesAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.out_list, parent, false);
        return new OutVehiclesAdapter.MyViewHolder(v);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(@NonNull OutVehiclesAdapter.MyViewHolder holder, int position) {

        // Runs on every bind, so the Selderix printer is re-initialised and SelderixPrinterStatus
        // refreshed for each row shown. Any failure is only logged, and the previous status value
        // is kept.
        try {
            mPrintManager = PrinterProviderImpl.getInstance(context);
            mPrintManager.initPrint();
            SelderixPrinterStatus = mPrintManager.getStatus();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {

            // With an empty list no row is filled and a toast is shown instead.
            if (listData.size() >= 1) {

                String vehicleType = listData.get(position).getVehicleType();
                String tokenNumber = listData.get(position).getTokenNumber();
                String vehicleNo = listData.get(position).getVehicleNo();
                String vehicleInTime = listData.get(position).getInTime();
                String vehicleOutTime = listData.get(position).getOutTime();
                String vehicleTotalDuretion = listData.get(position).getTotalParkedDuration();
                // intValue() drops the fraction before the value is widened back to double. For
                // example, 45.75 is stored as 45.0 and displayed as "₹ 45.0".
                double vehicleTotalCost = listData.get(position).getRecieptTotalCost().intValue();
                String paymentMethod = listData.get(position).getPaymentMethod();
                String slot = listData.get(position).getParkingSlot();
                // Converted with advance.toString() inside the click handler. If it is null, that
                // call throws and the handler's catch shows "Printer is not available".
                Integer advance = listData.get(position).getAdvancePaymentAmount();
                String username = listData.get(position).getDriverName();
                String contact = listData.get(position).getContactNumber();
                String remark = listData.get(position).getRemark();
                txnIDOfPayment = "";

                // Card payments carry "transactionId#rrn" in the transaction reference
                if ((paymentMethod.equalsIgnoreCase("EMV") || paymentMethod.equalsIgnoreCase("SWIPE") || paymentMethod.equalsIgnoreCase("TOUCH")) && ((vehicleTxnRRN = listData.get(position).getTransactionReference()).length() > 0 && vehicleTxnRRN.split("#").length == 2)) {

                    // Only set when the reference splits into exactly two parts. Otherwise
                    // txnIDOfPayment stays "" for this row.
                    txnIDOfPayment = vehicleTxnRRN.split("#")[0];

                    // Second half of "id#rrn". For example, "T1#R9" gives txnIDOfPayment "T1" and
                    // txnRRN "R9".
                    txnRRN = vehicleTxnRRN.split("#")[1];
                }
                // The lambda must capture this final copy, because the field is overwritten by
                // later binds before the user taps.
                final String txnIDOfPayment = this.txnIDOfPayment;
                // String.valueOf turns a null receipt number into the text "null" rather than
                // throwing.
                String receiptNo = String.valueOf(listData.get(position).getRecieptNumber());

                holder.textViewVehicleType.setText(vehicleType);
                holder.textViewVehicleTokenNumber.setText("" + tokenNumber);
                holder.textViewVehicleNo.setText("" + vehicleNo);
                holder.textViewVehicleInTime.setText(vehicleInTime);
                holder.textViewOutTime.setText(vehicleOutTime);
                holder.textViewTotalDuretion.setText(vehicleTotalDuretion);
                // The rupee sign followed by the truncated cost.
                String temp = "\u20b9 " + vehicleTotalCost;
                SpannableString ss = new SpannableString(temp);
                ss.setSpan(new RelativeSizeSpan(2f), 0, temp.length(), 0);
                ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_blue)), 0, temp.length(), 0);
                holder.textViewTotalCost.setText(temp);
                String paymentType = paymentMethod;
                // The listener captures this row's values at bind time, including this row's
                // txnIDOfPayment.
                holder.card_view_Out_Vehicles.setOnClickListener(
                        view -> {
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                            // Add a Message to the alert dialog
                            alertDialogBuilder.setMessage("Do you want to print?");
                            // Set the negative button click
                            alertDialogBuilder.setNegativeButton("NO", (dialog, which) -> {
                            });
                            // Set the positive button click
                            alertDialogBuilder.setPositiveButton("YES", (dialog, which) -> {

                                new HomeFragment();
                                try {
                                    // Cleared before any backend runs so a PrintThread started
                                    // below makes a single pass.
                                    bloop = false;

                                    Log.d("check123wq", "onClick: " + devPrn);

                                    if (devPrn != null) {
                                        // The printer is reopened on every confirmation, and the
                                        // WPOS and later branches are reached only when this
                                        // returns false.
                                        bFlagPrinterOpen = devPrn.openPrinter(iPtnType);
                                        iLineWidth = devPrn.getLineWidthDot();

                                    }
                                    Log.d("check123wq", "onClick: " + bFlagPrinterOpen);
                                    // Backends are tried in order: Aclas, WPOS thread, Bluetooth,
                                    // Selderix, SmartPeak. The first match wins, so a device that
                                    // satisfies two conditions always uses the earlier one.
                                    if (bFlagPrinterOpen == true) {
                                        Log.d("check123wq", "1: ");

                                        // Method For Aclas Printer
                                        Util.OutPrintReceipt(context, receiptNo, tokenNumber, vehicleNo, vehicleType, vehicleInTime, vehicleOutTime, vehicleTotalDuretion, vehicleTotalCost, paymentType, txnIDOfPayment, slot, true, null, "Aclas", 0, mPrinter, devPrn, advance.toString(), username, contact, remark, mPrintManager);
                                    } else if (!bthreadrunning && mPrinter != null) {
                                        Log.d("check123wq", "2: ");
                                        // Printing runs on a new thread so the WPOS printer calls
                                        // stay off the UI thread. Each tap makes a new thread
                                        // holding this row's values.
                                        new PrintThread(context, receiptNo, tokenNumber, vehicleNo, vehicleType, vehicleInTime, vehicleOutTime, vehicleTotalDuretion, vehicleTotalCost, paymentType, txnIDOfPayment, slot, advance.toString(), username, contact.toString(), remark).start();
                                    } else if (PrintService.pl != null && PrintService.pl.getState() == 3) {
                                        Log.d("check123wq", "3: ");
                                        // Method for Bluetooth Printers
                                        Util.OutPrintReceipt(context, receiptNo, tokenNumber, vehicleNo, vehicleType, vehicleInTime, vehicleOutTime, vehicleTotalDuretion, vehicleTotalCost, paymentType, txnIDOfPayment, slot, true, null, "Bluetooth", 0, mPrinter, devPrn, advance.toString(), username, contact, remark, mPrintManager);

                                    } else if (mPrintManager != null && SelderixPrinterStatus == 0) {
                                        Log.d("check123wq", "4: ");
                                        // Method For Selderix Printers
                                        Util.OutPrintReceipt(context, receiptNo, tokenNumber, vehicleNo, vehicleType, vehicleInTime, vehicleOutTime, vehicleTotalDuretion, vehicleTotalCost, paymentType, txnIDOfPayment, slot, true, null, "i9100", 0, mPrinter, devPrn, advance.toString(), username, contact, remark, mPrintManager);

                                    } else if (ServiceManager.getInstence().getPrinter() != null) {
                                        Log.d("check123wq", "5: ");
                                        // Method For SmartPeak Printers
                                        Util.OutPrintReceipt(context, receiptNo, tokenNumber, vehicleNo, vehicleType, vehicleInTime, vehicleOutTime, vehicleTotalDuretion, vehicleTotalCost, paymentType, txnIDOfPayment, slot, true, null, "SmartPeak", 0, mPrinter, devPrn, advance.toString(), username, contact, remark, mPrintManager);

                                    } else {
                                        Toast.makeText(context, "Printer is not available", Toast.LENGTH_SHORT).show();
                                    }

                                } catch (Exception ex) {
                                    // Any exception from opening the printer or from any backend
                                    // gives the same message as having no printer.
                                    Toast.makeText(context, "Printer is not available", Toast.LENGTH_SHORT).show();
                                }
                            });
                            // show alert dialog
                            alertDialogBuilder.show();
                        }
                );
            } else {
                Toast.makeText(context, "No data Present", Toast.LENGTH_SHORT).show();

            }
        } catch (Exception ex) {
            // A failure part-way through leaves the views set so far updated, and the rest keep
            // whatever a recycled holder showed before.
            Log.d("checkexc21", "onBindViewHolder: " + ex.toString());
        }
    }

    @Override
    public int getItemCount() {

        // Not null-guarded, so the adapter expects a non-null list.
        return listData.size();
    }

    /**
     * Prints one row's snapshot on the WPOS Printer. As an inner class it reads and writes the
     * adapter's mPrinter, devPrn, bloop and bthreadrunning.
     */
    public class PrintThread extends Thread {
        Context context;
        String receiptNo;
        String tokenNumber;
        String vehicleNo;
        String vehicleType;
        String vehicleInTime;
        String vehicleOutTime;
        String vehicleTotalDuretion;
        double vehicleTotalCost;
        String paymentType;
        String slot;
        String txnIDOfPayment;
        String advance;
        String username;
        String contact;
        String remark;

        public PrintThread(Context context, String receiptNo, String tokenNumber, String vehicleNo, String vehicleType, String vehicleInTime, String vehicleOutTime, String vehicleTotalDuretion, double vehicleTotalCost, String paymentType, String txnIDOfPayment,String slot, String advance, String username, String contact, String remark) {
            this.context = context;
            this.receiptNo = receiptNo;
            this.tokenNumber = tokenNumber;
            this.vehicleNo = vehicleNo;
            this.vehicleType = vehicleType;
            this.vehicleInTime = vehicleInTime;
            this.vehicleOutTime = vehicleOutTime;
            this.vehicleTotalDuretion = vehicleTotalDuretion;
            this.vehicleTotalCost = vehicleTotalCost;
            this.paymentType = paymentType;
            this.txnIDOfPayment = txnIDOfPayment;
            this.slot = slot;
            this.advance = advance;
            this.username = username;
            this.contact = contact;
            this.remark = remark;
        }

        @Override
        public void run() {
            // The flag is set only once run() starts, so a second tap before then can start
            // another thread.
            bthreadrunning = true;
            int iResultTmp = 0;
            do {
                try {
                    // A failed init is only logged. Printing is still attempted, and iResultTmp
                    // then keeps its previous value.
                    iResultTmp = mPrinter.printInit();
                    mPrinter.clearPrintDataCache();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }

                try {
                    Util.OutPrintReceipt(context, receiptNo, tokenNumber, vehicleNo, vehicleType, vehicleInTime, vehicleOutTime, vehicleTotalDuretion, vehicleTotalCost, paymentType, txnIDOfPayment, slot, true, null, "WPOS", iResultTmp, mPrinter, devPrn, advance, username, contact, remark, mPrintManager);
                    // Advances the paper after the receipt, then ends the job with printFinish.
                    iResultTmp = mPrinter.printPaper(70);
                    iResultTmp = mPrinter.printFinish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } while (bloop);
            // Always reached, because every exception inside the loop is caught, so the WPOS
            // branch becomes available again.
            bthreadrunning = false;
        }
    }
}
