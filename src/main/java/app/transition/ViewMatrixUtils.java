/*
 * Three matrix helpers, each passing a view and a matrix to a static call and returning nothing.
 * The local and window variants go to k0_2, and the global variant goes to
 * ViewMatrixHelper.transformToGlobal.
 */
package app.transition;

import android.graphics.Matrix;
import android.view.View;

import androidx.compose.ui.platform.k0_2;

import graphics.ViewMatrixHelper;

public abstract class ViewMatrixUtils {
    public static void transformMatrixToLocal(View view, Matrix matrix) {
        k0_2.q(view, matrix);
    }

    public static void transformMatrixToGlobal(View view, Matrix matrix) {
        ViewMatrixHelper.transformToGlobal(view, matrix);
    }

    public static void transformMatrixToWindow(View view, Matrix matrix) {
        k0_2.v(view, matrix);
    }
}
