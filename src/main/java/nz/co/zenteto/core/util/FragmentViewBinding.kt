package nz.co.zenteto.core.util

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty

/** The Kotlin extension form of [ViewBindingDelegatesKt.viewBinding], for `by viewBinding(X::bind)`. */
fun <T : ViewBinding> Fragment.viewBinding(factory: (View) -> T): ReadOnlyProperty<Fragment, T> =
    ViewBindingDelegatesKt.viewBinding(this, factory)
