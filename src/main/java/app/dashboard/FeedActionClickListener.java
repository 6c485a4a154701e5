/*
 * Runs one of several unrelated actions behind a single Function1, chosen by the case index fixed
 * at construction and applied to the target object passed with it. Most cases are click handlers:
 * they take the clicked View, cast target to a particular fragment, activity, view holder or
 * widget, act on it, and return Unit. Case 2 and the default case instead take and return strings,
 * and case 12 takes a database. Each case casts target to its own type, so the index and target
 * must be paired correctly or the first invoke throws ClassCastException.
 */
package app.dashboard;

import androidx.core.view.ViewCompat;

import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.dashboard2.ApprovalFragment;
import app.dashboard2.FormsViewerFragment;
import app.dashboard2.LoginFragment;
import app.dashboard2.LoginCallbacks;
import app.dashboard2.NewsViewerFragment;
import app.dashboard2.PdfViewerFragment;
import app.dashboard2.RegisteringFragment;
import app.dashboard2.ViewerHost;
import app.tagfilter.LivePreviewDismissAction;
import app.tagfilter.LivePreviewFragment;
import app.tagfilter.SignatureDialogFragment;
import app.ui.SupportTicketDetailAction;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.transition.Fade;
import android.transition.TransitionInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import ca.pridedor.android.library.customViews.TabLayout;
import ca.pridedor.android.library.databinding.ActivityFirstRunBinding;
import ca.pridedor.android.library.databinding.ActivitySupportTicketDetailBinding;
import ca.pridedor.android.library.databinding.FragmentFormsViewerBinding;
import ca.pridedor.android.library.databinding.FragmentNewsViewerBinding;
import ca.pridedor.android.library.models.Feed;
import ca.pridedor.android.library.models.FeedItem2;
import ca.pridedor.android.library.models.SupportTicket;
import ca.pridedor.android.library.models.SupportTicketComment;
import ca.pridedor.android.library.viewControllers.ArticleViewerActivity;
import ca.pridedor.android.library.viewControllers.FirstRunActivity;
import ca.pridedor.android.library.viewControllers.ImagePreviewActivity;
import ca.pridedor.android.library.viewControllers.LoginActivity;
import ca.pridedor.android.library.viewControllers.SupportTicketDetailActivity;

import java.util.ArrayList;

import ca.pridedor.android.library.R;

public final class FeedActionClickListener implements Function1 {
    /**
     * Selects the branch in invoke; any value other than 0 to 12 reaches the default case, which
     * treats target as a collection.
     */
    public final int caseIndex;
    /**
     * The object each case acts on; its runtime type must be the one the case for caseIndex casts
     * it to.
     */
    public final Object target;

    public FeedActionClickListener(Object obj, int i) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // Returned by every branch except case 2 and the default, which return strings.
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        int i = this.caseIndex;
        switch (i) {
            case 0: {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                FeedAdapter.PinnedAdapter.PinnedSingleViewHolder pinnedSingleViewHolder = (FeedAdapter.PinnedAdapter.PinnedSingleViewHolder) target;
                // The binding position is relative to the adapter that bound this holder, so it
                // indexes the pinned adapter's own items list. -1 is RecyclerView.NO_POSITION, for
                // example while the item is being removed, and the click is then dropped.
                int position = pinnedSingleViewHolder.getBindingAdapterPosition();
                if (position != -1) {
                    FeedAdapter.PinnedAdapter pinnedAdapter = pinnedSingleViewHolder.adapter;
                    FeedItemCallback feedItemCallback = pinnedAdapter.feedAdapter.listener;
                    // With no listener registered on the outer feed adapter, the click is ignored
                    // rather than failing.
                    if (feedItemCallback != null) {
                        Object item = pinnedAdapter.items.get(position);
                        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                        feedItemCallback.onItemClick((FeedItem2) item);
                    }
                }
                return unit;
            }
            case 1: {
                // The click is handed to the tab layout along with the clicked view.
                TabLayout.onTabClicked((TabLayout) target, (View) obj);
                return unit;
            }
            case 2: {
                String text = (String) obj;
                Intrinsics.checkNotNullParameter(text, "it");
                // Builds one line of indented text: target is the indent and the argument is a
                // line. Blank lines get no prefix, and the longer of the line and the indent is
                // kept. With a four-space indent, the line "  " (length 2 < 4) yields the indent,
                // a line of six spaces is returned unchanged, and "x" becomes "    x".
                boolean isBlank = StringsKt.isBlank(text);
                String str = (String) target;
                return isBlank ? text.length() >= str.length() ? text : str : str.concat(text);
            }
            case 3: {
                LivePreviewFragment.Companion companion = LivePreviewFragment.Companion;
                Intrinsics.checkNotNullParameter((View) obj, "it");
                LivePreviewFragment livePreviewFragment = (LivePreviewFragment) target;
                // The dismiss action is built around this same fragment and then run through the
                // fragment's own performAction.
                livePreviewFragment.performAction(new LivePreviewDismissAction(livePreviewFragment, 1));
                return unit;
            }
            case 4: {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ((SignatureDialogFragment) target).dismiss();
                return unit;
            }
            case 5: {
                RegisteringFragment.Companion companion = RegisteringFragment.Companion;
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // A null listener makes the click a no-op.
                LoginCallbacks loginHost = ((RegisteringFragment) target).listener;
                if (loginHost != null) {
                    // The listener is expected to be the LoginActivity itself; any other
                    // implementation throws ClassCastException here.
                    LoginActivity loginActivity = (LoginActivity) loginHost;
                    FragmentManager fragmentManager = loginActivity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    LoginFragment.Companion.getClass();
                    LoginFragment loginFragment = new LoginFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("START_SCREEN", 0);
                    loginFragment.setArguments(bundle);
                    // The activity keeps a reference to the new fragment, assigned before the
                    // transaction is committed.
                    loginActivity.loginFragment = loginFragment;
                    Button button = (Button) loginActivity.findViewById(2131361942);
                    String targetName = ViewCompat.getTransitionName(button);
                    // Throws if the button has no transition name, because a shared element is
                    // matched by that name in the incoming fragment.
                    Intrinsics.checkNotNull(targetName);
                    // register the button as a shared element of the transaction
                    // The source and target names both come from the same button, so the element
                    // keeps its name across the switch. Adding either name a second time to one
                    // transaction throws.
                    transaction.addSharedElement(button, targetName);
                    // The shared button moves with the platform move transition while the rest of
                    // the LoginFragment fades in.
                    loginFragment.setSharedElementEnterTransition(TransitionInflater.from(loginActivity)
                            .inflateTransition(android.R.transition.move));
                    loginFragment.setEnterTransition(new Fade());
                    // replace removes whatever fragment is in the container, and no back-stack
                    // entry is added, so Back does not undo this switch.
                    transaction.replace(R.id.fragmentController, loginFragment);
                    transaction.commit();
                }
                return unit;
            }
            case 6: {
                FormsViewerFragment.Companion companion = FormsViewerFragment.Companion;
                Intrinsics.checkNotNullParameter((View) obj, "it");
                FormsViewerFragment formsViewerFragment = (FormsViewerFragment) target;
                // getActivity is null once the fragment is detached, and the click then does
                // nothing.
                FragmentActivity activity = formsViewerFragment.getActivity();
                if (activity != null) {
                    View transition;
                    FragmentFormsViewerBinding fragmentFormsViewerBinding = formsViewerFragment.binding;
                    ImageView imageView = fragmentFormsViewerBinding != null ? fragmentFormsViewerBinding.backgroundVp : null;
                    // The scene transition needs both the image view and its transition name; if
                    // either is missing, the preview is simply not opened.
                    String transitionName = (fragmentFormsViewerBinding == null || (transition = fragmentFormsViewerBinding.backgroundVp) == null) ? null : transition.getTransitionName();
                    if (imageView != null && transitionName != null) {
                        // The cover image animates from this view into ImagePreviewActivity, which
                        // has to use the same transition name for the match.
                        ActivityOptions activityOptionsMakeSceneTransitionAnimation = ActivityOptions.makeSceneTransitionAnimation(activity, imageView, transitionName);
                        Intent intent = new Intent(activity, (Class<?>) ImagePreviewActivity.class);
                        Feed feed = formsViewerFragment.feed;
                        // feed is a late-initialised property; reading it before assignment throws
                        // UninitializedPropertyAccessException instead of opening the preview.
                        if (feed != null) {
                            intent.putExtra("image_url", feed.getCoverImage());
                            formsViewerFragment.startActivity(intent, activityOptionsMakeSceneTransitionAnimation.toBundle());
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("feed");
                            throw null;
                        }
                    }
                }
                return unit;
            }
            case 7: {
                NewsViewerFragment.Companion companion = NewsViewerFragment.Companion;
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // Same flow as case 6, for the news viewer: the cover image opens in
                // ImagePreviewActivity with a scene transition from backgroundVp.
                NewsViewerFragment newsViewerFragment = (NewsViewerFragment) target;
                FragmentActivity activity = newsViewerFragment.getActivity();
                if (activity != null) {
                    View transition;
                    FragmentNewsViewerBinding fragmentNewsViewerBinding = newsViewerFragment.binding;
                    ImageView imageView = fragmentNewsViewerBinding != null ? fragmentNewsViewerBinding.backgroundVp : null;
                    String transitionName = (fragmentNewsViewerBinding == null || (transition = fragmentNewsViewerBinding.backgroundVp) == null) ? null : transition.getTransitionName();
                    if (imageView != null && transitionName != null) {
                        ActivityOptions activityOptionsMakeSceneTransitionAnimation = ActivityOptions.makeSceneTransitionAnimation(activity, imageView, transitionName);
                        Intent intent = new Intent(activity, (Class<?>) ImagePreviewActivity.class);
                        Feed feed = newsViewerFragment.feed;
                        if (feed != null) {
                            intent.putExtra("image_url", feed.getCoverImage());
                            newsViewerFragment.startActivity(intent, activityOptionsMakeSceneTransitionAnimation.toBundle());
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("feed");
                            throw null;
                        }
                    }
                }
                return unit;
            }
            case 8: {
                PdfViewerFragment.Companion viewerCompanion = PdfViewerFragment.Companion;
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // A null host makes the click do nothing; otherwise the host must be an
                // ArticleViewerActivity or the cast throws.
                ViewerHost viewerHost = ((PdfViewerFragment) target).listener;
                if (viewerHost != null) {
                    ArticleViewerActivity articleViewerActivity = (ArticleViewerActivity) viewerHost;
                    FragmentManager fragmentManager = articleViewerActivity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    ApprovalFragment.Companion companion = ApprovalFragment.Companion;
                    // The activity's feed must already be set; its id is the only argument the
                    // approval screen receives.
                    Feed feed = articleViewerActivity.feed;
                    if (feed == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("feed");
                        throw null;
                    }
                    String id = feed.getId();
                    companion.getClass();
                    Intrinsics.checkNotNullParameter(id, "feedId");
                    ApprovalFragment approvalFragment = new ApprovalFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("feedId", id);
                    approvalFragment.setArguments(bundle);
                    // Lets the fragment manager reorder and merge the operations of pending
                    // transactions, including this one.
                    transaction.setReorderingAllowed(true);
                    // add rather than replace keeps the current fragment underneath the approval
                    // screen, and the "approval" tag lets the fragment be found by tag later.
                    transaction.add(2131362126, approvalFragment, "approval");
                    // The transaction must allow back-stack entry. The two fields set next record
                    // that entry under the name "approval"; otherwise it throws IllegalStateException.
                    transaction.addToBackStack("approval");
                    transaction.commit();
                }
                return unit;
            }
            case 9: {
                int startPage = FirstRunActivity.START_PAGE;
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // Handles the first-run Next button: both pagers and the page indicator advance
                // together, and on the last page the flow leaves for login.
                FirstRunActivity firstRunActivity = (FirstRunActivity) target;
                ViewPager viewPager = firstRunActivity.topViewPager;
                if (viewPager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("topViewPager");
                    throw null;
                }
                // Only pages 0, 1 and 2 are handled; any other page makes the click a no-op. For
                // example, on page 1 both pagers and the indicator move to 2 and the button is
                // relabelled; on page 2 LoginActivity is started.
                int currentItem = viewPager.getCurrentItem();
                if (currentItem != 0) {
                    if (currentItem != 1) {
                        if (currentItem == 2) {
                            Intent intent = new Intent(firstRunActivity, (Class<?>) LoginActivity.class);
                            // These two boolean extras are the only data this branch passes to
                            // LoginActivity.
                            intent.putExtra("start_from_first_run", true);
                            intent.putExtra("go2register", true);
                            firstRunActivity.startActivity(intent);
                            // Zero enter and exit animations make the switch instant, and finish
                            // removes the first-run screen so Back from login does not return to
                            // it.
                            firstRunActivity.overridePendingTransition(0, 0);
                            firstRunActivity.finish();
                        }
                    } else {
                        ViewPager topViewPager = firstRunActivity.topViewPager;
                        if (topViewPager == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("topViewPager");
                            throw null;
                        }
                        // Top and bottom pagers are set to the same page so they stay in step with
                        // the indicator.
                        topViewPager.setCurrentItem(2);
                        ViewPager bottomViewPager = firstRunActivity.bottomViewPager;
                        if (bottomViewPager == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bottomViewPager");
                            throw null;
                        }
                        bottomViewPager.setCurrentItem(2);
                        ActivityFirstRunBinding activityFirstRunBinding = firstRunActivity.binding;
                        if (activityFirstRunBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        activityFirstRunBinding.pageIndicator.setPage(2);
                        ActivityFirstRunBinding nextButtonBinding = firstRunActivity.binding;
                        if (nextButtonBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Only the step onto the last page relabels the button; the step from 0 to
                        // 1 leaves its text unchanged.
                        nextButtonBinding.buttonNext.setText(firstRunActivity.getString(2131951731));
                    }
                } else {
                    ViewPager topViewPager = firstRunActivity.topViewPager;
                    if (topViewPager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("topViewPager");
                        throw null;
                    }
                    topViewPager.setCurrentItem(1);
                    ViewPager bottomViewPager = firstRunActivity.bottomViewPager;
                    if (bottomViewPager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bottomViewPager");
                        throw null;
                    }
                    bottomViewPager.setCurrentItem(1);
                    ActivityFirstRunBinding activityFirstRunBinding = firstRunActivity.binding;
                    if (activityFirstRunBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityFirstRunBinding.pageIndicator.setPage(1);
                }
                return unit;
            }
            case 10: {
                int defaultCode = SupportTicketDetailActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // Sends the text box contents either as a plain comment or, when replyToCommentId
                // is set, as a reply under that comment.
                SupportTicketDetailActivity supportTicketDetailActivity = (SupportTicketDetailActivity) target;
                ActivitySupportTicketDetailBinding activitySupportTicketDetailBinding = supportTicketDetailActivity.binding;
                if (activitySupportTicketDetailBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String text = activitySupportTicketDetailBinding.etSupportTicket.getText().toString();
                // The trim only decides whether anything was typed. Whitespace-only input sends
                // nothing, but other text is sent untrimmed, so "  hi " goes out with its spaces.
                if (StringsKt.trim((CharSequence) text).toString().length() != 0) {
                    String parentCommentId = supportTicketDetailActivity.replyToCommentId;
                    // With no comment to reply to, the text goes through sendComment with no
                    // parent path.
                    if (parentCommentId == null) {
                        supportTicketDetailActivity.sendComment(text, new SupportTicketDetailAction(supportTicketDetailActivity, 4));
                    } else {
                        SupportTicket supportTicket = supportTicketDetailActivity.mTicket;
                        if (supportTicket == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mTicket");
                            throw null;
                        }
                        // The id is looked up among the ticket's comments; if it matches none,
                        // nothing is sent.
                        SupportTicketComment parentComment = SupportTicketComment.Companion.findComment(parentCommentId, supportTicket.getComments());
                        if (parentComment != null) {
                            ArrayList parents = parentComment.getParents();
                            // The reply's parent path is the parent's own ancestors plus the
                            // parent id, built on a copy so the parent's list is left unchanged.
                            // For example, parents [a, b] and id c give [a, b, c].
                            ArrayList arrayList = new ArrayList(parents);
                            arrayList.add(parentComment.getId());
                            supportTicketDetailActivity.sendReply(text, arrayList, new SupportTicketDetailAction(supportTicketDetailActivity, 0));
                        }
                    }
                }
                return unit;
            }
            case 11: {
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                ((Function1) target).invoke(view);
                return unit;
            }
            case 12: {
                SupportSQLiteDatabase database = (SupportSQLiteDatabase) obj;
                int classInit = u0.B_2.h;
                Intrinsics.checkNotNullParameter(database, "db");
                ((u0.B_2) target).g = database;
                return unit;
            }
            default:
                // Renders one element when a collection is turned into a string. An element that
                // is the collection itself prints as a marker, so a collection containing itself
                // does not recurse without end.
                return obj == ((AbstractCollection) target) ? "(this Collection)" : String.valueOf(obj);
        }
    }
}
