package com.rr.localizme.util;

/**
 * Holds a built-in category list as a JSON text constant. Code that needs the categories must
 * parse this string itself; nothing here turns it into objects.
 */
public class AppConstant {
    /**
     * Each entry has the keys id, name, title, category_id, created_at, updated_at and importance.
     * A parser mapping these to a model class needs matching field names, or the values will not
     * bind.
     */
    public static String CATEGORY_BASE_JSON_ENGLISH = "[\n" +
            "{\"id\":122,\"name\":\"Gardening\",\"title\":\"\",\"category_id\":30,\"created_at\":\"2018-06-03T20:26:42.000Z\",\"updated_at\":\"2018-08-07T14:26:28.000Z\",\"importance\":0},\n" +
            "{\"id\":120,\"name\":\"Recreation\",\"title\":\"\",\"category_id\":29,\"created_at\":\"2018-08-07T13:59:19.000Z\",\"updated_at\":\"2018-08-07T13:59:19.000Z\",\"importance\":0},\n" +
            "{\"id\":63,\"name\":\"ETECSA Selling Point\",\"title\":\"\",\"category_id\":103,\"created_at\":\"2018-06-03T20:40:44.000Z\",\"updated_at\":\"2018-06-03T20:40:44.000Z\",\"importance\":0},\n" +
            "{\"id\":118,\"name\":\"Artisan\",\"title\":\"\",\"category_id\":21,\"created_at\":\"2018-08-07T13:59:19.000Z\",\"updated_at\":\"2018-08-07T13:59:19.000Z\",\"importance\":0},\n" +
            "{\"id\":119,\"name\":\"Historic Place\",\"title\":\"\",\"category_id\":29,\"created_at\":\"2018-08-07T13:59:19.000Z\",\"updated_at\":\"2018-08-07T13:59:19.000Z\",\"importance\":0},\n" +
            "{\"id\":114,\"name\":\"Financier bank\",\"title\":\"\",\"category_id\":23,\"created_at\":\"2018-08-07T13:55:29.000Z\",\"updated_at\":\"2018-08-07T13:55:29.000Z\",\"importance\":0},\n" +
            "{\"id\":113,\"name\":\"Store National Coin\",\"title\":\"\",\"category_id\":21,\"created_at\":\"2018-08-07T13:53:19.000Z\",\"updated_at\":\"2018-08-07T13:53:19.000Z\",\"importance\":0},\n" +
            "{\"id\":112,\"name\":\"Construction Team\",\"title\":\"\",\"category_id\":22,\"created_at\":\"2018-08-07T13:49:36.000Z\",\"updated_at\":\"2018-08-07T13:49:36.000Z\",\"importance\":0},\n" +
            "{\"id\":111,\"name\":\"Rescue Truck\",\"title\":\"\",\"category_id\":24,\"created_at\":\"2018-08-07T13:46:26.000Z\",\"updated_at\":\"2018-08-07T13:46:26.000Z\",\"importance\":0},\n" +
            "{\"id\":41,\"name\":\"Bar\",\"title\":\"\",\"category_id\":15,\"created_at\":\"2018-06-03T20:34:35.000Z\",\"updated_at\":\"2018-08-07T13:22:58.000Z\",\"importance\":0},\n" +
            "{\"id\":109,\"name\":\"Park\",\"title\":\"\",\"category_id\":29,\"created_at\":\"2018-08-07T13:44:49.000Z\",\"updated_at\":\"2018-08-07T13:44:49.000Z\",\"importance\":0},\n" +
            "{\"id\":108,\"name\":\"ETECSA Agent\",\"title\":\"\",\"category_id\":103,\"created_at\":\"2018-08-07T13:43:17.000Z\",\"updated_at\":\"2018-08-07T14:36:06.000Z\",\"importance\":0},\n" +
            "{\"id\":107,\"name\":\"Informatics\",\"title\":\"\",\"category_id\":27,\"created_at\":\"2018-08-07T13:41:28.000Z\",\"updated_at\":\"2018-08-07T13:41:28.000Z\",\"importance\":0},\n" +
            "{\"id\":106,\"name\":\"SPA\",\"title\":\"\",\"category_id\":18,\"created_at\":\"2018-08-07T13:39:06.000Z\",\"updated_at\":\"2018-08-07T13:39:06.000Z\",\"importance\":0},\n" +
            "{\"id\":105,\"name\":\"Snack-Bar\",\"title\":\"\",\"category_id\":15,\"created_at\":\"2018-08-07T13:23:20.000Z\",\"updated_at\":\"2018-08-07T13:23:20.000Z\",\"importance\":0},\n" +
            "{\"id\":104,\"name\":\"Ice cream shop\",\"title\":\"\",\"category_id\":14,\"created_at\":\"2018-08-07T13:19:30.000Z\",\"updated_at\":\"2018-08-07T13:19:30.000Z\",\"importance\":0},\n" +
            "{\"id\":102,\"name\":\"Electrician\",\"title\":\"\",\"category_id\":30,\"created_at\":\"2018-06-03T20:52:12.000Z\",\"updated_at\":\"2018-06-03T20:52:12.000Z\",\"importance\":0},\n" +
            "{\"id\":101,\"name\":\"Carpenter\",\"title\":\"\",\"category_id\":30,\"created_at\":\"2018-06-03T20:51:40.000Z\",\"updated_at\":\"2018-06-03T20:51:40.000Z\",\"importance\":0},\n" +
            "{\"id\":100,\"name\":\"Restoring\",\"title\":\"\",\"category_id\":30,\"created_at\":\"2018-06-03T20:51:23.000Z\",\"updated_at\":\"2018-06-03T20:51:23.000Z\",\"importance\":0},\n" +
            "{\"id\":99,\"name\":\"Construction\",\"title\":\"\",\"category_id\":30,\"created_at\":\"2018-06-03T20:51:06.000Z\",\"updated_at\":\"2018-06-03T20:51:06.000Z\",\"importance\":0},\n" +
            "{\"id\":98,\"name\":\"Glazier\",\"title\":\"\",\"category_id\":30,\"created_at\":\"2018-06-03T20:50:54.000Z\",\"updated_at\":\"2018-06-03T20:50:54.000Z\",\"importance\":0},\n" +
            "{\"id\":97,\"name\":\"Laundry\",\"title\":\"\",\"category_id\":30,\"created_at\":\"2018-06-03T20:50:38.000Z\",\"updated_at\":\"2018-06-03T20:50:38.000Z\",\"importance\":0},\n" +
            "{\"id\":96,\"name\":\"Marble and Granite\",\"title\":\"\",\"category_id\":30,\"created_at\":\"2018-06-03T20:50:22.000Z\",\"updated_at\":\"2018-06-03T20:50:22.000Z\",\"importance\":0},\n" +
            "{\"id\":95,\"name\":\"Locksmith\",\"title\":\"\",\"category_id\":30,\"created_at\":\"2018-06-03T20:49:47.000Z\",\"updated_at\":\"2018-06-03T20:49:47.000Z\",\"importance\":0},\n" +
            "{\"id\":93,\"name\":\"Gallery\",\"title\":\"\",\"category_id\":29,\"created_at\":\"2018-06-03T20:49:02.000Z\",\"updated_at\":\"2018-06-03T20:49:02.000Z\",\"importance\":0},\n" +
            "{\"id\":91,\"name\":\"Museum\",\"title\":\"\",\"category_id\":29,\"created_at\":\"2018-06-03T20:48:28.000Z\",\"updated_at\":\"2018-06-03T20:48:28.000Z\",\"importance\":0},\n" +
            "{\"id\":90,\"name\":\"Theater\",\"title\":\"\",\"category_id\":29,\"created_at\":\"2018-06-03T20:48:16.000Z\",\"updated_at\":\"2018-06-03T20:48:16.000Z\",\"importance\":0},\n" +
            "{\"id\":89,\"name\":\"Movies\",\"title\":\"\",\"category_id\":29,\"created_at\":\"2018-06-03T20:48:04.000Z\",\"updated_at\":\"2018-06-03T20:48:04.000Z\",\"importance\":0},\n" +
            "{\"id\":88,\"name\":\"University\",\"title\":\"\",\"category_id\":28,\"created_at\":\"2018-06-03T20:47:37.000Z\",\"updated_at\":\"2018-08-07T13:59:44.000Z\",\"importance\":0},\n" +
            "{\"id\":87,\"name\":\"Academy\",\"title\":\"\",\"category_id\":28,\"created_at\":\"2018-06-03T20:47:21.000Z\",\"updated_at\":\"2018-06-03T20:47:21.000Z\",\"importance\":0},\n" +
            "{\"id\":86,\"name\":\"Software Develop\",\"title\":\"\",\"category_id\":27,\"created_at\":\"2018-06-03T20:46:49.000Z\",\"updated_at\":\"2018-08-07T13:40:37.000Z\",\"importance\":0},\n" +
            "{\"id\":85,\"name\":\"Digital Copy\",\"title\":\"\",\"category_id\":27,\"created_at\":\"2018-06-03T20:46:34.000Z\",\"updated_at\":\"2018-06-03T20:46:34.000Z\",\"importance\":0},\n" +
            "{\"id\":84,\"name\":\"Electronic workshop\",\"title\":\"\",\"category_id\":27,\"created_at\":\"2018-06-03T20:46:20.000Z\",\"updated_at\":\"2018-06-03T20:46:20.000Z\",\"importance\":0},\n" +
            "{\"id\":83,\"name\":\"Wi-Fi Zone\",\"title\":\"\",\"category_id\":103,\"created_at\":\"2018-06-03T20:46:07.000Z\",\"updated_at\":\"2018-08-07T13:42:46.000Z\",\"importance\":0},\n" +
            "{\"id\":82,\"name\":\"Cellular Workshop\",\"title\":\"\",\"category_id\":27,\"created_at\":\"2018-06-03T20:45:53.000Z\",\"updated_at\":\"2018-06-03T20:45:53.000Z\",\"importance\":0},\n" +
            "{\"id\":81,\"name\":\"Embassy\",\"title\":\"\",\"category_id\":26,\"created_at\":\"2018-06-03T20:45:23.000Z\",\"updated_at\":\"2018-08-07T13:56:25.000Z\",\"importance\":0},\n" +
            "{\"id\":80,\"name\":\"Flight Agency\",\"title\":\"\",\"category_id\":26,\"created_at\":\"2018-06-03T20:45:10.000Z\",\"updated_at\":\"2018-06-03T20:45:10.000Z\",\"importance\":0},\n" +
            "{\"id\":79,\"name\":\"Travel Agency\",\"title\":\"\",\"category_id\":26,\"created_at\":\"2018-06-03T20:44:56.000Z\",\"updated_at\":\"2018-06-03T20:44:56.000Z\",\"importance\":0},\n" +
            "{\"id\":75,\"name\":\"Load Truck\",\"title\":\"\",\"category_id\":24,\"created_at\":\"2018-06-03T20:44:00.000Z\",\"updated_at\":\"2018-08-07T13:47:03.000Z\",\"importance\":0},\n" +
            "{\"id\":74,\"name\":\"Workshop\",\"title\":\"\",\"category_id\":24,\"created_at\":\"2018-06-03T20:43:45.000Z\",\"updated_at\":\"2018-06-03T20:43:45.000Z\",\"importance\":0},\n" +
            "{\"id\":73,\"name\":\"Car Wash\",\"title\":\"\",\"category_id\":24,\"created_at\":\"2018-06-03T20:43:34.000Z\",\"updated_at\":\"2018-06-03T20:43:34.000Z\",\"importance\":0},\n" +
            "{\"id\":72,\"name\":\"Gas Station\",\"title\":\"\",\"category_id\":24,\"created_at\":\"2018-06-03T20:43:13.000Z\",\"updated_at\":\"2018-06-03T20:43:13.000Z\",\"importance\":0},\n" +
            "{\"id\":70,\"name\":\"Financieros\",\"title\":\"\",\"category_id\":23,\"created_at\":\"2018-06-03T20:42:44.000Z\",\"updated_at\":\"2018-06-03T20:42:44.000Z\",\"importance\":0},\n" +
            "{\"id\":69,\"name\":\"Western Union\",\"title\":\"\",\"category_id\":23,\"created_at\":\"2018-06-03T20:42:13.000Z\",\"updated_at\":\"2018-06-03T20:42:13.000Z\",\"importance\":0},\n" +
            "{\"id\":68,\"name\":\"ATM\",\"title\":\"\",\"category_id\":23,\"created_at\":\"2018-06-03T20:42:01.000Z\",\"updated_at\":\"2018-08-07T13:54:25.000Z\",\"importance\":0},\n" +
            "{\"id\":67,\"name\":\"Money Exchange House\",\"title\":\"\",\"category_id\":23,\"created_at\":\"2018-06-03T20:41:49.000Z\",\"updated_at\":\"2018-06-03T20:41:49.000Z\",\"importance\":0},\n" +
            "{\"id\":66,\"name\":\"Bank\",\"title\":\"\",\"category_id\":23,\"created_at\":\"2018-06-03T20:41:32.000Z\",\"updated_at\":\"2018-06-03T20:41:32.000Z\",\"importance\":0},\n" +
            "{\"id\":65,\"name\":\"Real Estate\",\"title\":\"\",\"category_id\":22,\"created_at\":\"2018-06-03T20:41:19.000Z\",\"updated_at\":\"2018-06-03T20:41:19.000Z\",\"importance\":0},\n" +
            "{\"id\":64,\"name\":\"Agro Market\",\"title\":\"\",\"category_id\":21,\"created_at\":\"2018-06-03T20:40:57.000Z\",\"updated_at\":\"2018-06-03T20:40:57.000Z\",\"importance\":0},\n" +
            "{\"id\":62,\"name\":\"Shop\",\"title\":\"\",\"category_id\":21,\"created_at\":\"2018-06-03T20:40:26.000Z\",\"updated_at\":\"2018-08-07T13:52:43.000Z\",\"importance\":0},\n" +
            "{\"id\":61,\"name\":\"Nursing Home\",\"title\":\"\",\"category_id\":20,\"created_at\":\"2018-06-03T20:40:07.000Z\",\"updated_at\":\"2018-06-03T20:40:07.000Z\",\"importance\":0},\n" +
            "{\"id\":60,\"name\":\"Veterinary\",\"title\":\"\",\"category_id\":20,\"created_at\":\"2018-06-03T20:39:53.000Z\",\"updated_at\":\"2018-06-03T20:39:53.000Z\",\"importance\":0},\n" +
            "{\"id\":59,\"name\":\"Drug Store\",\"title\":\"\",\"category_id\":20,\"created_at\":\"2018-06-03T20:39:37.000Z\",\"updated_at\":\"2018-06-03T20:39:37.000Z\",\"importance\":0},\n" +
            "{\"id\":58,\"name\":\"Polyclinic\",\"title\":\"\",\"category_id\":20,\"created_at\":\"2018-06-03T20:39:25.000Z\",\"updated_at\":\"2018-06-03T20:39:25.000Z\",\"importance\":0},\n" +
            "{\"id\":57,\"name\":\"Hospital\",\"title\":\"\",\"category_id\":20,\"created_at\":\"2018-06-03T20:39:13.000Z\",\"updated_at\":\"2018-06-03T20:39:13.000Z\",\"importance\":0},\n" +
            "{\"id\":55,\"name\":\"Stadium\",\"title\":\"\",\"category_id\":19,\"created_at\":\"2018-06-03T20:38:45.000Z\",\"updated_at\":\"2018-06-03T20:38:45.000Z\",\"importance\":0},\n" +
            "{\"id\":54,\"name\":\"Gym\",\"title\":\"\",\"category_id\":19,\"created_at\":\"2018-06-03T20:38:27.000Z\",\"updated_at\":\"2018-06-03T20:38:27.000Z\",\"importance\":0},\n" +
            "{\"id\":53,\"name\":\"Pet Esthetics\",\"title\":\"\",\"category_id\":18,\"created_at\":\"2018-06-03T20:38:12.000Z\",\"updated_at\":\"2018-08-07T13:39:23.000Z\",\"importance\":0},\n" +
            "{\"id\":52,\"name\":\"Tattoos\",\"title\":\"\",\"category_id\":18,\"created_at\":\"2018-06-03T20:37:50.000Z\",\"updated_at\":\"2018-06-03T20:37:50.000Z\",\"importance\":0},\n" +
            "{\"id\":51,\"name\":\"Beauty Salon\",\"title\":\"\",\"category_id\":18,\"created_at\":\"2018-06-03T20:37:39.000Z\",\"updated_at\":\"2018-06-03T20:37:39.000Z\",\"importance\":0},\n" +
            "{\"id\":50,\"name\":\"Audiovisuals\",\"title\":\"\",\"category_id\":17,\"created_at\":\"2018-06-03T20:37:23.000Z\",\"updated_at\":\"2018-06-03T20:37:23.000Z\",\"importance\":0},\n" +
            "{\"id\":49,\"name\":\"Printing\",\"title\":\"\",\"category_id\":17,\"created_at\":\"2018-06-03T20:37:11.000Z\",\"updated_at\":\"2018-06-03T20:37:11.000Z\",\"importance\":0},\n" +
            "{\"id\":48,\"name\":\"Design and Edition\",\"title\":\"\",\"category_id\":17,\"created_at\":\"2018-06-03T20:36:58.000Z\",\"updated_at\":\"2018-08-07T13:51:53.000Z\",\"importance\":0},\n" +
            "{\"id\":47,\"name\":\"Photography\",\"title\":\"\",\"category_id\":17,\"created_at\":\"2018-06-03T20:36:29.000Z\",\"updated_at\":\"2018-06-03T20:36:29.000Z\",\"importance\":0},\n" +
            "{\"id\":46,\"name\":\"Catering\",\"title\":\"\",\"category_id\":16,\"created_at\":\"2018-06-03T20:36:13.000Z\",\"updated_at\":\"2018-06-03T20:36:13.000Z\",\"importance\":0},\n" +
            "{\"id\":45,\"name\":\"Articles for events\",\"title\":\"\",\"category_id\":16,\"created_at\":\"2018-06-03T20:35:51.000Z\",\"updated_at\":\"2018-06-03T20:35:58.000Z\",\"importance\":0},\n" +
            "{\"id\":44,\"name\":\"Suit rent\",\"title\":\"\",\"category_id\":16,\"created_at\":\"2018-06-03T20:35:26.000Z\",\"updated_at\":\"2018-06-03T20:35:26.000Z\",\"importance\":0},\n" +
            "{\"id\":43,\"name\":\"Local for events\",\"title\":\"\",\"category_id\":16,\"created_at\":\"2018-06-03T20:35:08.000Z\",\"updated_at\":\"2018-06-03T20:35:08.000Z\",\"importance\":0},\n" +
            "{\"id\":42,\"name\":\"Event organizer\",\"title\":\"\",\"category_id\":16,\"created_at\":\"2018-06-03T20:34:56.000Z\",\"updated_at\":\"2018-06-03T20:34:56.000Z\",\"importance\":0},\n" +
            "{\"id\":39,\"name\":\"Night Club\",\"title\":\"\",\"category_id\":15,\"created_at\":\"2018-06-03T20:34:14.000Z\",\"updated_at\":\"2018-08-07T13:24:45.000Z\",\"importance\":0},\n" +
            "{\"id\":38,\"name\":\"Pizza\",\"title\":\"\",\"category_id\":14,\"created_at\":\"2018-06-03T20:33:57.000Z\",\"updated_at\":\"2018-06-03T20:33:57.000Z\",\"importance\":0},\n" +
            "{\"id\":37,\"name\":\"Bakery\",\"title\":\"\",\"category_id\":14,\"created_at\":\"2018-06-03T20:33:41.000Z\",\"updated_at\":\"2018-06-03T20:33:41.000Z\",\"importance\":0},\n" +
            "{\"id\":36,\"name\":\"Restaurant\",\"title\":\"\",\"category_id\":14,\"created_at\":\"2018-06-03T20:33:29.000Z\",\"updated_at\":\"2018-06-03T20:33:29.000Z\",\"importance\":0},\n" +
            "{\"id\":35,\"name\":\"Coffee shop\",\"title\":\"\",\"category_id\":14,\"created_at\":\"2018-06-03T20:33:13.000Z\",\"updated_at\":\"2018-06-03T20:33:13.000Z\",\"importance\":0},\n" +
            "{\"id\":34,\"name\":\"Hourly Rent\",\"title\":\"\",\"category_id\":13,\"created_at\":\"2018-06-03T20:32:56.000Z\",\"updated_at\":\"2018-06-03T20:32:56.000Z\",\"importance\":0},\n" +
            "{\"id\":33,\"name\":\"Nightly Rent\",\"title\":\"\",\"category_id\":13,\"created_at\":\"2018-06-03T20:32:44.000Z\",\"updated_at\":\"2018-06-03T20:32:44.000Z\",\"importance\":0},\n" +
            "{\"id\":32,\"name\":\"Hotel\",\"title\":\"\",\"category_id\":13,\"created_at\":\"2018-06-03T20:32:18.000Z\",\"updated_at\":\"2018-06-03T20:32:18.000Z\",\"importance\":0},\n" +
            "{\"id\":115,\"name\":\"Others Finances\",\"title\":\"\",\"category_id\":23,\"created_at\":\"2018-08-07T13:55:49.000Z\",\"updated_at\":\"2018-08-07T13:55:49.000Z\",\"importance\":0},\n" +
            "{\"id\":116,\"name\":\"Others Learning\",\"title\":\"\",\"category_id\":28,\"created_at\":\"2018-08-07T13:59:19.000Z\",\"updated_at\":\"2018-08-07T13:59:19.000Z\",\"importance\":0},\n" +
            "]\n";
}
