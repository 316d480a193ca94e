package com.talrera.maps.speedcams

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.menu.MenuView
import com.sun.net.httpserver.HttpServer
import app.ads.remote.RemoteConfigStore
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.net.InetSocketAddress

/** Runs what is due on the main looper. */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Lets the main looper and background threads run until the condition holds. */
fun waitFor(what: String, condition: () -> Boolean) {
	repeat(1000) {
		idle()
		if (condition()) return
		Thread.sleep(10)
	}
	fail("timed out waiting for $what")
}

/** The event tokens sent to the attribution stand-in, in order. */
fun trackedEvents(): List<String> =
	ShadowLog.getLogsForTag("Adjust").map { it.msg }.filter { it.startsWith("trackEvent ") }.map { it.substringAfter(' ') }

fun setRemote(vararg values: Pair<String, Any>) = RemoteConfigStore.get().load(mapOf(*values))

fun <T : View> findChild(root: View, type: Class<T>): T? {
	if (type.isInstance(root)) return type.cast(root)
	if (root is ViewGroup) for (i in 0 until root.childCount) findChild(root.getChildAt(i), type)?.let { return it }
	return null
}

fun findMenuItemView(root: View, id: Int): View? {
	if (root is MenuView.ItemView && root.itemData?.itemId == id) return root
	if (root is ViewGroup) for (i in 0 until root.childCount) findMenuItemView(root.getChildAt(i), id)?.let { return it }
	return null
}

/** An HTTP server on this machine that answers every path with the body, or 404 when it is null. */
fun serve(body: ByteArray?, paths: MutableList<String> = mutableListOf()): HttpServer =
	HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
		createContext("/") { exchange ->
			paths.add(exchange.requestURI.toString())
			exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
			body?.let { exchange.responseBody.write(it) }
			exchange.close()
		}
		start()
	}
