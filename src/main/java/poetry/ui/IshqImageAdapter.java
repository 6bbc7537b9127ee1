/*
 * Feeds drawable resource ids into RecyclerView cells built from R.layout.image, one image per
 * position. Tapping a cell starts FullActivity with two string extras: the cell's adapter position
 * under "Rposition" and the value "4" under "Category".
 */
package poetry.ui;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.velmeria.urdupoetry.FullActivity;
import com.velmeria.urdupoetry.R;

public class IshqImageAdapter extends RecyclerView.Adapter {
    /**
     * The caller's array is kept by reference, so later edits to it appear on rebinding.
     * getItemCount reads its length, so the array must not be null.
     */
    public int[] images;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast is valid because onCreateViewHolder creates only ImageHolder instances.
        ImageHolder imageHolder =(ImageHolder)viewHolder;
        int image = images[i];
        imageHolder.imageView.setImageResource(image);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.image,viewGroup,false);
        return new ImageHolder(view);
    }

    public IshqImageAdapter(int[] images){
        this.images = images;
    }

    @Override
    public int getItemCount() {
        return images.length;
    }
    public class ImageHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public ImageView imageView;
        public  ImageHolder(View itemView){
            super(itemView);
            // The listener is registered on both the whole item and its ImageView, so either one
            // handles the tap in the same way.
            itemView.setOnClickListener(this);
            imageView = (ImageView) itemView.findViewById(R.id.image_view);
            imageView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // If the holder's position is not yet known, this returns RecyclerView.NO_POSITION
            // (-1), and "-1" is what FullActivity receives.
            int rpostion = getAdapterPosition();
            Intent intent = new Intent(itemView.getContext(), FullActivity.class);
            intent.putExtra("Rposition",String.valueOf(rpostion));
            intent.putExtra("Category",String.valueOf(4));
            itemView.getContext().startActivity(intent);

        }
    }
}
