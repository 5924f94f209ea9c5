/*
 * RecyclerView adapter that shows a list of drawable resources and, on tap, records the position
 * in a static field and shows that drawable in Activity_SetLogo.frontImage. The image array
 * belongs to each instance, but the selected position is shared by all of them.
 */
package app.ui.logo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lordetia.eSportsLogoMaker.Gaming_Logo_Maker.logo_design.R;
import com.lordetia.eSportsLogoMaker.Gaming_Logo_Maker.logo_design.ui.Activity_SetLogo;

public class LogoImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static, so the last tap from any instance is seen here.
     */
    public static int selectedPosition;
    public final int[] imageResIds;

    public LogoImageAdapter(Context context, int[] imageResIds) {
        this.imageResIds = imageResIds;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_item, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        // Each row shows the drawable at its own position.
        imageViewHolder.imageView.setImageResource(imageResIds[position]);
    }

    @Override
    public int getItemCount() {
        return imageResIds.length;
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.img_view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                @SuppressLint("ResourceAsColor")
                public void onClick(View view) {
                    // The value from getAdapterPosition() indexes imageResIds, so it must lie within 0 to length-1.
                    LogoImageAdapter.selectedPosition = getAdapterPosition();
                    // Reads the static field just written, so the image matches the tapped row.
                    Activity_SetLogo.frontImage.setImageResource(imageResIds[selectedPosition]);
                }
            });

        }
    }
}
