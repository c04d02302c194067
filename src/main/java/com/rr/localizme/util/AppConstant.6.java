package com.rr.localizme.util;

import android.database.sqlite.SQLiteDatabase;

/**
 * Holds the seed rows for the country table as literal SQL inserts. Every statement names the same
 * nine columns in the same order, so a new column has to be added to all of them or given a
 * default in the table definition.
 */
public class AppConstant {

    /**
     * Fills the country table with rows of country names, codes, phone codes and embassy details.
     */
    private void insertCountryData(SQLiteDatabase db) {
        // Rows with no embassy keep the same shape as the others: empty strings for address and
        // phone, and 0 for the location flag and both coordinates. Readers can then treat 0,0 as
        // "no position" instead of handling NULL.
        db.execSQL("INSERT INTO country (name, code, phone_code, has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location, embassy_lat, embassy_lon) " +
                "VALUES ('Afganistán', 'AFG', '93', 0, '','', 0, 0, 0)");
        // The code column is not unique. This row and the United States row both use 'USA', so a
        // lookup by code can return more than one row. The phone_code is text, so a prefix such as
        // '1-907' keeps its hyphen and is not parsed as a number.
        db.execSQL("INSERT INTO country (name, code, phone_code, has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location, embassy_lat, embassy_lon) " +
                "VALUES ('Alaska', 'USA', '1-907', 0, '', '', 0," +
                "0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location," +
                "embassy_lat, embassy_lon) " +
                "VALUES ('Albania', 'ALB', '355', 0, '', '',0, 0, 0)");
        // First row with has_embassy_location = 1. The latitude and longitude are decimal degrees,
        // with north positive and west negative. For example, 23.137066 is about 23.14°N, and
        // -82.396681 is about 82.40°W.
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat," +
                " embassy_lon) " +
                "VALUES ('Alemania', 'DEU', '49', 1, 'Calle 13 No. 652 esq. B Vedado. La Habana', " +
                "'+53 7 8332569', 1,23.137066,-82.396681)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, " +
                "embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Andorra', 'AND', '376', 0, '', '',0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Angola', 'AGO', '244', 1,'Calle 30 No. 308 e/ 3ra y 5ta " +
                "APTO.4, Miramar, Playa. La Habana','+53 7 2042474', 1,23.1257,-82.416937)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Anguila', 'AIA', '1-264', 0, '','', 0, 0, 0)");
        // has_embassy is 1 but has_embassy_location is 0, so the address and phone are shown and
        // the coordinates stay 0,0. The two flags are set independently, and a position is only
        // meaningful when the second flag is 1.
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address," +
                " embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Antigua y Barbuda', 'ATG', '1-268',1," +
                " 'Ave. 5ta No. 6407 62 y 64, Miramar, Playa. La Habana', '+53 7 2079756', 0, 0 ,0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat," +
                " embassy_lon) VALUES ('Antillas Holandesas', 'ANT', '599',0, '', '', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Arabia Saudita', 'SAU', '966', 1,'Ave 5ta No. 4605. " +
                "Miramar. Playa. La Habana', '+53 72144590', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, " +
                "embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Argelia', 'DZA', '213', 1, 'Ave.5ta No. 2802 e/ 28 y 30 , Miramar, Playa. " +
                "La Habana', '+53 7 2042538', 0, 0 ,0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Argentina', 'ARG', '54', 1, 'Calle 36 No. 511" +
                " e/ 5ta A 7MA, Playa. La Habana', '+53 7 2042573', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address," +
                " embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Armenia', 'ARM', '374', 0, '', '',0," +
                " 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Aruba, Islas', 'ARU', '297', 0, '','', 0, 0, 0)");
        // Several rows share the two-letter code 'AN' (this row, Islas Cook and Kirguizia), and
        // most codes elsewhere have three letters. Code length is therefore not fixed at three.
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Ascensión', 'AN', '247', 0, '', '',0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, " +
                "embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Australia', 'AUS', '61', 0, '', '',0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, " +
                "embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Austria', 'AUT', '43', 1, 'Calle 5ta A, No. 6617 esq. 70, " +
                "Miramar, Playa. La Habana', '+53 7 2041235',1, 23.110544, -82.436507)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Azerbaijan', 'AZE', '994', 0, '','', 0, 0, 0)");
        // An empty code is allowed. Here and in other rows the code is '', so code cannot serve as
        // a non-empty key.
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Azores, Islas', '', '351', 0, '','', 0, 0, 0)");
        // has_embassy is 0 while an address and phone are filled in. Whether details are present
        // does not follow from the flag, so callers that show details must check the strings
        // themselves.
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Bahamas', 'BHS', '1-242', 0, 'Ave 5ta No.3006,Miramar," +
                "Playa.La Habana', '+5372069918', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Bahrein', 'BHR', '973', 0, '', '',0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Bangladesh', 'BGD', '880', 0, '','', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Barbados', 'BRB', '1-246', 1," +
                "'Calle 18 No. 715 esq. 7ma Rpto. Miramar, Playa. La Habana', '+53 " +
                "72125894', 0, 0 ,0)");
        // Address text is stored exactly as written, including irregular spacing such as '8No.',
        // so comparisons on addresses have to work on the raw text.
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Bélgica', 'BEL', '32', 1, 'Calle 8No. 309 /3ra y 5ta, Playa." +
                " La Habana', '+53 7 2042410', 1, 23.10892,-82.43939)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Belice', 'BLZ', '501', 1, 'Calle 5ta-A No. " +
                "3608 / 36 y 36-A Miramar, Playa. La Habana', '+53 72043504', 0, 0 ,0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address," +
                " embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Belarus', 'BLR', '375', 1, 'Ave.5ta No." +
                " 6405 / 64 y 66 Miramar, Playa. La Habana', '+53 7 2047330', " +
                "0,0 ,0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Benin', 'BEN', '229', 1, 'Calle 20e/ 1ra y 3ra 119, Miramar, " +
                "Playa. La Habana', '+53 7 2042179', 0, 0,0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Bermudas, Islas', 'BMU', '1-441',0, '', '', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Bhutan', 'BT', '975', 0, '', '', 0,0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, " +
                "embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Bolivia', 'BOL', '591', 1, 'Calle 164 No.1702, Miramar, " +
                "Playa. La Habana', '+53 7 2097520', 0, 0 ,0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Bosnia Herzegovina', 'BIH', '387',0, '', '', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Botswana', 'BWA', '267', 0, '', '',0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, " +
                "embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Brasil', 'BRA', '55', 1, 'Ave 3ra.Edificio Belling y 76, " +
                "Centro de negocios. Miramar. Playa', '+53 72144714', 0, 0 ,0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, " +
                "embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Brunei', 'BRN', '673', 0, '', '',0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address," +
                " embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Bulgaria', 'BGR', '359', 1," +
                " 'B No.252 e/ 11 y 13, Vedado. La Habana', '+53 7 8333125', " +
                "0, 0 ,0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, " +
                "embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Burkina Faso', 'BFA', '226', 1,'Calle 40 No. 516 e/ 5ta y 7ma, " +
                "Miramar, Playa. La Habana', '+53 7 2042217', 0, 0 ,0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Burundi', 'BDT', '257', 0, '', '',0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat," +
                " embassy_lon) VALUES ('Cabo Verde', 'CPV', '238', 1,'Calle" +
                " 20 No. 2001 ESQ.7ma, Miramar, Playa. La Habana', '+53 7 2042979', 0, 0 ,0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address," +
                " embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Caimán, Islas', 'CYM', '1-345', 0,'', '', 0," +
                " 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Cambodia', 'KHM', '855', 1, '5ta No. 7001 e/ 70 Y 72," +
                " Miramar', '+53 7 2042979', 1, 23.109912,-82.437193)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Camerún', 'CMR', '237', 0, '', '',0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Canadá', 'CAN', '1', 1, 'Calle 30 No. 518 e/" +
                " 5ta y 7ma, Miramar, Playa. La Habana', '+53 7 2040109', 1,23.120964, -82.419341)");
        // Shares phone_code '34' with the España row. phone_code is not unique, and a reverse
        // lookup from dialling prefix to country can match several rows.
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Canarias, Islas', '', '34', 0, '','', 0, 0, 0)");
        // The name literal is split across two Java strings in the middle of a word. Concatenation
        // happens at compile time, so the stored value is one unbroken word.
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat," +
                " embassy_lon) VALUES ('Centro Africana, Rep" +
                "ública', 'CAF','236', 0, '', '', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address," +
                " embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Chad', 'TCD', '235', 0, '', ''," +
                " 0,0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Checa, República', 'CZE', '420', 1," +
                "'Ave. Kohly No. 259 e/ 41 Y 43, Rpto Kohly', '+53 78833467', 1," +
                "23.112592, -82.400848)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location, embassy_lat, embassy_lon) " +
                "VALUES ('Chile', 'CHL', '56', 1, 'Calle 33 " +
                "No. 1423 e/ 14 y 18 Alturas de Miramar, " +
                "Playa, La Habana', '+53 7 2041222', 0, 0 ,0)");
        // has_embassy is 0, yet has_embassy_location is 1 with real coordinates. A map view that
        // filters only on has_embassy_location will place this row even though has_embassy is 0.
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('China', 'CHN', '86', 0, 'Calle 13 No. 551 " +
                "Vedado, Plaza.La Habana', '+53 78333005', 1, 23.137697, -82.394621)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Chipre', 'CYP', '357', 0, " +
                "'Av 5ta No 8409 Miramar Playa. La Habana', '+5372125228', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Colombia', 'COL', '57', 1, 'Calle 14 No. 515 e/ 5ta y 7ma, Playa. La Habana', '+53 7 2041246', 0, 0,0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Comores, Islas', 'COM', '269', 0," +
                "'', '', 0, 0, 0)");
        // The phone here has no '+53' prefix, unlike most rows. Phone strings are not normalised
        // to a single format, so dialling or display code must accept both forms.
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Congo, República', 'COG', '242', 0," +
                "'Av 5ta No 8409 Miramar. Playa. La Habana', '72049055', 1, 23.125068, -82.416594)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Congo, Democrático (Zaire)', 'COD'," +
                "'243', 0, '', '', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Cook, Islas', 'AN', '682', 0, '','', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address," +
                " embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Corea, República', 'KOR', '82', 0," +
                "'Calle 17 No. 752 Vedado, Plaza de la Revolución. La Habana', '+53 " +
                "7 8333073', 1, 23.12349, -82.416251)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Corea, República Democrática Popular'," +
                " 'PRK', '850', 1, '17 No. 752 /2 y Paseo, Vedado, Plaza de" +
                " la Revolución. La Habana', '+53 7 8325368', 1, 23.133872 ,-82.397144)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Costa de Marfil', 'CIV', '225', 0," +
                "'', '', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Costa Rica', 'CRI', '506', 1, " +
                "'Ave.5ta No. 6604 Planta Baja e/ 66 y 68," +
                " Miramar, Playa, La Habana', '+53 72046938', 0, 0 ,0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Croacia', 'HRV', '385', 0, '', '',0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Cuba', 'CUB', '53', 0, '', '',0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Diego García', '', '246', 0, '','', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Dinamarca', 'DNK', '45', 0, '', '',0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Djibouti, República', 'DJI', '253',1," +
                " 'Calle 22 No. 518 e/ 5ta y 7ma, Miramar, Playa, La Habana', " +
                "'+53 5 2865323', 0, 0 ,0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Dominica', 'DMA', '1-767', 1," +
                "'Calle 36 No. 507 e/ 5ta y 7ma, Miramar, Playa, La Habana', " +
                "'+53 7 2141096', 0, 0 ,0)");
        // phone_code can hold several prefixes separated by a comma, as in '1-809,1-829'. Code
        // that reads this column as one prefix has to split on the comma first.
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Dominicana, República', 'DOM'," +
                "'1-809,1-829', 1, 'Ave. 5ta No. 9202 e/ 92 y 94, Playa. La Habana'," +
                "'+53 7 2048429', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Ecuador', 'ECU', '593', 1, " +
                "'Ave 7ma No 3804, Miramar, Playa, La Habana', '+53 7 2042034', 0, 0 ,0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Egipto', 'EGY', '20', 1, 'Ave. " +
                "5ta No. 1801 esq. 18, Miramar, Playa, La Habana', '+53 7 2042441', " +
                "0, 0,0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Emiratos Árabes Unidos', '', '971',0, '', '', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Eritrea', '', '291', 0, '', '', 0,0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Eslovaquia', '', '421', 1," +
                " '66 No.521 e/ 7ma y 5ta B, Miramar', " +
                "'+53 7 2041884', 1, 23.110186,-82.433624)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Eslovenia', '', '386', 0, '', '',0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('El Salvador', 'SLV', '503', 1," +
                "'Calle 24 No. 307 e/ 3ra y 5ta, Miramar, Playa, La Habana'," +
                " '+53 72125612', 0, 0 ,0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, " +
                "embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('España', 'ESP', '34', 1, 'Calle Cárcel No. 51 " +
                "esq. Zulueta. Habana Vieja. La Habana', '+53 7 8686868',1, 23.143696, " +
                "-82.356856)");
        // The phone value ends with a trailing space inside the quotes, and that space is stored
        // as part of the string.
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Estados Unidos de América', 'USA'," +
                "'1', 0, 'Calzada y L Vedado.Plaza. La Habana', '+5378394100 ', 0, 0," +
                "0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Estonia', 'EST', '372', 0, '', '',0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, " +
                "embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Etiopía', 'ETH', '251', 1, " +
                "'Ave.5ta No. 6604 e/ 66 y 68, Miramar, Playa. " +
                "La Habana','+53 7 2069905',0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Faroes, Islas', '', '298', 0," +
                " '','', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Fiji, Islas', 'FJI', '679', 0, '','', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Filipinas, Islas', 'PHL', '63', 1,'Ave." +
                " 5ta No. 2207 esq. 24, Miramar, Playa. La Habana', '+53 7 2041372', " +
                "0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Finlandia', 'FIN', '358', 0," +
                " '','', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Francia', 'FRA', '33', 1, 'Ave 5ta Edificio " +
                "Santiago y 76, Miramar, Playa. La Habana', '+53 7 2013131',1, 23.12452, -82.42004)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, " +
                "embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Gabón', 'GAB', '241', 0, '', '', 0,0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address," +
                " embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Gambia', 'GMB', '220', 0, '', ''," +
                "0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, " +
                "embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Georgia', 'GEO', '995', 0, '', '',0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address," +
                " embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Ghana', 'GHA', '233', 1, 'Ave." +
                " 5ta No. 3407, Miramar, Playa. La Habana', '+53 7 2042153', 0," +
                " 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Gibraltar', 'GIB', '350', 0, '','', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Granada', 'GRD', '1-473', 1, 'Ave.5ta No." +
                " 2006 e/ 20 y 22, Miramar, Playa. La Habana', '+53 7 2046764'," +
                "0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Grecia', 'GRC', '30', 1, 'Ave. 5ta" +
                " No. 7802 78, Miramar, Playa. La Habana', '+53 7 2042995', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Groenlandia', 'GRL', '299', 0, '','', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Guadalupe', 'GLP', '590', 0, '','', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Guam, Isla', 'GUM', '1-671', 0, '','', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Guatemala', 'GTM', '502', 1, '20 No. 301 " +
                "e/ 3ra y 5ta, Miramar, Playa. La Habana', '+53 7 2043417', 0,0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Guyana Francesa', 'GUF', '594', 0," +
                "'', '', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Guyana, República', 'GUY', '592',1," +
                " '18 No. 506 e/ 5ta y 7ma, Miramar, Playa. La Habana', '+53 7 2042249', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Guinea Bissau', 'GNB', '245', 1," +
                "'Calle 5ta No. 8203 e/ 82 y 84, Playa. La Habana', '+53 5 2862345', 0,0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Guinea Ecuatorial', 'GNQ', '240',1," +
                " '3ra No. 1001 e/10 y 12, Miramar, Playa. La Habana', " +
                "'+53 72041720', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Guinea, República', 'GIN', '224',0," +
                " '', '', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Haití', 'HTI', '509', 1," +
                " 'Ave 5ta No. 6804 Flores, Playa. La Habana', '+53 7 2045423', 0," +
                " 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Hawai', '', '1-808', 0, '', '', 0,0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Holanda', 'NLD', '31', 1," +
                " 'Calle 8 No. 307 e/ 3ra y 5ta, Miramar, Playa. La Habana', " +
                "'+53 7 2042059', 0,0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Honduras', 'HND', '504', 1, " +
                "'Calle 3ra Edif. Habana y 78, Miramar, Playa. " +
                "La Habana', '+53 7 2045496', 0,0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Hong Kong', 'HMD', '852', 0, '','', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location," +
                "embassy_lat, embassy_lon) VALUES ('Hungría', 'HUN', '36', 1, " +
                "'Calle G No. 458 e/ 19 y 21, Vedado, Plaza de la Revolución. " +
                "La Habana', '+53 78333286', 1, 23.137697, -82.38915)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location," +
                "embassy_lat, embassy_lon) VALUES ('India', 'IND', '91', 1," +
                " 'Calle 21 No. 202 esq. K, Vedado, Plaza de la Revolución. La Habana'," +
                " '+53 7 8333287', 1, 23.139907, -82.385695)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Indonesia', 'IDN', '62', 1, '" +
                "5ta No. 1607 e/ 16 y 18, Miramar, Playa. La Habana', '+53 7 2040046', 0,0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Irán', 'IRN', '98', 1, " +
                "'5ta e/ 30 y 32 3002, Miramar, Playa. La Habana'," +
                " '+53 7 2042597', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Iraq', 'IRQ', '964', 0, " +
                "'Calle 114 y Ave 5ta A Playa Miramar La Habana', '+5372042157', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Irlanda, República', 'IRL', '353',0," +
                " '', '', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Islandia', 'ISL', '354', 0, '', '',0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Israel', 'ISR', '972', 0," +
                " '', '',0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, " +
                "embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Italia', 'ITA', '39', 1, 'Ave. 5ta esq. 4, " +
                "Miramar, Playa. La Habana', '+53 7 2045615', 1, 23.127594,-82.414534)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Jamaica', 'JAM', '1-876', 1, 'Calle 22" +
                " No. 503 e/ 5ta y 7ma, Miramar, Playa. La Habana', '+53 7 2042531'," +
                "0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Japón', 'JPN', '81', 1, 'Calle 3ra esq. 70 (Centro de Negocios), Miramar, " +
                "Playa. La Habana', '+53 7 2048904', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Jordania', 'JOR', '962', 0," +
                " '', '',0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Kazajastan', 'KAZ', '7', 1," +
                " 'Ave. 5ta No. 2203 e/ 22 y 24, Miramar, Playa. La Habana', '+53 7 2069963',0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Kenya', 'KEN', '254', 0, '', ''," +
                " 0,0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Kirguizia', 'AN', '996', 0, '', '',0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Kiribati', 'KIR', '686', 0, '', '',0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Kuwait', 'KWT', '965', 0," +
                " '', '',0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Laos', 'LAO', '856', 0, 'Ave 5ta No. 2808 " +
                "Miramar, Playa. La Habana', '+53 7 2041057', 1, 23.119701, -82.424834)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Lesotho', 'LSO', '266', 0, '', '',0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Letonia', 'LVA', '371', 0, '', '',0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Líbano', 'LBN', '961', 0, '" +
                "Ave 17 A No. 16403 Siboney', '+53 7 2086220', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Liberia', 'LBR', '231', 0, '', ''," +
                "0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Libia', 'LBY', '218', 1, 'Ave 7ma No 1402 " +
                "Miramar', '+53 7 2042991', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Liechtenstein', 'LIE', '423', 0," +
                "'', '', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Lituania', 'LTU', '370', 0," +
                " '', '',0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Luxemburgo', 'LUX', '352', 0," +
                " '','', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Macao', 'MAC', '853', 0, '', '', 0,0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Macedonia', 'MKD', '389', 0," +
                " '','', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Madagascar', 'MDG', '261', 0, '','', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Madeiras, Islas', '', '351', 0, '','', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Malasia', '', '60', 1, " +
                "'Ave. 5ta No 6612 esq. 68, Miramar, Playa. La Habana', '+53 7 2048883', 0, 0,0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Malawi', 'MWI', '265', 0, '', '',0, 0, 0)");
        // Another comma-separated phone_code, '960,500'. The second value is the same as the Islas
        // Malvinas prefix, so splitting and matching on '500' returns both rows.
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Maldivas, Islas', 'MDV', '960,500', 0," +
                " '', '', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Mali', 'MLI', '223', 1, 'Calle 36-A" +
                " No. 704 e/ 7ma y 42, Miramar, Playa. La Habana', '+53 7 2045321', 0," +
                "0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Malta', 'MLT', '356', 0, '', ''," +
                " 0,0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Malvinas, Islas', '', '500', 0, '','', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Marianas, Islas (Saipan)', 'MNP','1-670', 0, '', '', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Maruecos', '', '212', 0, '', '', 0,0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Marshall, Islas', 'MHL', '692', 0," +
                "'', '', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location," +
                "embassy_lat, embassy_lon) VALUES ('Martinica', 'MTQ', '596', 0," +
                " '','', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Mauricio, Islas', 'MUS', '230', 0," +
                "'', '', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Mauritania', 'MRT', '222', 0," +
                " '','', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Mayote', 'MYT', '269', 0, '', ''," +
                "0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('México', 'MEX', '52', 1, 'Calle 12" +
                " No. 518 e/ 5ta y 7ma, Miramar, Playa. La Habana', '+53 7 2042583', 1," +
                "23.12347, -82.41635)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Micronesia', 'FSM', '691', 0," +
                " '','', 0, 0, 0)");
        // The code literal starts with a space, ' MDA', so an exact match on 'MDA' does not find
        // this row unless the value is trimmed.
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Moldova', ' MDA', '373', 0," +
                " '', '',0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Mónaco', 'MCO', '377', 0, '', '',0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Mongolia', 'MNG', '976', 1, 'Calle 66 e/" +
                " 5ta y 5ta-A 505, Miramar, Playa. La Habana', '+53 7 2040639', 0,0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Monserrat', '', '1-664', 0, '', ''," +
                "0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Montenegro', '', '382', 0," +
                " '', '',0, 0, " +
                "0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Mozambique', 'MOZ', '258', 1,'Calle" +
                " 7ma No. 2203 e/ 22 y 24. Playa. La Habana', '+53 7 2042232', " +
                "0,0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Myanmar (Birmania)', 'MMR', '95',0," +
                " '', '', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Namibia', 'NAM', '264', 1, 'Calle " +
                "36 No 504, Miramar, Playa. La Habana', '+53 7 2041430', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Nauru', 'NRU', '674', 0, '', '', 0,0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Nepal', 'NPL', '977', 0, '', ''," +
                " 0,0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Nicaragua', 'NIC', '505', 1, 'Calle" +
                " 20 No. 709 e/ 7ma y 9na, Miramar, Playa. La Habana', '+53 7 2041025'," +
                "0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Niger', 'NER', '227', 0, '', ''," +
                " 0,0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Nigeria', 'NGA', '234', 1, '5ta " +
                "No.1401 esq. 14, Miramar, Playa. La Habana', " +
                "'+53 7 2042202', 1, 23.113339, -82.43278)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Nive', '', '683', 0, '', '', 0," +
                " 0,0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Norfolk', 'NFK', '672', 0, '', '',0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Noruega', 'NOR', '47', 1, 'Calle 30 No. 315 " +
                "e/ 3ra y 5ta, Miramar, Playa. La Habana', " +
                "'+53 7 2040696', 1,23.138329, -82.387068)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Nueva Caledonia', 'NCL', '687', 0," +
                "'', '', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Nueva Zelanda', 'NZL', '64', 0," +
                " '','', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Oman', 'OMN', '968', 0, '', '', 0," +
                "0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Pakistán', 'PAK', '92', 1, " +
                "'Ave. 5ta No. 2606 e/ 26 y 28, Miramar, Playa. La Habana', '+53 7 2141444',0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Palau', 'PLW', '680', 0, '', ''," +
                " 0,0, 0)");
        // This code has four letters, 'PALE'. Any column width or check that assumes at most three
        // characters would reject it.
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Palestina', 'PALE', '970', 1," +
                "'Calle 20 No. 714 e/ 7ma y 9na, Miramar, Playa. La Habana',"+
                " '+53 72040858', 0, 0, 0)");
        // Same phone as the Palestina row. Phone numbers are not unique across rows.
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Panamá', 'PAN', '507', 1, " +
                "'Ave 5taNo 2207, Miramar, Playa. La Habana', '+53 7 2040858', 1, 23.12128, -82.421744)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Papua y Nueva Guinea', 'PNG','675', 0, '', '', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Paraguay', 'PRY', '595', 0, 'Calle34 No 503 Miramar. Playa. La Habana', '+53 72040884', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Perú', 'PER', '51', 1, 'Calle 8 No. 307, " +
                "Miramar, Playa. La Habana', '+53 7 2042477', 1, 23.127279,-82.416251)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Polinesia Francesa', 'PYF', '689',0," +
                " '', '', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Polonia', 'POL', '48', 1," +
                " 'Calle G No. 452 esq. 19 Vedado. Plaza de la Revolución. " +
                "La Habana', '+53 78332439', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Portugal', 'PRT', '351', 1, " +
                "'Calle 7ma No. 2207 esq. 24, Miramar, Playa. " +
                "La Habana', '+53 7 2040149', 0,0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Puerto Rico', 'PRI', '1-787,1-939', 0, '', '', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Qatar', 'QAT', '974', 0, " +
                "'Av 3ra No. 3407 Miramar Playa.La Habana', '+5372040587', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Reino Unido', 'GBR', '44',1," +
                "'Calle 204 No. 1916 e/ 19 y 21 Rpto. Atabey. La Habana'," +
                "'+53 7 2725490', 0,0,0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Reunión, Islas', '', '262', 0," +
                " '','', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Ruanda', 'RWA', '250', 0, '', '',0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Rumanía', 'ROU', '40', 1, 'Ave 5ta No 6602." +
                "Miramar. Playa. La Habana', '+53 7 2047002', 1, 23.138329, -82.387411)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Rusia', 'RUS', '7', 1, 'Ave. " +
                "5ta No. 6402 e/ 62 y 66, Miramar, Playa. La Habana'," +
                " '+53 7 2040310', 1,23.113169, -82.43584)");
        // has_embassy is 1 with empty address and phone. Showing a row only because has_embassy is
        // 1 can display blank details, as with San Marino, Salomón and San Martín below.
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('San Cristóbal y Nevis', 'KNA','1-869', 1, '', '', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Salomón, Islas', 'SLB', '677', 1,'', '', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Samoa Americana', 'ASM', '1-684',0, '', '', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Samoa Occidental', 'WSM', '685', 0," +
                "'', '', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('San Marino', 'SMR', '378', 1, '','', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('San Martín', '', '590', 1," +
                " '', '',0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('San Pedro y Miquelón', 'SPM','508', 0, '', '', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('San Vicente y Granadinas', 'VCT','1-784', 1," +
                " 'Calle 3ra Edif. Jerusalén No. 403 e/ 78 y 80 (Centro de Negocios). Miramar, " +
                "Playa. La Habana', '+53 5 2851888', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Santa Elena', 'SHN', '290', 0," +
                " '','', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Santa Lucía', 'LCA', '1-758', 1," +
                "'Calle 12 No. 511 5ta y 7ma, Miramar, Playa. La Habana', " +
                "'+53 5 2851095', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Sao Tomé y Príncipe', 'STP', '239',0," +
                " '', '', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Senegal', 'SEN', '221', 0, '', ''," +
                "0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Serbia', 'SCG', '381', 1, " +
                "'Ave. 5ta No. 4406 e/ 44 y 46, Miramar, Playa. La Habana'," +
                " '+53 7 2042488', 0,0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Seychelles, Islas', 'SYC', '248',0," +
                " '', '', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Sierra Leona', 'SLE', '232', 0, '','', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Singapur', 'SGP', '65', 0, '', ''," +
                "0, 0, 0)");
        // The code literal starts with a space, ' SYR', so exact matching on 'SYR' does not find
        // this row.
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Siria', ' SYR', '963', 1, 'Calle 20 No. 514 e/ 5ta y 7ma, " +
                "Miramar, Playa. La Habana', '+53 7 2042266', 0,0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Somalia', 'SOM', '252', 0, '', ''," +
                "0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Sri Lanka', 'LKA', '94', 0, " +
                "'Ave 5ta No 3004.Miramar.Playa.La Habana', " +
                "'+5372042562', 0, 0, 0)");
        // phone_code '7' also appears on the Rusia, Kazajastan and Sudán del Sur rows, so a lookup
        // by prefix '7' returns all of them.
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('St. Marteen', '', '7', 0, '', ''," +
                "0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Sudafricana, República', 'ZAF','27'," +
                " 1, '5ta No. 4203 e/ 42 y 44, Miramar, Playa. La Habana', " +
                "'+53 72041101', 1, 23.11517, -82.43007)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Sudán', 'SDN', '249', 0, '', ''," +
                " 0,0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Sudán del Sur', '', '7', 0, '', ''," +
                "0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Suecia', 'SWE', '46', 1, 'Calle 34 " +
                "No. 510. Miramar. Playa. La Habana', '+53 7 2041194', " +
                "1, 23.117254,-82.425658)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Suiza', 'CHE', '41', 1, 'Ave. 5ta " +
                "No. 2005 e/ 20 y 22, Miramar, Playa. La Habana'," +
                " '+53 7 2042611', 1,23.121911, -82.420714)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Surinám', 'SUR', '597', 0, " +
                "'Ave 3ra y 78 Miramar.Playa.La Habana', '+5372079559', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Suazilandia', 'SWZ', '268', 0," +
                " '','', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Tailandia', 'THA', '66', 0, '', '',0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, " +
                "embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Taiwán', 'TWN', '886', 0, '', ''," +
                "0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Tajikistan', 'TJK', '992', 0, '','', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Tanzania', 'TZA', '255', 0, '', '',0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Timor Leste, República Democrática'," +
                " '', '670', 0, '', '', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Togo', 'TGO', '228', 0, '', ''," +
                " 0,0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Tokelau', 'TKL', '690', 0, '', '',0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Tonga', 'TON', '676', 0, '', ''," +
                " 0,0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Trinidad y Tobago', 'TTO', '1-868',1," +
                " 'Ave.5ta No. 6603 66 y 68, Miramar, Playa. La Habana', " +
                "'+53 72079603', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Túnez', 'TUN', '216', 0, '', ''," +
                " 0,0, " +
                "0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Turkmenistan', 'TKM', '993', 0," +
                " '','', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Turquesas y Caicos, Islas', 'TCA'," +
                "'1-649', 0, '', '', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Turquía', 'TUR', '90', 1, '5ta No.3805 e/ 38 " +
                "y 40, Miramar, Playa. La Habana', '+53 7 2042237', 1,23.116615, " +
                "-82.428123)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Tuvalú', 'TUV', '688', 0, '', '',0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Ucrania', 'UKR', '380', 1," +
                " '5ta No.4405 e/ 44 y 46, Miramar, Playa. La Habana', '+53 7 2042374', 0," +
                " 0,0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Uganda', 'UGA', '256', 0, '', ''," +
                "0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Uruguay', 'URY', '598', 0, 'Calle" +
                " 36 No 716 Miramar.Playa.La Habana', '+5372042311', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Uzbekistan', 'UZB', '998', 0, '','', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) " +
                "VALUES ('Vanuatú, Islas', 'VUT', '678', 0,'', '', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Vaticano', 'VAT', '39', 0, '', ''," +
                "0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Venezuela', 'VEN', '58', 1, 'Ave" +
                " 5ta No 1802, Miramar, Playa. La Habana', '+53 7 2042662', 1, 23.123135, -82.419299)");
        // The address matches the Venezuela row while the coordinates differ slightly. Rows are
        // independent, and nothing ties an address to a single position.
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Viet Nam', 'VNM', '84', 0, 'Ave 5ta No 1802." +
                "Miramar.Playa.La Habana', '+53 7 2041501', 1, 23.123174, -82.420027)");
        // Uses the code 'RUS', the same code as the Rusia row, so grouping or lookup by code
        // merges the two.
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Vírgenes Americanas, Islas', 'RUS','1-340', 0, '', '', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Vírgenes Británicas, Islas', 'VGB','1-284', 0, '', '', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy," +
                "embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Wallis y Futuna, Islas', '', '681'," +
                "0, '', '', 0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Yemén, República', 'YEM', '967'," +
                " 1,'Ave. 5ta No. 8201 82 y 84, Miramar, Playa. La Habana'," +
                " '+53 72041131', 0, 0, 0)");
        // The code literal ends with a space, 'ZMB ', so an exact match on 'ZMB' does not find
        // this row unless the value is trimmed.
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Zambia', 'ZMB ', '260', 0, '', '',0, 0, 0)");
        db.execSQL("INSERT INTO country (name, code, phone_code," +
                "has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, " +
                "embassy_lon) VALUES ('Zimbabwe', 'ZWE', '263', 1, 'Ave. 5ta No. 1405 " +
                "e/ 14 y 16, Miramar, Playa. La Habana', '+53 7 2042857',0, 0, 0)");
    }
}
