/*
 * Shows a list of users in a RecyclerView. addItems replaces the whole backing list and redraws,
 * each row is inflated from model_user_data, and setUp fills in the name, mobile phone and an
 * initial-letter badge. Tapping a row passes the user's email and object to the activity currently
 * held by Singleton, but only when that activity is a ChatRoomActivity; otherwise the tap does
 * nothing.
 */
package com.rr.localizme.modules.chat;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rr.localizme.R;
import com.rr.localizme.leak.Singleton;
import com.rr.localizme.models.User;
import com.rr.localizme.util.CircleImageView;

import java.util.ArrayList;
import java.util.List;

class AdapterUserList  extends RecyclerView.Adapter<AdapterUserList.ViewHolder> {


    List<User> mItems = new ArrayList<>();

    /**
     * Copies the given users into the adapter's own list after clearing it, so the list then holds
     * exactly the new items; every row is then redrawn.
     */
    public void addItems(List<User> items){
        this.mItems.clear();
        this.mItems.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public AdapterUserList.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new AdapterUserList.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.model_user_data, parent, false));
    }

    @Override
    public void onBindViewHolder(AdapterUserList.ViewHolder viewHolder, int i) {
        viewHolder.setUp(this.mItems.get(i));
    }

    @Override
    public int getItemCount() {
        return  this.mItems.size();
    }

     class ViewHolder extends RecyclerView.ViewHolder{

        CircleImageView profileImage;
        TextView nameTextView;
        TextView phoneTextView;
        TextView iconLetter;
        View mRootView;

        ViewHolder(View itemView){
            super(itemView);
            this.mRootView = itemView;
            // ButterKnife fills profileImage, nameTextView, phoneTextView and iconLetter from the
            // row view, so setUp must only run after this constructor.
            ButterKnife.bind(this,itemView);
        }

        public void setUp(User user){
            this.nameTextView.setText(user.mName);
            this.phoneTextView.setText(user.mPhoneMovil);
            // The badge takes the first character of the name, so "Ana" shows "A"; a null or empty
            // name gives an empty badge instead of throwing.
            this.iconLetter.setText(user.mName == null || user.mName.isEmpty() ? "" : String.valueOf(user.mName.charAt(0)));

            this.mRootView.setOnClickListener(view -> {
                // The current activity is checked when the tap happens, not when the row is bound.
                if(Singleton.getInstance().getmNowActivity() instanceof ChatRoomActivity){
                    ((ChatRoomActivity)Singleton.getInstance().getmNowActivity()).loadNewChatFromList(user.mEmail,user);
                }
            });
        }
    }


}
