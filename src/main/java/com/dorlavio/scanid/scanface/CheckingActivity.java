/*
 * Screen that shows the device's build details and, on a button press, reports a fixed failure
 * message naming the manufacturer in both a text view and an alert. An interstitial ad starts
 * loading in onCreate, and the alert's OK button shows it if it is loaded; the ad listener
 * callbacks do nothing.
 */
package com.dorlavio.scanid.scanface;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

public class CheckingActivity extends AppCompatActivity implements MaxAdListener {

    public MaxInterstitialAd interstitialAd;
    public Button checkButton;
    public TextView deviceInfo;
    public TextView resultText;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checking);

        // Loading starts here so the ad can be ready by the time OK is pressed; nothing in this
        // class requests another load.
        interstitialAd = new MaxInterstitialAd(getString(R.string.APPLOVIN_INTER_ID_ONE), this );
        interstitialAd.setListener(this);
        interstitialAd.loadAd();

        deviceInfo = findViewById(R.id.phoneinfo);
        resultText = findViewById(R.id.congart);

        // Build.VERSION.SDK is the string form of the API level.
        deviceInfo.setText(String.format("MANUFACTURER: %s \nAPI LEVEL: %s \nDnDEVICE: %s\nMODEL: %s\nPRODUCT: %s", Build.MANUFACTURER, Build.VERSION.SDK, Build.DEVICE, Build.MODEL, Build.PRODUCT));


        checkButton = findViewById(R.id.btncheck);
        checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is the same on every press apart from Build.MANUFACTURER, and it is
                // shown both inline and in the dialog.
                String text = "Your device " + Build.MANUFACTURER + " could not access the camera ;try again ";

                resultText.setVisibility(View.VISIBLE);
                resultText.setText(text);

                AlertDialog.Builder builder = new AlertDialog.Builder(CheckingActivity.this);
                // Not cancelable, so neither back nor an outside touch can dismiss it; only OK
                // closes it.
                builder.setMessage(text)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // If the ad has not finished loading, or failed to load, the press
                                // just cancels the dialog; an alert button also dismisses the
                                // dialog by itself after this handler runs.
                                if (interstitialAd.isReady()) {
                                    interstitialAd.showAd();
                                } else {
                                    dialog.cancel();
                                }
                            }
                        });
                AlertDialog alert = builder.create();
                alert.setTitle("FAILED");
                alert.show();
            }
        });
    }

    /**
     * The listener methods are empty, so a hidden ad returns to this screen with no further
     * action.
     */
    @Override
    public void onAdLoaded(MaxAd ad) { }

    @Override
    public void onAdDisplayed(MaxAd ad) { }

    @Override
    public void onAdHidden(MaxAd ad) { }

    @Override
    public void onAdClicked(MaxAd ad) { }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) { }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) { }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
