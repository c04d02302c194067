/*
 * Holds the JSON reply of every endpoint typed as DefaultResponse. Gson fills each field whose key
 * appears and leaves the rest null, or 0 for int fields, so a caller must read the field that the
 * particular endpoint sets. Login, chat, place, offer, comment and taxi calls all share this
 * class, which is why it gathers so many unrelated keys.
 */
package com.rr.localizme.api.http;

import com.google.gson.annotations.SerializedName;
import com.rr.localizme.models.Category;
import com.rr.localizme.models.ChatRoom;
import com.rr.localizme.models.Comments;
import com.rr.localizme.models.ImagesBasic;
import com.rr.localizme.models.Oferta;
import com.rr.localizme.models.Place;
import com.rr.localizme.models.Schedule;
import com.rr.localizme.models.TypeServices;
import com.rr.localizme.models.User;

import java.util.Collection;

@SuppressWarnings("unused")
public class DefaultResponse {

    @SerializedName("status")
    public String status;
    @SerializedName("message")
    public String message;
    @SerializedName("error")
    public String error;
    @SerializedName("causa")
    public String causa;
    /**
     * data is read as a plain string; replies whose data is an array use the dedicated response
     * classes, because Gson cannot read an array or object into a String field.
     */
    @SerializedName("data")
    public String data;
    @SerializedName("email")
    public String email;
    @SerializedName("user")
    public User user;
    @SerializedName("place")
    public Place place;
    @SerializedName("places")
    public Place[] mPlaces;
    @SerializedName("places_del")
    public Place[] mPlacesDeleted;
    /**
     * taxiCount, mExpirationTime, expirationId and count are primitives, so a missing key reads as
     * 0; ranking is a boxed Float and reads as null instead.
     */
    @SerializedName("taxiCount")
    public int taxiCount;
    @SerializedName("users")
    public User[] mUsers;
    @SerializedName("comments")
    public Comments[] comments;
    @SerializedName("comment")
    public Comments comment;
    @SerializedName("ofertas")
    public Oferta[] mOferts;
    @SerializedName("types")
    public TypeServices[] mTypeServices;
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
    @SerializedName("expirationTime")
    public int mExpirationTime;
    @SerializedName("expirationId")
    public int expirationId;
    @SerializedName("count")
    public int count;
    /**
     * Gson builds an ArrayList for Collection-typed fields such as this one and schedules.
     */
    @SerializedName("subcategories")
    public Collection<Category> subcategories;
    @SerializedName("chats")
    public ChatRoom[] chats;
    @SerializedName("mchat")
    public ChatRoom chat;
    @SerializedName("schedules")
    public Collection<Schedule> schedules;



  }
