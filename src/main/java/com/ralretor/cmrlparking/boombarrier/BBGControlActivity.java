/*
 * Sends a single gate-control request to a boom barrier host over HTTP. Clicking Send copies the
 * host, command and delay fields into static fields, builds the endpoint URL and calls sendPost.
 * sendPost posts the values as JSON on a new background thread. The reply's reason phrase is shown
 * in the response TextView through runOnUiThread, and any failure is only printed as a stack
 * trace. Back just finishes the activity.
 */
package com.ralretor.cmrlparking.boombarrier;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralretor.cmrlparking.R;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class BBGControlActivity extends AppCompatActivity {
    private Button send;
    private Button home;
    private EditText url;
    private EditText bbgCommand;
    private EditText bbgDelay;
    private TextView responseMsg;
    String api;
    String gate;
    /**
     * These are static, so the values outlive the activity and are shared process-wide. openSend
     * overwrites all four on every send, so the initial values only hold until the first send.
     */
    public static int updateFlag=0;
    public static String command="Reset";
    public static String offdelay="1000";
    public static String bbgUrl="192.168.232.111";

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bbg_control);

        send = findViewById(R.id.buttonSend);
        url=findViewById(R.id.editTexturl);
        bbgCommand=findViewById(R.id.editTextcmd);
        bbgDelay=findViewById(R.id.editTextdelay);
        home = findViewById(R.id.buttonBack);
        responseMsg=findViewById(R.id.tvResponseMsg);

        send.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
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

    String http;
    public void openHome()
    {
        finish();
    }

    public void openSend()
    {
        bbgUrl = url.getText().toString();
        command = bbgCommand.getText().toString();
        offdelay=bbgDelay.getText().toString();
        updateFlag=1;
        http="http://";
        gate="/gatecontrol";
        System.out.println("URL:::::"+ http + bbgUrl + gate);
        api=http + bbgUrl + gate;
        System.out.println("URL:::::"+api);
        sendPost();
    }

    public void sendPost() {
        // Network I/O runs off the main thread because Android forbids it there. The worker reads
        // api, command and offdelay when it runs, so openSend must set them before calling this.
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    URL url = new URL(api);

                    final HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("POST");
                    conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                    conn.setRequestProperty("Accept","application/json");
                    conn.setDoOutput(true);
                    conn.setDoInput(true);

                    // Both values go out as JSON strings, e.g.
                    // {"command":"Reset","offdelay":"1000"}, and the delay is never parsed as a
                    // number.
                    JSONObject jsonParam = new JSONObject();
                    jsonParam.put("command", command);
                    jsonParam.put("offdelay", offdelay);
                    Log.i("JSON", jsonParam.toString());
                    // getOutputStream opens the connection, and the body is fully written and
                    // closed before getResponseCode sends the request and waits for the reply.
                    DataOutputStream os = new DataOutputStream(conn.getOutputStream());
                    os.writeBytes(jsonParam.toString());

                    os.flush();
                   os.close();

                    Log.i("STATUS", String.valueOf(conn.getResponseCode()));
                    Log.i("MSG" , conn.getResponseMessage());

                        // A TextView may only be changed on the UI thread, so the update is posted
                        // back there.
                        runOnUiThread(new Runnable(){
                            public void run(){
                                try {
                                    responseMsg.setText(conn.getResponseMessage());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    conn.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

}
