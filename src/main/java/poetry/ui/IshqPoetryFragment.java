/*
 * Lays out a three-column grid of 40 drawable images, built with IshqImageAdapter, between a top
 * and a bottom banner ad. The bottom banner is loaded right after it is added. The top banner's
 * container is hidden until its listener reports a loaded ad. The list's container height is
 * computed from the screen height in dp and cut by a further 50 dp once the top banner becomes
 * visible. onDestroyView destroys both banners held in fields.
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

public class IshqPoetryFragment extends Fragment {

    /**
     * Null until onCreateView runs, hence the null checks in onDestroyView.
     */
    public AdView bottomAdView;
    public AdView topAdView;
    public RecyclerView poemList;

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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_ishq_poetry,container,false);
        // The SDK is initialized before the AdViews are created and loaded.
        AudienceNetworkAds.initialize(getContext());
        topAdView= new AdView(getContext(), "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        bottomAdView= new AdView(getContext(), "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        final LinearLayout topAdContainer = (LinearLayout) view.findViewById(R.id.banner_container9);
        final LinearLayout bottomAdContainer = (LinearLayout) view.findViewById(R.id.banner_container10);
        topAdContainer.addView(topAdView);
        bottomAdContainer.addView(bottomAdView);
        // No listener is set on the bottom banner, so its container is shown whether the load
        // succeeds or fails.
        bottomAdView.loadAd();
        /*
         * Size the list to the screen, and shrink it once the top banner is shown
         * */
        topAdContainer.setVisibility(View.GONE);
        // Pixels are divided by density to get the screen height in dp, so the offsets below are
        // in dp.
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        final float density = getResources().getDisplayMetrics().density;
        final float screenHeight = displayMetrics.heightPixels / density;
        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.findViewById(R.id.linearLayout_ishq).getLayoutParams();
        // Worked case: a 2400 px screen at density 2.75 is about 872.7 dp. Subtracting 106 gives
        // 766.7, which truncates to 766, and 766 * 2.75 + 0.5 = 2107, giving 2107 px.
        layoutParams.height = (int)((int)(screenHeight - 106) * density + 0.5f);
        // Attached before topAdView.loadAd so the load outcome is seen. An error leaves the
        // container hidden and the list at its taller height.
        topAdView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The resize happens once. Reloads after the container is visible skip this block.
                if (topAdContainer.getVisibility() == View.GONE) {
                    topAdContainer.setVisibility(View.VISIBLE);
                    // The offset is 50 dp larger, matching the BANNER_HEIGHT_50 banner that just
                    // appeared. In the same case, 872.7 - 156 truncates to 716, and 716 * 2.75 +
                    // 0.5 = 1969.5, giving 1969 px.
                    final int height = (int)((int)(screenHeight - 156) * density + 0.5f);
                    final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.findViewById(R.id.linearLayout_ishq).getLayoutParams();
                    layoutParams.height = height;
                }
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        topAdView.loadAd();
        poemList = (RecyclerView)view.findViewById(R.id.ishqpoetry_recyclerview);
        poemList.setLayoutManager(new GridLayoutManager(view.getContext(),3));
        // Ids are passed in the listed order, so position 0 shows is1 and position 39 shows is40.
        // IshqImageAdapter sends the tapped position to FullActivity.
        poemList.setAdapter(new IshqImageAdapter(new int[]{R.drawable.is1,R.drawable.is2,R.drawable.is3,R.drawable.is4,R.drawable.is5,
                R.drawable.is6,R.drawable.is7,R.drawable.is8,R.drawable.is9,R.drawable.is10,R.drawable.is11,R.drawable.is12,R.drawable.is13,
                R.drawable.is14,R.drawable.is15,R.drawable.is16,R.drawable.is17,R.drawable.is18,R.drawable.is19,R.drawable.is20,
                R.drawable.is21,R.drawable.is22,R.drawable.is23,R.drawable.is24,R.drawable.is25,R.drawable.is26,R.drawable.is27
                ,R.drawable.is28,R.drawable.is29,R.drawable.is30,R.drawable.is31,R.drawable.is32,
                R.drawable.is33,R.drawable.is34,R.drawable.is35,R.drawable.is36,R.drawable.is37,R.drawable.is38,R.drawable.is39,
                R.drawable.is40}));
        return view;
    }

}
