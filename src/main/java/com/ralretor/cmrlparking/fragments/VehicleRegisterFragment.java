/*
 * Collects a vehicle registration number in four text fields that pass focus from one to the next,
 * lets the operator pick a vehicle type and a parking slot type from tariff data in
 * DataBaseHandler, and on Register validates the fields and starts the activity's own intent again
 * with a success result. onViewCreated sets everything up: it binds views, opens the database,
 * sets a default shift, and installs input filters and listeners. When the tariff checks pass, it
 * calls getDistinctVehicleType to decide which vehicle and slot buttons are shown. The vehicleType
 * string written by the vehicle radio listeners is the shared state that onClick and
 * getTokenNumber read. The vehicle click cases load slot types only after vehicleTypeNames has
 * been filled. A separate dialog stores the chosen shift in preferences.
 */
package com.ralretor.cmrlparking.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.ralretor.cmrlparking.R;
import com.ralretor.cmrlparking.activity.barcode.sof.ScanDecodeMode;
import com.ralretor.cmrlparking.activity.barcode.sof.Scanner;
import com.ralretor.cmrlparking.activity.navigation.NavigationActivity;
import com.ralretor.cmrlparking.database.DataBaseHandler;
import com.ralretor.cmrlparking.objects.InOut.InOutModel;
import com.ralretor.cmrlparking.objects.tariff.VehicleCapacity;
import com.ralretor.cmrlparking.objects.tarrifplan.ParkingSlot;
import com.ralretor.cmrlparking.radio_buttons.PresetRadioGroup;
import com.ralretor.cmrlparking.radio_buttons.PresetValueButton;
import com.ralretor.cmrlparking.util.GlobalConstant;
import com.ralretor.cmrlparking.util.PrefsManager;
import com.ralretor.cmrlparking.util.Util;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.regex.Pattern;

/**
 * Acts as the click listener for Register, Out and the five vehicle buttons, all of which are
 * registered in initViews.
 */
public class VehicleRegisterFragment extends Fragment implements View.OnClickListener {

    /**
     * Both lists are static, so every instance of the fragment shares them. getDistinctVehicleType
     * and the vehicle click cases replace them with fresh lists from DataBaseHandler rather than
     * appending to them.
     */
    public static ArrayList<ParkingSlot> getDistinctVehicleType = new ArrayList<>();
    public static ArrayList<ParkingSlot> getDistinctParkingSlotType = new ArrayList<>();

    EditText editTxtVHno, editTxtCityCode, editTxtSeries, editTxtState;
    PresetValueButton presetValueButton;
    PresetRadioGroup preset_time_radio_group_1;
    private PresetRadioGroup preset_time_radio_group_pslot;
    Button buttonOut, buttonRegister, buttonCashOut ;
    Context homeFragmentContext;
    public TextView textToken;
    String recordId;
    private LinearLayout lineaLayoutRadioBtn;
    private DataBaseHandler dataBaseHandler;
    /**
     * Holds the last value picked in the slot group and starts as General. Once it holds Monthly,
     * the slot listener and every vehicle click case keep General hidden.
     */
    private String selectedPSlot = "General";
    public RadioButton  first_shift,second_shift,third_shift;
    private PresetValueButton radioBtn2W, radioBtn3W, radioBtn4W, radioBtn6W, radioBtn8W;
    private PresetValueButton  radioBtnPSlotM24, radioBtnPSlotGeneral, radioBtnPSlotMDay;
    private PresetRadioGroup preset_time_radio_group_2;
    private Scanner softScanner;
    public TextView textViewShift;
    private TextView textViewNameHeader;
    ArrayList<VehicleCapacity> vehicleCapacity;
    public ArrayList<String> list = new ArrayList<>();
    /**
     * Holds the vehicle types the tariff offers and is filled by getDistinctVehicleType. A vehicle
     * click loads slot types only when its type is in this list.
     */
    private ArrayList<String> vehicleTypeNames = new ArrayList<>();
    /**
     * Scratch list for one vehicle click: the case fills it with that type's slot names, reads it,
     * then clears it before the case ends.
     */
    private ArrayList<String> parkingSlotNames = new ArrayList<>();
    private ScanDecodeMode scanDecodeMdoe = ScanDecodeMode.SOFTWARE;
    InputFilter filterSeries, filterState;
    private String vehicleNumber;
    /**
     * Full type name such as Two Wheeler, set by the vehicle radio listeners or by the single-type
     * preselection. It stays empty until then, and in that case getTokenNumber returns 00000.
     */
    public String vehicleType="";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_vehicle_register, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must run first because every statement below reads the views it binds.
        // initDataBase must also run before the tariff checks that use dataBaseHandler.
        initViews(view);
        // Kept for hideSoftKeyboard, which gets the input method service from it.
        homeFragmentContext = getActivity();
        initDataBase();

        // Clears the vehicle number and type held in static fields of ParkingTransactionManager
        // each time this view is created.
        ParkingTransactionManager.vehicleNoPS = "";
        ParkingTransactionManager.vehicleTypePS = "";

        try
        {
            // A missing shift, or a stored value of 0, becomes First Shift. The null test comes
            // first, so equalsIgnoreCase is never called on null. This default must be set before
            // textViewShift is filled below.
            if (PrefsManager.getStringPref(GlobalConstant.Shift) == null || PrefsManager.getStringPref(GlobalConstant.Shift).equalsIgnoreCase("0"))
            {
                PrefsManager.setPref(GlobalConstant.Shift, "First Shift");
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // Rejects the whole inserted chunk when any character in it is outside upper-case A to Z.
        // Returning an empty string drops the chunk and returning null keeps it. Typing a
        // lower-case letter or a digit inserts nothing, and pasting AB1 inserts none of its three
        // characters.
        filterSeries = new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    if (!Pattern.compile("[ABCDEFGHIJKLMNOPQRSTUVWXYZ]*").matcher(String.valueOf(source.charAt(i))).matches()) {
                        return "";
                    }
                }

                return null;
            }
        };
        // The LengthFilter caps the series at two letters, which is also the length at which its
        // watcher moves focus to the number field.
        editTxtSeries.setFilters(new InputFilter[]{filterSeries, new InputFilter.LengthFilter(2)});

        filterState = new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    if (!Pattern.compile("[ABCDEFGHIJKLMNOPQRSTUVWXYZ]*").matcher(String.valueOf(source.charAt(i))).matches()) {
                        return "";
                    }
                }

                return null;
            }
        };
        // The state field gets the same letters-only rule and the same two-character cap.
        editTxtState.setFilters(new InputFilter[]{filterState, new InputFilter.LengthFilter(2)});

        // Shows the shift only after the default above has been applied.
        textViewShift.setText(PrefsManager.getStringPref(GlobalConstant.Shift));

        // The tariff-driven buttons load only when no new plan is flagged as available and at
        // least one of these holds: the device is offline, capacity is null, or capacity is
        // non-empty. Otherwise nothing here changes the buttons.
        if ((!Util.isConnected(getActivity()) || dataBaseHandler.getVehicleCapacity() == null || dataBaseHandler.getVehicleCapacity().size() > 0) && (PrefsManager.getStringPref(GlobalConstant.IsNewPlanAvailable) == null || !PrefsManager.getStringPref(GlobalConstant.IsNewPlanAvailable).equalsIgnoreCase("True"))) {
            // With tariff data present, getDistinctVehicleType sets which buttons show. When this
            // first check fails, the else branch runs if its own condition holds: it hides the
            // vehicle and slot layout and shows a toast asking for a tariff update.
            if (dataBaseHandler.checkTariffData()) {
                getDistinctVehicleType();
            }
            else if (dataBaseHandler.checkTariffData() || !Util.isConnected(getActivity())) {
                lineaLayoutRadioBtn.setVisibility(View.INVISIBLE);
                Toast.makeText(getActivity(), R.string.update_tariff_plan_str, Toast.LENGTH_SHORT).show();
            }
        }

        // Runs whether or not the branch above loaded anything. It only sets icons, and it does
        // nothing when getVehicleCapacity returns null.
        setVehicleCapacityUi();

        // Group one holds the 2W, 3W and 4W buttons, and group two holds the 6W and 8W buttons.
        // Each listener clears the other group, so only one vehicle type stays checked across both
        // groups.
        preset_time_radio_group_1.setOnCheckedChangeListener(new PresetRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(View group, View checkedView, boolean isChecked, int checkedId)
            {
                // Checks the 6W and 8W buttons' own checked state, so group two is cleared only
                // while one of them is still checked.
                if (radioBtn6W.isChecked() || radioBtn8W.isChecked())
                {
                    preset_time_radio_group_2.clearCheck();
                }
                // These literal type names must match the ones compared in onClick, getTokenNumber
                // and getDistinctVehicleType. Otherwise token lookup and slot loading miss the
                // type.
                if (checkedId == R.id.preset_time_value_button_2W)
                {
                    vehicleType = "Two Wheeler";
                    preset_time_radio_group_1.check(checkedId);
                    radioBtn2W.setImageColor();
                }
                else if (checkedId == R.id.preset_time_value_button_3W)
                {
                    vehicleType = "Three Wheeler";
                    preset_time_radio_group_1.check(checkedId);
                    radioBtn3W.setImageColor();
                }
                else if (checkedId == R.id.preset_time_value_button_4W)
                {
                    vehicleType = "Four Wheeler";
                    preset_time_radio_group_1.check(checkedId);
                    radioBtn4W.setImageColor();
                }
            }
        });

        // Mirrors the listener above: a checked 2W, 3W or 4W clears group one before the six or
        // eight wheeler type is set.
        preset_time_radio_group_2.setOnCheckedChangeListener(new PresetRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(View group, View checkedView, boolean isChecked, int checkedId) {
                if (radioBtn2W.isChecked() || radioBtn3W.isChecked() || radioBtn4W.isChecked())
                {
                    preset_time_radio_group_1.clearCheck();
                }

                if (checkedId == R.id.preset_time_value_button_6W)
                {
                    vehicleType = "Six Wheeler";
                    preset_time_radio_group_2.check(checkedId);
                }
                else if (checkedId == R.id.preset_time_value_button_8W)
                {
                    vehicleType = "Eight Wheeler";
                    preset_time_radio_group_2.check(checkedId);
                }

            }
        });

        // While selectedPSlot is Monthly, any change in this group is overridden: General is
        // hidden, M-day is checked again, and selectedPSlot is not updated. Otherwise the checked
        // button's value becomes selectedPSlot.
        preset_time_radio_group_pslot.setOnCheckedChangeListener(new PresetRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(View group, View checkedView, boolean isChecked, int checkedId) {

                if (selectedPSlot != null && selectedPSlot.equalsIgnoreCase("Monthly"))
                {
                    radioBtnPSlotGeneral.setVisibility(View.GONE);
                    radioBtnPSlotMDay.setChecked(true);
                }
                else
                {
                    PresetValueButton btn = (PresetValueButton) checkedView;
                    selectedPSlot = btn.getValue();
                }
            }
        });

        // The four watchers move focus from state to city to series to number as each field
        // reaches two, two, two and four characters. The chain ends by hiding the keyboard.
        editTxtState.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {

                if (editTxtState.getText().toString().trim().length() == 2) {
                    editTxtState.clearFocus();
                    editTxtCityCode.requestFocus();
                }
            }
        });
        editTxtCityCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {

                // No filter is set on the city code field here, so any two characters move focus
                // on to the series.
                if (editTxtCityCode.getText().toString().trim().length() == 2) {
                    editTxtCityCode.clearFocus();
                    editTxtSeries.requestFocus();
                }
            }
        });

        editTxtSeries.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {

                // The series filter caps input at two characters, so this fires on the second
                // letter.
                if (editTxtSeries.getText().toString().trim().length() == 2) {
                    editTxtSeries.clearFocus();
                    editTxtVHno.requestFocus();
                }
            }
        });

        editTxtVHno.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {

                // Four characters complete the number, so the keyboard is hidden instead of moving
                // focus.
                if (editTxtVHno.getText().toString().trim().length() == 4) {
                    hideSoftKeyboard();
                }
            }
        });

    }

    /**
     * Sets the icon of each vehicle button whose type appears in the capacity records. Types not
     * in the records keep the icon from the layout. Matching here ignores case, unlike the exact
     * contains checks in getDistinctVehicleType, and Three and Four Wheeler share the car
     * drawable.
     */
    public void setVehicleCapacityUi()
    {
        vehicleCapacity = dataBaseHandler.getVehicleCapacity();
        presetValueButton = new PresetValueButton(getContext());
        // The null test sits in the loop condition, so a null capacity list skips the loop
        // entirely.
        for (int i = 0; vehicleCapacity != null && i < vehicleCapacity.size(); i++)
        {
            String _vtype = vehicleCapacity.get(i).getVehicleType();

            if (_vtype.equalsIgnoreCase("Two Wheeler"))
            {
                Drawable myDrawable = getActivity().getResources().getDrawable(R.drawable.scooter);
                radioBtn2W.setImage(myDrawable);
            }
            else if (_vtype.equalsIgnoreCase("Three Wheeler"))
            {
                Drawable myDrawable = getActivity().getResources().getDrawable(R.drawable.car);
                radioBtn3W.setImage(myDrawable);
            }
            else if (_vtype.equalsIgnoreCase("Four Wheeler"))
            {
                Drawable myDrawable = getActivity().getResources().getDrawable(R.drawable.car);
                radioBtn4W.setImage(myDrawable);
            }
            else if (_vtype.equalsIgnoreCase("Six Wheeler"))
            {
                Drawable myDrawable = getActivity().getResources().getDrawable(R.drawable.bus);
                radioBtn6W.setImage(myDrawable);
            }
            else if (_vtype.equalsIgnoreCase("Eight Wheeler"))
            {
                Drawable myDrawable = getActivity().getResources().getDrawable(R.drawable.truck);
                radioBtn8W.setImage(myDrawable);
            }

        }
    }

    /**
     * Binds every view field. Register, Out and the five vehicle buttons send their clicks to
     * onClick.
     */
    private void initViews(View view) {
        editTxtState = view.findViewById(R.id.editTxtState1);
        editTxtCityCode = view.findViewById(R.id.editTxtCityCode);
        editTxtSeries = view.findViewById(R.id.editTxtSeries);
        editTxtVHno = view.findViewById(R.id.editTxtVHno);
        lineaLayoutRadioBtn = view.findViewById(R.id.layout_1);
        editTxtVHno.requestFocus();
        textToken = view.findViewById(R.id.tokenText);
        textViewShift = view.findViewById(R.id.textview_shift_id);
        textViewNameHeader = view.findViewById(R.id.tvHeaderName);
        // The header shows the stored PARKING_AREA_NAME preference.
        textViewNameHeader.setText(PrefsManager.getStringPref("PARKING_AREA_NAME"));
        preset_time_radio_group_1 = (PresetRadioGroup) view.findViewById(R.id.preset_time_radio_group_1);
        preset_time_radio_group_2= (PresetRadioGroup) view.findViewById(R.id.preset_time_radio_group_2);
        preset_time_radio_group_pslot = view.findViewById(R.id.preset_time_radio_group_pslot);
        radioBtn2W = (PresetValueButton) view.findViewById(R.id.preset_time_value_button_2W);
        radioBtn3W = (PresetValueButton) view.findViewById(R.id.preset_time_value_button_3W);
        radioBtn4W = (PresetValueButton) view.findViewById(R.id.preset_time_value_button_4W);
        radioBtn6W = (PresetValueButton) view.findViewById(R.id.preset_time_value_button_6W);
        radioBtn8W = (PresetValueButton) view.findViewById(R.id.preset_time_value_button_8W);
        radioBtnPSlotM24 = view.findViewById(R.id.r_button_m_24);
        radioBtnPSlotGeneral = view.findViewById(R.id.r_button_m_general);
        radioBtnPSlotMDay = view.findViewById(R.id.r_button_m_day);
        // General starts checked, which matches the initial value of selectedPSlot.
        radioBtnPSlotGeneral.setChecked(true);

        buttonRegister = (Button) view.findViewById(R.id.buttonRegister);
        buttonOut = (Button) view.findViewById(R.id.buttonOut);
        buttonCashOut = (Button) view.findViewById(R.id.buttonCashOut);
        buttonRegister.setOnClickListener(this);
        buttonOut.setOnClickListener(this);
        radioBtn2W.setOnClickListener(this);
        radioBtn3W.setOnClickListener(this);
        radioBtn4W.setOnClickListener(this);
        radioBtn6W.setOnClickListener(this);
        radioBtn8W.setOnClickListener(this);

    }

    private void initDataBase() {
        dataBaseHandler = new DataBaseHandler(getActivity());
    }

    /**
     * Reads the stored counter for the current vehicleType, adds one and pads the result to five
     * digits; for example, a stored 41 gives 00042. The incremented value is only returned, not
     * written back, so repeated calls give the same token until the preference changes. An empty
     * or unknown vehicleType returns 00000.
     */
    public String getTokenNumber() {
        int tokenNumber = 0;
        String token = new DecimalFormat("00000").format(tokenNumber);

        if (vehicleType.equalsIgnoreCase("Two Wheeler")) {
            tokenNumber = PrefsManager.getIntPref(GlobalConstant.TOKEN_NUMBER_TWO_W);
            tokenNumber++;
            token = new DecimalFormat("00000").format(tokenNumber);
        } else if (vehicleType.equalsIgnoreCase("Three Wheeler")) {
            tokenNumber = PrefsManager.getIntPref(GlobalConstant.TOKEN_NUMBER_THREE_W);
            tokenNumber++;
            token = new DecimalFormat("00000").format(tokenNumber);
        } else if (vehicleType.equalsIgnoreCase("Four Wheeler")) {
            tokenNumber = PrefsManager.getIntPref(GlobalConstant.TOKEN_NUMBER_FOUR_W);
            tokenNumber++;
            token = new DecimalFormat("00000").format(tokenNumber);
        } else if (vehicleType.equalsIgnoreCase("Six Wheeler")) {
            tokenNumber = PrefsManager.getIntPref(GlobalConstant.TOKEN_NUMBER_SIX_W);
            tokenNumber++;
            token = new DecimalFormat("00000").format(tokenNumber);
        } else if (vehicleType.equalsIgnoreCase("Eight Wheeler")) {
            tokenNumber = PrefsManager.getIntPref(GlobalConstant.TOKEN_NUMBER_EIGHT_W);
            tokenNumber++;
            token = new DecimalFormat("00000").format(tokenNumber);
        }

        return token;
    }

    /**
     * Uses the focused view of the activity held in NavigationActivity.navContext. When nothing
     * has focus, the keyboard is left as it is.
     */
    public void hideSoftKeyboard() {
        View view = ((Activity) NavigationActivity.navContext).getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) homeFragmentContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Checks run in a fixed order: number present, state at least two characters, series present,
     * city code at least two, number at least four. The first failure marks that field with an
     * error, focuses it and returns false, so only one error shows at a time. State and city
     * lengths are not trimmed, and a single series letter passes.
     */
    public boolean validateForPVHno() {

        if (editTxtVHno.getText().toString().trim().isEmpty()) {
            editTxtVHno.setError(getString(R.string.please_enter_vehicleNo));
            editTxtVHno.requestFocus();
            return false;
        }

        if (editTxtState.getText().toString().length() < 2) {
            editTxtState.setError(getString(R.string.please_enter_valid_vehicleNo));
            editTxtState.requestFocus();
            return false;
        }

        if (editTxtSeries.getText().toString().trim().isEmpty()) {
            editTxtSeries.setError(getString(R.string.please_enter_vehicleNo));
            editTxtSeries.requestFocus();
            return false;
        }

        if (editTxtCityCode.getText().toString().length() < 2) {
            editTxtCityCode.setError(getString(R.string.please_enter_valid_vehicleNo));
            editTxtCityCode.requestFocus();
            return false;
        }

        if (editTxtVHno.getText().toString().length() < 4) {
            editTxtVHno.setError(getString(R.string.please_enter_valid_vehicleNo));
            editTxtVHno.requestFocus();
            return false;
        }

        return true;
    }

    @Override
    public void onClick(View view) {

        // The Out and scan cases do nothing. Each vehicle case only adjusts the slot buttons; the
        // type itself is set by the radio group listeners.
        switch (view.getId()) {

            case R.id.buttonRegister:

                if (validateForPVHno()) {

                    // Validation covers only the text fields, so a checked vehicle button is
                    // required here as a separate step.
                    if ( radioBtn2W.isChecked() || radioBtn3W.isChecked() || radioBtn4W.isChecked() || radioBtn6W.isChecked() || radioBtn8W.isChecked())
                    {
                        // Joins the fields in state, city, series, number order; for example, XY,
                        // 01, AB and 1234 give XY01AB1234.
                        vehicleNumber = editTxtState.getText().toString() + editTxtCityCode.getText().toString() + editTxtSeries.getText().toString() + editTxtVHno.getText().toString();

                        InOutModel inOutModel = new InOutModel();
                        // Produces a value shaped like dd-MM-yyyy at HH:mm. The message below
                        // replaces dashes with slashes and splits on the word at: the trimmed left
                        // part is the date and the right part is the time, such as 14:30.
                        String dateInTime = new SimpleDateFormat("dd-MM-yyyy 'at' HH:mm").format(Calendar.getInstance().getTime());
                        String ticketNo = "00000";
                        // A positive STATION_ID is used as the ticket number as it stands. A
                        // missing, zero or negative one becomes 0.
                        if (PrefsManager.getStringPref("STATION_ID") != null && Integer.parseInt(PrefsManager.getStringPref("STATION_ID")) > 0) {
                            ticketNo = String.valueOf(PrefsManager.getStringPref("STATION_ID"));
                        } else {
                            ticketNo = "0";
                        }

                        // Normalise numeric or named vehicle types to their full names
                        switch (vehicleType) {

                            case "Six Wheeler":
                            case "6":
                                vehicleType = "Six Wheeler";
                                break;
                            case "2":
                            case "Two Wheeler":
                                vehicleType = "Two Wheeler";
                                break;
                            case "3":
                            case "Three Wheeler":
                                vehicleType = "Three Wheeler";
                                break;
                            case "4":
                            case "Four Wheeler":
                                vehicleType = "Four Wheeler";
                                break;
                            case "8":
                            case "Eight Wheeler":
                                vehicleType = "Eight Wheeler";
                                break;
                        }

                        // Fields are separated by semicolons: a fixed G00000 prefix, the plate,
                        // the converted type, the date and time twice, the ticket number and an
                        // amount of zero. Only the first word of vehicleType, such as Two, is
                        // passed to Util.getConvertedVehicleType.
                        String strMessage = "G" + "00000" + ";" + vehicleNumber + ";" + Util.getConvertedVehicleType(vehicleType.split(" ")[0].trim()) + ";" + dateInTime.replace("-", "/").split(
                                "at")[0].trim() + ";" + dateInTime.replace("-", "/").split("at")[1].trim() + ";" + dateInTime.replace("-", "/")
                                .split("at")[0].trim() + ";" + dateInTime.replace("-", "/").split("at")[1].trim() + ";" + ticketNo + ";" +
                                Util.getFormattedAmount(0L);

                        // Clears the text fields and vehicle checks before leaving, while
                        // vehicleType itself keeps its value.
                        clearVHno();

                        // The status extras go on the intent that launched this activity, and that
                        // intent is then started again with request code 111.
                        Intent intent = getActivity().getIntent();
                        intent.putExtra("TXN_STATUS", "SUCCESS");
                        intent.putExtra("TXN_RESULT_CODE", "9100");
                        intent.putExtra("TXN_DESC", "Vehicle Registered Successfully");
                        intent.putExtra("TXN_TYPE", "REGISTER_VEHICLE");
                        intent.putExtra("inOrOut", "");
                        intent.putExtra("ismpass", "");
                        startActivityForResult(intent, 111);
                    }
                    else {
                        // Shown when the fields pass but no vehicle button is checked. The typed
                        // fields keep their text.
                        Util.showError(getContext(), getString(R.string.error), "Please select Vehicle Type");
                    }

                }
                break;
            case R.id.buttonOut:

                break;

            case R.id.imv_scan_product_icon:

                break;

            // Each vehicle case follows one pattern: load that type's slot names, reset the slot
            // icons, hide General or M-day when absent, and when only one slot type exists check
            // General or M-24. None of these cases makes a hidden button visible again; that
            // happens only in getDistinctVehicleType.
            case R.id.preset_time_value_button_2W:

                // Skipped when vehicleTypeNames lacks this type, which includes the case where
                // getDistinctVehicleType never ran.
                if (vehicleTypeNames.contains("Two Wheeler")) {
                    getDistinctParkingSlotType = dataBaseHandler.getDistinctParkingSlotType("Two Wheeler");

                    for (int i = 0; i < getDistinctParkingSlotType.size(); i++) {
                        String parkingSlotType = getDistinctParkingSlotType.get(i).getParkingSlotType();
                        parkingSlotNames.add(parkingSlotType);
                    }

                    setDefaultIcon();

                    // General is hidden when this type has no General slot and is checked
                    // otherwise.
                    if (!parkingSlotNames.contains("General")) {
                        radioBtnPSlotGeneral.setVisibility(View.GONE);
                    }
                    else {
                        radioBtnPSlotGeneral.setChecked(true);
                    }

                    if (!parkingSlotNames.contains("Monthly"))
                    {
                        radioBtnPSlotMDay.setVisibility(View.GONE);
                    }

                    // Example: when M-day is the only slot name, General is hidden, the M-day
                    // button is hidden because Monthly is absent, and M-24 is checked.
                    if (parkingSlotNames.size() == 1) {
                        if (parkingSlotNames.contains("General")) {
                            radioBtnPSlotGeneral.setChecked(true);
                        }
                        else if (!parkingSlotNames.contains("Monthly"))
                        {
                            radioBtnPSlotM24.setChecked(true);
                        }
                    }
                    // Clearing the shared list here means the next click starts from an empty
                    // list.
                    parkingSlotNames.clear();
                }
                // Runs even when the type is not offered, so a Monthly selection keeps General
                // hidden after any vehicle click.
                if (selectedPSlot != null && selectedPSlot.equalsIgnoreCase("Monthly"))
                {
                    radioBtnPSlotGeneral.setVisibility(View.GONE);
                }
                break;

            case R.id.preset_time_value_button_3W:

                if (vehicleTypeNames.contains("Three Wheeler"))
                {
                    getDistinctParkingSlotType = dataBaseHandler.getDistinctParkingSlotType("Three Wheeler");

                    for (int i = 0; i < getDistinctParkingSlotType.size(); i++) {
                        String parkingSlotType = getDistinctParkingSlotType.get(i).getParkingSlotType();
                        parkingSlotNames.add(parkingSlotType);
                    }

                    setDefaultIcon();
                    if (!parkingSlotNames.contains("General")) {
                        radioBtnPSlotGeneral.setVisibility(View.GONE);
                    }
                    else {
                        radioBtnPSlotGeneral.setChecked(true);
                    }
                    if (!parkingSlotNames.contains("Monthly")) {
                        radioBtnPSlotMDay.setVisibility(View.GONE);
                    }

                    if (parkingSlotNames.size() == 1) {
                        if (parkingSlotNames.contains("General")) {
                            radioBtnPSlotGeneral.setChecked(true);
                        }
                        else if (!parkingSlotNames.contains("Monthly")) {
                            radioBtnPSlotM24.setChecked(true);
                        }
                    }
                    parkingSlotNames.clear();
                }
                if (selectedPSlot != null && selectedPSlot.equalsIgnoreCase("Monthly"))
                {
                    radioBtnPSlotGeneral.setVisibility(View.GONE);
                }
                break;

            case R.id.preset_time_value_button_4W:

                if (vehicleTypeNames.contains("Four Wheeler"))
                {
                    getDistinctParkingSlotType = dataBaseHandler.getDistinctParkingSlotType("Four Wheeler");

                    for (int i = 0; i < getDistinctParkingSlotType.size(); i++) {
                        String parkingSlotType = getDistinctParkingSlotType.get(i).getParkingSlotType();
                        parkingSlotNames.add(parkingSlotType);
                    }

                    setDefaultIcon();

                    if (!parkingSlotNames.contains("General")) {
                        radioBtnPSlotGeneral.setVisibility(View.GONE);
                    }
                    else {
                        radioBtnPSlotGeneral.setChecked(true);
                    }

                    if (!parkingSlotNames.contains("Monthly")) {
                        radioBtnPSlotMDay.setVisibility(View.GONE);
                    }

                    if (parkingSlotNames.size() == 1) {
                        if (parkingSlotNames.contains("General")) {
                            radioBtnPSlotGeneral.setChecked(true);
                        }
                        else if (!parkingSlotNames.contains("Monthly")) {
                            radioBtnPSlotM24.setChecked(true);
                        }
                    }
                    parkingSlotNames.clear();
                }
                if (selectedPSlot != null && selectedPSlot.equalsIgnoreCase("Monthly"))
                {
                    radioBtnPSlotGeneral.setVisibility(View.GONE);
                }
                break;

            case R.id.preset_time_value_button_6W:

                if (vehicleTypeNames.contains("Six Wheeler"))
                {
                    getDistinctParkingSlotType = dataBaseHandler.getDistinctParkingSlotType("Six Wheeler");

                    for (int i = 0; i < getDistinctParkingSlotType.size(); i++) {
                        String parkingSlotType = getDistinctParkingSlotType.get(i).getParkingSlotType();
                        parkingSlotNames.add(parkingSlotType);
                    }


                    setDefaultIcon();

                    if (!parkingSlotNames.contains("General")) {
                        radioBtnPSlotGeneral.setVisibility(View.GONE);
                    }
                    else {
                        radioBtnPSlotGeneral.setChecked(true);
                    }

                    if (!parkingSlotNames.contains("Monthly")) {
                        radioBtnPSlotMDay.setVisibility(View.GONE);
                    }

                    if (parkingSlotNames.size() == 1) {
                        if (parkingSlotNames.contains("General")) {
                            radioBtnPSlotGeneral.setChecked(true);
                        }
                        else if (!parkingSlotNames.contains("Monthly")) {
                            radioBtnPSlotM24.setChecked(true);
                        }
                    }
                    parkingSlotNames.clear();
                }
                if (selectedPSlot != null && selectedPSlot.equalsIgnoreCase("Monthly"))
                {
                    radioBtnPSlotGeneral.setVisibility(View.GONE);
                }
                break;

            case R.id.preset_time_value_button_8W:

                if (vehicleTypeNames.contains("Eight Wheeler"))
                {
                    getDistinctParkingSlotType = dataBaseHandler.getDistinctParkingSlotType("Eight Wheeler");

                    for (int i = 0; i < getDistinctParkingSlotType.size(); i++) {
                        String parkingSlotType = getDistinctParkingSlotType.get(i).getParkingSlotType();

                        parkingSlotNames.add(parkingSlotType);
                    }
                    setDefaultIcon();

                    if (!parkingSlotNames.contains("General")) {
                        radioBtnPSlotGeneral.setVisibility(View.GONE);
                    }
                    else {
                        radioBtnPSlotGeneral.setChecked(true);
                    }

                    if (!parkingSlotNames.contains("Monthly")) {
                        radioBtnPSlotMDay.setVisibility(View.GONE);
                    }

                    if (parkingSlotNames.size() == 1) {
                        if (parkingSlotNames.contains("General")) {
                            radioBtnPSlotGeneral.setChecked(true);
                        } else if (!parkingSlotNames.contains("Monthly") && parkingSlotNames.contains("M-day")) {
                            radioBtnPSlotM24.setChecked(true);
                        }
                    }

                    parkingSlotNames.clear();
                }

                if (selectedPSlot != null && selectedPSlot.equalsIgnoreCase("Monthly"))
                {
                    radioBtnPSlotGeneral.setVisibility(View.GONE);
                }

                break;
        }

    }

    /**
     * Posts the work to the UI thread; Activity.runOnUiThread runs it at once when the caller is
     * already on that thread. The try block catches failures raised by that call, such as
     * getActivity returning null.
     */
    public void getDistinctVehicleType() {
        try {
            getActivity().runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // Replaces the static list and rebuilds vehicleTypeNames from scratch. An
                    // empty result leaves every button's visibility unchanged.
                    getDistinctVehicleType = dataBaseHandler.getDistinctVehicleType();
                    vehicleTypeNames.clear();
                    // Only here is the layout hidden by onViewCreated's else branch made visible
                    // again, and only when at least one type exists.
                    if (getDistinctVehicleType.size() > 0) {
                        lineaLayoutRadioBtn.setVisibility(View.VISIBLE);
                        for (int i = 0; i < getDistinctVehicleType.size(); i++) {

                            String vehicleType = getDistinctVehicleType.get(i).getVehicleType();
                            vehicleTypeNames.add(vehicleType);
                        }
                        // When exactly one type is offered, its button is checked and vehicleType
                        // is set, so Register works without a tap. The loop's local vehicleType
                        // ended with the loop, so these assignments reach the fragment field.
                        if (vehicleTypeNames.size() == 1) {
                            if (vehicleTypeNames.contains("Two Wheeler")){
                                radioBtn2W.setChecked(true);
                                vehicleType = "Two Wheeler";
                            }
                            if (vehicleTypeNames.contains("Three Wheeler")){
                                radioBtn3W.setChecked(true);
                                vehicleType = "Three Wheeler";
                            }
                            if (vehicleTypeNames.contains("Four Wheeler")){
                                radioBtn4W.setChecked(true);
                                vehicleType = "Four Wheeler";
                            }
                            if (vehicleTypeNames.contains("Six Wheeler")){
                                radioBtn6W.setChecked(true);
                                vehicleType = "Six Wheeler";
                            }
                            if (vehicleTypeNames.contains("Eight Wheeler")){
                                radioBtn8W.setChecked(true);
                                vehicleType = "Eight Wheeler";
                            }
                        }
                        // These slot types come from getDistinctParkingAailable rather than per
                        // vehicle type. contains is a substring test, so any name that includes
                        // General or M-day shows that button.
                        getDistinctParkingSlotType = dataBaseHandler.getDistinctParkingAailable();
                        // General and M-day start hidden here, and the loop below shows the
                        // ones the tariff offers.
                        radioBtnPSlotGeneral.setVisibility(View.GONE);
                        radioBtnPSlotMDay.setVisibility(View.GONE);


                        for (int i = 0; i < getDistinctParkingSlotType.size(); i++) {
                            String parkingType = getDistinctParkingSlotType.get(i).getParkingSlotType();

                            if (parkingType.contains("General")) {
                                radioBtnPSlotGeneral.setVisibility(View.VISIBLE);
                                setDefaultIcon();
                            }
                            if (parkingType.contains("M-day")) {
                                radioBtnPSlotMDay.setVisibility(View.VISIBLE);
                                setDefaultIcon();
                            }
                            if (parkingType.contains("Monthly"))
                                setDefaultIcon();
                        }

                        // All five vehicle buttons are hidden first, then only the offered types
                        // are shown; for example, a tariff with Two and Four Wheeler shows just
                        // those two.
                        if (!vehicleTypeNames.isEmpty()) {

                            radioBtn2W.setVisibility(View.GONE);
                            radioBtn3W.setVisibility(View.GONE);
                            radioBtn4W.setVisibility(View.GONE);
                            radioBtn6W.setVisibility(View.GONE);
                            radioBtn8W.setVisibility(View.GONE);

                            if (vehicleTypeNames.contains("Two Wheeler")){
                                radioBtn2W.setVisibility(View.VISIBLE);
                            }
                            if (vehicleTypeNames.contains("Three Wheeler")){
                                radioBtn3W.setVisibility(View.VISIBLE);
                            }
                            if (vehicleTypeNames.contains("Four Wheeler")){
                                radioBtn4W.setVisibility(View.VISIBLE);
                            }
                            if (vehicleTypeNames.contains("Six Wheeler")){
                                radioBtn6W.setVisibility(View.VISIBLE);
                            }
                            if (vehicleTypeNames.contains("Eight Wheeler")){
                                radioBtn8W.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a dialog that cannot be cancelled and whose only button is OK. It preselects a shift
     * from the current hour: 6 to 13 is first, 14 to 21 is second, and anything else is third, so
     * hour 22 or hour 5 both check the third shift.
     */
    public void openShiftDialogue() {
        final AlertDialog.Builder myalert = new AlertDialog.Builder(getActivity());
        final View myview = getLayoutInflater().inflate(R.layout.shift_layout, null);
        myalert.setView(myview);
        myalert.create();
        int current_time = getReminingTime();

        // Checking the first shift is only a starting value; the hour test below overrides it.
        RadioGroup rg = myview.findViewById(R.id.status_group);
        rg.check(R.id.first);

        first_shift = myview.findViewById(R.id.first);
        second_shift = myview.findViewById(R.id.second);
        third_shift = myview.findViewById(R.id.third);

        if (current_time >= 6 && current_time < 14)
        {
            first_shift.setChecked(true);
        }
        else if (current_time >= 14 && current_time < 22)
        {
            second_shift.setChecked(true);
        }
        else
        {
            third_shift.setChecked(true);
        }
        Log.d("TAG", "button inside mobile");

        myalert.setMessage("Select your shift")
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        // Saves the checked radio's visible text as the shift, so the stored value
                        // matches what the dialog layout shows, then refreshes textViewShift.
                        if (first_shift.isChecked())
                        {
                            PrefsManager.setPref(GlobalConstant.Shift, first_shift.getText().toString());
                        }

                        else if (second_shift.isChecked())
                        {
                            PrefsManager.setPref(GlobalConstant.Shift, second_shift.getText().toString());
                        }

                        else if (third_shift.isChecked())
                        {
                            PrefsManager.setPref(GlobalConstant.Shift, third_shift.getText().toString());
                        }

                        textViewShift.setText(PrefsManager.getStringPref(GlobalConstant.Shift));
                        dialog.dismiss();
                        textViewShift.setText(PrefsManager.getStringPref(GlobalConstant.Shift));
                        dialog.dismiss();
                    }
                });

        myalert.show();

    }

    /**
     * Returns the hour of day from 0 to 23. HH is the 24-hour field, and splitting on the colon
     * drops the minutes and the marker, so 14:30 PM gives 14.
     */
    public Integer getReminingTime() {

        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm aaa");

        String cTime = sdf.format(calendar.getTime());

        String strTime = cTime.split(":")[0];
        int cTime1 = Integer.parseInt(strTime);

        return cTime1;
    }

    /**
     * Clears the images on all three slot buttons. It is called by each vehicle case and whenever
     * a slot type is found in getDistinctVehicleType.
     */
    private void setDefaultIcon()
    {
        radioBtnPSlotMDay.setImage(null);
        radioBtnPSlotGeneral.setImage(null);
        radioBtnPSlotM24.setImage(null);
    }

    /**
     * Empties the four plate fields, clears their error marks and unchecks both vehicle groups.
     * The slot selection and vehicleType are left as they are.
     */
    public void clearVHno() {
        editTxtState.setText("");
        editTxtCityCode.setText("");
        editTxtSeries.setText("");
        editTxtVHno.setText("");
        editTxtState.setError(null);
        editTxtCityCode.setError(null);
        editTxtSeries.setError(null);
        editTxtVHno.setError(null);
        preset_time_radio_group_1.clearCheck();
        preset_time_radio_group_2.clearCheck();
    }

}
