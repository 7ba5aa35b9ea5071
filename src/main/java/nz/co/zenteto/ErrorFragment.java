/*
 * Shows an error screen whose button opens the user's email app with a prefilled feedback message.
 * onCreateView inflates the layout, and onViewCreated reaches its button through a view-binding
 * delegate that wraps the root view. The click handler then builds a mail intent from device,
 * build and stored user details.
 */
package nz.co.zenteto;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.binding.FragmentErrorBinding;
import app.config.AppPrefs;
import kotlin.properties.ReadOnlyProperty;

import kotlin.reflect.KProperty;

import location.DeviceInfo;

import nz.co.zenteto.core.util.ViewBindingDelegatesKt;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference1Impl;

import text.StringUtils;

public final class ErrorFragment extends Fragment {

    // Property metadata for the delegated "binding" property.
    static final KProperty[] bindingProperties = {Reflection.property1(new PropertyReference1Impl(ErrorFragment.class, "binding",
            "getBinding()Lnz/co/zenteto/databinding/FragmentErrorBinding;", 0))};
    /**
     * Delegate that produces FragmentErrorBinding through ErrorFragment$Binder. getBinding reads
     * it together with the property metadata above.
     */
    private final ReadOnlyProperty bindingDelegate = ViewBindingDelegatesKt.viewBinding(this, ErrorFragment$Binder.INSTANCE);

    public ErrorFragment() {
        super(R.layout.fragment_error);
    }

    private final FragmentErrorBinding getBinding() {
        return (FragmentErrorBinding) bindingDelegate.getValue(this, bindingProperties[0]);
    }

    private static final void sendFeedbackEmail(ErrorFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        // ACTION_SENDTO with a bare mailto: URI narrows the targets to email apps. The recipient,
        // subject and body travel as extras.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@support.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, "App Error");
        // The body lists the Android release and SDK level, device name, user agent and user id,
        // all read when the button is clicked. requireContext throws if the fragment is no longer
        // attached.
        intent.putExtra(Intent.EXTRA_TEXT, StringUtils.trimIndent("\n" +
                "                     System:\n" +
                "                     Android: " + Build.VERSION.RELEASE + "(" + Build.VERSION.SDK_INT + ")" +
                " " + DeviceInfo.getDeviceName() +
                "\n                     Version: " + AppPrefs.getUserAgent(fragment.requireContext()) +
                "\n                     Client: " + AppPrefs.getUserId(fragment.requireContext()) +
                "\n                     " + "\n                    " +
                "\n                     "
        ));
        // If no installed app handles the intent, startActivity throws ActivityNotFoundException,
        // and nothing here catches it.
        fragment.startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // This override inflates fragment_error itself, so the view is not created from the layout
        // id passed to the constructor.
        return inflater.inflate(R.layout.fragment_error, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ErrorFragment fragment = this;
        // The listener captures this fragment and only passes the clicked view along.
        getBinding().button.setOnClickListener(clickedView -> sendFeedbackEmail(fragment, clickedView));
    }
}
