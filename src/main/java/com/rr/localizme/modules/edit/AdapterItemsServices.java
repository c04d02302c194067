/*
 * A RecyclerView adapter shows a list of ServiceItems as inflated rows, and tapping a row's title
 * shows or hides its HTML-rendered description. The adapter owns the list, and changes made
 * through setmItems or addItem call notifyDataSetChanged so the rows are redrawn. Each ViewHolder
 * binds its views through ButterKnife once, in its constructor, and setup attaches fresh listeners
 * for the item at every bind. When the activity held by Singleton is a CreateServiceActivity, rows
 * also offer delete behind a yes/no confirmation and edit on a tap. Both actions call back into
 * that activity with the bound item.
 */
package com.rr.localizme.modules.edit;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rr.localizme.R;
import com.rr.localizme.leak.Singleton;

import java.util.ArrayList;
import java.util.List;

public class AdapterItemsServices extends RecyclerView.Adapter<AdapterItemsServices.ViewHolder>
{
    /**
     * Starts empty, so getItemCount returns 0 before any list is set.
     */
    List<ServiceItems> mItems = new ArrayList<ServiceItems>();

    public void setmItems(List<ServiceItems> items)
    {
        // Keeps the caller's list object itself, so later addItem calls add to that same list.
        mItems = items;
        // A full refresh with no per-item change notice, so every visible row is rebound.
        notifyDataSetChanged();
    }
    public void addItem(ServiceItems item)
    {
        mItems.add(item);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {
        // RecyclerView passes a position below getItemCount, so get stays in range.
        holder.setup(mItems.get(position));
    }

    @Override
    public AdapterItemsServices.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params from the
        // RecyclerView without adding it, since RecyclerView attaches rows itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.model_serv_item, parent, false);
        return new AdapterItemsServices.ViewHolder(v);
    }

    @Override
    public int getItemCount()
    {
        return mItems.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView itemTitle;

        TextView itemDescription;

        View mRemoveItem;

        View mRootView;

        public ViewHolder(View itemView)
        {
            super(itemView);
            mRootView = itemView;
            // Fills itemTitle, itemDescription and mRemoveItem through the generated binder, and
            // setup relies on them being set.
            ButterKnife.bind(this, mRootView);
        }

        public void setup(final ServiceItems mItem)
        {
            itemTitle.setText(mItem.mTitle);
            // The description is parsed as HTML, so tags in it render as styling rather than as
            // literal text.
            itemDescription.setText(Html.fromHtml(mItem.mDescription));

            itemTitle.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Any state other than VISIBLE, including INVISIBLE, switches to VISIBLE, so
                    // each tap flips between shown and gone.
                    if(itemDescription.getVisibility() == View.VISIBLE)
                    {
                        itemDescription.setVisibility(View.GONE);
                    }
                    else
                    {
                        itemDescription.setVisibility(View.VISIBLE);
                    }
                }
            });


            // Checked again at each bind, because the current activity is read from Singleton at
            // that moment.
            if(Singleton.getInstance().getmNowActivity() instanceof CreateServiceActivity)
            {
                // The cached dialog refers to the previously bound item, so rebuild it for this one
                mDeleteDialog = null;
                mRemoveItem.setVisibility(View.VISIBLE);
                mRemoveItem.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // The builder and dialog are built on the first click only and then reused
                        // while mDeleteDialog stays set.
                        if (mDeleteDialog == null)
                        {
                            mDeleteDialog = new AlertDialog.Builder(v.getContext());
                            mDeleteDialog.setMessage(R.string.messa_confir_delete);
                            mDeleteDialog.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    // Reads the activity at click time instead of keeping it, and
                                    // removes the item captured for this bind.
                                    CreateServiceActivity mActivity = (CreateServiceActivity) Singleton.getInstance().getmNowActivity();
                                    mActivity.removeItem(mItem);
                                }
                            });
                            mDeleteDialog.setNeutralButton(R.string.no, new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    dialog.cancel();
                                }
                            });
                            mDialog = mDeleteDialog.create();
                        }
                        mDialog.show();
                    }
                });

                mRootView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Hands the item captured at bind time to the current activity for
                        // editing.
                        CreateServiceActivity mActivity = (CreateServiceActivity) Singleton.getInstance().getmNowActivity();
                        mActivity.editItem(mItem);
                    }
                });

            }
        }

        /**
         * Cached per holder, and mDialog is replaced only when mDeleteDialog was null at click
         * time.
         */
        AlertDialog.Builder mDeleteDialog;
        AlertDialog mDialog;
    }
}
