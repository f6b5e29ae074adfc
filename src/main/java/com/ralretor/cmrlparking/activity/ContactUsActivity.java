/*
 * Shows support contact details on two text views with a back image. onCreate inflates the layout
 * and calls initId, which finds the views and runs colorHighLightFun on their current text.
 * onCreate then sets the phone and email strings and attaches the back listener.
 */
package com.ralretor.cmrlparking.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.ralretor.cmrlparking.R;
import com.ralretor.cmrlparking.activity.navigation.NavigationActivity;

public class ContactUsActivity extends AppCompatActivity implements View.OnClickListener {
   ImageView backBtn;
   Intent intent;
   TextView txtGmailSupport, textView;
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_contact_us);
      initId();
      textView.setText("Contact: 5550100123");
      txtGmailSupport.setText("Email: support@sampleorg.example");
      Listener();
   }

   private void Listener() {
      backBtn.setOnClickListener(this);
   }

   private void initId() {
      backBtn = (ImageView) findViewById(R.id.backBtn);
      txtGmailSupport = findViewById(R.id.txtGmailSupport);
      textView = (TextView) findViewById(R.id.textView);
      colorHighLightFun();
   }

   /**
    * For each text view, finds a fixed substring in the current text and colours just that range
    * with colorAccent; if the substring is absent, the text is set back without a span. For text
    * made of "Contact: " followed by the ten-digit number, indexOf returns 9 and the span covers
    * indices 9 to 19.
    */
   private void colorHighLightFun() {
      // Skips a view that was not found or that has no text.
      if (textView != null && textView.getText() != null) {
         String fullText = textView.getText().toString();
         SpannableString spannableString = new SpannableString(fullText);
         String mobile = "5550100123";
         int mobileStart = fullText.indexOf(mobile);
         if (mobileStart >= 0) {
            int color = ContextCompat.getColor(this, R.color.colorAccent);
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the range out of the
            // colour.
            spannableString.setSpan(new ForegroundColorSpan(color), mobileStart, mobileStart + mobile.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
         }
         textView.setText(spannableString);
      }

      if (txtGmailSupport != null && txtGmailSupport.getText() != null) {
         String fullText = txtGmailSupport.getText().toString();
         SpannableString spannableString = new SpannableString(fullText);
         String gmail = "support@sampleorg.example";
         int gmailStart = fullText.indexOf(gmail);
         if (gmailStart >= 0) {
            int color = ContextCompat.getColor(this, R.color.colorAccent);
            spannableString.setSpan(new ForegroundColorSpan(color), gmailStart, gmailStart + gmail.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
         }
         txtGmailSupport.setText(spannableString);
      }
   }

   @Override
   public void onClick(View view) {
      // Only the back image has this listener attached, so its id is the one case handled.
      if (view.getId() == R.id.backBtn) {
         startActivity(new Intent(this, NavigationActivity.class));
      }
   }
}
