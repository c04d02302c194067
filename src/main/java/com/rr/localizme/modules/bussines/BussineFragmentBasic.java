/*
 * Shows the details of one Place: name, description, contact fields, opening days and hours, open
 * state, images, comment count, ranking, distance and favourite state. It also offers actions to
 * open the map, a chat with the place's owner, the comment list and the schedule. setPlace must be
 * called before the view is created, because onCreateView binds the views, starts a remote request
 * for the count and ranking, and then fills every view from place through initView. Count and
 * ranking come from the server, or from locally stored comments when the request fails. Shared
 * state is read from the Singleton, and static AppConstant flags are written before the map and
 * chat screens start.
 */
package com.rr.localizme.modules.bussines;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.rr.localizme.R;
import com.rr.localizme.api.http.ApiUtils;
import com.rr.localizme.api.http.DefaultResponse;
import com.rr.localizme.api.http.DefaultResponseUser;
import com.rr.localizme.explorer.PreferencesFactoryForExplorer;
import com.rr.localizme.infraestructure.ormhelper.DBConnection;
import com.rr.localizme.infraestructure.ormhelper.DBHelper;
import com.rr.localizme.leak.Singleton;
import com.rr.localizme.models.Category;
import com.rr.localizme.models.ChatRoom;
import com.rr.localizme.models.Comments;
import com.rr.localizme.models.ContactBussines;
import com.rr.localizme.models.ImagesBasic;
import com.rr.localizme.models.Place;
import com.rr.localizme.modules.bussines.schedule.ScheduleActivity;
import com.rr.localizme.modules.chat.ChatPersonalActivity;
import com.rr.localizme.modules.map.MapActivity;
import com.rr.localizme.util.AppConstant;
import com.rr.localizme.util.AppConstantFunctions;
import com.rr.localizme.util.Jsonable;
import com.zentatec.ngx.SKCoordinate;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BussineFragmentBasic extends Fragment {

    /**
     * Delay in milliseconds that reloadImages waits before loading the images again.
     */
    private static final int SPLASH_DURATION = 2000;
    ImageView placeBanner;
    ImageView placeLogo;
    TextView placeDescription;
    TextView placeAddresText;
    LinearLayout placeAddressView;
    TextView placePhoneFijoText;
    LinearLayout placePhoneFijoView;
    TextView placePhoneCellText;
    LinearLayout placePhoneCellView;
    TextView placeEmailText;
    LinearLayout placeEmailView;
    TextView placeWebText;
    LinearLayout placeWebView;
    LinearLayout placeTimeView;
    TextView placeNotificationMessage;
    TextView placeNotificationRanking;
    TextView placeNotificationDistance;
    ImageView placeFav;
    View placeGoToMap;
    View placeGoToChat;
    FrameLayout placeGoToMap2;
    TextView dayWeekOpenLunes;
    TextView placeName;
    TextView dayWeekOpenMartes;
    TextView dayWeekOpenMiercoles;
    TextView dayWeekOpenJueves;
    TextView dayWeekOpenViernes;
    TextView dayWeekOpenSabado;
    TextView dayWeekOpenDomingo;
    TextView timeFrom;
    TextView timeTo;


    PreferencesFactoryForExplorer Pf;
    /**
     * Created on first use by loadBannerBasicFor or loadLogoBasicFor and then shared by both
     * loaders.
     */
    DBHelper<ImagesBasic, Integer> imagesBasicIntegerDBHelper;
    private DBConnection mDbConnection;
    /**
     * Comment table access used by the local fallback in countComments; it stays null if its
     * creation in onCreateView throws.
     */
    private DBHelper<Comments, Integer> mDbHelper;
    boolean startTimeIsPm = false;
    boolean endTimeIsPm = false;
    /**
     * Shared favourite flag, written by the like button listener, by onClickFav, and by initView
     * from the stored favourites.
     */
    boolean isFav = false;
    private Place place;
    /**
     * The badge values start at 0, 0 and "0m", and are replaced when the count request, the
     * calculate setters or the distance computation in initView supply data.
     */
    int comentCount = 0;
    double ranking = 0;
    String route = "0m";
    private DBConnection mDb;
    private RequestBody mess;
    private DBHelper<ChatRoom, Integer> mDbHelperForChat;
    FrameLayout placeGoToComment;
    LikeButton likeButton;
    ImageView isOpenBtn;
    Button viewScheduleBtn;
    /**
     * Contact table access, created lazily by getBussineContact; loadNewChatWihtBussine relies on
     * it already existing.
     */
    DBHelper<ContactBussines, Integer> mDbHelperBussine;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_bussine_info, container, false);
        // Binding must come first, because initView and the listeners below use the bound fields,
        // and initView returns without doing anything while placeName is still null.
        ButterKnife.bind(this, rootView);
        // Other methods take their Glide and Toast context from the Singleton, so it is pointed at
        // this fragment's activity before any of them run.
        Singleton.getInstance().setContext(getActivity());
        new PreferencesFactoryForExplorer(getActivity());
        mDbConnection = Singleton.getInstance().getDbConnection();

        try {

            mDbHelper = new DBHelper<>(mDbConnection, Comments.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }


        try {

            // The request is asynchronous, so initView below first shows the default count and
            // ranking, and the callback overwrites them later. place must already be set, or the
            // access to its id throws and is printed here.
            countComments();
            getRanking();
        } catch (Exception e) {
            e.printStackTrace();
        }
        initView();

        likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                isFav = true;
                // The favourite store is updated on a background thread through AsyncTask, while
                // isFav changes at once on the UI thread.
                new AsyncTask() {
                    @Override
                    protected Object doInBackground(Object[] objects) {
                        Singleton.getInstance().getmPreferencesFactory().addPlaceToFavorite(place);
                        return null;
                    }
                }.execute();

            }

            @Override
            public void unLiked(LikeButton likeButton) {
                isFav = false;
                new AsyncTask() {
                    @Override
                    protected Object doInBackground(Object[] objects) {
                        Singleton.getInstance().getmPreferencesFactory().deleteFromFavorite(place.id);
                        return null;
                    }
                }.execute();
            }
        });


        viewScheduleBtn.setOnClickListener(v -> {
            Intent i = new Intent(BussineFragmentBasic.this.getContext(), ScheduleActivity.class);
            // Schedules are loaded right before conversion so the intent carries the place's
            // current list; the cast requires the converter's result to be an ArrayList.
            this.place.loadSchedules();
            i.putExtra("schedule_collection", (ArrayList) AppConstantFunctions.convertToEventsCollection(this.place.schedules));
            BussineFragmentBasic.this.startActivity(i);
        });


        return rootView;
    }

    /**
     * Requests the count and ranking for place.id and writes them into the two badges from
     * Retrofit's callback on the main thread. When the response is unsuccessful or the network
     * call fails, both values are recomputed from the Comments table instead.
     */
    public void countComments() {

        ApiUtils.getApiInterface()
                .GetCountComments(place.id).enqueue(new Callback<DefaultResponse>() {
            @Override
            public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {


                try {
                    if (response.isSuccessful()) {
                        // On success the server ranking is passed through getRoundedValue, so a
                        // ranking of 4.56 is shown as 4.5.
                        comentCount = response.body().count;
                        ranking = getRoundedValue(response.body().ranking);

                        placeNotificationMessage.setText(String.valueOf(comentCount));
                        placeNotificationRanking.setText(String.valueOf(ranking));
                    } else {

                        // Both values are reset first because the loop below adds to ranking, so a
                        // leftover value would otherwise be counted again.
                        comentCount = 0;
                        ranking = 0;

                        try {

                            // Loads every stored comment for this place, ordered by id ascending.
                            QueryBuilder<Comments, Integer> queryBuilder =
                                    mDbHelper.getElement().queryBuilder();
                            queryBuilder
                                    .orderBy("id", true)
                                    .where()
                                    .eq("place_id", place.id);
                            PreparedQuery<Comments> preparedQuery = queryBuilder.prepare();
                            List<Comments> commentses = mDbHelper.getElement().query(preparedQuery);

                            // The count includes every stored comment, but only approved comments
                            // add to the ranking. The sum is divided by the number of approved
                            // comments.
                            comentCount = commentses.size();
                            int approvedCount = 0;

                            for (Comments c : commentses) {
                                if (c.aprovado) {
                                    ranking += Double.parseDouble(c.evaluation);
                                    approvedCount++;
                                }


                            }

                            // ranking is non-zero only if at least one approved comment has a
                            // non-zero evaluation, so approvedCount is above zero whenever the
                            // division runs. With approved evaluations 4 and 5 and an unapproved
                            // 3, the count is 3 and the ranking is 9 / 2 = 4.5.
                            if (ranking != 0) {

                                ranking = getRoundedValue((float) (ranking / approvedCount));
                            }
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }


                        placeNotificationMessage.setText(String.valueOf(comentCount));
                        placeNotificationRanking.setText(String.valueOf(ranking));
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }


            }

            @Override
            public void onFailure(Call<DefaultResponse> call, Throwable t) {

                // Same local recomputation as the unsuccessful-response branch, starting both
                // values from zero for the same reason.
                comentCount = 0;
                ranking = 0;

                try {

                    QueryBuilder<Comments, Integer> queryBuilder =
                            mDbHelper.getElement().queryBuilder();
                    queryBuilder
                            .orderBy("id", true)
                            .where()
                            .eq("place_id", place.id);
                    PreparedQuery<Comments> preparedQuery = queryBuilder.prepare();
                    List<Comments> commentses = mDbHelper.getElement().query(preparedQuery);

                    comentCount = commentses.size();
                    int approvedCount = 0;

                    for (Comments c : commentses) {
                        if (c.aprovado) {
                            ranking += Double.parseDouble(c.evaluation);
                            approvedCount++;
                        }


                    }

                    if (ranking != 0) {

                        ranking = getRoundedValue((float) (ranking / approvedCount));
                    }
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                // The views are checked here because the request may finish after onDestroyView
                // has unbound them; this callback catches only SQLException.
                if (placeNotificationRanking != null && placeNotificationMessage != null) {
                    placeNotificationMessage.setText(String.valueOf(comentCount));
                    placeNotificationRanking.setText(String.valueOf(ranking));
                }

            }
        });


    }

    /**
     * Keeps the first three characters of the float's text and parses them back, which truncates
     * instead of rounding. For example, 4.56 becomes "4.5" and then 4.5, while 10.5 becomes "10."
     * and then 10.0.
     */
    private double getRoundedValue(Float value) {

        return Double.valueOf(String.valueOf(value).substring(0, 3));

    }

    /**
     * Fills every bound view from place. It returns immediately when placeName is null, which is
     * the case before bind and after unbind.
     */
    public void initView() {

        if (placeName == null) return;


        placeName.setText(place.name);
        // The chat entry is shown only for places whose paga flag is set.
        if (!place.paga)
            placeGoToChat.setVisibility(View.GONE);
        else
            placeGoToChat.setVisibility(View.VISIBLE);
        loadImages();
        // getPlaceDescription may shorten the text and install a tap handler; the slogan, when
        // present, is then appended on a new line.
        placeDescription.setText(place.description != null ? getPlaceDescription() : "");
        if (place.slogan != null && !place.slogan.isEmpty())
            placeDescription.setText(String.format("%s\n %s", placeDescription.getText().toString(), place.slogan));
        // Null or empty contact values are replaced by a placeholder, and only the address
        // placeholder comes from the string resources.
        placeAddresText.setText(place.addres != null && !place.addres.isEmpty() ? place.addres : getString(R.string.no_address));
        placePhoneFijoText.setText(place.phone_fijo != null && !place.phone_fijo.isEmpty() ? place.phone_fijo : "No phone");
        placePhoneCellText.setText(place.phone_cell != null && !place.phone_cell.isEmpty() ? place.phone_cell : "No phone");
        placeWebText.setText(place.web != null && !place.web.isEmpty() ? place.web : "No Web");
        placeEmailText.setText(place.email != null && !place.email.isEmpty() ? place.email : "No email");
        setupDayOfWeek();
        placeNotificationMessage.setText(String.valueOf(comentCount));
        placeNotificationRanking.setText(String.valueOf(ranking));
        placeNotificationDistance.setText(route);

        // Distance is computed only when the current position and both place coordinates are
        // known; otherwise route keeps its previous value. The coordinates are strings parsed with
        // parseDouble. The result is formatted with one decimal in the default locale, so 2.345
        // shows as "2.3 km".
        if (AppConstant.CURRENT_POSITION != null && place.latitud != null && place.longitud != null) {


            SKCoordinate destination = new SKCoordinate();
            destination.setLatitude(Double.parseDouble(place.latitud));
            destination.setLongitude(Double.parseDouble(place.longitud));

            final double distance = AppConstantFunctions.calculateDistance(AppConstant.CURRENT_POSITION.getCoordinate(), destination);
            route = String.format("%.1f km", distance);
            if (placeNotificationDistance != null)
                placeNotificationDistance.setText(route);
        }

        // This loop only ever sets isFav to true, so a true value from an earlier like is kept;
        // the call after the loop applies the final state either way.
        for (Integer id : Singleton.getInstance().getmPreferencesFactory().getFavorites()) {
            if (id == place.id) {
                isFav = true;
                likeButton.setLiked(true);
                break;
            }
        }

        likeButton.setLiked(isFav);

        // Open places get the green drawable and all others the gray one. The open test receives
        // the opening and closing times, the priorizeTime flag, the is_open flag and the place
        // itself.
        if (!AppConstantFunctions.isOpen(place.time_open, place.time_close, place.priorizeTime, place.is_open, place)) {
            isOpenBtn.setImageResource(R.drawable.back_border_radius_20_gray);
        } else {
            isOpenBtn.setImageResource(R.drawable.back_border_radius_20_green);
        }


    }


    /**
     * Chooses the logo and banner in three layers. First it fills missing image data from the
     * local table. Next it sets a per-category default found through the category's parent id.
     * Finally, when image data exists, it decodes the data from Base64 and loads it, using the
     * category default, or the launcher icon when there is none, as placeholder and error image.
     */
    private void loadImages() {


        if (place.mImagesBasics == null || place.mImagesBasics.mLogo == null) {
            loadLogoBasicFor(place);
        }

        if (place.mImagesBasics == null || place.mImagesBasics.mBanner == null) {
            loadBannerBasicFor(place);
        }


        try {
            int id_cat = -1;
            // Only the parent id of the place's category selects the defaults. id_cat stays -1
            // when the category is not in AppConstant.CATEGORIES, and then no default image is
            // loaded.
            for (Category category : AppConstant.CATEGORIES) {
                if (category.id == place.category_id) {
                    id_cat = category.parentId;
                    break;
                }
            }
            // The banner map is filled lazily the first time it is found empty.
            if (AppConstant.M_BANNER_IMAGES.size() == 0)
                AppConstant.setupMenuImages();

            int banner_background_resource = -1;
            if (id_cat != -1 && AppConstant.M_BANNER_IMAGES.containsKey(id_cat)) {
                banner_background_resource = AppConstant.M_BANNER_IMAGES.get(id_cat);
                Glide.with(Singleton.getInstance().getContext()).load(banner_background_resource).into(placeBanner);
            }


            int logo_background_resource = -1;
            if (id_cat != -1 && AppConstant.M_POINTS_MAPS.containsKey(id_cat)) {
                logo_background_resource = AppConstant.M_POINTS_MAPS.get(id_cat).mImageMenu;
                Glide.with(Singleton.getInstance().getContext()).load(logo_background_resource).into(placeLogo);
            }


            // If neither loader found a row, mImagesBasics is still null here; the resulting
            // exception goes to the catch below and the category defaults remain shown.
            if (place.mImagesBasics.mLogo != null) {

                Glide
                        .with(Singleton.getInstance().getContext())
                        .load(place.mImagesBasics.mLogo != null ? Base64.decode(place.mImagesBasics.mLogo, Base64.DEFAULT) : null)
                        .asBitmap()
                        .error(logo_background_resource != -1 ? logo_background_resource : R.mipmap.ic_launcher_foreground)
                        .placeholder(logo_background_resource != -1 ? logo_background_resource : R.mipmap.ic_launcher_foreground)
                        .into(placeLogo);
            }

            if (place.mImagesBasics.mBanner != null) {

                Glide
                        .with(Singleton.getInstance().getContext())
                        .load(place.mImagesBasics.mBanner != null ? Base64.decode(place.mImagesBasics.mBanner, Base64.DEFAULT) : null)
                        .asBitmap()
                        .error(banner_background_resource != -1 ? banner_background_resource : R.mipmap.ic_launcher_foreground)
                        .placeholder(banner_background_resource != -1 ? banner_background_resource : R.mipmap.ic_launcher_foreground)
                        .into(placeBanner);
            }


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Highlights each weekday the place works with count_notification_2, gives the other days
     * comment_back, and then writes the formatted opening and closing times.
     */
    private void setupDayOfWeek() {
        dayWeekOpenLunes.setBackground(getActivity().getResources().getDrawable(place.work_lunes ? R.drawable.count_notification_2 : R.drawable.comment_back));
        dayWeekOpenMartes.setBackground(getActivity().getResources().getDrawable(place.work_martes ? R.drawable.count_notification_2 : R.drawable.comment_back));
        dayWeekOpenMiercoles.setBackground(getActivity().getResources().getDrawable(place.work_miercoles ? R.drawable.count_notification_2 : R.drawable.comment_back));
        dayWeekOpenJueves.setBackground(getActivity().getResources().getDrawable(place.work_jueves ? R.drawable.count_notification_2 : R.drawable.comment_back));
        dayWeekOpenViernes.setBackground(getActivity().getResources().getDrawable(place.work_viernes ? R.drawable.count_notification_2 : R.drawable.comment_back));
        dayWeekOpenSabado.setBackground(getActivity().getResources().getDrawable(place.work_sabado ? R.drawable.count_notification_2 : R.drawable.comment_back));
        dayWeekOpenDomingo.setBackground(getActivity().getResources().getDrawable(place.work_domingo ? R.drawable.count_notification_2 : R.drawable.comment_back));
        timeFrom.setText(parseTime(place.time_open, true));
        timeTo.setText(parseTime(place.time_close, false));
    }

    /**
     * Converts a time string to 12-hour text such as "hh : mm AM " by trying four forms in turn: a
     * full Joda-Time parse, the part after "T", the part after a space, and the whole string split
     * on ":". Each form that throws falls through to the next one. If all of them fail the raw
     * text is returned, and null input gives an empty string.
     */
    private String parseTime(String time, boolean isOpen) {

        String time_ = "";
        boolean isPm = false;
        if (time != null) {
            try {
                DateTime dateTime = DateTime.parse(time);
                String H = String.valueOf(dateTime.getHourOfDay());
                String M = String.valueOf(dateTime.getMinuteOfHour());
                // Hours from 12 on count as PM, so 12:30 shows "12 : 30 PM ". Hour 0 becomes
                // 12, so 00:15 shows "12 : 15 AM ".
                if (dateTime.getHourOfDay() >= 12) {
                    isPm = true;
                    H = String.valueOf(dateTime.getHourOfDay() - 12);
                }
                if (Integer.parseInt(H) == 0)
                    H = "12";

                // Single digits are zero-padded, so hour 13 and minute 5 give H "1" and M "5", and
                // the text "01 : 05 PM ".
                time_ = (H.length() == 1 ? "0" + H : H) + " : " + (M.length() == 1 ? "0" + M : M)
                        + ((isPm) ? " PM " : " AM ");
            } catch (Exception e) {

                try {
                    // Only the hour and the field after it are read, so seconds after the minutes,
                    // as in "13:05:00", are ignored.
                    String part = time.split("T")[1];
                    String H = part.split(":")[0];
                    String M = part.split(":")[1];

                    if (Integer.parseInt(H) >= 12) {
                        isPm = true;
                        H = String.valueOf(Integer.parseInt(H) - 12);
                    }
                    if (Integer.parseInt(H) == 0)
                        H = "12";
                    time_ = (H.length() == 1 ? "0" + H : H) + " : " + (M.length() == 1 ? "0" + M : M)
                            + ((isPm) ? " PM " : " AM ");
                } catch (Exception ex) {

                    try {
                        String part = time.split(" ")[1];
                        String H = part.split(":")[0];
                        String M = part.split(":")[1];

                        if (Integer.parseInt(H) >= 12) {
                            isPm = true;
                            H = String.valueOf(Integer.parseInt(H) - 12);
                        }
                        if (Integer.parseInt(H) == 0)
                            H = "12";
                        time_ = (H.length() == 1 ? "0" + H : H) + " : " + (M.length() == 1 ? "0" + M : M)
                                + ((isPm) ? " PM " : " AM ");
                    } catch (Exception exx) {
                        try {
                            String H = time.split(":")[0];
                            String M = time.split(":")[1];

                            if (Integer.parseInt(H) >= 12) {
                                isPm = true;
                                H = String.valueOf(Integer.parseInt(H) - 12);
                            }
                            if (Integer.parseInt(H) == 0)
                                H = "12";
                            time_ = (H.length() == 1 ? "0" + H : H) + " : " + (M.length() == 1 ? "0" + M : M)
                                    + ((!isPm) ? " AM " : " PM ");
                        } catch (Exception exxx) {
                            // no known format matched, show the raw value
                            time_ = time;
                        }
                    }
                }

            }
        }
        return time_;
    }

    public void getRanking() {

    }

    /**
     * calculateRoute and the two setters below store a value supplied from outside and write it
     * straight to a view, so the view must be bound when they are called.
     */
    public void calculateRoute(String time) {
        route = time;
        placeNotificationDistance.setText(route);
    }

    /**
     * The ranking is shown exactly as passed, without going through getRoundedValue.
     */
    public void calculateRanking(double ranking) {
        this.ranking = ranking;
        placeNotificationRanking.setText(String.valueOf(this.ranking));
    }

    public void calculateComments(int coments) {
        comentCount = coments;
        placeNotificationMessage.setText(String.valueOf(comentCount));
    }

    public String getTime() {
        return "";
    }

    /**
     * Must be called before onCreateView, which reads place immediately. The image loaders later
     * write into this same object's mImagesBasics.
     */
    public void setPlace(Place place) {
        this.place = place;
    }

    /**
     * After unbind every bound field is null, which is why initView returns early and onFailure
     * checks its views before writing.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * A description longer than 150 characters is cut to its first 149 characters plus the
     * click_for_more text, and a tap then replaces the view's text with the full description,
     * without any slogan initView appended. For example, a 200-character description shows 149
     * characters plus the suffix until tapped. place.description must be non-null, which initView
     * checks first.
     */
    public String getPlaceDescription() {

        if (place.description.length() > 150) {
            placeDescription.setOnClickListener((v) -> {


                placeDescription.setText(place.description);
            });
            return place.description.substring(0, 149)+getString(R.string.click_for_more);
        } else {
            return place.description;
        }
    }

    /**
     * Passes the place to the map screen as JSON in static AppConstant fields instead of in the
     * intent, then finishes the host activity.
     */
    public void goToMap() {
        AppConstant.LOCATED_PLACE = true;
        AppConstant.LOCATED_PLACE_DATA = Jsonable.toJson(place);
        getActivity().startActivity(new Intent(getActivity(), MapActivity.class));
        getActivity().finish();
    }

    /**
     * Toggles the favourite through placeFav, shown at full opacity when it is a favourite and at
     * 0.2 otherwise. It shares isFav with the like button but updates the store on the calling
     * thread instead of in an AsyncTask.
     */
    public void onClickFav() {


        if (!isFav) {
            placeFav.setAlpha(1.0f);
            isFav = true;
            Singleton.getInstance().getmPreferencesFactory().addPlaceToFavorite(place);

        } else {
            isFav = false;
            placeFav.setAlpha(0.2f);
            Singleton.getInstance().getmPreferencesFactory().deleteFromFavorite(place.id);
        }


    }

    public void onClickGoToMap() {
        goToMap();
    }

    public void onClickGoToMap2() {
        goToMap();
    }

    /**
     * Checks run in order. Guests and the place's own owner get a message and no chat. An existing
     * local contact opens the chat unless it is blocked. When there is no contact, a new one is
     * created from the owner's e-mail and id.
     */
    public void onClickGoToChat() {


        if (Singleton.getInstance().getmPreferencesFactory().getInVitado()) {
            Toast.makeText(Singleton.getInstance().getContext(), R.string.no_chat, Toast.LENGTH_LONG).show();
            return;
        }

        if (place.user_id == Singleton.getInstance().getmAppUser().id) {
            Toast.makeText(Singleton.getInstance().getContext(), R.string.no_write_your_self, Toast.LENGTH_LONG).show();
            return;

        }


        // This lookup also creates mDbHelperBussine, which loadNewChatWihtBussine needs when no
        // contact is found.
        ContactBussines bussineContact = getBussineContact(place.id, place.user_id);

        if (bussineContact != null) {
            if (!bussineContact.mIsBlock) {

                Intent i = new Intent(Singleton.getInstance().getContext(), ChatPersonalActivity.class);
                i.putExtra("USER_TO_CHAT", Jsonable.toJson(bussineContact));
                i.putExtra("IS_FOR_MY_BUSSINE", true);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // The static flag is set before startActivity so it is already in place when the
                // chat activity starts.
                AppConstant.COMING_FROM_NO_MAP = true;


                Singleton.getInstance().getContext().startActivity(i);
            } else {
                Toast.makeText(Singleton.getInstance().getContext(), getString(R.string.contact_blocked), Toast.LENGTH_LONG).show();
            }
        } else {
            loadNewChatWihtBussine(place.user_email, place.user_id, place.name, String.valueOf(place.id));
        }
    }


    /**
     * Fetches the owner's e-mail by user id and continues with loadNewChatWihtBussine. The host
     * activity's loading dialog is shown while the request runs and hidden on both success and
     * failure. A non-successful response only shows a message.
     */
    private void initChatWithBussine(int placeId, int place_user_id, String bussine_name) {

        if (Singleton.getInstance().getmNowActivity() instanceof BussineActivity) {
            ((BussineActivity) Singleton.getInstance().getmNowActivity()).loadingDataDialog();
        }
        ApiUtils.getApiInterface()
                .GetUserById(place_user_id).enqueue(new Callback<DefaultResponseUser>() {
            @Override
            public void onResponse(Call<DefaultResponseUser> call, Response<DefaultResponseUser> response) {

                if (response.isSuccessful()) {
                    loadNewChatWihtBussine(response.body().data.mEmail, place_user_id, bussine_name, String.valueOf(placeId));
                } else {
                    Toast.makeText(Singleton.getInstance().getContext(), getString(R.string.cant_select_this_bussine), Toast.LENGTH_LONG).show();

                }
                if (Singleton.getInstance().getmNowActivity() instanceof BussineActivity) {
                    ((BussineActivity) Singleton.getInstance().getmNowActivity()).hideloadingDataDialog();
                }

            }

            @Override
            public void onFailure(Call<DefaultResponseUser> call, Throwable t) {
                Toast.makeText(Singleton.getInstance().getContext(), R.string.net_error, Toast.LENGTH_LONG).show();

                if (Singleton.getInstance().getmNowActivity() instanceof BussineActivity) {
                    ((BussineActivity) Singleton.getInstance().getmNowActivity()).hideloadingDataDialog();
                }
            }
        });
    }

    /**
     * Builds a contact keyed by the owner's user id and tied to the place id, then stores it with
     * createOrUpdate, so a repeated call overwrites the same row. It then opens the chat flagged
     * as a first contact. A failed save is printed and the chat still opens.
     */
    private void loadNewChatWihtBussine(String email, int place_user_id, String bussine_name, String bussine_id) {

        ContactBussines orCreateChatRoom = new ContactBussines();
        orCreateChatRoom.mEmail = email;
        orCreateChatRoom.mName = bussine_name;
        orCreateChatRoom.isBussine = true;
        orCreateChatRoom.mBussineId = bussine_id;
        orCreateChatRoom.mLastLine = "Chat " + bussine_name;
        orCreateChatRoom.id = place_user_id;
        try {

            mDbHelperBussine.createOrUpdate(orCreateChatRoom);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        Intent i = new
                Intent(Singleton.getInstance().getContext(), ChatPersonalActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.putExtra("USER_TO_CHAT", Jsonable.toJson(orCreateChatRoom));
        i.putExtra("USER_IS_BUSSINE", true);
        i.putExtra("USER_TO_CHAT_FIRST_TIME", true);
        i.putExtra("IS_FOR_MY_BUSSINE", true);
        // The static AppConstant flags are all set before startActivity so they are in place when
        // the chat screen starts.
        AppConstant.FROM_MAP = true;
        AppConstant.I_AM_PERSONAL_CHAT = false;
        AppConstant.COMING_FROM_NO_MAP = false;
        AppConstant.FROM_MAP_CHAT = false;
        startActivity(i);
    }


    /**
     * Returns the first contact whose bussine_id equals the place id and whose id equals the
     * owner's user id. It returns null when none matches or the query throws, and creates the
     * contact helper on its first call.
     */
    private ContactBussines getBussineContact(int place_id, int user_id) {
        try {
            if (mDbHelperBussine == null)
                mDbHelperBussine = new DBHelper<ContactBussines, Integer>(Singleton.getInstance().getDbConnection(), ContactBussines.class);
            QueryBuilder<ContactBussines, Integer> queryBuilder =
                    mDbHelperBussine.getElement().queryBuilder();
            queryBuilder
                    .where()
                    .eq("bussine_id", place_id)
                    .and()
                    .eq("id", user_id);
            PreparedQuery<ContactBussines> preparedQuery = queryBuilder.prepare();

            List<ContactBussines> contactBussinieses = mDbHelperBussine.getElement().query(preparedQuery);

            return contactBussinieses.size() > 0 ? contactBussinieses.get(0) : null;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Only works inside a BussineActivity; in any other host the tap does nothing.
     */
    public void onClickGoToComment() {
        if (getActivity() instanceof BussineActivity)
            ((BussineActivity) getActivity()).goToComments();
    }


    /**
     * Reads the banner column of the place's image rows, lowest id first, and copies the first
     * row's value into place.mImagesBasics, creating that object if needed. With no rows the place
     * is left unchanged, and any image field already set is kept.
     */
    private void loadBannerBasicFor(Place place) {

        try {
            if (Pf == null)
                Pf = new PreferencesFactoryForExplorer(Singleton.getInstance().getContext());

            if (mDb == null) mDb = Singleton.getInstance().getDbConnection();
            if (imagesBasicIntegerDBHelper == null)
                imagesBasicIntegerDBHelper = new DBHelper<>(mDb, ImagesBasic.class);

            QueryBuilder<ImagesBasic, Integer> queryBuilder =
                    imagesBasicIntegerDBHelper.getElement().queryBuilder();
            // selectColumns limits the query to the banner column, and only mBanner is copied from
            // the returned row.
            queryBuilder.selectColumns("banner")
                    .orderBy("id", true).where().eq("place_id", place.id);
            PreparedQuery<ImagesBasic> preparedQuery = queryBuilder.prepare();

            List<ImagesBasic> images = imagesBasicIntegerDBHelper.getElement().query(preparedQuery);

            if (images.size() > 0) {

                if (place.mImagesBasics == null) place.mImagesBasics = new ImagesBasic();
                place.mImagesBasics.mBanner = images.get(0).mBanner;
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Logo counterpart of loadBannerBasicFor, sharing its lazily created database helpers.
     */
    private void loadLogoBasicFor(Place place) {
        try {
            if (Pf == null)
                Pf = new PreferencesFactoryForExplorer(Singleton.getInstance().getContext());

            if (mDb == null) mDb = Singleton.getInstance().getDbConnection();
            if (imagesBasicIntegerDBHelper == null)
                imagesBasicIntegerDBHelper = new DBHelper<>(mDb, ImagesBasic.class);

            QueryBuilder<ImagesBasic, Integer> queryBuilder =
                    imagesBasicIntegerDBHelper.getElement().queryBuilder();
            queryBuilder.selectColumns("logo")
                    .orderBy("id", true).where().eq("place_id", place.id);
            PreparedQuery<ImagesBasic> preparedQuery = queryBuilder.prepare();

            List<ImagesBasic> images = imagesBasicIntegerDBHelper.getElement().query(preparedQuery);

            if (images.size() > 0) {

                if (place.mImagesBasics == null) place.mImagesBasics = new ImagesBasic();
                place.mImagesBasics.mLogo = images.get(0).mLogo;
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Waits SPLASH_DURATION, 2000 ms, on the logo view's message queue, then loads the images
     * again, but only while the Singleton's current activity is a BussineActivity. The logo view
     * must be bound when this is called, because the task is posted through it.
     */
    public void reloadImages() {
        placeLogo.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (Singleton.getInstance().getmNowActivity() instanceof BussineActivity) {
                        if (placeLogo != null) {
                            loadImages();
                        } else {
                            // The retry goes through reloadImages again, and any exception it
                            // raises is printed by the catch below.
                            reloadImages();
                        }
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, SPLASH_DURATION);
    }
}
