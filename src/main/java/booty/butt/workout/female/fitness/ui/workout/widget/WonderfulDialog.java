/*
 * Dialog that shows content in its text view and closes when the cancel image is tapped; content
 * must be set before the view is created.
 */
package booty.butt.workout.female.fitness.ui.workout.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.base.BaseDialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

public class WonderfulDialog extends BaseDialogFragment {
    @BindView(R.id.tv_wonderful_content)
    TextView mTvWonderfulContent;
    public String content;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_wonderful;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With content null or empty, the text view keeps the layout's own text.
        if (!TextUtils.isEmpty(content)) {
            mTvWonderfulContent.setText(content);
        }
    }

    @OnClick(R.id.im_cancel)
    public void onViewClicked() {
        dismiss();
    }
}
