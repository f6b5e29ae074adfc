/*
 * Lists registered iris users and deletes the ones the user checks. Once the view exists, every
 * file in the shared "templates" folder is deserialized as a byte array and matched to its
 * database row by file name. Each row with a non-null Aadhaar value becomes a UserData entry and a
 * checkbox row in the list. The delete button removes the database entry and template file for
 * each checked visible row, then reloads everything. Positions in userDataList and in the adapter
 * must match, which holds because both are filled in the same order by the same loop.
 */
package com.ralretor.cmrlparking.fragments;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.ralretor.cmrlparking.R;
import com.ralretor.cmrlparking.activity.iris_util.UserData;
import com.ralretor.cmrlparking.adapters.CustomAdapter;
import com.ralretor.cmrlparking.database.DataBaseHandler;
import com.ralretor.cmrlparking.objects.login.IrisLoginData;
import com.ralretor.cmrlparking.util.Log;
import com.ralretor.cmrlparking.util.Util;
import com.ralretor.cmrlparking.views.DataModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.ArrayList;
import java.util.List;

public class Iris_users_fragment extends Fragment {

    Toolbar toolbar;
    private CustomAdapter customadapter;
    ListView listView;
    Button dltIrisUsers;

    /**
     * OLD_TEMPLATE_DB and templateDb resolve to the same Pictures/templates path, so loading and
     * deleting work on one folder.
     */
    static final String OLD_EXT_STORAGE_DIRECTORY = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
    static final File OLD_TEMPLATE_DB = new File(OLD_EXT_STORAGE_DIRECTORY, "templates");
    static final String extStorageDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();

    static final File templateDb = new File(extStorageDirectory, "templates");
    private ArrayList<DataModel> dataModels = new ArrayList<>();
    /**
     * templates and filenames are appended to on every reload and never cleared. Only userDataList
     * is reset.
     */
    public ArrayList<byte[]> templates = new ArrayList<byte[]>();
    public ArrayList<String> filenames = new ArrayList<String>();
    public List<UserData> userDataList = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_iris_users, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        // The list is rebuilt from disk and the database each time the view is created.
        getUserListData();
    }

    private void getUserListData() {
        // This is false when the folder is missing or unreadable, or when no file maps to a row
        // with an Aadhaar value.
        if (gettempFilesfromDevice()) {
            if (userDataList != null && userDataList.size() > 0) {
                dataModels = new ArrayList<>();
                for (int index = 0; index < userDataList.size(); index++) {
                    // Each row is labelled with the entry's getAadhar value and built with the
                    // flag true. Row index i here equals index i in userDataList.
                    dataModels.add(new DataModel(userDataList.get(index).getAadhar(), true));
                }
                customadapter = new CustomAdapter(dataModels, getContext());
                listView.setAdapter(customadapter);
                customadapter.notifyDataSetChanged();
                // The delete button is visible only while at least one user is listed.
                dltIrisUsers.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
            } else {
                dltIrisUsers.setVisibility(View.GONE);
                listView.setVisibility(View.GONE);
                Toast.makeText(getContext(), "IRIS users are not available", Toast.LENGTH_SHORT).show();
                if (customadapter != null)
                customadapter.notifyDataSetChanged();
            }
        } else {
            dltIrisUsers.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            if (customadapter != null)
                customadapter.notifyDataSetChanged();
            Toast.makeText(getContext(), "IRIS users are not available", Toast.LENGTH_SHORT).show();
        }
    }

    private void getSelectedIrisUser() {
        try {
            ArrayList<Integer> checkedIDs = new ArrayList<>();
            // getChildAt works on on-screen children only, so the position is offset by the first
            // visible position. For example, with first visible 3 and i = 5, child 2 is read. Rows
            // off screen give null and are skipped.
            int size = listView.getAdapter().getCount();

            for (int i = 0; i < size; i++) {
                View list = listView.getChildAt(i - listView.getFirstVisiblePosition());
                if (list == null) {
                    continue;
                }
                CheckBox cBox = list.findViewById(R.id.checkBox);
                if (cBox.isChecked()) {
                    checkedIDs.add(i);
                    // Row i maps straight to userDataList entry i. The row is keyed by the
                    // converted Aadhaar value, and the file is removed by its stored name.
                    new DataBaseHandler(getActivity()).deleteIrisUser(Util.getConverteduerName(userDataList.get(i).getAadhar()));
                    deleteIrisTempFileStorage(userDataList.get(i).getFileName());
                    Log.e("Selected Checkbox ID", "" + i);
                }
            }
            // Rebuilds userDataList, the adapter and the button visibility from what is left on
            // disk and in the database.
            getUserListData();
            customadapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews(View view) {
        listView = view.findViewById(R.id.listView);
        dltIrisUsers = view.findViewById(R.id.dltIrisUsers);


        dltIrisUsers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSelectedIrisUser();
            }
        });
    }

    /**
     * Returns true only when the folder exists, its listing succeeds and at least one user entry
     * is built.
     */
    public boolean gettempFilesfromDevice() {
        if (templateDb.isDirectory()) {
            File[] listDir;
            listDir = templateDb.listFiles();
            if (listDir == null) {
                return false;
            } else {
                // The emptiness test is on the returned user list, not on templates.
                if (loadTemplateFiles(listDir, templates).isEmpty()) {
                    return false;
                }
            }
        } else {
            return false;
        }
        return true;
    }


    public List<UserData> loadTemplateFiles(File[] listDir, List<byte[]> templates) {
        try {
            ObjectInputStream is = null;
            // Cleared first so a reload does not list the same users twice.
            userDataList.clear();
            DataBaseHandler handler = new DataBaseHandler(getContext());
            for (File i : listDir) {
                is = openTemplateStream(i);
                try {
                    String fileName = i.getName();
                    filenames.add(fileName);
                    // Content that is not a byte array is rejected by openTemplateStream with an
                    // InvalidClassException. That exception also reaches the outer catch after the
                    // stream is closed.
                    byte[] templateTemp = (byte[]) is.readObject();
                    Log.e("IRIS File:", fileName);
                    handler.getReadableDatabase();
                    IrisLoginData dataIris = handler.getUserLoginData(fileName);
                    // Only rows with a non-null Aadhaar value become list entries. The template
                    // bytes are kept either way.
                    if (dataIris.getAadhaar() != null) {
                        userDataList.add(new UserData(Util.reverseUSername(dataIris.getUserName()), dataIris.getPass(), dataIris.getUserName(), dataIris.getAdharNumber(), dataIris.getFileName()));
                    }
                    templates.add(templateTemp.clone());
                } catch (NumberFormatException nfe) {

                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } finally {

                    // Each file's stream is closed whether the read succeeded or not.
                    is.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return userDataList;
    }

    /**
     * resolveClass accepts only the class name of byte[], so a stream naming any other class fails
     * before that class is loaded.
     */
    private static ObjectInputStream openTemplateStream(File file) throws IOException {
        return new ObjectInputStream(new FileInputStream(file)) {
            @Override
            protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                if (!byte[].class.getName().equals(desc.getName())) {
                    throw new InvalidClassException(desc.getName(), "Unexpected template class");
                }
                return super.resolveClass(desc);
            }
        };
    }

    /**
     * Only the last path segment of fileName is compared, ignoring case, and every matching file
     * in the folder is deleted. If the folder is missing, listFiles returns null and the loop
     * throws, which getSelectedIrisUser catches.
     */
    public void deleteIrisTempFileStorage(String fileName) {
        File fileMain = new File(fileName);
        File[] listDir;
        listDir = OLD_TEMPLATE_DB.listFiles();
        for (File i : listDir) {
            if (fileMain.getName().equalsIgnoreCase(i.getName())) {
                // The delete result is not checked. A file that could not be deleted reappears on
                // the next reload.
                i.delete();
            }
        }
    }

}
