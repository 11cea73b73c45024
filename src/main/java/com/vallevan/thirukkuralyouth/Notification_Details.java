/*
 * Shows the text passed under the "news_id" extra in a single TextView, and makes both the up
 * arrow and the back key close the screen.
 */
package com.vallevan.thirukkuralyouth;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * Opened from a push notification; shows the news id that MyFirebaseMessagingService put under
 * "news_id".
 */
public class Notification_Details extends AppCompatActivity {
    TextView txt;
    String news_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification__details);

        news_id = getIntent().getExtras().getString("news_id");
        txt = findViewById(R.id.notification_details_txt);
        txt.setText(news_id);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation goes through onBackPressed, so both end in finish, and returning true
        // marks the event handled.
        onBackPressed();
        return true;
    }
}
