/*
 * Settings card with a title row and a fluid slider, inflated into this frame from a required
 * layout. The slider's begin-tracking, offset and end-tracking events are wired to handler objects
 * that take this card. The begin and offset handlers also share one mutable boolean. Three
 * listener fields hold the functions that callers set. A Config, when set, pushes start text, end
 * text and value limits into the slider. The title row can take its own click listener.
 */
package app.zaldevik.volumee.ui.customviews;

import B2.SliderCardBinding;

import app.background.BeginTrackingAction;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import runtime.Equality;

import widget.Config;

import tracking.EndTrackingAction;

import viewlookup.ViewFinder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.zaldevik.volumee.ui.fluidslider.FluidSlider;

public final class SettingsCardWithSlider extends FrameLayout {

    public final SliderCardBinding binding;

    /**
     * Callers set and read these three functions through the accessors below; the slider handlers
     * wired in the constructor are given this card.
     */
    public Function1 offsetValueListener;

    public Function0 beginTrackingListener;

    public Function1 endTrackingListener;

    /**
     * Null until setConfig is called with a value.
     */
    public Config config;

    public final Function0 getBeginTrackingListener() {
        return this.beginTrackingListener;
    }


    public final void setBeginTrackingListener(Function0 listener) {
        this.beginTrackingListener = listener;
    }


    public final Function1 getEndTrackingListener() {
        return this.endTrackingListener;
    }

    public final void setEndTrackingListener(Function1 listener) {
        this.endTrackingListener = listener;
    }

    public final Function1 getOffsetValueListener() {
        return this.offsetValueListener;
    }

    public final void setOffsetValueListener(Function1 listener) {
        this.offsetValueListener = listener;
    }

    public final void setConfig(Config value) {
        // An equal config is ignored, so setting the same value again does not push anything to
        // the slider.
        if(!Equality.areEqual(this.config, value)) {
            this.config = value;
            FluidSlider slider = (FluidSlider) this.binding.secondView;
            // A null config is stored, but the slider keeps the texts and limits it had before.
            if(value != null) {
                slider.setStartText(value.startText);
                slider.setEndText(value.endText);
                slider.setValuesConstraints(value.valuesConstraints);
            }

        }
    }

    public SettingsCardWithSlider(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Equality.checkParameterIsNotNull(context, "context");
        Equality.checkParameterIsNotNull(attributeSet, "attributeSet");
        // A null attribute set is rejected above, so this card must be inflated from XML.
        View root = LayoutInflater.from(context).inflate(2131427497, this, false);

        this.addView(root);
        ImageView icon = (ImageView) ViewFinder.find(root, 2131231085 );
        String name;
        if(icon != null) {
            // The inflated root itself is cast to CardView; a different root type would throw a
            // ClassCastException here.
            CardView card = (CardView) root;
            LinearLayout titleRow = (LinearLayout) ViewFinder.find(root, 2131231338 );
            if(titleRow != null) {
                FluidSlider slider = (FluidSlider) ViewFinder.find(root, 2131231341 );
                if(slider != null) {
                    TextView title = (TextView) ViewFinder.find(root, 2131231342 );
                    if(title != null) {
                        // The icon, separator and slider container are required to exist but are
                        // not kept in the binding.
                        View separator = ViewFinder.find(root, 2131231343 );
                        if(separator != null) {
                            RelativeLayout sliderContainer = (RelativeLayout) ViewFinder.find(root, 2131231448 );
                            if(sliderContainer != null) {
                                this.binding = new SliderCardBinding(
                                        titleRow,
                                        slider,
                                        title,
                                        11);
                                // The same BooleanRef instance goes to both the begin-tracking
                                // handler and the offset listener, so a flag written by one can be
                                // read by the other.
                                Ref.BooleanRef offsetState = new Ref.BooleanRef();
                                slider .setBeginTrackingListener(new BeginTrackingAction(offsetState, this));
                                slider.setEndTrackingListener(new EndTrackingAction( 7, this));
                                slider.setOffsetValueListener(new SliderOffsetListener(this, offsetState));
                                // Reads the config field at construction time; the fields are set
                                // only after the constructor, so later configs arrive through
                                // setConfig.
                                Config config = this.config;
                                if(config != null) {
                                    slider .setStartText(config.startText);
                                    slider .setEndText(config.endText);
                                    slider .setValuesConstraints(config.valuesConstraints);
                                }
                                return;
                            }

                            name = root.getResources().getResourceName(2131231448);
                        }
                        else {
                            name = root.getResources().getResourceName(2131231343);
                        }
                    }
                    else {
                        name = root.getResources().getResourceName(2131231342);
                    }
                }
                else {
                    name = root.getResources().getResourceName(2131231341);
                }
            }
            else {
                name = root.getResources().getResourceName(2131231338);
            }
        }
        else {
            name = root.getResources().getResourceName(2131231085);
        }

        // The message names the first required view, in lookup order, that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public final CharSequence getTitle() {
        TextView title = (TextView) this.binding.thirdView;

        return title.getText();
    }

    public final void setTitle(CharSequence value) {
        ((TextView) this.binding.thirdView).setText(value);
    }

    /**
     * A null listener is rejected; the listener attaches to the title row in firstView, not to the
     * whole card.
     */
    public final void setOnTitleClickListener(View.OnClickListener onClickListener) {
        Equality.checkParameterIsNotNull(onClickListener, "onClickListener");
        LinearLayout titleRow = (LinearLayout) this.binding.firstView;

        titleRow.setOnClickListener(onClickListener);
    }

}
