/*
 * Backs the chat contact list: each row shows a contact's name, a one-line summary of the last
 * chat line, an avatar and an optional delete checkbox. Binding takes the last line from the
 * contact or asks the host ChatRoomActivity, picks a summary from the line's extension and text,
 * and may swap in a contact parsed from that text. Row taps open ChatPersonalActivity and finish
 * the host; long taps and the popup button open a menu that blocks, refreshes or deletes the
 * contact in the database. The checkboxes keep mDelete and mUnblockContacts in step, and
 * mode_delete decides whether they show.
 */
package com.rr.localizme.modules.chat;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.rr.localizme.R;
import com.rr.localizme.api.http.ApiUtils;
import com.rr.localizme.api.http.DefaultResponseUser;
import com.rr.localizme.explorer.PreferencesFactoryForExplorer;
import com.rr.localizme.infraestructure.ormhelper.DBConnection;
import com.rr.localizme.infraestructure.ormhelper.DBHelper;
import com.rr.localizme.leak.Singleton;
import com.rr.localizme.models.ChatRoom;
import com.rr.localizme.models.Contact;
import com.rr.localizme.models.ImagesBasic;
import com.rr.localizme.util.AppConstant;
import com.rr.localizme.util.Jsonable;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatContactAdapter extends RecyclerView.Adapter<ChatContactAdapter.ViewHolder> {
    private DBConnection mDb;
    /**
     * Rows shown, in order; the constructor keeps the caller's list object and setmC swaps in
     * another.
     */
    public List<Contact> mC = new ArrayList<>();
    private DBHelper<Contact, Integer> mContactHelper;
    private DBHelper<ChatRoom, Integer> mChatRoomHelper;
    private DBHelper<ImagesBasic, Integer> imagesBasicIntegerDBHelper;
    private PreferencesFactoryForExplorer preferencesFactory;
    boolean automaticUpdate = true;
    /**
     * Tab index passed in by setmC; -1 means none, and an unread row asks the host to bold a tab
     * only when it is set.
     */
    int tab = -1;
    /**
     * Read by setModeDelte on every bind, so after changing it notifyDataSetChanged is needed
     * before visible rows show or hide their checkbox.
     */
    public boolean mode_delete = false;
    boolean myBussine = false;
    /**
     * Ids of shown contacts whose box is unchecked; bind adds unblocked rows not yet tracked, and
     * the checkbox listener moves ids between this list and mDelete.
     */
    public List<Integer> mUnblockContacts = new ArrayList<>();
    /**
     * Ids of contacts whose box is checked; bind reads it to restore the box state on recycled
     * rows.
     */
    public List<Integer> mDelete = new ArrayList<>();
    Activity mActivity;

    public ChatContactAdapter(List<Contact> mC, Activity from) {
        this.mC = mC;
        this.mActivity = from;
    }

    /**
     * Clears the current list first and records the tab, then replaces the reference with the
     * given list, notifying after each step.
     */
    public void setmC(List<Contact> mC, int tab) {
        this.mC.clear();
        this.tab = tab;
        notifyDataSetChanged();
        this.mC = mC;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new ViewHolder(LayoutInflater.from(Singleton.getInstance().getContext()).inflate(R.layout.model_contact_chat, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // Fills the row from its contact, then applies the current mode_delete visibility to the
        // checkbox.
        viewHolder.initilize(this.mC.get(i));
        viewHolder.setModeDelte();
    }

    @Override
    public int getItemCount() {
        return mC.size();
    }

    public void setForMyBussine(boolean forBussine) {
        this.myBussine = forBussine;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView contactoImage;
        TextView contactName;
        TextView contactResume;
        CheckBox deleteThis;
        View rootView;
        View mPopupClick;

        /**
         * Two digits from 1 to 9, a dot, one or more digits, a capital A, a hyphen, then the same
         * number shape again; "12.345A-67.89" matches, while "10.5A-12.3" does not because 0 is
         * outside [1-9].
         */
        Pattern patterPoint = Pattern.compile("[1-9]{2}\\.[0-9]+[A]\\-[1-9]{2}\\.[0-9]+");

        ViewHolder(View itemView) {
            super(itemView);
            // rootView is the clip_view child rather than itemView, so the click and long-click
            // handlers sit on that inner view.
            this.rootView = itemView.findViewById(R.id.clip_view);
            ButterKnife.bind(this, itemView);
        }

        private boolean isSharedPosition(String text) {
            // matches() needs the whole text to fit the pattern, so a coordinate pair with other
            // words around it is not treated as a shared position.
            Matcher m = patterPoint.matcher(text);

            return m.matches();
        }

        boolean delete = false;

        public void initilize(final Contact c) {

            // Set again on each bind so the popup acts on the contact now shown in this recycled
            // holder.
            this.mPopupClick.setOnClickListener(view -> {
                showPopup(this.mPopupClick, c);
            });

            this.contactName.setText(c.mName);
            ChatRoom lastLine = c.mLastMessage;
            if (lastLine == null) {
                // Falls back to the host ChatRoomActivity's stored conversation; with any other
                // host this stays null and the summary becomes "Chat".
                lastLine = getLastMessage(c.id, c.isBussine);
            }

            // A contact parsed from a chat request message takes the place of the row's contact
            Contact rowContact = c;

            if (lastLine != null) {
                // Blocked contacts show "Chat" here; the text is replaced with contact_blocked
                // near the end of the method.
                if (c.mIsBlock) {
                    this.contactResume.setText("Chat");
                } else {

                    // Text lines are checked in this order: petition markers, shared-position
                    // extension, position-like text, shared contact, plain text, then JSON
                    // parsing; the first match sets the summary.
                    if (lastLine.message_text != null) {
                        if (lastLine.message_file_extension != null && lastLine.message_file_extension.equals("CHAT_PETITION")) {
                            this.contactResume.setText("Chat");
                        } else if (lastLine.message_file_extension != null && lastLine.message_file_extension.equals("TAXI_PETITION")) {
                            this.contactResume.setText("Taxi");
                        } else if (lastLine.message_file_extension != null && lastLine.message_file_extension.equals("FILE_TYPE_SHARED_POSITION")) {
                            this.contactResume.setText(R.string.shared_position);
                        } else if (isSharedPosition(lastLine.message_text)) {
                            this.contactResume.setText(R.string.shared_position);
                        } else if (lastLine.message_file_extension != null && lastLine.message_file_extension.equals("FILE_TYPE_USER")) {
                            this.contactResume.setText(R.string.shared_contact);
                        } else if (lastLine.message_file_extension != null && lastLine.message_file_extension.equals("FILE_TYPE_NORMAL")) {
                            // Plain text up to 20 characters is shown whole; longer text keeps 18
                            // characters plus "...", so a 25-character message shows as 21
                            // characters.
                            if (lastLine.message_text.length() <= 20) {
                                this.contactResume.setText(lastLine.message_text);
                            } else {
                                this.contactResume.setText(lastLine.message_text.substring(0, 18) + "...");
                            }

                        } else {
                            // For any other extension, text that parses as a UserSharedMessage
                            // shows "Chat"; otherwise parsing as a Contact is tried, and if that
                            // also throws the raw text is shown.
                            try {
                                ChatPersonalActivity.UserSharedMessage esta = (ChatPersonalActivity.UserSharedMessage) Jsonable.fromJson(lastLine.message_text, ChatPersonalActivity.UserSharedMessage.class);
                                this.contactResume.setText("Chat");
                            } catch (Exception e) {
                                try {
                                    Contact contact = (Contact) Jsonable.fromJson(lastLine.message_text, Contact.class);
                                    this.contactResume.setText(contact.mName + Singleton.getInstance().getContext().getString(R.string.solcitud_de_chat));
                                    // The parsed contact replaces the row's contact only when its
                                    // id matches, keeping the row's block and business flags, and
                                    // it is saved through the host's mDbHelper when the host is a
                                    // ChatRoomActivity.
                                    if (contact.id == c.id) {
                                        contact.mIsBlock = c.mIsBlock;
                                        contact.isBussine = c.isBussine;
                                        rowContact = contact;
                                        try {
                                            if (mActivity instanceof ChatRoomActivity) {
                                                ((ChatRoomActivity) mActivity).mDbHelper.createOrUpdate(contact);
                                            }
                                        } catch (Exception e2) {
                                            this.contactResume.setText(lastLine.message_text);
                                        }
                                    }
                                } catch (Exception e2) {
                                    this.contactResume.setText(lastLine.message_text);
                                }

                            }
                        }

                    } else if (lastLine.message_file_path != null) {
                        // Lines with no text but a file path are summarised by extension; a bare
                        // ".png" or ".mp3" is matched directly.
                        switch (lastLine.message_file_extension) {
                            case ".png":
                                this.contactResume.setText("Imagen");
                                break;
                            case ".mp3":
                                this.contactResume.setText("Audio");
                                break;
                            default:
                                String fileMyTypeTo = "file";
                                // Otherwise the part after the last dot is used: "photo.jpg" gives
                                // "jpg" and the shared-image label, while an extension with no dot
                                // keeps "file" and falls through to share_d.
                                if (lastLine.message_file_extension.split("\\.").length > 1) {
                                    fileMyTypeTo = lastLine.message_file_extension.split("\\.")[lastLine.message_file_extension.split("\\.").length - 1];
                                }
                                switch (fileMyTypeTo) {
                                    case "png":
                                    case "jpg":
                                    case "gif":
                                        this.contactResume.setText(R.string.shared_image);
                                        break;
                                    case "mp3":
                                        this.contactResume.setText(R.string.share_file);
                                        break;
                                    default:
                                        this.contactResume.setText(ChatContactAdapter.this.mActivity.getString(R.string.share_d));
                                        break;
                                }
                                break;

                        }
                    }


                }
            } else {
                this.contactResume.setText("Chat");
            }


            // An unread last line bolds name and summary and may bold the tab; the else branch
            // resets both to normal because recycled views keep their old typeface.
            if (lastLine != null && !lastLine.alreadyRead) {
                contactResume.setTypeface(Typeface.DEFAULT_BOLD);
                contactName.setTypeface(Typeface.DEFAULT_BOLD);
                if (tab != -1 && mActivity instanceof ChatRoomActivity) {
                    ((ChatRoomActivity) mActivity).setTabBold(tab);
                }
            } else {
                contactResume.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                contactName.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            }

            // Cancelling any pending Picasso load first keeps an image requested for a row
            // previously bound to this holder from landing here; the view is then reset to the
            // default person icon.
            Picasso.get().cancelRequest(this.contactoImage);
            this.contactoImage.setBackgroundResource(0);
            this.contactoImage.setImageResource(R.drawable.ic_person_black_24dp);

            // Business contacts keep the default icon; others get a fixed drawable for id 35 or
            // their remote image, with the default icon as placeholder and on error.
            if (!rowContact.isBussine) {


                if (rowContact.id == 35) {
                    this.contactoImage.setBackgroundResource(R.drawable.back_border_radius_5_green);
                    this.contactoImage.setImageResource(R.drawable.support_icon);
                } else if (rowContact.mImageUrl != null) {
                    // Create URL
                    String imageUrl = ApiUtils.url("http://api.chat-app.example/public") + rowContact.mImageUrl;
                    Picasso.get()
                            .load(imageUrl)
                            .placeholder(R.drawable.ic_person_black_24dp)
                            .error(R.drawable.ic_person_black_24dp)
                            .into(this.contactoImage);
                }




            }

            // Sets visto only on the in-memory last message object; nothing here saves it.
            if (rowContact.mLastMessage != null) {
                rowContact.mLastMessage.visto = true;
            }
            // The tap handler uses rowContact, which may be the contact parsed from the last line,
            // while long taps pass the original row contact.
            final Contact clickedContact = rowContact;
            this.rootView.setOnClickListener(view -> {
                this.contactResume.setTypeface(null, Typeface.NORMAL);
                this.contactName.setTypeface(null, Typeface.NORMAL);
                if (!clickedContact.mIsBlock) {
                    Intent i = new Intent(Singleton.getInstance().getContext(), ChatPersonalActivity.class);
                    i.putExtra("USER_TO_CHAT", Jsonable.toJson(clickedContact));
                    i.putExtra("IS_FOR_MY_BUSSINE", false);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // The static flag is set before the chat screen starts, and the host activity
                    // is finished right after.
                    AppConstant.COMING_FROM_NO_MAP = true;
                    Singleton.getInstance().getContext().startActivity(i);
                    mActivity.finish();
                } else {
                    Toast.makeText(Singleton.getInstance().getContext(), R.string.contact_blocked, Toast.LENGTH_LONG).show();
                }
            });

            this.rootView.setOnLongClickListener(view -> {
                showPopup(this.mPopupClick, c);
                return true;
            });


            // Detaching the listener before setChecked stops the previous row's listener from
            // editing mDelete and mUnblockContacts when this holder is reused.
            this.deleteThis.setOnCheckedChangeListener(null);
            this.deleteThis.setChecked(mDelete.contains(rowContact.id));
            this.deleteThis.setOnCheckedChangeListener((compoundButton, b) -> {
                // Checking adds the id to mDelete and removes its first match from
                // mUnblockContacts; unchecking removes it from mDelete and adds it to
                // mUnblockContacts if it is not already there.
                if (b) {

                    mDelete.add(clickedContact.id);

                    Integer isOf = -1;
                    int index = 0;
                    for (Integer in : mUnblockContacts) {
                        if (in == clickedContact.id) {
                            isOf = clickedContact.id;
                            break;
                        }
                        index++;
                    }
                    if (isOf != -1) {
                        mUnblockContacts.remove(index);
                    }
                } else {

                    // The cast makes remove delete by value; with a plain int it would remove by
                    // index.
                    mDelete.remove((Integer) clickedContact.id);
                    boolean isOf = false;
                    for (Integer in : mUnblockContacts) {
                        if (in == clickedContact.id) isOf = true;
                    }

                    if (!isOf) mUnblockContacts.add(clickedContact.id);
                }
            });

            if (rowContact.mIsBlock) {
                // The listener is already attached, so if the box was unchecked this call runs it
                // and moves the id into mDelete.
                this.deleteThis.setChecked(true);
                this.contactResume.setText(R.string.contact_blocked);
            } else if (!mDelete.contains(rowContact.id) && !mUnblockContacts.contains(rowContact.id)) {
                mUnblockContacts.add(rowContact.id);
            }

        }

        public void setModeDelte() {
            if (mode_delete) {
                this.deleteThis.setVisibility(View.VISIBLE);
            } else {
                this.deleteThis.setVisibility(View.GONE);
            }
        }

        public void showPopup(View v, Contact c) {
            PopupMenu popup = new PopupMenu(v.getContext(), v);
            MenuInflater inflater = popup.getMenuInflater();
            if (!c.mIsBlock) {
                inflater.inflate(R.menu.menu_contact_action, popup.getMenu());
            } else inflater.inflate(R.menu.menu_contact_action_2, popup.getMenu());

            // The preference is read again each time the popup opens; when it is on, the menu item
            // at index 2 is hidden.
            automaticUpdate = Singleton.getInstance().getmPreferencesFactory().getAutomaticUpdate();
            if (automaticUpdate) {
                popup.getMenu().getItem(2).setVisible(false);
            }

            popup.setOnMenuItemClickListener(item -> {
                switch (item.getItemId()) {


                    case R.id.m_block_contact:


                        // Toggles the block state, saves it with a Contact helper created on first
                        // use, and rebinds all rows to show the new state.
                        c.mIsBlock = !c.mIsBlock;
                        if (mContactHelper == null) {
                            try {
                                mContactHelper = new DBHelper<>(Singleton.getInstance().getDbConnection(), Contact.class);
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                        }

                        try {
                            mContactHelper.createOrUpdate(c);
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }

                        notifyDataSetChanged();
                        break;

                    case R.id.m_update_contact:

                        if (mActivity instanceof ChatRoomActivity) {
                            ((ChatRoomActivity) mActivity).updateChatOf(c);
                        }
                        break;

                    case R.id.m_delete_contact:
                        // Both helpers are created again if either is missing; the ChatRoom helper
                        // gets a new DBConnection while the Contact helper uses the shared one.
                        if (mContactHelper == null || mChatRoomHelper == null) {
                            try {
                                mChatRoomHelper = new DBHelper<>(new DBConnection(Singleton.getInstance().getContext(), null), ChatRoom.class);
                                mContactHelper = new DBHelper<>(Singleton.getInstance().getDbConnection(), Contact.class);
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                        }

                        try {
                            mContactHelper.deleteById(c.id);
                            // Only the id column is selected, newest first; each matching chat
                            // line is then deleted by its id.
                            QueryBuilder<ChatRoom, Integer> builder = mChatRoomHelper.getElement().queryBuilder();
                            builder.orderBy("id", false);
                            builder.selectColumns("id");
                            builder.where().eq("user_from", c.id).and().eq("is_bussine", false).and().not().eq("message_file_extension", "NOTIFICATION").or().eq("user_to", c.id).and().
                                    eq("is_bussine", false).and().not().eq("message_file_extension", "NOTIFICATION");
                            PreparedQuery<ChatRoom> prepare = builder.prepare();
                            for (ChatRoom chatRoom : mChatRoomHelper.getElement().query(prepare)) {
                                mChatRoomHelper.deleteById(chatRoom.mId);
                            }

                        } catch (SQLException e) {
                            e.printStackTrace();
                        }

                        // The row is removed from the list even if a database step above threw.
                        mC.remove(c);
                        notifyDataSetChanged();
                        break;


                }
                // Returning false reports the menu click as not consumed.
                return false;
            });

            popup.show();

        }

    }

    /**
     * Copies the bytes into the file in 1024-byte chunks and returns true; an empty array gives an
     * empty file and true, while a null array or any I/O error is caught and returns false.
     */
    private boolean copyFile(byte[] f, File file) {
        try {
            InputStream in = new ByteArrayInputStream(f);
            OutputStream out = new FileOutputStream(file);

            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            in.close();
            out.close();
            return true;
        } catch (NullPointerException ne) {
            ne.printStackTrace();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * Only a ChatRoomActivity host can supply the last line; any other host gets null.
     */
    private ChatRoom getLastMessage(int id, boolean isBussine) {
        if (mActivity instanceof ChatRoomActivity) {
            return ((ChatRoomActivity) mActivity).getLastConversationLine(id, isBussine, null);
        } else return null;
    }

    /**
     * Sets up preferences, the database and the ImagesBasic helper on first use, then returns the
     * logo of the lowest-id ImagesBasic row for place_id; returns null when there is no row or a
     * query throws.
     */
    private String loadBannerBasicFor(int place_id) {
        try {
            if (preferencesFactory == null) {
                preferencesFactory = new PreferencesFactoryForExplorer(Singleton.getInstance().getContext());
            }

            if (mDb == null) {
                mDb = Singleton.getInstance().getDbConnection();
            }

            if (imagesBasicIntegerDBHelper == null) {
                imagesBasicIntegerDBHelper = new DBHelper<>(mDb, ImagesBasic.class);


                QueryBuilder<ImagesBasic, Integer> imagesBasicIntegerQueryBuilder = imagesBasicIntegerDBHelper.getElement().queryBuilder();
                imagesBasicIntegerQueryBuilder.selectColumns("logo");
                imagesBasicIntegerQueryBuilder.orderBy("id", true);
                imagesBasicIntegerQueryBuilder.where().eq("place_id", place_id);
                PreparedQuery<ImagesBasic> pal = imagesBasicIntegerQueryBuilder.prepare();
                List<ImagesBasic> result = imagesBasicIntegerDBHelper.getElement().query(pal);
                if (result.size() > 0) {
                    return result.get(0).mLogo;
                }


            } else {
                QueryBuilder<ImagesBasic, Integer> imagesBasicIntegerQueryBuilder = imagesBasicIntegerDBHelper.getElement().queryBuilder();
                imagesBasicIntegerQueryBuilder.selectColumns("logo");
                imagesBasicIntegerQueryBuilder.orderBy("id", true);
                imagesBasicIntegerQueryBuilder.where().eq("place_id", place_id);
                PreparedQuery<ImagesBasic> pal = imagesBasicIntegerQueryBuilder.prepare();
                List<ImagesBasic> result = imagesBasicIntegerDBHelper.getElement().query(pal);
                if (result.size() > 0) {
                    return result.get(0).mLogo;
                }
            }
        } catch (SQLException sq) {
            sq.printStackTrace();
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Fetches the user by id and stores a non-business Contact built from the response, replacing
     * the stored row with the same id.
     */
    private void loadUserInfo(final int id, final DBHelper<Contact, Integer> mDbHelper) {

        Call<DefaultResponseUser> _call = ApiUtils.getApiInterface().GetUserById(id);
        _call.enqueue(new Callback<DefaultResponseUser>() {
            @Override
            public void onResponse(Call<DefaultResponseUser> call, Response<DefaultResponseUser> response) {
                if (response.isSuccessful()) {
                    DefaultResponseUser esr = response.body();
                    Contact actual = new Contact();
                    actual.id = esr.data.id;
                    actual.mName = esr.data.mName;
                    actual.mEmail = esr.data.mEmail;
                    actual.mImageUrl = esr.data.mImage;
                    actual.isBussine = false;
                    try {
                        Contact ya = mDbHelper.getById(id);
                        // A new image path, named with a random UUID under the parent of the
                        // external cache directory, is set only when the stored URL differs from
                        // the one returned.
                        if (!ya.mImageUrl.equals(esr.data.mImage)) {
                            actual.mImagePath = Singleton.getInstance().getContext().getExternalCacheDir().getParent() + File.separator
                                    + UUID.randomUUID().toString() + ".png";
                        }
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    try {
                        mDbHelper.createOrUpdate(actual);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }

                }
                // Runs after any response, successful or not; onFailure is empty, so
                // hideloadingData is called only when a response arrives.
                if (mActivity instanceof ChatRoomActivity) {
                    ((ChatRoomActivity) mActivity).hideloadingData();
                }
            }

            @Override
            public void onFailure(Call<DefaultResponseUser> call, Throwable t) {

            }
        });
    }


}
