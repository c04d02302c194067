/*
 * Seeds five lookup tables of a local SQLite database with fixed rows: region, country, state,
 * macro_category and city. Each row is one literal INSERT statement run through
 * SQLiteDatabase.execSQL. Every method takes an already open, writable database handle, returns
 * nothing and checks nothing, so the target tables must already exist with the listed columns
 * before any of them runs. Regions, states and categories get explicit _id values, while countries
 * and cities leave _id to the table. City rows point at state rows through their numeric state
 * column, which holds the ids 1 to 16 written by the state method, so those two sets of rows only
 * make sense together.
 */
package com.rr.localizme.infraestructure.ormhelper;

import android.database.sqlite.SQLiteDatabase;

/**
 * Class for inserting default data needed in app
 * 
 */
public class DefaultdData {

	/**
	 * Writes the region rows one statement at a time. Each row gets a hand-picked _id, a display
	 * name, a data file name ending in .cyr, a null date, and installed and active both set to 0,
	 * so every region starts out neither installed nor active. No transaction is opened here. If
	 * one statement throws an SQLException, the rows written before it stay unless a transaction
	 * opened by the caller is rolled back, and the rows after it are never written.
	 */
	private void insertRegionsData( SQLiteDatabase db ){
		// The first region uses _id 0. Because the id is written as a literal rather than left to
		// the table, this row gets 0 whatever order the statements run in. Any stored reference to
		// a region id therefore keeps pointing at the same name as long as these statements are
		// the source of the data.
		db.execSQL("INSERT INTO region ( _id, name, file_name, date, installed, active ) VALUES ( 0, 'La Habana', 'data_habana.cyr', null, 0, 0)");		
		// Ids step by 100: the statement at position n, counting from zero, gets n × 100. This
		// second row is 1 × 100 = 100, and the last of the nineteen rows is 18 × 100 = 1800. The
		// step leaves 99 unused ids between neighbours, and a region appended after the last one
		// would take 1900 to stay in the pattern.
		db.execSQL("INSERT INTO region ( _id, name, file_name, date, installed, active ) VALUES ( 100, 'Varadero', 'data_varadero.cyr', null, 0, 0)");
		// Names hold non-ASCII letters such as the diaeresis here. The Java string is handed to
		// SQLite as Unicode text, so the accented form is what gets stored and what a later query
		// must match. An unaccented spelling written elsewhere will not compare equal to it.
		db.execSQL("INSERT INTO region ( _id, name, file_name, date, installed, active ) VALUES ( 200, 'Camagüey', 'data_camaguey.cyr', null, 0, 0)");
		db.execSQL("INSERT INTO region ( _id, name, file_name, date, installed, active ) VALUES ( 300, 'Pinar del Río', 'data_pinar.cyr', null, 0, 0)");
		// file_name is the only column here that ties a region row to its data file. Renaming such
		// a file therefore means editing the matching literal as well. The date column is written
		// as SQL NULL, not as an empty string, so readers test it with IS NULL.
		db.execSQL("INSERT INTO region ( _id, name, file_name, date, installed, active ) VALUES ( 400, 'Ciego de Ávila', 'data_ciego.cyr', null, 0, 0)");
		db.execSQL("INSERT INTO region ( _id, name, file_name, date, installed, active ) VALUES ( 500, 'Santiago de Cuba', 'data_santiago.cyr', null, 0, 0)");
		db.execSQL("INSERT INTO region ( _id, name, file_name, date, installed, active ) VALUES ( 600, 'Holguín', 'data_holguin.cyr', null, 0, 0)");
		db.execSQL("INSERT INTO region ( _id, name, file_name, date, installed, active ) VALUES ( 700, 'Las Tunas', 'data_tunas.cyr', null, 0, 0)");	
		// The region list is not the same list as the state rows written by insertStatesData.
		// Entries such as this one, Varadero and Baracoa are not among the sixteen state names,
		// and no column in either INSERT links a region to a state. The two id schemes, multiples
		// of 100 here and 1 to 16 for state, are separate and must not be mixed.
		db.execSQL("INSERT INTO region ( _id, name, file_name, date, installed, active ) VALUES ( 800, 'Trinidad', 'data_trinidad.cyr', null, 0, 0)");
		db.execSQL("INSERT INTO region ( _id, name, file_name, date, installed, active ) VALUES ( 900, 'Villa Clara', 'data_villaclara.cyr', null, 0, 0)");
		db.execSQL("INSERT INTO region ( _id, name, file_name, date, installed, active ) VALUES ( 1000, 'Cienfuegos', 'data_cienfuegos.cyr', null, 0, 0)");
		db.execSQL("INSERT INTO region ( _id, name, file_name, date, installed, active ) VALUES ( 1100, 'Baracoa', 'data_baracoa.cyr', null, 0, 0)");
		db.execSQL("INSERT INTO region ( _id, name, file_name, date, installed, active ) VALUES ( 1200, 'Guantánamo', 'data_guantanamo.cyr', null, 0, 0)");
		db.execSQL("INSERT INTO region ( _id, name, file_name, date, installed, active ) VALUES ( 1300, 'Sancti Spiritus', 'data_sancti_spiritus.cyr', null, 0, 0)");
		db.execSQL("INSERT INTO region ( _id, name, file_name, date, installed, active ) VALUES ( 1400, 'Matanzas', 'data_matanzas.cyr', null, 0, 0)");
		db.execSQL("INSERT INTO region ( _id, name, file_name, date, installed, active ) VALUES ( 1500, 'Artemisa', 'data_artemisa.cyr', null, 0, 0)");
		db.execSQL("INSERT INTO region ( _id, name, file_name, date, installed, active ) VALUES ( 1600, 'Mayabeque', 'data_mayabeque.cyr', null, 0, 0)");
		db.execSQL("INSERT INTO region ( _id, name, file_name, date, installed, active ) VALUES ( 1700, 'Granma', 'data_granma.cyr', null, 0, 0)");
		// Last region, _id 1800. Any region added here needs an _id not already used above. If _id
		// is the table's primary key, a repeated value makes execSQL throw and stops the method at
		// that statement, leaving later rows unwritten.
		db.execSQL("INSERT INTO region ( _id, name, file_name, date, installed, active ) VALUES ( 1800, 'Isla de la Juventud', 'data_isla.cyr', null, 0, 0)");
	}

	/**
	 * Writes one country row per statement, in rough alphabetical order of the Spanish name, with
	 * a blank line between letter groups. Every statement names all nine columns, so the rows do
	 * not depend on the table's column order. _id is left out, so the table supplies it. The
	 * columns fall into three sets: identity (name, code, phone_code), embassy contact
	 * (has_embassy, embassy_address, embassy_phone) and embassy map position
	 * (has_embassy_location, embassy_lat, embassy_lon).
	 */
	private void insertCountryData( SQLiteDatabase db ){
		// A country with no embassy data has has_embassy 0, empty address and phone strings,
		// has_embassy_location 0 and both coordinates 0. Code reading these rows should decide
		// with the two flags rather than by comparing coordinates with 0, because (0, 0) is itself
		// a real point on the globe and would otherwise look like a valid position.
		db.execSQL("INSERT INTO country (name, code, phone_code, has_embassy,embassy_address, embassy_phone, has_embassy_location, embassy_lat, embassy_lon) VALUES ('Afganistán', 'AFG', '93', 0, '','', 0, 0, 0)");
		// Country codes are not unique across rows: this row shares its code with the row for the
		// whole country further down, and 'AN' is carried by several unrelated rows. A lookup by
		// code can therefore return more than one row. The phone code '1-907' also shows that
		// phone_code is free text containing a hyphen, not a number.
		db.execSQL("INSERT INTO country (name, code, phone_code, has_embassy,embassy_address, embassy_phone, has_embassy_location, embassy_lat, embassy_lon) VALUES ('Alaska', 'USA', '1-907', 0, '', '', 0,0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Albania', 'ALB', '355', 0, '', '',0, 0, 0)");
		// First row with a map position: has_embassy_location is 1, and the coordinates are
		// unquoted numeric literals, so they reach SQLite as numbers rather than text. Latitude is
		// positive (north) and longitude negative (west). All located rows in this method lie
		// between latitude 23.10 and 23.15 and longitude -82.44 and -82.35, a handy range check
		// when editing a coordinate.
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Alemania', 'DEU', '49', 1, 'Calle 13 No. 652 esq. B Vedado. La Habana', '+53 7 8332569', 1,23.137066,-82.396681)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Andorra', 'AND', '376', 0, '', '',0, 0, 0)");
		// A located row also carries its address and phone as plain text. The phone keeps spaces
		// and a leading plus sign exactly as typed, while other rows write it without spaces or
		// without the plus. Nothing normalises these strings on insert, so dialing or matching
		// code has to strip formatting itself.
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Angola', 'AGO', '244', 1,'Calle 30 No. 308 e/ 3ra y 5ta APTO.4, Miramar, Playa. La Habana','+53 7 2042474', 1,23.1257,-82.416937)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Anguila', 'AIA', '1-264', 0, '','', 0, 0, 0)");
		// has_embassy is 1 but has_embassy_location is 0, so the coordinates are written as 0. The
		// contact text is usable while the map position is not. The two flags are set
		// independently throughout this method, and all four combinations of them occur somewhere
		// in the rows.
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Antigua y Barbuda', 'ATG', '1-268',1, 'Ave. 5ta No. 6407 62 y 64, Miramar, Playa. La Habana', '+53 7 2079756', 0, 0 ,0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Antillas Holandesas', 'ANT', '599',0, '', '', 0, 0, 0)");
		// The spacing inside the phone text differs from the rows above. Since the value is a
		// quoted literal, SQLite stores it character for character, so an equality comparison on
		// embassy_phone depends on that exact formatting and not on the digits alone.
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Arabia Saudita', 'SAU', '966', 1,'Ave 5ta No. 4605. Miramar. Playa. La Habana', '+53 72144590', 0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Argelia', 'DZA', '213', 1, 'Ave.5ta No. 2802 e/ 28 y 30 , Miramar, Playa. La Habana', '+53 7 2042538', 0, 0 ,0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Argentina', 'ARG', '54', 1, 'Calle 36 No. 511 e/ 5ta A 7MA, Playa. La Habana', '+53 7 2042573', 0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Armenia', 'ARM', '374', 0, '', '',0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Aruba, Islas', 'ARU', '297', 0, '','', 0, 0, 0)");
		// Codes are not always three letters. This row uses a two-letter value that other rows
		// also carry, 'BT' below is two letters, and 'PALE' further down is four. Code that sizes,
		// pads or validates the code column has to accept these lengths.
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Ascención', 'AN', '247', 0, '', '',0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Australia', 'AUS', '61', 0, '', '',0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Austria', 'AUT', '43', 1, 'Calle 5ta A, No. 6617 esq. 70, Miramar, Playa. La Habana', '+53 7 2041235',1, 23.110544, -82.436507)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Azerbaijan', 'AZE', '994', 0, '','', 0, 0, 0)");
		// An empty string is stored as the code for entries that have none here, so code may be ''
		// as well as a letter code. The phone code '351' appears again later for another entry, so
		// phone_code is not a unique key either.
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Azores, Islas', '', '351', 0, '','', 0, 0, 0)");

		// The embassy address and phone are filled while has_embassy is 0. Whether a row counts as
		// having an embassy is decided by the flag column, not by whether the address string is
		// empty. A reader that tests the string instead of the flag will classify rows like this
		// one differently.
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Bahamas', 'BHS', '1-242', 0, 'Ave 5ta No.3006,Miramar,Playa.La Habana', '+5372069918', 0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Bahrein', 'BHR', '973', 0, '', '',0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Bangladesh', 'BGD', '880', 0, '','', 0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Barbados', 'BRB', '1-246', 1,'Calle 18 No. 715 esq. 7ma Rpto. Miramar, Playa. La Habana', '+53 72125894', 0, 0 ,0)");
		// Located row at latitude 23.10892 and longitude -82.43939. The flag has_embassy_location
		// = 1 is what tells a reader that these two numbers are a real position; with the flag at
		// 0, the same numbers would carry no meaning for the map.
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Bélgica', 'BEL', '32', 1, 'Calle 8No. 309 /3ra y 5ta, Playa. La Habana', '+53 7 2042410', 1, 23.10892,-82.43939)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Belice', 'BLZ', '501', 1, 'Calle 5ta-A No. 3608 / 36 y 36-A Miramar, Playa. La Habana', '+53 72043504', 0, 0 ,0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Belarus', 'BLR', '375', 1, 'Ave.5ta No. 6405 / 64 y 66 Miramar, Playa. La Habana', '+53 7 2047330', 0,0 ,0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Benin', 'BEN', '229', 1, 'Calle 20e/ 1ra y 3ra 119, Miramar, Playa. La Habana', '+53 7 2042179', 0, 0,0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Bermudas, Islas', 'BMU', '1-441',0, '', '', 0, 0, 0)");
		// The code here is two letters and the phone code is a bare three-digit prefix. Rows in
		// this table mix two-letter, three-letter and empty codes, so any index or uniqueness
		// assumption on code would not hold for this data.
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Bhutan', 'BT', '975', 0, '', '', 0,0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Bolivia', 'BOL', '591', 1, 'Calle 164 No.1702, Miramar, Playa. La Habana', '+53 7 2097520', 0, 0 ,0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Bosnia Herzegovina', 'BIH', '387',0, '', '', 0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Botswana', 'BWA', '267', 0, '', '',0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Brasil', 'BRA', '55', 1, 'Ave 3ra.Edificio Belling y 76, Centro de negocios. Miramar. Playa', '+53 72144714', 0, 0 ,0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Brunei', 'BRN', '673', 0, '', '',0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Bulgaria', 'BGR', '359', 1, 'B No.252 e/ 11 y 13, Vedado. La Habana', '+53 7 8333125', 0, 0 ,0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Burkina Faso', 'BFA', '226', 1,'Calle 40 No. 516 e/ 5ta y 7ma, Miramar, Playa. La Habana', '+53 7 2042217', 0, 0 ,0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Burundi', 'BDT', '257', 0, '', '',0, 0, 0)");

		// Start of the C group. The insertion order is close to alphabetical but not exact, and
		// SQL returns rows from a plain SELECT in no guaranteed order. A screen that lists
		// countries alphabetically must add ORDER BY name rather than rely on the order of these
		// statements.
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Cabo Verde', 'CPV', '238', 1,'Calle 20 No. 2001 ESQ.7ma, Miramar, Playa. La Habana', '+53 7 2042979', 0, 0 ,0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Caimán, Islas', 'CYM', '1-345', 0,'', '', 0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Cambodia', 'KHM', '855', 1, '5ta No. 7001 e/ 70 Y 72, Miramar', '+53 7 2042979', 1, 23.109912,-82.437193)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Camerún', 'CMR', '237', 0, '', '',0, 0, 0)");
		// phone_code '1' is the bare prefix here, while other rows that share it keep an area part
		// after a hyphen, such as '1-242' and '1-907'. A prefix search on '1' alone therefore
		// matches all of those rows, not just this one.
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Canadá', 'CAN', '1', 1, 'Calle 30 No. 518 e/ 5ta y 7ma, Miramar, Playa. La Habana', '+53 7 2040109', 1,23.120964, -82.419341)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Canarias, Islas', '', '34', 0, '','', 0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Centro Africana, República', 'CAF','236', 0, '', '', 0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Chad', 'TCD', '235', 0, '', '', 0,0, 0)");
		// Located row whose phone is written without spaces after the country part. Both this
		// formatting and the short district name in the address are kept exactly as written,
		// because every text value goes in as a literal.
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Checa, República', 'CZE', '420', 1,'Ave. Kohly No. 259 e/ 41 Y 43, Rpto Kohly', '+53 78833467', 1,23.112592, -82.400848)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location, embassy_lat, embassy_lon) VALUES ('Chile', 'CHL', '56', 1, 'Calle 33 No. 1423 e/ 14 y 18 Alturas de Miramar, Playa, La Habana', '+53 7 2041222', 0, 0 ,0)");
		// The location flag is 1 while has_embassy is 0, so the coordinates are a usable position
		// even though the embassy flag is off. Which flag a screen checks therefore changes which
		// rows it lists. A map driven by has_embassy_location shows this row, while a list driven
		// by has_embassy does not.
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('China', 'CHN', '86', 0, 'Calle 13 No. 551 Vedado, Plaza.La Habana', '+53 78333005', 1, 23.137697, -82.394621)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Chipre', 'CYP', '357', 0, 'Av 5ta No 8409 Miramar Playa. La Habana', '+5372125228', 0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Colombia', 'COL', '57', 1, 'Calle 14 No. 515 e/ 5ta y 7ma, Playa. La Habana', '+53 7 2041246', 0, 0,0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Comores, Islas', 'COM', '269', 0,'', '', 0, 0, 0)");
		// The phone text here lacks the leading plus and country part that many rows use. Because
		// nothing normalises values on insert, a reader has to cope with both forms when
		// displaying or dialing the number.
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Congo, República', 'COG', '242', 0,'Av 5ta No 8409 Miramar. Playa. La Habana', '72049055', 1, 23.125068, -82.416594)");
		// Names can contain commas and parentheses, as here. Splitting a stored name on commas, or
		// writing it to a comma-separated file without quoting, would break it into pieces.
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Congo, Democrático (Zaire)', 'COD','243', 0, '', '', 0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Cook, Islas', 'AN', '682', 0, '','', 0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Corea, República', 'KOR', '82', 0,'Calle 17 No. 752 Vedado, Plaza de la Revolución. La Habana', '+53 7 8333073', 1, 23.12349, -82.416251)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Corea, República Democrática Popular', 'PRK', '850', 1, '17 No. 752 /2 y Paseo, Vedado, Plaza de la Revolución. La Habana', '+53 7 8325368', 1, 23.133872 ,-82.397144)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Costa de Marfil', 'CIV', '225', 0,'', '', 0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Costa Rica', 'CRI', '506', 1, 'Ave.5ta No. 6604 Planta Baja e/ 66 y 68, Miramar, Playa, La Habana', '+53 72046938', 0, 0 ,0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Croacia', 'HRV', '385', 0, '', '',0, 0, 0)");
		// Cuba appears as an ordinary row with every embassy field empty or zero. Nothing in the
		// columns sets it apart from countries that simply have no embassy data, so code that
		// needs to treat it specially must match it by name or code.
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Cuba', 'CUB', '53', 0, '', '',0, 0, 0)");

		// The code is empty for this entry as well. Rows with and without a code sit in the same
		// table with the same nine columns, so code cannot be assumed non-empty anywhere in a
		// country query.
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Diego García', '', '246', 0, '','', 0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Dinamarca', 'DNK', '45', 0, '', '',0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Djibouti, República', 'DJI', '253',1, 'Calle 22 No. 518 e/ 5ta y 7ma, Miramar, Playa, La Habana', '+53 5 2865323', 0, 0 ,0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Dominica', 'DMA', '1-767', 1,'Calle 36 No. 507 e/ 5ta y 7ma, Miramar, Playa, La Habana', '+53 7 2141096', 0, 0 ,0)");
		// phone_code holds two prefixes separated by a comma with no space: splitting on ',' gives
		// '1-809' and '1-829'. Code that treats phone_code as a single dialing prefix must split
		// it first. The same form appears below for Puerto Rico and, as '960,500', for Maldivas.
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Dominicana, República', 'DOM','1-809,1-829', 1, 'Ave. 5ta No. 9202 e/ 92 y 94, Playa. La Habana','+53 7 2048429', 0, 0, 0)");

		// Addresses are single free-text strings that embed street, district and city. No column
		// splits them into parts, so they are suitable for display or text search but not for
		// filtering by district.
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Ecuador', 'ECU', '593', 1, 'Ave 7ma No 3804, Miramar, Playa, La Habana', '+53 7 2042034', 0, 0 ,0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Egipto', 'EGY', '20', 1, 'Ave. 5ta No. 1801 esq. 18, Miramar, Playa, La Habana', '+53 7 2042441', 0, 0,0)");
		// The code is an empty string for this row and the next three. What is stored is '', not
		// NULL, so a query testing code IS NULL finds none of them, while code = '' finds all
		// four.
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Emiratos Árabes Unidos', '', '971',0, '', '', 0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Eritrea', '', '291', 0, '', '', 0,0, 0)");
		// This row has an embassy and a location yet an empty code, showing that the code column
		// and the embassy columns are filled independently of each other.
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Eslovaquia', '', '421', 1, '66 No.521 e/ 7ma y 5ta B, Miramar', '+53 7 2041884', 1, 23.110186,-82.433624)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Eslovenia', '', '386', 0, '', '',0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('El Salvador', 'SLV', '503', 1,'Calle 24 No. 307 e/ 3ra y 5ta, Miramar, Playa, La Habana', '+53 72125612', 0, 0 ,0)");
		// Located at (23.143696, -82.356856), which is both the largest latitude and the largest
		// (least negative) longitude among the located rows. A map that fits its bounds to all
		// located embassies therefore has this row at its north-east corner.
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('España', 'ESP', '34', 1, 'Calle Cárcel No. 51 esq. Zulueta. Habana Vieja. La Habana', '+53 7 8686868',1, 23.143696, -82.356856)");
		// Same code as the Alaska row, and the same phone_code '1' as Canada, so a lookup on
		// either value alone returns more than one country. The address is filled while
		// has_embassy is 0, so flag-based readers treat this row as having no embassy.
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Estados Unidos de América', 'USA','1', 0, 'Calzada y L Vedado.Plaza. La Habana', '+5378394100 ', 0, 0,0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Estonia', 'EST', '372', 0, '', '',0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Etiopía', 'ETH', '251', 1, 'Ave.5ta No. 6604 e/ 66 y 68, Miramar, Playa. La Habana','+53 7 2069905',0, 0, 0)");

		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Faroes, Islas', '', '298', 0, '','', 0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Fiji, Islas', 'FJI', '679', 0, '','', 0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Filipinas, Islas', 'PHL', '63', 1,'Ave. 5ta No. 2207 esq. 24, Miramar, Playa. La Habana', '+53 7 2041372', 0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Finlandia', 'FIN', '358', 0, '','', 0, 0, 0)");
		// Located row. Its latitude, 23.12452, lies mid-way in the 23.10 to 23.15 band that all
		// located rows share, and its longitude, -82.42004, sits among the many rows near -82.42.
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Francia', 'FRA', '33', 1, 'Ave 5ta Edificio Santiago y 76, Miramar, Playa. La Habana', '+53 7 2013131',1, 23.12452, -82.42004)");

		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Gabón', 'GAB', '241', 0, '', '', 0,0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Gambia', 'GMB', '220', 0, '', '',0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Georgia', 'GEO', '995', 0, '', '',0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Ghana', 'GHA', '233', 1, 'Ave. 5ta No. 3407, Miramar, Playa. La Habana', '+53 7 2042153', 0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Gibraltar', 'GIB', '350', 0, '','', 0, 0, 0)");
		// Another hyphenated phone code under the shared '1' prefix. Parsing phone_code as an
		// integer would fail on the hyphen, or silently keep only the digits before it, depending
		// on the parser used.
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Granada', 'GRD', '1-473', 1, 'Ave.5ta No. 2006 e/ 20 y 22, Miramar, Playa. La Habana', '+53 7 2046764',0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Grecia', 'GRC', '30', 1, 'Ave. 5ta No. 7802 78, Miramar, Playa. La Habana', '+53 7 2042995', 0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Groenlandia', 'GRL', '299', 0, '','', 0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Guadalupe', 'GLP', '590', 0, '','', 0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Guam, Isla', 'GUM', '1-671', 0, '','', 0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Guatemala', 'GTM', '502', 1, '20 No. 301 e/ 3ra y 5ta, Miramar, Playa. La Habana', '+53 7 2043417', 0,0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Guyana Francesa', 'GUF', '594', 0,'', '', 0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Guyana, República', 'GUY', '592',1, '18 No. 506 e/ 5ta y 7ma, Miramar, Playa. La Habana', '+53 7 2042249', 0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Guinea Bissau', 'GNB', '245', 1,'Calle 5ta No. 8203 e/ 82 y 84, Playa. La Habana', '+53 5 2862345', 0,0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Guinea Ecuatorial', 'GNQ', '240',1, '3ra No. 1001 e/10 y 12, Miramar, Playa. La Habana', '+53 72041720', 0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Guinea, República', 'GIN', '224',0, '', '', 0, 0, 0)");

		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Haití', 'HTI', '509', 1, 'Ave 5ta No. 6804 Flores, Playa. La Habana', '+53 7 2045423', 0, 0, 0)");
		// The row has an empty code and a hyphenated phone code. Entries like this one exist only
		// for their name and dialing prefix; all embassy columns are at their empty or zero
		// values.
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Hawai', '', '1-808', 0, '', '', 0,0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Holanda', 'NLD', '31', 1, 'Calle 8 No. 307 e/ 3ra y 5ta, Miramar, Playa. La Habana', '+53 7 2042059', 0,0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Honduras', 'HND', '504', 1, 'Calle 3ra Edif. Habana y 78, Miramar, Playa. La Habana', '+53 7 2045496', 0,0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Hong Kong', 'HMD', '852', 0, '','', 0, 0, 0)");
		// Located at latitude 23.137697, exactly the same latitude as the China row above. Located
		// rows can share a coordinate value, so neither latitude nor longitude alone identifies a
		// row.
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Hungría', 'HUN', '36', 1, 'Calle G No. 458 e/ 19 y 21, Vedado, Plaza de la Revolución. La Habana', '+53 78333286', 1, 23.137697, -82.38915)");

		// Located row at (23.139907, -82.385695), the second-largest latitude after the España
		// row. The address includes a district name that other rows also use, which again shows
		// that addresses are display text rather than keys.
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('India', 'IND', '91', 1, 'Calle 21 No. 202 esq. K, Vedado, Plaza de la Revolución. La Habana', '+53 7 8333287', 1, 23.139907, -82.385695)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Indonesia', 'IDN', '62', 1, '5ta No. 1607 e/ 16 y 18, Miramar, Playa. La Habana', '+53 7 2040046', 0,0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Irán', 'IRN', '98', 1, '5ta e/ 30 y 32 3002, Miramar, Playa. La Habana', '+53 7 2042597', 0, 0, 0)");
		// Address and phone are present while has_embassy is 0, the same pattern as the Bahamas
		// row. The flag, not the text, decides how this row is treated.
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Iraq', 'IRQ', '964', 0, 'Calle 114 y Ave 5ta A Playa Miramar La Habana', '+5372042157', 0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Irlanda, República', 'IRL', '353',0, '', '', 0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Islandia', 'ISL', '354', 0, '', '',0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Israel', 'ISR', '972', 0, '', '',0, 0, 0)");
		// Located row; the address is among the shortest in the method. Short addresses like this
		// one still follow the same single-string form, with no separate street or number columns.
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Italia', 'ITA', '39', 1, 'Ave. 5ta esq. 4, Miramar, Playa. La Habana', '+53 7 2045615', 1, 23.127594,-82.414534)");

		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Jamaica', 'JAM', '1-876', 1, 'Calle 22 No. 503 e/ 5ta y 7ma, Miramar, Playa. La Habana', '+53 7 2042531',0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Japón', 'JPN', '81', 1, 'Calle 3ra esq. 70 (Centro de Negocios), Miramar, Playa. La Habana', '+53 7 2048904', 0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Jordania', 'JOR', '962', 0, '', '',0, 0, 0)");

		// phone_code '7' is shared with the Rusia row below. Grouping or looking up countries by
		// phone code must therefore expect several matches for the same prefix.
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Kazajastan', 'KAZ', '7', 1, 'Ave. 5ta No. 2203 e/ 22 y 24, Miramar, Playa. La Habana', '+53 7 2069963',0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Kenya', 'KEN', '254', 0, '', '', 0,0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Kirguizia', 'AN', '996', 0, '', '',0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Kiribati', 'KIR', '686', 0, '', '',0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Kuwait', 'KWT', '965', 0, '', '',0, 0, 0)");

		// has_embassy is 0 but has_embassy_location is 1, with real coordinates. As with China, a
		// map that checks only the location flag shows this row, while an embassy list that checks
		// has_embassy omits it.
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Laos', 'LAO', '856', 0, 'Ave 5ta No. 2808 Miramar, Playa. La Habana', '+53 7 2041057', 1, 23.119701, -82.424834)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Lesotho', 'LSO', '266', 0, '', '',0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Letonia', 'LVA', '371', 0, '', '',0, 0, 0)");
		// The address names a district but no city, unlike most rows that end with the city name.
		// Anything that extracts a city from the address text cannot rely on that ending being
		// present.
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Líbano', 'LBN', '961', 0, 'Ave 17 A No. 16403 Siboney', '+53 7 2086220', 0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Liberia', 'LBR', '231', 0, '', '',0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Libia', 'LBY', '218', 1, 'Ave 7ma No 1402 Miramar', '+53 7 2042991', 0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Liechtenstein', 'LIE', '423', 0,'', '', 0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Lituania', 'LTU', '370', 0, '', '',0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Luxemburgo', 'LUX', '352', 0, '','', 0, 0, 0)");

		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Macao', 'MAC', '853', 0, '', '', 0,0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Macedonia', 'MKD', '389', 0, '','', 0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Madagascar', 'MDG', '261', 0, '','', 0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Madeiras, Islas', '', '351', 0, '','', 0, 0, 0)");
		// Empty code with has_embassy 1 and a full address. An embassy lookup keyed on code would
		// miss this row, whereas one keyed on name or the table's own _id finds it.
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Malasia', '', '60', 1, 'Ave. 5ta No 6612 esq. 68, Miramar, Playa. La Habana', '+53 7 2048883', 0, 0,0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Malawi', 'MWI', '265', 0, '', '',0, 0, 0)");
		// phone_code '960,500' holds two values joined by a comma. The second part equals the
		// phone_code of the Malvinas row below, so splitting this value and matching its parts
		// produces a match with an unrelated row.
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Maldivas, Islas', 'MDV', '960,500', 0, '', '', 0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Mali', 'MLI', '223', 1, 'Calle 36-A No. 704 e/ 7ma y 42, Miramar, Playa. La Habana', '+53 7 2045321', 0,0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Malta', 'MLT', '356', 0, '', '', 0,0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Malvinas, Islas', '', '500', 0, '','', 0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Marianas, Islas (Saipan)', 'MNP','1-670', 0, '', '', 0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Maruecos', '', '212', 0, '', '', 0,0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Marshall, Islas', 'MHL', '692', 0,'', '', 0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Martinica', 'MTQ', '596', 0, '','', 0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Mauricio, Islas', 'MUS', '230', 0,'', '', 0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Mauritania', 'MRT', '222', 0, '','', 0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Mayote', 'MYT', '269', 0, '', '',0, 0, 0)");
		// Located at (23.12347, -82.41635). Its latitude differs from the Corea, República row
		// above only in the last digits (23.12349). Markers for the two would sit about 0.0003
		// degrees of longitude apart, roughly 30 metres at this latitude.
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('México', 'MEX', '52', 1, 'Calle 12 No. 518 e/ 5ta y 7ma, Miramar, Playa. La Habana', '+53 7 2042583', 1,23.12347, -82.41635)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Micronesia', 'FSM', '691', 0, '','', 0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Moldova', ' MDA', '373', 0, '', '',0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Mónaco', 'MCO', '377', 0, '', '',0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Mongolia', 'MNG', '976', 1, 'Calle 66 e/ 5ta y 5ta-A 505, Miramar, Playa. La Habana', '+53 7 2040639', 0,0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Monserrat', '', '1-664', 0, '', '',0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Montenegro', '', '382', 0, '', '',0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Mozambique', 'MOZ', '258', 1,'Calle 7ma No. 2203 e/ 22 y 24. Playa. La Habana', '+53 7 2042232', 0,0, 0)");
		// The name carries a parenthesised alternative. Text searches on one of the two forms
		// match this row only if they use LIKE with wildcards, not equality.
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Myanmar (Birmania)', 'MMR', '95',0, '', '', 0, 0, 0)");

		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Namibia', 'NAM', '264', 1, 'Calle 36 No 504, Miramar, Playa. La Habana', '+53 7 2041430', 0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Nauru', 'NRU', '674', 0, '', '', 0,0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Nepal', 'NPL', '977', 0, '', '', 0,0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Nicaragua', 'NIC', '505', 1, 'Calle 20 No. 709 e/ 7ma y 9na, Miramar, Playa. La Habana', '+53 7 2041025',0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Niger', 'NER', '227', 0, '', '', 0,0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Nigeria', 'NGA', '234', 1, '5ta No.1401 esq. 14, Miramar, Playa. La Habana', '+53 7 2042202', 1, 23.113339, -82.43278)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Nive', '', '683', 0, '', '', 0, 0,0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Norfolk', 'NFK', '672', 0, '', '',0, 0, 0)");
		// Located at (23.138329, -82.387068). The Rumanía row below has the same latitude and
		// longitude -82.387411, a difference of 0.000343 degrees. At latitude 23° that is about
		// 0.000343 × 111 km × cos 23° ≈ 35 m, so their markers overlap at low zoom.
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Noruega', 'NOR', '47', 1, 'Calle 30 No. 315 e/ 3ra y 5ta, Miramar, Playa. La Habana', '+53 7 2040696', 1,23.138329, -82.387068)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Nueva Caledonia', 'NCL', '687', 0,'', '', 0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Nueva Zelanda', 'NZL', '64', 0, '','', 0, 0, 0)");

		// The only row written under the letter O. Letter groups here are separated by blank lines
		// only, so the grouping has no effect on the data stored.
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Oman', 'OMN', '968', 0, '', '', 0,0, 0)");

		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Pakistán', 'PAK', '92', 1, 'Ave. 5ta No. 2606 e/ 26 y 28, Miramar, Playa. La Habana', '+53 7 2141444',0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Palau', 'PLW', '680', 0, '', '', 0,0, 0)");
		// The code has four letters. A column or validator sized for three-letter codes would
		// truncate or reject this row, so the code width must allow at least four characters.
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Palestina', 'PALE', '970', 1,'Calle 20 No. 714 e/ 7ma y 9na, Miramar, Playa. La Habana', '+53 72040858', 0, 0, 0)");
		// Located row at (23.12128, -82.421744). Note that an address here may run words together;
		// it is stored exactly as typed.
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Panamá', 'PAN', '507', 1, 'Ave 5taNo 2207, Miramar, Playa. La Habana', '+53 7 2040858', 1, 23.12128, -82.421744)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Papua y Nueva Guinea', 'PNG','675', 0, '', '', 0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Paraguay', 'PRY', '595', 0, 'Calle34 No 503 Miramar. Playa. La Habana', '+53 72040884', 0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Perú', 'PER', '51', 1, 'Calle 8 No. 307, Miramar, Playa. La Habana', '+53 7 2042477', 1, 23.127279,-82.416251)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Polinesia Francesa', 'PYF', '689',0, '', '', 0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Polonia', 'POL', '48', 1, 'Calle G No. 452 esq. 19 Vedado. Plaza de la Revolución. La Habana', '+53 78332439', 0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Portugal', 'PRT', '351', 1, 'Calle 7ma No. 2207 esq. 24, Miramar, Playa. La Habana', '+53 7 2040149', 0,0, 0)");
		// Two phone prefixes joined by a comma, the same form as the Dominicana row. Any code that
		// splits phone_code has to handle both this list form and the single hyphenated form.
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Puerto Rico', 'PRI', '1-787,1-939', 0, '', '', 0, 0, 0)");


		// Address and phone are filled while has_embassy is 0, so flag-based readers skip this
		// contact text even though it is present.
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Qatar', 'QAT', '974', 0, 'Av 3ra No. 3407 Miramar Playa.La Habana', '+5372040587', 0, 0, 0)");

		// Whitespace between the values differs from row to row. SQL ignores it outside quotes, so
		// only the text inside the quotes is stored. The statements can be reformatted freely as
		// long as the quoted parts stay unchanged.
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Reino Unido', 'GBR', '44',1,'Calle 204 No. 1916 e/ 19 y 21 Rpto. Atabey. La Habana','+53 7 2725490', 0,0,0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Reunión, Islas', '', '262', 0, '','', 0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Ruanda', 'RWA', '250', 0, '', '',0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Rumanía', 'ROU', '40', 1, 'Ave 5ta No 6602.Miramar. Playa. La Habana', '+53 7 2047002', 1, 23.138329, -82.387411)");
		// Located at (23.113169, -82.43584), near the western edge of the located range. Its
		// phone_code '7' is shared with the Kazajastan row.
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Rusia', 'RUS', '7', 1, 'Ave. 5ta No. 6402 e/ 62 y 66, Miramar, Playa. La Habana', '+53 7 2040310', 1,23.113169, -82.43584)");

		// has_embassy is 1 with empty strings for both address and phone. A screen that shows
		// contact details for every flagged row gets empty text for this row and for the few like
		// it below, so it must handle an empty address.
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('San Cristóbal y Nevis', 'KNA','1-869', 1, '', '', 0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Salomón, Islas', 'SLB', '677', 1,'', '', 0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Samoa Americana', 'ASM', '1-684',0, '', '', 0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Samoa Occidental', 'WSM', '685', 0,'', '', 0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('San Marino', 'SMR', '378', 1, '','', 0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('San Martín', '', '590', 1, '', '',0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('San Pedro y Miquelón', 'SPM','508', 0, '', '', 0, 0, 0)");
		// The longest address in the method. SQLite does not enforce declared text lengths, so it
		// is stored whole whatever width the column declares. A fixed-size display field is the
		// only place it could be cut.
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('San Vicente y Granadinas', 'VCT','1-784', 1, 'Calle 3ra Edif. Jerusalén No. 403 e/ 78 y 80 (Centro de Negocios). Miramar, Playa. La Habana', '+53 5 2851888', 0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Santa Elena', 'SHN', '290', 0, '','', 0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Santa Lucía', 'LCA', '1-758', 1,'Calle 12 No. 511 5ta y 7ma, Miramar, Playa. La Habana', '+53 5 2851095', 0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Sao Tomé y Príncipe', 'STP', '239',0, '', '', 0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Senegal', 'SEN', '221', 0, '', '',0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Serbia', 'SCG', '381', 1, 'Ave. 5ta No. 4406 e/ 44 y 46, Miramar, Playa. La Habana', '+53 7 2042488', 0,0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Seychelles, Islas', 'SYC', '248',0, '', '', 0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Sierra Leona', 'SLE', '232', 0, '','', 0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Singapur', 'SGP', '65', 0, '', '',0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Siria', ' SYR', '963', 1, 'Calle 20 No. 514 e/ 5ta y 7ma, Miramar, Playa. La Habana', '+53 7 2042266', 0,0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Somalia', 'SOM', '252', 0, '', '',0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Sri Lanka', 'LKA', '94', 0, 'Ave 5ta No 3004.Miramar.Playa.La Habana', '+5372042562', 0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('St. Marteen', '', '7', 0, '', '',0, 0, 0)");
		// Located at (23.11517, -82.43007). The code '27' in phone_code is a plain number string,
		// the most common form in this table.
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Sudafricana, República', 'ZAF','27', 1, '5ta No. 4203 e/ 42 y 44, Miramar, Playa. La Habana', '+53 72041101', 1, 23.11517, -82.43007)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Sudán', 'SDN', '249', 0, '', '', 0,0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Sudán del Sur', '', '7', 0, '', '',0, 0, 0)");
		// Located at (23.117254, -82.425658). This and the next row keep the full nine-column form
		// even when only the coordinates change meaning, so copy-edits must keep values in column
		// order.
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Suecia', 'SWE', '46', 1, 'Calle 34 No. 510. Miramar. Playa. La Habana', '+53 7 2041194', 1, 23.117254,-82.425658)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Suiza', 'CHE', '41', 1, 'Ave. 5ta No. 2005 e/ 20 y 22, Miramar, Playa. La Habana', '+53 7 2042611', 1,23.121911, -82.420714)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Surinám', 'SUR', '597', 0, 'Ave 3ra y 78 Miramar.Playa.La Habana', '+5372079559', 0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Suazilandia', 'SWZ', '268', 0, '','', 0, 0, 0)");

		// Start of the T group. Most rows in this group carry only a name, code and phone_code,
		// with every embassy column at its empty or zero value.
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Tailandia', 'THA', '66', 0, '', '',0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Taiwán', 'TWN', '886', 0, '', '',0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Tajikistan', 'TJK', '992', 0, '','', 0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Tanzania', 'TZA', '255', 0, '', '',0, 0, 0)");
		// The longest name in the method, with an empty code. Name columns therefore need to hold
		// long strings, and the empty code again means code cannot be used to find this row.
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Timor Leste, República Democrática', '', '670', 0, '', '', 0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Togo', 'TGO', '228', 0, '', '', 0,0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Tokelau', 'TKL', '690', 0, '', '',0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Tonga', 'TON', '676', 0, '', '', 0,0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Trinidad y Tobago', 'TTO', '1-868',1, 'Ave.5ta No. 6603 66 y 68, Miramar, Playa. La Habana', '+53 72079603', 0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Túnez', 'TUN', '216', 0, '', '', 0,0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Turkmenistan', 'TKM', '993', 0, '','', 0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Turquesas y Caicos, Islas', 'TCA','1-649', 0, '', '', 0, 0, 0)");
		// Located at (23.116615, -82.428123). Like every located row, both coordinates are written
		// with six or fewer decimal places, which is enough precision for a map marker.
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Turquía', 'TUR', '90', 1, '5ta No.3805 e/ 38 y 40, Miramar, Playa. La Habana', '+53 7 2042237', 1,23.116615, -82.428123)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Tuvalú', 'TUV', '688', 0, '', '',0, 0, 0)");

		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Ucrania', 'UKR', '380', 1, '5ta No.4405 e/ 44 y 46, Miramar, Playa. La Habana', '+53 7 2042374', 0, 0,0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Uganda', 'UGA', '256', 0, '', '',0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Uruguay', 'URY', '598', 0, 'Calle 36 No 716 Miramar.Playa.La Habana', '+5372042311', 0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Uzbekistan', 'UZB', '998', 0, '','', 0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Vanuatú, Islas', 'VUT', '678', 0,'', '', 0, 0, 0)");

		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Vaticano', 'VAT', '39', 0, '', '',0, 0, 0)");
		// Located at (23.123135, -82.419299). The next row's position differs by 0.000039 in
		// latitude and 0.000728 in longitude, about 75 m apart, so the two markers are close.
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Venezuela', 'VEN', '58', 1, 'Ave 5ta No 1802, Miramar, Playa. La Habana', '+53 7 2042662', 1, 23.123135, -82.419299)");
		// has_embassy is 0 while has_embassy_location is 1 with coordinates, the same flag split
		// as the Laos and China rows. A location-driven view lists it, an embassy-flag-driven view
		// does not.
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Viet Nam', 'VNM', '84', 0, 'Ave 5ta No 1802.Miramar.Playa.La Habana', '+53 7 2041501', 1, 23.123174, -82.420027)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Vírgenes Americanas, Islas', 'RUS','1-340', 0, '', '', 0, 0, 0)");
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Vírgenes Británicas, Islas', 'VGB','1-284', 0, '', '', 0, 0, 0)");

		// Empty code and no embassy data: only the name and phone_code identify this row.
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Wallis y Futuna, Islas', '', '681',0, '', '', 0, 0, 0)");

		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Yemén, República', 'YEM', '967', 1,'Ave. 5ta No. 8201 82 y 84, Miramar, Playa. La Habana', '+53 72041131', 0, 0, 0)");

		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Zambia', 'ZMB ', '260', 0, '', '',0, 0, 0)");
		// Last country row. Rows added after it should keep the same nine-column form: unquoted
		// numeric flags and coordinates, quoted text, and any apostrophe inside a name or address
		// doubled as '' so that the literal still parses.
		db.execSQL("INSERT INTO country (name, code, phone_code,has_embassy,embassy_address, embassy_phone, has_embassy_location,embassy_lat, embassy_lon) VALUES ('Zimbabwe', 'ZWE', '263', 1, 'Ave. 5ta No. 1405 e/ 14 y 16, Miramar, Playa. La Habana', '+53 7 2042857',0, 0, 0)");
	}

	/**
	 * Writes the sixteen state rows with explicit _id values 1 to 16, each with a name, a
	 * three-letter code and a local phone prefix stored as text. These ids are exactly the values
	 * the city rows put in their state column. Changing an id here without changing the matching
	 * city rows would leave those cities pointing at a different state or at none.
	 */
	private void insertStatesData( SQLiteDatabase db ){
		// State 1 is the one the first fifteen city rows refer to. The phone prefix is quoted text
		// like the country phone codes, and it holds a single prefix per state, unlike the comma
		// lists in some country rows.
		db.execSQL("INSERT INTO state (_id, name, code, phone_code) VALUES ( 1,'La Habana', 'HAB', '7')");
		db.execSQL("INSERT INTO state (_id, name, code, phone_code) VALUES ( 2,'Matanzas', 'MTZ', '45')");
		db.execSQL("INSERT INTO state (_id, name, code, phone_code) VALUES ( 3,'Pinar del Río', 'PNR', '48')");
		// The name is spelled without the diaeresis used by the region and city rows for the same
		// place. Joining tables on name text would therefore miss this state; joining on the
		// numeric id works.
		db.execSQL("INSERT INTO state (_id, name, code, phone_code) VALUES ( 4,'Camaguey', 'CMG', '32')");
		db.execSQL("INSERT INTO state (_id, name, code, phone_code) VALUES ( 5,'Santiago de Cuba', 'SCU', '22')");
		db.execSQL("INSERT INTO state (_id, name, code, phone_code) VALUES ( 6,'Ciego de Ávila', 'CAV', '33')");
		// Id 7 is used by exactly one city row, the last one in insertCitiesData, whose name
		// matches this state's name.
		db.execSQL("INSERT INTO state (_id, name, code, phone_code) VALUES ( 7,'Isla de la Juventud', 'ISJ', '46')");
		db.execSQL("INSERT INTO state (_id, name, code, phone_code) VALUES ( 8,'Cienfuegos', 'CFG', '43')");
		// The code 'GTM' here is the same text as the code of the Guatemala row in the country
		// table. Codes can coincide across tables, so a code alone does not say which table it
		// came from.
		db.execSQL("INSERT INTO state (_id, name, code, phone_code) VALUES ( 9,'Guantánamo', 'GTM', '21')");
		db.execSQL("INSERT INTO state (_id, name, code, phone_code) VALUES ( 10,'Sancti Spiritus', 'SSP', '41')");
		db.execSQL("INSERT INTO state (_id, name, code, phone_code) VALUES ( 11,'Las Tunas', 'LTU', '31')");
		db.execSQL("INSERT INTO state (_id, name, code, phone_code) VALUES ( 12,'Holguín', 'HLG', '24')");
		db.execSQL("INSERT INTO state (_id, name, code, phone_code) VALUES ( 13,'Villa Clara', 'VCL', '42')");
		db.execSQL("INSERT INTO state (_id, name, code, phone_code) VALUES ( 14,'Granma', 'GRM', '23')");
		// This row and the next share phone_code '47'. A lookup from phone prefix to state can
		// return two rows, so code mapping a prefix to one state has to pick between them.
		db.execSQL("INSERT INTO state (_id, name, code, phone_code) VALUES ( 15,'Mayabeque', 'MYB', '47')");
		// Last state, id 16. A new state would take id 17, and its cities would need 17 in their
		// state column for the link to hold.
		db.execSQL("INSERT INTO state (_id, name, code, phone_code) VALUES ( 16,'Artemisa', 'ART',  '47')");		
	}

	/**
	 * Writes twenty-one macro_category rows with ids 1 to 21 and rdr 0 each. The statements set no
	 * other columns, so anything else the table holds comes from its column defaults or from later
	 * updates.
	 */
	private void insertCategoriesData(SQLiteDatabase db ){
		// Because every row gets the same rdr value, ordering by rdr alone gives no defined order
		// among these rows. A tie-breaker such as _id is needed for a stable list.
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
		// Highest id, 21. Ids run without gaps from 1, so a new category added here would take 22
		// to keep them contiguous, and a repeated id would fail if _id is the primary key.
		db.execSQL("INSERT INTO macro_category (_id,  rdr ) VALUES ( 21, 0)");	
	}	

	/**
	 * Writes the city rows, each with a name, the _id of its state from insertStatesData and
	 * postal_code text; _id is left to the table. Rows are grouped by state, but the groups are
	 * not in state-id order: 10 comes before 8, 13, 15, 12, 11, 9, 14, 16 and 7. Readers that need
	 * a per-state or sorted list must filter and order in the query.
	 */
	private void insertCitiesData(SQLiteDatabase db ){
		// First city row, state 1. postal_code is quoted text, so it keeps its exact characters
		// and can hold more than one code. It is neither compared nor validated on insert.
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Playa', 1,  '11300')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Plaza de la Revolución', 1,  '10400')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Centro Habana', 1,  '10200')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'La Habana Vieja', 1,  '10100')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Regla', 1,  '11200')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'La Habana del Este', 1,  '10900')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Guanabacoa', 1,  '11100')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'San Miguel del Padrón', 1,  '11000')");
		// Two postal codes in one value, separated by a comma and a space ('10700, 10500'),
		// whereas the country phone lists use a comma with no space, so a splitter should trim
		// after splitting. The name starts with a digit, which sorts before letters in a plain
		// text ORDER BY.
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( '10 de Octubre', 1,  '10700, 10500')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Cerro', 1,  '10600')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Marianao', 1,  '11500')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'La Lisa', 1,  '17100')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Boyeros', 1,  '10800')");
		// Postal code '10900' also appears for La Habana del Este above. postal_code is not unique
		// even within one state, so it cannot pick a single city.
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Arroyo Naranjo', 1,  '10900')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Cotorro', 1,  '14000')");
		// Start of the state 2 rows. The first city in a state group is not always the city with
		// the same name as the state, so code must not assume that group order marks a capital.
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Matanzas', 2,  '40100')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Cárdenas', 2,  '42110')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Calimete', 2,  '43200')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Ciénaga de Zapata', 2,  '43000')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Colón', 2,  '42400')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Jagüey Grande', 2,  '43100')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Jovellanos', 2,  '42600')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Limonar', 2,  '42800')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Los Arabos', 2,  '43300')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Martí', 2,  '42300')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Pedro Betancourt', 2,  '42700')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Perico', 2,  '42500')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Unión de Reyes', 2,  '42900')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Varadero', 2,  '42200')");
		// Start of the state 3 rows. Within this group the rows run roughly alphabetically, but
		// that order is only as written and a query still needs ORDER BY to get it back.
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Consolación del Sur', 3,  '23000')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Guane', 3,  '23300')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'La Palma', 3,  '22600')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Los Palacios', 3,  '22900')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Mantua', 3,  '22200')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Minas de Matahambre', 3,  '22300')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Pinar del Río', 3,  '20100')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'San Juan y Martínez', 3,  '23200')");
		// 'San Luis' appears again under state 5 below. A city name alone does not identify a row,
		// so lookups need the state value alongside the name.
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'San Luis', 3,  '23100')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Sandino', 3,  '24150')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Viñales', 3,  '22400')");
		// State 4 introduces names in 'municipality/locality' form: each child row such as
		// 'Esmeralda/Brasil' comes after a parent row whose whole name is the part before the
		// slash. No separate column records this parent, so grouping must split the name on '/'.
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Carlos Manuel de Céspedes', 4,  '72100')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Carlos Manuel de Céspedes/Piedrecitas', 4,  '74100')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Carlos Manuel de Céspedes/República Dominicana', 4,  '74110')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Esmeralda', 4,  '72200')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Esmeralda/Brasil', 4,  '74120')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Esmeralda/Jiquí', 4,  '74130')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Esmeralda/Lombillo', 4,  '74140')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Esmeralda/Tabor', 4,  '74150')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Esmeralda/Donato', 4,  '74170')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Sierra de Cubitas', 4,  '74180')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Sierra de Cubitas/Sola', 4,  '72300')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Sierra de Cubitas/La Gloria', 4,  '74190')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Minas', 4,  '72400')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Minas/Senado', 4,  '74200')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Minas/La Gabriela', 4,  '74210')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Minas/Lugareño', 4,  '74220')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Minas/Redención', 4,  '74230')");
		// The parent row and its first child on the next line both carry '72510', so a postal
		// search returns both. The same happens for 'Florida' and 'Florida/Florida 1' with
		// '72810'.
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Nuevitas', 4,  '72510')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Nuevitas/Nuevitas 1', 4,  '72510')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Nuevitas/Nuevitas 2', 4,  '72520')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Nuevitas/Nuevitas 3', 4,  '72530')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Nuevitas/Playa Santa Lucía', 4,  '74250')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Nuevitas/Puerto Tarafa', 4,  '74260')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Nuevitas/Termoeléctrica 10 de Octubre', 4,  '74270')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Guáimaro', 4,  '72600')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Guáimaro/Camalote', 4,  '74290')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Guáimaro/Cascorro', 4,  '74300')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Guáimaro/Nuevo Palo Seco', 4,  '74310')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Guáimaro/Galbis', 4,  '74320')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Guáimaro/Martí', 4,  '74330')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Guáimaro/Palo Seco', 4,  '74340')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Guáimaro/Santa Lucía', 4,  '74350')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Guáimaro/San Miguel de Bagá', 4,  '74360')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Sibanicú', 4,  '72700')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Sibanicú/Najasa', 4,  '74370')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Sibanicú/Hatuey', 4,  '74380')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Sibanicú/Siboney', 4,  '74390')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Sibanicú/Patricio Lumumba', 4,  '74400')");
		// 'Camagüey' reuses '72100', already given to 'Carlos Manuel de Céspedes' at the top of
		// this state group, and 'Camagüey/Altagracia' reuses '74100'. Equal postal codes under
		// different names occur throughout this data.
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Camagüey', 4,  '72100')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Camagüey/Altagracia', 4,  '74100')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Florida', 4,  '72810')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Florida/Florida 1', 4,  '72810')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Florida/Florida 2', 4,  '72820')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Florida/Florida 3', 4,  '72830')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Florida/Agramonte', 4,  '74420')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Florida/La Vallita', 4,  '74430')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Florida/La Tomatera', 4,  '74440')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Florida/San Antonio', 4,  '74450')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Vertientes', 4,  '72900')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Vertientes/Aguilar', 4,  '74460')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Vertientes/Los Ángeles', 4,  '74470')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Vertientes/Batalla de las Guásimas', 4,  '74480')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Jimaguayú', 4,  '73000')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Jimaguayú/Contramaestre', 4,  '74 490')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Jimaguayú/Rescate de Sanguily', 4,  '74500')");
		// 'Najasa' also appears as the part after the slash in 'Sibanicú/Najasa'. A match on the
		// locality segment after '/' can therefore find both this row and a child of another
		// municipality.
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Najasa', 4,  '73100')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Santa Cruz del Sur', 4,  '73200')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Santa Cruz del Sur/Cándido González', 4,  '74510')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Santa Cruz del Sur/Haití', 4,  '74520')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Santa Cruz del Sur/Cuatro Compañeros', 4,  '74530')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Santa Cruz del Sur/Jagua Tres', 4,  '74540')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Santa Cruz del Sur/La Jagua', 4,  '74680')");
		// Start of the state 5 rows. None of these names use the slash form, so only state 4 needs
		// the parent/child split when grouping.
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Santiago de Cuba', 5,  '90100')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Contramaestre', 5,  '92100')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Guamá', 5,  '92800')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Mella', 5,  '92200')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Palma Soriano', 5,  '92610')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'San Luis', 5,  '92300')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Segundo Frente', 5,  '92100')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Songo La Maya', 5,  '92610')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Tercer Frente', 5,  '92700')");
		// Start of the state 6 rows. The city named after its state sits in the middle of the
		// group, which again shows that group order carries no meaning.
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Baraguá', 6,  '67900')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Bolivia', 6,  '67300')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Chambas', 6,  '67100')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Ciego de Ávila', 6,  '65100')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Ciro Redondo', 6,  '67500')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Florencia', 6,  '67600')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Majagua', 6,  '67700')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Morón', 6,  '67210')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Primero de Enero', 6,  '67400')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Venezuela', 6,  '67800')");
		// Start of the state 10 rows, placed before state 8. A reader that walks the rows assuming
		// ascending state ids would split or misplace these groups.
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Cabaiguán', 10,  '62410')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Fomento', 10,  '62500')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Jatibonico', 10,  '62200')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'La Sierpe', 10,  '62700')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Sancti Spíritus', 10,  '60100')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Taguasco', 10,  '62300')");
		// A city named 'Trinidad' sits under state 10, and a region of the same name exists in
		// insertRegionsData. Nothing in these statements links the two; only their name text
		// matches.
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Trinidad', 10,  '62600')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Yaguajay', 10,  '62100')");
		// Start of the state 8 rows. These rows use the same eight postal codes as the state 10
		// rows above, Abreus '62100' like Yaguajay for example, so equal postal codes occur across
		// states as well as within one.
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Abreus', 8,  '62100')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Aguada de Pasajeros', 8,  '62410')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Rodas', 8,  '62500')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Palmira', 8,  '62200')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Lajas', 8,  '62700')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Cruces', 8,  '60100')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Cumanayagua', 8,  '62300')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Cienfuegos', 8,  '62600')");
		// Start of the state 13 rows. As elsewhere, postal codes here can repeat within the group,
		// so the _id the table assigns is the only per-row key.
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Santa Clara', 13,  '50100')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Remedios', 13,  '52700')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Caibarién', 13,  '52610')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Camajuaní', 13,  '52500')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Cifuentes', 13,  '52900')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Corralillo', 13,  '52100')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Encrucijada', 13,  '52400')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Manicaragua', 13,  '53200')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Placetas', 13,  '52800')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Quemado de Güines', 13,  '52200')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Ranchuelo', 13,  '53100')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Remedios', 13,  '52700')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Sagua la Grande', 13,  '53310')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Santo Domingo', 13,  '53100')");
		// Start of the state 15 rows, which share phone prefix '47' with state 16 in the state
		// table. The cities themselves carry no phone column, so that overlap does not reach the
		// city rows.
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Batabanó', 15,  '32600')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Bejucal', 15,  '33900')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Güines', 15,  '32800')");
		// This row and the next share '33000'. A postal lookup returning several cities in one
		// state is a normal result for this data.
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Jaruco', 15,  '33000')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Madruga', 15,  '33000')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Melena del Sur', 15,  '33300')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Nueva Paz', 15,  '33100')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Quivicán', 15,  '33500')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'San José de las Lajas', 15,  '32700')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'San Nicolás', 15,  '33200')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Santa Cruz del Norte', 15,  '32900')");
		// Start of the state 12 rows. The names contain accents, parentheses and spaces, all
		// stored as written in the literal.
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Holguín', 12,  '80100')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Antilla', 12,  '82400')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Báguanos', 12,  '82500')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Banes', 12,  '82300')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Cacocum', 12,  '57200')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Calixto García', 12,  '82600')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Cueto', 12,  '82900')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Frank País (Cayo Mambí)', 12,  '83100')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Gibara', 12,  '82100')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Mayarí', 12,  '83000')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Moa', 12,  '83310')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Rafael Freyre', 12,  '83300')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Sagua de Tánamo', 12,  '83200')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Urbano Noris', 12,  '82800')");
		// Start of the state 11 rows; the first value again holds two codes joined by ', '.
		// Splitting postal_code on the comma and trimming yields '75100' and '75500'.
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Las Tunas', 11,  '75100, 75500')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Amancio', 11,  '77700')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Colombia', 11,  '77600')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Jesús Menéndez', 11,  '77300')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Jobabo', 11,  '77500')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Majibacoa', 11,  '77400')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Manatí', 11,  '77100')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Puerto Padre', 11,  '77200')");
		// Start of the state 9 rows. The state value here is 9, the id of Guantánamo in
		// insertStatesData, and the first city shares that state's name.
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Guantánamo', 9,  '80100')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Baracoa', 9,  '82400')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Caimanera', 9,  '82500')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'El Salvador', 9,  '82300')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Imías', 9,  '57200')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Maisí', 9,  '82600')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Manuel Tames', 9,  '82900')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Niceto Pérez', 9,  '83100')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'San Antonio del Sur', 9,  '82100')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Yateras', 9,  '83000')");
		// Start of the state 14 rows. These statements keep the same three-column form as all
		// others in this method, so a reformatted or added row only needs name, state id and
		// postal text.
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Manzanillo', 14,  '87510')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Bayamo', 14,  '85100')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Bartolomé Masó', 14,  '88000')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Buey Arriba', 14,  '88100')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Campechuela', 14,  '87600')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Cauto Cristo', 14,  '87200')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Guisa', 14,  '88200')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Jiguaní', 14,  '87300')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Media Luna', 14,  '87700')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Niquero', 14,  '87800')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Pilón', 14,  '87900')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Río Cauto', 14,  '87100')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Yara', 14,  '87400')");
		// Start of the state 16 rows, the highest state id in use. A city whose state value has no
		// matching row in the state table would not be tied to any state by an id join.
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Alquízar', 16,  '33700')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Artemisa', 16,  '33800')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Bahía Honda', 16,  '22600')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Bauta', 16,  '32400')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Caimito', 16,  '32300')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Candelaria', 16,  '22700')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Guanajay', 16,  '32200')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Güira de Melena', 16,  '33600')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Mariel', 16,  '32100')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'San Antonio de los Baños', 16,  '32500')");
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'San Cristóbal', 16,  '22800')");
		// Last city row and the only one for state 7. City names often equal their state's name,
		// as here and with Matanzas or Pinar del Río, so a text search for such a name can match a
		// state row and a city row. The state column, not the name, tells them apart.
		db.execSQL("INSERT INTO city ( name, state, postal_code) VALUES ( 'Isla de la Juventud', 7,  '25300')");
	}	

}
