/*
 * Shows a fragment list of person chat contacts loaded from the local database. onCreateView binds
 * the RecyclerView, which shares the business layout and list id, attaches a ChatContactAdapter
 * and starts a LoadChats task. The task's background step fills in missing last messages, flags
 * and hides the support contact, and orders the rest by newest message. Its main-thread step then
 * gives the list to the adapter together with tab. isWork tracks whether a load is running, so
 * onResume reloads only when none is and a new contact has been flagged.
 */
package com.rr.localizme.modules.chat;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.rr.localizme.R;
import com.rr.localizme.infraestructure.ormhelper.DBHelper;
import com.rr.localizme.leak.Singleton;
import com.rr.localizme.models.Contact;
import com.rr.localizme.util.AppConstant;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class FragmentChatUsers extends Fragment {

  RecyclerView usersList;
  private List<Contact> mContacts = new ArrayList<>();
  private ChatContactAdapter mAdapter;
  private DBHelper<Contact, Integer> mDbHelperContact;
  int tab = 0;
  boolean isWork = false;
  private LoadChats mTask;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = LayoutInflater.from(getContext()).inflate(R.layout.activity_chat_bussine, null);
    ButterKnife.bind(this, rootView);
    mTask = new LoadChats();
    loadView();
    loadData();
    return rootView;
  }

  private void loadData() {
    if (mTask != null && mTask.getStatus() == AsyncTask.Status.RUNNING) {
      mTask.cancel(true);
      mTask = null;
    }
    mTask = new LoadChats();
    mTask.execute();
    // Registered in AppConstant.ACTIVE_TASK after it has been started.
    AppConstant.ACTIVE_TASK.add(mTask);
  }
  private void loadView() {
    if (mAdapter == null) {
      mAdapter = new ChatContactAdapter(mContacts, getActivity());
    }
    LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
    usersList.setLayoutManager(mLayoutManager);
    usersList.setHasFixedSize(true);
    usersList.setAdapter(mAdapter);
  }

  public void notifyDataChange() {
    if (mAdapter != null) {
      mAdapter.notifyDataSetChanged();
    }
  }

  public void addUser(Contact contact) {
    // Appends to the adapter's own list (mC) directly rather than to mContacts.
    mAdapter.mC.add(contact);
    mAdapter.notifyDataSetChanged();
  }

  public void reloadAdapter(){
    mAdapter = new ChatContactAdapter(mContacts, getActivity());
    usersList.swapAdapter(mAdapter, true);
  }

  public void setTab(int tab) {
    this.tab = tab;
  }

  public void loadChats() {
    try {
      // Empties the list object the field points at now; the field is then repointed at the new
      // getAll result.
      mContacts.clear();
      if (mDbHelperContact == null) {
        mDbHelperContact = new DBHelper<>(Singleton.getInstance().getDbConnection(), Contact.class);
      }
      mContacts = mDbHelperContact.getAll();

      Contact supportContact = null;
      for (Contact contact : mContacts) {

        if (contact.mLastMessage == null && getActivity() instanceof ChatRoomActivity ) {
          contact.mLastMessage = ((ChatRoomActivity) getActivity()).getLastConversationLine(contact.id, false, null);
        }

        // If several contacts carry the support id, the last one found is the one flagged and
        // removed.
        if (contact.id == AppConstant.SUPPORT_CONTACT_ID) {
          supportContact = contact;
        }
      }
      if (supportContact != null ){
        // A support last message with visto false sets the activity's new-message marker before
        // the contact is hidden.
        if (supportContact.mLastMessage != null && !supportContact.mLastMessage.visto ){
          if(getActivity() instanceof ChatRoomActivity){
            ((ChatRoomActivity) getActivity()).putMenuSupportNewMessage();
          }
        }
        // the support contact is not shown in the list
        mContacts.remove(supportContact);
      }

      // order by last message, newest first
      for (int i = 0; i < mContacts.size() - 1; i++) {
        for (int j = i + 1; j < mContacts.size(); j++) {
          if (mContacts.get(i).mLastMessage != null && mContacts.get(j).mLastMessage != null
                  && mContacts.get(i).mLastMessage.mId < mContacts.get(j).mLastMessage.mId) {
            Contact swapAux = mContacts.get(i);
            Contact next = mContacts.get(j);
            mContacts.set(i, next);
            mContacts.set(j, swapAux);
          }
        }
      }

    } catch (SQLException e) {
      // If getAll throws, mContacts remains the emptied list.
      e.printStackTrace();
      Log.e("error", e.getMessage());
    }
  }

  @Override
  public void onPause() {
    if (mTask != null && mTask.getStatus() == AsyncTask.Status.RUNNING) {
      mTask.cancel(true);
    }
    super.onPause();
  }

  @Override
  public void onResume() {
    // usersList is null until the view has been bound, so no reload starts before that.
    if(usersList != null){
      if (!isWork) {
        if (AppConstant.ADD_NEW_CONTACT) {
          // The flag is cleared before loading, so one new contact triggers exactly one reload.
          AppConstant.ADD_NEW_CONTACT = false;
          loadData();
        }
      }
    }
    super.onResume();
  }

  private class LoadChats extends AsyncTask {
    @Override
    protected void onPreExecute() {
      super.onPreExecute();
    }

    /**
     * Runs instead of onPostExecute after a cancel, so isWork is reset on both paths.
     */
    @Override
    protected void onCancelled() {
      isWork = false;
      super.onCancelled();
    }

    @Override
    protected void onPostExecute(Object o) {
      isWork = false;
      try {
        mAdapter.setmC(mContacts, tab);
      } catch (IllegalArgumentException e) {
        e.printStackTrace();
      } catch (Exception e) {
        e.printStackTrace();
      }
      super.onPostExecute(o);
    }

    @Override
    protected Object doInBackground(Object[] params) {
      // Set on the worker thread, so a task that is still PENDING reads as not working in
      // onResume.
      isWork = true;
      loadChats();
      return null;
    }
  }
}
