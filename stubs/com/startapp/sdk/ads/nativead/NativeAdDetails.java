// Stand-in for one StartApp native ad (NativeAdDetails), a placeholder.
package com.startapp.sdk.ads.nativead;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

public class NativeAdDetails {
    private final String title;
    private final String description;
    private final Bitmap image;

    NativeAdDetails(String title, String description, Bitmap image) {
        this.title = title;
        this.description = description;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public boolean isApp() {
        return true;
    }

    public Bitmap getImageBitmap() {
        return image;
    }

    // A placeholder has no landing page, so a click on a registered view is only logged.
    public void registerViewForInteraction(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("StartApp", "Native ad clicked: " + title);
            }
        });
    }
}
