package app.recyclerview.prefetch;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The base of the settings lists' row holders.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
