/*
 * View holder for a row of three app tiles (left, center, right). bind fills one tile from the
 * views passed to it, so a caller can fill all three slots with one method. bind checks once
 * whether the package is installed and uses that one result for both the label (open or install)
 * and the click action (launch the app, or open a store page for clickUrl). The check runs only
 * when bind is called, so a later install or removal shows only after the tile is bound again.
 */
package booty.butt.workout.female.fitness.ui.health.holder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import booty.butt.workout.female.fitness.FitnessApplication;
import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.base.BaseViewHolder;
import booty.butt.workout.female.fitness.ui.main.widget.TrapezoidalView;
import booty.butt.workout.female.fitness.util.DeviceUtil;
import booty.butt.workout.female.fitness.util.StoreUtil;

import butterknife.BindView;

public class HealthAppViewHolder extends BaseViewHolder {
    @BindView(R.id.center_bg_img)
    public ImageView mCenterBgImg;
    @BindView(R.id.center_layout)
    public View mCenterLayout;
    @BindView(R.id.center_right_tv)
    public TextView mCenterRightTv;
    @BindView(R.id.center_text_bg_view)
    public TrapezoidalView mCenterTextBgView;
    @BindView(R.id.left_bg_img)
    public ImageView mLeftBgImg;
    @BindView(R.id.left_layout)
    public View mLeftLayout;
    @BindView(R.id.left_right_tv)
    public TextView mLeftRightTv;
    @BindView(R.id.left_text_bg_view)
    public TrapezoidalView mLeftTextBgView;
    @BindView(R.id.right_bg_img)
    public ImageView mRightBgImg;
    @BindView(R.id.right_layout)
    public View mRightLayout;
    @BindView(R.id.right_right_tv)
    public TextView mRightRightTv;
    @BindView(R.id.right_text_bg_view)
    public TrapezoidalView mRightTextBgView;

    public HealthAppViewHolder(View view) {
        super(view);
    }

    public final void bind(final String packageName, int imageRes, int colorRes, final String clickUrl, View layout, ImageView bgImage, TrapezoidalView trapezoidalView, TextView textView) {
        // The result is captured as a final local, so the click listener below and the label at
        // the end of bind always agree.
        final boolean installed = DeviceUtil.isPackageInstalled(FitnessApplication.getInstance(), packageName);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (installed) {
                    // Launch the installed app, run the fallback if it can't be started
                    Runnable fallback = new StoreUtil.OpenStoreTask(packageName);
                    try {
                        // Any exception from resolving or starting the launch intent runs
                        // OpenStoreTask for the same package instead, so a tap on an installed app
                        // still leads somewhere.
                        Intent launchIntent = FitnessApplication.getInstance().getPackageManager()
                                .getLaunchIntentForPackage(packageName);
                        FitnessApplication.getInstance().startActivity(launchIntent);
                    } catch (Exception e) {
                        fallback.run();
                    }
                } else {
                    // Not installed: the store is opened with the clickUrl given to bind, together
                    // with the package name.
                    StoreUtil.openAppStore(clickUrl, packageName);
                }
            }
        });
        bgImage.setImageResource(imageRes);
        // colorRes is a resource id and is resolved to an actual color value here before it
        // reaches the TrapezoidalView.
        trapezoidalView.setColor(FitnessApplication.getInstance().getResources().getColor(colorRes));
        textView.setText(installed ? R.string.common_open : R.string.common_install);
    }
}
