package nz.co.zenteto.ui.webview

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A page for the in-app web view: its address and, when known, the title for the toolbar.
 */
@Parcelize
data class WebViewContent @JvmOverloads constructor(
    val url: String,
    val title: String? = null,
) : Parcelable
