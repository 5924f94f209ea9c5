/*
 * RecyclerView adapter of drawable thumbnails whose tap behavior depends on
 * Activity_SetLogo.currentTab. In tab 1 the tapped drawable is decoded and added to the sticker
 * view as a new sticker; in tab 2 it becomes the back image. Position 0 in either tab instead
 * launches a system image chooser, recording 0 or 1 in the static pickTarget first.
 */
package app.ui.logo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lordetia.eSportsLogoMaker.Gaming_Logo_Maker.logo_design.R;
import com.lordetia.eSportsLogoMaker.Gaming_Logo_Maker.logo_design.ui.Activity_SetLogo;
import com.xiaopo.flying.sticker.DrawableSticker;

public class PickImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int[] drawableIds;
    public Context context;
    /**
     * Static: the last tapped position, shared by all instances.
     */
    public static int selectedIndex;
    /**
     * Static target code set by pickImage just before the chooser opens: 0 from tab 1, 1 from tab
     * 2.
     */
    public static int pickTarget;

    public PickImageAdapter(Context context, int[] drawableIds) {
        this.context = context;
        this.drawableIds = drawableIds;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_item, parent, false);
        return new PickImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PickImageViewHolder imageViewHolder = (PickImageViewHolder) holder;
        imageViewHolder.imageView.setImageResource(drawableIds[position]);
    }

    @Override
    public int getItemCount() {
        return drawableIds.length;
    }

    public class PickImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public PickImageViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.img_view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                @SuppressLint("ResourceAsColor")
                public void onClick(View view) {
                    PickImageAdapter.selectedIndex = getAdapterPosition();
                    if (Activity_SetLogo.currentTab == 1) {
                        // Position 0 never becomes a sticker; it opens the picker instead.
                        if (PickImageAdapter.selectedIndex == 0) {
                            pickImage(0);
                        } else {
                            // The resource is decoded to a Bitmap and wrapped in a BitmapDrawable
                            // so it can become a DrawableSticker; each tap adds another sticker.
                            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), drawableIds[PickImageAdapter.selectedIndex]);
                            BitmapDrawable sticker = new BitmapDrawable(context.getResources(), bitmap);
                            Activity_SetLogo.stickerView.addSticker(new DrawableSticker(sticker));
                        }
                    }
                    else if (Activity_SetLogo.currentTab == 2) {
                        if (PickImageAdapter.selectedIndex == 0) {
                            pickImage(1);
                        } else {
                            Activity_SetLogo.backImage.setImageResource(drawableIds[PickImageAdapter.selectedIndex]);
                        }
                    }
                }
            });
        }
    }

    /**
     * Requires context to be an Activity_SetLogo, since the cast is needed to call
     * startActivityForResult with request code 1.
     */
    public void pickImage(int target) {
        pickTarget=target;
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction("android.intent.action.GET_CONTENT");
        ((Activity_SetLogo)context).startActivityForResult(Intent.createChooser(intent, "Select Picture"),1);
    }
}
