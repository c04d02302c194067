/*
 * Runs the chat inbox over two local stores: contacts in the Singleton's database and chat
 * messages in their own DBConnection. onCreate builds three tab fragments, and loadChatTask
 * rebuilds their lists after fetchNewChats stores messages from the server. Starting a chat goes
 * from loadNewChat (a server petition) to loadNewChatFromList (which stores the contact) to
 * openChat, which closes this screen. The known-users list is read from preferences, grown by
 * FindKnowUsers through addKnowUsers, and saved back each time.
 */
package com.rr.localizme.modules.chat;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.github.tamir7.contacts.Contacts;
import com.github.tamir7.contacts.PhoneNumber;
import com.j256.ormlite.stmt.QueryBuilder;
import com.rr.localizme.R;
import com.rr.localizme.api.http.ApiUtils;
import com.rr.localizme.api.http.DefaultResponse;
import com.rr.localizme.application.BaseActivity;
import com.rr.localizme.infraestructure.ormhelper.DBConnection;
import com.rr.localizme.infraestructure.ormhelper.DBHelper;
import com.rr.localizme.leak.Singleton;
import com.rr.localizme.models.ChatRoom;
import com.rr.localizme.models.Contact;
import com.rr.localizme.models.ContactBussines;
import com.rr.localizme.models.Place;
import com.rr.localizme.models.User;
import com.rr.localizme.modules.map.MapActivity;
import com.rr.localizme.util.AppConstant;
import com.rr.localizme.util.Jsonable;

import org.joda.time.DateTime;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The chat inbox: tabs for people, businesses the user writes to, and clients of the user's own
 * businesses. Rows, their menus and their unread marks live in the tab fragments and adapters,
 * which call back here. The add button starts a chat by e-mail or with a known user (the list
 * comes from the phone book through getKnowUsers).
 */
public class ChatRoomActivity extends BaseActivity {

    /**
     * Item id of the one menu entry this screen adds; onOptionsItemSelected passes every other id,
     * the home arrow included, on to BaseActivity.
     */
    private static final int MENU_SUPPORT = 1;

    /**
     * Contacts kept in the Singleton's database; the support contact and the users picked from the
     * known list are written here.
     */
    DBHelper<Contact, Integer> mDbHelper;
    DBHelper<ChatRoom, Integer> mDbHelperForChat;
    TabLayout tabs;
    List<Fragment> mFragments;
    /**
     * Chooses the label of the support entry, and is read each time the menu is built; within this
     * class it is only ever set to true.
     */
    boolean mSupportNewMessage = false;

    /**
     * The add-chat dialog and its views are built on the first tap of the add button and reused
     * after that, so a typed e-mail is still there when the dialog opens again.
     */
    AlertDialog mDialog;
    EditText mUserEmail;
    View mUpdateList;
    AdapterUserList mUserAdapter = new AdapterUserList();
    /**
     * The known users shown in the add dialog. The list starts from the preferences copy, and
     * addKnowUsers grows it and saves it.
     */
    List<User> mKnowUsers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_room);
        Singleton.getInstance().setContext(this);
        initActionBar(getString(R.string.mensake));
        enableBackButton();
        DBConnection db = Singleton.getInstance().getDbConnection();
        try {
            mDbHelper = new DBHelper<>(db, Contact.class);
            // Chat rooms live where ChatPersonalActivity and ChatService keep them.
            mDbHelperForChat = new DBHelper<>(new DBConnection(this, null), ChatRoom.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // The tab index given to each fragment is the one its adapter passes to setTabBold.
        FragmentChatUsers users = new FragmentChatUsers();
        users.setTab(0);
        FragmentChatBussine bussines = new FragmentChatBussine();
        bussines.setTab(1);
        FragmentChatBussine myBussines = new FragmentChatBussine();
        myBussines.forMe();
        myBussines.setTab(2);
        // The order of this list is the page order: 0 is people, 1 is businesses written to, and 2
        // is the user's own businesses, matching titles below.
        mFragments = Arrays.asList(users, bussines, myBussines);
        final int[] titles = {R.string.screen_tab_people, R.string.screen_tab_bussines, R.string.screen_tab_my_bussines};

        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });
        // Keeps all three pages created, not only the neighbours of the shown one, so loadChatTask
        // reaches each of them.
        viewPager.setOffscreenPageLimit(mFragments.size());
        tabs = findViewById(R.id.tab_host);
        tabs.setupWithViewPager(viewPager);
        // The adapter gives no page titles, so each tab made by setupWithViewPager gets a TextView
        // label; setTabBold and loadChatTask later change its typeface. The tab's colour list is
        // copied so the selected tab is still tinted.
        for (int i = 0; i < titles.length; i++) {
            TextView title = new TextView(this);
            title.setText(titles[i]);
            title.setGravity(Gravity.CENTER);
            title.setTextColor(tabs.getTabTextColors());
            tabs.getTabAt(i).setCustomView(title);
        }

        // A null result means no list was saved yet, and the empty list stays.
        if (Singleton.getInstance().getmPreferencesFactory().getKnowUser() != null)
            mKnowUsers = new ArrayList<>(Arrays.asList(Singleton.getInstance().getmPreferencesFactory().getKnowUser()));
        mUserAdapter.addItems(mKnowUsers);
        findViewById(R.id.add_user).setOnClickListener(v -> showAddUserDialog());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The label is chosen only when the menu is built, so a new-message flag appears only
        // after invalidateOptionsMenu.
        menu.add(Menu.NONE, MENU_SUPPORT, 0, mSupportNewMessage ? R.string.screen_support_new : R.string.screen_support)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != MENU_SUPPORT)
            return super.onOptionsItemSelected(item);
        // After AppConstant.LoadSupportData, the support contact is stored with createOrUpdate, so
        // a later visit updates its row instead of adding another. Its chat then opens as not
        // being a first chat.
        AppConstant.LoadSupportData();
        try {
            mDbHelper.createOrUpdate(AppConstant.SUPPORT_CONTACT);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        openChat(Jsonable.toJson(AppConstant.SUPPORT_CONTACT), false);
        return true;
    }

    /**
     * The support contact, left out of the people tab, has an unread message. Called from the
     * people tab's loading thread.
     */
    public void putMenuSupportNewMessage() {
        // The flag and the menu refresh are moved to the main thread, because menus may only be
        // changed there.
        runOnUiThread(() -> {
            mSupportNewMessage = true;
            invalidateOptionsMenu();
        });
    }

    public void setTabBold(int tab) {
        // getTabAt gives null for an index out of range, and the TextView check skips a tab
        // without a label, so a bad index does nothing.
        TabLayout.Tab t = tabs.getTabAt(tab);
        if (t != null && t.getCustomView() instanceof TextView)
            ((TextView) t.getCustomView()).setTypeface(null, Typeface.BOLD);
    }

    /**
     * Lists changed (a message arrived, a contact was fetched): each tab builds its view again,
     * which reloads its list.
     */
    public void loadChatTask() {
        // Every bold mark is cleared first; a tab turns bold again only when setTabBold is called
        // for it.
        for (int i = 0; i < tabs.getTabCount(); i++)
            if (tabs.getTabAt(i).getCustomView() instanceof TextView)
                ((TextView) tabs.getTabAt(i).getCustomView()).setTypeface(null, Typeface.NORMAL);
        // Detaching and then attaching in one transaction destroys and recreates each added
        // fragment's view, which reloads its list; fragments not yet added are left out.
        // commitAllowingStateLoss lets this run from a network callback even after the activity's
        // state was saved.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : mFragments)
            if (fragment.isAdded())
                transaction.detach(fragment).attach(fragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * The newest message with that contact (for a business contact, about that business), or
     * null.
     */
    public ChatRoom getLastConversationLine(int contactId, boolean isBussine, String bussineId) {
        // A SQLException is printed and gives null, the same as finding no matching row.
        try {
            QueryBuilder<ChatRoom, Integer> builder = mDbHelperForChat.getElement().queryBuilder();
            // ORMLite joins chained conditions from left to right: (from OR to) AND ...
            if (isBussine)
                builder.where().eq("user_from", contactId).or().eq("user_to", contactId).and().eq("bussine_id", bussineId).and().eq("is_bussine", true);
            else
                builder.where().eq("user_from", contactId).or().eq("user_to", contactId).and().eq("is_bussine", false);
            // Rows come in descending local id, so queryForFirst returns the message stored last.
            return builder.orderBy("id", false).queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Menu entry of a row when automatic updating is off: fetch that contact's new messages.
     */
    public void updateChatOf(Contact contact) {
        // Both overloads send only the contact's e-mail, so a business contact is fetched by the
        // e-mail it carries.
        fetchNewChats(contact.mEmail);
    }

    public void updateChatOf(ContactBussines contact) {
        fetchNewChats(contact.mEmail);
    }

    private void fetchNewChats(String email) {
        // Both callbacks hide the dialog before anything else, so an error toast never appears
        // under it.
        loadingDataDialog();
        ApiUtils.getApiInterface().getMyNewChats(Singleton.getInstance().getmAppUser().mCode, Singleton.getInstance().getmAppUser().mEmail, email).enqueue(new Callback<DefaultResponse>() {
            @Override
            public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                hideloadingDataDialog();
                // A failed status, an empty body and a body without chats are all shown as the
                // same update error.
                if (!response.isSuccessful() || response.body() == null || response.body().chats == null) {
                    Toast.makeText(ChatRoomActivity.this, R.string.error_update, Toast.LENGTH_LONG).show();
                    return;
                }
                for (ChatRoom room : response.body().chats) {
                    try {
                        // Read confirmations go out with the chat service's next round.
                        if (!room.visto)
                            Singleton.getInstance().getmPreferencesFactory().mPendingCheckMessages(room.mId);
                        // Skipped here are rows with no file extension, chat petitions, and rows
                        // whose server id is already some stored row's SKU, so repeating the fetch
                        // stores each message once. Read confirmations above are still queued for
                        // skipped rows.
                        if (room.message_file_extension == null || room.message_file_extension.equals("CHAT_PETITION")
                                || mDbHelperForChat.getElement().queryBuilder().where().eq("sku", room.mId).countOf() > 0)
                            continue;
                        // Stored as ChatPersonalActivity stores it: server id in SKU, local id new.
                        room.SKU = room.mId;
                        room.mId = null;
                        // created_at is the time of local storing, not the server's time.
                        room.created_at = DateTime.now().toString();
                        mDbHelperForChat.createOrUpdate(room);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }
                // This runs even when nothing new was stored, and then it still clears every tab's
                // bold mark.
                loadChatTask();
            }

            @Override
            public void onFailure(Call<DefaultResponse> call, Throwable t) {
                hideloadingDataDialog();
                Toast.makeText(ChatRoomActivity.this, R.string.net_error, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Shows the business on the map, fetching it first when it is not stored.
     */
    public void goToMap(String bussineId) {
        // Local data is searched first; when it has a match, that place is used and no request is
        // made.
        List<Place> places = Place.findBy("id", Integer.parseInt(bussineId));
        if (places.size() > 0) {
            showOnMap(places.get(0));
            return;
        }
        loadingDataDialog();
        ApiUtils.getApiInterface().getPlaceById(Integer.parseInt(bussineId)).enqueue(new Callback<DefaultResponse>() {
            @Override
            public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                hideloadingDataDialog();
                // A fetched place is stored before it is shown, so the next goToMap for it finds
                // it locally; if storing fails, it is still shown.
                if (response.isSuccessful() && response.body() != null && response.body().place != null) {
                    try {
                        new DBHelper<Place, Integer>(Singleton.getInstance().getDbConnection(), Place.class).createOrUpdate(response.body().place);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    showOnMap(response.body().place);
                } else
                    Toast.makeText(ChatRoomActivity.this, R.string.no_place_found, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFailure(Call<DefaultResponse> call, Throwable t) {
                hideloadingDataDialog();
                Toast.makeText(ChatRoomActivity.this, R.string.net_error, Toast.LENGTH_LONG).show();
            }
        });
    }

    private void showOnMap(Place place) {
        // The place reaches the map through AppConstant's static fields rather than the intent,
        // and this screen then closes.
        AppConstant.LOCATED_PLACE = true;
        AppConstant.LOCATED_PLACE_DATA = Jsonable.toJson(place);
        startActivity(new Intent(this, MapActivity.class));
        finish();
    }

    private void showAddUserDialog() {
        // Only the first call builds the dialog; its positive button ignores an address that is
        // blank or only spaces.
        if (mDialog == null) {
            View view = View.inflate(this, R.layout.model_add_chat, null);
            mUserEmail = view.findViewById(R.id.email_input);
            mUpdateList = view.findViewById(R.id.update_user_list);
            RecyclerView knowUsers = view.findViewById(R.id.list_know_users);
            knowUsers.setLayoutManager(new LinearLayoutManager(this));
            knowUsers.setAdapter(mUserAdapter);
            // The refresh button starts the phone-book search, which needs READ_CONTACTS.
            mUpdateList.setOnClickListener(v -> searchContacts());
            mDialog = new AlertDialog.Builder(this).setView(view)
                    .setPositiveButton(R.string.screen_add, (dialog, which) -> {
                        if (!mUserEmail.getText().toString().trim().isEmpty())
                            loadNewChat(mUserEmail.getText().toString().trim());
                    }).create();
        }
        mDialog.show();
    }

    /**
     * A chat with a user of the known list: stored as a contact, then opened.
     */
    public void loadNewChatFromList(String email, User user) {
        Contact contact = new Contact();
        contact.id = user.id;
        contact.mEmail = email;
        contact.mName = user.mName;
        contact.mImageUrl = user.mImage;
        contact.isBussine = false;
        contact.mLastLine = "Chat con " + user.mName;
        // Each call gives a new random .jpg name in the cache folder; nothing is written to that
        // path here.
        contact.mImagePath = getCacheDir().getAbsolutePath() + File.separator + UUID.randomUUID().toString() + ".jpg";
        try {
            mDbHelper.createOrUpdate(contact);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        AppConstant.ADD_NEW_CONTACT = true;
        if (mDialog != null)
            mDialog.dismiss();
        // The dialog is closed first, because openChat finishes this screen.
        openChat(Jsonable.toJson(contact), true);
    }

    /**
     * Asks the server for a chat with the owner of {@code emailTo} (a CHAT_PETITION carrying this
     * user as a contact); the reply names the user, who is stored as a contact.
     */
    void loadNewChat(String emailTo) {
        User me = Singleton.getInstance().getmAppUser();
        Contact mine = new Contact();
        mine.id = me.id;
        mine.mName = me.mName;
        mine.mImageUrl = me.mImage;
        mine.mEmail = me.mEmail;
        mine.isNew = true;
        // The petition's text is this user's own Contact as JSON, marked isNew.
        RequestBody message = RequestBody.create(MediaType.parse("text/plain"), Jsonable.toJson(mine));
        loadingDataDialog();
        // The last argument is the literal CHAT_PETITION, the same value that fetchNewChats skips
        // in message_file_extension.
        ApiUtils.getApiInterface().sendMessage(Singleton.getInstance().getmAppUser().mCode, me.mEmail, emailTo, message, null, null, null, false, null, "CHAT_PETITION").enqueue(new Callback<DefaultResponse>() {
            @Override
            public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                hideloadingDataDialog();
                // A reply without a user is shown as no such user, and the petition chat in the
                // reply is then not stored either.
                if (!response.isSuccessful() || response.body() == null || response.body().user == null) {
                    Toast.makeText(ChatRoomActivity.this, R.string.error_no_user, Toast.LENGTH_LONG).show();
                    return;
                }
                try {
                    ChatRoom chat = response.body().chat;
                    if (chat != null) {
                        // Server id goes in SKU; the local id is given on insert.
                        chat.SKU = chat.mId;
                        chat.mId = null;
                        mDbHelperForChat.createOrUpdate(chat);
                    }
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                // The contact is built from the user record the server returned, using its e-mail
                // rather than the typed text.
                loadNewChatFromList(response.body().user.mEmail, response.body().user);
            }

            @Override
            public void onFailure(Call<DefaultResponse> call, Throwable t) {
                hideloadingDataDialog();
                Toast.makeText(ChatRoomActivity.this, R.string.net_error, Toast.LENGTH_LONG).show();
            }
        });
    }

    private void openChat(String contactJson, boolean firstTime) {
        Intent intent = new Intent(this, ChatPersonalActivity.class);
        intent.putExtra(ChatMainActivity.USER_TO_CHAT, contactJson);
        intent.putExtra(ChatMainActivity.USER_IS_BUSSINE, false);
        intent.putExtra(ChatMainActivity.USER_TO_CHAT_FIRST_TIME, firstTime);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        AppConstant.FROM_MAP = false;
        startActivity(intent);
        // Back from the chat opens a new inbox.
        finish();
    }

    private void searchContacts() {
        // When the permission is already granted the search starts at once; otherwise
        // onRequestPermissionsResult starts it after the user grants it.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED)
            new FindKnowUsers().execute();
        else
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, AppConstant.CONCEDER_PERMISOS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, since one permission is asked for. A denial or an
        // empty result from a cancelled request shows the toast.
        if (requestCode == AppConstant.CONCEDER_PERMISOS && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            new FindKnowUsers().execute();
        else if (requestCode == AppConstant.CONCEDER_PERMISOS)
            Toast.makeText(this, R.string.perrmision_for_contact, Toast.LENGTH_LONG).show();
    }

    /**
     * Sends the phone book's numbers (digits only) to the server, which answers with the users
     * that have them; those become the known-users list.
     */
    private class FindKnowUsers extends AsyncTask<Void, Void, List<String>> {
        @Override
        protected void onPreExecute() {
            // The dialog opened here is hidden on every path of onPostExecute: at once when no
            // numbers were found, or in the request callbacks.
            loadingDataDialog();
        }

        @Override
        protected List<String> doInBackground(Void... voids) {
            List<String> phones = new ArrayList<>();
            // A failure while reading contacts keeps the numbers gathered up to that point.
            try {
                for (com.github.tamir7.contacts.Contact contact : Contacts.getQuery().hasPhoneNumber().find())
                    for (PhoneNumber number : contact.getPhoneNumbers()) {
                        // Everything but digits is removed, so "+1 (555) 010-2030" becomes
                        // "15550102030". A number is kept once even when several contacts share
                        // it.
                        String digits = number.getNumber() == null ? "" : number.getNumber().replaceAll("[^0-9]", "");
                        if (!digits.isEmpty() && !phones.contains(digits))
                            phones.add(digits);
                    }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return phones;
        }

        @Override
        protected void onPostExecute(List<String> phones) {
            // With no numbers, no request is sent.
            if (phones.isEmpty()) {
                hideloadingDataDialog();
                return;
            }
            RequestBody data = RequestBody.create(MediaType.parse("text/plain"), Jsonable.toJson(phones));
            ApiUtils.getApiInterface().getKnowUsers(Singleton.getInstance().getmAppUser().mCode, Singleton.getInstance().getmAppUser().mEmail, data).enqueue(new Callback<DefaultResponse>() {
                @Override
                public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                    hideloadingDataDialog();
                    if (response.isSuccessful() && response.body() != null && response.body().mUsers != null) {
                        addKnowUsers(response.body().mUsers);
                        // The refresh button is hidden once a list has arrived.
                        mUpdateList.setVisibility(View.GONE);
                    } else
                        Toast.makeText(ChatRoomActivity.this, R.string.error_server, Toast.LENGTH_LONG).show();
                }

                @Override
                public void onFailure(Call<DefaultResponse> call, Throwable t) {
                    hideloadingDataDialog();
                    Toast.makeText(ChatRoomActivity.this, R.string.net_error, Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * Keeps each user once, leaving out this user and users already among the contacts.
     */
    private void addKnowUsers(User[] users) {
        // Worked example: this user is A, the stored contacts are B, and the known users are C;
        // the server returns B, C, D, D and one user without an e-mail, and only D is added, once.
        List<String> skip = new ArrayList<>();
        skip.add(Singleton.getInstance().getmAppUser().mEmail);
        try {
            for (Contact contact : mDbHelper.getAll())
                skip.add(contact.mEmail);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        for (User user : mKnowUsers)
            skip.add(user.mEmail);
        for (User user : users)
            if (user.mEmail != null && !skip.contains(user.mEmail)) {
                mKnowUsers.add(user);
                skip.add(user.mEmail);
            }
        // The whole list, old and new users, is saved and handed to the adapter again.
        Singleton.getInstance().getmPreferencesFactory().saveKnowUsers(mKnowUsers);
        mUserAdapter.addItems(mKnowUsers);
    }

    /**
     * The inbox is reached from the map; back returns there.
     */
    @Override
    public void onBackPressed() {
        // Back always opens a new MapActivity and closes the inbox, whatever screen came before
        // it.
        startActivity(new Intent(this, MapActivity.class));
        finish();
    }
}
