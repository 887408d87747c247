/*
 * Activity that prompts for an update. It shows a translated title and button label and a banner
 * image loaded from the URL in the "Banner" extra. The button opens the app's store listing.
 */
package cydemex.com.uiutils.screen;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

import app.resources.DialogUtils;
import app.resources.LayoutIds;
import app.resources.StringResources;
import app.resources.ViewIds;

import cydemex.com.uiutils.realm.TranslationDAO;

/**
 * <b>This class is responsible for showing the dialog to update the application.<b/>

 */

public class UpdateVersionDialog extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstance){
        super.onCreate(savedInstance);
        setContentView(LayoutIds.version_checker);
        Intent intent = getIntent();
        // Callers must put the banner image URL under this exact key.
        String banner = intent.getStringExtra("Banner");
        TextView tvTitle= findViewById(ViewIds.tvNewVersion);
        Button btOk = findViewById(ViewIds.btUpdate);
        ImageView imgBanner= findViewById(ViewIds.imageView);

        tvTitle.setText(TranslationDAO.getInstance().getTextByCode(getString(StringResources.new_version_application)));
        btOk.setText(TranslationDAO.getInstance().getTextByCode(getString(StringResources.update)));
        // Picasso fetches the image in the background and fills the view when it arrives.
        Picasso.with(this).load(banner).into(imgBanner);

        btOk.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                            "market://details?id=" + getPackageManager().getPackageInfo(getPackageName(), 0).packageName )));
                }catch (Exception ex){
                    DialogUtils.showToast(getApplicationContext(),TranslationDAO.getInstance().getTextByCode(getString(StringResources.not_open_google_play)));
                    ex.printStackTrace();
                }
            }
        });
    }
}
