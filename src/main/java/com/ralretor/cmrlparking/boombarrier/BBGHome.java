/*
 * Boom barrier menu screen: it hides the action bar, inflates the menu layout and wires three
 * buttons. Each button starts the control, set-config or get-config activity. Those activities are
 * pushed on top of this one, so their finish() calls return here.
 */
package com.ralretor.cmrlparking.boombarrier;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.ralretor.cmrlparking.R;

public class BBGHome extends AppCompatActivity
{
    private Button bbgControl;
    private Button bbgSetConfig;
    private Button bbgGetConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getSupportActionBar() returns null when the theme supplies no action bar, so this line
        // relies on the activity's theme having one.
        getSupportActionBar().hide();
        setContentView(R.layout.fragment_boombarrier);

        bbgControl=findViewById(R.id.bbgControlButton);
        bbgSetConfig=findViewById(R.id.bbgSetConfigButton);
        bbgGetConfig=findViewById(R.id.bbgGetConfigButton);

        bbgGetConfig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openbbgGetConfigActivity();
            }
        });
        bbgControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBBGControlActivity();
            }
        });
        bbgSetConfig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBBGsetConfigActivity();
            }
        });

    }
    /**
     * Each opener uses an explicit Intent with no extras, and the target screens read nothing from
     * it.
     */
    public void openbbgGetConfigActivity()
    {
        Intent intent = new Intent(this, BBGgetConfigActivity.class);
        startActivity(intent);
    }
    public void openBBGControlActivity()
    {
        Intent intent = new Intent(this, BBGControlActivity.class);
        startActivity(intent);
    }
    public void openBBGsetConfigActivity()
    {
        Intent intent = new Intent(this, BBGsetConfigActivity.class);
        startActivity(intent);
    }
}
