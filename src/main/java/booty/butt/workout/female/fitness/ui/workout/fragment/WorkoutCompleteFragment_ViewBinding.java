/*
 * Looks up each view the completion fragment needs in the inflated source view, assigns it to the
 * fragment's fields, and attaches click listeners that forward to the fragment's handlers. A
 * lookup fails with an exception naming the field when an id is absent or has the wrong type.
 * Views that get listeners are also kept in this object's own fields, so that unbind can detach
 * the listeners after clearing the fragment's fields. The constructor needs the layout already
 * inflated, and unbind may run only once.
 */
package booty.butt.workout.female.fitness.ui.workout.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.ui.share.ShareCard;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the completion screen's views into WorkoutCompleteFragment and wires its click handlers;
 * unbind() reverses each step.
 */
public class WorkoutCompleteFragment_ViewBinding implements Unbinder {
  private WorkoutCompleteFragment target;

  private View viewLight;

  private View viewModerate;

  private View viewHard;

  private View viewCurrentLayout;

  private View viewShare;

  private View viewClose;

  @UiThread
  public WorkoutCompleteFragment_ViewBinding(final WorkoutCompleteFragment target, View source) {
    this.target = target;

    // A reusable temporary for the views that need both a field and a listener.
    View view;
    // The quoted description is used only in the error message when the lookup fails.
    target.mCompleteMotionWoman = Utils.findRequiredViewAsType(source, R.id.complete_motion_woman, "field 'mCompleteMotionWoman'", ImageView.class);
    target.mCompleteTypeTet = Utils.findRequiredViewAsType(source, R.id.complete_type_tet, "field 'mCompleteTypeTet'", TextView.class);
    target.mCompleteDayTet = Utils.findRequiredViewAsType(source, R.id.complete_day_tet, "field 'mCompleteDayTet'", TextView.class);
    target.mCompleteTimeTv = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'mCompleteTimeTv'", TextView.class);
    target.mCompleteGroupTv = Utils.findRequiredViewAsType(source, R.id.txt_group, "field 'mCompleteGroupTv'", TextView.class);
    target.mCompleteKcalTv = Utils.findRequiredViewAsType(source, R.id.txt_kcal, "field 'mCompleteKcalTv'", TextView.class);
    target.mShareCard = Utils.findRequiredViewAsType(source, R.id.share_card, "field 'mShareCard'", ShareCard.class);
    target.mBannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'mBannerLayout'", FrameLayout.class);
    // Found and cast in two steps because the same view is both stored on the fragment and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.ivLight, "field 'mIvLight' and method 'onViewClicked'");
    target.mIvLight = Utils.castView(view, R.id.ivLight, "field 'mIvLight'", RadioButton.class);
    viewLight = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three difficulty buttons call onViewClicked with the clicked view, and that method
        // must tell them apart by it.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivModerate, "field 'mIvModerate' and method 'onViewClicked'");
    target.mIvModerate = Utils.castView(view, R.id.ivModerate, "field 'mIvModerate'", RadioButton.class);
    viewModerate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivHard, "field 'mIvHard' and method 'onViewClicked'");
    target.mIvHard = Utils.castView(view, R.id.ivHard, "field 'mIvHard'", RadioButton.class);
    viewHard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCompleteReminderSwitch = Utils.findRequiredViewAsType(source, R.id.complete_reminder_switch, "field 'mCompleteReminderSwitch'", SwitchCompat.class);
    target.mReminderLayout = Utils.findRequiredViewAsType(source, R.id.reminder_layout, "field 'mReminderLayout'", RelativeLayout.class);
    target.mReminderTime = Utils.findRequiredViewAsType(source, R.id.reminder_time, "field 'mReminderTime'", TextView.class);
    // Only a listener is attached here. The layout itself is not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.complete_current_layout, "method 'onClickCurrentLayout'");
    viewCurrentLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCurrentLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.top_btn_share, "method 'onClickShare'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.top_btn_close, "method 'onClose'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkoutCompleteFragment target = this.target;
    // Nulling target first makes a second unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every fragment field set in the constructor, so the fragment no longer holds these
    // views.
    target.mCompleteMotionWoman = null;
    target.mCompleteTypeTet = null;
    target.mCompleteDayTet = null;
    target.mCompleteTimeTv = null;
    target.mCompleteGroupTv = null;
    target.mCompleteKcalTv = null;
    target.mShareCard = null;
    target.mBannerLayout = null;
    target.mIvLight = null;
    target.mIvModerate = null;
    target.mIvHard = null;
    target.mCompleteReminderSwitch = null;
    target.mReminderLayout = null;
    target.mReminderTime = null;

    // Detaching the listeners stops the views from calling back into the fragment after unbind.
    viewLight.setOnClickListener(null);
    viewLight = null;
    viewModerate.setOnClickListener(null);
    viewModerate = null;
    viewHard.setOnClickListener(null);
    viewHard = null;
    viewCurrentLayout.setOnClickListener(null);
    viewCurrentLayout = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
