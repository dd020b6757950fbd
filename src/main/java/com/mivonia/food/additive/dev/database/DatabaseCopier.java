/*
 * Replaces the app's SQLite database file with the copy bundled in the assets under the same name.
 * It returns whether the copy finished, and ActivityMain stores that result so the copy runs once
 * per app version.
 */
package com.mivonia.food.additive.dev.database;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetManager;

import com.crashlytics.android.Crashlytics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

@SuppressLint("SdCardPath")
public class DatabaseCopier {

    /**
     * Used both as the asset name and, through DatabaseManager, as the database file name, so the
     * two must match.
     */
    public static String databaseName = "database.db";

    /**
     * Order matters: delete the old file, let the helper create the databases directory and an
     * empty file, then overwrite that file with the asset bytes. Returns true only when the whole
     * asset was written.
     */
    public static boolean copyDatabase(Context context) {
        try {
            String path = context.getDatabasePath(databaseName).getPath();
            InputStream input = null;
            OutputStream output = null;
            
            try {
                File f = new File(path);
                // The result of delete is ignored, so a file that does not exist is not an error.
                f.delete();
            } catch (Exception e) { Crashlytics.logException(e); }
            
            // Opening the helper creates the databases directory and the file when they are
            // missing, so the FileOutputStream below has a path to write to.
            DatabaseManager databaseManager = new DatabaseManager(context);
            databaseManager.openWritable();
            databaseManager.close();
            
            try {
                AssetManager assetManager = context.getAssets();
                output = new FileOutputStream(path);
                // Copies in 100-byte chunks; a 250-byte asset is read as 100, 100 and 50 bytes,
                // then -1 ends the loop.
                byte[] bytes = new byte[100];
                int length;

                input = assetManager.open(databaseName);

                while ((length = input.read(bytes)) != -1) {
                    output.write(bytes, 0, length);
                }

                input.close();
                output.close();
                return true;
            } catch (Exception e) { Crashlytics.logException(e); }
            finally {
                if (input != null) input.close();
                if (output != null) output.close();
            }

        } catch (Exception e) { Crashlytics.logException(e); }
        // Reached when opening or copying throws, so the caller leaves its version key unset.
        return false;
    }
    
}
