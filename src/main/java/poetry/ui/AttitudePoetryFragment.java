/*
 * Builds the attitude poetry screen: two Audience Network banners around a three-column grid of 40
 * bundled images shown through AttitudeImageAdapter. onCreateView inflates the layout, creates
 * both banners, loads the second one at once and hides the first one's container until its ad
 * loads. The grid container's height comes from the screen height minus 106dp, and drops by
 * another 50dp once the first banner appears. The banners are kept in fields so that onDestroyView
 * can destroy them.
 */
package poetry.ui;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.velmeria.urdupoetry.R;

public class AttitudePoetryFragment extends Fragment {

    public RecyclerView attitudeRecyclerView;

    /**
     * These hold the banners created in onCreateView until onDestroyView destroys them.
     */
    public AdView attitudeAdView1;
    public AdView attitudeAdView2;

    @Override
    public void onDestroyView() {
        // The null checks cover a view torn down before onCreateView assigned the banners.
        if (attitudeAdView1 != null) {
            attitudeAdView1.destroy();
        }
        if (attitudeAdView2 != null) {
            attitudeAdView2.destroy();
        }
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View attitudePoetryView = inflater.inflate(R.layout.fragment_attitude_poetry, container, false);

        // AdSetting

        final LinearLayout banner_container3;
        final LinearLayout banner_container4;


        // The SDK is initialized before either AdView is built, and again on every view creation.
        AudienceNetworkAds.initialize(getContext());

        // Both banners share one placement id and the 50dp banner height that the later 156dp
        // figure makes room for.
        attitudeAdView1 = new AdView(getContext(), "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        attitudeAdView2 = new AdView(getContext(), "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        banner_container3 = attitudePoetryView.findViewById(R.id.banner_container3);
        banner_container4 = attitudePoetryView.findViewById(R.id.banner_container4);

        banner_container3.addView(attitudeAdView1);
        banner_container4.addView(attitudeAdView2);

        // The second banner has no listener, so its container stays visible whether or not an ad
        // fills it.
        attitudeAdView2.loadAd(); // load AdView2 here

        // Size the poetry grid container to the screen height minus fixed space

        banner_container3.setVisibility(View.GONE); // initially GONE

        DisplayMetrics metrics = new DisplayMetrics();
        // getActivity() must be non-null here, which holds while the fragment is attached during
        // onCreateView.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        float density = getResources().getDisplayMetrics().density;
        // Example: 1920 px at density 3.0 gives 640 dp.
        float heightDp = metrics.heightPixels / density;

        LinearLayout linearLayout = attitudePoetryView.findViewById(R.id.linearLayout_attitude);
        // The cast truncates before the pixel conversion: 640 - 106 = 534 dp, then 534 * 3 + 0.5 =
        // 1602.5, stored as 1602 px; adding 0.5 rounds to the nearest pixel.
        int poetryHeight = (int) (heightDp - 106f); // in dp
        poetryHeight = (int) (poetryHeight * density + 0.5f); // in pixel
        ((LinearLayout.LayoutParams) linearLayout.getLayoutParams()).height = poetryHeight;

        // attitude Ad

        attitudeAdView1.setAdListener(new AdListener() {
            // If the ad fails, the first container stays GONE and the grid keeps its 106dp-based
            // height.
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {

                // Checking for GONE means the grid shrinks only once, even if onAdLoaded runs
                // again.
                if(banner_container3.getVisibility() == View.GONE) {

                    banner_container3.setVisibility(View.VISIBLE);

                    // leave room for the 50dp banner as well
                    int gidHeight = (int) (heightDp - 156f); // in dp
                    // On the same screen, 640 - 156 = 484 dp, and 484 * 3 + 0.5 becomes 1452 px.
                    gidHeight = (int) (gidHeight * density + 0.5f); // in pixel
                    ((LinearLayout.LayoutParams) linearLayout.getLayoutParams()).height = gidHeight;
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });

        //Placing attitude Ad

        attitudeAdView1.loadAd();

        attitudeRecyclerView = attitudePoetryView.findViewById(R.id.attitudepoetry_recyclerview);
        // Lays out three images per row.
        attitudeRecyclerView.setLayoutManager(new GridLayoutManager(attitudePoetryView.getContext(), 3));

        // The order of this array sets each image's position, which is the index the adapter sends
        // to FullActivity.
        int[] images = {R.drawable.att1, R.drawable.att2, R.drawable.att3, R.drawable.att4, R.drawable.att5,
                R.drawable.att6,R.drawable.att7, R.drawable.att8, R.drawable.att9, R.drawable.att10,
                R.drawable.att11, R.drawable.att12, R.drawable.att13, R.drawable.att14, R.drawable.att15,
                R.drawable.att16, R.drawable.att17, R.drawable.att18, R.drawable.att19, R.drawable.att20,
                R.drawable.att21, R.drawable.att22, R.drawable.att23, R.drawable.att24, R.drawable.att25,
                R.drawable.att26, R.drawable.att27, R.drawable.att28, R.drawable.att29, R.drawable.att30,
                R.drawable.att31, R.drawable.att32, R.drawable.att33, R.drawable.att34,R.drawable.att35,
                R.drawable.att36, R.drawable.att37, R.drawable.att38, R.drawable.att39, R.drawable.att40};

        attitudeRecyclerView.setAdapter(new AttitudeImageAdapter(images));

        return attitudePoetryView;

    }

}
