package app.main;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dorlavio.scanid.scanface.ConnectActivity;
import com.dorlavio.scanid.scanface.GoOutActivity;

/**
 * Opens the screen of the card at the given position: 0 is ConnectActivity, 1 is GoOutActivity.
 * Any other position does nothing.
 */
public class CardClickListener implements View.OnClickListener {

    /**
     * Held for the life of this listener, so any view keeping the listener also keeps the
     * activity.
     */
    public final Activity activity;
    public final int position;

    public CardClickListener(Activity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position is fixed at construction, so each card needs its own listener instance.
        switch (position) {
            case 0:
                activity.startActivity(new Intent(activity, ConnectActivity.class));
                break;
            case 1:
                activity.startActivity(new Intent(activity, GoOutActivity.class));
                break;
        }
    }
}
