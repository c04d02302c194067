/*
 * Grid version of the category list, built on BaseAdapter, using the same categori_list cell and
 * routing taps to MapActivity. getView inflates a fresh cell on each call and builds a ViewHolder
 * that binds the views and runs setTup at once, so no styling from an earlier category has to be
 * undone. When goToList is set by goToList(boolean), any tap opens PlacesListActivity. Otherwise a
 * non-empty category zooms the map and loads its places, and an empty one loads its places and may
 * start an update.
 */
package com.rr.localizme.modules.map;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rr.localizme.R;
import com.rr.localizme.leak.Singleton;
import com.rr.localizme.models.Category;
import com.rr.localizme.modules.bussines.PlacesListActivity;
import com.rr.localizme.util.AppConstant;
import com.rr.localizme.util.Jsonable;

import java.util.ArrayList;
import java.util.List;

public class AdapterCategoryForGrid extends BaseAdapter {

    /**
     * Refers to the caller's list rather than copying it, so changes the caller makes to that list
     * are read by later getCount and getView calls.
     */
    private List<Category> mCate = new ArrayList<>();
    private MapActivity mMapActivity;
    boolean goToList = false;

    public AdapterCategoryForGrid(List<Category> cCategory, MapActivity mapActivity) {
        mMapActivity = mapActivity;
        mCate = cCategory;
    }

    @Override
    public int getCount() {
        return mCate.size();
    }

    @Override
    public Object getItem(int position) {
        return mCate.get(position);
    }

    @Override
    public long getItemId(int position) {
        return mCate.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = null;
        // Inflated with attachToRoot false because the grid adds the returned view itself.
        ViewHolder viewHolder = new ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.categori_list
                        , parent
                        , false)
                , mCate.get(position));
        v = viewHolder.mRootView;
        return v;
    }

    public void goToList(boolean goToList) {
        this.goToList = goToList;
    }

    class ViewHolder {

        @Bind(R.id.categ_image)
        ImageView categImage;
        @Bind(R.id.ic_update_categ)
        ImageView icUpdateCate;
        @Bind(R.id.categorie_name)
        TextView categorieName;
        @Bind(R.id.number_if_places)
        TextView numberOfPlaces;
        @Bind(R.id.clip_view)
        View clipView;
        /**
         * The inflated cell that getView returns.
         */
        View mRootView;

        ViewHolder(View itemView, Category category) {
            ButterKnife.bind(this, itemView);
            mRootView = itemView;
            setTup(category);
        }

        public void setTup(Category category) {
            // Only the empty case changes the look, which is enough because every cell starts from
            // the layout's defaults.
            if (category.mCount == 0) {
                icUpdateCate.setVisibility(View.VISIBLE);
                categImage.setBackgroundResource(R.drawable.back_border_radius_30_gray);
                if (mMapActivity.getResources().getDisplayMetrics().density <= 1) {
                    categImage.setPadding(18, 18, 18, 18);
                }
            }
            categorieName.setText(category.name);

            clipView.setOnClickListener(v -> {
                // goToList is read when the tap happens, not when the cell was built.
                if (!goToList) {
                    if (category.mCount != 0) {
                        // The zoom to level 15.5 is set before the category's places are loaded.
                        mMapActivity.zoomTo(15.5f);
                        mMapActivity.loadPlacesForCategoriParent(category, false);
                    } else {
                        if (mMapActivity.mCategoriesDialog != null && mMapActivity.mCategoriesDialog.isShowing()) {
                            mMapActivity.mCategoriesDialog.hide();
                        }
                        mMapActivity.loadPlacesForCategoriParent(category, false);

                        // As in the list adapter, mSelectedCategorie is set before actionUpdate,
                        // and only when getDbPatch returns null. The toast shows on every tap of
                        // an empty category.
                        if (Singleton.getInstance().getmPreferencesFactoryExplorer().getDbPatch() == null) {
                            mMapActivity.mSelectedCategorie = category;
                            mMapActivity.actionUpdate();
                        }
                        Toast.makeText(Singleton.getInstance().getContext(), R.string.update_categorie, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // In list mode, empty and non-empty categories alike open PlacesListActivity
                    // with the category as JSON. The dialog is hidden after the start call.
                    Intent iGoToList = new Intent(Singleton.getInstance().getContext(), PlacesListActivity.class);
                    iGoToList.putExtra("SENDING_CATEGORY", true);
                    iGoToList.putExtra("category", Jsonable.toJson(category));
                    Singleton.getInstance().getContext().startActivity(iGoToList);
                    if (mMapActivity.mCategoriesDialog != null && mMapActivity.mCategoriesDialog.isShowing()) {
                        mMapActivity.mCategoriesDialog.hide();
                    }
                }
            });

            categImage.setImageResource(AppConstant.M_MENU_IMAGES_MAPA.get(category.id));
        }
    }
}
