package ui;

import android.view.View;

import databinding.FragmentProfileSettingBinding;

import app.functional.l_2;

import app.collections.o_2;

// Function reference to FragmentProfileSettingBinding.bind for the view binding delegate.
final class ProfileSettingBinder extends o_2 implements l_2<View, FragmentProfileSettingBinding> {
    /**
     * Stateless, so a single shared instance serves every fragment's binding delegate.
     */
    public static final ProfileSettingBinder INSTANCE = new ProfileSettingBinder();

    @Override
    public final FragmentProfileSettingBinding m(View view) {
        return FragmentProfileSettingBinding.bind(view);
    }

    ProfileSettingBinder() {
        super(1, FragmentProfileSettingBinding.class, "bind", "bind(Landroid/view/View;)Lnz/co/zenteto/menu/databinding/FragmentProfileSettingBinding;", 0);
    }
}
