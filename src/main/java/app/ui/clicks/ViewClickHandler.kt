/*
 * Dispatches a click to one of several actions, chosen by the integer type and applied to the
 * target object given at construction. Most branches cast target to a specific class, so target
 * and type must agree or the cast throws ClassCastException. The actions include clearing or
 * re-masking text fields, animating an article section open or closed, and updating a segmented
 * control and its form row. Others toggle a tag chip, swap in the login fragment, or dismiss and
 * finish dialogs and screens. Any unlisted type value falls through to the contact support branch.
 */
package app.ui.clicks

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.dashboard.FormListenerPair
import animation.HeightUpdateListener
import ca.pridedor.android.library.customViews.ArticleDetailsView
import ca.pridedor.android.library.customViews.HorizontalTagView
import ca.pridedor.android.library.customViews.SegmentedControl
import ca.pridedor.android.library.viewControllers.ContactSupportActivity
import ca.pridedor.android.library.viewControllers.ImagePreviewActivity
import ca.pridedor.android.library.viewControllers.LoginActivity
import app.dashboard2.LoginFragment
import app.dashboard2.RegisteringFragment
import app.dashboard2.ReleaseNotesDialog
import app.util.ViewUtils
import ca.pridedor.android.library.R
import widgets.CollapseListener
import app.widget.TagChipView

/**
 * The type constants are private, so callers pass the matching integer value directly.
 */
class ViewClickHandler(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            TYPE_CHIP_LISTENER -> {
                val chipListener = target as ChipClickListener
                // Nothing happens when the listener has no edit text; otherwise the text is
                // cleared before the state is refreshed.
                chipListener.editText?.let { editText ->
                    editText.text?.clear()
                    chipListener.refreshState()
                }
            }

            TYPE_SEARCH_VIEW_HOLDER -> {
                val holder = target as SearchViewHolder
                holder.handleClick()
            }

            TYPE_SEARCH_TEXT_WATCHER -> {
                val holder = target as SearchTextWatcher
                holder.editText?.let { editText ->
                    val position = editText.selectionEnd //store cursor state
                    if (holder.editText?.transformationMethod is PasswordTransformationMethod) { // toggle password masking
                        holder.editText?.transformationMethod = null
                    } else {
                        holder.editText?.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    // The position is read before the masking swap and reapplied after it; a
                    // negative value means there was no selection and is skipped.
                    if (position >= 0) { // restore cursor state
                        holder.editText?.setSelection(position)
                    }
                    holder.refreshState()
                }
            }

            TYPE_ARTICLE_DETAILS_VIEW -> {
                val articleDetailsView = target as ArticleDetailsView
                val binding = articleDetailsView.binding

                // The expanded flag picks the direction; both directions run the height and arrow
                // animations together for 300 ms.
                if (articleDetailsView.expanded) {
                    val collapsableView = binding.collapsable
                    // Collapsing starts from the section's last measured height and animates down
                    // to 0.
                    val initialHeight = collapsableView.measuredHeight
                    val valueAnimator = ValueAnimator.ofInt(initialHeight, 0)
                    valueAnimator.addUpdateListener(
                        HeightUpdateListener(
                            collapsableView,
                            articleDetailsView,
                            initialHeight,
                            0
                        )
                    )
                    // Only the collapse animation gets a CollapseListener; the expand path makes
                    // the view visible itself before starting.
                    valueAnimator.addListener(CollapseListener(collapsableView))
                    valueAnimator.duration = 300
                    val iconArrow =
                        ObjectAnimator.ofFloat(binding.iconArrow, "rotation", 0f, 180f)
                    iconArrow.duration = 300
                    val animatorSet = AnimatorSet()
                    animatorSet.playTogether(valueAnimator, iconArrow)
                    animatorSet.start()
                } else {
                    val collapsableView = binding.collapsable
                    // Measures the natural height at the parent's exact width with unbounded
                    // height. For example, a parent 1080 px wide whose content needs 420 px gives
                    // finalHeight 420, which is then animated up from 0.
                    collapsableView.measure(
                        View.MeasureSpec.makeMeasureSpec((collapsableView.parent as View).width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )
                    val finalHeight = collapsableView.measuredHeight
                    // The height is forced to 0 before the view becomes visible, so it does not
                    // appear at full size before the first animation frame.
                    collapsableView.layoutParams.height = 0
                    collapsableView.visibility = View.VISIBLE
                    val valueAnimator = ValueAnimator.ofInt(0, finalHeight)
                    valueAnimator.addUpdateListener(
                        HeightUpdateListener(
                            collapsableView,
                            articleDetailsView,
                            finalHeight,
                            1
                        )
                    )
                    valueAnimator.duration = 300
                    val iconArrow =
                        ObjectAnimator.ofFloat(binding.iconArrow, "rotation", 180f, 0f)
                    iconArrow.duration = 300
                    val animatorSet = AnimatorSet()
                    animatorSet.playTogether(valueAnimator, iconArrow)
                    animatorSet.start()
                }
                // Flipped as soon as the animation starts, not when it ends, so a second click
                // during the animation already takes the opposite branch.
                articleDetailsView.expanded = !articleDetailsView.expanded
            }

            TYPE_HORIZONTAL_TAG_VIEW -> {
                val horizontalTagView = target as HorizontalTagView
                // Forwards the click to the tag view's own click listener.
                horizontalTagView.callOnClick()
            }

            TYPE_SEGMENTED_CONTROL -> {
                val button = view as Button
                val segment = target as SegmentedControl
                if (view != segment.selectedButton) { // Prevents action when the click is on the already selected segment
                    // With selectOnClick false, the highlighted segment stays as it is, but the
                    // listener is still notified.
                    if (segment.selectOnClick) {
                        segment.selectedButton?.isSelected = false
                        button.isSelected = true
                        segment.selectedButton = button
                    }
                    val listener = segment.listener
                    if (listener != null) {
                        // The button's tag must hold an Int; it is written as the dropdown's
                        // selectedIndex.
                        val tag = button.getTag() as Int
                        val title = button.getText().toString()
                        // The segment listener stores the picked segment on its form item
                        val pair = listener as FormListenerPair
                        val position = ViewUtils.getPosition(pair.callback)
                        // A null position means the callback's row could not be located, and the
                        // form is left unchanged.
                        if (position != null) {
                            val formAdapter = pair.form
                            // The row is updated and marked valid before notifyItemChanged redraws
                            // it, and the form listener is told last.
                            formAdapter.items[position].asDropdown().selectedIndex = tag
                            formAdapter.items[position].valid = true
                            formAdapter.notifyItemChanged(position)
                            formAdapter.listener?.onSelected(position)
                        }
                    }
                }
            }

            TYPE_TAG_CHIP_VIEW -> {
                val horizontalTagView = target as TagChipView
                // The chip's checked state is set to the inverse of the radio button's current
                // state before the click is forwarded, so any click listener reading it sees the
                // new state.
                horizontalTagView.isChecked = !horizontalTagView.binding.radioButtonTag.isChecked
                horizontalTagView.callOnClick()
            }

            TYPE_REGISTERING_FRAGMENT -> {
                val registeringFragment = target as RegisteringFragment
                // Nothing happens when the fragment has no listener; the cast requires that
                // listener to be a LoginActivity.
                registeringFragment.listener?.let { listener ->
                    // The listener is the hosting LoginActivity: show the login screen with its entered details
                    val activity = listener as LoginActivity
                    val transaction = activity.supportFragmentManager.beginTransaction()
                    // START_SCREEN is 1 when the activity starts at its second screen and 0
                    // otherwise, while TEMP_START_SCREEN is always 1.
                    val startScreen = if (activity.startAtSecondScreen) 1 else 0
                    val loginFragment = LoginFragment()
                    val bundle = Bundle()
                    bundle.putInt("START_SCREEN", startScreen)
                    bundle.putInt("TEMP_START_SCREEN", 1)
                    bundle.putString("firstName", activity.firstName)
                    bundle.putString("lastName", activity.lastName)
                    bundle.putString("email", activity.email)
                    bundle.putString("username", activity.username)
                    loginFragment.arguments = bundle
                    // Stored on the activity before the transaction commits, so the activity
                    // already references the new fragment while the commit is pending.
                    activity.loginFragment = loginFragment
                    transaction.setReorderingAllowed(true)
                    transaction.replace(R.id.fragmentController, loginFragment)
                    transaction.commit()
                }
            }

            TYPE_RELEASE_NOTES_DIALOG -> {
                val notesDialog = target as ReleaseNotesDialog
                notesDialog.dismiss()
            }

            TYPE_IMAGE_PREVIEW_ACTIVITY -> {
                (target as ImagePreviewActivity).finishAfterTransition()
            }

            TYPE_DATE_PICKER -> {
                (target as com.google.android.material.datepicker.MaterialDatePicker<*>).dismiss()
            }

            else -> {
                // Reached for any type outside 0 to 10. The bare cast only checks that target is a
                // ContactSupportActivity before it is passed on.
                target as ContactSupportActivity
                app.util.ViewUtils.redirectToLogin(target)
            }
        }
    }

    companion object {
        private const val TYPE_CHIP_LISTENER = 0
        private const val TYPE_SEARCH_VIEW_HOLDER = 1
        private const val TYPE_SEARCH_TEXT_WATCHER = 2
        private const val TYPE_ARTICLE_DETAILS_VIEW = 3
        private const val TYPE_HORIZONTAL_TAG_VIEW = 4
        private const val TYPE_SEGMENTED_CONTROL = 5
        private const val TYPE_TAG_CHIP_VIEW = 6
        private const val TYPE_REGISTERING_FRAGMENT = 7
        private const val TYPE_RELEASE_NOTES_DIALOG = 8
        private const val TYPE_IMAGE_PREVIEW_ACTIVITY = 9
        private const val TYPE_DATE_PICKER = 10
    }
}
