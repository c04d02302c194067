/*
 * Reply of CheckUserCode, read like DefaultResponse but with user typed as LoginUser rather than
 * User. It lacks comments, subcategories, schedules, taxiCount, email and the expiration fields,
 * so Gson ignores those keys if they are present. Missing keys leave object fields null and count
 * at 0.
 */
package com.rr.localizme.api.http;

import com.google.gson.annotations.SerializedName;
import com.rr.localizme.models.ChatRoom;
import com.rr.localizme.models.ImagesBasic;
import com.rr.localizme.models.LoginUser;
import com.rr.localizme.models.Oferta;
import com.rr.localizme.models.Place;
import com.rr.localizme.models.TypeServices;
import com.rr.localizme.models.User;

public class DefaultResponseLogin {


    @SerializedName("status")
    public String status;
    @SerializedName("message")
    public String message;
    @SerializedName("error")
    public String error;
    @SerializedName("causa")
    public String causa;
    @SerializedName("data")
    public String data;

    @SerializedName("user")
    public LoginUser user;
    @SerializedName("place")
    public Place place;
    @SerializedName("places")
    public Place[] mPlaces;

    @SerializedName("users")
    public User[] mUsers;
    @SerializedName("ofertas")
    public Oferta[] mOferts;
    @SerializedName("types")
    public TypeServices[] mTypeServices;
    /**
     * Gson matches on the annotation, so the field can be renamed as long as the annotation keeps
     * the key secure.
     */
    @SerializedName("secure")
    public String mHeader;
    @SerializedName("notification_type")
    public String mNotificationType;
    @SerializedName("notification")
    public String mNotification;
    @SerializedName("ranking")
    public Float ranking;
    @SerializedName("mImages")
    public ImagesBasic mImagesBasics;
    @SerializedName("count")
    public int count;

    @SerializedName("chats")
    public ChatRoom[] chats;
    @SerializedName("mchat")
    public ChatRoom chat;
}
