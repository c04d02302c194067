package com.rr.localizme.util;
import android.database.sqlite.SQLiteDatabase;

/**
 * Holds the fixed seed rows for the city table, written as literal SQL so the whole list sits in
 * one place.
 */
public class AppConstant {

  
    private void insertCitiesData(SQLiteDatabase db) {
		
		// Insert some cities (Start)
		
		// City = Playa (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Playa")+"', "+1+",  '"+String.valueOf("11300")+"')");
		
		// City = Plaza de la Revolución (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Plaza de la Revolución")+"', "+1+",  '"+String.valueOf("10400")+"')");
		
		// City = Centro Habana (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Centro Habana")+"', "+1+",  '"+String.valueOf("10200")+"')");
		
		// City = La Habana Vieja (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("La Habana Vieja")+"', "+1+",  '"+String.valueOf("10100")+"')");
		
		// City = Regla (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Regla")+"', "+1+",  '"+String.valueOf("11200")+"')");
		
		// City = La Habana del Este (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("La Habana del Este")+"', "+1+",  '"+String.valueOf("10900")+"')");
		
		// City = Guanabacoa (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Guanabacoa")+"', "+1+",  '"+String.valueOf("11100")+"')");
		
		// City = San Miguel del Padrón (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("San Miguel del Padrón")+"', "+1+",  '"+String.valueOf("11000")+"')");
		
		// City = 10 de Octubre (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("10 de Octubre")+"', "+1+",  '"+String.valueOf("10700, 10500")+"')");
		
		// City = Cerro (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Cerro")+"', "+1+",  '"+String.valueOf("10600")+"')");
		
		// City = Marianao (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Marianao")+"', "+1+",  '"+String.valueOf("11500")+"')");
		
		// City = La Lisa (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("La Lisa")+"', "+1+",  '"+String.valueOf("17100")+"')");
		
		// City = Boyeros (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Boyeros")+"', "+1+",  '"+String.valueOf("10800")+"')");
		
		// City = Arroyo Naranjo (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Arroyo Naranjo")+"', "+1+",  '"+String.valueOf("10900")+"')");
		
		// City = Cotorro (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Cotorro")+"', "+1+",  '"+String.valueOf("14000")+"')");
		
		// City = Matanzas (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Matanzas")+"', "+2+",  '"+String.valueOf("40100")+"')");
		
		// City = Cárdenas (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Cárdenas")+"', "+2+",  '"+String.valueOf("42110")+"')");
		
		// City = Calimete (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Calimete")+"', "+2+",  '"+String.valueOf("43200")+"')");
		
		// City = Ciénaga de Zapata (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Ciénaga de Zapata")+"', "+2+",  '"+String.valueOf("43000")+"')");
		
		// City = Colón (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Colón")+"', "+2+",  '"+String.valueOf("42400")+"')");
		
		// City = Jagüey Grande (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Jagüey Grande")+"', "+2+",  '"+String.valueOf("43100")+"')");
		
		// City = Jovellanos (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Jovellanos")+"', "+2+",  '"+String.valueOf("42600")+"')");
		
		// City = Limonar (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Limonar")+"', "+2+",  '"+String.valueOf("42800")+"')");
		
		// City = Los Arabos (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Los Arabos")+"', "+2+",  '"+String.valueOf("43300")+"')");
		
		// City = Martí (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Martí")+"', "+2+",  '"+String.valueOf("42300")+"')");
		
		// City = Pedro Betancourt (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Pedro Betancourt")+"', "+2+",  '"+String.valueOf("42700")+"')");
		
		// City = Perico (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Perico")+"', "+2+",  '"+String.valueOf("42500")+"')");
		
		// City = Unión de Reyes (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Unión de Reyes")+"', "+2+",  '"+String.valueOf("42900")+"')");
		
		// City = Varadero (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Varadero")+"', "+2+",  '"+String.valueOf("42200")+"')");
		
		// City = Consolación del Sur (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Consolación del Sur")+"', "+3+",  '"+String.valueOf("23000")+"')");
		
		// City = Guane (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Guane")+"', "+3+",  '"+String.valueOf("23300")+"')");
		
		// City = La Palma (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("La Palma")+"', "+3+",  '"+String.valueOf("22600")+"')");
		
		// City = Los Palacios (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Los Palacios")+"', "+3+",  '"+String.valueOf("22900")+"')");
		
		// City = Mantua (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Mantua")+"', "+3+",  '"+String.valueOf("22200")+"')");
		
		// City = Minas de Matahambre (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Minas de Matahambre")+"', "+3+",  '"+String.valueOf("22300")+"')");
		
		// City = Pinar del Río (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Pinar del Río")+"', "+3+",  '"+String.valueOf("20100")+"')");
		
		// City = San Juan y Martínez (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("San Juan y Martínez")+"', "+3+",  '"+String.valueOf("23200")+"')");
		
		// City = San Luis (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("San Luis")+"', "+3+",  '"+String.valueOf("23100")+"')");
		
		// City = Sandino (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Sandino")+"', "+3+",  '"+String.valueOf("24150")+"')");
		
		// City = Viñales (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Viñales")+"', "+3+",  '"+String.valueOf("22400")+"')");
		
		// City = Carlos Manuel de Céspedes (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Carlos Manuel de Céspedes")+"', "+4+",  '"+String.valueOf("72100")+"')");
		
		// City = Carlos Manuel de Céspedes/Piedrecitas (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Carlos Manuel de Céspedes/Piedrecitas")+"', "+4+",  '"+String.valueOf("74100")+"')");
		
		// City = Carlos Manuel de Céspedes/República Dominicana (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Carlos Manuel de Céspedes/República Dominicana")+"', "+4+",  '"+String.valueOf("74110")+"')");
		
		// City = Esmeralda (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Esmeralda")+"', "+4+",  '"+String.valueOf("72200")+"')");
		
		// City = Esmeralda/Brasil (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Esmeralda/Brasil")+"', "+4+",  '"+String.valueOf("74120")+"')");
		
		// City = Esmeralda/Jiquí (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Esmeralda/Jiquí")+"', "+4+",  '"+String.valueOf("74130")+"')");
		
		// City = Esmeralda/Lombillo (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Esmeralda/Lombillo")+"', "+4+",  '"+String.valueOf("74140")+"')");
		
		// City = Esmeralda/Tabor (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Esmeralda/Tabor")+"', "+4+",  '"+String.valueOf("74150")+"')");
		
		// City = Esmeralda/Donato (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Esmeralda/Donato")+"', "+4+",  '"+String.valueOf("74170")+"')");
		
		// City = Sierra de Cubitas (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Sierra de Cubitas")+"', "+4+",  '"+String.valueOf("74180")+"')");
		
		// City = Sierra de Cubitas/Sola (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Sierra de Cubitas/Sola")+"', "+4+",  '"+String.valueOf("72300")+"')");
		
		// City = Sierra de Cubitas/La Gloria (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Sierra de Cubitas/La Gloria")+"', "+4+",  '"+String.valueOf("74190")+"')");
		
		// City = Minas (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Minas")+"', "+4+",  '"+String.valueOf("72400")+"')");
		
		// City = Minas/Senado (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Minas/Senado")+"', "+4+",  '"+String.valueOf("74200")+"')");
		
		// City = Minas/La Gabriela (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Minas/La Gabriela")+"', "+4+",  '"+String.valueOf("74210")+"')");
		
		// City = Minas/Lugareño (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Minas/Lugareño")+"', "+4+",  '"+String.valueOf("74220")+"')");
		
		// City = Minas/Redención (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Minas/Redención")+"', "+4+",  '"+String.valueOf("74230")+"')");
		
		// City = Nuevitas (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Nuevitas")+"', "+4+",  '"+String.valueOf("72510")+"')");
		
		// City = Nuevitas/Nuevitas 1 (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Nuevitas/Nuevitas 1")+"', "+4+",  '"+String.valueOf("72510")+"')");
		
		// City = Nuevitas/Nuevitas 2 (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Nuevitas/Nuevitas 2")+"', "+4+",  '"+String.valueOf("72520")+"')");
		
		// City = Nuevitas/Nuevitas 3 (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Nuevitas/Nuevitas 3")+"', "+4+",  '"+String.valueOf("72530")+"')");
		
		// City = Nuevitas/Playa Santa Lucía (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Nuevitas/Playa Santa Lucía")+"', "+4+",  '"+String.valueOf("74250")+"')");
		
		// City = Nuevitas/Puerto Tarafa (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Nuevitas/Puerto Tarafa")+"', "+4+",  '"+String.valueOf("74260")+"')");
		
		// City = Nuevitas/Termoeléctrica 10 de Octubre (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Nuevitas/Termoeléctrica 10 de Octubre")+"', "+4+",  '"+String.valueOf("74270")+"')");
		
		// City = Guaímaro (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Guaímaro")+"', "+4+",  '"+String.valueOf("72600")+"')");
		
		// City = Guaímaro/Camalote (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Guaímaro/Camalote")+"', "+4+",  '"+String.valueOf("74290")+"')");
		
		// City = Guaímaro/Cascorro (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Guaímaro/Cascorro")+"', "+4+",  '"+String.valueOf("74300")+"')");
		
		// City = Guaímaro/Nuevo Palo Seco (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Guaímaro/Nuevo Palo Seco")+"', "+4+",  '"+String.valueOf("74310")+"')");
		
		// City = Guaímaro/Galbis (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Guaímaro/Galbis")+"', "+4+",  '"+String.valueOf("74320")+"')");
		
		// City = Guaímaro/Martí (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Guaímaro/Martí")+"', "+4+",  '"+String.valueOf("74330")+"')");
		
		// City = Guaímaro/Palo Seco (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Guaímaro/Palo Seco")+"', "+4+",  '"+String.valueOf("74340")+"')");
		
		// City = Guaímaro/Santa Lucía (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Guaímaro/Santa Lucía")+"', "+4+",  '"+String.valueOf("74350")+"')");
		
		// City = Guaímaro/San Miguel de Bagá (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Guaímaro/San Miguel de Bagá")+"', "+4+",  '"+String.valueOf("74360")+"')");
		
		// City = Sibanicú (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Sibanicú")+"', "+4+",  '"+String.valueOf("72700")+"')");
		
		// City = Sibanicú/Najasa (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Sibanicú/Najasa")+"', "+4+",  '"+String.valueOf("74370")+"')");
		
		// City = Sibanicú/Hatuey (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Sibanicú/Hatuey")+"', "+4+",  '"+String.valueOf("74380")+"')");
		
		// City = Sibanicú/Siboney (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Sibanicú/Siboney")+"', "+4+",  '"+String.valueOf("74390")+"')");
		
		// City = Sibanicú/Patricio Lumumba (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Sibanicú/Patricio Lumumba")+"', "+4+",  '"+String.valueOf("74400")+"')");
		
		// City = Camagüey (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Camagüey")+"', "+4+",  '"+String.valueOf("72100")+"')");
		
		// City = Camagüey/Altagracia (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Camagüey/Altagracia")+"', "+4+",  '"+String.valueOf("74100")+"')");
		
		// City = Florida (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Florida")+"', "+4+",  '"+String.valueOf("72810")+"')");
		
		// City = Florida/Florida 1 (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Florida/Florida 1")+"', "+4+",  '"+String.valueOf("72810")+"')");
		
		// City = Florida/Florida 2 (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Florida/Florida 2")+"', "+4+",  '"+String.valueOf("72820")+"')");
		
		// City = Florida/Florida 3 (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Florida/Florida 3")+"', "+4+",  '"+String.valueOf("72830")+"')");
		
		// City = Florida/Agramonte (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Florida/Agramonte")+"', "+4+",  '"+String.valueOf("74420")+"')");
		
		// City = Florida/La Vallita (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Florida/La Vallita")+"', "+4+",  '"+String.valueOf("74430")+"')");
		
		// City = Florida/La Tomatera (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Florida/La Tomatera")+"', "+4+",  '"+String.valueOf("74440")+"')");
		
		// City = Florida/San Antonio (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Florida/San Antonio")+"', "+4+",  '"+String.valueOf("74450")+"')");
		
		// City = Vertientes (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Vertientes")+"', "+4+",  '"+String.valueOf("72900")+"')");
		
		// City = Vertientes/Aguilar (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Vertientes/Aguilar")+"', "+4+",  '"+String.valueOf("74460")+"')");
		
		// City = Vertientes/Los Ángeles (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Vertientes/Los Ángeles")+"', "+4+",  '"+String.valueOf("74470")+"')");
		
		// City = Vertientes/Batalla de las Guásimas (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Vertientes/Batalla de las Guásimas")+"', "+4+",  '"+String.valueOf("74480")+"')");
		
		// City = Jimaguayú (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Jimaguayú")+"', "+4+",  '"+String.valueOf("73000")+"')");
		
		// City = Jimaguayú/Contramaestre (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Jimaguayú/Contramaestre")+"', "+4+",  '"+String.valueOf("74 490")+"')");
		
		// City = Jimaguayú/Rescate de Sanguily (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Jimaguayú/Rescate de Sanguily")+"', "+4+",  '"+String.valueOf("74500")+"')");
		
		// City = Najasa (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Najasa")+"', "+4+",  '"+String.valueOf("73100")+"')");
		
		// City = Santa Cruz del Sur (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Santa Cruz del Sur")+"', "+4+",  '"+String.valueOf("73200")+"')");
		
		// City = Santa Cruz del Sur/Cándido González (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Santa Cruz del Sur/Cándido González")+"', "+4+",  '"+String.valueOf("74510")+"')");
		
		// City = Santa Cruz del Sur/Haití (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Santa Cruz del Sur/Haití")+"', "+4+",  '"+String.valueOf("74520")+"')");
		
		// City = Santa Cruz del Sur/Cuatro Compañeros (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Santa Cruz del Sur/Cuatro Compañeros")+"', "+4+",  '"+String.valueOf("74530")+"')");
		
		// City = Santa Cruz del Sur/Jagua Tres (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Santa Cruz del Sur/Jagua Tres")+"', "+4+",  '"+String.valueOf("74540")+"')");
		
		// City = Santa Cruz del Sur/La Jagua (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Santa Cruz del Sur/La Jagua")+"', "+4+",  '"+String.valueOf("74680")+"')");
		
		// City = Santiago de Cuba (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Santiago de Cuba")+"', "+5+",  '"+String.valueOf("90100")+"')");
		
		// City = Contramaestre (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Contramaestre")+"', "+5+",  '"+String.valueOf("92100")+"')");
		
		// City = Guamá (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Guamá")+"', "+5+",  '"+String.valueOf("92800")+"')");
		
		// City = Mella (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Mella")+"', "+5+",  '"+String.valueOf("92200")+"')");
		
		// City = Palma Soriano (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Palma Soriano")+"', "+5+",  '"+String.valueOf("92610")+"')");
		
		// City = San Luis (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("San Luis")+"', "+5+",  '"+String.valueOf("92300")+"')");
		
		// City = Segundo Frente (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Segundo Frente")+"', "+5+",  '"+String.valueOf("92100")+"')");
		
		// City = Songo La Maya (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Songo La Maya")+"', "+5+",  '"+String.valueOf("92610")+"')");
		
		// City = Tercer Frente (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Tercer Frente")+"', "+5+",  '"+String.valueOf("92700")+"')");
		
		// City = Baraguá (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Baraguá")+"', "+6+",  '"+String.valueOf("67900")+"')");
		
		// City = Bolivia (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Bolivia")+"', "+6+",  '"+String.valueOf("67300")+"')");
		
		// City = Chambas (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Chambas")+"', "+6+",  '"+String.valueOf("67100")+"')");
		
		// City = Ciego de Ávila (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Ciego de Ávila")+"', "+6+",  '"+String.valueOf("65100")+"')");
		
		// City = Ciro Redondo (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Ciro Redondo")+"', "+6+",  '"+String.valueOf("67500")+"')");
		
		// City = Florencia (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Florencia")+"', "+6+",  '"+String.valueOf("67600")+"')");
		
		// City = Majagua (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Majagua")+"', "+6+",  '"+String.valueOf("67700")+"')");
		
		// City = Morón (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Morón")+"', "+6+",  '"+String.valueOf("67210")+"')");
		
		// City = Primero de Enero (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Primero de Enero")+"', "+6+",  '"+String.valueOf("67400")+"')");
		
		// City = Venezuela (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Venezuela")+"', "+6+",  '"+String.valueOf("67800")+"')");
		
		// City = Cabaiguán (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Cabaiguán")+"', "+10+",  '"+String.valueOf("62410")+"')");
		
		// City = Fomento (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Fomento")+"', "+10+",  '"+String.valueOf("62500")+"')");
		
		// City = Jatibonico (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Jatibonico")+"', "+10+",  '"+String.valueOf("62200")+"')");
		
		// City = La Sierpe (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("La Sierpe")+"', "+10+",  '"+String.valueOf("62700")+"')");
		
		// City = Sancti Spíritus (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Sancti Spíritus")+"', "+10+",  '"+String.valueOf("60100")+"')");
		
		// City = Taguasco (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Taguasco")+"', "+10+",  '"+String.valueOf("62300")+"')");
		
		// City = Trinidad (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Trinidad")+"', "+10+",  '"+String.valueOf("62600")+"')");
		
		// City = Yaguajay (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Yaguajay")+"', "+10+",  '"+String.valueOf("62100")+"')");
		
		// City = Abreus (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Abreus")+"', "+8+",  '"+String.valueOf("62100")+"')");
		
		// City = Aguada de Pasajeros (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Aguada de Pasajeros")+"', "+8+",  '"+String.valueOf("62410")+"')");
		
		// City = Rodas (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Rodas")+"', "+8+",  '"+String.valueOf("62500")+"')");
		
		// City = Palmira (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Palmira")+"', "+8+",  '"+String.valueOf("62200")+"')");
		
		// City = Lajas (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Lajas")+"', "+8+",  '"+String.valueOf("62700")+"')");
		
		// City = Cruces (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Cruces")+"', "+8+",  '"+String.valueOf("60100")+"')");
		
		// City = Cumanayagua (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Cumanayagua")+"', "+8+",  '"+String.valueOf("62300")+"')");
		
		// City = Cienfuegos (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Cienfuegos")+"', "+8+",  '"+String.valueOf("62600")+"')");
		
		// City = Santa Clara (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Santa Clara")+"', "+13+",  '"+String.valueOf("50100")+"')");
		
		// City = Remedios (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Remedios")+"', "+13+",  '"+String.valueOf("52700")+"')");
		
		// City = Caibarién (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Caibarién")+"', "+13+",  '"+String.valueOf("52610")+"')");
		
		// City = Camajuaní (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Camajuaní")+"', "+13+",  '"+String.valueOf("52500")+"')");
		
		// City = Cifuentes (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Cifuentes")+"', "+13+",  '"+String.valueOf("52900")+"')");
		
		// City = Corralillo (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Corralillo")+"', "+13+",  '"+String.valueOf("52100")+"')");
		
		// City = Encrucijada (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Encrucijada")+"', "+13+",  '"+String.valueOf("52400")+"')");
		
		// City = Manicaragua (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Manicaragua")+"', "+13+",  '"+String.valueOf("53200")+"')");
		
		// City = Placetas (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Placetas")+"', "+13+",  '"+String.valueOf("52800")+"')");
		
		// City = Quemado de Güines (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Quemado de Güines")+"', "+13+",  '"+String.valueOf("52200")+"')");
		
		// City = Ranchuelo (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Ranchuelo")+"', "+13+",  '"+String.valueOf("53100")+"')");
		
		// City = Remedios (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Remedios")+"', "+13+",  '"+String.valueOf("52700")+"')");
		
		// City = Sagua la Grande (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Sagua la Grande")+"', "+13+",  '"+String.valueOf("53310")+"')");
		
		// City = Santo Domingo (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Santo Domingo")+"', "+13+",  '"+String.valueOf("53100")+"')");
		
		// City = Batabanó (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Batabanó")+"', "+15+",  '"+String.valueOf("32600")+"')");
		
		// City = Bejucal (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Bejucal")+"', "+15+",  '"+String.valueOf("33900")+"')");
		
		// City = Güines (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Güines")+"', "+15+",  '"+String.valueOf("32800")+"')");
		
		// City = Jaruco (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Jaruco")+"', "+15+",  '"+String.valueOf("33000")+"')");
		
		// City = Madruga (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Madruga")+"', "+15+",  '"+String.valueOf("33000")+"')");
		
		// City = Melena del Sur (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Melena del Sur")+"', "+15+",  '"+String.valueOf("33300")+"')");
		
		// City = Nueva Paz (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Nueva Paz")+"', "+15+",  '"+String.valueOf("33100")+"')");
		
		// City = Quivicán (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Quivicán")+"', "+15+",  '"+String.valueOf("33500")+"')");
		
		// City = San José de las Lajas (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("San José de las Lajas")+"', "+15+",  '"+String.valueOf("32700")+"')");
		
		// City = San Nicolás (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("San Nicolás")+"', "+15+",  '"+String.valueOf("33200")+"')");
		
		// City = Santa Cruz del Norte (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Santa Cruz del Norte")+"', "+15+",  '"+String.valueOf("32900")+"')");
		
		// City = Holguín (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Holguín")+"', "+12+",  '"+String.valueOf("80100")+"')");
		
		// City = Antilla (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Antilla")+"', "+12+",  '"+String.valueOf("82400")+"')");
		
		// City = Báguanos (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Báguanos")+"', "+12+",  '"+String.valueOf("82500")+"')");
		
		// City = Banes (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Banes")+"', "+12+",  '"+String.valueOf("82300")+"')");
		
		// City = Cacocum (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Cacocum")+"', "+12+",  '"+String.valueOf("57200")+"')");
		
		// City = Calixto García (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Calixto García")+"', "+12+",  '"+String.valueOf("82600")+"')");
		
		// City = Cueto (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Cueto")+"', "+12+",  '"+String.valueOf("82900")+"')");
		
		// City = Frank País (Cayo Mambí) (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Frank País (Cayo Mambí)")+"', "+12+",  '"+String.valueOf("83100")+"')");
		
		// City = Gibara (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Gibara")+"', "+12+",  '"+String.valueOf("82100")+"')");
		
		// City = Mayarí (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Mayarí")+"', "+12+",  '"+String.valueOf("83000")+"')");
		
		// City = Moa (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Moa")+"', "+12+",  '"+String.valueOf("83310")+"')");
		
		// City = Rafael Freyre (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Rafael Freyre")+"', "+12+",  '"+String.valueOf("83300")+"')");
		
		// City = Sagua de Tánamo (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Sagua de Tánamo")+"', "+12+",  '"+String.valueOf("83200")+"')");
		
		// City = Urbano Noris (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Urbano Noris")+"', "+12+",  '"+String.valueOf("82800")+"')");
		
		// City = Las Tunas (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Las Tunas")+"', "+11+",  '"+String.valueOf("75100, 75500")+"')");
		
		// City = Amancio (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Amancio")+"', "+11+",  '"+String.valueOf("77700")+"')");
		
		// City = Colombia (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Colombia")+"', "+11+",  '"+String.valueOf("77600")+"')");
		
		// City = Jesús Menéndez (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Jesús Menéndez")+"', "+11+",  '"+String.valueOf("77300")+"')");
		
		// City = Jobabo (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Jobabo")+"', "+11+",  '"+String.valueOf("77500")+"')");
		
		// City = Majibacoa (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Majibacoa")+"', "+11+",  '"+String.valueOf("77400")+"')");
		
		// City = Manatí (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Manatí")+"', "+11+",  '"+String.valueOf("77100")+"')");
		
		// City = Puerto Padre (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Puerto Padre")+"', "+11+",  '"+String.valueOf("77200")+"')");
		
		// City = Guantánamo (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Guantánamo")+"', "+9+",  '"+String.valueOf("80100")+"')");
		
		// City = Baracoa (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Baracoa")+"', "+9+",  '"+String.valueOf("82400")+"')");
		
		// City = Caimanera (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Caimanera")+"', "+9+",  '"+String.valueOf("82500")+"')");
		
		// City = El Salvador (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("El Salvador")+"', "+9+",  '"+String.valueOf("82300")+"')");
		
		// City = Imías (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Imías")+"', "+9+",  '"+String.valueOf("57200")+"')");
		
		// City = Maisí (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Maisí")+"', "+9+",  '"+String.valueOf("82600")+"')");
		
		// City = Manuel Tames (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Manuel Tames")+"', "+9+",  '"+String.valueOf("82900")+"')");
		
		// City = Niceto Pérez (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Niceto Pérez")+"', "+9+",  '"+String.valueOf("83100")+"')");
		
		// City = San Antonio del Sur (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("San Antonio del Sur")+"', "+9+",  '"+String.valueOf("82100")+"')");
		
		// City = Yateras (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Yateras")+"', "+9+",  '"+String.valueOf("83000")+"')");
		
		// City = Manzanillo (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Manzanillo")+"', "+14+",  '"+String.valueOf("87510")+"')");
		
		// City = Bayamo (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Bayamo")+"', "+14+",  '"+String.valueOf("85100")+"')");
		
		// City = Bartolomé Masó (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Bartolomé Masó")+"', "+14+",  '"+String.valueOf("88000")+"')");
		
		// City = Buey Arriba (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Buey Arriba")+"', "+14+",  '"+String.valueOf("88100")+"')");
		
		// City = Campechuela (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Campechuela")+"', "+14+",  '"+String.valueOf("87600")+"')");
		
		// City = Cauto Cristo (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Cauto Cristo")+"', "+14+",  '"+String.valueOf("87200")+"')");
		
		// City = Guisa (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Guisa")+"', "+14+",  '"+String.valueOf("88200")+"')");
		
		// City = Jiguaní (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Jiguaní")+"', "+14+",  '"+String.valueOf("87300")+"')");
		
		// City = Media Luna (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Media Luna")+"', "+14+",  '"+String.valueOf("87700")+"')");
		
		// City = Niquero (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Niquero")+"', "+14+",  '"+String.valueOf("87800")+"')");
		
		// City = Pilón (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Pilón")+"', "+14+",  '"+String.valueOf("87900")+"')");
		
		// City = Río Cauto (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Río Cauto")+"', "+14+",  '"+String.valueOf("87100")+"')");
		
		// City = Yara (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Yara")+"', "+14+",  '"+String.valueOf("87400")+"')");
		
		// City = Alquízar (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Alquízar")+"', "+16+",  '"+String.valueOf("33700")+"')");
		
		// City = Artemisa (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Artemisa")+"', "+16+",  '"+String.valueOf("33800")+"')");
		
		// City = Bahía Honda (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Bahía Honda")+"', "+16+",  '"+String.valueOf("22600")+"')");
		
		// City = Bauta (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Bauta")+"', "+16+",  '"+String.valueOf("32400")+"')");
		
		// City = Caimito (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Caimito")+"', "+16+",  '"+String.valueOf("32300")+"')");
		
		// City = Candelaria (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Candelaria")+"', "+16+",  '"+String.valueOf("22700")+"')");
		
		// City = Guanajay (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Guanajay")+"', "+16+",  '"+String.valueOf("32200")+"')");
		
		// City = Güira de Melena (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Güira de Melena")+"', "+16+",  '"+String.valueOf("33600")+"')");
		
		// City = Mariel (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Mariel")+"', "+16+",  '"+String.valueOf("32100")+"')");
		
		// City = San Antonio de los Baños (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("San Antonio de los Baños")+"', "+16+",  '"+String.valueOf("32500")+"')");
		
		// City = San Cristóbal (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("San Cristóbal")+"', "+16+",  '"+String.valueOf("22800")+"')");
		
		// City = Isla de la Juventud (name)
		db.execSQL("INSERT INTO city ( name, state, postal_code) " +
				"VALUES ( '"+String.valueOf("Isla de la Juventud")+"', "+7+",  '"+String.valueOf("25300")+"')");
	}

}
