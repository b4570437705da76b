/*
 * Fills a RecyclerView with a list of other apps. Each row shows an icon that Picasso loads from
 * MyApplication.appsBaseUrl plus the item's icon path, a shortened name, a rating, a download
 * count and an action button. The package manager, read once in the constructor, decides for each
 * row whether the button opens the installed app or leads to its store entry. Both choices go
 * through listener objects that receive this adapter and the row position.
 */
package app.ads;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.NoYouFall.things.R;
import com.galretra.development.MyApplication;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<MoreAppItem> apps;
    public Context context;
    public String imageBaseUrl;
    public PackageManager packageManager;

    public AppListAdapter(Context context, List<MoreAppItem> apps) {
        this.context = context;
        this.apps = apps;
        this.imageBaseUrl = MyApplication.appsBaseUrl;
        this.packageManager = context.getPackageManager();
    }

    @Override
    public int getItemCount() {
            return apps.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

            AppViewHolder appViewHolder = (AppViewHolder) viewHolder;
            // The entry for this app's own package is not bound, and its row takes no height, so
            // whatever a recycled holder shows from an earlier row stays out of sight.
            boolean ownPackage = apps.get(position).packageName.equals(context.getPackageName());
            appViewHolder.itemView.getLayoutParams().height = ownPackage ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
            if(!ownPackage) {
                try {
                    // The full icon URL is printed to standard output before loading; if building
                    // or starting the request throws, the message is printed and the row goes on
                    // binding without an icon request.
                    System.out.println("CEK_PICASSO img : "+ imageBaseUrl + apps.get(position).icon);
                    Picasso imageLoader = Picasso.with(context);
                    Uri uri = Uri.parse(imageBaseUrl + apps.get(position).icon);
                    imageLoader.load(uri).into(appViewHolder.iconView, null);
                } catch (Exception e) {
                    System.out.println("CEK_PICASSO : " + e.getMessage());
                }

                // Names longer than 32 characters keep their first 29 and end with two dots, so a
                // 40-character name shows as 31 characters.
                if (apps.get(position).name.length() > 32) {
                    appViewHolder.nameView.setText(apps.get(position).name.substring(0, 29) + "..");
                } else {
                    appViewHolder.nameView.setText(apps.get(position).name);
                }
                appViewHolder.ratingBar.setRating((float) apps.get(position).rating);

                // A count of "0" or an empty string hides the view with GONE so the row closes up;
                // any other text is shown as given, unformatted.
                if(apps.get(position).totalDownload.equals("0") || apps.get(position).totalDownload.equals("")) {
                    appViewHolder.downloadCountView.setText("");
                    appViewHolder.downloadCountView.setVisibility(View.GONE);
                } else {
                    appViewHolder.downloadCountView.setText(apps.get(position).totalDownload);
                    appViewHolder.downloadCountView.setVisibility(View.VISIBLE);
                }

                // The app counts as installed when the package manager knows its package
                boolean installed = false;
                try {
                    // Flag 0 asks for no extra package details, since the lookup only tests
                    // presence; NameNotFoundException leaves installed false.
                    packageManager.getPackageInfo(apps.get(position).packageName, 0);
                    installed = true;
                } catch (PackageManager.NameNotFoundException e) {
                }

                if (!installed) {

                    // A type of "premium" in any letter case labels the button Buy and anything
                    // else Install; both cases go to StoreLinkClickListener with the row position.
                    if (apps.get(position).type.equalsIgnoreCase("premium")) {
                        appViewHolder.actionButton.setText("Buy");
                    } else {
                        appViewHolder.actionButton.setText("Install");
                    }

                    appViewHolder.actionButton.setOnClickListener(new StoreLinkClickListener(this, position));

                } else {
                    appViewHolder.actionButton.setText("Open");
                    appViewHolder.actionButton.setOnClickListener(new LaunchAppClickListener(this, position));
                }
            }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // Under RecyclerView's contract the second argument is the view type, and it is ignored
        // because every row uses list_item_apps; attachToRoot is false because RecyclerView adds
        // the view itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_apps, viewGroup, false);
            return new AppViewHolder(itemView);

    }

    /**
     * Looks up the five child views of a list_item_apps row once, so binding does not search for
     * them again on each scroll.
     */
    public class AppViewHolder extends RecyclerView.ViewHolder {

        public ImageView iconView;
        public TextView nameView;
        public RatingBar ratingBar;
        public Button actionButton;
        public TextView downloadCountView;

        public AppViewHolder(View itemView) {
            super(itemView);
            this.iconView = (ImageView) itemView.findViewById(R.id.iconApp);
            this.nameView = (TextView) itemView.findViewById(R.id.appName);
            this.ratingBar = (RatingBar) itemView.findViewById(R.id.rating_bar_App);
            this.actionButton = (Button) itemView.findViewById(R.id.ctaApp);
            this.downloadCountView = (TextView) itemView.findViewById(R.id.total_download);
        }
    }
}
