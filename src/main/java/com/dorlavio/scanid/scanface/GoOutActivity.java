/*
 * Screen with one button that opens this app's own store listing, built from its package name. It
 * first tries the market: scheme for an installed store app, then falls back to the web listing
 * when no activity handles that scheme.
 */
package com.dorlavio.scanid.scanface;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class GoOutActivity extends AppCompatActivity {

    public Button googlePlayButton;
    public Intent marketIntent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_go_out);

        googlePlayButton = findViewById(R.id.buttonGooglePlay);
        googlePlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    marketIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=" + getBaseContext().getPackageName()));
                    // NO_HISTORY keeps the store activity off the back stack once the user leaves
                    // it.
                    marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    startActivity(marketIntent);
                }
                catch(ActivityNotFoundException exception) {
                    // Reached only when startActivity throws ActivityNotFoundException for the
                    // market: URI.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getBaseContext().getPackageName())));
                }
            }
        });
    }

}
