/*
 * Supplies per-course data for three courses indexed 0 to 2: banner and icon drawables, name and
 * difficulty text from string arrays, and a count of continuous days kept in preferences. Course
 * rows come from the course DAO session, looked up by day and course type. getContinuousDays and
 * resetContinuousDays use the same three preference keys, so after a reset the next read returns
 * 0.
 */
package booty.butt.workout.female.fitness.data.dao;

import booty.butt.workout.female.fitness.FitnessApplication;
import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.data.local.gen.SportsCourseDao;
import booty.butt.workout.female.fitness.data.model.SportsCourse;
import booty.butt.workout.female.fitness.util.PrefsHelper;

import java.util.List;

public final class SportsCourses {
    /**
     * Fixed tables filled by the static block; a drawable's position in each array is its course
     * index.
     */
    private static int[] bannerImages;
    private static int[] chooseIcons;

    static {
        bannerImages = new int[]{R.drawable.img_home_banner1, R.drawable.img_home_banner2, R.drawable.img_home_banner3};
        chooseIcons = new int[]{R.drawable.ic_choose_1, R.drawable.ic_choose_2, R.drawable.ic_choose_3};
    }

    /**
     * Steps back by one but stops at 0: 3 gives 2 and 0 gives 0.
     */
    public static int previousIndex(int index) {
        if (index != 0) {
            --index;
        }
        return index;
    }

    /**
     * The first argument is matched to CourseId (the day) and the second to CourseType (the course).
     */
    public static SportsCourse getSportsCourse(int day, int courseType) {
        // unique() gives null when no course has both values.
        return getSportsCourseDao().queryBuilder().where(SportsCourseDao.Properties.CourseType.eq(Integer.valueOf(courseType)), SportsCourseDao.Properties.CourseId.eq(Integer.valueOf(day))).build().unique();
    }

    public static List<SportsCourse> getAllSportsCourses() {
        return getSportsCourseDao().loadAll();
    }

    private static SportsCourseDao getSportsCourseDao() {
        // Uses the course DAO session, not the main session the record helpers use.
        return FitnessApplication.getInstance().getCourseDaoSession().sportsCourseDao;
    }

    public static String getCourseName(int course) {
        String text;
        try {
            text = FitnessApplication.getInstance().getResources().getStringArray(R.array.butt_course_name)[course];
        }
        catch (Exception exception) {
            text = "";
        }
        return text;
    }

    public static String getCourseDifficulty(int course) {
        String text;
        try {
            text = FitnessApplication.getInstance().getResources().getStringArray(R.array.butt_course_difficulty)[course];
        }
        catch (Exception exception) {
            text = "";
        }
        return text;
    }

    public static int getBannerImage(int course) {
        // Unlike the text lookups, this has no guard: an index outside 0..2 throws
        // ArrayIndexOutOfBoundsException.
        return bannerImages[course];
    }

    public static int getChooseIcon(int course) {
        return chooseIcons[course];
    }

    public static int getContinuousDays(int course) {
        int days = 0;
        switch (course) {
            // Any course other than 0, 1 or 2 returns 0 without reading preferences; a key not yet
            // stored also reads as 0.
            default: {
                break;
            }
            case 0: {
                days = PrefsHelper.getInstance().getInt("FIRST_COURSE_CONTINUOUS_DAYS", 0);
                break;
            }
            case 1: {
                days = PrefsHelper.getInstance().getInt("SECOND_COURSE_CONTINUOUS_DAYS", 0);
                break;
            }
            case 2: {
                days = PrefsHelper.getInstance().getInt("THIRD_COURSE_CONTINUOUS_DAYS", 0);
            }
        }
        return days;
    }

    /**
     * Writes 0 under the same key getContinuousDays reads; courses outside 0..2 are ignored.
     */
    public static void resetContinuousDays(int course) {
        switch (course) {
            default: {
                break;
            }
            case 0: {
                PrefsHelper.getInstance().putInt("FIRST_COURSE_CONTINUOUS_DAYS", 0);
                break;
            }
            case 1: {
                PrefsHelper.getInstance().putInt("SECOND_COURSE_CONTINUOUS_DAYS", 0);
                break;
            }
            case 2: {
                PrefsHelper.getInstance().putInt("THIRD_COURSE_CONTINUOUS_DAYS", 0);
            }
        }
    }
}
