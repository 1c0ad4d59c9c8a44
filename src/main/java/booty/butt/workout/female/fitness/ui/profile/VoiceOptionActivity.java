/*
 * Runs the voice-option screen: a RecyclerView lists workout reminders, and the user can open an
 * existing reminder or add a new one. Buttons ask the presenter to test speech, or to download or
 * select a speech engine or voice data. The reminders field is the shared state. The presenter
 * fills it through showReminders after the loadReminders call in onStart, and the adapter displays
 * it. Item clicks read it back by position, and changes hand the whole list to saveReminders. The
 * presenter calls showTestVoiceDialog to run a chain of dialogs that records whether speech is
 * enabled and points the user to system settings or the store.
 */
package booty.butt.workout.female.fitness.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.base.BaseMvpActivity;
import booty.butt.workout.female.fitness.base.ItemClickAdapter;
import booty.butt.workout.female.fitness.base.MvpContract;
import booty.butt.workout.female.fitness.data.bus.event.FinishEvent;
import booty.butt.workout.female.fitness.data.model.ReminderClass;
import booty.butt.workout.female.fitness.ui.profile.adapter.ReminderAdapter;
import booty.butt.workout.female.fitness.ui.profile.contract.ReminderContracts;
import booty.butt.workout.female.fitness.ui.profile.dialog.TTSDialog;
import booty.butt.workout.female.fitness.ui.profile.presenter.ReminderPresenterImpl;
import booty.butt.workout.female.fitness.util.LanguageUtils;
import booty.butt.workout.female.fitness.util.PrefsHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class VoiceOptionActivity extends BaseMvpActivity
        implements ReminderContracts.ReminderView {
    @BindView(R.id.common_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_reminder_list)
    RecyclerView mReminderRv;

    private ReminderAdapter reminderAdapter;

    /**
     * The list is created once and only refilled, never reassigned, so the object handed to the
     * adapter and read by the listeners below stays the same.
     */
    List<ReminderClass> reminders = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_voice_option;
    }

    @Override
    protected void initListeners() {
        setupToolbar(mToolbar, R.string.common_setting);
        setStatusBarStyle(true);
        // setHasFixedSize tells RecyclerView that content changes do not alter its own size, and
        // disabling nested scrolling keeps it out of nested scrolling with a parent.
        mReminderRv.setLayoutManager(new LinearLayoutManager(this));
        reminderAdapter = new ReminderAdapter();
        // The list may still be empty at this point; showReminders hands it to the adapter again
        // once it has been filled.
        reminderAdapter.setReminders(reminders);
        mReminderRv.setHasFixedSize(true);
        mReminderRv.setNestedScrollingEnabled(false);

        reminderAdapter.listener = new ItemClickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int viewType, int position, View view) {
                // position indexes straight into reminders, which holds only while the adapter
                // shows rows in the list's order. For example, a tap on the third row opens the id
                // of reminders.get(2).
                openReminder(reminders.get(position).getId());
            }
        };

        reminderAdapter.changeListener = new ReminderAdapter.OnReminderChangedListener() {
            @Override
            public void onReminderChanged() {
                ((ReminderContracts.ReminderPresenter) presenter).saveReminders(reminders);
            }
        };

        mReminderRv.setAdapter(reminderAdapter);

    }

    @Override
    protected MvpContract.PresenterContract createPresenter() {
        return new ReminderPresenterImpl();
    }

    @Override
    public void showTestVoiceDialog() {
        // The dialog's texts and listeners are plain fields, so each must be set before show().
        TTSDialog dialog = TTSDialog.newInstance(getSupportFragmentManager());
        dialog.contentText = getString(R.string.personal_test_notice_content);
        dialog.okText = getString(R.string.common_dialog_positive_btn);
        dialog.cancelText = getString(R.string.common_dialog_negative_btn);
        // Confirming stores true under KEY_LANGUAGE_TTS_ISENABLE. Declining stores false and then
        // opens a second dialog, chosen by whether a speech engine is installed.
        dialog.okListener = () -> {
            PrefsHelper.getInstance().putBoolean("KEY_LANGUAGE_TTS_ISENABLE", true);
        };
        dialog.cancelListener = () -> {
            PrefsHelper.getInstance().putBoolean("KEY_LANGUAGE_TTS_ISENABLE", false);
            if (LanguageUtils.isTtsInstalled()) {
                TTSDialog ttsDialog = TTSDialog.newInstance(getSupportFragmentManager());
                ttsDialog.contentText = getString(R.string.personal_notice_select_engine_content);
                ttsDialog.okText = getString(R.string.personal_notice_select_engine_action);
                ttsDialog.cancelText = getString(R.string.personal_had_selected);
                // With an engine present, OK opens the speech settings and the other button opens
                // voice data installation.
                ttsDialog.okListener = () -> LanguageUtils.openTtsSettings(this);
                ttsDialog.cancelListener = () -> LanguageUtils.openVoiceDataInstall(this);
                ttsDialog.show();
            } else {
                TTSDialog ttsDialog = TTSDialog.newInstance(getSupportFragmentManager());
                ttsDialog.contentText = getString(R.string.personal_notice_download_engine_content);
                ttsDialog.okText = getString(R.string.personal_notice_download_engine_action);
                ttsDialog.cancelText = getString(R.string.personal_had_selected);
                // Without an engine, only OK has an action, which opens the engine's store page;
                // no cancel listener is set on this dialog.
                ttsDialog.okListener = () -> {
                    LanguageUtils.openTtsStorePage(this);
                };
                ttsDialog.show();
            }
        };
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Each of the four engine buttons forwards to one presenter call with no arguments. The cast
     * relies on createPresenter returning a ReminderContracts.ReminderPresenter.
     */
    @OnClick(R.id.voice_option_test)
    public void onTestClick() {
        ((ReminderContracts.ReminderPresenter) presenter).testVoice();
    }

    @OnClick(R.id.voice_option_download_engine)
    public void onEngineDownloadClick() {
        ((ReminderContracts.ReminderPresenter) presenter).downloadEngine();
    }

    @OnClick(R.id.voice_option_select_engine)
    public void onEngineSelectClick() {
        ((ReminderContracts.ReminderPresenter) presenter).selectEngine();
    }


    @OnClick(R.id.voice_option_download_data)
    public void onDataDownloadClick() {
        ((ReminderContracts.ReminderPresenter) presenter).downloadVoiceData();
    }

    /**
     * Starts this screen from the caller's context with no extras; SettingActivity uses it for its
     * voice-option row.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, VoiceOptionActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.add_reminders)
    public void onViewClicked() {
        // Passes -1 in place of an id taken from the list.
        openReminder(-1);
    }

    /**
     * Hands the current list to saveReminders before leaving, so changes made here are saved
     * first. The id travels as a long extra under KEY_REMINDER_ID.
     */
    public void openReminder(long reminderId) {
        ((ReminderContracts.ReminderPresenter) presenter).saveReminders(reminders);
        Intent intent = new Intent(this, WorkReminderActivity.class);
        intent.putExtra("KEY_REMINDER_ID", reminderId);
        startActivity(intent);
    }

    @Override
    public void showReminders(List<ReminderClass> reminders) {
        // Copies into the existing list rather than swapping the reference. The null check covers
        // a call that comes before initListeners has built the adapter.
        this.reminders.clear();
        this.reminders.addAll(reminders);
        if (reminderAdapter != null) reminderAdapter.setReminders(this.reminders);
    }

    @Subscribe
    public void onFinishReceive(FinishEvent event) {
        finish();
    }

    @Override
    public Context getViewContext() {
        // Returns the activity itself as the context the presenter asks for.
        return this;
    }

    @Override
    protected void onStart() {
        // loadReminders runs on every start, including each return to this screen.
        super.onStart();
        ((ReminderContracts.ReminderPresenter) presenter).loadReminders();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's Up button arrives as android.R.id.home and is handled as a back press.
        // Returning true marks the item as consumed, and other items fall through to the base
        // class.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
