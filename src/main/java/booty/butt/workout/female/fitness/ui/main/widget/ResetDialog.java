/*
 * A confirmation dialog whose four labels the caller can override and whose two buttons report a
 * yes/no answer. Callers build it with create, may set the public text fields and resultListener,
 * then call showDialog. onViewCreated copies each non-empty text onto its bound label. A tap on
 * either button dismisses the dialog first and then tells the listener true for the yes button or
 * false for cancel.
 */
package booty.butt.workout.female.fitness.ui.main.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.base.BaseDialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

public class ResetDialog extends BaseDialogFragment {

    @BindView(R.id.tv_title) TextView mTitleTv;
    @BindView(R.id.tv_hint) TextView mHintTv;
    @BindView(R.id.tv_cancel) TextView mCancelTv;
    @BindView(R.id.tv_yes) TextView mOkTv;
    /**
     * Called once per button tap; if left null, a tap only dismisses the dialog.
     */
    public ResultListener resultListener;
    /**
     * These four texts are read only in onViewCreated, so they must be set before the view is
     * created; a null or empty value keeps the layout's own text.
     */
    public String titleText;
    public String hintText;
    public String cancelText;
    public String okText;

    /**
     * Keeps the manager on the dialog so the no-argument showDialog can use it later.
     */
    public static ResetDialog create(FragmentManager manager) {
        ResetDialog dialog = new ResetDialog();
        dialog.setFragmentManager(manager);
        return dialog;
    }

    @Override public final int getLayoutId() {
        return R.layout.dialog_rest;
    }

    public final ResetDialog showDialog() {
        showDialog(fragmentManager);
        return this;
    }

    /**
     * Dismisses before reporting; a view id that matches neither button gives no callback.
     */
    @OnClick({ R.id.tv_yes, R.id.tv_cancel })
    public void onClickBtn(View view) {
        dismiss();
        if (resultListener != null) {
            switch (view.getId()) {
                case R.id.tv_yes:
                    resultListener.onResult(true);
                    break;
                case R.id.tv_cancel:
                    resultListener.onResult(false);
                    break;
            }
        }
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(!TextUtils.isEmpty(titleText))
            mTitleTv.setText(titleText);
        if(!TextUtils.isEmpty(hintText))
            mHintTv.setText(hintText);
        if(!TextUtils.isEmpty(cancelText))
            mCancelTv.setText(cancelText);
        if(!TextUtils.isEmpty(okText))
            mOkTv.setText(okText);

    }

    public interface ResultListener {
        void onResult(boolean confirmed);
    }
}
