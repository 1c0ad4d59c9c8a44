-- Course content database (asset course.db, copied by FileUtil.copyDatabase and opened by
-- FitnessApplication.getCourseDaoSession). Built by tools/resources.sh: sqlite3 course.db < course.sql
-- Tables as data/local/gen/SportsActionDao and SportsCourseDao create them.

CREATE TABLE "SPORTS_ACTION" ("_id" INTEGER PRIMARY KEY AUTOINCREMENT ,"ACTION_ID" INTEGER NOT NULL ,
  "NAME" TEXT ,"IMAGE_PATH" TEXT ,"UNIT" TEXT ,"TIME" INTEGER NOT NULL ,"REST" INTEGER NOT NULL ,
  "DURATION" INTEGER NOT NULL ,"SPEED" INTEGER NOT NULL);
CREATE TABLE "SPORTS_COURSE" ("_id" INTEGER PRIMARY KEY AUTOINCREMENT ,"COURSE_ID" INTEGER NOT NULL ,
  "DIFFICULTY" INTEGER NOT NULL ,"IMAGE_PATH" TEXT ,"NAME" TEXT ,"CALORIES" INTEGER NOT NULL ,"EXERCISE" TEXT ,
  "COURSE_TIME" INTEGER NOT NULL ,"COURSE_TYPE" INTEGER NOT NULL);

-- ACTION_ID indexes the string arrays butt_action_name / butt_action_description.
-- IMAGE_PATH is the asset folder holding icon.png and the frames 1.png, 2.png.
-- UNIT "s" = timed (TIME in seconds), blank = counted (TIME repetitions, DURATION ms each).
-- TIME and REST are the base values; each course day sets its own. SPEED = ms per frame.
INSERT INTO SPORTS_ACTION (ACTION_ID, NAME, IMAGE_PATH, UNIT, TIME, REST, DURATION, SPEED) VALUES
  (0,  'Jumping Jacks',     'action/0',  's', 30, 10, 1000, 500),
  (1,  'Squats',            'action/1',  '',  12, 15, 2000, 1000),
  (2,  'Glute Bridge',      'action/2',  '',  12, 15, 2000, 1000),
  (3,  'Donkey Kicks',      'action/3',  '',  12, 15, 1500, 750),
  (4,  'Fire Hydrant',      'action/4',  '',  12, 15, 1500, 750),
  (5,  'Lunges',            'action/5',  '',  10, 15, 2000, 1000),
  (6,  'Plank',             'action/6',  's', 20, 15, 1000, 1000),
  (7,  'Crunches',          'action/7',  '',  15, 15, 1500, 750),
  (8,  'Bicycle Crunches',  'action/8',  '',  14, 15, 1500, 750),
  (9,  'Mountain Climbers', 'action/9',  's', 20, 15, 1000, 400),
  (10, 'Side Leg Raises',   'action/10', '',  12, 15, 1500, 750),
  (11, 'Wall Sit',          'action/11', 's', 20, 15, 1000, 1000);

-- Each course (COURSE_TYPE 0 butt, 1 abs, 2 legs) runs its actions in POS order; an action joins from
-- day FROM_DAY on. Day n (COURSE_ID 0..27) adds n/2 to every base TIME.
CREATE TEMP TABLE PLAN (COURSE_TYPE, POS, ACTION_ID, FROM_DAY);
INSERT INTO PLAN VALUES
  (0, 0, 0, 0), (0, 1, 1, 0), (0, 2, 2, 0), (0, 3, 3, 0), (0, 4, 4, 0), (0, 5, 5, 14), (0, 6, 11, 21),
  (1, 0, 0, 0), (1, 1, 7, 0), (1, 2, 8, 0), (1, 3, 6, 0), (1, 4, 9, 0), (1, 5, 2, 14), (1, 6, 10, 21),
  (2, 0, 0, 0), (2, 1, 1, 0), (2, 2, 5, 0), (2, 3, 10, 0), (2, 4, 11, 0), (2, 5, 9, 14), (2, 6, 4, 21);

-- COURSE_TIME (s) = sum of TIME * DURATION / 1000 + REST; CALORIES = COURSE_TIME / 8.
WITH RECURSIVE DAY(N) AS (SELECT 0 UNION ALL SELECT N + 1 FROM DAY WHERE N < 27),
ITEM AS (SELECT D.N, P.COURSE_TYPE, P.POS, A.ACTION_ID, A.TIME + D.N / 2 AS TIME, A.REST, A.DURATION
         FROM DAY D JOIN PLAN P ON P.FROM_DAY <= D.N JOIN SPORTS_ACTION A ON A.ACTION_ID = P.ACTION_ID
         ORDER BY D.N, P.COURSE_TYPE, P.POS)
INSERT INTO SPORTS_COURSE (COURSE_ID, DIFFICULTY, IMAGE_PATH, NAME, CALORIES, EXERCISE, COURSE_TIME, COURSE_TYPE)
SELECT N, N / 10 + 1, 'course/' || COURSE_TYPE, 'Day ' || (N + 1), SUM(TIME * DURATION / 1000 + REST) / 8,
       json_group_array(json_object('actionId', ACTION_ID, 'time', TIME, 'rest', REST)),
       SUM(TIME * DURATION / 1000 + REST), COURSE_TYPE
FROM ITEM GROUP BY COURSE_TYPE, N ORDER BY COURSE_TYPE, N;
