/*
 * Shows a home screen with five tappable category labels between two banner ads, and requests a
 * full-screen interstitial ad. onCreateView creates all three ads, loads them, and then wires each
 * label to replace the fragment in R.id.fragment_container with a new category fragment. The
 * banner in banner_container2 is visible from the start. The one in banner_container1 is hidden
 * until its ad loads. All three ads are kept in fields so onDestroyView can destroy them along
 * with the view.
 */
package poetry.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.velmeria.urdupoetry.R;

public class HomeFragment extends Fragment {

    /**
     * Each label opens one category screen. These fields are set in onCreateView and point at the
     * views of the current layout.
     */
    public TextView sadCategory,attitudeCategory,deepCategory,ishqCategory,dostiCategory;
    public AdView primaryBannerAd;
    public AdView secondaryBannerAd;

    /**
     * The ad fields are null until onCreateView has assigned them, so each one is checked before
     * it is destroyed.
     */
    @Override
    public void onDestroyView() {
        /*
         * Release the banner ads
         * */
        if(primaryBannerAd!=null){
            primaryBannerAd.destroy();
        }
        if(secondaryBannerAd!=null){
            secondaryBannerAd.destroy();
        }
        // The interstitial loaded with this view goes with it too.
        if(interstitialAd!=null){
            interstitialAd.destroy();
        }
        super.onDestroyView();
    }

    /**
     * Assigned in onCreateView after both banners are created, and destroyed with them in
     * onDestroyView.
     */
    public InterstitialAd interstitialAd;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home,container,false);
        /*
         * Banner ads
         * */
        AudienceNetworkAds.initialize(getContext());
        // Each call to onCreateView creates new AdViews, so the ones from an earlier view are
        // freed only by onDestroyView.
        secondaryBannerAd = new AdView(getContext(), "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        primaryBannerAd = new AdView(getContext(), "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        final LinearLayout secondaryAdContainer = (LinearLayout) view.findViewById(R.id.banner_container2);
        // The ids must exist in fragment_home. If one is missing, findViewById returns null and
        // the addView call below throws.
        final LinearLayout primaryAdContainer = (LinearLayout) view.findViewById(R.id.banner_container1);
        // Add the ad views to the fragment layout
        secondaryAdContainer.addView(secondaryBannerAd);
        primaryAdContainer.addView(primaryBannerAd);
        // Request an ad
        secondaryBannerAd.loadAd();

        /*
         * Show the primary banner only once an ad has loaded
         * */
        primaryAdContainer.setVisibility(View.GONE);

        // The listener is set before primaryBannerAd.loadAd so the first load result is delivered
        // to it. onError does nothing, so a failed request leaves the container hidden instead of
        // showing an empty slot.
        primaryBannerAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Only a GONE container is switched on. A later load into a banner that is already
                // visible changes nothing.
                if(primaryAdContainer.getVisibility()==View.GONE) {
                    primaryAdContainer.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        // Request an ad
        primaryBannerAd.loadAd();

        // Requested while the view is built, with no listener attached. A new interstitial is
        // created each time the view is recreated, and the previous one has already been destroyed
        // in onDestroyView.
        interstitialAd = new InterstitialAd(getContext(), "YOUR_INTERSTITIAL_PLACEMENT_ID");
        interstitialAd.loadAd();
        // If any of these ids is missing from the layout, findViewById returns null and the
        // matching setOnClickListener call below throws.
        sadCategory = (TextView)view.findViewById(R.id.Sad_poetry_home);
        attitudeCategory = (TextView) view.findViewById(R.id.attitude_poetry_home);
        deepCategory = (TextView) view.findViewById(R.id.deep_poetry_home);
        ishqCategory = (TextView)view.findViewById(R.id.ishq_poetry_home);
        dostiCategory = (TextView)view.findViewById(R.id.dosti_poetry_home);
        ishqCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getFragmentManager() is null while this fragment is not added to an activity. A tap
                // in that state throws NullPointerException instead of committing.
                FragmentManager fragmentManager = HomeFragment.this.getFragmentManager();
                if(fragmentManager==null){
                    throw new NullPointerException();
                }
                // replace removes whatever fragment is in R.id.fragment_container, this one
                // included, and adds the new one. The transaction is not added to the back stack.
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.fragment_container, new IshqPoetryFragment());
                // commit runs the transaction asynchronously. It throws IllegalStateException if
                // called after the activity has saved its state.
                fragmentTransaction.commit();
            }
        });
        // Same steps as the label above, but with DeepPoetryFragment as the replacement.
        deepCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentManager fragmentManager = HomeFragment.this.getFragmentManager();
                if(fragmentManager==null){
                    throw new NullPointerException();
                }
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.fragment_container, new DeepPoetryFragment());
                fragmentTransaction.commit();
            }
        });
        // Same steps again, opening DostiPoetryFragment.
        dostiCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentManager fragmentManager = HomeFragment.this.getFragmentManager();
                if(fragmentManager==null){
                    throw new NullPointerException();
                }
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.fragment_container, new DostiPoetryFragment());
                fragmentTransaction.commit();
            }
        });
        // Same steps again, opening AttitudePoetryFragment.
        attitudeCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentManager fragmentManager = HomeFragment.this.getFragmentManager();
                if(fragmentManager==null){
                    throw new NullPointerException();
                }
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.fragment_container, new AttitudePoetryFragment());
                fragmentTransaction.commit();
            }
        });
        // Same steps again, opening SadPoetryFragment. Every tap builds a new fragment instance,
        // so each screen starts with its own fresh banners and list.
        sadCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentManager fragmentManager = HomeFragment.this.getFragmentManager();
                if(fragmentManager==null){
                    throw new NullPointerException();
                }
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.fragment_container, new SadPoetryFragment());
                fragmentTransaction.commit();
            }
        });

        return view;
    }

}
