/*
 * Hands a fragment to the injectArguments method of its FragmentArgs builder, chosen by matching
 * the fragment's exact runtime class name against 28 listed classes. Each branch casts, injects
 * and returns at once. A target that matches no branch is left as it is, and no error is raised. A
 * new @FragmentWithArgs fragment therefore gets its arguments only once a branch for it is listed
 * here, and PeopleGoingFragment relies on its branch.
 */
package com.hannesdorfmann.fragmentargs;

/**
 * FragmentArgs' generated entry point, written by hand in its generated form: FragmentArgs.inject(fragment) finds this
 * class by name and hands each @FragmentWithArgs fragment to its builder's injectArguments.
 */
public final class AutoFragmentArgInjector implements FragmentArgsInjector {

  /**
   * A null target throws NullPointerException at getClass, before any branch runs.
   */
  @Override
  public void inject(Object target) {

    // This is the runtime class, not the declared type. A subclass of a listed fragment has its
    // own name and matches nothing, so its inherited @Arg fields are not filled here.
    // FollowPeopleFragment, the parent of PeopleGoingFragment, has no branch of its own.
    Class<?> targetClass = target.getClass();
    // For a top-level class the canonical name equals getName, e.g.
    // com.elsalin.kickcity.ui.people.going.PeopleGoingFragment on both sides. A nested class would
    // differ, with '$' against '.', and would not match. An anonymous or local class has a null
    // canonical name, and equals(null) is false, so it falls through too.
    String targetName = targetClass.getCanonicalName();

    // Comparing with a class literal rather than a typed string keeps both sides in step when a
    // fragment is renamed or moved.
    if ( com.elsalin.kickcity.kt.frontend.auth.register.SocialRegistrationFragment.class.getName().equals(targetName) ) {
      // The builder copies the fragment's arguments bundle into its @Arg fields, so the arguments
      // must be set on the fragment before inject runs.
      com.elsalin.kickcity.kt.frontend.auth.register.SocialRegistrationFragmentBuilder.injectArguments( ( com.elsalin.kickcity.kt.frontend.auth.register.SocialRegistrationFragment ) target);
      // All 28 names are distinct, so at most one branch can match. Returning only skips the
      // remaining comparisons, and branch order never changes the result.
      return;
    }

    // The checks run in sequence, so a fragment near the end of the list costs up to 28 string
    // comparisons per inject.
    if ( com.elsalin.kickcity.kt.frontend.billing.BrainTreeFragment.class.getName().equals(targetName) ) {
      com.elsalin.kickcity.kt.frontend.billing.BrainTreeFragmentBuilder.injectArguments( ( com.elsalin.kickcity.kt.frontend.billing.BrainTreeFragment ) target);
      return;
    }

    if ( com.elsalin.kickcity.kt.frontend.billing.D3SFragment.class.getName().equals(targetName) ) {
      com.elsalin.kickcity.kt.frontend.billing.D3SFragmentBuilder.injectArguments( ( com.elsalin.kickcity.kt.frontend.billing.D3SFragment ) target);
      return;
    }

    if ( com.elsalin.kickcity.kt.frontend.billing.card.CreditCardFragment.class.getName().equals(targetName) ) {
      com.elsalin.kickcity.kt.frontend.billing.card.CreditCardFragmentBuilder.injectArguments( ( com.elsalin.kickcity.kt.frontend.billing.card.CreditCardFragment ) target);
      return;
    }

    if ( com.elsalin.kickcity.kt.frontend.billing.confirmation.BillingConfirmationFragment.class.getName().equals(targetName) ) {
      com.elsalin.kickcity.kt.frontend.billing.confirmation.BillingConfirmationFragmentBuilder.injectArguments( ( com.elsalin.kickcity.kt.frontend.billing.confirmation.BillingConfirmationFragment ) target);
      return;
    }

    if ( com.elsalin.kickcity.kt.frontend.billing.questions.QuestionsFragment.class.getName().equals(targetName) ) {
      com.elsalin.kickcity.kt.frontend.billing.questions.QuestionsFragmentBuilder.injectArguments( ( com.elsalin.kickcity.kt.frontend.billing.questions.QuestionsFragment ) target);
      return;
    }

    if ( com.elsalin.kickcity.kt.frontend.billing.tickets.TicketsListFragment.class.getName().equals(targetName) ) {
      com.elsalin.kickcity.kt.frontend.billing.tickets.TicketsListFragmentBuilder.injectArguments( ( com.elsalin.kickcity.kt.frontend.billing.tickets.TicketsListFragment ) target);
      return;
    }

    if ( com.elsalin.kickcity.kt.frontend.categories.SelectCategoriesFragment.class.getName().equals(targetName) ) {
      com.elsalin.kickcity.kt.frontend.categories.SelectCategoriesFragmentBuilder.injectArguments( ( com.elsalin.kickcity.kt.frontend.categories.SelectCategoriesFragment ) target);
      return;
    }

    if ( com.elsalin.kickcity.kt.frontend.event.EditEventFragment.class.getName().equals(targetName) ) {
      com.elsalin.kickcity.kt.frontend.event.EditEventFragmentBuilder.injectArguments( ( com.elsalin.kickcity.kt.frontend.event.EditEventFragment ) target);
      return;
    }

    if ( com.elsalin.kickcity.kt.frontend.fullscreen_event.EventOptionsFragment.class.getName().equals(targetName) ) {
      com.elsalin.kickcity.kt.frontend.fullscreen_event.EventOptionsFragmentBuilder.injectArguments( ( com.elsalin.kickcity.kt.frontend.fullscreen_event.EventOptionsFragment ) target);
      return;
    }

    if ( com.elsalin.kickcity.kt.frontend.fullscreen_event.FullInfoEventFragment.class.getName().equals(targetName) ) {
      com.elsalin.kickcity.kt.frontend.fullscreen_event.FullInfoEventFragmentBuilder.injectArguments( ( com.elsalin.kickcity.kt.frontend.fullscreen_event.FullInfoEventFragment ) target);
      return;
    }

    if ( com.elsalin.kickcity.kt.frontend.fullscreen_event.GeneralInfoEventFragment.class.getName().equals(targetName) ) {
      com.elsalin.kickcity.kt.frontend.fullscreen_event.GeneralInfoEventFragmentBuilder.injectArguments( ( com.elsalin.kickcity.kt.frontend.fullscreen_event.GeneralInfoEventFragment ) target);
      return;
    }

    if ( com.elsalin.kickcity.kt.frontend.fullscreen_event.comments.CommentsFragment.class.getName().equals(targetName) ) {
      com.elsalin.kickcity.kt.frontend.fullscreen_event.comments.CommentsFragmentBuilder.injectArguments( ( com.elsalin.kickcity.kt.frontend.fullscreen_event.comments.CommentsFragment ) target);
      return;
    }

    if ( com.elsalin.kickcity.kt.frontend.fullscreen_event.photos.PhotosFragment.class.getName().equals(targetName) ) {
      com.elsalin.kickcity.kt.frontend.fullscreen_event.photos.PhotosFragmentBuilder.injectArguments( ( com.elsalin.kickcity.kt.frontend.fullscreen_event.photos.PhotosFragment ) target);
      return;
    }

    if ( com.elsalin.kickcity.kt.frontend.fullscreen_event.photos.SinglePhotoFragment.class.getName().equals(targetName) ) {
      com.elsalin.kickcity.kt.frontend.fullscreen_event.photos.SinglePhotoFragmentBuilder.injectArguments( ( com.elsalin.kickcity.kt.frontend.fullscreen_event.photos.SinglePhotoFragment ) target);
      return;
    }

    // Each of these list fragments needs its own branch even if they share a parent class, because
    // matching uses the exact name.
    if ( com.elsalin.kickcity.kt.frontend.lists.people.derived.FollowedListFragment.class.getName().equals(targetName) ) {
      com.elsalin.kickcity.kt.frontend.lists.people.derived.FollowedListFragmentBuilder.injectArguments( ( com.elsalin.kickcity.kt.frontend.lists.people.derived.FollowedListFragment ) target);
      return;
    }

    if ( com.elsalin.kickcity.kt.frontend.lists.people.derived.FollowersListFragment.class.getName().equals(targetName) ) {
      com.elsalin.kickcity.kt.frontend.lists.people.derived.FollowersListFragmentBuilder.injectArguments( ( com.elsalin.kickcity.kt.frontend.lists.people.derived.FollowersListFragment ) target);
      return;
    }

    if ( com.elsalin.kickcity.kt.frontend.lists.people.derived.SearchResultsListFragment.class.getName().equals(targetName) ) {
      com.elsalin.kickcity.kt.frontend.lists.people.derived.SearchResultsListFragmentBuilder.injectArguments( ( com.elsalin.kickcity.kt.frontend.lists.people.derived.SearchResultsListFragment ) target);
      return;
    }

    if ( com.elsalin.kickcity.kt.frontend.my_tickets.EventTicketsFragment.class.getName().equals(targetName) ) {
      com.elsalin.kickcity.kt.frontend.my_tickets.EventTicketsFragmentBuilder.injectArguments( ( com.elsalin.kickcity.kt.frontend.my_tickets.EventTicketsFragment ) target);
      return;
    }

    // These dialogs are matched the same way as the fragments, because the test depends only on
    // the class name and not on the kind of fragment.
    if ( com.elsalin.kickcity.kt.frontend.utils.fragments.DialogWithPicture.class.getName().equals(targetName) ) {
      com.elsalin.kickcity.kt.frontend.utils.fragments.DialogWithPictureBuilder.injectArguments( ( com.elsalin.kickcity.kt.frontend.utils.fragments.DialogWithPicture ) target);
      return;
    }

    if ( com.elsalin.kickcity.kt.frontend.utils.fragments.QrCodeTicketsDialog.class.getName().equals(targetName) ) {
      com.elsalin.kickcity.kt.frontend.utils.fragments.QrCodeTicketsDialogBuilder.injectArguments( ( com.elsalin.kickcity.kt.frontend.utils.fragments.QrCodeTicketsDialog ) target);
      return;
    }

    if ( com.elsalin.kickcity.kt.frontend.utils.fragments.ReportAbuseDialog.class.getName().equals(targetName) ) {
      com.elsalin.kickcity.kt.frontend.utils.fragments.ReportAbuseDialogBuilder.injectArguments( ( com.elsalin.kickcity.kt.frontend.utils.fragments.ReportAbuseDialog ) target);
      return;
    }

    // PeopleGoingFragment calls FragmentArgs.inject in onCreate, so this branch fills its event
    // field before onViewCreated reads the going users from it.
    if ( com.elsalin.kickcity.ui.people.going.PeopleGoingFragment.class.getName().equals(targetName) ) {
      com.elsalin.kickcity.ui.people.going.PeopleGoingFragmentBuilder.injectArguments( ( com.elsalin.kickcity.ui.people.going.PeopleGoingFragment ) target);
      return;
    }

    // Matching is by exact name, so this fragment needs its own branch whatever class it extends.
    if ( com.elsalin.kickcity.ui.people.going.me.PeopleGoingToMeFragment.class.getName().equals(targetName) ) {
      com.elsalin.kickcity.ui.people.going.me.PeopleGoingToMeFragmentBuilder.injectArguments( ( com.elsalin.kickcity.ui.people.going.me.PeopleGoingToMeFragment ) target);
      return;
    }

    if ( com.elsalin.kickcity.ui.people.invite.InviteFriendsFragment.class.getName().equals(targetName) ) {
      com.elsalin.kickcity.ui.people.invite.InviteFriendsFragmentBuilder.injectArguments( ( com.elsalin.kickcity.ui.people.invite.InviteFriendsFragment ) target);
      return;
    }

    if ( com.elsalin.kickcity.ui.people.social_friends.SocialFriendsFragment.class.getName().equals(targetName) ) {
      com.elsalin.kickcity.ui.people.social_friends.SocialFriendsFragmentBuilder.injectArguments( ( com.elsalin.kickcity.ui.people.social_friends.SocialFriendsFragment ) target);
      return;
    }

    if ( com.elsalin.kickcity.ui.profile.any.AnyProfileFragment.class.getName().equals(targetName) ) {
      com.elsalin.kickcity.ui.profile.any.AnyProfileFragmentBuilder.injectArguments( ( com.elsalin.kickcity.ui.profile.any.AnyProfileFragment ) target);
      return;
    }

    // This is the last branch: a target that gets past it was not recognised, and the method ends
    // without touching it.
    if ( com.elsalin.kickcity.ui.profile.edit.EditProfileFragment.class.getName().equals(targetName) ) {
      com.elsalin.kickcity.ui.profile.edit.EditProfileFragmentBuilder.injectArguments( ( com.elsalin.kickcity.ui.profile.edit.EditProfileFragment ) target);
      return;
    }
  }
}
