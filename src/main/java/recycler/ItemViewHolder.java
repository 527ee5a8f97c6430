package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView's ViewHolder as the app's list rows extend it. */
public abstract class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
