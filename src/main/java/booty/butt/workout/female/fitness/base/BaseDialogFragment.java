/*
 * Base dialog fragment that inflates the subclass layout without a title, sizes its window from
 * the screen width and reports dismissal through an optional listener. Subclasses set widthRatio,
 * heightByRatio and cancelable before the view exists, because onViewCreated reads them. show
 * first commits a removal of this fragment and then shows it again, and any exception is only
 * logged.
 */
package booty.butt.workout.female.fitness.base;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatDialogFragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.util.Logger;

import butterknife.ButterKnife;

abstract public class BaseDialogFragment extends AppCompatDialogFragment {

    private static final String TAG = BaseDialogFragment.class.getSimpleName();

    /**
     * Multiplied by the dialog width to give its height, and used only when heightByRatio is true.
     */
    protected float widthRatio = 1.f;
    protected boolean heightByRatio = false;
    protected FragmentManager fragmentManager;
    /**
     * Applied through setCancelable at the end of onViewCreated.
     */
    protected boolean cancelable = true;

    public DismissListener dismissListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setStyle(STYLE_NO_TITLE, R.style.phone_progress_dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        getDialog().setCanceledOnTouchOutside(true);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with no parent, so the window size set in onViewCreated decides the dialog's
        // dimensions.
        return View.inflate(getActivity().getApplicationContext(), getLayoutId(), null);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener runs after the framework's own dismiss handling.
        if (dismissListener != null)
            dismissListener.onDismissed();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        if (getDialog() != null) {

            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

            Window dialogWindow = getDialog().getWindow();
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);

            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            // The width is 75% of the screen width: 1080 px gives 810, and with heightByRatio on
            // and widthRatio 1.2 the height is 972. Otherwise the height wraps the content.
            layoutParams.width = (int) (dm.widthPixels * 0.75);
            if (heightByRatio) {
                layoutParams.height = (int) (layoutParams.width * widthRatio);
            } else {
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            }

            dialogWindow.setAttributes(layoutParams);
            // An empty ColorDrawable is transparent, so only the layout's own background shows.
            dialogWindow.setBackgroundDrawable(new ColorDrawable());
        }
        ButterKnife.bind(this, view);

        setCancelable(cancelable);
    }

    public final void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public final void showDialog(FragmentManager fragmentManager) {

        // Every dialog uses this class's simple name as its tag.
        show(fragmentManager, BaseDialogFragment.TAG);
    }

    public final boolean isShowing() {

        // False before the dialog exists and after it is dismissed.
        return getDialog() != null && getDialog().isShowing();
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {

        try {
            // Removing first lets the same instance be shown again. A failure, such as a fragment
            // that is already added, is logged, and the dialog is then not shown.
            fragmentManager.beginTransaction().remove(this).commit();
            super.show(fragmentManager, tag);
        } catch (Exception e) {
            Logger.logInfo("TAG", "========java.lang.IllegalStateException: Fragment already added:=========>>>1:");
        }
    }

    public interface DismissListener {
        void onDismissed();
    }

    public abstract int getLayoutId();
}
