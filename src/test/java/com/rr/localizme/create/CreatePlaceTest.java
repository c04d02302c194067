/*
 * Tests the wizard that creates a place. CreatePlaceActivity shows a ViewPager: page 0 holds the
 * basic data, page 1 the gallery, page 2 the services and page 3 the offers, and a confirmation
 * dialog then leads to BussineActivity. Each step saves through the server, and the test checks
 * the stored place through Steps.api(). Other tests cover a category that needs a vehicle
 * subcategory, the entry from PlacesListActivity that supplies the starting coordinate, and the
 * order in which missing fields are reported.
 */
package com.rr.localizme.create;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.support.design.widget.TextInputLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.rr.localizme.AppStart;
import com.rr.localizme.R;
import com.rr.localizme.models.Category;
import com.rr.localizme.models.ImagesBasic;
import com.rr.localizme.models.ImagesForPlace;
import com.rr.localizme.models.Place;
import com.rr.localizme.modules.bussines.BussineActivity;
import com.rr.localizme.modules.create_place.CreatePlaceActivity;
import com.rr.localizme.util.Jsonable;
import com.rr.localizme.util.AppConstant;
import com.rr.localizme.leak.Singleton;
import com.rr.localizme.models.Location;
import com.rr.localizme.modules.bussines.PlacesListActivity;
import com.zentatec.ngx.SKCoordinate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CreatePlaceTest {

    /**
     * JUnit runs this after every test in the class, whether it passed or failed.
     */
    @After
    public void quiet() throws Exception {
        Steps.quiet();
    }

    @Test
    public void longPressOnTheMapCreatesAPlaceThroughTheWizard() throws Exception {
        // The wizard is reached from the logged-in map. The controller is kept because the
        // schedule and image helpers need it.
        ActivityController<CreatePlaceActivity> wizard = Steps.addPlaceOnTheMap(Steps.login("owner1@example.com"));
        CreatePlaceActivity create = wizard.get();

        ((EditText) create.findViewById(R.id.user_name)).setText("Cafe Luna");
        ((EditText) create.findViewById(R.id.user_email)).setText("luna@example.com");
        Spinner category = create.findViewById(R.id.spinner_category);
        category.setSelection(1);
        Spinner province = create.findViewById(R.id.spinner_provincia);
        // The province spinner starts on the province stored for the logged-in user.
        assertEquals(Singleton.getInstance().getmPreferencesFactory().getUser().provincia, ((Location) province.getSelectedItem()).id);
        province.setSelection(2);
        // Only Monday is ticked, so the server must report work_lunes true and work_martes false.
        Steps.click(create.findViewById(R.id.day_week_open_lunes));
        // Adds one period from 9 to 17 through the screen that setup_schedule opens, so the place
        // ends up with exactly one schedule.
        Steps.addPeriod(wizard, R.id.setup_schedule, 9, 17);
        Steps.click(create.findViewById(R.id.user_image));
        Steps.pickAndCrop(wizard, "logo.png");
        Steps.click(create.findViewById(R.id.place_new_banner));
        Steps.pickAndCrop(wizard, "banner.png");
        // Once a logo and a banner are picked, the hint texts over them are hidden.
        assertEquals(View.GONE, create.findViewById(R.id.logo_text).getVisibility());
        assertEquals(View.GONE, create.findViewById(R.id.banner_text).getVisibility());

        // Next on page 0 sends the place, and the pager only moves to page 1 once the server has
        // answered, hence the wait.
        Steps.click(create.findViewById(R.id.btn_next));
        ViewPager pages = create.findViewById(R.id.view_pager);
        Steps.until(create, () -> pages.getCurrentItem() == 1);
        assertEquals(create.getString(R.string.place_created), ShadowToast.getTextOfLatestToast());
        // The owner had no places before, so exactly one exists now, holding the chosen name,
        // category and province.
        Place[] mine = Steps.api().getMyPlaces(Steps.token(), "owner1@example.com").execute().body().data;
        assertEquals(1, mine.length);
        assertEquals("Cafe Luna", mine[0].name);
        assertEquals(((Category) category.getSelectedItem()).id, mine[0].category_id);
        assertEquals(((Location) province.getSelectedItem()).id, mine[0].location_id);
        assertTrue(mine[0].work_lunes);
        assertFalse(mine[0].work_martes);
        assertEquals(1, mine[0].schedules.size());
        ImagesBasic images = Steps.api().getPlaceById(mine[0].id).execute().body().mImagesBasics;
        assertNotNull(images.mLogo);
        assertNotNull(images.mBanner);

        // Back returns to page 0 and keeps the created place. The next click updates that place
        // instead of creating a second one: the toast is bussine_update and the count stays at
        // one.
        Steps.click(create.findViewById(R.id.btn_back));
        assertEquals(0, pages.getCurrentItem());
        ((EditText) create.findViewById(R.id.user_name)).setText("Cafe Luna Nueva");
        Steps.click(create.findViewById(R.id.btn_next));
        Steps.until(create, () -> create.getString(R.string.bussine_update).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, pages.getCurrentItem());
        mine = Steps.api().getMyPlaces(Steps.token(), "owner1@example.com").execute().body().data;
        assertEquals(1, mine.length);
        assertEquals("Cafe Luna Nueva", mine[0].name);

        // Slots 1 and 3 are filled while slot 2 stays empty. Each upload is confirmed by its own
        // image_created toast.
        Steps.click(create.findViewById(R.id.place_new_image_1));
        Steps.pickAndCrop(wizard, "front.png");
        Steps.until(create, () -> create.getString(R.string.image_created).equals(ShadowToast.getTextOfLatestToast()));
        // Reset so that the wait below needs the second upload's toast and cannot match the first
        // one's.
        ShadowToast.reset();
        Steps.click(create.findViewById(R.id.place_new_image_3));
        Steps.pickAndCrop(wizard, "garden.png");
        Steps.until(create, () -> create.getString(R.string.image_created).equals(ShadowToast.getTextOfLatestToast()));
        ImagesForPlace[] gallery = Steps.api().GetImageFromPlace(mine[0].id).execute().body().data;
        // Two images are stored. Slot 3 has position 2, one less than its number, just as slot 2
        // gives position 1 in EditPlaceTest.
        assertEquals(2, gallery.length);
        assertEquals(2, gallery[1].position);

        Steps.click(create.findViewById(R.id.btn_next));
        assertEquals(2, pages.getCurrentItem());
        Steps.addService(wizard, "Wifi");
        // The new service must appear as a row of the services list on page 2.
        Steps.until(create, () -> Steps.row(create, R.id.place_services_list, R.id.place_serv_title, "Wifi") != null);
        Steps.click(create.findViewById(R.id.btn_next));
        // On the offers page the next button shows the finish label.
        assertEquals(create.getString(R.string.fin), ((Button) create.findViewById(R.id.btn_next)).getText().toString());
        Steps.addOffer(wizard, "Cafe gratis");
        Steps.until(create, () -> Steps.row(create, R.id.place_oferts, R.id.oferta_title, "Cafe gratis") != null);
        Steps.click(create.findViewById(R.id.btn_next));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent end = AppStart.settle(create, 1000);
        assertEquals(BussineActivity.class.getName(), end.getComponent().getClassName());
        assertEquals(mine[0].id, Jsonable.fromJson(end.getStringExtra("EXTRA_PLACE"), Place.class).id);
    }

    @Test
    public void aTaxiIsCreatedUnderTheVehicleTypeChosen() throws Exception {
        ActivityController<CreatePlaceActivity> wizard = Steps.addPlaceOnTheMap(Steps.login("owner6@example.com"));
        CreatePlaceActivity create = wizard.get();
        ((EditText) create.findViewById(R.id.user_name)).setText("Moto Rayo");
        ((EditText) create.findViewById(R.id.user_email)).setText("rayo@example.com");
        Spinner vehicle = create.findViewById(R.id.spinner_subcategory);
        // Choosing category 25 shows the vehicle spinner with two choices. Choosing 124 stores 124
        // as the place's category_id and marks the place as a taxi.
        Steps.select(create.findViewById(R.id.spinner_category), 25);
        assertEquals(View.VISIBLE, vehicle.getVisibility());
        assertEquals(2, vehicle.getCount());
        Steps.select(vehicle, 124);
        Steps.addPeriod(wizard, R.id.setup_schedule, 7, 19);
        Steps.click(create.findViewById(R.id.user_image));
        Steps.pickAndCrop(wizard, "moto.png");
        Steps.click(create.findViewById(R.id.btn_next));
        Steps.until(create, () -> create.getString(R.string.place_created).equals(ShadowToast.getTextOfLatestToast()));
        Place[] mine = Steps.api().getMyPlaces(Steps.token(), "owner6@example.com").execute().body().data;
        assertEquals(124, mine[0].category_id);
        assertTrue(mine[0].isTaxi);
    }

    @Test
    public void placesListAddButtonOpensTheFormAtTheCurrentPositionOrTheProvince() throws Exception {
        Activity map = Steps.login("owner2@example.com");
        // With no current position, the list's add button falls back to the coordinates of the
        // user's province.
        AppConstant.CURRENT_POSITION = null;
        Location province = Singleton.getInstance().getmPreferencesFactory().getUserLocation();
        Activity list = AppStart.start(new Intent(map, PlacesListActivity.class));
        Steps.click(list.findViewById(R.id.fab));
        // The new point reaches the next screen as JSON under NEW_PLACE_POINT.
        SKCoordinate point = Jsonable.fromJson(AppStart.settle(list, 500).getStringExtra(AppConstant.NEW_PLACE_POINT), SKCoordinate.class);
        assertEquals(Double.parseDouble(province.latitud), point.getLatitude(), 1e-9);

        android.location.Location fix = new android.location.Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.41);
        fix.setLongitude(-83.69);
        // A simulated GPS fix; after idling, the same button passes the fix's coordinates instead
        // of the province's.
        shadowOf((LocationManager) map.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        Steps.idle();
        Steps.click(list.findViewById(R.id.fab));
        point = Jsonable.fromJson(AppStart.settle(list, 500).getStringExtra(AppConstant.NEW_PLACE_POINT), SKCoordinate.class);
        assertEquals(22.41, point.getLatitude(), 1e-9);
        assertEquals(-83.69, point.getLongitude(), 1e-9);
    }

    @Test
    public void theFormStopsAtTheFirstMissingFieldAndSendsNothing() throws Exception {
        Activity map = Steps.login("owner3@example.com");
        // Opens the wizard directly with a fixed point instead of going through the map.
        Intent intent = new Intent(map, CreatePlaceActivity.class).putExtra(AppConstant.NEW_PLACE_POINT, Jsonable.toJson(new SKCoordinate(23.1, -82.3)));
        ActivityController<CreatePlaceActivity> wizard = Steps.open(intent);
        CreatePlaceActivity create = wizard.get();
        View next = create.findViewById(R.id.btn_next);
        // Each click reports only the first check that still fails, in this order: category, then
        // schedule, then logo, then the remaining required fields.
        Steps.click(next);
        assertEquals(create.getString(R.string.select_category), ShadowToast.getTextOfLatestToast());
        ((Spinner) create.findViewById(R.id.spinner_category)).setSelection(2);
        Steps.click(next);
        assertEquals(create.getString(R.string.schedule_validation2), ShadowToast.getTextOfLatestToast());
        Steps.addPeriod(wizard, R.id.setup_schedule, 9, 17);
        Steps.click(next);
        assertEquals(create.getString(R.string.need_select_log), ShadowToast.getTextOfLatestToast());
        Steps.click(create.findViewById(R.id.user_image));
        Steps.pickAndCrop(wizard, "logo3.png");
        ((EditText) create.findViewById(R.id.user_name)).setText("Bodega");
        Steps.click(next);
        assertEquals(create.getString(R.string.recuest_information), ShadowToast.getTextOfLatestToast());
        // The filled name shows no error while the empty email is flagged. The loading view stays
        // hidden and the server still has no place for this owner.
        assertFalse(((TextInputLayout) create.findViewById(R.id.name_input)).isErrorEnabled());
        assertTrue(((TextInputLayout) create.findViewById(R.id.email_input)).isErrorEnabled());
        assertEquals(View.GONE, create.findViewById(R.id.loadingView).getVisibility());
        assertEquals(0, Steps.api().getMyPlaces(Steps.token(), "owner3@example.com").execute().body().data.length);

        Spinner category = create.findViewById(R.id.spinner_category);
        View vehicle = create.findViewById(R.id.vehicleTypeText);
        ((EditText) create.findViewById(R.id.place_addres)).setText("Calle 5");
        Steps.select(category, 25);
        assertEquals(View.VISIBLE, vehicle.getVisibility());
        assertEquals("", ((EditText) create.findViewById(R.id.place_addres)).getText().toString());
        // Going back to an ordinary category hides the vehicle label again once the looper has
        // run.
        category.setSelection(2);
        Steps.idle();
        assertEquals(View.GONE, vehicle.getVisibility());
    }
}
