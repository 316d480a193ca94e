package app.sorting

import app.model.AppInfo
import f.e.a.d.k.r
import java.util.Comparator

/**
 * b's flag goes first and a's second, so swapping them changes the result. Elements that are not
 * AppInfo fail the cast with ClassCastException.
 */
class InstalledFirstComparatorB<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return r.a((b as AppInfo).isInstalled, (a as AppInfo).isInstalled)
    }
}
