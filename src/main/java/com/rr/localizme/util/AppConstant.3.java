package com.rr.localizme.util;

/**
 * Holds constants shared across the app. CATEGORY_PARENTS_BASE_JSON_ENGLISH is a JSON array of the
 * top-level categories, each with id, name, title, category_id, created_at, updated_at and
 * importance. Every entry has category_id 0, which is what marks it as a parent, so a child
 * category would carry a nonzero parent id instead. The entries are written in ascending
 * importance from 1 to 20 with no gaps, while the ids are not sequential (Taxi is 25 and comes
 * first; Others is 117 and comes last), so display order must come from importance or array
 * position, never from id. Ids are unique within the array, and titles may be empty strings. The
 * field is not final, so any code can reassign it; readers that cache a parsed copy will not see
 * later changes. Edits must keep the string valid JSON: entries are separated by commas, and the
 * last entry has no trailing comma.
 */
public class AppConstant {
    // Parent categories as a JSON array, English names
    public static String CATEGORY_PARENTS_BASE_JSON_ENGLISH ="[\n" +
            "{\"id\":25,\"name\":\"Taxi\",\"title\":\"\",\"category_id\":0,\"created_at\":\"2018-06-03T20:26:42.000Z\",\"updated_at\":\"2018-08-07T14:26:28.000Z\",\"importance\":1},\n" +
            "{\"id\":13,\"name\":\"Lodging\",\"title\":\"Hoteles, Hostales y Casas de alquiler.\",\"category_id\":0,\"created_at\":\"2018-06-03T20:21:53.000Z\",\"updated_at\":\"2018-08-07T14:26:42.000Z\",\"importance\":2},\n" +
            "{\"id\":14,\"name\":\"Gastronomy\",\"title\":\"\",\"category_id\":0,\"created_at\":\"2018-06-03T20:22:16.000Z\",\"updated_at\":\"2018-08-07T14:26:55.000Z\",\"importance\":3},\n" +
            "{\"id\":15,\"name\":\"Night Life\",\"title\":\"Discotecas, club's, bars etc....\",\"category_id\":0,\"created_at\":\"2018-06-03T20:23:42.000Z\",\"updated_at\":\"2018-08-07T14:27:35.000Z\",\"importance\":4},\n" +
            "{\"id\":18,\"name\":\"Esthetics\",\"title\":\"\",\"category_id\":0,\"created_at\":\"2018-06-03T20:24:35.000Z\",\"updated_at\":\"2018-08-07T14:27:48.000Z\",\"importance\":5},\n" +
            "{\"id\":27,\"name\":\"Software + Hardware\",\"title\":\"\",\"category_id\":0,\"created_at\":\"2018-06-03T20:27:39.000Z\",\"updated_at\":\"2018-08-07T14:35:38.000Z\",\"importance\":6},\n" +
            "{\"id\":103,\"name\":\"ETECSA\",\"title\":\"\",\"category_id\":0,\"created_at\":\"2018-08-07T13:12:11.000Z\",\"updated_at\":\"2018-08-07T14:36:15.000Z\",\"importance\":7},\n" +
            "{\"id\":29,\"name\":\"Entertainment\",\"title\":\"\",\"category_id\":0,\"created_at\":\"2018-06-03T20:28:31.000Z\",\"updated_at\":\"2018-08-07T14:36:48.000Z\",\"importance\":8},\n" +
            "{\"id\":24,\"name\":\"Cars\",\"title\":\"\",\"category_id\":0,\"created_at\":\"2018-06-03T20:26:28.000Z\",\"updated_at\":\"2018-08-07T14:37:36.000Z\",\"importance\":9},\n" +
            "{\"id\":30,\"name\":\"Home\",\"title\":\"\",\"category_id\":0,\"created_at\":\"2018-06-03T20:29:04.000Z\",\"updated_at\":\"2018-08-07T14:38:33.000Z\",\"importance\":10},\n" +
            "{\"id\":22,\"name\":\"Realty\",\"title\":\"\",\"category_id\":0,\"created_at\":\"2018-06-03T20:25:20.000Z\",\"updated_at\":\"2018-08-07T14:42:13.000Z\",\"importance\":11},\n" +
            "{\"id\":16,\"name\":\"Events\",\"title\":\"\",\"category_id\":0,\"created_at\":\"2018-06-03T20:24:10.000Z\",\"updated_at\":\"2018-08-07T14:43:55.000Z\",\"importance\":12},\n" +
            "{\"id\":19,\"name\":\"Sports\",\"title\":\"\",\"category_id\":0,\"created_at\":\"2018-06-03T20:24:44.000Z\",\"updated_at\":\"2018-08-07T14:44:11.000Z\",\"importance\":13},\n" +
            "{\"id\":17,\"name\":\"Photography and design\",\"title\":\"\",\"category_id\":0,\"created_at\":\"2018-06-03T20:24:24.000Z\",\"updated_at\":\"2018-08-07T14:45:22.000Z\",\"importance\":14},\n" +
            "{\"id\":21,\"name\":\"Shops\",\"title\":\"\",\"category_id\":0,\"created_at\":\"2018-06-03T20:25:05.000Z\",\"updated_at\":\"2018-08-07T14:45:55.000Z\",\"importance\":15},\n" +
            "{\"id\":23,\"name\":\"Economy and Finances\",\"title\":\"\",\"category_id\":0,\"created_at\":\"2018-06-03T20:25:42.000Z\",\"updated_at\":\"2018-08-07T14:48:00.000Z\",\"importance\":16},\n" +
            "{\"id\":26,\"name\":\"Travel\",\"title\":\"\",\"category_id\":0,\"created_at\":\"2018-06-03T20:27:24.000Z\",\"updated_at\":\"2018-08-07T14:49:05.000Z\",\"importance\":17},\n" +
            "{\"id\":20,\"name\":\"Health\",\"title\":\"\",\"category_id\":0,\"created_at\":\"2018-06-03T20:24:52.000Z\",\"updated_at\":\"2018-08-07T14:49:44.000Z\",\"importance\":18},\n" +
            "{\"id\":28,\"name\":\"Learning\",\"title\":\"\",\"category_id\":0,\"created_at\":\"2018-06-03T20:28:22.000Z\",\"updated_at\":\"2018-08-07T14:51:09.000Z\",\"importance\":19},\n" +
            "{\"id\":117,\"name\":\"Others\",\"title\":\"\",\"category_id\":0,\"created_at\":\"2018-08-07T14:00:41.000Z\",\"updated_at\":\"2018-08-07T14:54:25.000Z\",\"importance\":20}\n" +
            "]";
}
