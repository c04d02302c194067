/*
 * Acts as a second signed-in user who creates server data that the tests then view through the
 * app. The constructor signs in and keeps the returned code as token along with the user id; each
 * later call sends that token through the app's ApiInterface. place creates a place, storeLocally
 * writes one into the app's database, and service, offer, image and comment add content to a place
 * given by id.
 */
package com.rr.localizme.places;

import com.rr.localizme.AppStart;
import com.rr.localizme.api.http.ApiInterface;
import com.rr.localizme.api.http.ApiUtils;
import com.rr.localizme.models.LoginUser;
import com.rr.localizme.infraestructure.ormhelper.DBHelper;
import com.rr.localizme.leak.Singleton;
import com.rr.localizme.models.Place;
import com.rr.localizme.modules.edit.ServiceItems;
import com.rr.localizme.modules.edit.ServicioModelToSend;
import com.rr.localizme.util.Jsonable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Another user of the app, acting on the replacement server through the app's ApiInterface, as the app does. */
class Seed {
    /**
     * PNG is sent unchanged as the plain-text body of the upload in image.
     */
    static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAIAAAAmkwkpAAAAEElEQVR4nGM4EaABRwzEcQASUhQBFGG4BQAAAABJRU5ErkJggg==";
    final ApiInterface api = ApiUtils.getApiInterface();
    final String email, token;
    final int id;

    Seed(String email) throws Exception {
        this.email = email;
        LoginUser user = AppStart.signIn(email);
        token = user.mCode;
        id = user.id;
    }

    /** A place of the category at the app user's province, open all day every day, or closed by its owner. */
    Place place(String name, int category, boolean open) throws Exception {
        // The place is created at the location id of the app's own user, not of this Seed's user.
        // The page test expects the two times below to render as 12 : 00 AM and 11 : 59 PM.
        int location = Singleton.getInstance().getmPreferencesFactory().getUserLocation().id;
        Place p = api.createPlace(token, String.valueOf(id), name, email, "Eslogan de " + name, category, "23.13", "-82.35",
                "78000000", "52000000", null, "2018-01-01 00:00", "2018-01-01 23:59", true, true, true, true, true, true, true,
                null, null, null, location, "Calle 23", null, null).execute().body().place;
        // A closed place takes two calls: it is created, then its status is set to false. The
        // place from the second response is returned, so is_open reflects it.
        if (!open)
            p = api.setPlaceStatus(token, false, p.id).execute().body().place;
        return p;
    }

    /** What the map's sync does with a place the server sent. */
    static Place storeLocally(Place place) throws Exception {
        new DBHelper<Place, Integer>(Singleton.getInstance().getDbConnection(), Place.class).createOrUpdate(place);
        return place;
    }

    void service(int place, String title, String item) throws Exception {
        ServicioModelToSend model = new ServicioModelToSend();
        ServiceItems it = new ServiceItems();
        it.mTitle = item;
        it.mDescription = item;
        model.mItems.add(it);
        // The service's items go as JSON of a ServicioModelToSend holding one item, whose title
        // and description are both the given text.
        api.addService(token, -1, 0, place, title, null, Jsonable.toJson(model), null, null).execute();
    }

    void offer(int place, String title) throws Exception {
        // The offer's title goes as a plain-text request body, and the type is always Oferta.
        api.addOfert(token, -1, 0, place, RequestBody.create(MediaType.parse("text/plain"), title), "Oferta", "1-1-2018", "31-12-2030", null, null).execute();
    }

    void image(int place) throws Exception {
        api.AddImageToPlace(token, 0, null, place, RequestBody.create(MediaType.parse("text/plain"), PNG)).execute();
    }

    void comment(int place, String evaluation, String body) throws Exception {
        // The comment is posted under this user's email, with the rating as a string such as 4.0.
        api.PostComment(token, place, evaluation, email, body).execute();
    }
}
