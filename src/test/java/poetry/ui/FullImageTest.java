/*
 * Checks the whole path from a grid cell to FullActivity for each category. It opens the category
 * from home, taps one cell and reads the intent that the adapter starts. It then starts
 * FullActivity with that intent and compares the drawable it shows. Cell positions count from 0
 * and drawable numbers from 1, so cell 4 of Sad shows pic5.
 */
package poetry.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.velmeria.urdupoetry.FullActivity;
import com.velmeria.urdupoetry.MainActivity;
import com.velmeria.urdupoetry.MainActivityTest;
import com.velmeria.urdupoetry.R;
import com.velmeria.urdupoetry.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FullImageTest
{
    @Test
    public void tappingACellOpensThatImageFullScreen() {
        // Home's name, the grid, the cell tapped, the category its adapter sends and the image shown.
        int[][] taps = {
                {R.id.Sad_poetry_home, R.id.sadpoetry_recyclerview, 4, 1, R.drawable.pic5},
                {R.id.attitude_poetry_home, R.id.attitudepoetry_recyclerview, 0, 2, R.drawable.att1},
                {R.id.deep_poetry_home, R.id.deeppoetry_recyclerview, 7, 3, R.drawable.deep8},
                {R.id.ishq_poetry_home, R.id.ishqpoetry_recyclerview, 2, 4, R.drawable.is3},
                {R.id.dosti_poetry_home, R.id.dostipoetry_recyclerview, 5, 5, R.drawable.ds6},
        };
        MainActivity activity = StartApp.startMain();
        for (int[] tap : taps) {
            MainActivityTest.shown(activity);
            activity.findViewById(tap[0]).performClick();
            MainActivityTest.shown(activity);
            RecyclerView grid = activity.findViewById(tap[1]);
            // findViewHolderForAdapterPosition returns null for a cell that isn't laid out, so the
            // tapped positions have to be within the grid's first screen.
            grid.findViewHolderForAdapterPosition(tap[2]).itemView.performClick();

            // Robolectric records started activities instead of launching them; the next one is
            // the intent from this tap.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(FullActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(String.valueOf(tap[2]), intent.getStringExtra("Rposition"));
            assertEquals(String.valueOf(tap[3]), intent.getStringExtra("Category"));
            // Building FullActivity from the recorded intent runs its onCreate with exactly the
            // extras the adapter sent.
            FullActivity full = Robolectric.buildActivity(FullActivity.class, intent).setup().get();
            ImageView image = full.findViewById(R.id.full_image_view);
            // getCreatedFromResId gives the resource the drawable was loaded from, which ties the
            // shown image to the expected drawable.
            assertEquals(tap[4], shadowOf(image.getDrawable()).getCreatedFromResId());
            CategoryScreensTest.goHome(activity);
        }
    }
}
