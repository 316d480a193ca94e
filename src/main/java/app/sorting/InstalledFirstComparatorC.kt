/*
 * Compares b's installed flag with a's, so installed AppInfo items come first.
 */
package app.sorting

import app.model.AppInfo
import java.util.Comparator

class InstalledFirstComparatorC<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return (b as AppInfo).installed.compareTo((a as AppInfo).installed)
    }
}
