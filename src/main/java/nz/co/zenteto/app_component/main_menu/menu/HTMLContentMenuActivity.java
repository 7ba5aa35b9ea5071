/*
 * Shows a string resource, given by its id in the "html_content" extra, as HTML with tappable
 * links below a toolbar that has an up button.
 */
package nz.co.zenteto.app_component.main_menu.menu;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import activity.BaseActivity;

import nz.co.zenteto.R;

public class HTMLContentMenuActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_html_content);

        // The extra carries a string resource id, not the HTML itself, and reads as 0 when absent.
        int html = getIntent().getIntExtra("html_content", 0);

        // The toolbar becomes the support action bar first, so the next line has an action bar to
        // configure.
        setSupportActionBar((Toolbar) findViewById(R.id.tbToolbar));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ((TextView) findViewById(R.id.tvHTML)).setText(Html.fromHtml(getResources().getString(html)));
        ((TextView) findViewById(R.id.tvHTML)).setMovementMethod(LinkMovementMethod.getInstance());
    }
}
