package com.rr.localizme.util;

import android.database.sqlite.SQLiteDatabase;

/**
 * Holds the seed rows for the state and macro_category tables. Each row is written by its own
 * execSQL call with a literal SQL string.
 */
public class AppConstant {

    // Seeds the state table with the provinces, their codes and phone prefixes
    private void insertStatesData(SQLiteDatabase db) {
        // Ids are given explicitly, so every install gets the same id for each province, in this
        // order. Each call runs on its own, and none is wrapped in a transaction here. If one
        // insert throws, the rows before it stay unless the caller's transaction rolls back.
        db.execSQL("INSERT INTO state (_id, name, code, phone_code) VALUES ( 1,'La Habana', 'HAB', '7')");
        db.execSQL("INSERT INTO state (_id, name, code, phone_code) VALUES ( 2,'Matanzas', 'MTZ', '45')");
        // Accented names go in as literal text. A name containing a single quote would have to be
        // doubled ('') to keep the SQL valid.
        db.execSQL("INSERT INTO state (_id, name, code, phone_code) VALUES ( 3,'Pinar del Río', 'PNR', '48')");
        db.execSQL("INSERT INTO state (_id, name, code, phone_code) VALUES ( 4,'Camaguey', 'CMG', '32')");
        db.execSQL("INSERT INTO state (_id, name, code, phone_code) VALUES ( 5,'Santiago de Cuba', 'SCU', '22')");
        db.execSQL("INSERT INTO state (_id, name, code, phone_code) VALUES ( 6,'Ciego de Ávila', 'CAV', '33')");
        db.execSQL("INSERT INTO state (_id, name, code, phone_code) VALUES ( 7,'Isla de la Juventud', 'ISJ', '46')");
        db.execSQL("INSERT INTO state (_id, name, code, phone_code) VALUES ( 8,'Cienfuegos', 'CFG', '43')");
        db.execSQL("INSERT INTO state (_id, name, code, phone_code) VALUES ( 9,'Guantánamo', 'GTM', '21')");
        db.execSQL("INSERT INTO state (_id, name, code, phone_code) VALUES ( 10,'Sancti Spiritus', 'SSP', '41')");
        db.execSQL("INSERT INTO state (_id, name, code, phone_code) VALUES ( 11,'Las Tunas', 'LTU', '31')");
        db.execSQL("INSERT INTO state (_id, name, code, phone_code) VALUES ( 12,'Holguín', 'HLG', '24')");
        db.execSQL("INSERT INTO state (_id, name, code, phone_code) VALUES ( 13,'Villa Clara', 'VCL', '42')");
        db.execSQL("INSERT INTO state (_id, name, code, phone_code) VALUES ( 14,'Granma', 'GRM', '23')");
        // Mayabeque and Artemisa both use phone_code '47', so a phone prefix alone cannot pick out
        // a single state.
        db.execSQL("INSERT INTO state (_id, name, code, phone_code) VALUES ( 15,'Mayabeque', 'MYB', '47')");
        db.execSQL("INSERT INTO state (_id, name, code, phone_code) VALUES ( 16,'Artemisa', 'ART',  '47')");
    }

    // Seeds the macro_category table with ids 1 to 21, each with rdr 0
    private void insertCategoriesData(SQLiteDatabase db) {
        // Ids 1 to 21 are fixed, and each row sets only _id and rdr. Any other macro_category
        // column gets its column default.
        db.execSQL("INSERT INTO macro_category (_id,  rdr ) VALUES ( 1, 0)");
        db.execSQL("INSERT INTO macro_category (_id,  rdr ) VALUES ( 2, 0)");
        db.execSQL("INSERT INTO macro_category (_id,  rdr ) VALUES ( 3, 0)");
        db.execSQL("INSERT INTO macro_category (_id,  rdr ) VALUES ( 4, 0)");
        db.execSQL("INSERT INTO macro_category (_id,  rdr ) VALUES ( 5, 0)");
        db.execSQL("INSERT INTO macro_category (_id,  rdr ) VALUES ( 6, 0)");
        db.execSQL("INSERT INTO macro_category (_id,  rdr ) VALUES ( 7, 0)");
        db.execSQL("INSERT INTO macro_category (_id,  rdr ) VALUES ( 8, 0)");
        db.execSQL("INSERT INTO macro_category (_id,  rdr ) VALUES ( 9, 0)");
        db.execSQL("INSERT INTO macro_category (_id,  rdr ) VALUES ( 10, 0)");
        db.execSQL("INSERT INTO macro_category (_id,  rdr ) VALUES ( 11, 0)");
        db.execSQL("INSERT INTO macro_category (_id,  rdr ) VALUES ( 12, 0)");
        db.execSQL("INSERT INTO macro_category (_id,  rdr ) VALUES ( 13, 0)");
        db.execSQL("INSERT INTO macro_category (_id,  rdr ) VALUES ( 14, 0)");
        db.execSQL("INSERT INTO macro_category (_id,  rdr ) VALUES ( 15, 0)");
        db.execSQL("INSERT INTO macro_category (_id,  rdr ) VALUES ( 16, 0)");
        db.execSQL("INSERT INTO macro_category (_id,  rdr ) VALUES ( 17, 0)");
        db.execSQL("INSERT INTO macro_category (_id,  rdr ) VALUES ( 18, 0)");
        db.execSQL("INSERT INTO macro_category (_id,  rdr ) VALUES ( 19, 0)");
        db.execSQL("INSERT INTO macro_category (_id,  rdr ) VALUES ( 20, 0)");
        db.execSQL("INSERT INTO macro_category (_id,  rdr ) VALUES ( 21, 0)");
    }

}
