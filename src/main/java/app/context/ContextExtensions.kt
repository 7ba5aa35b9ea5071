/*
 * Context helpers that show a long toast, read the app's version name, fetch the connectivity
 * service and move plain text in and out of the cache directory or the assets. Both readers return
 * null instead of throwing when anything fails, and the cache writer replaces the whole file.
 */
package app.context

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.widget.Toast
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileWriter

fun Context.showToast(text: String) = Toast.makeText(this, text, Toast.LENGTH_LONG).show()

/**
 * Returns the app's version name, or an empty string if the package can't be found.
 */
fun Context.getVersionName(): String = try {
    this.packageManager.getPackageInfo(this.packageName, 0).versionName
} catch (e: PackageManager.NameNotFoundException) {
    ""
}

fun Context.getConnectivityManager(): ConnectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

fun Context.readCacheFileText(fileName: String): String? {
    var text: String? = null
    try {
        val fis = FileInputStream(File("${File(this.cacheDir, "")}/$fileName"))
        val bufferedReader = fis.bufferedReader()
        // use closes the reader, and with it the stream, even when readText throws; the exception
        // is printed and null is returned.
        text = bufferedReader.use { it.readText() }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return text
}

fun Context.readAssetText(fileName: String): String? {
    return try {
        val text: String?
        val br = this.assets.open(fileName).bufferedReader()
        text = br.use { it.readText() }
        text
    } catch (e: Exception) {
        null
    }
}

fun Context.writeCacheFile(input: String, fileName: String) {
    val file = File(cacheDir, fileName)
    // The writer is opened outside the try, so a failure to open the file is thrown to the caller
    // rather than printed.
    val bw = BufferedWriter(FileWriter(file, false))
    try {
        bw.write(input)
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        bw.close()
    }
}
