/*
 * Binds an array of drawable resource ids to image cells in a RecyclerView and opens FullActivity
 * when a cell is tapped. Each cell is inflated from R.layout.image and shows the id at its
 * position. On a tap, the cell's adapter position and the category value "1" are sent as string
 * extras.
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

public class ImageGridAdapter extends RecyclerView.Adapter {
    /**
     * The array is stored as passed, not copied, so changes to the caller's array show up on the
     * next bind. A null array makes getItemCount throw.
     */
    public int[] images;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // This cast always holds because onCreateViewHolder only ever returns ImageHolder.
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

    public ImageGridAdapter(int[] images){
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
            // The item root and the inner image share one listener, so a tap on either opens the
            // same screen.
            itemView.setOnClickListener(this);
            imageView = (ImageView) itemView.findViewById(R.id.image_view);
            imageView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Returns RecyclerView.NO_POSITION (-1) while the holder's position is unknown, and
            // that value is then sent as "-1".
            int rpostion = getAdapterPosition();
            Intent intent = new Intent(itemView.getContext(), FullActivity.class);
            intent.putExtra("Rposition",String.valueOf(rpostion));
            intent.putExtra("Category",String.valueOf(1));
            itemView.getContext().startActivity(intent);

        }
    }
}
