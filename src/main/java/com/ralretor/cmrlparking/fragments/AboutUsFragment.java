/*
 * Inflates an information screen, sets the window to pan rather than resize when the soft keyboard
 * opens, and fills one text view with the app's version name.
 */
package com.ralretor.cmrlparking.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ralretor.cmrlparking.R;
import com.ralretor.cmrlparking.util.Util;

public class AboutUsFragment extends Fragment {
    private View rootView;
    private TextView textViewApnaPayVersion, textViewAllRightsOne, textViewAllRightsTwo, textViewApnaPayCopyright, textViewTermsCondition;
    private ImageView imageViewGrandTech;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_apnapay_info, container, false);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initView();
        return rootView;
    }

    private void initView() {
        textViewApnaPayVersion = rootView.findViewById(R.id.textView_apnaPay_version);
        setUIData();
    }

    private void setUIData() {
        // Util.getVersionName supplies the version, so a version name "1.2" shows as "Application
        // Version  (v1.2)", with two spaces before the bracket.
        textViewApnaPayVersion.setText("Application Version  (v" + Util.getVersionName(getActivity()) + ")");
    }
}
