/*
 * Builds a RecyclerView list for a training plan: an optional header row, four stage rows and a
 * reset button row at the end. getItemCount and getItemViewType share one layout rule that depends
 * on whether headerView is set. onBindViewHolder maps each stage row to a 1-based stage number and
 * draws its seven day cells from trainingGuide.trainingDays. Stage and header holders are created
 * with this adapter as their listener, so their clicks come back through onDaySelected and
 * onStageClicked. Those methods, and the reset button, pass the event on to the optional outside
 * listeners together with trainingGuide or planIndex.
 */
package booty.butt.workout.female.fitness.ui.main.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import booty.butt.workout.female.fitness.FitnessApplication;
import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.base.ItemClickAdapter;
import booty.butt.workout.female.fitness.data.model.TrainingGuideModel;
import booty.butt.workout.female.fitness.ui.main.holder.ResetViewHolder;
import booty.butt.workout.female.fitness.ui.main.holder.StageBackgroundHolder;
import booty.butt.workout.female.fitness.ui.main.holder.StageViewHolder;
import booty.butt.workout.female.fitness.ui.main.widget.StageView;
import booty.butt.workout.female.fitness.util.DisplayUtils;

public final class StageAdapter extends ItemClickAdapter
        implements StageViewHolder.DayClickListener,
        StageBackgroundHolder.BackgroundClickListener {

    /**
     * View type ids for the header, the stage rows and the reset row. onCreateViewHolder and
     * onBindViewHolder need only that they differ from each other.
     */
    private static final int TYPE_HEAD = 222;
    private static final int TYPE_STAGE = 223;
    private static final int TYPE_RESET = 224;

    /**
     * When this is non-null the header takes adapter position 0 and every other row moves down by
     * one. The header holder wraps this same View instance instead of inflating a new one.
     */
    public View headerView;
    /**
     * Supplies trainingDays to the stage rows; while it is null the list has no rows at all.
     * Setting it changes getItemCount, so the RecyclerView must be notified afterwards.
     */
    public TrainingGuideModel trainingGuide;
    /**
     * Handed unchanged to ResetListener when the reset row's button is tapped; it is not an
     * adapter position.
     */
    public int planIndex;
    /**
     * Every callback below is skipped while its listener is null.
     */
    public DaySelectListener daySelectListener;
    public ResetListener resetListener;
    public StageClickListener stageClickListener;
    /**
     * Given to every stage row's StageView on bind when non-null. A null value installs nothing,
     * so the view keeps whatever listener it had before.
     */
    public StageView.AnimationFinishListener animationFinishListener;

    public interface ResetListener {
        void onResetClick(int planIndex);
    }

    public interface DaySelectListener {
        /**
         * Receives the stage and day reported by a stage row, plus the adapter's trainingGuide as
         * it is at click time.
         */
        void onDaySelected(int stage, int day, TrainingGuideModel trainingGuide);
    }

    public interface StageClickListener {
        void onStageClick();
    }



    @Override
    public int getItemCount() {
        if (null != headerView) {
            return trainingGuide == null ? 0 : 6;
        }

        return trainingGuide == null ? 0 : 5;
    }

    @Override
    public int getItemViewType(int position) {
        // This must agree with getItemCount. With a header, position 0 is the header, 1 to 4 are
        // stages and 5 is the reset row. Without one, 0 to 3 are stages and 4 is the reset row.
        int result;
        if (null != headerView) {
            if (0 == position) {
                result = TYPE_HEAD;
            } else if (position < 5) {
                result = TYPE_STAGE;
            } else {
                result = TYPE_RESET;
            }
        } else {
            if (position < 4) {
                result = TYPE_STAGE;
            } else {
                result = TYPE_RESET;
            }
        }
        return result;
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        switch (getItemViewType(position)) {
            case TYPE_HEAD:
                // The header view arrives fully built from outside, so nothing is bound here.
                break;
            case TYPE_STAGE:
                // Without a header the first stage sits at adapter position 0
                if (null == headerView) {
                    position += 1;
                }

                // From here on, position is the 1-based stage number (1 to 4) in both layouts, and
                // position - 1 is the zero-based stage index used below.
                StageViewHolder stageViewHolder = (StageViewHolder) holder;

                // Every cell is first reset to the not-yet-reached look: its number, the light
                // gradient, no icon and the ic_home_cup_b finish icon. Holders are recycled
                // between stages, so stages that the progress block below skips keep exactly this
                // state.
                stageViewHolder.mPoint.setBackgroundResource(R.drawable.circle_gradient_light);

                StageView stageInfo = stageViewHolder.mStageInfo;
                // Stops any spin that an earlier bind left running on a recycled holder's cells.
                stageInfo.sundayIcon.clearAnimation();
                stageInfo.mondayIcon.clearAnimation();
                stageInfo.tuesdayIcon.clearAnimation();
                stageInfo.wednesdayIcon.clearAnimation();
                stageInfo.thursdayIcon.clearAnimation();
                stageInfo.fridayIcon.clearAnimation();
                stageInfo.saturdayIcon.clearAnimation();
                // Cleared so that the spin at the end starts only on a cell chosen by this bind.
                stageInfo.transientView = null;

                // The sunday through saturday fields hold days 1 to 7 of the stage, in that order.
                stageInfo.sundayText.setText("1");
                stageInfo.sundayText.setTextColor(stageInfo.highlightColor);
                stageInfo.sundayIcon.setImageDrawable(null);
                stageInfo.sundayText.setBackgroundResource(R.drawable.circle_yellow_lignt_gradient);

                stageInfo.mondayText.setText("2");
                stageInfo.mondayText.setTextColor(stageInfo.highlightColor);
                stageInfo.mondayText.setBackgroundResource(R.drawable.circle_yellow_lignt_gradient);
                stageInfo.mondayIcon.setImageDrawable(null);

                stageInfo.tuesdayText.setText("3");
                stageInfo.tuesdayText.setTextColor(stageInfo.highlightColor);
                stageInfo.tuesdayText.setBackgroundResource(R.drawable.circle_yellow_lignt_gradient);
                stageInfo.tuesdayIcon.setImageDrawable(null);

                stageInfo.wednesdayText.setText("4");
                stageInfo.wednesdayText.setTextColor(stageInfo.highlightColor);
                stageInfo.wednesdayText.setBackgroundResource(R.drawable.circle_yellow_lignt_gradient);
                stageInfo.wednesdayIcon.setImageDrawable(null);

                stageInfo.thursdayText.setText("5");
                stageInfo.thursdayText.setTextColor(stageInfo.highlightColor);
                stageInfo.thursdayText.setBackgroundResource(R.drawable.circle_yellow_lignt_gradient);
                stageInfo.thursdayIcon.setImageDrawable(null);

                stageInfo.fridayText.setText("6");
                stageInfo.fridayText.setTextColor(stageInfo.highlightColor);
                stageInfo.fridayText.setBackgroundResource(R.drawable.circle_yellow_lignt_gradient);
                stageInfo.fridayIcon.setImageDrawable(null);

                stageInfo.saturdayText.setText("7");
                stageInfo.saturdayText.setTextColor(stageInfo.highlightColor);
                stageInfo.saturdayText.setBackgroundResource(R.drawable.circle_yellow_lignt_gradient);
                stageInfo.saturdayIcon.setImageDrawable(null);

                stageInfo.finishIcon.setImageResource(R.drawable.ic_home_cup_b);

                // Both connector lines start visible; the first and last stages hide one of them
                // at the end of this bind.
                stageViewHolder.line.setVisibility(View.VISIBLE);
                stageViewHolder.mBottomLine.setVisibility(View.VISIBLE);
                // Name color and point start light; the progress block below chooses light or dusk
                // for the stages it enters.
                stageViewHolder.mStageName.setTextColor(FitnessApplication.getInstance().getResources().getColor(R.color.common_cup_text_light));

                // The stage_part string is formatted with the 1-based stage number, so the rows
                // read stages 1 to 4.
                String resName = DisplayUtils.getFormattedString(R.string.stage_part, position);
                stageViewHolder.mStageName.setText(resName);

                if (null != animationFinishListener) {
                    stageViewHolder.mStageInfo.setAnimationFinishListener(animationFinishListener);
                }

                // Each stage holds 7 days; crowns mark finished days, lightning the current one
                int trainingDays = trainingGuide.trainingDays;
                // Counts the completed 7-day stages. For example, trainingDays 10 gives 1: stage
                // index 0 is complete and stage index 1 has 3 days done.
                int fullStageCount = trainingDays / 7;
                // Taken together, the two tests admit any stage whose zero-based index is at most
                // fullStageCount; later stages keep the reset state. With trainingDays 10, stages
                // 1 and 2 enter and stages 3 and 4 do not.
                if ((position - 1 < fullStageCount) || (position - 1 < fullStageCount + 1)) {
                    boolean fullStage;
                    int currentDay;
                    // Stages before the current one are complete and are drawn as day 7.
                    if (position - 1 < fullStageCount) {
                        fullStage = true;
                        currentDay = 7;
                    } else {
                        // Here the index equals fullStageCount, so lastDay is trainingDays mod 7:
                        // 10 gives 3. A multiple of 7, such as 14 at stage index 2, gives 0 with
                        // fullStage set, so that stage is drawn as just started.
                        int lastDay = trainingDays - (position - 1) * 7;
                        if (0 == lastDay) {
                            fullStage = true;
                        } else {
                            fullStage = false;
                        }
                        currentDay = lastDay;
                    }
                    if (0 == currentDay && !fullStage) {
                        stageViewHolder.mStageName.setTextColor(FitnessApplication.getInstance().getResources().getColor(R.color.common_cup_text_light));
                        stageViewHolder.mPoint.setBackgroundResource(R.drawable.circle_gradient_light);
                    } else {
                        stageViewHolder.mStageName.setTextColor(FitnessApplication.getInstance().getResources().getColor(R.color.common_cup_text_dusk));
                        stageViewHolder.mPoint.setBackgroundResource(R.drawable.circle_gradient_dusk);
                    }

                    StageView stageView = stageViewHolder.mStageInfo;
                    // currentDay is the number of finished days in this stage. Cells 1 to
                    // currentDay get a crown on ic_home_circle with their text cleared, the next
                    // cell gets lightning and becomes transientView, and the later cells keep
                    // their numbers. For example, 3 gives crowns on days 1 to 3 and lightning on
                    // day 4.
                    switch (currentDay) {
                        // Each case rewrites all seven cells and the finish icon, not only the
                        // cells that differ from the reset state.
                        case 1:
                            stageView.sundayText.setText(null);
                            stageView.sundayIcon.setImageResource(R.drawable.ic_hoem_crown);
                            stageView.sundayText.setBackgroundResource(R.drawable.ic_home_circle);

                            stageView.mondayText.setText(null);
                            stageView.mondayText.setBackgroundResource(R.drawable.ic_home_circle);
                            stageView.mondayIcon.setImageResource(R.drawable.ic_home_lightning);
                            stageView.transientView = stageView.mondayIcon;

                            stageView.tuesdayText.setText("3");
                            stageView.tuesdayText.setBackgroundResource(R.drawable.circle_yellow_lignt_gradient);
                            stageView.tuesdayIcon.setImageDrawable(null);

                            stageView.wednesdayText.setText("4");
                            stageView.wednesdayText.setBackgroundResource(R.drawable.circle_yellow_lignt_gradient);
                            stageView.wednesdayIcon.setImageDrawable(null);

                            stageView.thursdayText.setText("5");
                            stageView.thursdayText.setBackgroundResource(R.drawable.circle_yellow_lignt_gradient);
                            stageView.thursdayIcon.setImageDrawable(null);

                            stageView.fridayText.setText("6");
                            stageView.fridayText.setBackgroundResource(R.drawable.circle_yellow_lignt_gradient);
                            stageView.fridayIcon.setImageDrawable(null);

                            stageView.saturdayText.setText("7");
                            stageView.saturdayText.setBackgroundResource(R.drawable.circle_yellow_lignt_gradient);
                            stageView.saturdayIcon.setImageDrawable(null);

                            stageView.finishIcon.setImageResource(R.drawable.ic_home_cup_b);
                            break;
                        case 2:
                            stageView.sundayIcon.setImageResource(R.drawable.ic_hoem_crown);
                            stageView.sundayText.setText(null);
                            stageView.sundayText.setBackgroundResource(R.drawable.ic_home_circle);

                            stageView.mondayText.setText(null);
                            stageView.mondayText.setBackgroundResource(R.drawable.ic_home_circle);
                            stageView.mondayIcon.setImageResource(R.drawable.ic_hoem_crown);

                            stageView.tuesdayText.setText(null);
                            stageView.tuesdayText.setBackgroundResource(R.drawable.ic_home_circle);
                            stageView.tuesdayIcon.setImageResource(R.drawable.ic_home_lightning);
                            stageView.transientView = stageView.tuesdayIcon;

                            stageView.wednesdayText.setText("4");
                            stageView.wednesdayText.setBackgroundResource(R.drawable.circle_yellow_lignt_gradient);
                            stageView.wednesdayIcon.setImageDrawable(null);

                            stageView.thursdayText.setText("5");
                            stageView.thursdayText.setBackgroundResource(R.drawable.circle_yellow_lignt_gradient);
                            stageView.thursdayIcon.setImageDrawable(null);

                            stageView.fridayText.setText("6");
                            stageView.fridayText.setBackgroundResource(R.drawable.circle_yellow_lignt_gradient);
                            stageView.fridayIcon.setImageDrawable(null);

                            stageView.saturdayText.setText("7");
                            stageView.saturdayText.setBackgroundResource(R.drawable.circle_yellow_lignt_gradient);
                            stageView.saturdayIcon.setImageDrawable(null);

                            stageView.finishIcon.setImageResource(R.drawable.ic_home_cup_b);
                            break;
                        case 3:
                            stageView.sundayIcon.setImageResource(R.drawable.ic_hoem_crown);
                            stageView.sundayText.setText(null);
                            stageView.sundayText.setBackgroundResource(R.drawable.ic_home_circle);

                            stageView.mondayText.setText(null);
                            stageView.mondayText.setBackgroundResource(R.drawable.ic_home_circle);
                            stageView.mondayIcon.setImageResource(R.drawable.ic_hoem_crown);

                            stageView.tuesdayText.setText(null);
                            stageView.tuesdayText.setBackgroundResource(R.drawable.ic_home_circle);
                            stageView.tuesdayIcon.setImageResource(R.drawable.ic_hoem_crown);

                            stageView.wednesdayText.setText(null);
                            stageView.wednesdayText.setBackgroundResource(R.drawable.ic_home_circle);
                            stageView.wednesdayIcon.setImageResource(R.drawable.ic_home_lightning);
                            stageView.transientView = stageView.wednesdayIcon;

                            stageView.thursdayText.setText("5");
                            stageView.thursdayText.setBackgroundResource(R.drawable.circle_yellow_lignt_gradient);
                            stageView.thursdayIcon.setImageDrawable(null);

                            stageView.fridayText.setText("6");
                            stageView.fridayText.setBackgroundResource(R.drawable.circle_yellow_lignt_gradient);
                            stageView.fridayIcon.setImageDrawable(null);

                            stageView.saturdayText.setText("7");
                            stageView.saturdayText.setBackgroundResource(R.drawable.circle_yellow_lignt_gradient);
                            stageView.saturdayIcon.setImageDrawable(null);

                            stageView.finishIcon.setImageResource(R.drawable.ic_home_cup_b);
                            break;
                        case 4:
                            stageView.sundayIcon.setImageResource(R.drawable.ic_hoem_crown);
                            stageView.sundayText.setText(null);
                            stageView.sundayText.setBackgroundResource(R.drawable.ic_home_circle);

                            stageView.mondayText.setText(null);
                            stageView.mondayText.setBackgroundResource(R.drawable.ic_home_circle);
                            stageView.mondayIcon.setImageResource(R.drawable.ic_hoem_crown);

                            stageView.tuesdayText.setText(null);
                            stageView.tuesdayText.setBackgroundResource(R.drawable.ic_home_circle);
                            stageView.tuesdayIcon.setImageResource(R.drawable.ic_hoem_crown);

                            stageView.wednesdayText.setText(null);
                            stageView.wednesdayText.setBackgroundResource(R.drawable.ic_home_circle);
                            stageView.wednesdayIcon.setImageResource(R.drawable.ic_hoem_crown);

                            stageView.thursdayText.setText(null);
                            stageView.thursdayText.setBackgroundResource(R.drawable.ic_home_circle);
                            stageView.thursdayIcon.setImageResource(R.drawable.ic_home_lightning);
                            stageView.transientView = stageView.thursdayIcon;

                            stageView.fridayText.setText("6");
                            stageView.fridayText.setBackgroundResource(R.drawable.circle_yellow_lignt_gradient);
                            stageView.fridayIcon.setImageDrawable(null);

                            stageView.saturdayText.setText("7");
                            stageView.saturdayText.setBackgroundResource(R.drawable.circle_yellow_lignt_gradient);
                            stageView.saturdayIcon.setImageDrawable(null);

                            stageView.finishIcon.setImageResource(R.drawable.ic_home_cup_b);
                            break;
                        case 5:
                            stageView.sundayIcon.setImageResource(R.drawable.ic_hoem_crown);
                            stageView.sundayText.setText(null);
                            stageView.sundayText.setBackgroundResource(R.drawable.ic_home_circle);

                            stageView.mondayText.setText(null);
                            stageView.mondayText.setBackgroundResource(R.drawable.ic_home_circle);
                            stageView.mondayIcon.setImageResource(R.drawable.ic_hoem_crown);

                            stageView.tuesdayText.setText(null);
                            stageView.tuesdayText.setBackgroundResource(R.drawable.ic_home_circle);
                            stageView.tuesdayIcon.setImageResource(R.drawable.ic_hoem_crown);

                            stageView.wednesdayText.setText(null);
                            stageView.wednesdayText.setBackgroundResource(R.drawable.ic_home_circle);
                            stageView.wednesdayIcon.setImageResource(R.drawable.ic_hoem_crown);

                            stageView.thursdayText.setText(null);
                            stageView.thursdayText.setBackgroundResource(R.drawable.ic_home_circle);
                            stageView.thursdayIcon.setImageResource(R.drawable.ic_hoem_crown);

                            stageView.fridayText.setText(null);
                            stageView.fridayText.setBackgroundResource(R.drawable.ic_home_circle);
                            stageView.fridayIcon.setImageResource(R.drawable.ic_home_lightning);
                            stageView.transientView = stageView.fridayIcon;

                            stageView.saturdayText.setText("7");
                            stageView.saturdayText.setBackgroundResource(R.drawable.circle_yellow_lignt_gradient);
                            stageView.saturdayIcon.setImageDrawable(null);

                            stageView.finishIcon.setImageResource(R.drawable.ic_home_cup_b);
                            break;
                        // With six days done, the lightning falls on the last cell.
                        case 6:
                            stageView.sundayIcon.setImageResource(R.drawable.ic_hoem_crown);
                            stageView.sundayText.setText(null);
                            stageView.sundayText.setBackgroundResource(R.drawable.ic_home_circle);

                            stageView.mondayText.setText(null);
                            stageView.mondayText.setBackgroundResource(R.drawable.ic_home_circle);
                            stageView.mondayIcon.setImageResource(R.drawable.ic_hoem_crown);

                            stageView.tuesdayText.setText(null);
                            stageView.tuesdayText.setBackgroundResource(R.drawable.ic_home_circle);
                            stageView.tuesdayIcon.setImageResource(R.drawable.ic_hoem_crown);

                            stageView.wednesdayText.setText(null);
                            stageView.wednesdayText.setBackgroundResource(R.drawable.ic_home_circle);
                            stageView.wednesdayIcon.setImageResource(R.drawable.ic_hoem_crown);

                            stageView.thursdayText.setText(null);
                            stageView.thursdayText.setBackgroundResource(R.drawable.ic_home_circle);
                            stageView.thursdayIcon.setImageResource(R.drawable.ic_hoem_crown);

                            stageView.fridayText.setText(null);
                            stageView.fridayText.setBackgroundResource(R.drawable.ic_home_circle);
                            stageView.fridayIcon.setImageResource(R.drawable.ic_hoem_crown);

                            stageView.saturdayText.setText(null);
                            stageView.saturdayText.setBackgroundResource(R.drawable.ic_home_circle);
                            stageView.saturdayIcon.setImageResource(R.drawable.ic_home_lightning);
                            stageView.transientView = stageView.saturdayIcon;

                            stageView.finishIcon.setImageResource(R.drawable.ic_home_cup_b);
                            break;
                        // A finished stage has seven crowns and no lightning cell, and its finish
                        // icon changes from ic_home_cup_b to ic_home_cup. transientView stays
                        // null, so nothing spins.
                        case 7:
                            stageView.sundayIcon.setImageResource(R.drawable.ic_hoem_crown);
                            stageView.sundayText.setText(null);
                            stageView.sundayText.setBackgroundResource(R.drawable.ic_home_circle);

                            stageView.mondayText.setText(null);
                            stageView.mondayText.setBackgroundResource(R.drawable.ic_home_circle);
                            stageView.mondayIcon.setImageResource(R.drawable.ic_hoem_crown);

                            stageView.tuesdayText.setText(null);
                            stageView.tuesdayText.setBackgroundResource(R.drawable.ic_home_circle);
                            stageView.tuesdayIcon.setImageResource(R.drawable.ic_hoem_crown);

                            stageView.wednesdayText.setText(null);
                            stageView.wednesdayText.setBackgroundResource(R.drawable.ic_home_circle);
                            stageView.wednesdayIcon.setImageResource(R.drawable.ic_hoem_crown);

                            stageView.thursdayText.setText(null);
                            stageView.thursdayText.setBackgroundResource(R.drawable.ic_home_circle);
                            stageView.thursdayIcon.setImageResource(R.drawable.ic_hoem_crown);

                            stageView.fridayText.setText(null);
                            stageView.fridayText.setBackgroundResource(R.drawable.ic_home_circle);
                            stageView.fridayIcon.setImageResource(R.drawable.ic_hoem_crown);

                            stageView.saturdayText.setText(null);
                            stageView.saturdayText.setBackgroundResource(R.drawable.ic_home_circle);
                            stageView.saturdayIcon.setImageResource(R.drawable.ic_hoem_crown);

                            stageView.finishIcon.setImageResource(R.drawable.ic_home_cup);
                            break;
                        // Reached when trainingDays is a multiple of 7 and this is the next stage,
                        // for example 14 at the third stage. No cell has a crown, and day 1
                        // carries the lightning.
                        case 0:
                            if (fullStage) {
                                stageView.sundayText.setText(null);
                                stageView.sundayIcon.setImageResource(R.drawable.ic_home_lightning);
                                stageView.sundayText.setBackgroundResource(R.drawable.ic_home_circle);
                                stageView.transientView = stageView.sundayIcon;
                            } else {
                                stageView.sundayText.setText("1");
                                stageView.sundayIcon.setImageDrawable(null);
                                stageView.sundayText.setBackgroundResource(R.drawable.circle_yellow_lignt_gradient);
                            }
                            stageView.mondayText.setText("2");
                            stageView.mondayText.setBackgroundResource(R.drawable.circle_yellow_lignt_gradient);
                            stageView.mondayIcon.setImageDrawable(null);

                            stageView.tuesdayText.setText("3");
                            stageView.tuesdayText.setBackgroundResource(R.drawable.circle_yellow_lignt_gradient);
                            stageView.tuesdayIcon.setImageDrawable(null);

                            stageView.wednesdayText.setText("4");
                            stageView.wednesdayText.setBackgroundResource(R.drawable.circle_yellow_lignt_gradient);
                            stageView.wednesdayIcon.setImageDrawable(null);

                            stageView.thursdayText.setText("5");
                            stageView.thursdayText.setBackgroundResource(R.drawable.circle_yellow_lignt_gradient);
                            stageView.thursdayIcon.setImageDrawable(null);

                            stageView.fridayText.setText("6");
                            stageView.fridayText.setBackgroundResource(R.drawable.circle_yellow_lignt_gradient);
                            stageView.fridayIcon.setImageDrawable(null);

                            stageView.saturdayText.setText("7");
                            stageView.saturdayText.setBackgroundResource(R.drawable.circle_yellow_lignt_gradient);
                            stageView.saturdayIcon.setImageDrawable(null);
                            stageView.finishIcon.setImageResource(R.drawable.ic_home_cup_b);
                            break;
                    }
                    // At most one cell, the lightning one, spins. Marking it as having transient
                    // state asks RecyclerView not to recycle that view while the animation runs.
                    // The clearAnimation calls at the start of the next stage bind stop it.
                    if (null != stageView.transientView) {
                        stageView.transientView.setHasTransientState(true);
                        stageView.transientView.startAnimation(stageView.spinAnimation);
                    }
                }


                // The first stage hides its upper connector and the fourth hides its lower one,
                // because they are the first and last of the four stage rows. The middle stages
                // keep both lines visible from the reset earlier in this bind.
                if (position - 1 == 0) {
                    stageViewHolder.line.setVisibility(View.INVISIBLE);
                }
                if (position - 1 == 3) {
                    stageViewHolder.mBottomLine.setVisibility(View.INVISIBLE);
                }
                break;
            case TYPE_RESET:
                ResetViewHolder resetViewHolder = (ResetViewHolder) holder;
                // The listener is replaced on every bind. It forwards planIndex, not the
                // adapter position.
                resetViewHolder.mResetBut.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both resetListener and planIndex are read when the button is clicked, so
                        // values set after the bind are the ones used.
                        if (null != resetListener) {
                            resetListener.onResetClick(planIndex);
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void onDaySelected(int part, int day) {
        if (null != daySelectListener) {
            daySelectListener.onDaySelected(part, day, trainingGuide);
        }
    }

    @Override
    public void onStageClicked() {
        if (null != stageClickListener) {
            stageClickListener.onStageClick();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder result;
        // Stage rows are inflated from item_stage and wired back to this adapter through both the
        // holder's listener and StageView.setAdapter. The header wraps headerView directly, which
        // getItemViewType allows only while headerView is set. Every other type gets the item_rest
        // reset row.
        switch (viewType) {
            case TYPE_STAGE:
                StageViewHolder stageViewHolder = new StageViewHolder(layoutInflater.inflate(R.layout.item_stage, parent, false));
                stageViewHolder.listener = this;
                stageViewHolder.mStageInfo.setAdapter(this);
                result = stageViewHolder;
                break;
            case TYPE_HEAD:
                StageBackgroundHolder backgroundHolder = new StageBackgroundHolder(headerView);
                backgroundHolder.backgroundListener = this;
                result = backgroundHolder;
                break;
            default:
                result = new ResetViewHolder(layoutInflater.inflate(R.layout.item_rest, parent, false));
                break;
        }

        return result;
    }

}
