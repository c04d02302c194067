/*
 * ORMLite entity for the taxi_chekout table that holds only a petition id, which is also its
 * primary key.
 */
package com.rr.localizme.models;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "taxi_chekout")
public class CheckOutTaxi {
    @DatabaseField(columnName = "idPetition", dataType = DataType.INTEGER , id = true)
    public int idPetition;

    /**
     * ORMLite needs a no-argument constructor to build objects when it reads rows.
     */
    public CheckOutTaxi() {
        super();
    }

    public CheckOutTaxi(int idPetition ){
           this.idPetition=idPetition;
    }
}
