/*
 * Shows the user's saved bookmarks in a RecyclerView and lets each row call, email, open the map
 * on, delete or edit its mark. The adapter holds the list and the owning MyPlacesActivity. Each
 * row's ViewHolder reads one BookMark in setup, sets visibility from its phone and email, and
 * wires click handlers. A row tap opens an edit dialog whose inner ViewHolderForBookMark is built
 * once per row and refilled per mark; saving writes through DBHelper and asks the current
 * MyPlacesActivity to reload. Static AppConstant fields carry the selected mark, the reload flag
 * and the deleted ids between screens.
 */
package com.rr.localizme.modules.user;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rr.localizme.R;
import com.rr.localizme.infraestructure.ormhelper.DBConnection;
import com.rr.localizme.infraestructure.ormhelper.DBHelper;
import com.rr.localizme.leak.Singleton;
import com.rr.localizme.models.BookMark;
import com.rr.localizme.modules.chat.ChatPersonalActivity;
import com.rr.localizme.modules.map.MapActivity;
import com.rr.localizme.util.AppConstant;
import com.rr.localizme.util.AppConstantFunctions;

import io.michaelrocks.callmemaybe.CallMeMaybe;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * setActivity must be called before rows are bound, because setup dereferences activity to build
 * the DBHelper and every click handler uses it.
 */
class AdapterForMyMarks extends RecyclerView.Adapter<AdapterForMyMarks.ViewHolder> {
    /**
     * Public, and replaced by reference in setmItems, so the delete handler's clear() also empties
     * whatever list the caller passed in.
     */
    public List<BookMark> mItems = new ArrayList<>();
    private MyPlacesActivity activity;
    /**
     * Shared by all rows and reassigned on every setup call; the delete action rebuilds it only
     * when it is still null.
     */
    private DBHelper<BookMark, Integer> mBook;

    @Override
    public AdapterForMyMarks.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.model_for_my_mark, parent, false));
    }

    @Override
    public void onBindViewHolder(AdapterForMyMarks.ViewHolder holder, int position) {
        holder.setup(mItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public void setmItems(List<BookMark> mItems) {
        this.mItems = mItems;
        this.notifyDataSetChanged();
    }

    public void setActivity(MyPlacesActivity activity){
        this.activity = activity;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.mark_name)
        TextView markName;
        @Bind(R.id.mark_text_phone)
        TextView markTextPhone;
        @Bind(R.id.mark_text_email)
        TextView markTextEmail;
        @Bind(R.id.mark_call)
        ImageView markCall;
        @Bind(R.id.mark_email)
        ImageView markEmail;
        @Bind(R.id.mark_map)
        ImageView markMap;
        @Bind(R.id.image_book_mark)
        ImageView imageBook;
        @Bind(R.id.view_email)
        View mViewEmail;
        @Bind(R.id.view_phone)
        View mViewPhone;
        @Bind(R.id.trash)
        View mViewTrash;

        @Bind(R.id.book_name)
        TextView bookName;

        /**
         * The dialog objects below are created lazily on the first row tap and kept for the
         * holder's lifetime, so a recycled row reuses one dialog across different marks.
         */
        ViewHolderForBookMark mViewHolder;
        AlertDialog.Builder mBuilderNewBookMark;
        View mv;
        AlertDialog mDialogNewBookMark;
        View rootView;
        DBHelper<BookMark, Integer> mHelperForMark;
        DBConnection dbConnection;

        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }

        public void setup(final BookMark mMark){
            bookName.setText(mMark.mName);

            // Exact, case-sensitive match against the enum names. A color matching none, such as
            // "blue", leaves whatever background this holder had for its previous mark.
            if(mMark.mColor.equals(BookMark.COLOR.BLUE.name()))
                imageBook.setBackgroundResource(R.drawable.back_border_radius_20_blue);
            else if(mMark.mColor.equals(BookMark.COLOR.ORANGE.name()))
                imageBook.setBackgroundResource(R.drawable.back_border_radius_20_orange);
            else if(mMark.mColor.equals(BookMark.COLOR.PINK.name()))
                imageBook.setBackgroundResource(R.drawable.back_border_radius_20_pink);
            else if(mMark.mColor.equals(BookMark.COLOR.RED.name()))
                imageBook.setBackgroundResource(R.drawable.back_border_radius_20_red);
            else if(mMark.mColor.equals(BookMark.COLOR.MAGENT.name()))
                imageBook.setBackgroundResource(R.drawable.back_border_radius_20_magent);
            else if(mMark.mColor.equals(BookMark.COLOR.GRAY.name()))
                imageBook.setBackgroundResource(R.drawable.back_border_radius_20_gray);

            // The later email block resets mViewEmail's visibility for both null and empty values,
            // so only the text assignment here has a lasting effect. A null email leaves the
            // previous mark's text in place, hidden.
            if(mMark.mEmail!=null){
                markTextEmail.setText(mMark.mEmail);
            }else{
                mViewEmail.setVisibility(View.GONE);
            }

            // The null check precedes isEmpty; an empty phone "" hides both the container and the
            // call icon, exactly like null.
            if(mMark.mPhone!=null&&!TextUtils.isEmpty(mMark.mPhone)){
                // recycled holders may have hidden these for a previous mark
                mViewPhone.setVisibility(View.VISIBLE);
                markCall.setVisibility(View.VISIBLE);
            }else{
                mViewPhone.setVisibility(View.GONE);
                markCall.setVisibility(View.GONE);
            }

            if(mMark.mEmail!=null&&!TextUtils.isEmpty(mMark.mEmail)){
                mViewEmail.setVisibility(View.VISIBLE);
                markEmail.setVisibility(View.VISIBLE);
            }else{
                mViewEmail.setVisibility(View.GONE);
                markEmail.setVisibility(View.GONE);
            }

            // For a null phone this repeats the hide above; an empty string is set as text, but
            // its container is already GONE.
            if(mMark.mPhone!=null){
                markTextPhone.setText(mMark.mPhone);
            }else{
                mViewPhone.setVisibility(View.GONE);
            }
            markName.setText(mMark.mName);

            // Each listener captures this call's mMark and replaces any listener left by a
            // previous bind, so a recycled row never acts on an old mark.
            markCall.setOnClickListener((View v) -> AppConstantFunctions.makePhoneCall(activity, mMark.mPhone));

            markEmail.setOnClickListener((View v) -> AppConstantFunctions.sendEmail(activity,mMark.mEmail,activity.getString(R.string.email_from),""));

            // The mark travels to MapActivity through static AppConstant fields rather than Intent
            // extras, and this screen finishes after launching it.
            markMap.setOnClickListener((View v) -> {
                    AppConstant.SHOW_MARK = true;
                    AppConstant.SELECTED_MARK = mMark;
                    activity.startActivity(new Intent(activity, MapActivity.class));
                    activity.finish();
            });

            try {
                // A SQLException here is only printed, leaving mBook as it was; the delete action
                // below recreates it if it is still null.
                mBook = new DBHelper<BookMark,Integer>(activity.mDbConnection,BookMark.class);

            } catch (SQLException e) {
                e.printStackTrace();
            }

            // click on the row opens the dialog to edit the marker

            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    createBookMark(mMark);
                }
            });

            // Deletion needs confirmation: nothing happens until the Snackbar's "SI" action is
            // tapped while the Snackbar is showing.
            mViewTrash.setOnClickListener((View v) ->   Snackbar.make(rootView, R.string.delte_mess, Snackbar.LENGTH_LONG).setAction("SI", (View vi)->{

                // The activity's connection is created on demand, in case the activity holds none
                // yet.
                if(activity.mDbConnection==null){
                    activity.mDbConnection = new DBConnection(activity, null);
                }
                try {
                    if(mBook == null){
                        mBook = new DBHelper<BookMark,Integer>(activity.mDbConnection,BookMark.class);
                    }
                    // The id is recorded in DELETED_MARK_ID before deleteById runs, so it stays
                    // recorded even when the delete throws.
                    AppConstant.DELETED_MARK_ID.add(mMark.id);
                    mBook.deleteById(mMark.id);
                    // The whole list is emptied instead of removing one row, and RELOAD_MARKS plus
                    // loadMyMarks are left to refill it.
                    mItems.clear();
                    AppConstant.RELOAD_MARKS = true;
                    activity.loadMyMarks();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }).show());
        }

        /**
         * Opens this row's edit dialog for mark. The order matters: reset must clear the inputs
         * before setupAction fills them, because setupAction skips a null email, description or
         * phone. Example: after editing a mark with phone "555", opening one with a null phone
         * shows an empty field, not "555".
         */
        private void createBookMark(BookMark mark) {
            if (mv == null) {
                mv = activity.getLayoutInflater().inflate(R.layout.model_new_mark, null);
            }
            if (mViewHolder == null) {
                mViewHolder = new ViewHolderForBookMark(mv);
            } else {
                mViewHolder.reset();
            }
            // setView is applied only once, when the builder is created, since the same view
            // object is reused for every later open.
            if (mBuilderNewBookMark == null) {
                mBuilderNewBookMark = new AlertDialog.Builder(activity);
                mBuilderNewBookMark.setView(mViewHolder.getView());
            }

            mViewHolder.setupAction(mark);

            if(mDialogNewBookMark==null){
                mDialogNewBookMark = mBuilderNewBookMark.create();
            }

            mDialogNewBookMark.show();
        }

        /**
         * Holds the edit dialog's inputs and the chosen color; it is bound once in its constructor
         * and refilled by setupAction on each open.
         */
        class ViewHolderForBookMark {

            View rootView;
            //region book mark
            @Bind(R.id.mark_name)
            EditText markName;
            @Bind(R.id.mark_description)
            EditText markDescription;
            @Bind(R.id.mark_phone)
            EditText markPhone;
            @Bind(R.id.mark_email)
            EditText markEmail;
            @Bind(R.id.mark_create_btn)
            Button markCreateBtn;
            @Bind(R.id.mark_orange)
            View markOrang;
            @Bind(R.id.selected_orange)
            View markSelectedOrang;
            @Bind(R.id.mark_pink)
            View markPink;
            @Bind(R.id.selected_pink)
            View markSelectedPink;
            @Bind(R.id.mark_red)
            View markRed;
            @Bind(R.id.selected_red)
            View markSelectedRed;
            @Bind(R.id.mark_magent)
            View markMagent;
            @Bind(R.id.selected_magent)
            View markSelectedMagent;
            @Bind(R.id.mark_blue)
            View markBlue;
            @Bind(R.id.selected_blue)
            View markSelectedBlue;
            @Bind(R.id.mark_gray)
            View markGray;
            @Bind(R.id.selected_gray)
            View markSelectedGray;
            @Bind(R.id.add_icon)
            View markAddUser;
            @Bind(R.id.region_chose_color)
            View regionChoseColor;

            /**
             * The color that Save writes. setupAction sets it from the mark and swatch taps change
             * it; it keeps its last value when the mark's color matches no swatch.
             */
            BookMark.COLOR mColor = BookMark.COLOR.ORANGE;
            //endregion

            ViewHolderForBookMark(View root){
                rootView = root;
                ButterKnife.bind(this, rootView);
                CallMeMaybe.attachTo(markPhone);
            }

            /**
             * this method load the contact info in the new bookmark
             * @param userSharedMessage is model for contact information
             */
            public void loadContactInfo(ChatPersonalActivity.UserSharedMessage userSharedMessage) {
                markName.setText(userSharedMessage.nameShared);
                markEmail.setText(userSharedMessage.emailShared);
                markPhone.setText(userSharedMessage.phoneShared);
                markDescription.setText("Contacto seleccionado");
            }

            /**
             * Prepares the dialog for editing an existing mark. It clears any color indicator,
             * copies the mark's fields, selects its color, hides the add icon and rewires every
             * click listener to act on this mark.
             */
            public void setupAction(BookMark mark){
                unlockColor();

                markName.setText(mark.mName);
                if(mark.mEmail!=null)
                    markEmail.setText(mark.mEmail);
                if(mark.mDescription!=null)
                    markDescription.setText(mark.mDescription);
                if(mark.mPhone!=null)
                    markPhone.setText(mark.mPhone);

                // Unlike the row's background check, this compares case-insensitively, so "blue"
                // selects the blue swatch here.
                if (mark.mColor.toLowerCase().equals(BookMark.COLOR.ORANGE.name().toLowerCase())) {
                    markSelectedOrang.setVisibility(View.VISIBLE);
                    mColor = BookMark.COLOR.ORANGE;
                } else if (mark.mColor.toLowerCase().equals(BookMark.COLOR.GRAY.name().toLowerCase())) {
                    markSelectedGray.setVisibility(View.VISIBLE);
                    mColor = BookMark.COLOR.GRAY;
                } else if (mark.mColor.toLowerCase().equals(BookMark.COLOR.MAGENT.name().toLowerCase())) {
                    markSelectedMagent.setVisibility(View.VISIBLE);
                    mColor = BookMark.COLOR.MAGENT;
                } else if (mark.mColor.toLowerCase().equals(BookMark.COLOR.PINK.name().toLowerCase())) {
                    markSelectedPink.setVisibility(View.VISIBLE);
                    mColor = BookMark.COLOR.PINK;
                } else if (mark.mColor.toLowerCase().equals(BookMark.COLOR.BLUE.name().toLowerCase())) {
                    markSelectedBlue.setVisibility(View.VISIBLE);
                    mColor = BookMark.COLOR.BLUE;
                } else if (mark.mColor.toLowerCase().equals(BookMark.COLOR.RED.name().toLowerCase())) {
                    markSelectedRed.setVisibility(View.VISIBLE);
                    mColor = BookMark.COLOR.RED;
                }

                markAddUser.setVisibility(View.GONE);

                // Each swatch clears all six indicators before showing its own, keeping exactly
                // one selected.
                markOrang.setOnClickListener( (View v) -> {
                    unlockColor();
                    markSelectedOrang.setVisibility(View.VISIBLE);
                    mColor = BookMark.COLOR.ORANGE;
                });
                markPink.setOnClickListener( (View v) ->{
                    unlockColor();
                    markSelectedPink.setVisibility(View.VISIBLE);
                    mColor = BookMark.COLOR.PINK;
                });
                markRed.setOnClickListener( (View v) ->{
                    unlockColor();
                    markSelectedRed.setVisibility(View.VISIBLE);
                    mColor = BookMark.COLOR.RED;
                });
                markMagent.setOnClickListener( (View v) ->{
                    unlockColor();
                    markSelectedMagent.setVisibility(View.VISIBLE);
                    mColor = BookMark.COLOR.MAGENT;

                });
                markBlue.setOnClickListener( (View v) ->{
                    unlockColor();
                    markSelectedBlue.setVisibility(View.VISIBLE);
                    mColor = BookMark.COLOR.BLUE;
                });
                markGray.setOnClickListener( (View v) -> {
                    unlockColor();
                    markSelectedGray.setVisibility(View.VISIBLE);
                    mColor = BookMark.COLOR.GRAY;
                });

                markCreateBtn.setText("Guardar");
                // The save handler captures this mark, replacing the one from any earlier open. It
                // mutates the mark in place, so the row's BookMark object changes too.
                markCreateBtn.setOnClickListener( (View v) ->{
                    // Only the name is required; other inputs are saved as typed, so an empty
                    // phone becomes "" instead of null and the row then hides its phone controls.
                    if (validate()) {
                        mark.mName = markName.getText().toString();
                        mark.mDescription = markDescription.getText().toString();
                        mark.mPhone = markPhone.getText().toString();
                        mark.mEmail = markEmail.getText().toString();
                        mark.mColor = mColor.name();
                        try {
                            if(mHelperForMark==null){
                                mHelperForMark = new DBHelper<BookMark, Integer>(new DBConnection(activity, null),BookMark.class);
                            }
                            mHelperForMark.createOrUpdate(mark);
                            Toast.makeText(activity, R.string.marker_saved, Toast.LENGTH_LONG).show();
                            // The list reloads only when the activity tracked by Singleton is a
                            // MyPlacesActivity; the saved id is also added to DELETED_MARK_ID
                            // before reloadBookMarks.
                            if(Singleton.getInstance().getmNowActivity() instanceof MyPlacesActivity)
                             {
                                 AppConstant.DELETED_MARK_ID.add(mark.id);
                                 ((MyPlacesActivity) Singleton.getInstance().getmNowActivity()).reloadBookMarks();

                             }

                            // The dialog closes only after a successful save. On SQLException it
                            // stays open, with the mark already modified in memory.
                            mDialogNewBookMark.cancel();

                         } catch (SQLException e) {
                            e.printStackTrace();
                         }
                    } else
                        Toast.makeText(activity, R.string.more_data, Toast.LENGTH_LONG).show();
                });
            }

            private void unlockColor(){
                markSelectedOrang.setVisibility(View.GONE);
                markSelectedPink.setVisibility(View.GONE);
                markSelectedRed.setVisibility(View.GONE);
                markSelectedMagent.setVisibility(View.GONE);
                markSelectedBlue.setVisibility(View.GONE);
                markSelectedGray.setVisibility(View.GONE);
            }

            private boolean validate() {
                // A name of only spaces passes, since TextUtils.isEmpty checks length only.
                return !TextUtils.isEmpty(markName.getText().toString());
            }

            public View getView() {
                return rootView;
            }

            /**
             * Clears the four inputs but not the color state; setupAction resets that separately.
             */
            public void reset() {
                markName.setText("");
                markPhone.setText("");
                markEmail.setText("");
                markDescription.setText("");
            }

        }


    }
}
