/*
 * Maps the root view inflated for the profile settings layout to its generated binding;
 * ProfileSettingFragment hands the single shared INSTANCE to its view binding delegate.
 */
package ui;

import android.view.View;

import databinding.FragmentProfileSettingBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

// Function reference to FragmentProfileSettingBinding.bind for the view binding delegate.
final class ProfileSettingBinder extends Lambda<FragmentProfileSettingBinding> implements Function1<View, FragmentProfileSettingBinding> {
    public static final ProfileSettingBinder INSTANCE = new ProfileSettingBinder();

    @Override
    public final FragmentProfileSettingBinding invoke(View view) {
        return FragmentProfileSettingBinding.bind(view);
    }

    ProfileSettingBinder() {
        // The argument 1 is the arity of invoke, which takes one View.
        super(1);
    }
}
