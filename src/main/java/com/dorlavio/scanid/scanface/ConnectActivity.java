/*
 * Menu screen with two buttons that each lead to another activity, routed through an interstitial
 * ad when one is loaded. A click stores the destination in afterAdScreen before showing the ad,
 * and onAdHidden later reads that field to open it. When no ad is ready, the click opens the
 * destination directly.
 */
package com.dorlavio.scanid.scanface;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

public class ConnectActivity extends AppCompatActivity implements View.OnClickListener, MaxAdListener {

    public MaxInterstitialAd interstitialAd;

    public Button connectButton;
    public Button readButton;
    /**
     * Starts as StepsActivity, but each click overwrites it before any ad is shown.
     */
    public Class<?> afterAdScreen = StepsActivity.class;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect);

        interstitialAd = new MaxInterstitialAd(getString(R.string.APPLOVIN_INTER_ID_ONE), this );
        interstitialAd.setListener(this);
        interstitialAd.loadAd();

        connectButton = findViewById(R.id.btnConnect);
        readButton = findViewById(R.id.btnRead);

        connectButton.setOnClickListener(this);
        readButton.setOnClickListener(this);
    }

    @Override
    public void onAdLoaded(MaxAd ad) { }

    @Override
    public void onAdDisplayed(MaxAd ad) { }

    /**
     * Closing the ad opens the screen of the button that showed it.
     */
    @Override
    public void onAdHidden(MaxAd ad) {
        startActivity(new Intent(getBaseContext(), afterAdScreen));
    }

    @Override
    public void onAdClicked(MaxAd ad) { }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) { }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) { }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.btnConnect:
                // This is set before showAd because the ad closes later and onAdHidden uses this
                // value; for example, pressing btnConnect and then closing the ad opens
                // CheckingActivity.
                afterAdScreen = CheckingActivity.class;
                if (interstitialAd.isReady()) {
                    interstitialAd.showAd();
                }else startActivity(new Intent(getBaseContext(), CheckingActivity.class));
                break;

            case R.id.btnRead:
                afterAdScreen = StepsActivity.class;
                if (interstitialAd.isReady()) {
                    interstitialAd.showAd();
                }else startActivity(new Intent(getBaseContext(), StepsActivity.class));
                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
