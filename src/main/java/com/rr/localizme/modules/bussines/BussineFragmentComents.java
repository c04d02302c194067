/*
 * Shows the reviews of one place in a fragment. Cached comments are read from a local ORMLite
 * table and shown, then refreshed page by page from the server and written back to that table. A
 * background task does the first database read, and after it loadComments fetches page mPage,
 * upserts the results and requeries the cache. The list therefore shows the whole cached set for
 * the place, not just the last page. A lazily built dialog, run by the inner ViewHolder, lets a
 * signed-in user who does not own the place rate it and post a comment of up to 200 characters.
 */
package com.rr.localizme.modules.bussines;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.rr.localizme.R;
import com.rr.localizme.adapters.AdapterForComents;
import com.rr.localizme.api.http.ApiUtils;
import com.rr.localizme.api.http.DefaultResponse;
import com.rr.localizme.api.http.DefaultResponseComments;
import com.rr.localizme.explorer.PreferencesFactoryForExplorer;
import com.rr.localizme.infraestructure.ormhelper.DBConnection;
import com.rr.localizme.infraestructure.ormhelper.DBHelper;
import com.rr.localizme.leak.Singleton;
import com.rr.localizme.models.Comments;
import com.rr.localizme.models.Place;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BussineFragmentComents extends Fragment {
    RecyclerView placeComentsList;
    FloatingActionButton placeAddComment;

    ProgressBar progressBar;

    FrameLayout loadingView;
    TextView loadMoreComments;
    ConstraintLayout noElements;


    private List<Comments> mComments;
    private Place place;
    AlertDialog mNewCommentDialog;
    AlertDialog.Builder mBuilder;
    View mNewCommentView;
    AdapterForComents mAdapter;
    DBHelper <Comments,Integer> mDbHelper;
    /**
     * Shared between the database task and the network callbacks, both of which replace this
     * reference rather than edit it. setComments hands it to the adapter.
     */
    public List<Comments> comments = new ArrayList<>();
    boolean mIsInvitado;
    DBConnection mDbConnection;
    ViewHolder mCommentView;
    /**
     * Next server page to fetch. It starts at 1, grows by one after each successful page, and
     * returns to 1 after a comment is posted.
     */
    int mPage = 1;
    float mranting = 0f;
    /**
     * Kept so onPause can cancel the initial load while it is still running.
     */
    Task mTask;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bussine_comment, container, false);
        ButterKnife.bind(this, view);
        Singleton.getInstance().setContext(getActivity());
        // Guest flag is read once here, and the add-comment button checks it to refuse guests.
        mIsInvitado = Singleton.getInstance().getmPreferencesFactory().getInVitado();
        placeComentsList.setLayoutManager(new LinearLayoutManager(getContext()));
        placeComentsList.setHasFixedSize(true);
        new PreferencesFactoryForExplorer(getActivity());
        mDbConnection = Singleton.getInstance().getDbConnection();
        try {
            mDbHelper = new DBHelper<>(mDbConnection,Comments.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        mAdapter = new AdapterForComents(comments);
        placeComentsList.setAdapter(mAdapter);
        initFunctionalities();
        // The first load runs through Task so the database read happens off the main thread.
        // loadComments starts only after that read finishes.
        mTask = new Task();
        mTask.execute();
        return view;
    }

    @Override
    public void onPause() {
        // A cancelled AsyncTask skips onPostExecute, so leaving the screen mid-read also means the
        // first server request is never sent.
        if (mTask != null && mTask.getStatus() == AsyncTask.Status.RUNNING)
            mTask.cancel(true);
        super.onPause();
    }

    private void loadFromDB() {
        try {
            QueryBuilder<Comments,Integer> queryBuilderFavourite = mDbHelper.getElement().queryBuilder();
            // Selects this place's comments, excluding rows flagged as the user's own, newest
            // updated_at first.
            queryBuilderFavourite.orderBy("updated_at", false).where().eq("place_id",place.id).and().eq("is_user_comment",false);
            PreparedQuery<Comments> preparedQuery = queryBuilderFavourite.prepare();
            // The query result replaces comments wholesale, including a server page that was just
            // saved.
            comments = mDbHelper.getElement().query(preparedQuery);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private void initFunctionalities() {
        placeAddComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guests get a sign-in message and the place's owner gets a message refusing a
                // self-review. Anyone else gets the dialog.
                if (mIsInvitado) {
                    Toast.makeText(getActivity(), R.string.no_authenticated, Toast.LENGTH_LONG).show();
                } else {
                    if (place.user_id == Singleton.getInstance().getmAppUser().id) {
                        Toast.makeText(Singleton.getInstance().getContext(), R.string.no_comment_your_self, Toast.LENGTH_SHORT).show();
                    } else
                        loadDialogNewComment();
                }
            }
        });
    }

    private void loadDialogNewComment() {
        // Builder, view and dialog are created on first use and then reused. A second open shows
        // the same dialog with the rating and text left from before.
        if (mBuilder == null)
            mBuilder = new AlertDialog.Builder(getActivity());
        if (mNewCommentView == null) {
            initCommentView();
            mBuilder.setView(mNewCommentView);
            mNewCommentDialog = mBuilder.create();
        }
        mNewCommentDialog.show();
    }

    private void initCommentView() {
        if (mNewCommentView == null) {
            // Inflated without a parent because the view becomes the dialog's content. Building
            // the ViewHolder also binds its fields and installs the listeners.
            mCommentView = new BussineFragmentComents.ViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.model_new_comment, null));
            mNewCommentView = mCommentView.getmRootView();
        }
    }

    public class ViewHolder {
        TextView newCommentTitle;
        AppCompatRatingBar ratingPlace;
        EditText comentText;
        Button commentSend;
        LinearLayout commentViewWritter;
        TextView countText;
        View mRootView;

        ViewHolder(View rootView) {
            this.mRootView = rootView;
            ButterKnife.bind(this, mRootView);
            setupView();
        }

        // Updates the character counter and trims the text once it exceeds 200 characters
        public void textChange(SpannableStringBuilder text) {
            // The counter always shows the current length against 200, e.g. 57 typed characters
            // read 57/200.
            countText.setText(String.valueOf(text.length()) + "/" + "200");
            if (text.length() > 0) {
                // When the text passes 200, its last character is dropped and the cursor is moved.
                // For example, 201 characters become 200, and the cursor goes to the end.
                if (text.length() > 200) {
                    countText.setTextColor(getResources().getColor(R.color.redType));
                    String with = text.toString().substring(0, text.length() - 1);
                    if (text.length() > 200 || text.toString().charAt(text.length() - 1) != ' ') {
                        // setText fires the watcher again. 201 characters become 200, the second
                        // textChange sees 200 and skips this branch, and the recursion stops.
                        comentText.setText(with);
                        comentText.setSelection(with.length());
                    }
                } else if (text.length() > 100 && text.length() < 200) {
                    countText.setTextColor(getResources().getColor(R.color.orange));
                } else {
                    countText.setTextColor(getResources().getColor(R.color.black));
                }
            }

        }

        private void setupView() {
            newCommentTitle.setText(R.string.evalua);

            ratingPlace.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    // Picking any rating reveals the text area, focuses it, asks for the soft
                    // keyboard and switches the title to the comment prompt.
                    commentViewWritter.setVisibility(View.VISIBLE);
                    comentText.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(comentText, InputMethodManager.SHOW_IMPLICIT);
                    newCommentTitle.setText(R.string.comenta);
                }
            });
            commentSend.setOnClickListener(view -> {
                // Only text of 1 to 200 characters is sent. Anything else shows a prompt and keeps
                // the dialog open.
                if (!comentText.getText().toString().isEmpty() && comentText.getText().toString().length() > 0 && comentText.getText().toString().length() <= 200) {
                    Singleton.getInstance().setContext(getActivity());
                    if (loadingView != null)
                        loadingView.setVisibility(View.VISIBLE);
                    // The rating is sent as its float string, e.g. 3.5 stars becomes "3.5",
                    // together with the user's code, email and the place id.
                    ApiUtils.getApiInterface().PostComment(Singleton.getInstance().getmAppUser().mCode, place.id, String.valueOf(ratingPlace.getRating()), Singleton.getInstance().getmAppUser().mEmail, comentText.getText().toString()).enqueue(new Callback<DefaultResponse>() {
                        @Override
                        public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                            if (response.isSuccessful()) {
                                Toast.makeText(getContext(), R.string.thanks_for_comment, Toast.LENGTH_LONG).show();
                                // The page counter restarts, so the reload fetches page 1 again
                                // and refreshes the cache from the top.
                                mPage = 1;
                                loadComments();
                            } else {
                                Toast.makeText(getContext(), R.string.error_sending_message, Toast.LENGTH_LONG).show();
                                if (loadingView != null)
                                    loadingView.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onFailure(Call<DefaultResponse> call, Throwable t) {
                            Toast.makeText(getContext(), getString(R.string.net_error), Toast.LENGTH_LONG).show();
                            if (loadingView != null)
                                loadingView.setVisibility(View.GONE);
                        }
                    });
                    // The dialog closes as soon as the request is queued, without waiting for the
                    // response. The overlay and toasts report the outcome.
                    mNewCommentDialog.cancel();
                } else {
                    Toast.makeText(getContext(), R.string.has_to_write_a_comment, Toast.LENGTH_LONG).show();
                }
            });
        }

        View getmRootView() {
            return mRootView;
        }

    }


    /**
     * Fetches page mPage asynchronously. The overlay is shown here and hidden in both callbacks.
     */
    final void loadComments() {
        if (loadingView != null)
            loadingView.setVisibility(View.VISIBLE);
        ApiUtils.getApiInterface().GetCommentsByPage(place.id, mPage).enqueue(new Callback<DefaultResponseComments>() {
            @Override
            public void onResponse(Call<DefaultResponseComments> call, Response<DefaultResponseComments> response) {
                if (response.isSuccessful()) {
                    // Advances only on success, so a failed request retries the same page on the
                    // next load-more.
                    mPage++;
                    // Results are applied only while the app's current activity is a
                    // BussineActivity, so a screen that has been left is not updated.
                    if (Singleton.getInstance().getmNowActivity() instanceof BussineActivity) {
                        comments = Arrays.asList(response.body().data);
                        for (Comments comment : comments) {
                            // Each comment is upserted on its own, so a failing row is logged and
                            // the rest are still saved.
                            try {
                                mDbHelper.createOrUpdate(comment);
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                        }
                        // Replaces the server page with the full cached list for the place.
                        // Load-more therefore grows the cache: after pages 1 and 2 the list holds
                        // both.
                        loadFromDB();
                        if (comments.size() > 0 && placeComentsList != null)
                            setComments();
                        if (loadMoreComments != null)
                            loadMoreComments.setVisibility(View.VISIBLE);
                    // Lets the hosting activity refresh its comment total after each page.
                    if (getActivity() instanceof BussineActivity)
                        ((BussineActivity)getActivity()).reloadCommentsCounts();
                    }
                }
                // The empty-state view appears whenever the current list is still empty after the
                // response, successful or not.
                if (Singleton.getInstance().getmNowActivity() != null && Singleton.getInstance().getmNowActivity() instanceof BussineActivity && comments.size() == 0 && noElements != null)
                    noElements.setVisibility(View.VISIBLE);
                if (loadingView != null)
                    loadingView.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<DefaultResponseComments> call, Throwable t) {
                if (loadingView != null)
                    loadingView.setVisibility(View.GONE);
                // A network failure leaves comments untouched, so the empty view appears only if
                // nothing was loaded earlier.
                if (Singleton.getInstance().getmNowActivity() != null && Singleton.getInstance().getmNowActivity() instanceof BussineActivity && comments.size() == 0){
                    if(noElements != null)
                    noElements.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    /**
     * Must be called before onCreateView, because the initial task and every request read
     * place.id, and the add button reads user_id.
     */
    public void setPlace(Place place) {
        this.place = place;
    }

    public void setComments() {
        // The adapter is emptied and refilled from comments, so it shows exactly the current list
        // instead of appending to it.
        mAdapter.clearComments();
        placeComentsList.swapAdapter(mAdapter, true);
        mAdapter.addAllComment(comments);
        if (comments.size() > 0)
            noElements.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. The null checks in the network callbacks rely on this when
        // a response arrives after the view is gone.
        ButterKnife.unbind(this);
    }

    public void onClickLoadMore() {
        if (loadingView != null)
            loadingView.setVisibility(View.VISIBLE);
        loadComments();
    }

    // Loads cached comments from the database, then requests fresh ones from the server
    class Task extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] objects) {
            loadFromDB();
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            try {
                // Cached comments are shown first when present, then the server refresh starts.
                // Exceptions from either step are logged instead of crashing.
                if (Singleton.getInstance().getmNowActivity() instanceof BussineActivity && comments.size() > 0)
                    setComments();
                loadComments();
            } catch (UnsupportedOperationException e) {
                e.printStackTrace();
            } catch ( Exception e) {
                e.printStackTrace();
            }
            super.onPostExecute(o);
        }
    }

}
