/*
 * A two-argument composable lambda that serves as both content wrapper and restart block for the
 * theme composables, with `switchId` choosing its behaviour. Modes 0, 2, 7 and any id not listed
 * invoke the wrapped content unless the call may be skipped. Modes 1, 3 and 5 re-call
 * `ButtonColorsPreview`, `ButtonBrushesPreview` and `ButtonColorsContent` with fixed flags. Modes
 * 4 and 6 nest the previews, so mode 4 leads to `ButtonColorsPreview`, then mode 6, then
 * `ButtonBrushesPreview`, then mode 7, and finally the content.
 */
package app.theme;

import com.google.android.gms.internal.measurement.C1_2;

import core.Unit;

import functions.Function2;

import lambda.ComposableLambda;

import runtime.Composer;

public final class ThemedContent implements Function2 {
    // selects which composable this lambda renders
    public final int switchId;

    public final ComposableLambda content;

    /**
     * This constructor is used at restart call sites; the `changed` argument is accepted but not
     * stored.
     */
    public ThemedContent(ComposableLambda content, int changed, int switchId) {
        this.switchId = switchId;
        this.content = content;
    }

    public ThemedContent(ComposableLambda content, int switchId) {
        this.switchId = switchId;
        this.content = content;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (switchId) {


            default:
                // This branch covers id 7 and any id not listed. Flags are cast to Integer; a low
                // pair of 2 with a skipping composer skips the group, and otherwise the content
                // runs with flags 0.
                if (
                        (((Integer) object2).intValue() & 3) == 2 && ((Composer) object).skipping()
                ) {

                    ((Composer) object).skipToGroupEnd();

                } else {

                    this.content.invoke(
                            (Composer) object,
                            0
                    );
                }

                return Unit.INSTANCE;


            case 5:
                Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                // Fixed flags 49 (0x31) have bit 0 set, so the restarted call recomposes instead
                // of skipping.
                AppButtonColors.ButtonColorsContent(
                        this.content,
                        composer,
                        49
                );
                return Unit.INSTANCE;

            case 4:
                ComposableLambda content = this.content;
                // Uses the same skip test as the default branch before nesting the previews.
                if ((((Integer) object2).intValue() & 3) == 2 &&
                    ((Composer) object).skipping()
                ) {
                    ((Composer) object).skipToGroupEnd();

                } else {

                    // The inner wrapper, mode 6, adds `ButtonBrushesPreview` inside
                    // `ButtonColorsPreview`, which receives flags 48.
                    AppButtons.ButtonColorsPreview(
                        C1_2.z(
                            ((Composer) object),
                            1040087795,
                            new ThemedContent(
                                content,
                                6
                            )
                        ),
                    ((Composer) object), 48);
                }
                return Unit.INSTANCE;

            case 3:
                Composer composer1 = (Composer) object;
                ((Integer) object2).intValue();
                // Fixed flags 7 set the low bits, so the skip check `(changed & 3) == 2` in
                // `ButtonBrushesPreview` fails and the brushes are rebuilt.
                AppButtons.ButtonBrushesPreview(
                        this.content,
                        composer1,
                        7
                );
                return Unit.INSTANCE;



            case 2:
            case 0:


                // Modes 2 and 0 share the default branch's logic: the skip test, then the content
                // with flags 0.
                if (
                        ( ((Integer) object2).intValue() & 3) == 2 && ((Composer) object).skipping()
                ) {

                    ((Composer) object).skipToGroupEnd();

                } else {

                    this.content.invoke(
                        ((Composer) object),
                        0
                    );
                }
                return Unit.INSTANCE;



            case 6:
                if ( (
                        ( (Integer) object2).intValue() & 3 ) == 2 && ((Composer) object).skipping()
                ) {

                    ((Composer) object).skipToGroupEnd();

                } else {

                    // The inner wrapper, mode 7, falls through to the default branch and finally
                    // runs the original content.
                    AppButtons.ButtonBrushesPreview(
                        C1_2.z(
                            ((Composer) object),
                            2029419357,
                            new ThemedContent(
                                this.content,
                                7
                            )
                        ),
                        ((Composer) object), 6
                    );
                }

                return Unit.INSTANCE;


            case 1:

                Composer composer3 = (Composer) object;
                ((Integer) object2).intValue();
                // Fixed flags 49 have bit 0 set, so `ButtonColorsPreview`'s skip check fails and
                // it recomposes.
                AppButtons.ButtonColorsPreview(
                     this.content,
                     composer3,
                     49
                );

                return Unit.INSTANCE;

        }
    }
}
