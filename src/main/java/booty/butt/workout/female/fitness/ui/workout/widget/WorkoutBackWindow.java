/*
 * A modal dialog fragment that shows a message with two text buttons and a close icon. A tap on
 * any of the three passes the tapped view to the listener and then dismisses the dialog. Setters
 * may run before or after the view exists: each stores its string and updates the widget only if
 * the widget is already bound. onViewCreated then applies any stored non-empty strings.
 */
package booty.butt.workout.female.fitness.ui.workout.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.base.BaseDialogFragment;

public final class WorkoutBackWindow extends BaseDialogFragment implements View.OnClickListener {
    /**
     * The callback gets the clicked view itself, so the handler tells actions apart by its id:
     * tv_above_btn, tv_below_btn or iv_close.
     */
    public interface OnActionClickListener{
        public void onAction(View view);
    }
    public OnActionClickListener listener;
    /**
     * Before onViewCreated, contentView is null, so only the field is set and onViewCreated
     * applies it later. After that, the label changes at once.
     */
    public final void setContent(String content) {
        this.content = content;
        if (this.contentView != null) {
            this.contentView.setText(content);
        }

    }
    private TextView contentView;

    private String content;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_workout_back_window;
    }

    private TextView aboveButton;
    private String aboveText;

    public final void setAboveText(String aboveText) {
        this.aboveText = aboveText;
        if (this.aboveButton != null) {
            aboveButton.setText(aboveText);
        }

    }
    private TextView belowButton;
    private String belowText;

    private ImageView closeButton;

    /**
     * The listener runs before dismiss, while the dialog is still attached. With a null listener,
     * a tap only dismisses.
     */
    @Override
    public final void onClick(View view) {
        if (this.listener != null) {
            this.listener.onAction(view);
        }
        dismiss();
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.contentView = view.findViewById(R.id.tv_content);
        aboveButton = view.findViewById(R.id.tv_above_btn);
        aboveButton.setOnClickListener(this);
        belowButton = view.findViewById(R.id.tv_below_btn);
        belowButton.setOnClickListener(this);
        closeButton = view.findViewById(R.id.iv_close);
        closeButton.setOnClickListener(this);
        // Null or empty strings leave the layout's own text in place.
        if (!TextUtils.isEmpty(this.content)) {
            contentView.setText(this.content);
        }

        if (!TextUtils.isEmpty(this.belowText)) {
            belowButton.setText(this.belowText);
        }

        if (!TextUtils.isEmpty(this.aboveText)) {
            aboveButton.setText(this.aboveText);
        }

        // Back presses and outside touches are ignored, so only the three click targets close the
        // dialog.
        setCancelable(false);
    }
}
