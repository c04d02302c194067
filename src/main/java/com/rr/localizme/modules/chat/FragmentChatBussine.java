/*
 * Shows a fragment list of business chat contacts read from the local database, keeping either the
 * current user's own businesses or all others, depending on forMe. onCreateView binds the
 * RecyclerView, attaches the adapter and starts a LoadChats task. The task's background step,
 * loadChatsBussine, builds a filtered list ordered by newest last message. Its main-thread step
 * removes duplicate contacts from both the list and the database, then hands the list to the
 * adapter together with tab. forMe and tab must be set before the view and the task read them, or
 * they have no effect.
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

import com.j256.ormlite.stmt.PreparedQuery;
import com.rr.localizme.R;
import com.rr.localizme.infraestructure.ormhelper.DBConnection;
import com.rr.localizme.infraestructure.ormhelper.DBHelper;
import com.rr.localizme.leak.Singleton;
import com.rr.localizme.models.ContactBussines;
import com.rr.localizme.models.Place;
import com.rr.localizme.util.AppConstant;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class FragmentChatBussine extends Fragment {
  RecyclerView bussineUsersList;
  private List<ContactBussines> mContactsBussine = new ArrayList<>();
  private ChatContactBussineAdapter mAdapter;
  private DBHelper<ContactBussines, Integer> mDbHelperBussine;
  /**
   * The current loader; loadData replaces it each time, and onPause cancels it while it is
   * running.
   */
  LoadChats mTask;
  /**
   * Read by loadChatsBussine and loadView; set by forMe() and setForMe.
   */
  boolean forMe = false;
  /**
   * Passed to the adapter along with each freshly loaded list in onPostExecute.
   */
  int tab = 0;
  boolean mForMe = false;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflated with no parent, so the layout_ attributes on the layout's root are not applied.
    View rootView = LayoutInflater.from(getContext()).inflate(R.layout.activity_chat_bussine, null);
    ButterKnife.bind(this, rootView);
    // This task is still PENDING, so loadData skips its cancel branch and replaces it with a task
    // that it executes.
    mTask = new LoadChats();
    loadView();
    loadData();
    return rootView;
  }

  private void loadView() {
    if (mAdapter == null) {
      mAdapter = new ChatContactBussineAdapter(mContactsBussine, getActivity());
    }
    // forMe reaches the adapter only here, so a later forMe() call affects the adapter only if
    // loadView runs again.
    mAdapter.isForMe(forMe);
    LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
    bussineUsersList.setLayoutManager(mLayoutManager);
    bussineUsersList.setHasFixedSize(true);
    bussineUsersList.setAdapter(mAdapter);
  }

  private void loadData() {
    // cancel(true) may interrupt the worker thread mid-load; a task that has finished or never
    // started is left alone.
    if (mTask != null && mTask.getStatus() == AsyncTask.Status.RUNNING) {
      mTask.cancel(true);
      mTask = null;
    }
    mTask = new LoadChats();
    mTask.execute();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Unbinding sets bussineUsersList back to null through the generated binder.
    ButterKnife.unbind(this);
  }

  public void forMe() {
    forMe = true;
  }

  public void notifyDataChange() {
    if (mAdapter != null) {
      mAdapter.notifyDataSetChanged();
    }
  }

  /**
   * Builds a fresh adapter over the current list; passing true to swapAdapter removes and recycles
   * the old adapter's views instead of keeping them for reuse.
   */
  public void reloadAdapter() {
    mAdapter = new ChatContactBussineAdapter(mContactsBussine, getActivity());
    bussineUsersList.swapAdapter(mAdapter, true);
  }

  public void setTab(int tab) {
    this.tab = tab;
  }

  public void setForMe(boolean forMe) {
    this.forMe = forMe;
  }

  /**
   * Runs on the LoadChats background thread and builds a new list, which replaces mContactsBussine
   * once complete; the list the adapter holds is not touched here.
   */
  public void loadChatsBussine() {
    try {
      List<ContactBussines> loaded = new ArrayList<>();
      if (mDbHelperBussine == null) {
        mDbHelperBussine = new DBHelper<>(Singleton.getInstance().getDbConnection(), ContactBussines.class);
      }

      // keeps either the user's own businesses or the others, depending on forMe
      for (ContactBussines contactbussine : mDbHelperBussine.getAll()) {
        // A null name means no Place with this id belongs to the current user, or the lookup
        // failed; either way the contact counts as someone else's business.
        if (!forMe && getBussineName(contactbussine.mBussineId) == null) {
          loaded.add(contactbussine);
        } else if (forMe && getBussineName(contactbussine.mBussineId) != null) {
          loaded.add(contactbussine);
        }

        // Missing last messages are filled in from the hosting ChatRoomActivity for every stored
        // contact, including the ones the filter dropped.
        if (contactbussine.mLastMessage == null && getActivity() instanceof ChatRoomActivity) {
          contactbussine.mLastMessage = ((ChatRoomActivity) getActivity()).getLastConversationLine(contactbussine.id, true, contactbussine.mBussineId);
        }
      }

      // order by last message, newest first
      for (int i = 0; i < loaded.size() - 1; i++) {
        for (int j = i + 1; j < loaded.size(); j++) {
          if (loaded.get(i).mLastMessage != null && loaded.get(j).mLastMessage != null
                  && loaded.get(i).mLastMessage.mId < loaded.get(j).mLastMessage.mId) {
            ContactBussines swapAux = loaded.get(i);
            ContactBussines next = loaded.get(j);
            loaded.set(i, next);
            loaded.set(j, swapAux);
          }
        }
      }
      // Not reached when getAll throws, so on SQLException the previous list is kept.
      mContactsBussine = loaded;

    } catch (SQLException e) {
      e.printStackTrace();
      Log.e("error", e.getMessage());
    }
  }

  private String getBussineName(String id) {

    List<Place> llist = null;
    try {
      DBHelper<Place, Integer> mdbDBHelper = new DBHelper<>(Singleton.getInstance().getDbConnection(), Place.class);
      // Matches both the place id and the current app user's id, so only the user's own places
      // qualify.
      PreparedQuery<Place> preparedQuery = mdbDBHelper.getElement().queryBuilder()
              .where().eq("id", id).and().eq("user_id", Singleton.getInstance().getmAppUser().id)
              .prepare();
      llist = mdbDBHelper.getElement().query(preparedQuery);

    } catch (Exception e) {
      // no name available
    }
    // Any exception above leaves llist null, which returns null just as an empty result does.
    if (llist != null && llist.size() > 0) {
      return llist.get(0).name;
    }
    return null;
  }

  private void optimizeContactBussine() {
    // Borrar contactos repetidos
    List<Integer> mRepetidos = new ArrayList<>();
    List<ContactBussines> toDeleted = new ArrayList<>();
    for (int i = 0; i < mContactsBussine.size() - 1; i++) {
      for (int j = i + 1; j < mContactsBussine.size(); j++) {
        // Two entries count as duplicates when both mBussineId and id match; the later one (j) is
        // dropped and the earlier one is kept.
        if (mContactsBussine.get(i).mBussineId.equals(mContactsBussine.get(j).mBussineId) && mContactsBussine.get(i).id == mContactsBussine.get(j).id) {
          // mId is the row key later passed to deleteById; when three or more copies exist, the
          // same row can be queued more than once.
          mRepetidos.add(mContactsBussine.get(j).mId);
          toDeleted.add(mContactsBussine.get(j));
        }
      }
    }
    mContactsBussine.removeAll(toDeleted);
    // The database deletes run afterwards on a separate task, after the in-memory list has already
    // been pruned.
    removeFromDb(mRepetidos);
  }

  private void removeFromDb(final List<Integer> mRepetidos) {
    AsyncTask mRemoveRepeat = new AsyncTask() {
      @Override
      protected Object doInBackground(Object[] params) {
        try {
          DBConnection appConn = Singleton.getInstance().getDbConnection();
          DBHelper<ContactBussines, Integer> helper = new DBHelper<>(appConn, ContactBussines.class);
          // An SQLException on any delete ends the loop and leaves the remaining ids in the table.
          for (Integer itemRepeat : mRepetidos) {
            helper.deleteById(itemRepeat.intValue());
          }
        } catch (SQLException e) {
          e.printStackTrace();
        }
        return null;
      }

    };
    // Registered in the shared AppConstant.ACTIVE_TASK collection before it starts.
    AppConstant.ACTIVE_TASK.add(mRemoveRepeat);
    mRemoveRepeat.execute();
  }

  @Override
  public void onPause() {
    // Cancelling with interruption may still leave mContactsBussine replaced without an adapter update.
    if (mTask != null && mTask.getStatus() == AsyncTask.Status.RUNNING) {
      mTask.cancel(true);
    }
    super.onPause();
  }

  /**
   * doInBackground loads on a worker thread and onPostExecute updates the adapter on the main
   * thread; the two pass no value and share only the mContactsBussine field.
   */
  private class LoadChats extends AsyncTask {
    @Override
    protected void onPreExecute() {
      super.onPreExecute();
    }

    /**
     * Skipped when the task has been cancelled, so a cancelled load never reaches the adapter.
     */
    @Override
    protected void onPostExecute(Object o) {
      try {
        // The adapter takes the new list here, empty or not; deduplication runs only when it has
        // rows.
        if (mContactsBussine.size() > 0) {
          optimizeContactBussine();
        }
        // Any exception from setmC is printed and swallowed, which leaves the adapter showing its
        // previous data.
        mAdapter.setmC(mContactsBussine, tab);
      } catch (IllegalArgumentException e) {
        e.printStackTrace();
      } catch (Exception e) {
        e.printStackTrace();
      }
      super.onPostExecute(o);
    }

    @Override
    protected Object doInBackground(Object[] params) {
      loadChatsBussine();
      return null;
    }
  }
}
