/*
 * Checks the comments screen for users and for taxis: listing a rider's comments, posting one as a
 * driver, viewing a taxi's comments read-only, and rating a trip from a travel notification. rows
 * reads the list adapter's size. commentOnUser posts the same comment JSON the screen builds, with
 * the taxi as place_id. Dialogs are filled with PlacePageTest.rateAndSend.
 */
package com.rr.localizme.places;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rr.localizme.AppStart;
import com.rr.localizme.R;
import com.rr.localizme.leak.Singleton;
import com.rr.localizme.models.Comments;
import com.rr.localizme.models.Notification;
import com.rr.localizme.models.Place;
import com.rr.localizme.modules.notifications.FromNotificationInfo;
import com.rr.localizme.user.activity_user_comments;
import com.rr.localizme.util.AppConstant;
import com.rr.localizme.util.Jsonable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserCommentsTest {

    static int rows(Activity comments) {
        RecyclerView list = comments.findViewById(R.id.comments_list);
        // getAdapter is used without a null check, so the screen must have set its adapter before
        // rows is called.
        return list.getAdapter().getItemCount();
    }

    /** A taxi driver's comment on a rider, as the comments screen sends it. */
    static void commentOnUser(Seed driver, int taxi, int user, String evaluation, String body) throws Exception {
        Comments comment = new Comments();
        comment.user_id = user;
        comment.place_id = taxi;
        comment.evaluation = evaluation;
        comment.coment = body;
        driver.api.PostUserComment(driver.token, Jsonable.toJson(comment)).execute();
    }

    @Test
    public void commentsOfAUserAreListedAndOneIsPosted() throws Exception {
        Activity map = AppStart.login("driver-uc@places.example");
        // The Seed signs in with the same email as the app login, so myTaxi is created by the
        // app's own user.
        Seed me = new Seed("driver-uc@places.example");
        Place myTaxi = Seed.storeLocally(me.place("Taxi Propio", 121, true));
        Seed rider = new Seed("rider-uc@places.example");
        Seed other = new Seed("other-driver-uc@places.example");
        // Another driver's comment gives the rider one existing comment before the screen opens.
        commentOnUser(other, other.place("Taxi Otro", 121, true).id, rider.id, "5.0", "Buen pasajero");

        // ID is the rider, FROM_ID is this user's taxi, IS_PLACE is false and EDIT_MODE is true.
        // The taxi screen further down omits EDIT_MODE and expects the add button hidden.
        Activity comments = AppStart.start(new Intent(map, activity_user_comments.class).putExtra(AppConstant.ID, rider.id)
                .putExtra(AppConstant.FROM_ID, myTaxi.id).putExtra(AppConstant.IS_PLACE, false).putExtra(AppConstant.EDIT_MODE, true));
        AppStart.settle(comments, 3000, () -> rows(comments) == 1);
        assertEquals(1, rows(comments));
        comments.findViewById(R.id.add_comment).performClick();
        PlacePageTest.rateAndSend(3, "Puntual");
        AppStart.settle(comments, 3000, () -> rows(comments) == 2);
        assertEquals(2, rows(comments));
        assertEquals("Gracias por su comentario", ShadowToast.getTextOfLatestToast());
        // The new comment is second in the rider's list, after the existing one. It carries the
        // 3-star rating as 3.0 and the taxi id given as FROM_ID.
        Comments posted = me.api.getComments(rider.id, true).execute().body().comments[1];
        assertEquals("Puntual", posted.coment);
        assertEquals("3.0", posted.evaluation);
        assertEquals(myTaxi.id, posted.place_id);

        rider.comment(myTaxi.id, "4.0", "Buen chofer");
        // Opened for the taxi with IS_PLACE true and no EDIT_MODE, the screen lists the rider's
        // one comment and hides the add button.
        Activity taxi = AppStart.start(new Intent(map, activity_user_comments.class).putExtra(AppConstant.ID, myTaxi.id).putExtra(AppConstant.IS_PLACE, true));
        AppStart.settle(taxi, 3000, () -> rows(taxi) == 1);
        assertEquals(1, rows(taxi));
        assertEquals(View.GONE, taxi.findViewById(R.id.add_comment).getVisibility());
    }

    @Test
    public void ratingAfterATripFinishesTheTravel() throws Exception {
        Activity map = AppStart.login("rider-trip@places.example");
        Seed driver = new Seed("driver-trip@places.example");
        Place taxi = driver.place("Taxi Viaje", 121, true);
        // The notification is saved locally as an in-progress travel pending a comment. Its
        // attachment holds the driver, the app user and the taxi as JSON.
        FromNotificationInfo info = new FromNotificationInfo();
        info.userFromId = driver.id;
        info.userToId = Singleton.getInstance().getmAppUser().id;
        info.taxiId = taxi.id;
        info.notificationContentId = "viaje-1";
        Notification travel = new Notification();
        travel.userId = info.userToId;
        travel.type = Notification.TRAVEL_TYPE;
        travel.status = Notification.IN_PROGRESS;
        travel.substatus = Notification.PENDING_TO_COMMENT;
        travel.attachmentContent = Jsonable.toJson(info);
        travel.createOrUpdate();

        // as the notifications list opens it when the travel ends
        Activity rating = AppStart.start(new Intent(map, activity_user_comments.class).putExtra(AppConstant.IS_PLACE, !Place.isOwnedPlace(taxi.id))
                .putExtra(AppConstant.ANONYMOUS_COMMENTS, false).putExtra(AppConstant.OPEN_COMMENT_DIALOG, true)
                .putExtra(AppConstant.EDIT_MODE, true).putExtra(AppConstant.NOTIFICATION, travel));
        PlacePageTest.rateAndSend(5, "Excelente viaje");
        // Sending must finish the screen with result COMMENTED, return the notification in the
        // DONE status, and reset the stored copy's substatus to NONE.
        AppStart.settle(rating, 3000, rating::isFinishing);
        assertEquals(AppConstant.COMMENTED, shadowOf(rating).getResultCode());
        Notification settled = (Notification) shadowOf(rating).getResultIntent().getSerializableExtra(AppConstant.NOTIFICATION);
        assertEquals(Notification.DONE, settled.status);
        assertEquals(Notification.NONE, Notification.getNotificationBy("id", travel.id).get(0).substatus);
        // The rating is read back as the first comment on the taxi.
        Comments posted = driver.api.GetComments(taxi.id).execute().body().data[0];
        assertEquals("5.0", posted.evaluation);
        assertEquals("Excelente viaje", posted.coment);
    }
}
