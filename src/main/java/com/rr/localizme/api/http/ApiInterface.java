/*
 * Declares the backend's HTTP endpoints for Retrofit. Each method maps to one relative path under
 * the base URL that ApiUtils sets, and callers get an implementation from
 * ApiUtils.getApiInterface() after ApiUtils.init(). Each method returns an unexecuted Call, and
 * its type argument picks the class Gson fills from the JSON reply; nothing is sent until the
 * caller runs execute() or enqueue(). Arguments travel three ways: @Query values are URL-encoded
 * into the query string even on POST, @Field values form a form-urlencoded body, and @Part values
 * become parts of a multipart body. Boxed Integer parameters may be null, and Retrofit then leaves
 * that query parameter out, while primitive int and boolean parameters are always sent.
 */
package com.rr.localizme.api.http;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The server sees the names in the annotations, not the Java parameter names, and they differ in
 * places: getMyNewChats, for example, sends its user_to argument as the email parameter.
 */
public interface ApiInterface {

    /**
     * The image part carries its own part name and content type from the MultipartBody.Part the
     * caller builds. The auth key and email ride in the query string, and the key is named code
     * here rather than secure_token as in later calls.
     */
    @Multipart
    @POST("api/v1/usuario/save_image")
    Call<DefaultResponse> SaveUserImage(@Query("code") String authKey, @Part MultipartBody.Part image, @Query("email") String user_email);

    /**
     * Sends email and name as a form body and parses the reply as the generic DefaultResponse.
     * CheckUserCode instead parses into DefaultResponseLogin, the one response class whose user
     * field is a LoginUser.
     */
    @FormUrlEncoded
    @POST("api/v1/usuario/login")
    Call<DefaultResponse> LoginUser(@Field("email") String email, @Field("name") String name);

    @FormUrlEncoded
    @POST("api/v1/usuario/checkoutcode")
    Call<DefaultResponseLogin> CheckUserCode(@Field("email") String email, @Field("code") String code);


    /**
     * A POST with no body: the id travels only in the query string, and the reply's data key is
     * read as a single User, not an array.
     */
    @POST("api/v1/usuario/get_user_by_id")
    Call<DefaultResponseUser> GetUserById(@Query("user_id") int user_id);

    /**
     * The token goes in the query string while every profile field goes in the form body;
     * country_id is passed as a String here, unlike the int ids elsewhere.
     */
    @FormUrlEncoded
    @POST("api/v1/usuario/save_user_data")
    Call<DefaultResponse> SaveUserData(
            @Query("secure_token") String secure_header,
            @Field("email") String email,
            @Field("name") String name,
            @Field("last_name") String last_name,
            @Field("country_id") String country_id,
            @Field("phone_cell") String phone_cell,
            @Field("phone_fijo") String phone_fijo,
            @Field("nauta_email") String nauta_email,
            @Field("country_prefix") String country_prefix,
            @Field("phone_cell_code") String phone_cell_code,
            @Field("phone_fijo_code") String phone_fijo_code);

    @GET("api/v1/categorie/getallcategories")
    Call<DefaultResponseCategorie> GetAllCategory();

    @GET("api/v1/countrie/getall")
    Call<DefaultResponseCountries> GetAllCountries();

    /**
     * Uses the same response class as GetAllCountries; that class also reads a location key into
     * its locations array, next to the countries array it reads from data.
     */
    @POST("api/v1/countrie/getAllLocationsForCountry")
    Call<DefaultResponseCountries> GetLocations(@Query("country_id") int country_id);

    @POST("api/v1/comentario/getCountCommentForPlace")
    Call<DefaultResponse> GetCountComments(@Query("place_id") int place_id);

    @POST("api/v1/place/getByUser")
    Call<DefaultResponsePlaces> getMyPlaces(@Query("secure_token") String secure_header, @Query("email") String email);

    /**
     * Latitude and longitude are passed as Strings, so the server receives whatever text the
     * caller formats, under the wire names latitud and longitud.
     */
    @POST("api/v1/place/moreclosebycategorie")
    Call<DefaultResponsePlaces> GetClosePlaceBycategory(@Query("category_id") int category_id, @Query("latitud") String latitude, @Query("longitud") String longuitud, @Query("location_id") int location_id);

    /**
     * page and location_id are primitives, so both are always sent; this method has no way to
     * leave out the location.
     */
    @POST("api/v1/place/bycategorie")
    Call<DefaultResponsePlaces> GetPlaceBycategory(@Query("category_id") int category_id, @Query("page") int page, @Query("location_id") int location_id);


    @GET("api/v1/usuario/getplacesbypage")
    Call<DefaultResponse> GetListOfPlaceByPage(@Query("page") int page);

    /**
     * Sends two parts: the caller's MultipartBody.Part, which names itself, and a part named image
     * that holds the image64 body. Token, position and place id go in the query string.
     */
    @Multipart
    @POST("api/v1/place/setimage")
    Call<DefaultResponse> AddImageToPlace(@Query("secure_token") String secure_header, @Query("position") int posirion, @Part MultipartBody.Part image, @Query("place_id") int place_id, @Part("image") RequestBody image64);


    @POST("api/v1/imageplace/getimagesforplace")
    Call<DefaultResponseImagesForPlace> GetImageFromPlace(@Query("place_id") int place_id);


    @POST("api/v1/oferta/get_oferta_by_place")
    Call<DefaultResponseOfertas> GetOferts(@Query("place_id") int place_id);

    @POST("api/v1/servicio/get_servicio_by_place")
    Call<DefaultResponseServices> GetServicesByPlace(@Query("place_id") int place_id);

    @POST("api/v1/comentario/getcommentbyplace")
    Call<DefaultResponseComments> GetComments(@Query("place_id") int place_id);

    /**
     * Posts to the same path as GetComments, adding only the page query parameter.
     */
    @POST("api/v1/comentario/getcommentbyplace")
    Call<DefaultResponseComments> GetCommentsByPage(@Query("place_id") int place_id, @Query("page") int page);

    /**
     * Every comment value, including the free-text body, is URL-encoded into the query string
     * rather than sent as a request body.
     */
    @POST("api/v1/comentario/postComment")
    Call<DefaultResponse> PostComment(@Query("secure_token") String secure_header, @Query("place_id") int place_id, @Query("evaluation") String evaluation, @Query("user_email") String email, @Query("body") String body);

    /**
     * The whole comment travels as one string query value, commentModel, in whatever format the
     * caller serializes.
     */
    @POST("api/v1/comentario/postusercomment")
    Call<DefaultResponse> PostUserComment(@Query("secure_token") String secure_header, @Query("commentModel") String comment);


    //////Chat
    @POST("api/v1/chat/getNewMessages")
    Call<DefaultResponse> getMyNewChats(@Query("secure_token") String secure_header, @Query("email") String user_to, @Query("user_from") String user_from);

    @POST("api/v1/chat/readMessageChange")
    Call<DefaultResponse> readMessage(@Query("secure_token") String secure_header, @Query("id") int id);


    /**
     * The search input goes as a multipart part named data, while token and email stay in the
     * query string.
     */
    @Multipart
    @POST("api/v1/chat/searchcontact")
    Call<DefaultResponse> getKnowUsers(@Query("secure_token") String secure_header, @Query("email") String email, @Part("data") RequestBody data);


    /**
     * user_from and is_bussine are plain String and boolean parts, which Retrofit turns into
     * bodies with the first converter that accepts them; here that is the scalars converter
     * ApiUtils registers ahead of Gson. Retrofit skips null parts, so any of the three file parts
     * may be null when fewer files are attached.
     */
    @Multipart
    @POST("api/v1/chat/sendMessage")
    Call<DefaultResponse> sendMessage(@Query("secure_token") String secure_header, @Part("user_from") String user_from, @Query("user_to") String user_to, @Part("message_text") RequestBody message_text, @Part MultipartBody.Part file1, @Part MultipartBody.Part file2, @Part MultipartBody.Part file3, @Part("is_bussine") boolean isBusiness, @Part("bussine_id") String Bussine_id, @Query("message_file_extension") String message_file_extension);


    /**
     * Sends the same three query names as setPlaceStatus, but to the setCheckTime path.
     */
    @POST("api/v1/place/setCheckTime")
    Call<DefaultResponse> setPlacePriorized(@Query("secure_token")String secure_header,@Query("is_open") boolean is_open,@Query("place_id")int place_id);
    @POST("api/v1/place/alloferts")
    Call<DefaultResponse> GetAllOferts(@Query("region_id") int region_id);


    @POST("api/v1/place/getById")
    Call<DefaultResponse> getPlaceById(@Query("place_id") int place_id);


    /**
     * Coordinates are doubles here, formatted with String.valueOf; for example, 23.1136 goes out
     * as 23.1136. Other place calls take them as Strings.
     */
    @POST("api/v1/place/updateplaceposition")
    Call<DefaultResponse> updateBussinePosition(@Query("secure_token") String secure_header, @Query("place_id") int place_id, @Query("latitud") double latitud, @Query("longitud") double longitud);


    /**
     * Both arguments are boxed, so a null for either drops that parameter from the query.
     */
    @POST("api/v1/oferta/get_all_ofert")
    Call<DefaultResponse> getAllOfferts(@Query("ofert_id") Integer ofert_id, @Query("page") Integer page);


    //Add)Ofer)Serv)
    @POST("api/v1/servicio/addservicio")
    Call<DefaultResponse> addService(
            @Query("secure_token") String secure_header,
            @Query("serv_id") int serv_id,
            @Query("mode_edit") int mode_edit,
            @Query("place_id") int place_id,
            @Query("title") String title,
            @Query("resume") String resume,
            @Query("description") String description,
            @Query("price") String price,
            @Query("type_servicio_id") Integer type_servicio_id);

    /**
     * Only the title and the image are multipart parts. Description, dates and category_id go in
     * the query string next to the ids and mode_edit.
     */
    @Multipart
    @POST("api/v1/place/addoffert")
    Call<DefaultResponse> addOfert(
            @Query("secure_token") String secure_header,
            @Query("ofert_id") int ofert_id,
            @Query("mode_edit") int mode_edit,
            @Query("place_id") int place_id,
            @Part("title") RequestBody title,
            @Query("description") String description,
            @Query("date_start") String date_start,
            @Query("date_end") String date_end,
            @Part MultipartBody.Part image,
            @Query("category_id") String category_id);




    //Delete)Ofer)Serv)
    @POST("api/v1/place/removeoffert")
    Call<DefaultResponse> deleteOfer(
            @Query("secure_token") String secure_header,
            @Query("ofert_id") int ofert_id
    );

    @POST("api/v1/place/removeserv")
    Call<DefaultResponse> deleteService(
            @Query("secure_token") String secure_header,
            @Query("serv_id") int serv_id
    );


    //*****************************UPDATE ALL BUSSINE AT ONCE**************
    @POST("api/v1/place/update_all_place")
    Call<DefaultResponse> UpdateAllBussineByCategoryAndLocation(
            @Query("category_id") Integer category_id,
            @Query("location_id") int location_id,
            @Query("last_place_id")int last_place_id,
            @Query("dame_delete") int damedelete,
            @Query("updated_value") String update_time
    );

    //********************TYPES OF SERVICES*****************************
    @POST("api/v1/servicio/getTypesOfServices")
    Call<DefaultResponse> getTyOfServices();

    @POST("api/v1/oferta/get_oferta_image")
    Call<DefaultResponseOfertas> GetOfertaImage(
            @Query("oferta_id") int oferta_id);


    /**
     * A GET whose coordinates are interleaved: start latitude, end latitude, start longitude, then
     * end longitude. A caller must pass them in that order, not as two latitude-longitude pairs.
     * The floats and the message text all end up in the URL.
     */
    @GET("api/v1/taxiservice/search")
    Call<DefaultResponse> searchTaxi(
            @Query("user_from") int user_from,
            @Query("secure_token") String secure_token,
            @Query("start_latitude") float start_latitude,
            @Query("end_latitude") float end_latitude,
            @Query("start_longitude") float start_longitude,
            @Query("end_longitude") float end_longitude,
            @Query("order_by") String order_by,
            @Query("proximity_radius") int proximity_radius,
            @Query("subcategory") String subcategory,
            @Query(("message_file_extension")) String message_file_extension,
            @Query("body_message")String body_message
            );

    /**
     * Each taxi step sends one serialized model as a single string query value next to
     * secure_token.
     */
    @POST("api/v1/taxiservice/canceltravelrequest")
    Call<DefaultResponse> cancelTravelRequest(
            @Query("secure_token") String secure_token,
            @Query("travelRequestModel")String travelRequestModel

    );

    /**
     * Takes two model strings: the confirmed travel and the taxis to notify as unselected.
     */
    @POST("api/v1/taxiservice/confirmtravel")
    Call<DefaultResponse> confirmTravel(
            @Query("secure_token") String secure_token,
            @Query("confirmTravelModel")String confirmTravelModel,
            @Query("notifyUnselectedTaxisModel") String notifyUnselectedTaxisModel
            );
    @POST("api/v1/taxiservice/accepttravel")
    Call<DefaultResponse> acceptTravel(
            @Query("secure_token") String secure_token,
            @Query("acceptTravelModel")String acceptTravelModel

    );
    @POST("api/v1/taxiservice/finishtravel")
    Call<DefaultResponse> finishTravel(
            @Query("secure_token") String secure_token,
            @Query("finishTravelModel")String finishTravelModel

    );

    @GET("api/v1/categorie/getsubcategories")
    Call<DefaultResponse> getSubcategories(
            @Query("secure_token") String secure_token,
            @Query("category_id")int category_id
    );

    /**
     * Differs from GetComments in path and response type; isUserComment is sent as true or false.
     */
    @GET("api/v1/categorie/getallcomments")
    Call<DefaultResponse> getComments(
            @Query("id") int id,
            @Query("isUserComment")boolean isUserComment
    );


    /**
     * Only user_id, the two image parts and the two base64 bodies are multipart parts; every other
     * field, including the seven weekday booleans, goes in the query string. category_id and
     * location_id are boxed, so a null omits them.
     */
    @Multipart
    @POST("api/v1/place/createplace")
    Call<DefaultResponse>  createPlace(
            @Query("secure_token") String secure_token,
            @Part("user_id") String user_id,
            @Query("name") String name,
            @Query("email") String email,
            @Query("slogan") String slogan,
            @Query("category_id") Integer category_id,
            @Query("latitud") String latitud,
            @Query("longitud") String longitud,
            @Query("phone_fijo") String phone_fijo,
            @Query("phone_cell") String phone_cell,
            @Query("web") String www,
            @Query("work_time_start") String work_time_start,
            @Query("work_time_end") String work_time_end,
            @Query("work_lunes") boolean work_lunes,
            @Query("work_martes") boolean work_martes,
            @Query("work_miercoles") boolean work_miercoles,
            @Query("work_jueves") boolean work_jueves,
            @Query("work_viernes") boolean work_viernes,
            @Query("work_sabado") boolean work_sabado,
            @Query("work_domingo") boolean work_domingo,
            @Query("schedule") String schedule,
            @Part MultipartBody.Part mainImageUrl,
            @Part MultipartBody.Part profileImageUrl,
            @Query("location_id") Integer location_id,
            @Query("addres") String addres,
            @Part("logo_base_64")RequestBody image_logo_base,
            @Part("banner_base_64")RequestBody image_banner_base

    );

    /**
     * Unlike createPlace, id names the place, user_id moves to the query, name becomes a
     * RequestBody part, and category_id and location_id are primitives that are always sent. The
     * update_logo and update_banner flags travel with the image bodies.
     */
    @Multipart
    @POST("api/v1/place/updateplace")
    Call<DefaultResponse>  updatePlace(
            @Query("secure_token") String secure_token,
            @Query("user_id") String user_id,
            @Query("id") int id,
            @Part("name") RequestBody name,
            @Query("email") String email,
            @Query("slogan") String slogan,
            @Query("category_id") int category_id,
            @Query("latitud") String latitud,
            @Query("longitud") String longitud,
            @Query("phone_fijo") String phone_fijo,
            @Query("phone_cell") String phone_cell,
            @Query("web") String www,
            @Query("work_time_start") String work_time_start,
            @Query("work_time_end") String work_time_end,
            @Query("work_lunes") boolean work_lunes,
            @Query("work_martes") boolean work_martes,
            @Query("work_miercoles") boolean work_miercoles,
            @Query("work_jueves") boolean work_jueves,
            @Query("work_viernes") boolean work_viernes,
            @Query("work_sabado") boolean work_sabado,
            @Query("work_domingo") boolean work_domingo,
            @Query("schedule") String schedule,
            @Part MultipartBody.Part mainImageUrl,
            @Part MultipartBody.Part profileImageUrl,
            @Query("location_id") int location_id,
            @Query("addres") String addres,
            @Query("update_logo")boolean update_logo,
            @Query("update_banner")boolean update_banner,
            @Part("logo_base_64")RequestBody image_logo_base,
            @Part("banner_base_64")RequestBody image_banner_base
    );

    /**
     * Same query names as setPlacePriorized, posted to the setStatus path.
     */
    @POST("api/v1/place/setStatus")
    Call<DefaultResponse> setPlaceStatus(
            @Query("secure_token") String secure_header,
            @Query("is_open") boolean is_open,
            @Query("place_id")int place_id
    );


}
