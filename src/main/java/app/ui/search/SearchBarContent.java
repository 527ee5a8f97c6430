/*
 * Composable body of a constraint layout for a search header containing an icon, a title, a
 * scrollable subtitle, a text field and a simple field. Each child is placed through its own
 * constraint block. On each pass that is not skipped, the body clears the shared ConstraintState,
 * creates five references, and then composes the children in order. Each child builds its modifier
 * from a remembered constraint lambda that is recreated only when the values it captures change.
 * The title and subtitle also get parallax offsets driven by the pager state and the page number
 * that onFocusRequest supplies. When the number of registered constraints differs from the count
 * before the pass, onBoundsChanged is called.
 */
package app.ui.search;

import app.bind.BindingLambda;
import app.compose.internal.Composer;
import app.compose.internal.ComposerKt;
import app.compose.internal.EmptySlot;
import app.compose.internal.ProvidableLocal;
import app.compose.internal.TextFieldColors;
import app.core.Unit;
import app.focus.FocusDefaults;
import app.focus.FocusRequester;
import app.focus.key.FocusKey;
import app.function.Function0;
import app.function.Function1;
import app.function.Function2;
import app.holder.ConstraintSetHolder;
import app.kotlin.Equality;
import app.kotlin.Lambda;
import app.pager.PagerState;
import app.save.Saver;
import app.theme.ThemeLocals;
import app.theme.ThemeValues;
import app.ui.components.ComponentsKt;
import app.ui.constraint.ConstraintRef;
import app.ui.constraint.ConstraintState;
import app.ui.element.ElementFactory;
import app.ui.field.FieldKt;
import app.ui.graphics.Color;
import app.ui.graphics.Shape;
import app.ui.layout.FillKt;
import app.ui.modifier.Modifier;
import app.ui.modifier.ModifierCompanion;
import app.ui.modifiers.SemanticsModifierKt;
import app.ui.offset.OffsetModifier;
import app.ui.scroll.ScrollElement;
import app.ui.scroll.ScrollKt;
import app.ui.scroll.ScrollState;
import app.ui.scroll.ScrollStateInit;
import app.ui.search.state.ContentState;
import app.ui.search.state.FieldState;
import app.ui.search.state.SearchState;
import app.ui.text.TextStyle;
import app.ui.text.font.FontWeight;
import app.ui.text.style.TextAlign;
import app.util.Units;
import app.widget.TextKt;

import androidx.compose.ui.platform.d0_2;

public final class SearchBarContent extends Lambda implements Function2 {
   /**
    * Shared with the caller. It is cleared and refilled on every pass that is not skipped, and its
    * count before and after the pass decides whether onBoundsChanged runs.
    */
   public final ConstraintState state;
   /**
    * Invoked at most once per pass, and only when the constraint count changed.
    */
   public final Function0 onBoundsChanged;
   public final SearchState params;
   /**
    * Serves here as the page supplier for both ParallaxOffsetLambda instances. Its result is read
    * as a Number.
    */
   public final Function0 onFocusRequest;
   public final PagerState layoutInfo;
   public final FocusRequester focusRequester;
   public final Function0 onSubmit;
   public final Function1 onChange;

   public SearchBarContent(ConstraintState state, Function0 onBoundsChanged, SearchState params, Function0 onFocusRequest, PagerState layoutInfo, FocusRequester focusRequester, Function0 onSubmit, Function1 onChange) {
      super(2);
      this.state = state;
      this.onBoundsChanged = onBoundsChanged;
      this.params = params;
      this.onFocusRequest = onFocusRequest;
      this.layoutInfo = layoutInfo;
      this.focusRequester = focusRequester;
      this.onSubmit = onSubmit;
      this.onChange = onChange;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Composer composer = (Composer)p1;
      // Because & binds tighter than ^, the test is (p2 & 0xb) == 2. For example, p2 = 2 lets the
      // body be skipped if the composer allows it, while p2 = 3 gives 3 and forces composition.
      if ((((Number)p2).intValue() & 0xb ^ 2) == 0 && composer.skipping()) {
         composer.skipToGroupEnd();
      } else {
         // Reset the constraint scope before the children register their constraints again
         ConstraintState state = this.state;
         // The count is captured before the reset so it can be compared with the count after all
         // children have registered again.
         int previousCount = state.count;
         state.constraints.clear();
         // nextId returns to initialId, so reference creation below starts from the same point on
         // every pass.
         state.nextId = state.initialId;
         state.count = 0;
         state.index = 0;
         composer.startGroup(1399989821);
         ConstraintSetHolder holder = state.holder;
         // The holder is created once and stored on the state, so later passes reuse the same
         // holder.
         if (holder == null) {
            holder = new ConstraintSetHolder(state);
            state.holder = holder;
         }

         ConstraintState scope = (ConstraintState)holder.target;
         // The five references are created on every pass, always in the same order (icon, title,
         // subtitle, content, field), from the holder's target state.
         ConstraintRef iconRef = scope.createRef();
         ConstraintRef titleRef = scope.createRef();
         ConstraintRef subtitleRef = scope.createRef();
         ConstraintRef contentRef = scope.createRef();
         ConstraintRef fieldRef = scope.createRef();
         SearchState params = this.params;
         Integer iconRes = (Integer)params.iconRes.getValue();
         ModifierCompanion modifier = ModifierCompanion.INSTANCE;
         composer.startGroup(5004770);
         // The icon's block captures titleRef. The ConstraintLambda is rebuilt only when titleRef
         // changes or when no value is remembered yet.
         boolean iconChanged = composer.changed(titleRef);
         Object iconBlock = composer.rememberedValue();
         EmptySlot empty = ComposerKt.EMPTY;
         if (iconChanged || iconBlock == empty) {
            iconBlock = new ConstraintLambda(titleRef, 0);
            composer.updateRememberedValue(iconBlock);
         }

         Function1 iconConstraints = (Function1)iconBlock;
         composer.end(false);
         // ConstraintLambda index 0 spans the icon across the parent's width, from the parent's
         // top down to the title's top.
         ComponentsKt.drawResourceIcon(iconRes, ConstraintState.constrainAs(modifier, iconRef, iconConstraints), composer, 0);
         String title = (String)params.title.getValue();
         ProvidableLocal themeLocal = ThemeLocals.values;
         TextStyle titleStyle = ((ThemeValues)composer.consume(themeLocal)).titleStyle;
         FontWeight titleWeight = FontWeight.EMPHASIS;
         long titleColor = ((Color)params.titleColor.getValue()).value;
         Modifier titlePadding = ComponentsKt.padding(FillKt.fill(modifier), 0.0F, 24, 0.0F, 0.0F, 13);
         composer.startGroup(1849434622);
         Object titleBlock = composer.rememberedValue();
         // The CONSTRAINT singleton captures nothing, so it is remembered without any changed()
         // key.
         if (titleBlock == empty) {
            titleBlock = ConstraintOrSemanticsLambda.CONSTRAINT;
            composer.updateRememberedValue(titleBlock);
         }

         Function1 titleConstraints = (Function1)titleBlock;
         composer.end(false);
         Modifier titleModifier = ConstraintState.constrainAs(titlePadding, titleRef, titleConstraints);
         composer.startGroup(-1633490746);
         Function0 offsetProvider = this.onFocusRequest;
         boolean providerChanged = composer.changed(offsetProvider);
         PagerState layoutInfo = this.layoutInfo;
         // Using | rather than || makes both changed() calls run on every pass, so both inputs are
         // recorded even when the first one has changed.
         boolean titleOffsetChanged = providerChanged | composer.changed(layoutInfo);
         Object titleOffsetBlock = composer.rememberedValue();
         if (titleOffsetChanged || titleOffsetBlock == empty) {
            // Index 0 applies a 0.5F parallax factor to the title.
            titleOffsetBlock = new ParallaxOffsetLambda(offsetProvider, layoutInfo, 0);
            composer.updateRememberedValue(titleOffsetBlock);
         }

         Function1 titleOffset = (Function1)titleOffsetBlock;
         composer.end(false);
         Equality.check(titleOffset, "offset");
         Modifier titleOffsetModifier = titleModifier.then(new OffsetModifier(titleOffset));
         composer.startGroup(1849434622);
         Object semanticsBlock = composer.rememberedValue();
         if (semanticsBlock == empty) {
            semanticsBlock = ConstraintOrSemanticsLambda.SEMANTICS;
            composer.updateRememberedValue(semanticsBlock);
         }

         Function1 titleSemantics = (Function1)semanticsBlock;
         composer.end(false);
         // SEMANTICS marks the title with FOCUSED, with false passed as the second argument.
         Modifier titleSemanticsModifier = SemanticsModifierKt.semantics(titleOffsetModifier, false, titleSemantics);
         FocusKey focusKey = FocusDefaults.KEY;
         FocusRequester focusRequester = this.focusRequester;
         Equality.check(focusRequester, "focusRequester");
         // Attaches this.focusRequester to the title's modifier chain through an ElementFactory,
         // after the semantics modifier.
         Modifier focusModifier = com.google.android.gms.internal.play_billing.i.n(titleSemanticsModifier, new ElementFactory(8, focusRequester));
         d0_2 inspectorInfo = ScrollKt.DEFAULT_INFO;
         TextKt.Text(com.google.android.gms.internal.play_billing.i.n(focusModifier, new ScrollElement(null, true, 0)), title, null, null,
               titleColor, 0L, titleWeight, 0L, new TextAlign(3), 0L, 0, false, 0, null, null, titleStyle, composer, 12582912, 259948);
         String subtitle = (String)params.subtitle.getValue();
         TextStyle subtitleStyle = ((ThemeValues)composer.consume(themeLocal)).bodyStyle;
         long subtitleSize = Units.sp(14);
         long subtitleColor = ((Color)params.subtitleColor.getValue()).value;
         Modifier subtitlePadding = ComponentsKt.padding(FillKt.fill(modifier), 0.0F, 20, 0.0F, 12, 5);
         composer.startGroup(-1464256199);
         // With an empty inputs array, input changes never reset the saved scroll state. The state
         // is saved and restored through ScrollState.SAVER.
         Object[] inputs = new Object[0];
         Saver scrollSaver = ScrollState.SAVER;
         Integer initial = 0;
         composer.startGroup(1157296644);
         boolean initialChanged = composer.changed(initial);
         Object initBlock = composer.rememberedValue();
         if (initialChanged || initBlock == empty) {
            // The factory is keyed on the constant 0, so after the first pass the remembered
            // factory is always reused.
            initBlock = new ScrollStateInit(0, 3);
            composer.updateRememberedValue(initBlock);
         }

         composer.end(false);
         ScrollState scrollState = (ScrollState)ComponentsKt.rememberSaveable(inputs, scrollSaver, (Function0)initBlock, composer);
         composer.end(false);
         Equality.check(scrollState, "state");
         // The remembered scroll state is attached to the subtitle's padded modifier.
         Modifier scrollModifier = com.google.android.gms.internal.play_billing.i.n(subtitlePadding, new ElementFactory(11, scrollState));
         composer.startGroup(-1633490746);
         // Keyed on both the title and content references, because the subtitle is chained between
         // the title's bottom and the content's top.
         boolean subtitleChanged = composer.changed(titleRef) | composer.changed(contentRef);
         Object subtitleBlock = composer.rememberedValue();
         if (subtitleChanged || subtitleBlock == empty) {
            subtitleBlock = new AnchorSpacingLambda(titleRef, contentRef, 0);
            composer.updateRememberedValue(subtitleBlock);
         }

         Function1 subtitleConstraints = (Function1)subtitleBlock;
         composer.end(false);
         Modifier subtitleModifier = ConstraintState.constrainAs(scrollModifier, subtitleRef, subtitleConstraints);
         composer.startGroup(-1633490746);
         // Uses the same keys as the title's offset, but index 1 gives the subtitle a 0.4F factor
         // instead of 0.5F.
         boolean subtitleOffsetChanged = composer.changed(offsetProvider) | composer.changed(layoutInfo);
         Object subtitleOffsetBlock = composer.rememberedValue();
         if (subtitleOffsetChanged || subtitleOffsetBlock == empty) {
            subtitleOffsetBlock = new ParallaxOffsetLambda(offsetProvider, layoutInfo, 1);
            composer.updateRememberedValue(subtitleOffsetBlock);
         }

         Function1 subtitleOffset = (Function1)subtitleOffsetBlock;
         composer.end(false);
         Equality.check(subtitleOffset, "offset");
         TextKt.Text(subtitleModifier.then(new OffsetModifier(subtitleOffset)), subtitle, null, null, subtitleColor, subtitleSize, null, 0L, new TextAlign(3), 0L, 0, false, 0, null,
               null, subtitleStyle, composer, 196608, 260044);
         ContentState content = (ContentState)params.content.getValue();
         String label = (String)content.label.getValue();
         // A null label is shown as an empty string. The value below follows the same rule.
         if (label == null) {
            label = "";
         }

         String contentValue = (String)content.value.getValue();
         String value = contentValue == null ? "" : contentValue;
         TextFieldColors colors = content.colors;
         long labelColor = ((Color)content.labelColor.getValue()).value;
         long valueColor = ((Color)content.valueColor.getValue()).value;
         Shape shape = (Shape)content.shape.getValue();
         boolean selected = (Boolean)content.selected.getValue();
         boolean readOnly = (Boolean)content.readOnly.getValue();
         boolean enabled = (Boolean)content.enabled.getValue();
         composer.startGroup(-1633490746);
         boolean contentChanged = composer.changed(fieldRef) | composer.changed(content);
         Object contentBlock = composer.rememberedValue();
         if (contentChanged || contentBlock == empty) {
            // The text field's block captures fieldRef and content. It places the text field above
            // the simple field and makes it VISIBLE or GONE according to content.enabled.
            contentBlock = new ErrorOrFocusLambda(fieldRef, 0, content);
            composer.updateRememberedValue(contentBlock);
         }

         Function1 contentConstraints = (Function1)contentBlock;
         composer.end(false);
         // The text field receives onSubmit as its callback, with the composer and 0 as the final
         // arguments.
         FieldKt.TextField(label, value, colors, ConstraintState.constrainAs(modifier, contentRef, contentConstraints), enabled, labelColor, valueColor, shape, selected, readOnly,
               this.onSubmit, composer, 0);
         FieldState field = (FieldState)params.field.getValue();
         String fieldLabel = (String)field.label.getValue();
         if (fieldLabel == null) {
            fieldLabel = "";
         }

         boolean fieldEnabled = (Boolean)field.enabled.getValue();
         boolean fieldReadOnly = (Boolean)field.readOnly.getValue();
         TextFieldColors fieldColors = field.colors;
         long fieldColor = ((Color)field.color.getValue()).value;
         composer.startGroup(5004770);
         boolean fieldChanged = composer.changed(field);
         Object fieldBlock = composer.rememberedValue();
         if (fieldChanged || fieldBlock == empty) {
            // The simple field's block is keyed only on the field state, so a change in fieldRef
            // alone does not rebuild it.
            fieldBlock = new BindingLambda(1, field);
            composer.updateRememberedValue(fieldBlock);
         }

         Function1 fieldConstraints = (Function1)fieldBlock;
         composer.end(false);
         // onChange is forwarded as the change callback, in the same position that FieldCallLambda
         // fills.
         FieldKt.SimpleField(fieldLabel, fieldEnabled, fieldReadOnly, fieldColors, ConstraintState.constrainAs(modifier, fieldRef, fieldConstraints), fieldColor, this.onChange, composer, 0);
         // Closes the group opened before the references were created.
         composer.end(false);
         // Any change in the number of constraints registered during this pass is reported through
         // onBoundsChanged. An equal count triggers nothing.
         if (state.count != previousCount) {
            this.onBoundsChanged.invoke();
         }
      }

      return Unit.INSTANCE;
   }
}
