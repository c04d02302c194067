/*
 * Runs a one-to-one chat screen with a person or a business: it pages stored messages out of a
 * local ORMLite table into mConversation, and the inner AdapterConversation renders that list
 * directly. Text, files, images, recorded audio, contact cards and shared positions are each
 * stored first as a ChatRoom row with visto false and then uploaded through the Retrofit API; a
 * successful response flips visto, saves the row again and calls sendPendingMessages, which chains
 * the next unsent row. The isSendingPending flag keeps those chained uploads to one at a time. A
 * single MediaPlayer is shared by all audio rows, and each row listens on its own PublishSubject
 * for play, pause and progress events. A 100 ms ticker drives three things: playback progress, the
 * toolbar swap for selection mode, and the 30 second recording countdown. onCreate must decode the
 * USER_TO_CHAT extra into mContact before the draft restore, view setup and first page load,
 * because all three read it.
 */
package com.rr.localizme.modules.chat;

import android.Manifest;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.Base64;
import android.util.Log;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.Holder;
import com.rr.localizme.R;
import com.rr.localizme.api.http.ApiUtils;
import com.rr.localizme.api.http.DefaultResponse;
import com.rr.localizme.api.http.DefaultResponseUser;
import com.rr.localizme.application.BaseActivity;
import com.rr.localizme.explorer.PreferencesFactoryForExplorer;
import com.rr.localizme.infraestructure.ormhelper.DBConnection;
import com.rr.localizme.infraestructure.ormhelper.DBHelper;
import com.rr.localizme.leak.Singleton;
import com.rr.localizme.listener.MessageService;
import com.rr.localizme.listener.MessageServiceImpl;
import com.rr.localizme.models.ChatRoom;
import com.rr.localizme.models.CheckOutTaxi;
import com.rr.localizme.models.Contact;
import com.rr.localizme.models.ContactBussines;
import com.rr.localizme.models.ImagesBasic;
import com.rr.localizme.models.Place;
import com.rr.localizme.models.User;
import com.rr.localizme.modules.map.MapActivity;
import com.rr.localizme.modules.taxi.PetitionTaxi;
import com.rr.localizme.util.AppConstant;
import com.rr.localizme.util.AppConstantFunctions;
import com.rr.localizme.util.FileSelector;
import com.rr.localizme.util.Jsonable;
import com.squareup.picasso.Picasso;
import com.yalantis.ucrop.util.FileUtils;
import com.zet.enterprises.multimediapicker.MultimediaPicker;
import com.zet.enterprises.multimediapicker.model.Image;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatPersonalActivity extends BaseActivity {
    /**
     * Connection used by loadBannerBasicFor; it is taken from the Singleton on the first banner
     * lookup and reused after that.
     */
    private DBConnection mDb;
    /**
     * Rows the adapter renders, oldest first within each loaded page. Sends, deletes and page
     * loads edit this list and then notify mAdapter with positions taken from it, so both must
     * change together or the RecyclerView positions drift.
     */
    private List<ChatRoom> mConversation = new ArrayList<>();

    /**
     * Request codes matched in onActivityResult: REQUEST_PICK_PHOTO is passed to the image picker,
     * and the explorer codes select the branches that turn a returned URI into a file before
     * loadFile.
     */
    private static final int REQUEST_PICK_PHOTO = 5;
    private static final int CHOOSE_FILE_REQUESTCODE = 2;
    private static final int FILE_FROM_EXPLORER = 6;
    private static final int AUDIO_FILE_FROM_EXPLORER = 7;

    /**
     * original right margin of microphoneButtonCancel
     */
    private int rightMargin = -1;
    /**
     * width of microphoneButtonCancelParent
     */
    private int maxWidth = -1;
    /**
     * Both flags below describe the input area, whose button visibility setMicrophoneVisible
     * actually reads from microphoneButton itself.
     */
    private boolean sendButtonVisible;
    private boolean microphoneVisible;
    /**
     * True while mediaPlayer holds a started track, whether paused or not; playOrPauseAudio sets
     * it and stopAudio or onPause clear it together with mediaPlayer and currentAudioFile.
     */
    private boolean playing = false;
    /**
     * Set by drag-location events while the microphone drag is in progress and cleared when the
     * drag ends; while it is true the ticker in initListeners counts the recording time down.
     */
    private boolean isRecording = false;

    /**
     * Read from the IS_FOR_MY_BUSSINE intent extra; forMyBussine below holds the same value and is
     * the one the page query reads.
     */
    public boolean isForMyBussine;
    private DBConnection mDbConnection;
    /**
     * Helper for the ChatRoom table on this activity's own connection; page loads, sends, deletes
     * and adapter updates all write through it.
     */
    private DBHelper<ChatRoom, Integer> mDbHelper;

    /**
     * Multipart part of the upload being built, replaced by sendFileMessage and sendImageMessage
     * before each request.
     */
    private MultipartBody.Part filePartLogo;
    /**
     * Handler whose queued callbacks onStop and onDestroy remove by the mRunnableChekNewMessages
     * reference.
     */
    private Handler mAddMessageHandler;
    /**
     * Current page loader; onCreate creates one and loadConversationTask replaces it with a fresh
     * task each time, since an AsyncTask can only be executed once.
     */
    LoadConversation mTask;
    AlertDialog.Builder mBuilder;
    AlertDialog mDialogImage;
    MessageService messageService;

    /**
     * Same extra as isForMyBussine; LoadConversation uses this copy to choose between the business
     * query and the person query.
     */
    boolean forMyBussine = false;
    int idBussine = -1;
    @BindView(R.id.nameTextView)
    TextView nameTextView;
    @BindView(R.id.phoneTextView)
    TextView phoneTextView;
    @BindView(R.id.profileImage)
    ImageView profileImage;
    @BindView(R.id.messageEditText)
    EditText messageEditText;
    @BindView(R.id.send_message_btn)
    ImageButton sendMessageBtn;
    @BindView(R.id.microphoneButton)
    ImageButton microphoneButton;
    @BindView(R.id.microphoneButtonCancel)
    ImageButton microphoneButtonCancel;
    @BindView(R.id.microphoneButtonCancelParent)
    FrameLayout microphoneButtonCancelParent;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.send_sound)
    FloatingActionButton sendSound;
    @BindView(R.id.send_file)
    FloatingActionButton sendFile;
    @BindView(R.id.send_image_btn)
    ImageButton sendImageBtn;
    @BindView(R.id.send_adjunt_file)
    ImageButton sendAdjuntFile;
    @BindView(R.id.send_contact)
    FloatingActionButton sendContact;
    @BindView(R.id.send_location)
    FloatingActionButton sendLocation;
    @BindView(R.id.view_attach)
    LinearLayout viewAttach;
    @BindView(R.id.countText)
    TextView countText;
    @BindView(R.id.toolbar_message_selected)
    TextView toolbarMessageSelected;
    @BindView(R.id.toolbar_btn_copy)
    ImageView toolbarBtnCopy;
    @BindView(R.id.toolbar_btn_delete)
    ImageView toolbarBtnDelete;
    @BindView(R.id.toolbar_selected_options)
    FrameLayout toolbarSelectedOptions;
    @BindView(R.id.toolbar_user_info)
    LinearLayout toolbarUserInfo;
    @BindView(R.id.text_record)
    TextView textRecord;
    @BindView(R.id.imagen_serviso)
    ImageView imageRecord;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    AdapterConversation mAdapter;
    /**
     * Milliseconds of recording counted by the ticker, 100 per tick; reset to zero whenever
     * isRecording is false.
     */
    int mTimeStats = 0;
    /**
     * Seconds left in a recording, starting at 30; the ticker shows it as 00:ss, and it returns to
     * 30 when it reaches zero or when the drag ends.
     */
    int mSecond = 30;
    int i = 0;
    /**
     * Page of rows fetched by LoadConversation.doInBackground; onPostExecute appends it to
     * mConversation. Each query replaces the list object, so nothing from a previous page is kept
     * here.
     */
    List<ChatRoom> mit = new ArrayList<>();
    View rotateRight, rotateLeft;
    int p = 0;
    /**
     * Guard that lets sendPendingMessages start only one upload at a time. It is set before each
     * request and cleared only inside a successful response, so the chain of pending sends
     * continues from there.
     */
    boolean isSendingPending = false;
    /**
     * Size of mConversation taken just before a page query; onPostExecute compares it with the new
     * size to tell whether the page added anything.
     */
    int oldCount = 0;
    boolean mSelectingImage = false;
    int oldposition = 0;
    /**
     * Whole-text pattern for a shared position: decimal, the letter A, a minus sign, decimal. For
     * example '10.5A-66.9' matches, while '10.5A66.9' and '10A-66.9' do not.
     */
    Pattern patterPoint = Pattern.compile("[0-9]+\\.[0-9]+[A]\\-[0-9]+\\.[0-9]+");
    /**
     * True while messages are being selected; the ticker switches the toolbar between the
     * selection options and the user info based on this flag.
     */
    boolean modeEdit = false;
    /**
     * Number of selected rows, shown in toolbarMessageSelected; reset to zero by delete, by back
     * and by deselecting the last row.
     */
    int mSelectedMessages = 0;
    /**
     * Arms row clicks for selection: while it is false a click only sets it to true, and later
     * clicks toggle selection. Deselecting the last row disarms it again.
     */
    boolean mYet = false;
    View bigImageView;
    private PreferencesFactoryForExplorer Pf;
    //---------------Cipher------------------------
    public static String SEED = "YOUR_CIPHER_SEED";
    /**
     * AES key built from the SEED bytes in onCreate; mCipher stays null until initCipherVar runs,
     * and both cipher helpers need it.
     */
    SecretKeySpec keySpec;
    Cipher mCipher;

    ImageView downloadFromServer;
    private DBHelper<ImagesBasic, Integer> imagesBasicIntegerDBHelper;

    /**
     * Row offset of the next page. It grows by quantity after each page that changes the list, so
     * successive loads read offsets 0, 50, 100 and so on.
     */
    private Long startLimit = 0L;
    /**
     * Rows per page passed as limit to the page query.
     */
    private long quantity = 50L;
    /**
     * File chooser shared by getSoundFile and mOpenFileToSend; it is created once, and each call
     * resets its type and replaces its callback.
     */
    FileSelector mFileSelector;

    public void onClick() {
    }

    /**
     * Chat partner decoded from the USER_TO_CHAT JSON extra; its id, email, isBussine and
     * mBussineId address every query and request on this screen.
     */
    public Contact mContact;
    /**
     * Preference read in onCreate: when it is false the refresh control is shown and fetches new
     * messages on tap; when it is true the control is hidden.
     */
    private boolean automaticUpdate = false;

    /**
     * Holds the ticker subscription and every per-row playback subscription; onDestroy disposes
     * them all at once.
     */
    CompositeDisposable disposables = new CompositeDisposable();

    //---------------Initialize------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_personal);
        ButterKnife.bind(this);
        sendAdjuntFile.setVisibility(View.VISIBLE);
        // The preference decides whether new messages come only from an explicit tap on the
        // refresh control.
        automaticUpdate = Singleton.getInstance().getmPreferencesFactory().getAutomaticUpdate();
        if (!automaticUpdate) {
            downloadFromServer.setOnClickListener(v -> updatefromserver());
        } else {
            downloadFromServer.setVisibility(View.GONE);
        }
        initFresco();
        // Registers this activity as the Singleton's context, which the Toasts, inflaters, Glide
        // calls and DB connections below use.
        Singleton.getInstance().setContext(this);

        isForMyBussine = getIntent().getBooleanExtra("IS_FOR_MY_BUSSINE", false);

        // Removes a posted notification by its fixed id; any failure is logged and ignored so
        // startup continues.
        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        try {
            nm.cancel(8586);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Makes sure the external cache directory exists, because copied and downloaded files are
        // written into its parent folder.
        try {
            Singleton.getInstance().getContext().getExternalCacheDir().mkdirs();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Marks this screen as the current activity; onStop and onDestroy set the marker back to
        // null.
        AppConstant.NOW_ACTIVITY = this;

        keySpec = new SecretKeySpec(AppConstantFunctions.stringToByte(SEED), "AES");
        mTask = new LoadConversation();
        mAddMessageHandler = new Handler();
        // The ChatRoom and CheckOutTaxi helpers share this connection; an SQLException leaves them
        // null and is only logged.
        mDbConnection = new DBConnection(this, null);
        messageService = new MessageServiceImpl(this);
        try {
            mDbHelper = new DBHelper<ChatRoom, Integer>(mDbConnection, ChatRoom.class);
            mDbCheckOutTaxi = new DBHelper<>(mDbConnection, CheckOutTaxi.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Must run before loadSavedMessage, initView and loadConversationTask, which all read
        // mContact.
        mContact = Jsonable.fromJson(getIntent().getStringExtra("USER_TO_CHAT"), Contact.class);
        firstTime = getIntent().getBooleanExtra("USER_TO_CHAT_FIRST_TIME", false);

        forMyBussine = getIntent().getBooleanExtra("IS_FOR_MY_BUSSINE", false);

        // Puts a saved draft for this chat into the text field before the rest of the views are
        // configured.
        loadSavedMessage();
        initView();

        // The adapter reads mConversation directly, so it can be attached before any page has
        // loaded.
        mAdapter = new AdapterConversation();
        recycleView.setAdapter(mAdapter);
        // A reference that onStop, onDestroy and onResume check and replace; removing callbacks
        // later depends on this exact object being the one that was posted.
        mRunnableChekNewMessages = () -> getNewMessages();
        initHandler();
        recordListener();
        initListeners();

        btnBack.setOnClickListener((v) -> {
            onBackPressed();
        });
        // Attach panel: the layout is inflated once, wrapped in ViewHolderForAttach (which wires
        // its buttons), and shown through DialogPlus from the attach button.
        mViewAttach = LayoutInflater.from(this).inflate(R.layout.layout_model_attach, null);
        mAttachHolder = new ViewHolderForAttach(mViewAttach);
        attachDialog = DialogPlus.newDialog(this).setContentHolder(mAttachHolder).create();

        // Starts the first page load; the partner details below are refreshed in the background
        // and do not block it.
        loadConversationTask();
        // Person chats refresh their Contact row from the API; business chats take their name from
        // the local Place table and rewrite the matching ContactBussines row.
        if (!mContact.isBussine) {
            loadUserInfo(mContact.id);
        } else {
            reloadPlaceInfo();
        }
        setupEditTextFocusListener();
    }

    /**
     * A tap and a focus gain both scroll the list to its end after a 200 ms delay, using the list
     * size at the moment the delay expires.
     */
    private void setupEditTextFocusListener() {
        messageEditText.setOnClickListener(v -> {
            // Delay para dar tiempo al teclado de aparecer
            new Handler().postDelayed(() -> {
                recycleView.smoothScrollToPosition(mConversation.size());
            }, 200);
        });

        messageEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                new Handler().postDelayed(() -> {
                    recycleView.smoothScrollToPosition(mConversation.size());
                }, 200);
            }
        });
    }

    /**
     * Looks up the business place by mContact.mBussineId; when it is found, its name replaces the
     * contact's name in the header, and the matching ContactBussines row is written back.
     * getContact must run before the write because it is the method that assigns mHelperConatct.
     */
    private void reloadPlaceInfo() {
        Place contact1 = getPLace();
        if (contact1 != null) {
            mContact.mName = contact1.name;
            if (nameTextView != null) {
                nameTextView.setText(mContact.mName);
            }
            // A null contact (no row, or an SQL error) skips the write, so mHelperConatct is only
            // used once getContact has created it.
            ContactBussines contact = getContact();
            if (contact != null) {
                try {
                    mHelperConatct.createOrUpdate(contact);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Helper for ContactBussines, recreated on every getContact call and used afterwards by
     * reloadPlaceInfo.
     */
    DBHelper<ContactBussines, Integer> mHelperConatct;

    /**
     * Returns the first ContactBussines whose bussine_id equals the chat's business id, or null
     * when there is no match or an SQLException occurs.
     */
    private ContactBussines getContact() {
        try {
            mHelperConatct = new DBHelper<>(Singleton.getInstance().getDbConnection(), ContactBussines.class);
            QueryBuilder<ContactBussines, Integer> queryBuilder = mHelperConatct.getElement().queryBuilder();
            queryBuilder.where().eq("bussine_id", mContact.mBussineId);
            PreparedQuery<ContactBussines> preparedQuery = queryBuilder.prepare();
            List<ContactBussines> myContacts = mHelperConatct.getElement().query(preparedQuery);
            if (myContacts.size() > 0) {
                return myContacts.get(0);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same lookup against the Place table by id, using a throwaway helper; returns null when
     * nothing matches or the query fails.
     */
    private Place getPLace() {
        try {
            DBHelper<Place, Integer> helper = new DBHelper<>(Singleton.getInstance().getDbConnection(), Place.class);
            QueryBuilder<Place, Integer> queryBuilder = helper.getElement().queryBuilder();
            queryBuilder.where().eq("id", mContact.mBussineId);
            PreparedQuery<Place> preparedQuery = queryBuilder.prepare();
            List<Place> myContacts = helper.getElement().query(preparedQuery);
            if (myContacts.size() > 0) {
                return myContacts.get(0);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void updatefromserver() {
        getNewMessages();
    }

    /**
     * Drafts are kept in preferences as a list of ChatRoom rows, each tied to a chat by user_to
     * and isBussine. A draft for this chat is put into the text field and dropped from the list;
     * the shortened list is saved back only when at least one draft matched, and drafts for other
     * chats are kept.
     */
    private void loadSavedMessage() {
        if (Singleton.getInstance().getmPreferencesFactory().getSavedMessage() != null) {
            List<ChatRoom> mRooms = Arrays.asList(Singleton.getInstance().getmPreferencesFactory().getSavedMessage());
            if (mRooms != null && mRooms.size() > 0) {
                List<ChatRoom> mFinalRooms = new ArrayList<>();
                boolean addAgain = false;
                // When several drafts belong to this chat, each overwrites the field, so the last
                // one in the list is what the user sees.
                for (ChatRoom mC : mRooms) {
                    if (mC.user_to == mContact.id && mC.isBussine == mContact.isBussine) {
                        //si tengo un mensaje pendiente para este chat entonces escribelo en el campo de texto
                        messageEditText.setText(mC.message_text);
                        addAgain = true;
                    } else {
                        mFinalRooms.add(mC);
                    }
                }

                if (addAgain) {
                    Singleton.getInstance().getmPreferencesFactory().AddNoSendMessage(mFinalRooms);
                }
            }
        }
    }

    /**
     * Fetches user i from the API and stores it as a ContactBussines with local id mId, marked as
     * a business under bussineId. Failed calls and non-successful responses change nothing.
     */
    private void loadUserInfoBussine(String bussineId, int mId, int i) {
        ApiUtils.getApiInterface().GetUserById(i).enqueue(new Callback<DefaultResponseUser>() {
            @Override
            public void onResponse(Call<DefaultResponseUser> call, Response<DefaultResponseUser> response) {
                if (response.isSuccessful()) {
                    DBHelper<ContactBussines, Integer> contactoTem = null;
                    try {
                        contactoTem = new DBHelper<>(Singleton.getInstance().getDbConnection(), ContactBussines.class);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    // Builds a fresh row from the response instead of editing a stored one, so
                    // createOrUpdate replaces every mapped field with the server's values.
                    ContactBussines contact = new ContactBussines();
                    User user = response.body().data;
                    contact.id = user.id;
                    contact.mId = mId;
                    contact.mName = user.mName;
                    contact.mEmail = user.mEmail;
                    contact.mImageUrl = user.mImage;
                    contact.isBussine = true;
                    contact.mBussineId = bussineId;
                    try {
                        contactoTem.createOrUpdate(contact);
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
     * Refreshes the local Contact row for user i from the API and saves it with createOrUpdate
     * whether or not a row already existed.
     */
    private void loadUserInfo(int i) {
        ApiUtils.getApiInterface().GetUserById(i).enqueue(new Callback<DefaultResponseUser>() {
            @Override
            public void onResponse(Call<DefaultResponseUser> call, Response<DefaultResponseUser> response) {
                if (response.isSuccessful()) {
                    DBHelper<Contact, Integer> mLocalUser = null;
                    try {
                        mLocalUser = new DBHelper<>(new DBConnection(Singleton.getInstance().getContext(), null), Contact.class);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    Contact contact = new Contact();
                    User user = response.body().data;
                    contact.id = user.id;
                    contact.mName = user.mName;
                    contact.mEmail = user.mEmail;
                    contact.mImageUrl = user.mImage;
                    contact.isBussine = false;
                    try {
                        // A new random local image path is set only when the stored image URL
                        // differs from the server's. If there is no stored row, the field access
                        // throws, the exception is caught, and mImagePath stays unset.
                        Contact mC = mLocalUser.getById(i);
                        if (!mC.mImageUrl.equals(user.mImage)) {
                            contact.mImagePath = Singleton.getInstance().getContext().getExternalCacheDir().getParent() + File.separator
                                    + UUID.randomUUID().toString() + ".png";
                        }
                    } catch (SQLException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        mLocalUser.createOrUpdate(contact);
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

    private void testCipher() {
        String temp = mCipherMessage("esto es un mensaje tu sabes");
        mDesCipherMessage(temp);
    }

    /**
     * Creates the AES Cipher used by both helpers below; either exception is logged and leaves
     * mCipher null.
     */
    private void initCipherVar() {
        try {
            mCipher = Cipher.getInstance("AES");
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    public String mCipherMessage(String mCipherString) {
        try {
            mCipher.init(Cipher.WRAP_MODE, keySpec);
            return AppConstantFunctions.byteToString(mCipher.doFinal(AppConstantFunctions.stringToByte(mCipherString)));
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String mDesCipherMessage(String mCipherString) {
        try {
            mCipher.init(Cipher.UNWRAP_MODE, keySpec);
            return AppConstantFunctions.byteToString(mCipher.doFinal(AppConstantFunctions.stringToByte(mCipherString)));
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Task that fetches new messages. onResume recreates it only while it is non-null; onDestroy
     * sets it to null.
     */
    Runnable mRunnableChekNewMessages;

    /**
     * Rejects a whole inserted chunk when any of its chars is a surrogate or an OTHER_SYMBOL, the
     * categories most emoji fall into. Returning "" drops the insertion and returning null keeps
     * it unchanged, so pasting 'hi' followed by an emoji drops the entire paste.
     */
    private class EmojiExcludeFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            for (int index = start; index < end; index++) {
                int type = Character.getType(source.charAt(index));
                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                    return "";
                }
            }
            return null;
        }
    }

    /**
     * Starts the ticker that drives playback progress, the toolbar mode and the recording
     * countdown, then wires copy, delete and the inline attach bar.
     */
    private void initListeners() {
        // interval emits on the io scheduler, and observeOn moves every tick to the main thread,
        // where the views below can be touched.
        Disposable disposable = Observable.interval(0, 100, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (playing || ChatPersonalActivity.this.mediaPlayer != null) {
                            int total = mediaPlayer.getDuration();
                            int time = mediaPlayer.getCurrentPosition();

                            // Percent of the track played, for example 15000 ms of 60000 ms gives
                            // 25. It is stored in progress, which the row subscribers read, and it
                            // is published only when the duration is positive.
                            int prog = Math.round((time / (float) total) * 100);
                            progress = prog;
                            if (total > 0) {
                                ChatPersonalActivity.this.playbackNotifications.onNext(new PlayBackNotification(ChatPersonalActivity.this.currentAudioFile, PlayBackNotification.PlayBackNotificationType.Progress, prog));
                            }

                        }
                        // Each tick flips the two toolbar areas only when their visibility
                        // disagrees with modeEdit, so an unchanged mode costs no layout work.
                        if (modeEdit) {
                            if (toolbarSelectedOptions.getVisibility() == View.GONE) {
                                toolbarUserInfo.setVisibility(View.GONE);
                                toolbarSelectedOptions.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (toolbarSelectedOptions.getVisibility() == View.VISIBLE) {
                                toolbarSelectedOptions.setVisibility(View.GONE);
                                toolbarUserInfo.setVisibility(View.VISIBLE);
                            }
                        }
                        // Countdown: mTimeStats grows by 100 per tick, so every tenth tick is a
                        // whole second and mSecond drops by one. It is shown as 00:ss, for example
                        // 7 shows 00:07 and 12 shows 00:12.
                        if (isRecording) {
                            mTimeStats += 100;
                            if (mSecond >= 0 && (mTimeStats % 1000) == 0) {
                                mSecond--;
                                textRecord.setText(String.format("00:%s%s", mSecond < 10 ? "0" : "", String.valueOf(mSecond)));
                            }

                            // At zero the recorder is ended, the counters restart at 30 s, and the
                            // cancel button returns to its first margin and is hidden.
                            if (mSecond == 0) {
                                mSecond = 30;
                                mTimeStats = 0;
                                messageService.endRecordingAudio();
                                ViewGroup.MarginLayoutParams cancelParams = (ViewGroup.MarginLayoutParams) microphoneButtonCancel.getLayoutParams();
                                // rightMargin and maxWidth are captured once, the first time they
                                // are needed, so every reset returns the cancel button to the
                                // margin from the layout.
                                if (rightMargin == -1) {
                                    rightMargin = cancelParams.rightMargin;
                                }
                                if (maxWidth == -1) {
                                    maxWidth = microphoneButtonCancelParent.getWidth();
                                }
                                cancelParams.rightMargin = rightMargin;
                                microphoneButtonCancel.setLayoutParams(cancelParams);
                                microphoneButtonCancelParent.setVisibility(View.GONE);
                            }

                        } else {
                            mTimeStats = 0;
                        }
                    }
                });
        disposables.add(disposable);
        // Tapping the inline attach bar hides it.
        viewAttach.setOnClickListener(view -> {
            viewAttach.setVisibility(View.GONE);
        });
        // Copies the text of the selected rows, one per line, and skips rows whose type marks an
        // image, audio, a position, a taxi or travel message, a contact card or a chat petition.
        // Nothing goes to the clipboard when no text qualifies.
        toolbarBtnCopy.setOnClickListener((v) -> {
            StringBuilder mS = new StringBuilder();
            for (ChatRoom mC : mConversation) {
                if (mC.isSelected && mC.message_text != null && !mC.message_file_extension.equals(".png")
                        && !mC.message_file_extension.equals("FILE_TYPE_ACCEPT_TRAVEL")
                        && !mC.message_file_extension.equals(".mp3")
                        && !mC.message_file_extension.equals("FILE_TYPE_SHARED_POSITION")
                        && !mC.message_file_extension.equals("CHAT_PETITION")
                        && !mC.message_file_extension.equals("FILE_TYPE_DECLINE_TRAVEL")
                        && !mC.message_file_extension.equals("FILE_TYPE_ACCEPT_TRAVEL")
                        && !mC.message_file_extension.equals("FILE_TYPE_USER")
                        && !mC.message_file_extension.equals("PLACE_IS_TAXI")) {
                    mS.append(mC.message_text);
                    mS.append("\n");
                }
            }
            if (mS.length() > 0) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText(null, mS.toString());
                clipboard.setPrimaryClip(clip);
                Snackbar.make(v, R.string.copy_mensajes, Snackbar.LENGTH_SHORT).show();
            }
        });
        // Asks for confirmation in a Snackbar; on confirm, each selected row is deleted from the
        // DB, and only rows whose delete succeeded are then removed from the list.
        toolbarBtnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(toolbar, R.string.sure_want_delete_mess, Snackbar.LENGTH_LONG).setAction("S\u00cd", new View.OnClickListener() {
                    @Override
                    public void onClick(View view1) {
                        try {
                            // Removal happens in a second loop because removing from mConversation
                            // while iterating over it with for-each would throw
                            // ConcurrentModificationException.
                            List<ChatRoom> mDeletes = new ArrayList<>();
                            for (ChatRoom mC : mConversation) {
                                if (mC.isSelected) {
                                    try {
                                        mDbHelper.deleteById(mC.mId);
                                        mDeletes.add(mC);
                                    } catch (SQLException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            for (ChatRoom mC : mDeletes) {
                                // The index is read before the removal so the notification names
                                // the position the row had, which keeps the later rows' positions
                                // correct.
                                int p = mConversation.lastIndexOf(mC);
                                mConversation.remove(mC);
                                mAdapter.notifyItemRangeRemoved(p, 1);
                            }
                            modeEdit = false;
                            mSelectedMessages = 0;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).show();

            }
        });
    }


    /**
     * The microphone button is its own drag target. recordAudio starts a drag with a 1x1 shadow,
     * each location event moves the cancel button's right margin to the finger's x position and
     * marks recording, and the end of the drag stops the recorder and sends the result as an .mp3
     * message.
     */
    private void recordListener() {
        microphoneButton.setOnDragListener((v, dragEvent) -> {
            ViewGroup.MarginLayoutParams cancelParams = (ViewGroup.MarginLayoutParams) microphoneButtonCancel.getLayoutParams();
            if (rightMargin == -1) {
                rightMargin = cancelParams.rightMargin;
            }
            if (maxWidth == -1) {
                maxWidth = microphoneButtonCancelParent.getWidth();
            }
            // Only location and end events do anything; the other actions fall through so the
            // listener still returns true and keeps receiving the drag.
            switch (dragEvent.getAction()) {
                case DragEvent.ACTION_DRAG_STARTED:
                    //no es necesario nada
                    break;
                case DragEvent.ACTION_DRAG_ENTERED:
                    //no es necesario nada
                    break;
                // The margin follows the finger's x position within the button; isRecording
                // becomes true only on the first move, not on drag start.
                case DragEvent.ACTION_DRAG_LOCATION:
                    //solo se la posicion
                    cancelParams.rightMargin = (int) dragEvent.getX();
                    microphoneButtonCancel.setLayoutParams(cancelParams);
                    isRecording = true;
                    break;
                case DragEvent.ACTION_DRAG_ENDED:
                    //no es necesario nada
                    break;
                case DragEvent.ACTION_DRAG_EXITED:

                    break;
                case DragEvent.ACTION_DROP:
                    break;
                default:
                    break;
            }
            // End of a drag during a recording: the countdown and the cancel button are reset,
            // then, if the recorder produced a file, a ChatRoom row is stored for it and uploaded.
            if (dragEvent.getAction() == DragEvent.ACTION_DRAG_ENDED) {
                if (isRecording) {
                    mSecond = 30;
                    mTimeStats = 0;
                    cancelParams.rightMargin = rightMargin;
                    microphoneButtonCancel.setLayoutParams(cancelParams);
                    microphoneButtonCancelParent.setVisibility(View.GONE);
                    isRecording = false;
                    try {
                        // endRecordingAudio returns the recorded file; a null result or a missing
                        // file means no message is created.
                        File mOut = messageService.endRecordingAudio();
                        if (mOut != null && mOut.exists()) {
                            ChatRoom toSend = new ChatRoom();
                            toSend.user_from = Singleton.getInstance().getmAppUser().id;
                            toSend.user_to = mContact.id;
                            toSend.message_file_path = mOut.getPath();
                            toSend.message_file_extension = ".mp3";
                            toSend.visto = false;
                            if (mConversation.size() > 0) {
                                // Provisional local id: the last row's id plus 1000, or 1000 in an
                                // empty chat; for example a last id of 42 gives 1042.
                                toSend.mId = mConversation.get(mConversation.size() - 1).mId + 1000;
                            } else {
                                toSend.mId = 1000;
                            }
                            // Business chats tag the row with the business id so the business page
                            // query finds it again.
                            if (mContact.isBussine) {
                                toSend.isBussine = true;
                                toSend.mBussineId = mContact.mBussineId;
                            }
                            toSend.created_at = DateTime.now().toString();
                            // Stored as unseen before the upload; sendFileMessage marks it seen on
                            // success, and otherwise sendPendingMessages can retry it later.
                            mDbHelper.createOrUpdate(toSend);
                            mConversation.add(toSend);
                            mAdapter.notifyItemInserted(mConversation.size() - 1);
                            sendFileMessage(toSend, ".mp3");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            return true;
        });

    }

    /**
     * Uploads the file at message_file_path as the form part 'message_audio' for every type, with
     * the extension passed along as the type field. On success the row is marked seen,
     * re-timestamped and saved, its view is refreshed, and the next pending row is sent.
     */
    private void sendFileMessage(ChatRoom mChatRoom, String mExtension) {
        String FileType;
        String mpath = mChatRoom.message_file_path;
        if (mExtension.contains("png")) {
            FileType = "image/*";
        } else {
            FileType = "*/*";
        }
        // Set before the request, so sendPendingMessages will not start a second upload while this
        // one is in flight.
        isSendingPending = true;
        File st = new File(mpath);
        RequestBody reqFileLogo = RequestBody.create(MediaType.parse(FileType), st);
        filePartLogo = MultipartBody.Part.createFormData("message_audio", st.getName(), reqFileLogo);
        recycleView.smoothScrollToPosition(mConversation.size());
        ApiUtils.getApiInterface().sendMessage(
                Singleton.getInstance().getmAppUser().mCode,
                Singleton.getInstance().getmAppUser().mEmail,
                mContact.mEmail,
                null,
                filePartLogo,
                null,
                null,
                mContact.isBussine,
                mContact.isBussine ? mContact.mBussineId : null, mExtension)
                .enqueue(new Callback<DefaultResponse>() {
                    @Override
                    public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                        if (response.isSuccessful()) {
                            try {
                                // The row is found by identity in the list, so the callback relies
                                // on the same object still being in mConversation.
                                int i = mConversation.indexOf(mChatRoom);
                                mChatRoom.visto = true;
                                if (mContact.isBussine) {
                                    mChatRoom.isBussine = true;
                                    mChatRoom.mBussineId = mContact.mBussineId;

                                }
                                mChatRoom.created_at = DateTime.now().toString();
                                mDbHelper.createOrUpdate(mChatRoom);
                                mConversation.get(i).visto = true;
                                mAdapter.notifyItemChanged(i);
                                isSendingPending = false;
                                // Chains the next unsent row once this upload has succeeded and
                                // the guard has been cleared.
                                sendPendingMessages();
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Error responses and network failures only show a Toast; the row
                            // keeps visto false and isSendingPending stays set.
                            Toast.makeText(Singleton.getInstance().getContext(), R.string.error_no_user, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<DefaultResponse> call, Throwable t) {
                        Toast.makeText(Singleton.getInstance().getContext(), R.string.net_error, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Without the RECORD_AUDIO permission it shows a Toast and requests it, so the user must start
     * again after granting. With the permission it starts the drag that recordListener handles,
     * then starts the recorder and shows the cancel area. It returns true in both cases.
     */
    public boolean recordAudio() {
        if (ActivityCompat.checkSelfPermission(Singleton.getInstance().getContext(),
                Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            ClipData data = ClipData.newPlainText("", "");
            MyDragShadowBuilder shadowBuilder = new MyDragShadowBuilder();
            // The button itself is passed as the drag's local state; the empty ClipData carries
            // nothing.
            microphoneButton.startDrag(data, shadowBuilder, microphoneButton, 0);
            messageService.startRecordingAudio();
            microphoneButtonCancelParent.setVisibility(View.VISIBLE);
        } else {
            messagePermision(getString(R.string.need_audio_permision));
            AppConstantFunctions.requestPermission(this, new String[]{Manifest.permission.RECORD_AUDIO});
        }
        return true;
    }

    /**
     * Runs on every text change: it swaps the microphone and attach buttons for the send button
     * and updates the character counter.
     */
    public void textChange(SpannableStringBuilder s) {
        setMicrophoneVisible(s.length() > 0);
        textChangeCount(s);
    }

    /**
     * Fetches new chats for this partner and shows the loading dialog while waiting; the dialog is
     * hidden after a successful response, an error response or a failure.
     */
    private void getNewMessages() {
        loadingDataDialog();
        ApiUtils.getApiInterface().getMyNewChats(Singleton.getInstance().getmAppUser().mCode, Singleton.getInstance().getmAppUser().mEmail, mContact.mEmail).enqueue(new Callback<DefaultResponse>() {
            @Override
            public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                if (response.isSuccessful()) {
                    for (ChatRoom mNewRoom : response.body().chats) {
                        try {
                            // Unseen rows have their server id recorded in preferences, even when
                            // they are already stored locally.
                            if (!mNewRoom.visto){
                                Singleton.getInstance().getmPreferencesFactory().mPendingCheckMessages(mNewRoom.mId);
                            }
                            // Only rows not yet stored (matched by SKU), with a non-null type that
                            // is not CHAT_PETITION, are copied into a new ChatRoom, saved and
                            // appended.
                            if (!existeChat(mNewRoom.mId) && mNewRoom.message_file_extension != null && !mNewRoom.message_file_extension.equals("CHAT_PETITION")) {
                                ChatRoom mTemp = new ChatRoom();
                                mTemp.user_to = mNewRoom.user_to;
                                mTemp.isBussine = mNewRoom.isBussine;
                                mTemp.user_from = mNewRoom.user_from;
                                mTemp.mBussineId = mNewRoom.mBussineId;
                                mTemp.message_file = mNewRoom.message_file;
                                mTemp.message_text = mNewRoom.message_text;
                                mTemp.alreadyRead = mNewRoom.alreadyRead;
                                mTemp.message_file_path = mNewRoom.message_file_path;
                                mTemp.message_file_extension = mNewRoom.message_file_extension;
                                mTemp.isSelected = mNewRoom.isSelected;
                                mTemp.updated_at = mNewRoom.updated_at;
                                // created_at is the local receive time, not a server value, so the
                                // adapter shows when this device fetched the message.
                                mTemp.created_at = DateTime.now().toString();
                                mTemp.message_image_file = mNewRoom.message_image_file;
                                mTemp.visto = mNewRoom.visto;
                                mTemp.message_attach = mNewRoom.message_attach;
                                mTemp.message_attach_file = mNewRoom.message_attach_file;
                                mTemp.message_contacto = mNewRoom.message_contacto;
                                mTemp.message_ubication = mNewRoom.message_ubication;
                                mTemp.message_video = mNewRoom.message_video;
                                mTemp.message_video_file = mNewRoom.message_video_file;
                                // SKU keeps the server id, which existeChat checks on the next
                                // fetch so the same message is not inserted twice.
                                mTemp.SKU = mNewRoom.mId;
                                mDbHelper.createOrUpdate(mTemp);
                                mConversation.add(mTemp);
                            }
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                    }
                    // A full refresh, because any number of rows may have been appended in the
                    // loop above.
                    mAdapter.notifyDataSetChanged();
                    recycleView.smoothScrollToPosition(mConversation.size());
                }
                hideloadingDataDialog();
            }

            @Override
            public void onFailure(Call<DefaultResponse> call, Throwable t) {
                hideloadingDataDialog();
            }
        });
    }

    /**
     * True when a stored row has sku equal to the given server id. An SQLException counts as not
     * found, so the caller would insert the row again.
     */
    private boolean existeChat(int id) {
        try {
            QueryBuilder<ChatRoom, Integer> mQueryBuilder = mDbHelper.getElement().queryBuilder();
            mQueryBuilder.where().eq("sku", id);
            PreparedQuery<ChatRoom> preparedQuery = mQueryBuilder.prepare();
            List<ChatRoom> mRooms = mDbHelper.getElement().query(preparedQuery);
            if (mRooms.size() > 0) {
                return true;
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }

        return false;
    }

    boolean firstTime;

    /**
     * Each call starts a fresh LoadConversation, since an AsyncTask runs only once; onPostExecute
     * advances startLimit, so the next call reads the following page.
     */
    public void loadConversationTask() {
        try {
            mTask = new LoadConversation();
            mTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads one page of this chat from the local DB off the main thread into mit, then on the main
     * thread appends it to mConversation, advances the page offset and resumes pending uploads.
     */
    private class LoadConversation extends AsyncTask {

        /**
         * The loading dialog goes up before the query starts and is hidden in onPostExecute on
         * both the normal and the exception path.
         */
        @Override
        protected void onPreExecute() {
            loadingDataDialog();
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Object s) {
            try {
                // Skips all list work when another activity has become current since the task
                // started.
                if (Singleton.getInstance().getmNowActivity() instanceof ChatPersonalActivity) {
                    if (mit.size() > 0) {
                        mConversation.addAll(mit);
                    }
                    // Only a change in size counts as a loaded page; an empty page leaves
                    // startLimit where it is, so the next load asks for the same offset again.
                    if (oldCount != mConversation.size()) {
                        if (oldCount < mConversation.size()) {
                            // setData ignores its range and refreshes the whole list.
                            mAdapter.setData(oldCount, mConversation.size() - oldCount);
                        }
                        // With one row or none there is nothing to scroll.
                        if (mConversation.size() > 1) {
                            recycleView.smoothScrollToPosition(mConversation.size());
                        }
                        startLimit = startLimit + quantity;
                    }
                    hideloadingDataDialog();
                    // Resumes uploading rows still marked unseen now that the history is in the
                    // list.
                    sendPendingMessages();

                }
            } catch (Exception e) {
                hideloadingDataDialog();
                e.printStackTrace();
            }
            super.onPostExecute(s);
        }

        /**
         * Runs on a background thread; it touches only the DB helper, oldCount and mit, and leaves
         * the views to onPostExecute.
         */
        @Override
        protected Object doInBackground(Object[] params) {
            try {
                QueryBuilder queryBuilder = mDbHelper.getElement().queryBuilder();
                // Newest first by id, at most quantity rows starting at offset startLimit,
                // filtered on messages to or from mContact.id together with the partner's business
                // id and is_bussine true.
                if (forMyBussine) {
                    queryBuilder.orderBy("id", false).limit(quantity).offset(startLimit).where().eq("user_from", mContact.id).and().eq("bussine_id", mContact.mBussineId).and().eq("is_bussine", true)
                            .or().eq("user_to", mContact.id).and().eq("bussine_id", mContact.mBussineId).and().eq("is_bussine", true);
                } else {
                    // Person chats filter on user_to or user_from equal to the partner's id
                    // together with is_bussine false.
                    queryBuilder.orderBy("id", false).limit(quantity).offset(startLimit).where().eq("user_to", mContact.id).and().eq("is_bussine", false).
                            or().eq("user_from", mContact.id).and().eq("is_bussine", false);
                }

                PreparedQuery preparedQuery = queryBuilder.prepare();
                // oldCount must be taken before onPostExecute appends the page, so the comparison
                // there sees the size before the page.
                oldCount = mConversation.size();
                mit.clear();
                mit = mDbHelper.getElement().query(preparedQuery);
                // Reversed so the page reads oldest to newest; for example ids 50 down to 1 become
                // 1 up to 50.
                Collections.reverse(mit);
            } catch (SQLException e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    public Observable<Integer> loadConversation() {
        return new Observable<Integer>() {
            @Override
            protected void subscribeActual(Observer<? super Integer> observer) {
                try {
                    QueryBuilder queryBuilder = mDbHelper.getElement().queryBuilder();
                    if (forMyBussine) {
                        queryBuilder.orderBy("id", false).limit(quantity).offset(startLimit).where().eq("user_from", mContact.id).or().eq("user_to", mContact.id).and().eq("bussine_id", mContact.mBussineId).and().eq("is_bussine", true);
                    } else {
                        queryBuilder.orderBy("id", false).limit(quantity).offset(startLimit).where().eq("user_to", mContact.id).or().eq("user_from", mContact.id).and().eq("is_bussine", false);
                    }

                    PreparedQuery preparedQuery = queryBuilder.prepare();
                    oldCount = mConversation.size();
                    mit.clear();
                    mit = mDbHelper.getElement().query(preparedQuery);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Appends a message built outside this screen's send paths, notifies the adapter at its index
     * and scrolls to the end.
     */
    public void addChatRoom(ChatRoom chatRoom) {
        mConversation.add(chatRoom);
        mAdapter.notifyItemInserted(mConversation.lastIndexOf(chatRoom));
        recycleView.smoothScrollToPosition(mConversation.size());
    }

    /**
     * Marks the first row whose mId equals lastSKU as seen and refreshes it, using the field p as
     * a running index; nothing changes when no row matches.
     */
    public void setMessageRead(int lastSKU) {
        p = 0;
        for (ChatRoom mR : mConversation) {
            if (mR.mId == lastSKU) {
                mConversation.get(p).visto = true;
                mAdapter.notifyItemChanged(p);
                break;
            }
            p++;
        }
    }

    /**
     * Stops and releases a track only while it is actually playing, tells its row to reset, and
     * clears the shared player state; a paused track keeps its player.
     */
    @Override
    public void onPause() {
        if (mediaPlayer != null && playbackNotifications != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            playbackNotifications.onNext(new PlayBackNotification(currentAudioFile, PlayBackNotification.PlayBackNotificationType.Stop));
            playing = false;
            mediaPlayer = null;
            currentAudioFile = null;
        }
        super.onPause();
    }

    /**
     * Starts at most one upload, and only when none is in flight. A queued taxi request text in
     * AppConstant takes priority; otherwise the first row that is neither seen nor downloaded is
     * resent as text or as a file. Each successful send calls back here, so unsent rows go out one
     * after another.
     */
    private void sendPendingMessages() {
        if (!isSendingPending) {
            // The taxi text is set outside this class; its presence alone decides this branch.
            if (AppConstant.PEDING_MESSAGE_TEXT_FOR_TAXI == null) {
                ChatRoom mPending = null;
                for (ChatRoom mC : mConversation) {
                    // The first unsent row in list order wins, so older messages are retried
                    // before newer ones.
                    if (!mC.visto && !mC.downloaded) {
                        mPending = mC;
                        break;
                    }
                }
                if (mPending != null) {
                    if (mPending.message_text != null) {
                        sendMessageText(mPending);
                    } else {
                        sendMessageFile(mPending);
                    }
                }
            } else {
                // Builds a TAXI_PETITION row for the taxi place with the queued text as its body,
                // stores it and shows it before sending.
                ChatRoom mTaxi = new ChatRoom();
                mTaxi.message_text = AppConstant.PEDING_MESSAGE_TEXT_FOR_TAXI;
                mTaxi.message_file_extension = "TAXI_PETITION";
                mTaxi.user_from = Singleton.getInstance().getmAppUser().id;
                mTaxi.user_to = mContact.id;
                mTaxi.isBussine = true;
                mTaxi.mBussineId = AppConstant.TAXI_PLACE_ID;
                mTaxi.visto = false;
                try {
                    mDbHelper.createOrUpdate(mTaxi);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                // Cleared before sending, so the next call of this method cannot queue the same
                // request a second time.
                AppConstant.PEDING_MESSAGE_TEXT_FOR_TAXI = null;
                mConversation.add(mTaxi);
                mAdapter.notifyItemInserted(mConversation.lastIndexOf(mTaxi));
                sendMessageText(mTaxi);
            }
        }
    }

    /**
     * Re-stamps the creation time and uploads through sendFileMessage with the row's stored
     * extension.
     */
    private void sendMessageFile(ChatRoom mPending) {
        mPending.created_at = DateTime.now().toString();
        sendFileMessage(mPending, mPending.message_file_extension);
    }

    /**
     * Same success handling as sendFileMessage, but the row's text goes as a text/plain part and
     * its type is sent as the extension field.
     */
    private void sendMessageText(ChatRoom mPending) {
        isSendingPending = true;
        mess = RequestBody.create(MediaType.parse("text/plain"), mPending.message_text);
        ApiUtils.getApiInterface().sendMessage(Singleton.getInstance().getmAppUser().mCode,
                Singleton.getInstance().getmAppUser().mEmail,
                mContact.mEmail,
                mess,
                null,
                null,
                null,
                mContact.isBussine,
                mContact.isBussine ? mContact.mBussineId : null, mPending.message_file_extension)
                .enqueue(new Callback<DefaultResponse>() {
                    @Override
                    public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                        if (response.isSuccessful()) {
                            try {
                                int i = mConversation.indexOf(mPending);
                                mPending.visto = true;
                                if (mContact.isBussine) {
                                    mPending.isBussine = true;
                                    mPending.mBussineId = mContact.mBussineId;
                                }
                                mPending.created_at = DateTime.now().toString();
                                mDbHelper.createOrUpdate(mPending);
                                mAdapter.notifyItemChanged(i);
                                isSendingPending = false;
                                sendPendingMessages();
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                        } else {
                            Toast.makeText(Singleton.getInstance().getContext(), R.string.error_no_user, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<DefaultResponse> call, Throwable t) {
                        Toast.makeText(Singleton.getInstance().getContext(), R.string.net_error, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Fills the header and configures the list. For persons it shows either a bundled icon for one
     * fixed contact id or the remote picture; for businesses it shows a Base64 logo from the local
     * images table, and nothing when there is none.
     */
    private void initView() {
        if (!mContact.isBussine) {
            // That fixed id gets the bundled drawable and a bordered background instead of a
            // picture loaded over the network.
            if (mContact.id == 35) {
                Glide.with(Singleton.getInstance().getContext()).load(R.drawable.support_icon).into(profileImage);
                profileImage.setBackgroundResource(R.drawable.back_border_radius_5_green);
            } else {
                Picasso.get().load(ApiUtils.url("http://rails-api.chatapp.example/public") + mContact.mImageUrl)
                        .placeholder(R.drawable.ic_person_black_24dp)
                        .error(R.drawable.ic_person_black_24dp).into(profileImage);
            }
        } else {
            // The business id is stored as a string and parsed to an int for the images table's
            // place_id.
            String mLogo = loadBannerBasicFor(Integer.parseInt(mContact.mBussineId));
            if (mLogo != null) {
                Glide.with(Singleton.getInstance().getContext()).load(Base64.decode(mLogo, Base64.DEFAULT)).asBitmap().error(R.mipmap.ic_launcher_round).into(profileImage);
            }
        }
        nameTextView.setText(mContact.mName);
        // A one-column GridLayoutManager lays the rows out as a vertical list.
        recycleView.setLayoutManager(new GridLayoutManager(this, 1));
        recycleView.setHasFixedSize(true);
        // Tapping the list hides the inline attach bar.
        recycleView.setOnClickListener(view -> {
            if (viewAttach.getVisibility() == View.VISIBLE) {
                viewAttach.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Returns the logo column of the lowest-id ImagesBasic row for the place, or null when there
     * is none or any error occurs. The connection and the helper are created on the first call and
     * reused afterwards.
     */
    private String loadBannerBasicFor(int place_id) {
        try {
            if (Pf == null) {
                Pf = new PreferencesFactoryForExplorer(Singleton.getInstance().getContext());
            }
            if (mDb == null) {
                // Singleton's places database; a connection to a missing path would create an empty one.
                mDb = Singleton.getInstance().getDbConnection();
            }
            if (imagesBasicIntegerDBHelper == null) {
                imagesBasicIntegerDBHelper = new DBHelper<>(mDb, ImagesBasic.class);
            }
            // Only the logo column is selected, so the other fields of the returned rows are not
            // filled.
            QueryBuilder<ImagesBasic, Integer> mQuery = imagesBasicIntegerDBHelper.getElement().queryBuilder();
            mQuery.selectColumns("logo").orderBy("id", true).where()
                    .eq("place_id", place_id);
            PreparedQuery<ImagesBasic> preparedQuery = mQuery.prepare();
            List<ImagesBasic> mBasicList = imagesBasicIntegerDBHelper.getElement().query(preparedQuery);
            if (mBasicList.size() > 0) {
                return mBasicList.get(0).mLogo;
            }
            return null;
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            return null;
        }
        return null;
    }

    /**
     * Click handler for the image and send buttons; the microphone case does nothing here.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.send_image_btn:
                selectAndSendImage();
                break;
            case R.id.microphoneButton:
                break;
            case R.id.send_message_btn:
                sendMessage();
                break;
        }
    }

    /**
     * mSelectingImage tells onRequestPermissionsResult to reopen the picker once the permissions
     * have been granted.
     */
    private void selectAndSendImage() {
        mSelectingImage = true;
        selectImageFromDevice();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Only request code 236 is handled. The first set flag among mSelectingImage,
        // askingContact, askingShareFile and askingShareSound decides which flow resumes; that
        // flag is cleared, and the flow runs again only if all of its permissions are now granted.
        switch (requestCode) {
            case 236: {
                if (grantResults.length > 0) {
                    // The flags are checked in a fixed order, so only one flow resumes per result
                    // even if several flags are set.
                    if (mSelectingImage) {
                        mSelectingImage = false;
                        if (ActivityCompat.checkSelfPermission(Singleton.getInstance().getContext(),
                                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                                && ActivityCompat.checkSelfPermission(Singleton.getInstance().getContext(),
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                                PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(Singleton.getInstance().getContext(),
                                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                            selectImageFromDevice();
                        }
                    } else if (askingContact) {
                        askingContact = false;
                        if (ActivityCompat.checkSelfPermission(Singleton.getInstance().getContext(),
                                Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                            actionSelectContact();
                        }
                    } else if (askingShareFile) {
                        askingShareFile = false;
                        if (ActivityCompat.checkSelfPermission(Singleton.getInstance().getContext(),
                                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                                && ActivityCompat.checkSelfPermission(Singleton.getInstance().getContext(),
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                                PackageManager.PERMISSION_GRANTED) {
                            actionShareFile();
                        }
                    } else if (askingShareSound) {
                        askingShareSound = false;
                        if (ActivityCompat.checkSelfPermission(Singleton.getInstance().getContext(),
                                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                                && ActivityCompat.checkSelfPermission(Singleton.getInstance().getContext(),
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                                PackageManager.PERMISSION_GRANTED) {
                            actionFoundSoundFule();
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * Opens the single-image picker with camera only when read storage, write storage and camera
     * are all granted. Otherwise it shows a Toast and requests write storage, adding camera to the
     * request when that is missing too.
     */
    private void selectImageFromDevice() {
        //CheckPermissions
        String[] PERMISSION = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (ActivityCompat.checkSelfPermission(Singleton.getInstance().getContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.checkSelfPermission(Singleton.getInstance().getContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.checkSelfPermission(Singleton.getInstance().getContext(),
                        Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    MultimediaPicker.create(ChatPersonalActivity.this)
                            .folderMode(true)
                            .folderTitle(getString(R.string.device)) //folder selection title
                            .imageTitle(getString(R.string.select_image)) //image selection title
                            .setOnlyImages(true)
                            .setOnlyVideos(false)
                            .single()
                            .showCamera(true).start(REQUEST_PICK_PHOTO);
                } else {
                    messagePermision(getString(R.string.camera_permissin));
                    AppConstantFunctions.requestPermission(this, new String[]{Manifest.permission.CAMERA});
                }
            } else {
                if (ActivityCompat.checkSelfPermission(Singleton.getInstance().getContext(),
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // Asks for both at once, so the user sees a single prompt when both
                    // permissions are missing.
                    PERMISSION = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA};
                }
                messagePermision(getString(R.string.storage_permissin));
                AppConstantFunctions.requestPermission(this, PERMISSION);
            }

        } else {
            if (ActivityCompat.checkSelfPermission(Singleton.getInstance().getContext(),
                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                PERMISSION = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA};
            }
            AppConstantFunctions.requestPermission(this, PERMISSION);
            messagePermision(getString(R.string.storage_permissin));
        }

    }

    /**
     * Long Toast used to explain each permission request.
     */
    private void messagePermision(String message) {
        Toast.makeText(Singleton.getInstance().getContext(), message, Toast.LENGTH_LONG).show();
    }

    private void sendMessageText(String message) {

    }

    /**
     * Sends the text field as one message: it stores the row unseen with the current mMessageType,
     * resets the type and clears the field, appends the row, then uploads it. On success the row
     * is marked seen, saved again, and the next pending row is sent.
     */
    private void sendMessage() {
        isSendingPending = true;
        if (!messageEditText.getText().toString().isEmpty()) {
            final ChatRoom[] mC = {new ChatRoom()};
            mC[0].user_from = Singleton.getInstance().getmAppUser().id;
            mC[0].user_to = mContact.id;
            mC[0].message_text = messageEditText.getText().toString();
            mC[0].visto = false;
            if (mContact.isBussine) {
                mC[0].isBussine = true;
                mC[0].mBussineId = mContact.mBussineId;
            }
            // The type set by a caller just before this call, for example
            // FILE_TYPE_SHARED_POSITION from onResume or FILE_TYPE_USER from the contact picker.
            mC[0].message_file_extension = mMessageType;
            mC[0].created_at = DateTime.now().toString();
            try {
                mDbHelper.createOrUpdate(mC[0]);
            } catch (SQLException e) {
                e.printStackTrace();
            }
            // The type applies to this one message only; every later send goes back to plain text
            // unless a caller sets the type again.
            mMessageType = "FILE_TYPE_NORMAL";
            messageEditText.setText("");
            mConversation.add(mC[0]);
            mAdapter.notifyItemInserted(mConversation.size() - 1);
            // The text is read back from the row, because the field was cleared above.
            mess = RequestBody.create(MediaType.parse("text/plain"), mC[0].message_text);
            recycleView.smoothScrollToPosition(mConversation.size());
            ApiUtils.getApiInterface().sendMessage(Singleton.getInstance().getmAppUser().mCode,
                    Singleton.getInstance().getmAppUser().mEmail,
                    mContact.mEmail,
                    mess,
                    null,
                    null,
                    null,
                    mContact.isBussine,
                    mContact.isBussine ? mC[0].mBussineId : null, mC[0].message_file_extension)
                    .enqueue(new Callback<DefaultResponse>() {
                        @Override
                        public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                            if (response.isSuccessful()) {
                                try {
                                    int i = mConversation.indexOf(mC[0]);
                                    mC[0].visto = true;
                                    if (mContact.isBussine) {
                                        mC[0].isBussine = true;
                                        mC[0].mBussineId = mContact.mBussineId;

                                    }
                                    mConversation.get(i).visto = true;
                                    mAdapter.notifyItemChanged(i);
                                    isSendingPending = false;
                                    mC[0].created_at = DateTime.now().toString();
                                    mDbHelper.createOrUpdate(mC[0]);
                                    sendPendingMessages();
                                } catch (SQLException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                Toast.makeText(Singleton.getInstance().getContext(), R.string.error_no_user, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<DefaultResponse> call, Throwable t) {
                            Toast.makeText(Singleton.getInstance().getContext(), R.string.net_error, Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    private RequestBody mess;

    /**
     * The argument is true when there is text: the send button and the counter are shown and the
     * microphone, attach and image buttons are hidden. Each branch acts only on a real change,
     * judged by the microphone's current visibility.
     */
    public void setMicrophoneVisible(boolean visible) {
        if (visible && microphoneButton.getVisibility() == View.VISIBLE) {
            sendMessageBtn.setVisibility(View.VISIBLE);
            microphoneButton.setVisibility(View.GONE);
            sendAdjuntFile.setVisibility(View.GONE);
            sendImageBtn.setVisibility(View.GONE);
            countText.setVisibility(View.VISIBLE);
        } else if (!visible && microphoneButton.getVisibility() == View.GONE) {
            microphoneButton.setVisibility(View.VISIBLE);
            sendImageBtn.setVisibility(View.VISIBLE);
            sendAdjuntFile.setVisibility(View.VISIBLE);
            sendMessageBtn.setVisibility(View.GONE);
            countText.setVisibility(View.GONE);
        }
    }

    /**
     * Type tag for the next sendMessage: FILE_TYPE_NORMAL unless a caller sets a special type
     * first.
     */
    String mMessageType = "FILE_TYPE_NORMAL";

    /**
     * Routes taps from the inline attach buttons; send_adjunt_file opens the DialogPlus panel
     * instead.
     */
    public void onClickAttachments(View v) {
        viewAttach.setVisibility(View.GONE);
        switch (v.getId()) {
            case R.id.send_adjunt_file:
                attachDialog.show();
                break;
            case R.id.send_sound:
                actionFoundSoundFule();
                break;
            case R.id.send_file:
                actionShareFile();
                break;
            case R.id.send_contact:
                actionSelectContact();
                break;
            // Sets REQUEST_FOR_LOCATION and opens MapActivity; onResume sends the position when
            // CHAT_PENDING_POSITION is set on return.
            case R.id.send_location:
                viewAttach.setVisibility(View.GONE);
                AppConstant.REQUEST_FOR_LOCATION = true;
                startActivity(new Intent(ChatPersonalActivity.this, MapActivity.class));
                break;
            default:
                break;
        }
    }

    private void getFileToSend() {
        mOpenFileToSend();
    }

    /**
     * Which permission-gated flow onRequestPermissionsResult should resume.
     */
    boolean askingContact = false;
    boolean askingShareSound = false;
    boolean askingShareFile = false;

    /**
     * Opens the system contact picker only when some app handles it; the result comes back to
     * onActivityResult under REQUEST_SELECT_CONTACT.
     */
    public void selectContact() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, REQUEST_SELECT_CONTACT);
        }
    }

    /**
     * With READ_CONTACTS it opens the picker at once; otherwise it sets askingContact so the
     * permission result reopens it.
     */
    private void actionSelectContact() {
        //CheckPermissions
        if (ActivityCompat.checkSelfPermission(Singleton.getInstance().getContext(),
                Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            selectContact();
        } else {
            askingContact = true;
            messagePermision(getString(R.string.perrmision_for_contact));
            AppConstantFunctions.requestPermission(ChatPersonalActivity.this, new String[]{Manifest.permission.READ_CONTACTS});
        }
    }

    /**
     * Needs both read and write storage. When one is missing it sets askingShareSound and requests
     * only the missing permission, so the result handler reopens the audio chooser.
     */
    private void actionFoundSoundFule() {
        if (ActivityCompat.checkSelfPermission(Singleton.getInstance().getContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.checkSelfPermission(Singleton.getInstance().getContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED) {
                getSoundFile();
            } else {
                askingShareSound = true;
                messagePermision(getString(R.string.storage_permissin));
                AppConstantFunctions.requestPermission(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
            }
        } else {
            askingShareSound = true;
            AppConstantFunctions.requestPermission(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
            messagePermision(getString(R.string.storage_permissin));
        }
    }

    /**
     * Same permission flow as the audio chooser, but it sets askingShareFile and opens the general
     * file chooser.
     */
    private void actionShareFile() {
        if (ActivityCompat.checkSelfPermission(Singleton.getInstance().getContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.checkSelfPermission(Singleton.getInstance().getContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED) {
                getFileToSend();
            } else {
                askingShareFile = true;
                messagePermision(getString(R.string.storage_permissin));
                AppConstantFunctions.requestPermission(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
            }
        } else {
            askingShareFile = true;
            AppConstantFunctions.requestPermission(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
            messagePermision(getString(R.string.storage_permissin));
        }
    }

    /**
     * Shows the shared chooser limited to mp3; the callback reads the chosen file from
     * AppConstant.FILE_SELECTED and sends it as .mp3.
     */
    public void getSoundFile() {

        if (mFileSelector == null) {
            mFileSelector = new FileSelector(this, "*");
        }
        mFileSelector.setType("mp3");
        // The callback is replaced on each call, so only the chooser opened last acts on a
        // selection.
        mFileSelector.onSelectedFile(ok -> {
            if (ok && AppConstant.FILE_SELECTED != null) {
                loadFile(AppConstant.FILE_SELECTED, ".mp3");
            }
        });
        mFileSelector.show();
    }

    /**
     * Back first closes the attach panel, then leaves selection mode and clears every selection,
     * and only otherwise returns to ChatRoomActivity and finishes this screen.
     */
    @Override
    public void onBackPressed() {
        if (attachDialog.isShowing()) {
            attachDialog.dismiss();
        } else if (modeEdit) {
            modeEdit = false;
            mSelectedMessages = 0;

            for (ChatRoom mC : mConversation) {
                mC.isSelected = false;
                mAdapter.notifyItemChanged(mConversation.lastIndexOf(mC));
            }
            mAdapter.notifyDataSetChanged();
        } else {
            // Flags read by ChatRoomActivity, set before it starts.
            AppConstant.FROM_CHAT_TO_ROOM = true;
            AppConstant.I_AM_PERSONAL_CHAT = true;
            startActivity(new Intent(this, ChatRoomActivity.class));
            finish();

        }
    }

    /**
     * Opens a stored file with any app that handles ACTION_VIEW; a missing file shows a Toast
     * instead.
     */
    public void openFile(String filePath) {
        File file = null;
        if (new File(filePath).exists()) {
            file = new File(filePath);
            Intent intent = new Intent();
            intent.setAction(android.content.Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // From Android N a file URI cannot be shared with other apps, so the FileProvider
            // authority (package name plus '.provider') supplies a content URI; older versions
            // pass the file URI directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setDataAndType(FileProvider.getUriForFile(Singleton.getInstance().getContext(), getPackageName() + ".provider", file), "*/*");
            } else {
                intent.setDataAndType(Uri.fromFile(file), "image/*");
            }
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            }
        } else {
            Toast.makeText(Singleton.getInstance().getContext(), R.string.file_deleted, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Makes a local copy and sends it. Images get a random name with their own extension and are
     * sent as .png; other files get a random name with no extension. For explorer files ext is the
     * file name itself and is stored as the message type.
     */
    private void loadFile(File path, String ext) {
        final String[] mtype = {ext};
        final File[] mRoute = {new File(Singleton.getInstance().getContext().getExternalCacheDir().getParent() + File.separator + UUID.randomUUID().toString())};
        // .png or .jpg, checked case-insensitively; for example 'Photo.JPG' counts as an image and
        // is copied under a new .jpg name.
        if (ext.equals(".png") || ext.toLowerCase().endsWith(".png") || ext.toLowerCase().endsWith(".jpg")) {
            mRoute[0] = new File(Singleton.getInstance().getContext().getExternalCacheDir().getParent() + File.separator + UUID.randomUUID().toString()
                    + (ext.toLowerCase().endsWith(".png") ? ".png" : ".jpg"));
            File mCompressed = AppConstantFunctions.compressImage(path.getPath());
            if (mCompressed != null) {
                path = mCompressed;
            }
            mtype[0] = ".png";
        }

        // Non-image files over 1000 KiB are refused: 1,200,000 bytes gives 1171 and is rejected,
        // while images pass whatever their size.
        if (path.length() / 1024 > 1000 && !mtype[0].equals(".png")) {
            Toast.makeText(Singleton.getInstance().getContext(), R.string.file_to_big, Toast.LENGTH_LONG).show();
        } else {
            // Copies captured as effectively final locals for the anonymous task below.
            String finalMType = mtype[0];
            File finalFrom = path;
            AsyncTask mTaskLoadFile = new AsyncTask() {
                ChatRoom mRoom = null;

                @Override
                protected void onPostExecute(Object o) {

                    String finalMType1 = finalMType;
                    try {
                        // Only touches the list while this chat is still the current activity.
                        if (Singleton.getInstance().getmNowActivity() instanceof ChatPersonalActivity) {
                            if (mRoom != null) {
                                mConversation.add(mRoom);
                                mAdapter.notifyItemInserted(mConversation.size() - 1);
                                mRoom.created_at = DateTime.now().toString();
                                sendFileMessage(mRoom, finalMType1);
                            } else {
                                Toast.makeText(Singleton.getInstance().getContext(), R.string.error_loading_file, Toast.LENGTH_LONG).show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Cleared on every outcome, so the next chooser starts without a stale
                    // selection.
                    AppConstant.FILE_SELECTED = null;
                    super.onPostExecute(o);
                }


                @Override
                protected Object doInBackground(Object[] params) {
                    // Runs on a background thread: it copies the file, builds the row with a
                    // provisional id, and stores it as unseen.
                    if (copyFile(finalFrom, mRoute[0])) {
                        ChatRoom toSend = new ChatRoom();
                        toSend.user_from = Singleton.getInstance().getmAppUser().id;
                        toSend.user_to = mContact.id;
                        toSend.message_file_path = mRoute[0].getPath();
                        toSend.message_file_extension = finalMType;
                        toSend.visto = false;
                        // Same provisional id rule as recorded audio: the last id plus 1000, or
                        // 1000 when the chat is empty.
                        if (mConversation.size() > 0) {
                            toSend.mId = mConversation.get(mConversation.size() - 1).mId + 1000;
                        } else {
                            toSend.mId = 1000;
                        }
                        if (mContact.isBussine) {
                            toSend.isBussine = true;
                            toSend.mBussineId = mContact.mBussineId;
                        }
                        try {
                            mDbHelper.createOrUpdate(toSend);
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                        mRoom = toSend;
                    }
                    return null;
                }
            };

            mTaskLoadFile.execute();
            // Registered in the shared list of running tasks.
            AppConstant.ACTIVE_TASK.add(mTaskLoadFile);
        }
    }

    /**
     * Byte copy in 1 KiB chunks; returns false when the source is missing or anything throws along
     * the way.
     */
    private boolean copyFile(File mRoute, File ToSave) {
        try {
            if (mRoute.exists()) {
                InputStream in = new FileInputStream(mRoute);
                OutputStream out = new FileOutputStream(ToSave);
                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
                in.close();
                out.close();
                return true;
            }
            return false;
        } catch (NullPointerException e) {
            e.printStackTrace();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Reads the _data column of the first row of the URI's cursor. Returns null when the resolver
     * gives no cursor or anything fails, and the cursor is closed in every case.
     */
    public String getRealPathFromURI(Uri contentUri) {
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(contentUri, null, null, null, null);
            if (cursor != null) {
                int column_index = cursor.getColumnIndexOrThrow("_data");
                cursor.moveToFirst();
                return cursor.getString(column_index);
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private Uri currentPhotoUri;

    /**
     * Uploads the image at currentPhotoUri, compressed when possible, as the form part
     * 'message_image' of type .png, after storing a local unseen row with a provisional id.
     */
    private void sendImageMessage() {
        final ChatRoom[] mC = {new ChatRoom()};
        String image = AppConstantFunctions.getPathFromUri(Singleton.getInstance().getContext(), currentPhotoUri);
        File st = new File(image);
        File mCompressed = AppConstantFunctions.compressImage(image);
        if (mCompressed != null) {
            st = mCompressed;
        }
        RequestBody reqFileLogo = RequestBody.create(MediaType.parse("image/jpg"), st);
        filePartLogo = MultipartBody.Part.createFormData("message_image", st.getName(), reqFileLogo);

        mC[0] = new ChatRoom();
        mC[0].user_from = Singleton.getInstance().getmAppUser().id;
        mC[0].user_to = mContact.id;
        mC[0].message_file_path = image;
        mC[0].message_file_extension = ".png";
        mC[0].visto = false;
        mC[0].created_at = DateTime.now().toString();


        // Same provisional id rule: the last row's id plus 1000, or 1000.
        if (mConversation.size() > 0) {
            mC[0].mId = mConversation.get(mConversation.size() - 1).mId + 1000;
        } else {
            mC[0].mId = 1000;
        }
        try {
            mDbHelper.createOrUpdate(mC[0]);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        messageEditText.setText("");
        loadConversation();

        ApiUtils.getApiInterface().sendMessage(
                Singleton.getInstance().getmAppUser().mCode,
                Singleton.getInstance().getmAppUser().mEmail,
                mContact.mEmail,
                null,
                filePartLogo,
                null,
                null,
                mContact.isBussine,
                mContact.isBussine ? mContact.mBussineId : null, ".png")
                .enqueue(new Callback<DefaultResponse>() {
                    @Override
                    public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                        if (response.isSuccessful()) {
                            try {
                                // On success the local row is deleted and replaced by the chat row
                                // the server returns, which keeps the local path and is marked
                                // seen.
                                mDbHelper.deleteById(mC[0].mId);
                                mConversation.remove(mC[0]);
                                mAdapter.notifyDataSetChanged();
                                mAdapter.notifyItemRemoved(mConversation.size());
                                mC[0] = response.body().chat;
                                mC[0].message_file_path = image;
                                mC[0].visto = true;
                                mC[0].created_at = DateTime.now().toString();
                                mDbHelper.createOrUpdate(mC[0]);
                                loadConversation();
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                        } else {
                            Toast.makeText(Singleton.getInstance().getContext(), R.string.error_no_user, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<DefaultResponse> call, Throwable t) {
                        Toast.makeText(Singleton.getInstance().getContext(), R.string.net_error, Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     * Builds one zoomable image dialog the first time it is needed (3x maximum and double-tap
     * zoom, plus rotate buttons that turn 90 degrees) and reuses it; later calls only change the
     * image.
     */
    private void showImageBig(File imageFile) {
        if (bigImageView == null) {
            bigImageView = LayoutInflater.from(Singleton.getInstance().getContext()).inflate(R.layout.layout_modeil_image, null);
            rotateLeft = bigImageView.findViewById(R.id.rotate_left);
            rotateRight = bigImageView.findViewById(R.id.rotate_right);
            mImageDialog = (SubsamplingScaleImageView) bigImageView.findViewById(R.id.image_big);
            mImageDialog.setMaxScale(3);
            mImageDialog.setDoubleTapZoomScale(3);
            rotateRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mImageDialog.setRotation(mImageDialog.getRotation() + 90);
                }
            });
            rotateLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mImageDialog.setRotation(mImageDialog.getRotation() - 90);
                }
            });
        }
        if (mBuilder == null) {
            mBuilder = new AlertDialog.Builder(Singleton.getInstance().getContext());
            mBuilder.setView(bigImageView);
        }
        // Only the image changes on reuse; the view, the builder and the dialog are kept.
        mImageDialog.setImage(ImageSource.uri(Uri.fromFile(imageFile)));
        if (mDialogImage == null) {
            mDialogImage = mBuilder.create();
        }
        // Cancelling resets the rotation, so the next image opens upright.
        mDialogImage.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                mImageDialog.setRotation(0);
            }
        });
        mDialogImage.show();
    }

    SubsamplingScaleImageView mImageDialog;

    /**
     * A whole-string match, so any text around the coordinates makes it fail.
     */
    private boolean isSharedPosition(String text) {
        return patterPoint.matcher(text).matches();
    }

    /**
     * Reduces a stored path or name to its last path segment, so a remote value cannot place the
     * file outside the cache folder. Null, empty, '.' and '..' become a random UUID; for example
     * 'a/b/song.mp3' gives 'song.mp3' and '../' gives a UUID.
     */
    private String fileNameOnly(String name) {
        String base = name == null ? "" : new File(name).getName();
        if (base.isEmpty() || base.equals(".") || base.equals("..")) {
            return UUID.randomUUID().toString();
        }
        return base;
    }

    /**
     * Points the row's local path at the cache parent folder and saves it, then queues a
     * DownloadsChat unless the active list already holds one for this row.
     */
    private void downloadFile(ChatRoom mR) {
        try {
            Singleton.getInstance().getContext().getExternalCacheDir().mkdirs();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The local name comes from the stored path's last segment, or from a random UUID when
        // there is no path.
        String mPath = mR.message_file_path != null ? Singleton.getInstance().getContext().getExternalCacheDir().getParent() + File.separator + fileNameOnly(mR.message_file_path)
                : Singleton.getInstance().getContext().getExternalCacheDir().getParent() + File.separator + UUID.randomUUID().toString();
        mR.message_file_path = mPath;
        try {
            mDbHelper.createOrUpdate(mR);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // With no download running it joins the active list; otherwise it waits in the pending
        // list.
        if (!checkDownload(mR) && !AppConstant.IS_DOWNLOADING) {
            AppConstant.DOWLOADS_CHATS_RESOURCES.add(new DownloadsChat(Singleton.getInstance().getContext(), mPath, mDbHelper, false, true, false, mR));
        } else if (!checkDownload(mR) && AppConstant.IS_DOWNLOADING) {
            AppConstant.PENDINGDOWNLOADS.add(new DownloadsChat(Singleton.getInstance().getContext(), mPath, mDbHelper, false, true, false, mR));
        }
        startDownloadServices();
    }

    /**
     * Same queueing as downloadFile but for message_image_file, with a random .png name when there
     * is none, and with the DownloadsChat flags set for an image.
     */
    private void downloadImageFile(ChatRoom mR) {
        String mPath = mR.message_image_file != null ? Singleton.getInstance().getContext().getExternalCacheDir().getParent() + File.separator + fileNameOnly(mR.message_image_file)
                : Singleton.getInstance().getContext().getExternalCacheDir().getParent() + File.separator + UUID.randomUUID().toString() + ".png";
        mR.message_image_file = mPath;
        try {
            mDbHelper.createOrUpdate(mR);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        if (!checkDownload(mR) && !AppConstant.IS_DOWNLOADING) {
            AppConstant.DOWLOADS_CHATS_RESOURCES.add(new DownloadsChat(Singleton.getInstance().getContext(), mPath, mDbHelper, true, false, false, mR));
        } else if (!checkDownload(mR) && AppConstant.IS_DOWNLOADING) {
            AppConstant.PENDINGDOWNLOADS.add(new DownloadsChat(Singleton.getInstance().getContext(), mPath, mDbHelper, true, false, false, mR));
        }
        startDownloadServices();
    }

    /**
     * Starts the downloader for the queued list only when nothing is downloading; it is given the
     * adapter it refreshes.
     */
    private void startDownloadServices() {
        if (!AppConstant.IS_DOWNLOADING) {
            AppConstantFunctions.downloadResources(mAdapter);
        }
    }

    /**
     * True when the active download list already holds an entry for this row id.
     */
    private boolean checkDownload(ChatRoom mR) {
        if (AppConstant.DOWLOADS_CHATS_RESOURCES.size() > 0) {
            for (DownloadsChat mDownload : AppConstant.DOWLOADS_CHATS_RESOURCES) {
                if (Objects.equals(mDownload.mChatRoom.mId, mR.mId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Writes the bitmap to the row's image path.
     */
    private void saveImageBitMap(Bitmap bitmap, ChatRoom mR) {
        AppConstantFunctions.saveBm(bitmap, mR.message_image_file);
    }

    /**
     * Saves an unsent draft into the preference list under this chat's user_to and isBussine, for
     * loadSavedMessage to restore. Then it swaps out the check runnable and clears the
     * current-activity marker.
     */
    @Override
    public void onStop() {
        if (!messageEditText.getText().toString().isEmpty()) {
            ChatRoom mPending = new ChatRoom();
            mPending.message_text = messageEditText.getText().toString();
            mPending.user_from = Singleton.getInstance().getmAppUser().id;
            mPending.user_to = mContact.id;
            mPending.isBussine = mContact.isBussine;
            List<ChatRoom> mSaved = null;
            // Existing drafts are copied into a new ArrayList, because Arrays.asList gives a
            // fixed-size list that cannot take add.
            if (Singleton.getInstance().getmPreferencesFactory().getSavedMessage() != null) {
                mSaved = Arrays.asList(Singleton.getInstance().getmPreferencesFactory().getSavedMessage());
            }
            if (mSaved == null || mSaved.size() == 0) {
                mSaved = new ArrayList<>();
            }
            // The draft is appended after the existing ones; loadSavedMessage later gives the
            // field the last matching entry.
            List<ChatRoom> mFinalRooms = new ArrayList<>();
            for (ChatRoom mC : mSaved) {
                mFinalRooms.add(mC);
            }
            mFinalRooms.add(mPending);
            Singleton.getInstance().getmPreferencesFactory().AddNoSendMessage(mFinalRooms);
        }
        // The field is replaced before removeCallbacks runs, so the removal targets the new empty
        // runnable.
        if (mRunnableChekNewMessages != null) {
            mRunnableChekNewMessages = () -> {
            };
            mAddMessageHandler.removeCallbacks(mRunnableChekNewMessages);
        }
        // Cleared here and set again in onResume.
        AppConstant.NOW_ACTIVITY = null;
        super.onStop();
    }

    /**
     * Removes pending callbacks, cancels a running page load, and disposes the ticker and all row
     * subscriptions.
     */
    @Override
    public void onDestroy() {
        if (mRunnableChekNewMessages != null) {
            mAddMessageHandler.removeCallbacks(mRunnableChekNewMessages);
            mRunnableChekNewMessages = null;
        }
        // Only a running task is cancelled; a pending or finished one is left as it is.
        if (mTask != null && mTask.getStatus() == AsyncTask.Status.RUNNING) {
            mTask.cancel(true);
        }
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
        AppConstant.NOW_ACTIVITY = null;
        super.onDestroy();
    }

    /**
     * Reloads a page when another screen has set IS_ON_PAUSE, registers this screen as current
     * again, and sends at most one automatic message.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared after starting the load, so one pause triggers one reload.
        if (AppConstant.IS_ON_PAUSE) {
            loadConversationTask();
            AppConstant.IS_ON_PAUSE = false;
        }
        AppConstant.NOW_ACTIVITY = this;
        // A non-null runnable is replaced by a fresh one that fetches new messages.
        if (mRunnableChekNewMessages != null) {
            mRunnableChekNewMessages = new Runnable() {
                @Override
                public void run() {
                    getNewMessages();
                }
            };
            initHandler();
        }
        // Each flag is cleared before its message is built, so the message goes out once;
        // position, acceptance and decline are checked in that order.
        if (AppConstant.CHAT_PENDING_POSITION) {
            AppConstant.CHAT_PENDING_POSITION = false;
            // Latitude, the letter A, then longitude; for example 4.6 and -74.1 give '4.6A-74.1',
            // which isSharedPosition recognises.
            String sharedPosition = AppConstant.SHARED_POSITION.getCoordinate().getLatitude() + "A" + AppConstant.SHARED_POSITION.getCoordinate().getLongitude();
            messageEditText.setText(sharedPosition);
            mMessageType = "FILE_TYPE_SHARED_POSITION";
            AppConstant.I_AM_PERSONAL_CHAT = true;
            sendMessage();
        } else if (AppConstant.ACCEPT_TRAVEL) {
            AppConstant.ACCEPT_TRAVEL = false;
            messageEditText.setText("Acepto el viaje.");
            mMessageType = "FILE_TYPE_ACCEPT_TRAVEL";
            sendMessage();
        } else if (AppConstant.DECLINE_TRAVEL) {
            AppConstant.DECLINE_TRAVEL = false;
            if (!AppConstant.IS_ACCEPT_TRAVEL) {
                messageEditText.setText("Lo siento no estoy interesado.");
                mMessageType = "FILE_TYPE_DECLINE_TRAVEL";
                sendMessage();
            }
        }

        Singleton.getInstance().setContext(this);
    }

    /**
     * Handles RESULT_OK results only: a picked photo, a file or audio chosen in the explorer, or a
     * picked contact.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Any other result code, including cancel, is ignored.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                // The picker returns a list; in single mode only its first image is used, sent as
                // .png.
                case REQUEST_PICK_PHOTO:
                    ArrayList<Image> images = intent.getParcelableArrayListExtra("selectedImages");
                    currentPhotoUri = Uri.fromFile(new File(images.get(0).getPath()));
                    loadFile(new File(images.get(0).getPath()), ".png");
                    break;
                // The URI's path is tried as a file first; when no such file exists the real path
                // is resolved, and nothing is sent if that file is missing too.
                case FILE_FROM_EXPLORER:
                    String filePath = intent.getData().getPath();
                    File mFile = new File(filePath);
                    if (mFile.exists()) {
                        //si existe es un file de verdad
                        loadFile(mFile, mFile.getName());

                    } else {
                        // Content URIs do not map to a file path directly, so the helper asks the
                        // resolver for the real path.
                        String mImageRealPath = AppConstantFunctions.getUriRealPath(Singleton.getInstance().getContext(), intent.getData());
                        if (mImageRealPath != null) {
                            File mImageFile = new File(mImageRealPath);
                            if (mImageFile.exists()) {
                                loadFile(mImageFile, mImageFile.getName());
                            }
                        } else {
                            Toast.makeText(Singleton.getInstance().getContext(), R.string.error_loading_file, Toast.LENGTH_LONG).show();
                        }
                    }
                    break;
                // Reads the picked contact's id, name and phone flag from its first row.
                case REQUEST_SELECT_CONTACT:
                    Uri contactData = intent.getData();
                    Cursor cursor = getContentResolver().query(contactData, null, null, null, null);
                    if (cursor.moveToFirst()) {
                        String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                        String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                        String hasPhone = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                        UserSharedMessage mShared = new UserSharedMessage();
                        mShared.nameShared = name;
                        String phoneNo = "no-phone";
                        // Phone numbers are queried only when HAS_PHONE_NUMBER is '1'; otherwise
                        // the card keeps 'no-phone'.
                        if (("1").equalsIgnoreCase(hasPhone)) {
                            Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                            if (phones.moveToFirst()) {
                                phoneNo = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            }
                            phones.close();
                        }
                        //get email and type
                        String emailAddress = "no-email";
                        // Takes the first email of the contact, or 'no-email' when there is none.
                        Cursor emails = getContentResolver().query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null,
                                ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?", new String[]{id}, null);
                        if (emails.moveToFirst()) {
                            emailAddress = emails.getString(emails.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
                        }
                        emails.close();

                        mShared.phoneShared = phoneNo;
                        mShared.emailShared = emailAddress;
                        // The card travels as JSON in the text field with type FILE_TYPE_USER, and
                        // the adapter parses it back into its three lines.
                        messageEditText.setText(Jsonable.toJson(mShared));
                        mMessageType = "FILE_TYPE_USER";
                        sendMessage();

                    }

                    break;
                // Same file-then-real-path fallback as FILE_FROM_EXPLORER, but every result is
                // sent as .mp3.
                case AUDIO_FILE_FROM_EXPLORER:

                    String filePathAudio = intent.getData().getPath();
                    File mAudioFile = new File(filePathAudio);
                    FileUtils.isMediaDocument(Uri.fromFile(mAudioFile));
                    if (mAudioFile.exists()) {
                        //si existe es un file de verdad
                        loadFile(mAudioFile, ".mp3");
                    } else {
                        String mRealPath = AppConstantFunctions.getUriRealPath(Singleton.getInstance().getContext(), intent.getData());
                        if (mRealPath != null) {
                            File mSoundFile = new File(mRealPath);
                            if (mSoundFile.exists()) {
                                loadFile(mSoundFile, ".mp3");
                            }
                        } else {
                            Toast.makeText(Singleton.getInstance().getContext(), R.string.error_load_file, Toast.LENGTH_LONG).show();
                        }
                    }
                    break;
            }

        }
    }

    /**
     * Any file type; the chosen file's own name is passed as the type to loadFile.
     */
    public void mOpenFileToSend() {
        if (mFileSelector == null) {
            mFileSelector = new FileSelector(this, "*");
        }
        mFileSelector.setType("*");
        mFileSelector.onSelectedFile(ok -> {
            if (ok && AppConstant.FILE_SELECTED != null) {
                loadFile(AppConstant.FILE_SELECTED, AppConstant.FILE_SELECTED.getName());
            }
        });
        mFileSelector.show();
    }

    private void showImage(File file) {
        images.clear();
    }

    /**
     * Shows the length out of 1000 and colours it: red above 1000, where the last character is
     * also removed; orange from 801 to 999; black otherwise, so exactly 1000 shows black.
     */
    public void textChangeCount(SpannableStringBuilder s) {
        countText.setText(String.valueOf(s.length()) + "/1000");
        if (s.length() > 0) {
            // Over the limit the last character is cut, for example 1001 characters go back to
            // 1000.
            if (s.length() > 1000) {
                countText.setTextColor(getResources().getColor(R.color.redType));
                String mTrimmed = s.toString().substring(0, s.length() - 1);
                if (s.length() > 1000 || s.toString().charAt(s.length() - 1) != ' ') {
                    messageEditText.setText(mTrimmed);
                    messageEditText.setSelection(mTrimmed.length() - 2);
                }
            } else if (s.length() > 800 && s.length() < 1000) {
                countText.setTextColor(getResources().getColor(R.color.orange));
            } else {
                countText.setTextColor(getResources().getColor(R.color.black));
            }
        }
    }

    private void changeToModeEdit() {
    }

    private void initFresco() {
    }

    private void initHandler() {
    }

    public View mViewAttach;
    private List<Uri> images = new ArrayList<>();

    public ViewHolderForAttach mAttachHolder;

    private DBHelper<CheckOutTaxi, Integer> mDbCheckOutTaxi;

    static final int REQUEST_SELECT_CONTACT = 635;

    /**
     * Contact card sent as JSON in message_text with type FILE_TYPE_USER; the serialized names are
     * the JSON keys the adapter parses back.
     */
    static public class UserSharedMessage {
        @SerializedName("nameShared")
        public String nameShared;
        @SerializedName("phoneShared")
        public String phoneShared;
        @SerializedName("emailShared")
        public String emailShared;
    }

    /**
     * DialogPlus holder around the inflated attach layout. Each button dismisses the dialog and
     * starts its flow; the header, footer and key hooks do nothing, and every view getter returns
     * the same root.
     */
    public class ViewHolderForAttach implements Holder {
        FloatingActionButton shareLocation, shareSound, shareFile, shareContact;
        View rootView;

        ViewHolderForAttach(View v) {
            shareLocation = v.findViewById(R.id.share_location);
            shareFile = v.findViewById(R.id.share_file);
            shareSound = v.findViewById(R.id.share_sound);
            shareContact = v.findViewById(R.id.share_contact);
            // Sets the map flags, opens MapActivity, and only then dismisses the dialog.
            shareLocation.setOnClickListener(view -> {
                AppConstant.REQUEST_FOR_LOCATION = true;
                AppConstant.FROM_MAP_CHAT = true;
                AppConstant.COMING_FROM_NO_MAP = false;
                startActivity(new Intent(Singleton.getInstance().getContext(), MapActivity.class));
                attachDialog.dismiss();
            });
            shareFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    attachDialog.dismiss();
                    actionShareFile();
                }
            });
            shareSound.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    attachDialog.dismiss();
                    actionFoundSoundFule();
                }
            });
            shareContact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    attachDialog.dismiss();
                    actionSelectContact();
                }
            });
            rootView = v;
        }

        public View getRootView() {
            return rootView;
        }

        @Override
        public View getView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
            return rootView;
        }

        @Override
        public View getInflatedView() {
            return rootView;
        }

        @Override
        public void setOnKeyListener(View.OnKeyListener onKeyListener) {

        }

        @Override
        public void addFooter(View view) {

        }

        @Override
        public void addHeader(View view) {

        }

        @Override
        public View getFooter() {
            return null;
        }

        @Override
        public View getHeader() {
            return null;
        }

        @Override
        public void setBackgroundResource(int i) {

        }
    }

    /**
     * Attach panel built in onCreate; onBackPressed closes it first if it is showing.
     */
    public DialogPlus attachDialog;


    private static final int AUDIO_FILE_FROM_EXPLORER_NEW = 10;


    /**
     * A 1x1 shadow touched at its corner, so the drag that tracks the recording gesture shows next
     * to nothing under the finger.
     */
    public class MyDragShadowBuilder extends View.DragShadowBuilder {


        @Override
        public void onProvideShadowMetrics(Point size, Point touch) {
            size.set(1, 1);
            touch.set(0, 0);
        }
    }

    /**
     * Latest playback percent written by the ticker; row subscribers read this field on Progress
     * events, not the value carried in the event.
     */
    public int progress = 0;

    /**
     * Event sent to a row's subject about the shared player: Start, Stop, Resume or Pause, or
     * Progress with a percent.
     */
    static class PlayBackNotification {
        enum PlayBackNotificationType {
            Start,
            Stop,
            Resume,
            Pause,
            Progress
        }

        String file;
        PlayBackNotificationType type;
        int progress;

        public PlayBackNotification(String file, PlayBackNotificationType type) {
            this.file = file;
            this.type = type;
        }

        public PlayBackNotification(String file, PlayBackNotificationType type, int r) {
            this.file = file;
            this.type = type;
            progress = r;
        }

        public String getFile() {
            return file;
        }

        public void setFile(String file) {
            this.file = file;
        }

        public PlayBackNotificationType getType() {
            return type;
        }

        public void setType(PlayBackNotificationType type) {
            this.type = type;
        }

        public int getProgress() {
            return progress;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }

        @Override
        public String toString() {
            return "PlayBackNotification{" +
                    "file='" + file + '\'' +
                    ", type=" + type +
                    ", progress=" + progress +
                    '}';
        }
    }

    enum PlayBackNotificationType {
        Start,
        Stop,
        Resume,
        Pause,
        Progress
    }

    /**
     * Subject of the row whose track was last started or toggled; onPause sends Stop to it.
     */
    PublishSubject<PlayBackNotification> playbackNotifications = null;

    /**
     * The only player: starting a different file replaces it, and stopAudio and onPause release it
     * and set it to null.
     */
    private MediaPlayer mediaPlayer;
    private String currentAudioFile;

    /**
     * On the same file while playing it toggles pause and resume and tells the row. On any other
     * file it stops the current track first, then prepares and starts the new one, records it and
     * emits Start; a finished track stops itself.
     */
    private void playOrPauseAudio(String currentAudioFile, PublishSubject<PlayBackNotification> notification) {
        this.playbackNotifications = notification;

        // The toggle needs the same path and a live player; otherwise a new track is started from
        // the beginning.
        if (playing && currentAudioFile.equals(this.currentAudioFile) && mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();

                playbackNotifications.onNext(new PlayBackNotification(this.currentAudioFile, PlayBackNotification.PlayBackNotificationType.Pause));
            } else {
                mediaPlayer.start();
                playbackNotifications.onNext(new PlayBackNotification(this.currentAudioFile, PlayBackNotification.PlayBackNotificationType.Resume));
            }
            return;
        }

        // Releases the old player before a new one is created, so two tracks never play at once.
        if (playing)
            stopAudio(notification);

        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(currentAudioFile);
            // Completion goes through stopAudio, so the row is reset to play and the shared state
            // is cleared.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopAudio(notification);
                }
            });
            // prepare() blocks the calling thread until the file is ready to play.
            mediaPlayer.prepare();
            mediaPlayer.start();

            playing = true;
            this.currentAudioFile = currentAudioFile;

            playbackNotifications.onNext(new PlayBackNotification(this.currentAudioFile, PlayBackNotification.PlayBackNotificationType.Start));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Releases the player and resets the shared state; it does nothing when there is no player.
     */
    private void stopAudio(PublishSubject<PlayBackNotification> notification) {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();

            notification.onNext(new PlayBackNotification(currentAudioFile, PlayBackNotification.PlayBackNotificationType.Stop));

            playing = false;
            mediaPlayer = null;
            currentAudioFile = null;
        }
    }

    /**
     * Binds mConversation; each row layout holds a 'my' set and an 'other' set of views, and
     * onBindViewHolder picks one of them by the row's downloaded flag.
     */
    public class AdapterConversation extends RecyclerView.Adapter<AdapterConversation.ViewHolder> {
        public List<ChatRoom> data = new ArrayList<ChatRoom>();

        public AdapterConversation() {
            setHasStableIds(false);
        }

        public void remove(int position) {
            mConversation.remove(position);
            notifyItemRemoved(position);
        }

        /**
         * Both arguments are ignored; the whole list is refreshed.
         */
        public void setData(int a, int b) {
            notifyDataSetChanged();
        }

        /**
         * Notifies at the row's last index before removing it, so the position is read while the
         * row is still in the list.
         */
        public void removeItem(ChatRoom m) {
            notifyItemRemoved(mConversation.lastIndexOf(m));
            mConversation.remove(m);
        }

        public void clear() {
        }

        /**
         * Rows not marked downloaded use type 1 and the model_conversation_me layout; the others
         * use type 0 and model_conversation.
         */
        @Override
        public int getItemViewType(int position) {
            if (mConversation != null && mConversation.size() > 0 && mConversation.get(position) != null) {
                if (!mConversation.get(position).downloaded) {
                    return 1;
                }
            }
            return 0;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v;
            if (viewType == 0) {
                v = LayoutInflater.from(Singleton.getInstance().getContext()).inflate(R.layout.model_conversation, parent, false);
            } else {
                v = LayoutInflater.from(Singleton.getInstance().getContext()).inflate(R.layout.model_conversation_me, parent, false);
            }
            return new ViewHolder(v);
        }

        /**
         * Builds one row: selection look, read and seen marks, a date, and then exactly one body,
         * which is text, a file or a download control, chosen from the row's fields.
         */
        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            final ChatRoom mR = mConversation.get(position);
            if (mR == null) {
                return;
            }
            // Selected rows are greyed and half transparent; this is set on every bind because
            // holders are recycled.
            if (mR.isSelected) {
                holder.mRootView.setBackgroundResource(R.color.white_grey);
                holder.mRootView.setAlpha(0.5f);
            } else {
                holder.mRootView.setBackgroundResource(R.color.transparent);
                holder.mRootView.setAlpha(1f);
            }
            // A row is marked read the first time it is bound, and the flag is saved.
            if (!mR.alreadyRead) {
                mR.alreadyRead = true;
                try {
                    mDbHelper.createOrUpdate(mR);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }

            TextView otherText;
            ImageView otherImage;
            ImageButton playPauseButtonOther;
            SeekBar audioProgressBarOther;
            View viewmyAudioOther;
            View loadingOther;
            View viewotherImage;
            View fileOther;
            View mDownloadOtherImage;
            TextView downloadFileTextOther;
            TextView fileNameOther, fileExtensionOther;

            holder.userFromId.setText(Integer.toString(mR.user_from));
            // The delivery mark stays faint until visto is true.
            holder.sendingConfirm.setAlpha(.1f);
            if (mR.visto) {
                holder.sendingConfirm.setAlpha(1f);
            }
            // Downloaded rows bind the 'other' views and show day/month - hour:minute without
            // padding, so minute 7 shows as 7.
            if (mR.downloaded) {
                if (!mR.alreadyRead) {
                    mR.alreadyRead = true;
                    try {
                        mDbHelper.createOrUpdate(mR);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }

                otherText = holder.otherText;
                otherImage = holder.otherImage;
                playPauseButtonOther = holder.playPauseButtonOther;
                audioProgressBarOther = holder.audioProgressBarOther;
                viewmyAudioOther = holder.viewmyAudioOther;
                loadingOther = holder.loadingOther;
                viewotherImage = holder.viewotherImage;
                mDownloadOtherImage = holder.mDownloadOtherImage;
                downloadFileTextOther = holder.downloadFileTextOther;
                //no se cargan los archivos
                loadingOther.setVisibility(View.GONE);
                fileOther = holder.fileOther;
                fileNameOther = holder.fileNameOther;
                fileExtensionOther = holder.fileExtensionOther;

                // A missing creation time falls back to now for display only; nothing is saved on
                // this branch.
                DateTime dt = null;
                if (mR.created_at != null) {
                    dt = DateTime.parse(mR.created_at);
                }
                if (dt == null) {
                    dt = DateTime.now();
                }

                holder.otherDate.setText(String.format("%d/%d - %d:%d", dt.getDayOfMonth(), dt.getMonthOfYear(),
                        dt.getHourOfDay(), dt.getMinuteOfHour()));
            } else {
                otherText = holder.myText;
                otherImage = holder.myImage;
                playPauseButtonOther = holder.myPlayPauseButton;
                audioProgressBarOther = holder.myAudioProgressBar;
                viewmyAudioOther = holder.myViewAudio;
                loadingOther = holder.myLoading;
                viewotherImage = holder.myImageView;
                mDownloadOtherImage = holder.mDownloadMyImage;
                downloadFileTextOther = holder.downloadFileTextMy;
                fileOther = holder.fileMy;
                fileNameOther = holder.fileNameMy;
                fileExtensionOther = holder.fileExtensionMy;
                DateTime dt = null;
                if (mR.created_at != null) {
                    dt = DateTime.parse(mR.created_at);
                }
                // The month, day, hour and minute are zero-padded, for example month 3 becomes
                // '03'; seconds and milliseconds are printed unpadded.
                if (dt == null) {
                    dt = DateTime.now();
                    String monthOfYear = (dt.getMonthOfYear() < 10 ? "0" : "") + dt.getMonthOfYear();
                    String DayOfMonth = (dt.getDayOfMonth() < 10 ? "0" : "") + dt.getDayOfMonth();
                    String hour = (dt.getHourOfDay() < 10 ? "0" : "") + dt.getHourOfDay();
                    String minute = (dt.getMinuteOfHour() < 10 ? "0" : "") + dt.getMinuteOfHour();
                    String mDate = String.format("%d-%s-%sT%s:%s:%d.%dZ",
                            dt.getYear(), monthOfYear,
                            DayOfMonth, hour, minute, dt.getSecondOfMinute(),dt.getMillisOfSecond());
                    mR.updated_at = mR.created_at = mDate;
                    try {
                        mDbHelper.createOrUpdate(mR);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }

                }

                // On this side the minute is zero-padded, so minute 7 shows as 07.
                holder.myDate.setText(String.format("%d/%d - %d:%s", dt.getDayOfMonth(), dt.getMonthOfYear(),
                        dt.getHourOfDay(), dt.getMinuteOfHour() < 10 ? "0" + dt.getMinuteOfHour() : dt.getMinuteOfHour()));

            }

            // Every optional part is hidden first because holders are recycled; each branch below
            // shows only what it needs.
            holder.mRootView.setVisibility(View.VISIBLE);
            otherText.setVisibility(View.GONE);
            fileOther.setVisibility(View.GONE);
            viewotherImage.setVisibility(View.GONE);
            mDownloadOtherImage.setVisibility(View.GONE);
            viewmyAudioOther.setVisibility(View.GONE);
            loadingOther.setVisibility(View.GONE);
            // Binding any row also hides the inline attach bar.
            viewAttach.setVisibility(View.GONE);

            // Text rows pick a presentation by type: taxi petitions and travel requests become a
            // card that opens the map, CHAT_PETITION rows are hidden, shared positions become a
            // map card, FILE_TYPE_USER becomes a contact card, FILE_TYPE_NORMAL is plain text, and
            // any other type is tried as a contact-card JSON.
            if (mR.message_text != null) {
                otherText.setVisibility(View.VISIBLE);
                if (mR.message_file_extension != null && mR.message_file_extension.equals("TAXI_PETITION")
                        || mR.message_file_extension.equals("TRAVEL_REQUEST")) {
                    // The petition JSON is enriched with the header, the sender, the receiver and
                    // the taxi id from the row itself.
                    PetitionTaxi request = Jsonable.fromJson(mR.message_text, PetitionTaxi.class);
                    request.header = mR.message_file_extension;

                    request.mId = String.valueOf(mR.user_from);
                    request.userId = mR.user_to;
                    request.taxiId = Integer.parseInt(mR.mBussineId);
                    String texto = "";
                    // The sender sees one label and the receiver another; the taxi note, when
                    // present, goes on a second line.
                    texto = mR.user_from == Singleton.getInstance().getmAppUser().id ? "Taxi solicitado" : "Solicitud de taxi";
                    if (request.mNoteTaxi != null) {
                        texto += "\n" + request.mNoteTaxi;
                    }
                    otherText.setText(texto);

                    viewotherImage.setVisibility(View.VISIBLE);
                    Glide.with(Singleton.getInstance().getContext()).load(R.drawable.taxi_icon).into(otherImage);
                    viewotherImage.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    viewotherImage.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    viewotherImage.requestLayout();
                    otherImage.getLayoutParams().height = 250;
                    otherImage.getLayoutParams().width = 250;
                    otherImage.requestLayout();
                    // Opening is refused while the user is travelling; otherwise the AppConstant
                    // fields MapActivity reads are filled in before it starts.
                    viewotherImage.setOnClickListener(view -> {
                        if (!Singleton.getInstance().getmPreferencesFactory().getIsTraveling()) {
                            AppConstant.SHOW_CONFIRM_BUTTON = false;
                            AppConstant.READ_ONLY = false;
                            AppConstant.GO_TO_TAXI_DRIVER = true;
                            AppConstant.TAXI_PETITION_BODY = mR.message_text;
                            AppConstant.TAXI_USER = Jsonable.toJson(mContact);
                            // True when the current user is not the one who sent the petition.
                            AppConstant.I_AM_TAXI = mR.user_from != Singleton.getInstance().getmAppUser().id;
                            AppConstant.COMING_FROM_NO_MAP = true;
                            AppConstant.ALREADY_PROCESS = false;
                            CheckOutTaxi checkout;
                            //Si se encuentra en la base de datos significa que ya aceptó o rechazó la petición
                            try {
                                checkout = mDbCheckOutTaxi.getById(mR.mId);
                                if (checkout != null) {
                                    AppConstant.ALREADY_PROCESS = true;
                                } else {
                                    // Si no lo encontró y es el conductor quien la evalúa, la guarda al haberla procesado en la BD
                                    if (mR.user_from != Singleton.getInstance().getmAppUser().id) {
                                        mDbCheckOutTaxi.createOrUpdate(new CheckOutTaxi(mR.mId));
                                    }
                                }
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                            Intent intent = new Intent(getApplicationContext(), MapActivity.class);
                            AppConstant.request = request;
                            AppConstant.taxiId = request.taxiId;
                            startActivity(intent);
                        } else {
                            Toast.makeText(ChatPersonalActivity.this,
                                    getResources().getString(R.string.you_have_not_finished_travel), Toast.LENGTH_LONG).show();
                        }
                    });
                } else if (mR.message_file_extension != null && mR.message_file_extension.equals("CHAT_PETITION")) {
                    // These rows take no space in the list.
                    holder.mRootView.setVisibility(View.GONE);
                } else if (isSharedPosition(mR.message_text)) {
                    // The map card stores the raw coordinates text in GO_TO_POINT for MapActivity
                    // to read.
                    otherText.setText("Posici\u00f3n compartida");
                    viewotherImage.setVisibility(View.VISIBLE);
                    Glide.with(Singleton.getInstance().getContext()).load(R.drawable.share_position).into(otherImage);
                    viewotherImage.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    viewotherImage.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    viewotherImage.requestLayout();
                    otherImage.getLayoutParams().height = 150;
                    otherImage.getLayoutParams().width = 150;
                    otherImage.requestLayout();
                    viewotherImage.setOnClickListener(view -> {
                        AppConstant.GO_TO_POINT = mR.message_text;
                        AppConstant.IS_GO_TO_POINT = true;
                        startActivity(new Intent(Singleton.getInstance().getContext(), MapActivity.class));
                    });
                } else if (mR.message_file_extension != null && mR.message_file_extension.equals("FILE_TYPE_USER")) {
                    // The card lines use the shared name, phone and email parsed from the JSON
                    // text.
                    UserSharedMessage mShared = Jsonable.fromJson(mR.message_text, UserSharedMessage.class);
                    otherText.setText(" Name: " + mShared.nameShared + "\n Phone: " + mShared.phoneShared + "\n Email: " + mShared.emailShared);
                    otherText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });
                } else if (mR.message_file_extension != null && mR.message_file_extension.equals("FILE_TYPE_NORMAL")) {
                    // Plain text is shown as it is.
                    otherText.setText(mR.message_text);
                } else {
                    // Parsing arbitrary text with Gson can throw; text that is not JSON lands in
                    // the catch and is shown unchanged.
                    try {
                        UserSharedMessage mShared = Jsonable.fromJson(mR.message_text, UserSharedMessage.class);
                        if (mShared.nameShared != null) {
                            otherText.setText(" Name: " + mShared.nameShared + "\n Phone: " + mShared.phoneShared + "\n Email: " + mShared.emailShared);
                        }
                    } catch (Exception e) {
                        otherText.setText(mR.message_text);
                    }
                }
            } else {
                // A file whose local copy exists is rendered by type; otherwise a download control
                // is offered.
                if (mR.message_file_path != null && new File(mR.message_file_path).exists()) {
                    loadingOther.setVisibility(View.GONE);
                    // '.png' and '.mp3' are handled directly; any other value goes to default,
                    // which reads the part after the last dot.
                    switch (mR.message_file_extension) {
                        case ".png":
                            viewotherImage.setVisibility(View.VISIBLE);
                            otherImage.setVisibility(View.VISIBLE);
                            File mR1 = new File(mR.message_file_path);
                            Glide.with(Singleton.getInstance().getContext()).load(mR1).
                                    placeholder(R.drawable.ia144_image).
                                    error(R.drawable.ia144_warning).into(otherImage);
                            viewotherImage.setOnClickListener(view -> {
                                File mFile = new File(mR.message_file_path);
                                Intent intent = new Intent();
                                intent.setAction(android.content.Intent.ACTION_VIEW);
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    intent.setDataAndType(FileProvider.getUriForFile(Singleton.getInstance().getContext(), getPackageName() + ".provider", mFile), "image/*");
                                } else {
                                    intent.setDataAndType(Uri.fromFile(mFile), "image/*");
                                }
                                if (intent.resolveActivity(getPackageManager()) != null) {
                                    startActivity(intent);
                                }

                            });
                            break;
                        // Each bound audio row gets its own subject and button handler, and both
                        // go through the shared player.
                        case ".mp3":
                            viewmyAudioOther.setVisibility(View.VISIBLE);
                            File ma = new File(mR.message_file_path);

                            // mp[0] lets this row's subscriber react only after this row's button
                            // has been pressed, so other rows' events leave its icon alone.
                            final boolean[] mp = {false};

                            // A new subject on each bind; its subscription is added to disposables
                            // and released in onDestroy.
                            PublishSubject<PlayBackNotification> playbackNotifications = PublishSubject.create();
                            playPauseButtonOther.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mp[0] = true;
                                    playOrPauseAudio(ma.getAbsolutePath(), playbackNotifications);
                                }
                            });
                            ImageButton mPlayBtn = playPauseButtonOther;
                            SeekBar mProgressBar = audioProgressBarOther;
                            // Start and Resume show pause, Stop and Pause show play, Start and
                            // Stop zero the bar, and Progress copies the shared percent into the
                            // bar.
                            Disposable disposable = playbackNotifications
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<PlayBackNotification>() {
                                        @Override
                                        public void accept(PlayBackNotification playBackNotification) throws Exception {
                                            if (mp[0]) {
                                                if (playBackNotification.getType() == PlayBackNotification.PlayBackNotificationType.Start
                                                        || playBackNotification.getType() == PlayBackNotification.PlayBackNotificationType.Resume) {
                                                    mPlayBtn.setImageResource(R.drawable.ic_pause_black_24dp);
                                                }

                                                if (playBackNotification.getType() == PlayBackNotification.PlayBackNotificationType.Stop
                                                        || playBackNotification.getType() == PlayBackNotification.PlayBackNotificationType.Pause) {
                                                    mPlayBtn.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                                                }

                                                Log.e("PLAY", playBackNotification.getType().name());

                                                if (playBackNotification.getType() == PlayBackNotification.PlayBackNotificationType.Start
                                                        || playBackNotification.getType() == PlayBackNotification.PlayBackNotificationType.Stop) {
                                                    mProgressBar.setProgress(0);
                                                }

                                                if (playBackNotification.getType() == PlayBackNotification.PlayBackNotificationType.Progress) {
                                                    mProgressBar.setProgress(progress);
                                                }
                                            }
                                        }
                                    });
                            disposables.add(disposable);
                            break;
                        // Unknown type: the part after the last dot decides, so 'report.final.pdf'
                        // gives 'pdf', and a type without a dot gives 'file'.
                        default:
                            String extension;
                            // split runs three times on the same value; only the last element is
                            // kept.
                            if (mR.message_file_extension.split("\\.").length > 1) {
                                extension = mR.message_file_extension.split("\\.")[mR.message_file_extension.split("\\.").length - 1];
                            } else {
                                extension = "file";
                            }
                            // png, jpg and mp3 are rewritten to the canonical type and saved so
                            // later binds take the direct cases; gif loads animated; the rest show
                            // a file chip.
                            switch (extension) {
                                case "png":
                                case "jpg":
                                    // Both png and jpg map to '.png', which is the image case
                                    // above.
                                    mR.message_file_extension = ".png";
                                    try {
                                        mDbHelper.createOrUpdate(mR);
                                    } catch (SQLException e) {
                                        e.printStackTrace();
                                    }
                                    viewotherImage.setVisibility(View.VISIBLE);
                                    File imageFile = new File(mR.message_file_path);

                                    Glide.with(Singleton.getInstance().getContext()).load(imageFile).
                                            placeholder(R.drawable.ia144_image).
                                            error(R.drawable.ia144_warning).into(otherImage);
                                    break;
                                case "mp3":
                                    mR.message_file_extension = ".mp3";
                                    try {
                                        mDbHelper.createOrUpdate(mR);
                                    } catch (SQLException e) {
                                        e.printStackTrace();
                                    }
                                    viewmyAudioOther.setVisibility(View.VISIBLE);
                                    File ma2 = new File(mR.message_file_path);
                                    final boolean[] mp2 = {false};

                                    PublishSubject<PlayBackNotification> playbackNotifications2 = PublishSubject.create();
                                    playPauseButtonOther.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            mp2[0] = true;
                                            playOrPauseAudio(ma2.getAbsolutePath(), playbackNotifications2);
                                        }
                                    });
                                    ImageButton mPlayBtn2 = playPauseButtonOther;
                                    SeekBar mProgressBar2 = audioProgressBarOther;
                                    Disposable disposable2 = playbackNotifications2
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Consumer<PlayBackNotification>() {
                                                @Override
                                                public void accept(PlayBackNotification playBackNotification) throws Exception {
                                                    if (mp2[0]) {
                                                        if (playBackNotification.getType() == PlayBackNotification.PlayBackNotificationType.Start
                                                                || playBackNotification.getType() == PlayBackNotification.PlayBackNotificationType.Resume) {
                                                            mPlayBtn2.setImageResource(R.drawable.ic_pause_black_24dp);
                                                        }

                                                        if (playBackNotification.getType() == PlayBackNotification.PlayBackNotificationType.Stop
                                                                || playBackNotification.getType() == PlayBackNotification.PlayBackNotificationType.Pause) {
                                                            mPlayBtn2.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                                                        }

                                                        Log.e("PLAY", playBackNotification.getType().name());

                                                        if (playBackNotification.getType() == PlayBackNotification.PlayBackNotificationType.Start
                                                                || playBackNotification.getType() == PlayBackNotification.PlayBackNotificationType.Stop) {
                                                            mProgressBar2.setProgress(0);
                                                        }

                                                        if (playBackNotification.getType() == PlayBackNotification.PlayBackNotificationType.Progress) {
                                                            mProgressBar2.setProgress(progress);
                                                        }
                                                    }
                                                }
                                            });
                                    disposables.add(disposable2);
                                    break;
                                // The type is not rewritten here, so every bind reaches this
                                // branch again.
                                case "gif":
                                    viewotherImage.setVisibility(View.VISIBLE);
                                    File gifFile = new File(mR.message_file_path);

                                    Glide.with(Singleton.getInstance().getContext()).load(gifFile).
                                            asGif().
                                            placeholder(R.drawable.ia144_image).
                                            error(R.drawable.ia144_warning).
                                            into(otherImage);
                                    break;
                                // The chip opens the file through openFile on tap.
                                default:
                                    fileOther.setVisibility(View.VISIBLE);
                                    fileNameOther.setText(mR.message_file_extension);
                                    fileExtensionOther.setText(String.format(".%s", extension));
                                    fileOther.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            openFile(mR.message_file_path);
                                        }
                                    });
                                    break;
                            }
                            break;
                    }

                    loadingOther.setVisibility(View.GONE);
                } else {
                    // No local file: a server file path other than the 'original/missing'
                    // placeholder offers a download, with a label that depends on the type.
                    if (mR.message_file != null && !mR.message_file.contains("original/missing")) {
                        mDownloadOtherImage.setVisibility(View.VISIBLE);
                        otherImage.setVisibility(View.VISIBLE);
                        // Audio keeps the local path it already has; images and other types get a
                        // local destination path assigned and saved here.
                        switch (mR.message_file_extension) {
                            case ".mp3":
                                downloadFileTextOther.setText("Descargar audio");
                                break;
                            case ".png":
                                // Images get a fresh random .png name on each bind until the
                                // download finishes.
                                mR.message_file_path = Singleton.getInstance().getContext().getExternalCacheDir().getParent() + File.separator + UUID.randomUUID().toString() + ".png";
                                try {
                                    mDbHelper.createOrUpdate(mR);
                                } catch (SQLException e) {
                                    e.printStackTrace();
                                }
                                downloadFileTextOther.setText("Descargar imagen");
                                break;
                            default:
                                // fileNameOnly keeps a name supplied by the server from carrying
                                // folders into the cache path.
                                mR.message_file_path = Singleton.getInstance().getContext().getExternalCacheDir().getParent() + File.separator + fileNameOnly(mR.message_file_extension);
                                try {
                                    mDbHelper.createOrUpdate(mR);
                                } catch (SQLException e) {
                                    e.printStackTrace();
                                }
                                downloadFileTextOther.setText(String.format("Descargar archivo %s", mR.message_file_extension));
                                break;
                        }
                        View finalLoadingOther = loadingOther;
                        View finalMDownloadOtherImage = mDownloadOtherImage;
                        // The click hides the button, shows the spinner, and queues the download.
                        mDownloadOtherImage.setOnClickListener((view) -> {
                            finalMDownloadOtherImage.setVisibility(View.GONE);
                            finalLoadingOther.setVisibility(View.VISIBLE);
                            downloadFile(mR);
                        });
                    } else if (mR.message_image != null && !mR.message_image.contains("original/missing.png")) {
                        // Rows with only message_image offer an image download through
                        // downloadImageFile.
                        mDownloadOtherImage.setVisibility(View.VISIBLE);
                        downloadFileTextOther.setText("Descargar Imagen");
                        View finalLoadingOther = loadingOther;
                        View finalMDownloadOtherImage = mDownloadOtherImage;
                        mDownloadOtherImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                finalLoadingOther.setVisibility(View.VISIBLE);
                                finalMDownloadOtherImage.setVisibility(View.GONE);
                                downloadImageFile(mR);
                            }
                        });
                    }
                }
            }
            // Outside selection mode the background is cleared even if the row's selected flag is
            // still set.
            if (!modeEdit) {
                holder.mRootView.setBackgroundResource(R.color.transparent);
            }


            // Clicks toggle selection only in selection mode, and only once mYet is armed.
            // Deselecting the last row leaves selection mode and disarms mYet; every click also
            // hides the inline attach bar.
            holder.mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The first click only arms mYet; the toggle happens on later clicks.
                    if (mYet) {
                        if (modeEdit && mR.isSelected) {
                            mSelectedMessages--;
                            mR.isSelected = false;
                            holder.mRootView.setBackgroundResource(R.color.transparent);
                            holder.mRootView.setAlpha(1f);
                            if (mSelectedMessages == 0) {
                                modeEdit = false;
                                mYet = false;
                            }
                            toolbarMessageSelected.setText(String.valueOf(mSelectedMessages));
                        } else if (modeEdit && !mR.isSelected) {
                            mR.isSelected = true;
                            mSelectedMessages++;
                            toolbarMessageSelected.setText(String.valueOf(mSelectedMessages));
                            holder.mRootView.setBackgroundResource(R.color.white_grey);
                            holder.mRootView.setAlpha(0.5f);
                        }
                    } else {
                        mYet = true;
                    }
                    if (viewAttach.getVisibility() == View.VISIBLE) {
                        viewAttach.setVisibility(View.GONE);
                    }

                }
            });

            // Enters selection mode with this row selected, and only when the mode is off; a long
            // click inside the mode changes nothing.
            holder.mRootView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (!modeEdit) {
                        modeEdit = true;
                        mSelectedMessages++;
                        toolbarMessageSelected.setText(String.valueOf(mSelectedMessages));
                        mR.isSelected = true;
                        holder.mRootView.setBackgroundResource(R.color.white_grey);
                        holder.mRootView.setAlpha(0.5f);
                        changeToModeEdit();
                    }


                    if (viewAttach.getVisibility() == View.VISIBLE) {
                        viewAttach.setVisibility(View.GONE);
                    }
                    // Returning false lets the ordinary click also fire on release, which arms
                    // mYet for the clicks that follow.
                    return false;
                }
            });
        }


        @Override
        public int getItemCount() {
            // The count comes from mConversation, the same list onBindViewHolder reads.
            return mConversation.size();
        }


        /**
         * Holds both sides of a row layout; onBindViewHolder uses one set of views per row.
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.user_from_id)
            TextView userFromId;

            View mRootView;

            View mView;

            @BindView(R.id.other_date)
            TextView otherDate;

            @BindView(R.id.other_text)
            TextView otherText;

            @BindView(R.id.other_image)
            ImageView otherImage;

            @BindView(R.id.play_pause_button_other)
            ImageButton playPauseButtonOther;

            @BindView(R.id.audio_progress_bar_other)
            SeekBar audioProgressBarOther;

            @BindView(R.id.mylinear_layout_other)
            LinearLayout otherSide;


            @BindView(R.id.view_audio_other)
            View viewmyAudioOther;

            @BindView(R.id.image_view_other)
            View viewotherImage;

            @BindView(R.id.other_loading)
            View loadingOther;

            @BindView(R.id.other_file)
            View fileOther;

            @BindView(R.id.name_file_other)
            TextView fileNameOther;

            @BindView(R.id.extension_file_other)
            TextView fileExtensionOther;

            //My side

            @BindView(R.id.my_date)
            TextView myDate;

            @BindView(R.id.my_text)
            TextView myText;

            @BindView(R.id.my_linear_layout)
            LinearLayout mySide;

            @BindView(R.id.my_image)
            ImageView myImage;

            @BindView(R.id.my_play_pause_button)
            ImageButton myPlayPauseButton;

            @BindView(R.id.my_audio_progress_bar)
            SeekBar myAudioProgressBar;

            @BindView(R.id.image_view_my)
            View myImageView;

            @BindView(R.id.view_audio_my)
            View myViewAudio;

            @BindView(R.id.my_loading)
            View myLoading;
            @BindView(R.id.download_from_server_my)
            View mDownloadMyImage;

            @BindView(R.id.download_from_server_other)
            View mDownloadOtherImage;
            @BindView(R.id.message_sending_confirm)
            ImageView sendingConfirm;

            @BindView(R.id.download_other_text)
            TextView downloadFileTextOther;

            @BindView(R.id.download_my_text)
            TextView downloadFileTextMy;

            @BindView(R.id.my_file)
            View fileMy;

            @BindView(R.id.name_file_my)
            TextView fileNameMy;

            @BindView(R.id.extension_file_my)
            TextView fileExtensionMy;


            /**
             * ButterKnife fills the annotated fields from the row layout, so each inflated layout
             * must contain every bound id.
             */
            public ViewHolder(View mRootView) {
                super(mRootView);
                ButterKnife.bind(this, mRootView);
                this.mRootView = mRootView;
            }
        }

    }


}
