/*
 * RecyclerView adapter of fixed-size color swatches given as resource ids; tapping one sets
 * Activity_SetLogo.layoutGrid's background to that resource. The array is static and assigned by
 * each constructor, and ColorAdapter reads it in tab 13, so building a new StaticColorAdapter
 * changes what that adapter binds too.
 */
package app.ui.logo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lordetia.eSportsLogoMaker.Gaming_Logo_Maker.logo_design.R;
import com.lordetia.eSportsLogoMaker.Gaming_Logo_Maker.logo_design.ui.Activity_SetLogo;

public class StaticColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static int[] colorResIds;
    public static int selectedIndex;

    public StaticColorAdapter(Context context, int[] colorResIds) {
        StaticColorAdapter.colorResIds = colorResIds;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.color_adapter_item, parent, false);
        return new StaticColorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StaticColorViewHolder colorViewHolder = (StaticColorViewHolder) holder;
        colorViewHolder.label.setBackgroundResource(colorResIds[position]);
        // Each label is forced to 100 by 100 pixels inside a card 110 pixels high, 10 taller than
        // the label.
        colorViewHolder.label.getLayoutParams().height=100;
        colorViewHolder.label.getLayoutParams().width=100;
        colorViewHolder.card.getLayoutParams().height=110;
    }

    @Override
    public int getItemCount() {
        return colorResIds.length;
    }

    public class StaticColorViewHolder extends RecyclerView.ViewHolder {
        public TextView label;
        public CardView card;
        public StaticColorViewHolder(View view) {
            super(view);
            label = view.findViewById(R.id.text_view);
            card = view.findViewById(R.id.card_color);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                @SuppressLint("ResourceAsColor")
                public void onClick(View view) {
                    // The position is saved statically, then used as the index into the shared
                    // array.
                    StaticColorAdapter.selectedIndex = getAdapterPosition();
                    Activity_SetLogo.layoutGrid.setBackgroundResource(colorResIds[StaticColorAdapter.selectedIndex]);
                }
            });
        }
    }
}
