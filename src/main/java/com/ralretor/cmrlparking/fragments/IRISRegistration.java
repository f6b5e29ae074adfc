/*
 * Registers an iris user in two steps. First, a submit click checks the admin pin and username,
 * then starts an external scan activity in the com.pos.sdk package. Second, irisResult receives
 * the scan, keeps the template bytes in the static tempArray and calls onAnimalSelected. That
 * method builds a timestamped file name, inserts a database row through DataBaseHandler and writes
 * the template into the shared "templates" folder under public Pictures storage. The username
 * field must still hold the typed name when the result arrives, because the row and the file name
 * are both built from it.
 */
package com.ralretor.cmrlparking.fragments;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.ralretor.cmrlparking.R;
import com.ralretor.cmrlparking.database.DataBaseHandler;
import com.ralretor.cmrlparking.objects.login.IrisLoginData;
import com.ralretor.cmrlparking.util.GlobalConstant;
import com.ralretor.cmrlparking.util.Log;
import com.ralretor.cmrlparking.util.PrefsManager;
import com.ralretor.cmrlparking.util.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

public class IRISRegistration extends Fragment implements View.OnClickListener {

    private View rootView;
    private EditText adminPinEditext, usernameEditext;
    private Button submitBtn;
    private byte[] template;
    private String filename;
    /**
     * While true, the next call to onAnimalSelected only resets this flag and stores nothing.
     */
    private boolean unenrolling = false;
    private String userid, passwrd;


    /**
     * These paths are resolved once when the class loads. saveTemplateFiles picks Left, Right or
     * templates by flag 0, 1 or 2.
     */
    static final String extStorageDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
    public ArrayList<byte[]> templates = new ArrayList<byte[]>();
    static final File templateDb = new File(extStorageDirectory, "templates");
    static final File templateDbLeft = new File(extStorageDirectory, "Left");
    static final File templateDbRight = new File(extStorageDirectory, "Right");
    /**
     * Holds each distinct file name that saveTemplateFiles wrote successfully during this
     * instance's life.
     */
    public ArrayList<String> filenames = new ArrayList<String>();
    /**
     * This is the hand-off between irisResult, which writes it, and onAnimalSelected, which reads
     * it. Because it is static, it keeps the last scan across fragment instances.
     */
    private static byte[] tempArray;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_iris_reg, container, false);
        findViews();
        return rootView;
    }

    private void findViews() {
        adminPinEditext = (EditText) rootView.findViewById(R.id.admin_pin_editext);
        usernameEditext = (EditText) rootView.findViewById(R.id.username_editext);
        submitBtn = (Button) rootView.findViewById(R.id.submit_btn);
        submitBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == submitBtn) {
            // The pin must equal GlobalConstant.SELECTED_PASS, ignoring case. The username is only
            // checked after the pin matches.
            if (!adminPinEditext.getText().toString().equalsIgnoreCase(GlobalConstant.SELECTED_PASS)) {
                Toast.makeText(getActivity(), R.string.invalid_iris_password_str, Toast.LENGTH_SHORT).show();
            } else if (usernameEditext.getText().length() <= 0) {
                Toast.makeText(getActivity(), R.string.iris_enter_username_str, Toast.LENGTH_SHORT).show();
            } else {
                // Starts the scan in "i_register" mode with no print data. irisResult later reads
                // the "template" extra from the returned intent.
                sendToPrintApp(getActivity(), "iris", null, "i_register", "OFF");
            }
        }
    }

    public void irisResult(Intent data) {
        tempArray = data.getByteArrayExtra("template");
        data.getStringExtra("onOFF");
        data.getStringExtra("adhar");
        // Passes the "LoginID" preference as the user id, an empty password, the name "test" and
        // null bytes. onAnimalSelected replaces both the file name and the bytes.
        onAnimalSelected(PrefsManager.getStringPref("LoginID"), "", "test", null);
    }

    public void onAnimalSelected(String usIdSelected, String passwordSelected, String fileName, byte[] templateBytes) {
        filename = fileName;
        // The template always comes from the last scan result, not from the argument
        template = tempArray;
        if (unenrolling == true) {
            unenrolling = false;
        } else {
            Time now = new Time();
            now.setToNow();
            // For a converted name "abc" and SELECTED_USERNAME "op1", fName becomes "abc_op1".
            String fName = Util.getConverteduerName(usernameEditext.getText().toString()) + "_" + GlobalConstant.SELECTED_USERNAME;
            // String concatenation never yields null, so this branch always runs.
            if (fName != null) {
                // format2445 gives a compact local timestamp, so the file becomes
                // "abc_op1_<timestamp>_02.tmp". The timestamp keeps repeat registrations of one
                // user from overwriting each other.
                filename = fName + "_" + now.format2445().toString() + "_02.tmp";
                userid = usIdSelected;
                passwrd = passwordSelected;
            }
            // Without scan bytes, no row or file is written and the input fields keep their text.
            if (template == null) {
                Log.e("Error", "template == null");
            } else {

                DataBaseHandler handler = new DataBaseHandler(getActivity());
                // The row ties the combined name to the generated file name. Iris_users_fragment
                // later finds this row by that file name.
                IrisLoginData irisdata = new IrisLoginData(Util.getConverteduerName(usernameEditext.getText().toString()) + "_" + GlobalConstant.SELECTED_USERNAME, GlobalConstant.SELECTED_PASS, filename, "null", Util.getConverteduerName(usernameEditext.getText().toString()), usernameEditext.getText().toString());
                handler.insertIRISDetails(irisdata);
                // Flag 2 writes into the "templates" folder, which is the one the user list reads.
                saveTemplateFiles(2, filename, template);
                Toast.makeText(getActivity(), R.string.iris_reg_suc_msg, Toast.LENGTH_SHORT).show();
                // The fields are cleared only after a stored registration, so the next one starts
                // empty.
                adminPinEditext.setText("");
                usernameEditext.setText("");
            }
        }
    }


    /**
     * Flag 0 writes to Left, 1 to Right and 2 to templates. The missing folder is created first.
     */
    public void saveTemplateFiles(int flag, String filename, byte templateToSave[]) {
        try {
            // The mkdirs result is not checked. If the folder still does not exist, opening the
            // stream throws an IOException, which the outer catch handles.
            if (flag == 0) {
                if (!templateDbLeft.isDirectory())
                    templateDbLeft.mkdirs();
            }
            if (flag == 1) {
                if (!templateDbRight.isDirectory())
                    templateDbRight.mkdirs();
            }
            if (flag == 2) {
                if (!templateDb.isDirectory())
                    templateDb.mkdirs();
            }
            FileOutputStream fos = null;
            try {
                if (flag == 0)
                    fos = new FileOutputStream(new File(templateDbLeft, filename));
                else if (flag == 1)
                    fos = new FileOutputStream(new File(templateDbRight, filename));
                else if (flag == 2)
                    fos = new FileOutputStream(new File(templateDb, filename));

                // The byte array is written as a serialized Java object, so readers must use
                // ObjectInputStream, as Iris_users_fragment does.
                ObjectOutputStream os = new ObjectOutputStream(fos);
                try {
                    os.writeObject(templateToSave);
                    // A name is recorded only after writeObject succeeds, and duplicates are
                    // skipped.
                    if (!filenames.contains(filename))
                        filenames.add(filename);
                } finally {
                    os.close();
                }
            } finally {
                if (fos != null) {
                    fos.flush();
                    fos.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts PrintActivity in com.pos.sdk by explicit component. The extras carry this app's
     * package, the utility and function names, the navigation activity to come back to, and the
     * current username and pass. print_data may be null.
     */
    public static void sendToPrintApp(Context context, String function_name, String print_data, String util_name, String onOFF) {
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.setComponent(new ComponentName("com.pos.sdk", "com.pos.sdk.PrintActivity"));
        intent.putExtra("package", context.getPackageName());
        intent.putExtra("utility_name", util_name);
        intent.putExtra("activity_path", "com.ralretor.cmrlparking.activity.navigation.NavigationActivity");
        intent.putExtra("print_data", print_data);
        intent.putExtra("activity", "com.ralretor.cmrlparking.activity.navigation.NavigationActivity");
        intent.putExtra("function_name", function_name);
        intent.putExtra("username", GlobalConstant.SELECTED_USERNAME);
        intent.putExtra("pass", GlobalConstant.SELECTED_PASS);
        intent.putExtra("onOFF", onOFF);
        // NEW_TASK is needed when the context is not an activity. Combined with CLEAR_TASK, it
        // empties the target task before the launch and keeps the launch out of recents.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }
}
