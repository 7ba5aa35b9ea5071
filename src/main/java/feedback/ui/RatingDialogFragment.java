/*
 * Shows a dialog where the user picks a positive, neutral or negative rating and writes a comment
 * for CommentViewModel. The view binding and the view model are created lazily through the
 * producer classes at the bottom. The binding is inflated from this fragment's inflater. The view
 * model comes from the parent fragment's ViewModelStore, so both fragments share one instance.
 * onCreateDialog restores the rating, wires the radio group and buttons, and observes the save
 * result. That result dismisses the dialog and, on success, shows an approval toast.
 */
package feedback.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.binding.PlaceCommentBinding;
import app.comment.CommentViewModel;
import event.EventObserver;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import nz.co.zenteto.R;

public final class RatingDialogFragment extends DialogFragment {

    /**
     * One of 1, 0 or -1; the default 1 selects the positive button.
     */
    private int rating = 1;
    /**
     * Uses LazyThreadSafetyMode.NONE, so it has no locking and must be read from a single thread.
     */
    private final Lazy bindingDelegate;
    /**
     * Resolved on first use; it needs a parent fragment at that point, or requireParentFragment
     * throws.
     */
    private final Lazy viewModelDelegate;

    private PlaceCommentBinding getBinding() {
        return (PlaceCommentBinding) this.bindingDelegate.getValue();
    }

    private CommentViewModel getViewModel() {
        return (CommentViewModel)this.viewModelDelegate.getValue();
    }

    /**
     * Same reverse lookup as the map keys: checking ratingNegative sets rating to -1, and unknown
     * ids leave rating as it is.
     */
    private static final void onRatingChanged(HashMap ratings, RatingDialogFragment fragment, RadioGroup group, int buttonId) {
        Iterator iterator = ratings.entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            int rating = ((Number)entry.getKey()).intValue();
            if (buttonId == ((Number)entry.getValue()).intValue()) {
                fragment.rating = rating;
            }
        }

    }

    private static final void onCancelClicked(RatingDialogFragment fragment, DialogInterface dialog, int which) {
        fragment.dismiss();
    }

    /**
     * A save does not dismiss the dialog here; the save-result observer does that. Empty input
     * only focuses the field.
     */
    private static final void onSubmitClicked(RatingDialogFragment fragment, DialogInterface dialog, int which) {
        String comment = String.valueOf(fragment.getBinding().commentInput.getText());
        if (comment.length() > 0) {
            fragment.getViewModel().saveComment(comment, fragment.rating);
        } else {
            fragment.getBinding().commentInput.requestFocus();
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("rating", this.rating);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Restored before the lookup below, so the checked button matches the saved choice.
        if (savedInstanceState != null) {
            this.rating = savedInstanceState.getInt("rating");
        }

        HashMap ratings = new HashMap();
        ratings.put(1, R.id.ratingPositive);
        ratings.put(0, R.id.ratingNeutral);
        ratings.put(-1, R.id.ratingNegative);
        RadioGroup ratingGroup = this.getBinding().ratingGroup;
        // Only 1, 0 and -1 have entries; any other rating gives null, and the unboxing on the next
        // line throws.
        Object selectedId = ratings.get(this.rating);

        int ratingId = ((Number)selectedId).intValue();
        ratingGroup.check(ratingId);
        final RatingDialogFragment fragment = this;

        ratingGroup.setOnCheckedChangeListener((group, buttonId) -> {
            onRatingChanged(ratings, fragment, group, buttonId);
        });

        // Adapter for EventObserver: invoke unboxes the Boolean result and returns Unit.
        final class ResultObserver extends Lambda implements Function1 {
            public final void handleResult(boolean success) {
                // Dismisses on both outcomes; only a true result adds the toast.
                RatingDialogFragment.this.dismiss();
                if (success) {
                    Toast t = Toast.makeText(RatingDialogFragment.this.requireActivity(), R.string.contribution_approval, Toast.LENGTH_LONG);
                    t.show();
                }
            }

            @Override
            public Object invoke(Object o) {
                handleResult((Boolean) o);
                return Unit.INSTANCE;
            }

            ResultObserver() {
                super(1);
            }
        }


        // Uses this dialog fragment as the lifecycle owner, so results stop arriving once it is
        // destroyed.
        this.getViewModel().getSaveResultData().observe(this, new EventObserver<>(new ResultObserver()));
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.requireContext());
        builder.setView(this.getBinding().getRoot());
        builder.setNegativeButton(R.string.cancel, ((dialog, which) -> {
            onCancelClicked(fragment, dialog, which);
        }));
        builder.setPositiveButton(R.string.submit, ((dialog, which) -> {
            onSubmitClicked(fragment, dialog, which);
        }));
        // Cancel is turned off on both the builder and the dialog, and outside touches are
        // ignored. The user therefore leaves only through Cancel or a save result.
        builder.setCancelable(false);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // Replacing the positive button's click listener after show stops AlertDialog from
        // dismissing itself on Submit. Without it, an empty comment would close the dialog instead
        // of focusing the field. The positive listener set on the builder is then no longer
        // called.
        dialog.setOnShowListener(shown -> ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> onSubmitClicked(fragment, dialog, DialogInterface.BUTTON_POSITIVE)));
        return dialog;

    }

    /**
     * Both delegates are only set up here; nothing is inflated or fetched until the first
     * getBinding or getViewModel call.
     */
    public RatingDialogFragment() {
        this.bindingDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new RatingDialogFragment.BindingInflater(this));

        // The view model is shared with the parent fragment
        final class OwnerProducer extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {

            @Override
            public final ViewModelStoreOwner invoke() {
                // requireParentFragment throws unless this dialog was added through a fragment's
                // child fragment manager.
                Fragment instance = RatingDialogFragment.this.requireParentFragment();
                return instance;
            }

            OwnerProducer() {
                super(0);
            }
        }


        final OwnerProducer ownerProducer = new OwnerProducer();
        // The store and the factory come from the parent fragment, while the creation extras come
        // from this fragment.
        this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CommentViewModel.class), new RatingDialogFragment.ViewModelStoreProducer(ownerProducer), () -> getDefaultViewModelCreationExtras(), new RatingDialogFragment.ViewModelFactoryProducer(ownerProducer, this));
    }

    /**
     * Returns the owner's default factory when it offers one; otherwise it falls back to this
     * fragment's default factory.
     */
    public static final class ViewModelFactoryProducer extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {

        final Function0 ownerProducer;

        final Fragment fragment;

        @Override
        public final ViewModelProvider.Factory invoke() {
            Object owner = this.ownerProducer.invoke();
            boolean isOwnerWithFactory = owner instanceof HasDefaultViewModelProviderFactory;
            HasDefaultViewModelProviderFactory factoryOwner;
            if (isOwnerWithFactory) {
                factoryOwner = (HasDefaultViewModelProviderFactory) owner;
            } else {
                factoryOwner = null;
            }
            ViewModelProvider.Factory factory;
            ViewModelProvider.Factory ownerFactory;
            if (factoryOwner == null || (ownerFactory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
                factory = this.fragment.getDefaultViewModelProviderFactory();
            } else {
                factory = ownerFactory;
            }

            return factory;
        }

        public ViewModelFactoryProducer(Function0 ownerProducer, Fragment fragment) {
            super(0);
            this.ownerProducer = ownerProducer;
            this.fragment = fragment;
        }
    }

    public static final class ViewModelStoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

        final Function0 ownerProducer;

        @Override
        public final ViewModelStore invoke() {
            // The owner's store decides which view model instance is returned, and how long it
            // lives.
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
            return viewModelStore;
        }

        public ViewModelStoreProducer(Function0 ownerProducer) {
            super(0);
            this.ownerProducer = ownerProducer;
        }
    }

    public static final class BindingInflater extends Lambda<ViewBinding> implements Function0<ViewBinding> {

        final DialogFragment fragment;

        @Override
        public final ViewBinding invoke() {
            LayoutInflater layoutInflater = this.fragment.getLayoutInflater();
            // Inflated with no parent view, because the root is handed to the dialog builder
            // instead.
            return PlaceCommentBinding.inflate(layoutInflater);
        }

        public BindingInflater(DialogFragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }
}
