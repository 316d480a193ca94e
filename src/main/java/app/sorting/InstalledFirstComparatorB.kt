/*
 * Sorts installed AppInfo entries first, since true compares above false; equal flags give zero.
 */
package app.sorting

import app.model.AppInfo
import java.util.Comparator

class InstalledFirstComparatorB<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return (b as AppInfo).installed.compareTo((a as AppInfo).installed)
    }
}
