/*
 * Shows the user's weight history as a line chart, together with the current, lightest and
 * heaviest weights, a BMI gauge with a healthy weight range, and a horizontal app list.
 * initListeners() builds the chart from three zero-valued data sets over seven daily dates.
 * showWeights() later fetches those same sets by index 0, 1 and 2 and refills them. The dates list
 * is shared with format(), which turns each x index into an MM/dd label, so it needs an entry for
 * every x position a set reaches. showUser() and showApps() render user body data and the app
 * list, and two clickable views open the body-data screen or the add-weight dialog.
 */
package booty.butt.workout.female.fitness.ui.health;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import booty.butt.workout.female.fitness.FitnessApplication;
import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.base.BaseMvpFragment;
import booty.butt.workout.female.fitness.base.MvpContract;
import booty.butt.workout.female.fitness.base.navigation.ActivityNavigator;
import booty.butt.workout.female.fitness.data.bus.EventBus;
import booty.butt.workout.female.fitness.data.model.DayWeight;
import booty.butt.workout.female.fitness.data.model.FitnessUser;
import booty.butt.workout.female.fitness.data.model.HealthAppListModel;
import booty.butt.workout.female.fitness.ui.health.applist.HealthAppAdapter;
import booty.butt.workout.female.fitness.ui.health.contract.HealthDataContract;
import booty.butt.workout.female.fitness.ui.health.controller.HealthDayWeightPresenter;
import booty.butt.workout.female.fitness.ui.health.util.UnitConverter;
import booty.butt.workout.female.fitness.ui.health.widget.AddWeightDiaLog;
import booty.butt.workout.female.fitness.ui.health.widget.GradientProgress;
import booty.butt.workout.female.fitness.ui.health.widget.chart.AxisValueFormatter;
import booty.butt.workout.female.fitness.ui.health.widget.chart.ChartAxis;
import booty.butt.workout.female.fitness.ui.health.widget.chart.ChartLineDataSet;
import booty.butt.workout.female.fitness.ui.health.widget.chart.Entry;
import booty.butt.workout.female.fitness.ui.health.widget.chart.LineChart;
import booty.butt.workout.female.fitness.ui.health.widget.chart.LineChartData;
import booty.butt.workout.female.fitness.ui.main.entity.Range;
import booty.butt.workout.female.fitness.ui.profile.adapter.DividerItemDecoration;
import booty.butt.workout.female.fitness.util.DisplayUtils;
import booty.butt.workout.female.fitness.util.Logger;
import booty.butt.workout.female.fitness.util.analytics.AppsFlyerTracker;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.ikidou.fragmentBackHandler.FragmentBackHandler;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HealthFragment extends BaseMvpFragment
    implements HealthDataContract.HealthView, AxisValueFormatter, FragmentBackHandler {

  /**
   * mLightest is bound to tv_hightest and mHeaviest to tv_heavies; showWeights() writes the
   * minimum and maximum weights into them.
   */
  @BindView(R.id.tv_hightest) TextView mLightest;
  @BindView(R.id.tv_heavies) TextView mHeaviest;
  @BindView(R.id.app_list_recycler) RecyclerView mRecyclerView;
  @BindView(R.id.tv_weight) TextView mWeight;
  @BindView(R.id.progress) GradientProgress mProgress;
  @BindView(R.id.iv_gender) ImageView mGender;
  @BindView(R.id.tv_height) TextView mHeight;
  @BindView(R.id.tv_height_child) TextView mChildHeight;
  @BindView(R.id.tv_weight_unit) TextView mWeightUnit;
  @BindView(R.id.tv_health_range) TextView mHealthRange;

  @BindView(R.id.tv_height_unit) TextView mHeightUnit;
  @BindView(R.id.tv_height_child_unit) TextView mChildHeightUnit;
  /**
   * Its start margin is tied to the measured width of a y-axis value string plus 22dp, and is set
   * in both initListeners() and showWeights().
   */
  @BindView(R.id.tv_char_unit) TextView mChartUnit;

  @BindView(R.id.line_chart) LineChart mChart;

  @BindView(R.id.tv_current_weight) TextView mCurrentWeight;

  private LinearLayoutManager layoutManager;
  private HealthAppAdapter adapter;

  @Override protected int getLayoutId() {
    return R.layout.fragment_health;
  }

  @Override protected MvpContract.PresenterContract createPresenter() {
    return new HealthDayWeightPresenter();
  }

  /**
   * The pattern has no year, so dates exactly one year apart get the same label.
   */
  @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd");
  /**
   * Holds one date per x index and is read by format(); initListeners() fills it and showWeights()
   * replaces its contents.
   */
  ArrayList<Date> dates = new ArrayList<>();

  /**
   * The float x value is truncated to an index, so 2.0 and 2.9 both use dates.get(2); an index at
   * or past the list size throws IndexOutOfBoundsException.
   */
  @Override public String format(float value) {
    return dateFormat.format(dates.get((int) value));
  }

  /**
   * One handler serves two views, told apart by id; each branch logs an analytics event before it
   * opens its screen or dialog.
   */
  @OnClick({ R.id.tv_bim, R.id.iv_add }) void add(View v) {
    switch (v.getId()) {
      case R.id.tv_bim:
        AppsFlyerTracker.getInstance().trackEvent("click_health_physical_data");
        ActivityNavigator.navigateTo(getActivity(), BIMActivity.class, null);
        break;
      case R.id.iv_add:
        AppsFlyerTracker.getInstance().trackEvent("click_weight_chart");
        AddWeightDiaLog diaLog = new AddWeightDiaLog();
        diaLog.show(getFragmentManager(), "");
        break;
    }
  }

  @Override protected void initListeners() {

    // Axes and interaction are set up before any data exists; the right axis, description and
    // legend are disabled.
    mChart.setExtraBottomOffset(5);
    mChart.getAxisLeft().setDrawGridLines(false);
    mChart.getXAxis().setDrawGridLines(false);
    mChart.getXAxis().resetLabels();
    mChart.setPinchZoom(false);
    ChartAxis mChartAxis = mChart.getXAxis();
    mChartAxis.position = ChartAxis.Position.BOTTOM;
    mChartAxis.gridColor = Color.parseColor("#FFEDEDED");
    mChartAxis.setAxisLineColor(Color.parseColor("#FFBEC9CE"));
    mChartAxis.setDrawLabels();
    mChartAxis.setDrawGridLines(true);
    mChartAxis.textColor = Color.parseColor("#FFF2F2F5");
    mChartAxis.setDrawAxisLine();
    mChartAxis.setGranularityEnabled();
    mChart.getAxisLeft().setDrawGridLines(false);
    mChart.getAxisLeft().gridColor = Color.parseColor("#FFEDEDED");
    mChart.getAxisLeft().setAxisLineColor(Color.parseColor("#FFBEC9CE"));
    mChart.getAxisLeft().setDrawLabels();
    mChart.getAxisLeft().setGranularityEnabled();
    mChart.getAxisRight().disable();
    mChart.getDescription().disable();
    mChart.setTouchEnabled(true);
    mChart.setDragEnabled(true);
    mChart.getLegend().disable();
    ArrayList<Entry> values = new ArrayList<>();
    ArrayList<Entry> values1 = new ArrayList<>();
    ArrayList<Entry> values2 = new ArrayList<>();

    // For i from 0 to 6 the offset runs from 6 days down to 0, so the last date is now and the
    // first is six days earlier; the int product peaks at 518,400,000 ms, which fits in an int.
    for (int i = 0; i < 7; i++) {
      // 7 days
      dates.add(new Date(System.currentTimeMillis() - (7 - i - 1) * 24 * 60 * 60 * 1000));
      values.add(new Entry(i, 0));
      values1.add(new Entry(i, 0));
      values2.add(new Entry(i, 0));
    }

    ChartLineDataSet set1;
    ChartLineDataSet set2;
    ChartLineDataSet set3;

    // The three sets start at value 0 on x positions 0 to 6; their order in LineChartData matters
    // because showWeights() fetches them by index.
    set1 = new ChartLineDataSet(values, "set0");
    set1.setLineWidth(0f);
    set1.setDrawValues(false);
    set1.drawCircles = false;
    set1.drawFilled();
    set1.mode = ChartLineDataSet.Mode.LINEAR;

    set2 = new ChartLineDataSet(values1, "set1");
    set2.setLineWidth(0f);
    set2.setDrawValues(false);
    set2.drawCircles = false;
    set2.mode = ChartLineDataSet.Mode.LINEAR;
    set2.drawFilled();

    set3 = new ChartLineDataSet(values2, "set2");
    set3.setLineWidth(0f);
    set3.setDrawValues(false);
    set3.drawFilled();
    set3.drawCircles = false;

    // create a data object with the data sets
    LineChartData data = new LineChartData(set1, set2, set3);

    // set data
    mChart.getXAxis().setValueFormatter(this);
    mChart.getXAxis().updateLabels();
    mChart.notifyDataSetChanged();
    // A fixed 0 to 80 range applies until showWeights() replaces it with bounds derived from real
    // weights.
    mChart.getAxisLeft().setAxisMinimum(0);
    mChart.getAxisLeft().setAxisMaximum(80);

    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mChartUnit.getLayoutParams();
    // The margin uses the width of "80", the top of the placeholder range, plus 22dp.
    params.setMarginStart(measureText("80").width() + DisplayUtils.dpToPx(22));
    mChart.setData(data);
    mChart.notifyDataSetChanged();

    // Apps scroll horizontally and are separated by a transparent divider decoration.
    layoutManager = new LinearLayoutManager(getActivity());
    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    adapter = new HealthAppAdapter();
    mRecyclerView.setAdapter(adapter);
    mRecyclerView.addItemDecoration(new DividerItemDecoration(5, android.R.color.transparent, 0));
    mRecyclerView.setLayoutManager(layoutManager);
  }

  @Override public void showApps(List<HealthAppListModel> apps) {
    // The caller's list is assigned directly to the adapter, and the whole list is rebound.
    adapter.items = apps;
    adapter.notifyDataSetChanged();
  }

  /**
   * A fresh Paint at text size 20 is used, so the width depends only on the string and not on the
   * font or size the label is really drawn with.
   */
  private static Rect measureText(String text) {
    Paint mPaint = new Paint();
    mPaint.setTextSize(20);
    Rect mBounds = new Rect();
    mPaint.getTextBounds(text, 0, text.length(), mBounds);
    return mBounds;
  }

  @Override public void showWeights(List<DayWeight> dayWeights) {
    // Null or empty input returns early and leaves the chart and labels from the previous call
    // unchanged.
    if (dayWeights == null || dayWeights.size() == 0) {
      return;
    }
    float heaviest = dayWeights.get(0).getWeight();
    float lightest = dayWeights.get(0).getWeight();
    long t = System.currentTimeMillis();
    // distance is never updated in the loop, so current becomes the weight of the last entry whose
    // distance from now is at most entry 0's distance; for example, entries 5, 1 and 3 days old
    // give the 3-day weight, while entries 1 and 3 days old give the first.
    long distance = Math.abs(dayWeights.get(0).getDate().getTime() - t);
    float current = 0;
    for (int i = 0; i < dayWeights.size(); i++) {
      Logger.log(dateFormat.format(dayWeights.get(i).getDate()));
      float w = dayWeights.get(i).getWeight();
      heaviest = Math.max(heaviest, w);
      lightest = Math.min(lightest, w);
      if (Math.abs(dayWeights.get(i).getDate().getTime() - t) <= distance) {
        current = w;
      }
    }

    // HALF_UP rounding to two places is converted back to a double, so a weight of 62.5 shows as
    // "62.5" with no trailing zero.
    BigDecimal b = new BigDecimal(lightest);
    double l = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    mLightest.setText(String.valueOf(l));

    b = new BigDecimal(heaviest);
    l = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    mHeaviest.setText(String.valueOf(l));

    b = new BigDecimal(current);
    l = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    mCurrentWeight.setText(String.valueOf(l));

    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mChartUnit.getLayoutParams();
    // The margin now follows the width of the heaviest value's text, which is the largest y label
    // in the data.
    params.setMarginStart(
        measureText(mHeaviest.getText().toString()).width() + DisplayUtils.dpToPx(22));

    ChartLineDataSet set1;
    ChartLineDataSet set2;
    ChartLineDataSet set3;

    // The existing sets are reused by index; set1 and set2 get the same Entry objects, one per
    // weight at x equal to its list index, while dd collects the matching dates.
    set1 = mChart.getData().getDataSetByIndex(0);
    set2 = mChart.getData().getDataSetByIndex(1);
    set3 = mChart.getData().getDataSetByIndex(2);
    List<Entry> values1 = set1.getValues();
    List<Entry> values2 = set2.getValues();
    List<Entry> values3 = set3.getValues();

    values1.clear();
    values2.clear();
    ArrayList<Date> dd = new ArrayList<>();
    for (int i = 0; i < dayWeights.size(); i++) {
      DayWeight dayWeight = dayWeights.get(i);
      Entry entry = new Entry(i, dayWeight.getWeight());
      values2.add(entry);
      values1.add(entry);
      dd.add(dayWeight.getDate());
    }
    int size = dd.size();

    if (size < 7) {
      // pad the x axis with following days up to a full week
      long base = dd.get(size - 1).getTime();
      // Padding counts forward one day at a time from the last weight's date, not from today; for
      // example, 3 weights give a gap of 4 and add dates 1 to 4 days after the last one.
      int gap = 7 - size;
      for (int i = 0; i < gap; i++) {
        dd.add(new Date(24 * 60 * 60 * 1000 * (i + 1) + base));
      }
    } else {
      // With a week or more of weights, set3 is refilled with one zero entry per weight so its x
      // span matches; with fewer, set3 keeps the entries it already had.
      values3.clear();

      for (int i = 0; i < size; i++)
        values3.add(new Entry(i, 0));

    }
    // The list is changed in place rather than reassigned because format() reads this same list
    // object.
    dates.clear();
    dates.addAll(dd);
    // set2 is the weight line: width 2, value labels formatted by PaddedAxisFormatter, and a
    // circle drawn at each point.
    set2.setColor(Color.parseColor("#FFFF7178"));
    set2.setLineWidth(2f);
    set2.setDrawValues(true);
    set2.setValueFormatter(new PaddedAxisFormatter(this));
    set2.setCircleColor(Color.parseColor("#FF7C8499"));
    set2.setDrawCircles();
    set2.drawCircles = true;
    set2.circleHoleColor = Color.parseColor("#FFFF7178");
    int circleColor = Color.parseColor("#FFFF7178");
    // circleColors is created if absent and emptied before one color is added, so repeated calls
    // do not pile up colors.
    if (set2.circleColors == null) {
      set2.circleColors = new ArrayList<>();
    }
    set2.circleColors.clear();
    set2.circleColors.add(circleColor);
    set2.circleRadius = DisplayUtils.dpToPx(4);
    set2.setValues(values2);

    // set1 draws the same points as a wider white line, with the shape_chart_bg drawable as its
    // fill.
    set1.setColor(Color.WHITE);
    set1.setLineWidth(6f);
    set1.setDrawValues(false);
    set1.drawCircles = false;
    set1.fillEnabled = true;
    set1.setFillDrawable(FitnessApplication.getInstance().getResources().getDrawable(R.drawable.shape_chart_bg));
    set1.setValues(values1);

    set3.setValues(values3);
    // create a data object with the data sets
    LineChartData data = new LineChartData(set1, set2, set3);

    // The y range scales with the data; for example, a lightest weight of 50 and a heaviest of 70
    // give an axis from 25 to 84.
    mChart.getAxisLeft().setAxisMinimum(lightest * 0.5f);
    mChart.getAxisLeft().setAxisMaximum(heaviest * 1.2f);
    mChart.setData(data);
    mChart.notifyDataSetChanged();
    mChart.setVisibleXRangeMaximum(6);
    mChart.setMaxVisibleCount(set2.getEntryCount());
    if (set2.getEntryCount() >= 2) {
      mChart.setZoom(1.01f, 1f, 2, 0);
    }
    mChart.invalidate();
  }

  /**
   * Every path returns false; a Range stored under COMPLETE_COURSE in the host activity's intent
   * only adds a SHOW_RATE event before that return.
   */
  @Override public boolean onBackPressed() {
    if (getActivity() != null) {
      Range range = (Range) getActivity().getIntent().getSerializableExtra("COMPLETE_COURSE");
      if (range != null) {
        EventBus.post("SHOW_RATE");
        return false;
      } else
        return false;
    } else
      return false;
  }

  @Override public void showUser(FitnessUser user) {
    // Gender codes 0 and 1 select image levels 3 and 2; any other code leaves the image level
    // unchanged.
    if (user.getGender() == 0) {
      mGender.setImageLevel(3);
    }
    if (user.getGender() == 1) {
      mGender.setImageLevel(2);
    }

    // The gauge runs from 15 to 40 and splits at 18.5, 24 and 30, the same bounds the BMI bands
    // below use.
    ArrayList<Float> splitPoints = new ArrayList<>();
    splitPoints.add(18.5f);
    splitPoints.add(24f);
    splitPoints.add(30f);
    mProgress.setMaxProgress(40f);
    mProgress.setStartProgress(15f);
    mProgress.setSplitPoint(splitPoints);
    // Weight is stored in kg as a numeric string; unit code 0 shows it rounded, and any other code
    // converts it to lb first; a non-numeric string makes BigDecimal or parseFloat throw
    // NumberFormatException.
    if (!TextUtils.isEmpty(user.getWeight())) {
      double w;
      if (user.getWeightUnit() == 0) {
        BigDecimal b = new BigDecimal(user.getWeight());
        w = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        mWeight.setText(String.valueOf(w));
        mWeightUnit.setText(R.string.common_weight_unit);
      } else {
        BigDecimal kg = new BigDecimal(UnitConverter.kgToLb(Float.parseFloat(user.getWeight())));
        w = kg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        mWeight.setText(String.valueOf(w));
        mWeightUnit.setText(R.string.common_lb);
      }
    }
    // BMI needs both values; when height is empty only the weight block above runs, and the height
    // labels and range keep their earlier text.
    if (!TextUtils.isEmpty(user.getHeight()) && !TextUtils.isEmpty(user.getWeight())) {

      float weight = Float.parseFloat(user.getWeight()); // kg
      float height = Float.parseFloat(user.getHeight()) / 100f;// m
      float bmi;
      // A zero height would divide by zero, so BMI is set to 0, which falls in the lowest band.
      if (Math.pow(height, 2) == 0) {
        bmi = 0;
      } else {
        bmi = (float) (weight / (Math.pow(height, 2)));
      }
      // For example, 60 kg and 165 cm give 60 / 1.65² ≈ 22.04, which lands in the healthy band.
      if (bmi < 18.5) {
        mProgress.setDes(FitnessApplication.getInstance().getString(R.string.light));
      } else if (bmi < 24f) {
        mProgress.setDes(FitnessApplication.getInstance().getString(R.string.healthy));
      } else if (bmi < 30f) {
        mProgress.setDes(FitnessApplication.getInstance().getString(R.string.overweight));
      } else {
        mProgress.setDes(FitnessApplication.getInstance().getString(R.string.obese));
      }

      mProgress.setProgress(bmi);
      mProgress.invalidate();
      // This repeats the weight display above and gives the same text.
      double w;
      if (user.getWeightUnit() == 0) {
        BigDecimal b = new BigDecimal(user.getWeight());
        w = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        mWeight.setText(String.valueOf(w));
        mWeightUnit.setText(R.string.common_weight_unit);
      } else {
        BigDecimal kg = new BigDecimal(UnitConverter.kgToLb(Float.parseFloat(user.getWeight())));
        w = kg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        mWeight.setText(String.valueOf(w));
        mWeightUnit.setText(R.string.common_lb);
      }
      double h;
      // Height is stored in cm; unit code 0 shows it to two places and hides the second label
      // pair, while any other code converts it to inches rounded to one place.
      if (user.getHeightUnit() == 0) {
        BigDecimal hh = new BigDecimal(user.getHeight());
        h = hh.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        mHeight.setVisibility(View.VISIBLE);
        mHeightUnit.setVisibility(View.VISIBLE);
        mChildHeight.setVisibility(View.GONE);
        mChildHeightUnit.setVisibility(View.GONE);
        mHeight.setText(String.valueOf(h));
        mHeightUnit.setText(R.string.common_height_unit);
      } else {
        BigDecimal hh = new BigDecimal(UnitConverter.cmToInch(Float.parseFloat(user.getHeight())));
        h = hh.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        mHeight.setVisibility(View.VISIBLE);
        mHeightUnit.setVisibility(View.VISIBLE);
        mChildHeight.setVisibility(View.VISIBLE);
        mChildHeightUnit.setVisibility(View.VISIBLE);
        // Inches, rounded to one place, are split into whole feet and the remaining inches.
        // Example: 66.93 in shows 5 and 6.9; 71.97 in shows 6 and 0.0.
        mHeight.setText(String.valueOf((int) (h / 12)));
        mHeightUnit.setText(R.string.common_fit);
        BigDecimal hhh = new BigDecimal(h % 12);
        mChildHeight.setText(String.valueOf(hhh.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue()));
        mChildHeightUnit.setText(R.string.common_in_);
      }

      // The healthy range is BMI 18.5 to 24 times height in metres squared; for example, 165 cm
      // gives 18.5 × 2.7225 = 50.37 and 24 × 2.7225 = 65.34, each followed by the unit string and
      // joined by a hyphen.
      if (user.getWeightUnit() == 0) {
        BigDecimal low = new BigDecimal(18.5 * (Math.pow(Float.parseFloat(user.getHeight()) / 100, 2)));
        double lowd = low.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        BigDecimal high = new BigDecimal(24 * (Math.pow(Float.parseFloat(user.getHeight()) / 100, 2)));
        double highd = high.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        String unit = FitnessApplication.getInstance().getString(R.string.common_weight_unit);
        mHealthRange.setText((String.valueOf(lowd) + unit) +
            "-" +
            (String.valueOf(highd) + unit));
      } else {
        // In the non-zero unit branch the same kg bounds are converted to lb before rounding.
        BigDecimal low = new BigDecimal(
            UnitConverter.kgToLb((float) (18.5 * (Math.pow(Float.parseFloat(user.getHeight()) / 100, 2)))));
        double lowd = low.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        BigDecimal high = new BigDecimal(
            UnitConverter.kgToLb(((float) (24 * (Math.pow(Float.parseFloat(user.getHeight()) / 100, 2))))));
        double highd = high.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        String unit = FitnessApplication.getInstance().getString(R.string.common_lb);
        mHealthRange.setText((String.valueOf(lowd) + unit) +
            "-" +
            (String.valueOf(highd) + unit));
      }
    }
  }

  /**
   * getActivity() returns null while the fragment is not attached to an activity.
   */
  @Override public Context getViewContext() {
    return getActivity();
  }

  @Override public void onDestroy() {
    super.onDestroy();
  }
}
