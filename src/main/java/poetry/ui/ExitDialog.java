/*
 * A dialog built from dialog_exit whose two buttons share one click handler, which the constructor
 * binds after setting the content view.
 */
package poetry.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.velmeria.urdupoetry.R;

/**
 * Asks whether to leave the app. Its exit button finishes the activity that it was made with; its
 * other button only closes the dialog.
 */
public class ExitDialog extends Dialog implements View.OnClickListener
{
    public Activity activity;

    public ExitDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        setContentView(R.layout.dialog_exit);
        findViewById(R.id.exit_yes).setOnClickListener(this);
        findViewById(R.id.exit_no).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Both buttons land here, and only exit_yes finishes the activity; dismiss runs for either
        // button.
        if (view.getId() == R.id.exit_yes) {
            activity.finish();
        }
        dismiss();
    }
}
