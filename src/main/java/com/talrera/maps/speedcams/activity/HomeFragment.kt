/*
 * Fills four horizontal RecyclerViews, one per recommended-app list. Each list is fed by its own
 * ViewModel's LiveData and ordered by its own comparator. onViewCreated obtains the ViewModels and
 * hands each to showList, which sets the layout manager and observes the data. Every emission
 * rebuilds that list's adapter from a sorted copy.
 */
package com.talrera.maps.speedcams.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talrera.maps.speedcams.R

import app.list.AppListAdapter
import app.model.AppInfo
import app.sorting.InstalledFirstComparator
import app.sorting.InstalledFirstComparatorB
import app.sorting.InstalledFirstComparatorC
import app.sorting.InstalledFirstComparatorD
import app.viewmodel.FuelAppsViewModel
import app.viewmodel.MileageAppsViewModel
import app.viewmodel.NavigationAppsViewModel
import app.viewmodel.SpeedCamAppsViewModel

/**
 * The nav graph's start destination: the four recommended-app lists, installed apps first.
 */
class HomeFragment : Fragment() {

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
		inflater.inflate(R.layout.fragment_home, container, false)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// Scoped to this fragment, so the ViewModels survive a configuration change, and any later
		// lookup with the same owner gets the same instances.
		val provider = ViewModelProvider(this)
		showList(view, R.id.speedcam_list, provider.get(SpeedCamAppsViewModel::class.java).apps, InstalledFirstComparator())
		showList(view, R.id.navigation_list, provider.get(NavigationAppsViewModel::class.java).apps, InstalledFirstComparatorB())
		showList(view, R.id.fuel_list, provider.get(FuelAppsViewModel::class.java).apps, InstalledFirstComparatorC())
		showList(view, R.id.mileage_list, provider.get(MileageAppsViewModel::class.java).apps, InstalledFirstComparatorD())
	}

	private fun showList(view: View, listId: Int, apps: LiveData<ArrayList<AppInfo>>, comparator: Comparator<AppInfo>) {
		val list = view.findViewById<RecyclerView>(listId)
		list.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
		// Observing with viewLifecycleOwner rather than the fragment drops the observer when the
		// view is destroyed. A recreated view therefore gets no duplicate observers writing into a
		// dead RecyclerView.
		apps.observe(viewLifecycleOwner, Observer {
			// sortedWith returns a new, stably sorted list and leaves the LiveData's list
			// untouched; the ArrayList copy matches the adapter's parameter type. A new adapter
			// per emission replaces the previous contents wholesale.
			list.adapter = AppListAdapter(requireActivity(), ArrayList(it.sortedWith(comparator)))
		})
	}
}
