/*
 * Builds a screen with a three-column grid of 50 drawable images between two banner ads.
 * onCreateView inflates the layout, creates both banners and places them in their containers, and
 * loads the bottom one at once. The top container stays hidden until its ad loads. The list's
 * container gets a height derived from the screen height, and that height is reduced by 50 dp when
 * the top banner appears. Both banners are kept in fields so onDestroyView can release them with
 * the view.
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

public class DostiPoetryFragment extends Fragment {

    /**
     * Set in onCreateView and read in onDestroyView; both are null until a view is first created,
     * which is why onDestroyView checks them.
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
        final View view = inflater.inflate(R.layout.fragment_dosti_poetry,container,false);
        // The ad SDK is initialized before either AdView is built or asked to load.
        AudienceNetworkAds.initialize(getContext());
        topAdView= new AdView(getContext(), "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        bottomAdView= new AdView(getContext(), "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        final LinearLayout topAdContainer = (LinearLayout) view.findViewById(R.id.banner_container7);
        final LinearLayout bottomAdContainer = (LinearLayout) view.findViewById(R.id.banner_container8);
        topAdContainer.addView(topAdView);
        bottomAdContainer.addView(bottomAdView);
        // The bottom banner gets no listener, so its container stays visible whether or not an ad
        // arrives.
        bottomAdView.loadAd();
        /*
         * Size the list to the screen, and shrink it once the top banner is shown
         * */
        topAdContainer.setVisibility(View.GONE);
        // The screen height is turned from pixels into dp so that fixed dp offsets can be
        // subtracted from it below.
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        final float density = getResources().getDisplayMetrics().density;
        final float screenHeight = displayMetrics.heightPixels / density;
        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.findViewById(R.id.linearLayout_dosti).getLayoutParams();
        // The dp result is truncated to whole dp and then turned back into pixels with rounding.
        // On a 1920 px tall screen at density 3.0: 1920 / 3 = 640 dp, 640 - 106 = 534, and 534 * 3
        // + 0.5 = 1602.5, so the height is 1602 px.
        layoutParams.height = (int)((int)(screenHeight - 106) * density + 0.5f);
        // The listener is attached before topAdView.loadAd is called, so the result of that load
        // reaches it. If onError fires, the top container stays GONE and the list keeps its taller
        // height.
        topAdView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Only the first successful load resizes the list. Any later onAdLoaded finds the
                // container already visible and changes nothing.
                if (topAdContainer.getVisibility() == View.GONE) {
                    topAdContainer.setVisibility(View.VISIBLE);
                    // The offset is 50 dp larger than before, matching the BANNER_HEIGHT_50 banner
                    // now shown. On the same 640 dp screen, (640 - 156) * 3 + 0.5 = 1452.5, so the
                    // height becomes 1452 px.
                    final int height = (int)((int)(screenHeight - 156) * density + 0.5f);
                    final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.findViewById(R.id.linearLayout_dosti).getLayoutParams();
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
        poemList = (RecyclerView)view.findViewById(R.id.dostipoetry_recyclerview);
        // The adapter receives the resource ids in the order listed, so grid position 0 shows ds1
        // and position 49 shows ds50.
        poemList.setLayoutManager(new GridLayoutManager(view.getContext(),3));
        poemList.setAdapter(new PoetryImageAdapter(new int[]{R.drawable.ds1,R.drawable.ds2,R.drawable.ds3,R.drawable.ds4,R.drawable.ds5,R.drawable.ds6,R.drawable.ds7,R.drawable.ds8,R.drawable.ds9,R.drawable.ds10,R.drawable.ds11,R.drawable.ds12,R.drawable.ds13,R.drawable.ds14,R.drawable.ds15,R.drawable.ds16,R.drawable.ds17,R.drawable.ds18,R.drawable.ds19,R.drawable.ds20,R.drawable.ds21,R.drawable.ds22,R.drawable.ds23,R.drawable.ds24,R.drawable.ds25,R.drawable.ds26,R.drawable.ds27,R.drawable.ds28,R.drawable.ds29,R.drawable.ds30,R.drawable.ds31,R.drawable.ds32,R.drawable.ds33,R.drawable.ds34,R.drawable.ds35,R.drawable.ds36,R.drawable.ds37,R.drawable.ds38,R.drawable.ds39,R.drawable.ds40,R.drawable.ds41,R.drawable.ds42,R.drawable.ds43,R.drawable.ds44,R.drawable.ds45,R.drawable.ds46,R.drawable.ds47,R.drawable.ds48,R.drawable.ds49,R.drawable.ds50}));
        return view;
    }

}
