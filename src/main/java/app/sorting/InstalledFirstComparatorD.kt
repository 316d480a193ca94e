/*
 * Installed-first ordering: casts both arguments to AppInfo and compares their flags in reverse.
 */
package app.sorting

import app.model.AppInfo
import java.util.Comparator

class InstalledFirstComparatorD<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return (b as AppInfo).installed.compareTo((a as AppInfo).installed)
    }
}
