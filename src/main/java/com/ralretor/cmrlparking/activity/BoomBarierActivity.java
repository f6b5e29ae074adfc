/*
 * Menu screen whose three buttons each open one of BBGgetConfigActivity, BBGsetConfigActivity or
 * BBGControlActivity, while the back image opens NavigationActivity. onCreate inflates the layout
 * and calls initId before Listener, because Listener registers this activity as click listener on
 * the views that initId looked up.
 */
package com.ralretor.cmrlparking.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralretor.cmrlparking.R;
import com.ralretor.cmrlparking.activity.navigation.NavigationActivity;
import com.ralretor.cmrlparking.boombarrier.BBGControlActivity;
import com.ralretor.cmrlparking.boombarrier.BBGgetConfigActivity;
import com.ralretor.cmrlparking.boombarrier.BBGsetConfigActivity;

public class BoomBarierActivity extends AppCompatActivity implements View.OnClickListener {
   ImageView backBtn;
   Button bbgGetConfigButton, bbgSetConfigButton, bbgControlButton;
   Intent intent;
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_boom_barier);
      initId();
      Listener();
   }

   private void Listener() {
      backBtn.setOnClickListener(this);
      bbgSetConfigButton.setOnClickListener(this);
      bbgControlButton.setOnClickListener(this);
      bbgGetConfigButton.setOnClickListener(this);
   }

   private void initId() {
      backBtn = (ImageView) findViewById(R.id.backBtn);
      bbgGetConfigButton = findViewById(R.id.bbgGetConfigButton);
      bbgSetConfigButton = findViewById(R.id.bbgSetConfigButton);
      bbgControlButton = findViewById(R.id.bbgControlButton);
   }

   /**
    * Dispatches on the view id, and an id not listed does nothing. Each branch starts a new
    * activity without calling finish on this one.
    */
   @Override
   public void onClick(View view) {
      int id = view.getId();
      if (id == R.id.backBtn) {
         startActivity(new Intent(this, NavigationActivity.class));
      } else if (id == R.id.bbgGetConfigButton) {
         startActivity(new Intent(BoomBarierActivity.this, BBGgetConfigActivity.class));
      } else if (id == R.id.bbgSetConfigButton) {
         startActivity(new Intent(BoomBarierActivity.this, BBGsetConfigActivity.class));
      } else if (id == R.id.bbgControlButton) {
         startActivity(new Intent(BoomBarierActivity.this, BBGControlActivity.class));
      }
   }
}
