/*
 * Shows a dialog whose icon, store threshold and callback come from a Builder, then handles the
 * first rating change from its bar. That change calls the listener and stores the flag. At or
 * above the threshold it opens the store page, trying the market scheme before the web address.
 * The dialog then closes itself.
 */
package app.rating;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.appcompat.app.AppCompatDialog;

import com.dorlavio.scanid.scanface.R;

/**
 * Asks the user for a star rating. Any rating stores ratingDialogShow as false in the
 * ratingDialog preferences, so the prompt is not shown again; a rating at or above the threshold
 * also opens the app's store page.
 */
public class RateAppDialog extends AppCompatDialog implements RatingBar.OnRatingBarChangeListener {

    /**
     * Read on every rating change, so the Builder's icon, threshold and listener must be set
     * before the dialog is built and shown.
     */
    public final Builder builder;

    public RateAppDialog(Context context, Builder builder) {
        super(context);
        this.builder = builder;
        // The layout must be set before the findViewById calls below, or both lookups return null.
        setContentView(R.layout.dialog_rate_app);
        ((ImageView) findViewById(R.id.rateIcon)).setImageDrawable(builder.icon);
        ((RatingBar) findViewById(R.id.rateBar)).setOnRatingBarChangeListener(this);
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // The comparison is inclusive: with a threshold of 4, a rating of 4 counts as reached and
        // 3.5 does not.
        boolean thresholdReached = rating >= builder.threshold;
        // Runs before the preference write and has no null check, so a Builder whose listener was
        // never assigned fails here.
        builder.listener.onRating(rating, thresholdReached);
        getContext().getSharedPreferences("ratingDialog", Context.MODE_PRIVATE).edit().putBoolean("ratingDialogShow", false).apply();
        if (thresholdReached) {
            String packageName = getContext().getPackageName();
            // The market scheme goes to an installed store app; when no activity handles it, the
            // same package page is opened as a web address instead.
            try {
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException exception) {
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }
        }
        // Runs whether or not fromUser is true, so a rating set from code also stores the flag and
        // closes the dialog.
        dismiss();
    }

    /**
     * Plain public fields with no validation; threshold defaults to 0, and since ratings are never
     * negative, every rating then opens the store.
     */
    public static class Builder {

        public Context context;
        public Drawable icon;
        public int threshold;
        public RatingListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public interface RatingListener {
            /**
             * A no-op default, so an implementation only overrides it when it needs the rating.
             */
            default void onRating(float rating, boolean thresholdReached) { }
        }
    }
}
