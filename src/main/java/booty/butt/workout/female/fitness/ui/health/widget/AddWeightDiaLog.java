/*
 * Dialog for entering a body weight on a chosen day. The user picks a date in a horizontal
 * calendar row and types a value in kg or lb. onViewCreated sizes the window and wires up the
 * adapter, the unit group, a text watcher that keeps an error label up to date, and a touch
 * handler that hides the keyboard. On OK, onClick reads the adapter's selected date and that error
 * label. It then inserts or updates the day's DayWeight row in kg. A value for today also updates
 * the FitnessUser and is posted on the bus. Every successful save posts UPDATE_WEIGHT_DIALOG, so
 * HealthDayWeightPresenter reloads its weights.
 */
package booty.butt.workout.female.fitness.ui.health.widget;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import booty.butt.workout.female.fitness.FitnessApplication;
import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.base.BaseDialogFragment;
import booty.butt.workout.female.fitness.data.bus.EventBus;
import booty.butt.workout.female.fitness.data.dao.DayWeights;
import booty.butt.workout.female.fitness.data.dao.FitnessUsers;
import booty.butt.workout.female.fitness.data.local.gen.DayWeightDao;
import booty.butt.workout.female.fitness.data.model.DayWeight;
import booty.butt.workout.female.fitness.data.model.FitnessUser;
import booty.butt.workout.female.fitness.ui.health.util.UnitConverter;
import booty.butt.workout.female.fitness.util.DeviceUtil;
import booty.butt.workout.female.fitness.util.TimeUtil;
import booty.butt.workout.female.fitness.util.analytics.AppsFlyerTracker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

public class AddWeightDiaLog extends BaseDialogFragment {
    /**
     * Created in onViewCreated. onClick reads its selectedDate when saving and replaces its
     * displayCalendar when the month changes.
     */
    CalendarAdapter adapter;
    InputMethodManager inputMethodManager;
    /**
     * Month shown in the header. It starts at the current time and is moved only by the
     * previous-month and next-month buttons.
     */
    private Calendar calendar;
    /**
     * Screen rectangles of every view under mContainer. Null until the first touch, then filled
     * once and reused for every later touch.
     */
    private HashMap<View, RectF> childRects;
    @BindView(R.id.ll_container)
    public ViewGroup mContainer;
    @BindView(R.id.tv_month)
    TextView mMonth;
    @BindView(R.id.rv_week)
    RecyclerView mWeekView;
    @BindView(R.id.et_weight)
    EditText mWeight;
    @BindView(R.id.rg_weight)
    RadioGroup mWeightGroup;
    @BindView(R.id.rb_kg)
    RadioButton mkg;
    @BindView(R.id.tv_weight_error)
    TextView weightError;
    // 0: input is in kg, otherwise it is converted from lb
    int weightUnit = 0;

    /**
     * Walks depth first: each child is added and then followed by its own descendants. The root
     * itself is not included. For a container holding one row with two buttons, the result is row,
     * button, button. A view that is not a ViewGroup gives an empty list.
     */
    private List<View> collectChildViews(View view) {
        List arrayList = new ArrayList();
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childAt = viewGroup.getChildAt(i);
                arrayList.add(childAt);
                arrayList.addAll(collectChildViews(childAt));
            }
        }
        return arrayList;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_add_weight;
    }

    @OnClick({2131755319, 2131755318, 2131755335, 2131755337})
    void onClick(View view) {
        // Each case matches one of the four views that AddWeightDiaLog_ViewBinding wires to this
        // method. Any other id falls through to default and does nothing.
        switch (view.getId()) {
            case R.id.tv_ok:
                // The text watcher in onViewCreated sets this label whenever the typed value is
                // empty, a lone dot or out of range. So non-empty text here blocks saving and
                // leads only to the toast at the end of this branch.
                if (TextUtils.isEmpty(this.weightError.getText().toString())) {
                    AppsFlyerTracker.getInstance().trackEvent("click_weight_chart_ok");
                    if (TextUtils.isEmpty(this.mWeight.getText().toString())) {
                        Toast.makeText(getContext(), FitnessApplication.getInstance().getString(R.string.please_input_weight), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    int year;
                    int month;
                    DayWeight dayWeight;
                    Float weightValue;
                    // The selected day is rebuilt at midnight and passed through
                    // TimeUtil.formatDate and parseDateToMillis. That millis value is both the
                    // query key and the stored DateTime, so a second save for the same day finds
                    // the row the first one wrote.
                    CalendarAdapter calendarAdapter = this.adapter;
                    year = calendarAdapter.selectedDate.get(Calendar.YEAR);
                    month = calendarAdapter.selectedDate.get(Calendar.MONTH);
                    int day = calendarAdapter.selectedDate.get(Calendar.DAY_OF_MONTH);
                    Calendar instance = Calendar.getInstance();
                    instance.set(year, month, day, 0, 0, 0);
                    Date date = new Date(TimeUtil.parseDateToMillis(TimeUtil.formatDate(instance.getTime())));
                    // unique() returns null when no row has this DateTime, which selects the
                    // insert branch. greenDAO's unique() throws if more than one row matches.
                    dayWeight = (DayWeight) DayWeights.getDayWeightDao().queryBuilder()
                            .where(DayWeightDao.Properties.DateTime.eq(Long.valueOf(date.getTime())), new WhereCondition[0]).build().unique();
                    weightValue = Float.valueOf(this.mWeight.getText().toString());
                    if (dayWeight == null) {
                        dayWeight = new DayWeight();
                        // Weight is always stored in kg; lb input goes through lbToKg, so 100 lb
                        // is saved as 45.36.
                        dayWeight.setWeight(this.weightUnit == 0 ? weightValue.floatValue() : UnitConverter.lbToKg(weightValue.floatValue()));
                        dayWeight.setDate(date);
                        dayWeight.setDateTime(date.getTime());
                        DayWeights.insertDayWeight(dayWeight);
                    } else {
                        dayWeight.setWeight(this.weightUnit == 0 ? weightValue.floatValue() : UnitConverter.lbToKg(weightValue.floatValue()));
                        dayWeight.setDate(date);
                        dayWeight.setDateTime(date.getTime());
                        DayWeights.saveDayWeight(dayWeight);
                    }
                    // Only a weight entered for today's date also becomes the user's current
                    // weight. A weight for an earlier or later day changes only its DayWeight row.
                    if (TextUtils.equals(TimeUtil.formatDate(date), TimeUtil.formatDate(new Date()))) {
                        // The user is looked up by the hashed Android id. If none exists, a new
                        // one is created with only the weight, that device id and the unit.
                        FitnessUser fitnessUser = FitnessUsers.getFitnessUserByDeviceId(DeviceUtil.getAndroidIdHash(FitnessApplication.getInstance()));
                        if (fitnessUser == null) {
                            fitnessUser = new FitnessUser();
                            // The user's weight is stored as the string form of the kg value, so
                            // 100 typed in lb is stored as "45.36".
                            fitnessUser.setWeight(String.valueOf(this.weightUnit == 0 ? weightValue.floatValue() : UnitConverter.lbToKg(weightValue.floatValue())));
                            fitnessUser.setDeviceId(DeviceUtil.getAndroidIdHash(FitnessApplication.getInstance()));
                            // The chosen unit is set before the insert or save, so it is stored.
                            fitnessUser.setWeightUnit(this.weightUnit);
                            FitnessUsers.insertFitnessUser(fitnessUser);
                        } else {
                            fitnessUser.setWeight(String.valueOf(this.weightUnit == 0 ? weightValue.floatValue() : UnitConverter.lbToKg(weightValue.floatValue())));
                            fitnessUser.setWeightUnit(this.weightUnit);
                            FitnessUsers.saveFitnessUser(fitnessUser);
                        }
                        // HealthDayWeightPresenter.updateUser receives this FitnessUser on the bus
                        // and passes it to its view's showUser.
                        EventBus.post(fitnessUser);
                    }
                    dismiss();
                    // This string is exactly the one HealthDayWeightPresenter.updateDayWeight
                    // compares against before reloading weights.
                    EventBus.post("UPDATE_WEIGHT_DIALOG");
                    return;
                }
                // Reached only when the error label has text.
                Toast.makeText(getContext(), R.string.heath_data_data_error, Toast.LENGTH_SHORT).show();
                return;
            case R.id.tv_cancel:
                dismiss();
                break;
            // Calendar.add keeps the day of the month where it fits and clamps it otherwise, so
            // stepping back one month from the 31st lands on the 30th, or on the last day of
            // February.
            case R.id.fl_pre_month:
                // The adapter holds this same Calendar instance, so every
                // month step changes it in place.
                this.calendar.add(Calendar.MONTH, -1);
                this.mMonth.setText(TimeUtil.formatDate(this.calendar.getTime(), "yyyy/MM"));
                this.adapter.displayCalendar = this.calendar;
                // notifyDataSetChanged rebinds every item, so the week row redraws for the new
                // month.
                this.adapter.notifyDataSetChanged();
                break;
            case R.id.fl_next_month:
                this.calendar.add(Calendar.MONTH, 1);
                this.mMonth.setText(TimeUtil.formatDate(this.calendar.getTime(), "yyyy/MM"));
                this.adapter.displayCalendar = this.calendar;
                this.adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        // Kept in a field for the container's touch handler, which uses it to hide the soft
        // keyboard.
        this.inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getDialog() is null when the fragment is not shown as a dialog, and then the window
        // sizing is skipped.
        if (getDialog() != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            Window window = getDialog().getWindow();
            // The decor padding is cleared so that the 77% width set below is the width the
            // content actually gets.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Width is 77% of the screen, so 831 px on a 1080 px screen.
            attributes.width = (int) (displayMetrics.widthPixels * 0.77d);
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
            // A ColorDrawable created without a color is transparent, so only the layout's own
            // background shows.
            window.setBackgroundDrawable(new ColorDrawable());
        }
        // Must run before any of the code below, because this is the point at which mWeekView,
        // mMonth, mWeight and the other bound fields are filled.
        ButterKnife.bind(this, view);
        // The week row scrolls sideways.
        this.mWeekView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        this.adapter = new CalendarAdapter();
        this.mWeekView.setAdapter(this.adapter);
        this.calendar = Calendar.getInstance();
        this.adapter.listener = new DatePickListener(this);
        this.mMonth.setText(TimeUtil.formatDate(this.calendar.getTime(), "yyyy/MM"));
        // Day 10 scrolls to position 6, and days 1 to 4 all give position 0.
        this.mWeekView.scrollToPosition(Math.max(this.calendar.get(Calendar.DAY_OF_MONTH) - 4, 0));
        // This is a separate Calendar instance from this.calendar, so stepping through months
        // moves the header and the displayed month but not the selected date.
        this.adapter.setSelectedDate(Calendar.getInstance());
        this.mWeightGroup.setOnCheckedChangeListener(new WeightUnitListener(this));
        this.mWeight.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public final void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // An empty field or a lone "." cannot be parsed, so it is flagged without calling
                // parseFloat.
                if (TextUtils.isEmpty(editable.toString()) || TextUtils.equals(editable.toString(), ".")) {
                    AddWeightDiaLog.this.weightError.setText(R.string.heath_data_data_error);
                    return;
                }
                float parseFloat = Float.parseFloat(editable.toString());
                // The range depends on the checked button. In kg, 20 to 365 is accepted, so 15
                // sets the error and 60 clears it. Any other button uses 44.09 to 804.68, which is
                // roughly the same two limits in pounds.
                if (AddWeightDiaLog.this.mWeightGroup.getCheckedRadioButtonId() != R.id.rb_kg) {
                    if (parseFloat < 44.09 || parseFloat > 804.68) {
                        AddWeightDiaLog.this.weightError.setText(R.string.heath_data_data_error);
                    } else {
                        AddWeightDiaLog.this.weightError.setText(null);
                    }
                } else if (parseFloat < 20.0f || parseFloat > 365.0f) {
                    AddWeightDiaLog.this.weightError.setText(R.string.heath_data_data_error);
                } else {
                    AddWeightDiaLog.this.weightError.setText(null);
                }
            }
        });
        // kg is checked only after the group listener and the watcher are attached, so the dialog
        // opens in kg with both listeners in place.
        this.mkg.setChecked(true);
        // post queues the runnable on the view's message queue, so it runs only after
        // onViewCreated has returned.
        this.mMonth.post(new WeightFocusRunnable(this));
        this.mContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                // The rectangles are built on the first touch, when layout has finished. Later
                // touches reuse them, so the positions used are the ones measured at that first
                // touch.
                if (AddWeightDiaLog.this.childRects == null) {
                    List childViews = AddWeightDiaLog.this.collectChildViews(view);
                    AddWeightDiaLog.this.childRects = new HashMap();
                    for (int i = 0; i < childViews.size(); i++) {
                        View child = (View) childViews.get(i);
                        int[] location = new int[2];
                        child.getLocationOnScreen(location);
                        AddWeightDiaLog.this.childRects.put(child, new RectF(location[0], location[1], location[0] + child.getWidth(), location[1] + child.getHeight()));
                    }
                }
                // Hide the keyboard unless the touch lands on an EditText
                Iterator it = AddWeightDiaLog.this.childRects.keySet().iterator();
                boolean onEditText = false;
                while (it.hasNext()) {
                    View child = (View) it.next();
                    // Raw coordinates are screen coordinates, matching the getLocationOnScreen
                    // rectangles. The flag is reassigned on every pass, and the loop stops at the
                    // first EditText that contains the touch, so it ends false when no EditText
                    // was hit.
                    onEditText = AddWeightDiaLog.this.childRects.get(child).contains(motionEvent.getRawX(), motionEvent.getRawY()) && (child instanceof EditText);
                    if (onEditText) {
                        break;
                    }
                }
                if (!onEditText) {
                    AddWeightDiaLog.this.inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                }
                // Returning true consumes every touch on the container, whether or not the
                // keyboard was hidden.
                return true;
            }
        });
    }
}
