/*
 * Builds a horizontally scrolling strip of six text tabs, chained start to end inside the inflated
 * constraint root, with a 6dp indicator view kept under the selected tab. Tab clicks and
 * scrollToTab both go through setHighlight, which re-anchors the indicator with an animated
 * constraint change. Clicks also turn the feed pager to the clicked tab's position in tabs.
 * tabSwitchingEnabled gates clicks only, so scrollToTab still moves the indicator when it is off.
 */
package ca.pridedor.android.library.customViews

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import ca.pridedor.android.library.R
import ca.pridedor.android.library.databinding.LayoutTabBinding
import ca.pridedor.android.library.databinding.LayoutTabLabelBinding
import androidx.core.content.ContextCompat
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import app.callbacks.DashboardCallback
import app.dashboard2.FeedHolder
import listeners.HighlightEndAction
import app.util.ViewUtils

class TabLayout(context: Context, attrs: AttributeSet) : HorizontalScrollView(context, attrs) {

	private val binding = LayoutTabBinding.inflate(LayoutInflater.from(context), this, true)
	private val tabs = mutableListOf<View>()
	private val indicator = View(context)
	var selectedTab: View? = null
	/**
	 * When false, tab clicks do nothing; scrollToTab is not affected.
	 */
	private var tabSwitchingEnabled = true
	/**
	 * Must be a FeedHolder when set, because both click paths cast it to one.
	 */
	var onTabSelectedListener: DashboardCallback? = null

	init {
		isHorizontalScrollBarEnabled = false
		isHorizontalFadingEdgeEnabled = true

		indicator.id = View.generateViewId()

		val indicatorHeight: Int = TypedValue.applyDimension(
			TypedValue.COMPLEX_UNIT_DIP,
			6f,
			resources.displayMetrics
		).toInt()
		// Width 0 lets the start and end constraints set later stretch the indicator to the
		// selected tab's width.
		val lp = LinearLayout.LayoutParams(
			0,
			indicatorHeight
		)

		indicator.layoutParams = lp
		indicator.background = context.getDrawable(R.drawable.tab_indicator)

		val tabStrings = intArrayOf(
			R.string.feeds_tab_main,
			R.string.feeds_tab_news,
			R.string.feeds_tab_events,
			R.string.feeds_tab_announcements,
			R.string.feeds_tab_acf,
			R.string.feeds_tab_meetings)

		(context.getSystemService (Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).apply {

			// Clearing first keeps the indicator as the root's first child and keeps tabs in step
			// with the child views.
			tabs.clear()
			binding.tabLayoutRoot.removeAllViews()

			binding.tabLayoutRoot.addView(indicator)

			var tabBinding: LayoutTabLabelBinding
			var chains: ConstraintSet

			tabStrings.forEachIndexed { _, string ->

				tabBinding = LayoutTabLabelBinding.inflate(this)
				chains = ConstraintSet()
				// The id must exist before constraints reference it and before the next tab chains
				// to it.
				tabBinding.root.id = View.generateViewId()
				tabBinding.root.setText(resources.getString(string))

				ViewUtils.setClickListener({

					if (!tabSwitchingEnabled) return@setClickListener
					setHighlight(it)
					val listener = onTabSelectedListener
					if (listener != null) {
						val index = tabs.indexOf(it)
						(listener as FeedHolder).`$feedFragment`.binding?.dashboardViewpager?.setCurrentItem(index, true)
					}
				}, tabBinding.root)

				binding.tabLayoutRoot.addView(tabBinding.root)

				// Cloning after addView puts the new tab in the set and keeps the constraints
				// already applied to earlier tabs and the indicator.
				chains.clone(binding.tabLayoutRoot)
				// A view joins tabs only after applyTo, so an empty list means this is the first
				// tab, pinned to the root's start; later tabs attach to the previous tab's end.
				if (tabs.isEmpty()) {
					chains.connect(tabBinding.root.id,
						ConstraintSet.START,
						binding.tabLayoutRoot.id,
						ConstraintSet.START)
				} else {

					chains.connect(
						tabBinding.root.id,
						ConstraintSet.START,
						tabs.last().id,
						ConstraintSet.END
					)
				}

				// Each tab sits 14dp below the top and 15dp above the bottom.
				chains.connect(
					tabBinding.root.id,
					ConstraintSet.TOP,
					binding.tabLayoutRoot.id,
					ConstraintSet.TOP,
					TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, resources.displayMetrics).toInt()
				)

				chains.connect(
					tabBinding.root.id,
					ConstraintSet.BOTTOM,
					binding.tabLayoutRoot.id,
					ConstraintSet.BOTTOM,
					TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, resources.displayMetrics).toInt()
				)

				chains.applyTo(binding.tabLayoutRoot)
				tabs.add(tabBinding.root)
			}

			val chain = ConstraintSet()
			// The first tab starts selected, so the indicator is first anchored under it without
			// animation.
			val startTab = tabs.first() as TextView

			chain.clone(binding.tabLayoutRoot)
			chain.connect(indicator.id, ConstraintSet.START, startTab.id, ConstraintSet.START)
			chain.connect(indicator.id, ConstraintSet.END, startTab.id, ConstraintSet.END)
			chain.connect(indicator.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
			chain.applyTo(binding.tabLayoutRoot)
			startTab.setTextColor(ContextCompat.getColor(context, R.color.tab_text))

			selectedTab = startTab
			// This also runs setHighlight on the first tab, re-applying the same anchors through a
			// transition.
			scrollToTab(0)
			(selectedTab as? TextView)?.setTextColor(ContextCompat.getColor(context, R.color.white))
		}
	}

	/**
	 * Copies the current layout so only the indicator's anchors change; beginDelayedTransition
	 * must run before applyTo so the AutoTransition animates from the old position.
	 */
	private fun setHighlight(it: View) {
		val c = ConstraintSet()
		val c2 = ConstraintSet()
		val t = AutoTransition()

		c.clone(binding.tabLayoutRoot)
		c2.clone(binding.tabLayoutRoot)

		c2.connect(indicator.id, ConstraintSet.START, it.id, ConstraintSet.START)
		c2.connect(indicator.id, ConstraintSet.END, it.id, ConstraintSet.END)
		c2.connect(indicator.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

		t.addListener(HighlightEndAction(this, it))

		TransitionManager.beginDelayedTransition(binding.tabLayoutRoot, t)
		c2.applyTo(binding.tabLayoutRoot)
	}

	/**
	 * Centres the tab: for a 400px-wide strip and a tab at left 300 with width 120, the scroll x
	 * is 300 - 200 + 60 = 160. Positions outside tabs are ignored.
	 */
	fun scrollToTab(position: Int) {

		val targetView = tabs.getOrNull(position) as TextView?
		if (targetView != null) {
			setHighlight(targetView)
			smoothScrollTo(
				targetView.left - width / 2 + targetView.width / 2,
				0
			)
		}
	}

	fun setTabSwitchingEnabled(enabled: Boolean) {
		tabSwitchingEnabled = enabled
	}

	companion object {
		/** A tab click: highlights the tab and turns the feed pager to its page, unless switching is off. */
		@JvmStatic
		fun onTabClicked(tabLayout: TabLayout, view: View) {
			if (!tabLayout.tabSwitchingEnabled) return
			tabLayout.setHighlight(view)
			// Without a listener, only the highlight moves.
			val listener = tabLayout.onTabSelectedListener ?: return
			(listener as FeedHolder).`$feedFragment`.binding?.dashboardViewpager?.setCurrentItem(tabLayout.tabs.indexOf(view), true)
		}
	}
}
