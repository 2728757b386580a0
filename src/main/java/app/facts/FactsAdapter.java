/*
 * Feeds a RecyclerView from a list of FavoriteItem rows. Items whose type is "image" show as fact
 * cards and every other item shows as an article card. Each bind reads FavoriteActivity.database
 * to pick the favorite or bookmark icon, so that database must be set before the first bind. The
 * card buttons either toggle the row in that database, save the image to shared storage through
 * ImageDownloadTask, or load it with Picasso into one of the share listeners. Those listeners call
 * back into saveBitmapToUri for a shareable Uri. The adapter's context is shared by all of these
 * for inflating, toasts, resources and starting activities.
 */
package app.facts;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.garrelor.amazingfactsinhindi.R;
import com.garrelor.amazingfactsinhindi.activity.ArticlesViewActivity;
import com.garrelor.amazingfactsinhindi.activity.FavoriteActivity;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Objects;

import javax.net.ssl.HttpsURLConnection;

import com.squareup.picasso.Picasso;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import utils.AnalyticsLogger;
import utils.BubbleInterpolator;

public final class FactsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Public because the share listeners read it to build their texts and start their intents.
     */
    public Context context;

    public FactsAdapter(Context context, List<FavoriteItem> list) {
        this.list = list;
        this.context = context;
    }

    /**
     * Read by position in getItemCount and in both bind paths, so any change to it must be
     * followed by the matching RecyclerView notify call.
     */
    public List<FavoriteItem> list;

    @Override
    public int getItemCount() {
        return list.size();
    }


    @Override
    public int getItemViewType(int position) {
        // A null type throws here. The exact string "image" maps to view type 0, which
        // onCreateViewHolder turns into a FactViewHolder; any other string maps to 1.
        final FavoriteItem item = list.get(position);
        if (item.type.equals("image")) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder_b, int position) {
        final FavoriteItem item = list.get(position);
        // The holder class stands for the view type chosen in getItemViewType, since
        // onCreateViewHolder builds one class per type.
        if (holder_b instanceof FactViewHolder) {
            FactViewHolder holder = (FactViewHolder) holder_b;
            holder.downloadButton.setVisibility(View.VISIBLE);
            // For fact cards the content field holds the image URL. DiskCacheStrategy.ALL lets
            // Glide keep both the source and the resized image on disk.
            Glide.with(context).load(item.content).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.image);

            // isFavorite answers 1 when a row with this id exists and 0 otherwise. The icon is set
            // on every bind so a recycled holder does not keep the previous item's state.
            int id = FavoriteActivity.database.favoriteDao().isFavorite(item.id);
            if (id == 1) {
                holder.favoriteIcon.setImageResource(R.drawable.ic_baseline_favorite_red);
            } else {
                holder.favoriteIcon.setImageResource(R.drawable.ic_baseline_favorite_24);
            }

            // Listeners are replaced on every bind, so each one captures the item now shown rather
            // than one the holder showed before.
            holder.favoriteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int id = item.id;
                    int order = item.order;
                    String title = item.title;
                    String date = item.date;
                    String detail = item.content;

                    // The copy forces type "image" and takes only id, order, title, date and
                    // content; image and the extra fields are left unset here.
                    FavoriteItem favItem = new FavoriteItem();
                    favItem.id = id;
                    favItem.order = order;
                    favItem.title = title;
                    favItem.date = date;
                    favItem.content = detail;
                    favItem.type = "image";

                    // The state is re-read from the database at click time rather than taken from
                    // the icon. A second tap therefore deletes the row just inserted, and delete
                    // matches on id alone.
                    int is_favourite = FavoriteActivity.database.favoriteDao().isFavorite(id);
                    if (is_favourite != 1) {
                        holder.favoriteIcon.setImageResource(R.drawable.ic_baseline_favorite_red);
                        FavoriteActivity.database.favoriteDao().insert(favItem);
                        Toast.makeText(context, R.string.strFavorite, Toast.LENGTH_SHORT).show();
                    } else {
                        holder.favoriteIcon.setImageResource(R.drawable.ic_baseline_favorite_24);
                        FavoriteActivity.database.favoriteDao().delete(favItem);
                    }
                }
            });

            holder.downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap starts a new task for this item's URL. The id is kept for the
                    // download count logged on success.
                    new ImageDownloadTask(item.id).execute(item.content);
                }
            });
            holder.whatsappButton.setOnClickListener(new View.OnClickListener() {
                // Picasso holds targets weakly: kept here until the image comes, or a collection drops the share.
                WhatsAppShareListener target;

                @Override
                public void onClick(View v) {
                    String image_url = item.content;
                    // Assigning the field inside the call keeps the listener reachable while
                    // Picasso loads, and each tap replaces the previous one.
                    Picasso.get().load(image_url).into(target = new WhatsAppShareListener(FactsAdapter.this));
                }
            });

            holder.shareButton.setOnClickListener(new View.OnClickListener() {
                // Picasso holds targets weakly: kept here until the image comes, or a collection drops the share.
                LinkShareListener target;

                @Override
                public void onClick(View v) {
                    String image_url = item.content;
                    Picasso.get().load(image_url).into(target = new LinkShareListener(FactsAdapter.this));
                }
            });

        } else {
            // Any holder that is not a FactViewHolder is treated as an article card. Here content
            // carries the article text and image carries the picture URL.
            ArticleViewHolder holder = (ArticleViewHolder) holder_b;
            holder.dateView.setText(item.date);
            holder.titleView.setText(item.title);

            int id = FavoriteActivity.database.favoriteDao().isFavorite(item.id);
            if (id == 1) {
                holder.saveButton.setImageResource(R.drawable.ic_baseline_bookmark_24);
            } else {
                holder.saveButton.setImageResource(R.drawable.ic_baseline_bookmark_24_white);
            }

            holder.shareButton.setOnClickListener(new View.OnClickListener() {
                // Picasso holds targets weakly: kept here until the image comes, or a collection drops the share.
                GeneralShareListener target;

                @Override
                public void onClick(View v) {
                    FavoriteItem theItem = item;
                    // Article shares load the image field, not content, and the listener also gets
                    // the item for its title and excerpt.
                    Picasso.get().load(theItem.image).into(target = new GeneralShareListener(FactsAdapter.this, theItem));
                }
            });

            holder.parentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every field the article screen shows is passed as an extra, so the keys here
                    // must match the ones ArticlesViewActivity reads.
                    Intent intent = new Intent(context, ArticlesViewActivity.class);
                    intent.putExtra("id", item.id);
                    intent.putExtra("title", item.title);
                    intent.putExtra("date", item.date);
                    intent.putExtra("text", item.content);
                    intent.putExtra("image", item.image);
                    context.startActivity(intent);
                }
            });
            // The placeholder drawable shows until Glide delivers the article image.
            Glide.with(context).load(item.image).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.image_2).into(holder.image);

            holder.saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bubble animation plays on every tap, whether the bookmark is being added
                    // or removed.
                    Animation animation = AnimationUtils.loadAnimation(context, R.anim.bubble);
                    BubbleInterpolator interpolator = new BubbleInterpolator();
                    animation.setInterpolator(interpolator);
                    holder.saveButton.startAnimation(animation);

                    // Unlike the fact path, this copy keeps the item's own type and image, and it
                    // leaves order unset.
                    FavoriteItem favoriteItem = new FavoriteItem();
                    int id = item.id;
                    String title = item.title;
                    String date = item.date;
                    String text = item.content;
                    String img = item.image;
                    String type = item.type;

                    favoriteItem.id = id;
                    favoriteItem.title = title;
                    favoriteItem.date = date;
                    favoriteItem.content = text;
                    favoriteItem.image = img;
                    favoriteItem.type = type;

                    // Same toggle as the fact card: 1 from isFavorite means the row is removed,
                    // anything else means it is inserted.
                    int is_favourite = FavoriteActivity.database.favoriteDao().isFavorite(id);
                    if (is_favourite != 1) {
                        holder.saveButton.setImageResource(R.drawable.ic_baseline_bookmark_24);
                        FavoriteActivity.database.favoriteDao().insert(favoriteItem);
                        Toast.makeText(context, R.string.strFavorite, Toast.LENGTH_SHORT).show();
                    } else {
                        holder.saveButton.setImageResource(R.drawable.ic_baseline_bookmark_24_white);
                        FavoriteActivity.database.favoriteDao().delete(favoriteItem);
                    }
                }
            });
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType: 0 inflates the image card and any other value
        // inflates the article layout. attachToRoot is false because RecyclerView attaches the
        // view itself.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_facts_image, parent, false);
            return new FactViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_articles, parent, false);
            return new ArticleViewHolder(view);
        }
    }


    /**
     * Caches the image card's views once per holder so binding needs no findViewById. The four
     * buttons are LinearLayouts that take the clicks.
     */
    public final class FactViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public LinearLayout shareButton;
        public LinearLayout downloadButton;
        public LinearLayout favoriteButton;
        public LinearLayout whatsappButton;

        public ImageView favoriteIcon;

        public FactViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.factsImage);
            downloadButton = itemView.findViewById(R.id.btn_download);
            favoriteButton = itemView.findViewById(R.id.btn_favorite);
            shareButton = itemView.findViewById(R.id.btn_share);
            whatsappButton = itemView.findViewById(R.id.btn_whatsapp);
            favoriteIcon = itemView.findViewById(R.id.img_favorite);
        }
    }


    /**
     * parentLayout takes clicks for the whole card, while the bookmark and share icons take their
     * own.
     */
    public final class ArticleViewHolder extends RecyclerView.ViewHolder {
        public View parentLayout;
        public ImageView image;
        public ImageView saveButton;
        public ImageView shareButton;
        public TextView titleView;
        public TextView dateView;

        public ArticleViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.storyImage);
            shareButton = view.findViewById(R.id.iv_share);
            saveButton = view.findViewById(R.id.iv_save);
            parentLayout = view.findViewById(R.id.lyt_parent);
            dateView = view.findViewById(R.id.storyDate);
            titleView = view.findViewById(R.id.storyTitle);
        }
    }

    /**
     * Saves an image URL to shared pictures storage. doInBackground returns null once saved and the
     * error otherwise, so onPostExecute logs and toasts the save only when it worked.
     */
    public final class ImageDownloadTask extends AsyncTask<String, Void, String> {
        /**
         * Created in onPreExecute and dismissed on both outcomes in onPostExecute.
         */
        public ProgressDialog progressDialog;
        public int itemId;
        /**
         * Set only on the pre-Android 10 path; the inner catch uses it to remove a partly written
         * file.
         */
        public File file;
        public URL url;

        public ImageDownloadTask(int id) {
            itemId = id;
        }

        @Override
        protected String doInBackground(String... params) {

            try {
                // Before Android 10 the file is written to external storage directly, later through MediaStore
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
                    try {
                        url = new URL(params[0]);
                        // Example: a URL path of /images/x/fact12.png gives fact12.png. A path
                        // with no slash keeps the whole string, since lastIndexOf returns -1 and
                        // the substring starts at 0.
                        String fileName = url.getPath();
                        fileName = fileName.substring(fileName.lastIndexOf('/') + 1);
                        // The folder is named after the app and sits at the external storage root.
                        // mkdirs simply returns false when the folder already exists.
                        File parentFile = new File(Environment.getExternalStorageDirectory() + File.separator + context.getResources().getString(R.string.app_name));
                        parentFile.mkdirs();
                        file = new File(parentFile, fileName);
                        // A file with the same name counts as already saved. Nothing is fetched
                        // and null is returned, so onPostExecute still reports success and counts
                        // a download.
                        if (file.exists()) {

                        } else {

                            URLConnection urlConnection;
                            // Both branches wrap the connection for Firebase performance
                            // monitoring. The cast only has to match the URL's scheme.
                            if (params[0].contains("https://")) {
                                urlConnection = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                            } else {
                                urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                            }

                            urlConnection.setDoInput(true);
                            urlConnection.connect();
                            InputStream inputStream = urlConnection.getInputStream();

                            FileOutputStream fileOutputStream = new FileOutputStream(file);

                            // Copies in 4096-byte chunks. read returns -1 at end of stream, and
                            // each write uses the count actually read.
                            byte[] bufferOut = new byte[4096];

                            int downloadBuffer;


                            while ((downloadBuffer = inputStream.read(bufferOut)) != -1) {
                                // On cancel the partial file is removed. AsyncTask then skips
                                // onPostExecute, so no toast is shown and no download is counted.
                                if (isCancelled()) {
                                    inputStream.close();
                                    fileOutputStream.close();
                                    file.delete();
                                    return null;
                                }

                                fileOutputStream.write(bufferOut, 0, downloadBuffer);

                            }
                            fileOutputStream.flush();
                            fileOutputStream.close();
                            inputStream.close();
                            // Registers the new file with the media scanner so gallery apps list
                            // it; MediaScanListener ignores the result.
                            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, new MediaScanListener());
                        }
                    } catch (Exception e) {
                        Log.e("MYAPP", "exception", e);
                        // A partly written file would pass for a saved one at the next try.
                        if (file != null) file.delete();
                        return e.toString();
                    }
                } else {
                    Bitmap bmp = null;
                    try {
                        String urldisplay = params[0];
                        // From Android 10 on, the whole image is first decoded to a Bitmap. An
                        // IOException is only printed, which leaves bmp null.
                        InputStream in = ((URLConnection) FirebasePerfUrlConnection.instrument(new URL(urldisplay).openConnection())).getInputStream();
                        bmp = BitmapFactory.decodeStream(in);
                        in.close();
                    } catch (IOException e) {
                        System.out.println(e);
                    }
                    // Nothing is inserted when the image could not be fetched or decoded.
                    Objects.requireNonNull(bmp);
                    ContentResolver resolver = context.getContentResolver();
                    ContentValues contentValues = new ContentValues();
                    // Each save gets a new name, IMG_<current millis>.jpg. Repeated downloads of
                    // one image therefore make separate entries instead of being skipped as on the
                    // older path.
                    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
                    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                    contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + context.getResources().getString(R.string.app_name));
                    // insert returns the Uri of a new, empty entry. A null Uri makes
                    // requireNonNull throw, and the outer catch turns that into a failure result.
                    Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    OutputStream fos = resolver.openOutputStream(Objects.requireNonNull(imageUri));
                    // The image is re-encoded as JPEG at quality 100, whatever its source format.
                    bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    Objects.requireNonNull(fos);
                    fos.flush();
                    fos.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("MYAPP", "exception", e);
                return e.toString();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // A failed save shows its own toast and logs no download.
            if (result != null) {
                Toast.makeText(context, R.string.download_failed, Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
                return;
            }
            // Success path: bumps this item's download counter before telling the user.
            AnalyticsLogger.updateCount(itemId, "downloadcount");
            Toast.makeText(context, context.getResources().getString(R.string.quote_saved), Toast.LENGTH_SHORT).show();
            progressDialog.dismiss();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground, so the dialog exists by the time either
            // branch of onPostExecute dismisses it.
            progressDialog = new ProgressDialog(context, 3);
            progressDialog.setMessage(context.getResources().getString(R.string.downloading));
            progressDialog.setIndeterminate(false);

            progressDialog.show();
        }
    }

    /**
     * Writes the bitmap as a PNG into the app's own external pictures directory, under a name
     * carrying the current millis. It returns a content Uri for that file from the FileProvider
     * authority given here, which must match the provider the app declares. The result is null if
     * writing fails. The 90 has no effect because PNG is lossless, and every call leaves a new
     * file behind.
     */
    public Uri saveBitmapToUri(Bitmap bitmap) {
        Uri imageUri = null;
        try {
            File imageFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
            FileOutputStream fos = new FileOutputStream(imageFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.close();
            imageUri = FileProvider.getUriForFile(context, "com.garrelor.amazingfactsinhindi.provider", imageFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return imageUri;
    }
}
