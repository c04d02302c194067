/*
 * Lists the user's conversations in three recycler views: personal contacts, business contacts,
 * and contacts chatting with the user's own business. All three are read from the ORMLite database
 * by the LoadChats task and handed to the adapters in its onPostExecute. New chats send the server
 * a CHAT_PETITION, store the contact and the returned chat room locally, and open
 * ChatPersonalActivity. Launched with CHAT_WITH_PLACE, onCreate opens the stored business contact
 * or requests a chat with the place's user. A delete mode driven by the adapters' mode_delete
 * flags blocks, unblocks or deletes contacts, and TaskUser matches phone numbers against the
 * server to find known users.
 */
package com.rr.localizme.modules.chat;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.tamir7.contacts.Contact;
import com.github.tamir7.contacts.Contacts;
import com.github.tamir7.contacts.PhoneNumber;
import com.github.tamir7.contacts.Query;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.rr.localizme.R;
import com.rr.localizme.api.http.ApiUtils;
import com.rr.localizme.api.http.DefaultResponse;
import com.rr.localizme.api.http.DefaultResponseUser;
import com.rr.localizme.application.BaseActivity;
import com.rr.localizme.infraestructure.ormhelper.DBConnection;
import com.rr.localizme.infraestructure.ormhelper.DBHelper;
import com.rr.localizme.leak.Singleton;
import com.rr.localizme.models.ChatRoom;
import com.rr.localizme.models.ContactBussines;
import com.rr.localizme.models.Place;
import com.rr.localizme.models.User;
import com.rr.localizme.modules.map.MapActivity;
import com.rr.localizme.modules.user.ConfigUserActivity;
import com.rr.localizme.util.AppConstant;
import com.rr.localizme.util.Jsonable;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.UUID;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatMainActivity extends BaseActivity {

    /**
     * Intent extra keys put on the intents that open ChatPersonalActivity; USER_TO_CHAT always
     * carries the contact as JSON.
     */
    public static final String USER_IS_BUSSINE = "USER_IS_BUSSINE";
    public static final String USER_TO_CHAT = "USER_TO_CHAT";
    public static final String USER_TO_CHAT_FIRST_TIME = "USER_TO_CHAT_FIRST_TIME";
    public static final String IS_FOR_MY_BUSSINE = "IS_FOR_MY_BUSSINE";

    public boolean updateNow = false;
    /**
     * Filled by ButterKnife.bind in onCreate. The binder also routes clicks on delConversation,
     * cancelDelete and blockConversation to onClick.
     */
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.chat_list_conversations)
    RecyclerView chatListConversations;
    @Bind(R.id.add_user)
    FloatingActionButton addUser;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;
    @Bind(R.id.loadingView)
    FrameLayout loadingView;
    @Bind(R.id.del_conversation)
    FloatingActionButton delConversation;
    @Bind(R.id.cancel_delete)
    FloatingActionButton cancelDelete;
    @Bind(R.id.view_mode_delete)
    LinearLayout viewModeDelete;
    @Bind(R.id.chat_bussine_conversation)
    RecyclerView chatBussineConversation;
    @Bind(R.id.region_chat_bussine)
    LinearLayout regionChatBussine;
    @Bind(R.id.block_conversation)
    FloatingActionButton blockConversation;
    @Bind(R.id.chat_my_bussine_conversation)
    RecyclerView chatMyBussineConversation;
    @Bind(R.id.region_my_chat_bussine)
    LinearLayout regionMyChatBussine;
    View mView;
    /**
     * DAOs over the local tables. Contact rows back the personal and my-business lists and
     * ContactBussines rows back the business list. mDbHelperForChat serves every ChatRoom query
     * and save in this class.
     */
    DBHelper<com.rr.localizme.models.Contact, Integer> mDbHelper;
    DBHelper<ContactBussines, Integer> mDbHelperBussine;
    DBHelper<ChatRoom, Integer> mDbHelperChat;
    DBHelper<ChatRoom, Integer> mDbHelperForChat;
    DBConnection mDbConnection;
    AlertDialog.Builder mBuilder;
    /**
     * loadChatTask replaces this task only when it is not running, and onPause and onStop cancel
     * it while it runs.
     */
    LoadChats mTask;
    View mViewAddUser;
    EditText mUserEmail;
    RecyclerView mListKnowUser;
    AdapterUserList mUserAdapter;
    View mUpdateList;
    AlertDialog.Builder builderAddUser;
    AlertDialog mDialog;
    TaskUser mTaskUser;
    /**
     * Filled by TaskUser on its background thread: the device contacts that have a phone number,
     * and the formatted numbers to send to the server.
     */
    List<Contact> mContactsPhone;
    List<String> mPhones;
    /**
     * Request body of the chat petition from the latest loadNewChat or loadNewChatWihtBussine
     * call.
     */
    RequestBody mess;
    /**
     * JSON list of formatted phone numbers that TaskUser.onPostExecute sends to getKnowUsers. It
     * is assigned only when at least one number was found; otherwise it keeps the body of an
     * earlier run, or stays null.
     */
    private RequestBody mess2;
    private MultipartBody.Part part;
    /**
     * Read from the launching intent. chatWithPlace selects the place branch in onCreate. A
     * non-zero mPlaceId together with a non-zero mUserId marks a place request that
     * LoadChats.onPostExecute may still have to handle.
     */
    boolean chatWithPlace = false;
    int mPlaceId,mUserId;
    String mPlaceName;
    ListIterator<ChatRoom> mit;
    DBHelper<ChatRoom, Integer> chatRoomDBHelper;
    /**
     * Known users shown by mUserAdapter in the add dialog; they are seeded from preferences and
     * extended by TaskUser.
     */
    List<User> mKnowUsers = new ArrayList<>();
    /**
     * Matches exactly one ASCII digit; formatPhone tests each character against it separately.
     */
    Pattern patternNumber = Pattern.compile("[0-9]");
    boolean mIsTaxi=false;

    /**
     * loadChatsForMyBussine rebuilds this list on each load. The adapter created in onCreate keeps
     * the first empty list until LoadChats.onPostExecute passes the new one through setmC.
     */
    List<com.rr.localizme.models.Contact> mContactsWhitMyBussine = new ArrayList<>();
    List<ChatRoom> mChatWhitMyBussine=new ArrayList<>();
    List<ChatRoom> mLastChats = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_main);
        // Must follow setContentView, because the binder looks the views up in the inflated layout
        // and fails on any it cannot find.
        ButterKnife.bind(this);

        initActionBar(getString(R.string.mensake));

        // Dialogs, toasts and intents throughout this class are built from the Singleton's
        // context. It is therefore pointed at this activity before initDialog builds the add-user
        // dialog.
        Singleton.getInstance().setContext(this);
        // Must exist before initDialog, which loads known users into it and attaches it to the
        // dialog's list.
        mUserAdapter = new AdapterUserList();
        initDialog();
        mDbConnection = Singleton.getInstance().getDbConnection();
        // Not executed here. loadChatTask sees it is not running and replaces it with a fresh
        // task, because an AsyncTask can be executed only once.
        mTask = new LoadChats();
        try{
            chatRoomDBHelper=new DBHelper<>(mDbConnection,ChatRoom.class);
        }catch(SQLException e){
            e.printStackTrace();
        }
        // If a constructor in this block throws, the helpers after it stay null. loadChats and
        // loadChatsBussine rebuild theirs when null; mDbHelperForChat is not rebuilt anywhere.
        try {
            mDbHelper = new DBHelper<>(mDbConnection, com.rr.localizme.models.Contact.class);
            mDbHelperBussine = new DBHelper<>(mDbConnection, ContactBussines.class);
            mDbHelperForChat = new DBHelper<>(mDbConnection, ChatRoom.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        chatListConversations.setLayoutManager(new LinearLayoutManager(this));
        chatListConversations.setHasFixedSize(true);
        // mContacts is still its empty initial list at this point. loadChats later assigns a new
        // list to the field, so rows reach this adapter only through setmC in
        // LoadChats.onPostExecute.
        ChatContactAdapter adapter = new ChatContactAdapter(mContacts,this);
        chatListConversations.setAdapter(adapter);

        chatBussineConversation.setLayoutManager(new LinearLayoutManager(this));
        chatBussineConversation.setHasFixedSize(true);
        // Same hand-off as above: loadChatsBussine replaces mContactsBussine, and the rows reach
        // this adapter through setmC.
        ChatContactBussineAdapter adapterBussine = new ChatContactBussineAdapter(mContactsBussine,this);
        chatBussineConversation.setAdapter(adapterBussine);

        chatMyBussineConversation.setLayoutManager(new LinearLayoutManager(this));
        chatMyBussineConversation.setHasFixedSize(true);
        ChatContactAdapter adapterChatContactAdapter = new ChatContactAdapter(mContactsWhitMyBussine,this);
        chatMyBussineConversation.setAdapter(adapterChatContactAdapter);



        // Missing extras default to false and 0, which the place checks below and in LoadChats
        // treat as no place request.
        chatWithPlace = getIntent().getBooleanExtra("CHAT_WITH_PLACE",false);
        mPlaceId = getIntent().getIntExtra("PLACE_ID",0);
        mPlaceName = getIntent().getStringExtra("PLACE_NAME");
        mUserId = getIntent().getIntExtra("USER_ID",0);
        mIsTaxi = getIntent().getBooleanExtra("PLACE_IS_TAXI",false);
        // In the place branch the add button gets no listener, and the lists load only after
        // loadNewChatWihtBussine receives its server reply.
        if(chatWithPlace){
            // A stored contact for this place means the chat already exists. It is opened unless
            // blocked; a blocked contact only shows a toast and the activity stays as it is.
            ContactBussines mB = getBussineContact(mPlaceId);
            if(mB!=null){
                if(!mB.mIsBlock){
                    Intent intent = new Intent(Singleton.getInstance().getContext(),ChatPersonalActivity.class);
                    intent.putExtra(USER_TO_CHAT,Jsonable.toJson(mB));
                    intent.putExtra(IS_FOR_MY_BUSSINE,true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    AppConstant.COMING_FROM_NO_MAP = true;
                    Singleton.getInstance().getContext().startActivity(intent);
                }else{
                    Toast.makeText(Singleton.getInstance().getContext(), "Este contacto está bloqueado", Toast.LENGTH_LONG).show();
                }
            }else{
                // There is no local contact yet, so the place's user is fetched from the server to
                // start the chat.
                initChatWithBussine(mPlaceId,mUserId,mPlaceName);
            }
        }else {
            loadChatTask();
            addUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDialog.show();
                }
            });
            // The prompt is shown only when AskPhone is true and the stored user has no mobile
            // number or an empty one.
            if(Singleton.getInstance().getmPreferencesFactory().AskPhone() && (Singleton.getInstance().getmPreferencesFactory().getUser().mPhoneMovil==null ||
                    Singleton.getInstance().getmPreferencesFactory().getUser().mPhoneMovil.isEmpty()))
                                askForPhone();
        }
    }

    /**
     * The first business contact of the place, or null when there is none or the query fails.
     */
    private ContactBussines getBussineContact(int mId){
        try{
            QueryBuilder dbBuilderB = mDbHelperBussine.getElement().queryBuilder();
            dbBuilderB.where().eq("bussine_id", mId);
            PreparedQuery prepQueryB = dbBuilderB.prepare();
            List mBussineC = mDbHelperBussine.getElement().query(prepQueryB);
            return ((mBussineC.size() > 0)?(ContactBussines) mBussineC.get(0):null);
        }catch(SQLException g){
            g.printStackTrace();
        }
        return null;
    }

    /**
     * Offers three answers. ENTIENDO opens ConfigUserActivity. NO only closes, so the prompt
     * returns on the next onCreate that meets the condition. The neutral button calls
     * noShowAnyMoreAskPhone before closing.
     */
    private void askForPhone(){
        mBuilder= new AlertDialog.Builder(this);
        mBuilder.setMessage("Al parecer no tiene configurado su teléfono móvil, configure para obtener contactos que ya usan LocalizeM");
        mBuilder.setPositiveButton("ENTIENDO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                AppConstant.COMING_FROM_NO_MAP = true;
                startActivity(new Intent(Singleton.getInstance().getContext(),ConfigUserActivity.class));
                dialog.cancel();
            }
        });
        mBuilder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        mBuilder.setNeutralButton("NO PREGUNTAR DE NUEVO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Singleton.getInstance().getmPreferencesFactory().noShowAnyMoreAskPhone();
                dialog.cancel();
            }
        });
        mBuilder.show();
    }

    /**
     * Entry point of the known-user search. With READ_CONTACTS granted it starts TaskUser.
     * Otherwise it requests the permission with request code 236, and onRequestPermissionsResult
     * calls back here once it is granted, so the check then passes.
     */
    private void searchContacts() {
        if(ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED)
            askForMyContacts();
        else
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 236);
    }

    private String optimizePhone(String pNumber){
        return pNumber.replace(" ","")
                .replace("-", "")
                .replace("(", "")
                .replace(")", "")
                .replace("+", "")
                .replace("[","")
                .replace("]","");
    }

    /**
     * Removes from mKnowUsers three kinds of entry: later entries whose email repeats an earlier
     * one, the app user's own entry, and users whose email already belongs to a local contact.
     * Example with the app user b and emails [a, b, a]: index 1 is collected twice and index 2
     * once, leaving [a]. Removal goes through removeAll, so it relies on User equality.
     */
    private void optimizeList(){
        List<User> mU = new ArrayList<>();
        for(int i = 0; i < mKnowUsers.size() - 1; i++) {
            for (int l = i + 1; l < mKnowUsers.size(); l++) {
                if(mKnowUsers.get(i).mEmail.equals(mKnowUsers.get(l).mEmail))
                    mU.add(mKnowUsers.get(l));
                if(mKnowUsers.get(i).mEmail.equals(Singleton.getInstance().getmAppUser().mEmail))
                    mU.add(mKnowUsers.get(i));
                 if(mKnowUsers.get(l).mEmail.equals(Singleton.getInstance().getmAppUser().mEmail))
                    mU.add(mKnowUsers.get(l));
            }
        }
        for(com.rr.localizme.models.Contact c : mContacts){
            for(int p=0;p<mKnowUsers.size();p++) {
                if (c.mEmail.equals(mKnowUsers.get(p).mEmail))
                    mU.add(mKnowUsers.get(p));
            }
        }
        mKnowUsers.removeAll(mU);
    }

    /**
     * A running TaskUser is cancelled first. A cancelled AsyncTask gets onCancelled instead of
     * onPostExecute, so only the newest run sends numbers and updates the list.
     */
    private void askForMyContacts(){
        if(mTaskUser!=null && mTaskUser.getStatus()== AsyncTask.Status.RUNNING)
            mTaskUser.cancel(true);
        mTaskUser = new TaskUser();
        mTaskUser.execute();
    }

    /**
     * Strips spaces, dashes, plus signs and parentheses, then keeps only digit characters. For
     * example "+52 (55) 1234-5678" becomes "525512345678". The argument must not be null, since
     * replace is called on it directly.
     */
    private String formatPhone(String mNumber){
        String mN = mNumber.replace(" ","")
                .replace("-","")
                .replace("+","")
                .replace("(","")
                .replace(")","");
        StringBuilder builder = new StringBuilder();
        for(Character c : mN.toCharArray()){
            if(patternNumber.matcher(String.valueOf(c)).matches())
                builder.append(c);
        }
        return builder.toString();
    }

    /**
     * Retries only when the permission was granted; on denial the refresh button is shown again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults counts as a denial; other request codes fall through without any
        // action.
        if (requestCode == 236 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            searchContacts();
        else if (requestCode == 236) {
            hideloadingDataDialog();
            mUpdateList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns true when a loaded business contact matches the pending place. As a side effect it
     * opens that contact or shows the blocked toast. False tells the caller that a new chat must
     * be requested. The stored id is text, so place 42 is matched against "42".
     */
    private boolean checkIfIsNew(){
        boolean isIn=false;
        for(ContactBussines cb : mContactsBussine){
            if(cb.mBussineId.equals(String.valueOf(mPlaceId))){
                isIn = true;
                if(!cb.mIsBlock){
                    Intent intent = new Intent(Singleton.getInstance().getContext(),ChatPersonalActivity.class);
                    intent.putExtra(USER_TO_CHAT,Jsonable.toJson(cb));
                    intent.putExtra(IS_FOR_MY_BUSSINE,true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    AppConstant.FROM_MAP = false;
                    Singleton.getInstance().getContext().startActivity(intent);
                }else{
                    Toast.makeText(Singleton.getInstance().getContext(), "Este contacto está bloqueado", Toast.LENGTH_LONG).show();
                }
                break;
            }
        }
        return isIn;
    }

    /**
     * Depends on mContacts, which is why LoadChats calls loadChats first. It selects rooms flagged
     * as business whose user_to is the app user. It then keeps each local contact, other than the
     * app user, whose id is some room's user_from; the break adds a contact only once however many
     * rooms match.
     */
    private void loadChatsForMyBussine(){
        try {
            QueryBuilder dbBuilder = mDbHelperForChat.getElement().queryBuilder();
            dbBuilder.where().eq("is_bussine", true).and().eq("user_to", Singleton.getInstance().getmAppUser().id);
            PreparedQuery prepQuery = dbBuilder.prepare();
            mChatWhitMyBussine = mDbHelperForChat.getElement().query(prepQuery);
            mContactsWhitMyBussine = new ArrayList<>();
            for(com.rr.localizme.models.Contact c: mContacts){
                for(ChatRoom cr: mChatWhitMyBussine){
                    if(cr.user_from == c.id && cr.user_from!=Singleton.getInstance().getmAppUser().id){
                        mContactsWhitMyBussine.add(c);
                        break;
                    }
                }
            }

        }catch (SQLException e){
            e.printStackTrace();
            Log.e("error", e.getMessage());
        }
    }

    /**
     * Fetches the user with id mUserId from the server and hands it to loadNewChatWihtBussine. A
     * non-success reply or a network failure only shows a toast. The loading view shown first is
     * hidden in every callback.
     */
    private void initChatWithBussine(final int mPlaceId,final int mUserId,final String placeName){
        loadingData();
        ApiUtils.getApiInterface().GetUserById(mUserId).enqueue(new Callback<DefaultResponseUser>() {
            @Override
            public void onResponse(Call<DefaultResponseUser> call, Response<DefaultResponseUser> response) {
                if(response.isSuccessful()){
                    loadNewChatWihtBussine(response.body().data,mUserId,placeName,String.valueOf(mPlaceId));
                }else{
                    Toast.makeText(Singleton.getInstance().getContext(), "El negocio seleccionado, no tiene moderador asociado", Toast.LENGTH_LONG).show();
                }
                hideloadingData();
            }

            @Override
            public void onFailure(Call<DefaultResponseUser> call, Throwable t) {
                Toast.makeText(Singleton.getInstance().getContext(), R.string.net_error, Toast.LENGTH_LONG).show();
                hideloadingData();
            }
        });
    }

    /**
     * Each part is built only while still null, so a repeated call neither rebuilds the dialog nor
     * adds listeners twice. Known users are read from preferences only while mKnowUsers is empty.
     */
    private void initDialog(){
        if(mKnowUsers.size() == 0){
            if(Singleton.getInstance().getmPreferencesFactory().getKnowUser()!=null){
                // Arrays.asList gives a fixed-size list; addAll on it throws
                // UnsupportedOperationException. That is why TaskUser copies it into an ArrayList
                // before adding.
                mKnowUsers = Arrays.asList(Singleton.getInstance().getmPreferencesFactory().getKnowUser());
            }
            mUserAdapter.addItems(mKnowUsers);
        }
        if(mViewAddUser == null){
            mViewAddUser = View.inflate(Singleton.getInstance().getContext(), R.layout.model_add_chat, null);
            mUserEmail = (EditText) mViewAddUser.findViewById(R.id.email_input);
            mListKnowUser = (RecyclerView) mViewAddUser.findViewById(R.id.list_know_users);
            mUpdateList=mViewAddUser.findViewById(R.id.update_user_list);
            mListKnowUser.setLayoutManager(new LinearLayoutManager(this));
            mListKnowUser.setHasFixedSize(true);
            mListKnowUser.setAdapter(mUserAdapter);
            // The button hides itself while a search runs; TaskUser.onPostExecute or a denied
            // permission shows it again.
            mUpdateList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mUpdateList.setVisibility(View.GONE);
                    loadingDataDialog();
                    searchContacts();
                }
            });
        }
        if(builderAddUser == null){
            builderAddUser = new AlertDialog.Builder(Singleton.getInstance().getContext());
            builderAddUser.setView(mViewAddUser);
            // An empty email closes the dialog without sending anything; the dialog has no
            // negative button.
            builderAddUser.setPositiveButton("Agregar", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    if (!mUserEmail.getText().toString().isEmpty())
                        loadNewChat(mUserEmail.getText().toString());
                }
            });
        }
        if(mDialog == null)
            mDialog = builderAddUser.create();
    }

    /**
     * Builds the business contact for the place from the fetched user's email, the place name as
     * mName, the place id as mBussineId, and the passed id. It then sends a CHAT_PETITION marked
     * as business. The contact and the returned chat room are written only on a successful reply,
     * while ChatPersonalActivity is opened below without waiting for that reply.
     */
    private void loadNewChatWihtBussine(User user,int id,String mName,final String placeId) {
        final ContactBussines mC = new ContactBussines();
        mC.mEmail = user.mEmail;
        mC.mName = mName;
        mC.isBussine = true;
        mC.mBussineId = placeId;
        mC.mLastLine = "Chat con " + user.mName;
        mC.id=id;
        this.mess = RequestBody.create(MediaType.parse("text/plain"), Jsonable.toJson(mC));
        // isBussine was set to true just above, so the ternary always passes the place id as the
        // business id.
        ApiUtils.getApiInterface().sendMessage(Singleton.getInstance().getmAppUser().mCode, Singleton.getInstance().getmAppUser().mEmail, user.mEmail, mess, null, null, null, mC.isBussine, (mC.isBussine ? mC.mBussineId : null), "CHAT_PETITION").enqueue(new Callback<DefaultResponse>() {
            @Override
            public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                if (response.isSuccessful()) {
                    try{
                        // The server's id is moved into SKU and mId is cleared before saving, the
                        // same step loadNewChat applies. The room is also flagged as business for
                        // this place.
                        ChatRoom cr=response.body().chat;
                        cr.isBussine=true;
                        cr.mBussineId=placeId;
                        cr.SKU=cr.mId;
                        cr.mId=null;
                        mDbHelperForChat.createOrUpdate(cr);
                        mDbHelperBussine.createOrUpdate(mC);
                    }catch (SQLException e){
                        e.printStackTrace();
                    }
                }else{
                    Toast.makeText(Singleton.getInstance().getContext(),"El negocio seleccionado no tiene moderador",Toast.LENGTH_SHORT).show();
                }
                // The lists reload on both the success and the error path of the reply.
                loadChatTask();
                hideloadingData();
            }
            @Override
            public void onFailure(Call<DefaultResponse> call, Throwable t) {
                Toast.makeText(Singleton.getInstance().getContext(), R.string.net_error, Toast.LENGTH_SHORT).show();
                hideloadingData();
                loadChatTask();
            }
        });
        // Started right after enqueue, before the reply; the JSON passed is the local contact
        // built above.
        Intent intent = new Intent(Singleton.getInstance().getContext(), ChatPersonalActivity.class);
        intent.putExtra(USER_TO_CHAT, Jsonable.toJson(mC));
        intent.putExtra(USER_IS_BUSSINE, true);
        intent.putExtra(IS_FOR_MY_BUSSINE, true);
        intent.putExtra(USER_TO_CHAT_FIRST_TIME, true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        AppConstant.FROM_MAP = false;
        startActivity(intent);
    }

    /**
     * A request made while a load is running is dropped, not queued. Each run needs a new
     * LoadChats, and any exception while starting it is printed and ignored.
     */
    public void loadChatTask(){
        try{
            if(mTask==null || mTask.getStatus()!= AsyncTask.Status.RUNNING){
                mTask = new LoadChats();
                mTask.execute();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Opens a chat with an already known user without a server request. The contact is stored
     * locally and ChatPersonalActivity is started marked as first time. For the image only a
     * cache-directory path with a random name is recorded; no file is created here.
     */
    public void loadNewChatFromList(final String emailTo,final User user){
        com.rr.localizme.models.Contact mC = new com.rr.localizme.models.Contact();
        mC.mEmail = user.mEmail;
        mC.mName = user.mName;
        mC.isBussine = false;
        mC.mLastLine = "Chat con " + user.mName;
        mC.mImageUrl = user.mImage;
        mC.id = user.id;
        final File file = new File(getCacheDir().getAbsolutePath() + File.separator + UUID.randomUUID().toString() + ".jpg");
        mC.mImagePath = file.getPath();
        try {
            mDbHelper.createOrUpdate(mC);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(Singleton.getInstance().getContext(), ChatPersonalActivity.class);
        intent.putExtra(USER_TO_CHAT, Jsonable.toJson(mC));
        intent.putExtra(USER_IS_BUSSINE, false);
        intent.putExtra(USER_TO_CHAT_FIRST_TIME, true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        AppConstant.FROM_MAP = false;
        startActivity(intent);
    }

    /**
     * Sends a CHAT_PETITION to emailTo whose body is the app user's own card (id, name, image,
     * email, isNew). On success the reply's user becomes the local contact, the reply's chat room
     * is saved with its server id moved to SKU, and the chat opens. Otherwise an error toast
     * appears. The lists reload in every callback.
     */
    public void loadNewChat(final String emailTo) {
        loadingData();
        User me = Singleton.getInstance().getmAppUser();
        me.toString();
        com.rr.localizme.models.Contact mC = new com.rr.localizme.models.Contact();
        mC.id = me.id;
        mC.mName = me.mName;
        mC.mImageUrl = me.mImage;
        mC.mEmail = me.mEmail;
        mC.isBussine = false;
        mC.isNew = true;

        this.mess = RequestBody.create(MediaType.parse("text/plain"), Jsonable.toJson(mC));

        ApiUtils.getApiInterface().sendMessage(Singleton.getInstance().getmAppUser().mCode, Singleton.getInstance().getmAppUser().mEmail, emailTo, mess, null, null, null, false, null, "CHAT_PETITION").enqueue(new Callback<DefaultResponse>() {
            @Override
            public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                if (response.isSuccessful()) {
                    com.rr.localizme.models.Contact mC = new com.rr.localizme.models.Contact();
                    User user = response.body().user;
                    mC.mEmail = user.mEmail;
                    mC.mName = user.mName;
                    mC.isBussine = false;
                    mC.mLastLine = "Chat con " + user.mName;
                    mC.mImageUrl = user.mImage;
                    mC.id = user.id;
                    final File file = new File(getCacheDir().getAbsolutePath() + File.separator + UUID.randomUUID().toString() + ".jpg");
                    mC.mImagePath = file.getPath();
                    try{
                        ChatRoom cr=response.body().chat;
                        if(cr!=null){
                            cr.SKU=cr.mId;
                            cr.mId=null;
                        }
                        mDbHelperForChat.createOrUpdate(cr);
                        mDbHelper.createOrUpdate(mC);
                    }catch (SQLException e){
                        e.printStackTrace();
                    }
                    Intent intent = new Intent(Singleton.getInstance().getContext(), ChatPersonalActivity.class);
                    intent.putExtra(USER_TO_CHAT, Jsonable.toJson(mC));
                    intent.putExtra(USER_IS_BUSSINE, false);
                    intent.putExtra(USER_TO_CHAT_FIRST_TIME, true);
                    AppConstant.FROM_MAP = false;
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    Toast.makeText(Singleton.getInstance().getContext(), R.string.error_no_user, Toast.LENGTH_SHORT).show();
                }
                loadChatTask();
                hideloadingData();
            }

            @Override
            public void onFailure(Call<DefaultResponse> call, Throwable t) {
                Toast.makeText(Singleton.getInstance().getContext(), R.string.net_error, Toast.LENGTH_SHORT).show();
                hideloadingData();
                loadChatTask();
            }
        });
        // Runs right after enqueue, so the dialog closes before the reply arrives.
        mDialog.hide();
    }

    @Override
    public void onResume() {
        // The activity takes back the shared context on every resume, because its dialogs, toasts
        // and intents are built from it. Hiding the dialog loading here also covers a LoadChats
        // cancelled in onPause, which never reaches onPostExecute.
        Singleton.getInstance().setContext(this);
        hideloadingDataDialog();
        super.onResume();
    }

    /**
     * Initialized at declaration so they are non-null when onCreate builds the adapters; LoadChats
     * later replaces them on its background thread.
     */
    List<com.rr.localizme.models.Contact> mContacts = new ArrayList<>();
    List<ContactBussines> mContactsBussine = new ArrayList<>();

    /**
     * Runs on the LoadChats background thread. It builds the DAO if onCreate could not, and keeps
     * the previous list on a SQL error.
     */
    public void loadChats() {
        if (mDbHelper == null) {
            try {
                mDbHelper = new DBHelper<>(mDbConnection, com.rr.localizme.models.Contact.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        try {
            mContacts = mDbHelper.getAll();
        } catch (SQLException e) {
            e.printStackTrace();
            Log.e("error", e.getMessage());
        }
    }

    /**
     * Same pattern as loadChats, applied to ContactBussines rows.
     */
    public void loadChatsBussine() {
        if (mDbHelperBussine == null) {
            try {
                mDbHelperBussine = new DBHelper<>(mDbConnection, ContactBussines.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        try {
            mContactsBussine = mDbHelperBussine.getAll();
        } catch (SQLException e) {
            e.printStackTrace();
            Log.e("error", e.getMessage());
        }
    }

    @Override
    protected void onStop() {
        // Cancelling keeps a finished load from updating the lists after the user has left the
        // screen; onResume then hides the loading dialog it showed.
        if (mTask != null && mTask.getStatus() == AsyncTask.Status.RUNNING)
            mTask.cancel(true);
        super.onStop();
    }

    @Override
    protected void onPause() {
        if (mTask != null && mTask.getStatus() == AsyncTask.Status.RUNNING)
            mTask.cancel(true);
        super.onPause();
    }

    /**
     * Call after changing a personal adapter's mode_delete. The delete controls replace the add
     * button while either the personal or the my-business adapter is in delete mode, and
     * setLonPressView swaps in the custom action bar view.
     */
    public void modeDelete() {
        if (((ChatContactAdapter) chatListConversations.getAdapter()).mode_delete ||
                ((ChatContactAdapter) chatMyBussineConversation.getAdapter()).mode_delete) {
            addUser.setVisibility(View.GONE);
            viewModeDelete.setVisibility(View.VISIBLE);
            setLonPressView();
        } else {
            viewModeDelete.setVisibility(View.GONE);
            addUser.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Bound to the cancel, delete and block buttons. Cancel ends delete mode in both personal
     * adapters, restores the buttons and redraws all three lists.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_delete:
                ((ChatContactAdapter) chatListConversations.getAdapter()).mode_delete = false;
                ((ChatContactAdapter) chatMyBussineConversation.getAdapter()).mode_delete = false;
                modeDelete();
                chatListConversations.getAdapter().notifyDataSetChanged();
                chatBussineConversation.getAdapter().notifyDataSetChanged();
                chatMyBussineConversation.getAdapter().notifyDataSetChanged();
                break;
            case R.id.del_conversation:
                deleteSelectedConversation();
                break;
            case R.id.block_conversation:
                blockSelectedConversations();
                break;

        }
    }

    /**
     * The selection lists are the personal adapter's own objects, so the my-business adapter's
     * choices are appended to them before use. mDelete holds contacts to block and
     * mUnblockContacts those to unblock. The message is plural for two or more blocks, singular
     * for one, and the unblock text when there are none. On confirm, unblocks run before blocks,
     * each through mDbHelper; then delete mode ends and the lists reload.
     */
    private void blockSelectedConversations(){
        final List<Integer> mDeleteList = ((ChatContactAdapter) chatListConversations.getAdapter()).mDelete;
        final List<Integer> mUnblockList = ((ChatContactAdapter) chatListConversations.getAdapter()).mUnblockContacts;

        mDeleteList.addAll(((ChatContactAdapter) chatMyBussineConversation.getAdapter()).mDelete);
        mUnblockList.addAll(((ChatContactAdapter) chatMyBussineConversation.getAdapter()).mUnblockContacts);

        if (mDeleteList.size() > 0 || mUnblockList.size() > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(Singleton.getInstance().getContext());
            builder.setMessage((mDeleteList.size() > 1 ? "Desea bloquear estas conversaciones" : (mDeleteList.size() > 0 ? "Desea bloquear esta conversación" : "Desea desbloquear esta(s) conversación(es)")));
            builder.setPositiveButton("ENTIENDO", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    for (Integer id : mUnblockList) {
                        try {
                            com.rr.localizme.models.Contact c = mDbHelper.getById(id);
                            c.mIsBlock = false;
                            mDbHelper.createOrUpdate(c);
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                    }
                    for (Integer id : mDeleteList) {
                        try {
                            com.rr.localizme.models.Contact c = mDbHelper.getById(id);
                            c.mIsBlock = true;
                            mDbHelper.createOrUpdate(c);
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                    }
                    ((ChatContactAdapter) chatListConversations.getAdapter()).mode_delete = false;
                    ((ChatContactAdapter) chatMyBussineConversation.getAdapter()).mode_delete = false;
                    ((ChatContactAdapter) chatBussineConversation.getAdapter()).mode_delete = false;
                    modeDelete();
                    loadChatTask();
                    dialog.cancel();
                }
            });
            builder.show();
        } else {
            Toast.makeText(Singleton.getInstance().getContext(), R.string.error_no_select, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Merges the my-business selections into the personal adapter's mDelete list the same way. On
     * confirm it deletes those Contact rows by id; ChatRoom rows are not touched here. With
     * nothing selected only a toast is shown.
     */
    private void deleteSelectedConversation(){
        final List<Integer> mDeleteList = ((ChatContactAdapter) chatListConversations.getAdapter()).mDelete;
        mDeleteList.addAll(((ChatContactAdapter) chatMyBussineConversation.getAdapter()).mDelete);
        if (mDeleteList.size() > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(Singleton.getInstance().getContext());
            builder.setMessage(R.string.message_delete_contact);
            builder.setPositiveButton("ENTIENDO", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    for (Integer id : mDeleteList) {
                        try {
                            mDbHelper.deleteById(id);
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                    }
                    ((ChatContactAdapter) chatListConversations.getAdapter()).mode_delete = false;
                    ((ChatContactAdapter) chatMyBussineConversation.getAdapter()).mode_delete = false;
                    modeDelete();
                    loadChatTask();
                    dialog.cancel();
                }
            });
            builder.show();
        } else {
            Toast.makeText(Singleton.getInstance().getContext(), R.string.error_no_select, Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onBackPressed() {
        // Back leads to MapActivity and finishes this screen instead of following the default back
        // navigation.
        AppConstant.FROM_MAP = false;
        startActivity(new Intent(Singleton.getInstance().getContext(), MapActivity.class));
        finish();
    }

    private void orderChat(){

    }

    /**
     * Orders rooms by id descending, limits the result to one row, and filters on user_from or
     * user_to equal to mUID plus the business columns. It returns that room, or null when none
     * matches or the query fails; the iterator is kept in mit.
     */
    public ChatRoom getLastConversationLine(int mUID,boolean mIsB,String mUBID){
        try {
            QueryBuilder<ChatRoom, Integer> dbBuilder = mDbHelperForChat.getElement().queryBuilder();
            if(mIsB){
                dbBuilder.orderBy("id",false).limit(Long.parseLong("1")).where().eq("user_from", mUID).or().eq("user_to", mUID).and().eq("bussine_id", mUBID).and().eq("is_bussine", true);
            }else{
                dbBuilder.orderBy("id",false).limit(Long.parseLong("1")).where().eq("user_from", mUID).or().eq("user_to", mUID).and().eq("is_bussine", false);
            }
            PreparedQuery<ChatRoom> prepQuery = dbBuilder.prepare();
            mit = mDbHelperForChat.getElement().query(prepQuery).listIterator();
            return ((mit.hasNext())?mit.next():null);
        }catch(SQLException e){
            e.printStackTrace();
        }
        return null;
    }

    public void setLonPressView() {
        // The custom view is inflated once and reused. Any exception from the action bar,
        // including a missing one, is printed and ignored.
        if (mView == null) {
            mView = LayoutInflater.from(Singleton.getInstance().getContext()).inflate(R.layout.layout_model_press, null);
        }
        try {
            getActionBar().setCustomView(mView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    DBHelper<Place, Integer> mHelperPlace;

    /**
     * Looks up the stored Place by numeric id and returns its name, or null when it is absent or
     * the query fails. mPlaceId must parse as an int, because parseInt's NumberFormatException is
     * not caught here.
     */
    public String getPlaceName(String mPlaceId){
        if(mHelperPlace==null){
            try {
                mHelperPlace = new DBHelper<>(mDbConnection, Place.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        try{
            int aux_mPlaceId = Integer.parseInt(mPlaceId);
            Place p=mHelperPlace.getById(aux_mPlaceId);
            return ((p!=null)?p.name:null);
        }catch (SQLException e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Runs on the UI thread in LoadChats.onPostExecute, before the list reaches its adapter.
     * Entries after the first with the same mBussineId and id are dropped from memory, and their
     * mId rows are deleted in the background. Example: three rows for place 5 with id 9 collect
     * the second and the third, the third twice, so its second delete finds nothing.
     */
    private void optimizeContactBussine(){
        List<Integer> mRepetidos = new ArrayList<>();
        List<ContactBussines> mCBussineAux = new ArrayList<>();
        for(int i = 0; i < mContactsBussine.size() - 1; i++) {
            for (int l = i + 1; l < mContactsBussine.size(); l++) {
                if(mContactsBussine.get(i).mBussineId.equals(mContactsBussine.get(l).mBussineId) && mContactsBussine.get(i).id==mContactsBussine.get(l).id){
                    mRepetidos.add(mContactsBussine.get(l).mId);
                    mCBussineAux.add(mContactsBussine.get(l));
                }
            }
        }
        mContactsBussine.removeAll(mCBussineAux);
        removeFromDb(mRepetidos);
    }

    private void removeFromDb(final List<Integer> mRepetidos){
        // The deletes use their own connection and DAO inside doInBackground; one SQL error stops
        // the remaining deletes.
        new AsyncTask(){
            @Override
            protected Object doInBackground(Object[] params) {
                try {
                    DBConnection mDbConnection = Singleton.getInstance().getDbConnection();
                    DBHelper<ContactBussines, Integer> mDbHelperBussine = new DBHelper<>(mDbConnection, ContactBussines.class);
                    for(int v:mRepetidos){
                        mDbHelperBussine.deleteById(v);
                    }
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                return null;
            }
        }.execute();
    }

    /**
     * onPreExecute shows the loading dialog and doInBackground reads the database. onPostExecute
     * pushes the results to the adapters and shows the business regions when they have rows.
     */
    private class LoadChats extends AsyncTask {
        @Override
        protected void onPreExecute() {
            loadingDataDialog();
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Object o) {
            // The list updates run only while loadingView is still bound.
            if (loadingView != null) {
                ((ChatContactAdapter) chatListConversations.getAdapter()).setmC(mContacts, 0);
                ((ChatContactAdapter) chatMyBussineConversation.getAdapter()).setmC(mContactsWhitMyBussine, 0);
                // These regions are only ever made visible; nothing in this class hides them
                // again.
                if(mContactsWhitMyBussine.size() > 0)
                    regionMyChatBussine.setVisibility(View.VISIBLE);
                if(mContactsBussine.size() > 0){
                    optimizeContactBussine();
                    regionChatBussine.setVisibility(View.VISIBLE);
                    ((ChatContactBussineAdapter) chatBussineConversation.getAdapter()).setmC(mContactsBussine, 0);
                }
                // A pending place request not already handled in onCreate is resumed once, after
                // the lists are loaded: an existing contact opens, otherwise a new chat is requested.
                if(!chatWithPlace && mPlaceId!=0 && mUserId!=0){
                    if(!checkIfIsNew()){
                        initChatWithBussine(mPlaceId,mUserId,mPlaceName);
                    }
                    mUserId = 0;
                }
            }
            hideloadingDataDialog();
            super.onPostExecute(o);
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // Order matters: loadChatsForMyBussine filters the mContacts that loadChats has just
            // read.
            loadChats();
            loadChatsForMyBussine();
            loadChatsBussine();
            return null;
        }
    }

    /**
     * Finds which phone contacts may be app users. doInBackground gathers the device's numbers,
     * and onPostExecute sends them to getKnowUsers and merges the reply into the known-user list.
     */
    class TaskUser extends AsyncTask{
        @Override
        protected Object doInBackground(Object[] params) {
            try{
                Query q = Contacts.getQuery();
                q.hasPhoneNumber();
                mContactsPhone = q.find();
                mPhones = new ArrayList<>();
                List<PhoneNumber> mPAux = new ArrayList<>();
                // Numbers that match a known user's mobile after formatPhone are set aside; the
                // contact's other non-empty numbers are collected in formatted form. Example: "+52
                // 55-1234" and a known mobile "52 551234" both become "52551234", so that number
                // is skipped. Any exception is printed and stops the gathering before mess2 is
                // set.
                for (Contact contact : mContactsPhone) {
                    for (User u : mKnowUsers) {
                        for (PhoneNumber pn : contact.getPhoneNumbers()) {
                            if (formatPhone(pn.getNumber()).equals(formatPhone(u.mPhoneMovil))) {
                                mPAux.add(pn);
                            }
                        }
                    }
                    for (PhoneNumber pn : contact.getPhoneNumbers()) {
                        if(!mPAux.contains(pn)){
                            if(pn.getNumber()!=null && !pn.getNumber().isEmpty())
                                mPhones.add(formatPhone(pn.getNumber()));
                        }
                    }
                }
                if(mPhones.size() > 0){
                    String s= Jsonable.toJson(mPhones);
                    mess2 = RequestBody.create(MediaType.parse("text/plain"), s);
                }
            }catch(Exception e){
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            // The refresh button is shown again whatever happens next.
            mUpdateList.setVisibility(View.VISIBLE);
            try{
                // The request is sent only while this activity is the current one; every other
                // branch just hides the loading dialog.
                if(Singleton.getInstance().getmNowActivity() instanceof ChatMainActivity){
                    if(mess2!=null){
                        ApiUtils.getApiInterface().getKnowUsers(Singleton.getInstance().getmAppUser().mCode,Singleton.getInstance().getmAppUser().mEmail,mess2).enqueue(new Callback<DefaultResponse>() {
                            @Override
                            public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                                if(response.isSuccessful()){
                                    try {
                                        if(response.body()!=null && response.body().mUsers!=null){
                                            mKnowUsers = new ArrayList<>(mKnowUsers);
                                            mKnowUsers.addAll(Arrays.asList(response.body().mUsers));
                                            // optimizeList runs on the merged list before it is
                                            // saved and shown, so repeats, the app user and
                                            // existing contacts are neither stored nor listed.
                                            optimizeList();
                                            Singleton.getInstance().getmPreferencesFactory().saveKnowUsers(mKnowUsers);
                                            mUserAdapter.addItems(mKnowUsers);
                                        }
                                    }catch (UnsupportedOperationException e){
                                        e.printStackTrace();
                                    }catch(Exception e){
                                        e.printStackTrace();
                                    }
                                }
                                hideloadingDataDialog();
                            }
                            @Override
                            public void onFailure(Call<DefaultResponse> call, Throwable t) {
                                hideloadingDataDialog();
                            }
                        });
                    }else
                        hideloadingDataDialog();
                }else
                    hideloadingDataDialog();
            }catch(IllegalArgumentException e){
               e.printStackTrace();
                hideloadingDataDialog();
            }catch(Exception e){
                e.printStackTrace();
                hideloadingDataDialog();
            }
            super.onPostExecute(o);
        }
    }

    /**
     * Holds three image views bound from a row view through ButterKnife; that view must contain
     * all three ids.
     */
    static class ViewHolder {
        @Bind(R.id.delete_contact)
        ImageView deleteContact;
        @Bind(R.id.edit_contact)
        ImageView editContact;
        @Bind(R.id.add_black_list)
        ImageView addBlackList;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
