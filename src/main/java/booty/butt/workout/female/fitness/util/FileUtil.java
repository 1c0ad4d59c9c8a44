/*
 * Writes files: one method replaces the app's database file with a copy of the bundled asset of
 * the same name, the other saves a Bitmap as JPEG and recycles it.
 */
package booty.butt.workout.female.fitness.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileUtil {

    public static void copyDatabase(Context context, String databaseFileName) throws IOException {
        InputStream myInput = context.getAssets().open(databaseFileName);
        File databaseFile = context.getDatabasePath(databaseFileName);
        // Deleting first makes the asset overwrite any existing database; the copy below runs only
        // if the file is gone, so if deletion fails the old file stays.
        databaseFile.delete();

        if (!databaseFile.exists()) {
            databaseFile.getParentFile().mkdirs();
            OutputStream myOutput = new FileOutputStream(databaseFile);
            byte[] buffer = new byte[1024];
            int length;
            // Copies in 1 KB chunks until read returns a non-positive count at end of stream.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }

            myOutput.flush();
            myOutput.close();
            myInput.close();
        }
    }

    /**
     * 保存bitmap为JPEG文件，保存后回收bitmap
     */
    public static boolean saveBitmap(String filePath, Bitmap bitmap) {
        // Returns false without writing when external storage is not mounted or the bitmap is null
        // or already recycled.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED) && bitmap != null && !bitmap.isRecycled()) {
            FileOutputStream out = null;
            boolean result = false;
            try {
                out = new FileOutputStream(new File(filePath));
                // Quality 100 is the highest JPEG setting; result stays false if compress fails.
                if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                    out.flush();
                    result = true;
                }
            } catch (Exception e) {
                Logger.logError(e);
            } finally {
                // The bitmap is recycled only when the stream was opened, so after an open failure
                // the caller still holds a usable bitmap.
                if (out != null) {
                    try {
                        if (!bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                        out.flush();
                        out.close();
                    } catch (IOException e) {
                        Logger.logError(e);
                    }
                }
            }
            return result;
        }
        return false;
    }
}
