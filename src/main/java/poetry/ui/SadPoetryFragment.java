/*
 * Shows the sad-poetry screen, a three-column grid of 42 image resources placed between two
 * Audience Network banners. onCreateView sizes the list container from the screen height so it
 * fits with only the bottom banner, and it keeps the top banner's container hidden. Once the top
 * banner loads, that container is shown and the list shrinks by a further 50 dp. Both banners are
 * created with the view and destroyed in onDestroyView.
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

public class SadPoetryFragment  extends Fragment {


    /**
     * New instances are made on every onCreateView call, and each pair is destroyed in
     * onDestroyView.
     */
    public AdView bottomAdView,topAdView;
    public RecyclerView recyclerView;

    /**
     * Destroys both banners with the view, so a recreated view does not leave the old ones behind.
     */
    @Override
    public void onDestroyView() {
        if (topAdView != null) {
            topAdView.destroy();
        }
        if (bottomAdView != null) {
            bottomAdView.destroy();
        }
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sadpoetry, container, false);

        // Initializes the ad SDK before any AdView is built; this runs again each time the view is
        // created.
        AudienceNetworkAds.initialize(getContext());
        //banner ad
        topAdView = new AdView(getContext(), "FB_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        bottomAdView = new AdView(getContext(), "FB_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        final LinearLayout topAdContainer = view.findViewById(R.id.banner_container11);
        LinearLayout bb = view.findViewById(R.id.banner_container12);

        topAdContainer.addView(topAdView);
        bb.addView(bottomAdView);

        bottomAdView.loadAd();
        // Kept hidden until onAdLoaded, so a failed top banner leaves no empty gap. The bottom
        // container stays visible throughout.
        topAdContainer.setVisibility(View.GONE);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // dpHeight is the full display height in dp; for example, 1920 px at density 3.0 gives 640
        // dp.
        final float scale = getResources().getDisplayMetrics().density;
        float dpHeight = displayMetrics.heightPixels / scale;


        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                ((LinearLayout) view.findViewById(R.id.linearLayout_sad)).getLayoutParams();

        // Reserves 106 dp for the bottom banner and the rest of the layout, then converts back to
        // pixels with rounding. The inner cast drops the dp fraction first: (640 - 106) * 3.0 +
        // 0.5 = 1602.5, truncated to 1602 px.
        int showheight2 = (int) ((int) (dpHeight - 106) * scale + 0.5f);
        int finalHeight = showheight2;

        // The view is not attached yet, so the first layout pass already uses this height.
        layoutParams.height = finalHeight;

        final float finalDpHeight = dpHeight;

        topAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
                if(topAdContainer.getVisibility() == View.GONE) {
                    topAdContainer.setVisibility(View.VISIBLE);
                    // Shrink the list to make room for the top banner

                    int showheight2 = (int) ((int) (finalDpHeight - 156) * scale + 0.5f);
                    int finalHeight = showheight2;

                    LinearLayout.LayoutParams lparams = (LinearLayout.LayoutParams)
                            ((LinearLayout) view.findViewById(R.id.linearLayout_sad)).getLayoutParams();


                    lparams.height = finalHeight;

                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdClicked(Ad ad) {}

            @Override
            public void onLoggingImpression(Ad ad) {}
        });

        // Request an ad
        topAdView.loadAd();



        recyclerView = view.findViewById(R.id.sadpoetry_recyclerview);

        int[] images = {
                R.drawable.pic1, R.drawable.pic2, R.drawable.pic3, R.drawable.pic4, R.drawable.pic5,
                R.drawable.pic6, R.drawable.pic7, R.drawable.pic8, R.drawable.pic9, R.drawable.pic10,
                R.drawable.pic11, R.drawable.pic12, R.drawable.pic13, R.drawable.pic14, R.drawable.pic15,
                R.drawable.pic16, R.drawable.pic17, R.drawable.pic18, R.drawable.pic19, R.drawable.pic20,
                R.drawable.pic21, R.drawable.pic22, R.drawable.pic23, R.drawable.pic24, R.drawable.pic25,
                R.drawable.pic26, R.drawable.pic27, R.drawable.pic28, R.drawable.pic29, R.drawable.pic30,
                R.drawable.pic31, R.drawable.pic32, R.drawable.pic33, R.drawable.pic34, R.drawable.pic35,
                R.drawable.pic36, R.drawable.pic37, R.drawable.pic38, R.drawable.pic39, R.drawable.pic40, R.drawable.pic41, R.drawable.pic42,
                };

        // Three columns for the 42 drawables gives 14 full rows.
        recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), 3));
        recyclerView.setAdapter(new ImageGridAdapter(images));
        return view;
    }
}
