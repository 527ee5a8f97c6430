/*
 * Switch that themes its context, builds a two-layer track from the same drawable (the bottom
 * layer tinted, the top layer plain), sets a custom thumb, and limits its width to a dimension
 * read at construction. Measurement runs the normal pass and then lowers SwitchCompat's stored
 * width through reflection when it is above that limit.
 */
package app.zaldevik.volumee.ui.customviews;

import runtime.Equality;


import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;

import androidx.appcompat.widget.SwitchCompat;

import java.lang.reflect.Field;

public final class MaterialSwitch extends SwitchCompat {

    public final int maxSwitchWidth;

    public MaterialSwitch(Context context, AttributeSet attributeSet) {
        // The theme wrapper has to be made before calling super, so SwitchCompat reads its styling
        // from the wrapped context.
        super(new ContextThemeWrapper(context, 2131951964), attributeSet );
        Equality.checkParameterIsNotNull(context, "context");
        // The limit is in pixels and is read once; it is not updated after construction.
        this.maxSwitchWidth = context.getResources().getDimensionPixelSize(2131100692);

        Drawable drawable = this.getContext().getDrawable(2131165543);
        Equality.checkNotNull(drawable);
        // mutate() gives this drawable its own state, so tinting the bottom layer leaves the
        // second copy loaded below untinted.
        Drawable tinted = drawable.mutate();
        tinted.setTint(this.getContext().getColor(2131034167));
        Drawable[] layers = new Drawable[2];
        layers[0] = tinted;

        drawable = this.getContext().getDrawable(2131165543);
        Equality.checkNotNull(drawable);
        layers[1] = drawable;
        // Layer 0 is drawn first, so the untinted copy in layer 1 is painted over the tinted one.
        this.setTrackDrawable(new LayerDrawable(layers));

        drawable = this.getContext().getDrawable(2131165542);
        Equality.checkNotNull(drawable);
        this.setThumbDrawable(drawable);
    }

    // Caps the measured width through SwitchCompat's private "mSwitchWidth" field.
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        try {
            Class clazz = SwitchCompat.class;
            Field[] fields = clazz.getDeclaredFields();
            Equality.checkExpressionValueIsNotNull(fields, "getDeclaredFields(...)");
            int count = fields.length;
            Field switchWidthField = null;

            // Linear scan by name; it stops at the first match, and if nothing matches, the field
            // stays null and the width is left alone.
            for(int index = 0; index < count; ++index) {
                Field candidate = fields[index];
                if(Equality.areEqual(candidate.getName(), "mSwitchWidth")) {
                    switchWidthField = candidate;
                    break;
                }
            }

            if(switchWidthField != null) {
                switchWidthField.setAccessible(true);
                Object value = switchWidthField.get(this);
                Integer width = null;
                if(value instanceof Integer) {
                    width = (Integer) value;
                }

                // Only a boxed Integer is changed; for example, a stored width of 60 with a limit
                // of 48 becomes 48, while 40 stays 40.
                if(width != null) {
                    switchWidthField.set(this, Math.min(width, this.maxSwitchWidth));
                }
            }
        } catch (Throwable ignored) {
            // Reflection failures leave the default width in place.
        }

    }

}
