/*
 * Generic content screen whose layout id arrives in the "layout_res_id" extra. Its public methods
 * that take a View serve as click handlers: each reads a phone number, e-mail address or web
 * address from the clicked view's tag and starts a dial, mail or browser intent.
 */
package nz.co.zenteto.app_component.main_menu.menu;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import activity.BaseActivity;

import nz.co.zenteto.R;

import app.util.UriUtils;

public class SimpleContentActivity extends BaseActivity {

    /**
     * ACTION_SENDTO with "mailto:" data limits handlers to mail apps. The recipient goes in
     * EXTRA_EMAIL as a one-element array, the form that extra takes.
     */
    public void sendEmail(String email, String subject, String body) {

        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, body);

        startActivity(emailIntent);
    }

    public void call(View v) {
        String phoneNumber = String.valueOf(v.getTag()); // keeping phone number in Tag

        Intent dialContactIntent = new Intent(
                Intent.ACTION_DIAL,
                Uri.parse("tel:" + phoneNumber));

        startActivity(dialContactIntent);
    }

    /**
     * Subject and body are left empty, so only the recipient is filled in.
     */
    public void email(View view) {
        sendEmail(String.valueOf(view.getTag()), "", "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int resLayoutId = getIntent().getIntExtra("layout_res_id", 0);
        // A missing extra reads as 0, so no layout is set. The toolbar lookup below relies on the
        // layout set here containing tbToolbar.
        if (resLayoutId > 0) {

            setContentView(resLayoutId);

        }

        setSupportActionBar((Toolbar) findViewById(R.id.tbToolbar));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    public void openBrowser(View view) {
        // UriUtils.buildHttpUri turns the tag text into the URI to view. FLAG_ACTIVITY_NEW_TASK
        // starts the browser in its own task.
        Intent intent = new Intent(Intent.ACTION_VIEW, UriUtils.buildHttpUri(String.valueOf(view.getTag())));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
