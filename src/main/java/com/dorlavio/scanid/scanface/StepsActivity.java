/*
 * Screen that shows the steps layout with a banner ad pinned to the bottom, 90 dp high on tablets
 * and 50 dp otherwise. The banner is added to the content root, loaded in onCreate and destroyed
 * in onDestroy.
 */
package com.dorlavio.scanid.scanface;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;

public class StepsActivity extends AppCompatActivity {

    public MaxAdView bannerAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_steps);

        bannerAd = new MaxAdView( getString(R.string.APPLOVIN_BANNER_ID), this );

        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = AppLovinSdkUtils.isTablet( this ) ? 90 : 50;

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams( width, AppLovinSdkUtils.dpToPx( this, height ) );
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

        bannerAd.setLayoutParams( params );
        bannerAd.setBackgroundColor(Color.BLACK);
        // android.R.id.content is a FrameLayout, which is why the banner uses FrameLayout params
        // with a gravity.
        ViewGroup rootView = findViewById(android.R.id.content);
        rootView.addView( bannerAd );
        bannerAd.loadAd();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        bannerAd.destroy();
        super.onDestroy();
    }
}
