/*
 * Draw-behind callback that fills the drawing area with a system-bar color and then passes the
 * same color and icon-contrast flag to the system-bar controller. kind 0 targets the status bar
 * and any other value targets the navigation bar. The color provider is called on every draw, so
 * each pass uses the value current at that moment.
 */
package compose;

import app.canvas.DrawScope;
import checks.Equality;
import common.Unit;
import function.Function0;
import function.Function1;
import systembars.ScrimColorTransform;
import systembars.SystemBarsController;
import systembars.SystemBarsEffect;

public final class DrawBehindColorLambda implements Function1 {
    public final int kind;
    public final Function0 colorProvider;
    public final SystemBarsController barDrawer;
    public DrawBehindColorLambda(Function0 colorProvider, SystemBarsController barDrawer, int kind) {
        this.kind = kind;
        this.colorProvider = colorProvider;
        this.barDrawer = barDrawer;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
                {
                    DrawScope drawScope = (DrawScope) o;
                    Equality.checkNotNullParameter(drawScope, "$this$drawBehind");

                    // The provider must return a SystemBarColor; any other result fails this cast.
                    SystemBarColor info = (SystemBarColor) colorProvider.invoke();
                    DrawScope.drawRect(0.0F, 126, info.color, 0L, drawScope);
                    ScrimColorTransform transform = SystemBarsEffect.scrimTransform;
                    boolean darkIcons = info.darkIcons;
                    // The color and darkIcons both come from a single provider call, so the drawn
                    // rectangle and the bar setting always match.
                    barDrawer.applyStatusBarColor(info.color, darkIcons, transform);
                    return Unit.INSTANCE;
                }
            default:
                {
                    DrawScope drawScope = (DrawScope) o;
                    Equality.checkNotNullParameter(drawScope, "$this$drawBehind");

                    SystemBarColor info = (SystemBarColor) colorProvider.invoke();
                    long color = info.color;
                    DrawScope.drawRect(0.0F, 126, color, 0L, drawScope);
                    ScrimColorTransform transform = SystemBarsEffect.scrimTransform;
                    SystemBarsController barDrawer = this.barDrawer;
                    boolean darkIcons = info.darkIcons;
                    barDrawer.applyNavigationBarColor(info.color, darkIcons, transform);
                    return Unit.INSTANCE;
                }
        }
    }
}
