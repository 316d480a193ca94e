/*
 * Puts AppInfo items whose installed flag is true ahead of false ones; ties compare as zero.
 */
package app.sorting

import app.model.AppInfo
import java.util.Comparator

class InstalledFirstComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return (b as AppInfo).installed.compareTo((a as AppInfo).installed)
    }
}
