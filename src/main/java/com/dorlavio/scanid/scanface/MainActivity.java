/*
 * Home screen that lays out a grid of cards, adds a bottom banner ad, and may show a rating
 * dialog. Each card in the grid gets a click listener carrying its position, and the banner is
 * created in onCreate and destroyed in onDestroy.
 */
package com.dorlavio.scanid.scanface;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;

import app.main.CardClickListener;
import app.rating.RateAppDialog;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;

public class MainActivity extends AppCompatActivity {

    public GridLayout cardGrid;
    public SharedPreferences ratingPrefs;
    public SharedPreferences.Editor ratingPrefsEditor;
    public RateAppDialog ratingDialog;
    public MaxAdView bannerAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        cardGrid = findViewById(R.id.mainGrid);
        ratingPrefs = getApplicationContext().getSharedPreferences("ratingDialog" , MODE_PRIVATE);
        ratingPrefsEditor = ratingPrefs.edit();

        bannerAd = new MaxAdView( getString(R.string.APPLOVIN_BANNER_ID), this );
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The banner is 90 dp high on tablets and 50 dp otherwise, converted to pixels for the
        // layout params.
        int height = AppLovinSdkUtils.isTablet( this ) ? 90 : 50;
        // The content root is a FrameLayout, so FrameLayout params with bottom gravity pin the
        // banner to the bottom on top of the layout.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams( width, AppLovinSdkUtils.dpToPx( this, height ) );
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        bannerAd.setLayoutParams( params );
        bannerAd.setBackgroundColor(Color.BLACK);
        // Add ad view to view.
        ViewGroup rootView = findViewById(android.R.id.content);
        rootView.addView( bannerAd );
        bannerAd.loadAd();

        RateAppDialog.Builder ratingBuilder = new RateAppDialog.Builder(this);
        ratingBuilder.icon = ResourcesCompat.getDrawable(getResources(),R.drawable.ic_star_,null);
        ratingBuilder.threshold = 3;
        ratingBuilder.listener = new RateAppDialog.Builder.RatingListener() {};
        ratingDialog = new RateAppDialog(ratingBuilder.context,ratingBuilder);

        // The flag defaults to true, so the dialog shows whenever no value is stored under that
        // key, such as on a first launch.
        if (ratingPrefs.getBoolean("ratingDialogShow",true)) ratingDialog.show();

        for (int i = 0; i < cardGrid.getChildCount(); i++) {
            // Every child of the grid must be a CardView or this cast throws; i is the card's
            // position, counting from 0 in child order.
            CardView cardHolder = (CardView) cardGrid.getChildAt(i);
            cardHolder.setOnClickListener(new CardClickListener(this,i));
        }

    }

    @Override
    public void onDestroy() {
        bannerAd.destroy();
        super.onDestroy();
    }

}
