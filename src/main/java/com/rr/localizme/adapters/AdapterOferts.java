/*
 * Shows offers (Oferta) as RecyclerView rows. Each ViewHolder.setup fills the texts and looks up
 * the offer's place through whichever activity Singleton reports as current. It then picks click
 * behaviour for that activity and formats the date range. The image is loaded with Picasso from
 * the offer's image path, or fetched from the API and, failing that, replaced by the place logo
 * cached in mImageForPlace. Deleting goes dialogDelete → deleteOferta → API call, and on success
 * EditActivity is asked to drop the offer. The field initializers for mp and mD run before the
 * constructor body, so the DB helpers are built on an existing connection.
 */
package com.rr.localizme.adapters;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.rr.localizme.R;
import com.rr.localizme.api.http.ApiUtils;
import com.rr.localizme.api.http.DefaultResponse;
import com.rr.localizme.api.http.DefaultResponseOfertas;
import com.rr.localizme.explorer.PreferencesFactoryForExplorer;
import com.rr.localizme.infraestructure.ormhelper.DBConnection;
import com.rr.localizme.infraestructure.ormhelper.DBHelper;
import com.rr.localizme.leak.Singleton;
import com.rr.localizme.models.ImageOferta;
import com.rr.localizme.models.Oferta;
import com.rr.localizme.models.Place;
import com.rr.localizme.modules.bussines.BussineActivity;
import com.rr.localizme.modules.edit.AddOfertActivity;
import com.rr.localizme.modules.edit.EditActivity;
import com.rr.localizme.modules.menu_action_list.OfertsListsActivity;
import com.rr.localizme.modules.ofertas.ListadoOfertasActivity;
import com.rr.localizme.util.AppConstant;
import com.rr.localizme.util.Jsonable;
import com.squareup.picasso.Picasso;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdapterOferts extends RecyclerView.Adapter<AdapterOferts.ViewHolder>
{
	/**
	 * Row data. The constructor makes it non-null, addOferts appends to it and clearItems swaps in
	 * a new list.
	 */
	List<Oferta> mItems = new ArrayList<>();

	// Cache of Base64 logos keyed by place id
	Map<Integer,String> mImageForPlace = new HashMap<>();

	/**
	 * Keeps the caller's list itself rather than a copy, so later addOferts calls also grow that
	 * list. A null list becomes an empty one. If building a helper throws SQLException, the stack
	 * trace is printed and that helper stays null.
	 */
	public AdapterOferts(List<Oferta> oferts)
	{
		try
		{
			// mD is already set here because instance field initializers run before the
			// constructor body.
			mOfertahelper = new DBHelper<>(mD, Oferta.class);
			mImageOfertahelper = new DBHelper<>(mD, ImageOferta.class);
		} catch (SQLException e)
		{
			e.printStackTrace();
		}
		if(oferts == null)
			oferts = new ArrayList<>();
		mItems = oferts;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
	{
		// attachToRoot is false because RecyclerView attaches the row itself.
		return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.model_for_offert, viewGroup, false));
	}

	@Override
	public void onBindViewHolder(ViewHolder viewHolder, int i)
	{
		viewHolder.setup(mItems.get(i));
	}

	@Override
	public int getItemCount()
	{
		return mItems.size();
	}


	/**
	 * Holds one row's views. setup re-runs on every bind, so listeners and texts are reassigned
	 * each time a recycled holder gets a new offer.
	 */
	class ViewHolder extends RecyclerView.ViewHolder
	{
		@Bind(R.id.oferta_image)		ImageView ofertaImage;
		@Bind(R.id.oferta_title) 		TextView ofertaTitle;
		@Bind(R.id.oferta_text) 		TextView ofertaText;
		@Bind(R.id.place_name) 		 	TextView placeName;
		@Bind(R.id.oferta_dates)		TextView ofertaDates;
		@Bind(R.id.show_more)			View showMore;
		@Bind(R.id.delete_action)		View btnDelete;

		View rootView;

		// Offer most recently bound to this holder; late image callbacks compare against it.
		Oferta mBoundOfert;

		ViewHolder(View itemView)
		{
			super(itemView);
			// Fills the @Bind fields through the generated ViewBinder, which must happen before
			// setup touches any of them.
			ButterKnife.bind(this, itemView);
			rootView = itemView;
		}

		/**
		 * Renders one offer. The steps are: texts, then place lookup, then edit-mode delete
		 * actions, then place name or an async place load, then the row click, the dates, the
		 * expand toggle, and last the image.
		 */
		void setup(final Oferta mOfert)
		{
			// Recorded first so an image callback from an earlier bind can tell the holder has
			// since been reused.
			mBoundOfert = mOfert;
			ofertaTitle.setText(mOfert.title);
			ofertaText.setText(mOfert.description);

			Place place = null;
			// The place comes from the current activity. In BussineActivity every offer belongs to
			// that activity's place, so the name label is hidden.
			if(Singleton.getInstance().getmNowActivity() instanceof ListadoOfertasActivity)
				place = ((ListadoOfertasActivity)Singleton.getInstance().getmNowActivity()).getPlace(mOfert.place_id);
			else if(Singleton.getInstance().getmNowActivity() instanceof OfertsListsActivity)
				place = ((OfertsListsActivity)Singleton.getInstance().getmNowActivity()).getPlace(mOfert.place_id);
			else if(Singleton.getInstance().getmNowActivity() instanceof BussineActivity)
			{
				place = ((BussineActivity)Singleton.getInstance().getmNowActivity()).mPlace;
				placeName.setVisibility(View.GONE);
			}

			// Only in EditActivity do the delete button and a long press both open the delete
			// dialog. The long-click listener returns false, leaving the event unconsumed.
			if(Singleton.getInstance().getmNowActivity() instanceof EditActivity)
			{
				btnDelete.setVisibility(View.VISIBLE);
				btnDelete.setOnClickListener(v -> dialogDelete(mOfert));

				rootView.setOnLongClickListener(v -> {
					dialogDelete(mOfert);
					return false;
				});
			}

			// With no known place, the activity is asked to load it. For ListadoOfertasActivity
			// the parse and load sit in a try, so a non-numeric place_id only prints a stack
			// trace.
			if (place != null)
				placeName.setText(place.name);

			else if (Singleton.getInstance().getmNowActivity() instanceof ListadoOfertasActivity)
			{
				try
				{
					((ListadoOfertasActivity)Singleton.getInstance().getmNowActivity()).loadPlaceInfo(Integer.parseInt(mOfert.place_id));
				} catch (Exception e)
				{
					e.printStackTrace();
				}
			}
			else if (Singleton.getInstance().getmNowActivity() instanceof OfertsListsActivity)
				((OfertsListsActivity)Singleton.getInstance().getmNowActivity()).loadPlaceInfo(Integer.parseInt(mOfert.place_id));

			// Effectively final copy so the click lambda and the image callbacks can capture it.
			// It can be null.
			Place finalMOfertPlace = place;
			// The click action depends on the activity that is current when the click happens, not
			// the one current at bind time.
			rootView.setOnClickListener(v -> {

				if (Singleton.getInstance().getmNowActivity() instanceof ListadoOfertasActivity)
				{
					if (finalMOfertPlace != null)
					{
						Intent intent = new Intent(Singleton.getInstance().getContext(), BussineActivity.class);
						// NEW_TASK with CLEAR_TASK makes BussineActivity the root of a fresh task,
						// replacing the existing back stack.
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
						intent.putExtra("EXTRA_PLACE", Jsonable.toJson(finalMOfertPlace));
						intent.putExtra("INTENT_EXTRA_GO_TO_OFERTS", true);
						AppConstant.COMING_FROM_NO_MAP = true;
						Singleton.getInstance().getContext().startActivity(intent);
					}
					else
					{
						((ListadoOfertasActivity) Singleton.getInstance().getmNowActivity()).loadPlaceDescripTion(mOfert.place_id);
					}
				} else if (Singleton.getInstance().getmNowActivity() instanceof OfertsListsActivity)
				{
					((OfertsListsActivity) Singleton.getInstance().getmNowActivity()).loadPlaceDescripTion(mOfert.place_id);
				} else if (Singleton.getInstance().getmNowActivity() instanceof EditActivity)
				{
					// Opens the offer editor in edit mode with the edited place's ids and the
					// offer as JSON. The result comes back to the current activity under
					// ADD_OFERT.
					Intent intent = new Intent(Singleton.getInstance().getContext(), AddOfertActivity.class);
					intent.putExtra("MODE_EDIT", true);
					intent.putExtra("place_id", ((EditActivity)Singleton.getInstance().getmNowActivity()).getPlace().id);
					intent.putExtra("category_id", ((EditActivity)Singleton.getInstance().getmNowActivity()).getPlace().category_id);
					intent.putExtra("create_type", true);
					intent.putExtra("OFERT_DATA", Jsonable.toJson(mOfert));
					AppConstant.COMING_FROM_NO_MAP = true;
					Singleton.getInstance().getmNowActivity().startActivityForResult(intent, AppConstant.ADD_OFERT);
				}

			});

			DateTime dateTime;
			DateTime dateToTime;
			// The date line is only written when startDate is present.
			if (mOfert.startDate != null)
			{

				try
				{
					dateTime = DateTime.parse(mOfert.startDate);
					dateToTime = DateTime.parse(mOfert.endDate);
				} catch (Exception e)
				{
					// Dates may come with a space instead of the ISO 'T' separator
					e.printStackTrace();
					// Rewrites e.g. "yyyy-MM-dd HH:mm:ss" to "yyyy-MM-ddTHH:mm:ss" and stores it
					// back on the offer, so the next bind parses on the first try.
					mOfert.startDate = mOfert.startDate.replace(" ", "T");
					// A null endDate falls back to the start date, so the range then shows the
					// same day twice.
					mOfert.endDate = mOfert.endDate != null ? mOfert.endDate.replace(" ", "T") : mOfert.startDate;
					dateTime = DateTime.parse(mOfert.startDate);
					dateToTime = DateTime.parse(mOfert.endDate);
				}
				// Fields are ints formatted with %s and not zero-padded: day 5, month 3 print as
				// "5/3/", not "05/03/".
				ofertaDates.setText(String.format("Desde %s/%s/%s hasta %s/%s/%s",
						dateTime.dayOfMonth().get(), dateTime.monthOfYear().get(), dateTime.year().get(),
						dateToTime.dayOfMonth().get(), dateToTime.monthOfYear().get(), dateToTime.year().get()));
			}

			// Toggles the description and turns the arrow 180 degrees while it is expanded.
			showMore.setOnClickListener(v -> {
				if (ofertaText.getVisibility() == View.GONE)
				{
					ofertaText.setVisibility(View.VISIBLE);
					showMore.setRotation(180);
				} else
				{
					ofertaText.setVisibility(View.GONE);
					showMore.setRotation(0);
				}
			});

			// A known image path is appended to the API base URL. Otherwise the image record is
			// fetched first.
			if(mOfert.image != null)
			{
				Picasso.get()
						.load(ApiUtils.url("http://api.offers.example/public") + mOfert.image.image)
						.placeholder(R.drawable.ia144_image)
						.error(R.drawable.ia144_image)
						.into(ofertaImage);
			}
			else
			{
				// The reply arrives asynchronously, possibly after this holder was rebound to
				// another offer.
				ApiUtils.getApiInterface().GetOfertaImage(mOfert.id).enqueue(new Callback<DefaultResponseOfertas>()
				{
					@Override
					public void onResponse(Call<DefaultResponseOfertas> call, Response<DefaultResponseOfertas> response)
					{
						if (response.isSuccessful())
						{
							// response.body() is assumed non-null on success. A null body
							// throws here, outside any catch.
							mOfert.image = response.body().image;
							try
							{
								Picasso.setSingletonInstance(Picasso.get());
							} catch (Exception e)
							{
								e.printStackTrace();
							}
							// Loads only while the holder still shows this exact offer (reference
							// comparison), so a late reply can't paint a recycled row. The image
							// stays stored on the offer either way, so its next bind takes the
							// direct Picasso path.
							if (mOfert.image != null && mBoundOfert == mOfert)
								Picasso.get()
										.load(ApiUtils.url("http://api.offers.example/public") + mOfert.image.image)
										.placeholder(R.drawable.ia144_image)
										.error(R.drawable.ia144_image)
										.into(ofertaImage);
							try
							{
								// Saves the fetched image record locally. An SQLException is
								// printed and the displayed image is unaffected.
								if (mOfert.image != null)
									mImageOfertahelper.createOrUpdate(response.body().image);
							} catch (SQLException e)
							{
								e.printStackTrace();
							}
						}
						else
						{
							// Fallback when the image request is rejected. This is the same logic
							// as onFailure.
							try
							{
								// Because the first test already requires mImagesBasics != null,
								// this reduces to "a logo exists", which shows the launcher icon.
								// A null place throws here, and the outer catch leaves the image
								// unchanged.
								if (finalMOfertPlace.mImagesBasics != null && (finalMOfertPlace.mImagesBasics == null || finalMOfertPlace.mImagesBasics.mLogo != null))
								{
									Glide.with(rootView.getContext()).load(R.mipmap.ic_launcher_round).into(ofertaImage);
								}
								else if (mImageForPlace.containsKey(finalMOfertPlace.id))
								{
									// A logo cached by an earlier row for the same place is
									// decoded from Base64 (flag 0 is Base64.DEFAULT) without
									// another background load.
									Glide.with(Singleton.getInstance().getContext()).load(Base64.decode(mImageForPlace.get(finalMOfertPlace.id), 0)).asBitmap().error(R.mipmap.ic_launcher_round).into(ofertaImage);
								}
								else
								{
									// doInBackground runs off the main thread and onPostExecute
									// runs on it, so all view updates are in onPostExecute. The
									// task is added to AppConstant.ACTIVE_TASK before it starts.
									AsyncTask task = new AsyncTask()
									{
										@Override
										protected void onPostExecute(Object o)
										{
											try
											{
												// BussineActivity reloads its basic images before
												// the place's logo data is checked.
												if (Singleton.getInstance().getmNowActivity() instanceof BussineActivity)
													((BussineActivity) Singleton.getInstance().getmNowActivity()).loadImagesBasic();
												// No logo data means BussineActivity hides the image
												// and other activities show the launcher icon.
												if (finalMOfertPlace.mImagesBasics == null)
												{
													if (Singleton.getInstance().getmNowActivity() instanceof BussineActivity)
													{
														ofertaImage.setVisibility(View.GONE);
													}
													else
													{
														Glide.with(Singleton.getInstance().getContext()).load(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher_round).into(ofertaImage);
													}
												} else
												{
													try
													{
														if (Singleton.getInstance().getmNowActivity() instanceof ListadoOfertasActivity || Singleton.getInstance().getmNowActivity() instanceof BussineActivity)
														{
															// Caching by place id lets later rows of the same
															// place take the cached branch. In other activities
															// nothing is drawn here.
															mImageForPlace.put(finalMOfertPlace.id, finalMOfertPlace.mImagesBasics.mLogo);
															Glide.with(Singleton.getInstance().getContext()).load(Base64.decode(finalMOfertPlace.mImagesBasics.mLogo, 0)).asBitmap().error(R.mipmap.ic_launcher_round).into(ofertaImage);
														}
													} catch (Exception e)
													{
														e.printStackTrace();
													}

												}
											} catch (Exception e)
											{
												e.printStackTrace();
											}

											super.onPostExecute(o);
										}

										@Override
										protected Object doInBackground(Object[] objects)
										{
											// Only ListadoOfertasActivity loads anything in the
											// background. Elsewhere the task goes straight to
											// onPostExecute.
											if (Singleton.getInstance().getmNowActivity() instanceof ListadoOfertasActivity)
												((ListadoOfertasActivity) Singleton.getInstance().getmNowActivity()).loadBannerBasicFor(finalMOfertPlace);
											return null;
										}
									};
									AppConstant.ACTIVE_TASK.add(task);
									task.execute();
								}
							} catch (Exception e)
							{
								e.printStackTrace();
							}
						}
					}

					// Network failure uses the same logo fallback chain as an unsuccessful
					// response.
					@Override
					public void onFailure(Call<DefaultResponseOfertas> call, Throwable t)
					{
						try
						{
							if (finalMOfertPlace.mImagesBasics != null && (finalMOfertPlace.mImagesBasics == null || finalMOfertPlace.mImagesBasics.mLogo != null))
							{
								Glide.with(rootView.getContext()).load(R.mipmap.ic_launcher_round).into(ofertaImage);
							} else if (mImageForPlace.containsKey(finalMOfertPlace.id))
							{
								Glide.with(Singleton.getInstance().getContext()).load(Base64.decode(mImageForPlace.get(finalMOfertPlace.id), 0)).asBitmap().error(R.mipmap.ic_launcher_round).into(ofertaImage);
							} else
							{
								AsyncTask task = new AsyncTask()
								{
									@Override
									protected void onPostExecute(Object o)
									{
										try
										{
											if (Singleton.getInstance().getmNowActivity() instanceof BussineActivity)
												((BussineActivity) Singleton.getInstance().getmNowActivity()).loadImagesBasic();
											if (finalMOfertPlace.mImagesBasics == null)
											{
												if (Singleton.getInstance().getmNowActivity() instanceof BussineActivity)
												{
													ofertaImage.setVisibility(View.GONE);
												} else
												{
													Glide.with(Singleton.getInstance().getContext()).load(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher_round).into(ofertaImage);
												}
											} else
											{
												try
												{
													if (Singleton.getInstance().getmNowActivity() instanceof ListadoOfertasActivity || Singleton.getInstance().getmNowActivity() instanceof BussineActivity)
													{
														mImageForPlace.put(finalMOfertPlace.id, finalMOfertPlace.mImagesBasics.mLogo);
														Glide.with(Singleton.getInstance().getContext()).load(Base64.decode(finalMOfertPlace.mImagesBasics.mLogo, 0)).asBitmap().error(R.mipmap.ic_launcher_round).into(ofertaImage);
													}
												} catch (Exception e)
												{
													e.printStackTrace();
												}

											}
										} catch (Exception e)
										{
											e.printStackTrace();
										}

										super.onPostExecute(o);
									}

									@Override
									protected Object doInBackground(Object[] objects)
									{
										if (Singleton.getInstance().getmNowActivity() instanceof ListadoOfertasActivity)
											((ListadoOfertasActivity) Singleton.getInstance().getmNowActivity()).loadBannerBasicFor(finalMOfertPlace);
										return null;
									}
								};
								AppConstant.ACTIVE_TASK.add(task);
								task.execute();
							}
						} catch (Exception e)
						{
							e.printStackTrace();
						}
					}
				});
			}
		}
	}


	/**
	 * A null list is ignored. New offers are appended and every row is rebound.
	 */
	public void addOferts(List<Oferta> oferts)
	{
		if(oferts == null)
			return;
		mItems.addAll(oferts);
		notifyDataSetChanged();
	}

	/**
	 * Created in the constructor. Either helper stays null if its creation threw SQLException.
	 */
	DBHelper<Oferta, Integer> mOfertahelper;
	DBHelper<ImageOferta, Integer> mImageOfertahelper;


	/**
	 * Initialized in textual order: mp must come before mD, which reads its DB path.
	 */
	PreferencesFactoryForExplorer mp = new PreferencesFactoryForExplorer(Singleton.getInstance().getContext());
	DBConnection mD = new DBConnection(Singleton.getInstance().getContext(), mp.getDbPatch());

	/**
	 * Replaces the list instead of clearing it, so the list handed to the constructor keeps its
	 * contents.
	 */
	public void clearItems()
	{
		mItems = new ArrayList<>();
		notifyDataSetChanged();
	}

	/**
	 * The dialog offers only a confirm button. Dismissing it any other way deletes nothing.
	 */
	private void dialogDelete(Oferta mOfert)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(Singleton.getInstance().getContext());
		builder.setMessage("Esta seguro desea eliminar esta oferta");
		builder.setPositiveButton("SEGURO", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				deleteOferta(mOfert);
				dialog.cancel();
			}
		});

		builder.show();
	}

	/**
	 * Shows EditActivity's loading dialog, then asks the API to delete the offer using the current
	 * user's code. On success EditActivity removes the offer locally.
	 */
	private void deleteOferta(Oferta mOfert)
	{
		if (Singleton.getInstance().getmNowActivity() instanceof EditActivity)
			((EditActivity) Singleton.getInstance().getmNowActivity()).loadingDataDialog();

		ApiUtils.getApiInterface().deleteOfer(Singleton.getInstance().getmAppUser().mCode, mOfert.id).enqueue(new Callback<DefaultResponse>() {
					@Override
					public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response)
					{
						if (response.isSuccessful())
						{
							if (Singleton.getInstance().getmNowActivity() instanceof EditActivity)
								((EditActivity) Singleton.getInstance().getmNowActivity()).removeOferta(mOfert);

							Toast.makeText(Singleton.getInstance().getContext(), "Oferta eliminada", Toast.LENGTH_LONG).show();
						} else
						{
							Toast.makeText(Singleton.getInstance().getContext(), "Ha ocurrido un error al intentar eliminar", Toast.LENGTH_LONG).show();
						}
						// The loading dialog is hidden after both success and error responses.
						if (Singleton.getInstance().getmNowActivity() instanceof EditActivity)
							((EditActivity) Singleton.getInstance().getmNowActivity()).hideloadingDataDialog();
					}

					@Override
					public void onFailure(Call<DefaultResponse> call, Throwable t)
					{
						// On network failure the error toast and hiding the loading dialog happen
						// only while EditActivity is current.
						if (Singleton.getInstance().getmNowActivity() instanceof EditActivity)
						{
							Toast.makeText(Singleton.getInstance().getContext(), R.string.net_error, Toast.LENGTH_LONG).show();
							((EditActivity) Singleton.getInstance().getmNowActivity()).hideloadingDataDialog();
						}
					}
				});
	}

	/**
	 * Fetches a place by the offer's place_id, then writes its name into the given label or hides
	 * the label on a non-successful reply or failure. A non-numeric place_id throws before any
	 * request is sent.
	 */
	private void loadPlaceInfo(Oferta mOfert, final TextView placeName, Place place)
	{
		ApiUtils.getApiInterface().getPlaceById(Integer.parseInt(mOfert.place_id)).enqueue(new Callback<DefaultResponse>() {
					@Override
					public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response)
					{
						try
						{
							// The label is touched only while ListadoOfertasActivity or
							// BussineActivity is current. Any exception, such as a null body, is
							// caught and printed.
							if (Singleton.getInstance().getmNowActivity() instanceof ListadoOfertasActivity || Singleton.getInstance().getmNowActivity() instanceof BussineActivity)
								if (response.isSuccessful())
									placeName.setText(response.body().place.name);
								else
									placeName.setVisibility(View.GONE);
						} catch (Exception e)
						{
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(Call<DefaultResponse> call, Throwable t)
					{
						try
						{
							if (Singleton.getInstance().getmNowActivity() instanceof ListadoOfertasActivity || Singleton.getInstance().getmNowActivity() instanceof BussineActivity)
								placeName.setVisibility(View.GONE);
						} catch (Exception e)
						{
							e.printStackTrace();
						}

					}
				});
	}
}
