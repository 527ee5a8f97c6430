package B2;

/**
 * View binding of SettingsCardWithSlider's layout: the title row (firstView), the slider
 * (secondView, also read as slider / fluidSlider) and the title (thirdView).
 */
public final class SliderCardBinding {
    public final Object firstView;
    public final Object secondView;
    public final Object thirdView;
    public final Object slider;
    public final Object fluidSlider;
    public final int kind;

    public SliderCardBinding(Object titleRow, Object slider, Object title, int kind) {
        this.firstView = titleRow;
        this.secondView = slider;
        this.thirdView = title;
        this.slider = slider;
        this.fluidSlider = slider;
        this.kind = kind;
    }
}
