/*
 * Builds Firebase Dynamic Links that point at a POI and can shorten them. A caller makes social
 * meta tags with buildSocialMetaTags and passes them to generateDynamicLink, which assembles a
 * long link locally with fixed iOS and Android package parameters. That link can then go to
 * shortDynamicLink, which asks Firebase for a short form on the IO dispatcher and hands back the
 * long link if that fails.
 */
package app.deeplink

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

object DynamicLinkGenerator {

    @Suppress("NOTHING_TO_INLINE")
    inline fun buildSocialMetaTags(title: String, description: String, imageUrl: Uri): DynamicLink.SocialMetaTagParameters =
            DynamicLink.SocialMetaTagParameters.Builder()
                    .setTitle(title)
                    .setDescription("${description.take(128)}\u2026")
                    .setImageUrl(imageUrl)
                    .build()

    /**
     * Builds a Firebase dynamic link to a POI, using [path] as the domain prefix.
     * Returns null if [path] is blank.
     */
    suspend fun generateDynamicLink(
            path: String,
            poiId: Long,
            socialMetaTags: DynamicLink.SocialMetaTagParameters
    ): Uri? {
        if (path.isBlank()) {
            return null
        }

        val countryURl = AppLinks.INSTANCE.poiLink(poiId)
        // A slash is appended to path to form the domain prefix, so a path that already ends in a
        // slash gets two.
        val dynamicLink  =  buildDynamicLink2(countryURl, "$path/", socialMetaTags)

        return dynamicLink.uri
    }

    suspend fun shortDynamicLink(uri: Uri): Uri? = withContext(Dispatchers.IO) {
            try {
                val shortLinkTask: Task<ShortDynamicLink> =
                        FirebaseDynamicLinks.getInstance().createDynamicLink().setLongLink(uri).buildShortDynamicLink()
                // A failed task makes await throw, so that case reaches the catch and returns the
                // long link unchanged.
                shortLinkTask.await()
                return@withContext if (shortLinkTask.isSuccessful) {
                    shortLinkTask.result.shortLink
                } else {
                    uri
                }
            } catch (notOK3: Exception) {
                // falls back to the long link
            }
            return@withContext uri
    }

/**
 * Sets the POI link, the domain prefix, the fixed iOS and Android package parameters and the meta
 * tags, and builds the long link without any network call.
 */
private fun buildDynamicLink2(uri: Uri, domainUriPrefix: String, socialMetaTags: DynamicLink.SocialMetaTagParameters): DynamicLink {
    return FirebaseDynamicLinks.getInstance()
            .createDynamicLink()
            .setLink(uri)
            .setDomainUriPrefix(domainUriPrefix)
            .setIosParameters(DynamicLink.IosParameters.Builder("com.example.app.App").build())
            .setAndroidParameters(DynamicLink.AndroidParameters.Builder("com.example.app").build())
            .setSocialMetaTagParameters(socialMetaTags)
            .buildDynamicLink()
}

}
