/*
 * Shows categories as categori_list rows in a RecyclerView and passes row taps on to MapActivity.
 * Each bind styles the row by the category's mCount and installs a click listener on clipView. An
 * empty category (mCount 0) gets the update icon and a gray background, and tapping it hides the
 * categories dialog, loads its places and may start an update. For other categories, goToSubcat,
 * set by goToSubcategories, picks between loading places on the map and opening
 * PlacesListActivity.
 */
package com.rr.localizme.modules.map;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class AdapterCategories extends RecyclerView.Adapter<AdapterCategories.ViewHolder> {

    /**
     * Own copy filled by the constructor, so later changes to the caller's list are not seen here.
     */
    private List<Category> mCate = new ArrayList<>();
    private MapActivity mMapActivity;
    boolean goToSubcat = false;

    public AdapterCategories(List<Category> cCategory, MapActivity mapActivity) {
        mMapActivity = mapActivity;
        mCate.addAll(cCategory);
        // Stable ids come from getItemId, which returns the category id, so each id is expected to
        // be unique in the list.
        setHasStableIds(true);
    }

    @Override
    public AdapterCategories.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.categori_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(AdapterCategories.ViewHolder viewHolder, int i) {
        viewHolder.setTup(mCate.get(i));
    }

    @Override
    public int getItemCount() {
        return mCate.size();
    }

    @Override
    public long getItemId(int position) {
        return mCate.get(position).id;
    }

    public void goToSubcategories(boolean goToSubcat){
        this.goToSubcat = goToSubcat;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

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

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setTup(Category category) {
            // A recycled holder may come from an empty category, so the other branch puts back
            // categori_list's own look (no icon, no background, 8dp padding).
            if (category.mCount == 0) {
                icUpdateCate.setVisibility(View.VISIBLE);
                categImage.setBackgroundResource(R.drawable.back_border_radius_30_gray);
                // Only low-density screens get the fixed 18 px padding; on other screens this
                // branch leaves the padding as it is.
                if (mMapActivity.getResources().getDisplayMetrics().density <= 1) {
                    categImage.setPadding(18, 18, 18, 18);
                }
            } else {
                icUpdateCate.setVisibility(View.GONE);
                categImage.setBackground(null);
                // 8dp in pixels, e.g. density 1.5 gives 12 and density 2 gives 16.
                int padding = Math.round(8 * mMapActivity.getResources().getDisplayMetrics().density);
                categImage.setPadding(padding, padding, padding, padding);
            }

            categorieName.setText(category.name);

            // Set on every bind so a recycled holder's listener uses the category now shown.
            // goToSubcat is read at tap time, so a later goToSubcategories call also affects rows
            // already bound.
            clipView.setOnClickListener(v -> {
                if (category.mCount != 0) {

                    if (!goToSubcat) {
                        mMapActivity.loadPlacesForCategoriParent(category, false);
                    } else {
                        // The category is passed as JSON under "category", with SENDING_CATEGORY
                        // set to true.
                        Intent iGoToList = new Intent(Singleton.getInstance().getContext(), PlacesListActivity.class);
                        iGoToList.putExtra("SENDING_CATEGORY", true);
                        iGoToList.putExtra("category", Jsonable.toJson(category));
                        Singleton.getInstance().getContext().startActivity(iGoToList);
                        if (mMapActivity.mCategoriesDialog != null && mMapActivity.mCategoriesDialog.isShowing()) {
                            mMapActivity.mCategoriesDialog.hide();
                        }
                    }
                } else {
                    if (mMapActivity.mCategoriesDialog != null && mMapActivity.mCategoriesDialog.isShowing()) {
                        mMapActivity.mCategoriesDialog.hide();
                    }
                    mMapActivity.loadPlacesForCategoriParent(category, false);

                    // The update runs only when getDbPatch returns null, and mSelectedCategorie is
                    // set before actionUpdate is called. The toast below appears on every tap of
                    // an empty category.
                    if (Singleton.getInstance().getmPreferencesFactoryExplorer().getDbPatch() == null) {
                        mMapActivity.mSelectedCategorie = category;
                        mMapActivity.actionUpdate();
                    }
                    Toast.makeText(Singleton.getInstance().getContext(), R.string.update_categorie, Toast.LENGTH_SHORT).show();
                }
            });
            // The icon is looked up by category id in M_MENU_IMAGES_MAPA.
            categImage.setImageResource(AppConstant.M_MENU_IMAGES_MAPA.get(category.id));
        }
    }
}
