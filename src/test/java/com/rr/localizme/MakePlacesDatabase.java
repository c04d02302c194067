/*
 * Builds the places database file by running the app's own storage code inside a Robolectric
 * activity, then copies the result over the bundled asset. The steps run in a fixed order. First
 * the explorer preferences get the new file's path, then the shared singleton gets its context,
 * and only then is its connection fetched and used for every write. The final copy reads that same
 * file, so the seed rows, the category rows and the version row all have to be written through
 * that connection before it is closed.
 */
package com.rr.localizme;

import android.app.Activity;

import com.j256.ormlite.table.TableUtils;
import com.rr.localizme.explorer.PreferencesFactoryForExplorer;
import com.rr.localizme.infraestructure.ormhelper.DBConnection;
import com.rr.localizme.infraestructure.ormhelper.DBHelper;
import com.rr.localizme.leak.Singleton;
import com.rr.localizme.models.Category;
import com.rr.localizme.models.MetaDataDb;
import com.rr.localizme.util.AppConstant;
import com.rr.localizme.util.AppConstantFunctions;
import com.rr.localizme.util.Jsonable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

/**
 * Makes the bundled places database src/main/assets/data/localizem.sqlite3 with the app's own code: its tables,
 * the seed countries, provinces and categories, and the meta_data version row. Run: mvn -B test -Dtest=MakePlacesDatabase
 */
@RunWith(RobolectricTestRunner.class)
public class MakePlacesDatabase {
    @Test
    public void make() throws Exception {
        // A created activity supplies both the Context the singleton needs and a writable external
        // files directory to hold the new file.
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        File file = new File(activity.getExternalFilesDir(null), "localizem.sqlite3");
        file.createNewFile();
        new PreferencesFactoryForExplorer(activity).setDbPath(file.getPath());
        Singleton.getInstance().setContext(activity);
        DBConnection db = Singleton.getInstance().getDbConnection();
        db.createTable(db.getConnectionSource());
        AppConstantFunctions.loadCountries();
        AppConstantFunctions.loadLocations(activity);
        DBHelper<Category, Integer> categories = new DBHelper<>(db, Category.class);
        // Both JSON arrays go through createOrUpdate, so a category id that appears twice updates
        // the row instead of failing the insert.
        for (String json : new String[]{AppConstant.CATEGORY_PARENTS_BASE_JSON, AppConstant.CATEGORY_BASE_JSON})
            for (Category category : Jsonable.fromJson(json, Category[].class))
                categories.createOrUpdate(category);
        TableUtils.createTableIfNotExists(db.getConnectionSource(), MetaDataDb.class);
        MetaDataDb meta = new MetaDataDb();
        // The fixed id 1 keeps a single version row, because createOrUpdate overwrites that row
        // rather than adding another.
        meta.id = 1;
        meta.dbVersion = "2";
        new DBHelper<MetaDataDb, Integer>(db, MetaDataDb.class).createOrUpdate(meta);
        // VACUUM rewrites the file without free pages, so the copied asset stays compact.
        db.getWritableDatabase().execSQL("VACUUM");
        // The connection is closed before the copy, so the copy reads a file with no writes still
        // pending.
        db.close();
        // The relative path resolves against the working directory, which is the module root under
        // the mvn command, and REPLACE_EXISTING overwrites the asset already there.
        Files.copy(file.toPath(), Paths.get("src/main/assets/data/localizem.sqlite3"), StandardCopyOption.REPLACE_EXISTING);
    }
}
