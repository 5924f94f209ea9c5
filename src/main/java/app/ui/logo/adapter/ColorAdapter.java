/*
 * RecyclerView adapter of color swatches given as resource ids, whose click behavior depends on
 * the static Activity_SetLogo.currentTab. The color array and the last tapped position are static,
 * so every instance shares them and a newly constructed adapter replaces the array. Binding sets
 * each label's background, and clicks either tint the current sticker or set the back image.
 */
package app.ui.logo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lordetia.eSportsLogoMaker.Gaming_Logo_Maker.logo_design.R;
import com.lordetia.eSportsLogoMaker.Gaming_Logo_Maker.logo_design.ui.Activity_SetLogo;

public class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static and assigned by every constructor, so the most recently built adapter's array is the
     * one all instances bind and click against.
     */
    public static int[] colorValues;
    public Context context;
    public static int selectedPosition;

    public ColorAdapter(Context context, int[] colorValues) {
        this.context = context;
        ColorAdapter.colorValues = colorValues;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.color_adapter_item, parent, false);
        return new ColorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColorViewHolder colorViewHolder = (ColorViewHolder) holder;
        // In tab 13 the swatch comes from StaticColorAdapter's static array, with a 100 by 100
        // pixel label in a 110-pixel-high card.
        if (Activity_SetLogo.currentTab == 13) {
            colorViewHolder.label.setBackgroundResource(StaticColorAdapter.colorResIds[position]);
            colorViewHolder.label.getLayoutParams().height=100;
            colorViewHolder.label.getLayoutParams().width=100;
            colorViewHolder.card.getLayoutParams().height=110;
        } else {
            colorViewHolder.label.setBackgroundResource(colorValues[position]);
        }
    }

    @Override
    public int getItemCount() {
        return colorValues.length;
    }

    public class ColorViewHolder extends RecyclerView.ViewHolder {
        public TextView label;
        public CardView card;
        public ColorViewHolder(View view) {
            super(view);
            label = view.findViewById(R.id.text_view);
            card = view.findViewById(R.id.card_color);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                @SuppressLint({"ResourceAsColor", "NewApi"})
                public void onClick(View view) {
                    // The position is stored statically before use, then indexes colorValues in
                    // both branches; tabs other than 11 and 12 only record it.
                    ColorAdapter.selectedPosition = getAdapterPosition();
                    if (Activity_SetLogo.currentTab == 11) {
                        // With no sticker selected, a toast is shown and nothing is tinted.
                        if(Activity_SetLogo.stickerView.getCurrentSticker() == null){
                            Toast.makeText(context,"Plz Select Sticker First",Toast.LENGTH_SHORT).show();
                        } else {
                            // getColor turns the resource id into a color int, MULTIPLY tints the
                            // sticker's drawable, and invalidate() redraws the sticker view.
                            Activity_SetLogo.stickerView.getCurrentSticker().getDrawable().setColorFilter(context.getColor(colorValues[ColorAdapter.selectedPosition]), PorterDuff.Mode.MULTIPLY);
                            Activity_SetLogo.stickerView.invalidate();
                        }
                    } else if (Activity_SetLogo.currentTab == 12) {
                        Activity_SetLogo.backImage.setImageResource(colorValues[ColorAdapter.selectedPosition]);
                    }
                }
            });
        }
    }
}
