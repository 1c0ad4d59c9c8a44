/*
 * Rating prompt that sends low star taps to feedback and high ones to the store. One to three
 * stars open feedback; four, five or the image open the app's store page. Both paths call the
 * optional clickListener, dismiss, then set the CLICK_RATE preference. Every dismissal stores the
 * close time and increments RATE_SHOW_NUM.
 */
package booty.butt.workout.female.fitness.ui.workout.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.base.BaseDialogFragment;
import booty.butt.workout.female.fitness.util.AppVersionUtils;
import booty.butt.workout.female.fitness.util.Logger;
import booty.butt.workout.female.fitness.util.PrefsHelper;
import booty.butt.workout.female.fitness.util.StoreUtil;

import butterknife.OnClick;

public class RateDialog extends BaseDialogFragment {
    /**
     * Optional hook that runs before the dialog closes and receives the tapped view. It may stay
     * null.
     */
    public View.OnClickListener clickListener;

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_rate;
    }

    /**
     * Shows the dialog through the inherited fragmentManager, which must be set beforehand, and
     * returns this so calls can be chained.
     */
    public final RateDialog showDialog() {
        showDialog(fragmentManager);
        return this;
    }

    /**
     * The first three stars lead to feedback instead of the store.
     */
    @OnClick({R.id.rate_dialog_star_one_img, R.id.rate_dialog_star_two_img, R.id.rate_dialog_star_three_img})
    public void onClickFeedback(View view) {
        if (clickListener != null) {
            clickListener.onClick(view);
        }
        dismiss();
        AppVersionUtils.sendFeedback();
        PrefsHelper.getInstance().putBoolean("CLICK_RATE", true);

    }

    /**
     * The top two stars and the image open the store listing for the app's own package id.
     */
    @OnClick({R.id.rate_dialog_star_four_img, R.id.rate_dialog_star_five_img, R.id.rate_dialog_svg_img})
    public void onClickRate(View view) {
        if (clickListener != null) {
            clickListener.onClick(view);
        }
        dismiss();
        StoreUtil.openAppStore("", "booty.butt.workout.female.fitness");
        PrefsHelper.getInstance().putBoolean("CLICK_RATE", true);

    }

    /**
     * Runs on every dismissal, including those after a star tap. The count is read, incremented
     * and stored, so a stored 2 becomes 3, and a missing value counts as 0 and becomes 1.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        Logger.logInfo("RateDialog", "=============onDismiss=============>>>1:");
        PrefsHelper.getInstance().putLong("RATE_CLOSE_TIME", System.currentTimeMillis());
        int rateShowNum = PrefsHelper.getInstance().getInt("RATE_SHOW_NUM", 0);

        PrefsHelper.getInstance().putInt("RATE_SHOW_NUM", ++rateShowNum);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
