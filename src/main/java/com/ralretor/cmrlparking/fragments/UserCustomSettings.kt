/*
 * Lets the user switch a background auto-sync service on or off with a days and minutes interval,
 * and pick a custom button position. setupUI attaches listeners first, then fills the pickers and
 * switch from PrefsManager. The submit button stays greyed out until the switch or a picker
 * differs from the values read once at setup. On submit the three values are saved, and
 * CurrentReportService is started, restarted or stopped depending on the switch and on whether the
 * interval changed. The app then reopens NavigationActivity in a cleared task. The button-position
 * spinner writes its index straight to preferences.
 */
package com.ralretor.cmrlparking.fragments

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.ralretor.cmrlparking.R
import com.ralretor.cmrlparking.activity.navigation.NavigationActivity
import com.ralretor.cmrlparking.databinding.FragmentUserCustomSettingsBinding
import com.ralretor.cmrlparking.services.CurrentReportService
import com.ralretor.cmrlparking.util.GlobalConstant
import com.ralretor.cmrlparking.util.PrefsManager

/**
 *  FILE OVERVIEW
 * -Auto Sync settings -> enable/disable and interval
 * -Custom Button Position -> choose btn position
 * */

class UserCustomSettings : Fragment() {

    private lateinit var binding: FragmentUserCustomSettingsBinding
    private val vehicleType = ArrayList<String>()

    /**
     * The position in this list is the value stored for the button position; index 0 is a prompt
     * row, not a real choice.
     */
    private val buttonType =
        arrayListOf("Select Button Type", "Entry", "Exit", "Both", )
    private val buttonTypeID = arrayListOf(0, 1, 2, 3, )

    // Flag to track the first time the spinner is loaded
    private var isFirstTimeSpinnerLoad = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // binding is assigned before setupUI because every setup step reaches its views through
        // it.
        binding = FragmentUserCustomSettingsBinding.inflate(layoutInflater)
        setupUI()

        return binding.root
    }

    private fun setupUI() {
        clickListeners()
        // Listeners are attached before the pickers and switch are filled. Setting the switch
        // below can therefore fire its listener, while NumberPicker.setValue does not notify value
        // listeners.
        setupValueChangeListeners()
        loadDaysAndMinutesPickers()
        val oldAutoSyncState = PrefsManager.getBooleanPref("AUTO_SYNC_SWITCH_STATE")
        // This only fires the switch listener when the stored state differs from the layout
        // default. updateVisibility is therefore called explicitly on the next line.
        binding.isActiveSwitchMaterial.isChecked = oldAutoSyncState
        updateVisibility(oldAutoSyncState)

        // The selection is set before the listener exists. The selection callback still arrives
        // later, and the isFirstTimeSpinnerLoad flag swallows it.
        loadButtonTypeSpinner()
        setupButtonTypeSpinnerClick()

        setupVehicleTypeSpinnerClick()
    }

    private fun clickListeners() {
        binding.BtnSubmit.setOnClickListener {
            val newAutoSyncState = binding.isActiveSwitchMaterial.isChecked
            val newDays = binding.numberPickerDays.value
            val newMins = binding.numberPickerMins.value
            // The old interval is read before the new values overwrite it, so the comparison below
            // sees what was stored previously.
            val oldAutoSyncDays = PrefsManager.getIntPref("AUTO_SYNC_DAYS")
            val oldAutoSyncMins = PrefsManager.getIntPref("AUTO_SYNC_MINS")
            PrefsManager.setPref("AUTO_SYNC_SWITCH_STATE", newAutoSyncState)
            PrefsManager.setPref("AUTO_SYNC_DAYS", newDays)
            PrefsManager.setPref("AUTO_SYNC_MINS", newMins)
            val serviceIntent = Intent(requireContext(), CurrentReportService::class.java)

            if (newAutoSyncState) {
                // Example: stored 0 days and 5 mins, user picks 10 mins. The interval differs, so
                // the else branch stops any running instance and starts it again. Its toast
                // mentions only the minutes.
                if (oldAutoSyncMins == newMins && oldAutoSyncDays == newDays) {
                    // The interval is unchanged here, so the service is started only if it is not
                    // already running.
                    if (!isServiceRunning(CurrentReportService::class.java)) {
                        restartCurrentReportService(serviceIntent)
                        Toast.makeText(
                            requireContext(),
                            "\u2705 Auto Sync enabled",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(
                            requireContext(),
                            "Auto Sync already running",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    // Restart service to pick up new interval if interval has changed
                    if (isServiceRunning(CurrentReportService::class.java)) {
                        // Stopping first makes the following start create a fresh service instance
                        // instead of only delivering another start command to the running one.
                        requireContext().stopService(serviceIntent)
                    }


                    restartCurrentReportService(serviceIntent)

                    Toast.makeText(
                        requireContext(),
                        "\u23f1 Auto Sync interval updated to $newMins min(s).",
                        Toast.LENGTH_LONG
                    ).show()
                }
            } else {
                // If disabled, stop the service if it is running
                if (isServiceRunning(CurrentReportService::class.java)) {
                    // With the switch off the service is only stopped; the preferences were
                    // already saved above.
                    requireContext().stopService(serviceIntent)
                    Toast.makeText(requireContext(), "\u274c Auto Sync disabled", Toast.LENGTH_SHORT)
                        .show()
                } else {
                    Toast.makeText(
                        requireContext(),
                        "Auto Sync is not running",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            // Runs after every branch, so a submit always leaves this screen.
            navigateToHomeScreen()
        }

    }

    private fun setupValueChangeListeners() {
        // Retrieve the old values from preferences to compare against
        val oldAutoSyncState = PrefsManager.getBooleanPref("AUTO_SYNC_SWITCH_STATE")
        // These values are captured once. Every later comparison is against the state at fragment
        // creation, not against a previous submit.
        val oldDays = PrefsManager.getIntPref("AUTO_SYNC_DAYS")
        val oldMins = PrefsManager.getIntPref("AUTO_SYNC_MINS")

        // Initialize the submit button state
        binding.BtnSubmit.isEnabled = false
        // The submit button starts disabled and grey until checkForChanges finds a difference.
        updateButtonState(false)

        // 1. Listener for the Switch
        binding.isActiveSwitchMaterial.setOnCheckedChangeListener { _, isChecked ->
            checkForChanges(oldAutoSyncState, oldDays, oldMins)
            // Hiding the interval layout with the switch off keeps pickers for an inactive sync
            // out of view.
            updateVisibility(isChecked)
            // If the user turns the switch off, reset the pickers to default values
            if (!isChecked) {
                // The reset runs after checkForChanges, and setValue does not call the picker
                // listeners. A submit with the switch off therefore stores 0 days and 5 mins.
                binding.numberPickerDays.value = 0
                binding.numberPickerMins.value = 5

            }
        }

        // 2. Listener for the Days Picker
        binding.numberPickerDays.setOnValueChangedListener { _, _, _ ->
            checkForChanges(oldAutoSyncState, oldDays, oldMins)
        }

        // 3. Listener for the Minutes Picker
        binding.numberPickerMins.setOnValueChangedListener { _, _, _ ->
            checkForChanges(oldAutoSyncState, oldDays, oldMins)
        }
    }

    /**
     * Any single difference enables the button. Example: with stored true/0/5, moving mins to 6
     * enables it, and moving back to 5 disables it again.
     */
    private fun checkForChanges(oldAutoSyncState: Boolean, oldDays: Int, oldMins: Int) {
        val newAutoSyncState = binding.isActiveSwitchMaterial.isChecked
        val newDays = binding.numberPickerDays.value
        val newMins = binding.numberPickerMins.value

        // Compare current values with old values
        val isChanged = newAutoSyncState != oldAutoSyncState ||
                newDays != oldDays ||
                newMins != oldMins

        // Set the button state based on whether a change has been detected
        binding.BtnSubmit.isEnabled = isChanged
        // BtnSubmit.isEnabled is set by the caller; updateButtonState only changes colour and
        // opacity.
        updateButtonState(isChanged)
    }

    /**
     * Grey at 0.6 alpha marks the disabled state, blue at full alpha the enabled one.
     */
    private fun updateButtonState(isEnabled: Boolean) {
        if (isEnabled) {
            // Apply the "enabled" color and full opacity
            binding.BtnSubmit.setBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.blue_btn_color)
            )
            binding.BtnSubmit.alpha = 1.0f
        } else {
            // Apply the "disabled" color and slightly lower opacity
            binding.BtnSubmit.setBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.grey)
            )
            binding.BtnSubmit.alpha = 0.6f
        }
    }

    private fun loadDaysAndMinutesPickers() {
        // Setup for the "Days" picker (0-5)
        binding.numberPickerDays.minValue = 0
        binding.numberPickerDays.maxValue = 5
        // wrapSelectorWheel false stops scrolling past 5 from jumping back to 0.
        binding.numberPickerDays.wrapSelectorWheel = false

        // Setup for the "Minutes" picker (from 1 to 60)
        binding.numberPickerMins.minValue = 1
        binding.numberPickerMins.maxValue = 60
        binding.numberPickerMins.wrapSelectorWheel = false

        // Load previously saved values from Prefs
        val days = PrefsManager.getIntPref("AUTO_SYNC_DAYS")
        val mins = PrefsManager.getIntPref("AUTO_SYNC_MINS")

        // Set the current values, falling back to defaults if the saved ones are out of range
        binding.numberPickerDays.value = if (days in 0..5) days else 0
        // Example: a stored days of 7 falls outside 0..5 and shows 0. A stored mins of 0 passes
        // this check, but NumberPicker clamps it to its minimum and shows 1.
        binding.numberPickerMins.value = if (mins in 0..60) mins else 5
    }

    private fun restartCurrentReportService(serviceIntent: Intent) {
        // From API 26 a service started from the background must be started as a foreground
        // service, and it has to call startForeground shortly after.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            requireContext().startForegroundService(serviceIntent)
        } else {
            requireContext().startService(serviceIntent)
        }
    }

    @Suppress("DEPRECATION")
    private fun isServiceRunning(serviceClass: Class<*>): Boolean {
        // getRunningServices is deprecated; since API 26 it lists only the calling app's own
        // services, which is enough for this check.
        val manager = requireContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningServices = manager.getRunningServices(Integer.MAX_VALUE)
        for (service in runningServices) {
            // The match is by fully qualified class name, so any running instance of the class
            // counts.
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    }

    private fun updateVisibility(isChecked: Boolean) {
        if (isChecked) {
            binding.minsLayout.visibility = View.VISIBLE
        } else {
            // GONE also removes the layout's space, unlike INVISIBLE.
            binding.minsLayout.visibility = View.GONE
        }
    }

    private fun loadButtonTypeSpinner() {
        loadSpinner(requireContext(), buttonType, binding.SprButtonType)

        // The stored int is used directly as the spinner index, so it must stay within 0..3 to
        // match buttonType.
        val buttonPosition = PrefsManager.getIntPref(GlobalConstant.CUSTOM_BUTTON_POSITION)
        binding.SprButtonType.setSelection(buttonPosition)
    }

    private fun setupButtonTypeSpinnerClick() {
        binding.SprButtonType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The first callback comes from restoring the saved selection. Skipping it avoids
                // rewriting the preference with the value it was just loaded from.
                if (isFirstTimeSpinnerLoad) {
                    isFirstTimeSpinnerLoad = false
                    return
                }
                // Every later pick is stored, including position 0, the prompt row.
                PrefsManager.setPref(GlobalConstant.CUSTOM_BUTTON_POSITION, position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun loadSpinner(
        ctx: Context,
        list: List<String>,
        spinner: Spinner,
        isAutoPopulate: Boolean = false,
        isEnabled: Boolean = false
    ) {

        // Rows use the app's customised item layout, while the dropdown uses the platform's
        // standard layout.
        val selectedClients: ArrayAdapter<String> = ArrayAdapter(ctx, R.layout.customised_spinner_item, list)
        selectedClients.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = selectedClients

        // With the default isAutoPopulate false, only the adapter is attached, which is how
        // loadButtonTypeSpinner uses it.
        if (isAutoPopulate) {
            // A two-item list is a prompt plus one real entry, so entry 1 is selected
            // automatically.
            if (list.size == 2) {
                spinner.setSelection(1)
                if (isEnabled) {
                    spinner.isEnabled = false
                    spinner.alpha = 0.5f
                }
            } else {
                spinner.isEnabled = isEnabled
                // Half opacity shows the spinner as disabled whenever isEnabled is false.
                spinner.alpha = if (isEnabled) 1.0f else 0.5f
            }
        }

    }
    private fun setupVehicleTypeSpinnerClick() {
    }


    /**
     * Navigates to the Home screen and clears all previous activity history.
     */
    private fun navigateToHomeScreen() {
        val intent = Intent(requireContext(), NavigationActivity::class.java).apply {
            // NEW_TASK together with CLEAR_TASK clears the existing task, leaving
            // NavigationActivity as its only activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(intent)
        // Finishing the host activity as well means it is not left running behind the new task.
        requireActivity().finish()
    }


}
