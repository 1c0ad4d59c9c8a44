/*
 * Binds the voice-option activity's toolbar and reminder list to its fields and wires five
 * buttons, each to its own no-argument handler on the activity. No view is passed on, so each
 * handler knows its source from the listener that called it. The five button views are kept only
 * for unbind(). The constructor must bind a fully inflated layout, and unbind() may run at most
 * once.
 */
package booty.butt.workout.female.fitness.ui.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import booty.butt.workout.female.fitness.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VoiceOptionActivity_ViewBinding implements Unbinder {
    private VoiceOptionActivity target;
    private View testView;
    private View downloadEngineView;
    private View selectEngineView;
    private View downloadDataView;
    private View addRemindersView;

    @UiThread
    public VoiceOptionActivity_ViewBinding(final VoiceOptionActivity target, View view) {
        this.target = target;
        // A required lookup throws IllegalStateException, naming the quoted member, when its id is
        // missing or the view is not of the requested class, so a layout lacking any of these ids
        // fails here rather than later.
        target.mToolbar =
                Utils.findRequiredViewAsType(view, R.id.common_toolbar, "field 'mToolbar'",
                        Toolbar.class);
        target.mReminderRv = Utils.findRequiredViewAsType(view, R.id.rv_reminder_list,
                "field 'mReminderRv'", RecyclerView.class);
        // A debouncing listener ignores further clicks until the previous click's posted reset has
        // run, so a quick double tap on the test button calls onTestClick once.
        testView = Utils.findRequiredView(view, R.id.voice_option_test, "method 'onTestClick'");
        testView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onTestClick();
            }
        });
        downloadEngineView = Utils.findRequiredView(view, R.id.voice_option_download_engine,
                "method 'onEngineDownloadClick'");
        downloadEngineView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onEngineDownloadClick();
            }
        });
        selectEngineView = Utils.findRequiredView(view, R.id.voice_option_select_engine,
                "method 'onEngineSelectClick'");
        selectEngineView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onEngineSelectClick();
            }
        });
        downloadDataView = Utils.findRequiredView(view, R.id.voice_option_download_data,
                "method 'onDataDownloadClick'");
        downloadDataView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onDataDownloadClick();
            }
        });
        // The add button goes to onViewClicked, which opens the reminder screen without an id from
        // the list.
        addRemindersView = Utils.findRequiredView(view, R.id.add_reminders, "method 'onViewClicked'");
        addRemindersView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VoiceOptionActivity target = this.target;
        // Clearing target first makes a second unbind() throw rather than clear the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mReminderRv = null;

        // Each listener is removed before its view reference is dropped. The anonymous listeners
        // capture the activity, so leaving them attached would keep it reachable from the views.
        testView.setOnClickListener(null);
        testView = null;
        downloadEngineView.setOnClickListener(null);
        downloadEngineView = null;
        selectEngineView.setOnClickListener(null);
        selectEngineView = null;
        downloadDataView.setOnClickListener(null);
        downloadDataView = null;
        addRemindersView.setOnClickListener(null);
        addRemindersView = null;
    }
}
