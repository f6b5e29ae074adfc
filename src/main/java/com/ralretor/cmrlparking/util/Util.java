/*
 * Static helpers that the screens share. Volley requests report every outcome through the caller's
 * OnGetResponse. Header and body builders read the stored tokens from PrefsManager at call time.
 * Formatters produce the card and receipt text. The exit receipt and the pass slip each build a
 * list of text lines and hand it to printLines, which picks the printer by deviceType and uses
 * whichever printer object the caller passed. The shared state is the single progress dialog and
 * the card fields in GlobalConstant, which setDefaultCardSetting resets.
 */
package com.ralretor.cmrlparking.util;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.qs.helper.printer.PrintService;
import com.ralretor.cmrlparking.activity.app.CMRLApplication;
import com.ralretor.cmrlparking.interfaces.IPrinter;
import com.ralretor.cmrlparking.interfaces.OnGetResponse;
import com.selderix.sdk.print.PrinterProviderImpl;
import com.tormerix.aidl.OnPrinterListener;
import com.tormerix.models.TextPrintLine;
import com.tormerix.services.ServiceManager;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import wangpos.sdk4.libbasebinder.Printer;
import com.ralretor.cmrlparking.models.CustomerOverview;
import com.ralretor.cmrlparking.models.Pass;
import com.tormerix.services.PrinterBinder;

/**
 * Static helpers shared by the screens: server calls, dialogs, device details and the AES-128
 * blocks of the SAM authentication.
 */
public class Util {
    private static final String TAG = "Util";
    /**
     * This is the one dialog that showProgressDialog manages, kept between calls. A show while it
     * is already up does nothing, and a hide dismisses it whichever screen opened it.
     */
    private static ProgressDialog progressDialog;

    /**
     * Sends one request through the application's Volley queue. The callback gets the body and
     * true on success; on failure false with the error body, which holds
     * GlobalConstant.AUTH_FAILURE_ERROR for a 401, or the connection message when there is no
     * network. The timeout is in seconds.
     */
    public static void callAPIRequest(final Context context, int method, String url, Object params,
                                      final Map<String, String> headers, final String body,
                                      final String contentType, int timeout, int retries,
                                      final OnGetResponse onGetResponse) {
        // When the terminal is offline, no request is built. The callback runs at once, inside
        // this call, with false and the same message a NoConnectionError gets.
        if (!isConnected(context)) {
            deliver(onGetResponse, "Please check your Internet Connection", false);
            return;
        }
        Log.i(TAG, "request " + url);
        StringRequest request = new StringRequest(method, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                deliver(onGetResponse, response, true);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetworkResponse networkResponse = error.networkResponse;
                // This is the server's body as UTF-8 text when the server answered, and empty when
                // no response came, as on a timeout.
                String errorBody = networkResponse != null && networkResponse.data != null
                        ? new String(networkResponse.data, StandardCharsets.UTF_8) : "";
                // This is checked before NoConnectionError, so a 401 is always reported as an auth
                // failure. For example, a 401 whose body is expired reaches the callback as
                // AUTH_FAILURE_ERROR, a space, then expired, so callers can spot it by the prefix.
                if (error instanceof AuthFailureError || (networkResponse != null && networkResponse.statusCode == 401)) {
                    errorBody = GlobalConstant.AUTH_FAILURE_ERROR + " " + errorBody;
                } else if (error instanceof NoConnectionError) {
                    // Any server body is dropped here, so both offline paths give the caller the
                    // same text.
                    errorBody = "Please check your Internet Connection";
                }
                Log.e(TAG, "request failed " + errorBody);
                deliver(onGetResponse, errorBody, false);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                // This never returns null: when no headers are given, an empty map is sent.
                return headers != null ? headers : new HashMap<String, String>();
            }

            @Override
            public String getBodyContentType() {
                return contentType;
            }

            @Override
            public byte[] getBody() {
                // A null body sends no body; otherwise the text goes out as UTF-8 bytes under
                // contentType.
                return body != null ? body.getBytes(StandardCharsets.UTF_8) : null;
            }
        };
        // The timeout is converted from seconds to milliseconds, so it must stay under about
        // 2147483 or the int product overflows. With DEFAULT_BACKOFF_MULT, each retry's timeout
        // grows by the previous one: timeout 30 and retries 1 give a first try of 30000 ms and a
        // retry of 60000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(timeout * 1000, retries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Volley would otherwise cache the answer; caching is switched off so that each call
        // reaches the server.
        request.setShouldCache(false);
        CMRLApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * Any exception the screen's callback throws is logged here, instead of reaching Volley's
     * delivery or the caller of callAPIRequest.
     */
    private static void deliver(OnGetResponse onGetResponse, String response, boolean success) {
        try {
            onGetResponse.onGetResponse(response, success);
        } catch (Exception e) {
            Log.e(TAG, "response handling failed", e);
        }
    }

    /** The access token that login stored, as a Bearer header. */
    public static Map<String, String> getTokenHeaders() {
        Map<String, String> headers = new HashMap<>();
        // The token is read at each call, so a token stored after a refresh is used from the next
        // request on.
        headers.put("Authorization", "Bearer " + PrefsManager.getStringPref(GlobalConstant.ACCESSTOKEN));
        return headers;
    }

    /** Headers of the token request: the terminal's serial number and the app's version. */
    public static Map<String, String> getLoginHeaders(Context context) {
        Map<String, String> headers = new HashMap<>();
        headers.put("SerialNo", getSerialNo(context));
        // String.valueOf turns a null version name into the text null.
        headers.put("AppVersion", String.valueOf(getVersionName(context)));
        return headers;
    }

    /** Form body of the refresh-token grant. */
    public static String getRefreshTokenParams() {
        // The refresh token is read at call time and appended exactly as it is stored.
        return "grant_type=refresh_token&refresh_token=" + PrefsManager.getStringPref(GlobalConstant.REFRESH_TOKEN);
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        // Having no ConnectivityManager or no active network counts as offline, and so does a
        // network that is present but not yet connected.
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void showProgressDialog(Context context, boolean show) {
        try {
            if (show) {
                // At most one dialog is up at a time: a second show keeps the first dialog and its
                // context.
                if (progressDialog != null && progressDialog.isShowing()) {
                    return;
                }
                progressDialog = new ProgressDialog(context);
                progressDialog.setMessage("Please wait...");
                progressDialog.setCancelable(false);
                progressDialog.show();
            } else if (progressDialog != null) {
                progressDialog.dismiss();
                // The field is cleared so that the next show builds a fresh dialog for its own
                // screen.
                progressDialog = null;
            }
        } catch (Exception e) {
            Log.e(TAG, "progress dialog", e);
        }
    }

    public static void showError(Context context, String title, String message) {
        try {
            // The OK button has no listener and only closes the dialog.
            new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                    .setPositiveButton(android.R.string.ok, null).show();
        } catch (Exception e) {
            Log.e(TAG, "error dialog", e);
        }
    }

    public static String getSerialNo(Context context) {
        return Build.SERIAL;
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package yields an empty version.
            return "";
        }
    }

    /** The terminal's clock as "dd-MM-yyyy HH:mm:ss". */
    public static String getDeviceCurrentTime() {
        // Locale.ENGLISH keeps the digits ASCII whatever the terminal's language, and hours run
        // from 00 to 23.
        return new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH).format(new Date());
    }

    /** Sixteen random decimal digits (the card keeps the entry's random key as a number). */
    public static String getRandomID() {
        SecureRandom random = new SecureRandom();
        StringBuilder id = new StringBuilder();
        // Each of the 16 digits is drawn separately from 0 to 9, so leading zeros occur and the
        // length is always 16.
        for (int i = 0; i < 16; i++) {
            id.append(random.nextInt(10));
        }
        return id.toString();
    }

    /** One AES-128 block (ECB, no padding), as the SAM authentication uses it. */
    public static byte[] encrypt(byte[] key, byte[] data) throws Exception {
        // This is ECB with no padding. The data must be a whole number of 16-byte blocks or
        // doFinal throws, and each block is encrypted on its own. The key must be 16, 24 or 32
        // bytes.
        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        return cipher.doFinal(data);
    }

    public static byte[] decrypt(byte[] key, byte[] data) throws Exception {
        // This is the inverse of encrypt: decrypt(k, encrypt(k, d)) returns d, under the same
        // block-length and key rules.
        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
        return cipher.doFinal(data);
    }

    /** The bytes in reverse order. */
    public static byte[] getLittleEndian(byte[] data) {
        // The result is a new array and the input is left unchanged. {1, 2, 3} gives {3, 2, 1},
        // and an empty array gives an empty one.
        byte[] reversed = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            reversed[i] = data[data.length - 1 - i];
        }
        return reversed;
    }

    /** The iris user's name as it goes into file and user names: spaces become dashes. */
    public static String getConverteduerName(String name) {
        // The name is trimmed first, then each single space becomes a dash, so " a  b " gives
        // "a--b".
        return name.trim().replace(" ", "-");
    }

    /** The display name back from an iris user name ("name_operator"). */
    public static String reverseUSername(String userName) {
        // Only the part before the first underscore is kept, then dashes become spaces, so
        // "a-b_op" gives "a b". Without an underscore the whole name is used. Dashes that were
        // already in the name also turn into spaces.
        return userName.split("_")[0].replace("-", " ");
    }

    /**
     * Prints a vehicle's exit receipt on the printer the caller found (deviceType "Aclas", "WPOS",
     * "Bluetooth", "i9100" or "SmartPeak"), one line at a time as the screens' own print methods
     * do. A reprint passes duplicate true and gets "DUPLICATE" under the title; a non-null qrCode
     * is sent after the text where the printer takes bitmaps (Aclas). printStatus is the WPOS
     * printInit result: the receipt is skipped when it is not 0.
     */
    public static void OutPrintReceipt(Context context, String receiptNo, String tokenNumber, String vehicleNo, String vehicleType,
                                       String inTime, String outTime, String duration, double totalCost, String paymentType,
                                       String txnId, String slot, boolean duplicate, Bitmap qrCode, String deviceType, int printStatus,
                                       Printer mPrinter, IPrinter devPrn, String advance, String username, String contact,
                                       String remark, PrinterProviderImpl mPrintManager) {
        List<String> lines = new ArrayList<>();
        lines.add(PrefsManager.getStringPref(GlobalConstant.PARKING_AREA_NAME));
        lines.add("PARKING RECEIPT");
        // DUPLICATE comes third, below the two heading lines. On WPOS it is therefore centred only
        // because it is in the bold list.
        if (duplicate) {
            lines.add("DUPLICATE");
        }
        lines.add("--------------------------------");
        lines.add("Receipt No : " + receiptNo);
        lines.add("Token No   : " + tokenNumber);
        lines.add("Vehicle No : " + vehicleNo);
        lines.add("Vehicle    : " + vehicleType);
        lines.add("Slot       : " + slot);
        lines.add("In Time    : " + inTime);
        lines.add("Out Time   : " + outTime);
        lines.add("Duration   : " + duration);
        lines.add("Payment    : " + paymentType);
        // Optional lines are left out when null or empty, and the advance also when it is "0", so
        // the receipt's length varies.
        if (txnId != null && !txnId.isEmpty()) {
            lines.add("Txn ID     : " + txnId);
        }
        if (advance != null && !advance.isEmpty() && !advance.equals("0")) {
            lines.add("Advance    : " + advance);
        }
        if (username != null && !username.isEmpty()) {
            lines.add("Driver     : " + username);
        }
        if (contact != null && !contact.isEmpty()) {
            lines.add("Contact    : " + contact);
        }
        if (remark != null && !remark.isEmpty()) {
            lines.add("Remark     : " + remark);
        }
        lines.add("--------------------------------");
        // The amount has two decimals and a dot as separator: 50 gives "Rs. 50.00" and 12.5 gives
        // "Rs. 12.50".
        String amount = "Amount     : Rs. " + String.format(Locale.ENGLISH, "%.2f", totalCost);
        lines.add(amount);
        lines.add("Operator   : " + PrefsManager.getStringPref(GlobalConstant.NAME));
        lines.add("Thank you, visit again");
        // The WPOS printer also centres the duplicate mark and the amount in bold
        List<String> bold = new ArrayList<>();
        // printLines matches bold lines by equal text, so the amount is matched through this same
        // string. The "DUPLICATE" entry has no effect when that line is absent.
        bold.add("DUPLICATE");
        bold.add(amount);
        // The heading uses font 2 in bold, with feed on. openAndClose is false, so an i9100
        // printer must already be open when this runs.
        printLines(deviceType, printStatus, lines, bold, 2, true, true, false, qrCode, mPrinter, devPrn, mPrintManager);
    }

    /**
     * Prints a monthly-pass slip on the printer the caller names: "WPOS" (the terminal printer),
     * "i9100" (the Selderix printer), "SmartPeak" (the ServiceManager printer) or "Bluetooth".
     * The caller prepares and finishes the WPOS printer around this call.
     */
    public static void passPrintCustomer(Context context, CustomerOverview customer, Pass pass, String deviceType,
                                         int printResult, Printer mPrinter, PrinterProviderImpl mPrintManager,
                                         String username, String contact, String remark) {
        // Locale.ENGLISH keeps the digits ASCII; the date and the time are formatted separately.
        String currentDate = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(new Date());
        String currentTime = new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(new Date());
        List<String> lines = new ArrayList<>();
        lines.add(PrefsManager.getStringPref("PARKING_AREA_NAME"));
        lines.add("MONTHLY PASS");
        lines.add("Date : " + currentDate + "  Time : " + currentTime);
        lines.add("--------------------------------");
        lines.add("Pass ID     : " + pass.getPassIssueId());
        lines.add("Name        : " + customer.getName());
        lines.add("Mobile No   : " + customer.getContactNumber());
        lines.add("Vehicle No  : " + pass.getVehicleNo());
        lines.add("Vehicle Type: " + pass.getVehicleType());
        lines.add("Valid From  : " + pass.getValidityStart());
        lines.add("Valid Till  : " + pass.getValidityEnd());
        lines.add("Amount      : " + pass.getTotalCost());
        // The driver, contact and remark print bare, without labels, in that order. Each is
        // skipped when null or empty.
        for (String extra : new String[]{username, contact, remark}) {
            if (extra != null && !extra.isEmpty()) {
                lines.add(extra);
            }
        }
        lines.add("--------------------------------");
        lines.add("Issued by " + PrefsManager.getStringPref("NAME"));
        // printStatus is 0, so on WPOS the lines always print. With no bold lines, only the two
        // heading lines are centred. The heading uses font 1 with no feed, and the i9100 printer
        // is opened and closed inside this call.
        printLines(deviceType, 0, lines, new ArrayList<String>(), 1, true, false, true, null, mPrinter, null, mPrintManager);
    }

    /** The number with the given decimals ("50" to 2 gives "50.00"). */
    public static String round(String value, int places) {
        // Rounding is HALF_UP, and toPlainString avoids exponent notation: "2.345" to 2 gives
        // "2.35", and "1E+3" to 0 gives "1000". Text that is not a number throws
        // NumberFormatException.
        return new java.math.BigDecimal(value).setScale(places, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    /** An amount as the card keeps it in text: at least four digits ("0050"). */
    public static String getFormattedAmount(long amount) {
        // The amount is zero-padded to width 4 and never cut: 50 gives "0050", 12345 stays
        // "12345", and -5 gives "-005" because the sign takes a place.
        return String.format(Locale.ENGLISH, "%04d", amount);
    }

    /** A plate's number group as two digits ("9" gives "09"). */
    public static String getFormattedVehicle(String number) {
        // Only a single character is padded; "" and "123" come back unchanged.
        return number.length() == 1 ? "0" + number : number;
    }

    /** The vehicle type's first word to its wheel count ("Four" or "4W" gives "4"). */
    public static String getConvertedVehicleType(String type) {
        // The first word after trimming is matched case-sensitively. Any other word falls through
        // to the digit strip on the whole text, so "Bus" gives "" and "two wheeler" gives "".
        switch (type.trim().split(" ")[0]) {
            case "Two":
                return "2";
            case "Three":
                return "3";
            case "Four":
                return "4";
            case "Six":
                return "6";
            case "Eight":
                return "8";
            default:
                return type.replaceAll("\\D", "");
        }
    }

    /** A long toast with a success or failure icon beside the message. */
    public static void showImageInToast(Context context, boolean success, String message) {
        android.widget.LinearLayout layout = new android.widget.LinearLayout(context);
        android.widget.ImageView icon = new android.widget.ImageView(context);
        // The icons are platform drawables: a ticked checkbox for success and the alert sign for
        // failure. The icon sits left of the message in the LinearLayout's default horizontal row.
        icon.setImageResource(success ? android.R.drawable.checkbox_on_background : android.R.drawable.ic_dialog_alert);
        android.widget.TextView text = new android.widget.TextView(context);
        text.setText(message);
        layout.addView(icon);
        layout.addView(text);
        android.widget.Toast toast = new android.widget.Toast(context);
        toast.setView(layout);
        toast.setDuration(android.widget.Toast.LENGTH_LONG);
        toast.show();
    }

    /** Sets the card status flags and forgets what was read from the last card. */
    public static void setDefaultCardSetting(boolean status) {
        // All three flags take the same value. The balance, transaction amount, engraved id,
        // random key and pass data are reset whatever the status is.
        GlobalConstant.PAYMENT_STATUS = status;
        GlobalConstant.CMRL_CARD_STATUS = status;
        GlobalConstant.IN_CARD_STATUS = status;
        GlobalConstant.AVAILABLE_BALANCE = 0;
        GlobalConstant.cardTxnAmount = 0;
        GlobalConstant.ENGRAVED_ID_HEX = "";
        GlobalConstant.RANDOM_KEY = "";
        GlobalConstant.MONTHLY_PASS_DATA = null;
    }

    /**
     * Prints the lines on the printer deviceType names ("WPOS", "SmartPeak", "i9100", "Bluetooth"
     * or "Aclas"), the first two centred as the heading: larger on SmartPeak and i9100, in bold on
     * WPOS, where the lines in bold are centred in bold as well. printStatus is the WPOS printInit
     * result: nothing is printed when it is not 0. On the i9100 the heading takes headingFont, in
     * bold when headingBold. feed darkens the SmartPeak and i9100 print (SmartPeak in its own font)
     * and feeds paper after the lines; openAndClose opens the i9100 printer before and closes it
     * after. A non-null qrCode follows the text on the Aclas printer.
     */
    public static void printLines(String deviceType, int printStatus, List<String> lines, List<String> bold,
                                  int headingFont, boolean headingBold, boolean feed, boolean openAndClose, Bitmap qrCode,
                                  Printer mPrinter, IPrinter devPrn, PrinterProviderImpl mPrintManager) {
        // Any exception from a printer SDK lands in this catch and is only logged, so callers
        // never see a print failure.
        try {
            // Names are compared ignoring case, so "wpos" also selects the terminal printer.
            if (deviceType.equalsIgnoreCase("WPOS")) {
                if (printStatus != 0 || mPrinter == null) {
                    return;
                }
                for (int i = 0; i < lines.size(); i++) {
                    boolean heading = i < 2 || bold.contains(lines.get(i));
                    mPrinter.printStringExt(lines.get(i), 0, 0f, 2, Printer.Font.MONOSPACE, 20, heading ? Printer.Align.CENTER : Printer.Align.LEFT, heading, false, false);
                }
            } else if (deviceType.equalsIgnoreCase("SmartPeak")) {
                PrinterBinder printer = ServiceManager.getInstence().getPrinter();
                // With feed on, the SmartPeak font and typesetting are set before the cache is
                // cleaned, and the gray level after it.
                if (feed) {
                    printer.setPrintFont("simsun.ttc");
                    printer.setPrintTypesettingType(2);
                }
                printer.cleanCache();
                if (feed) {
                    printer.setPrintGray(1000);
                }
                for (int i = 0; i < lines.size(); i++) {
                    TextPrintLine textPrintLine = new TextPrintLine();
                    textPrintLine.setType(0);
                    textPrintLine.setSize(i < 2 ? 36 : 24);
                    textPrintLine.setPosition(i < 2 ? 1 : 0);
                    textPrintLine.setContent(lines.get(i));
                    printer.addPrintLine(textPrintLine);
                }
                // Two blank lines are added at heading size after the text.
                if (feed) {
                    TextPrintLine textPrintLine = new TextPrintLine();
                    textPrintLine.setContent("\n\n");
                    textPrintLine.setSize(36);
                    printer.addPrintLine(textPrintLine);
                }
                // The listener only logs, so an error reported to onError reaches neither the
                // catch below nor the caller.
                printer.beginPrint(new OnPrinterListener() {
                    @Override
                    public void onError(int i, String s) {
                        Log.i(TAG, "print error!" + s);
                    }

                    @Override
                    public void onFinish() {
                        Log.i(TAG, "print finish!");
                    }

                    @Override
                    public void onStart() {
                        Log.i(TAG, "print start!");
                    }
                });
            } else if (deviceType.equalsIgnoreCase("i9100")) {
                if (openAndClose) {
                    // The printer is opened only when openAndClose is set. The exit receipt passes
                    // false and relies on the caller having opened it; the pass slip passes true.
                    mPrintManager.initPrint();
                }
                if (feed) {
                    mPrintManager.setGray(5);
                }
                for (int i = 0; i < lines.size(); i++) {
                    Bundle bundle = new Bundle();
                    // The first two lines take headingFont, centred, and bold only when
                    // headingBold is set. The rest use font 1, left-aligned and not bold. With the
                    // pass slip's headingFont of 1, the heading is the same size as the body.
                    bundle.putInt("font", i < 2 ? headingFont : 1);
                    bundle.putInt("align", i < 2 ? 1 : 0);
                    bundle.putBoolean("fontBold", i < 2 && headingBold);
                    mPrintManager.addText(bundle, lines.get(i));
                }
                if (feed) {
                    // The feed text is added with a null bundle, outside the per-line settings.
                    mPrintManager.addText(null, "\n\n");
                }
                // Printing starts only after every line is queued. close follows when this call
                // opened the printer.
                mPrintManager.startPrint();
                if (openAndClose) {
                    mPrintManager.close();
                }
            } else {
                // The remaining types share one byte buffer: each line as UTF-8 followed by a line
                // feed (byte 10), so lines "A" and "B" make 4 bytes.
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                for (String line : lines) {
                    buffer.write(line.getBytes(StandardCharsets.UTF_8));
                    buffer.write(10);
                }
                // A deviceType that is neither Aclas nor Bluetooth reaches no branch and prints
                // nothing.
                if (deviceType.equalsIgnoreCase("Aclas")) {
                    if (devPrn != null) {
                        // The text goes first, then the QR bitmap if there is one, then the cut.
                        // Without an IPrinter, nothing happens.
                        devPrn.sendEscPosData(buffer.toByteArray(), buffer.size());
                        if (qrCode != null) {
                            devPrn.sendBitmap(qrCode);
                        }
                        devPrn.doCut();
                    }
                } else if (deviceType.equalsIgnoreCase("Bluetooth")) {
                    // Bluetooth output goes through the static PrintService.pl, followed by three
                    // line feeds. The QR bitmap is not sent on this path.
                    PrintService.pl.write(buffer.toByteArray());
                    PrintService.pl.printText("\n\n\n");
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "print", e);
        }
    }
}
