/*
 * Shows the user's own courses as a RecyclerView list. Each row gets the course name, its length
 * in whole minutes and a rounded image sized to the screen. The public courses list is the only
 * data source and is read directly at bind and count time. Row clicks go through the
 * ItemClickAdapter base, whose bind runs before the row is filled.
 */
package booty.butt.workout.female.fitness.ui.workout.adapter;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import booty.butt.workout.female.fitness.FitnessApplication;
import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.base.BaseViewHolder;
import booty.butt.workout.female.fitness.base.ItemClickAdapter;
import booty.butt.workout.female.fitness.data.dao.SportsCourses;
import booty.butt.workout.female.fitness.data.model.SportsCourse;
import booty.butt.workout.female.fitness.data.update.IconPaths;
import booty.butt.workout.female.fitness.util.CommonUtils;
import booty.butt.workout.female.fitness.util.DeviceUtil;
import booty.butt.workout.female.fitness.util.DisplayUtils;
import booty.butt.workout.female.fitness.widget.RoundedBitmapDrawable;

import butterknife.BindView;

import java.util.List;

/**
 * adapter for my training list
 */
public final class MyTrainingAdapter extends ItemClickAdapter {

    /**
     * Positions index straight into this list. A null value makes getItemCount return 0, so
     * nothing is bound.
     */
    public List<SportsCourse> courses;

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_my_training_item, parent, false);
        return new MyTrainingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MyTrainingViewHolder holder = (MyTrainingViewHolder) viewHolder;
        super.onBindViewHolder(holder, position);
        SportsCourse course = courses.get(position);
        holder.mCourseName.setText(SportsCourses.getCourseName(course.getCourseType()));
        // The course time is divided by 60 and truncated, then an apostrophe is appended. For
        // example, 450 becomes 7' because the remainder is dropped.
        holder.mTrainingTime.setText(String.valueOf((int) (course.getCourseTime() / 60L)).concat("'"));

        // course image adjust
        ViewGroup.LayoutParams layoutParams = holder.mContainer.getLayoutParams();
        // The width is 200/360 of the screen width and the height is half of that. On a 1080 px
        // screen, the width is 1080*200/360 = 600 and the height is 300. Multiplying before
        // dividing avoids early truncation.
        layoutParams.width = DeviceUtil.getScreenWidth(FitnessApplication.getInstance()) * 200 / 360;
        layoutParams.height = layoutParams.width / 2;
        holder.mContainer.setLayoutParams(layoutParams);
        // The bitmap is loaded at the size just computed, so this step must come after the layout
        // params are set.
        Bitmap bitmap = CommonUtils
                .loadFittedBitmap(IconPaths.iconPath(course.getImagePath()), layoutParams.width, layoutParams.height);

        // course image loading
        RoundedBitmapDrawable drawable =
                new RoundedBitmapDrawable(bitmap, 2 * DisplayUtils.getDensity(), 2 * DisplayUtils.getDensity());
        // Both corner radii are twice DisplayUtils.getDensity(), the same on both axes.
        holder.mContainer.setImageDrawable(drawable);
    }

    @Override public int getItemCount() {
        return courses == null ? 0 : courses.size();
    }

    /**
     * view holder for {@link MyTrainingAdapter}
     */
    static class MyTrainingViewHolder extends BaseViewHolder {

        /**
         * These package-private fields are assigned by
         * MyTrainingAdapter$MyTrainingViewHolder_ViewBinding and set to null by its unbind.
         */
        @BindView(R.id.tv_training_time) TextView mTrainingTime;
        @BindView(R.id.tv_course_name) TextView mCourseName;
        @BindView(R.id.fiv_course) ImageView mContainer;

        public MyTrainingViewHolder(View view) {
            super(view);
        }
    }

}
