/*
 * Fills the six view fields of a RewardsFragment from its inflated layout and clears them again.
 * bind looks up each view by resource id through the Finder and casts it to the field's type.
 * findRequiredView throws, quoting the field description, if an id is missing from the layout.
 * unbind sets every field back to null so the fragment holds no views from a destroyed hierarchy.
 */
package com.lorvevex.android.controllers.fragments.viewpagerfragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvevex.android.R;

public class RewardsFragment$$ViewBinder<T extends com.lorvevex.android.controllers.fragments.viewpagerfragments.RewardsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair reuses the same local: findRequiredView locates the view under source, castView
    // narrows it to the field's declared type, and the string names the field in any error.
    view = finder.findRequiredView(source, R.id.rewardsList, "field 'rewardsList'");
    target.rewardsList = finder.castView(view, R.id.rewardsList, "field 'rewardsList'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rel_coach_mark_rewards, "field 'relRewardCoachmarks'");
    target.relRewardCoachmarks = finder.castView(view, R.id.rel_coach_mark_rewards, "field 'relRewardCoachmarks'");
    view = finder.findRequiredView(source, R.id.rewardProgress, "field 'rewardProgress'");
    target.rewardProgress = finder.castView(view, R.id.rewardProgress, "field 'rewardProgress'");
    view = finder.findRequiredView(source, R.id.fillerReward, "field 'fillerReward'");
    target.fillerReward = finder.castView(view, R.id.fillerReward, "field 'fillerReward'");
    view = finder.findRequiredView(source, R.id.noRewards, "field 'noRewardsText'");
    target.noRewardsText = finder.castView(view, R.id.noRewards, "field 'noRewardsText'");
  }

  @Override
  public void unbind(T target) {
    // Runs through ButterKnife.unbind in RewardsFragment.onDestroyView, after which the fragment's
    // null checks on these fields matter.
    target.rewardsList = null;
    target.swipeRefreshLayout = null;
    target.relRewardCoachmarks = null;
    target.rewardProgress = null;
    target.fillerReward = null;
    target.noRewardsText = null;
  }
}
