/*
 * Gives the dialog's weight field focus, asks the input method to show the keyboard implicitly,
 * and clears the weight error text.
 */
package booty.butt.workout.female.fitness.ui.health.widget;

import android.view.inputmethod.InputMethodManager;

final class WeightFocusRunnable implements Runnable {
    private final AddWeightDiaLog dialog;

    WeightFocusRunnable(AddWeightDiaLog dialog) {

        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // Focusability is set first because requestFocus does nothing on a view that cannot take
        // focus.
        dialog.mWeight.setFocusable(true);
        dialog.mWeight.setFocusableInTouchMode(true);
        dialog.mWeight.requestFocus();
        dialog.inputMethodManager.showSoftInput(dialog.mWeight,
                InputMethodManager.SHOW_IMPLICIT);
        dialog.weightError.setText(null);
    }
}
