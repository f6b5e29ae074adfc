/*
 * Shows the get-config layout and offers only a back button, which calls finish() and returns to
 * the screen that started this one. No request is made from here.
 */
package com.ralretor.cmrlparking.boombarrier;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.ralretor.cmrlparking.R;

public class BBGgetConfigActivity extends AppCompatActivity {
    private Button home;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bbg_get_config);

        home = findViewById(R.id.buttonBack);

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

}
