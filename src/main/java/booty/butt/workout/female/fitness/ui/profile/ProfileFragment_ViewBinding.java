/*
 * Binds the profile fragment's layout to its fields and its click handling, in the ButterKnife
 * style. The constructor looks up ten views by id and stores them on the fragment. It then wires
 * six clickable views to the fragment's single onClick(View) through debouncing listeners. The
 * binding keeps its own references to those six views so unbind() can detach their listeners
 * later. The constructor must run on an already inflated layout, because every lookup is required,
 * and unbind() may run only once.
 */
package booty.butt.workout.female.fitness.ui.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import booty.butt.workout.female.fitness.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProfileFragment_ViewBinding implements Unbinder {
    private ProfileFragment target;
    /**
     * These six fields exist only so unbind() can remove the click listeners; of these views, only
     * the new-point image is also stored on the fragment.
     */
    private View newPointView;
    private View recodingView;
    private View workoutRecordingView;
    private View physicalView;
    private View settingView;
    private View reminderView;

    @UiThread
    public ProfileFragment_ViewBinding(final ProfileFragment target, View view) {
        this.target = target;
        // Each required lookup throws IllegalStateException, naming the quoted member, if the id
        // is absent from the layout; the typed variant also fails when the view is not of the
        // requested class.
        target.mScore = Utils.findRequiredViewAsType(view, R.id.tv_score, "field 'mScore'", TextView.class);
        target.mLowLevel = Utils.findRequiredViewAsType(view, R.id.tv_low_level, "field 'mLowLevel'", TextView.class);
        target.mHeightLevel = Utils.findRequiredViewAsType(view, R.id.tv_hight_level, "field 'mHeightLevel'", TextView.class);
        target.mLevelStart = Utils.findRequiredViewAsType(view, R.id.tv_level_start, "field 'mLevelStart'", TextView.class);
        target.mLevelEnd = Utils.findRequiredViewAsType(view, R.id.tv_level_end, "field 'mLevelEnd'", TextView.class);
        target.mLevelLack = Utils.findRequiredViewAsType(view, R.id.tv_level_lack, "field 'mLevelLack'", TextView.class);
        target.mProgress = Utils.findRequiredViewAsType(view, R.id.pl_progress, "field 'mProgress'", ProgressBar.class);
        target.mTitle = Utils.findRequiredViewAsType(view, R.id.textView, "field 'mTitle'", TextView.class);
        target.mGroup = Utils.findRequiredViewAsType(view, R.id.rl_group, "field 'mGroup'", ViewGroup.class);
        // This view is both a field and a click target, so it is found once as a plain View. It is
        // then cast for the fragment's field and kept untyped for the listener.
        View newPoint = Utils.findRequiredView(view, R.id.img_new_point, "field 'mPoint' and method 'onClick'");
        target.mPoint = Utils.castView(newPoint, R.id.img_new_point, "field 'mPoint'", ImageView.class);
        newPointView = newPoint;
        // All six listeners forward the clicked view to the same onClick, which therefore has to
        // tell them apart by view id. The debouncing base class ignores clicks until the previous
        // click's posted reset runs, so a quick double tap fires once.
        newPoint.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        View recoding = Utils.findRequiredView(view, R.id.tv_recoding, "method 'onClick'");
        recodingView = recoding;
        recoding.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        View workoutRecording = Utils.findRequiredView(view, R.id.tv_workout_recording, "method 'onClick'");
        workoutRecordingView = workoutRecording;
        workoutRecording.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        View physical = Utils.findRequiredView(view, R.id.tv_physical, "method 'onClick'");
        physicalView = physical;
        physical.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        View setting = Utils.findRequiredView(view, R.id.tv_setting, "method 'onClick'");
        settingView = setting;
        setting.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        View reminder = Utils.findRequiredView(view, R.id.tv_reaminder, "method 'onClick'");
        reminderView = reminder;
        reminder.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local and nulling the field before any other work makes a second
        // unbind() throw at once instead of touching cleared state.
        ProfileFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields lets the old view tree be collected while the
        // fragment instance itself lives on.
        target.mScore = null;
        target.mLowLevel = null;
        target.mHeightLevel = null;
        target.mLevelStart = null;
        target.mLevelEnd = null;
        target.mLevelLack = null;
        target.mProgress = null;
        target.mTitle = null;
        target.mGroup = null;
        target.mPoint = null;

        // Removing each listener drops the view's link back to this binding and the fragment
        // before the view reference is released. None of these fields is null here, because the
        // constructor assigned every one.
        newPointView.setOnClickListener(null);
        newPointView = null;
        recodingView.setOnClickListener(null);
        recodingView = null;
        workoutRecordingView.setOnClickListener(null);
        workoutRecordingView = null;
        physicalView.setOnClickListener(null);
        physicalView = null;
        settingView.setOnClickListener(null);
        settingView = null;
        reminderView.setOnClickListener(null);
        reminderView = null;
    }
}
