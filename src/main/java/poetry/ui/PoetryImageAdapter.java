/*
 * Turns an array of drawable resource ids into image items for a RecyclerView and starts
 * FullActivity when one is tapped. onCreateViewHolder inflates R.layout.image into a
 * PoetryImageHolder, onBindViewHolder puts the drawable for position i into it, and getItemCount
 * makes the item count equal to the array length. Each tap sends the adapter position and the
 * category "5" to FullActivity as string extras.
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

public class PoetryImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * The array passed in is stored by reference, and item i shows images[i].
     */
    public int[] images;

    public PoetryImageAdapter(int[] images) {
        this.images=images;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.image,viewGroup,false);
        return  new PoetryImageHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        // The cast works because onCreateViewHolder only ever returns a PoetryImageHolder.
        PoetryImageAdapter.PoetryImageHolder myIHolder= (PoetryImageAdapter.PoetryImageHolder) viewHolder;
        int imgResId= images[i];
        myIHolder.imageView.setImageResource(imgResId);

    }

    @Override
    public int getItemCount()
    {
        return images.length;
    }

    public class PoetryImageHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        public ImageView imageView;

        public PoetryImageHolder(View itemView) {
            super(itemView);

            // The row and its ImageView share this listener, so a tap on either part opens the
            // same screen.
            itemView.setOnClickListener(this);

            imageView =itemView.findViewById(R.id.image_view);
            imageView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view)
        {
            int rPosition = getAdapterPosition();

            Intent intent = new Intent(itemView.getContext(), FullActivity.class);
            // The position is sent as text, so the first item sends "0" and FullActivity has to
            // parse it.
            intent.putExtra("Rposition", String.valueOf(rPosition));
            intent.putExtra("Category", "5");

            itemView.getContext().startActivity(intent);

        }
    }
}
