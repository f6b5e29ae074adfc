/*
 * Runs the parking screen: entering a vehicle records a row, issues a per-type token and receipt
 * number, lowers the type's free capacity and prints a token ticket, while exit finds the parked
 * row by number or token, prices the stay from the tariff rows and closes it as cash or card. The
 * exit lookup fills the exit* fields, and the dialog, the two-step card flow and vehicleOut all
 * read them, so findExitVehicle must succeed before any of them runs. Every print goes through one
 * printer chain that tries each printer kind in turn. Offline receipts are pushed in batches from
 * a dialog or a broadcast, with at most one token refresh per push.
 */
package com.ralretor.cmrlparking.fragments;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.qs.helper.printer.PrintService;
import com.ralretor.cmrlparking.AclasPrinter;
import com.ralretor.cmrlparking.AclasPrinter3066;
import com.ralretor.cmrlparking.R;
import com.ralretor.cmrlparking.database.DataBaseHandler;
import com.ralretor.cmrlparking.databinding.FragmentHomeBinding;
import com.ralretor.cmrlparking.databinding.GeneralEntryDetailsQrBinding;
import com.ralretor.cmrlparking.databinding.GeneralExitDetailQrBinding;
import com.ralretor.cmrlparking.databinding.UploadofflineDialogBinding;
import com.ralretor.cmrlparking.interfaces.IPrinter;
import com.ralretor.cmrlparking.interfaces.OnGetResponse;
import com.ralretor.cmrlparking.objects.tariff.VehicleCapacity;
import com.ralretor.cmrlparking.objects.tarrifplan.ParkingSlot;
import com.ralretor.cmrlparking.radio_buttons.PresetRadioGroup;
import com.ralretor.cmrlparking.radio_buttons.PresetValueButton;
import com.ralretor.cmrlparking.util.CMRL_URL;
import com.ralretor.cmrlparking.util.GlobalConstant;
import com.ralretor.cmrlparking.util.Log;
import com.ralretor.cmrlparking.util.PrefsManager;
import com.ralretor.cmrlparking.util.Util;
import com.selderix.sdk.print.PrinterProviderImpl;
import com.tormerix.services.ServiceManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import wangpos.sdk4.libbasebinder.Printer;

/**
 * The dashboard: vehicle entry (token ticket) and exit (fee from the tariff, receipt), the
 * subscription reminder, and the push of the offline receipts.
 */
public class HomeFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = "HomeFragment";
    /** Minutes of a stay that are not charged: a vehicle leaving within them after a slab's end pays that slab. */
    public static final int TOLERANCE_MINUTES = 10;

    /**
     * Static, so code outside the fragment can read or change the shown shift; it points at the
     * current view's text and is reset on each onCreateView.
     */
    public static TextView txtshiftTime;
    /**
     * Shared with other code because it is static; refilled in place, cleared then added, each
     * time the type buttons are rebuilt.
     */
    public static ArrayList<ParkingSlot> getDistinctVehicleType = new ArrayList<>();
    /**
     * Replaced, not refilled, whenever a vehicle type is checked, so it always holds the slot rows
     * of the last checked type.
     */
    public static ArrayList<ParkingSlot> getDistinctParkingSlotType = new ArrayList<>();

    /**
     * Static so the upload broadcast is registered once for the app, whichever fragment instance
     * registers it.
     */
    private static BroadcastReceiver uploadReceiver;
    /**
     * The application context the receiver was registered on; registerUploadReceiver compares
     * against it to skip a second registration.
     */
    private static Context uploadReceiverContext;

    private FragmentHomeBinding binding;
    /**
     * Created in onViewCreated, so the handlers below assume the view exists before any click or
     * result arrives.
     */
    private DataBaseHandler dataBaseHandler;
    /**
     * Empty until the operator or the single-type preselect checks a type; vehicleIn refuses an
     * entry while it is empty, and the token look-up then accepts any type.
     */
    private String vehicleType = "";
    /**
     * Starts as "General" and changes only when a slot button is checked; onVehicleTypeChecked
     * moves it when the new type's tariff lacks it.
     */
    private String selectedPSlot = "General";
    /**
     * Names of the types the tariff holds, rebuilt by getDistinctVehicleType and used to show or
     * hide the five type buttons.
     */
    private final ArrayList<String> vehicleTypeNames = new ArrayList<>();

    /**
     * Built on a background thread in onCreateView, so it may still be null when the first print
     * runs; the chain then moves on to the next printer.
     */
    private Printer mPrinter;
    /**
     * One of two printer classes, picked by the device model; its openPrinter result decides
     * whether the chain stops at the first printer.
     */
    private IPrinter devPrn = null;
    private PrinterProviderImpl mPrintManager = null;
    /**
     * Starts at 1 so the chain skips this printer unless getStatus returned 0 during setup.
     */
    private int SelderixPrinterStatus = 1;
    /**
     * Refreshed on every print from openPrinter, so an earlier success is not reused if the
     * printer can no longer be opened.
     */
    private boolean bFlagPrinterOpen = false;
    /**
     * Passed unchanged to openPrinter; nothing in this class changes it.
     */
    private int iPtnType = 0;

    /** The vehicle found at exit and its fee, kept for the cash-out. */
    private String exitId, exitToken, exitVehicleType, exitVehicleNo, exitInTime, exitSlot, exitTxnRef, exitReceiptNo;
    /**
     * Set together by findExitVehicle from one stored row plus the current time; a new look-up
     * overwrites all of them, which is why vehicleOut copies them before printing.
     */
    private String exitOutTime, exitDuration, exitAdvance, exitUsername, exitContact, exitRemark;
    /**
     * The tariff fee before the advance is taken off; payableAmount gives the amount still due.
     */
    private double exitTotalCost;
    /**
     * Set only by showExitDialog; the card result dismisses it, which works only because the card
     * flow starts from that dialog.
     */
    private Dialog exitDialog;

    /** One print on the printer the chain found. */
    private interface PrintJob {
        /**
         * deviceType is the label of the printer the chain picked, and printStatus the status from
         * initialising it (0 except on the WPOS path).
         */
        void print(String deviceType, int printStatus);
    }

    public HomeFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept in a field because the click handlers, dialogs and capacity refresh
        // all reach views through it.
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        txtshiftTime = binding.txtshiftTime;
        // Any model name containing "3066" gets AclasPrinter3066; every other device gets
        // AclasPrinter.
        if (Build.MODEL.contains("3066")) {
            devPrn = new AclasPrinter3066(getActivity());
        } else {
            devPrn = new AclasPrinter(getActivity());
        }
        final Context context = getActivity();
        // Constructing this printer is done off the main thread; mPrinter stays null until the
        // thread finishes, and the print chain treats null as absent.
        new Thread() {
            @Override
            public void run() {
                mPrinter = new Printer(context);
            }
        }.start();
        // Setup failures are swallowed, leaving mPrintManager null or the status at 1, so the
        // chain just skips this printer on devices without it.
        try {
            mPrintManager = PrinterProviderImpl.getInstance(getActivity());
            mPrintManager.initPrint();
            SelderixPrinterStatus = mPrintManager.getStatus();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dataBaseHandler = new DataBaseHandler(getActivity());
        // Only the first call per application registers the upload broadcast; later onViewCreated
        // calls return early inside registerUploadReceiver.
        registerUploadReceiver(getActivity());

        // A missing shift or the value "0" becomes "First Shift", so the header never shows a
        // blank or zero shift.
        if (PrefsManager.getStringPref(GlobalConstant.Shift) == null || PrefsManager.getStringPref(GlobalConstant.Shift).equalsIgnoreCase("0")) {
            PrefsManager.setPref(GlobalConstant.Shift, "First Shift");
        }
        txtshiftTime.setText(PrefsManager.getStringPref(GlobalConstant.Shift));
        binding.tvHeaderName.setText(PrefsManager.getStringPref(GlobalConstant.PARKING_AREA_NAME));
        binding.tvgateHeaderName.setText(getString(R.string.gate_label, PrefsManager.getStringPref("OperatorGateNo")));
        String version = Util.getVersionName(getActivity());
        binding.textviewVersion.setText(version == null ? "" : getString(R.string.version_label, version));
        binding.rButtonMGeneral.setImage(null);
        binding.rButtonM24.setImage(null);
        binding.rButtonMDay.setImage(null);

        // The type buttons sit in two groups; checking one clears the other so only a single type
        // is ever checked across both.
        binding.presetTimeRadioGroup1.setOnCheckedChangeListener(new PresetRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(View group, View checkedView, boolean isChecked, int checkedId) {
                if (checkedView != null) {
                    binding.presetTimeRadioGroup2.clearCheck();
                    onVehicleTypeChecked((PresetValueButton) checkedView);
                }
            }
        });
        binding.presetTimeRadioGroup2.setOnCheckedChangeListener(new PresetRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(View group, View checkedView, boolean isChecked, int checkedId) {
                if (checkedView != null) {
                    binding.presetTimeRadioGroup1.clearCheck();
                    onVehicleTypeChecked((PresetValueButton) checkedView);
                }
            }
        });
        // Only a non-null checked view changes the slot, so clearing the slot group leaves the
        // previous selectedPSlot in place.
        binding.presetTimeRadioGroupPslot.setOnCheckedChangeListener(new PresetRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(View group, View checkedView, boolean isChecked, int checkedId) {
                if (checkedView != null) {
                    selectedPSlot = ((PresetValueButton) checkedView).getValue();
                }
            }
        });
        binding.buttonIn.setOnClickListener(this);
        binding.buttonOut.setOnClickListener(this);
        binding.buttonCashOut.setOnClickListener(this);
        binding.subscribeClose.setOnClickListener(this);

        // Without tariff rows the type buttons are hidden and a toast asks for a tariff update, so
        // no entry can be made until one arrives.
        if (dataBaseHandler.checkTariffData()) {
            getDistinctVehicleType();
        } else {
            binding.layout11.setVisibility(View.INVISIBLE);
            Toast.makeText(getActivity(), R.string.update_tariff_plan_str, Toast.LENGTH_SHORT).show();
        }
        // Runs whether or not a tariff exists, since capacity comes from its own table.
        setVehicleCapacityUi();
        subscriptionReminder();
    }

    @Override
    public void onClick(View view) {
        // Out opens the exit dialog for the operator to choose cash or card, while Cash Out skips
        // the dialog and closes the stay as cash at once; both price the stay first through
        // findExitVehicle.
        int id = view.getId();
        if (id == R.id.buttonIn) {
            vehicleIn();
        } else if (id == R.id.buttonOut) {
            if (findExitVehicle()) {
                showExitDialog();
            }
        } else if (id == R.id.buttonCashOut) {
            if (findExitVehicle()) {
                vehicleOut("CASH");
            }
        } else if (id == R.id.subscribe_close) {
            binding.subscriptionReminder.setVisibility(View.GONE);
        }
    }

    /** The vehicle type of the checked button; its slot buttons are those the tariff has for it. */
    private void onVehicleTypeChecked(PresetValueButton button) {
        // setImageColor marks the chosen button; the slot list is then reread for this type from
        // the tariff.
        vehicleType = button.getValue();
        button.setImageColor();
        getDistinctParkingSlotType = dataBaseHandler.getDistinctParkingSlotType(vehicleType);
        ArrayList<String> parkingSlotNames = new ArrayList<>();
        for (int i = 0; i < getDistinctParkingSlotType.size(); i++) {
            parkingSlotNames.add(getDistinctParkingSlotType.get(i).getParkingSlotType());
        }
        // A slot button is shown only if the type's tariff names its value, and the first shown
        // one is remembered as the fallback choice.
        PresetValueButton[] slotButtons = {binding.rButtonMGeneral, binding.rButtonM24, binding.rButtonMDay};
        PresetValueButton first = null;
        for (PresetValueButton slotButton : slotButtons) {
            boolean offered = parkingSlotNames.contains(slotButton.getValue());
            slotButton.setVisibility(offered ? View.VISIBLE : View.GONE);
            if (offered && first == null) {
                first = slotButton;
            }
        }
        // The current slot is kept when the new type offers it; otherwise the first offered slot
        // is checked. With no slot offered all three buttons are hidden, selectedPSlot is
        // unchanged and vehicleIn then finds no tariff and refuses.
        if (first != null && !parkingSlotNames.contains(selectedPSlot)) {
            binding.presetTimeRadioGroupPslot.check(first.getId());
        }
    }

    /** Shows the vehicle-type buttons of the types the tariff holds; a single type is preselected. */
    public void getDistinctVehicleType() {
        // The lists and buttons are rebuilt on the UI thread because views are changed; an
        // exception, such as a detached fragment with no activity, is only printed.
        try {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getDistinctVehicleType.clear();
                    getDistinctVehicleType.addAll(dataBaseHandler.getDistinctVehicleType());
                    vehicleTypeNames.clear();
                    for (int i = 0; i < getDistinctVehicleType.size(); i++) {
                        vehicleTypeNames.add(getDistinctVehicleType.get(i).getVehicleType());
                    }
                    // With no types the whole selection area is hidden, as when no tariff exists.
                    binding.layout11.setVisibility(vehicleTypeNames.isEmpty() ? View.INVISIBLE : View.VISIBLE);
                    PresetValueButton[] typeButtons = {binding.presetTimeValueButton2W, binding.presetTimeValueButton3W,
                            binding.presetTimeValueButton4W, binding.presetTimeValueButton6W, binding.presetTimeValueButton8W};
                    for (PresetValueButton typeButton : typeButtons) {
                        typeButton.setVisibility(vehicleTypeNames.contains(typeButton.getValue()) ? View.VISIBLE : View.GONE);
                        // When the tariff has exactly one type, its button is checked so the
                        // operator need not pick it.
                        if (vehicleTypeNames.size() == 1 && vehicleTypeNames.contains(typeButton.getValue())) {
                            typeButton.setChecked(true);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Each vehicle-type button shows its icon and the available / total capacity. */
    public void setVehicleCapacityUi() {
        // A capacity row whose type has no button is skipped; a type button with no capacity row
        // keeps whatever icon and text it had.
        ArrayList<VehicleCapacity> vehicleCapacity = dataBaseHandler.getVehicleCapacity();
        for (int i = 0; i < vehicleCapacity.size(); i++) {
            PresetValueButton button = typeButton(vehicleCapacity.get(i).getVehicleType());
            if (button == null) {
                continue;
            }
            String type = vehicleCapacity.get(i).getVehicleType();
            // Two, Six and Eight Wheeler have their own icons; every other type, Three and Four
            // Wheeler included, falls back to the car icon.
            int icon = type.equalsIgnoreCase("Two Wheeler") ? R.drawable.scooter
                    : type.equalsIgnoreCase("Six Wheeler") ? R.drawable.bus
                    : type.equalsIgnoreCase("Eight Wheeler") ? R.drawable.truck : R.drawable.car;
            button.setImage(getResources().getDrawable(icon));
            // The unit text is the available count and the total capacity through the
            // available_capacity string, so 3 free of 10 shows both numbers.
            button.setUnitText(getString(R.string.available_capacity, vehicleCapacity.get(i).getAvailableCount(), vehicleCapacity.get(i).getVehicleCapacity()));
        }
    }

    /**
     * Matches a type name to one of the five buttons by the button's value, ignoring case; null
     * when no button carries that name.
     */
    private PresetValueButton typeButton(String type) {
        PresetValueButton[] typeButtons = {binding.presetTimeValueButton2W, binding.presetTimeValueButton3W,
                binding.presetTimeValueButton4W, binding.presetTimeValueButton6W, binding.presetTimeValueButton8W};
        for (PresetValueButton button : typeButtons) {
            if (button.getValue().equalsIgnoreCase(type)) {
                return button;
            }
        }
        return null;
    }

    /**
     * Reads the capacity table afresh on each call, so the count is the current stored one; null
     * when the type has no row, and callers then skip both the full check and the count change.
     */
    private VehicleCapacity capacityOf(String type) {
        for (VehicleCapacity capacity : dataBaseHandler.getVehicleCapacity()) {
            if (capacity.getVehicleType().equalsIgnoreCase(type)) {
                return capacity;
            }
        }
        return null;
    }

    /**
     * The banner in the last three days before the subscription's end date (Prefs Sub_EndDate,
     * dd-MM-yyyy): today, tomorrow, or within three days.
     */
    public void subscriptionReminder() {
        // Hidden first so an earlier banner does not stay up when the end date has moved or been
        // cleared.
        binding.subscriptionReminder.setVisibility(View.GONE);
        String endDate = PrefsManager.getStringPref(GlobalConstant.SUBSCRIPTIONENDDATE);
        if (endDate == null || endDate.isEmpty()) {
            return;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            long end = format.parse(endDate).getTime();
            // Formatting today and parsing it back drops the time of day, so both values are
            // midnights and their difference counts whole days.
            long today = format.parse(format.format(new Date())).getTime();
            // Rounding absorbs a day that is an hour short or long across a clock change: 23 hours
            // give 1, not 0. End two days after today gives 2 and the three-days message; a past
            // end gives a negative count and no banner.
            long days = Math.round((end - today) / 86400000.0);
            int message;
            if (days == 0) {
                message = R.string.expire_today;
            } else if (days == 1) {
                message = R.string.expire_tomorrows;
            } else if (days == 2 || days == 3) {
                message = R.string.expire_three_days;
            } else {
                return;
            }
            binding.subscribePopUpDescription.setText(message);
            binding.subscriptionReminder.setVisibility(View.VISIBLE);
        } catch (ParseException e) {
            // An unparseable date only logs, and the banner stays hidden.
            Log.e(TAG, "subscription end date " + endDate, e);
        }
    }

    /**
     * All whitespace is removed and the text uppercased, so "ab 12 c" and "AB12C" are the same
     * vehicle for entry, exit and the duplicate check.
     */
    private String vehicleNumberText() {
        return binding.EditVehicleNumber.getText().toString().replaceAll("\\s+", "").toUpperCase(Locale.ENGLISH);
    }

    /** IN: the next token and receipt numbers, the row, capacity down, the entry dialog and the token ticket. */
    private void vehicleIn() {
        // The checks run in order (number, type, already in, tariff, capacity) and all come before
        // the token and receipt numbers are drawn, so a refused entry uses up neither counter.
        final String vehicleNo = vehicleNumberText();
        if (vehicleNo.isEmpty()) {
            binding.EditVehicleNumber.setError(getString(R.string.please_enter_vehicleNo));
            binding.EditVehicleNumber.requestFocus();
            return;
        }
        if (vehicleType.isEmpty()) {
            Util.showError(getActivity(), getString(R.string.error), getString(R.string.select_vehicle_type));
            return;
        }
        if (dataBaseHandler.checkVehicleIn(vehicleNo) > 0) {
            Util.showError(getActivity(), getString(R.string.error), getString(R.string.vehicle_already_in, vehicleNo));
            return;
        }
        List<ParkingSlot> tariff = dataBaseHandler.getTotalPlanCostList(vehicleType, selectedPSlot);
        if (tariff.isEmpty()) {
            Util.showError(getActivity(), getString(R.string.error), getString(R.string.no_tariff_for, vehicleType, selectedPSlot));
            return;
        }
        // A type without a capacity row is never refused for being full and never has its count
        // lowered.
        VehicleCapacity capacity = capacityOf(vehicleType);
        if (capacity != null && capacity.getAvailableCount() <= 0) {
            Util.showError(getActivity(), getString(R.string.error), getString(R.string.parking_full, vehicleType));
            return;
        }
        // Both numbers advance stored counters, so each call here uses up one token of the type
        // and one receipt number.
        final String token = getTokenNumber();
        final String receiptNo = getNextReceiptNumber();
        final String inTime = Util.getDeviceCurrentTime();
        final String advance = binding.edtAdvancePaymentAmount.getText().toString().trim();
        final String driverName = binding.EditDriverName.getText().toString().trim();
        final String contact = binding.EditDriverContact.getText().toString().trim();
        final String email = binding.EditDriverEmail.getText().toString().trim();
        final String remark = binding.EditRemark.getText().toString().trim();
        // The type and slot are copied so the print job and dialog keep this entry's values even
        // if the operator picks another type before a reprint.
        final String type = vehicleType;
        final String slot = selectedPSlot;
        String txnRef = Util.getRandomID();
        // The plan of the first tariff row is both stored as the current plan and written into the
        // row.
        PrefsManager.setPref(GlobalConstant.PLAN_ID, tariff.get(0).getPlanID());

        // The new row is stored with status IN, an empty out time, zero amounts, CASH and the same
        // random reference twice; findExitVehicle later reads this row back as a "~"-separated
        // string.
        dataBaseHandler.insertInVehicleData(PrefsManager.getStringPref(GlobalConstant.DISTRIBUTORID), PrefsManager.getIntPref(GlobalConstant.PARKING_ZONE_ID),
                PrefsManager.getIntPref(GlobalConstant.PARKING_AREA_ID), tariff.get(0).getPlanID(), type, slot, receiptNo, token, vehicleNo,
                txtshiftTime.getText().toString(), inTime, "", "", "0", "0", "0", "0", "0", "0",
                PrefsManager.getStringPref(GlobalConstant.UniqueTerminalID), "CASH", txnRef, txnRef, false, GlobalConstant.TRANSACTION_STATUS_IN,
                PrefsManager.getStringPref(GlobalConstant.STATION_ID), advance, driverName, contact, remark, email, "", "", "", "", "", "", "", "", "", "");
        // The capacity is lowered from the value read before the insert, so the count falls by
        // exactly one per entry.
        if (capacity != null) {
            dataBaseHandler.updateVehicleCapacity(type, capacity.getAvailableCount() - 1);
        }
        setVehicleCapacityUi();
        binding.tokenText.setText(getString(R.string.last_token, type, token));
        // The fields are cleared after their values were copied into locals, so the dialog and
        // ticket still show them.
        clearEntryFields();

        final PrintJob ticket = new PrintJob() {
            @Override
            public void print(String deviceType, int printStatus) {
                entryPrintTicket(deviceType, printStatus, token, vehicleNo, type, slot, inTime, advance);
            }
        };
        // The ticket prints once straight away; the dialog's print button runs the same job again
        // for a copy.
        showEntryDialog(token, vehicleNo, type, slot, inTime, advance, driverName, contact, email, remark, ticket);
        printOnAvailablePrinter(ticket);
    }

    private void clearEntryFields() {
        binding.EditVehicleNumber.setText("");
        binding.edtAdvancePaymentAmount.setText("");
        binding.EditDriverName.setText("");
        binding.EditDriverContact.setText("");
        binding.EditDriverEmail.setText("");
        binding.EditRemark.setText("");
    }

    /**
     * The next token of the selected vehicle type, five digits: one past both the last token in
     * the table and the type's TOKEN_NUMBER_* counter, which is moved on to it.
     */
    public String getTokenNumber() {
        // Three, Six and Eight Wheeler and Two Wheeler each have their own counter; every other
        // type, Four Wheeler included, shares the four-wheeler counter.
        String key = vehicleType.equalsIgnoreCase("Two Wheeler") ? GlobalConstant.TOKEN_NUMBER_TWO_W
                : vehicleType.equalsIgnoreCase("Three Wheeler") ? GlobalConstant.TOKEN_NUMBER_THREE_W
                : vehicleType.equalsIgnoreCase("Six Wheeler") ? GlobalConstant.TOKEN_NUMBER_SIX_W
                : vehicleType.equalsIgnoreCase("Eight Wheeler") ? GlobalConstant.TOKEN_NUMBER_EIGHT_W
                : GlobalConstant.TOKEN_NUMBER_FOUR_W;
        // A negative stored counter counts as 0.
        int tokenNumber = Math.max(0, PrefsManager.getIntPref(key));
        String lastToken = dataBaseHandler.getLastTokenNumber(vehicleType);
        if (!lastToken.isEmpty()) {
            // Taking the larger of the counter and the last stored token keeps numbering going
            // after the counter or the table falls behind: counter 41 and last token 00037 give
            // 42, returned as "00042". The parse drops the leading zeros.
            tokenNumber = Math.max(tokenNumber, Integer.parseInt(lastToken));
        }
        tokenNumber++;
        PrefsManager.setPref(key, tokenNumber);
        // The pattern sets at least five digits; 100000 and beyond print in full.
        return new DecimalFormat("00000").format(tokenNumber);
    }

    /** The next receipt number: past both the receipts in the table and the RECEIPT_NUMBER counter. */
    private String getNextReceiptNumber() {
        // The larger of the table's value and one past the stored counter is used and stored back,
        // so neither a cleared counter nor removed rows can lead to a number already given: table
        // 15 and counter 20 give 21.
        int receiptNo = Math.max(dataBaseHandler.getReceiptNumber(), PrefsManager.getIntPref(GlobalConstant.RECEIPT_NUMBER) + 1);
        PrefsManager.setPref(GlobalConstant.RECEIPT_NUMBER, receiptNo);
        return String.valueOf(receiptNo);
    }

    /**
     * Shows the entry just made, its QR code and a print button; the ticket job is passed in so a
     * reprint uses the same values as the first print.
     */
    private void showEntryDialog(String token, String vehicleNo, String type, String slot, String inTime, String advance,
                                 String driverName, String contact, String email, String remark, final PrintJob ticket) {
        final GeneralEntryDetailsQrBinding entry = GeneralEntryDetailsQrBinding.inflate(getLayoutInflater());
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(entry.getRoot());
        entry.txtUpdatetitle.setText(GlobalConstant.ENTRY_DETAILS_DIALOG_TEXT);
        entry.tvToken.setText(token);
        entry.tvVehicleNo.setText(vehicleNo);
        entry.tvVehicleType.setText(type + " / " + slot);
        entry.tvInn.setText(inTime);
        entry.tvGateNo.setText(PrefsManager.getStringPref("OperatorGateNo"));
        entry.txtPaymentMode.setText("CASH");
        // The advance block shows only when an advance was typed, and the driver block only when
        // at least one of name, contact, email and remark is filled.
        entry.customizedAdvancePayDetails.setVisibility(advance.isEmpty() ? View.GONE : View.VISIBLE);
        entry.txtAdvancePaymentAmount.setText(advance);
        entry.generalUsername.setVisibility(driverName.isEmpty() && contact.isEmpty() && email.isEmpty() && remark.isEmpty() ? View.GONE : View.VISIBLE);
        entry.EditCustomerName.setText(driverName);
        entry.EditTextMobileNumber.setText(contact);
        entry.EditTextEmailID.setText(email);
        entry.EditRemark.setText(remark);
        // The QR content is token, number, type, slot and in time joined by ";".
        entry.qrCodeImageView.setImageBitmap(qrCode(token + ";" + vehicleNo + ";" + type + ";" + slot + ";" + inTime));
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        };
        entry.buttonBack.setOnClickListener(close);
        entry.textViewCancel.setOnClickListener(close);
        entry.btnPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                printOnAvailablePrinter(ticket);
            }
        });
        dialog.show();
    }

    /** The ticket's QR code, black on white. */
    private Bitmap qrCode(String content) {
        // Encodes at 240 by 240 and copies each cell into a black or white pixel, row by row; on
        // any failure it logs and returns null, and the image view then shows nothing.
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 240, 240);
            int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    pixels[y * matrix.getWidth() + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        } catch (Exception e) {
            Log.e(TAG, "QR code", e);
            return null;
        }
    }

    /**
     * The parked vehicle the operator typed (its number, or its token among the vehicles in, of
     * the selected type when several types share the token), with its stay and fee; refuses an
     * empty number and a vehicle that isn't in.
     */
    private boolean findExitVehicle() {
        // Uses the same normalised text as entry, so spaces and case typed at exit do not matter.
        String text = vehicleNumberText();
        if (text.isEmpty()) {
            binding.EditVehicleNumber.setError(getString(R.string.please_enter_vehicleNo));
            binding.EditVehicleNumber.requestFocus();
            return false;
        }
        String[] row = inRow(text);
        // Only an all-digit text that is not a parked number is tried as a token. Tokens are
        // compared as integers, so "42" finds token 00042.
        if (row == null && text.matches("\\d+")) {
            try {
                JSONArray inVehicles = dataBaseHandler.getAllInVehicles().optJSONArray("parkingReciept");
                String onlyMatch = null, typeMatch = null;
                int matches = 0;
                for (int i = 0; inVehicles != null && i < inVehicles.length(); i++) {
                    JSONObject in = inVehicles.getJSONObject(i);
                    if (Integer.parseInt(in.getString("tokenNumber")) == Integer.parseInt(text)) {
                        matches++;
                        if (onlyMatch == null) {
                            onlyMatch = in.getString("vehicleNo");
                        }
                        // The type match takes the first row of the selected type, or the first
                        // row at all when no type is selected.
                        if (typeMatch == null && (vehicleType.isEmpty() || vehicleType.equalsIgnoreCase(in.getString("vehicleType")))) {
                            typeMatch = in.getString("vehicleNo");
                        }
                    }
                }
                // One match is taken whatever its type; with several, the one of the selected type
                // is taken. For example, token 42 held by a Two and a Four Wheeler with Four
                // Wheeler selected gives the Four Wheeler; with another type selected nothing
                // matches.
                String matchedNo = matches == 1 ? onlyMatch : typeMatch;
                if (matchedNo != null) {
                    row = inRow(matchedNo);
                }
            } catch (JSONException | NumberFormatException e) {
                Log.e(TAG, "token look-up", e);
            }
        }
        if (row == null) {
            Util.showError(getActivity(), getString(R.string.error), getString(R.string.vehicle_not_in, text));
            return false;
        }
        // The row's fields are positional: token, type, number, id, in time, slot and reference
        // first; advance, name, contact and remark only when the row has that many fields, else
        // empty.
        exitToken = row[0];
        exitVehicleType = row[1];
        exitVehicleNo = row[2];
        exitId = row[3];
        exitInTime = row[4];
        exitSlot = row[5];
        exitTxnRef = row[6];
        exitAdvance = row.length > 11 ? row[11] : "";
        exitUsername = row.length > 12 ? row[12] : "";
        exitContact = row.length > 13 ? row[13] : "";
        exitRemark = row.length > 14 ? row[14] : "";
        // The stored receipt number is reused when the row has one, so a repeated look-up of the
        // same vehicle does not draw a new number.
        exitReceiptNo = receiptNumberOf(exitId);
        exitOutTime = Util.getDeviceCurrentTime();
        long parkedMinutes = 0;
        try {
            SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH);
            // Whole minutes, rounded down, and never negative if the clock went back. An
            // unparseable in time logs and leaves 0 minutes, which still pays the first slab.
            parkedMinutes = Math.max(0, (format.parse(exitOutTime).getTime() - format.parse(exitInTime).getTime()) / 60000);
        } catch (ParseException e) {
            Log.e(TAG, "in time " + exitInTime, e);
        }
        // These shared fields are overwritten on every look-up. For 1500 minutes they hold 1 day,
        // 1 hour and 0 minutes, and the text is "1 Day 1 Hr 0 Min"; for 155 minutes the day part
        // is left out: "2 Hr 35 Min".
        GlobalConstant.TOTAL_PARKED_TIME_DAY = parkedMinutes / (24 * 60);
        GlobalConstant.TOTAL_PARKED_TIME_HOURS = (parkedMinutes / 60) % 24;
        GlobalConstant.TOTAL_PARKED_TIME_MINS = parkedMinutes % 60;
        exitDuration = (GlobalConstant.TOTAL_PARKED_TIME_DAY > 0 ? GlobalConstant.TOTAL_PARKED_TIME_DAY + " Day " : "")
                + GlobalConstant.TOTAL_PARKED_TIME_HOURS + " Hr " + GlobalConstant.TOTAL_PARKED_TIME_MINS + " Min";
        // The fee uses the tariff of the type and slot stored with the entry, not the buttons
        // currently checked.
        exitTotalCost = getTotalCost(dataBaseHandler.getTotalPlanCostList(exitVehicleType, exitSlot), parkedMinutes);
        return true;
    }

    /** The "~"-separated details of the vehicle in with exactly this number, or null. */
    private String[] inRow(String vehicleNo) {
        // Whatever rows the query returns, only one whose number field equals the text, ignoring
        // case, is taken. Splitting with -1 keeps trailing empty fields, so the positions stay
        // fixed.
        for (String details : dataBaseHandler.getSameVehicleDetailsFromNumber(vehicleNo)) {
            String[] row = details.split("~", -1);
            if (row[2].equalsIgnoreCase(vehicleNo)) {
                return row;
            }
        }
        return null;
    }

    /**
     * Reads the row's stored receipt number; a row without one gets a fresh number from the
     * counter. The cursor is closed in the finally block on both paths.
     */
    private String receiptNumberOf(String id) {
        Cursor cursor = dataBaseHandler.getReadableDatabase().rawQuery("SELECT RECEIPT_NUMBER FROM parking_receipt WHERE id=?", new String[]{id});
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : getNextReceiptNumber();
        } finally {
            cursor.close();
        }
    }

    /**
     * The fee of a stay from the tariff rows of its vehicle type and slot (MIN_TIME and MAX_TIME
     * in hours, TOTAL_C0ST, IS_TIME_BASE). The first TOLERANCE_MINUTES of the stay are not
     * charged. The rest pays the cost of the row with MIN_TIME < hours <= MAX_TIME (the first row
     * from 0 hours); a time-based row charges its cost for each started hour. A stay longer than
     * the last row's MAX_TIME pays the last row's cost for each whole MAX_TIME and the remainder
     * by the rows again.
     */
    public static double getTotalCost(List<ParkingSlot> tariff, long parkedMinutes) {
        // With no tariff the fee is 0.
        if (tariff == null || tariff.isEmpty()) {
            return 0;
        }
        // The rows are copied before sorting by MIN_TIME, so the caller's list keeps its order;
        // Collections.sort is stable, so rows with equal minimums keep their relative order.
        List<ParkingSlot> rows = new ArrayList<>(tariff);
        Collections.sort(rows, new Comparator<ParkingSlot>() {
            @Override
            public int compare(ParkingSlot a, ParkingSlot b) {
                return Double.compare(hours(a.getMinTime()), hours(b.getMinTime()));
            }
        });
        // For example, 200 minutes become (200 - 10) / 60, about 3.17 hours; 8 minutes become 0
        // hours, which still pays the first row.
        double hours = Math.max(0, parkedMinutes - TOLERANCE_MINUTES) / 60.0;
        ParkingSlot last = rows.get(rows.size() - 1);
        double lastMax = hours(last.getMaxTime());
        double cost = 0;
        // Each pass charges the last row for a full MAX_TIME. With rows 0–2 at a fixed 20 and 2–12
        // at 10 per hour, 1500 minutes are about 24.83 hours: two passes of 120 leave about 0.83
        // hours, which the first row charges 20, for 260 in all. A last MAX_TIME of 0 or less
        // skips these passes.
        while (lastMax > 0 && hours > lastMax) {
            cost += slabCost(last, lastMax);
            hours -= lastMax;
        }
        // The first row in MIN_TIME order whose MAX_TIME covers the hours is charged alone; slabs
        // are not summed. 3.17 hours falls in the 2–12 row: 10 × 4 started hours = 40. Stopping at
        // the last row catches hours above every MAX_TIME when the passes were skipped.
        for (ParkingSlot row : rows) {
            if (hours <= hours(row.getMaxTime()) || row == last) {
                cost += slabCost(row, hours);
                break;
            }
        }
        return cost;
    }

    /**
     * A row with IS_TIME_BASE "true" (any case) charges per started hour with at least one hour,
     * so 0 hours pays one; any other value pays the flat cost.
     */
    private static double slabCost(ParkingSlot row, double hours) {
        if ("true".equalsIgnoreCase(row.getIsTimeBase())) {
            return row.getCost() * Math.max(1, Math.ceil(hours));
        }
        return row.getCost();
    }

    /**
     * A missing or unparseable time counts as 0 hours, which makes that row cover only a zero-hour
     * stay.
     */
    private static double hours(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * The fee less the advance, never below 0: a fee of 40 with 15 paid is 25, and with 50 paid is
     * 0. An unparseable advance logs and is treated as 0.
     */
    private double payableAmount() {
        double advance = 0;
        try {
            advance = exitAdvance == null || exitAdvance.isEmpty() ? 0 : Double.parseDouble(exitAdvance);
        } catch (NumberFormatException e) {
            Log.e(TAG, "advance " + exitAdvance, e);
        }
        return Math.max(0, exitTotalCost - advance);
    }

    /**
     * Shows the fee, the advance and the payable amount from the exit fields, and offers cash
     * (which closes the stay at once) or card (which starts the two-step card flow).
     */
    private void showExitDialog() {
        final GeneralExitDetailQrBinding exit = GeneralExitDetailQrBinding.inflate(getLayoutInflater());
        exitDialog = new Dialog(getActivity());
        exitDialog.setContentView(exit.getRoot());
        exit.txtUpdatetitle.setText(GlobalConstant.EXIT_DETAILS_DIALOG_TEXT);
        exit.tvReceipt.setText(exitReceiptNo);
        exit.tvToken.setText(exitToken);
        exit.tvVehicleNo.setText(exitVehicleNo);
        exit.tvVehicleType.setText(exitVehicleType);
        exit.tvSlotType.setText(exitSlot);
        exit.tvInn.setText(exitInTime);
        exit.tvOut.setText(exitOutTime);
        exit.tvTotalHrs.setText(exitDuration);
        exit.tvAmount.setText(String.format(Locale.ENGLISH, "%.2f", exitTotalCost));
        boolean advance = exitAdvance != null && !exitAdvance.isEmpty();
        exit.ExitAdvancePay.setVisibility(advance ? View.VISIBLE : View.GONE);
        exit.advancepay.setText(exitAdvance);
        // Printed with two decimals in the English locale, so the separator is always a point.
        exit.TextPayableAmount.setText(String.format(Locale.ENGLISH, "%.2f", payableAmount()));
        exit.username.setText(exitUsername);
        exit.contactno.setText(exitContact);
        exit.remarks.setText(exitRemark);
        ((View) exit.username.getParent()).setVisibility(exitUsername.isEmpty() ? View.GONE : View.VISIBLE);
        ((View) exit.contactno.getParent()).setVisibility(exitContact.isEmpty() ? View.GONE : View.VISIBLE);
        ((View) exit.remarks.getParent()).setVisibility(exitRemark.isEmpty() ? View.GONE : View.VISIBLE);
        // The exit QR content is token, number, type, in time and out time joined by ";".
        exit.qrCodeImageViewout.setImageBitmap(qrCode(exitToken + ";" + exitVehicleNo + ";" + exitVehicleType + ";" + exitInTime + ";" + exitOutTime));
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
            }
        };
        exit.buttonBackOUT.setOnClickListener(close);
        exit.textViewCancelE.setOnClickListener(close);
        exit.btnOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
                vehicleOut("CASH");
            }
        });
        View.OnClickListener card = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardOut();
            }
        };
        // Both card buttons start the same card flow.
        exit.btnOutCard.setOnClickListener(card);
        exit.btnOutCard.setVisibility(View.VISIBLE);
        exit.btnBankCard.setOnClickListener(card);
        exitDialog.show();
    }

    /**
     * The exit dialog's metro-card button: the card is read (READ_ALL), then the payable amount is
     * debited and the exit written to it (DEBIT_BALANCE); onActivityResult takes each step.
     */
    private void cardOut() {
        cardOperation("READ_ALL");
    }

    private void cardOperation(String operation) {
        // The in and out times have their "-" replaced with "/" and are split at spaces into date
        // and time, so each goes into the record as its own field.
        String[] in = exitInTime.replace("-", "/").split(" +"), out = exitOutTime.replace("-", "/").split(" +");
        // The record sent with the card request is ";"-joined: a fixed first field, the number,
        // the converted first word of the type, the in and out date and time, the station and the
        // formatted payable amount rounded to whole units.
        String exitRecord = "G00000;" + exitVehicleNo + ";" + Util.getConvertedVehicleType(exitVehicleType.split(" ")[0]) + ";" + in[0] + ";" + in[1] + ";"
                + out[0] + ";" + out[1] + ";" + PrefsManager.getStringPref(GlobalConstant.STATION_ID) + ";" + Util.getFormattedAmount(Math.round(payableAmount()));
        // Request code 111 is the one onActivityResult accepts; the amount is the payable amount
        // rounded to a long.
        startActivityForResult(new Intent(getActivity(), com.ralretor.cmrlparking.cards.CardTransactionActivity.class).putExtra("operation", operation)
                .putExtra("inOrOut", "Out").putExtra("txnAmount", Math.round(payableAmount())).putExtra("receivedData", exitRecord), 111);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of other requests, and a result with no data, such as a cancel, are ignored and
        // leave the exit dialog open.
        if (requestCode != 111 || data == null) {
            return;
        }
        // Any step that does not report SUCCESS shows the result's description, and the debit is
        // then never asked for.
        if (!"SUCCESS".equals(data.getStringExtra("TXN_STATUS"))) {
            Util.showError(getActivity(), getString(R.string.error), data.getStringExtra("TXN_DESC"));
        } else if ("READ_ALL".equals(data.getStringExtra("TXN_TYPE"))) {
            // A successful read starts the debit with the same exit record; only a success of any
            // other step closes the stay as a card payment.
            cardOperation("DEBIT_BALANCE");
        } else {
            exitDialog.dismiss();
            vehicleOut("CARD");
        }
    }

    /** Vehicle out, paid in cash or by card: the receipt stored (status OUT), capacity up, the receipt printed. */
    private void vehicleOut(final String paymentMethod) {
        // The fee is stored as both the amount and the amount paid, the advance not taken off,
        // with status OUT, the time and duration from the look-up and the entry's reference.
        dataBaseHandler.updateReceiptDetails(Integer.parseInt(exitId), exitToken, PrefsManager.getStringPref(GlobalConstant.STATION_ID), exitOutTime,
                exitDuration, exitTotalCost, exitTotalCost, 0, exitReceiptNo, paymentMethod, 0, 0, 0,
                GlobalConstant.TRANSACTION_STATUS_OUT, exitTxnRef, exitSlot);
        VehicleCapacity capacity = capacityOf(exitVehicleType);
        // Capacity rises by one but never past the type's total, so repeated exits cannot show
        // more free places than exist.
        if (capacity != null && capacity.getAvailableCount() < capacity.getVehicleCapacity()) {
            dataBaseHandler.updateVehicleCapacity(exitVehicleType, capacity.getAvailableCount() + 1);
        }
        setVehicleCapacityUi();
        binding.EditVehicleNumber.setText("");
        Toast.makeText(getActivity(), getString(R.string.vehicle_out_done, exitVehicleNo, exitTotalCost), Toast.LENGTH_SHORT).show();
        // The exit fields are copied before printing because the WPOS path prints later on its own
        // thread, and a new look-up would overwrite the fields first.
        final String receiptNo = exitReceiptNo, token = exitToken, vehicleNo = exitVehicleNo, type = exitVehicleType, inTime = exitInTime,
                outTime = exitOutTime, duration = exitDuration, txnRef = exitTxnRef, slot = exitSlot, advance = exitAdvance,
                username = exitUsername, contact = exitContact, remark = exitRemark;
        final double totalCost = exitTotalCost;
        printOnAvailablePrinter(new PrintJob() {
            @Override
            public void print(String deviceType, int printStatus) {
                Util.OutPrintReceipt(getActivity(), receiptNo, token, vehicleNo, type, inTime, outTime, duration, totalCost, paymentMethod, txnRef,
                        slot, false, null, deviceType, printStatus, mPrinter, devPrn, advance, username, contact, remark, mPrintManager);
            }
        });
    }

    /** The printer chain of the screens: Aclas, the WPOS printer (on a thread), Bluetooth, i9100, SmartPeak. */
    private void printOnAvailablePrinter(final PrintJob job) {
        // The printers are tried in a fixed order and the first one found gets the job; one that
        // is present but fails while printing does not pass the job on to the next.
        try {
            if (devPrn != null) {
                bFlagPrinterOpen = devPrn.openPrinter(iPtnType);
            }
            // The Aclas printer is tried first whenever it opens, and the job then runs on the
            // calling thread.
            if (bFlagPrinterOpen) {
                job.print("Aclas", 0);
            } else if (mPrinter != null) {
                // One print at a time on the WPOS printer, in the order they were asked for
                new Thread() {
                    @Override
                    public void run() {
                        // Locking on the printer keeps two jobs from writing to it at once. If
                        // initialising fails, status stays 0 and the job still runs.
                        synchronized (mPrinter) {
                            int status = 0;
                            try {
                                status = mPrinter.printInit();
                                mPrinter.clearPrintDataCache();
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                            try {
                                job.print("WPOS", status);
                                // The paper is fed and the print finished after each job; an
                                // exception from the job skips both and is only printed.
                                mPrinter.printPaper(70);
                                mPrinter.printFinish();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }.start();
            } else if (PrintService.pl != null && PrintService.pl.getState() == 3) {
                job.print("Bluetooth", 0);
            } else if (mPrintManager != null && SelderixPrinterStatus == 0) {
                job.print("i9100", 0);
            } else if (ServiceManager.getInstence().getPrinter() != null) {
                job.print("SmartPeak", 0);
            } else {
                Toast.makeText(getActivity(), R.string.printer_not_available, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            Toast.makeText(getActivity(), R.string.printer_not_available, Toast.LENGTH_SHORT).show();
        }
    }

    /** The token ticket given at entry. */
    private void entryPrintTicket(String deviceType, int printStatus, String token, String vehicleNo, String type, String slot,
                                  String inTime, String advance) {
        // Lines are printed in order; the advance line appears only when an advance was typed. The
        // ticket always goes to the printer the chain passed in.
        List<String> lines = new ArrayList<>();
        lines.add(PrefsManager.getStringPref(GlobalConstant.PARKING_AREA_NAME));
        lines.add("PARKING TOKEN");
        lines.add("--------------------------------");
        lines.add("Token No   : " + token);
        lines.add("Vehicle No : " + vehicleNo);
        lines.add("Vehicle    : " + type);
        lines.add("Slot       : " + slot);
        lines.add("In Time    : " + inTime);
        lines.add("Gate       : " + PrefsManager.getStringPref("OperatorGateNo"));
        if (!advance.isEmpty()) {
            lines.add("Advance    : " + advance);
        }
        lines.add("--------------------------------");
        lines.add("Keep this token to exit");
        Util.printLines(deviceType, printStatus, lines, new ArrayList<String>(), 2, false, false, false, null, mPrinter, devPrn, mPrintManager);
    }

    /** The toolbar's sync icon: asks, then pushes the offline receipts. */
    public static void showUploadOfflineDialog(final Context context) {
        // Static and taking a context so the toolbar can open it without this fragment; Yes closes
        // the dialog before starting the upload.
        UploadofflineDialogBinding upload = UploadofflineDialogBinding.inflate(LayoutInflater.from(context));
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(upload.getRoot());
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }
        upload.btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        upload.btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                uploadOfflineReceipts(context);
            }
        });
        dialog.show();
    }

    /** The broadcast GlobalConstant.INTENT_PACKAGE_NAME_BROADCAST pushes the offline receipts too. */
    private static void registerUploadReceiver(Context context) {
        // Registering on the application context ties the receiver to the app, so it still works
        // after the screen that registered it is gone.
        Context application = context.getApplicationContext();
        // The same application context means the receiver is already in place, so it is not
        // registered twice.
        if (uploadReceiverContext == application) {
            return;
        }
        uploadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                uploadOfflineReceipts(context);
            }
        };
        uploadReceiverContext = application;
        application.registerReceiver(uploadReceiver, new IntentFilter(GlobalConstant.INTENT_PACKAGE_NAME_BROADCAST));
    }

    /**
     * Sends the receipts not yet uploaded, as DataBaseHandler.getOfflineReceiptData builds them
     * (a batch of Prefs default_bulk), then marks them uploaded and deletes the ones that are OUT;
     * batches follow until none is left. An expired token is refreshed once.
     */
    public static void uploadOfflineReceipts(final Context context) {
        // The public entry allows one token refresh for the whole push.
        uploadOfflineReceipts(context, true);
    }

    private static void uploadOfflineReceipts(final Context context, final boolean mayRefresh) {
        // A new handler is made per batch, so the static path needs no fragment or view.
        final DataBaseHandler dataBaseHandler = new DataBaseHandler(context);
        final JSONObject receipts = dataBaseHandler.getOfflineReceiptData(context);
        // Without a parkingReciept array there is nothing to send, and only a toast is shown.
        if (!receipts.has("parkingReciept")) {
            Toast.makeText(context, R.string.no_offline_receipts, Toast.LENGTH_SHORT).show();
            return;
        }
        Util.showProgressDialog(context, true);
        // The host from Prefs IP is put into the upload URL, with the stored token headers and the
        // batch as the body.
        Util.callAPIRequest(context, Request.Method.POST, CMRL_URL.UPLOAD_OFFLINE_RECEIPTS.replace(GlobalConstant.HOST_KEY, PrefsManager.getStringPref("IP")),
                null, Util.getTokenHeaders(), receipts.toString(), GlobalConstant.CONTENT_TYPE, GlobalConstant.API_TIMEOUT, GlobalConstant.MAX_RETRIES, new OnGetResponse() {
                    @Override
                    public void onGetResponse(String response, boolean isSuccess) throws JSONException {
                        Util.showProgressDialog(context, false);
                        // A batch counts as sent only when the request succeeded and the reply's
                        // status is 0; a reply without status throws here.
                        if (isSuccess && new JSONObject(response).getInt("status") == 0) {
                            JSONArray sent = receipts.getJSONArray("parkingReciept");
                            for (int i = 0; i < sent.length(); i++) {
                                JSONObject receipt = sent.getJSONObject(i);
                                // Each sent receipt is marked uploaded by token and type, and one
                                // whose Type is OUT is also deleted by its reference, so entries
                                // still parked stay on the device for their exit.
                                dataBaseHandler.updateUploadedList(receipt.getString("tokenNumber"), receipt.getString("vehicleType"));
                                if (GlobalConstant.TRANSACTION_STATUS_OUT.equals(receipt.optString("Type"))) {
                                    dataBaseHandler.deleteOfflineInvoices(receipt.getString("transactionReference"));
                                }
                            }
                            // Another batch follows while records remain; this relies on the marks
                            // above dropping the count, or it would send again.
                            if (dataBaseHandler.getTotalRecordCount() > 0) {
                                uploadOfflineReceipts(context, mayRefresh);
                            } else {
                                Toast.makeText(context, R.string.offline_receipts_uploaded, Toast.LENGTH_SHORT).show();
                            }
                        } else if (!isSuccess && response.contains(GlobalConstant.AUTH_FAILURE_ERROR) && mayRefresh) {
                            Util.callAPIRequest(context, Request.Method.POST, "https://(HOST)/authenticateUser".replace(GlobalConstant.HOST_KEY, PrefsManager.getStringPref("IP")),
                                    null, Util.getLoginHeaders(context), Util.getRefreshTokenParams(), GlobalConstant.CONTENT_TYPE_LOGIN, GlobalConstant.API_TIMEOUT, GlobalConstant.MAX_RETRIES, new OnGetResponse() {
                                        @Override
                                        public void onGetResponse(String response, boolean isSuccess) throws JSONException {
                                            if (isSuccess) {
                                                JSONObject tokens = new JSONObject(response);
                                                // Both new tokens are stored before the retry, so
                                                // the retry's headers carry the new access token.
                                                PrefsManager.setPref(GlobalConstant.ACCESSTOKEN, tokens.getString("access_token"));
                                                PrefsManager.setPref(GlobalConstant.REFRESH_TOKEN, tokens.getString("refresh_token"));
                                                uploadOfflineReceipts(context, false);
                                            } else {
                                                // A failed refresh ends the push with a
                                                // session-expired message; the receipts stay marked
                                                // as not uploaded.
                                                Util.showError(context, context.getString(R.string.error), context.getString(R.string.session_expired));
                                            }
                                        }
                                    });
                        } else {
                            // Every other failure, including a status other than 0, shows a
                            // general error and stops the push.
                            Util.showError(context, context.getString(R.string.error), context.getString(R.string.api_error));
                        }
                    }
                });
    }
}
