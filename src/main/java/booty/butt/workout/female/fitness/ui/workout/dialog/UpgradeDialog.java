/*
 * Notice dialog that shows a caller-supplied text as its title and offers only a close action.
 * newInstance sets the fragment manager that showDialog uses, and content must be set before the
 * view is created.
 */
package booty.butt.workout.female.fitness.ui.workout.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.base.BaseDialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

public class UpgradeDialog extends BaseDialogFragment {
    /**
     * Read once in onViewCreated, so changing it afterwards does not update the title.
     */
    public String content;
    @BindView(R.id.tv_dialog_title)
    TextView mTitleTv;

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_upgrade;
    }

    /**
     * Sets the inherited cancelable flag to true and returns this for chaining.
     */
    public final UpgradeDialog enableCancel() {
        cancelable = true;
        return this;
    }

    public final UpgradeDialog showDialog() {
        showDialog(fragmentManager);
        return this;
    }

    /**
     * Set up through this factory so the showDialog() overload without arguments has a fragment
     * manager to show with.
     */
    public static UpgradeDialog newInstance(FragmentManager fragmentManager) {
        UpgradeDialog upgradeDialog = new UpgradeDialog();
        upgradeDialog.setFragmentManager(fragmentManager);
        return upgradeDialog;
    }

    @OnClick(R.id.iv_upgrade_close)
    public void onClose() {
        dismiss();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTitleTv.setText(content);
    }
}
