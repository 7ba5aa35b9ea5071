/*
 * Exposes a TripAdvisor review for one product and turns link taps into view-URL intent events.
 * The review LiveData is requested once in the constructor from the MapComponent. openReview and
 * openReviewLink each publish a SystemIntents view-URL destination, wrapped in Event2, on
 * getReviewResultData.
 */
package tripadvisor.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.navigation3.IntentDestination;
import app.navigation5.SystemIntents;
import event.Event2;
import resource.Resource;
import app.map.MapComponent;

import nz.co.zenteto.app_component.profile.tripadvisor.model.TripAdvisorReview;

public final class TripAdvisorViewModel extends ViewModel
{

   private final LiveData< Resource< TripAdvisorReview> > reviewResult;
   private final MutableLiveData< Event2< IntentDestination > > mutableReviewResult;
   private final LiveData< Event2< IntentDestination > > reviewResultData;

   public TripAdvisorViewModel( @NonNull MapComponent tripAdvisorRepository, long productId )
   {
      // Requested only here; nothing in this class asks for it again, so observers all share this
      // one LiveData.
      reviewResult = tripAdvisorRepository.getTripAdvisorReview( productId );
      mutableReviewResult = new MutableLiveData<>();
      reviewResultData = mutableReviewResult;
   }

   public final LiveData< Resource< TripAdvisorReview > > getReviewResult()
   {
      return reviewResult;
   }

   public final LiveData< Event2< IntentDestination > > getReviewResultData()
   {
      return reviewResultData;
   }

   public final void openReview( @Nullable String reviewUrl )
   {
      // A null URL is ignored and leaves the current value in place; openReviewLink below behaves
      // the same way.
      if( reviewUrl != null )
      {
         mutableReviewResult.setValue( new Event2<>( SystemIntents.INSTANCE.viewUrl( reviewUrl ) ) );
      }

   }

   public final void openReviewLink( @Nullable String url )
   {
      if( url != null )
      {
         mutableReviewResult.setValue( new Event2<>( SystemIntents.INSTANCE.viewUrl( url ) ) );
      }

   }

}
