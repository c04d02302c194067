/*
 * Shows a list of offers read in pages from a local ORMLite database and can refresh it from the
 * server. onCreate binds the views and opens table helpers on the connection shared through
 * Singleton. It then starts a background Task that reads the next 10 offers, attaches each offer's
 * first image and hands the whole list to the adapter. After a confirmation dialog the update
 * button calls loadAllOferts, which fetches a server page and stores the offers it returns. Places
 * are fetched by id either through a one-at-a-time queue or directly before BussineActivity opens.
 */
package com.rr.localizme.modules.menu_action_list;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.rr.localizme.R;
import com.rr.localizme.adapters.AdapterOferts;
import com.rr.localizme.api.http.ApiUtils;
import com.rr.localizme.api.http.DefaultResponse;
import com.rr.localizme.application.BaseActivity;
import com.rr.localizme.explorer.PreferencesFactoryForExplorer;
import com.rr.localizme.infraestructure.ormhelper.DBConnection;
import com.rr.localizme.infraestructure.ormhelper.DBHelper;
import com.rr.localizme.leak.Singleton;
import com.rr.localizme.models.ImageOferta;
import com.rr.localizme.models.ImagesBasic;
import com.rr.localizme.models.Oferta;
import com.rr.localizme.models.Place;
import com.rr.localizme.modules.bussines.BussineActivity;
import com.rr.localizme.util.Jsonable;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OfertsListsActivity extends BaseActivity {

    RecyclerView offertsList;
    DBHelper<Oferta, Integer> mOfertsDB;
    DBConnection mD;
    PreferencesFactoryForExplorer mp;
    /**
     * Offset of the next database page read by getOfferts. It grows by 10 per read and goes back
     * to 0 after a successful server refresh.
     */
    private Long startPosition = 0l;
    DBHelper<Place, Integer> mPlacesDb;
    DBHelper<ImagesBasic, Integer> mImagesBasic;
    DBHelper<ImageOferta, Integer> mImagesOferta;
    List<Oferta> mOfertsList = new ArrayList<>();
    AdapterOferts mOferts;
    FloatingActionButton updateOffertBtn;
    AlertDialog.Builder mDialogUpdate;
    Task mTask;
    /**
     * True while a queued place request is in flight. loadPedingData checks it so only one such
     * request runs at a time.
     */
    boolean isWorking = false;
    /**
     * Place ids waiting to be fetched. The head is removed only after a successful response.
     */
    List<Integer> mListPendingPlaces = new ArrayList<>();
    Toolbar toolbar;
    /**
     * Server page number sent with getAllOfferts. It starts at 1 and goes up only after a
     * successful response.
     */
    int page = 1;
    ProgressBar progressBar;
    FrameLayout loadingView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oferts_lists);
        ButterKnife.bind(this);
        initActionBar(getString(R.string.offers_label));
        enableBackButton();
        // Later dialogs, toasts and intents reach this activity through
        // Singleton.getInstance().getContext().
        Singleton.getInstance().setContext(this);
        mp = new PreferencesFactoryForExplorer(this);
        mD=Singleton.getInstance().getDbConnection();

        // All four helpers share the one connection mD taken from Singleton.
        try {
            mOfertsDB=new DBHelper<Oferta, Integer>(mD,Oferta.class);
            mPlacesDb=new DBHelper<Place, Integer>(mD,Place.class);
            mImagesBasic =new DBHelper<ImagesBasic, Integer>(mD,ImagesBasic.class);
            mImagesOferta =new DBHelper<ImageOferta, Integer>(mD,ImageOferta.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // The adapter starts without data; Task fills it once the database read finishes.
        mOferts=new AdapterOferts(null);
        offertsList.setLayoutManager(new LinearLayoutManager(this));
        offertsList.setHasFixedSize(true);
        offertsList.setAdapter(mOferts);

        // Runs last, so the helpers and the adapter exist before the background read uses them.
        initTask();
    }

    private void loadAllOferts()
    {

        loadingDataDialog();
        // Id of the last offer held in mOfertsList, or null while nothing is loaded. For example,
        // a list ending in id 57 sends 57 along with page.
        Integer lastObjectId=null;
        if (mOfertsList.size()>0){
            lastObjectId=mOfertsList.get(mOfertsList.size()-1).id;

        }
        ApiUtils.getApiInterface().getAllOfferts(lastObjectId,page).enqueue(new Callback<DefaultResponse>() {
            @Override
            public void onResponse(Call<DefaultResponse> call, final Response<DefaultResponse> response) {
                if (response.isSuccessful()){
                    page++;
                    // Resets the database offset so the next local read starts again from the
                    // first row.
                    startPosition = 0l;
                    if (Singleton.getInstance()!=null)
                    {
                        // The adapter is cleared only when Singleton's current activity is this
                        // one; otherwise the page's offers are appended to what is shown.
                        if (Singleton.getInstance().getmNowActivity()== OfertsListsActivity.this){
                            mOferts.clearItems();
                        }
                    }
                    mOferts.addOferts(Arrays.asList(response.body().mOferts));

                    // createOrUpdate inserts each offer or updates it by id. A failure on one
                    // offer is printed and the loop continues.
                    for(Oferta of : response.body().mOferts)
                    {
                        try {
                            mOfertsDB.createOrUpdate(of);
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The loading dialog is hidden whether or not the response succeeded; onFailure
                // hides it too.
                hideloadingDataDialog();
            }

            @Override
            public void onFailure(Call<DefaultResponse> call, Throwable t) {
                hideloadingDataDialog();
            }
        });

    }
    /**
     * Parses ID as an int and reads the stored Place, returning null on SQLException. A
     * non-numeric ID makes parseInt throw NumberFormatException.
     */
    public Place getPlace(String ID)
    {

        try {
            return mPlacesDb.getById(Integer.parseInt(ID));
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }
    private void initTask()
    {
        // A running task is cancelled so that only the new task delivers its result to the
        // adapter.
        if (mTask!=null && mTask.getStatus()== AsyncTask.Status.RUNNING)
        {
            mTask.cancel(true);

        }
        mTask=new Task();
        mTask.execute();

    }
    /**
     * Reads only the logo column of the lowest-id ImagesBasic row for the place into
     * p.mImagesBasics. It leaves that field unchanged when no row exists.
     */
    public void loadBannerBasicFor(Place p)
    {

        QueryBuilder<ImagesBasic,Integer> qb= null;
        try {
            qb = mImagesBasic.getElement().queryBuilder();
            qb.selectColumns("logo").orderBy("id",true).where().eq("place_id",p.id);
            PreparedQuery<ImagesBasic>  pq=qb.prepare();
            List<ImagesBasic> il= mImagesBasic.getElement().query(pq);
            if (il.size()>0)
            {
                p.mImagesBasics=il.get(0);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }
    public void loadPlaceInfo(int id)
    {
        // A request starts only if none is in flight; otherwise the id waits in the queue.
        mListPendingPlaces.add(id);
      loadPedingData();
    }
    // Fetches the queued places one at a time, moving on after each successful response
    private void loadPedingData()
    {
        // When a response is not successful or the call fails, the id stays at the head and is
        // retried on the next loadPlaceInfo call. For example, with queue [4, 9], 4 succeeds and
        // is removed and 9 is requested. If 9 then fails, the queue stays [9].
        if (mListPendingPlaces.size()>0 && !isWorking)
        {
            isWorking=true;
            ApiUtils.getApiInterface().getPlaceById(mListPendingPlaces.get(0)).enqueue(new Callback<DefaultResponse>() {
                @Override
                public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                    if (response.isSuccessful()){
                        try {
                            mPlacesDb.createOrUpdate(response.body().place);
                            // Redraws the rows so they can pick up the newly stored place.
                            mOferts.notifyDataSetChanged();
                        } catch (Exception e) {
                           e.printStackTrace();
                        }
                        mListPendingPlaces.remove(0);
                        isWorking=false;
                        loadPedingData();
                    }else{
                        isWorking=false;
                    }
                }

                @Override
                public void onFailure(Call<DefaultResponse> call, Throwable t) {
                    isWorking=false;
                }
            });

        }
    }
    /**
     * Fetches one place and stores it, then opens BussineActivity with the place as JSON in the
     * "EXTRA_PLACE" extra. Failures show a toast instead.
     */
    public void loadPlaceDescripTion(String id)
    {
        loadingDataDialog();
        ApiUtils.getApiInterface().getPlaceById(Integer.parseInt(id)).enqueue(new Callback<DefaultResponse>() {
            @Override
            public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                if (response.isSuccessful()){
                    try {
                        OfertsListsActivity.this.mPlacesDb.createOrUpdate(response.body().place);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }

                    Intent mi=new Intent(Singleton.getInstance().getContext(), BussineActivity.class);
                    // With NEW_TASK, CLEAR_TASK clears the existing task, so BussineActivity
                    // starts as its only activity.
                    mi.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mi.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mi.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mi.putExtra("EXTRA_PLACE",Jsonable.toJson(response.body().place));
                    Singleton.getInstance().getContext().startActivity(mi);
                }else{
                    Toast.makeText(Singleton.getInstance().getContext(), R.string.no_place_found, Toast.LENGTH_LONG).show();
                }
                hideloadingDataDialog();
            }

            @Override
            public void onFailure(Call<DefaultResponse> call, Throwable t) {
                Toast.makeText(Singleton.getInstance().getContext(), R.string.net_error, Toast.LENGTH_LONG).show();
                hideloadingDataDialog();
            }
        });
    }


    public void onClickUpdateAll()
    {
        // The builder is made once and reused; each show builds a new dialog with the same
        // buttons.
        if (mDialogUpdate==null)
        {
            mDialogUpdate=new AlertDialog.Builder(Singleton.getInstance().getContext());
            mDialogUpdate.setMessage(R.string.sure_want_update);
            mDialogUpdate.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // Yes starts the server refresh and then closes the dialog; No only closes it.
                    loadAllOferts();
                    dialog.cancel();
                }
            });

            mDialogUpdate.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
        }
        mDialogUpdate.show();
    }


    /**
     * Reads the next 10 offers ordered by id, starting at startPosition. For example,
     * startPosition 20 reads rows 21 to 30 and then becomes 30. On SQLException it returns an
     * empty list and leaves the offset unchanged.
     */
    private List<Oferta> getOfferts()
    {
        try {
            QueryBuilder<Oferta,Integer> qb = mOfertsDB.getElement().queryBuilder();
            Long limit=10l;
                qb.orderBy("id",true).limit(limit).offset(startPosition);
            PreparedQuery<Oferta>  pq=qb.prepare();
            List<Oferta> oferta= mOfertsDB.getElement().query(pq);

            startPosition+=limit;
            return oferta;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<Oferta>();
    }

    /**
     * Returns the lowest-id image stored for the offer, or null when there is none or a query
     * error occurs.
     */
    private ImageOferta getImagesOfert(Oferta o)
    {
        try {
            QueryBuilder<ImageOferta,Integer> qb = mImagesOferta.getElement().queryBuilder();
            qb.orderBy("id",true).where().eq("oferta_id",o.id);
            PreparedQuery<ImageOferta>  pq=qb.prepare();
            List<ImageOferta> oferta= mImagesOferta.getElement().query(pq);
            if (oferta.size()>0)
            {
                return oferta.get(0);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }catch (Exception e)
        {
            e.printStackTrace();
        }

        return null;
    }
    /**
     * onPreExecute and onPostExecute run on the UI thread and show or hide the loading state.
     * doInBackground does the database reads off that thread.
     */
    private class Task extends AsyncTask
    {

        @Override
        protected void onPreExecute() {
            loadingData();
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Object[] params) {


              mOfertsList.addAll(getOfferts());
            // The loop covers all of mOfertsList, so offers loaded in earlier runs have their
            // images queried again.
            for(Oferta o: mOfertsList)
            {
                o.image=getImagesOfert(o);
            }


            return null;

        }

        @Override
        protected void onPostExecute(Object o) {
            hideloadingData();
            try {
                // Clears the adapter and then adds the full accumulated list, so the screen shows
                // every offer read so far.
                mOferts.clearItems();
                mOferts.addOferts(mOfertsList);
            }catch (Exception e)
            {
                e.printStackTrace();
            }
            super.onPostExecute(o);
        }
    }



}
