/*
 * Pushes Wi-Fi settings to a boom barrier host. Send reads and trims the host address, hostname,
 * SSID and password, builds the URL from the host address, shows the settings as toasts and calls
 * sendPost. sendPost posts them as a JSON object on a background thread. It then shows either the
 * HTTP reason phrase or an error text in the alert TextView on the UI thread. Back finishes the
 * activity.
 */
package com.ralretor.cmrlparking.boombarrier;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ralretor.cmrlparking.R;

import java.io.DataOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class BBGsetConfigActivity extends AppCompatActivity {
    private Button send;
    private Button home;
    private EditText hostName;
    private EditText sSSID;
    private EditText sSSIDPass;
    private EditText hostID;
    /**
     * These are filled by openSend on the UI thread and read by the worker thread in sendPost, so
     * openSend must set them before sendPost starts.
     */
    String hName;
    String sID;
    String sPass;
    String http;
    String wificonfig;
    String hid;  // Host IP
    String api;  //Full URL
    private TextView responseMsg;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bbg_set_config);

        hostID=findViewById(R.id.editTextHostid);
        send = findViewById(R.id.buttonSend);
        hostName=findViewById(R.id.editTextHostname);
        sSSID=findViewById(R.id.editTextSSID);
        sSSIDPass=findViewById(R.id.editTextSSIDPass);
        home = findViewById(R.id.buttonBack);
        responseMsg=findViewById(R.id.tvAlert);

        send.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(final View view)
            {
                openSend();
            }
        });

        home.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                openHome();
            }
        });
    }


    public void openHome()
    {
        finish();
    }



    public void openSend()
    {
        hName = hostName.getText().toString().trim();
        sID = sSSID.getText().toString().trim();
        sPass = sSSIDPass.getText().toString().trim();
        hid=hostID.getText().toString().trim();
        http="http://";
        wificonfig="/wificonfig";
        api=http + hid + wificonfig;
        System.out.println("URL:::::"+ api);
        // Each toast is LENGTH_LONG and they queue, so the three appear one after another.
        Toast.makeText(this, "Hostname----"+hName, Toast.LENGTH_LONG).show();
        Toast.makeText(this, "SSID------"+sID, Toast.LENGTH_LONG).show();
        Toast.makeText(this, "SSIDPass-------"+sPass, Toast.LENGTH_LONG).show();

        sendPost();
    }

    public void sendPost() {
             new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(api);

                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("POST");
                    conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                    conn.setRequestProperty("Accept","application/json");
                    conn.setDoOutput(true);
                    conn.setDoInput(true);

                    // The body has the shape {"ssid":...,"pass":...,"hostname":...}. All three
                    // values are strings and may be empty.
                    JSONObject jsonParam = new JSONObject();
                    jsonParam.put("ssid", sID);
                    jsonParam.put("pass", sPass);
                    jsonParam.put("hostname", hName);
                    // The Wi-Fi password is left out of the log
                    Log.i("JSON", "ssid=" + sID + ", hostname=" + hName);
                    DataOutputStream os = new DataOutputStream(conn.getOutputStream());
                    os.writeBytes(jsonParam.toString());

                    os.flush();
                    os.close();

                    Log.i("STATUS", String.valueOf(conn.getResponseCode()));
                    Log.i("MSG" , conn.getResponseMessage());

                    // The reply text is read here on the worker thread and captured in a final
                    // local. The UI runnable then never touches the connection, which disconnect()
                    // may already have closed by the time it runs.
                    final String message = conn.getResponseMessage();
                    runOnUiThread(new Runnable(){
                        public void run(){
                            responseMsg.setText(message);
                        }
                    });

                    conn.disconnect();
                } catch (Exception e) {
                    // Any failure lands here, from a malformed URL to an unreachable host or a
                    // JSON error. The exception's toString is shown so the user sees why nothing
                    // was sent.
                    e.printStackTrace();
                    final String error = "Failed to send configuration: " + e;
                    runOnUiThread(new Runnable(){
                        public void run(){
                            responseMsg.setText(error);
                        }
                    });
                }
            }
        }).start();
    }

}
