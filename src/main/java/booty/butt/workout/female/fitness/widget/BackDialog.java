/*
 * The layout dialog_back supplies both views, and onViewCreated binds them, applies the stored
 * texts and wires the button. Only setContent updates a live view; hintText is read once, at
 * creation, so a later change has to go through hintView directly.
 */
package booty.butt.workout.female.fitness.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.base.BaseDialogFragment;

/**
 * A hint and one button. The button text comes from setContent, and a tap on it goes to
 * buttonClickListener. Texts set before the view exists are applied when it is created.
 */
public class BackDialog extends BaseDialogFragment {
    public View.OnClickListener buttonClickListener;
    public String hintText;
    public TextView hintView;
    private TextView buttonView;
    private String content;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_back;
    }

    public void setContent(String content) {
        this.content = content;
        // buttonView is null until onViewCreated, so the text is only kept here and applied there.
        if (buttonView != null) {
            buttonView.setText(content);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hintView = view.findViewById(R.id.tv_back_hint);
        buttonView = view.findViewById(R.id.tv_back_btn);
        if (hintText != null) {
            hintView.setText(hintText);
        }
        // Reapplies the stored content; if setContent was never called this sets null and the
        // button shows no text.
        setContent(content);
        buttonView.setOnClickListener(v -> {
            // Checked at tap time, so the listener may be assigned after the view has been
            // created.
            if (buttonClickListener != null) {
                buttonClickListener.onClick(v);
            }
        });
    }
}
