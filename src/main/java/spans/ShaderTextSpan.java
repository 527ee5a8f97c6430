/*
 * Text span that applies a shader and an alpha each time the paint is prepared for drawing. The
 * shader field can be set after construction. While it is null only the alpha is applied, and the
 * paint keeps whatever shader it already had.
 */
package spans;

import graphics.ShaderHolder;

import ui.ShaderFactory;

import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import helpers.RoomSuspendHelper;

public final class ShaderTextSpan extends CharacterStyle implements UpdateAppearance {

    public final ShaderFactory shaderFactory;
    public final float alpha;
    public ShaderHolder shader;

    public ShaderTextSpan(ShaderFactory shaderFactory, float alpha) {
        this.shaderFactory = shaderFactory;
        this.alpha = alpha;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        if (textPaint == null) return;

        //update shader
        ShaderHolder currentShader = shader;
        if (currentShader != null) {
            // A new shader is built from the holder's value on every draw-state update, so it
            // reflects that value at drawing time.
            textPaint.setShader(shaderFactory.createShader(currentShader.value));
        }

        //set alpha
        RoomSuspendHelper.applyAlpha(textPaint, alpha);
    }
}
