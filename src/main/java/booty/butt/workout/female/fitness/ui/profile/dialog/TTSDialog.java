/*
 * A confirmation dialog whose message and two button labels come from public fields set before it
 * is shown. newInstance hands the fragment manager to setFragmentManager, and show() passes the
 * base class's fragmentManager to showDialog and returns the same dialog. When the view is
 * created, each text view either gets its string or is hidden if that string is null or empty.
 * Tapping either button calls its optional listener and then dismisses the dialog.
 */
package booty.butt.workout.female.fitness.ui.profile.dialog;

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

public class TTSDialog extends BaseDialogFragment {
  @BindView(R.id.personal_dialog_msg) TextView mContentTv;
  @BindView(R.id.personal_dialog_ok) TextView mOkTv;
  @BindView(R.id.personal_dialog_cancel) TextView mCancelTv;

  /**
   * Assign these before the view is created, because onViewCreated reads them only once and a
   * later change does not reach the visible dialog.
   */
  public String contentText;
  public String okText;
  public String cancelText;
  public ConfirmListener okListener;
  public ConfirmListener cancelListener;

  public static TTSDialog newInstance(FragmentManager fM) {
    TTSDialog ttsDialog = new TTSDialog();
    ttsDialog.setFragmentManager(fM);
    return ttsDialog;
  }

  public final TTSDialog show() {
    showDialog(fragmentManager);
    return this;
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Hide any part whose text was not set
    if (!TextUtils.isEmpty(contentText)) mContentTv.setText(contentText);
    else mContentTv.setVisibility(View.GONE);

    if (!TextUtils.isEmpty(okText)) mOkTv.setText(okText);
    else mOkTv.setVisibility(View.GONE);

    if (!TextUtils.isEmpty(cancelText)) mCancelTv.setText(cancelText);
    else mCancelTv.setVisibility(View.GONE);
  }

  @OnClick(R.id.personal_dialog_cancel) public void onCancel() {
    if (cancelListener != null) cancelListener.onConfirm();
    dismiss();
  }

  /**
   * The listener runs before dismiss; with a null listener the tap only closes the dialog.
   */
  @OnClick(R.id.personal_dialog_ok) public void onOK() {
    if (okListener != null) okListener.onConfirm();
    dismiss();
  }

  public interface ConfirmListener {
    void onConfirm();
  }

  @Override public final int getLayoutId() {
    return R.layout.dialog_content_tts;
  }
}
