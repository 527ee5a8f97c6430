package holders;

import android.view.View;
import android.widget.TextView;

import app.recyclerview.prefetch.BaseViewHolder;

/**
 * A section title row of the click-actions list (list_section_header).
 */
public final class SectionHeaderViewHolder extends BaseViewHolder {
    public final TextView titleView;

    public SectionHeaderViewHolder(View itemView) {
        super(itemView);
        this.titleView = (TextView) itemView.findViewById(app.zaldevik.volumee.R.id.sectionTitle);
    }
}
