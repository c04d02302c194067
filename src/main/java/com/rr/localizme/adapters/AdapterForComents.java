/*
 * Shows a list of comments in a RecyclerView, filling each row with the comment's text and
 * evaluation plus a header label. For other users' comments the label comes from the author, and
 * for the user's own comments it comes from the place. Each author or place is first looked up in
 * the local database through `DBHelper`. On a miss it is requested from the API, stored locally
 * and shown only if the holder still displays the same comment. The adapter keeps and changes the
 * very list passed to its constructor.
 */
package com.rr.localizme.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rr.localizme.R;
import com.rr.localizme.api.http.ApiUtils;
import com.rr.localizme.api.http.DefaultResponse;
import com.rr.localizme.api.http.DefaultResponseUser;
import com.rr.localizme.infraestructure.ormhelper.DBConnection;
import com.rr.localizme.infraestructure.ormhelper.DBHelper;
import com.rr.localizme.leak.Singleton;
import com.rr.localizme.models.Comments;
import com.rr.localizme.models.Place;
import com.rr.localizme.models.User;
import com.rr.localizme.modules.bussines.BussineActivity;
import com.rr.localizme.user.activity_user_comments;
import com.squareup.picasso.Picasso;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdapterForComents  extends RecyclerView.Adapter<AdapterForComents.ViewHolder> {

    /**
     * The connection comes from the shared `Singleton` and is used only to build the two table
     * helpers below.
     */
    DBConnection mDbConnection;
    /**
     * Local user table, read by `user_id` before falling back to the network and written whenever
     * a fetched user is accepted.
     */
    DBHelper<User, Integer> mBDbHelper;
    /**
     * Local place table, used the same way for the user's own comments.
     */
    DBHelper<Place, Integer> mBDbPlaceHelper;
    List<Integer> mAlreadyReload = new ArrayList<>();
    private List<Comments> mItems;
    /**
     * When true, the header label shows "-" instead of a user or place name. A cached author's
     * image is still loaded.
     */
    boolean anonymousComments;

    /**
     * Same as the two-argument constructor with anonymous display turned off.
     */
    public AdapterForComents(List<Comments> items) {
        this.mItems = items;
        mDbConnection = Singleton.getInstance().getDbConnection();
        try {
            mBDbHelper = new DBHelper<>(mDbConnection, User.class);
            mBDbPlaceHelper = new DBHelper<>(mDbConnection, Place.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        this.anonymousComments = false;
    }

    public AdapterForComents(List<Comments> items, boolean anonymousComments) {
        this.mItems = items;
        mDbConnection = Singleton.getInstance().getDbConnection();
        try {
            mBDbHelper = new DBHelper<>(mDbConnection, User.class);
            mBDbPlaceHelper = new DBHelper<>(mDbConnection, Place.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        this.anonymousComments = anonymousComments;
    }

    /**
     * Appends to the caller's list and rebinds every row, so each visible row runs its lookups
     * again.
     */
    public void addComment(Comments mComment) {
        mItems.add(mComment);
        notifyDataSetChanged();
    }

    /**
     * Adds all items in order to the end of the shared list, then refreshes the whole view.
     */
    public void addAllComment(List<Comments> items) {
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.model_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setup(mItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public void clearComments() {
        mItems.clear();
    }

    /**
     * Each holder remembers the comment it last displayed, so network replies that arrive after
     * the holder was recycled can be told apart.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        View rootView;

        ImageView commentUserImage;

        TextView commentUserName;

        TextView commentRanking;

        TextView commentText;

        /**
         * Compared by reference inside the callbacks. Rebinding the holder to another comment
         * replaces it, which makes any pending reply for the old comment be ignored.
         */
        Comments boundComment;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.rootView = view;
        }

        void setup(final Comments comment) {
            boundComment = comment;

            // Comments from other users show the author; the user's own comments show the place
            if (!comment.isUserComment) {
                User user = null;
                try {
                    // A `SQLException` is printed and leaves `user` null, so the code falls
                    // through to the network request as on a cache miss.
                    user = mBDbHelper.getById(comment.user_id);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                if (user != null) {
                    commentUserName.setText((!anonymousComments ? user.mName : "-"));
                    Picasso.get().load(ApiUtils.url("http://rails-api.app.example/public") + user.mImage).into(commentUserImage);
                } else {
                    // The response arrives after binding, so a reply for a row this holder no
                    // longer shows is dropped.
                    ApiUtils.getApiInterface().GetUserById(comment.user_id).enqueue(new Callback<DefaultResponseUser>() {
                        @Override
                        public void onResponse(Call<DefaultResponseUser> call, Response<DefaultResponseUser> response) {
                            if (response.isSuccessful() && boundComment == comment) {
                                try {
                                    // A reply is applied only while the current activity is a
                                    // `BussineActivity` or `activity_user_comments`. In any other
                                    // activity it is neither cached nor shown.
                                    if (Singleton.getInstance().getmNowActivity() instanceof BussineActivity || Singleton.getInstance().getmNowActivity() instanceof activity_user_comments) {
                                        User newUser = response.body().data;

                                        try {
                                            // Caching the fetched user lets the next bind of a
                                            // comment by the same author take the local branch.
                                            mBDbHelper.createOrUpdate(newUser);
                                        } catch (SQLException e) {
                                            e.printStackTrace();
                                        }
                                        commentUserName.setText((anonymousComments ? "-" : response.body().data.mName));
                                        // With no image, the pending load is cancelled and the
                                        // view emptied, so a recycled row does not keep the
                                        // previous author's picture.
                                        if (response.body().data.mImage != null) {
                                            Picasso.get().load(ApiUtils.url("http://rails-api.app.example/public") + response.body().data.mImage).into(commentUserImage);
                                        } else {
                                            Picasso.get().cancelRequest(commentUserImage);
                                            commentUserImage.setImageDrawable(null);
                                        }
                                    }

                                } catch (IllegalArgumentException e) {
                                    e.printStackTrace();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<DefaultResponseUser> call, Throwable t) {
                            // On network failure the name shows "-" and the image view is cleared.
                            if (boundComment == comment) {
                                commentUserName.setText("-");
                                Picasso.get().cancelRequest(commentUserImage);
                                commentUserImage.setImageDrawable(null);
                            }
                        }
                    });
                }
            } else {
                Place place = null;
                try {
                    // Looks up the place by the comment's `place_id`. A database error is printed
                    // and treated as a miss.
                    place = mBDbPlaceHelper.getById(comment.place_id);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                if (place != null) {
                    commentUserName.setText((anonymousComments ? "-" : place.name));
                } else {
                    // Fetches the place when it is not cached, then stores it so later binds
                    // resolve locally.
                    ApiUtils.getApiInterface().getPlaceById(comment.place_id).enqueue(new Callback<DefaultResponse>() {
                        @Override
                        public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                            if (response.isSuccessful() && boundComment == comment) {
                                try {
                                    // An exception here, such as one caused by a null body, is
                                    // swallowed, leaving the label unchanged.
                                    mBDbPlaceHelper.createOrUpdate(response.body().place);
                                    // Like the cached branch, this honours anonymousComments.
                                    commentUserName.setText((anonymousComments ? "-" : response.body().place.name));
                                } catch (Exception ignored) {

                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<DefaultResponse> call, Throwable t) {
                            // Shows "-" only when the holder still displays this comment, matching
                            // the user branch.
                            if (boundComment == comment) {
                                commentUserName.setText("-");
                            }
                        }
                    });
                }
            }

            // Set on every bind without waiting for either lookup, so the text and ranking never
            // depend on the network.
            commentText.setText(comment.coment);
            commentRanking.setText(comment.evaluation);
        }
    }
}
