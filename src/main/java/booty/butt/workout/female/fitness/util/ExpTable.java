/*
 * Computes player experience figures: a fixed bonus per level and a cumulative threshold per
 * level, which findLevel uses to climb from a starting level.
 */
package booty.butt.workout.female.fitness.util;

public final class ExpTable {

    public static int getExpForLevelBonus(int lvl) {
        switch (lvl) {
            case 1:
                return 5;
            case 2:
                return 10;
            case 3:
                return 15;
            case 4:
                return 25;
            case 5:
                return 40;
            case 6:
                return 60;
            case 7:
                return 80;
            default:
                return 5;
        }
    }

    public static int findLevel(int start, int xp) {
        int curLvl = start;
        // The test is strictly greater. With start 1 and xp 300, level 2's threshold of 100 is
        // passed but level 3's threshold of 300 is not, so the result is 2.
        while (xp > getTotalExpForLevel(curLvl + 1)) {
            curLvl++;
        }
        return curLvl;
    }

    private static int expUpToLevel3(int level) {
        return (level - 1) * level * 100 / 2;
    }

    private static int expUpToLevel6(int level) {
        return expUpToLevel3(level) + (level - 2) * (level - 3) * 500 / 2;
    }

    private static int expUpToLevel11(int level) {
        return expUpToLevel6(level) + (level - 5) * (level - 6) * 500 * 2 / 2;
    }

    /**
     * Each band adds a steeper term to the one below. Levels 1 to 4 need 0, 100, 300 and 1100,
     * level 7 needs 8100, and level 12 needs 51600.
     */
    public static int getTotalExpForLevel(int level) {
        if (level < 4) {
            return expUpToLevel3(level);
        } else if (level < 7) {
            return expUpToLevel6(level);
        } else if (level < 12) {
            return expUpToLevel11(level);
        } else {
            return expUpToLevel11(level) + ((level - 10) * (level - 11) * 500 * 3 / 2);
        }
    }
}
