/*
 * Robolectric tests of the five category screens on a fixed 360 by 640 dp xxhdpi screen. One test
 * opens each category from its home name and checks the fragment class, the hidden top banner and
 * the list height. It also checks the grid's item count, its three columns and that the first cell
 * holds a drawable. The other test swaps the AdView fields of each screen for RecordingAdView
 * before leaving it, then checks that every banner was destroyed. CATEGORIES drives both loops,
 * and goHome returns to home after each category so that the next name can be clicked.
 */
package poetry.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.velmeria.urdupoetry.MainActivity;
import com.velmeria.urdupoetry.MainActivityTest;
import com.velmeria.urdupoetry.R;
import com.velmeria.urdupoetry.StartApp;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// 1920 px at density 3 is 640 dp: the lists get (640 - 106) dp, 1602 px, while the top banner is hidden.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class CategoryScreensTest
{
    // Home's name, the screen, its top banner, list container, grid and its number of images.
    static final Object[][] CATEGORIES = {
            {R.id.Sad_poetry_home, SadPoetryFragment.class, R.id.banner_container11, R.id.linearLayout_sad, R.id.sadpoetry_recyclerview, 42},
            {R.id.attitude_poetry_home, AttitudePoetryFragment.class, R.id.banner_container3, R.id.linearLayout_attitude, R.id.attitudepoetry_recyclerview, 40},
            {R.id.deep_poetry_home, DeepPoetryFragment.class, R.id.banner_container5, R.id.linearLayout_deep, R.id.deeppoetry_recyclerview, 40},
            {R.id.ishq_poetry_home, IshqPoetryFragment.class, R.id.banner_container9, R.id.linearLayout_ishq, R.id.ishqpoetry_recyclerview, 40},
            {R.id.dosti_poetry_home, DostiPoetryFragment.class, R.id.banner_container7, R.id.linearLayout_dosti, R.id.dostipoetry_recyclerview, 50},
    };

    /**
     * Runs the drawer's home item; callers settle through MainActivityTest.shown before they look
     * for home's views.
     */
    static void goHome(MainActivity activity) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_home, 0);
    }

    @Test
    public void eachCategoryNameOpensItsThreeColumnGridSizedBelowTheToolbar() {
        MainActivity activity = StartApp.startMain();
        for (Object[] category : CATEGORIES) {
            // Settles the start or the previous goHome, so that home's category names exist before
            // one is clicked.
            MainActivityTest.shown(activity);
            activity.findViewById((int) category[0]).performClick();
            Fragment screen = MainActivityTest.shown(activity);
            assertEquals(category[1], screen.getClass());

            View view = screen.getView();
            assertEquals(View.GONE, view.findViewById((int) category[2]).getVisibility());
            // This reads the height set in the layout params, not the measured one, so the screen
            // has to set it in pixels: 534 dp × 3 = 1602.
            assertEquals(1602, view.findViewById((int) category[3]).getLayoutParams().height);
            RecyclerView grid = view.findViewById((int) category[4]);
            assertEquals(category[5], grid.getAdapter().getItemCount());
            assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
            // The first child is a laid-out cell, and its image view holding a drawable shows that
            // the adapter bound an image.
            assertNotNull(((ImageView) grid.getChildAt(0).findViewById(R.id.image_view)).getDrawable());
            goHome(activity);
        }
    }

    @Test
    public void leavingHomeOrACategoryDestroysItsBanners() throws Exception {
        MainActivity activity = StartApp.startMain();
        for (Object[] category : CATEGORIES) {
            // Home's banners are swapped before leaving home and the category's before leaving it,
            // so the list holds four banners when they are checked.
            List<RecordingAdView> banners = recordBanners(MainActivityTest.shown(activity), activity);
            activity.findViewById((int) category[0]).performClick();
            banners.addAll(recordBanners(MainActivityTest.shown(activity), activity));
            goHome(activity);
            // Settling lets the move back to home finish before the destroyed flags are read.
            MainActivityTest.shown(activity);
            for (RecordingAdView banner : banners) {
                assertTrue(category[1] + " left a banner", banner.destroyed);
            }
        }
    }

    /** Puts a recording banner in each of the screen's banner fields. */
    static List<RecordingAdView> recordBanners(Fragment screen, MainActivity activity) throws Exception {
        List<RecordingAdView> banners = new ArrayList<>();
        // getFields returns only public fields, inherited ones included, so a banner has to be a
        // public AdView field to be swapped.
        for (Field field : screen.getClass().getFields()) {
            if (field.getType() == AdView.class) {
                banners.add(new RecordingAdView(activity));
                field.set(screen, banners.get(banners.size() - 1));
            }
        }
        // Home and every category screen are each expected to hold exactly two banner fields.
        assertEquals(2, banners.size());
        return banners;
    }

    /** A real banner that remembers being destroyed. */
    static class RecordingAdView extends AdView {
        boolean destroyed;

        RecordingAdView(MainActivity activity) {
            super(activity, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        }

        @Override
        public void destroy() {
            // The flag is set before super.destroy, so it is recorded even if the real destroy
            // throws.
            destroyed = true;
            super.destroy();
        }
    }
}
