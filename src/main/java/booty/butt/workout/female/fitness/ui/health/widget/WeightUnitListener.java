/*
 * Reacts to the kg and lb radio buttons in the weight dialog. It records the chosen unit in
 * weightUnit (0 for kg, 1 for lb), converts any number already in the weight field to the new
 * unit, and swaps the hint to match.
 */
package booty.butt.workout.female.fitness.ui.health.widget;

import android.text.TextUtils;
import android.widget.RadioGroup;

import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.ui.health.util.UnitConverter;

final class WeightUnitListener implements RadioGroup.OnCheckedChangeListener {
    private final AddWeightDiaLog dialog;

    WeightUnitListener(AddWeightDiaLog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_kg:
                // The unit is stored before the text is touched, whatever the field holds.
                dialog.weightUnit = 0;
                String kg = dialog.mWeight.getText()
                        .toString();
                // An empty field or a lone "." is left empty and only the hint changes.
                if (TextUtils.isEmpty(kg) || TextUtils.equals(kg, ".")) {
                    dialog.mWeight.setText(null);
                } else {
                    // The text is read as pounds when switching to kg.
                    float f = UnitConverter.lbToKg(Float.parseFloat(kg));
                    dialog.mWeight.setText(String.valueOf(f));
                }
                dialog.mWeight.setHint(R.string.weight_hint_kg);
                break;
            case R.id.rb_lb:
                dialog.weightUnit = 1;
                String bl = dialog.mWeight.getText()
                        .toString();
                // Float.parseFloat throws on an empty string or a lone ".", so both are cleared
                // instead of converted.
                if (TextUtils.isEmpty(bl) || TextUtils.equals(bl, ".")) {
                    dialog.mWeight.setText(null);
                } else {
                    // The text is read as kilograms when switching to pounds.
                    float f = UnitConverter.kgToLb(Float.parseFloat(bl));
                    dialog.mWeight.setText(String.valueOf(f));
                }
                dialog.mWeight.setHint(R.string.weight_hint_lb);
                break;
            // Any other checked id leaves the unit, the text and the hint as they are.
            default:
                break;
        }
    }
}
