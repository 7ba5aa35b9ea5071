/*
 * Zero-argument Kotlin lambda that inflates a ClaimSuccessBinding with the layout inflater of the
 * dialog fragment it holds. ReceiptDialogFragment hands it to LazyKt.lazy, so inflation waits
 * until the binding is first read.
 */
package app.receipts;

import android.view.LayoutInflater;

import app.binding.ClaimSuccessBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

public final class BindingInitializer extends Lambda<ViewBinding> implements Function0<ViewBinding>
{
    final DialogFragment fragment;

    public BindingInitializer(DialogFragment dialogFragment)
    {
        // The 0 passed to Lambda is the arity, matching Function0.
        super(0);
        this.fragment = dialogFragment;
    }

    @Override
    public final ViewBinding invoke() {
        LayoutInflater layoutInflater = fragment.getLayoutInflater();
        return ClaimSuccessBinding.inflate(layoutInflater);
    }
}
