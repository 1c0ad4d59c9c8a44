/*
 * Binds the views of BIMActivity's layout to the activity's fields and sends clicks on the save
 * and arrow views to target.back(View). The constructor looks up each view by id once. It keeps
 * the two clickable views so that unbind() can detach their listeners later. unbind() may run only
 * once, and after it the activity's bound view fields are null.
 */
package booty.butt.workout.female.fitness.ui.health;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import booty.butt.workout.female.fitness.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BIMActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind() runs; null means the bindings are already cleared and a second
   * unbind() call fails.
   */
  private BIMActivity target;

  /**
   * The arrow and save views are kept only so unbind() can remove the click listeners that the
   * constructor sets on them.
   */
  private View arrowView;

  private View saveView;

  @UiThread
  public BIMActivity_ViewBinding(final BIMActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception that names the field if the id is missing from
    // source or the view has another type, so a layout mismatch fails at bind time rather than as
    // a later null.
    target.mGroupWeight = Utils.findRequiredViewAsType(source, R.id.rg_weight, "field 'mGroupWeight'", RadioGroup.class);
    target.mGroupHeight = Utils.findRequiredViewAsType(source, R.id.rg_height, "field 'mGroupHeight'", RadioGroup.class);
    target.mGroupGender = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'mGroupGender'", RadioGroup.class);
    target.mFemale = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'mFemale'", RadioButton.class);
    target.mKg = Utils.findRequiredViewAsType(source, R.id.rb_kg, "field 'mKg'", RadioButton.class);
    target.mCm = Utils.findRequiredViewAsType(source, R.id.rb_cm, "field 'mCm'", RadioButton.class);
    target.mLLInHeightGroup = Utils.findRequiredViewAsType(source, R.id.ll_in, "field 'mLLInHeightGroup'", LinearLayout.class);
    target.mWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'mWeight'", EditText.class);
    target.mCmHeight = Utils.findRequiredViewAsType(source, R.id.et_cm_height, "field 'mCmHeight'", EditText.class);
    target.mInHeightFit = Utils.findRequiredViewAsType(source, R.id.et_in_height_fit, "field 'mInHeightFit'", EditText.class);
    target.mInHeightIn = Utils.findRequiredViewAsType(source, R.id.et_in_height_in, "field 'mInHeightIn'", EditText.class);
    // The save view is both a field and a click source, so it is found once untyped, then cast for
    // the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_save, "field 'mSaveButton' and method 'back'");
    target.mSaveButton = Utils.castView(view, R.id.iv_save, "field 'mSaveButton'", ImageView.class);
    saveView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap does not call
    // back() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back(clickedView);
      }
    });
    target.mIn = Utils.findRequiredViewAsType(source, R.id.rb_in, "field 'mIn'", RadioButton.class);
    target.mMale = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'mMale'", RadioButton.class);
    target.mLb = Utils.findRequiredViewAsType(source, R.id.rb_lb, "field 'mLb'", RadioButton.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mWeightError = Utils.findRequiredViewAsType(source, R.id.tv_weight_error, "field 'mWeightError'", TextView.class);
    target.mHeightError = Utils.findRequiredViewAsType(source, R.id.tv_height_error, "field 'mHeightError'", TextView.class);
    // The arrow view has no field and only routes clicks to the same back() method as save.
    view = Utils.findRequiredView(source, R.id.iv_arrow, "method 'back'");
    arrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BIMActivity target = this.target;
    // A second call stops here instead of nulling fields of an activity that is no longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGroupWeight = null;
    target.mGroupHeight = null;
    target.mGroupGender = null;
    target.mFemale = null;
    target.mKg = null;
    target.mCm = null;
    target.mLLInHeightGroup = null;
    target.mWeight = null;
    target.mCmHeight = null;
    target.mInHeightFit = null;
    target.mInHeightIn = null;
    target.mSaveButton = null;
    target.mIn = null;
    target.mMale = null;
    target.mLb = null;
    target.mTitle = null;
    target.mWeightError = null;
    target.mHeightError = null;

    // The listeners are cleared before the references are dropped, so the views no longer hold
    // anonymous listeners that capture the activity.
    saveView.setOnClickListener(null);
    saveView = null;
    arrowView.setOnClickListener(null);
    arrowView = null;
  }
}
