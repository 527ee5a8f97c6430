package util;

import android.content.res.ColorStateList;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Applies one animated colour (MainFragment.animateViewColors): kind 13 sets a TextView's text
 * colour, kind 14 tints an ImageView and keeps the colour in its tag as the start of the next
 * animation.
 */
public final class ColorUpdater implements Function1 {
    public final int kind;
    public final Object view;

    public ColorUpdater(int kind, TextView view) {
        this.kind = kind;
        this.view = view;
    }

    public ColorUpdater(int kind, ImageView view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public Object invoke(Object value) {
        int color = (Integer) value;
        if (kind == 13) {
            ((TextView) view).setTextColor(color);
        } else {
            ImageView imageView = (ImageView) view;
            imageView.setImageTintList(ColorStateList.valueOf(color));
            imageView.setTag(Integer.valueOf(color));
        }
        return Unit.INSTANCE;
    }
}
