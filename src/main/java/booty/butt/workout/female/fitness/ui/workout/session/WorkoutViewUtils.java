/*
 * Stateless helpers for the workout screens. They cover index stepping, duration and counter text,
 * a pop-in animation, switch-button states, and the action name and paragraph-spaced description
 * looked up by action id. updateProgressLine is the one helper that reads WorkoutState, and it
 * hands that state's shared progress list to the view. The name and description lookups swallow
 * exceptions, leaving the TextView as it was.
 */
package booty.butt.workout.female.fitness.ui.workout.session;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import booty.butt.workout.female.fitness.FitnessApplication;
import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.data.dao.SportsActions;
import booty.butt.workout.female.fitness.data.model.CourseRecord;
import booty.butt.workout.female.fitness.ui.workout.widget.ProgressLine;
import booty.butt.workout.female.fitness.util.CommonUtils;
import booty.butt.workout.female.fitness.util.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

public final class WorkoutViewUtils {

    /**
     * Type 0 steps back and stops at 0, type 1 steps forward and stops at totalSize, and any other
     * type returns 0. For example, (1, 5, 5) gives 5 and (0, 0, 5) gives 0.
     */
    public static int stepIndex(int type, int currentPosition, int totalSize) {
        int index = 0;
        if (type == 0) {
            if (currentPosition > 0) {
                index = currentPosition - 1;
            } else {
                index = 0;
            }
        } else if (type == 1) {
            if (currentPosition < totalSize) {
                index = currentPosition + 1;
            } else {
                index = totalSize;
            }
        }
        return index;
    }

    public static int countFinished(List<CourseRecord> courseRecords) {
        int finished = 0;
        for (CourseRecord courseRecord : courseRecords) {
            finished = CommonUtils.isNotNull(courseRecord) ? finished + 1 : finished;
        }
        return finished;
    }

    public static String formatDuration(long millis) {
        // Splits milliseconds into hours, minutes and seconds, each padded to two digits, so
        // 3723000 ms gives 01:02:03. Hours are not wrapped, so 100 or more print three digits, and
        // leftover milliseconds under a second are dropped.
        long mHour = millis / 1000 / 60 / 60;
        long mMinuteSecond = millis - (mHour * 3600 * 1000);
        long mMinute = mMinuteSecond / 60 / 1000;
        long mSeconds = (millis - (mHour * 3600 * 1000) - (mMinute * 60 * 1000)) / 1000;
        String hours = String.valueOf(mHour);
        if (hours.length() < 2) {
            hours = "0" + hours;
        }
        String minute = String.valueOf(mMinute);
        if (minute.length() < 2) {
            minute = "0" + minute;
        }
        String seconds = String.valueOf(mSeconds);
        if (seconds.length() < 2) {
            seconds = "0" + seconds;
        }
        return hours + ":" + minute + ":" + seconds;
    }

    /**
     * The view fades in from 0 and scales 0.7 to 1.2 to 1.0 over 200 ms. After that it waits 650
     * ms and fades out over 150 ms, about one second in all, and ends fully transparent.
     */
    public static void playEntryAnimation(View view) {
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat(View.ALPHA, 0.0f, 1.0f);
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.7f, 1.2f, 1.0f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.7f, 1.2f, 1.0f);
        ObjectAnimator entryAnim = ObjectAnimator.ofPropertyValuesHolder(view, alpha,
                scaleX, scaleY);
        entryAnim.setInterpolator(new AccelerateInterpolator());
        entryAnim.setDuration(200);
        ObjectAnimator exitAnim = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f, 0.0f));
        exitAnim.setStartDelay(650);
        exitAnim.setDuration(150);
        AnimatorSet set = new AnimatorSet();
        set.play(entryAnim).before(exitAnim);
        set.start();
    }

    /**
     * index is 1-based. The first branch wins when actionTotal is 1, so next stays enabled for a
     * single action.
     */
    public static void updateSwitchButtons(View lastBtn, View nextBtn, int index, int actionTotal) {
        if (index == 1) {
            lastBtn.setEnabled(false);
            nextBtn.setEnabled(true);
        } else if (index == actionTotal) {
            lastBtn.setEnabled(true);
            nextBtn.setEnabled(false);
        } else {
            lastBtn.setEnabled(true);
            nextBtn.setEnabled(true);
        }
    }

    public static void updateMusicIcon(ImageView iconIv) {
        if (PrefsHelper.getInstance().getBoolean("MusicStatic", true)) {
            iconIv.setSelected(true);
        } else {
            iconIv.setSelected(false);
        }
    }

    public static void setActionName(TextView nameTv, int actionId) {
        try {
            nameTv.setText(SportsActions.getActionName(actionId));
        } catch (Exception ignored) {
        }
    }

    public static void setActionCountText(TextView tvActionCount, int actionIndex, int actionTotal) {
        Context ctx = tvActionCount.getContext();
        tvActionCount.setText(ctx.getString(
                R.string.action_count, String.valueOf(actionIndex), String.valueOf(actionTotal)));
    }

    public static void setActionCountQuoted(final TextView tvActionCount, final int actionIndex, final int actionTotal,
                                        final boolean quoted) {
        Context ctx = tvActionCount.getContext();
        if (quoted) {
            tvActionCount.setText(ctx.getString(
                    R.string.action_count, actionIndex + "\"", actionTotal + "\""));
        } else {
            setActionCountText(tvActionCount, actionIndex, actionTotal);
        }
    }

    public static void updateProgressLine(ProgressLine progressLine, int index,
                                          int progress, int max) {
        WorkoutState state = WorkoutState.getInstance();
        ArrayList<Float> progressValues = state.progressValues;
        // index is 1-based, so index 3 marks two segments as passed, and progress 15 of max 30
        // fills the current one to 0.5. With max 0 the float division gives Infinity or NaN
        // instead of throwing.
        progressLine.passedCount = index - 1;
        progressLine.passedRatio = (float) progress / max;
        // This passes the WorkoutState list itself, so later changes or a reset show on the next
        // redraw.
        progressLine.ratios = progressValues;
        progressLine.invalidate();
    }

    public static void setParagraphText(TextView descTv, int actionId) {
        try {
            Context ctx = FitnessApplication.getInstance();
            String text = SportsActions.getActionDescription(actionId);
            if (!text.contains("\n")) {
                descTv.setText(text);
                return;
            }
            // Each line break becomes a newline followed by a carriage return, which gives every
            // break a spare character for the spacer image to cover.
            text = text.replace("\n", "\n\r");
            int idx = text.indexOf("\n\r");
            List<Integer> posList = new ArrayList<>();
            posList.add(idx);
            // The first index is sure to be found because the text contains a break. The loop
            // collects the rest, searching from 2 past each match.
            while (idx != -1) {
                idx = text.indexOf("\n\r", idx + 2);
                if (idx != -1) posList.add(idx);
            }
            float lineHeight = descTv.getLineHeight();
            SpannableString spannableString = new SpannableString(text);
            Drawable paragraphDrawable =
                    ContextCompat.getDrawable(ctx, R.drawable.paragraph_space);
            float density = ctx.getResources().getDisplayMetrics().density;
            // The spacer is 1 px wide and 6 dp plus (line height minus 4 dp) / 1.2 tall. With
            // density 2 and a 40 px line height that is 12 + 32 / 1.2, cast to 38 px.
            float spaceHeight = lineHeight - 4 * density;
            paragraphDrawable.setBounds(0, 0, 1, (int) (6 * density + spaceHeight / 1.2));
            for (int pos : posList) {
                // Each break gets its own span, all sharing one drawable. The span covers the
                // carriage return at pos + 1, so the line opening each paragraph grows to the
                // spacer's height.
                ImageSpan imageSpan = new ImageSpan(paragraphDrawable);
                spannableString.setSpan(imageSpan, pos + 1, pos + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            descTv.setText(spannableString);
        } catch (Exception ignored) {
        }
    }

}
