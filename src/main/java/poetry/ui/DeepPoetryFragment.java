/*
 * Builds the deep poetry screen: two Audience Network banners and a three-column grid of 40
 * bundled images shown through DeepImageAdapter. onCreateView inflates the layout, creates both
 * banners, loads the second at once, and keeps the first one's container hidden until its ad
 * loads. The grid container's height is set from the screen height minus 106dp, then cut by
 * another 50dp when the first banner becomes visible. onDestroyView destroys both banners that
 * onCreateView stored in the fields.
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

public class DeepPoetryFragment extends Fragment {

    public RecyclerView deepRecyclerView;

    /**
     * These hold the banners created in onCreateView until onDestroyView destroys them.
     */
    public AdView deepAdView1;
    public AdView deepAdView2;

    /**
     * Destroys both banners with the view, so a recreated view does not leave the old ones behind.
     */
    @Override
    public void onDestroyView() {
        // The null checks cover a view torn down before onCreateView assigned the banners, and
        // super runs only after both are destroyed.
        if (deepAdView1 != null) {
            deepAdView1.destroy();
        }
        if (deepAdView2 != null) {
            deepAdView2.destroy();
        }
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View deepPoetryView = inflater.inflate(R.layout.fragment_deep_poetry, container, false);

        // AdSetting

        final LinearLayout banner_container5;
        final LinearLayout banner_container6;


        // The SDK is initialized before any AdView is built; this call repeats each time the view
        // is created.
        AudienceNetworkAds.initialize(getContext());

        // Both banners use the same placement id and the 50dp banner size, which is the gap
        // between the 106dp and 156dp figures below.
        deepAdView1 = new AdView(getContext(), "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        deepAdView2 = new AdView(getContext(), "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        banner_container5 = deepPoetryView.findViewById(R.id.banner_container5);
        banner_container6 = deepPoetryView.findViewById(R.id.banner_container6);

        banner_container5.addView(deepAdView1);
        banner_container6.addView(deepAdView2);

        // No listener is set on this banner, so its container stays shown whether or not it
        // receives an ad.
        deepAdView2.loadAd(); // Load AdView2 here

        // Size the poetry grid container to the screen height minus fixed space

        banner_container5.setVisibility(View.GONE); // initially GONE

        DisplayMetrics metrics = new DisplayMetrics();
        // getActivity() has to be non-null, which holds while the fragment is attached during
        // onCreateView.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        float density = getResources().getDisplayMetrics().density;
        // Example: 2400 px at density 2.5 gives 960 dp.
        float heightDp = metrics.heightPixels / density;

        LinearLayout linearLayout = deepPoetryView.findViewById(R.id.linearLayout_deep);
        // The cast truncates the dp value first: 960 - 106 = 854 dp, then 854 * 2.5 + 0.5 =
        // 2135.5, stored as 2135 px; adding 0.5 rounds to the nearest pixel.
        int poetryHeight = (int) (heightDp - 106f); // in dp
        poetryHeight = (int) (poetryHeight * density + 0.5f); // in pixel
        ((LinearLayout.LayoutParams) linearLayout.getLayoutParams()).height = poetryHeight;

        // Deep Ad

        deepAdView1.setAdListener(new AdListener() {
            // If the ad fails, the first container stays GONE and the grid keeps the 106dp-based
            // height.
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {

                // Checking for GONE means the grid shrinks only once, even if onAdLoaded fires
                // again.
                if(banner_container5.getVisibility() == View.GONE) {

                    banner_container5.setVisibility(View.VISIBLE);

                    // leave room for the 50dp banner as well
                    int gidHeight = (int) (heightDp - 156f); // in dp
                    // On the same screen, 960 - 156 = 804 dp, and 804 * 2.5 + 0.5 = 2010.5 becomes
                    // 2010 px.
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

        //Placing Deep Ad

        deepAdView1.loadAd();

        deepRecyclerView = deepPoetryView.findViewById(R.id.deeppoetry_recyclerview);
        // Lays out three images per row.
        deepRecyclerView.setLayoutManager(new GridLayoutManager(deepPoetryView.getContext(), 3));

        // The order of this array sets each image's position, and that index is what the adapter
        // sends to FullActivity.
        int[] images = {R.drawable.deep1, R.drawable.deep2, R.drawable.deep3, R.drawable.deep4, R.drawable.deep5,
                R.drawable.deep6,R.drawable.deep7, R.drawable.deep8, R.drawable.deep9, R.drawable.deep10,
                R.drawable.deep11, R.drawable.deep12, R.drawable.deep13, R.drawable.deep14, R.drawable.deep15,
                R.drawable.deep16, R.drawable.deep17, R.drawable.deep18, R.drawable.deep19, R.drawable.deep20,
                R.drawable.deep21, R.drawable.deep22, R.drawable.deep23, R.drawable.deep24, R.drawable.deep25,
                R.drawable.deep26, R.drawable.deep27, R.drawable.deep28, R.drawable.deep29, R.drawable.deep30,
                R.drawable.deep31, R.drawable.deep32, R.drawable.deep33, R.drawable.deep34,R.drawable.deep35,
                R.drawable.deep36, R.drawable.deep37, R.drawable.deep38, R.drawable.deep39, R.drawable.deep40};

        deepRecyclerView.setAdapter(new DeepImageAdapter(images));

        return deepPoetryView;

    }

}
