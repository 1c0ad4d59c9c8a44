/*
 * Handles a click on the Instagram share button of the workout completion dialog. It logs an
 * analytics event, saves a screenshot of the fragment's activity, and passes the image path and
 * the shared text to ShareLauncher when the Instagram app package is installed. Otherwise it shows
 * an error toast. It then dismisses the fragment's share dialog if one is held.
 */
package booty.butt.workout.female.fitness.ui.workout.fragment;

import android.view.View;
import android.widget.Toast;

import java.io.File;

import booty.butt.workout.female.fitness.FitnessApplication;
import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.util.DeviceUtil;
import booty.butt.workout.female.fitness.util.ScreenshotSaver;
import booty.butt.workout.female.fitness.util.ShareLauncher;
import booty.butt.workout.female.fitness.util.analytics.AppsFlyerTracker;

/**
 * Instagram share button of the completion dialog.
 */
final class InstagramShareListener implements View.OnClickListener {
    /**
     * Supplies the activity for the screenshot, the package check and the share, and holds the
     * shareDialog that is closed afterwards.
     */
    private final WorkoutCompleteFragment fragment;

    InstagramShareListener(WorkoutCompleteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        AppsFlyerTracker.getInstance().trackEvent("click_share_ins");
        // The screenshot is saved before the install check, so it is written even when the share
        // is then refused.
        File file = ScreenshotSaver.saveScreenshot(fragment.getActivity());
        String imagePath = file.getAbsolutePath();
        String shareText = FitnessApplication.getInstance().getString(R.string.share_content);
        if (DeviceUtil.isPackageInstalled(fragment.getActivity(), "com.instagram.android")) {
            ShareLauncher.shareToApp(fragment.getActivity(), "com.instagram.android", imagePath, shareText);
        } else {
            Toast.makeText(fragment.getContext(), R.string.presenter_instagram_share_error, Toast.LENGTH_SHORT).show();
        }
        // The dialog is closed on both paths, whether or not the share was launched.
        if (fragment.shareDialog != null) {
            fragment.shareDialog.dismiss();
        }
    }
}
