package app.sorting

import app.model.AppInfo
import f.e.a.d.k.r
import java.util.Comparator

/**
 * b's flag is passed before a's, so the result depends on that argument order. Both casts throw
 * ClassCastException for any element that is not an AppInfo.
 */
class InstalledFirstComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return r.a((b as AppInfo).isInstalled, (a as AppInfo).isInstalled)
    }
}
