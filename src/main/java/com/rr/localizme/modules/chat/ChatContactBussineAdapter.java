/*
 * Shows chat contacts as RecyclerView rows, each with a name, a short summary of the last message,
 * a logo, and select and block controls. onBindViewHolder passes each ContactBussines to
 * ViewHolder.initilize. That method gets the business name from Place.getMyPlaces, the last
 * message from the contact or from the hosting ChatRoomActivity, and the logo from the local
 * ImagesBasic table. Two public id lists, mDelete and mUnblockContacts, hold the selection shared
 * by all rows, and checkbox changes move an id from one list to the other. A popup on each row
 * updates, blocks or deletes a contact in the local database and then redraws the whole list.
 */
package com.rr.localizme.modules.chat;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.rr.localizme.R;
import com.rr.localizme.api.http.ApiUtils;
import com.rr.localizme.api.http.DefaultResponse;
import com.rr.localizme.api.http.DefaultResponseUser;
import com.rr.localizme.explorer.PreferencesFactoryForExplorer;
import com.rr.localizme.infraestructure.ormhelper.DBConnection;
import com.rr.localizme.infraestructure.ormhelper.DBHelper;
import com.rr.localizme.leak.Singleton;
import com.rr.localizme.models.ChatRoom;
import com.rr.localizme.models.ContactBussines;
import com.rr.localizme.models.ImagesBasic;
import com.rr.localizme.models.Place;
import com.rr.localizme.models.User;
import com.rr.localizme.util.AppConstant;
import com.rr.localizme.util.Jsonable;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatContactBussineAdapter extends RecyclerView.Adapter<ChatContactBussineAdapter.ViewHolder> {
    /**
     * These are the rows in display order. The constructor and setmC store the caller's list
     * reference without copying it, so changes the caller makes later appear after the next
     * notify.
     */
    List<ContactBussines> mC = new ArrayList<>();

    /**
     * The database handles are created on first use, in loadBannerBasicFor and in the popup
     * actions, and are then reused across rows.
     */
    private DBConnection mDb;
    private DBHelper<ContactBussines, Integer> mContactBussineHelper;
    private DBHelper<ChatRoom, Integer> mChatRoomHelper;
    private DBHelper<ImagesBasic, Integer> imagesBasicIntegerDBHelper;

    /**
     * Created the first time loadBannerBasicFor runs.
     */
    private PreferencesFactoryForExplorer Pf;
    /**
     * A value of -1 means no tab is known, and initilize then skips asking the activity to mark a
     * tab bold for unread messages.
     */
    int tab = -1;

    /**
     * setModeDelte reads this on every bind, so changing it takes effect only after the rows are
     * redrawn.
     */
    public boolean mode_delete = false;
    boolean myBussine = false;
    /**
     * Read when a holder is created, where its negation becomes the holder's isLocalized, and
     * again on every bind to hide the map button.
     */
    boolean isForMe = false;

    /**
     * Ids of contacts whose checkbox is unchecked. The checkbox listener keeps these ids out of
     * mDelete.
     */
    public List<Integer> mUnblockContacts = new ArrayList<>();
    /**
     * Ids of contacts whose checkbox is checked. The list is public so the host can act on the
     * selection.
     */
    public List<Integer> mDelete = new ArrayList<>();

    Activity mActivity;

    /**
     * Replaces the rows, stores the tab index used to mark unread rows, and redraws every row.
     */
    public void setmC(final List<ContactBussines> mC, int tab) {
        this.mC = mC;
        this.tab = tab;
        notifyDataSetChanged();
    }

    /**
     * tab stays -1 until setmC is called.
     */
    public ChatContactBussineAdapter(List<ContactBussines> mC, Activity mActivity) {
        this.mC = mC;
        this.mActivity = mActivity;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v;
        // Inflates with the application-wide context from Singleton. parent is passed with
        // attachToRoot false only to get layout params, because RecyclerView attaches the row
        // itself.
        v = LayoutInflater.from(Singleton.getInstance().getContext()).inflate(R.layout.model_contact_chat, parent, false);

        // isForMe is read once here, so holders created before it changes keep the older
        // isLocalized value.
        ViewHolder vh = new ViewHolder(v, !isForMe);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Holders are recycled, so initilize installs fresh listeners and text for this position
        // each time. setModeDelte runs after it to apply the current delete mode.
        holder.initilize(mC.get(position));
        holder.setModeDelte();
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mC.size();
    }

    public void setForMyBussine(boolean myBussine) {
        this.myBussine = myBussine;
    }

    public void isForMe(boolean isForMe) {
        this.isForMe = isForMe;
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * These fields are not private so the ViewBinder in the same package can assign them when
         * the constructor calls ButterKnife.bind.
         */
        ImageView contactoImage;

        TextView contactName;

        TextView contactResume;

        CheckBox deleteThis;

        View mPopupClick;

        View mGoToMap;

        View placeAskTaxi;

        /**
         * The whole text must match: two digits from 1 to 9, a dot and digits, then "A-", then the
         * same shape again. For example "12.345A-67.89" matches, but "40.1A-03.5" does not,
         * because 0 is outside [1-9].
         */
        Pattern patterPoint = Pattern.compile("[1-9]{2}\\.[0-9]+[A]\\-[1-9]{2}\\.[0-9]+");
        boolean delete = false;
        boolean isLocalized;


        /**
         * The clip_view inside the row receives the row's click and long click, not the row root
         * itself.
         */
        View rootView;

        ViewHolder(View v, boolean isLocalized) {
            super(v);
            rootView = v.findViewById(R.id.clip_view);
            ButterKnife.bind(this, v);
            this.isLocalized = isLocalized;
        }

        /**
         * matches() tests the entire string, so text that only contains the pattern somewhere
         * inside it returns false.
         */
        private boolean isSharedPosition(final String text) {
            Matcher m = patterPoint.matcher(text);
            return m.matches();
        }

        /**
         * Fills one row from contact and wires its listeners. The summary is chosen from the last
         * message's extension tag or text, the name and summary are bolded when the message is
         * unread, and the checkbox is synced with the shared selection lists.
         */
        public void initilize(ContactBussines contact) {
            // The isBussine branch at the end of this method sets the map button's visibility
            // again, whatever is set here.
            if (isForMe)
                mGoToMap.setVisibility(View.GONE);
            // The listener captures this bind's contact. The next bind replaces it, so a recycled
            // row never opens the popup for an older contact.
            mPopupClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ViewHolder.this.showPopup(mPopupClick, contact);
                }
            });
            contactName.setText(contact.mName);
            // getBussineName parses mBussineId as an int, so a non-numeric or null id throws here.
            // With a match the name reads "<name> para <business>", and anonymous contacts show
            // the anonymous string instead of their name.
            String name = getBussineName(contact.mBussineId);
            if (name != null) {
                contactName.setText(String.format("%s para %s", (!contact.isAnonymous) ? contact.mName : Singleton.getInstance().getContext().getResources().getString(R.string.anonymous), name));
            }
            ChatRoom mLastMessage = contact.mLastMessage;
            contactResume.setText("Chat");
            // Falls back to the host activity only when the contact holds no cached message.
            // Outside ChatRoomActivity the result is null.
            if (mLastMessage == null)
                mLastMessage = getLastMessage(contact.id, contact.isBussine, contact.mBussineId);
            // A blocked contact or a missing message leaves the summary as "Chat". For a blocked
            // contact, the block branch further down then overwrites it with "Contacto bloqueado".
            if (mLastMessage != null && !contact.mIsBlock) {
                if (mLastMessage.message_text != null) {
                    // The order of these checks matters. Extension tags are tested first, and the
                    // shared-position pattern is tested before FILE_TYPE_USER and
                    // FILE_TYPE_NORMAL, so text matching the pattern shows as a shared position
                    // whatever its tag.
                    if (mLastMessage.message_file_extension != null && mLastMessage.message_file_extension.equals("CHAT_PETITION")) {
                        contactResume.setText("Chat");
                    } else if (mLastMessage.message_file_extension != null && (mLastMessage.message_file_extension.equals("TAXI_PETITION") || mLastMessage.message_file_extension.equals("TRAVEL_REQUEST"))) {
                        contactResume.setText("Petición de taxi");
                    } else if (mLastMessage.message_file_extension != null && mLastMessage.message_file_extension.equals("FILE_TYPE_SHARED_POSITION")) {
                        contactResume.setText(R.string.shared_position);
                    } else if (isSharedPosition(mLastMessage.message_text)) {
                        contactResume.setText(R.string.shared_position);
                    } else if (mLastMessage.message_file_extension != null && mLastMessage.message_file_extension.equals("FILE_TYPE_USER")) {
                        contactResume.setText("Contacto compartido");
                    } else if (mLastMessage.message_file_extension != null && mLastMessage.message_file_extension.equals("FILE_TYPE_NORMAL")) {
                        // Text of up to 20 characters is shown whole. Longer text keeps its first
                        // 18 characters plus "...", so a 25-character message becomes 21
                        // characters.
                        if (mLastMessage.message_text.length() <= 20) {
                            contactResume.setText(mLastMessage.message_text);
                        } else {
                            contactResume.setText(mLastMessage.message_text.substring(0, 18) + "...");
                        }
                    } else {
                        // Reached for a null or unknown tag. If the text parses as a
                        // UserSharedMessage, or failing that as a ContactBussines, the summary
                        // stays "Chat"; only text that parses as neither is shown raw.
                        try {
                            ChatPersonalActivity.UserSharedMessage message = (ChatPersonalActivity.UserSharedMessage) Jsonable.fromJson(mLastMessage.message_text, ChatPersonalActivity.UserSharedMessage.class);
                            contactResume.setText("Chat");
                        } catch (Exception e) {
                            try {
                                ContactBussines contactCompartido = (ContactBussines) Jsonable.fromJson(mLastMessage.message_text, ContactBussines.class);
                                contactResume.setText("Chat");
                            } catch (Exception e2) {
                                contactResume.setText(mLastMessage.message_text);
                            }
                        }
                    }
                } else {
                    // A message with no text but with a file path is summarized by its extension.
                    // Switching on the String requires message_file_extension to be non-null at
                    // this point.
                    if (mLastMessage.message_file_path != null) {
                        switch (mLastMessage.message_file_extension) {
                            case ".png":
                                contactResume.setText("Imagen");
                                break;
                            case ".mp3":
                                contactResume.setText("Mensaje de audio");
                                break;
                            default:
                                String extension;
                                // The extension is the last piece after splitting on dots. ".jpeg"
                                // gives "jpeg" and so "Archivo de tipo .jpeg compartido",
                                // "photo.gif" gives "Imagen compartida", and "pdf" with no dot
                                // becomes "file".
                                if (mLastMessage.message_file_extension.split("\\.").length > 1)
                                    extension = mLastMessage.message_file_extension.split("\\.")[mLastMessage.message_file_extension.split("\\.").length - 1];
                                else
                                    extension = "file";
                                switch (extension) {
                                    case "jpg":
                                    case "png":
                                    case "gif":
                                        contactResume.setText("Imagen compartida");
                                        break;
                                    case "mp3":
                                        contactResume.setText("Archivo de audio compatido");
                                        break;
                                    default:
                                        contactResume.setText("Archivo de tipo ." + extension + " compartido");
                                }
                                break;
                        }
                    }
                }
            } else {
                contactResume.setText("Chat");
            }
            ContactBussines finalContact = contact;
            // The name and summary are bold only for a message that exists and is unread. When a
            // tab is known, an unread row also asks ChatRoomActivity to mark that tab bold; a read
            // row never clears it.
            if (mLastMessage == null || mLastMessage.alreadyRead) {
                contactResume.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                contactName.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            } else {
                contactResume.setTypeface(Typeface.DEFAULT_BOLD);
                contactName.setTypeface(Typeface.DEFAULT_BOLD);
                if (tab != -1) {
                    if (mActivity instanceof ChatRoomActivity) {
                        ((ChatRoomActivity) mActivity).setTabBold(tab);
                    }
                }
            }
            // The logo is a Base64 string, decoded to bytes for Glide, which shows the foreground
            // launcher icon if the bytes fail to load. With no logo row, the round launcher icon
            // is shown.
            String bannerWanted = loadBannerBasicFor(Integer.parseInt(finalContact.mBussineId));
            if (bannerWanted != null) {
                byte[] decodedString = Base64.decode(bannerWanted, Base64.DEFAULT);
                Glide.with(Singleton.getInstance().getContext()).load(decodedString).asBitmap().error(R.mipmap.ic_launcher_foreground).into(contactoImage);

            } else {
                Glide.with(Singleton.getInstance().getContext()).load(R.mipmap.ic_launcher_round).into(contactoImage);
            }
            // Only a cached message is marked as seen, not one fetched through getLastMessage.
            if (finalContact.mLastMessage != null)
                finalContact.mLastMessage.visto = true;
            // A tap restores normal type at once. An unblocked contact opens ChatPersonalActivity
            // with the contact serialized to JSON, sets the global COMING_FROM_NO_MAP flag and
            // finishes the host activity. A blocked contact only shows a toast.
            rootView.setOnClickListener(view -> {
                contactResume.setTypeface(null, Typeface.NORMAL);
                contactName.setTypeface(null, Typeface.NORMAL);
                if (!finalContact.mIsBlock) {
                    Intent chatMessagePersonal = new Intent(Singleton.getInstance().getContext(), ChatPersonalActivity.class);
                    chatMessagePersonal.putExtra("USER_TO_CHAT", Jsonable.toJson(finalContact));
                    chatMessagePersonal.putExtra("IS_FOR_MY_BUSSINE", true);
                    chatMessagePersonal.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    chatMessagePersonal.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    AppConstant.COMING_FROM_NO_MAP = true;
                    Singleton.getInstance().getContext().startActivity(chatMessagePersonal);
                    mActivity.finish();
                } else {
                    Toast.makeText(Singleton.getInstance().getContext(), "Este contacto está bloqueado", Toast.LENGTH_LONG).show();
                }
            });
            // A long press opens the same popup as the actions button.
            rootView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ViewHolder.this.showPopup(mPopupClick, contact);
                    // Returning true consumes the long click so the row click does not also fire.
                    return true;
                }
            });
            // The old listener is removed first, so restoring a recycled row's checked state does
            // not fire the previous contact's listener and change the shared lists.
            deleteThis.setOnCheckedChangeListener(null);
            deleteThis.setChecked(mDelete.contains(finalContact.id));
            deleteThis.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        mDelete.add(finalContact.id);
                        // Finds the position i of the id in mUnblockContacts. remove(i) takes an
                        // int, so it removes by position, and nothing is removed when the id is
                        // absent.
                        Integer selectedUnlocked = -1;
                        int i = 0;
                        for (Integer currentCheck :
                                mUnblockContacts) {
                            if (currentCheck == finalContact.id) {
                                selectedUnlocked = finalContact.id;
                                break;
                            }
                            i++;
                        }
                        if (selectedUnlocked != -1)
                            mUnblockContacts.remove(i);
                    } else {
                        // Integer.valueOf makes this call remove(Object), which removes the id
                        // value rather than the element at index id.
                        mDelete.remove(Integer.valueOf(finalContact.id));
                        boolean exists = false;
                        for (Integer currentCheck :
                                mUnblockContacts) {
                            if (currentCheck == finalContact.id) {
                                exists = true;
                                break;
                            }
                        }
                        // The id is added only once, so repeated unchecking creates no duplicates.
                        if (!exists)
                            mUnblockContacts.add(finalContact.id);
                    }
                }
            });
            // The box shows whether the contact is selected; a blocked contact is checked here, and
            // an unblocked one not selected is recorded once in mUnblockContacts.
            if (finalContact.mIsBlock) {
                // setChecked(true) fires the listener installed above when the box was unchecked,
                // which moves the blocked id into mDelete and out of mUnblockContacts.
                deleteThis.setChecked(true);
                contactResume.setText("Contacto bloqueado");
            } else if (!mDelete.contains(finalContact.id) && !mUnblockContacts.contains(finalContact.id)) {
                mUnblockContacts.add(finalContact.id);
            }
            // Business contacts get a map button that asks ChatRoomActivity to show their
            // business. Other contacts have it hidden.
            if (finalContact.isBussine) {
                mGoToMap.setVisibility(View.VISIBLE);
                mGoToMap.setOnClickListener(view -> {
                    if (mActivity instanceof ChatRoomActivity) {
                        ((ChatRoomActivity) mActivity).goToMap(finalContact.mBussineId);
                    }
                });
            } else {
                mGoToMap.setVisibility(View.GONE);
            }
        }


        /**
         * Builds the menu for the block state of contact. The actions work on contact itself and
         * on the shared row list, then redraw every row.
         */
        public void showPopup(View v, ContactBussines contact) {
            PopupMenu popup = new PopupMenu(v.getContext(), v);
            MenuInflater inflater = popup.getMenuInflater();
            if (!contact.mIsBlock)
                inflater.inflate(R.menu.menu_contact_action, popup.getMenu());
            else
                inflater.inflate(R.menu.menu_contact_action_2, popup.getMenu());
            // getItem(2) requires both menus to have at least three items. The third item is
            // hidden when automatic updates are on.
            if ( Singleton.getInstance().getmPreferencesFactory().getAutomaticUpdate()) {
                popup.getMenu().getItem(2).setVisible(false);
            }
            popup.setOnMenuItemClickListener(menuItem -> {
                switch (menuItem.getItemId()) {
                    case R.id.m_update_contact:
                        if (mActivity instanceof ChatRoomActivity) {
                            ((ChatRoomActivity) mActivity).updateChatOf(contact);
                        }
                        break;
                    case R.id.m_block_contact:
                        // Toggles the block flag on the row's object, persists it, and redraws so
                        // the summary and checkbox reflect the new state.
                        contact.mIsBlock = !contact.mIsBlock;
                        if (mContactBussineHelper == null) {
                            try {
                                mContactBussineHelper = new DBHelper<>(Singleton.getInstance().getDbConnection(), ContactBussines.class);
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                        }
                        try {
                            mContactBussineHelper.createOrUpdate(contact);
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                        notifyDataSetChanged();
                        break;
                    case R.id.m_delete_contact:
                        // Both helpers are created if either is missing. The chat room helper uses
                        // a new DBConnection rather than the shared one.
                        if (mContactBussineHelper == null || mChatRoomHelper == null) {
                            try {
                                mContactBussineHelper = new DBHelper<>(Singleton.getInstance().getDbConnection(), ContactBussines.class);
                                mChatRoomHelper = new DBHelper<>(new DBConnection(Singleton.getInstance().getContext(), null), ChatRoom.class);
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                        }
                        try {
                            // The contact row is deleted by mId, while its chat rooms are matched
                            // by contact.id.
                            mContactBussineHelper.deleteById(contact.mId);
                            QueryBuilder<ChatRoom, Integer> chatRoomQueryBuilder = mChatRoomHelper.getElement().queryBuilder();
                            // The query names the contact's id on user_from or user_to, together
                            // with is_bussine true and the contact's bussine_id, and selects only
                            // the id column.
                            chatRoomQueryBuilder.orderBy("id", false)
                                    .selectColumns("id")
                                    .where().eq("user_from", contact.id).and().eq("is_bussine", true).and().eq("bussine_id", contact.mBussineId)
                                    .or()
                                    .eq("user_to", contact.id).and().eq("is_bussine", true).and().eq("bussine_id", contact.mBussineId);


                            PreparedQuery<ChatRoom> wantedChatRooms = chatRoomQueryBuilder.prepare();
                            List<ChatRoom> mChats = mChatRoomHelper.getElement().query(wantedChatRooms);
                            for (ChatRoom chat :
                                    mChats) {
                                // Each matching room is deleted one at a time.
                                mChatRoomHelper.deleteById(chat.mId);
                            }
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                        // Runs even if a database step threw, because the catch only prints. The
                        // row is removed by equals on the shared list.
                        mC.remove(contact);
                        notifyDataSetChanged();
                        break;
                }
                return false;
            });
            popup.show();
        }

        /**
         * Shows the selection checkbox only while the adapter-wide mode_delete flag is set.
         */
        public void setModeDelte() {
            if (mode_delete) {
                deleteThis.setVisibility(View.VISIBLE);
            } else {
                deleteThis.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Scans Place.getMyPlaces in order and returns the first place whose id equals the parsed
     * mBussineId, or null when none matches. A non-numeric or null id throws
     * NumberFormatException.
     */
    private String getBussineName(String mBussineId) {
        Place bussineMyPlaces;
        for (Place currentPlace :
                Place.getMyPlaces()) {
            if (currentPlace.id == Integer.parseInt(mBussineId)) {
                bussineMyPlaces = currentPlace;
                return bussineMyPlaces.name;
            }
        }
        return null;
    }


    /**
     * Only a ChatRoomActivity host can supply the last line of a conversation. Any other host
     * yields null.
     */
    private ChatRoom getLastMessage(int contactId, boolean isBussine, String bussineId) {
        if (mActivity instanceof ChatRoomActivity) {
            return ((ChatRoomActivity) mActivity).getLastConversationLine(contactId, isBussine, bussineId);
        }
        return null;
    }

    /**
     * Returns the Base64 logo of the place's ImagesBasic row with the lowest id, or null when
     * there is none. Any exception is caught and also gives null.
     */
    private String loadBannerBasicFor(int PlaceId) {
        try {
            if (Pf == null)
                Pf = new PreferencesFactoryForExplorer(Singleton.getInstance().getContext());
            if (mDb == null)
                mDb = Singleton.getInstance().getDbConnection();
            if (imagesBasicIntegerDBHelper == null)
                imagesBasicIntegerDBHelper = new DBHelper<>(mDb, ImagesBasic.class);
            QueryBuilder<ImagesBasic, Integer> bannerQueryBuilder = imagesBasicIntegerDBHelper.getElement().queryBuilder();
            // Only the logo column is selected, so mLogo is the one field that can be relied on in
            // the results.
            bannerQueryBuilder.selectColumns("logo").orderBy("id", true).where().eq("place_id", PlaceId);
            PreparedQuery<ImagesBasic> wantedChatRooms = bannerQueryBuilder.prepare();
            List<ImagesBasic> mImages = imagesBasicIntegerDBHelper.getElement().query(wantedChatRooms);
            if (mImages.size() > 0)
                return mImages.get(0).mLogo;
        } catch (SQLException e2) {
            e2.printStackTrace();
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Fetches the user asynchronously and, on success, stores a business contact built from the
     * user's id, name, email and image plus the given mId and idBussine. Failures are ignored.
     */
    private void loadUserInfo(String idBussine, int mId, int userId, DBHelper<ContactBussines, Integer> mDbHelperBussine) {
        ApiUtils.getApiInterface().GetUserById(userId).enqueue(new Callback<DefaultResponseUser>() {
            @Override
            public void onResponse(Call<DefaultResponseUser> call, Response<DefaultResponseUser> response) {
                if (response.isSuccessful()) {
                    ContactBussines contactCompartido = new ContactBussines();
                    User currentUser = response.body().data;
                    contactCompartido.id = currentUser.id;
                    contactCompartido.mId = mId;
                    contactCompartido.mName = currentUser.mName;
                    contactCompartido.mEmail = currentUser.mEmail;
                    contactCompartido.mImageUrl = currentUser.mImage;
                    contactCompartido.isBussine = true;
                    contactCompartido.mBussineId = idBussine;
                    try {
                        mDbHelperBussine.createOrUpdate(contactCompartido);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<DefaultResponseUser> call, Throwable t) {

            }
        });
    }

    /**
     * Fetches the contact's place asynchronously. On success it stores the place's images and the
     * place itself, then writes a business contact row with the contact's id and email and the
     * given mId. Failures are ignored.
     */
    private void loadUserInfoBussine(String idBussine, int mId, ContactBussines mContact) {
        ApiUtils.getApiInterface().getPlaceById(Integer.parseInt(mContact.mBussineId)).enqueue(new Callback<DefaultResponse>() {
            @Override
            public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                if (response.isSuccessful()) {
                    try {
                        DBHelper<ContactBussines, Integer> mDbHelperBussine = new DBHelper<>(Singleton.getInstance().getDbConnection(), ContactBussines.class);
                        DBHelper<Place, Integer> mDbHelperPlace = new DBHelper<>(Singleton.getInstance().getDbConnection(), Place.class);
                        DBHelper<ImagesBasic, Integer> mDbHelperImage = new DBHelper<>(Singleton.getInstance().getDbConnection(), ImagesBasic.class);
                        // response.body() is used without a null check, so a successful response
                        // is expected to carry a body.
                        Place currentPlace = response.body().place;
                        if (response.body().mImagesBasics != null)
                            mDbHelperImage.createOrUpdate(response.body().mImagesBasics);
                        mDbHelperPlace.createOrUpdate(currentPlace);
                        ContactBussines contactReceived = new ContactBussines();
                        contactReceived.id = mContact.id;
                        contactReceived.mId = mId;
                        contactReceived.mEmail = mContact.mEmail;
                        try {
                            // The contact's own name is kept when the business is among my places;
                            // otherwise the place name is used. A NumberFormatException from
                            // parsing mBussineId is an IllegalArgumentException and also keeps the
                            // contact's name.
                            if (getBussineName(mContact.mBussineId)!=null)
                                contactReceived.mName = mContact.mName;
                            else
                                contactReceived.mName = currentPlace.name;
                        } catch (IllegalArgumentException exception) {
                            contactReceived.mName = mContact.mName;
                        } catch (Exception exception1) {
                            contactReceived.mName = mContact.mName;
                        }
                        contactReceived.isBussine = true;
                        // The business id is taken from the returned place, not from the contact's
                        // stored id.
                        contactReceived.mBussineId = String.valueOf(currentPlace.id);
                        mDbHelperBussine.createOrUpdate(contactReceived);

                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<DefaultResponse> call, Throwable t) {

            }
        });
    }
}
