/*
 * Lets the user set a new four-character PIN by typing it twice, and sends it to a server once
 * both entries match. The reset button trims and checks both fields, colours them on mismatch,
 * then passes the PIN to callUpdatePINApi. That method encrypts the login id and PIN, URL-encodes
 * them, and calls Util.callAPIRequest with a ResetOTPResponse as the callback. The callback hides
 * the progress dialog and, on success, restarts at LoginActivity. Each PIN field also has an eye
 * icon that switches between masked and plain text, with its current state kept in its own
 * counter.
 */
package com.ralretor.cmrlparking.activity

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.ralretor.cmrlparking.R
import com.ralretor.cmrlparking.databinding.ActivityResetPinBinding
import com.ralretor.cmrlparking.interfaces.OnGetResponse
import com.ralretor.cmrlparking.util.AESEncryptionUtil
import com.ralretor.cmrlparking.util.PrefsManager
import com.ralretor.cmrlparking.util.Util
import org.json.JSONObject
import java.net.URLEncoder

class ResetPinActivity : AppCompatActivity() {

    private lateinit var binding: ActivityResetPinBinding
    /**
     * Show/hide state for edtPin1: 0 pairs with the "show" icon, and 1 means the text is currently
     * unmasked.
     */
    var passwordHideshowCount = 0
    /**
     * Same state as passwordHideshowCount, kept separately for edtPin2 so the two fields toggle
     * independently.
     */
    var passwordHideshowCount2 = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityResetPinBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupUI()

        // The callback is enabled (true), so every back press goes through handleBackPress instead
        // of the default behaviour.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPress()
            }
        })
    }

    private fun setupUI() {

        // One typeface is loaded from assets and applied to both PIN fields.
        val typeface = Typeface.createFromAsset(
            applicationContext.assets,
            "OpenSans-Light.ttf"
        )
        binding.edtPin1.typeface = typeface

        // Index 2 (the right slot) holds the toggle icon, and the touch listeners measure that
        // slot's width to detect taps on it.
        binding.edtPin1.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_password_lock, 0, R.drawable.icon_password_show, 0
        )


        binding.edtPin2.typeface = typeface
        binding.edtPin2.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_password_lock, 0, R.drawable.icon_password_show, 0
        )

        // Reset PIN button click
        binding.btnResetPin.setOnClickListener {
            val pin1 = binding.edtPin1.text.toString().trim()
            val pin2 = binding.edtPin2.text.toString().trim()

            // The branches are checked in order, so an empty field is reported before a wrong
            // length, and a mismatch is reported only when both fields have length 4.
            when {
                pin1.isEmpty() || pin2.isEmpty() ->
                    Toast.makeText(this, "Please enter both PINs", Toast.LENGTH_SHORT).show()
                // Lengths are measured after trimming, so " 1234 " counts as 1234 and passes this
                // check.
                pin1.length != 4 || pin2.length != 4 ->
                    Toast.makeText(this, "PIN must be 4 digits", Toast.LENGTH_SHORT).show()
                // On a mismatch no request is sent; the error label is shown and both fields turn
                // red until a later matching attempt resets them.
                pin1 != pin2 -> {
                    binding.pinErrorTxt.visibility= View.VISIBLE
                    binding.edtPin1.setTextColor(this.getColor(R.color.red))
                    binding.edtPin2.setTextColor(this.getColor(R.color.red))
                }
                else -> {
                    binding.pinErrorTxt.visibility= View.GONE
                    binding.edtPin1.setTextColor(this.getColor(R.color.black))
                    binding.edtPin2.setTextColor(this.getColor(R.color.black))
                    // Both PINs are equal here, so passing pin2 sends the same value as pin1.
                    callUpdatePINApi(pin2)
                }
            }
        }

        // Handles a tap on the eye icon of the confirm field: when it is released on the icon, the
        // field switches between masked and plain text.
        binding.edtPin2.setOnTouchListener(View.OnTouchListener { v, event ->
            if (event.getAction() == MotionEvent.ACTION_UP) {
                val str_password_phone = binding.edtPin2.getText().toString()
                val str_password_phone_trim = str_password_phone.trim { it <= ' ' }
                // When the field is empty the icon tap is ignored and the event falls through to
                // the normal EditText handling.
                if (str_password_phone_trim.length > 0) {
                    // A tap counts as on the icon when its x is within the icon's width of the
                    // field's right edge, e.g. right 900 and icon width 60 means rawX >= 840.
                    if (event.getRawX() >= binding.edtPin2.getRight() - binding.edtPin2.getCompoundDrawables()
                            .get(2).getBounds().width()
                    ) {
                        // The text length is saved so the cursor can be put back at the end after
                        // the transformation method is swapped.
                        var cursoPosition = binding.edtPin2.getText().toString().length
                        if (passwordHideshowCount2 == 0) {
                            passwordHideshowCount2 = 1
                            // A null transformation method shows the PIN as plain text.
                            binding.edtPin2.setTransformationMethod(null)
                            binding.edtPin2.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.ic_password_lock,
                                0,
                                R.drawable.icon_password_hide,
                                0
                            )
                            binding.edtPin2.setSelection(cursoPosition)
                        } else {
                            passwordHideshowCount2 = 0
                            binding.edtPin2.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.ic_password_lock,
                                0,
                                R.drawable.icon_password_show,
                                0
                            )
                            binding.edtPin2.setTransformationMethod(PasswordTransformationMethod())
                            binding.edtPin2.setSelection(cursoPosition)
                        }
                        // Returning true consumes the tap, so tapping the icon does not also move
                        // the cursor or open the keyboard.
                        return@OnTouchListener true
                    }
                }
            } // end if
            // Taps elsewhere, or events other than ACTION_UP, return false so the EditText
            // processes them as usual.
            return@OnTouchListener false

        })

        binding.edtPin1.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                val str = binding.edtPin1.text.toString().trim { it <= ' ' }
                if (str.isNotEmpty()) {
                    val right = binding.edtPin1.right
                    val drawableWidth =
                        binding.edtPin1.compoundDrawables[2].bounds.width() // toggle icon on the right
                    if (event.rawX >= (right - drawableWidth)) {

                        var cursoPosition = binding.edtPin1.text.toString().length

                        if (passwordHideshowCount == 0) {
                            passwordHideshowCount = 1
                            binding.edtPin1.transformationMethod = null
                            binding.edtPin1.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.ic_password_lock,
                                0,
                                R.drawable.icon_password_hide,
                                0
                            )
                            binding.edtPin1.setSelection(cursoPosition)
                        } else {
                            passwordHideshowCount = 0
                            binding.edtPin1.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.ic_password_lock,
                                0,
                                R.drawable.icon_password_show,
                                0
                            )
                            binding.edtPin1.transformationMethod =
                                PasswordTransformationMethod()
                            binding.edtPin1.setSelection(cursoPosition)
                        }
                        return@setOnTouchListener true
                    }
                }
            } // end if
            return@setOnTouchListener false
        }



        // Same show/hide toggle as for edtPin2, driven by passwordHideshowCount.
        binding.edtPin1.setOnTouchListener(View.OnTouchListener { v, event ->
            if (event.getAction() == MotionEvent.ACTION_UP) {
                val str_password_phone = binding.edtPin1.getText().toString()
                val str_password_phone_trim = str_password_phone.trim { it <= ' ' }
                if (str_password_phone_trim.length > 0) {
                    if (event.getRawX() >= binding.edtPin1.getRight() - binding.edtPin1.getCompoundDrawables()
                            .get(2).getBounds().width()
                    ) {
                        var cursoPosition = binding.edtPin1.getText().toString().length
                        if (passwordHideshowCount == 0) {
                            passwordHideshowCount = 1
                            binding.edtPin1.setTransformationMethod(null)
                            binding.edtPin1.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.ic_password_lock,
                                0,
                                R.drawable.icon_password_hide,
                                0
                            )
                            binding.edtPin1.setSelection(cursoPosition)
                        } else {
                            passwordHideshowCount = 0
                            binding.edtPin1.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.ic_password_lock,
                                0,
                                R.drawable.icon_password_show,
                                0
                            )
                            binding.edtPin1.setTransformationMethod(PasswordTransformationMethod())
                            binding.edtPin1.setSelection(cursoPosition)
                        }
                        return@OnTouchListener true
                    }
                }
            } // end if
            return@OnTouchListener false

        })

    }


    /**
     * Sends the new PIN together with the login id received from the launching intent, and shows a
     * progress dialog that the response callback closes.
     */
    private fun callUpdatePINApi(mp: String) {

        // If the intent has no "LOGIN_ID" extra, the method returns before any dialog is shown or
        // request is made.
        val deviceEnc = intent.getStringExtra("LOGIN_ID") ?: return
        // Each value is AES-encrypted and then URL-encoded, because the ciphertext goes into a
        // query string.
        val loginID = java.net.URLEncoder.encode(AESEncryptionUtil.encrypt(deviceEnc), "UTF-8")

        val updatedPIN = URLEncoder.encode(AESEncryptionUtil.encrypt(mp), "UTF-8")

        val dataMap = HashMap<String, String>().apply {
            put("LoginId", loginID)
            put("MobilePIN", updatedPIN)
        }

        // The encoded values are sent as query parameters appended to the endpoint URL.
        val params = "?LoginId=$loginID&MobilePIN=$updatedPIN"

        Util.showProgressDialog(this@ResetPinActivity, true)

        // The host comes from the stored "IP" preference and replaces the "(HOST)" placeholder in
        // the URL.
        val ip: String = PrefsManager.getStringPref("IP")

        Util.callAPIRequest(
            this@ResetPinActivity, 0,
            "https://(HOST)/api/v2/Device_updateForgotPin".replace("(HOST)", ip) + params, null, Util.getTokenHeaders(),
            null, "application/json; charset=utf-8",
            2, 1, ResetOTPResponse(this@ResetPinActivity)
        )

    }

    /**
     * Receives the result of the PIN update request; it holds the activity as a plain Context, so
     * it can close the dialog and start the next screen.
     */
    class ResetOTPResponse(
        private val context: Context
    ) : OnGetResponse {

        override fun onGetResponse(response: String, isSuccess: Boolean) {
            // The dialog is dismissed first, so it closes whether the call succeeded, failed or
            // cannot be parsed.
            Util.showProgressDialog(context, false)

            try {
                // The response is parsed before isSuccess is checked, so a body that is not JSON
                // goes to the catch block even when the call failed.
                val outerJson = JSONObject(response)
                if (isSuccess) {
                    // If there is no "message" field, the toast shows an empty string.
                    val message = outerJson.optString("message", "").trim()
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                    val loginActivityIntent = Intent(context, LoginActivity::class.java)
                    // NEW_TASK is set because the activity is started from a Context, and
                    // CLEAR_TASK removes the reset and earlier screens from the back stack.
                    loginActivityIntent.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    context.startActivity(loginActivityIntent)
                } else {
                    // On failure the response is only logged and the user stays on this screen.
                    Log.v("OTP", "API Error: $response")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("OTP", "Error parsing or decrypting OTP: ${e.message}")
            }
        }
    }

    /**
     * Back simply closes this screen without sending anything.
     */
    private fun handleBackPress() {
        finish()
    }
}
