/*
 * Reads the grid position and category number that the image adapters put in the intent as
 * strings, turns them into a drawable name, and shows that drawable in the full-screen image view.
 */
package com.velmeria.urdupoetry;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows one poetry image full screen: the one at "Rposition" in the grid of "Category". The image
 * adapters send both extras as strings.
 */
public class FullActivity extends AppCompatActivity
{
    // Drawable name prefixes of the categories "1" to "5": Sad, Attitude, Deep, Ishq and Dosti.
    public static final String[] PREFIXES = {"pic", "att", "deep", "is", "ds"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full);

        // A missing extra comes back as null, and Integer.parseInt throws on null or on
        // non-numeric text, so the activity can't start without both extras.
        int position = Integer.parseInt(getIntent().getStringExtra("Rposition"));
        int category = Integer.parseInt(getIntent().getStringExtra("Category"));
        // Each grid lists its drawables numbered from 1 in order, so position 0 is number 1.
        String name = PREFIXES[category - 1] + (position + 1);
        // getIdentifier looks the name up at run time and returns 0 when no drawable has that
        // name.
        int image = getResources().getIdentifier(name, "drawable", getPackageName());

        ImageView imageView = findViewById(R.id.full_image_view);
        imageView.setImageResource(image);
    }
}
