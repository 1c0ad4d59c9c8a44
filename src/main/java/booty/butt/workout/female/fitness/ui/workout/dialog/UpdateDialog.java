/*
 * Prompt asking the user to update the app, built from the dialog_update layout. Callers set
 * contentHtml, updateUrl, forceUpdate and clickListener before the view is created, because
 * onViewCreated reads them. The update button opens the store, and it dismisses the dialog only
 * when the update is not forced.
 */
package booty.butt.workout.female.fitness.ui.workout.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.base.BaseDialogFragment;
import booty.butt.workout.female.fitness.util.StoreUtil;

import butterknife.BindView;
import butterknife.OnClick;

public class UpdateDialog extends BaseDialogFragment {
    /**
     * Rendered as HTML only when non-empty; otherwise the layout's own text stays.
     */
    public String contentHtml;
    /**
     * A null or empty value makes the update button fall back to the app's own package id.
     */
    public String updateUrl;
    public View.OnClickListener clickListener;
    /**
     * When true, the close image is hidden, the title uses force_update and the update button
     * keeps the dialog open.
     */
    public boolean forceUpdate;
    @BindView(R.id.tv_dialog_title)
    TextView mTitleTv;
    @BindView(R.id.tv_dialog_content)
    TextView mContentTv;
    @BindView(R.id.iv_dialog_close)
    ImageView mCloseImg;

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_update;
    }

    /**
     * Sets the inherited cancelable flag to false and returns this for chaining.
     */
    public final UpdateDialog disableCancel() {
        cancelable = false;
        return this;
    }

    public final UpdateDialog showDialog() {
        showDialog(fragmentManager);
        return this;
    }

    @OnClick(R.id.iv_dialog_close)
    public void onClose() {
        dismiss();
    }

    @OnClick(R.id.tv_dialog_btn)
    public void onUpdate(View view) {
        if (clickListener != null) {
            clickListener.onClick(view);
        }
        // For example, a null updateUrl opens the listing for the app's own package, while a
        // non-empty one is passed to the store call as given.
        if (TextUtils.isEmpty(updateUrl)) {
            StoreUtil.openAppStore("", "booty.butt.workout.female.fitness");
        } else {
            StoreUtil.openAppStore("", updateUrl);
        }
        // A forced update stays on screen after the store opens, so the user cannot continue
        // without updating.
        if (!forceUpdate) {
            dismiss();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!TextUtils.isEmpty(contentHtml)) {
            mContentTv.setText(Html.fromHtml(contentHtml));
        }
        // The title depends only on forceUpdate. Any title text in the layout is always replaced.
        mTitleTv.setText(forceUpdate ? getString(R.string.force_update) : getString(R.string.update_dialog_title));
        mCloseImg.setVisibility(forceUpdate ? View.GONE : View.VISIBLE);
    }
}
