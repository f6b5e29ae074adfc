/*
 * Shows the parking passes of customers in the configured zone and area, and lets the operator
 * edit, renew, delete or print each pass. Every resume and every successful delete refetches the
 * list from the server; the JSON reply is grouped into one row per contact number and handed to
 * CustomerAdapter. The adapter's callbacks route back into this fragment to open
 * PassDetailsActivity, confirm and send a delete, or print. Printing picks a device at print time
 * from printer handles that a background coroutine set up when the view was created, so a print
 * before that finishes sees null handles.
 */
package com.ralretor.cmrlparking.fragments

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.os.RemoteException
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralretor.cmrlparking.R
import com.ralretor.cmrlparking.activity.PassDetailsActivity
import com.ralretor.cmrlparking.activity.PassRegistrationActivity
import com.ralretor.cmrlparking.activity.RenewPassActivity
import com.ralretor.cmrlparking.activity.navigation.NavigationActivity
import com.ralretor.cmrlparking.adapters.CustomerAdapter
import com.ralretor.cmrlparking.adapters.VehicleAdapter
import com.ralretor.cmrlparking.databinding.FragmentPassRegistrationConfigBinding
import com.ralretor.cmrlparking.interfaces.OnGetResponse
import com.ralretor.cmrlparking.models.CustomerOverview
import com.ralretor.cmrlparking.models.Pass
import com.ralretor.cmrlparking.util.AESEncryptionUtil
import com.ralretor.cmrlparking.util.PrefsManager
import com.ralretor.cmrlparking.util.Util
import com.ralretor.cmrlparking.util.isInternetAvailable
import com.qs.helper.printer.PrintService
import com.selderix.sdk.print.PrinterProviderImpl
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import wangpos.sdk4.libbasebinder.Printer

/**
 * The fragment owns the view binding, the row adapter and the printer handles, and nested
 * listeners and the print thread reach back into it through a held reference.
 */
class PassRegistrationConfigFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window, so callbacks that arrive later must not touch views.
     */
    private var _binding: FragmentPassRegistrationConfigBinding? = null
    private val binding get() = _binding!!
    /**
     * Assigned in setupRecyclerView before any API call can return, because the response listener
     * calls updateList on it.
     */
    private lateinit var adapter: CustomerAdapter
    private val customerList = mutableListOf<CustomerOverview>()


    /**
     * Both printer handles stay null until the setup coroutine in onViewCreated assigns them, and
     * printFun treats null as that device being absent.
     */
    private var mPrintManager: PrinterProviderImpl? = null
    private var mPrinter: Printer? = null
    /**
     * Shared with PrintNewThread: bLoop decides whether the print loop repeats, and bThreadRunning
     * marks a print thread in progress so printFun does not start a second one.
     */
    private var bLoop: Boolean = false
    private var bThreadRunning: Boolean = false
    /**
     * Starts at 1 so the i9100 branch in printFun stays off until setup has read a real status.
     */
    private var selderixPrinterStatus = 1
    

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPassRegistrationConfigBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so the callback is removed with the view; since it is
        // enabled, it takes over the back press and opens NavigationActivity.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPress()
            }
        })

        // Printer setup runs on the IO dispatcher to keep driver start-up off the main thread, and
        // each toast switches back to Main because Toast needs the UI thread.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                mPrintManager = PrinterProviderImpl.getInstance(requireContext());
                mPrintManager?.initPrint();
                // The status is captured once here; printFun reads the cached value rather than
                // asking the manager again.
                selderixPrinterStatus = mPrintManager?.status ?: -1
                mPrinter = Printer(requireContext());
                withContext(Dispatchers.Main) {
                    Toast.makeText(requireContext(), "Printer ready", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    Toast.makeText(requireContext(), "Printer initialization failed!", Toast.LENGTH_SHORT).show()
                }
            }
        }
        // The adapter must exist before onResume triggers the first fetch, and onViewCreated runs
        // before onResume.
        setupRecyclerView()
        clickListeners()
    }

    /**
     * When offline it skips the request, shows the retry layout and hides the progress dialog,
     * which may still be up from a delete that led here.
     */
    private fun callGetPassDetailApi() {
        if (requireContext().isInternetAvailable()) {
            getPassDetails()
            binding.layoutNoInternet.visibility = View.GONE
        } else {
            Toast.makeText(requireContext(), "Please check your internet connection", Toast.LENGTH_LONG).show()
            binding.layoutNoInternet.visibility = View.VISIBLE
            Util.showProgressDialog(requireContext(), false)
        }
    }

    /**
     * Starts NavigationActivity with a plain intent; this fragment's activity is not finished
     * here.
     */
    private fun handleBackPress() {
        startActivity(Intent(requireContext(), NavigationActivity::class.java))
    }

    /**
     * Sets up the customer list once per view; later data reaches the adapter only through
     * updateList in the fetch listener.
     */
    private fun setupRecyclerView() {
        binding.recyclerViewCustomers.layoutManager = LinearLayoutManager(requireContext())
        // Customers with an empty passes list are dropped before the adapter sees them.
        val filteredList = customerList.filter { it.passes.isNotEmpty() }
        Log.d("CustomerFilter", "Before filter: ${customerList.size}, After filter: ${filteredList.size}")
        // Each row callback receives the tapped pass and its customer: edit and renew both open
        // PassDetailsActivity and differ only in the isRenew flag, delete sends the pass ID, and
        // print goes through printFun. The isEditable flag falls back to an empty string when the
        // preference is missing.
        adapter = CustomerAdapter(
            filteredList.toMutableList(),
            onEditClick = { pass: Pass, customer: CustomerOverview -> navigateToPassDetails(customer, pass, false) },
            onPrintClick = { pass: Pass, customer: CustomerOverview ->
                printFun(customer, pass)
            }, // <-- This is "Print"
            onDeleteClick = { pass: Pass, customer: CustomerOverview ->
                callDeletePassApi(pass.ID.toString())
            },
            onRenewClick = { pass: Pass, customer: CustomerOverview -> navigateToPassDetails(customer, pass, true) }, // <-- "Renew"
            isEditable = PrefsManager.getStringPref("is_pass_editable") ?: ""
        )
        // With clipToPadding off, the bottom padding becomes scroll room, so the last row can
        // scroll clear of anything overlaying the bottom of the screen instead of being cut off.
        binding.recyclerViewCustomers.setPadding(
            0,
            0,
            0,
            resources.getDimensionPixelSize(R.dimen.recycler_bottom_padding)
        )
        binding.recyclerViewCustomers.clipToPadding = false;
        binding.recyclerViewCustomers.adapter = adapter
    }

    /**
     * A print job for the device printer on a worker thread; it takes the fragment itself to read
     * and set its shared printer fields.
     */
    class PrintNewThread(
        private val ctx: Context,
        private val context: PassRegistrationConfigFragment,
        private val customer: CustomerOverview,
        private val pass: Pass)
        : Thread() {

        /**
         * bThreadRunning is raised before printing and cleared after it, so printFun sends prints
         * elsewhere while a job is active.
         */
        override fun run() {
            context.bThreadRunning = true
            // Setup and printing have separate try blocks, so a failed reset is logged and
            // printing is still attempted.
            do {
                try {
                    context.mPrinter?.printInit()
                    context.mPrinter?.clearPrintDataCache()
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
                try {
                    // Driver work is inside the try and the device is named "WPOS" with both
                    // handles passed; the worker thread keeps this blocking driver I/O off the UI
                    // thread.
                    Util.passPrintCustomer(ctx, customer, pass, "WPOS", 0, context.mPrinter, context.mPrintManager, "", "", "")
                    context.mPrinter?.printPaper(70);
                    context.mPrinter?.printFinish()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } while (context.bLoop)
            context.bThreadRunning = false
        }
    }

    /**
     * Asks for confirmation first; nothing is sent if the dialog is cancelled.
     */
    internal fun callDeletePassApi(passId: String) {
        AlertDialog.Builder(requireContext())
            .setTitle("Delete Pass")
            .setMessage("Are you sure you want to delete this pass?")
            .setPositiveButton("Yes") { _, _ ->
                val encryptedPassId = AESEncryptionUtil.encrypt(passId)
                // The pass ID is encrypted and then URL-encoded so the ciphertext travels as one
                // query value.
                val urlEncodedPassId = URLEncoder.encode(encryptedPassId, "UTF-8")
                // Uses the nullable context because this runs later in a click handler; the dialog
                // is closed again in DeletePassListener.
                Util.showProgressDialog(context, true)
                // The host comes from the stored "IP" preference and replaces the (HOST)
                // placeholder.
                val url = "https://(HOST)/api/v1/DeletePassVehicle".replace(
                    "(HOST)", PrefsManager.getStringPref("IP")
                ) + "?PassId=$urlEncodedPassId"
                // The response goes to DeletePassListener, which holds the fragment so it can
                // refresh the list afterwards.
                Util.callAPIRequest(
                    requireContext(), 0, url, null,
                    Util.getTokenHeaders(), null, "application/json; charset=utf-8",
                    2, 1, DeletePassListener(requireContext(), this))
            }
            .setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Holds the context captured when the delete was confirmed, and uses it to close the progress
     * dialog.
     */
    private class DeletePassListener(private val context: Context, private val fragment: PassRegistrationConfigFragment) :
        OnGetResponse {
        override fun onGetResponse(response: String, isSuccess: Boolean) {
            try {
                // Closes the dialog on both outcomes, but a failed delete is not reported to the
                // user.
                Util.showProgressDialog(context, false)
                if (isSuccess) {
                    Log.d("deletePass", "onGetResponse: $response")
                    // After a successful delete the whole list is fetched again rather than
                    // removing the row locally.
                    fragment.callGetPassDetailApi()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Fetching here refreshes the list on every return to the screen, such as after editing or
     * renewing a pass in PassDetailsActivity.
     */
    override fun onResume() {
        super.onResume()
        callGetPassDetailApi()
    }

    private fun printCustomerDetails(customer: CustomerOverview, pass: Pass) {
        Toast.makeText(requireContext(), "Print", Toast.LENGTH_SHORT).show()
        Thread {
            try {
                val fontPath = Environment.getExternalStorageDirectory().toString() + "/alipuhuiti.ttf"

                // Start printing session
                mPrintManager?.initPrint()

                // ---- Title: Pass Details ----
                val mBundle = Bundle().apply {
                    putInt("font", 1)
                    putInt("align", 1) // Center align
                    putBoolean("fontBold", true) // Bold font
                    putString("fontName", fontPath)
                    putInt("lineHeight", 5)
                }
                mPrintManager?.addText(mBundle, "Pass Details")

                // ---- Divider ----
                printDivider()

                // ---- Customer Details ----
                printLine("Customer Name : ${customer.name}")
                printLine("Mobile Number : ${customer.contactNumber}")
                printLine("Vehicle Number: ${pass.vehicleNo}")

                // ---- Divider ----
                printDivider()

                // ---- Footer ----
                val bundleFooter = Bundle().apply {
                    putInt("font", 1)
                    putInt("align", 1) // Center align
                    putBoolean("fontBold", true)
                    putString("fontName", fontPath)
                    putInt("lineHeight", 5)
                }
                mPrintManager?.addText(bundleFooter, "thank You")

                mPrintManager?.startPrint();

                // End printing session
                mPrintManager?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.start()
    }

    /**
     * Helper function to print single line text
     */
    private fun printLine(text: String) {
        val fontPath = Environment.getExternalStorageDirectory().toString() + "/alipuhuiti.ttf"
        val bundle = Bundle().apply {
            putInt("font", 1)
            putInt("align", 0) // Left align
            putString("fontName", fontPath)
            putInt("lineHeight", 5)
        }
        mPrintManager?.addText(bundle, text)
    }

    /**
     * Helper function to print divider line
     */
    private fun printDivider() {
        val fontPath = Environment.getExternalStorageDirectory().toString() + "/alipuhuiti.ttf"
        val bundle = Bundle().apply {
            putInt("font", 1)
            putInt("align", 0) // Left align
            putString("fontName", fontPath)
            putInt("lineHeight", 5)
        }
        mPrintManager?.addText(bundle, "===============================")
    }

    private fun deletePass(customer: CustomerOverview) {
        Toast.makeText(requireContext(), "delete", Toast.LENGTH_SHORT).show()
    }

    /**
     * Passes the customer and pass as extras to PassDetailsActivity, and isRenew tells it whether
     * to renew or edit.
     */
    internal fun navigateToPassDetails(customer: CustomerOverview, pass: Pass, isRenew: Boolean) {
        val intent = Intent(requireContext(), PassDetailsActivity::class.java).apply {
            putExtra("customer", customer)
            putExtra("pass", pass)
            putExtra("isRenew", isRenew)
        }
        startActivity(intent)
    }


    private fun navigateToRenewPass(customer: CustomerOverview, pass: Pass) {
        val intent = Intent(requireContext(), RenewPassActivity::class.java).apply {
            putExtra("customer", customer)
            putExtra("pass", pass)
        }
        startActivity(intent)
    }

    private fun showVehicleSelectionDialog(customer: CustomerOverview, job: String) {
        val dialogView = layoutInflater.inflate(R.layout.dialog_vehicle_selection, null)

        val vehicleRecyclerView =
            dialogView.findViewById<RecyclerView>(R.id.vehicleRecyclerView)
        val btnCancel = dialogView.findViewById<ImageView>(R.id.btnCancel)
        val titleTv = dialogView.findViewById<TextView>(R.id.titleTv)
        when (job) {
            "renew" -> titleTv.text = "Select Pass to Renew"
            "edit" -> titleTv.text = "Select Pass to Edit"
            "delete" -> titleTv.text = "Select Pass to Delete"
            "print" -> titleTv.text = "Select Pass to Print"
        }
        vehicleRecyclerView.layoutManager = LinearLayoutManager(requireContext())

        // show AlertDialog manually
        val dialog = androidx.appcompat.app.AlertDialog.Builder(requireContext())
            .setView(dialogView)
            .setCancelable(false)
            .create()

        vehicleRecyclerView.adapter = VehicleAdapter(customer.passes) { selectedPass ->
            when (job) {
                "renew" -> navigateToPassDetails(customer, selectedPass, true)
                "edit" -> navigateToPassDetails(customer, selectedPass, false)
                "delete" -> callDeletePassApi(selectedPass.ID.toString())
                "print" -> printFun(customer, selectedPass)
            }
            dialog.dismiss()
        }

        btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        // Make background transparent if you have rounded card in XML
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()
    }

    /**
     * Sets the click listeners on the add-pass icon and the no-internet layout.
     */
    private fun clickListeners() {
        // Adding a pass needs a connection, so when offline an error dialog is shown instead of
        // starting PassRegistrationActivity.
        binding.iconAddPass.setOnClickListener {
            if (Util.isConnected(requireContext())) {
                startActivity(Intent(requireContext(), PassRegistrationActivity::class.java))
            } else Util.showError(requireContext(), "ERROR", "Please connect to internet to issue the pass")
        }

        // Tapping the no-internet layout retries the fetch and hides the layout again if the
        // device is now online.
        binding.layoutNoInternet.setOnClickListener {
            callGetPassDetailApi()
        }
    }

    /**
     * An inner class, so it reads binding and adapter straight from the fragment; it turns the
     * fetch response into grouped customer rows.
     */
    private inner class GetCustomerDetailsForPassApiListenerConfig : OnGetResponse {
        override fun onGetResponse(response: String, isSuccess: Boolean) {
            // Called before the success check so the progress dialog closes on both outcomes; it
            // runs outside the try, so it uses the nullable context rather than requireContext.
            Util.showProgressDialog(context, false)
            // The same success check appears in DeletePassListener.
            if (isSuccess) {
                try {
                    Log.d("pass123", "onGetResponse: api success")
                    // A missing "data" array or bad JSON throws here, the catch only logs, and the
                    // list keeps what it showed before.
                    val json = JSONObject(response)
                    val dataArray = json.getJSONArray("data")

                    val parsedList = ArrayList<CustomerOverview>()

                    // Each entry of "data" is one customer record, and the same contact number may
                    // appear in several entries.
                    for (i in 0 until dataArray.length()) {
                        val customerJson = dataArray.getJSONObject(i)

                        // parse passes array
                        val passesArray = customerJson.optJSONArray("Passes")
                        // A customer without a "Passes" array gets an empty list instead of
                        // failing the parse.
                        val passesList = ArrayList<Pass>()
                        if (passesArray != null) {
                            for (j in 0 until passesArray.length()) {
                                val p = passesArray.getJSONObject(j)
                                // Uses the org.json opt getters, so a missing key becomes 0, an
                                // empty string or false instead of throwing.
                                val pass = Pass(

                                    parkingSlotId = p.optInt("ParkingSlotID"),
                                    vehicleNo = p.optString("VehicleNo"),
                                    vehicleType = p.optString("VehicleType"),
                                    secondVehicleNo = p.optString("SecondaryVehicleNo"),
                                    secondVehicleType = p.optString("SecondaryVehicleType"),
                                    validityStart = p.optString("ValidityStart"),
                                    validityEnd = p.optString("ValidityEnd"),
                                    authorized = p.optString("Customers"),
                                    paymentMethod = p.optString("PaymentMethod"),
                                    passIssueId = p.optString("PassIssueId"),
                                    transactionReference = p.optString("TransactionReference"),
                                    QRCodePath = p.optString("QRCodePath"),
                                    totalCost = p.optString("TotalCost"),
                                    customerId = p.optInt("CustomerID"),
                                    isActive = p.optBoolean("IsActive"),
                                    parkingDays = p.optInt("ParkingDays"),
                                    issuedOn = p.optString("IssuedOn"),
                                    issuedBy = p.optString("IssuedBy"),
                                    CMRLCardUID = p.optString("CMRLCardUID"),
                                    passSerialNumber = p.optString("Pass_SerialNumber"),
                                    passTagType = p.optString("Pass_Tagtype"),

                                    planID = p.optInt("PlanID"),
                                    companyName = p.optString("CompanyName"),
                                    details = p.optString("Details"),
                                    ID = p.optInt("ID"),
                                    passStatus = p.optString("PassStatus"),
                                    parkingSlotType = p.optString("ParkingSlotType"),
                                    parkingSlotDesc = p.optString("ParkingSlotDesc"),
                                    minTime = p.optString("MinTime"),
                                    maxTime = p.optString("MaxTime"),
                                    isTimeBase = p.optBoolean("IsTimeBase")
                                )
                                passesList.add(pass)
                            }
                        }

                        // build customer object
                        val customer = CustomerOverview(
                            id = customerJson.optString("ID"),
                            name = customerJson.optString("Name"),
                            contactNumber = customerJson.optString("ContactNumber"),
                            contactEmail = customerJson.optString("ContactEmail"),
                            addressLine = customerJson.optString("AddressLine"),
                            distributorID = customerJson.optString("DistributorID"),
                            parkingZoneID = customerJson.optString("ParkingZoneID"),
                            parkingAreaID = customerJson.optString("ParkingAreaID"),
                            parkingAreaName = customerJson.optString("ParkingAreaName"),
                            passes = passesList
                        )

                        // Records are kept in server order, and the grouping below depends on that
                        // order.
                        parsedList.add(customer)
                    }

                    // Group by ContactNumber and merge passes
                    val groupedList = parsedList.groupBy { it.contactNumber }
                        .map { (_, customers) ->
                            var first = customers.first() // first instance
                            // Merges passes across duplicates. For example, records A with one
                            // pass and B with two passes that share a contact number become a
                            // single row using A's fields with three passes: A's pass first, then
                            // B's.
                            val allPasses = customers.flatMap { it.passes } // merge passes
                            first.copy(passes = allPasses)
                        }

                    // Filter groupedList to remove customers with ALL passes where passIssueId is null/empty
                    val filteredList = groupedList.filter { customer ->
                        customer.passes.any { pass ->
                            !pass.passIssueId.isNullOrEmpty()
                        }
                    }

                    // A customer stays only if at least one pass has a non-empty passIssueId, and
                    // passes with empty IDs stay in that customer's list. A customer whose two
                    // passes both lack an ID is dropped entirely.
                    Log.d("pass123", "Grouped: ${filteredList.size}")

                    // If nothing is left, the empty view replaces the list; updateList is not
                    // called, so the adapter keeps its earlier rows behind the hidden
                    // RecyclerView.
                    if (filteredList.isEmpty()) {
                        // No passes available
                        binding.emptyView.visibility = View.VISIBLE
                        binding.recyclerViewCustomers.visibility = View.GONE
                    } else {
                        // Show passes
                        binding.emptyView.visibility = View.GONE
                        binding.recyclerViewCustomers.visibility = View.VISIBLE
                        // Binding access here is inside the try, so a response that arrives after
                        // onDestroyView throws and is caught rather than crashing.
                        adapter.updateList(filteredList)
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // On a failed request only the log is written; the views stay as they were.
                Log.d("resp123", "onGetResponse error: $response")
            }
        }
    }

    /**
     * Builds the customer and pass query for the zone and area IDs saved in preferences and sends
     * it, with the reply handled by the inner listener.
     */
    private fun getPassDetails() {
        try {
            // The IDs are read as ints, converted to strings and then encrypted, so the server
            // receives encrypted values and not plain numbers.
            val pArea = AESEncryptionUtil.encrypt(PrefsManager.getIntPref("PARKING_AREA_ID").toString())
            val pZone = AESEncryptionUtil.encrypt(PrefsManager.getIntPref("PARKING_ZONE_ID").toString())
            var muster_member = ""
            var searchTerm = ""
            // URL-encoding follows encryption so that the ciphertext keeps its exact characters
            // inside the query string.
            val pArea_Encrypted = URLEncoder.encode(pArea, "UTF-8")
            val pZone_Encrypted = URLEncoder.encode(pZone, "UTF-8")
            val sterm_Encrypted = URLEncoder.encode(searchTerm, "UTF-8")
            val url =
                "https://(HOST)/api/v2/getCustomersandPassDetails/".replace(
                    "(HOST)",
                    PrefsManager.getStringPref("IP")
                )
            // Each request asks for results from StartIndex 0 with fixed search parameters.
            val mURL = "$url?ParkingZoneID=$pZone_Encrypted&ParkingAreaID=$pArea_Encrypted&SearchBy=$muster_member&SearchTerm=$sterm_Encrypted&StartIndex=0"
            // The dialog opened here is closed by GetCustomerDetailsForPassApiListenerConfig when
            // the response arrives.
            Util.showProgressDialog(requireContext(), true)
            Util.callAPIRequest(
                requireContext(),
                0,
                mURL,
                null,
                Util.getTokenHeaders(),
                null,
                "application/json; charset=utf-8",
                2,
                1,
                GetCustomerDetailsForPassApiListenerConfig()
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    // Print final function
    internal fun printFun(customer: CustomerOverview, pass: Pass) {
        // Picks a printer in order: the device printer on a new thread, then Bluetooth, then
        // i9100, else a toast.
        try {
            // Clearing bLoop first makes any thread started below run its loop once.
            bLoop = false
            // With no thread running and a device printer present, this is simply true. Otherwise
            // it depends on the Bluetooth service state, so a busy device printer redirects the
            // job to Bluetooth when that is connected.
            val isPrinterAvailable = if (bThreadRunning || mPrinter == null) {    // My bluetooth Printer
                (PrintService.pl?.state == 3);
            } else {
                true
            }

            var isSelderixPrinterAvailable = false
            // The Selderix path is used only when the wangpos or Bluetooth check fails and the status
            // read during setup was exactly 0; a failed or missing read leaves it -1 or 1.
            if (mPrintManager != null && selderixPrinterStatus == 0) {
                isSelderixPrinterAvailable = true;
            }


            if (isPrinterAvailable) {
                // Bluetooth printer is connected
                if (!bThreadRunning && mPrinter != null) {
                    // Case: mPrinter set and idle, so printing runs on PrintNewThread and the UI
                    // thread is not blocked.
                    PrintNewThread(requireContext(), this, customer, pass).start()
                } else {
                    // Case: the device printer is busy or missing but Bluetooth is ready; this
                    // call runs on the calling thread, and the device is named "Bluetooth".
                    Util.passPrintCustomer(
                        getContext(), customer, pass, "Bluetooth", 0,
                        mPrinter, mPrintManager, "", "", ""
                    )
                }
            } else if (isSelderixPrinterAvailable) {

                // Case: neither of the above, but the manager exists and its cached status was 0,
                // so the print goes through the same helper under the "i9100" name.
                Util.passPrintCustomer(getContext(), customer, pass, "i9100", 0,
                    mPrinter, mPrintManager, "", "", "")

            } else {
                // No printer is found
                Toast.makeText(getContext(), "Printer is not available on this device", Toast.LENGTH_SHORT).show();
            }
        } catch (e: Exception) {
            // Handle any exceptions that may occur during the print process
            e.printStackTrace();
            // Any exception from the checks or a direct print call ends here with a toast instead
            // of propagating to the click handler.
            Toast.makeText(getContext(), "Printer not available or initialization failed", Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * The printer handles and fields are kept here; only the view binding is released.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the view references, and any later use of binding throws.
        _binding = null // Avoid memory leaks
    }

}
