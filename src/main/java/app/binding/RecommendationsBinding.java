/*
 * Binds the required child views of an inflated layout rooted at a CoordinatorLayout, in the same
 * way as ParkingDetailsBinding. bind looks up each id under the root and either builds an instance
 * through the private constructor or throws a NullPointerException that names the first absent id.
 * getRoot returns the root that was passed to bind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.zenteto.R;
import nz.co.zenteto.location.permission.ui.PermissionDeniedInfoView;
import nz.co.zenteto.location.permission.ui.PermissionRequestInfoSwipeView;
import nz.co.zenteto.location.permission.ui.PermissionRequestInfoView;

public final class RecommendationsBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootLayout;

    @NonNull
    public final RecyclerView recommendationsList;

    @NonNull
    public final TextView recommendationInfoText;

    @NonNull
    public final PermissionDeniedInfoView permissionDeniedInfoView;

    @NonNull
    public final PermissionRequestInfoView permissionRequestInfoView;

    @NonNull
    public final PermissionRequestInfoSwipeView permissionSwipeView;

    /**
     * Private, so instances come only from bind; infoText and recommendationInfoText are both
     * TextView, so swapping their arguments would compile yet bind each view to the wrong field.
     */
    private RecommendationsBinding(@NonNull CoordinatorLayout rootLayout,
                                   @NonNull TextView infoText,
                                   @NonNull ConstraintLayout layoutWrapper,
                                   @NonNull RecyclerView recommendationsList,
                                   @NonNull TextView recommendationInfoText,
                                   @NonNull PermissionDeniedInfoView permissionDeniedInfoView,
                                   @NonNull PermissionRequestInfoView permissionRequestInfoView,
                                   @NonNull PermissionRequestInfoSwipeView permissionSwipeView) {
        this.rootLayout = rootLayout;
        this.recommendationsList = recommendationsList;
        this.recommendationInfoText = recommendationInfoText;
        this.permissionDeniedInfoView = permissionDeniedInfoView;
        this.permissionRequestInfoView = permissionRequestInfoView;
        this.permissionSwipeView = permissionSwipeView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RecommendationsBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks out to the error code after this block; the block ends in a
        // return, so that code runs only after a break, with id left at the missing view's id.
        missingId: {
        id = R.id.info;
        TextView infoText = ViewBindings.findChildViewById(rootView, id);
        if (infoText == null) {
            break missingId;
        }

        id = R.id.layoutWrapper;
        ConstraintLayout layoutWrapper = ViewBindings.findChildViewById(rootView, id);
        if (layoutWrapper == null) {
            break missingId;
        }

        // Typed as RecyclerView; a different view class at lvRecommendations throws
        // ClassCastException instead of the missing-view exception.
        id = R.id.lvRecommendations;
        RecyclerView recommendationsList = ViewBindings.findChildViewById(rootView, id);
        if (recommendationsList == null) {
            break missingId;
        }

        id = R.id.tvRecommendationInfo;
        TextView recommendationInfoText = ViewBindings.findChildViewById(rootView, id);
        if (recommendationInfoText == null) {
            break missingId;
        }

        id = R.id.v_permission_denied_info;
        PermissionDeniedInfoView permissionDeniedInfoView = ViewBindings.findChildViewById(rootView, id);
        if (permissionDeniedInfoView == null) {
            break missingId;
        }

        id = R.id.v_permission_info;
        PermissionRequestInfoView permissionRequestInfoView = ViewBindings.findChildViewById(rootView, id);
        if (permissionRequestInfoView == null) {
            break missingId;
        }

        // Only this binding looks up v_permission_swipe; the two permission ids before it are also
        // bound by ParkingDetailsBinding.
        id = R.id.v_permission_swipe;
        PermissionRequestInfoSwipeView permissionSwipeView = ViewBindings.findChildViewById(rootView, id);
        if (permissionSwipeView == null) {
            break missingId;
        }

        // The root is cast only here, after all seven lookups succeed, so a root that is not a
        // CoordinatorLayout throws ClassCastException even when every child view is present.
        return new RecommendationsBinding((CoordinatorLayout) rootView, infoText, layoutWrapper,
                recommendationsList, recommendationInfoText, permissionDeniedInfoView,
                permissionRequestInfoView, permissionSwipeView);
        }
        // getResourceName yields a name such as "nz.co.zenteto:id/lvRecommendations", so the
        // message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so callers need no catch; a layout missing a required view fails at bind time
        // instead of when a field is later used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
