/*
 * Loads printer setting sections through the view model, shows them in a list, and on save applies
 * some values on the device before sending every section to the backend. onCreate builds the
 * adapter before observeViewModel, since the observers submit lists to the lateinit adapter and
 * would throw if it were still unset. Saving stores the auto-sync preferences and stops or
 * restarts the report service. A successful backend save closes the screen, and an error shows a
 * toast.
 */
package com.ralretor.cmrlparking.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.ralretor.cmrlparking.adapters.PrinterSettingsAdapter
import com.ralretor.cmrlparking.databinding.ActivityPrinterSettingsBinding
import com.ralretor.cmrlparking.models.PrinterSettingsViewModel
import com.ralretor.cmrlparking.services.CurrentReportService
import com.ralretor.cmrlparking.util.PrefsManager
import com.ralretor.cmrlparking.util.Util
import com.quaritra.tvsepay.model.PrinterSettingOption
import com.quaritra.tvsepay.model.PrinterSettingSection

class PrinterSettingsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityPrinterSettingsBinding
    private lateinit var viewModel: PrinterSettingsViewModel
    private lateinit var printerSettingsAdapter: PrinterSettingsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this)[PrinterSettingsViewModel::class.java]
        binding = ActivityPrinterSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        checkNetwork()
        setupSwipeRefresh()
        setAdapter()
        clicklisteners()
        observeViewModel()

        // The fetch runs even when checkNetwork has hidden the main layout.
        viewModel.fetchSettings(this)
    }

    private fun clicklisteners() {
        // SAVE BUTTON
        binding.cvButtonSave.setOnClickListener {

            // Local settings are applied before the backend call, so preferences and the service
            // change even if the backend save later fails.
            val allSettings = printerSettingsAdapter.getAllSettings()

            // EXTRACT & APPLY LOCAL SETTINGS
            applyLocalRuntimeSettings(allSettings)

            // SEND TO BACKEND
            viewModel.sendSettingsToBackend(allSettings, this)
        }

        binding.ivBack.setOnClickListener {
            finish()
        }
    }


    // EXTRACT SETTINGS, STORE AUTO-SYNC PREFS AND RESTART THE REPORT SERVICE
    private fun applyLocalRuntimeSettings(sections: List<PrinterSettingSection>) {

        // These defaults stay in place for any key that no option carries.
        var printMode = "2"
        var autoSyncSwitch = false
        var autoSyncMins = 5

        // Walks each option and then its children depth first, so when a key appears more than
        // once, the last one visited wins.
        fun readOption(option: PrinterSettingOption) {
            when (option.key) {

                "Print_Mode" ->
                    printMode = option.value?.toString() ?: "0"

                "Sync_AllOperatorData" ->
                    autoSyncSwitch = option.value as? Boolean ?: false

                "Sync_Mins" ->
                    autoSyncMins = option.value?.toString()?.toIntOrNull() ?: 5
            }

            option.children.forEach { readOption(it) }
        }

        // Loop through all sections
        sections.forEach { section ->
            section.options.forEach { option ->
                readOption(option)
            }
        }

        // PRINT MODE
        when (printMode) {
            "0" -> printMode == "0"
            "1" -> printMode == "1"
            "2" -> printMode == "2"
        }
        PrefsManager.setPref("AUTO_SYNC_SWITCH_STATE", autoSyncSwitch)
        PrefsManager.setPref("AUTO_SYNC_MINS", autoSyncMins)

        // The service is always stopped first, so a running instance is stopped before a new one
        // is started.
        val serviceIntent = Intent(this, CurrentReportService::class.java)
        if (autoSyncSwitch) {
            stopService(serviceIntent)
            // From Android 8.0, startForegroundService is required here instead of startService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(serviceIntent)
            } else {
                startService(serviceIntent)
            }
        } else {
            stopService(serviceIntent)
        }
    }


    private fun observeViewModel() {
        // Clears the list until the first fetch result arrives.
        printerSettingsAdapter.submitList(emptyList())

        viewModel.settingsSections.observe(this) {
            printerSettingsAdapter.submitList(it)
        }

        viewModel.saveSuccess.observe(this) {
            // Comparing with true also ignores a null value.
            if (it == true) {
                Toast.makeText(this, "Settings saved successfully", Toast.LENGTH_SHORT).show()
                finish()
            }
        }

        viewModel.saveError.observe(this) {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }
    }

    private fun setAdapter() {
        // The change callback only logs edits; the values are read back through getAllSettings
        // when saving.
        printerSettingsAdapter = PrinterSettingsAdapter(this) { groupTitle, option ->
            Log.d("SETTINGS", "$groupTitle | ${option.key} = ${option.value}")
        }

        binding.rvPrinterSettings.apply {
            layoutManager = LinearLayoutManager(this@PrinterSettingsActivity)
            adapter = printerSettingsAdapter
        }
    }

    private fun checkNetwork() {
        val isConnected = Util.isConnected(this)
        binding.noInternetLayout.layoutNoInternet.visibility =
            if (isConnected) View.GONE else View.VISIBLE
        binding.mainLayout.visibility =
            if (isConnected) View.VISIBLE else View.GONE
    }

    private fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener {
            checkNetwork()
            viewModel.fetchSettings(this)
            // The spinner is cleared at once, without waiting for the fetch to finish.
            binding.swipeRefresh.isRefreshing = false
        }
    }
}
