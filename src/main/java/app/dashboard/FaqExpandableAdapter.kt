/*
 * Supplies an ExpandableListView with entries read from two string arrays: group i shows
 * groupTitles[i], and its single child shows childTexts[i]. Group and child rows are either
 * inflated through view binding or rebound from a recycled view. Each call rewrites the text, and
 * the arrow state for groups, so reused views never keep stale content.
 */
package app.dashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter

import ca.pridedor.android.library.databinding.ItemFaqBinding
import ca.pridedor.android.library.databinding.ItemFaqGroupBinding

class FaqExpandableAdapter(val context: Context) : BaseExpandableListAdapter() {
    /**
     * The two arrays are indexed in parallel by group position. childTexts needs at least as many
     * entries as groupTitles, or getChild and getChildView throw ArrayIndexOutOfBoundsException.
     */
    val groupTitles: Array<String> =
        context.getResources().getStringArray(2130903044)
    val childTexts: Array<String> = context.getResources().getStringArray(2130903043)

    override fun getGroup(position: Int): Any {
        return groupTitles[position]
    }

    override fun getGroupCount(): Int {
        return groupTitles.size
    }

    override fun getGroupId(position: Int): Long {
        return position.toLong()
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val binding: ItemFaqGroupBinding
        if (convertView == null) {
            val inflater: LayoutInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflated without a parent and left unattached; the returned root is handed back to
            // the list.
            binding = ItemFaqGroupBinding.inflate(inflater, null, false)
            binding.faqGroupText.text = groupTitles[groupPosition]
            // The arrow's selected state mirrors isExpanded on every bind, whether the view is new
            // or recycled.
            binding.faqArrow.isSelected = isExpanded
        } else {
            binding = ItemFaqGroupBinding.bind(convertView)
            binding.faqGroupText.text = groupTitles[groupPosition]
            binding.faqArrow.isSelected = isExpanded
        }
        return binding.getRoot()
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // Every group has exactly one child, so childPosition is always 0 in the methods below.
        return 1
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        // Indexed by group; childPosition is ignored.
        return childTexts[groupPosition]
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val binding: ItemFaqBinding
        if (convertView == null) {
            val inflater: LayoutInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            binding = ItemFaqBinding.inflate(inflater, null, false)
            binding.faqText.text = childTexts[groupPosition]
        } else {
            binding = ItemFaqBinding.bind(convertView)
            binding.faqText.text = childTexts[groupPosition]
        }
        return binding.getRoot()
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return false
    }

    override fun hasStableIds(): Boolean {
        // Ids are just positions, so they are reported as unstable.
        return false
    }
}
