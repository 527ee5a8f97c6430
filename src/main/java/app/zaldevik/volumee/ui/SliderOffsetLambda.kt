/*
 * When invoked, it reads the slider's current offset through getSliderOffsetValue and saves it
 * with AppSettings.setSliderOffset.
 */
package app.zaldevik.volumee.ui

import app.zaldevik.volumee.ui.fluidslider.FluidSlider
import app.zaldevik.volumee.utils.AppSettings

class SliderOffsetLambda(private val slider: FluidSlider) : () -> Unit {

    fun applySliderOffset() {
        AppSettings.setSliderOffset(slider.getSliderOffsetValue())
    }

    override fun invoke() {
        applySliderOffset()
    }
}
