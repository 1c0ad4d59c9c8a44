/*
 * Lets the user edit gender, height and weight, with height in cm or in feet plus inches and
 * weight in kg or lb. HealthUserPresenter supplies the user through displayUser, which fills the
 * form in the user's stored units. The radio groups switch units and convert the shown values, and
 * one text watcher per input checks its range, records heightValid or weightValid, and sets the
 * save icon's image level to 2 when both hold, else 1. Saving rebuilds the user from the form in
 * cm and kg, passes it to the presenter, posts it on EventBus and closes. The feet and inches
 * fields keep Boolean validity flags in their view tags, which each watcher reads from the other.
 */
package booty.butt.workout.female.fitness.ui.health;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.base.BaseMvpActivity;
import booty.butt.workout.female.fitness.base.MvpContract;
import booty.butt.workout.female.fitness.data.bus.EventBus;
import booty.butt.workout.female.fitness.data.bus.event.FinishEvent;
import booty.butt.workout.female.fitness.data.model.FitnessUser;
import booty.butt.workout.female.fitness.ui.health.contract.HealthContract;
import booty.butt.workout.female.fitness.ui.health.controller.HealthUserPresenter;
import booty.butt.workout.female.fitness.ui.health.util.UnitConverter;
import booty.butt.workout.female.fitness.ui.health.widget.SimpleTextWatcher;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import java.math.BigDecimal;

public class BIMActivity extends BaseMvpActivity implements RadioGroup.OnCheckedChangeListener, HealthContract.UserView {

    @BindView(R.id.rg_gender)
    RadioGroup mGroupGender;
    @BindView(R.id.rg_height)
    RadioGroup mGroupHeight;
    @BindView(R.id.rg_weight)
    RadioGroup mGroupWeight;
    @BindView(R.id.et_weight)
    EditText mWeight;
    @BindView(R.id.et_cm_height)
    EditText mCmHeight;
    @BindView(R.id.et_in_height_in)
    EditText mInHeightIn;
    @BindView(R.id.et_in_height_fit)
    EditText mInHeightFit;
    @BindView(R.id.tv_height_error)
    TextView mHeightError;
    @BindView(R.id.tv_weight_error)
    TextView mWeightError;
    @BindView(R.id.ll_in)
    LinearLayout mLLInHeightGroup;

    @BindView(R.id.iv_save)
    ImageView mSaveButton;
    @BindView(R.id.tv_title)
    TextView mTitle;

    @BindView(R.id.rb_cm)
    RadioButton mCm;
    @BindView(R.id.rb_in)
    RadioButton mIn;
    @BindView(R.id.rb_female)
    RadioButton mFemale;
    @BindView(R.id.rb_male)
    RadioButton mMale;
    @BindView(R.id.rb_kg)
    RadioButton mKg;
    @BindView(R.id.rb_lb)
    RadioButton mLb;

    /**
     * Null until displayUser runs; onCheckedChanged and buildUserFromForm do nothing while it is
     * null, and buildUserFromForm writes form values into this same object.
     */
    private FitnessUser user;
    /**
     * Codes used throughout: gender 0 female, 1 male; heightUnit 0 cm, 1 feet and inches;
     * weightUnit 0 kg, 1 lb.
     */
    private int gender;
    private int heightUnit;
    private int weightUnit;
    /**
     * Both start false and are set only by the text watchers, so saving needs each watcher to have
     * accepted the current text.
     */
    private boolean heightValid;
    private boolean weightValid;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_bim;
    }

    @Override
    public final void displayUser(FitnessUser user) {
        // The radio buttons are checked here before this.user is assigned at the end, so on a
        // first call onCheckedChanged returns early and does not convert the values this method is
        // loading.
        gender = user.getGender();
        mFemale.setChecked(gender == 0);
        mMale.setChecked(gender == 1);

        weightUnit = user.getWeightUnit();
        mKg.setChecked(user.getWeightUnit() == 0);
        mLb.setChecked(user.getWeightUnit() == 1);
        // The stored weight is in kg, as buildUserFromForm saves it, so it is shown unchanged for
        // kg and passed through kgToLb for lb.
        if (!TextUtils.isEmpty(user.getWeight())) {
            float temp = Float.parseFloat(user.getWeight());
            mWeight.setText(user.getWeightUnit() == 0 ? user.getWeight() :
                    String.valueOf(UnitConverter.kgToLb(temp)));
            mWeight.selectAll();
        }

        heightUnit = user.getHeightUnit();
        if (heightUnit == 0) {
            mCm.setChecked(true);
            mCmHeight.setVisibility(View.VISIBLE);
            mLLInHeightGroup.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(user.getHeight())) {
                mCmHeight.setText(String.valueOf(user.getHeight()));
                mCmHeight.selectAll();
            }
        } else {
            mCmHeight.setVisibility(View.GONE);
            mLLInHeightGroup.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(user.getHeight())) {
                float temp = UnitConverter.cmToInch(Float.parseFloat(user.getHeight()));
                // Example: if cmToInch gives 66.93, it is first rounded half-up to one decimal
                // (66.9), so 71.97 gives 6 feet 0.0 inches and never 12.0 inches. Feet shows 5
                // (66.9 / 12, truncated) and inches shows 6.9 (66.9 % 12).
                temp = new BigDecimal(temp).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
                mInHeightFit.setText(String.valueOf((int) (temp / 12.0f)));
                // Marking both parts valid in their tags lets the feet and inches watchers accept
                // the loaded height without re-entry.
                mInHeightFit.setTag(true);
                mInHeightFit.selectAll();
                // The remainder is rounded to one decimal again so float error from % does not add
                // digits to the inches text.
                double tempInHeight = new BigDecimal(temp % 12.0f).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                mInHeightIn.setText(String.valueOf(tempInHeight));
                mInHeightIn.selectAll();
                mInHeightIn.setTag(true);
            }
            mCmHeight.setVisibility(View.GONE);
            mLLInHeightGroup.setVisibility(View.VISIBLE);
            mIn.setChecked(true);
        }
        this.user = user;
    }

    /**
     * The arrow just closes the screen; save goes ahead only when hasRequiredFields passes on the
     * rebuilt user and both validity flags are true, otherwise the tap does nothing.
     */
    @OnClick({R.id.iv_arrow, R.id.iv_save})
    void back(View view) {
        switch (view.getId()) {
            case R.id.iv_arrow:
                finish();
                break;
            case R.id.iv_save:
                if (hasRequiredFields(buildUserFromForm()) && weightValid && heightValid) {
                    // The check above already wrote the form into this.user; this second call
                    // returns that same object.
                    FitnessUser user = buildUserFromForm();
                    ((HealthContract.UserPresenter) presenter).saveUser(user);
                    EventBus.post(user);
                    finish();
                }
                break;
        }
    }

    @Override
    protected final void initListeners() {
        // The watchers cast these tags to boolean, so they must be set before any text change.
        // Feet start invalid and inches valid, so an empty inches field is accepted once the feet
        // are valid.
        mInHeightFit.setTag(false);
        mInHeightIn.setTag(true);

        mGroupGender.setOnCheckedChangeListener(this);
        mGroupHeight.setOnCheckedChangeListener(this);
        mGroupWeight.setOnCheckedChangeListener(this);

        // The range follows the checked radio button, not weightUnit: 20 to 365 for kg, 44.09 to
        // 804.68 for lb, which are 20 and 365 times 2.2046. Empty text or a lone "." is an error,
        // and weightValid is read back from whether the error text is empty.
        mWeight.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (TextUtils.isEmpty(s.toString()) || TextUtils.equals(s.toString(), ".")) {
                    mWeightError.setText(R.string.heath_data_data_error);
                } else {
                    float wtFor = Float.parseFloat(s.toString());
                    if (mGroupWeight.getCheckedRadioButtonId() == R.id.rb_kg) {
                        if (wtFor < 20 || wtFor > 365) {
                            mWeightError.setText(R.string.heath_data_data_error);
                        } else {
                            mWeightError.setText("");
                        }
                    } else {
                        if (wtFor < 44.09 || wtFor > 804.68) {
                            mWeightError.setText(R.string.heath_data_data_error);
                        } else {
                            mWeightError.setText("");
                        }
                    }
                }
                weightValid = TextUtils.isEmpty(mWeightError.getText().toString());
                mSaveButton.setImageLevel(heightValid && weightValid ? 2 : 1);
            }
        });

        // Accepts 50 to 300 cm. It shares mHeightError with the feet and inches watchers, so
        // heightValid is read from that shared error text; for example 45 sets the error and makes
        // heightValid false.
        mCmHeight.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (TextUtils.isEmpty(s.toString()) || TextUtils.equals(s.toString(), ".")) {
                    mHeightError.setText(R.string.heath_data_data_error);
                } else {
                    float heightFor = Float.parseFloat(s.toString());
                    if (heightFor < 50.00 || heightFor > 300.00) {
                        mHeightError.setText(R.string.heath_data_data_error);
                    } else {
                        mHeightError.setText("");
                    }
                }
                heightValid = TextUtils.isEmpty(mHeightError.getText().toString());
                mSaveButton.setImageLevel(heightValid && weightValid ? 2 : 1);
            }
        });

        // Feet must be 1 to 9. When the inches tag is false, the inches text is checked again
        // here, so fixing the feet also clears an inches error that came only from the feet being
        // invalid.
        mInHeightFit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString()) || TextUtils.equals(s.toString(), ".")) {
                    mHeightError.setText(R.string.heath_data_data_error);
                    mInHeightFit.setTag(false);
                    heightValid = false;
                } else {
                    float softInch = Float.parseFloat(s.toString());
                    if (!(softInch >= 1.00 && softInch <= 9.00)) {
                        mHeightError.setText(R.string.heath_data_data_error);
                        mInHeightFit.setTag(false);
                        heightValid = false;
                    } else {
                        if ((boolean) mInHeightIn.getTag()) {
                            mHeightError.setText("");
                            heightValid = true;
                        } else {
                            String inchIn = mInHeightIn.getText().toString();
                            // Empty inches count as 0, which is valid once the feet are valid.
                            if (TextUtils.isEmpty(inchIn) || TextUtils.equals(inchIn, ".")) {
                                mHeightError.setText("");
                                mInHeightIn.setTag(true);
                                heightValid = true;
                            } else {
                                float softInch1 = Float.parseFloat(inchIn);
                                // Same inches rules as the inches watcher: from 0 up to but not
                                // including 12, with at most one decimal; for example 11.55 has
                                // two decimals and is rejected.
                                if (softInch1 < 0.00 || softInch1 >= 12) {
                                    mHeightError.setText(R.string.heath_data_data_error);
                                    mInHeightIn.setTag(false);
                                    heightValid = false;
                                } else {
                                    if (UnitConverter.countDecimalPlaces(inchIn) > 1) {
                                        mHeightError.setText(R.string.heath_data_data_error);
                                        mInHeightIn.setTag(false);
                                        heightValid = false;
                                    } else {
                                        mHeightError.setText("");
                                        mInHeightIn.setTag(true);
                                        heightValid = true;
                                    }
                                }
                            }
                        }
                        // The feet were in range, so the feet tag is marked valid whatever the
                        // inches outcome.
                        mInHeightFit.setTag(true);
                    }
                }
                mSaveButton.setImageLevel(heightValid && weightValid ? 2 : 1);
            }
        });

        // Inches are judged only when the feet tag is true; otherwise any inches text, even empty,
        // sets the error. An empty field with valid feet counts as 0 inches.
        mInHeightIn.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (TextUtils.isEmpty(s.toString()) || TextUtils.equals(s.toString(), ".")) {
                    if ((boolean) mInHeightFit.getTag()) {
                        mHeightError.setText("");
                        mInHeightIn.setTag(true);
                    } else {
                        mHeightError.setText(R.string.heath_data_data_error);
                        mInHeightIn.setTag(false);
                    }
                } else {
                    if ((boolean) mInHeightFit.getTag()) {
                        float inchDe = Float.parseFloat(s.toString());
                        if (inchDe < 0.00 || inchDe >= 12) {
                            mHeightError.setText(R.string.heath_data_data_error);
                            mInHeightIn.setTag(false);
                        } else {
                            if (UnitConverter.countDecimalPlaces(s.toString()) > 1) {
                                mHeightError.setText(R.string.heath_data_data_error);
                                mInHeightIn.setTag(false);
                            } else {
                                mHeightError.setText("");
                                mInHeightIn.setTag(true);
                            }
                        }
                    } else {
                        mHeightError.setText(R.string.heath_data_data_error);
                        mInHeightIn.setTag(false);
                    }
                }
                // heightValid needs an empty error and both tags true; for example, feet 5 with
                // inches 12 sets the inches tag false and makes heightValid false.
                heightValid = TextUtils.isEmpty(mHeightError.getText().toString()) && (boolean) mInHeightFit.getTag() && (boolean) mInHeightIn.getTag();
                mSaveButton.setImageLevel(heightValid && weightValid ? 2 : 1);
            }
        });
        mTitle.setText(R.string.health_date);
    }

    /**
     * Checks whether the user has both weight and height set.
     *
     * @param user {@link FitnessUser}
     * @return true if the user is not null and weight and height are filled in, otherwise false
     */
    private static boolean hasRequiredFields(FitnessUser user) {
        return user != null && !TextUtils.isEmpty(user.getWeight()) && !TextUtils.isEmpty(user.getHeight());
    }

    /**
     * Writes the values of the form into the shown user, height in cm and weight in kg.
     *
     * @return the updated user, or null if no user is shown
     */
    private FitnessUser buildUserFromForm() {
        if (user == null) {
            return null;
        }
        // Height and weight are always written in cm and kg; only the unit fields keep the user's
        // choice.
        user.setHeightUnit(heightUnit);
        if (heightUnit == 0) {
            String height = mCmHeight.getText().toString();
            float currentHeight = 0.0f;
            // Empty fields and a lone "." count as 0.0 instead of being parsed.
            if (!TextUtils.isEmpty(height) && !TextUtils.equals(height, ".")) {
                currentHeight = Float.valueOf(height);
            }
            user.setHeight(String.valueOf(currentHeight));
        } else {
            String inchIn = mInHeightIn.getText().toString();
            String inchFi = mInHeightFit.getText().toString();
            float currentIn = 0.0f;
            float currentFi = 0.0f;
            if (!TextUtils.isEmpty(inchFi) && !TextUtils.equals(inchFi, ".")) {
                currentFi = Float.valueOf(inchFi);
            }
            if (!TextUtils.isEmpty(inchIn) && !TextUtils.equals(inchIn, ".")) {
                currentIn = Float.valueOf(inchIn);
            }
            // Feet and inches become total inches before conversion: 5 feet and 6.9 inches give
            // 66.9, which inchToCm turns into cm.
            float inch = currentFi * 12 + currentIn;
            user.setHeight(String.valueOf(UnitConverter.inchToCm(inch)));
        }
        user.setWeightUnit(weightUnit);
        if (weightUnit == 0) {
            String weight = mWeight.getText().toString();
            float currentWeight = 0.0f;
            if (!TextUtils.isEmpty(weight) && !TextUtils.equals(weight, ".")) {
                currentWeight = Float.valueOf(weight);
            }
            user.setWeight(String.valueOf(currentWeight));
        } else {
            String weight = mWeight.getText().toString();
            float currentWeight = 0.0f;
            if (!TextUtils.isEmpty(weight) && !TextUtils.equals(weight, ".")) {
                currentWeight = Float.valueOf(weight);
            }
            // In this unit the field holds lb, so it is converted to kg before storing.
            user.setWeight(String.valueOf(UnitConverter.lbToKg(currentWeight)));
        }
        user.setGender(gender);
        return user;
    }

    @Override
    public final Context getViewContext() {
        return this;
    }

    /**
     * back() casts the presenter to HealthContract.UserPresenter, so whatever is returned here
     * must implement it.
     */
    @Override
    protected final MvpContract.PresenterContract createPresenter() {
        return new HealthUserPresenter();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ignores checks made before this.user is set, including the ones displayUser itself
        // triggers.
        if (user == null) {
            return;
        }
        switch (checkedId) {
            // A gender change only refreshes the save icon; buildUserFromForm also writes the
            // current form, with the new gender, into this.user.
            case R.id.rb_female:
                gender = 0;
                mSaveButton.setImageLevel(hasRequiredFields(buildUserFromForm()) ? 2 : 1);
                break;
            case R.id.rb_male:
                gender = 1;
                mSaveButton.setImageLevel(hasRequiredFields(buildUserFromForm()) ? 2 : 1);
                break;
            case R.id.rb_kg:
                weightUnit = 0;
                // The shown value is taken as lb and converted to kg. Setting the text reruns the
                // weight watcher, which then checks the kg range. An empty field or a lone "." is
                // left empty.
                String weightA = mWeight.getText().toString();
                if (TextUtils.isEmpty(weightA) || TextUtils.equals(weightA, ".")) {
                    mWeight.setText(null);
                } else {
                    float weig = Float.parseFloat(weightA);
                    float weightB = UnitConverter.lbToKg(weig);
                    mWeight.setText(String.valueOf(weightB));
                }
                mWeight.setHint(R.string.weight_hint_kg);
                break;
            case R.id.rb_lb:
                weightUnit = 1;
                // The reverse of the kg case: the shown value is taken as kg and converted to lb,
                // and the weight watcher then checks the lb range.
                String weightB = mWeight.getText().toString();
                if (TextUtils.isEmpty(weightB) || TextUtils.equals(weightB, ".")) {
                    mWeight.setText(null);
                } else {
                    float weig = Float.parseFloat(weightB);
                    float weightLb = UnitConverter.kgToLb(weig);
                    mWeight.setText(String.valueOf(weightLb));
                }
                mWeight.setHint(R.string.weight_hint_lb);
                break;
            case R.id.rb_cm:
                heightUnit = 0;
                updateHeightFields(heightUnit);
                break;
            case R.id.rb_in:
                heightUnit = 1;
                updateHeightFields(heightUnit);
                break;
        }
    }

    /**
     * Switches the height input between cm and feet/inches and converts the entered height.
     *
     * @param heightUnit the height unit, 0: cm, 1: feet and inches
     */
    private void updateHeightFields(int heightUnit) {
        mCmHeight.setVisibility(heightUnit == 0 ? View.VISIBLE : View.GONE);
        // Going to feet and inches, the cm text becomes inches rounded half-up to one decimal,
        // then whole feet and the remainder; if cmToInch gives 70.0, feet shows 5 and inches 10.0.
        // Setting the texts runs the feet and inches watchers, which validate the new values.
        if (heightUnit == 1) {
            String height = mCmHeight.getText().toString();
            mLLInHeightGroup.setVisibility(View.VISIBLE);
            float temp;
            if (TextUtils.isEmpty(height) || TextUtils.equals(height, ".")) {
                // Empty cm clears both parts, which the feet and inches watchers then flag as an
                // error.
                mInHeightFit.setText(null);
                mInHeightIn.setText(null);
            } else {
                temp = new BigDecimal(UnitConverter.cmToInch(Float.parseFloat(height))).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
                mInHeightFit.setText(String.valueOf((int) (temp / 12.0f)));
                double tempInHeight = new BigDecimal(temp % 12.0f).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                mInHeightIn.setText(String.valueOf(tempInHeight));
            }
        } else {
            mLLInHeightGroup.setVisibility(View.GONE);
            // Going back to cm, the total inches from both parts, with empty parts counting as 0,
            // are converted to cm and set as text, which the cm watcher then checks.
            String heightIn1 = mInHeightIn.getText().toString();
            String heightFi = mInHeightFit.getText().toString();
            float heightIn = 0.0f;
            float heightFt = 0.0f;
            if (!TextUtils.isEmpty(heightIn1) && !TextUtils.equals(heightIn1, ".")) {
                heightIn = Float.parseFloat(heightIn1);
            }
            if (!TextUtils.isEmpty(heightFi) && !TextUtils.equals(heightFi, ".")) {
                heightFt = Float.parseFloat(heightFi);
            }
            float temp = heightIn + heightFt * 12;
            float cmHeight = UnitConverter.inchToCm(temp);
            mCmHeight.setText(String.valueOf(cmHeight));
        }
    }

    /**
     * Closes this screen when a FinishEvent is posted (BaseActivity registers it on the bus).
     */
    @Subscribe
    public void onFinishReceive(FinishEvent event) {
        finish();
    }
}
