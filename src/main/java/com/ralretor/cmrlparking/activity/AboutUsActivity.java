/*
 * Shows an about screen with the app version and a set of tappable links. onCreate inflates the
 * layout; initId looks up the views and fills the version text; Listener then points every
 * clickable view at this activity's onClick. onClick dispatches on the view id: the back and
 * support entries start NavigationActivity or ContactUsActivity, and the social and website
 * entries open a URL with an ACTION_VIEW intent, showing a toast when no app can handle it.
 */
package com.ralretor.cmrlparking.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ralretor.cmrlparking.R;
import com.ralretor.cmrlparking.activity.navigation.NavigationActivity;
import com.ralretor.cmrlparking.util.Util;

public class AboutUsActivity extends AppCompatActivity implements View.OnClickListener {
   ImageView backBtn;
   TextView textWebsiteLink, btnContactSupport;
   LinearLayout layoutInstagram, layoutFacebook, layoutLinkedIn, layoutYouTube;
   private TextView textViewApnaPayVersion;
   /**
    * Reassigned by each onClick branch before it starts an activity, except the website branch,
    * which builds a local intent.
    */
   Intent intent;
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_about_us);
      initId();
      Listener();
   }

   @Override
   public void onBackPressed() {
      super.onBackPressed();
   }

   private void Listener() {
      backBtn.setOnClickListener(this);
      layoutInstagram.setOnClickListener(this);
      layoutFacebook.setOnClickListener(this);
      layoutLinkedIn.setOnClickListener(this);
      layoutYouTube.setOnClickListener(this);
      textWebsiteLink.setOnClickListener(this);
      btnContactSupport.setOnClickListener(this);
   }

   /**
    * Builds a label, a line break, then the version in parentheses; a version name of 1.2 gives
    * "Application Version \n (v1.2)".
    */
   private void setUIData() {
      textViewApnaPayVersion.setText("Application Version" + " \n" + " (v" + Util.getVersionName(this) + ")");
   }

   private void initId() {
      backBtn = findViewById(R.id.backBtn);
      textViewApnaPayVersion = findViewById(R.id.textViewApnaPayVersion);
      btnContactSupport = findViewById(R.id.btnContactSupport);
      textWebsiteLink = findViewById(R.id.textWebsiteLink);
      layoutInstagram = findViewById(R.id.layoutInstagram);
      layoutFacebook = findViewById(R.id.layoutFacebook);
      layoutLinkedIn = findViewById(R.id.layoutLinkedIn);
      layoutYouTube = findViewById(R.id.layoutYouTube);
      // Must run after textViewApnaPayVersion is assigned above, because setUIData writes to it.
      setUIData();
   }

   @Override
   public void onClick(View view) {
      int id = view.getId();
      if (id == R.id.backBtn) {
         // Opens NavigationActivity with a new intent; this activity is not finished here.
         intent = new Intent(AboutUsActivity.this, NavigationActivity.class);
         startActivity(intent);
      } else if (id == R.id.btnContactSupport) {
         intent = new Intent(AboutUsActivity.this, ContactUsActivity.class);
         startActivity(intent);
      } else if (id == R.id.layoutInstagram) {
         // Define the Instagram profile URL
         String instagramUrl = "https://www.instagram.com/sampleorg/";
         intent = new Intent(Intent.ACTION_VIEW, Uri.parse(instagramUrl));
         try {
            startActivity(intent);
         } catch (ActivityNotFoundException e) {
            // Handle the case where no web browser app is available
            Toast.makeText(this, "No web browser app available.", Toast.LENGTH_SHORT).show();
         }
      } else if (id == R.id.layoutFacebook) {
         // Define the Facebook profile URL
         String faceBookUrl = "https://www.facebook.com/sampleorg";
         intent = new Intent(Intent.ACTION_VIEW, Uri.parse(faceBookUrl));
         try {
            startActivity(intent);
         } catch (ActivityNotFoundException e) {
            // Handle the case where no web browser app is available
            Toast.makeText(this, "No web browser app available.", Toast.LENGTH_SHORT).show();
         }
      } else if (id == R.id.layoutLinkedIn) {
         // Same pattern as the branches above: an ACTION_VIEW intent on a profile URL, with a
         // toast if no activity can take it.
         String linkedUlr = "https://www.linkedin.com/company/sample-org/";
         intent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkedUlr));
         try {
            startActivity(intent);
         } catch (ActivityNotFoundException e) {
            // Handle the case where no web browser app is available
            Toast.makeText(this, "No web browser app available.", Toast.LENGTH_SHORT).show();
         }
      } else if (id == R.id.layoutYouTube) {
         String youtubeUlr = "https://www.youtube.com/@SampleOrg";
         intent = new Intent(Intent.ACTION_VIEW, Uri.parse(youtubeUlr));
         try {
            startActivity(intent);
         } catch (ActivityNotFoundException e) {
            // Handle the case where no web browser app is available
            Toast.makeText(this, "No web browser app available.", Toast.LENGTH_SHORT).show();
         }
      } else if (id == R.id.textWebsiteLink) {
         String WebsiteUlr = "https://www.sampleorg.example/industry/retail";
         // A local intent is used here, so the intent field keeps whatever the previous branch
         // set.
         Intent websiteIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(WebsiteUlr));
         try {
            startActivity(websiteIntent);
         } catch (ActivityNotFoundException e) {
            // Handle the case where no web browser app is available
            Toast.makeText(this, "No web browser app available.", Toast.LENGTH_SHORT).show();
         }
      }
   }

}
