/*
 * Binds the views of the random question screen to the fields of RandomQuestionActivity and wires
 * its completion button, then releases them again on unbind. The constructor fills 43 activity
 * fields from one root view. The completion button's click goes through a debouncing listener to
 * target.onClick(). unbind() must run at most once: it nulls every field it set and detaches the
 * click listener. A second call throws.
 */
package com.hk.obmerel.teachet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hk.obmerel.R;
import com.ruffian.library.widget.RTextView;

public class RandomQuestionActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null in unbind(), which is how a repeated
   * unbind is detected.
   */
  private RandomQuestionActivity target;

  /**
   * The completion button is kept here as well as in the activity field, so unbind() can still
   * remove its click listener after target.tvComplete has been nulled.
   */
  private View tvCompleteView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window. The layout must already be set on the activity or the lookups fail.
   */
  @UiThread
  public RandomQuestionActivity_ViewBinding(RandomQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is "required": if an id is absent from source or its view has another class,
   * ButterKnife throws at once. The exception names the field, so a layout edit that drops or
   * retypes a view fails here rather than later with a null field.
   */
  @UiThread
  public RandomQuestionActivity_ViewBinding(final RandomQuestionActivity target, View source) {
    this.target = target;

    // Four groups follow in the same pattern: single, multiple, fill and determine. Each binds a
    // score edit text and then three tiers, and each tier is a TextView, a TextInputEditText and a
    // TextInputLayout. That gives ten fields per group, 40 in all.
    target.etSingleChoiceScore = Utils.findRequiredViewAsType(source, R.id.et_single_choice_score, "field 'etSingleChoiceScore'", TextInputEditText.class);
    target.tvSingleInitial = Utils.findRequiredViewAsType(source, R.id.tv_single_initial, "field 'tvSingleInitial'", TextView.class);
    target.etSingleInitial = Utils.findRequiredViewAsType(source, R.id.et_single_initial, "field 'etSingleInitial'", TextInputEditText.class);
    target.inputSingleSimple = Utils.findRequiredViewAsType(source, R.id.input_single_simple, "field 'inputSingleSimple'", TextInputLayout.class);
    target.tvSingleIntermediate = Utils.findRequiredViewAsType(source, R.id.tv_single_intermediate, "field 'tvSingleIntermediate'", TextView.class);
    target.etSingleIntermediate = Utils.findRequiredViewAsType(source, R.id.et_single_intermediate, "field 'etSingleIntermediate'", TextInputEditText.class);
    target.inputSingleMiddle = Utils.findRequiredViewAsType(source, R.id.input_single_middle, "field 'inputSingleMiddle'", TextInputLayout.class);
    target.tvSingleAdvanced = Utils.findRequiredViewAsType(source, R.id.tv_single_advanced, "field 'tvSingleAdvanced'", TextView.class);
    target.etSingleAdvanced = Utils.findRequiredViewAsType(source, R.id.et_single_advanced, "field 'etSingleAdvanced'", TextInputEditText.class);
    target.inputSingleDifficult = Utils.findRequiredViewAsType(source, R.id.input_single_difficult, "field 'inputSingleDifficult'", TextInputLayout.class);
    target.etMultipleChoiceScore = Utils.findRequiredViewAsType(source, R.id.et_multiple_choice_score, "field 'etMultipleChoiceScore'", TextInputEditText.class);
    target.tvMultipleInitial = Utils.findRequiredViewAsType(source, R.id.tv_multiple_initial, "field 'tvMultipleInitial'", TextView.class);
    target.etMultipleInitial = Utils.findRequiredViewAsType(source, R.id.et_multiple_initial, "field 'etMultipleInitial'", TextInputEditText.class);
    target.inputMultipleSimple = Utils.findRequiredViewAsType(source, R.id.input_multiple_simple, "field 'inputMultipleSimple'", TextInputLayout.class);
    target.tvMultipleIntermediate = Utils.findRequiredViewAsType(source, R.id.tv_multiple_intermediate, "field 'tvMultipleIntermediate'", TextView.class);
    target.etMultipleIntermediate = Utils.findRequiredViewAsType(source, R.id.et_multiple_intermediate, "field 'etMultipleIntermediate'", TextInputEditText.class);
    target.inputMultipleMiddle = Utils.findRequiredViewAsType(source, R.id.input_multiple_middle, "field 'inputMultipleMiddle'", TextInputLayout.class);
    target.tvMultipleAdvanced = Utils.findRequiredViewAsType(source, R.id.tv_multiple_advanced, "field 'tvMultipleAdvanced'", TextView.class);
    target.etMultipleAdvanced = Utils.findRequiredViewAsType(source, R.id.et_multiple_advanced, "field 'etMultipleAdvanced'", TextInputEditText.class);
    target.inputMultipleDifficult = Utils.findRequiredViewAsType(source, R.id.input_multiple_difficult, "field 'inputMultipleDifficult'", TextInputLayout.class);
    target.etFillChoiceScore = Utils.findRequiredViewAsType(source, R.id.et_fill_choice_score, "field 'etFillChoiceScore'", TextInputEditText.class);
    target.tvFillInitial = Utils.findRequiredViewAsType(source, R.id.tv_fill_initial, "field 'tvFillInitial'", TextView.class);
    target.etFillInitial = Utils.findRequiredViewAsType(source, R.id.et_fill_initial, "field 'etFillInitial'", TextInputEditText.class);
    target.inputFillSimple = Utils.findRequiredViewAsType(source, R.id.input_fill_simple, "field 'inputFillSimple'", TextInputLayout.class);
    target.tvFillIntermediate = Utils.findRequiredViewAsType(source, R.id.tv_fill_intermediate, "field 'tvFillIntermediate'", TextView.class);
    target.etFillIntermediate = Utils.findRequiredViewAsType(source, R.id.et_fill_intermediate, "field 'etFillIntermediate'", TextInputEditText.class);
    target.inputFillMiddle = Utils.findRequiredViewAsType(source, R.id.input_fill_middle, "field 'inputFillMiddle'", TextInputLayout.class);
    target.tvFillAdvanced = Utils.findRequiredViewAsType(source, R.id.tv_fill_advanced, "field 'tvFillAdvanced'", TextView.class);
    target.etFillAdvanced = Utils.findRequiredViewAsType(source, R.id.et_fill_advanced, "field 'etFillAdvanced'", TextInputEditText.class);
    target.inputFillDifficult = Utils.findRequiredViewAsType(source, R.id.input_fill_difficult, "field 'inputFillDifficult'", TextInputLayout.class);
    target.etDetermineChoiceScore = Utils.findRequiredViewAsType(source, R.id.et_determine_choice_score, "field 'etDetermineChoiceScore'", TextInputEditText.class);
    target.tvDetermineInitial = Utils.findRequiredViewAsType(source, R.id.tv_determine_initial, "field 'tvDetermineInitial'", TextView.class);
    target.etDetermineInitial = Utils.findRequiredViewAsType(source, R.id.et_determine_initial, "field 'etDetermineInitial'", TextInputEditText.class);
    target.inputDetermineSimple = Utils.findRequiredViewAsType(source, R.id.input_determine_simple, "field 'inputDetermineSimple'", TextInputLayout.class);
    target.tvDetermineIntermediate = Utils.findRequiredViewAsType(source, R.id.tv_determine_intermediate, "field 'tvDetermineIntermediate'", TextView.class);
    target.etDetermineIntermediate = Utils.findRequiredViewAsType(source, R.id.et_determine_intermediate, "field 'etDetermineIntermediate'", TextInputEditText.class);
    target.inputDetermineMiddle = Utils.findRequiredViewAsType(source, R.id.input_determine_middle, "field 'inputDetermineMiddle'", TextInputLayout.class);
    target.tvDetermineAdvanced = Utils.findRequiredViewAsType(source, R.id.tv_determine_advanced, "field 'tvDetermineAdvanced'", TextView.class);
    target.etDetermineAdvanced = Utils.findRequiredViewAsType(source, R.id.et_determine_advanced, "field 'etDetermineAdvanced'", TextInputEditText.class);
    target.inputDetermineDifficult = Utils.findRequiredViewAsType(source, R.id.input_determine_difficult, "field 'inputDetermineDifficult'", TextInputLayout.class);
    // The last three fields are shared by all groups and do not belong to any single question
    // type.
    target.tvFullMark = Utils.findRequiredViewAsType(source, R.id.tv_full_mark, "field 'tvFullMark'", TextView.class);
    target.tvChooseScore = Utils.findRequiredViewAsType(source, R.id.tv_choose_score, "field 'tvChooseScore'", TextView.class);
    // Found as a plain View first because the same view serves both a field and a click handler.
    // The description passed names both, for the error message.
    View view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", RTextView.class);
    tvCompleteView = view;
    // DebouncingOnClickListener suppresses rapid repeat taps, so a double tap does not call
    // onClick() twice. The anonymous class captures target, which is why unbind() must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RandomQuestionActivity target = this.target;
    // The target is read into a local and cleared before any field is touched. A second unbind()
    // therefore sees null here and throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled, so the activity no longer holds its view
    // references. A new field added to the constructor needs a matching line here.
    target.etSingleChoiceScore = null;
    target.tvSingleInitial = null;
    target.etSingleInitial = null;
    target.inputSingleSimple = null;
    target.tvSingleIntermediate = null;
    target.etSingleIntermediate = null;
    target.inputSingleMiddle = null;
    target.tvSingleAdvanced = null;
    target.etSingleAdvanced = null;
    target.inputSingleDifficult = null;
    target.etMultipleChoiceScore = null;
    target.tvMultipleInitial = null;
    target.etMultipleInitial = null;
    target.inputMultipleSimple = null;
    target.tvMultipleIntermediate = null;
    target.etMultipleIntermediate = null;
    target.inputMultipleMiddle = null;
    target.tvMultipleAdvanced = null;
    target.etMultipleAdvanced = null;
    target.inputMultipleDifficult = null;
    target.etFillChoiceScore = null;
    target.tvFillInitial = null;
    target.etFillInitial = null;
    target.inputFillSimple = null;
    target.tvFillIntermediate = null;
    target.etFillIntermediate = null;
    target.inputFillMiddle = null;
    target.tvFillAdvanced = null;
    target.etFillAdvanced = null;
    target.inputFillDifficult = null;
    target.etDetermineChoiceScore = null;
    target.tvDetermineInitial = null;
    target.etDetermineInitial = null;
    target.inputDetermineSimple = null;
    target.tvDetermineIntermediate = null;
    target.etDetermineIntermediate = null;
    target.inputDetermineMiddle = null;
    target.tvDetermineAdvanced = null;
    target.etDetermineAdvanced = null;
    target.inputDetermineDifficult = null;
    target.tvFullMark = null;
    target.tvChooseScore = null;
    target.tvComplete = null;

    // Detaching the listener drops the view's reference to the anonymous class, and through it to
    // the activity.
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
  }
}
