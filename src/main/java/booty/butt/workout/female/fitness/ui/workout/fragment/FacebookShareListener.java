package booty.butt.workout.female.fitness.ui.workout.fragment;

import android.view.View;
import android.widget.Toast;

import java.io.File;

import booty.butt.workout.female.fitness.FitnessApplication;
import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.ui.workout.WorkoutMainActivity;
import booty.butt.workout.female.fitness.util.DeviceUtil;
import booty.butt.workout.female.fitness.util.ScreenshotSaver;
import booty.butt.workout.female.fitness.util.ShareLauncher;
import booty.butt.workout.female.fitness.util.analytics.AppsFlyerTracker;

/**
 * Facebook share button of the completion dialog. The hosting activity must be
 * WorkoutMainActivity, because it is cast for saving and sharing.
 */
final class FacebookShareListener implements View.OnClickListener {
    private final WorkoutCompleteFragment fragment;

    FacebookShareListener(WorkoutCompleteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        WorkoutCompleteFragment fragment = this.fragment;
        AppsFlyerTracker.getInstance().trackEvent("click_share_fb");
        // The screenshot is saved before the install check, so a file is written even when
        // Facebook is not installed.
        File file = ScreenshotSaver.saveScreenshot((WorkoutMainActivity) fragment.getActivity());
        String imagePath = file.getAbsolutePath();
        String shareText = FitnessApplication.getInstance().getString(R.string.share_content);
        if (DeviceUtil.isPackageInstalled((WorkoutMainActivity) fragment.getActivity(), "com.facebook.katana")) {
            ShareLauncher.shareToApp((WorkoutMainActivity) fragment.getActivity(), "com.facebook.katana", imagePath, shareText);
        } else {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(fragment.getContext(), R.string.presenter_facebook_share_error, 0).show();
        }
        // The dialog closes whether or not sharing started. The null check covers a dialog field
        // that was never set.
        if (fragment.shareDialog != null) {
            fragment.shareDialog.dismiss();
        }
    }
}
