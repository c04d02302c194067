package com.rr.localizme.util;

/**
 * Holds a fixed list of category entries as one JSON array string, built by concatenating string
 * literals. Each entry has the same keys: a numeric "id", a display "name", an empty "title", a
 * numeric "category_id", "created_at" and "updated_at" timestamps in ISO-8601 UTC form, and an
 * "importance" that is 0 in every entry. Ids are unique, but the entries are not sorted, so code
 * that reads the list cannot rely on order to look up an id. Many entries share a "category_id"
 * (for example, 30, 29, 23 and 103 each appear several times), so that key groups entries rather
 * than identifying them. The names contain accented characters, so the source file must be
 * compiled as UTF-8, or the names will be garbled. The field is public, static and not final, so
 * any code can replace the string at run time, and readers get whatever value was assigned last.
 * Each literal carries its own quote escapes and a trailing newline, so a new entry must follow
 * the same pattern to keep the text parseable.
 */
public class AppConstant {
 

    // Base category entries as a JSON array
    public static String CATEGORY_BASE_JSON="[\n" +
            "{\"id\":122,\"name\":\"Jardinería\",\"title\":\"\",\"category_id\":30,\"created_at\":\"2018-06-03T20:26:42.000Z\",\"updated_at\":\"2018-08-07T14:26:28.000Z\",\"importance\":0},\n" +
            "{\"id\":120,\"name\":\"Recreación\",\"title\":\"\",\"category_id\":29,\"created_at\":\"2018-08-07T13:59:19.000Z\",\"updated_at\":\"2018-08-07T13:59:19.000Z\",\"importance\":0},\n" +
            "{\"id\":63,\"name\":\"Puntos de ETECSA\",\"title\":\"\",\"category_id\":103,\"created_at\":\"2018-06-03T20:40:44.000Z\",\"updated_at\":\"2018-06-03T20:40:44.000Z\",\"importance\":0},\n" +
            "{\"id\":118,\"name\":\"Artesano\",\"title\":\"\",\"category_id\":21,\"created_at\":\"2018-08-07T13:59:19.000Z\",\"updated_at\":\"2018-08-07T13:59:19.000Z\",\"importance\":0},\n" +
            "{\"id\":119,\"name\":\"Sitio Histórico\",\"title\":\"\",\"category_id\":29,\"created_at\":\"2018-08-07T13:59:19.000Z\",\"updated_at\":\"2018-08-07T13:59:19.000Z\",\"importance\":0},\n" +
            "{\"id\":114,\"name\":\"Banco Financiero\",\"title\":\"\",\"category_id\":23,\"created_at\":\"2018-08-07T13:55:29.000Z\",\"updated_at\":\"2018-08-07T13:55:29.000Z\",\"importance\":0},\n" +
            "{\"id\":113,\"name\":\"Tienda en MN\",\"title\":\"\",\"category_id\":21,\"created_at\":\"2018-08-07T13:53:19.000Z\",\"updated_at\":\"2018-08-07T13:53:19.000Z\",\"importance\":0},\n" +
            "{\"id\":112,\"name\":\"Brigada de Construcción\",\"title\":\"\",\"category_id\":22,\"created_at\":\"2018-08-07T13:49:36.000Z\",\"updated_at\":\"2018-08-07T13:49:36.000Z\",\"importance\":0},\n" +
            "{\"id\":111,\"name\":\"Remolque\",\"title\":\"\",\"category_id\":24,\"created_at\":\"2018-08-07T13:46:26.000Z\",\"updated_at\":\"2018-08-07T13:46:26.000Z\",\"importance\":0},\n" +
            "{\"id\":41,\"name\":\"Bares\",\"title\":\"\",\"category_id\":15,\"created_at\":\"2018-06-03T20:34:35.000Z\",\"updated_at\":\"2018-08-07T13:22:58.000Z\",\"importance\":0},\n" +
            "{\"id\":109,\"name\":\"Parque\",\"title\":\"\",\"category_id\":29,\"created_at\":\"2018-08-07T13:44:49.000Z\",\"updated_at\":\"2018-08-07T13:44:49.000Z\",\"importance\":0},\n" +
            "{\"id\":108,\"name\":\"Agente de ETECSA\",\"title\":\"\",\"category_id\":103,\"created_at\":\"2018-08-07T13:43:17.000Z\",\"updated_at\":\"2018-08-07T14:36:06.000Z\",\"importance\":0},\n" +
            "{\"id\":107,\"name\":\"Informático\",\"title\":\"\",\"category_id\":27,\"created_at\":\"2018-08-07T13:41:28.000Z\",\"updated_at\":\"2018-08-07T13:41:28.000Z\",\"importance\":0},\n" +
            "{\"id\":106,\"name\":\"SPA\",\"title\":\"\",\"category_id\":18,\"created_at\":\"2018-08-07T13:39:06.000Z\",\"updated_at\":\"2018-08-07T13:39:06.000Z\",\"importance\":0},\n" +
            "{\"id\":105,\"name\":\"Bar de tapas\",\"title\":\"\",\"category_id\":15,\"created_at\":\"2018-08-07T13:23:20.000Z\",\"updated_at\":\"2018-08-07T13:23:20.000Z\",\"importance\":0},\n" +
            "{\"id\":104,\"name\":\"Heladería\",\"title\":\"\",\"category_id\":14,\"created_at\":\"2018-08-07T13:19:30.000Z\",\"updated_at\":\"2018-08-07T13:19:30.000Z\",\"importance\":0},\n" +
            "{\"id\":102,\"name\":\"Electricista\",\"title\":\"\",\"category_id\":30,\"created_at\":\"2018-06-03T20:52:12.000Z\",\"updated_at\":\"2018-06-03T20:52:12.000Z\",\"importance\":0},\n" +
            "{\"id\":101,\"name\":\"Carpintero\",\"title\":\"\",\"category_id\":30,\"created_at\":\"2018-06-03T20:51:40.000Z\",\"updated_at\":\"2018-06-03T20:51:40.000Z\",\"importance\":0},\n" +
            "{\"id\":100,\"name\":\"Restauración\",\"title\":\"\",\"category_id\":30,\"created_at\":\"2018-06-03T20:51:23.000Z\",\"updated_at\":\"2018-06-03T20:51:23.000Z\",\"importance\":0},\n" +
            "{\"id\":99,\"name\":\"Construcción\",\"title\":\"\",\"category_id\":30,\"created_at\":\"2018-06-03T20:51:06.000Z\",\"updated_at\":\"2018-06-03T20:51:06.000Z\",\"importance\":0},\n" +
            "{\"id\":98,\"name\":\"Cristalero\",\"title\":\"\",\"category_id\":30,\"created_at\":\"2018-06-03T20:50:54.000Z\",\"updated_at\":\"2018-06-03T20:50:54.000Z\",\"importance\":0},\n" +
            "{\"id\":97,\"name\":\"Lavandería\",\"title\":\"\",\"category_id\":30,\"created_at\":\"2018-06-03T20:50:38.000Z\",\"updated_at\":\"2018-06-03T20:50:38.000Z\",\"importance\":0},\n" +
            "{\"id\":96,\"name\":\"Mármol y granito\",\"title\":\"\",\"category_id\":30,\"created_at\":\"2018-06-03T20:50:22.000Z\",\"updated_at\":\"2018-06-03T20:50:22.000Z\",\"importance\":0},\n" +
            "{\"id\":95,\"name\":\"Cerrajero\",\"title\":\"\",\"category_id\":30,\"created_at\":\"2018-06-03T20:49:47.000Z\",\"updated_at\":\"2018-06-03T20:49:47.000Z\",\"importance\":0},\n" +
            "{\"id\":93,\"name\":\"Galería\",\"title\":\"\",\"category_id\":29,\"created_at\":\"2018-06-03T20:49:02.000Z\",\"updated_at\":\"2018-06-03T20:49:02.000Z\",\"importance\":0},\n" +
            "{\"id\":91,\"name\":\"Museo\",\"title\":\"\",\"category_id\":29,\"created_at\":\"2018-06-03T20:48:28.000Z\",\"updated_at\":\"2018-06-03T20:48:28.000Z\",\"importance\":0},\n" +
            "{\"id\":90,\"name\":\"Teatro\",\"title\":\"\",\"category_id\":29,\"created_at\":\"2018-06-03T20:48:16.000Z\",\"updated_at\":\"2018-06-03T20:48:16.000Z\",\"importance\":0},\n" +
            "{\"id\":89,\"name\":\"Cine\",\"title\":\"\",\"category_id\":29,\"created_at\":\"2018-06-03T20:48:04.000Z\",\"updated_at\":\"2018-06-03T20:48:04.000Z\",\"importance\":0},\n" +
            "{\"id\":88,\"name\":\"Universidad\",\"title\":\"\",\"category_id\":28,\"created_at\":\"2018-06-03T20:47:37.000Z\",\"updated_at\":\"2018-08-07T13:59:44.000Z\",\"importance\":0},\n" +
            "{\"id\":87,\"name\":\"Academia\",\"title\":\"\",\"category_id\":28,\"created_at\":\"2018-06-03T20:47:21.000Z\",\"updated_at\":\"2018-06-03T20:47:21.000Z\",\"importance\":0},\n" +
            "{\"id\":86,\"name\":\"Programador\",\"title\":\"\",\"category_id\":27,\"created_at\":\"2018-06-03T20:46:49.000Z\",\"updated_at\":\"2018-08-07T13:40:37.000Z\",\"importance\":0},\n" +
            "{\"id\":85,\"name\":\"Copia Digital\",\"title\":\"\",\"category_id\":27,\"created_at\":\"2018-06-03T20:46:34.000Z\",\"updated_at\":\"2018-06-03T20:46:34.000Z\",\"importance\":0},\n" +
            "{\"id\":84,\"name\":\"Taller de Electrónica\",\"title\":\"\",\"category_id\":27,\"created_at\":\"2018-06-03T20:46:20.000Z\",\"updated_at\":\"2018-06-03T20:46:20.000Z\",\"importance\":0},\n" +
            "{\"id\":83,\"name\":\"Zonas Wi-Fi\",\"title\":\"\",\"category_id\":103,\"created_at\":\"2018-06-03T20:46:07.000Z\",\"updated_at\":\"2018-08-07T13:42:46.000Z\",\"importance\":0},\n" +
            "{\"id\":82,\"name\":\"Taller de Celulares\",\"title\":\"\",\"category_id\":27,\"created_at\":\"2018-06-03T20:45:53.000Z\",\"updated_at\":\"2018-06-03T20:45:53.000Z\",\"importance\":0},\n" +
            "{\"id\":81,\"name\":\"Embajada\",\"title\":\"\",\"category_id\":26,\"created_at\":\"2018-06-03T20:45:23.000Z\",\"updated_at\":\"2018-08-07T13:56:25.000Z\",\"importance\":0},\n" +
            "{\"id\":80,\"name\":\"Aerolínea\",\"title\":\"\",\"category_id\":26,\"created_at\":\"2018-06-03T20:45:10.000Z\",\"updated_at\":\"2018-06-03T20:45:10.000Z\",\"importance\":0},\n" +
            "{\"id\":79,\"name\":\"Agencia de Viajes\",\"title\":\"\",\"category_id\":26,\"created_at\":\"2018-06-03T20:44:56.000Z\",\"updated_at\":\"2018-06-03T20:44:56.000Z\",\"importance\":0},\n" +
            "{\"id\":75,\"name\":\"Carga\",\"title\":\"\",\"category_id\":24,\"created_at\":\"2018-06-03T20:44:00.000Z\",\"updated_at\":\"2018-08-07T13:47:03.000Z\",\"importance\":0},\n" +
            "{\"id\":74,\"name\":\"Taller\",\"title\":\"\",\"category_id\":24,\"created_at\":\"2018-06-03T20:43:45.000Z\",\"updated_at\":\"2018-06-03T20:43:45.000Z\",\"importance\":0},\n" +
            "{\"id\":73,\"name\":\"Fregadora de autos\",\"title\":\"\",\"category_id\":24,\"created_at\":\"2018-06-03T20:43:34.000Z\",\"updated_at\":\"2018-06-03T20:43:34.000Z\",\"importance\":0},\n" +
            "{\"id\":72,\"name\":\"Servicentro\",\"title\":\"\",\"category_id\":24,\"created_at\":\"2018-06-03T20:43:13.000Z\",\"updated_at\":\"2018-06-03T20:43:13.000Z\",\"importance\":0},\n" +
            "{\"id\":70,\"name\":\"Finance\",\"title\":\"\",\"category_id\":23,\"created_at\":\"2018-06-03T20:42:44.000Z\",\"updated_at\":\"2018-06-03T20:42:44.000Z\",\"importance\":0},\n" +
            "{\"id\":69,\"name\":\"Western Union\",\"title\":\"\",\"category_id\":23,\"created_at\":\"2018-06-03T20:42:13.000Z\",\"updated_at\":\"2018-06-03T20:42:13.000Z\",\"importance\":0},\n" +
            "{\"id\":68,\"name\":\"Cajero\",\"title\":\"\",\"category_id\":23,\"created_at\":\"2018-06-03T20:42:01.000Z\",\"updated_at\":\"2018-08-07T13:54:25.000Z\",\"importance\":0},\n" +
            "{\"id\":67,\"name\":\"Cadeca\",\"title\":\"\",\"category_id\":23,\"created_at\":\"2018-06-03T20:41:49.000Z\",\"updated_at\":\"2018-06-03T20:41:49.000Z\",\"importance\":0},\n" +
            "{\"id\":66,\"name\":\"Banco\",\"title\":\"\",\"category_id\":23,\"created_at\":\"2018-06-03T20:41:32.000Z\",\"updated_at\":\"2018-06-03T20:41:32.000Z\",\"importance\":0},\n" +
            "{\"id\":65,\"name\":\"Inmobiliaria\",\"title\":\"\",\"category_id\":22,\"created_at\":\"2018-06-03T20:41:19.000Z\",\"updated_at\":\"2018-06-03T20:41:19.000Z\",\"importance\":0},\n" +
            "{\"id\":64,\"name\":\"Agromercado\",\"title\":\"\",\"category_id\":21,\"created_at\":\"2018-06-03T20:40:57.000Z\",\"updated_at\":\"2018-06-03T20:40:57.000Z\",\"importance\":0},\n" +
            "{\"id\":62,\"name\":\"Tienda\",\"title\":\"\",\"category_id\":21,\"created_at\":\"2018-06-03T20:40:26.000Z\",\"updated_at\":\"2018-08-07T13:52:43.000Z\",\"importance\":0},\n" +
            "{\"id\":61,\"name\":\"Hogar de ancianos\",\"title\":\"\",\"category_id\":20,\"created_at\":\"2018-06-03T20:40:07.000Z\",\"updated_at\":\"2018-06-03T20:40:07.000Z\",\"importance\":0},\n" +
            "{\"id\":60,\"name\":\"Veterinarios\",\"title\":\"\",\"category_id\":20,\"created_at\":\"2018-06-03T20:39:53.000Z\",\"updated_at\":\"2018-06-03T20:39:53.000Z\",\"importance\":0},\n" +
            "{\"id\":59,\"name\":\"Farmacia\",\"title\":\"\",\"category_id\":20,\"created_at\":\"2018-06-03T20:39:37.000Z\",\"updated_at\":\"2018-06-03T20:39:37.000Z\",\"importance\":0},\n" +
            "{\"id\":58,\"name\":\"Policlínico\",\"title\":\"\",\"category_id\":20,\"created_at\":\"2018-06-03T20:39:25.000Z\",\"updated_at\":\"2018-06-03T20:39:25.000Z\",\"importance\":0},\n" +
            "{\"id\":57,\"name\":\"Hospital\",\"title\":\"\",\"category_id\":20,\"created_at\":\"2018-06-03T20:39:13.000Z\",\"updated_at\":\"2018-06-03T20:39:13.000Z\",\"importance\":0},\n" +
            "{\"id\":55,\"name\":\"Estadio\",\"title\":\"\",\"category_id\":19,\"created_at\":\"2018-06-03T20:38:45.000Z\",\"updated_at\":\"2018-06-03T20:38:45.000Z\",\"importance\":0},\n" +
            "{\"id\":54,\"name\":\"Gimnasio\",\"title\":\"\",\"category_id\":19,\"created_at\":\"2018-06-03T20:38:27.000Z\",\"updated_at\":\"2018-06-03T20:38:27.000Z\",\"importance\":0},\n" +
            "{\"id\":53,\"name\":\"Mascotas\",\"title\":\"\",\"category_id\":18,\"created_at\":\"2018-06-03T20:38:12.000Z\",\"updated_at\":\"2018-08-07T13:39:23.000Z\",\"importance\":0},\n" +
            "{\"id\":52,\"name\":\"Tatuajes\",\"title\":\"\",\"category_id\":18,\"created_at\":\"2018-06-03T20:37:50.000Z\",\"updated_at\":\"2018-06-03T20:37:50.000Z\",\"importance\":0},\n" +
            "{\"id\":51,\"name\":\"Salón de Belleza\",\"title\":\"\",\"category_id\":18,\"created_at\":\"2018-06-03T20:37:39.000Z\",\"updated_at\":\"2018-06-03T20:37:39.000Z\",\"importance\":0},\n" +
            "{\"id\":50,\"name\":\"Audiovisuales\",\"title\":\"\",\"category_id\":17,\"created_at\":\"2018-06-03T20:37:23.000Z\",\"updated_at\":\"2018-06-03T20:37:23.000Z\",\"importance\":0},\n" +
            "{\"id\":49,\"name\":\"Impresión\",\"title\":\"\",\"category_id\":17,\"created_at\":\"2018-06-03T20:37:11.000Z\",\"updated_at\":\"2018-06-03T20:37:11.000Z\",\"importance\":0},\n" +
            "{\"id\":48,\"name\":\"Diseño y Edición\",\"title\":\"\",\"category_id\":17,\"created_at\":\"2018-06-03T20:36:58.000Z\",\"updated_at\":\"2018-08-07T13:51:53.000Z\",\"importance\":0},\n" +
            "{\"id\":47,\"name\":\"Fotografía\",\"title\":\"\",\"category_id\":17,\"created_at\":\"2018-06-03T20:36:29.000Z\",\"updated_at\":\"2018-06-03T20:36:29.000Z\",\"importance\":0},\n" +
            "{\"id\":46,\"name\":\"Catering\",\"title\":\"\",\"category_id\":16,\"created_at\":\"2018-06-03T20:36:13.000Z\",\"updated_at\":\"2018-06-03T20:36:13.000Z\",\"importance\":0},\n" +
            "{\"id\":45,\"name\":\"Venta artículos para eventos\",\"title\":\"\",\"category_id\":16,\"created_at\":\"2018-06-03T20:35:51.000Z\",\"updated_at\":\"2018-06-03T20:35:58.000Z\",\"importance\":0},\n" +
            "{\"id\":44,\"name\":\"Alquiler de trajes\",\"title\":\"\",\"category_id\":16,\"created_at\":\"2018-06-03T20:35:26.000Z\",\"updated_at\":\"2018-06-03T20:35:26.000Z\",\"importance\":0},\n" +
            "{\"id\":43,\"name\":\"Local para eventos\",\"title\":\"\",\"category_id\":16,\"created_at\":\"2018-06-03T20:35:08.000Z\",\"updated_at\":\"2018-06-03T20:35:08.000Z\",\"importance\":0},\n" +
            "{\"id\":42,\"name\":\"Organizador de Eventos\",\"title\":\"\",\"category_id\":16,\"created_at\":\"2018-06-03T20:34:56.000Z\",\"updated_at\":\"2018-06-03T20:34:56.000Z\",\"importance\":0},\n" +
            "{\"id\":39,\"name\":\"Vida Nocturna\",\"title\":\"\",\"category_id\":15,\"created_at\":\"2018-06-03T20:34:14.000Z\",\"updated_at\":\"2018-08-07T13:24:45.000Z\",\"importance\":0},\n" +
            "{\"id\":38,\"name\":\"Pizzería\",\"title\":\"\",\"category_id\":14,\"created_at\":\"2018-06-03T20:33:57.000Z\",\"updated_at\":\"2018-06-03T20:33:57.000Z\",\"importance\":0},\n" +
            "{\"id\":37,\"name\":\"Dulcería\",\"title\":\"\",\"category_id\":14,\"created_at\":\"2018-06-03T20:33:41.000Z\",\"updated_at\":\"2018-06-03T20:33:41.000Z\",\"importance\":0},\n" +
            "{\"id\":36,\"name\":\"Restaurante\",\"title\":\"\",\"category_id\":14,\"created_at\":\"2018-06-03T20:33:29.000Z\",\"updated_at\":\"2018-06-03T20:33:29.000Z\",\"importance\":0},\n" +
            "{\"id\":35,\"name\":\"Cafetería\",\"title\":\"\",\"category_id\":14,\"created_at\":\"2018-06-03T20:33:13.000Z\",\"updated_at\":\"2018-06-03T20:33:13.000Z\",\"importance\":0},\n" +
            "{\"id\":34,\"name\":\"Renta x Horas\",\"title\":\"\",\"category_id\":13,\"created_at\":\"2018-06-03T20:32:56.000Z\",\"updated_at\":\"2018-06-03T20:32:56.000Z\",\"importance\":0},\n" +
            "{\"id\":33,\"name\":\"Renta x Noche\",\"title\":\"\",\"category_id\":13,\"created_at\":\"2018-06-03T20:32:44.000Z\",\"updated_at\":\"2018-06-03T20:32:44.000Z\",\"importance\":0},\n" +
            "{\"id\":32,\"name\":\"Hotel\",\"title\":\"\",\"category_id\":13,\"created_at\":\"2018-06-03T20:32:18.000Z\",\"updated_at\":\"2018-06-03T20:32:18.000Z\",\"importance\":0},\n" +
            "{\"id\":115,\"name\":\"Otros Finanzas\",\"title\":\"\",\"category_id\":23,\"created_at\":\"2018-08-07T13:55:49.000Z\",\"updated_at\":\"2018-08-07T13:55:49.000Z\",\"importance\":0},\n" +
            "{\"id\":116,\"name\":\"Otros Enseñanza\",\"title\":\"\",\"category_id\":28,\"created_at\":\"2018-08-07T13:59:19.000Z\",\"updated_at\":\"2018-08-07T13:59:19.000Z\",\"importance\":0},\n" +
            "]\n";

 

}
